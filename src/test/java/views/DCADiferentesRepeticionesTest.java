/*
 * Runs the DCA with unequal repetitions. dcadr types the number of rows, fills column 0 with each
 * datum's treatment and column 1 with the datum, then runs the ANOVA. tukey reads the threshold
 * printed for one pair of treatments.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class DCADiferentesRepeticionesTest {

    /** Runs the job by manual entry: one row a datum, the treatment typed beside it. */
    static Ventana dcadr(Object[] tratamientos, Object[] datos) {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        v.click("btnDCADifRep");
        v.click("btnIntroducirDatosDCA");
        // There is one row per datum, so the repetition field takes the total count, 12 here.
        v.escribir("txfRepeticionesDCA", Integer.toString(datos.length));
        v.click("btnOkDCA");
        v.llenar("tblDatosDCA", 0, tratamientos);
        v.llenar("tblDatosDCA", 1, datos);
        v.click("btnAnovaDCA");
        return v;
    }

    /**
     * The group sizes are 4, 3 and 5.
     */
    static final Object[] TRATAMIENTOS = {"1", "1", "1", "1", "2", "2", "2", "3", "3", "3", "3", "3"};
    static final Object[] DATOS = {12.1, 13.4, 11.8, 12.9, 15.2, 14.8, 16.1, 12.5, 13.0, 12.2, 13.6, 12.8};

    static double tukey(Ventana v, String par) {
        String texto = v.texto("txtAreaReglaDecisionDCA");
        // Quoting the pair keeps its parentheses and equals sign literal; the group captures the
        // number after the less-than or greater-than sign.
        Matcher m = Pattern.compile(Pattern.quote(par) + ": [0-9.]+ [<>] ([0-9]+(\\.[0-9]+)?)").matcher(texto);
        assertTrue(texto, m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void tablaYDiferenciasDeTukeyConRepeticionesDistintas() {
        Ventana v = dcadr(TRATAMIENTOS, DATOS);
        // The degrees of freedom come from 3 treatments (2) and 12 - 3 (9); the test checks
        // columns 1, 2 and 4.
        String[][] esperado = {{"16.162", "2", "20.065"}, {"3.6247", "9", null}, {"19.7867", "11", null}};
        for (int i = 0; i < 3; i++) {
            assertEquals(esperado[i][0], v.celda("tblResultadosDCA", i, 1));
            assertEquals(esperado[i][1], v.celda("tblResultadosDCA", i, 2));
            assertEquals(esperado[i][2], v.celda("tblResultadosDCA", i, 4));
        }
        assertTrue(v.texto("txtAreaReglaDecisionDCA").startsWith("** "));
        assertEquals("Coeficiente de variación (%): 4.7478", v.texto("lblCoeficienteVariacionDCA"));
        // The values sum to 160.4, and 160.4 / 12 = 13.3667.
        assertEquals("Media General: 13.3667", v.texto("lblMediaGeneralDCA"));
        // Each pair gets its own threshold because the group sizes differ.
        assertEquals(1.3533, tukey(v, "(T1 = T2)"), 1e-4);
        assertEquals(1.1886, tukey(v, "(T1 = T3)"), 1e-4);
        assertEquals(1.2940, tukey(v, "(T2 = T3)"), 1e-4);
    }
}
