/*
 * Runs a two-factor split-plot analysis of variance in random blocks, driven from Swing components
 * held in componentesParcelas. Data reach the data table either from the first sheet of an Excel
 * workbook (cargarDatos) or from an empty grid sized by three counts typed into a form
 * (introducirDatos, then introducirDatosOK). The ANOVA button is shown only after one of these
 * succeeds. realizarANOVA then reads the table by column index (variety, treatment, block, yield)
 * and computes sums of squares, degrees of freedom, mean squares and F ratios, filling a fixed
 * seven-row result model. It also writes decision text, Tukey comparisons and a
 * relative-efficiency verdict. The counting helpers rely on rows being grouped by variety, then
 * treatment, with block varying fastest.
 */
package controllers;

import draroVik.ComponentesParcelasDBA;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import rsbuttom.RSButtonMetro;

import tablas.F;
import tablas.Tukey;

import views.VentanaPrincipalAnova;

/**
 * Clase encargada del cálculo de ANOVA para el diseño de parcelas divididas en
 * bloques aleatorios y correspondiente prueba de Tukey.
 */
public class ControladorParcelasDBA {

    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
    /**
     * Display format with at most four decimals and no grouping, using the default locale's
     * decimal separator. It is used only for text shown in the result table, labels and text
     * areas, never for values that are parsed back.
     */
    DecimalFormat df = new DecimalFormat("##0.####");
    /**
     * The same format with a decimal point in every locale. Imported numeric cells are stored
     * through it, so that they parse back as numbers.
     */
    DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Set once by the constructor; every method reads and writes the view through it.
     */
    ComponentesParcelasDBA componentesParcelas;
    /**
     * Whole-plot error mean square from the last realizarANOVA run, also passed to the Tukey
     * tests. It is 0.0 until the first run.
     */
    public double CMErrorA;
    /**
     * (blocks − 1)·(varieties − 1) from the last run, for example 3·1 = 3 with 4 blocks and 2
     * varieties. Minus one or two, it serves as the row index into the F.F05, F.F01 and Tukey05
     * arrays.
     */
    public int GLErrorA;

    public ControladorParcelasDBA(ComponentesParcelasDBA componentesParcelas) {
        this.componentesParcelas = componentesParcelas;
    }

