/*
 * Runs a two-factor analysis of variance in randomized blocks for a Swing window whose widgets
 * come from the ComponentesBiFactorialDBA holder. Data reaches the data table in one of two ways.
 * It can come from the first sheet of an Excel book through cargarDatos. It can also come from a
 * grid of keys built from the form sizes through introducirDatos and then introducirDatosOK, after
 * which the user types the yields. Both paths reset the results and show the ANOVA button only
 * once the table has rows. realizarANOVA then reads four columns (factor A, factor B, block and
 * yield), parses every cell from its text, and fills the results table, the decision text, any
 * Tukey tests and the relative efficiency, storing the error mean square and error degrees of
 * freedom in CMError and GLError.
 */
package controllers;

import draroVik.ComponentesBiFactorialDBA;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.HashSet;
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

public class ControladorBiFactorialDBA {

    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
    /**
     * Display format for results: at most four decimals, no grouping, and the default locale's
     * symbols, so 12.345678 shows as 12.3457, or 12,3457 in a comma locale.
     */
    DecimalFormat df = new DecimalFormat("##0.####");
    /**
     * The same format with a decimal point in every locale. Imported numeric cells are stored
     * through it, so that they parse back as numbers.
     */
    DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Used on the Tukey lines: at least two integer digits and exactly four decimals, so 3.5
     * prints as 03.5000.
     */
    DecimalFormat df2 = new DecimalFormat("#00.0000");
    ComponentesBiFactorialDBA componentesFactorial;
    /**
     * Error mean square of the latest realizarANOVA run; it is the denominator of every F ratio
     * and also feeds the CV, Tukey and relative efficiency.
     */
    public double CMError;
    /**
     * Error degrees of freedom (r - 1)(ab - 1) of the latest run; it selects the row of the F and
     * Tukey tables.
     */
    public int GLError;

    /**
     * Keeps the widget holder; every method reads or writes its fields, so it must already hold
     * the built components.
     */
    public ControladorBiFactorialDBA(ComponentesBiFactorialDBA componentesFactorial) {
        this.componentesFactorial = componentesFactorial;
    }

