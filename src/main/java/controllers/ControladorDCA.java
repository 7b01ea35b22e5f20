/*
 * Runs a one-way analysis of variance for a completely randomized design behind a Swing window
 * whose widgets come from ComponentesDCA. Data reach the data table either from the first sheet of
 * an Excel workbook (cargarDatos) or from an empty grid sized by the typed treatment and
 * repetition counts (introducirDatos, then introducirDatosOK). The ANOVA button is shown only
 * after one of these paths succeeds. realizarANOVA then reads that table, fills the results table,
 * labels and decision text, and runs the Tukey test when F passes the 5% critical value. Rows must
 * be grouped by treatment in blocks of equal size, because every sum walks the table in
 * consecutive blocks.
 */
package controllers;

import draroVik.ComponentesDCA;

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

public class ControladorDCA {
    /**
     * Shows at most four decimals with no grouping.
     */
    DecimalFormat df = new DecimalFormat("##0.####");
    /**
     * The same format with a decimal point in every locale. Imported numeric cells are stored
     * through it, so they are rounded before any sum and parse back as numbers.
     */
    DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    ComponentesDCA componentesDCA;
    /**
     * Mean square, error degrees of freedom and treatment degrees of freedom of the last
     * realizarANOVA run; they are set there and passed on to the Tukey test.
     */
    public double CMError;
    public int GLError;
    public int GLTratamiento;
    
    public ControladorDCA(ComponentesDCA componentesDCA){
        this.componentesDCA = componentesDCA;
    }
        
    public void cargarDatos()
    {
        JFileChooser archivoSeleccionado = new JFileChooser();
        
        // Everything is cleared before the dialog opens, so after Cancel the old data and results
        // are gone and the ANOVA button stays hidden.
        ocultarPanel(componentesDCA.pnlDatos);
        crearNuevaTablaDatosVacia(componentesDCA.tblDatos);
        crearNuevaTablaVacia(componentesDCA.tblResultados);
        resetComponentesResultados();
        
        agregarFiltro(archivoSeleccionado);
        
        int opcion = archivoSeleccionado.showDialog(componentesDCA.pnlPrincipalAnova, "Selecciona archivo");
        
        // A file highlighted before Cancel stays selected, so the answer of the dialog decides.
        if(opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null)
        {        
            File archivo = archivoSeleccionado.getSelectedFile();        
            // Only names ending in xls or xlsx, upper or lower case, are imported.
            if(archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx"))
            {
                // The button appears only when the import produced at least one data row.
                if(importarExcel(archivo , componentesDCA.tblDatos))
                    mostrarBoton(componentesDCA.btnAnova);
            }
            else
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
        }
    }
    
    public void introducirDatos(){
        mostrarPanel(componentesDCA.pnlDatos);
        crearNuevaTablaDatosVacia(componentesDCA.tblDatos);
        crearNuevaTablaVacia(componentesDCA.tblResultados);
        limpiarFormularioDatos();
        resetComponentesResultados();
    }
    
    public void introducirDatosOK(){
        // Both fields must hold integers above zero, or the grid is not built and the ANOVA button
        // is hidden.
        if(validarTextoComoNumeroEntero(componentesDCA.txfRepeticiones.getText()) && validarTextoComoNumeroEntero(componentesDCA.txfTratamientos.getText()))
        {
              int totalTratamientos = Integer.parseInt(componentesDCA.txfTratamientos.getText());
              int totalRepeticiones = Integer.parseInt(componentesDCA.txfRepeticiones.getText());
              crearNuevaTabla(componentesDCA.tblDatos, totalTratamientos, totalRepeticiones);
              mostrarBoton(componentesDCA.btnAnova);
              ocultarPanel(componentesDCA.pnlDatos);
        }
        else
        {
            ocultarBoton(componentesDCA.btnAnova);
        }
                      
    }    
        
    public void realizarANOVA()
    {
        TableModel tabla = componentesDCA.tblDatos.getModel();
        
        // The order of these steps matters: sumarCuadradosTratamientos squares the totals array in
        // place, so it must come after the totals are read. Worked example with 2 treatments and 2
        // repetitions, data 1,3 | 5,7: totals 4 and 12, grand sum 16, n = 4, correction factor
        // 256/4 = 64.
        double[] sumaTratamientos = sumaPorTratamiento(tabla);
        double sumaDatos = sumarProducciones(tabla);
        int totalTratamientos = calcularTotalTratamientos(tabla);
        double sumaCuadrados = sumarCuadradosTratamientos(sumaTratamientos,totalTratamientos);
        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, tabla.getRowCount());
        int totalFilasDeDatos = tabla.getRowCount();
        // Equal repetitions are assumed; with the example, 4 rows / 2 treatments = 2.
        int totalRepeticiones = totalFilasDeDatos/totalTratamientos;
        // SC treatments = ΣT²/r − FC; example (16+144)/2 − 64 = 16.
        double SCTratamiento = (sumaCuadrados/totalRepeticiones) - factorDeCorreccion;
        double SCTotalCorregido = calcularSCTotalCorregido(tabla, factorDeCorreccion);
        // Example: SC total = 84 − 64 = 20, so SC error = 20 − 16 = 4; degrees of freedom 1, 3 and
        // 2, mean squares 16 and 2, F = 8.
        double SCError = SCTotalCorregido - SCTratamiento;
        GLTratamiento = totalTratamientos - 1 ;
        int GLTotalCorregido = (totalTratamientos * totalRepeticiones) - 1;
        GLError =  GLTotalCorregido - GLTratamiento ;
        double CMTratamiento = (SCTratamiento/GLTratamiento);
        CMError = (SCError/GLError);
        double valorF = CMTratamiento/CMError;
        double promedioGeneralDatos = calcularPromedioGeneralDatos(tabla);
        // Example: mean 4, CV = √2 / 4 × 100 ≈ 35.36%.
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);