    /**
     * Clears the form panel, the data rows, the results and the ANOVA button before the dialog
     * opens. A cancelled dialog or rejected file therefore leaves everything empty, with the
     * button hidden.
     */
    public void cargarDatos() {

        JFileChooser archivoSeleccionado = new JFileChooser();

        ocultarPanel(componentesParcelas.pnlDatos);
        crearNuevaTablaDatosVacia(componentesParcelas.tblDatos);
        crearNuevaTablaVacia(componentesParcelas.tblResultados);
        resetComponentesResultados();

        agregarFiltro(archivoSeleccionado);
        // The chooser is anchored on the main ANOVA panel, and the returned option records how the
        // dialog was closed.
        int opcion = archivoSeleccionado.showDialog(componentesParcelas.pnlPrincipalAnova, "Selecciona archivo");

        // A file highlighted before Cancel stays selected, so the answer of the dialog decides.
        if (opcion == JFileChooser.APPROVE_OPTION && (archivoSeleccionado.getSelectedFile()) != null) {

            File archivo = archivoSeleccionado.getSelectedFile();

            // The suffix check ignores case. It applies whichever filter was chosen in the
            // dialog.
            if (archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx")) {
                // The button appears only when the import produced at least one data row;
                // otherwise it stays hidden from the reset above.
                if (importarExcel(archivo, componentesParcelas.tblDatos)) {
                    mostrarBoton(componentesParcelas.btnAnova);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
            }
        }
    }
    
    /**
     * Shows the count form on a cleared screen. The ANOVA button stays hidden until
     * introducirDatosOK accepts the counts.
     */
    public void introducirDatos(){
        mostrarPanel(componentesParcelas.pnlDatos);
        crearNuevaTablaDatosVacia(componentesParcelas.tblDatos);
        crearNuevaTablaVacia(componentesParcelas.tblResultados);
        limpiarFormularioDatos();
        resetComponentesResultados();
    }

    public void introducirDatosOK() {
        // Only checks that each field parses as an int above zero.
        if (validarTextoComoNumeroEntero(componentesParcelas.txfVariedades.getText())
                && validarTextoComoNumeroEntero(componentesParcelas.txfTratamientos.getText())
                && validarTextoComoNumeroEntero(componentesParcelas.txfBloques.getText())) {

            // These parses cannot fail, because the same texts were just validated.
            int totalVariedades = Integer.parseInt(componentesParcelas.txfVariedades.getText());
            int totalTratamientos = Integer.parseInt(componentesParcelas.txfTratamientos.getText());
            int totalBloques = Integer.parseInt(componentesParcelas.txfBloques.getText());

            // Builds varieties × treatments × blocks rows, for example 2·3·4 = 24, with the code
            // columns prefilled.
            crearNuevaTabla(componentesParcelas.tblDatos, totalVariedades, 
                    totalTratamientos, totalBloques);
            mostrarBoton(componentesParcelas.btnAnova);
        } else {
            // Rejected counts leave the data table as introducirDatos emptied it.
            ocultarBoton(componentesParcelas.btnAnova);
        }
        // The form is hidden whether or not the counts were accepted.
        ocultarPanel(componentesParcelas.pnlDatos);
    }

    /**
     * Requires a table in which every yield cell holds a number and columns 0–2 hold integer codes
     * starting at 1, with rows ordered by variety, then treatment, then block. Results are written
     * into the current result model, the decision area is rewritten from scratch, and the results
     * panel is shown last.
     */
    public void realizarANOVA() {

        TableModel modeloTabla = componentesParcelas.tblDatos.getModel();

        double sumaDatos = sumarProducciones(modeloTabla);

        // Derived from the order of the rows rather than from the largest code: variety runs in
        // column 0, treatment runs divided by the variety count, and the length of the first
        // treatment run as the block count.
        int totalVariedades = contarVariedades(modeloTabla);
        int totalTratamientos = contarTratamientos(modeloTabla, totalVariedades);
        int totalBloques = contarBloques(modeloTabla);
        
        double[] sumatoriasPorBloques = sumarBloques(modeloTabla, totalBloques);
        // For each block, the sum of the squared variety totals inside that block; summed below,
        // this gives Σ(variety×block total)² for Error (a).
        double[] cuadradosSxB = cuadradosSumatoriasBloques(modeloTabla, totalVariedades, totalBloques);
        double sumatoriaTotalCuadradosBloques = sumarDatosArreglo(cuadradosSxB);

        double[] sumatoriasPorTratamiento = sumarTratamientos(modeloTabla, totalTratamientos);
        // For each treatment, the sum of the squared variety totals inside that treatment; summed
        // below, this gives Σ(variety×treatment total)² for the A x B term.
        double[] cuadradosSxT = cuadradosSumatoriasTratamientos(modeloTabla, totalVariedades, totalTratamientos);
        double sumatoriaTotalCuadradosTratamientos = sumarDatosArreglo(cuadradosSxT);

        double[] sumatoriaPorVariedad = sumarVariedades(modeloTabla, totalVariedades);

        // Correction factor: grand total squared over the number of rows. A total of 240 over 24
        // rows gives 57600/24 = 2400.
        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, modeloTabla.getRowCount());
        // Uncorrected Σy² minus the correction factor.
        double sumaCuadradosTotales = sumarCuadradosTotales(modeloTabla) - factorDeCorreccion;
        double SCBloques = calcularSCRBloques(sumatoriasPorBloques, totalVariedades, totalTratamientos, factorDeCorreccion);
        // Called with the variety totals, so the divisor is blocks × treatments, the number of
        // rows per variety.
        double SCA = calcularSCA(sumatoriaPorVariedad, totalBloques, totalTratamientos, factorDeCorreccion);
        // Σ(variety×block totals)²/treatments − FC, minus the block and A terms already explained.
        double SCErrorA = calcularSCEa(sumatoriaTotalCuadradosBloques, totalTratamientos, factorDeCorreccion, SCBloques, SCA);
        double SCB = calcularSCB(sumatoriasPorTratamiento, totalVariedades, totalBloques, factorDeCorreccion);
        // Σ(variety×treatment totals)²/blocks − FC − SCA − SCB.
        double SCAB = calcularInteraccionAB(sumatoriaTotalCuadradosTratamientos, 
                totalBloques, factorDeCorreccion, SCA, SCB);
        // Error (b) takes whatever is left, so the six terms always add back to
        // sumaCuadradosTotales.
        double SCErrorAB = sumaCuadradosTotales - SCBloques - SCA - SCErrorA - SCB - SCAB;
        // By the residual above this equals sumaCuadradosTotales, apart from floating-point
        // rounding.
        double SCTotal = SCBloques + SCA + SCErrorA + SCB + SCAB + SCErrorAB;

        int GLBloques = (totalBloques - 1);
        int GLA = totalVariedades - 1;
        // Stored in the field so that later lookups and the Tukey calls see the same value.
        GLErrorA = GLBloques * GLA;
        int GLB = totalTratamientos - 1;
        int GLAB = GLA * GLB;
        // With 2 varieties, 3 treatments and 4 blocks: blocks 3 + A 1 + error (a) 3 + B 2 + A x B
        // 2 + error (b) 2·3·2 = 12 gives 23, which equals GLTotal 2·3·4 − 1.
        int GLErrorAB = (totalVariedades) * (totalBloques - 1) * (totalTratamientos - 1);
        int GLTotal = totalBloques * totalTratamientos * totalVariedades - 1;

        // With a single block, variety or treatment, the divisor is 0. In double arithmetic that
        // yields NaN or infinity rather than an exception.
        double CMBloques = SCBloques / GLBloques;
        double CMA = SCA / GLA;
        CMErrorA = SCErrorA / GLErrorA;
        double CMB = SCB / GLB;
        double CMAB = SCAB / GLAB;
        double CMErrorAB = SCErrorAB / GLErrorAB;

        // A is tested against Error (a); B and A x B are tested against Error (b).
        double valorFA = CMA / CMErrorA;
        double valorFB = CMB / CMErrorAB;
        double valorFAB = CMAB / CMErrorAB;

        double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla);
        // Uses the sub-plot error, Error (b), as the other designs do.
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMErrorAB);

        componentesParcelas.lblTituloResultadoAnova.setText("Diseño de Parcelas Divididas con " + Integer.toString(totalVariedades) + " Variedades, " + Integer.toString(totalTratamientos) + " Tratamientos y " + Integer.toString(totalBloques) + " Bloques");
        // The yield column's header serves as the response name, so an imported header appears
        // here verbatim.
        componentesParcelas.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(3));
        // Replaces the preset labels of rows 1, 3 and 4 ("Factor A", "Factor B", "A x B") with the
        // data table's first two column names, joined with "*" for the interaction.
        componentesParcelas.tblResultados.setValueAt(componentesParcelas.tblDatos.getColumnName(0), 1, 0);
        componentesParcelas.tblResultados.setValueAt(componentesParcelas.tblDatos.getColumnName(1), 3, 0);
        componentesParcelas.tblResultados.setValueAt(componentesParcelas.tblDatos.getColumnName(0) + "*" + componentesParcelas.tblDatos.getColumnName(1), 4, 0);

        llenarTablaANOVA(componentesParcelas.tblResultados.getModel(), SCBloques, SCA, SCErrorA, SCB, SCAB,
                SCErrorAB, SCTotal, GLBloques, GLA, GLErrorA, GLB, GLAB, GLErrorAB, GLTotal, CMBloques, CMA,
                CMErrorA, CMB, CMAB, CMErrorAB, valorFA, valorFB, valorFAB);

        componentesParcelas.lblCoeficienteVariacion.setText("Coeficiente de variación (%): "
                + df.format(coeficienteVariacion));
        componentesParcelas.lblMediaGeneral.setText("Media General: "
                + df.format(promedioGeneralDatos));
        // setText starts the decision text afresh; all later output in this method is appended.
        componentesParcelas.txtAreaReglaDecision.setText(componentesParcelas.tblDatos.getColumnName(0) + "\n");

        // F.F05 and F.F01 are read at [error GL − 1][factor GL − 1]. With GLErrorA 3 and GLA 1
        // that is [2][0]. The same cells are shown in the result table.
        generarDecision(valorFA, F.F05[GLErrorA - 1][GLA - 1], F.F01[GLErrorA - 1][GLA - 1]);
        componentesParcelas.txtAreaReglaDecision.append("\n" + componentesParcelas.tblDatos.getColumnName(1) + "\n");

        generarDecision(valorFB, F.F05[GLErrorAB - 1][GLB - 1], F.F01[GLErrorAB - 1][GLB - 1]);
        componentesParcelas.txtAreaReglaDecision.append("\n" + componentesParcelas.tblDatos.getColumnName(0) + "*"
                + componentesParcelas.tblDatos.getColumnName(1) + "\n");

        generarDecision(valorFAB, F.F05[GLErrorAB - 1][GLAB - 1], F.F01[GLErrorAB - 1][GLAB - 1]);

        // Short aliases used only to order the arguments of the Tukey calls below.
        int a = totalVariedades;
        int b = totalTratamientos;
        int r = totalBloques;

        //PRUEBA DE TUKEY CASO 1
        if (valorFA > F.F05[GLErrorA - 1][GLBloques - 1]) {
            componentesParcelas.txtAreaReglaDecision.append("\n----------------------------------------\n");
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 1\n");
            // Groups means by the block column (col 2) into r groups, each over a·b rows. With 2
            // varieties, 3 treatments and 4 blocks that gives 4 means, 6 pairs and
            // Tukey05[GLErrorA − 2][2]·√(CMErrorA/6).
            realizarPruebaTukey(componentesParcelas.tblDatos.getModel(), a, b, r, GLErrorA, CMErrorA, 2);
        }
        //PRUEBA TUKEY CASO 2
        if (valorFA > F.F05[GLErrorA - 1][GLA - 1]) {
            componentesParcelas.txtAreaReglaDecision.append("\n----------------------------------------\n");
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 2\n");
            componentesParcelas.txtAreaReglaDecision.append("Comparar dos medias de la Parcela Grande\n");
            // Groups by the variety column (col 0) into a groups, with the divisor r·b. With 2
            // varieties, 3 treatments and 4 blocks that gives one pair and
            // Tukey05[1][0]·√(CMErrorA/12).
            realizarPruebaTukey(componentesParcelas.tblDatos.getModel(), r, b, a, GLErrorA, CMErrorA, 0);
        }
        //PRUEBA TUKEY CASO 3
        if (valorFB > F.F05[GLErrorAB - 1][GLB - 1]) {
            componentesParcelas.txtAreaReglaDecision.append("\n----------------------------------------\n");
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 3\n");
            componentesParcelas.txtAreaReglaDecision.append("Comparar dos medias de la Parcela Chica\n");
            // Groups by the treatment column (col 1) into b groups, against Error (b), with the
            // divisor r·a. With 2 varieties, 3 treatments and 4 blocks that gives 3 pairs and
            // Tukey05[GLErrorAB − 2][1]·√(CMErrorAB/8).
            realizarPruebaTukey(componentesParcelas.tblDatos.getModel(), r, a, b, GLErrorAB, CMErrorAB, 1);
        }
        //PRUEBA TUKEY CASO 4 y 5
        if (valorFAB > F.F05[GLErrorAB - 1][GLAB - 1]) {
            componentesParcelas.txtAreaReglaDecision.append("\n----------------------------------------\n");
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 4\n"
                    + "Dos medias en " + componentesParcelas.tblDatos.getColumnName(1)
                    + " dentro del mismo nivel de " + componentesParcelas.tblDatos.getColumnName(0) + "\n");
            // A single b·r-row model is reused for every variety. Each variety has exactly b·r
            // rows, so crearModeloConVariedad overwrites every row on each pass.
            TableModel modelo = crearModeloEnBlanco(totalTratamientos * totalBloques);
            for (int i = 0; i < totalVariedades; i++) {
                componentesParcelas.txtAreaReglaDecision.append("\nEn " + componentesParcelas.tblDatos.getColumnName(0) + " " + (i + 1) + "\n");
                crearModeloConVariedad(modelo, componentesParcelas.tblDatos.getModel(), i + 1);
                // Inside one variety, means are taken per treatment code over r rows each, with r
                // as the divisor, so 3 treatments and 4 blocks give 3 pairs and √(CMErrorAB/4).
                realizarPruebaTukey(modelo, r, 1, b, GLErrorAB, CMErrorAB, 1);
            }
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 5\n"
                    + "Dos medias en " + componentesParcelas.tblDatos.getColumnName(0) + " dentro del mismo nivel de "
                    + componentesParcelas.tblDatos.getColumnName(1) + "\n");
            // Reused for every treatment; each treatment contributes a·r rows.
            modelo = crearModeloEnBlanco(totalVariedades * totalBloques);
            for (int i = 0; i < totalTratamientos; i++) {
                componentesParcelas.txtAreaReglaDecision.append("\nEn " + componentesParcelas.tblDatos.getColumnName(1) + " " + (i + 1) + "\n");
                crearModeloConTratamiento(modelo, componentesParcelas.tblDatos.getModel(), i + 1);
                // Column 1 of this subset carries the variety code, because
                // crearModeloConTratamiento copies column 0 into it, so the a means are compared.
                // The mean square passed is (b − 1)·CMErrorAB + CMErrorA; with b = 3 that is
                // 2·CMErrorAB + CMErrorA, divided by r·b.
                realizarPruebaTukey(modelo, r, b, a, GLErrorAB, (b - 1) * CMErrorAB + CMErrorA, 1);
            }
        }
        
        // Eficiencia relativa entre DBA y DCA, con los bloques en lugar de las repeticiones
        double cmde = cuadradoMedioError(GLBloques , totalTratamientos * totalVariedades - 1, GLErrorAB, CMBloques , CMErrorAB);
        // cmde weights CMBloques by GLBloques and CMErrorAB by (a·b − 1 + GLErrorAB). With 2
        // varieties, 3 treatments and 4 blocks that is (3·CMBloques + 17·CMErrorAB)/20. f1 = 12
        // and f2 = 15 then give 13·18·cmde/(16·15·CMErrorAB)·100.
        double eficienciaRelativa = calcularEficienciaRelativa(GLErrorAB, (GLBloques + GLErrorAB), cmde, CMErrorAB);
        // Below 100 the verdict names DCA; exactly 100 or above names DBA.
        evaluarEficienciaRelativa(eficienciaRelativa);
        
        
        // Shown only after every label and text area has been filled, so the panel never displays
        // partial results.
        mostrarPanel(componentesParcelas.pnlResultados);

    }

    /**
     * Método que muestra el panel mediante setVisible(true).
     *
     * @param panel
     */
    private void mostrarPanel(JPanel panel) {
        panel.setVisible(true);
    }

    /**
     * Método que oculta el panel mediante setVisible(false).
     *
     * @param panel
     */
    private void ocultarPanel(JPanel panel) {
        panel.setVisible(false);
    }

    /**
     * Vacía los datos de la tabla de datos.
     * @param tabla 
     */
    private void crearNuevaTablaDatosVacia(JTable tabla){
        // The cast holds for every model this class installs. Only the rows are dropped, so the
        // column headers of an imported file stay until a new model replaces them.
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
        dtm.setRowCount(0);
    }
    
    /**
     * Crea una tabla nueva en blanco en el parámetro tabla.
     *
     * @param tabla tabla en la que se crea la tabla en blanco.
     */
    private void crearNuevaTablaVacia(JTable tabla) {
        // A fresh model restores the preset row labels that realizarANOVA overwrote in rows 1, 3
        // and 4.
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }

    /**
     * Limpia los campos del formulario de introducir datos.
     */
    private void limpiarFormularioDatos() {
        componentesParcelas.txfVariedades.setText("");
        componentesParcelas.txfTratamientos.setText("");
        componentesParcelas.txfBloques.setText("");
    }

    /**
     * Resetea los componentes de la ventana de resultado de ANOVA. Oculta el
     * botón de realizar ANOVA del panel principal, oculta el panel de los
     * resultados y limpia las etiquetas de dicho panel.
     */
    private void resetComponentesResultados() {
        ocultarBoton(componentesParcelas.btnAnova);
        ocultarPanel(componentesParcelas.pnlResultados);
        limpiarLabelsResultados();
    }

    /**
     * Each setFileFilter call adds its filter to the chooser's list and makes it current, so the
     * .xlsx filter ends up selected and the all-files choice remains available.
     */
    private void agregarFiltro(JFileChooser archivoSeleccionado) {
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));
    }

    /**
     * Expects sheet 0 to start with a header row of exactly four cells, in the order Variedad,
     * Tratamiento, Bloque, Rendimiento. All later code reads these columns by index, not by name.
     * Returns whether the file gave data rows.
     */
    private boolean importarExcel(File archivo, JTable tabla) {

        // Built separately and installed only if rows were read, so a failed import never
        // half-replaces the table.
        DefaultTableModel modeloT = new DefaultTableModel();

        // The file and the workbook are closed at the end.
        try (FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)) {

            // Only the first sheet is read; any other sheets are ignored.
            Sheet hoja = libro.getSheetAt(0);

            // getLastRowNum is a zero-based index, hence the inclusive loop bound below.
            int numFilas = hoja.getLastRowNum();

            // getLastCellNum is one past the last cell index, so 4 means exactly cells 0–3 in the
            // header row. Data rows are not checked this way.
            if (hoja.getRow(0).getLastCellNum() != 4) { // Revisar que se tengan únicamente 4 columnas.
                JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: Variedad, Tratamiento, Bloque, Rendimiento.");
            } else {

                for (int i = 0; i <= numFilas; i++) {

                    Row fila = hoja.getRow(i);
                    // A blank row inside the range holds no data and is passed over.
                    if (fila == null) {
                        continue;
                    }
                    // A new array for each row, so an empty cell stays empty.
                    Object[] listaColumna = new Object[4];
                    // Only the first four cells of each data row are read, and any later cells are
                    // ignored.
                    int numColumnas = 4;

                    for (int j = 0; j < numColumnas; j++) {

                        // A missing cell comes back as null. The header branch reads it as text,
                        // so all four header cells must be present text cells.
                        Cell celda = fila.getCell(j);

                        if (i == 0) // Como es el primer registro, se leerán los encabezados.
                        {
                            // All three branches add the header text as a column, so the four
                            // headers become the column names in sheet order.
                            switch (j) {
                                case 0:
                                    modeloT.addColumn(celda.getStringCellValue());
                                    break;
                                case 1:
                                    modeloT.addColumn(celda.getStringCellValue());
                                    break;
                                default:
                                    modeloT.addColumn(celda.getStringCellValue());
                                    break;
                            }

                        } else {
                            // A missing data cell leaves its slot null in the added row.
                            if (celda != null) {
                                // Formula, boolean, blank and error cells fall to the default and
                                // are stored as "", even when a formula yields a number.
                                switch (celda.getCellTypeEnum().toString()) {
                                    case "NUMERIC":
                                        // Numbers go through dfDatos, so 1.0 is stored as "1" and later
                                        // integer parsing of the key columns accepts it. A
                                        // fractional code in columns 0–2 would fail that parsing.
                                        // dfDatos keeps up to four decimals: 3.14159 becomes "3.1416".
                                        listaColumna[j] = dfDatos.format(celda.getNumericCellValue());
                                        break;
                                    case "STRING":
                                        listaColumna[j] = celda.getStringCellValue();
                                        break;
                                    default:
                                        listaColumna[j] = "";
                                        break;
                                }
                            }
                        }
                    }
                    // Row 0 supplied only the column names and is not added as data.
                    if (i != 0) {
                        modeloT.addRow(listaColumna);
                    }
                }
            }

        } catch (IOException e) {
            // The error text is shown and the method goes on to the row check at the end.
            JOptionPane.showMessageDialog(null, e.getMessage());
        } catch (InvalidFormatException | EncryptedDocumentException ex) {
            // Logged under the main window's logger name, then shown to the user.
            Logger.getLogger(VentanaPrincipalAnova.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

        // Only a file that gave data rows replaces the table and lets the ANOVA run; a rejected or
        // unreadable file leaves the emptied table.
        if (modeloT.getRowCount() == 0) {
            return false;
        }
        tabla.setModel(modeloT);
        return true;
    }

    /**
     * Muestra el boton seleccionado. Puede llegarse a ocultar nuevamente
     * mediante setVisible(false).
     *
     * @param boton boton a mostrar
     */
    private void mostrarBoton(RSButtonMetro boton) {
        boton.setVisible(true);
    }

    /**
     * realizarANOVA and llenarTablaANOVA write by fixed position. Rows 0–6 are Bloque, Factor A,
     * Error (a), Factor B, A x B, Error (b), Total; columns 1–6 are SC, GL, CM, F, F0.05, F0.01.
     */
    private DefaultTableModel crearModeloANOVAEnBlanco() {

        DefaultTableModel tableModel = new DefaultTableModel(
                new Object[][]{
                    {"Bloque", null, null, null, null, null, null},
                    {"Factor A", null, null, null, null, null, null},
                    {"Error (a)", null, null, null, null, null, null},
                    {"Factor B", null, null, null, null, null, null},
                    {"A x B", null, null, null, null, null, null},
                    {"Error (b)", null, null, null, null, null, null},
                    {"Total", null, null, null, null, null, null}
                },
                new String[]{
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                });

        return tableModel;
    }

    /**
     * Oculta el botón seleccionado.
     *
     * @param boton boton a ocultar.
     */
    private void ocultarBoton(RSButtonMetro boton) {
        boton.setVisible(false);
    }

    /**
     * Limpia las etiquetas del panel de resultados del ANOVA.
     */
    private void limpiarLabelsResultados() {
        componentesParcelas.lblTituloResultadoAnova.setText("");
        componentesParcelas.lblVariableDependiende.setText("");
        componentesParcelas.lblCoeficienteVariacion.setText("");
        componentesParcelas.lblMediaGeneral.setText("");
    }

    /**
     * Integer.parseInt rejects null, blanks, surrounding spaces, decimals and values beyond int
     * range; zero and negatives are rejected by the comparison.
     */
    private boolean validarTextoComoNumeroEntero(String texto) {
        try {
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void crearNuevaTabla(JTable tabla, int totalVariedades, 
            int totalTratamientos, int totalBloques) {
        
        int totalFilas = totalVariedades * totalTratamientos * totalBloques;

        DefaultTableModel tableModel = crearModeloEnBlanco(totalFilas);

        tabla.setModel(tableModel);

        // With a single treatment all cells are left null, and the user must type every code.
        if (totalTratamientos > 1) { // Si hay más de un tratamiento, se llenan las columnas de variedad, tratamiento y bloque.
            int fila = 0;
            for (int i = 0; i < totalVariedades; i++) {
                for (int j = 0; j < totalTratamientos; j++) {
                    for (int k = 0; k < totalBloques; k++) {
                        // The loops put variety outermost and block innermost. With 2, 3 and 4,
                        // row 0 is (1,1,1), row 3 is (1,1,4), row 4 is (1,2,1) and row 12 is
                        // (2,1,1). This is the order the counting helpers rely on.
                        tabla.setValueAt(i + 1, fila, 0);
                        tabla.setValueAt(j + 1, fila, 1);
                        tabla.setValueAt(k + 1, fila, 2);
                        fila++;
                    }
                }
            }
        }
    }

    private DefaultTableModel crearModeloEnBlanco(int totalFilas) {

        String[] titulosColumnas = {"Variedad", "Tratamiento", "Bloque", "Rendimiento"};
        // The column classes guide JTable's choice of renderer and editor. The computations ignore
        // them and read every cell back through toString.
        DefaultTableModel tableModel = new DefaultTableModel(titulosColumnas, totalFilas) {
            @Override
            public Class getColumnClass(int columna) {
                if (columna == 0) {
                    return (String.class);
                }
                return (Double.class);
            }
        };
        return tableModel;
    }

    /**
     * Cells may be text from an import or numbers from typed entry; both are read through
     * toString.
     */
    private double sumarProducciones(TableModel tabla) {

        int filasDatos = tabla.getRowCount();

        double sumaProducciones = 0;

        for (int i = 0; i < filasDatos; i++) {
            // new Double(String) parses with a '.' separator regardless of locale, which is why
            // imported numbers are written through dfDatos.
            sumaProducciones += new Double(tabla.getValueAt(i, 3).toString());
        }
        return sumaProducciones;
    }

    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos) {

        return Math.pow(sumaDatos, 2) / totalDatos;
    }

    /**
     * Recomputes the same total as sumarProducciones and divides it by the row count; with no rows
     * the result is NaN.
     */
    private double calcularPromedioGeneralDatos(TableModel tabla) {

        int filas = tabla.getRowCount();
        double sumaDatos = 0;

        for (int i = 0; i < filas; i++) {
            sumaDatos += new Double(tabla.getValueAt(i, 3).toString());
        }

        double PGD = sumaDatos / filas;

        return PGD;
    }

    /**
     * √CM over the mean, times 100. CM 4 and mean 10 give 2/10·100 = 20.
     */
    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError) {
        return Math.sqrt(CMError) / promedioGeneral * 100;
    }

    /**
     * Every cell gets a df-formatted string. The Total row receives only SC and GL; F and the
     * table values go only to rows 1, 3 and 4, using the same [error GL − 1][factor GL − 1]
     * lookups as the decision text.
     */
    private void llenarTablaANOVA(TableModel modeloTabla, double SCBloques, double SCA,
            double SCErrorA, double SCB, double SCAB, double SCErrorAB, double SCTotal,
            int GLBloques, int GLA, int GLErrorA, int GLB, int GLAB, int GLErrorAB, int GLTotal,
            double CMBloques, double CMA, double CMErrorA, double CMB, double CMAB, double CMErrorAB,
            double valorFA, double valorFB, double valorFAB) {

        modeloTabla.setValueAt(df.format(SCBloques), 0, 1);
        modeloTabla.setValueAt(df.format(SCA), 1, 1);
        modeloTabla.setValueAt(df.format(SCErrorA), 2, 1);
        modeloTabla.setValueAt(df.format(SCB), 3, 1);
        modeloTabla.setValueAt(df.format(SCAB), 4, 1);
        modeloTabla.setValueAt(df.format(SCErrorAB), 5, 1);
        modeloTabla.setValueAt(df.format(SCTotal), 6, 1);

        modeloTabla.setValueAt(df.format(GLBloques), 0, 2);
        modeloTabla.setValueAt(df.format(GLA), 1, 2);
        modeloTabla.setValueAt(df.format(GLErrorA), 2, 2);
        modeloTabla.setValueAt(df.format(GLB), 3, 2);
        modeloTabla.setValueAt(df.format(GLAB), 4, 2);
        modeloTabla.setValueAt(df.format(GLErrorAB), 5, 2);
        modeloTabla.setValueAt(df.format(GLTotal), 6, 2);

        modeloTabla.setValueAt(df.format(CMBloques), 0, 3);
        modeloTabla.setValueAt(df.format(CMA), 1, 3);
        modeloTabla.setValueAt(df.format(CMErrorA), 2, 3);
        modeloTabla.setValueAt(df.format(CMB), 3, 3);
        modeloTabla.setValueAt(df.format(CMAB), 4, 3);
        modeloTabla.setValueAt(df.format(CMErrorAB), 5, 3);

        modeloTabla.setValueAt(df.format(valorFA), 1, 4);
        modeloTabla.setValueAt(df.format(valorFB), 3, 4);
        modeloTabla.setValueAt(df.format(valorFAB), 4, 4);

        modeloTabla.setValueAt(df.format(F.F05[GLErrorA - 1][GLA - 1]), 1, 5);
        modeloTabla.setValueAt(df.format(F.F01[GLErrorA - 1][GLA - 1]), 1, 6);

        modeloTabla.setValueAt(df.format(F.F05[GLErrorAB - 1][GLB - 1]), 3, 5);
        modeloTabla.setValueAt(df.format(F.F01[GLErrorAB - 1][GLB - 1]), 3, 6);

        modeloTabla.setValueAt(df.format(F.F05[GLErrorAB - 1][GLAB - 1]), 4, 5);
        modeloTabla.setValueAt(df.format(F.F01[GLErrorAB - 1][GLAB - 1]), 4, 6);
    }

    /**
     * The three tests are independent, so an F above both limits appends both the "*" and "**"
     * lines. F = 8 with limits 5.99 and 13.75 appends only "*". An F exactly equal to F05, or NaN,
     * appends nothing.
     */
    private void generarDecision(double valorF, double F05, double F01) {

        if (valorF < F05) {
            componentesParcelas.txtAreaReglaDecision.append("NS - No Significativo (F < F de tablas al 0.05).\n");
        }

        if (valorF > F05) {
            componentesParcelas.txtAreaReglaDecision.append("* - Significativo al 5% (F > F de tablas al 0.05).\n");
        }

        if (valorF > F01) {
            componentesParcelas.txtAreaReglaDecision.append("** - Altamente significativo (F > F de tablas al 0.01).\n");
        }
    }

    /**
     * Weighted mean of cmb and cme with weights b and t + e, divided by the sum of all three
     * weights.
     */
    private static double cuadradoMedioError(double b, double t, double e, double cmb, double cme) {
        double resultado = (b * cmb + (t + e) * cme) / (b + t + e);
        return resultado;
    }

    /**
     * ((f1 + 1)(f2 + 3)·cmde) / ((f2 + 1)(f1 + 3)·cme), times 100.
     */
    private static double calcularEficienciaRelativa(double f1, double f2, double cmde, double cme) {
        return (f1 + 1) * (f2 + 3) * cmde / ((f2 + 1) * (f1 + 3) * cme) * 100;
    }

    private void evaluarEficienciaRelativa(double eficienciaRelativa) {
        componentesParcelas.txtAreaEficienciaRelativa.setText("Eficiencia Relativa: " + df.format(eficienciaRelativa) + "%. ");
        if (eficienciaRelativa < 100) {
            componentesParcelas.txtAreaEficienciaRelativa.append("Se recomienda utilizar el método DCA");
        } else {
            componentesParcelas.txtAreaEficienciaRelativa.append("Se recomienda utilizar el método DBA");
        }
    }

    /**
     * The parameter totalRepeticiones is the number of groups being compared, col is the column
     * whose integer code picks the group, and the standard-error divisor is
     * totalVariedades·totalTratamientos. Tukey05 is indexed [GLError − 2][groups − 2].
     */
    private void realizarPruebaTukey(TableModel modeloTabla, int totalVariedades, 
            int totalTratamientos, int totalRepeticiones, int GLError, 
            double CMError, int col) {

        double[] promediosTratamientos = calcularPromediosTratamientos(totalRepeticiones, modeloTabla, col);
        // Differences and labels are produced before the sort below, so they follow group code
        // order T1, T2, and so on.
        double[] diferenciaPromedios = calcularDiferenciasDePromedios(totalRepeticiones, promediosTratamientos);
        String[] tratamientosComparados = identificarTratamientosComparados(totalRepeticiones);
        Arrays.sort(promediosTratamientos);
        double valorTukey = calcularValorTukey(Tukey.Tukey05[GLError - 2][totalRepeticiones - 2], CMError, 
                totalVariedades * totalTratamientos);
        mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);
    }

    /**
     * Codes in column col must be integers 1..totalTratamientos, used directly as array indices.
     * Each group total is divided by rows/groups in integer division, which assumes equal group
     * sizes; 24 rows in 4 groups gives 6.
     */
    private double[] calcularPromediosTratamientos(int totalTratamientos, 
            TableModel modeloTabla, int col) {

        int filasDatos = modeloTabla.getRowCount();
        double[] promedios = new double[totalTratamientos];
        for (int i = 0; i < filasDatos; i++) {
            int index = new Integer(modeloTabla.getValueAt(i, col).toString()) - 1;
            promedios[index] = promedios[index] + new Double(modeloTabla.getValueAt(i, 3).toString());
        }

        int totalRepeticiones = filasDatos / totalTratamientos;
        for (int i = 0; i < totalTratamientos; i++) {
            promedios[i] = promedios[i] / totalRepeticiones;
        }
        return promedios;
    }

    private double[] calcularDiferenciasDePromedios(int totalTratamientos, 
            double[] promediosTratamientos) {
        
        // Number of unordered pairs, n(n − 1)/2, for example 5 groups giving 10.
        int totalCombinaciones = (totalTratamientos * totalTratamientos - totalTratamientos) / 2;//4+3+2+1=10
        double[] dp = new double[totalCombinaciones];
        int j = 0;
        // Pairs run (1,2), (1,3) … (2,3) …, the same order identificarTratamientosComparados uses,
        // so the index i matches in both arrays.
        for (int i = 0; i < totalTratamientos; i++) {
            for (int k = i + 1; k < totalTratamientos; k++) {
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);
                j++;
            }
        }
        return dp;
    }

    private String[] identificarTratamientosComparados(int totalTratamientos) {

        int totalCombinaciones = (totalTratamientos * totalTratamientos - totalTratamientos) / 2;
        String[] tc = new String[totalCombinaciones];
        int j = 0;
        for (int i = 0; i < totalTratamientos; i++) {
            for (int k = i + 1; k < totalTratamientos; k++) {
                // Labels use T plus the group code, even when the groups are blocks or varieties.
                tc[j] = "(T" + Integer.toString(i + 1) + " = T" + Integer.toString(k + 1) + ")";
                j++;
            }
        }
        return tc;
    }

    private double calcularValorTukey(double d, double CMError, 
            int totalRepeticiones) {
        // Critical difference d·√(CM/n); d 3.5, CM 2 and n 8 give 3.5·0.5 = 1.75.
        return d * Math.sqrt(CMError / totalRepeticiones);
    }

    private void mostrarResultadosPruebaTukey(double valorTukey, double[] diferenciaPromedios,
            String[] tratamientosComparados) {

        int numeroDiferencias = diferenciaPromedios.length;
        // The critical value is printed at full double precision, while each pair uses df.
        componentesParcelas.txtAreaReglaDecision.append("\nValor Tukey: " + Double.toString(valorTukey) + "\n");

        for (int i = 0; i < numeroDiferencias; i++) {
            // The comparison is strict, so a difference exactly equal to the critical value is
            // reported as not rejected, printed with "<".
            if (valorTukey < diferenciaPromedios[i]) {
                componentesParcelas.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df.format(diferenciaPromedios[i]) + " > " + df.format(valorTukey));
                componentesParcelas.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
            } else {
                componentesParcelas.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df.format(diferenciaPromedios[i]) + " < " + df.format(valorTukey));
                componentesParcelas.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
            }
        }
        componentesParcelas.txtAreaReglaDecision.append("\n");
    }

    /**
     * Counts changes of value between consecutive rows, which equals the number of distinct
     * varieties only when each variety's rows are contiguous; codes 1,1,2,2,1 count as 3. Cells
     * are compared with equals, so the table needs at least one row.
     */
    private int contarVariedades(TableModel modeloTabla) {

        int filasDatos = modeloTabla.getRowCount();
        int totalVariedades = 1;
        Object variedad = modeloTabla.getValueAt(0, 0);

        for (int i = 1; i < filasDatos; i++) {
            if (!(variedad.equals(modeloTabla.getValueAt(i, 0)))) {
                totalVariedades++;
                variedad = modeloTabla.getValueAt(i, 0);
            }
        }
        return totalVariedades;
    }

    private int contarTratamientos(TableModel modeloTabla, int totalVariedades) {
        
        int filasDatos = modeloTabla.getRowCount();
        int totalTratamientos = 1;
        Object tratamiento = modeloTabla.getValueAt(0, 1);

        for (int i = 1; i < filasDatos; i++) {
            if (!(tratamiento.equals(modeloTabla.getValueAt(i, 1)))) {
                totalTratamientos++;
                tratamiento = modeloTabla.getValueAt(i, 1);
            }
        }
        // Treatment runs restart within each variety; with 2 varieties × 3 treatments in order
        // there are 6 runs, and 6/2 = 3.
        return totalTratamientos / totalVariedades;
    }

    private int contarBloques(TableModel modeloTabla) {
        
        int totalBloques = 1;
        Object tratamiento = modeloTabla.getValueAt(0, 1);
        
        // Counts how many rows from row 0 share row 0's treatment code. With blocks innermost,
        // that is the block count, for example 4 rows of (1,1,k) giving 4.
        while(tratamiento.equals(modeloTabla.getValueAt(totalBloques, 1))){
            totalBloques++;
        }
        
        return totalBloques;    
    }
    
    private double[] sumarBloques(TableModel modeloTabla, int totalBloques){
    
        int totalFilas = modeloTabla.getRowCount();
        double[] sb = new double[totalBloques];
        
        // Scans all rows once per block code 1..totalBloques; rows with other codes are not
        // counted.
        for (int i = 0; i < totalBloques; i++) {

            sb[i] = 0;
            for (int j = 0; j < totalFilas; j++) {
                if (Integer.parseInt(modeloTabla.getValueAt(j, 2).toString()) == (i + 1)) {
                    sb[i] = sb[i] + Double.parseDouble(modeloTabla.getValueAt(j, 3).toString());
                }
            }

        }
        return sb;    
    }

    private double[] cuadradosSumatoriasBloques(TableModel modeloTabla,
            int totalVariedades, int totalBloques) {

        int totalFilas = modeloTabla.getRowCount();
        
        double[] csb = new double[totalBloques];
        double[] svb = new double[totalVariedades];
        Arrays.fill(svb, 0);

        // For block i, each variety's total in that block is built in svb[j] and its square is
        // added. Totals 30 and 34 give 900 + 1156 = 2056.
        for (int i = 0; i < totalBloques; i++) {

            csb[i] = 0;

            for (int j = 0; j < totalVariedades; j++) {

                svb[j] = 0;

                for (int k = 0; k < totalFilas; k++) {

                    if (Integer.parseInt(modeloTabla.getValueAt(k, 0).toString()) == (j + 1) && 
                            Integer.parseInt(modeloTabla.getValueAt(k, 2).toString()) == (i + 1)) {
                        
                        svb[j] += Double.parseDouble(modeloTabla.getValueAt(k, 3).toString());
                    }

                }
                csb[i] += Math.pow(svb[j], 2);
            }

        }
        return csb;
    
    }

    private double sumarDatosArreglo(double[] arreglo) {
        double stb = 0;
        for (int i = 0; i < arreglo.length; i++) {
            stb += arreglo[i];
        }
        return stb;
    }
    
    private double[] sumarTratamientos(TableModel modeloTabla, int totalTratamientos){

        int totalFilas = modeloTabla.getRowCount();
        double[] st = new double[totalTratamientos];
        
        for (int i = 0; i < totalFilas; i++) {

            // A single pass; treatment codes must lie in 1..totalTratamientos to index the array.
            st[(new Integer(modeloTabla.getValueAt(i, 1).toString())) - 1] += new Double(modeloTabla.getValueAt(i, 3).toString());

        }
        
        return st;
        
    }

    private double[] cuadradosSumatoriasTratamientos(TableModel modeloTabla, 
            int totalVariedades, int totalTratamientos) {
        
        int totalFilas = modeloTabla.getRowCount();

        double[] cst = new double[totalTratamientos];
        double[] svt = new double[totalVariedades];
        Arrays.fill(svt, 0);

        // Mirrors cuadradosSumatoriasBloques with the treatment column in place of the block
        // column.
        for (int i = 0; i < totalTratamientos; i++) {

            cst[i] = 0;

            for (int j = 0; j < totalVariedades; j++) {

                svt[j] = 0;

                for (int k = 0; k < totalFilas; k++) {

                    if (Integer.parseInt(modeloTabla.getValueAt(k, 0).toString()) == (j + 1) && 
                            Integer.parseInt(modeloTabla.getValueAt(k, 1).toString()) == (i + 1)) {
                        
                        svt[j] += Double.parseDouble(modeloTabla.getValueAt(k, 3).toString());
                    }

                }
                cst[i] += Math.pow(svt[j], 2);
            }

        }
        return cst;
        
    }

    private double sumarCuadradosTotales(TableModel modeloTabla) {

        double sct = 0;
        int totalDatos = modeloTabla.getRowCount();

        for (int i = 0; i < totalDatos; i++) {

            sct += Math.pow(Double.parseDouble(
                    modeloTabla.getValueAt(i, 3).toString()), 2);
        }

        return sct;
    }

    /**
     * Block totals 60, 58, 62 and 60 with a·b = 6 give (3600 + 3364 + 3844 + 3600)/6 = 2401.33,
     * minus FC 2400, which is 1.33.
     */
    private double calcularSCRBloques(double[] sumatoriasPorBloques, 
            int totalVariedades, int totalTratamientos, double factorDeCorreccion) {
        double scrb = 0;
        for (int i = 0; i < sumatoriasPorBloques.length; i++) {
            scrb += Math.pow(sumatoriasPorBloques[i], 2);
        }
        scrb = (scrb / (totalTratamientos * totalVariedades)) - factorDeCorreccion;
        return scrb;
    }
    
    /**
     * Receives the variety totals from realizarANOVA, so the divisor blocks × treatments is the
     * number of rows per variety.
     */
    private double calcularSCA(double[] sumatoriasPorTratamiento, int totalBloques,
            int totalTratamientos, double factorDeCorreccion) {
        
        double sca = 0;
        
        for (int i = 0; i < sumatoriasPorTratamiento.length; i++) {
            sca += Math.pow(sumatoriasPorTratamiento[i], 2);
        }
        
        sca = (sca / (totalBloques * totalTratamientos)) - factorDeCorreccion;
        return sca;
    }
    
    /**
     * Same scan as sumarBloques, keyed on the variety column.
     */
    private double[] sumarVariedades(TableModel modeloTabla, int totalVariedades){
        
        int totalFilas = modeloTabla.getRowCount();
        double[] sv = new double[totalVariedades];
        
        for (int i = 0; i < totalVariedades; i++) {

            sv[i] = 0;
            for (int j = 0; j < totalFilas; j++) {
                if (Integer.parseInt(modeloTabla.getValueAt(j, 0).toString()) == (i + 1)) {
                    sv[i] += Double.parseDouble(modeloTabla.getValueAt(j, 3).toString());
                }
            }

        }
        return sv;
    }
    
    /**
     * The divisor is the treatment count, the number of rows inside each variety×block cell.
     */
    private double calcularSCEa(double sumatoriaTotalCuadradosBloques, 
            int totalTratamientos, double factorDeCorreccion, double scrBloques, 
            double SCA) {
        
        return (sumatoriaTotalCuadradosBloques / totalTratamientos) - 
                factorDeCorreccion - scrBloques - SCA;
    }
    
    /**
     * Treatment totals squared over varieties × blocks, the number of rows per treatment, minus
     * FC.
     */
    private double calcularSCB(double[] sumatoriasPorTratamiento, 
            int totalVariedades, int totalBloques, double factorDeCorreccion) {
        double scb = 0;
        for (int i = 0; i < sumatoriasPorTratamiento.length; i++) {
            scb += Math.pow(sumatoriasPorTratamiento[i], 2);
        }
        return (scb / (totalVariedades * totalBloques)) - factorDeCorreccion;
    }
    
    /**
     * The divisor is the block count, the number of rows inside each variety×treatment cell.
     */
    private double calcularInteraccionAB(double sumatoriaTotalCuadradosTratamientos, int totalBloques, 
            double factorDeCorreccion, double SCA, double SCB) {
        
        return (sumatoriaTotalCuadradosTratamientos / totalBloques) - 
                factorDeCorreccion - SCA - SCB;
    }    
    
    /**
     * Copies the matching rows in table order into destino from row 0; destino must have at least
     * that many rows, and any rows past the last copy keep earlier values.
     */
    private void crearModeloConVariedad(TableModel destino, 
            TableModel origen, int variedad){
        int filas = origen.getRowCount();
        int j = 0;
        for (int i = 0; i < filas; i++) {
            if(new Integer(origen.getValueAt(i, 0).toString()) == variedad){
                destino.setValueAt(origen.getValueAt(i, 0), j, 0);
                destino.setValueAt(origen.getValueAt(i, 1), j, 1);
                destino.setValueAt(origen.getValueAt(i, 2), j, 2);
                destino.setValueAt(origen.getValueAt(i, 3), j, 3);
                j++;
            }
        }
    }
    
    /**
     * Copies the matching rows from row 0 and writes the source's column 0 into both columns 0 and
     * 1 of destino. Grouping this subset by column 1 therefore groups by variety.
     */
    private void crearModeloConTratamiento(TableModel destino, 
        TableModel origen, int tratamiento){
        int filas = origen.getRowCount();
        int j = 0;
        for (int i = 0; i < filas; i++) {
            if(new Integer(origen.getValueAt(i, 1).toString()) == tratamiento){
                destino.setValueAt(origen.getValueAt(i, 0), j, 0);
                destino.setValueAt(origen.getValueAt(i, 0), j, 1);
                destino.setValueAt(origen.getValueAt(i, 2), j, 2);
                destino.setValueAt(origen.getValueAt(i, 3), j, 3);
                j++;
            }
        }
    }
}
