/*
 * Checks the orthogonal contrasts window of each design. Each test runs a design to its results,
 * and contrastar presses that design's contrast button. It then finds the window that opened,
 * picks the first treatment of each list and reads one row of figures. verificar compares those
 * figures with the expected ones.
 */
package views;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import javax.swing.JComboBox;
import org.junit.Test;

public class ContrastesTest {

    /** The contrasts window the last button press opened. */
    static Ventana ventanaAbierta() {
        ContrastesOrtogonales abierta = null;
        // Scans every window and keeps the last displayable one of this type.
        for (Window w : Window.getWindows()) {
            if (w instanceof ContrastesOrtogonales && w.isDisplayable()) {
                abierta = (ContrastesOrtogonales) w;
            }
        }
        // Disposing makes the window no longer displayable, so the next lookup cannot return it
        // again, while its fields stay readable through Ventana. If none is open, abierta is null
        // and this call throws a NullPointerException.
        abierta.dispose();
        return new Ventana(abierta);
    }

    /**
     * Contrasts the first treatment of list 1 with the first of list 2. Returns the number of
     * treatments listed, then the sum of coefficients, divisor, contrast, SSC, F0 and F0.05.
     */
    static double[] contrastar(Ventana v, String boton) {
        v.click(boton);
        Ventana co = ventanaAbierta();
        co.click("rSButtonMetro1");
        int t = ((JComboBox<?>) co.campo("CbTratamiento1")).getItemCount();
        double[] fila = new double[7];
        fila[0] = t;
        for (int j = 1; j < 7; j++) {
            // The six figures sit in columns t + 1 to t + 6, so their place moves with the number
            // of treatments; with 3 treatments, the sum of coefficients is in column 4.
            fila[j] = Double.parseDouble(co.celda("tblContrasteAdicional", 0, t + j));
        }
        return fila;
    }

    static void verificar(double[] esperado, double[] obtenido) {
        for (int i = 0; i < esperado.length; i++) {
            // NO, a NaN, marks a figure the test leaves unchecked, such as the divisor and
            // contrast with unequal repetitions.
            if (!Double.isNaN(esperado[i])) {
                assertEquals("columna " + i, esperado[i], obtenido[i], 1e-3);
            }
        }
    }

    static final double NO = Double.NaN;

    @Test
    public void dca() {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        VentanaPrincipalAnovaTest.dcaManual(v);
        verificar(new double[]{3, 0, 8, -20, 50, 30, 5.1174}, contrastar(v, "btnCODCA"));
    }

    @Test
    public void dcaConDiferentesRepeticiones() {
        Ventana v = DCADiferentesRepeticionesTest.dcadr(DCADiferentesRepeticionesTest.TRATAMIENTOS,
                DCADiferentesRepeticionesTest.DATOS);
        verificar(new double[]{3, 0, NO, NO, 13.6005, 33.7698, 5.1174}, contrastar(v, "btnCODCA"));
    }

    @Test
    public void dba() {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        VentanaPrincipalAnovaTest.dbaManual(v, "btnDBA", VentanaPrincipalAnovaTest.DBA);
        verificar(new double[]{4, 0, 6, -17, 48.1667, 69.36, 5.9874}, contrastar(v, "btnCODBA"));
    }

    @Test
    public void cuadroLatino() {
        Ventana v = CuadroLatinoTest.dcl("btnDCL", CuadroLatinoTest.DATOS);
        verificar(new double[]{4, 0, 8, -8.2, 8.405, 21.3686, 5.9874}, contrastar(v, "btnCODCL"));
    }

    @Test
    public void biFactorial() {
        Ventana v = BiFactorialTest.factorial("btnBiFactorialDCA", 2, 3, BiFactorialTest.DATOS);
        // F0 24 is SSC 24 over the error mean square of 1 that BiFactorialTest expects for the
        // same data.
        verificar(new double[]{6, 0, 6, -12, 24, 24, 4.7472}, contrastar(v, "btnCODFactorial"));
    }

    @Test
    public void parcelasDivididas() {
        Ventana v = ParcelasDivididasTest.parcelas("btnParcelasDivididasDCA", 2, 3, ParcelasDivididasTest.DATOS);
        verificar(new double[]{6, 0, NO, NO, 13.5, 4.0332, 7.7086}, contrastar(v, "btnCOParcelas"));
    }
}
