package controllers;

import draroVik.ComponentesBiFactorialDCA;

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

/**
 * Controller for the two-factor DCA analysis. It loads or builds the four-column data table, fills
 * the ANOVA table and writes the decisions, the Tukey comparisons and the relative efficiency.
 */
public class ControladorBiFactorialDCA {

  DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
  DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
  
  /**
   * Formats 3.14159 as "3.1416" and 2.0 as "2".
   */
  DecimalFormat df = new DecimalFormat("##0.####"); //para dar formato a cantidades con hasta 4 decimales
  /**
   * The same format with a decimal point in every locale. Imported numeric cells are stored
   * through it, so that they parse back as numbers.
   */
  DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
  /**
   * Always at least two integer digits, so 3.5 becomes "03.5000".
   */
  DecimalFormat df2 = new DecimalFormat("#00.0000");//para dar formato a cantidades en 4 decimales, la quinta la quita
  
  ComponentesBiFactorialDCA componentesFactorial;
  
  /**
   * These hold the values from the last call to realizarANOVA.
   */
  public double CMError;
  public int GLError;
  
  public ControladorBiFactorialDCA(ComponentesBiFactorialDCA componentesFactorial){
    this.componentesFactorial = componentesFactorial;
  }
  
  public void cargarDatos(){
    JFileChooser archivoSeleccionado = new JFileChooser();
    
    // Views are reset before the dialog opens, so cancelling leaves empty tables and a hidden
    // ANOVA button.
    ocultarPanel(componentesFactorial.pnlDatos);
    crearNuevaTablaDatosVacia(componentesFactorial.tblDatos);
    crearNuevaTablaVacia(componentesFactorial.tblResultados);
    resetComponentesResultados();
    
    agregarFiltro(archivoSeleccionado);
    
    int opcion = archivoSeleccionado.showDialog(componentesFactorial.pnlPrincipalAnova, "Selecciona archivo");

    // A file highlighted before Cancel stays selected, so the answer of the dialog decides.
    if(opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile()!=null){
      File archivo = archivoSeleccionado.getSelectedFile();
      // The suffix check ignores case, so a name ending in ".XLSX" is accepted too.
      if(archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx")){
        if(importarExcel(archivo, componentesFactorial.tblDatos))
          mostrarBoton(componentesFactorial.btnAnova);
      }
      else{
        JOptionPane.showMessageDialog(null, "Elija un formato válido.");
      }
    }   
  }
  public void introducirDatos() {
    mostrarPanel(componentesFactorial.pnlDatos);
    crearNuevaTablaDatosVacia(componentesFactorial.tblDatos);
    crearNuevaTablaVacia(componentesFactorial.tblResultados);
    limpiarFormularioDatos();
    resetComponentesResultados();
  }

  public void introducirDatosOK() {
    // Only checks that each field parses as an int above zero. The input panel
    // is hidden either way.
    if (validarTextoComoNumeroEntero(componentesFactorial.txfVariedades.getText()) 
            && validarTextoComoNumeroEntero(componentesFactorial.txfTratamientos.getText())
            && validarTextoComoNumeroEntero(componentesFactorial.txfBloques.getText())) {
      int totalVariedades = Integer.parseInt(componentesFactorial.txfVariedades.getText());
      int totalTratamientos = Integer.parseInt(componentesFactorial.txfTratamientos.getText());
      int totalBloques = Integer.parseInt(componentesFactorial.txfBloques.getText());
      crearNuevaTabla(componentesFactorial.tblDatos, totalVariedades, totalTratamientos, totalBloques);
      mostrarBoton(componentesFactorial.btnAnova);
    } else {
      ocultarBoton(componentesFactorial.btnAnova);
    }
    ocultarPanel(componentesFactorial.pnlDatos);
  }

  /**
   * Expects the same number of repetitions in every A×B cell, and level keys numbered 1..n
   * without gaps: the helpers index arrays with key − 1, so the rows may come in any order.
   */
  public void realizarANOVA() {
      //Variable que almacenará los datos de la tabla
      TableModel modeloTabla = componentesFactorial.tblDatos.getModel();
      
      final int totalRepeticiones = calcularTotalRepeticiones(modeloTabla);
      double[] sumatoriasPorRepeticiones = sumarRepeticiones(modeloTabla, totalRepeticiones);
      final double sumaDatos = sumarProducciones(modeloTabla);
      final int totalFactoresA = calcularTotalFactoresA(modeloTabla);
      final int totalFactoresB = calcularTotalFactoresB(modeloTabla);
      double[] sumatoriasPorFactoresB = sumarFactoresB(modeloTabla, totalFactoresA * totalFactoresB, totalRepeticiones);
      
      // The correction factor is (ΣY)²/N. For example, a sum of 60 over 12 rows gives 300.
      double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, modeloTabla.getRowCount());
      double SCT = sumarCuadradosTotales(modeloTabla) - factorDeCorreccion;
      
      double syic = sumatoriaYiCuadrado(sumatoriasPorFactoresB, totalFactoresB, totalFactoresA, totalRepeticiones);
      double SCA = syic - factorDeCorreccion;
      
      double syjc = sumatoriaYjCuadrado(sumatoriasPorFactoresB, totalFactoresB, totalFactoresA, totalRepeticiones);
      double SCB = syjc - factorDeCorreccion;
      
      double syrc = sumatoriaYrCuadrado(sumatoriasPorRepeticiones, totalFactoresB, totalFactoresA);
      double SCR = syrc - factorDeCorreccion;
      
      double syijc = sumatoriaYijCuadrado(sumatoriasPorFactoresB, totalRepeticiones);
      // Cell totals minus both main-effect totals, with the correction factor added back because
      // syic and syjc each already contain it. This equals syijc − FC − SCA − SCB.
      double SCAB = syijc - syic - syjc + factorDeCorreccion;
      
