/*
 * Tests drive the analysis windows through the Ventana helper: each test builds a window, attaches
 * its controller, then types and clicks or loads a generated spreadsheet, presses the ANOVA label
 * and checks the result table's cells. The field v holds the current window, and the @After method
 * disposes it. Ventana.archivoElegido is static and must be set before the load label is clicked.
 */
package com.RALRIRO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import javax.swing.JFrame;
import org.junit.After;
import org.junit.Test;
import views.Ventana;

public class VentanasDCATest {

    /**
     * Read in order as three groups of four: 12-15-14-13, 18-17-20-19 and 10-11-9-12, giving group
     * means 13.5, 18.5 and 10.5 and a grand mean of 170/12 = 14.1667.
     */
    static final Object[] DATOS = {12, 15, 14, 13, 18, 17, 20, 19, 10, 11, 9, 12};

    Ventana v;

    @After
    public void cerrar() {
        ((JFrame) v.ventana).dispose();
    }

    /** SC, GL and CM of Tratamientos, Error and Total, then F, CV and the mean. */
    void verificar(double... esperado) {
        // Slots 0-2 come from column 1, slots 3-5 from column 2 and slots 6-7 from column 3. F
        // sits in row 0, column 4, and CV and the mean sit in column 1 of rows 3 and 4.
        double[] obtenido = new double[11];
        for (int i = 0; i < 3; i++) {
            obtenido[i] = Double.parseDouble(v.celda("jTableANOVA", i, 1));
            obtenido[3 + i] = Double.parseDouble(v.celda("jTableANOVA", i, 2));
        }
        obtenido[6] = Double.parseDouble(v.celda("jTableANOVA", 0, 3));
        obtenido[7] = Double.parseDouble(v.celda("jTableANOVA", 1, 3));
        obtenido[8] = Double.parseDouble(v.celda("jTableANOVA", 0, 4));
        obtenido[9] = Double.parseDouble(v.celda("jTableANOVA", 3, 1));
        obtenido[10] = Double.parseDouble(v.celda("jTableANOVA", 4, 1));
        // Only the first esperado.length slots are compared, each within 1e-4, so a shorter
        // argument list checks just a prefix.
        for (int i = 0; i < esperado.length; i++) {
            assertEquals("valor " + i, esperado[i], obtenido[i], 1e-4);
        }
    }

    /**
     * From DATOS: treatments SC = 4·((13.5−14.1667)² + (18.5−14.1667)² + (10.5−14.1667)²) =
     * 130.6667, so F = 65.3333 / 1.6667 = 39.2 and CV = √1.6667 / 14.1667 · 100 = 9.1129.
     */
    static final double[] BALANCEADO = {130.6667, 15, 145.6667, 2, 9, 11, 65.3333, 1.6667, 39.2, 9.1129, 14.1667};

    @Test
    public void dcaPorCaptura() {
        v = new Ventana(new ventanaPrincipalDCA());
        new controladorDCA((ventanaPrincipalDCA) v.ventana);
        v.clicRaton("jLabelIntroducirDatos");
        v.escribir("jTextFieldNumeroTratamientos", "3");
        v.escribir("jTextFieldNumeroRepeticiones", "4");
        v.clicRaton("jLabelOK");
        v.llenar("TablaDatos", 1, DATOS);
        v.clicRaton("jLabelRealizarANOVA");
        verificar(BALANCEADO);
    }

