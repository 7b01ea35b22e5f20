package controllers;

import draroVik.ComponentesDCLDF;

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

public class ControladorDCLDF {
    

    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
    
    /*Formato decimal de los valores en el formulario*/
    DecimalFormat df = new DecimalFormat("##0.####");
    /**
     * The same format with a decimal point in every locale. Imported numeric cells are stored
     * through it, so that they parse back as numbers.
     */
    DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    
    ComponentesDCLDF componentesDCLDF;
    
    int hileraFaltante;
    
    int columnaFaltante;
    
    String tratamientoFaltante;
    
    /**
     * Overwritten on every realizarANOVA run, so these hold the last analysis.
     */
    public double CMError;
    
    public int GLError;
    
    public int GLTratamiento;
    
    public ControladorDCLDF(ComponentesDCLDF componentesDCLDF){
        this.componentesDCLDF = componentesDCLDF;
    }
    
    /**
     * Método para cargar un archivo de excel con los datos del diseño de cuadro
     * latino con dato faltante.
     */
    
    public void cargarDatos(){
        JFileChooser archivoSeleccionado = new JFileChooser();

        // The table and results are cleared before the dialog, so cancelling still leaves
        // everything empty.
        ocultarPanel(componentesDCLDF.pnlDatos); 
        crearNuevaTablaDatosVacia(componentesDCLDF.tblDatos);
        crearNuevaTablaVacia(componentesDCLDF.tblResultados); 
        resetComponentesResultados();  
        agregarFiltro(archivoSeleccionado);
        
        int opcion = archivoSeleccionado.showDialog(componentesDCLDF.pnlPrincipalAnova, "Selecciona archivo");
        
        // A file highlighted before Cancel stays selected, so the answer of the dialog decides.
        if(opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null){
            
            File archivo = archivoSeleccionado.getSelectedFile();
            
            // The check ignores case, so a name ending in ".XLS" is accepted too.
            if(archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx")){
                if(importarExcel(archivo, componentesDCLDF.tblDatos)){
                    buscarPosicionDatoFaltante();
                    mostrarBoton(componentesDCLDF.btnAnova);
                }
            }else{
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
            }
        }
    }
    
    /**
     * Método para iniciar el formulario para introducir los datos
     * del diseño de cuadro latino con dato faltante.
     */
    
    public void introducirDatos(){
        mostrarPanel(componentesDCLDF.pnlDatos); 
        crearNuevaTablaDatosVacia(componentesDCLDF.tblDatos); 
        crearNuevaTablaVacia(componentesDCLDF.tblResultados);
        limpiarFormularioDatos();
        resetComponentesResultados();       
    }
    
    /**
     * Método para iniciar la tabla de captura de datos del diseño de cuadro latino con dato faltante.
     */
    
    public void introducirDatosOK(){

        if (validarTextoComoNumeroEntero(componentesDCLDF.txfFilas.getText()) 
                && validarTextoComoNumeroEntero(componentesDCLDF.txfColumnas.getText())) {
            int totalColumnas = Integer.parseInt(componentesDCLDF.txfColumnas.getText());
            int totalFilas = Integer.parseInt(componentesDCLDF.txfFilas.getText());
            crearNuevaTabla(componentesDCLDF.tblDatos, totalFilas, totalColumnas);
            mostrarBoton(componentesDCLDF.btnAnova);
        } else {
            ocultarBoton(componentesDCLDF.btnAnova);
        }
        
        ocultarPanel(componentesDCLDF.pnlDatos);
    }
    
    /**
     * Método para realizar la tabla ANOVA del diseño de cuadro latino con dato faltante.
     */
    
    public void realizarANOVA() {

        TableModel modeloTabla = componentesDCLDF.tblDatos.getModel();
        buscarPosicionDatoFaltante();

        String[] nombresColumnas = obtenerNombresComlumnas(modeloTabla);
        
        int totalFilasDeDatos = modeloTabla.getRowCount();

/*Inicia realizar análisis con el dato faltante*/
        int totalTratamientos = calcularTotalTratamientos(modeloTabla);
        int totalHileras = calcularTotalHileras(modeloTabla);
        
        // Must run before ponerDatoFaltanteEnTablaDatos. The estimate needs sums that leave out
        // the empty Rendimiento cell, and sumarProducciones here still skips it.
        double datoFaltante = calcularDatoFaltante(totalTratamientos, modeloTabla);
        /*Se pone el dato obtenido con el dato faltante en la tabla principal*/
        ponerDatoFaltanteEnTablaDatos(datoFaltante, modeloTabla);
/*Fin de la realización del análisis con el dato faltante*/

/*Se realiza ANOVA como si fuera un diseño completamente al azar*/
        /**
         * Sumatoria de las producciones o rendimientos
         */
        double sumaDatos = sumarProducciones(modeloTabla);       
        /**
         * Suma de los tratamientos al cuadrado
         */
        double sumaCuadradosTratamientos = sumarCuadradosTratamientos(modeloTabla);        
        /**
         * #Fc = Factor de Corrección
         * Elevado al cuadrado la suma de los datos dividido entre el total de datos
         */
        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, totalFilasDeDatos);
/*Termina la realización de ANOVA como si fuera un diseño completamente al azar*/

/*Inicia realizar ANOVA para diseño de cuadro latino*/
        
