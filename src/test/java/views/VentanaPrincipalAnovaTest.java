/*
 * Drives the ANOVA main window through a Ventana helper and checks its results. Data comes in
 * either by typing into fields and tables or by setting Ventana.archivoElegido to a generated
 * spreadsheet before a load click. The tests then compare result-table cells, decision text and
 * labels against fixed numbers. Each test gets a fresh window from abrir. dcaManual and dbaManual
 * fix the click order: pick the design, open manual entry, set the counts, confirm, fill the
 * table, then run the ANOVA.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JPanel;
import org.junit.Before;
import org.junit.Test;

public class VentanaPrincipalAnovaTest {

    /**
     * Read four at a time, the treatment means are 20.5, 25.5 and 30.5 and the grand mean is 25.5.
     * That gives treatment SC 4·(25+0+25)=200 and error SC 5+5+5=15, the values verificarDCA
     * expects.
     */
    static final Object[] DCA = {20, 22, 19, 21, 25, 27, 26, 24, 30, 29, 31, 32};
    /** T1 20,22,19 / T2 25,27,26 / T3 30,33,31 / T4 22,24,20, block by block. */
    static final Object[] DBA = {20, 25, 30, 22, 22, 27, 33, 24, 19, 26, 31, 20};

    Ventana v;

    @Before
    public void abrir() {
        v = new Ventana(new VentanaPrincipalAnova());
        // archivoElegido is static, so a file chosen by one test would otherwise reach the next
        // test's load or export click.
        Ventana.archivoElegido = null;
    }

    /** Runs the DCA job by manual entry. */
    static void dcaManual(Ventana v) {
        v.click("btnDCA");
        v.click("btnIntroducirDatosDCA");
        v.escribir("txfTratamientosDCA", "3");
        v.escribir("txfRepeticionesDCA", "4");
        v.click("btnOkDCA");
        v.llenar("tblDatosDCA", 1, DCA);
        v.click("btnAnovaDCA");
    }

    /**
     * The design button name is a parameter, so any button that opens the DBA panel can reuse
     * these steps. The twelve values must match 4 treatments × 3 blocks.
     */
    static void dbaManual(Ventana v, String disenio, Object... datos) {
        v.click(disenio);
        v.click("btnIntroducirDatosDBA");
        v.escribir("txfTratamientosDBA", "4");
        v.escribir("txfBloquesDBA", "3");
        v.click("btnOkDBA");
        v.llenar("tblDatosDBA", 2, datos);
        v.click("btnAnovaDBA");
    }

    void verificarDCA() {
        String[][] esperado = {
            {"Tratamientos", "200", "2", "100", "60", "4.2565", "8.0215"},
            {"Error", "15", "9", "1.6667", null, null, null},
            {"Total", "215", "11", null, null, null, null}};
        // Every cell of the 3×7 table is compared, so an empty result cell must come back as null,
        // not as an empty string.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 7; j++) {
                assertEquals(esperado[i][j], v.celda("tblResultadosDCA", i, j));
            }
        }
        String decision = v.texto("txtAreaReglaDecisionDCA");
        assertTrue(decision, decision.startsWith("** "));
        assertEquals(2.5487, v.numeroTras("txtAreaReglaDecisionDCA", "Valor Tukey"), 1e-4);
        // With Tukey 2.5487 and treatment means 5 apart, all three pairwise comparisons are
        // rejected, so the phrase must appear exactly three times.
        assertEquals(3, decision.split("Se rechaza H0").length - 1);
        assertEquals("Coeficiente de variación (%): 5.0627", v.texto("lblCoeficienteVariacionDCA"));
        assertEquals("Media General: 25.5", v.texto("lblMediaGeneralDCA"));
    }

    void verificarDBA() {
        // Row 0 is blocks: block totals 97, 106 and 96 give (29861/4) − 299²/12 = 15.1667 on 2
        // degrees of freedom. Row 1 is treatments, row 2 is error and row 3 is the total.
        assertEquals("15.1667", v.celda("tblResultadosDBA", 0, 1));
        assertEquals("2", v.celda("tblResultadosDBA", 0, 2));
        assertEquals("215.5833", v.celda("tblResultadosDBA", 1, 1));
        assertEquals("3", v.celda("tblResultadosDBA", 1, 2));
        assertEquals("103.48", v.celda("tblResultadosDBA", 1, 4));
        assertEquals("4.1667", v.celda("tblResultadosDBA", 2, 1));
        assertEquals("6", v.celda("tblResultadosDBA", 2, 2));
        assertEquals("234.9167", v.celda("tblResultadosDBA", 3, 1));
        assertEquals("11", v.celda("tblResultadosDBA", 3, 2));
        assertEquals(2.3554, v.numeroTras("txtAreaReglaDecisionDBA", "Valor Tukey"), 1e-4);
        assertEquals(266.5185, v.numeroTras("txtAreaEficienciaRelativaDBA", "Eficiencia Relativa"), 1e-4);
    }

    @Test
    public void elMenuMuestraCadaDisenio() {
        // Each pair is a menu button text and the panel it should show. Several options share one
        // panel.
        String[][] menu = {{"DCA", "pnlDCA"}, {"DCA - Diferentes repeticiones", "pnlDCA"}, {"DBA", "pnlDBA"},
            {"DBA - Dato faltante", "pnlDBA"}, {"DCL", "pnlDCL"}, {"DCL - Dato faltante", "pnlDCL"},
            {"Bifactorial - DCA", "pnlFactorial"}, {"Bifactorial - DBA", "pnlFactorial"},
            {"Parcelas divididas - DCA", "pnlParcelas"}, {"Parcelas divididas - DBA", "pnlParcelas"},
            {"Créditos", "pnlCreditos"}};
        JPanel pnlMenu = v.campo("pnlMenu");
        assertTrue(((JPanel) v.campo("pnlBienvenida")).isVisible());
        for (String[] opcion : menu) {
            for (Component c : pnlMenu.getComponents()) {
                if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(opcion[0])) {
                    ((AbstractButton) c).doClick();
                }
            }
            for (Component panel : ((JPanel) v.campo("rSPanelsSlider")).getComponents()) {
                // Only the expected panel may be visible. The option text is the failure message.
                assertEquals(opcion[0], panel == v.campo(opcion[1]), panel.isVisible());
            }
        }
        // Clicking the title goes back to the welcome panel and hides the last one shown.
        v.clicRaton("lblTituloANOVA");
        assertTrue(((JPanel) v.campo("pnlBienvenida")).isVisible());
        assertTrue(!((JPanel) v.campo("pnlCreditos")).isVisible());
    }

    @Test
    public void dcaPorCaptura() {
        dcaManual(v);
        verificarDCA();
    }

    @Test
    public void dbaPorCaptura() {
        dbaManual(v, "btnDBA", DBA);
        verificarDBA();
    }

    @Test
    public void dcaImportaXlsx() throws Exception {
        // The file is set before the load click so the load step reads this spreadsheet.
        Ventana.archivoElegido = Ventana.excel(true, ImportacionTest.hoja("DCA", 0));
        v.click("btnDCA");
        v.click("btnCargarDatosDCA");
        v.click("btnAnovaDCA");
        verificarDCA();
    }

    @Test
    public void dbaImportaXls() throws Exception {
        Ventana.archivoElegido = Ventana.excel(false, DatoFaltanteTest.archivoDBA(DBA));
        v.click("btnDBA");
        v.click("btnCargarDatosDBA");
        v.click("btnAnovaDBA");
        verificarDBA();
    }

    @Test
    public void exportaLaTablaDeResultadosACsv() throws Exception {
        dcaManual(v);
        File base = File.createTempFile("resultados", "");
        // The export is expected to write to the chosen path plus ".csv", so the test reads that
        // derived path rather than base.
        File csv = new File(base.getPath() + ".csv");
        csv.deleteOnExit();
        Ventana.archivoElegido = base;
        v.click("btnExportarCsvDCA");
        List<String> lineas = Files.readAllLines(csv.toPath());
        assertEquals("\"F. de V.\",\"SC\",\"GL\",\"CM\",\"F\",\"F0.05\",\"F0.01\"", lineas.get(0));
        assertEquals("\"Tratamientos\",\"200\",\"2\",\"100\",\"60\",\"4.2565\",\"8.0215\"", lineas.get(1));
        assertEquals("\"Total\",\"215\",\"11\",\"\",\"\",\"\",\"\"", lineas.get(3));
    }

    @Test
    public void unConteoNoEnteroSePoneEnRojo() {
        v.click("btnDCA");
        v.click("btnIntroducirDatosDCA");
        // Non-numeric text turns the field red, and a valid count turns it back to white.
        v.escribir("txfTratamientosDCA", "abc");
        assertEquals(Color.red, ((Component) v.campo("txfTratamientosDCA")).getBackground());
        v.escribir("txfTratamientosDCA", "4");
        assertEquals(Color.white, ((Component) v.campo("txfTratamientosDCA")).getBackground());
    }
}
