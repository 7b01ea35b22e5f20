/*
 * Drives the sheet import of all ten designs through their load buttons. hoja writes each widget
 * group's reference data as sheet rows, and porRepeticion reorders the two-factor data by
 * repetition. cargar chooses the design, places the workbook in Ventana.archivoElegido for the
 * dialog watcher and presses the load button. limpiar resets both static flags after each test.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.io.FileWriter;
import java.util.Locale;
import javax.swing.JTable;
import org.junit.After;
import org.junit.Test;

/** The Excel import of every design, each case run on all ten. */
public class ImportacionTest {

    /** Each design: its menu button and the name ending of its widgets. */
    static final String[][] DISENIOS = {{"btnDCA", "DCA"}, {"btnDCADifRep", "DCA"}, {"btnDBA", "DBA"},
        {"btnDBADF", "DBA"}, {"btnDCL", "DCL"}, {"btnDCLDF", "DCL"}, {"btnBiFactorialDCA", "Factorial"},
        {"btnBiFactorialDBA", "Factorial"}, {"btnParcelasDivididasDCA", "Parcelas"}, {"btnParcelasDivididasDBA", "Parcelas"}};

    @After
    public void limpiar() {
        // Both flags are static and are read by the watcher thread, so a leftover value would
        // steer the next test's dialogs.
        Ventana.cancelar = false;
        Ventana.archivoElegido = null;
    }

    /** The reference data of the widgets as a sheet, each value plus the given amount. */
    static Object[][] hoja(String widgets, double mas) {
        // Any suffix other than DCA, DBA, DCL or Factorial takes the Parcelas data.
        Object[] datos = widgets.equals("DCA") ? VentanaPrincipalAnovaTest.DCA : widgets.equals("DBA")
                ? VentanaPrincipalAnovaTest.DBA : widgets.equals("DCL") ? CuadroLatinoTest.DATOS
                : widgets.equals("Factorial") ? BiFactorialTest.DATOS : ParcelasDivididasTest.DATOS;
        Object[] valores = new Object[datos.length];
        for (int i = 0; i < datos.length; i++) {
            valores[i] = ((Number) datos[i]).doubleValue() + mas;
        }
        // DBA and DCL reuse DatoFaltanteTest's column layouts.
        if (widgets.equals("DBA")) {
            return DatoFaltanteTest.archivoDBA(valores);
        } else if (widgets.equals("DCL")) {
            return DatoFaltanteTest.archivoDCL(valores);
        }
        Object[][] filas = new Object[valores.length + 1][];
        filas[0] = widgets.equals("DCA") ? new Object[]{"Tratamiento", "Produccion"} : new Object[]{"A", "B", "R", "Y"};
        for (int i = 0; i < valores.length; i++) {
            // DCA rows take four values per treatment, with T1 for i from 0 to 3. The other
            // designs are 2 x 3 x 3; for example, i = 13 gives A 2, B 2, R 2.
            filas[i + 1] = widgets.equals("DCA") ? new Object[]{"T" + (i / 4 + 1), valores[i]}
                    : new Object[]{i / 9 + 1, i / 3 % 3 + 1, i % 3 + 1, valores[i]};
        }
        return filas;
    }

    /** Data of two levels of A, three of B and three repetitions as a sheet sorted by repetition, then A, then B. */
    static Object[][] porRepeticion(Object[] datos) {
        Object[][] filas = new Object[19][];
        filas[0] = new Object[]{"A", "B", "R", "Y"};
        for (int i = 0; i < 18; i++) {
            // Repetition changes slowest, and the source index A * 9 + B * 3 + R (all counted from
            // 0) follows the DATOS order. For example, i = 7 gives A 1, B 2, R 2 and reads
            // DATOS[4].
            filas[i + 1] = new Object[]{i / 3 % 2 + 1, i % 3 + 1, i / 6 + 1, datos[i / 3 % 2 * 9 + i % 3 * 3 + i / 6]};
        }
        return filas;
    }