        totalTratamientos =  totalFilasDeDatos / calcularTotalColumnas(modeloTabla);
        // totalTratamientos is recomputed as rows ÷ distinct columns. Example: 16 rows over 4
        // columns gives 4 treatments, and then 16 / 4 gives 4 columns again. In a square the three
        // divisors in the SC lines below are all equal to t.
        int totalColumnas = totalFilasDeDatos / totalTratamientos;
        // From here on every helper parses column 3 of each row without checking for an empty
        // string, so the missing value must already be in the table. An empty cell would make new
        // Double("") throw NumberFormatException.
        double sumaCuadradosHileras = sumarCuadradosHileras(modeloTabla);
        double sumaCuadradosColumnas = sumarCuadradosColumnas(modeloTabla);

        double SCHileras = (sumaCuadradosHileras / totalHileras) - factorDeCorreccion;
        double SCColumnas = (sumaCuadradosColumnas / totalTratamientos) - factorDeCorreccion;
        double SCTratamiento = (sumaCuadradosTratamientos / totalColumnas) - factorDeCorreccion;

        double SCTotalCorregido = calcularSCTotalCorregido(modeloTabla, factorDeCorreccion);
        double SCError = SCTotalCorregido - SCHileras - SCTratamiento - SCColumnas;
        
        int GLHileras = totalHileras - 1;
        int GLColumnas = totalColumnas - 1;
        GLTratamiento = totalTratamientos - 1;
        
        /*Se resta un grado de libertad adicional por el dato faltante*/
        int GLTotalCorregido = totalTratamientos * totalColumnas - 1 - 1;
        // For a 4 × 4 square the total is 16 − 2 = 14 (one extra degree lost to the estimated
        // value), so GLError = 14 − 3 − 3 − 3 = 5.
        GLError = GLTotalCorregido - GLHileras - GLColumnas - GLTratamiento;

        double CMHileras = SCHileras / GLHileras;
        double CMColumnas = SCColumnas / GLColumnas;
        double CMTratamiento = SCTratamiento / GLTratamiento;
        // A zero CMError makes the three F values below infinite or NaN in double arithmetic.
        CMError = SCError / (GLError);
        
        double valorFHileras = CMHileras / CMError;
        double valorFColumnas = CMColumnas / CMError;
        double valorFTratamientos = CMTratamiento / CMError;
        