        componentesDCA.lblTituloResultadoAnova.setText("Diseño Completamente al Azar con " + Integer.toString(totalTratamientos) + " tratamientos y " 
                + Integer.toString(totalRepeticiones) + " repeticiones");
        // Column 1 of the data model holds the response, so its header names the dependent
        // variable (the second Excel header, or "Producción" for typed data).
        componentesDCA.lblVariableDependiende.setText("Variable dependiente: " + tabla.getColumnName(1));
        llenarTablaANOVA(componentesDCA.tblResultados.getModel(), SCTratamiento, SCError, SCTotalCorregido, 
                        GLTratamiento, GLError, GLTotalCorregido, CMTratamiento, CMError, valorF);
        componentesDCA.lblCoeficienteVariacion.setText("Coeficiente de variación (%): " + df.format(coeficienteVariacion));
        componentesDCA.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos));
        // F tables are indexed [error df − 1][treatment df − 1]; for 4 treatments with 5
        // repetitions that is [15][2].
        generarDecision(valorF, F.F05[GLError - 1][GLTratamiento - 1], F.F01[GLError - 1][GLTratamiento - 1]);
        mostrarPanel(componentesDCA.pnlResultados);
        
        // The Tukey text is appended after the decision text, so generarDecision must run first.
        if(valorF > F.F05[GLError - 1][GLTratamiento - 1]){
            realizarPruebaTukey(totalTratamientos, GLError, CMError, totalRepeticiones);
        }
    }
    
    private void ocultarPanel(JPanel panel){
        panel.setVisible(false);
    }
    
    private void mostrarPanel(JPanel panel){
        panel.setVisible(true);
    }
    
    private void ocultarBoton(RSButtonMetro boton){
        boton.setVisible(false);
    }
 
    private void mostrarBoton(RSButtonMetro boton){
        boton.setVisible(true);
    }
    
    /**
     * Only the rows are dropped; the current model and its columns stay, and the model must be a
     * DefaultTableModel for the cast to work.
     */
    private void crearNuevaTablaDatosVacia(JTable tabla){
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
        dtm.setRowCount(0);
    }
    
    /**
     * Replaces the results model with a new three-row template, so the previous ANOVA values
     * disappear.
     */
    private void crearNuevaTablaVacia(JTable tabla){
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }
    
    /**
     * setFileFilter also adds each filter to the chooser's list; the second call leaves the xlsx
     * filter as the current one.
     */
    private void agregarFiltro(JFileChooser archivoSeleccionado){
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));
    }
    
    private boolean importarExcel(File archivo, JTable tabla){
        DefaultTableModel modeloT = new DefaultTableModel();
        // Only the first sheet is read. The file and the workbook are closed at the end.
        try(FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada))
        {
            Sheet hoja = libro.getSheetAt(0);
            // getLastRowNum is the zero-based index of the last row, hence the loop bound uses <=.
            int numFilas = hoja.getLastRowNum();
            // getLastCellNum is one past the last cell index, so the header row must have exactly
            // two cells, treatment and response.
            if(hoja.getRow(0).getLastCellNum() != 2){
                JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: Tratamiento, Producción.");    
            }
            else{
                // Row 0 supplies the column names; each later row becomes one table row.
                for(int i=0; i <= numFilas; i++)
                {       
                    Row fila = hoja.getRow(i);
                    // A blank row inside the range holds no data and is passed over.
                    if(fila == null)
                        continue;
                    // A new array for each row, so an empty cell stays empty.
                    Object listaColumna[] = new Object[2];
                    int numColumnas = 2;
                    for(int j=0; j< numColumnas;j++)
                    {
                        Cell celda = fila.getCell(j);
                        if(i==0)
                            modeloT.addColumn(celda.getStringCellValue());
                        else if(celda!=null)
                            switch(celda.getCellTypeEnum().toString()){
                                case "NUMERIC":
                                    // Numbers are stored as text with a decimal point and at most
                                    // four decimals, e.g. 12.345678 becomes "12.3457"; a numeric
                                    // treatment label 1.0 becomes "1", so equal labels compare
                                    // equal as strings.
                                    listaColumna[j] = dfDatos.format(celda.getNumericCellValue());
                                    break;
                                case "STRING":
                                    listaColumna[j] = celda.getStringCellValue();
                                    break;
                                default:
                                    // Formula, boolean and other cell kinds become an empty
                                    // string.
                                    listaColumna[j] = "";
                                    break;
                            }
                    }
                    if(i!=0)
                        modeloT.addRow(listaColumna);
                }  
            }
        }catch(IOException e){
            // Read errors only show a message; execution falls through to the row check below.
            JOptionPane.showMessageDialog(null, e.getMessage());
        } catch (InvalidFormatException | EncryptedDocumentException ex) {
            Logger.getLogger(VentanaPrincipalAnova.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
        // Only a file that gave data rows replaces the table and lets the ANOVA run; after a
        // wrong header or a read error the emptied table stays.
        if(modeloT.getRowCount() == 0)
            return false;
        tabla.setModel(modeloT);
        return true;
    }
    
    private DefaultTableModel crearModeloEnBlanco(int totalFilas){
        String[] titulosColumnas = new String[] {"Tratamiento", "Producción"};
        // Column 0 is reported as String and column 1 as Double, so the JTable edits the response
        // as a number and stores Double values.
        DefaultTableModel tableModel = new DefaultTableModel(titulosColumnas, totalFilas) {
            @Override
            public Class getColumnClass(int columna) {
                if (columna == 0) {
                    return String.class;
                }                
                return Double.class;
                    
            }
        };
        return tableModel;
    }
    
    private DefaultTableModel crearModeloANOVAEnBlanco(){
        // Three fixed rows (treatments, error, total) and seven columns that llenarTablaANOVA
        // fills by position.
        DefaultTableModel tableModel = new DefaultTableModel(new Object[][]{
            {"Tratamientos", null, null, null, null, null, null},
            {"Error", null, null, null, null, null, null},
            {"Total", null, null, null, null, null, null}
        }, new String[]{"F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"});
        return tableModel;
    }
    
    private double sumarProducciones(TableModel tabla){
        int filasDatos = tabla.getRowCount();
        double sumaProducciones = 0.0;
        
        for(int i=0; i<filasDatos; i++)
        {
            // Values are parsed from their text form, which fits both Double cells from typed data
            // and point-decimal strings from an import.
            sumaProducciones += new Double ( (tabla.getValueAt(i, 1).toString()));
        }
        
        return sumaProducciones;
    }
    
    private double[] sumaPorTratamiento(TableModel tabla){
        int filasDatos = tabla.getRowCount();
        int totalTratamientos = calcularTotalTratamientos(tabla);
        // Treatment k owns rows k·r to k·r + r − 1; e.g. with r = 5, treatment 2 (k = 1) sums rows
        // 5–9.
        int totalRepeticiones = filasDatos/totalTratamientos;

        double[] sumaPorTratamiento = new double[totalTratamientos];
        for(int i = 0, k = 0; i < filasDatos; i += totalRepeticiones, k++)
        {
               for (int j = 0; j < totalRepeticiones; j++) 
               {
                   sumaPorTratamiento[k] += new Double (tabla.getValueAt(i+j, 1).toString()); ;            
               }           
        }
        return sumaPorTratamiento;
    }

    /**
     * Squares the given totals in place and returns their sum; the caller's array holds squares
     * afterwards.
     */
    private double sumarCuadradosTratamientos(double[] cuadradosPorTratamiento, int totalTratamientos){
        double sumaCuadrados = 0.0;
        
        for (int i=0; i<totalTratamientos; i++) 
	{
	   cuadradosPorTratamiento[i] = (Math.pow(cuadradosPorTratamiento[i], 2));
           sumaCuadrados += cuadradosPorTratamiento[i];
        }
        
        return sumaCuadrados ;
    }
    
    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos){
        // FC = (ΣY)² / n, e.g. 16² / 4 = 64.
        return (Math.pow(sumaDatos, 2))/totalDatos;
    }
    
    /**
     * Counts how many leading rows share the label of row 0 and takes that as the repetition
     * count; the number of treatments is rows divided by it, e.g. 20 rows whose first 5 labels
     * match give 5 repetitions and 4 treatments. Any later block of a different size is not
     * checked.
     */
    private int calcularTotalTratamientos(TableModel tabla){
        int totalRepeticionesPorTratamiento = 1;
        int filasDatos = tabla.getRowCount();
        // equals compares the stored objects, so the Integer labels of a typed grid and the String
        // labels of an import each match only their own kind.
        for(int i=0; i<filasDatos - 1 && tabla.getValueAt(i, 0).equals(tabla.getValueAt(i+1, 0)); i++)
        {
            totalRepeticionesPorTratamiento++;
        }  
        int totalTratamientos = (filasDatos/totalRepeticionesPorTratamiento);
        return totalTratamientos;
    }
    
    private double calcularSCTotalCorregido(TableModel tabla, double factorDeCorreccion){
         double [] cuadrados = new double [tabla.getRowCount()];
         int totalFilas = tabla.getRowCount();
         double sumaCuadrados = 0.0;
         for (int i=0; i<totalFilas; i++)
         {
            cuadrados[i] = Math.pow(new Double (tabla.getValueAt(i, 1).toString()),2);
            sumaCuadrados += cuadrados[i];
         }
         double TC = sumaCuadrados - factorDeCorreccion; // Cálculo del  total corregido
         
         return TC;
    }
    
    /**
     * Sums the response column again on its own rather than reusing realizarANOVA's total; e.g. 16
     * / 4 rows = 4.
     */
    private double calcularPromedioGeneralDatos(TableModel tabla){
       int filas = tabla.getRowCount();
       double sumaDatos=0.0;
       for(int i=0; i< filas ; i++)
	{
            sumaDatos += new Double (tabla.getValueAt(i, 1).toString()); ;		    
	}
       
       double PGD = sumaDatos/filas;
       
       return PGD;
    }
    
    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError){
        // CV (%) = √CMError / mean × 100.
        return ((Math.sqrt(CMError))/promedioGeneral)*100;
    }
        
    private void llenarTablaANOVA (TableModel tabla, double SCTratamiento, double SCError, double SCTotalCorregido,
            int GLTratamiento, int GLError, int GLTotalCorregido, double CMTratamiento, double CMError, double valorF){
        // Every value is written as text formatted to at most four decimals; row 0 is treatments,
        // row 1 error, row 2 total.
        tabla.setValueAt(df.format(SCTratamiento), 0, 1);
        tabla.setValueAt(df.format(SCError), 1, 1);
        tabla.setValueAt(df.format(SCTotalCorregido), 2, 1);
        tabla.setValueAt(df.format(GLTratamiento), 0, 2);
        tabla.setValueAt(df.format(GLError), 1, 2);
        tabla.setValueAt(df.format(GLTotalCorregido), 2, 2);
        tabla.setValueAt(df.format(CMTratamiento), 0, 3);
        tabla.setValueAt(df.format(CMError), 1, 3);
        tabla.setValueAt(df.format(valorF), 0, 4);
        
        //Rellenamos valores F de las tablas
        tabla.setValueAt(df.format(F.F05[GLError - 1][GLTratamiento - 1]), 0, 5);
        tabla.setValueAt(df.format(F.F01[GLError - 1][GLTratamiento - 1]), 0, 6);
    }
    
    private boolean validarTextoComoNumeroEntero(String texto){
        try{
            // Accepts only integers above zero; "0", "-3", "2.5", "abc" and an empty field give
            // false.
            return Integer.parseInt(texto) > 0;
        }catch(NumberFormatException e){
            return false;
        }
    }
    
    /**
     * Crea una nueva tabla vacía numerando los tratamientos de cada fila.
     * @param totalTratamientos
     * @param totalRepeticiones 
     */
    private void crearNuevaTabla(JTable tabla, int totalTratamientos, int totalRepeticiones){
        // The labels are Integer values 1..t, each repeated r times in consecutive rows, e.g. t =
        // 3, r = 2 gives 1,1,2,2,3,3, which is the layout calcularTotalTratamientos expects.
        int totalFilas = totalTratamientos * totalRepeticiones;
        DefaultTableModel tableModel = crearModeloEnBlanco(totalFilas);
        tabla.setModel(tableModel);
        // With a single treatment the label column is left empty.
        if(totalTratamientos > 1)
        {
            int fila = 0;
            for (int i=0; i< totalTratamientos; i++ )
            {
                for (int j=0; j< totalRepeticiones ; j++ )
                {
                    tabla.setValueAt(i+1,fila,0);
                    fila++;
                }
            } 
        }
    }
    
    /**
     * Genera la regla de decisiones luego de realizar el ANOVA.
     * @param valorF
     * @param F05
     * @param F01 
     */
    private void generarDecision(double valorF, double F05, double F01){                
        // The checks run in rising order, so a later match overwrites the earlier text and the
        // strongest level reached wins, e.g. F = 8 with critical values 6.94 and 18 gives the 5%
        // message.
        if(valorF < F05)
        {
           componentesDCA.txtAreaReglaDecision.setText("NS - No Significativo (F < F de tablas al 0.05).");
        }
        if(valorF > F05)
        {
           componentesDCA.txtAreaReglaDecision.setText("* - Significativo al 5% (F > F de tablas al 0.05).");
        }
        if(valorF > F01)
        {
           componentesDCA.txtAreaReglaDecision.setText("** - Altamente significativo (F > F de tablas al 0.01).");
        }
    }
    
    /**
     * Limpia los valores de los componentes para volver al estado inicial.
     */
    private void resetComponentesResultados(){
         // Hides the ANOVA button and the results panel so no stale results show while new data
         // are loaded.
         ocultarBoton(componentesDCA.btnAnova);
         ocultarPanel(componentesDCA.pnlResultados);
         limpiarLabelsResultados();
    }
    
    /**
     * Limpia los campos de los labels de los resultados obtenidos.
     */
    private void limpiarLabelsResultados(){
        componentesDCA.lblTituloResultadoAnova.setText("");
        componentesDCA.lblVariableDependiende.setText("");
        componentesDCA.lblCoeficienteVariacion.setText("");
        componentesDCA.lblMediaGeneral.setText(""); 
    }
    
    private void limpiarFormularioDatos(){
        componentesDCA.txfTratamientos.setText("");
        componentesDCA.txfRepeticiones.setText("");
    }