    /**
     * Resets the data and results views before asking for a file, so a cancelled dialog leaves an
     * empty data table and a hidden ANOVA button.
     */
    public void cargarDatos() {
        JFileChooser archivoSeleccionado = new JFileChooser();
        ocultarPanel(this.componentesFactorial.pnlDatos);
        crearNuevaTablaDatosVacia(this.componentesFactorial.tblDatos);
        crearNuevaTablaVacia(this.componentesFactorial.tblResultados);
        resetComponentesResultados();
        agregarFiltro(archivoSeleccionado);
        int opcion = archivoSeleccionado.showDialog(this.componentesFactorial.pnlPrincipalAnova, "Selecciona archivo");
        //Un archivo marcado antes de cancelar sigue seleccionado, por eso decide la respuesta del diálogo
        if (opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null) {
            File archivo = archivoSeleccionado.getSelectedFile();
            //Solo se importan libros de Excel
            if (archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx")) {
                // The button appears only when importarExcel found at least one data row; a failed
                // import leaves it hidden by the reset above.
                if (importarExcel(archivo, this.componentesFactorial.tblDatos)) {
                    mostrarBoton(this.componentesFactorial.btnAnova);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
            }
        }
    }

    /**
     * Opens the sizes form with an empty data table and blank results; only the treatment and
     * block fields are cleared, so txfVariedades keeps its previous text.
     */
    public void introducirDatos() {
        mostrarPanel(this.componentesFactorial.pnlDatos);
        crearNuevaTablaDatosVacia(this.componentesFactorial.tblDatos);
        crearNuevaTablaVacia(this.componentesFactorial.tblResultados);
        limpiarFormularioDatos();
        resetComponentesResultados();
    }

    /**
     * Any invalid field hides the ANOVA button and leaves the data table empty. For 2 varieties, 3
     * treatments and 4 blocks the new table gets 24 rows.
     */
    public void introducirDatosOK() {
        // Accepts any int above zero. Their product sets the row count.
        if (validarTextoComoNumeroEntero(this.componentesFactorial.txfVariedades.getText())
                && validarTextoComoNumeroEntero(this.componentesFactorial.txfTratamientos.getText())
                && validarTextoComoNumeroEntero(this.componentesFactorial.txfBloques.getText())) {
            int totalVariedades = Integer.parseInt(this.componentesFactorial.txfVariedades.getText());
            int totalTratamientos = Integer.parseInt(this.componentesFactorial.txfTratamientos.getText());
            int totalBloques = Integer.parseInt(this.componentesFactorial.txfBloques.getText());
            crearNuevaTabla(this.componentesFactorial.tblDatos, totalVariedades, totalTratamientos, totalBloques);
            mostrarBoton(this.componentesFactorial.btnAnova);
        } else {
            ocultarBoton(this.componentesFactorial.btnAnova);
        }
        // Hidden in both branches, so the form closes even after invalid input.
        ocultarPanel(this.componentesFactorial.pnlDatos);
    }

    /**
     * Expects integer keys A in 1..a, B in 1..b and block in 1..r, a balanced set of a*b*r rows
     * and a number in every yield cell, because each key is used directly as an array index minus
     * one.
     */
    public void realizarANOVA() {
        //Se obtiene el modelo de las tablas
        TableModel modeloTabla = this.componentesFactorial.tblDatos.getModel();

        //Calcular el factor de corrección
        int totalBloques = calcularTotalBloques(modeloTabla);
        // Block totals, one per block, at block key minus one.
        double[] sumatoriasPorBloques = sumarBloques(modeloTabla, totalBloques);
        double sumaDatos = sumarProducciones(modeloTabla);
        int totalFactoresA = calcularTotalFactoresA(modeloTabla);
        int totalFactoresB = calcularTotalFactoresB(modeloTabla);
        // Passes the number of (A, B) cells; the result holds one total per cell, at (A-1)*b +
        // (B-1).
        double[] sumatoriasPorFactoresB = sumarFactoresB(
                modeloTabla, totalFactoresA * totalFactoresB, totalBloques);
        // Example used below: eight yields totalling 60 give FC = 3600 / 8 = 450.
        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, modeloTabla.getRowCount());
        
        //Calcular la suma de cuadrados
        double SCT = sumarCuadradosTotales(modeloTabla) - factorDeCorreccion;
        double syic = sumatoriaYiCuadrado(sumatoriasPorFactoresB, 
                totalFactoresB, totalFactoresA, totalBloques);
        // With the cell totals 10, 12, 18, 20 traced in sumatoriaYiCuadrado, SCA = 482 - 450 = 32.
        double SCA = syic - factorDeCorreccion;
        double syjc = sumatoriaYjCuadrado(sumatoriasPorFactoresB, 
                totalFactoresB, totalFactoresA, totalBloques);
        // With the same cell totals, SCB = 452 - 450 = 2.
        double SCB = syjc - factorDeCorreccion;
        double syrc = sumatoriaYrCuadrado(sumatoriasPorBloques, 
                totalFactoresB, totalFactoresA);
        // Block totals 26 and 34 give SCR = 458 - 450 = 8.
        double SCR = syrc - factorDeCorreccion;
        double syijc = sumatoriaYijCuadrado(sumatoriasPorFactoresB, totalBloques);
        // Written out form of (syijc - FC) - SCA - SCB, which is why FC is added back once; with
        // 484, 482, 452 and 450 it is 0.
        double SCAB = (syijc - syic - syjc + factorDeCorreccion);
        // Error is whatever remains of the total after blocks, A, B and AxB.
        double SCE = SCT - SCA - SCB - SCAB - SCR;

        //Calcular los grados de libertad
        int GLBloques = totalBloques - 1;
        int GLA = totalFactoresA - 1;
        int GLB = totalFactoresB - 1;
        int GLAB = (totalFactoresB - 1) * (totalFactoresA - 1);
        GLError = (totalBloques - 1) * (totalFactoresB * totalFactoresA - 1);
        int GLTotal = (totalBloques * totalFactoresB * totalFactoresA) - 1;

        //Calcular el cuadrado medio
        double CMBloques = SCR / GLBloques;
        double CMA = SCA / GLA;
        double CMB = SCB / GLB;
        double CMAB = SCAB / GLAB;
        CMError = SCE / GLError;

        //Calcular el valor F
        double valorFBloques = CMBloques / CMError;
        double valorFA = CMA / CMError;
        double valorFB = CMB / CMError;
        double valorFAB = CMAB / CMError;

        //Calcular promedio, CV y llenar etiquetas
        double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla);
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);
        // The title is built from the counted levels, and the dependent variable from the header
        // of column 3.
        this.componentesFactorial.lblTituloResultadoAnova.setText("Diseño Factorial con " + Integer.toString(totalFactoresA)
                + " Variedades, " + Integer.toString(totalFactoresB) + " Tratamientos y " + Integer.toString(totalBloques) + " Bloques");
        this.componentesFactorial.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(3));

        //Llenar tabla de resultados
        this.componentesFactorial.tblResultados.setValueAt(
                this.componentesFactorial.tblDatos.getColumnName(0), 1, 0);
        this.componentesFactorial.tblResultados.setValueAt(
                this.componentesFactorial.tblDatos.getColumnName(1), 2, 0);
        this.componentesFactorial.tblResultados.setValueAt(this.componentesFactorial.tblDatos.getColumnName(0)
                + "*" + this.componentesFactorial.tblDatos.getColumnName(1), 3, 0);
        llenarTablaANOVA(this.componentesFactorial.tblResultados.getModel(), SCR, SCA, SCB, SCAB, SCE, SCT,
                GLBloques, GLA, GLB, GLAB, GLError, GLTotal,
                CMBloques, CMA, CMB, CMAB, CMError,
                valorFBloques, valorFA, valorFB, valorFAB);
        this.componentesFactorial.lblCoeficienteVariacion.setText("Coeficiente de variación (%): " + df.format(coeficienteVariacion));
        this.componentesFactorial.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos));

        //Generar decision
        this.componentesFactorial.txtAreaReglaDecision.setText("BLOQUES\n");
        // Tables are indexed by error degrees of freedom minus one, then by the effect's degrees
        // of freedom minus one. Every effect therefore needs at least two levels, and the tables
        // must be large enough for GLError.
        generarDecision(valorFBloques, F.F05[GLError - 1][GLBloques - 1], F.F01[GLError - 1][GLBloques - 1]);
        this.componentesFactorial.txtAreaReglaDecision.append("\nFACTOR " + this.componentesFactorial.tblDatos.getColumnName(0) + "\n");
        generarDecision(valorFA, F.F05[GLError - 1][GLA - 1], F.F01[GLError - 1][GLA - 1]);
        this.componentesFactorial.txtAreaReglaDecision.append("\nFACTOR " + this.componentesFactorial.tblDatos.getColumnName(1) + "\n");
        generarDecision(valorFB, F.F05[GLError - 1][GLB - 1], F.F01[GLError - 1][GLB - 1]);
        this.componentesFactorial.txtAreaReglaDecision.append("\nFACTOR " + this.componentesFactorial.tblDatos.getColumnName(0)
                + " * " + this.componentesFactorial.tblDatos.getColumnName(1) + "\n");
        generarDecision(valorFAB, F.F05[GLError - 1][GLAB - 1], F.F01[GLError - 1][GLAB - 1]);

        int a = totalFactoresA;
        int b = totalFactoresB;
        int r = totalBloques;

        //Si las medias de los factores A son significativos
        if (valorFA > F.F05[GLError - 1][GLA - 1]) {
            this.componentesFactorial.txtAreaReglaDecision.append("\n----------------------------------------\n");
            this.componentesFactorial.txtAreaReglaDecision.append("PRUEBA TUKEY - CASO 1");
            this.componentesFactorial.txtAreaReglaDecision.append(
                    "\nComparar dos medias del factor " + this.componentesFactorial.tblDatos.getColumnName(0) + ".\n");

            // Arguments b, r, a: the third is the number of levels compared, and b*r is the number
            // of rows behind each mean.
            realizarPruebaTukey(this.componentesFactorial.tblDatos.getModel(), b, r, a, GLError, CMError, 0);

            this.componentesFactorial.txtAreaReglaDecision.append("\n");
        }

        //Si las medias de los factores B son significativos prueba tukey
        if (valorFB > F.F05[GLError - 1][GLB - 1]) {
            this.componentesFactorial.txtAreaReglaDecision.append("\n----------------------------------------\n");
            this.componentesFactorial.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 2");
            this.componentesFactorial.txtAreaReglaDecision.append(
                    "\nComparar dos medias del factor " + this.componentesFactorial.tblDatos.getColumnName(1) + ".\n");

            realizarPruebaTukey(this.componentesFactorial.tblDatos.getModel(), a, r, b, GLError, CMError, 1);

            this.componentesFactorial.txtAreaReglaDecision.append("\n");
        }

        //Si las medias de los tratamientos son significativos prueba tukey
        if (valorFAB > F.F05[GLError - 1][GLAB - 1]) {
            this.componentesFactorial.txtAreaReglaDecision.append("\n----------------------------------------\n");
            this.componentesFactorial.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 3\n"
                    + this.componentesFactorial.tblDatos.getColumnName(0) + " x "
                    + this.componentesFactorial.tblDatos.getColumnName(1) + "\n");

            int j = 0;
            // The double loop below only walks j from 0 to a*b*r - 1, copying data row j into row
            // j of this blank model.
            TableModel modelo = crearModeloEnBlanco(totalFactoresA * totalFactoresB * totalBloques);
            // Relabels column 1 with the number of the row's own cell, (A - 1) * b + B, from 1 to
            // a*b, so each (A, B) cell becomes one level for Tukey in any row order.
            for (int i = 0; i < totalFactoresA * totalFactoresB; i++) {
                for (int k = 0; k < totalBloques; k++) {
                    modelo.setValueAt(this.componentesFactorial.tblDatos.getModel().getValueAt(j, 0), j, 0);
                    modelo.setValueAt((new Integer(this.componentesFactorial.tblDatos.getModel().getValueAt(j, 0).toString()) - 1) * totalFactoresB
                            + new Integer(this.componentesFactorial.tblDatos.getModel().getValueAt(j, 1).toString()), j, 1);
                    modelo.setValueAt(this.componentesFactorial.tblDatos.getModel().getValueAt(j, 2), j, 2);
                    modelo.setValueAt(this.componentesFactorial.tblDatos.getModel().getValueAt(j, 3), j, 3);
                    j++;
                }
            }

            // r times 1 gives r rows per mean, and a*b is the number of cell means compared in the
            // relabelled column 1.
            realizarPruebaTukey(modelo, r, 1, a * b, GLError, CMError, 1);
        }

        //Calculo de la eficiencia relativa
        double cmde = cuadradoMedioError(GLBloques, (GLError / GLBloques), GLError, CMBloques, CMError);
        // f1 is the error df and f2 is the error df plus the block df; with 15 and 3 that is 15
        // and 18.
        double eficienciaRelativa = calcularEficienciaRelativa(GLError, GLBloques + GLError, cmde, CMError);
        evaluarEficienciaRelativa(eficienciaRelativa);

        //Mostrar panel de resultados
        mostrarPanel(this.componentesFactorial.pnlResultados);
    }

    private void mostrarPanel(JPanel panel) {
        panel.setVisible(true);
    }

    private void ocultarPanel(JPanel panel) {
        panel.setVisible(false);
    }

    /**
     * Keeps the columns and only drops the rows; the table must already hold a DefaultTableModel
     * for the cast.
     */
    private void crearNuevaTablaDatosVacia(JTable tabla) {
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
        dtm.setRowCount(0);
    }

    /**
     * Replacing the model gives the results table fresh row labels and empty value cells.
     */
    private void crearNuevaTablaVacia(JTable tabla) {
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }

    private void limpiarFormularioDatos() {
        this.componentesFactorial.txfTratamientos.setText("");
        this.componentesFactorial.txfBloques.setText("");
    }

    /**
     * Blanks the four result labels; the decision and efficiency text areas are left as they are
     * until realizarANOVA rewrites them with setText.
     */
    private void resetComponentesResultados() {
        ocultarBoton(this.componentesFactorial.btnAnova);
        ocultarPanel(this.componentesFactorial.pnlResultados);
        limpiarLabelsResultados();
    }

    /**
     * Each call makes its filter the current one, so the xlsx filter, set last, is active when the
     * dialog opens.
     */
    private void agregarFiltro(JFileChooser archivoSeleccionado) {
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));
    }

    /**
     * Builds a fresh model from the first sheet: row 0 gives the column names and later rows the
     * data. The model goes onto the table only when it got at least one data row, and the return
     * value reports whether that happened.
     */
    private boolean importarExcel(File archivo, JTable tabla) {
        DefaultTableModel modeloT = new DefaultTableModel();
        //El archivo y el libro se cierran al final
        try (FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)) {
            //Se obtiene la hoja;
            Sheet hoja = libro.getSheetAt(0);
            // Zero-based index of the last row, hence the <= in the loop below.
            int numFilas = hoja.getLastRowNum();

            //Se valida la estructura de la primera fila
            Row fila = hoja.getRow(0);
            // getLastCellNum is one past the last cell index, so a header with exactly four cells
            // is required; any other count shows a message and imports nothing, which makes the
            // method return false.
            if (fila.getLastCellNum() != 4) {
                JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: "
                        + "Factor A, Factor B, Bloques, Rendimientos.");
            } else {

                //Se obtienen los datos de la celdas
                for (int i = 0; i <= numFilas; i++) {
                    fila = hoja.getRow(i);
                    //Una fila en blanco no tiene datos y se salta
                    if (fila == null) {
                        continue;
                    }
                    //Un arreglo nuevo por fila, así una celda vacía queda vacía
                    Object[] listaColumna = new Object[4];
                    int numColumnas = 4;
                    for (int j = 0; j < numColumnas; j++) {
                        Cell celda = fila.getCell(j);
                        // The header row must hold four text cells, which become the model's
                        // columns in order.
                        if (i == 0) {
                            //Se agregan los encabezados como columnas del JTable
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

                        } else if (celda != null) {
                            //Se aplican los datos
                            switch (celda.getCellTypeEnum().toString()) {
                                // A whole number such as 2.0 becomes "2", which lets the key
                                // columns be parsed with Integer later, while 3.14159 becomes
                                // "3.1416".
                                case "NUMERIC":
                                    // Numbers are stored as text rounded to at most four decimals
                                    // by dfDatos. Later steps parse them back from that text.
                                    listaColumna[j] = dfDatos.format(celda.getNumericCellValue());
                                    break;
                                case "STRING":
                                    listaColumna[j] = celda.getStringCellValue();
                                    break;
                                // Booleans, formulas, blanks and error cells all become empty
                                // text.
                                default:
                                    listaColumna[j] = "";
                                    break;
                            }

                        }
                    }
                    // The header row only added columns, so it is not added as data.
                    if (i != 0) {
                        modeloT.addRow(listaColumna);
                    }
                }
            }

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        } catch (InvalidFormatException | EncryptedDocumentException ex) {
            Logger.getLogger(VentanaPrincipalAnova.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

        //Solo un archivo con filas de datos se aplica en la tabla y permite el ANOVA; si no, queda la tabla vacía
        if (modeloT.getRowCount() == 0) {
            return false;
        }
        tabla.setModel(modeloT);
        return true;
    }

    private void mostrarBoton(RSButtonMetro boton) {
        boton.setVisible(true);
    }

    /**
     * Fixed layout whose rows 0 to 5 are block, A, B, AxB, error and total, the same row order
     * llenarTablaANOVA writes to. The columns are source, SC, GL, CM, F and the two table values.
     */
    private DefaultTableModel crearModeloANOVAEnBlanco() {
        Object[][] datos = {
            {"Bloque", null, null, null, null, null, null},
            {"Factor A", null, null, null, null, null, null},
            {"Factor B", null, null, null, null, null, null},
            {"AxB", null, null, null, null, null, null},
            {"Error", null, null, null, null, null, null},
            {"Total", null, null, null, null, null, null}
        };
        DefaultTableModel tableModel = new DefaultTableModel(
                datos,
                new String[]{"F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"}
        );
        return tableModel;
    }

    private void ocultarBoton(RSButtonMetro boton) {
        boton.setVisible(false);
    }

    private void limpiarLabelsResultados() {
        this.componentesFactorial.lblTituloResultadoAnova.setText("");
        this.componentesFactorial.lblVariableDependiende.setText("");
        this.componentesFactorial.lblCoeficienteVariacion.setText("");
        this.componentesFactorial.lblMediaGeneral.setText("");
    }

    /**
     * True only for text that parses as an int above zero; "0", "-3", "2.5", blank text and values
     * beyond the int range all give false.
     */
    private boolean validarTextoComoNumeroEntero(String texto) {
        try {
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Rows run with A outermost, then B, then block. For 2, 2, 3 the rows 0-2 are A1 B1 blocks
     * 1-3, rows 3-5 A1 B2, and rows 6-8 A2 B1. Yields stay empty for the user to type.
     */
    private void crearNuevaTabla(JTable tabla, int totalVariedades, int totalTratamientos, int totalBloques) {
        int totalFilas = totalVariedades * totalTratamientos * totalBloques;
        DefaultTableModel tableModel = crearModeloEnBlanco(totalFilas);
        tabla.setModel(tableModel);

        int fila = 0;
        // With a single treatment the keys are not filled and every column stays empty.
        if (totalTratamientos > 1) {
            for (int i = 0; i < totalVariedades; i++) {
                for (int j = 0; j < totalTratamientos; j++) {
                    for (int k = 0; k < totalBloques; k++, fila++) {
                        // Keys are stored as Integer objects, whose text parses back as integers
                        // in realizarANOVA.
                        tabla.setValueAt(i + 1, fila, 0);
                        tabla.setValueAt(j + 1, fila, 1);
                        tabla.setValueAt(k + 1, fila, 2);
                    }
                }
            }
        }
    }

    /**
     * Four-column model of totalFilas empty rows; column 0 reports String and the others Double,
     * which JTable uses to choose each column's renderer and editor.
     */
    private DefaultTableModel crearModeloEnBlanco(int totalFilas) {
        String[] titulosColumnas = {"Factor A", "Factor B", "Bloque", "Rendimiento"};
        DefaultTableModel tableModel = new DefaultTableModel(titulosColumnas, totalFilas) {
            @Override
            public Class getColumnClass(int columna) {
                if (columna == 0) {
                    return String.class;
                } else {
                    return Double.class;
                }
            }
        };
        return tableModel;
    }

    /**
     * Grand total of column 3, parsed from each cell's text, so every yield cell must hold a
     * number.
     */
    private double sumarProducciones(TableModel tabla) {
        int filasDatos = tabla.getRowCount();
        double sumaProducciones = 0;
        for (int i = 0; i < filasDatos; i++) {
            sumaProducciones += new Double(tabla.getValueAt(i, 3).toString());
        }
        return sumaProducciones;
    }

    /**
     * Squared grand total over the number of observations, the row count passed by realizarANOVA.
     */
    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos) {
        double FC = Math.pow(sumaDatos, 2) / totalDatos;
        return FC;
    }

    /**
     * Same total as sumarProducciones, divided by the row count.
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
     * CV in percent of the general mean: CMError 4 and mean 50 give 2 / 50 * 100 = 4.
     */
    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError) {
        return Math.sqrt(CMError) / promedioGeneral * 100;
    }

    /**
     * Writes the values as formatted text into the layout from crearModeloANOVAEnBlanco. The error
     * and total rows get no F, and the total row gets no mean square. The table values use the
     * same [GLE - 1][effect df - 1] lookup as the decisions.
     */
    private void llenarTablaANOVA(TableModel modeloTabla, double SCR, double SCA, double SCB, double SCAB, double SCE, double SCTotal, int GLBloques,
            int GLA, int GLB, int GLAB, int GLE, int GLTotal, double CMBloques, double CMA,
            double CMB, double CMAB, double CME, double valorFBloques, double valorFA, double valorFB, double valorFAB) {
        modeloTabla.setValueAt(df.format(SCR), 0, 1);
        modeloTabla.setValueAt(df.format(SCA), 1, 1);
        modeloTabla.setValueAt(df.format(SCB), 2, 1);
        modeloTabla.setValueAt(df.format(SCAB), 3, 1);
        modeloTabla.setValueAt(df.format(SCE), 4, 1);
        modeloTabla.setValueAt(df.format(SCTotal), 5, 1);

        modeloTabla.setValueAt(df.format(GLBloques), 0, 2);
        modeloTabla.setValueAt(df.format(GLA), 1, 2);
        modeloTabla.setValueAt(df.format(GLB), 2, 2);
        modeloTabla.setValueAt(df.format(GLAB), 3, 2);
        modeloTabla.setValueAt(df.format(GLE), 4, 2);
        modeloTabla.setValueAt(df.format(GLTotal), 5, 2);

        modeloTabla.setValueAt(df.format(CMBloques), 0, 3);
        modeloTabla.setValueAt(df.format(CMA), 1, 3);
        modeloTabla.setValueAt(df.format(CMB), 2, 3);
        modeloTabla.setValueAt(df.format(CMAB), 3, 3);
        modeloTabla.setValueAt(df.format(CME), 4, 3);

        modeloTabla.setValueAt(df.format(valorFBloques), 0, 4);
        modeloTabla.setValueAt(df.format(valorFA), 1, 4);
        modeloTabla.setValueAt(df.format(valorFB), 2, 4);
        modeloTabla.setValueAt(df.format(valorFAB), 3, 4);

        modeloTabla.setValueAt(df.format(F.F05[GLE - 1][GLBloques - 1]), 0, 5);
        modeloTabla.setValueAt(df.format(F.F01[GLE - 1][GLBloques - 1]), 0, 6);

        modeloTabla.setValueAt(df.format(F.F05[GLE - 1][GLA - 1]), 1, 5);
        modeloTabla.setValueAt(df.format(F.F01[GLE - 1][GLA - 1]), 1, 6);

        modeloTabla.setValueAt(df.format(F.F05[GLE - 1][GLB - 1]), 2, 5);
        modeloTabla.setValueAt(df.format(F.F01[GLE - 1][GLB - 1]), 2, 6);

        modeloTabla.setValueAt(df.format(F.F05[GLE - 1][GLAB - 1]), 3, 5);
        modeloTabla.setValueAt(df.format(F.F01[GLE - 1][GLAB - 1]), 3, 6);
    }

    /**
     * The three tests are independent. For F05 4.5 and F01 8, an F of 7 appends only the * line, 9
     * appends both the * and ** lines, and 3 appends NS. An F exactly equal to F05 appends nothing
     * at the 5% level.
     */
    private void generarDecision(double valorF, double F05, double F01) {
        if (valorF < F05) {
            this.componentesFactorial.txtAreaReglaDecision.append("NS - No Significativo (F < F de tablas al 0.05).\n");
        }
        if (valorF > F05) {
            this.componentesFactorial.txtAreaReglaDecision.append("* - Significativo al 5% (F > F de tablas al 0.05).\n");
        }
        if (valorF > F01) {
            this.componentesFactorial.txtAreaReglaDecision.append("** - Altamente significativo (F > F de tablas al 0.01).\n");
        }
    }

    /**
     * Weighted mean of the block and error mean squares with weights b and t + e. In
     * realizarANOVA, b + t + e is the total df, so for a=2, b=3, r=4 it is (3*cmb + 20*cme) / 23.
     */
    private static double cuadradoMedioError(double b, double t, double e, double cmb, double cme) {
        double resultado = ((b * cmb) + (t + e) * cme) / (b + t + e);
        return resultado;
    }

    /**
     * Ratio cmde / cme times (f1+1)(f2+3) / ((f2+1)(f1+3)), in percent. With f1=15 and f2=18 the
     * factor is 336 / 342, about 0.982, so cmde / cme = 1.5 gives about 147.4.
     */
    private static double calcularEficienciaRelativa(double f1, double f2, double cmde, double cme) {
        return ((f1 + 1) * (f2 + 3) * cmde / ((f2 + 1) * (f1 + 3) * cme)) * 100;
    }

    /**
     * setText replaces the earlier result. Below 100 recommends DCA, while 100 and above
     * recommends DBA.
     */
    private void evaluarEficienciaRelativa(double eficienciaRelativa) {
        this.componentesFactorial.txtAreaEficienciaRelativa
                .setText("Eficiencia Relativa: " + df.format(eficienciaRelativa) + "%. ");
        if (eficienciaRelativa < 100) {
            this.componentesFactorial.txtAreaEficienciaRelativa
                    .append("Se recomienda utilizar el método DCA");
        } else {
            this.componentesFactorial.txtAreaEficienciaRelativa
                    .append("Se recomienda utilizar el método DBA");
        }
    }

    /**
     * The third count is the number of levels in column col. The product of the first two is the
     * number of rows behind each mean, which divides CMError in the Tukey value.
     */
    private void realizarPruebaTukey(TableModel modeloTabla, int totalVariedades,
            int totalTratamientos, int totalRepeticiones, int GLError,
            double CMError, int col) {
        double[] promediosTratamientos = calcularPromediosTratamientos(totalRepeticiones, modeloTabla, col);
        // Differences and labels are built with the same i < k loop order, so entry j of each
        // describes the same pair.
        double[] diferenciaPromedios = calcularDiferenciasDePromedios(totalRepeticiones, promediosTratamientos);
        String[] tratamientosComparados = identificarTratamientosComparados(totalRepeticiones);
        Arrays.sort(promediosTratamientos);
        // The Tukey table is indexed by GLError - 2 and the number of levels - 2, so at least two
        // levels are needed.
        double valorTukey = calcularValorTukey(Tukey.Tukey05[GLError - 2][totalRepeticiones - 2],
                CMError, totalVariedades * totalTratamientos);
        mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);
    }

    /**
     * Adds each yield to the slot of its level key minus one, then divides by rows per level, the
     * integer quotient of rows by levels; 12 rows and 3 levels give 4. Keys must run from 1 to
     * totalTratamientos, and each level needs the same number of rows.
     */
    private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel modeloTabla, int col) {
        int filasDatos = modeloTabla.getRowCount();
        double[] promedios = new double[totalTratamientos];
        for (int i = 0; i < filasDatos; i++) {
            int index = (new Integer(modeloTabla.getValueAt(i, col).toString())) - 1;
            promedios[index] += new Double(modeloTabla.getValueAt(i, 3).toString());
        }
        int totalRepeticiones = filasDatos / totalTratamientos;
        for (int i = 0; i < totalTratamientos; i++) {
            promedios[i] /= totalRepeticiones;
        }
        return promedios;
    }

    private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos) {
        // k*k/2 - k/2 in integer arithmetic equals k(k-1)/2 for every k: 4 gives 8 - 2 = 6, and 3
        // gives 4 - 1 = 3.
        int totalCombinaciones = (totalTratamientos * totalTratamientos / 2) - (totalTratamientos / 2);
        double[] dp = new double[totalCombinaciones];
        // j advances once per pair, filling (1,2), (1,3), and so on, then (2,3), in order.
        for (int i = 0, j = 0; i < totalTratamientos; i++) {
            for (int k = i + 1; k < totalTratamientos; k++, j++) {
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);
            }
        }
        return dp;
    }

    private String[] identificarTratamientosComparados(int totalTratamientos) {
        int totalCombinaciones = (totalTratamientos * totalTratamientos / 2) - (totalTratamientos / 2);
        String[] tc = new String[totalCombinaciones];
        for (int i = 0, j = 0; i < totalTratamientos; i++) {
            for (int k = i + 1; k < totalTratamientos; k++, j++) {
                // Labels are 1-based, so the pair of levels 0 and 2 reads (T1 = T3).
                tc[j] = "(T" + Integer.toString(i + 1) + " = T" + Integer.toString(k + 1) + ")";
            }
        }
        return tc;
    }

    /**
     * The table value times the standard error of a mean: a value of 4, CMError 9 and 4 rows per
     * mean give 4 * 1.5 = 6.
     */
    private double calcularValorTukey(double d, double CMError, int totalRepeticiones) {
        return d * Math.sqrt(CMError / totalRepeticiones);
    }

    /**
     * Prints the Tukey value at full double precision, then one line per pair. Only a difference
     * strictly above the value rejects H0, so an equal difference is printed with < and not
     * rejected.
     */
    private void mostrarResultadosPruebaTukey(double valorTukey, double[] diferenciaPromedios, String[] tratamientosComparados) {
        int numeroDiferencias = diferenciaPromedios.length;
        this.componentesFactorial.txtAreaReglaDecision.append("\nValor Tukey: " + Double.toString(valorTukey) + "\n");
        for (int i = 0; i < numeroDiferencias; i++) {
            if (valorTukey < diferenciaPromedios[i]) {
                this.componentesFactorial.txtAreaReglaDecision.append(
                        "\n" + tratamientosComparados[i] + ": "
                        + df2.format(diferenciaPromedios[i])
                        + " > " + df2.format(valorTukey));
                this.componentesFactorial.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
            } else {
                this.componentesFactorial.txtAreaReglaDecision.append(
                        "\n" + tratamientosComparados[i] + ": "
                        + df2.format(diferenciaPromedios[i])
                        + " < " + df2.format(valorTukey));
                this.componentesFactorial.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
            }
        }
    }

    /**
     * Number of distinct A keys; duplicates across rows count once.
     */
    private int calcularTotalFactoresA(TableModel tabla) {
        HashSet factoresA = clavesFactorA(tabla);
        return factoresA.size();
    }

    /**
     * Keys are parsed with Integer from each cell's text, so they must be whole-number text such
     * as "2".
     */
    private HashSet clavesFactorA(TableModel tabla) {
        HashSet<Integer> factoresA = new HashSet<>();
        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            factoresA.add((new Integer(tabla.getValueAt(i, 0).toString())));
        }
        return factoresA;
    }

    /**
     * Number of distinct B keys, also used as the stride of the cell index.
     */
    private int calcularTotalFactoresB(TableModel tabla) {
        HashSet factoresB = clavesFactoresB(tabla);
        return factoresB.size();
    }

    private HashSet clavesFactoresB(TableModel tabla) {
        HashSet<Integer> factoresB = new HashSet<>();
        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            factoresB.add((new Integer(tabla.getValueAt(i, 1).toString())));
        }
        return factoresB;
    }

    /**
     * Number of distinct block keys, taken as r.
     */
    private int calcularTotalBloques(TableModel tabla) {
        HashSet repeticiones = clavesRepeticiones(tabla);
        return repeticiones.size();
    }

    private HashSet clavesRepeticiones(TableModel tabla) {
        HashSet<Integer> bloques = new HashSet<>();
        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            bloques.add((new Integer(tabla.getValueAt(i, 2).toString())));
        }
        return bloques;
    }

    /**
     * Adds each yield at block key minus one, so block keys must run from 1 to totalBloques with
     * no gaps.
     */
    private double[] sumarBloques(TableModel modeloTabla, int totalBloques) {
        int totalFilas = modeloTabla.getRowCount();
        double sb[] = new double[totalBloques];
        for (int i = 0; i < totalFilas; i++) {
            sb[new Integer(modeloTabla.getValueAt(i, 2).toString()) - 1]
                    += new Double(modeloTabla.getValueAt(i, 3).toString());
        }
        return sb;
    }

    /**
     * Totals of the (A, B) cells. Each row is added to the cell of its keys, (A - 1) * b + (B - 1),
     * so the rows may come in any order: with 3 levels of B, A 2 and B 1 is cell 3. The first
     * argument is the number of cells, not a repeat count.
     */
    private double[] sumarFactoresB(TableModel modeloTabla, int repeticiones, int totalBloques) {
        double sfb[] = new double[repeticiones];
        // b is counted again here to serve as the stride of the cell index.
        int totalFactoresB = calcularTotalFactoresB(modeloTabla);
        for (int i = 0; i < repeticiones; i++) {
            // j covers rows i*totalBloques to i*totalBloques + totalBloques - 1, so all the cells
            // together read rows 0 to cells*totalBloques - 1, each once.
            for (int j = i * totalBloques, k = 0; k < totalBloques; k++, j++) {
                sfb[(new Integer(modeloTabla.getValueAt(j, 0).toString()) - 1) * totalFactoresB
                        + new Integer(modeloTabla.getValueAt(j, 1).toString()) - 1] += Double.parseDouble(modeloTabla.getValueAt(j, 3).toString());
            }
        }
        return sfb;
    }

    /**
     * Raw sum of squared yields; the caller subtracts FC.
     */
    private double sumarCuadradosTotales(TableModel modeloTabla) {
        double sct = 0;
        int totalDatos = modeloTabla.getRowCount();
        for (int i = 0; i < totalDatos; i++) {
            sct += Math.pow(Double.parseDouble(modeloTabla.getValueAt(i, 3).toString()), 2);
        }
        return sct;
    }

    /**
     * Each of the totalVariedades levels of A adds totalTratamientos consecutive cell totals
     * starting at i*totalTratamientos. The sum is squared and divided by
     * totalBloques*totalTratamientos.
     */
    private double sumatoriaYiCuadrado(double[] sumatoriasPorTratamiento, int totalTratamientos, int totalVariedades, int totalBloques) {
        double syic = 0;
        // With cell totals 10, 12, 18, 20, b = 2 and r = 2, A1 = 22 and A2 = 38, giving (484 +
        // 1444) / 4 = 482.
        for (int i = 0; i < totalVariedades; i++) {
            double suma = 0;
            for (int j = i * totalTratamientos, k = 0; k < totalTratamientos; k++, j++) {
                suma += sumatoriasPorTratamiento[j];
            }
            suma = Math.pow(suma, 2);
            suma /= totalBloques * totalTratamientos;
            syic += suma;
        }
        return syic;
    }

    /**
     * Sums the squared total of each level of B, divided by r*a. With cell totals 10, 12, 18, 20
     * and a = b = r = 2, B1 = 28 and B2 = 32 give (784 + 1024) / 4 = 452.
     */
    private double sumatoriaYjCuadrado(double[] sumatoriasPorTratamiento, int totalTratamientos, int totalVariedades, int totalBloques) {
        double syjc = 0;
        for (int i = 0; i < totalTratamientos; i++) {
            double suma = 0;
            for (int k = 0; k < totalVariedades; k++) {
                // Strided access. This picks cell totals i, i+totalTratamientos,
                // i+2*totalTratamientos and so on, and divides by totalBloques*totalVariedades.
                suma += sumatoriasPorTratamiento[k * totalTratamientos + i];
            }
            suma = Math.pow(suma, 2);
            suma /= totalBloques * totalVariedades;
            syjc += suma;
        }
        return syjc;
    }

    /**
     * Squares each block total and divides by a*b, the number of rows per block; totals 26 and 34
     * with a*b = 4 give (676 + 1156) / 4 = 458.
     */
    private double sumatoriaYrCuadrado(double[] sumatoriasPorBloques, int totalTratamientos, int totalVariedades) {
        double syrc = 0;
        for (int i = 0; i < sumatoriasPorBloques.length; i++) {
            syrc += Math.pow(sumatoriasPorBloques[i], 2) / (totalTratamientos * totalVariedades);
        }
        return syrc;
    }

    /**
     * Squares each cell total and divides by r; totals 10, 12, 18, 20 with r = 2 give 968 / 2 =
     * 484.
     */
    private double sumatoriaYijCuadrado(double[] sumatoriasPorTratamiento, int totalBloques) {
        double syijc = 0;
        for (int i = 0; i < sumatoriasPorTratamiento.length; i++) {
            syijc += Math.pow(sumatoriasPorTratamiento[i], 2) / totalBloques;
        }
        return syijc;
    }

}