        double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla);
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);
        
        componentesDCLDF.lblTituloResultadoAnova.setText("Diseño de Cuadro Latino con "
                + Integer.toString(totalTratamientos) + " tratamientos y " + Integer.toString(totalColumnas) + " Columnas");
        // The fourth data column is the response, and its header is shown as the dependent
        // variable.
        componentesDCLDF.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(3));
        componentesDCLDF.tblResultados.setValueAt(nombresColumnas[0], 0, 0);
        componentesDCLDF.tblResultados.setValueAt(nombresColumnas[1], 1, 0);
        componentesDCLDF.tblResultados.setValueAt(nombresColumnas[2], 2, 0);

        llenarTablaANOVA(componentesDCLDF.tblResultados.getModel(), SCHileras, SCColumnas, SCTratamiento,
                SCError, SCTotalCorregido, GLHileras, GLColumnas, GLTratamiento,
                GLError, GLTotalCorregido, CMHileras, CMColumnas, CMTratamiento,
                CMError, valorFHileras, valorFColumnas, valorFTratamientos);
        componentesDCLDF.lblCoeficienteVariacion.setText("Coeficiente de variación (%): "
                + df.format(coeficienteVariacion));
        componentesDCLDF.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos));
        // Must come before realizarPruebaTukey. generarDecision replaces the text area's content,
        // and the Tukey output is appended after it.
        generarDecision(valorFTratamientos, F.F05[GLError - 1][GLTratamiento - 1],
                F.F01[GLError - 1][GLTratamiento - 1]);
        
        // The table is read at [GLError − 1][GLTratamiento − 1], for 4 × 4 that is [4][2]. GLError
        // below 1 gives a negative index. Tukey is only run when treatments pass this 5%
        // threshold.
        if(valorFTratamientos > F.F05[GLError - 1][GLTratamiento - 1]){
            realizarPruebaTukey(totalTratamientos, GLError, CMError, totalHileras);
        }
        
        /*Fórmulas para eficiencia relativa*/
        double cmde = cuadradoMedioError(GLColumnas, GLTratamiento, GLError, CMColumnas, CMError);
        double eficienciaRelativa = calcularEficienciaRelativa(GLError, (GLColumnas + GLError), cmde, CMError);
        evaluarEficienciaRelativa(eficienciaRelativa);
        mostrarPanel(componentesDCLDF.pnlResultados);
    }
    
    /**
     * Método para ocultar un panel
     * @param panel un JPanel
     */
    
    private void ocultarPanel(JPanel panel) {
        panel.setVisible(false);
    }
    
    /**
     * Método para hacer visible un panel
     * @param panel un Jpanel
     */
    
    private void mostrarPanel(JPanel panel) {
        panel.setVisible(true);
    }
    
    /**
     * Método para ocultar un botón
     * @param boton Un botón Swing
     */
    
    private void ocultarBoton(RSButtonMetro boton){
        boton.setVisible(false);
    }
    
    /**
     * Método para hacer visible un botón
     * @param boton Un botón Swing
     */
    
    private void mostrarBoton(RSButtonMetro boton){
        boton.setVisible(true);
    }
    
    /**
     * Método para limpiar el panel de resultados
     */
    private void resetComponentesResultados(){
        // Hiding the button keeps realizarANOVA from running until new data is loaded or the
        // capture table is created.
        ocultarBoton(componentesDCLDF.btnAnova);
        ocultarPanel(componentesDCLDF.pnlResultados);
        
        limpiarLabelsResultados();        
    }
    
    /**
     * Método para limpiar las etiquetas de los resultados
     */
    
    private void limpiarLabelsResultados(){
        componentesDCLDF.lblTituloResultadoAnova.setText("");
        componentesDCLDF.lblVariableDependiende.setText("");
        componentesDCLDF.lblCoeficienteVariacion.setText("");
        componentesDCLDF.lblMediaGeneral.setText("");
    }
    
    /**
     * Método para limpiar el formulario para introducir los datos DCLDF
     */
    
    private void limpiarFormularioDatos(){
        componentesDCLDF.txfFilas.setText("");
        componentesDCLDF.txfColumnas.setText("");
    }
    
    /**
     * Método para crear una tabla vacía
     * @param tabla Objeto JTable
     */
    
    private void crearNuevaTablaDatosVacia(JTable tabla){
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();

        dtm.setRowCount(0);
        // A new table starts with no remembered missing cell.
        hileraFaltante = 0;
        columnaFaltante = 0;
        tratamientoFaltante = null;
    }
    
    /**
     * Método para crear una tabla vacía
     * @param tabla Objeto JTable
     */
    
    private void crearNuevaTablaVacia(JTable tabla){
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }
    
    /**
     * Método para agregar los filtros en las ventanas de selección de archivo
     * @param archivoSeleccionado Un objeto de JFileChooser
     */
    
    private void agregarFiltro(JFileChooser archivoSeleccionado){
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter(
            "Libro de Excel 97-2003 (*.xls)", "xls"
        ));
        // The last call leaves the .xlsx filter active when the dialog opens.
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter(
            "Libro de Excel (*.xlsx)", "xlsx"
        ));
    }
    
    /**
     * Método para importar datos de un archivo de excel
     * @param archivo El archivo con la información
     * @param tabla La tabla donde se introducirán los datos importados
     * @return Si el archivo dio filas de datos
     */
    
    private boolean importarExcel(File archivo, JTable tabla) {

        DefaultTableModel modeloT = new DefaultTableModel();

        // The file and the workbook are closed at the end.
        try (FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)) {
            Sheet hoja = libro.getSheetAt(0);
            int numFilas = hoja.getLastRowNum();
            Object[] listaColumna = new Object[4];
            // The header row must have exactly four cells: Fila, Columna, Tratamiento,
            // Rendimiento.
            if (hoja.getRow(0).getLastCellNum() != 4) {
                JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos"
                        + " estén de acuerdo a los esperados: Fila, Columna, Tratamiento, Rendimiento.");
            } else {
                // getLastRowNum is the zero-based index of the last row, hence <=. Row 0 supplies
                // the column names and is not added as data.
                for (int i = 0; i <= numFilas; i++) {
                    Row fila = hoja.getRow(i);
                    // A blank row inside the range holds no data and is passed over.
                    if (fila == null) {
                        continue;
                    }
                    int numColumnas = 4;
                    for (int j = 0; j < numColumnas; j++) {
                        Cell celda = fila.getCell(j);
                        if (i == 0) {
                            modeloT.addColumn(celda.getStringCellValue());
                        } else if (celda != null) {
                            switch (celda.getCellTypeEnum().toString()) {
                                case "NUMERIC":
                                    // Numbers are stored as text rounded by dfDatos to at most
                                    // four decimals. For example, 12.345678 becomes "12.3457".
                                    listaColumna[j] = dfDatos.format(celda.getNumericCellValue());
                                    break;
                                case "STRING":
                                    listaColumna[j] = celda.getStringCellValue();
                                    break;
                                default:
                                    // Blank, formula or other cell types become "", the marker
                                    // buscarPosicionDatoFaltante looks for.
                                    listaColumna[j] = "";
                                    break;
                            }
                        } else {
                            listaColumna[j] = "";
                        }
                    }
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
        // Only a file that gave data rows replaces the table and lets the ANOVA run; after a
        // header mismatch or a read error the emptied table stays.
        if (modeloT.getRowCount() == 0) {
            return false;
        }
        tabla.setModel(modeloT);
        return true;
    }
    
    /**
     * Método para crear un modelo de datos vacío
     * @param totalFilas El número de filas
     * @return Un modelo de datos
     */
    private DefaultTableModel crearModeloEnBlanco(int totalFilas) {

        String titulosColumnas[] = {"Hilera", "Columna", "Tratamiento", "Rendimiento"};
        DefaultTableModel tableModel = new DefaultTableModel(titulosColumnas, totalFilas) {

            @Override
            public Class getColumnClass(int columna) {
                // Column 0 is declared as text and the other three as numbers, which decides the
                // editor the JTable uses.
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
     * Método para crear el estado inicial del modelo de la tabla ANOVA
     * @return un objeto de DefaultTableModel con datos nulos
     */
    
    private DefaultTableModel crearModeloANOVAEnBlanco(){
        DefaultTableModel tableModel = new DefaultTableModel(
            new Object[][] {
                {"Hilera", null, null, null, null, null, null},
                {"Columna", null, null, null, null, null, null},
                {"Tratamiento", null, null, null, null, null, null},
                {"Error Experimental", null, null, null, null, null, null},
                {"Total Corregido", null, null, null, null, null, null}
            },
            new String [] {
                "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
            }
        );
      
        return tableModel;
    }
    
    /**
     * Método para sumar las producciones
     * @param modeloTabla El modelo de la tabla donde se realizan las operaciones
     * @return La sumatoria
     */
    
    private double sumarProducciones(TableModel modeloTabla){
        int filasDatos = modeloTabla.getRowCount();

        double sumaProducciones = 0;

        for (int i = 0; i < filasDatos; i++) {
            if(!modeloTabla.getValueAt(i, 3).toString().isEmpty())
                sumaProducciones += new Double(modeloTabla.getValueAt(i, 3).toString());
            
        }
        
        return sumaProducciones;
    }
    
    /**
     * Método para sumar los cuadrados de los tratamientos
     * @param tabla El modelo de la tabla donde se realizan las operaciones
     * @return La sumatoria
     */
    
    private double sumarCuadradosTratamientos(TableModel tabla){
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();
        
        int totalTratamientos = calcularTotalTratamientos(tabla);
        
        /*Obtener los nombres de los tratamientos*/
        String[] tratamientos = Arrays.copyOf(clavesTratamientos(tabla).toArray(), 
        clavesTratamientos(tabla).toArray().length, String[].class);        
        double cuadradosPorTratamiento[] = new double[totalTratamientos];
        
        for(int i=0; i<filasDatos; i++){
            // Slots follow the iteration order of the treatment set, not the order of rows in the
            // table.
            int posicion = posicionTratamiento(tabla.getValueAt(i,2).toString(), tratamientos);
            cuadradosPorTratamiento[posicion] += new Double(tabla.getValueAt(i, 3).toString());
        }
        
        for(int i=0; i<totalTratamientos; i++){
            cuadradosPorTratamiento[i] = Math.pow(cuadradosPorTratamiento[i], 2);
            sumaCuadrados += cuadradosPorTratamiento[i];
        }
        
        return sumaCuadrados;
    }
    
    /**
     * 
     * @param t El tratamiento seleccionado
     * @param tratamientos Todos los tratamientos
     * @return La posición del tratamiento seleccionado
     */
    
    private int posicionTratamiento(String t, String[] tratamientos){
        // A label not found in the array falls into slot 0.
        int posicion = 0;
        int filas = tratamientos.length;
        
        for(int i = 0; i < filas; i++){
            if (t.equals(tratamientos[i])) {
                posicion = i;
                break;
            }
        }
        
        return posicion;
    }
    
    /**
     * Método para calcular el total de tratamientos
     * @param tabla El modelo de la tabla donde se realizan las operaciones
     * @return El total de tratamientos
     */
    
    private int calcularTotalTratamientos(TableModel tabla){
        HashSet tratamientos;
        tratamientos = clavesTratamientos(tabla);
        return tratamientos.size();
    }
    
    /**
     * Método para identificar los tratamientos
     * @param tabla El modelo de la tabla donde se realizan las operaciones
     * @return Todos los tratamientos
     */
    
    private HashSet clavesTratamientos(TableModel tabla){
        HashSet<String> tratamientos = new HashSet<>();
        int filasDatos = tabla.getRowCount();
        
        for(int i=0; i<filasDatos; i++){
            tratamientos.add(tabla.getValueAt(i, 2).toString());
        }
        
        return tratamientos;
    }

    /**
     * Método para calcular el total de columnas
     * @param tabla El modelo de la tabla donde se realizan las operaciones
     * @return El total de columnas
     */
    
    private int calcularTotalColumnas(TableModel tabla){
        HashSet columnas;
        columnas = clavesColumnas(tabla);        
        return columnas.size();
    }
    
    /**
     * Método para identificar las columnas
     * @param tabla El modelo de la tabla donde se realizan las operaciones
     * @return Todas las columnas
     */
    
    private HashSet clavesColumnas(TableModel tabla){
        HashSet<Integer> columnas = new HashSet<>();
        int filasDatos = tabla.getRowCount();
        
        for(int i=0; i<filasDatos; i++){
            columnas.add(new Integer(tabla.getValueAt(i, 1).toString()));
        }
        
        return columnas;
    }
    
    /**
     * Método para realizar la sumatoria de los cuadrados de las columnas
     * @param modeloTabla El modelo de la tabla donde se realizan las operaciones
     * @return La sumatoria
     */
    private double sumarCuadradosColumnas(TableModel modeloTabla){
        
        double sumaCuadrados = 0;
        int filasDatos = modeloTabla.getRowCount();
        int totalColumnas = calcularTotalColumnas(modeloTabla);
        
        double cuadradosPorColumnas[] = new double[totalColumnas];
        
        for (int i = 0; i < filasDatos; i++) {
            // Column numbers are used directly as index − 1, so they must run 1..n without gaps. A
            // number above the count of distinct columns is out of bounds.
            cuadradosPorColumnas[new Integer(modeloTabla.getValueAt(i, 1).toString())-1] += new Double(modeloTabla.getValueAt(i, 3).toString());
        }
        
        for(int i=0; i<totalColumnas; i++){
            cuadradosPorColumnas[i] = Math.pow(cuadradosPorColumnas[i], 2);
            sumaCuadrados += cuadradosPorColumnas[i];
        }
        
        return sumaCuadrados;
    }
    
    /**
     * Método para calcular el factor de corrección Fc = (suma de las producciones)^2 / total de producciones
     * @param sumaDatos La sumatoria de las producciones
     * @param totalDatos El total de producciones
     * @return Un número correspondientes al factor de correción
     */
    
    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos){
        // Example: a grand total of 160 over 16 values gives 25600 / 16 = 1600.
        return Math.pow(sumaDatos, 2) / totalDatos;
    }
    
    /**
     * Método para calcular la suma de cuadrados del total corregido
     * @param tabla El modelo de la tabla donde se realiza la operación
     * @param factorDeCorreccion El factor de corrección
     * @return La suma de cuadrados corregido
     */
    
    private double calcularSCTotalCorregido(TableModel tabla, double factorDeCorreccion){
        double cuadrados[] = new double[tabla.getRowCount()];
        int totalFilas = tabla.getRowCount();
        double sumaCuadrados = 0;
        
        for(int i=0; i < totalFilas; i++){
            cuadrados[i] = Math.pow(new Double(tabla.getValueAt(i, 3).toString()), 2);
            sumaCuadrados += cuadrados[i];
        }
        
        double TC = sumaCuadrados - factorDeCorreccion;
        
        return TC;
    }
    
    /**
     * Método para calcular el promedio general de los datos
     * @param tabla El modelo de la tabla donde se realiza la operación
     * @return El dato promedio
     */
    
    private double calcularPromedioGeneralDatos(TableModel tabla){
        int filas = tabla.getRowCount();
        double sumaDatos = 0;
        for(int i=0; i < filas; i++){
            sumaDatos += new Double(tabla.getValueAt(i, 3).toString());
        }
        double PGD = sumaDatos/filas;
        return PGD;
    }
    
    /**
     * Método para calcular el coeficiente de variación
     * @param promedioGeneral El promedio general
     * @param CMError El cuadrado medio del error
     * @return El coeficiente de variación en porcentaje
     */
    
    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError) {
        // Example: CMError = 4 and a mean of 20 give 2 / 20 · 100 = 10%.
        return (Math.sqrt(CMError) / promedioGeneral) * 100;
    }
    
    /**
     * Método para llenar la tabla ANOVA
     * @param tabla La tabla donde se realiza la operación
     * @param SCHileras La suma de cuadrado de las hileras
     * @param SCColumnas La suma de cuadrado de las columnas
     * @param SCTratamiento La suma de cuadrado de los tratamientos
     * @param SCError La suma de cuadrado del Error Experimental
     * @param SCTotalCorregido La suma de cuadrado corregida
     * @param GLHileras Grados de libertad de las hileras
     * @param GLColumnas Grados de libertad de las columnas
     * @param GLTratamiento Grados de libertad de los tratamientos
     * @param GLError Grados de libertad del Error Experimental
     * @param GLTotalCorregido Grados de libertad corregidos
     * @param CMHileras Cuadrado medio de las hileras
     * @param CMColumnas Cuadrado medio de las columnas
     * @param CMTratamiento Cuadrado medio del tratamiento
     * @param CMError Cuadrado medio del Error Experimental
     * @param valorFHileras El valor de f para las hileras
     * @param valorFColumnas El valor de f para las columnas
     * @param valorFTratamientos El valor de f para los tratamientos
     */

    private void llenarTablaANOVA(TableModel tabla, double SCHileras, double SCColumnas, double SCTratamiento,
            double SCError, double SCTotalCorregido, int GLHileras, int GLColumnas, int GLTratamiento,
            int GLError, int GLTotalCorregido, double CMHileras, double CMColumnas, double CMTratamiento,
            double CMError, double valorFHileras, double valorFColumnas, double valorFTratamientos) {
        
        tabla.setValueAt(df.format(SCHileras), 0, 1);
        tabla.setValueAt(df.format(SCColumnas), 1, 1);
        tabla.setValueAt(df.format(SCTratamiento), 2, 1);
        tabla.setValueAt(df.format(SCError), 3, 1);
        tabla.setValueAt(df.format(SCTotalCorregido), 4, 1);

        tabla.setValueAt(df.format(GLHileras), 0, 2);
        tabla.setValueAt(df.format(GLColumnas), 1, 2);
        tabla.setValueAt(df.format(GLTratamiento), 2, 2);
        tabla.setValueAt(df.format(GLError), 3, 2);
        tabla.setValueAt(df.format(GLTotalCorregido), 4, 2);

        tabla.setValueAt(df.format(CMHileras), 0, 3);
        tabla.setValueAt(df.format(CMColumnas), 1, 3);
        tabla.setValueAt(df.format(CMTratamiento), 2, 3);
        tabla.setValueAt(df.format(CMError), 3, 3);
        
        tabla.setValueAt(df.format(valorFHileras), 0, 4);
        tabla.setValueAt(df.format(valorFColumnas), 1, 4);
        tabla.setValueAt(df.format(valorFTratamientos), 2, 4);
        
        tabla.setValueAt(df.format(F.F05[GLError - 1][GLTratamiento - 1]), 2, 5);
        tabla.setValueAt(df.format(F.F01[GLError - 1][GLTratamiento - 1]), 2, 6);
    }
    
    /**
     * Método para validar que lo introducido sea un número entero
     * @param texto El texto con el número a validar
     * @return Un boleano dependiendo del resultado de la operación
     */
    
    private boolean validarTextoComoNumeroEntero(String texto) {
        try {
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
    /**
     * Método para crear la tabla donde se introducirán los datos.
     * @param tabla El objeto de JTable.
     * @param totalFilas El número de filas requeridas.
     * @param totalColumnas El número de columnas requeridas.
     */
    
    private void crearNuevaTabla(JTable tabla, int totalFilas, int totalColumnas){
        // One table row per cell of the square, e.g. 4 × 4 gives 16 rows.
        int tf = totalColumnas * totalFilas;
        DefaultTableModel tableModel = crearModeloEnBlanco(tf);
        tabla.setModel(tableModel);

        if(totalColumnas > 1){
            int fila = 0;
            for(int i = 0; i < totalFilas; i++){
                for(int j = 0; j < totalColumnas; j++){
                    // Rows go row by row, then column by column. For 4 × 4, zero-based table row 5
                    // gets Hilera 2 and Columna 2. With a single column both fields stay empty.
                    tabla.setValueAt(i + 1, fila, 0);
                    tabla.setValueAt(j + 1, fila, 1);
                    fila++;
                }
            }
        }
    }
    
    /**
     * Método para generar la regla de decisión.
     * @param valorF El valor de F
     * @param F05 El valor de F al 5%, leído de la tabla
     * @param F01 El valor de F al 1%, leído desde la tabla.
     */
    
    private void generarDecision(double valorF, double F05, double F01) {
        // The checks run in order and each overwrites the text, so "**" wins over "*". A value
        // exactly equal to F05 matches no branch and leaves the earlier text in place.
        if(valorF < F05){
            componentesDCLDF.txtAreaReglaDecision.setText("NS - No Significativo (F < F de tablas al 0.05).");
        }
        if(valorF > F05){
            componentesDCLDF.txtAreaReglaDecision.setText("* - Significativo al 5% (F > F de tablas al 0.05).");
        }
        if(valorF > F01){
            componentesDCLDF.txtAreaReglaDecision.setText("** - Altamente significativo (F > F de tablas al 0.01).");
        }
    }
    
    /**
     * Método para calcular el cuadrado medio del error ponderado por grados de libertad
     */
    static double cuadradoMedioError(double b, double t, double e, double cmb, double cme){
        double resultado;
        // GL-weighted pooling. Example: b = 3, t = 3, e = 5, cmb = 10, cme = 2 gives (30 + 8·2) /
        // 11 ≈ 4.1818.
        resultado = (b * cmb + (t + e) * cme)/(b + t + e);
        return resultado;
    }
    
    /**
     * Método para calcular la eficiencia relativa en porcentaje
     */
    static double calcularEficienciaRelativa(double f1, double f2, double cmde, double cme){                
        // With f1 = 5, f2 = 8, cmde ≈ 4.1818 and cme = 2: (6·11·4.1818) / (9·8·2) ≈ 276 / 144 ≈
        // 191.67%.
        return (((f1+1)*(f2+3)*cmde)/((f2+1)*(f1+3)*cme))*100;
    }

    /**
     * Método para calcular el total de hileras del cuadro latino
     * @param tabla El modelo de la tabla sobre el cual se toma la información
     * @return El total de hileras
     */
    
    private int calcularTotalHileras(TableModel tabla) {
        HashSet hileras;
        hileras = clavesHileras(tabla);
        return hileras.size();
    }

    /**
     * Método para identificar todas las hileras impliadas en la operación
     * @param tabla El modelo de datos sobre el que se ejecuta la acción
     * @return Todas las hileras.
     */
    
    private HashSet clavesHileras(TableModel tabla) {
        HashSet<Integer> hileras = new HashSet<>();
        int filasDatos = tabla.getRowCount();

        for (int i = 0; i < filasDatos; i++) {
            hileras.add(new Integer(tabla.getValueAt(i, 0).toString()));
        }

        return hileras;
    }

    /**
     * Método para calcular el dato faltante
     * @param totalTratamientos el total de tratamientos.
     * @param modeloTabla El modelo de la tabla sobre el cual se ejecuta la operación.
     * @return El número del dato calculado
     */
    
    private double calcularDatoFaltante(int totalTratamientos, TableModel modeloTabla) {
        double sumaHilera = sumarHileraDatoFaltante(modeloTabla);
        double sumaColumna = sumarColumnaDatoFaltante(modeloTabla);
        double sumaTratamiento = sumarTratamientosDatoFaltante(modeloTabla);
        double sumaDatos = sumarProducciones(modeloTabla);
        
        // Missing-value estimate for a t × t Latin square: (t·(R + C + T) − 2·G) / ((t − 1)(t −
        // 2)). R, C and T are the totals of the row, column and treatment holding the gap, and G
        // is the grand total of the known values. Example: t = 4, R = 36, C = 33, T = 39, G = 150
        // gives (4·108 − 300) / 6 = 22. With t = 2 the divisor is 0, so the double result is
        // infinite.
        double datoFaltante = (totalTratamientos * (sumaHilera + sumaColumna
                + sumaTratamiento) - 2 * sumaDatos) / ((totalTratamientos - 1) * (totalTratamientos - 2));
        return datoFaltante;
    }

    /**
     * Método para calcular la suma de las hileras que intervienen en el cálculo del dato faltante
     * @param modeloTabla El modelo de la tabla sobre la que se ejecuta la operación
     * @return El número que representa a la sumatoria
     */

    private double sumarHileraDatoFaltante(TableModel modeloTabla) {
        double suma = 0;
        int totalFilas = modeloTabla.getRowCount();
        for (int i = 0; i < totalFilas; i++) {
            if (!modeloTabla.getValueAt(i, 3).toString().isEmpty()
                    && Integer.parseInt(modeloTabla.getValueAt(i, 0).toString()) == hileraFaltante) {
                suma += Double.parseDouble(modeloTabla.getValueAt(i, 3).toString());
            }
        }
        return suma;
    }
    
    /**
     * Método para calcular la suma de cuadrados de las hileras.
     * @param tabla El modelo de la tabla donde se ejecutará la acción.
     * @return El dato con la suma de cuadrados calculada
     */
    
    private double sumarCuadradosHileras(TableModel tabla){
        
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();
        int totalHileras = calcularTotalHileras(tabla);
        
        double cuadradosPorHilera[] = new double[totalHileras];
        
        for (int i = 0; i < filasDatos; i++) {
            // Same rule for rows: Hilera values must be 1..n with no gaps.
            cuadradosPorHilera[new Integer(tabla.getValueAt(i, 0).toString())-1] += new Double(tabla.getValueAt(i, 3).toString());
        }
        
        for(int i=0; i<totalHileras; i++){
            cuadradosPorHilera[i] = Math.pow(cuadradosPorHilera[i], 2);
            sumaCuadrados += cuadradosPorHilera[i];
        }
        
        return sumaCuadrados;
        
    }
    
    /**
     * Método para sumar las columnas involucradas en el cálculo del dato faltante
     * @param modeloTabla el modelo sobre el cual se toman los datos
     * @return El resultado de la sumatoria
     */
    
    private double sumarColumnaDatoFaltante(TableModel modeloTabla) {
        double suma = 0;
        int totalFilas = modeloTabla.getRowCount();
        for (int i = 0; i < totalFilas; i++) {
            if (!modeloTabla.getValueAt(i, 3).toString().isEmpty()
                    && Integer.parseInt(modeloTabla.getValueAt(i, 1).toString()) == columnaFaltante) {
                suma += Double.parseDouble(modeloTabla.getValueAt(i, 3).toString());
            }
        }
        return suma;
    }

    /**
     * Método para sumar los tratamientos involucrados en la obtención del dato faltante.
     * @param modeloTabla El modelo de los datos sobre el cual se toman los datos.
     * @return El resultado de la sumatoria
     */
    
    private double sumarTratamientosDatoFaltante(TableModel modeloTabla) {
        double suma = 0;
        int totalFilas = modeloTabla.getRowCount();
                
        for (int i = 0; i < totalFilas; i++) {
            if (!modeloTabla.getValueAt(i, 3).toString().isEmpty()
                    && modeloTabla.getValueAt(i, 2).toString().equals(tratamientoFaltante)) {
                suma += Double.parseDouble(modeloTabla.getValueAt(i, 3).toString());
            }
        }
        return suma;
    }
    
    /**
     * Método para colocar el dato faltante en la tabla de datos, después de haberlo calculado
     * @param datoFaltante El valor del dato faltante
     * @param modeloTabla el modelo que tendrá el nuevo dato
     */
    
    private void ponerDatoFaltanteEnTablaDatos(double datoFaltante, TableModel modeloTabla) {
        
        int totalFilas = modeloTabla.getRowCount();
                
        for (int i = 0; i < totalFilas; i++) {
            if (Integer.parseInt(modeloTabla.getValueAt(i, 0).toString()) == hileraFaltante && 
                modeloTabla.getValueAt(i, 2).toString().equals(tratamientoFaltante) && 
                Integer.parseInt(modeloTabla.getValueAt(i, 1).toString()) == columnaFaltante) {
              // The estimate is stored rounded to four decimals, so later sums use the rounded
              // value. It is stored as a number, which the Double column of a typed table paints.
              modeloTabla.setValueAt(Double.valueOf(dfDatos.format(datoFaltante)), i, 3);
            }
        }
    }

    /**
     * Método para mostrar la eficiencia relativa y el método recomendado según su valor.
     * @param eficienciaRelativa La eficiencia relativa que se ha calculado
     */

    private void evaluarEficienciaRelativa(double eficienciaRelativa) {
        componentesDCLDF.txtAreaEficienciaRelativa.setText("Eficiencia Relativa: "
                + df.format(eficienciaRelativa) + "%\n");
        // Exactly 100 goes to the else branch.
        if (eficienciaRelativa < 100) {
            componentesDCLDF.txtAreaEficienciaRelativa.append("\nSe recomienda utilizar el método DBA");
        } else {
            componentesDCLDF.txtAreaEficienciaRelativa.append("\nSe recomienda utilizar el método DCL");
        }
    }
    
    /**
     * Método para ejecutar de manera secuencial todas las operaciones que fueran necesarias para la realización de la prueba de Tukey.
     * @param totalTratamientos el total de tratamientos.
     * @param GLError el grado de libertad del Error Experimental.
     * @param CMError el cuadrado medio del Error Experimental.
     * @param totalHileras el total de hileras.
     */
    
    private void realizarPruebaTukey(int totalTratamientos, int GLError, double CMError, int totalHileras){
        TableModel modeloTabla = componentesDCLDF.tblDatos.getModel();
        double promediosTratamientos[] = calcularPromediosTratamientos(totalTratamientos, modeloTabla);
        double diferenciaPromedios[] = calcularDiferenciasDePromedios(totalTratamientos, promediosTratamientos);
        String tratamientosComparados[] = identificarTratamientosComparados(totalTratamientos, modeloTabla);
        // The sort runs only after the differences and the pair labels are built from the unsorted
        // averages. Moving it earlier would pair differences with the wrong labels.
        Arrays.sort(promediosTratamientos);
        // Tukey05 is read at [GLError − 2][totalTratamientos − 2], so GLError must be at least 2.
        double valorTukey = calcularValorTukey(Tukey.Tukey05[GLError - 2][totalTratamientos - 2], CMError, totalHileras);
        mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);
    }
    
    /**
     * Método para calcular el promedio de los tratamientos
     * @param totalTratamientos el número de tratamientos
     * @param tabla el modelo de datos en donde se toman los datos
     * @return Un arreglo con el promedio de cada tratamiento.
     */

    private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel tabla) {
        int filasDatos = tabla.getRowCount();

        String[] tratamientos = Arrays.copyOf(clavesTratamientos(tabla).toArray(),
        clavesTratamientos(tabla).toArray().length, String[].class);

        double promedios[] = new double[totalTratamientos];

        for (int i = 0; i < filasDatos; i++) {
            int posicion = posicionTratamiento(tabla.getValueAt(i, 2).toString(), tratamientos);
            promedios[posicion] += new Double(tabla.getValueAt(i, 3).toString());
        }

        // Each treatment appears once per row, so the row count is its number of repetitions.
        int totalRepeticiones = calcularTotalHileras(tabla);

        for (int i = 0; i < totalTratamientos; i++) {
            promedios[i] = promedios[i] / totalRepeticiones;
        }
        return promedios;
    }

    /**
     * Método para calcular el valor de Tukey.
     * @param d El valor de d extraído de la tabla para valores de Tukey.
     * @param CMError el cuadrado medio del error.
     * @param totalRepeticiones El número total de repeticiones.
     * @return el valor de Tukey calculado.
     */
    
    private double calcularValorTukey(double d, double CMError, int totalRepeticiones) {
        // Example: d = 2, CMError = 2 and 4 repetitions give 2 · √0.5 ≈ 1.414.
        return d * Math.sqrt(CMError / totalRepeticiones);
    }
    
    /**
     * Método para calcular la diferencia de los promedios
     * @param totalTratamientos el número de tratamientos
     * @param promediosTratamientos El arreglo de promedios a comparar.
     * @return El arreglo con los promedios ya comparados.
     */

    private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos) {
        // Number of unordered pairs, t(t − 1)/2, written with integer division. t = 4 gives 8 − 2
        // = 6, and t = 5 gives 12 − 2 = 10.
        int totalCombinaciones = totalTratamientos * totalTratamientos / 2 - totalTratamientos / 2;
        double dp[] = new double[totalCombinaciones];

        for (int i = 0, j = 0; i < totalTratamientos; i++) {
            for (int k = i + 1; k < totalTratamientos; k++) {
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);
                j++;
            }
        }

        return dp;
    }

    /**
     * Método para calcular todos los tratamientos comparados
     * @param totalTratamientos el número total de tratamientos.
     * @param tabla El modelo donde se encuentran los datos.
     * @return un arreglo con todos los tratamientos ya comparados
     */
    
    private String[] identificarTratamientosComparados(int totalTratamientos, TableModel tabla) {
        // Same pair count and the same i < k order as calcularDiferenciasDePromedios, so tc[j]
        // labels dp[j].
        int totalCombinaciones = totalTratamientos * totalTratamientos / 2 - totalTratamientos / 2;
        String tc[] = new String[totalCombinaciones];
        
        String[] tratamientos = Arrays.copyOf(clavesTratamientos(tabla).toArray(),
         clavesTratamientos(tabla).toArray().length, String[].class);

        for (int i = 0, j = 0; i < totalTratamientos; i++) {
            for (int k = i + 1; k < totalTratamientos; k++) {
                tc[j] = "(T" + tratamientos[i] + " = T" + tratamientos[k] + ")";
                j++;
            }
        }

        return tc;
    }
    
    /**
     * Método para analizar los resultados arrojados por la prueba de Tukey
     * @param valorTukey El valor de Tukey que se comparará con el resto de promedios
     * @param diferenciaPromedios el arreglo de los resultados de la comparación
     * @param tratamientosComparados el arreglo de los todos los tratamientos dado el total de tratamientos.
     */
    
    private void mostrarResultadosPruebaTukey(double valorTukey,
            double[] diferenciaPromedios, String tratamientosComparados[]) {
        int numeroDiferencias = diferenciaPromedios.length;

        componentesDCLDF.txtAreaReglaDecision.append("\n\n Valor Tukey: " + Double.toString(valorTukey) + "\n");
        for (int i = 0; i < numeroDiferencias; i++) {
            // A difference equal to the Tukey value falls into the else branch.
            if (valorTukey < diferenciaPromedios[i]) {
                componentesDCLDF.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": "
                        + df.format(diferenciaPromedios[i]) + " > " + df.format(valorTukey));
                componentesDCLDF.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
            } else {
                componentesDCLDF.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": "
                        + df.format(diferenciaPromedios[i]) + " < " + df.format(valorTukey));
                componentesDCLDF.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
            }
        }
    }
    
    /**
     * Método para obtener el nombre de las columnas de una tabla.
     * @param modeloTabla El modelo sobre el cual se obtendrá la información.
     * @return Un arreglo con los nombres de las columnas.
     */
    
    private String[] obtenerNombresComlumnas(TableModel modeloTabla){
        String[] cols = new String[modeloTabla.getColumnCount()];
        for(int i=0; i < modeloTabla.getColumnCount(); i++){
            cols[i] = modeloTabla.getColumnName(i);
        }
        return cols;
    }
    
    /**
     * Método para obtener la posición del dato faltante
     */
    
    private void buscarPosicionDatoFaltante(){
        TableModel tabla = componentesDCLDF.tblDatos.getModel();
        int filas = tabla.getRowCount();
        
        for(int i = 0; i < filas; i++){
            // The missing cell is an empty Rendimiento: null when typed, "" when imported, or the
            // cell an earlier run filled with its estimate. It is emptied again, so every run
            // estimates from the same data. When several cells are empty the last one wins.
            if(tabla.getValueAt(i, 3) == null || tabla.getValueAt(i, 3).equals("")
                    || (Integer.parseInt(tabla.getValueAt(i, 0).toString()) == hileraFaltante
                    && Integer.parseInt(tabla.getValueAt(i, 1).toString()) == columnaFaltante)){
                this.hileraFaltante = Integer.parseInt(tabla.getValueAt(i, 0).toString());
                this.columnaFaltante = Integer.parseInt(tabla.getValueAt(i, 1).toString());
                this.tratamientoFaltante = tabla.getValueAt(i, 2).toString();
                tabla.setValueAt("", i, 3);
            }
        }
        componentesDCLDF.lblDatoFaltante.setText("Dato faltante (Hilera "+hileraFaltante+" Columna "+columnaFaltante+" Tratamiento "+tratamientoFaltante+")");
    }
    
}