      // SCR is not subtracted, so block variation stays in the error term; SCR only feeds the
      // relative-efficiency step.
      double SCE = SCT - SCA - SCB - SCAB;
      
      int GLRepeticiones = totalRepeticiones - 1;
      int GLA = totalFactoresA - 1;
      int GLB = totalFactoresB - 1;
      int GLAB = (totalFactoresB - 1) * (totalFactoresA - 1);
      // For example, 3 repetitions × 4 × 2 levels − 1 = 23.
      int GLTotal = totalRepeticiones * totalFactoresB * totalFactoresA - 1;
      // Error degrees of freedom come by difference. For example, 2 levels of A, 4 of B and 3
      // repetitions give 23 − 1 − 3 − 3 = 16.
      GLError = GLTotal - GLA - GLB - GLAB;
      
      // These divisions are on doubles, so a zero GL yields Infinity or NaN instead of an
      // exception.
      double CMRepeticiones = SCR / GLRepeticiones;
      double CMA = SCA / GLA;
      double CMB = SCB / GLB;
      double CMAB = SCAB / GLAB;
      CMError = SCE / GLError;
          
      double valorFA = CMA / CMError;
      double valorFB = CMB / CMError;
      double valorFAB = CMAB / CMError;
      
      double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla);
      double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);
      
      
      componentesFactorial.lblTituloResultadoAnova.setText("Diseño Factorial con "+Integer.toString(totalFactoresA)+" Variedades, "+Integer.toString(totalFactoresB)+" Tratamientos y "+Integer.toString(totalRepeticiones)+" Repeticiones");
      componentesFactorial.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(3));
      
      // Row labels of the results take the data table's column names, which come from the file
      // header when imported.
      componentesFactorial.tblResultados.setValueAt(componentesFactorial.tblDatos.getColumnName(0), 0, 0);
      componentesFactorial.tblResultados.setValueAt(componentesFactorial.tblDatos.getColumnName(1), 1, 0);
      componentesFactorial.tblResultados.setValueAt(componentesFactorial.tblDatos.getColumnName(0)+"*"+componentesFactorial.tblDatos.getColumnName(1), 2, 0);
      
      //Aquí es donde se llama al método para llenar con los datos la tabla ANOVA 
      llenarTablaANOVA(componentesFactorial.tblResultados.getModel(),SCA,SCB,SCAB,SCE,SCT,GLA,GLB,GLAB,GLError,GLTotal,CMA,CMB,CMAB,CMError,valorFA,valorFB,valorFAB);
      componentesFactorial.lblCoeficienteVariacion.setText("Coeficiente de variación (%): " + df.format(coeficienteVariacion));
      componentesFactorial.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos)); 

      //Poner en área de texto la regla de decisión del ANOVA
      componentesFactorial.txtAreaReglaDecision.setText("FACTOR "+componentesFactorial.tblDatos.getColumnName(0)+"\n");
      // F tables are indexed [GLError − 1][numerator GL − 1], both 1-based. For example, GLError
      // 16 and GLB 3 read F05[15][2]. With a single repetition GLError is 0, and the index −1
      // throws before any output.
      generarDecision(valorFA,F.F05 [GLError-1][GLA-1],F.F01 [GLError-1][GLA-1]);
      componentesFactorial.txtAreaReglaDecision.append("\nFACTOR "+componentesFactorial.tblDatos.getColumnName(1)+"\n");
      generarDecision(valorFB, F.F05 [GLError-1][GLB-1], F.F01 [GLError-1][GLB-1]);
      componentesFactorial.txtAreaReglaDecision.append("\nFACTOR "+componentesFactorial.tblDatos.getColumnName(0)+ " * " +componentesFactorial.tblDatos.getColumnName(1)+"\n");
      generarDecision(valorFAB, F.F05 [GLError-1][GLAB-1], F.F01 [GLError-1][GLAB-1]);
      
      final int cantidadFactoresA = totalFactoresA;//Número de Factores A
      final int cantidadFactoresB = totalFactoresB;//Número de Factores B
      final int cantidadRepeticiones = totalRepeticiones;//Número de Repeticiones
      
      //Prueba Tukey
      if(valorFA > F.F05 [GLError-1][GLA-1]){//Caso 1
        componentesFactorial.txtAreaReglaDecision.append("\n----------------------------------------\n");
        componentesFactorial.txtAreaReglaDecision.append("PRUEBA TUKEY - CASO 1\n");
        componentesFactorial.txtAreaReglaDecision.append("Comparar dos medias del factor "+componentesFactorial.tblDatos.getColumnName(0)+".\n");
        
        // The parameters receive other values than their names suggest: the first count is the
        // levels of the other factor, the second is repetitions, and their product is the
        // observations behind each mean. The third count is the number of means, and col 0 groups
        // by Factor A.
        realizarPruebaTukey(componentesFactorial.tblDatos.getModel(), cantidadFactoresB, cantidadRepeticiones, cantidadFactoresA, GLError, CMError,0);
      }
      if(valorFB > F.F05 [GLError-1][GLB-1]){//Caso 2
        componentesFactorial.txtAreaReglaDecision.append("\n----------------------------------------\n\n");
        componentesFactorial.txtAreaReglaDecision.append("PRUEBA TUKEY - CASO 2\n");
        componentesFactorial.txtAreaReglaDecision.append("Comparar dos medias del factor "+componentesFactorial.tblDatos.getColumnName(1)+".\n");                                                                                                                                 
        realizarPruebaTukey(componentesFactorial.tblDatos.getModel(), cantidadFactoresA, cantidadRepeticiones, cantidadFactoresB, GLError, CMError,1);
        componentesFactorial.txtAreaReglaDecision.append("\n");
      }
      if(valorFAB > F.F05 [GLError-1][GLAB-1]){
          /* Caso 3 Las medias de tratamientos son comparadas dentro del nivel Bj.
             Implica que en un análisis final Bj alcance una decisión*/
          componentesFactorial.txtAreaReglaDecision.append("\n----------------------------------------\n");
          componentesFactorial.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 3\n");
          // One blank model of a*r rows is reused across the loop over the levels of B; each call
          // rewrites it from row 0 onward.
          TableModel modelo = crearModeloEnBlanco(totalFactoresA * totalRepeticiones);
          for(int i = 0 ; i < totalFactoresB ; i++){
              componentesFactorial.txtAreaReglaDecision.append("\nEn "+componentesFactorial.tblDatos.getColumnName(1)+" " + (i + 1) + "\n");
              componentesFactorial.txtAreaReglaDecision.append("Comparar dos medias del factor "+componentesFactorial.tblDatos.getColumnName(0)+".\n");
              // Column 1 of the copied rows receives the Factor A value, so grouping by col 1 in
              // the next call compares A levels inside this B level.
              crearModeloConTratamiento(modelo,componentesFactorial.tblDatos.getModel(),i+1);
              realizarPruebaTukey(modelo, cantidadRepeticiones, 1, cantidadFactoresA, GLError, CMError, 1);
              componentesFactorial.txtAreaReglaDecision.append("\n");
          }
          //Caso 4 Las medias de cada bloque son comparadas dentro del mismo nivel
          componentesFactorial.txtAreaReglaDecision.append("\n----------------------------------------\n");
          componentesFactorial.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 4\nDos medias en "+componentesFactorial.tblDatos.getColumnName(1)+" dentro del mismo nivel de "+componentesFactorial.tblDatos.getColumnName(0)+"\n");
          modelo = crearModeloEnBlanco(totalFactoresB * totalRepeticiones);
          for(int i=0; i<totalFactoresA; i++){
                  componentesFactorial.txtAreaReglaDecision.append("\nEn "+componentesFactorial.tblDatos.getColumnName(0)+" " + (i + 1) + "\n");
                  componentesFactorial.txtAreaReglaDecision.append("Comparar dos medias del factor "+componentesFactorial.tblDatos.getColumnName(1)+".\n");
                  // Rows are copied unchanged, so grouping by col 1 compares B levels inside this
                  // A level.
                  crearModeloConVariedad(modelo,componentesFactorial.tblDatos.getModel(),i+1);
                  realizarPruebaTukey(modelo, cantidadRepeticiones, 1, cantidadFactoresB, GLError, CMError, 1);
                  componentesFactorial.txtAreaReglaDecision.append("\n");
          }
          //Caso 5 Las medias de las combinaciones de tratamientos vs bloques son comparadas.
          componentesFactorial.txtAreaReglaDecision.append("\n----------------------------------------\n");
          componentesFactorial.txtAreaReglaDecision.append("\nPRUEBA TUKEY - CASO 5\n"+componentesFactorial.tblDatos.getColumnName(0)+ " x " +componentesFactorial.tblDatos.getColumnName(1)+"\n");
          modelo = crearModeloEnBlanco(totalFactoresA * totalFactoresB * totalRepeticiones);

          // Relabels column 1 with the combination number of the row's own keys, (A − 1)·b + B.
          // Grouping by column 1 then yields a×b means in any row order. For example, with b=3,
          // A 2 and B 1 is combination 4.
          int k = 0;
          for(int i = 0 ; i < totalFactoresA * totalFactoresB ; i++){
              for(int l = 0 ; l < totalRepeticiones ; l++){
                  modelo.setValueAt(componentesFactorial.tblDatos.getModel().getValueAt(k, 0), k, 0);
                  modelo.setValueAt((new Integer(componentesFactorial.tblDatos.getModel().getValueAt(k, 0).toString()) - 1) * totalFactoresB
                          + new Integer(componentesFactorial.tblDatos.getModel().getValueAt(k, 1).toString()), k, 1);
                  modelo.setValueAt(componentesFactorial.tblDatos.getModel().getValueAt(k, 2), k, 2);
                  modelo.setValueAt(componentesFactorial.tblDatos.getModel().getValueAt(k, 3), k, 3);
                  k++;
              }
          }
          realizarPruebaTukey(modelo, cantidadRepeticiones, 1, (cantidadFactoresA * cantidadFactoresB), GLError, CMError, 1);
      }
      
      //Eficiencia Relativa
      double cmde = cuadradoMedioError(GLRepeticiones, GLError / GLRepeticiones, GLError, CMRepeticiones, CMError);
      // For example, f1=16 and f2=18 give (17·21·cmde)/(19·19·cme)·100.
      double eficienciaRelativa = calcularEficienciaRelativa(GLError,GLRepeticiones+GLError,cmde,CMError);
      evaluarEficienciaRelativa(eficienciaRelativa);
      
      mostrarPanel(componentesFactorial.pnlResultados);
      
    }
  /**
   * Copies the rows whose column 0 equals `variedad` into destino from row 0, keeping their order.
   * destino needs at least as many rows as there are matches, and its later rows keep whatever
   * they held.
   */
  private void crearModeloConVariedad(TableModel destino,TableModel origen,int variedad){
        final int filas = origen.getRowCount();
        int j = 0;
        for(int i=0; i<filas; i++){
                // Column 0 must hold integer text; "1.5" throws NumberFormatException.
                int var = new Integer(origen.getValueAt(i, 0).toString());
                if(var==variedad){
                        destino.setValueAt(origen.getValueAt(i, 0), j, 0);
                        destino.setValueAt(origen.getValueAt(i, 1), j, 1);
                        destino.setValueAt(origen.getValueAt(i, 2), j, 2);
                        destino.setValueAt(origen.getValueAt(i, 3), j, 3);
                        j++;
                }
        }
  }
  
  //Creación de un modelo por tratamiento
    private void crearModeloConTratamiento(TableModel destino,TableModel origen,int tratamiento){
        final int filas = origen.getRowCount();
        int j = 0;
        for(int i=0; i<filas; i++){
                int trat = new Integer(origen.getValueAt(i, 1).toString());
                if(trat == tratamiento){
                        destino.setValueAt(new Integer(origen.getValueAt(i, 0).toString()), j, 0);
                        destino.setValueAt(new Integer(origen.getValueAt(i, 0).toString()), j, 1);
                        destino.setValueAt(new Integer(origen.getValueAt(i, 2).toString()), j, 2);
                        destino.setValueAt(origen.getValueAt(i, 3), j, 3);

                        j++;
                }
        }
    }
  
  private void mostrarPanel(JPanel panel){
    panel.setVisible(true);
  }
  private void ocultarPanel(JPanel panel){
    panel.setVisible(false);
  }

  /**
   * Keeps the current model and its headers and only drops rows; it throws ClassCastException if
   * the model is not a DefaultTableModel.
   */
  private void crearNuevaTablaDatosVacia(JTable tabla) {
    DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
    dtm.setRowCount(0);
  }
  
  private void crearNuevaTablaVacia(JTable tabla) {
    DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
    tabla.setModel(tableModel);
  }

  private void limpiarFormularioDatos() {
    componentesFactorial.txfVariedades.setText("");
    componentesFactorial.txfTratamientos.setText("");
    componentesFactorial.txfBloques.setText("");
  }
  
  private void resetComponentesResultados(){
    ocultarBoton(componentesFactorial.btnAnova);
    ocultarPanel(componentesFactorial.pnlResultados);
    limpiarLabelsResultados();
  }
  
  private void agregarFiltro(JFileChooser archivoSeleccionado){
    archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
    // The last call leaves the xlsx filter selected when the dialog opens.
    archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));
  }
  
  /**
   * Reads only the first sheet and expects four columns in order: Factor A, Factor B,
   * Repeticiones, Rendimiento. Returns whether the file gave data rows.
   */
  private boolean importarExcel(File archivo, JTable tabla){
    DefaultTableModel modeloT = new DefaultTableModel();
    // The file and the workbook are closed at the end.
    try(FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)){
      Sheet hoja = libro.getSheetAt(0);
      int numFilas = hoja.getLastRowNum();

      // getLastCellNum is one past the last cell index, so 4 means the header ends in the fourth
      // column.
      if(hoja.getRow(0).getLastCellNum()!=4){
        JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: Factor A, Factor B, Repeticiones, Rendimiento.");
      }
      else{
        // getLastRowNum is the index of the last row, hence `<=`. Row 0 supplies the column names
        // and is never added as data.
        for (int i = 0; i <= numFilas; i++) {
          Row fila = hoja.getRow(i);
          // A blank row inside the range holds no data and is passed over.
          if(fila == null)
            continue;
          // A new array for each row, so an empty cell stays empty.
          Object[] listaColumna = new Object[4];
          int numColumnas = 4;
          for(int j=0; j<numColumnas; j++){
            Cell celda = fila.getCell(j);
            if(i==0){
                switch(j){
                    case 0:
                      // Header cells are read as text; a numeric header cell makes POI throw
                      // IllegalStateException.
                      modeloT.addColumn(celda.getStringCellValue());
                      break;
                    case 1:
                      modeloT.addColumn(celda.getStringCellValue());
                      break;
                    default:
                      modeloT.addColumn(celda.getStringCellValue());
                      break;
                  }
            } else if(celda!=null){
              // Formula, boolean and blank cells import as empty text, which later fails numeric
              // parsing.
              switch(celda.getCellTypeEnum().toString()){
                case "NUMERIC":
                  // dfDatos drops trailing zeros and keeps at most four decimals. 2.0 becomes "2", so
                  // factor and repetition keys later parse with Integer, and 3.14159 becomes
                  // "3.1416", so yields are rounded before the analysis.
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
          if(i!=0){
            modeloT.addRow(listaColumna);
          }
        }
      }
    }
    catch(IOException ioe){
        JOptionPane.showMessageDialog(null, ioe.getMessage());
    }
    catch (InvalidFormatException | EncryptedDocumentException ex) {
      Logger.getLogger(VentanaPrincipalAnova.class.getName()).log(Level.SEVERE, null, ex);
      JOptionPane.showMessageDialog(null, ex.getMessage());
    }
    // Only a file that gave data rows replaces the table and lets the ANOVA run; after a wrong
    // header or a read error the emptied table stays.
    if(modeloT.getRowCount() == 0)
      return false;
    tabla.setModel(modeloT);
    return true;
  }
  
  private void mostrarBoton(RSButtonMetro boton){
    boton.setVisible(true);
  }
  
  /**
   * Five fixed rows whose order matches the row indexes used in llenarTablaANOVA and the labels
   * written in realizarANOVA. CM and F are left empty on the Total row.
   */
  private DefaultTableModel crearModeloANOVAEnBlanco() {
    DefaultTableModel tableModel = new DefaultTableModel(
        new Object[][]{
        {"Factor A", null, null, null, null, null, null},
        {"Factor B", null, null, null, null, null, null},
        {"AxB", null, null, null, null, null, null},
        {"Error", null, null, null, null, null, null},
        {"Total", null, null, null, null, null, null},},
        new String[]{"F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"}
    );
    return tableModel;
  }
  
  private void ocultarBoton(RSButtonMetro boton){
    boton.setVisible(false);
  }
  
  private void limpiarLabelsResultados(){
    componentesFactorial.lblTituloResultadoAnova.setText("");
    componentesFactorial.lblVariableDependiende.setText("");
    componentesFactorial.lblCoeficienteVariacion.setText("");
    componentesFactorial.lblMediaGeneral.setText("");
  }
  
  private boolean validarTextoComoNumeroEntero(String texto) {
    try {
      return Integer.parseInt(texto) > 0;
    } catch (NumberFormatException ex) {
      return false;
    }
  }

  /**
   * Numbers the rows in the order the analysis needs, with Factor A outermost and repetitions
   * innermost. For example, 2, 3, 2 gives 12 rows, and row 5 is (1, 3, 2). With one treatment or
   * fewer the key columns stay blank.
   */
  private void crearNuevaTabla(JTable tabla, int totalVariedades, int totalTratamientos, int totalBloques) {
    int totalFilas = totalVariedades * totalTratamientos * totalBloques;
    DefaultTableModel tableModel = crearModeloEnBlanco(totalFilas);
    tabla.setModel(tableModel);

    if (totalTratamientos > 1) {
      int fila = 0;
      for (int i = 0; i < totalVariedades; i++) {
        for (int j = 0; j < totalTratamientos; j++) {
          for (int k = 0; k < totalBloques; k++) {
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
    final String[] titulosColumnas = new String[]{"Factor A", "Factor B", "Repeticiones", "Rendimiento"};
    // Values are read back through toString, so Integers written here and Strings from the import
    // are both accepted, whatever class a column reports.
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

  /**
   * Every row needs a Rendimiento value; an empty cell stops the analysis with an exception.
   */
  private double sumarProducciones(TableModel tabla) {
    final int filasDatos = tabla.getRowCount();
    double sumaProducciones = 0;
    for (int i = 0; i < filasDatos; i++) {
      sumaProducciones += new Double(tabla.getValueAt(i, 3).toString());
    }
    return sumaProducciones;
  }

  private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos) {
    return Math.pow(sumaDatos, 2) / totalDatos;
  }
  
  private double calcularPromedioGeneralDatos(TableModel tabla){
    final int filas = tabla.getRowCount();
    double sumaDatos = 0;
    double PGD;
    
    for (int i = 0; i < filas; i++) {
      sumaDatos+= new Double(tabla.getValueAt(i, 3).toString());
    }
    PGD = sumaDatos/filas;
    return PGD;
  }
  
  /**
   * For example, CMError 4 and a mean of 20 give 10%. A mean of 0 yields Infinity or NaN.
   */
  private double calcularCoeficienteVariacion(double promedioGeneral,double CMError){
    return (Math.sqrt(CMError)/promedioGeneral)*100;
  }
  
  private void llenarTablaANOVA(TableModel modeloTabla, double SCA, double SCB, double SCAB, double SCError, double SCTotal, int GLA, int GLB, int GLAB, int GLError, int GLTotal, 
                                double CMA, double CMB, double CMAB, double CMError, double valorFA, double valorFB, double valorFAB){
    
    
    modeloTabla.setValueAt(df.format(SCA),0,1);
    modeloTabla.setValueAt(df.format(SCB),1,1);
    modeloTabla.setValueAt(df.format(SCAB),2,1);
    modeloTabla.setValueAt(df.format(SCError),3,1);
    modeloTabla.setValueAt(df.format(SCTotal),4,1);
    
    modeloTabla.setValueAt(df.format(GLA),0,2);
    modeloTabla.setValueAt(df.format(GLB),1,2);
    modeloTabla.setValueAt(df.format(GLAB),2,2);
    modeloTabla.setValueAt(df.format(GLError),3,2);
    modeloTabla.setValueAt(df.format(GLTotal),4,2);
   
    modeloTabla.setValueAt(df.format(CMA),0,3);
    modeloTabla.setValueAt(df.format(CMB),1,3);
    modeloTabla.setValueAt(df.format(CMAB),2,3);
    modeloTabla.setValueAt(df.format(CMError),3,3);
    
    modeloTabla.setValueAt(df.format(valorFA),0,4);
    modeloTabla.setValueAt(df.format(valorFB),1,4);
    modeloTabla.setValueAt(df.format(valorFAB),2,4);
    
    modeloTabla.setValueAt(df.format(F.F05 [GLError-1][GLA-1]),0,5);
    modeloTabla.setValueAt(df.format(F.F01 [GLError-1][GLA-1]),0,6);
    
    modeloTabla.setValueAt(df.format(F.F05 [GLError-1][GLB-1]),1,5);
    modeloTabla.setValueAt(df.format(F.F01 [GLError-1][GLB-1]),1,6);
    
    modeloTabla.setValueAt(df.format(F.F05 [GLError-1][GLAB-1]),2,5);
    modeloTabla.setValueAt(df.format(F.F01 [GLError-1][GLAB-1]),2,6);
  }
  
  /**
   * An F exactly equal to F05 prints no line; an F above F01 prints both the * and the ** lines.
   */
  private void generarDecision(double valorF, double F05, double F01){
    if(valorF < F05)
        componentesFactorial.txtAreaReglaDecision.append("NS - No Significativo (F < F de tablas al 0.05).\n");
    if(valorF > F05)
        componentesFactorial.txtAreaReglaDecision.append("* - Significativo al 5% (F > F de tablas al 0.05).\n");
    if(valorF > F01)
        componentesFactorial.txtAreaReglaDecision.append("** - Altamente significativo (F > F de tablas al 0.01).\n");
  }
  /**
   * Método utilizado para calcular CMDE
   * @param b Grados de Libertad de Repeticiones
   * @param t Grados de Libertad de Error entre Grados de Libertad de Repeticiones
   * @param e Grados de Libertad de Error del DBA
   * @param cmb Cuadrado Medio de Repeticiones
   * @param cme Cuadrado Medio de Error del DBA
   * @return Retorna el cuadrado medio del DE
   */
  private static double cuadradoMedioError(double b,double t,double e,double cmb,double cme){
     // For example, b=2, t=8, e=16, cmb=10 and cme=4 give (20 + 24·4)/26 ≈ 4.4615.
     double resultado=(b*cmb+(t+e)*cme)/(b+t+e);
     return resultado;
  }
  
  /**
   * Calcula la eficiencia relativa del DCA
   * @param f1 Grados de Libertad de Error
   * @param f2 Suma de Grados de Libertad de Repetición y Error
   * @param cmde Cuadrado Medio del Diseño Eficiente
   * @param cme Cuadrado Medio de Error
   * @return Retorna la Eficiencia Relativa
   */
  private static double calcularEficienciaRelativa(double f1,double f2,double cmde,double cme){
    //Eficiencia Relativa
    return (((f1+1)*(f2+3)*cmde)/((f2+1)*(f1+3)*cme))*100;
  }
  
  /**
   * Below 100 recommends DCA; exactly 100 or more recommends DBA.
   */
  private void evaluarEficienciaRelativa(double eficienciaRelativa){
    componentesFactorial.txtAreaEficienciaRelativa.setText("Eficiencia Relativa: "+df.format(eficienciaRelativa)+"%. ");
    if(eficienciaRelativa < 100){
      componentesFactorial.txtAreaEficienciaRelativa.append("Se recomienda utilizar el método DCA");
    }
    else{
      componentesFactorial.txtAreaEficienciaRelativa.append("Se recomienda utilizar el método DBA");
    }
  }
  
  /**
   * Realiza la separación de medias.
   * Calcula los promedios de los tratamientos.
   * Calcula las diferencias entre promedios de tratamientos.
   * Identifica los tratamientos comparados.
   * Ordena los promedios de los tratamientos.
   * Calcula el Valor Tukey y muestra los resultados de las comparaciones.
   * 
   * @param modeloTabla Modelo de tabla que contiene los datos.
   * @param totalVariedades Junto con totalTratamientos, da el número de observaciones por media.
   * @param totalTratamientos Junto con totalVariedades, da el número de observaciones por media.
   * @param totalRepeticiones Número de medias a comparar.
   * @param GLError Grados de libertad del error.
   * @param CMError Cuadrado medio del error.
   * @param col Columna que contiene los tratamientos.
   */
  private void realizarPruebaTukey(TableModel modeloTabla, int totalVariedades, int totalTratamientos, int totalRepeticiones, int GLError, double CMError,int col) {
      // Differences and their labels are built before the sort, so they pair the means in key
      // order; the sorted array is not used afterwards.
      double[] promediosTratamientos = calcularPromediosTratamientos(totalRepeticiones, modeloTabla,col);
      double[] diferenciaPromedios = calcularDiferenciasDePromedios(totalRepeticiones, promediosTratamientos);
      String[] tratamientosComparados = identificarTratamientosComparados(totalRepeticiones);

      Arrays.sort(promediosTratamientos);

      // The Tukey table is indexed [GLError − 2][number of means − 2]. The HSD is q·√(CMError/n).
      // For example, q = 4.05, CMError 4 and n 6 give about 3.307.
      double valorTukey = calcularValorTukey((Tukey.Tukey05[GLError - 2][totalRepeticiones - 2]), CMError, totalVariedades * totalTratamientos);

      mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);
  }
  /**
   * Calcula los promedios de los tratamientos.
   * @param totalTratamientos Número total de tratamientos.
   * @param modeloTabla Modelo de tabla que contiene los datos.
   * @param col Columna que contiene los tratamientos.
   * @return Un arreglo de doubles que contiene los promedios de los tratamientos.
   */
  private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel modeloTabla,int col) {
      // Keys in `col` must be integers from 1 to totalTratamientos; a larger key throws
      // ArrayIndexOutOfBoundsException.
      final int filasDatos = modeloTabla.getRowCount();
      double[] promedios = new double[totalTratamientos];

      for (int i = 0; i < filasDatos; i++) {
          int index = new Integer(modeloTabla.getValueAt(i,col).toString()) - 1;
          promedios[index] += new Double(modeloTabla.getValueAt(i, 3).toString());
      }

      // Assumes equal group sizes, using integer division. For example, 12 rows in 4 groups gives
      // 3 rows per mean.
      int totalRepeticiones = filasDatos / totalTratamientos;

      for (int i = 0; i < totalTratamientos; i++) {
          promedios[i] = promedios[i] / totalRepeticiones;
      }
      return promedios;
  }
  /**
   * Calcula las diferencias entre los promedios de los tratamientos.
   * @param totalTratamientos Número total de tratamientos.
   * @param promediosTratamientos Arreglo de doubles que contiene los promedios de los tratamientos.
   * @return Un arreglo de doubles que contiene las diferencias entre los promedios de los tratamientos.
   */
  private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos) {
      // Integer form of n(n−1)/2, which also holds for odd n. For example, n = 5 gives 12 − 2 = 10
      // and n = 3 gives 4 − 1 = 3.
      int totalCombinaciones = totalTratamientos * totalTratamientos / 2 - totalTratamientos / 2;
      double[] dp = new double[totalCombinaciones];
      int j = 0;

      // Pair order (1,2), (1,3), …, (2,3), … matches identificarTratamientosComparados, so both
      // arrays share indexes.
      for (int i = 0; i < totalTratamientos; i++) {
          for (int k = i + 1; k < totalTratamientos; k++) {
              dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);
              j++;
          }
      }
      return dp;
  }
  /**
   * Identifica los tratamientos comparados.
   * @param totalTratamientos Número total de tratamientos.
   * @return Un arreglo de cadenas que contiene los tratamientos comparados.
   *Identifica los tratamientos comparados mediante la generación de pares ordenados.
   */
  private String[] identificarTratamientosComparados(int totalTratamientos) {
      int totalCombinaciones = totalTratamientos * totalTratamientos / 2 - totalTratamientos / 2;
      String[] tc = new String[totalCombinaciones];
      int j = 0;

      for (int i = 0; i < totalTratamientos; i++) {
          for (int k = i + 1; k < totalTratamientos; k++) {
              // Labels always use "T", whichever factor is being compared.
              tc[j] = "(T" + Integer.toString(i + 1) + " = " + "T" + Integer.toString(k + 1) + ")";
              j++;
          }
      }
      return tc;
  }
  /**
   * Calcula el valor Tukey nivel de significancia al 0.05.
   * @param d Valor de la tabla de Tukey.
   * @param CMError Cuadrado medio del error.
   * @param totalRepeticiones Número total de repeticiones.
   * @return El valor Tukey nivel de significancia al 0.05.
   */
  private double calcularValorTukey(double d, double CMError,int totalRepeticiones){
      return (d * (Math.sqrt(CMError / totalRepeticiones)));
  }
  /**
   * Muestra los resultados de la prueba de Tukey.
   * @param valorTukey Valor Tukey nivel de significancia al 0.05.
   * @param diferenciaPromedios Arreglo de doubles que contiene las diferencias entre los promedios de los tratamientos.
   * @param tratamientosComparados Arreglo de cadenas que contiene los tratamientos comparados.
   */
  private void mostrarResultadosPruebaTukey(double valorTukey, double[] diferenciaPromedios, String[] tratamientosComparados) {
      final int numeroDiferencias = diferenciaPromedios.length;

      // Printed with Double.toString, without the four-decimal format used on the lines below.
      componentesFactorial.txtAreaReglaDecision.append("\nValor Tukey: " + Double.toString(valorTukey) + "\n");
      for (int i = 0; i < numeroDiferencias; i++) {
          // Only a difference strictly above the Tukey value rejects H0; an exact tie goes to the
          // else branch, which prints "<".
          if (valorTukey < diferenciaPromedios[i]) {
              componentesFactorial.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df2.format(diferenciaPromedios[i]) + " > " + df2.format(valorTukey));
              componentesFactorial.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
          } else {
              componentesFactorial.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df2.format(diferenciaPromedios[i]) + " < " + df2.format(valorTukey));
              componentesFactorial.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
          }
      }
  }
  /**
   * Obtiene los valores de las claves para los bloques (Repeticiones).
   * @param tabla Nombre del TableModel, tabla que contiene los datos.
   * @return El conjunto de datos.
   */
  private HashSet clavesRepeticiones(TableModel tabla){
    // The number of distinct keys serves as the level count. Keys 1, 2, 4 count as 3, and key 4
    // then overflows the arrays indexed by key − 1.
    HashSet<Integer> bloques = new HashSet<>();
    final int filasDatos = tabla.getRowCount();
    for(int i=0; i<filasDatos; i++){
      bloques.add(new Integer(tabla.getValueAt(i, 2).toString()));
    }
    return bloques;
  }
  /**
   * Calcula el total de repeticiones.
   * @param tabla Nombre del TableModel, tabla que contiene los datos.
   * @return El total de repeticiones.
   */
  private int calcularTotalRepeticiones(TableModel tabla){
    HashSet repeticiones = clavesRepeticiones(tabla);
    return repeticiones.size();
  }
  /**
   * Obtiene los valores de las claves para A.
   * @param tabla Nombre del TableModel, tabla que contiene los datos.
   * @return El conjunto de datos.
   */
  private HashSet clavesFactorA(TableModel tabla){
    HashSet<Integer> variedades = new HashSet<>();
    final int filasDatos = tabla.getRowCount();
    for(int i=0; i<filasDatos; i++){
      variedades.add(new Integer(tabla.getValueAt(i, 0).toString()));
    }
    return variedades;
  }
  /**
   * Calcula el total de Factores A.
   * @param tabla Nombre del TableModel, tabla que contiene los datos.
   * @return El total de Factores A.
   */
  private int calcularTotalFactoresA(TableModel tabla){
    HashSet variedades = clavesFactorA(tabla);
    return variedades.size();
  }
    /**
     * Obtiene los valores de las claves para B.
     * @param tabla Nombre del TableModel, tabla que contiene los datos.
     * @return El conjunto de datos.
     */
    private HashSet clavesFactoresB(TableModel tabla){
        HashSet<Integer> tratamientos = new HashSet<>();
        final int filasDatos = tabla.getRowCount();
        for(int i=0; i<filasDatos; i++){
          tratamientos.add(new Integer(tabla.getValueAt(i, 1).toString()));
        }
        return tratamientos;
    }
    /**
     * Calcula el total de Factores B.
     * @param tabla Nombre del TableModel, tabla que contiene los datos.
     * @return El total de Factores B.
     */
    private int calcularTotalFactoresB(TableModel tabla){
        HashSet tratamientos = clavesFactoresB(tabla);
        return tratamientos.size();
    }
  
    /**
     * Calcula la sumatoria de los bloques.
     * @param modeloTabla Nombre del TableModel, tabla que contiene los datos.
     * @param totalRepeticiones Total de Repeticiones.
     * @return El total de la sumatoria de los bloques.
     */
    private double[] sumarRepeticiones(TableModel modeloTabla, int totalRepeticiones){
      final int totalFilas = modeloTabla.getRowCount(); 
      double[] sb = new double[totalRepeticiones];
      for(int i=0; i<totalFilas; i++){
            // The block key minus one picks the slot, so keys must run from 1 to
            // totalRepeticiones.
            sb[new Integer(modeloTabla.getValueAt(i, 2).toString()) - 1] +=  new Double(modeloTabla.getValueAt(i, 3).toString());

      }
      return sb;
    }
  
    /**
     * Calcula la sumatoria de los Factores B.
     * @param modeloTabla Nombre del TableModel, tabla que contiene los datos.
     * @param factores Total de Factores.
     * @param repeticiones Total de repeticiones
     * @return El total de la sumatoria de los Factores B.
     */
    private double[] sumarFactoresB(TableModel modeloTabla, int factores, int repeticiones){
      // Each row is added to the cell of its keys, (A - 1) * b + (B - 1), so the rows may come in
      // any order. For example, with 3 levels of B, A 2 and B 1 is cell 3.
      double[] sfb = new double[factores];
      final int totalFactoresB = calcularTotalFactoresB(modeloTabla);

      for(int i=0; i<factores; i++){
              for(int j = (i * repeticiones), k = 0; k < repeticiones; j++, k++){
                      sfb[(new Integer(modeloTabla.getValueAt(j, 0).toString()) - 1) * totalFactoresB
                              + new Integer(modeloTabla.getValueAt(j, 1).toString()) - 1] += Double.parseDouble(modeloTabla.getValueAt(j, 3).toString());
              } 
      }
      return sfb;
    }

    
    /**
     * Calcula la sumatoria de los cuadrados totales.
     * @param modeloTabla Nombre del TableModel, tabla que contiene los datos.
     * @return Total de la sumatoria de los cuadrados totales.
     */
    private double sumarCuadradosTotales(TableModel modeloTabla){
      double sct = 0;
      final int totalDatos = modeloTabla.getRowCount();

      for(int i=0; i<totalDatos; i++){
              sct += Math.pow(Double.parseDouble(modeloTabla.getValueAt(i, 3).toString()), 2);
      }
      return sct;
    }
  
    /**
     * Calcula la sumatoria de los i-esimos de los tratamientos.
     * @param sumatoriasPorTratamiento Sumatorias por combinación de factores.
     * @param totalTratamientos Total de Tratamientos.
     * @param totalVariedades Total de Variedades.
     * @param totalBloques Total de Bloques.
     * @return El total de la sumatoria de los i-esimos de los tratamientos.
     */
    private double sumatoriaYiCuadrado(double[] sumatoriasPorTratamiento, int totalTratamientos, int totalVariedades, int totalBloques){
          double syic = 0;

          // Each level of A adds its b consecutive cell totals, divided by r*b.
          for(int i=0; i<totalVariedades; i++){
                  double suma = 0;

                  for(int j = (i * totalTratamientos), k = 0; k < totalTratamientos; j++, k++)
                          suma += sumatoriasPorTratamiento[j];

                  suma = Math.pow(suma, 2);
                  suma /= totalBloques * totalTratamientos;
                  syic += suma;
          }

          return syic;
    }

    /**
     * Calcula la sumatoria de los j-esimos de las variedades.
     * @param sumatoriasPorTratamiento Sumatorias por combinación de factores.
     * @param totalTratamientos Total de Tratamientos.
     * @param totalVariedades Total de Variedades.
     * @param totalBloques Total de Bloques.
     * @return El total de la sumatoria de los j-esimos de las variedades.
     */
    private double sumatoriaYjCuadrado(double[] sumatoriasPorTratamiento, int totalTratamientos, int totalVariedades, int totalBloques){
      double syjc = 0;

      for(int i=0; i<totalTratamientos; i++){
              double suma = 0;

              // Each level of B adds every b-th cell total, divided by r*a.
              for(int k = 0; k < totalVariedades; k++)
                      suma += sumatoriasPorTratamiento[(k * totalTratamientos) + i];

              suma = Math.pow(suma, 2);
              suma /= totalBloques * totalVariedades;
              syjc += suma;
      }	

      return syjc;
    }
  
    /**
     * Calcula la sumatoria de los r-esimos de los bloques.
     * @param sumatoriasPorBloques Sumatorias por bloque.
     * @param totalTratamientos Total de Tratamientos.
     * @param totalVariedades Total de Variedades.
     * @return El total de la sumatoria de los r-esimos de los bloques.
     */
    private double sumatoriaYrCuadrado(double[] sumatoriasPorBloques, int totalTratamientos, int totalVariedades){
      double syrc = 0;

      for(int i=0; i<sumatoriasPorBloques.length; i++){
              // Each block total is divided by the number of observations per block.
              syrc += Math.pow(sumatoriasPorBloques[i], 2) / (totalTratamientos * totalVariedades);
      }

      return syrc;
    }

  
    /**
     * Calcula la sumatoria de los ij-esimos de los tratamientos/variedades.
     * @param sumatoriasPorTratamiento Sumatorias por combinación de factores.
     * @param totalBloques Total de Bloques.
     * @return El total de la sumatoria de los ij-esimos de los tratamientos/variedades.
     */
    private double sumatoriaYijCuadrado(double[] sumatoriasPorTratamiento, int totalBloques){
          double syijc = 0;

          for(int i=0; i<sumatoriasPorTratamiento.length; i++){
                  // Each cell total is squared and divided by the repetitions per cell.
                  syijc += Math.pow(sumatoriasPorTratamiento[i], 2) / totalBloques;
          }

          return syijc;
    }
}
