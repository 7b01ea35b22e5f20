/*
 * Runs a split-plot analysis of variance on a Swing table whose rows hold a variety code, a
 * treatment code, a repetition code and a yield. cargarDatos fills that table from the first sheet
 * of an Excel workbook, while introducirDatos and introducirDatosOK build a blank grid from three
 * typed counts. Each of these routes first resets the result widgets and only then shows the ANOVA
 * button. realizarANOVA then reads tblDatos back through the summing helpers and fills the result
 * table, the decision text, the Tukey comparisons and the relative-efficiency note. Level codes
 * must be whole numbers from 1 up to the count of distinct codes, because every per-level sum
 * indexes an array by code minus one.
 */
package controllers;

import draroVik.ComponentesParcelasDCA;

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

public class ControladorParcelasDCA 
{
    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
    /**
     * Formats results with up to four decimals and no grouping, using the default locale's decimal
     * separator; only displayed text goes through it.
     */
    DecimalFormat df = new DecimalFormat("##0.####");
    /**
     * The same format with a decimal point in every locale. Imported numeric cells are stored
     * through it, so that they parse back as numbers.
     */
    DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    
    /**
     * Widget holder shared by every method; all input and output passes through its fields.
     */
    ComponentesParcelasDCA componentesParcelas;
    /**
     * Set by realizarANOVA as SCEVariedades / GLEVariedades; it is the error (a) mean square used
     * by Tukey cases 1 and 4.
     */
    public double CMErrorVariedades;
    /**
     * Set by realizarANOVA to varieties × (repetitions − 1); it is also the row index, minus one,
     * into F.F05 and F.F01 for the variety test.
     */
    public int GLEVariedades;

    public ControladorParcelasDCA(ComponentesParcelasDCA componentesParcelas) 
    {
        // Nothing else is prepared here; each action method resets the widgets it needs.
        this.componentesParcelas = componentesParcelas;
    }
    