    @Test
    public void importaXlsx() throws Exception {
        Object[][] filas = new Object[13][];
        filas[0] = new Object[]{"Tratamiento", "Produccion"};
        for (int i = 0; i < 12; i++) {
            // i / 4 + 1 labels rows 0-3 T1, 4-7 T2 and 8-11 T3, the same grouping as the typed 3×4
            // grid, so BALANCEADO applies unchanged.
            filas[i + 1] = new Object[]{"T" + (i / 4 + 1), DATOS[i]};
        }
        Ventana.archivoElegido = Ventana.excel(true, filas);
        v = new Ventana(new ventanaPrincipalDCADifRep());
        new controladorDCADifRep((ventanaPrincipalDCADifRep) v.ventana);
        v.clicRaton("jLabelCargarExcel");
        v.clicRaton("jLabelRealizarANOVA");
        verificar(BALANCEADO);
        assertEquals("Variable dependiente: Produccion", v.texto("jLabelVariableDependiente"));
    }

    /** In both windows an empty cell of the sheet stays empty instead of repeating the row above. */
    @Test
    public void unaCeldaVaciaDelArchivoQuedaVacia() throws Exception {
        Ventana.archivoElegido = Ventana.excel(true, new Object[][]{{"Tratamiento", "Produccion"},
            {"T1", 12}, {"T1", null}, {"T2", 18}, {"T2", 17}});
        v = new Ventana(new ventanaPrincipalDCA());
        new controladorDCA((ventanaPrincipalDCA) v.ventana);
        v.clicRaton("jLabelCargarExcel");
        assertNull(v.celda("TablaDatos", 1, 1));
        // Disposes the first window before v is replaced; the @After call then disposes only the
        // second.
        cerrar();
        v = new Ventana(new ventanaPrincipalDCADifRep());
        new controladorDCADifRep((ventanaPrincipalDCADifRep) v.ventana);
        v.clicRaton("jLabelCargarExcel");
        assertNull(v.celda("TablaDatos", 1, 1));
    }

    @Test
    public void diferentesRepeticionesPorCaptura() {
        v = new Ventana(new ventanaPrincipalDCADifRep());
        new controladorDCADifRep((ventanaPrincipalDCADifRep) v.ventana);
        v.clicRaton("jLabelIntroducirDatos");
        v.escribir("jTextFieldNumeroRepeticiones", "10");
        v.clicRaton("jLabelOK");
        v.llenar("TablaDatos", 0, "A", "A", "A", "B", "B", "B", "B", "B", "C", "C");
        v.llenar("TablaDatos", 1, 12, 15, 14, 18, 17, 20, 19, 21, 10, 11);
        v.clicRaton("jLabelRealizarANOVA");
        // Groups A, B and C have 3, 5 and 2 values, so the error degrees of freedom are 10 − 3 = 7
        // and the mean is 157 / 10 = 15.7.
        verificar(120.9333, 15.1667, 136.1, 2, 7, 9, 60.4667, 2.1667, 27.9077, 9.3755, 15.7);
    }

    @Test
    public void elEncabezadoMueveLaVentanaYUnaLetraPoneElConteoEnRojo() {
        v = new Ventana(new ventanaPrincipalDCA());
        new controladorDCA((ventanaPrincipalDCA) v.ventana);
        JFrame ventana = (JFrame) v.ventana;
        java.awt.Component encabezado = v.campo("jPanelHeader");
        for (MouseListener l : encabezado.getMouseListeners()) {
            l.mousePressed(new MouseEvent(encabezado, MouseEvent.MOUSE_PRESSED, 0, 0, 40, 10, 1, false));
        }
        for (MouseMotionListener l : encabezado.getMouseMotionListeners()) {
            l.mouseDragged(new MouseEvent(encabezado, MouseEvent.MOUSE_DRAGGED, 0, 0, 0, 0, 500, 300, 0, false, 0));
        }
        // The press is at (40, 10) within the header and the drag reaches screen point (500, 300),
        // so the window is expected at the drag point minus the press offset.
        assertEquals(new Point(460, 290), ventana.getLocation());
        v.clicRaton("jLabelIntroducirDatos");
        v.escribir("jTextFieldNumeroTratamientos", "x");
        assertEquals(Color.red, ((java.awt.Component) v.campo("jTextFieldNumeroTratamientos")).getBackground());
    }
}
