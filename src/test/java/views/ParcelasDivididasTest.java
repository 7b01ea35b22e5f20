/*
 * Runs the split-plot analysis in the same way as BiFactorialTest. corrida types the varieties,
 * treatments and three repetitions, fills column 3 with the values and runs the ANOVA. The tests
 * read SC, GL and F through Ventana.filas. DESDE_A holds the rows from A down and is shared by
 * both designs; the DBA adds a block row at the top.
 */
package views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParcelasDivididasTest {

    /** a = 2 varieties, b = 3 treatments, r = 3; rows variety, then treatment, then repetition. */
    static final Object[] DATOS = {10, 12, 11, 14, 15, 13, 18, 17, 19.5, 20, 24, 21, 25, 27, 24, 38, 39, 37};

    static Ventana parcelas(String disenio, int a, int b, Object[] datos) {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        corrida(v, disenio, a, b, datos);
        return v;
    }

    static void corrida(Ventana v, String disenio, int a, int b, Object[] datos) {
        v.click(disenio);
        v.click("btnIntroducirDatosParcelas");
        v.escribir("txfVariedadesParcelas", Integer.toString(a));
        v.escribir("txfTratamientosParcelas", Integer.toString(b));
        v.escribir("txfBloquesParcelas", "3");
        v.click("btnOkParcelas");
        v.llenar("tblDatosParcelas", 3, datos);
        v.click("btnAnovaParcelas");
    }

    /**
     * The rows are A, error of A, B, AB, error and total. The second row and F of A are null here
     * and are checked by each test's extra rows, since they differ between designs. The sums add
     * up: 875.0139 + 13.3889 + 440.0278 + 78.3611 + 9.1111 = 1415.9028.
     */
    static final String[][] DESDE_A = {{"875.0139", "1", null}, {null, null, null}, {"440.0278", "2", "193.1829"},
        {"78.3611", "2", "34.4024"}, {"9.1111", "8", null}, {"1415.9028", "17", null}};

    @Test
    public void dcaConDosVariedadesYTresTratamientos() {
        Ventana v = parcelas("btnParcelasDivididasDCA", 2, 3, DATOS);
        v.filas("tblResultadosParcelas", 0, DESDE_A);
        // F of A divides by the error of A: 875.0139 / (13.3889 / 4) = 261.4149.
        v.filas("tblResultadosParcelas", 0, new String[][]{{null, null, "261.4149"}, {"13.3889", "4", null}});
        assertEquals("Coeficiente de variación (%): 4.9959", v.texto("lblCoeficienteVariacionParcelas"));
        // The 18 values sum to 384.5, and 384.5 / 18 = 21.3611.
        assertEquals("Media General: 21.3611", v.texto("lblMediaGeneralParcelas"));
        assertArrayEquals(new double[]{2.3946, 1.7606, 2.4898, 2.5782},
                BiFactorialTest.valoresTukey(v, "txtAreaReglaDecisionParcelas"), 1e-4);
    }

    /** A sheet sorted by repetition, then variety, then treatment gives the same table. */
    @Test
    public void dcaImportaFilasOrdenadasPorRepeticion() throws Exception {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        // porRepeticion assumes two varieties, three treatments and three repetitions, which is
        // the size of DATOS.
        ImportacionTest.cargar(v, new String[]{"btnParcelasDivididasDCA", "Parcelas"}, ImportacionTest.porRepeticion(DATOS));
        // Clearing the file makes the watcher cancel any later chooser.
        Ventana.archivoElegido = null;
        v.click("btnAnovaParcelas");
        v.filas("tblResultadosParcelas", 0, DESDE_A);
        v.filas("tblResultadosParcelas", 0, new String[][]{{null, null, "261.4149"}, {"13.3889", "4", null}});
    }

    @Test
    public void dbaConDosVariedadesYTresTratamientos() {
        Ventana v = parcelas("btnParcelasDivididasDBA", 2, 3, DATOS);
        // The block row takes 8.5278 from the error of A, leaving 13.3889 - 8.5278 = 4.8611 on 2
        // degrees of freedom. F of A then becomes 875.0139 / 2.4306 = 360.0057.
        v.filas("tblResultadosParcelas", 0, new String[][]{{"8.5278", "2", null}});
        v.filas("tblResultadosParcelas", 1, DESDE_A);
        v.filas("tblResultadosParcelas", 1, new String[][]{{null, null, "360.0057"}, {"4.8611", "2", null}});
        // The coefficient matches the DCA because the last error, 9.1111 on 8 degrees of freedom,
        // is the same.
        assertEquals("Coeficiente de variación (%): 4.9959", v.texto("lblCoeficienteVariacionParcelas"));
        String eficiencia = v.texto("txtAreaEficienciaRelativaParcelas");
        assertEquals(132.0701, v.numeroTras("txtAreaEficienciaRelativaParcelas", "Eficiencia Relativa"), 1e-4);
        assertTrue(eficiencia, eficiencia.endsWith("Se recomienda utilizar el método DBA"));
    }

    /** More treatments than varieties and the reverse run to the results in both designs. */
    @Test
    public void factoresConDistintoNumeroDeNiveles() {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        for (String disenio : new String[]{"btnParcelasDivididasDCA", "btnParcelasDivididasDBA"}) {
            corrida(v, disenio, 2, 3, DATOS);
            assertTrue(disenio, ((java.awt.Component) v.campo("pnlResultadosParcelas")).isVisible());
            // The same window runs with the levels swapped, so the table then holds only the 3 x 2
            // result.
            corrida(v, disenio, 3, 2, DATOS);
            assertTrue(disenio, ((java.awt.Component) v.campo("pnlResultadosParcelas")).isVisible());
            // With three varieties, A has 2 degrees of freedom; its row is 0 in the DCA and 1
            // after the block row in the DBA.
            assertEquals(disenio, "2", v.celda("tblResultadosParcelas", disenio.endsWith("DCA") ? 0 : 1, 2));
        }
    }
}