    //MÉTODOS DE ACCIÓN.
    public void cargarDatos()
    {
        // The screen is reset before the dialog opens, so a cancelled or failed pick leaves an
        // empty data table, a blank ANOVA layout and a hidden ANOVA button.
        JFileChooser archivoSeleccionado = new JFileChooser();
        
        ocultarPanel(componentesParcelas.pnlDatos);
        crearNuevaTablaDatosVacia(componentesParcelas.tblDatos);
        crearNuevaTablaVacia(componentesParcelas.tblResultados);
        resetComponentesResultados();
        // Both filters are registered; the one set last (xlsx) is the one selected when the dialog
        // opens.
        agregarFiltro(archivoSeleccionado);
        int opcion = archivoSeleccionado.showDialog(componentesParcelas.pnlPrincipalAnova,"Selecciona archivo");

        // A file highlighted before Cancel stays selected, so the answer of the dialog decides.
        if(opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null)
        {
            File archivo = archivoSeleccionado.getSelectedFile();
            // This check, which ignores case, is repeated here because the chooser's all-files
            // option still lets other files be picked.
            if(archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx"))
            {
                // importarExcel returns true only when it replaced the table with at least one
                // data row, so a bad file never enables the ANOVA.
                if(importarExcel(archivo, componentesParcelas.tblDatos))
                    mostrarBoton(componentesParcelas.btnAnova);
            }
            else
            {
                // Shown for any approved file whose name does not end in xls or xlsx.
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
            }            
        }
    }
    
    /**
     * Shows the count form with empty fields; the ANOVA button stays hidden until
     * introducirDatosOK accepts the counts.
     */
    public void introducirDatos()
    {
        mostrarPanel(componentesParcelas.pnlDatos);
        crearNuevaTablaDatosVacia(componentesParcelas.tblDatos);
        crearNuevaTablaVacia(componentesParcelas.tblResultados);
        limpiarFormularioDatos();
        resetComponentesResultados();
    }
    
    /**
     * The three counts must each parse as an int above zero; if any one fails, no grid is built
     * and the previous data table stays as it was.
     */
    public void introducirDatosOK()
    {
        if (validarTextoComoNumeroEntero(componentesParcelas.txfVariedades.getText()) 
                && (validarTextoComoNumeroEntero(componentesParcelas.txfTratamientos.getText()) 
                && validarTextoComoNumeroEntero(componentesParcelas.txfRepeticiones.getText()))
            ) 
            {
                int totalVariedades = Integer.parseInt(componentesParcelas.txfVariedades.getText());
                int totalTratamientos = Integer.parseInt(componentesParcelas.txfTratamientos.getText());
                int totalBloques = Integer.parseInt(componentesParcelas.txfRepeticiones.getText()); 
                
                // Builds varieties × treatments × repetitions rows, for example 2, 3 and 4 give 24
                // rows with codes filled in and yields left empty for typing.
                crearNuevaTabla(componentesParcelas.tblDatos, totalVariedades, totalTratamientos, totalBloques);
                mostrarBoton(componentesParcelas.btnAnova); //Si los textos son numéricos habría que mostrar el botón de realizar el ANOVA.
            } 
            else 
            {
                ocultarBoton(componentesParcelas.btnAnova); //Si los textos no son numéricos habría que ocultar en realizar el ANOVA.
            }
        // The count form is closed in both branches.
        ocultarPanel(componentesParcelas.pnlDatos);
    }
    
    /**
     * The counts come from the distinct codes in the table, not from the form, so imported and
     * typed data follow the same path. Varieties form the whole-plot factor tested with error (a),
     * and treatments and their interaction are tested with error (b).
     */
    public void realizarANOVA()
    {        
        TableModel modeloTabla = componentesParcelas.tblDatos.getModel();

        double sumaDatos = sumarProducciones(modeloTabla);
        int totalVariedades = contarVariedades(modeloTabla);
        int totalTratamientos = contarTratamientos(modeloTabla);
        int totalRepeticiones = contarRepeticiones(modeloTabla);
        double[] sumatoriasPorVariedades = sumarVariedades(modeloTabla, totalVariedades);
        double[] sumatoriasPorTratamientos = sumarTratamientos(modeloTabla, totalTratamientos);
        double[] sumatoriasPorRepeticiones = sumarRepeticiones(modeloTabla, totalRepeticiones);
        
        double[] cuadradosPorVariedades = cuadrados(sumatoriasPorVariedades);
        double[] cuadradosPorTratamientos = cuadrados(sumatoriasPorTratamientos);
        double[] cuadradosPorRepeticiones = cuadrados(sumatoriasPorRepeticiones);
        
        double sumatoriaTotalCuadradosPorRepeticiones = sumarCuadrados(cuadradosPorRepeticiones);
        double sumatoriaTotalCuadradosPorVariedades = sumarCuadrados(cuadradosPorVariedades);
        double sumatoriaTotalCuadradosPorTratamiento = sumarCuadrados(cuadradosPorTratamientos);
        // Correction factor: grand total squared over the number of observations, for example a
        // total of 120 over 2 × 3 × 4 = 24 rows gives 14400 / 24 = 600.
        double factorDeCorreccion = (Math.pow(sumaDatos, 2)) / (totalVariedades * totalTratamientos * totalRepeticiones);
        
        // Each repetition total covers varieties × treatments values, hence that divisor; this sum
        // of squares feeds only CMRepeticiones for the efficiency figure and is not written to the
        // result table.
        double SCRepeticiones = (sumatoriaTotalCuadradosPorRepeticiones / (totalVariedades * totalTratamientos)) - factorDeCorreccion;
        // Each variety total spans treatments × repetitions values, hence the divisor.
        double SCVariedades = (sumatoriaTotalCuadradosPorVariedades / (totalTratamientos * totalRepeticiones)) - factorDeCorreccion;
        
        double[] sumatoriasPorVariedadRepeticion  = sumarVariedadesRepeticiones(modeloTabla,totalVariedades, totalTratamientos, totalRepeticiones);
        double[] cuadradosPorVariedadRepeticion = cuadrados(sumatoriasPorVariedadRepeticion);
        
        double[] sumatoriaPorTratamientoRepeticion = sumarTratamientosRepeticiones(modeloTabla, totalVariedades,totalTratamientos,totalRepeticiones);
        double[] cuadradosPorTratamientoRepeticion = cuadrados(sumatoriaPorTratamientoRepeticion);
        
        double sumatoriaTotalCuadradosPorVariedadesRepeticiones = sumarCuadrados(cuadradosPorVariedadRepeticion);
        double sumatoriaTotalCuadradosPorTratamientoRepeticiones = sumarCuadrados(cuadradosPorTratamientoRepeticion);
        
        double SCEVariedades = (sumatoriaTotalCuadradosPorVariedadesRepeticiones/totalTratamientos) - factorDeCorreccion - SCVariedades;
        double SCTratamientos = (sumatoriaTotalCuadradosPorTratamiento / (totalVariedades * totalRepeticiones)) - factorDeCorreccion;
        // Cell sum of squares minus the correction and both main effects leaves the interaction.
        double SCInteraccion = (sumatoriaTotalCuadradosPorTratamientoRepeticiones / totalRepeticiones) - factorDeCorreccion - (SCVariedades + SCTratamientos);
         
        double[] datos = extraerDatosTabla(modeloTabla);
        double[] cuadradosTotales = cuadrados(datos);
        double sumatoriaTotalCuadradosTotales = sumarCuadrados(cuadradosTotales);
        // Raw sum of squared yields minus the correction factor.
        double SCTotal = sumatoriaTotalCuadradosTotales - factorDeCorreccion;
        // Error (b) is whatever of the total the other four sources do not take.
        double SCETratamiento = SCTotal - (SCVariedades + SCEVariedades + SCTratamientos + SCInteraccion);
       
        // With 2 varieties, 3 treatments and 4 repetitions: repetitions 3, varieties 1, error (a)
        // 6, treatments 2, interaction 2, error (b) 12 and total 23, and the five table rows add
        // up to 1 + 6 + 2 + 2 + 12 = 23.
        int GLRepeticiones =  totalRepeticiones - 1;
        int GLVariedades = totalVariedades - 1;
         GLEVariedades = totalVariedades * (totalRepeticiones - 1);
        int GLTratamientos = totalTratamientos - 1;
        int GLInteraccion = (totalVariedades - 1) * (totalTratamientos - 1);
        int GLETratamientos = totalVariedades * (totalRepeticiones - 1) * (totalTratamientos - 1);
        int GLTotal = (totalVariedades * totalTratamientos * totalRepeticiones) - 1;
        
        // Used only in the relative-efficiency step.
        double CMRepeticiones = SCRepeticiones / GLRepeticiones;
        double CMVariedades = SCVariedades / GLVariedades;
         CMErrorVariedades = SCEVariedades / GLEVariedades;
        double CMTratamientos = SCTratamientos / GLTratamientos;
        double CMInteraccion = SCInteraccion / GLInteraccion;
        double CMETratamientos = SCETratamiento / GLETratamientos;
        
        // Varieties are tested against error (a); treatments and the interaction are both tested
        // against error (b).
        double valorFVariedades = CMVariedades / CMErrorVariedades;
        double valorFTratamientos = CMTratamientos  / CMETratamientos;
        double valorFInteraccion = CMInteraccion  / CMETratamientos;

        // RESULTADOS DE LAS TABLAS
        // Calcular los valores ANOVA 
        double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla);
        // Coefficient of variation is taken from the error (b) mean square.
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMETratamientos);
        
