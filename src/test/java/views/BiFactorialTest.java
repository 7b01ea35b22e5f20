/*
 * Runs the two-factor analysis through Ventana as a user would. corrida presses the design button,
 * types the levels of A and B with three repetitions, puts the values in column 3 and presses the
 * ANOVA button. The tests then read the results table, labels and decision text. valoresTukey
 * pulls the Tukey thresholds out of that text, and other tests reuse factorial, DATOS and
 * valoresTukey.
 */
package views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class BiFactorialTest {

    /** a = 2, b = 3, r = 3; rows A outermost, then B, then the repetition. */
    static final Object[] DATOS = {10, 12, 11, 15, 14, 16, 20, 22, 21, 13, 14, 12, 18, 17, 19, 30, 29, 31};

    static Ventana factorial(String disenio, int a, int b, Object[] datos) {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        corrida(v, disenio, a, b, datos);
        return v;
    }

    static void corrida(Ventana v, String disenio, int a, int b, Object[] datos) {
        v.click(disenio);
        v.click("btnIntroducirDatosFactorial");
        v.escribir("txfVariedadesFactorial", Integer.toString(a));
        v.escribir("txfTratamientosFactorial", Integer.toString(b));
        // The repetition count is fixed at 3, so the data must hold a * b * 3 values: 18 for
        // DATOS, in either 2 x 3 or 3 x 2.
        v.escribir("txfBloquesFactorial", "3");
        v.click("btnOkFactorial");
        v.llenar("tblDatosFactorial", 3, datos);
        v.click("btnAnovaFactorial");
    }

    /** Each distinct Tukey value of the decision text, in order. */
    static double[] valoresTukey(Ventana v, String area) {
        // The character class also takes E and a minus sign, so a threshold printed in exponent
        // form still parses.
        Matcher m = Pattern.compile("Valor Tukey: ([0-9.E-]+)").matcher(v.texto(area));
        Set<Double> valores = new LinkedHashSet<>();
        while (m.find()) {
            // Rounding to four decimals before the insertion-ordered set merges repeats of one
            // threshold and keeps the order of first appearance; for example, 1.02714 and 1.02712
            // both become 1.0271.
            valores.add(Math.round(Double.parseDouble(m.group(1)) * 1e4) / 1e4);
        }
        return valores.stream().mapToDouble(Double::doubleValue).toArray();
    }

    @Test
    public void dcaConDosPorTresNiveles() {
        Ventana v = factorial("btnBiFactorialDCA", 2, 3, DATOS);
        // The rows are A, B, AB, error and total, and the sums add up: 98 + 567 + 43 + 12 = 720.
        v.filas("tblResultadosFactorial", 0, new String[][]{{"98", "1", "98"}, {"567", "2", "283.5"}, {"43", "2", "21.5"},
            {"12", "12", null}, {"720", "17", null}});
        assertEquals("1", v.celda("tblResultadosFactorial", 3, 3));
        // The error mean square 12 / 12 = 1 and the mean of DATOS, 324 / 18 = 18, give 100 * 1 /
        // 18 = 5.5556.
        assertEquals("Coeficiente de variación (%): 5.5556", v.texto("lblCoeficienteVariacionFactorial"));
        assertArrayEquals(new double[]{1.0271, 1.5403, 1.7790, 2.1783, 2.7425},
                valoresTukey(v, "txtAreaReglaDecisionFactorial"), 1e-4);
    }

    @Test
    public void dbaConDosPorTresNiveles() {
        Ventana v = factorial("btnBiFactorialDBA", 2, 3, DATOS);
        // The block row comes first, so every other row moves down one. Its 1.3333 comes out of
        // the error, leaving 12 - 1.3333 = 10.6667 on 10 degrees of freedom, and F of A becomes 98
        // / 1.0667 = 91.875.
        v.filas("tblResultadosFactorial", 0, new String[][]{{"1.3333", "2", null}, {"98", "1", "91.875"}, {"567", "2", "265.7813"},
            {"43", "2", "20.1563"}, {"10.6667", "10", null}, {"720", "17", null}});
        assertEquals("1.0667", v.celda("tblResultadosFactorial", 4, 3));
        assertArrayEquals(new double[]{1.0848, 1.6346, 2.9290}, valoresTukey(v, "txtAreaReglaDecisionFactorial"), 1e-4);
        assertEquals(93.33, v.numeroTras("txtAreaEficienciaRelativaFactorial", "Eficiencia Relativa"), 5e-3);
    }

    @Test
    public void tresPorDosNivelesEnAmbosDisenios() {
        // A1: B1 10 12 11, B2 15 14 16; A2: B1 20 22 21, B2 13 14 12; A3: B1 18 17 19, B2 30 29 31.
        Ventana v = factorial("btnBiFactorialDCA", 3, 2, DATOS);
        v.filas("tblResultadosFactorial", 0, new String[][]{{"372", "2"}, {"32", "1"}, {"304", "2"}});
        // Runs again in the same window, so the second table replaces the first.
        corrida(v, "btnBiFactorialDBA", 3, 2, DATOS);
        // Starts at row 1 because the block row takes row 0.
        v.filas("tblResultadosFactorial", 1, new String[][]{{"372", "2"}, {"32", "1"}, {"304", "2"}});
    }

    /** A sheet sorted by repetition, then A, then B gives the same sums and Tukey tests in both designs. */
    @Test
    public void importaFilasOrdenadasPorRepeticion() throws Exception {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        for (String disenio : new String[]{"btnBiFactorialDCA", "btnBiFactorialDBA"}) {
            // Records the decision text from the sheet in design order before loading the same
            // values sorted by repetition.
            ImportacionTest.cargar(v, new String[]{disenio, "Factorial"}, ImportacionTest.hoja("Factorial", 0));
            v.click("btnAnovaFactorial");
            String decision = v.texto("txtAreaReglaDecisionFactorial");
            ImportacionTest.cargar(v, new String[]{disenio, "Factorial"}, ImportacionTest.porRepeticion(DATOS));
            // With no file chosen, the watcher cancels any later file chooser instead of loading
            // again.
            Ventana.archivoElegido = null;
            v.click("btnAnovaFactorial");
            v.filas("tblResultadosFactorial", disenio.endsWith("DCA") ? 0 : 1, new String[][]{{"98", "1"}, {"567", "2"}, {"43", "2"}});
            assertEquals(disenio, decision, v.texto("txtAreaReglaDecisionFactorial"));
        }
    }

    @Test
    public void losContrastesDelDBAUsanElErrorDelDBA() throws Exception {
        Ventana v = factorial("btnBiFactorialDBA", 2, 3, DATOS);
        v.click("btnCODFactorial");
        Ventana contrastes = ContrastesTest.ventanaAbierta();
        // The contrasts must divide by this design's error mean square, 10.6667 / 10, not by the
        // 12 / 12 of the DCA table.
        assertEquals(10.6667 / 10, (double) contrastes.campo("CMError"), 1e-4);
    }
}