    static void cargar(Ventana v, String[] disenio, Object[][] filas) throws Exception {
        v.click(disenio[0]);
        // Set before the click, because the load button opens a modal chooser that the watcher
        // answers with this file.
        Ventana.archivoElegido = Ventana.excel(true, filas);
        v.click("btnCargarDatos" + disenio[1]);
    }

    static boolean visible(Ventana v, String componente) {
        return ((Component) v.campo(componente)).isVisible();
    }

    /** In the designs with a missing value one cell is left empty, so the estimate is stored too. */
    @Test
    public void decimalesConComaDecimalEnElSistema() throws Exception {
        Locale antes = Locale.getDefault();
        // A system locale with a comma decimal; adding 0.25 makes every value a fraction, so
        // decimal parsing is exercised.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            Ventana v = new Ventana(new VentanaPrincipalAnova());
            for (String[] d : DISENIOS) {
                Object[][] filas = hoja(d[1], 0.25);
                if (d[0].endsWith("DF")) {
                    // Sheet row 2 is the second data row, and its last column is the response.
                    filas[2][filas[0].length - 1] = null;
                }
                cargar(v, d, filas);
                v.click("btnAnova" + d[1]);
                assertTrue(d[0], visible(v, "pnlResultados" + d[1]));
            }
        } finally {
            // Restores the JVM-wide locale even when an assertion fails.
            Locale.setDefault(antes);
        }
    }

    /** In the designs with a missing value an empty cell is that value, so they are left out. */
    @Test
    public void unaCeldaVaciaNoTomaElValorDeLaFilaAnterior() throws Exception {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        for (String[] d : DISENIOS) {
            if (!d[0].endsWith("DF")) {
                Object[][] filas = hoja(d[1], 0);
                int ultima = filas[0].length - 1;
                filas[2][ultima] = null;
                cargar(v, d, filas);
                // Sheet row 2 lands in table row 1 because the header is not a data row.
                assertNull(d[0], v.celda("tblDatos" + d[1], 1, ultima));
            }
        }
    }

    @Test
    public void unaFilaEnBlancoSePasaPorAlto() throws Exception {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        for (String[] d : DISENIOS) {
            Object[][] datos = hoja(d[1], 0);
            Object[][] filas = new Object[datos.length + 1][];
            // Index 3 stays null, which excel writes as an empty row between the second and third
            // data rows.
            System.arraycopy(datos, 0, filas, 0, 3);
            System.arraycopy(datos, 3, filas, 4, datos.length - 3);
            cargar(v, d, filas);
            // The table holds only the data rows, without the header or the blank row.
            assertEquals(d[0], datos.length - 1, ((JTable) v.campo("tblDatos" + d[1])).getRowCount());
            v.click("btnAnova" + d[1]);
            assertTrue(d[0], visible(v, "pnlResultados" + d[1]));
        }
    }

    @Test
    public void cancelarConUnArchivoMarcadoNoImporta() throws Exception {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        // The watcher then selects the file but cancels, so nothing loads and the ANOVA button
        // stays hidden.
        Ventana.cancelar = true;
        for (String[] d : DISENIOS) {
            cargar(v, d, hoja(d[1], 0));
            assertEquals(d[0], 0, ((JTable) v.campo("tblDatos" + d[1])).getRowCount());
            assertFalse(d[0], visible(v, "btnAnova" + d[1]));
        }
    }

    @Test
    public void unArchivoQueNoSeLeeNoMuestraElAnova() throws Exception {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        // A text file with a workbook extension, so reading it as a workbook fails.
        File noEsUnLibro = File.createTempFile("datos", ".xlsx");
        noEsUnLibro.deleteOnExit();
        try (FileWriter w = new FileWriter(noEsUnLibro)) {
            w.write("Tratamiento,Produccion");
        }
        for (String[] d : DISENIOS) {
            // A sheet with one column and one value must not show the ANOVA button either.
            cargar(v, d, new Object[][]{{"Produccion"}, {20}});
            assertFalse(d[0], visible(v, "btnAnova" + d[1]));
            Ventana.archivoElegido = noEsUnLibro;
            v.click("btnCargarDatos" + d[1]);
            assertFalse(d[0], visible(v, "btnAnova" + d[1]));
        }
    }
}