        componentesParcelas.lblTituloResultadoAnova.setText("Diseño de Parcelas Divididas con " + Integer.toString(totalVariedades) + " Variedades, " + Integer.toString(totalTratamientos) + " Tratamientos y " + Integer.toString(totalRepeticiones) + " Repeticiones");
        // Column 3 of the data always holds the response, so its header names the dependent
        // variable.
        componentesParcelas.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(3));
        // Rows 0, 2 and 3 of the blank layout get the data's own headers in place of the generic
        // factor names; the error and total rows keep theirs.
        componentesParcelas.tblResultados.setValueAt(componentesParcelas.tblDatos.getColumnName(0), 0, 0);
        componentesParcelas.tblResultados.setValueAt(componentesParcelas.tblDatos.getColumnName(1), 2, 0);
        componentesParcelas.tblResultados.setValueAt(componentesParcelas.tblDatos.getColumnName(0)+"*"+componentesParcelas.tblDatos.getColumnName(1), 3, 0);
        
        // Writes every figure as text formatted with df, so the result table holds strings, not
        // numbers.
        llenarTablaANOVA(componentesParcelas.tblResultados.getModel(), SCVariedades, SCEVariedades, 
                        SCTratamientos, SCInteraccion, SCETratamiento, SCTotal, GLVariedades, GLEVariedades, 
                        GLTratamientos, GLInteraccion, GLETratamientos, GLTotal, CMVariedades, 
                        CMErrorVariedades, CMTratamientos, CMInteraccion, CMETratamientos, valorFVariedades, 
                        valorFTratamientos, valorFInteraccion);
        
        componentesParcelas.lblCoeficienteVariacion.setText("Coeficiente de variación (%): " + df.format(coeficienteVariacion));
        componentesParcelas.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos));
        
        //Información sobre las pruebas hipótesis
        componentesParcelas.txtAreaReglaDecision.setText(componentesParcelas.tblDatos.getColumnName(0)+"\n");
        // F.F05 and F.F01 are indexed by [error df − 1][factor df − 1], the same cells that
        // llenarTablaANOVA shows; with one repetition GLEVariedades is 0, which gives row index −1
        // and throws ArrayIndexOutOfBoundsException.
        generarDecision(valorFVariedades, F.F05[GLEVariedades - 1][GLVariedades - 1] , F.F01[GLEVariedades - 1][GLVariedades - 1]);
        componentesParcelas.txtAreaReglaDecision.append("\n"+componentesParcelas.tblDatos.getColumnName(1) + "\n");
        generarDecision(valorFTratamientos, F.F05[GLETratamientos - 1][GLTratamientos - 1] , F.F01[GLETratamientos - 1][GLTratamientos - 1]);
        componentesParcelas.txtAreaReglaDecision.append("\n"+componentesParcelas.tblDatos.getColumnName(0)+"*"+componentesParcelas.tblDatos.getColumnName(1)+"\n");
        generarDecision(valorFInteraccion, F.F05[GLETratamientos - 1][GLInteraccion - 1] , F.F01[GLETratamientos - 1][GLInteraccion - 1]);
         
        // Short aliases so the Tukey calls below read as a, b and r.
        int a = totalVariedades, b = totalTratamientos, r = totalRepeticiones;
        //Lógica de la prueba Tukey.
        if ((valorFVariedades > F.F05[GLEVariedades - 1][GLVariedades - 1])) // CASO 1: SI Fcalculada > 
        {
            // Case 1 runs only when F for varieties is strictly above its 0.05 entry; an equal
            // value skips it.
            componentesParcelas.txtAreaReglaDecision.append("\n----------------------------------------\n");
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 1\n");
            componentesParcelas.txtAreaReglaDecision.append("Comparar dos medias en " + componentesParcelas.tblDatos.getColumnName(0) + "\n");
            // The call averages column 0 over a levels; its first two arguments, r and b, multiply
            // to the r × b yields behind each variety mean, and that product divides the error (a)
            // mean square.
            componentesParcelas.txtAreaReglaDecision.append("Dos medias dentro de " + componentesParcelas.tblDatos.getColumnName(0) + " en todos los niveles de " + componentesParcelas.tblDatos.getColumnName(1) + " \n");
            //Cuando se quiere comparar medias para elemento a, en primer parámetro se pasa r = número de réplicas
            realizarPruebaTukey(componentesParcelas.tblDatos.getModel(), r, b, a,a, GLEVariedades, CMErrorVariedades, 0);
        }
        // Case 2 compares treatment means against error (b).
        if ((valorFTratamientos > F.F05[GLETratamientos - 1][GLTratamientos - 1])) // CASO 2: SI Fcalculada > 
        {
            componentesParcelas.txtAreaReglaDecision.append("\n\n----------------------------------------\n");
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 2\n");
            componentesParcelas.txtAreaReglaDecision.append("Comparar dos medias en " + componentesParcelas.tblDatos.getColumnName(1) + "\n");
            // Groups by column 1 over b levels; r × a, the first two arguments, is the number of
            // yields behind each treatment mean.
            realizarPruebaTukey(componentesParcelas.tblDatos.getModel(), r, a, b,b, GLETratamientos, CMETratamientos, 1);
        }
        // A significant interaction produces two series of comparisons, labelled cases 3 and 4.
        if ((valorFInteraccion > F.F05[GLETratamientos - 1][GLInteraccion - 1])) // CASO 3: SI Fcalculada > 
        {
            
            componentesParcelas.txtAreaReglaDecision.append("\n\n----------------------------------------\n");
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 3\nDos medias en " + componentesParcelas.tblDatos.getColumnName(1) + " dentro del mismo nivel de " + componentesParcelas.tblDatos.getColumnName(0) + "\n");
           
            // One scratch model sized treatments × repetitions is refilled for each variety; each
            // pass overwrites every row, provided each variety has exactly that many rows.
            TableModel modelo = crearModeloEnBlanco(totalTratamientos * totalRepeticiones);
            // Tukey para tratamientos<b> dentro de cada bloque <a> .
            for (int i = 0; i < totalVariedades; i++) {
                componentesParcelas.txtAreaReglaDecision.append("\nEn " + componentesParcelas.tblDatos.getColumnName(0) + " " + (i + 1) + "\n");
                // Copies this variety's rows from row 0 onward in their original order.
                crearModeloConVariedad(modelo, componentesParcelas.tblDatos.getModel(), i + 1);
                // The first two arguments, r and 1, make r the count behind each mean, so the
                // treatment means are compared inside one variety; for example, 3 treatments with
                // 4 repetitions give 12 rows and means of 4 values each.
                realizarPruebaTukey(modelo, r, 1, b, b, GLETratamientos, CMETratamientos, 1);
            }
            componentesParcelas.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 4\nDos medias en " + componentesParcelas.tblDatos.getColumnName(0) + " dentro del mismo nivel de " + componentesParcelas.tblDatos.getColumnName(1)+"\n");
            // A new scratch model sized varieties × repetitions holds one treatment's rows per
            // pass.
            modelo = crearModeloEnBlanco(totalVariedades * totalRepeticiones);
            //Tukey para tratamientos<a> en cada   tratamiento<b>.
            for (int i = 0; i < totalTratamientos; i++) {
                componentesParcelas.txtAreaReglaDecision.append("\nEn " + componentesParcelas.tblDatos.getColumnName(1) + " " + (i + 1) + "\n");
                // The copy puts the variety code into both destination columns 0 and 1, so the
                // Tukey call grouped by column 1 averages per variety.
                crearModeloConTratamiento(modelo, componentesParcelas.tblDatos.getModel(), i + 1);
                // The error passed combines both errors as (b − 1) × CMETratamientos +
                // CMErrorVariedades, with r × b as the divisor; for example, b = 3,
                // CMETratamientos = 2 and CMErrorVariedades = 5 give 2 × 2 + 5 = 9, divided by 12.
                realizarPruebaTukey(modelo, r, b, b, a, GLETratamientos, (b-1)*CMETratamientos+CMErrorVariedades, 1);
            }
        }

      // Cálculo de la eficiencia relativa entre DBA y DCA para Parcelas Divididas
        double cmde = cuadradoMedioError(GLRepeticiones, totalTratamientos * totalVariedades - 1, GLETratamientos, CMRepeticiones, CMETratamientos);
        // The pooled mean square cmde uses repetition df, a × b − 1 and error (b) df; with 2
        // varieties, 3 treatments and 4 repetitions, that is f1 = 12 and f2 = 3 + 12 = 15.
        double eficienciaRelativa = calcularEficienciaRelativa(GLETratamientos, (GLRepeticiones + GLETratamientos), cmde, CMETratamientos);
        // The verdict text replaces any earlier efficiency text.
        evaluarEficienciaRelativa(eficienciaRelativa);
        
        // Results appear only after every text area has been written.
        mostrarPanel(componentesParcelas.pnlResultados); //Se muestra el panel de resultados.
    }
    
    //MÉTODOS DE INTERFAZ.
    private void mostrarPanel(JPanel panel)
    {
        panel.setVisible(true);
    }
    
    private void ocultarPanel(JPanel panel)
    {
        panel.setVisible(false);
    }
    
    private void crearNuevaTablaDatosVacia(JTable tabla)
    {
       // The cast holds because every model this class places in tblDatos is a DefaultTableModel;
       // the columns stay and only the rows are dropped.
       DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
       dtm.setRowCount(0);
    }
    
    private void crearNuevaTablaVacia(JTable tabla)
    {
        // A new model, not a cleared one, so results from a previous run cannot remain in any
        // cell.
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }
    
    private void limpiarFormularioDatos()
    {
        componentesParcelas.txfVariedades.setText("");
        componentesParcelas.txfTratamientos.setText("");
        componentesParcelas.txfRepeticiones.setText("");
    }
    
    private void resetComponentesResultados()
    {
        // Hiding the button forces a new load or grid before the next ANOVA.
        ocultarBoton(componentesParcelas.btnAnova);
        ocultarPanel(componentesParcelas.pnlResultados);
        limpiarLabelsResultados();
    }
    
    private void agregarFiltro(JFileChooser archivoSeleccionado)
    {
        // setFileFilter also adds each filter to the chooser's list, so both stay selectable.
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));
    }
    
    /**
     * Builds a separate model from the first sheet. Row 0 supplies the four column headers, and
     * each later row supplies four cells that are stored as formatted text or strings.
     */
    private boolean importarExcel(File archivo, JTable tabla)
    {
        // Kept apart from the visible table so that a failed read never leaves a half-filled table
        // on screen.
        DefaultTableModel modeloT = new DefaultTableModel();
        
            // The file and the workbook are closed at the end.
            try(FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada))
            {
                Sheet hoja = libro.getSheetAt(0);
                // getLastRowNum is a zero-based index, hence the inclusive loop: a header plus 24
                // data rows gives 24, and the loop runs i = 0 to 24.
                int numFilas = hoja.getLastRowNum();
                
                // getLastCellNum is one past the last cell index, so 4 means the header ends in
                // the fourth column.
                if(hoja.getRow(0).getLastCellNum() != 4)
                {
                    JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: Variedad, Tratamiento, Bloque, Rendimiento.");
                }
                else
                {
                    for (int i = 0; i <= numFilas; i++)
                    {
                        Row fila = hoja.getRow(i);
                        // A blank row inside the range holds no data and is passed over.
                        if (fila == null)
                            continue;
                        // A new array for each row, so an empty cell stays empty.
                        Object[] listaColumna = new Object[4];
                        // Only the first four columns are read; any cells further right are
                        // ignored.
                        int numColumnas = 4;
                        for (int j = 0; j < numColumnas; j++)
                        {
                            Cell celda = fila.getCell(j);

                            // Every header cell is read with getStringCellValue, so the header row
                            // must be text.
                            if (i == 0) //Cuando lee la primera fila de datos, considera que la información hace referencia a los títulos de las columnas.
                            {
                                switch (j)
                                {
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
                            } 
                            else if (celda != null)
                            {
                                // Any type other than numeric or string, for example a formula or
                                // boolean cell, is stored as an empty string, and a missing cell
                                // stays null.
                                switch (celda.getCellTypeEnum().toString()) 
                                {
                                    case "NUMERIC":
                                        // Numeric cells are stored as text formatted with dfDatos, so
                                        // values are rounded to at most 4 decimals before any
                                        // analysis. Whole numbers appear without a decimal part,
                                        // which lets codes parse as Integer later.
                                        listaColumna[j] = dfDatos.format(celda.getNumericCellValue());
                                        break;
                                    case "STRING":
                                        listaColumna[j] = celda.getStringCellValue();
                                        break;
                                    default:
                                        listaColumna[j] = "";
                                }
                            }
                        }
                        // Row 0 gave only headers and is never added as data.
                        if (i != 0) //Se agregan las filas de datos.
                        {
                            modeloT.addRow(listaColumna);
                        }
                    }
                }
            }
            catch (IOException e)
            {
                // The read error is shown and the method then falls through to the row check
                // below.
                JOptionPane.showMessageDialog(null, e.getMessage());
            }
            catch (InvalidFormatException | EncryptedDocumentException ex)
            {
                // Logged under the main window's logger name, then shown to the user.
                Logger.getLogger(VentanaPrincipalAnova.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
        // Only a file that gave data rows replaces the table and lets the ANOVA run; after a wrong
        // header or a read error the emptied table stays.
        if (modeloT.getRowCount() == 0)
            return false;
        tabla.setModel(modeloT);
        return true;
    }
    
    private void mostrarBoton(RSButtonMetro boton)
    {
        boton.setVisible(true);
    }
    
    /**
     * Row order here fixes the row indices that llenarTablaANOVA writes: 0 factor A, 1 error (a),
     * 2 factor B, 3 A × B, 4 error (b), 5 total; columns 1 to 6 hold SC, GL, CM, F and the two
     * critical values.
     */
    private DefaultTableModel crearModeloANOVAEnBlanco()
    {
        DefaultTableModel tableModel = new DefaultTableModel(
            new Object[][]
            {
                {"Factor A", null, null, null, null, null, null},
                {"Error (a)", null, null, null, null, null, null},
                {"Factor B", null, null, null, null, null, null},
                {"A x B", null, null, null, null, null, null},
                {"Error (b)", null, null, null, null, null, null},
                {"Total", null, null, null, null, null, null}
            },
            new String [] {"F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"} //Títulos de la tabla resultados.
        );
        return tableModel;
    }
    
    private void ocultarBoton(RSButtonMetro boton)
    {
        boton.setVisible(false);
    }
    
    private void limpiarLabelsResultados()
    {
        // Clears only the labels; the text areas are overwritten by the next realizarANOVA.
        componentesParcelas.lblTituloResultadoAnova.setText("");
        componentesParcelas.lblVariableDependiende.setText("");
        componentesParcelas.lblCoeficienteVariacion.setText("");
        componentesParcelas.lblMediaGeneral.setText("");
    }
    
    /**
     * This accepts int text above zero.
     */
    private boolean validarTextoComoNumeroEntero(String texto)
    {
        try {
            // "3" passes, while "0", "-2", "2.5", "" and " 3" fail, the last three through
            // NumberFormatException.
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
    private void crearNuevaTabla(JTable tabla, int totalVariedades, int totalTratamientos, int totalBloques)
    {
        // Every combination of the three counts gets exactly one row.
        int totalFilas = totalVariedades * totalTratamientos * totalBloques;
        DefaultTableModel tableModel = crearModeloEnBlanco(totalFilas);
        tabla.setModel(tableModel);
        
        // Codes are written only when there is more than one treatment; with one treatment the
        // three code columns stay empty.
        if(totalTratamientos > 1)
        {
            // Rows run variety-major, then treatment, then repetition: with 2 × 2 × 2, rows 0 to 3
            // are (1,1,1), (1,1,2), (1,2,1), (1,2,2).
            int fila = 0;
            for (int i = 0; i < totalVariedades; i++)
            {
                for (int j = 0; j < totalTratamientos; j++) 
                {
                    for (int k = 0; k < totalBloques; k++)
                    {
                        // Codes go in as Integer objects, so their toString parses back with new
                        // Integer in the summing helpers.
                        tabla.setValueAt(i + 1, fila, 0);
                        tabla.setValueAt(j + 1, fila, 1);
                        tabla.setValueAt(k + 1, fila, 2);
                        fila++;
                    }
                }
            }
        }
        
    }    
    
    private DefaultTableModel crearModeloEnBlanco(int totalFilas)
    {
        String[] titulosColumnas = {"Variedad", "Tratamiento", "Repetición", "Rendimiento"}; //Títulos de la tabla datos de entrada.
        // Column 0 is typed as String and the other three as Double, which sets the editor and
        // renderer JTable uses for typed input; cells start as null.
        DefaultTableModel tableModel = new DefaultTableModel(titulosColumnas, totalFilas)
            {

                @Override
                public Class getColumnClass(int columna)
                {
                    if (columna == 0) 
                    {
                        return String.class;
                    }
                    return Double.class;
                }

            };
        return tableModel;
    }
    
    //MÉTODOS MATEMÁTICOS.
    private double sumarProducciones(TableModel tabla)
    {
        // Each yield is parsed from its toString, so imported String cells and typed Double cells
        // are handled alike.
        int filasDatos = tabla.getRowCount();
        double sumaProducciones = 0.0;
        for(int i = 0; i< filasDatos; i++)
        {
            sumaProducciones = sumaProducciones + (Double.valueOf(tabla.getValueAt(i, 3).toString())); //Se suman los valores de las producciones.
        }
        return sumaProducciones;
    }
    
    private double calcularPromedioGeneralDatos(TableModel tabla)
    {
        int filas = tabla.getRowCount();
        double sumaDatos = 0.0;
        for(int i = 0; i < filas; i++)
        {
            sumaDatos = sumaDatos + (Double.valueOf(tabla.getValueAt(i, 3).toString()));
        }
        // An empty table gives 0.0 / 0, which is NaN.
        double PGD = sumaDatos / filas;
        return PGD;
    }
    
    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError)
    {
        // Square root of the error mean square over the mean, in percent: an error mean square of
        // 4 and a mean of 20 give 2 / 20 × 100 = 10.
        return Math.sqrt(CMError)/promedioGeneral*100;
    }
    
    private void llenarTablaANOVA(TableModel modeloTabla, double SCVariedades, double SCEVariedades, 
                                    double SCTratamientos, double SCInteraccion, double SCETratamiento, 
                                    double SCTotal, int GLVariedades, int GLEVariedades, int GLTratamientos, 
                                    int GLInteraccion, int GLETratamientos, int GLTotal, double CMVariedades, 
                                    double CMErrorVariedades, double CMTratamientos, 
                                    double CMInteraccion, double CMETratamientos, double valorFVariedades, 
                                    double valorFTratamientos, double valorFInteraccion
                                 )
    {
        // Row and column positions follow crearModeloANOVAEnBlanco; cells not written here, such
        // as the total's CM and the error rows' F, stay empty.
        modeloTabla.setValueAt(df.format(SCVariedades), 0, 1);
        modeloTabla.setValueAt(df.format(SCEVariedades), 1, 1);
        modeloTabla.setValueAt(df.format(SCTratamientos), 2, 1);
        modeloTabla.setValueAt(df.format(SCInteraccion), 3, 1);
        modeloTabla.setValueAt(df.format(SCETratamiento), 4 , 1);
        modeloTabla.setValueAt(df.format(SCTotal), 5 , 1);
        
        // Degrees of freedom also go through df, so they show as whole numbers.
        modeloTabla.setValueAt(df.format(GLVariedades), 0 , 2);
        modeloTabla.setValueAt(df.format(GLEVariedades), 1 , 2);
        modeloTabla.setValueAt(df.format(GLTratamientos), 2 , 2);
        modeloTabla.setValueAt(df.format(GLInteraccion), 3 , 2);
        modeloTabla.setValueAt(df.format(GLETratamientos), 4 , 2);
        modeloTabla.setValueAt(df.format(GLTotal), 5 , 2);
        
        modeloTabla.setValueAt(df.format(CMVariedades), 0 , 3);
        modeloTabla.setValueAt(df.format(CMErrorVariedades), 1 , 3);
        modeloTabla.setValueAt(df.format(CMTratamientos), 2 , 3);
        modeloTabla.setValueAt(df.format(CMInteraccion), 3, 3);
        modeloTabla.setValueAt(df.format(CMETratamientos), 4 , 3);
        
        modeloTabla.setValueAt(df.format(valorFVariedades), 0 , 4);
        modeloTabla.setValueAt(df.format(valorFTratamientos), 2 , 4);
        modeloTabla.setValueAt(df.format(valorFInteraccion), 3 , 4);
        
        // The same table entries that generarDecision compares against, so the shown values and
        // the written verdicts agree.
        modeloTabla.setValueAt(df.format(F.F05[GLEVariedades-1][GLVariedades-1]), 0,5);
        modeloTabla.setValueAt(df.format(F.F01[GLEVariedades-1][GLVariedades-1]), 0,6);
        modeloTabla.setValueAt(df.format(F.F05[GLETratamientos - 1][GLTratamientos - 1]), 2,5);
        modeloTabla.setValueAt(df.format(F.F01[GLETratamientos - 1][GLTratamientos - 1]), 2,6);
        modeloTabla.setValueAt(df.format(F.F05[GLETratamientos - 1][GLInteraccion - 1]), 3,5);
        modeloTabla.setValueAt(df.format(F.F01[GLETratamientos - 1][GLInteraccion - 1]), 3,6);
    }
    
    private void generarDecision(double valorF, double F05, double F01)
    {
        // A value below F05 writes NS; above F05 writes *, and above F01 adds a second ** line. A
        // value exactly equal to F05 writes no line.
        if (valorF < F05)
        {
            componentesParcelas.txtAreaReglaDecision.append("NS - No Significativo (F < F de tablas al 0.05).\n");
        }
        if ((valorF > F05))
        {
            componentesParcelas.txtAreaReglaDecision.append("* - Significativo al 5% (F > F de tablas al 0.05).\n");
        }
        if ((valorF > F01))
        {
            componentesParcelas.txtAreaReglaDecision.append("** - Altamente significativo (F > F de tablas al 0.01).\n");
        }
    }
    
    private static double cuadradoMedioError(double b, double t, double e, double cmb, double cme) {
        // Degrees-of-freedom weighted mean of the two mean squares: b = 3, t = 5, e = 12, cmb = 10
        // and cme = 2 give (30 + 17 × 2) / 20 = 3.2.
        double resultado = ((b * cmb + (t + e) * cme) / (b + t + e)); //Division exacta
        return resultado;
    }

    private static double calcularEficienciaRelativa(double f1, double f2, double cmde, double cme) {
        // With f1 = 12, f2 = 15, cmde = 3.2 and cme = 2: (13 × 18 × 3.2) / (16 × 15 × 2) × 100 =
        // 748.8 / 480 × 100 = 156.
        return (((f1 + 1)*((f2) + 3) * cmde) / (((f2) + 1)*((f1) + 3) * cme))*100;
    }

    private void evaluarEficienciaRelativa(double eficienciaRelativa) {
        componentesParcelas.txtAreaEficienciaRelativa.setText("Eficiencia Relativa: " + df.format(eficienciaRelativa) + "%. ");
        // Exactly 100 falls to the else branch.
        if (eficienciaRelativa < 100) {
            componentesParcelas.txtAreaEficienciaRelativa.append("Se recomienda utilizar el método DCA");
        } else {
            componentesParcelas.txtAreaEficienciaRelativa.append("Se recomienda utilizar el método DBA");
        }
    }
    
    private void realizarPruebaTukey(TableModel modeloTabla, int totalVariedades, int totalTratamientos, int totalRepeticiones, int a, int GLError, double CMError, int col)
    {
        // The fifth argument a fixes how many level codes are averaged from column col, and how
        // many pairs are compared. Codes in that column must run from 1 to a.
        double[] promediosTratamientos = calcularPromediosTratamientos(a, modeloTabla, col);
        // Differences and labels are taken before the sort, so both stay in level order 1..a.
        double[] diferenciaPromedios = calcularDiferenciasDePromedios(a, promediosTratamientos);
        String[] tratamientosComparados = identificarTratamientosComparados(a);
        Arrays.sort(promediosTratamientos); //Ordena el vector de menor a mayor.
        // The Tukey table is indexed [error df − 2][levels − 2], and the count behind each mean is
        // the product of the first two int arguments.
        double valorTukey = calcularValorTukey(Tukey.Tukey05[GLError - 2][a - 2], CMError, totalVariedades*totalTratamientos);
        mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);
    }
    
    private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel modeloTabla, int col)
    {
        int filasDatos = modeloTabla.getRowCount();
        double[] promedios = new double[totalTratamientos];
        for(int i = 0; i< filasDatos; i++) {
            
            // Level code k adds into slot k − 1; a code above totalTratamientos throws
            // ArrayIndexOutOfBoundsException.
            int index = new Integer(modeloTabla.getValueAt(i,col).toString())-1;
            promedios[index] += new Double(modeloTabla.getValueAt(i, 3).toString());
        }
        
        // Equal rows per level are assumed, with integer division: 12 rows over 3 levels divide
        // each sum by 4.
        int totalRepeticiones = filasDatos / totalTratamientos;
        for(int i =0; i < totalTratamientos; i++){            
            promedios[i] /= totalRepeticiones;
        }
           
        return promedios;
    } 

    private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos)
    {
        // With integer division this equals a(a − 1) / 2 for every a, for example a = 3 gives 9 /
        // 2 − 3 / 2 = 4 − 1 = 3 pairs.
        int totalCombinaciones = totalTratamientos*totalTratamientos/2 - totalTratamientos/2;
        double[] dp = new double[totalCombinaciones];

        int j = 0;

        // Pairs run (1,2), (1,3), … (2,3), …, the same order identificarTratamientosComparados
        // uses, so index i names the same pair in both arrays.
        for (int i = 0; i < totalTratamientos; i++) {
            for (int k = i+1; k < totalTratamientos; k++) {
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);
                j++;
            }
        }
        return dp;
    }

    private String[] identificarTratamientosComparados(int totalTratamientos) {
        int totalCombinaciones = totalTratamientos*totalTratamientos/2 - totalTratamientos/2;
        String[] tc = new String[totalCombinaciones];

        int j = 0;

        for (int i = 0; i < totalTratamientos; i++) {
            for (int k = i+1; k < totalTratamientos; k++) {
                // The labels always use the T prefix, even when the levels compared are varieties.
                tc[j] = "(T" + Integer.toString(i+1) + " = T" + Integer.toString(k+1) + ")";
                j++;
            }
        }
        return tc;
    } 
    
     private double calcularValorTukey(double d, double CMError, int totalRepeticiones) {
        // For a table value of 3.5, an error mean square of 2 and 8 values per mean: 3.5 × √(2 /
        // 8) = 3.5 × 0.5 = 1.75.
        return d * Math.sqrt(CMError/totalRepeticiones);
    } 
    
    
    private void mostrarResultadosPruebaTukey(double valorTukey, double[] diferenciaPromedios, String[] tratamientosComparados) {
        int numeroDiferencias = diferenciaPromedios.length;
        // The threshold is printed at full Double precision, while differences are rounded through
        // df.
        componentesParcelas.txtAreaReglaDecision.append("\nValor Tukey: "+Double.toString(valorTukey) + "\n");
        for( int i = 0; i < numeroDiferencias; i++) {
            // Only a difference strictly above the threshold rejects; an equal one takes the else
            // branch.
            if (valorTukey < diferenciaPromedios[i]) {
                componentesParcelas.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df.format(diferenciaPromedios[i]) + " > " + df.format(valorTukey));
                componentesParcelas.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
            } else  {
                componentesParcelas.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] +  ": " + df.format(diferenciaPromedios[i]) + " < " + df.format(valorTukey));
                componentesParcelas.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
            }
        }
        componentesParcelas.txtAreaReglaDecision.append("\n");
    }   
    
    private int contarVariedades(TableModel tabla) {
        // The count is the number of distinct codes, so codes 1, 2, 5 count as 3; the summing
        // arrays are then sized 3, and code 5 no longer fits.
        HashSet factoresA = clavesVariedades(tabla);
        return factoresA.size();
    }

    private HashSet clavesVariedades(TableModel tabla) {
        HashSet<Integer> factoresA = new HashSet<>();

        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            // Each code cell must parse as an int from its toString.
            factoresA.add(new Integer(tabla.getValueAt(i, 0).toString()));
        }
        return factoresA;
    }

    private int contarTratamientos(TableModel tabla) {
        // Same rule as contarVariedades, applied to column 1.
        HashSet factoresB = clavesTratamientos(tabla);
        return factoresB.size();
    }

    private HashSet clavesTratamientos(TableModel tabla) {
        HashSet<Integer> factoresB = new HashSet<>();

        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            factoresB.add(new Integer(tabla.getValueAt(i, 1).toString()));
        }
        return factoresB;
    }

    private int contarRepeticiones(TableModel tabla) {
        // Same rule as contarVariedades, applied to column 2.
        HashSet repeticiones = clavesRepeticiones(tabla);
        return repeticiones.size();
    }

    private HashSet clavesRepeticiones(TableModel tabla) {
        HashSet<Integer> bloques = new HashSet<>();

        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            bloques.add(new Integer(tabla.getValueAt(i, 2).toString()));
        }
        return bloques;
    }

    private double[] sumarRepeticiones(TableModel modeloTabla, int totalRepeticiones) 
    {
        int totalFilas = modeloTabla.getRowCount();
        double[] sb = new double[totalRepeticiones];

        for (int i = 0; i < totalFilas; i++) 
        {
            // Repetition code k adds its yield into slot k − 1, whatever the row order.
            sb[new Integer(modeloTabla.getValueAt(i, 2).toString()) - 1] += Double.valueOf(modeloTabla.getValueAt(i, 3).toString());
        }
        return sb;
    }
    
    private double[] sumarVariedadesRepeticiones(TableModel modeloTabla, int totalVariedades, int totalTratamientos, int totalRepeticiones) {
        // One slot per variety and repetition pair, each ending as the sum of totalTratamientos
        // yields.
        double[] sb = new double[totalVariedades * totalRepeticiones];

        int posicion = 0;
        // The nested loops only count rows: they visit rows 0 to a × b × r − 1 in order, so the
        // table must have at least that many.
        for (int i = 0; i < totalVariedades; i++) {
            for (int j = 0; j < totalTratamientos; j++) {
                for (int k = 0; k < totalRepeticiones; k++) { // Que pasa si se tiene B en a ?
                    // The slot is read from the row's variety (column 0) and repetition (column 2),
                    // so the rows may come in any order. For example, with 4 repetitions, a row of
                    // variety 2 and repetition 2 goes to slot 1 + 1*4 = 5.
                    sb[(new Integer(modeloTabla.getValueAt(posicion, 2).toString()) - 1) + (new Integer(modeloTabla.getValueAt(posicion, 0).toString()) - 1) * totalRepeticiones] += Double.valueOf(modeloTabla.getValueAt(posicion, 3).toString());
                    posicion++;
                }
            }
        }
        return sb;
    }
    
    private double[] cuadrados(double[] sumatorias) {
        int totalSumatorias = sumatorias.length;
        double[] sc = new double[totalSumatorias];
        for (int i = 0; i < totalSumatorias; i++) {
            // A new array is returned, and the sums passed in are left unchanged.
            sc[i] = Math.pow(sumatorias[i], 2);
        }
        return sc;
    }

    private double[] sumarTratamientos(TableModel modeloTabla, int totalTratamientos) {
        int totalFilas = modeloTabla.getRowCount();
        double[] st = new double[totalTratamientos];
        
        for (int i = 0; i < totalFilas; i++) {            
            // Treatment code k adds its yield into slot k − 1.
            st[new Integer(modeloTabla.getValueAt(i, 1).toString())-1] += Double.valueOf(modeloTabla.getValueAt(i, 3).toString());
        }
       
        return st;
    }

    private double[] sumarVariedades(TableModel modeloTabla, int totalVariedades) {
        int totalFilas = modeloTabla.getRowCount();
        double[] sv = new double[totalVariedades];

        for (int i = 0; i < totalFilas; i++) {
            // Variety code k adds its yield into slot k − 1.
            sv[new Integer(modeloTabla.getValueAt(i, 0).toString()) - 1] += Double.valueOf(modeloTabla.getValueAt(i, 3).toString());
        }
        return sv;
    }

    private double[] extraerDatosTabla(TableModel modeloTabla) {
        int totalFilas = modeloTabla.getRowCount();
        double[] sv = new double[totalFilas];
        for (int i = 0; i < totalFilas; i++) {
            // Yields are returned in table row order.
            sv[i] = Double.valueOf(modeloTabla.getValueAt(i, 3).toString());
        }
        return sv;
    }

    private void crearModeloConVariedad(TableModel destino, TableModel origen, int variedad) {
        // Matching rows fill destino from row 0 in origin order; destination rows beyond the last
        // match keep their earlier values.
        int filas = origen.getRowCount();
        int j = 0;
        for (int i = 0; i < filas; i++) {
            // The boxed Integer is unboxed for ==, so the codes are compared as numbers.
            if (new Integer(origen.getValueAt(i, 0).toString()) == variedad) {
                destino.setValueAt(origen.getValueAt(i, 0), j, 0);
                destino.setValueAt(origen.getValueAt(i, 1), j, 1);
                destino.setValueAt(origen.getValueAt(i, 2), j, 2);
                destino.setValueAt(origen.getValueAt(i, 3), j, 3);
                j++;
            }
        }
    }

    private void crearModeloConTratamiento(TableModel destino, TableModel origen, int tratamiento) {
        // Rows of the chosen treatment are packed from row 0 of destino in origin order.
        int filas = origen.getRowCount();
        int j = 0;
        for (int i = 0; i < filas; i++) {
            if (new Integer(origen.getValueAt(i, 1).toString()) == tratamiento) {
                destino.setValueAt(origen.getValueAt(i, 0), j, 0);
                // Destination column 1 receives origin column 0, the variety code.
                destino.setValueAt(origen.getValueAt(i, 0), j, 1);
                destino.setValueAt(origen.getValueAt(i, 2), j, 2);
                destino.setValueAt(origen.getValueAt(i, 3), j, 3);
                j++;
            }
        }
        int r=0;
    }
    
    private double sumarCuadrados(double[] cuadradosPorVariedades) 
    {
        // Plain running sum; an empty array gives 0.0.
        double sc = 0.0;
        int totalCuadrados = cuadradosPorVariedades.length;
        for (int i = 0; i < totalCuadrados; i++) {
            sc += cuadradosPorVariedades[i];
        }
        return sc;
    }
    
    private double[] sumarTratamientosRepeticiones(TableModel modeloTabla, int totalVariedades, int totalTratamientos, int totalRepeticiones) {
        // One cell per variety and treatment pair, each ending as the sum of totalRepeticiones
        // yields.
        double[] sr = new double[totalVariedades * totalTratamientos];
        int totalDatos = sr.length;

        // Visits rows i × r to i × r + r − 1 for each of the a × b cells, so a × b × r rows are
        // read in order.
        for (int i = 0; i < totalDatos; i++) {
            // Each row is added to the cell of its variety (column 0) and treatment (column 1), so
            // the rows may come in any order. With 3 treatments, variety 2 and treatment 1 is cell 3.
            int j = i * totalRepeticiones;
            for (int k = 0; k < totalRepeticiones; k++) {
                sr[(new Integer(modeloTabla.getValueAt(j, 0).toString()) - 1) * totalTratamientos + new Integer(modeloTabla.getValueAt(j, 1).toString()) - 1] += Double.valueOf(modeloTabla.getValueAt(j, 3).toString());
                j++;
            }
        }
        return sr;
    }
    
}