/*---------- PRUEBA DE TUKEY --------------------------------------*/

    /**
    * PROCEDIMIENTO REALIZAR LA PRUEBA DE TUKEY DESPUÉS DE QUE EL 
    * ANOVA HAYA RESULTADO SIGNIFICATIVO.
    * @param totalTratamientos
    * @param GLError
    * @param CMError
    * @param totalRepeticiones 
    */
    private void realizarPruebaTukey(int totalTratamientos, int GLError, double CMError, int totalRepeticiones){
        // Tukey critical values are indexed [error df − 2][treatments − 2]; e.g. 16 error df and 4
        // treatments read Tukey05[14][2].
        TableModel modeloTabla = componentesDCA.tblDatos.getModel();
        double []promediosTratamientos = calcularPromediosTratamientos (totalTratamientos, modeloTabla);
        double []diferenciaPromedios;
        String [] tratamientosComparados;
        double valorTukey;  
        // Differences and labels are built by the same i<k double loop, so entry j of each array
        // refers to the same pair.
        diferenciaPromedios = calcularDiferenciasDePromedios(totalTratamientos, promediosTratamientos);
        tratamientosComparados = identificarTratamientosComparados(totalTratamientos);        
        Arrays.sort(promediosTratamientos);
        valorTukey = calcularValorTukey(Tukey.Tukey05[GLError-2][totalTratamientos-2], CMError, totalRepeticiones);  
        //Imprimimos las diferencias de medias y valor de Tukey  
        mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);               
   }

    /**
    * FUNCIÓN PARA CALCULAR TODOS LOS PROMEDIOS DE LOS TRATAMIEN
    * TOS
    * @param totalTratamientos
    * @param modeloTabla
    * @return 
    */
    private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel modeloTabla){
        double promedios[] = new double[totalTratamientos];
        int totalFilas = modeloTabla.getRowCount();
        int totalRepeticiones = totalFilas/totalTratamientos;
        // Uses the same consecutive blocks as sumaPorTratamiento, then divides each total by r,
        // e.g. totals 4 and 12 with r = 2 give means 2 and 6.
        for(int i=0,k=0;i<totalFilas;i+=totalRepeticiones,k++)
        {
           for(int j=0; j< totalRepeticiones;j++)
           {
                promedios[k] += new Double (modeloTabla.getValueAt(i+j, 1).toString());
           }
        }
        for(int i=0;i<totalTratamientos;i++)
            promedios[i] /= totalRepeticiones;
        
        return promedios;
    }
    
    /**
    * FUNCIÓN PARA CALCULAR EL VALOR DE TUKEY: d * raíz(CMError / r)
    * |  d	-valor en la tabla de Tukey al 5%
    * |  CMError	-cuadrado medio del error
    * |  r	-número de repeticiones
     * @param d
     * @param CMError
     * @param totalRepeticiones
     * @return 
    */
    private double calcularValorTukey(double d, double CMError, int totalRepeticiones){
        // Example: d = 4.05, CMError = 2, r = 5 gives 4.05 × √0.4 ≈ 2.56.
        return d * Math.sqrt(CMError/totalRepeticiones);
    }
    
    /**
    * FUNCIÓN PARA CALCULAR LAS DIFERENCIAS DE PROMEDIOS
     * @param totalTratamientos
     * @param promediosTratamientos
     * @return 
    */
    private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos){
        // With integer division t²/2 − t/2 equals t(t−1)/2 for even and odd t, e.g. t = 4 gives 8
        // − 2 = 6 and t = 5 gives 12 − 2 = 10 pairs.
        int totalCombinaciones = (((totalTratamientos*totalTratamientos)/2) - (totalTratamientos/2));
        double [] dp = new double [totalCombinaciones];
        for(int i = 0,j = 0; i < totalTratamientos; i++){
            for(int k = i+1; k < totalTratamientos; k++, j++){
                // Absolute differences in pair order (1,2), (1,3), …, (2,3), …; e.g. means 2 and 6
                // give 4.
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);  
            }           
        }
        return dp;
    }
   
    /**
    * FUNCIÓN PARA IDENTIFICAR LOS TRATAMIENTOS COMPARADOS
     * @param totalTratamientos
     * @return 
    */
    private String [] identificarTratamientosComparados(int totalTratamientos){
        int totalCombinaciones = (((totalTratamientos*totalTratamientos)/2) - (totalTratamientos/2));
        String [] tc = new String [totalCombinaciones];
        for(int i = 0,j = 0; i < totalTratamientos; i++){
            for(int k =i+1; k < totalTratamientos; k++, j++){
                // Treatments are numbered from 1 by block position, not by the labels in the
                // table.
                tc[j] = "(T" + Integer.toString(i+1) + " = T" + Integer.toString(k+1) + ")";  
            }
        }
        return tc;
        
    }
    
    /**
    * FUNCIÓN PARA MOSTRAR LOS RESULTADOS DE LA PRUEBA DE TUKEY
     * @param valorTukey
     * @param diferenciaPromedios
     * @param tratamientosComparados
    */
    private void mostrarResultadosPruebaTukey(double valorTukey, double []diferenciaPromedios, String [] tratamientosComparados){
        int numeroDiferencias = diferenciaPromedios.length;
        // Appended below the decision text; the threshold is printed here at full precision and
        // rounded to four decimals in each comparison line.
        componentesDCA.txtAreaReglaDecision.append("\n\n Valor Tukey: " + Double.toString(valorTukey) + "\n" );       
        for(int i=0;i<numeroDiferencias;i++){
           // A pair is reported as different at 5% only when its mean difference is strictly
           // greater than the Tukey value.
           if(valorTukey < diferenciaPromedios[i]){               
               componentesDCA.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df.format(diferenciaPromedios[i]) + " > " + df.format(valorTukey) );
               componentesDCA.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
           }
           else{               
               componentesDCA.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df.format(diferenciaPromedios[i]) + " < " + df.format(valorTukey) );
               componentesDCA.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
           }        
       }
    }

}
