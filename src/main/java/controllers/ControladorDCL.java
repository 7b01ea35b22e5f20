package controllers;

import draroVik.ComponentesDCL;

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
 * Controller for the Latin square screen. It loads or builds the data table (Hilera, Columna,
 * Tratamiento, Rendimiento), computes the ANOVA, and writes the results into the components it was
 * given.
 */
public class ControladorDCL {

    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
    DecimalFormat df = new DecimalFormat("##0.####");
    /**
     * The same format with a decimal point in every locale. Imported numeric cells are stored
     * through it, so that they parse back as numbers.
     */
    DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    ComponentesDCL componentesDCL;
    /**
     * CMError, GLError and GLTratamiento are overwritten by each call to realizarANOVA and hold
     * the values of the last analysis.
     */
    public double CMError;
    public int GLError;
    public int GLTratamiento;

    public ControladorDCL(ComponentesDCL componentesDCL) {
        this.componentesDCL = componentesDCL;
    }

    /**
     * Empties both tables and hides the results before the chooser opens, so a cancelled or
     * rejected file leaves a blank screen rather than stale results.
     */
    public void cargarDatos() {
        JFileChooser archivoSeleccionado = new JFileChooser();
        ocultarPanel(componentesDCL.pnlDatos);
        crearNuevaTablaDatosVacia(componentesDCL.tblDatos);
        crearNuevaTablaVacia(componentesDCL.tblResultados);
        resetComponentesResultados();
        agregarFiltro(archivoSeleccionado);
        int opcion = archivoSeleccionado.showDialog(componentesDCL.pnlPrincipalAnova, "Selecciona archivo");
        // A cancelled dialog imports nothing, even with a file highlighted, and the ANOVA button
        // stays hidden.
        if (opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null) {
            File archivo = archivoSeleccionado.getSelectedFile();
            if (archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx")) {
                if (importarExcel(archivo, componentesDCL.tblDatos)) {
                    mostrarBoton(componentesDCL.btnAnova);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
            }
        }

    }

    /**
     * Shows the size form and clears the tables, form fields and results, so the next analysis
     * starts from nothing.
     */
    public void introducirDatos() {
        mostrarPanel(componentesDCL.pnlDatos);
        crearNuevaTablaDatosVacia(componentesDCL.tblDatos);
        crearNuevaTablaVacia(componentesDCL.tblResultados);
        limpiarFormularioDatos();
        resetComponentesResultados();

    }

   
    /**
     * Both fields must parse as int above zero.
     */
    public void introducirDatosOK() {

        if (validarTextoComoNumeroEntero(componentesDCL.txfFilas.getText())
                && validarTextoComoNumeroEntero(componentesDCL.txfColumnas.getText())) {
            int totalFilas = Integer.parseInt(componentesDCL.txfFilas.getText());
            int totalColumnas = Integer.parseInt(componentesDCL.txfColumnas.getText());
            crearNuevaTabla(componentesDCL.tblDatos, totalFilas, totalColumnas);
            mostrarBoton(componentesDCL.btnAnova);
        } else {
            ocultarBoton(componentesDCL.btnAnova);
        }
        ocultarPanel(componentesDCL.pnlDatos);
    }
    
    /**
     * Every per-group sum below reads column 0 as Hilera, column 1 as Columna, column 2 as
     * Tratamiento and column 3 as the response. The model must have at least four columns in that
     * order.
     */
    public void realizarANOVA() {
        //Almacenando los datos ingresados en el JTable en un modelo 
        TableModel modeloTabla = componentesDCL.tblDatos.getModel();
        //obteniendo los nombre de las columnas
        String[] nombresColumnas = obtenerNombresComlumnas(modeloTabla);
        //Realizando la suma de las producciones obtenidas
        double sumaDatos = sumarProducciones(modeloTabla);
        //Calculando la suma de cuadrados de los tratamientos (SCTRA)
        double sumaCuadradosTratamientos = sumarCuadradosTratamientos(modeloTabla);
        //Calculando el factor de correccion (FC)
        int totalFilasDeDatos = modeloTabla.getRowCount();
        //Factor de corrección (FC)
        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, totalFilasDeDatos);
        //calculando el total de tratamientos (tt)
        int totalTratamientos = calcularTotalTratamientos(modeloTabla);
        // In a Latin square, rows, columns and treatments all have n levels and N = n² cells.
        // Because of that, the divisors used for the three sums of squares below are
        // interchangeable.
        int totalColumnas = calcularTotalColumnas(modeloTabla);
        int totalHileras = calcularTotalHileras(modeloTabla);
        //calculando la suma de cuadrados de las hileras (SCHileras)
        double sumaCuadradosHileras = sumarCuadradosHileras(modeloTabla);
        //calculando la suma de cuadrados de las columnas (SCColumnas)
        double sumaCuadradosColumnas = sumarCuadradosColumnas(modeloTabla);
        //calculando SCIND
        double SCHileras = (sumaCuadradosHileras / totalHileras) - factorDeCorreccion;
        //calculando SCBLOQ
        double SCColumnas = (sumaCuadradosColumnas / totalTratamientos) - factorDeCorreccion;
        //calculando la Suma de Cuadrados corregidos para los tratamientos
        double SCTratamiento = (sumaCuadradosTratamientos / totalColumnas) - factorDeCorreccion;
        //calculando la SCTotal Corregido
        double SCTotalCorregido = calcularSCTotalCorregido(modeloTabla, factorDeCorreccion);
        //Calculando la Suma de Cuadrados del Error
        double SCError = SCTotalCorregido - SCHileras - SCTratamiento - SCColumnas;

        //GRADOS DE LIBERTAD
        //GL Hileras
        int GLHileras = totalHileras - 1;
        //GL Columnas
        int GLColumnas = totalColumnas - 1;
        //GL Tratamientos
        GLTratamiento = totalTratamientos - 1;
        //GL Total Corregido
        int GLTotalCorregido = ((totalTratamientos * totalColumnas) - 1);
        //GL Error
        GLError = GLTotalCorregido - GLHileras - GLColumnas - GLTratamiento;
        //Cuadrados Medios
        //CM Hileras
        double CMHileras = SCHileras / GLHileras;
        //CM Columnas
        double CMColumnas = SCColumnas / GLColumnas;
        //CM Tratamientos
        double CMTratamiento = SCTratamiento / GLTratamiento;
        //CM Errror
        CMError = SCError / GLError;
        //F Hileras
        double valorFHileras = CMHileras / CMError;
        //F Columnas
        double valorFColumnas = CMColumnas / CMError;
        //F Tratamiento
        double valorFTratamientos = CMTratamiento / CMError;
        //PROMEDIO GENERAL DE DATOS
        double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla);
        //COEFICIENTE DE VARIACION
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);
        //seteando informacion en los JLabels
        componentesDCL.lblTituloResultadoAnova.setText("Diseño de Cuadro Latino con "
                + Integer.toString(totalTratamientos) + " tratamientos y "
                + Integer.toString(totalColumnas) + " Columnas");
        componentesDCL.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(3));
        componentesDCL.tblResultados.setValueAt(nombresColumnas[0], 0, 0);
        componentesDCL.tblResultados.setValueAt(nombresColumnas[1], 1, 0);
        componentesDCL.tblResultados.setValueAt(nombresColumnas[2], 2, 0);
        llenarTablaANOVA(componentesDCL.tblResultados.getModel(), SCHileras, SCColumnas, SCTratamiento, SCError,
                SCTotalCorregido, GLHileras, GLColumnas, GLTratamiento, GLError, GLTotalCorregido,
                CMHileras, CMColumnas, CMTratamiento, CMError, valorFHileras, valorFColumnas,
                valorFTratamientos);

        componentesDCL.lblCoeficienteVariacion.setText("Coeficiente de variación (%): "
                + df.format(coeficienteVariacion));
        componentesDCL.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos));

        // The lookup uses GLError - 1 and GLTratamiento - 1 as indices, so both degrees of freedom
        // must be at least 1. For n = 4, GLTratamiento = 3 and GLError = 15 - 3 - 3 - 3 = 6.
        generarDecision(valorFTratamientos, F.F05[GLError - 1][GLTratamiento - 1],
                F.F01[GLError - 1][GLTratamiento - 1]);
        // Tukey runs only when the treatment F exceeds the 5% value. Its output is appended to the
        // text that generarDecision has just set, so this call must stay after it.
        if (valorFTratamientos > F.F05[GLError - 1][GLTratamiento - 1]) {
            realizarPruebaTukey(totalTratamientos, GLError, CMError, totalHileras);
        }

        // The column mean square and the error mean square are pooled here into the value used by
        // the relative efficiency.
        double cmde = cuadradoMedioError(GLColumnas, GLTratamiento, GLError, CMColumnas, CMError);
        double eficienciaRelativa = calcularEficienciaRelativa(GLError, GLColumnas + GLError, cmde, CMError);
        evaluarEficienciaRelativa(eficienciaRelativa);
        mostrarPanel(componentesDCL.pnlResultados);

    }

    private void ocultarPanel(JPanel panel) {
        panel.setVisible(false);
    }

    private void mostrarPanel(JPanel panel) {
        panel.setVisible(true);
    }

    private void ocultarBoton(RSButtonMetro boton) {
        boton.setVisible(false);
    }

    private void mostrarBoton(RSButtonMetro boton) {
        boton.setVisible(true);
    }

    private void resetComponentesResultados() {
        ocultarBoton(componentesDCL.btnAnova);
        ocultarPanel(componentesDCL.pnlResultados);
        limpiarLabelsResultados();

    }

    private void limpiarLabelsResultados() {
        componentesDCL.lblTituloResultadoAnova.setText("");
        componentesDCL.lblVariableDependiende.setText("");
        componentesDCL.lblCoeficienteVariacion.setText("");
        componentesDCL.lblMediaGeneral.setText("");
    }

    private void limpiarFormularioDatos() {
        componentesDCL.txfFilas.setText("");
        componentesDCL.txfColumnas.setText("");
    }

    /**
     * Assumes the table already holds a DefaultTableModel, otherwise the cast fails. Only the rows
     * are removed, and the columns are kept.
     */
    private void crearNuevaTablaDatosVacia(JTable tabla) {
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
        dtm.setRowCount(0);
    }

    private void crearNuevaTablaVacia(JTable tabla) {
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }

    /**
     * The second call leaves xlsx as the selected filter, but both filters remain available in the
     * chooser.
     */
    private void agregarFiltro(JFileChooser archivoSeleccionado) {
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));
    }

    /**
     * The first sheet is read. Row 0 must hold exactly four header cells, which become the column
     * names. If it does not, an error is shown, the emptied table stays and false is returned.
     */
    private boolean importarExcel(File archivo, JTable tabla) {
        DefaultTableModel modeloT = new DefaultTableModel();
        // The file and the workbook are closed at the end.
        try (FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)) {
            Sheet hoja = libro.getSheetAt(0);
            // getLastRowNum is the zero-based index of the last row, so the loop below runs up to
            // and including it.
            int numFilas = hoja.getLastRowNum(); //obtiene el numero de filas
            if (hoja.getRow(0).getLastCellNum() != 4) {
                //si la cabecera no tiene exactamente 4 celdas, genera un error.
                JOptionPane.showMessageDialog(null,
                        "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: Fila, Columna, Tratamiento, Rendimiento.");
            } else {
                for (int i = 0; i <= numFilas; i++) { //recorre las filas
                    Row fila = hoja.getRow(i);
                    // A blank row inside the range holds no data and is passed over.
                    if (fila == null) {
                        continue;
                    }
                    // A new array for each row, so an empty cell stays empty.
                    Object[] listaColumna = new Object[4];
                    // Only the first four cells of each row are read. Any extra cells on a data
                    // row are ignored.
                    int numColumnas = 4;
                    for (int j = 0; j < numColumnas; j++) { //recorre las columnas. pero solo 4.
                        Cell celda = fila.getCell(j);
                        if (i == 0) {
                            //guarda el nombre las columnas, solo las 4. 
                            modeloT.addColumn(celda.getStringCellValue());

                        } else {
                            if (celda != null) {
                                switch (celda.getCellTypeEnum().toString()) {
                                    case "NUMERIC":
                                        // Numbers are stored as text formatted with dfDatos, and the
                                        // ANOVA later parses them back. A whole number such as 3.0
                                        // becomes "3", which lets the Hilera and Columna values
                                        // parse as Integer.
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
                    if (i != 0) {
                        //si ya se recorrió las 4 columnas y la cabecera, 
                        //pues debe crear una fila y agregárselo al objeto modeloT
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
        // wrong header or a read error the emptied table stays.
        if (modeloT.getRowCount() == 0) {
            return false;
        }
        tabla.setModel(modeloT); //al JTable le coloco el modelo DefaultTableModel modeloT.
        return true;
    }

    /**
     * Blank result grid with five fixed rows. realizarANOVA fills the SC, GL, CM and F columns by
     * row index.
     */
    private DefaultTableModel crearModeloANOVAEnBlanco() {
        DefaultTableModel tableModel = new DefaultTableModel(
                new Object[][]{
                    {"Hilera", null, null, null, null, null, null},
                    {"Columna", null, null, null, null, null, null},
                    {"Tratamiento", null, null, null, null, null, null},
                    {"Error Experimental", null, null, null, null, null, null},
                    {"Total Corregido", null, null, null, null, null, null}
                },
                new String[]{
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                }
        );

        return tableModel;
    }

    private boolean validarTextoComoNumeroEntero(String texto) {
        try {
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Creates filas × columnas rows and pre-fills the Hilera and Columna numbers from 1. For 3 × 3
     * the rows run (1,1), (1,2), (1,3), (2,1) … (3,3). With a single column, neither number is
     * filled in.
     */
    private void crearNuevaTabla(JTable tabla, int totalFilas, int totalColumnas) {
        int tf = totalColumnas * totalFilas;
        DefaultTableModel tableModel = crearModeloEnBlanco(tf);
        tabla.setModel(tableModel);
        if (totalColumnas > 1) {
            int fila = 0;
            for (int i = 0; i < totalFilas; i++) {
                for (int j = 0; j < totalColumnas; j++) {
                    tabla.setValueAt(i + 1, fila, 0);
                    tabla.setValueAt(j + 1, fila, 1);
                    fila++;
                }
            }
        }
    }

    private DefaultTableModel crearModeloEnBlanco(int totalFilas) {
        String[] titulosColumnas = {
            "Hilera", "Columna", "Tratamiento", "Rendimiento"
        };
        // Column 0 reports String and the others Double, so the JTable picks editors and renderers
        // by that class.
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

    //Método que retorna la suma (double) de las producciones
    private double sumarProducciones(TableModel tabla) {
        int filasDatos = tabla.getRowCount();
        double sumaProducciones = 0;
        for (int i = 0; i < filasDatos; i++) {
            sumaProducciones += new Double(tabla.getValueAt(i, 3).toString());
        }
        return sumaProducciones;
    }
    
    //Método que devuelve la Suma de Cuadrados de los Tratamientos
    private double sumarCuadradosTratamientos(TableModel tabla) {
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();
        int totalTratamientos = calcularTotalTratamientos(tabla);
        // The treatment order comes from the set's iteration order. Every method that indexes
        // treatments builds its array this same way.
        String[] tratamientos = Arrays.copyOf(clavesTratamientos(tabla).toArray(),
                clavesTratamientos(tabla).toArray().length, String[].class);
        double[] cuadradosPorTratamiento = new double[totalTratamientos];
        for (int i = 0; i < filasDatos; i++) {
            int posicion = posicionTratamiento(tabla.getValueAt(i, 2).toString(), tratamientos);
            cuadradosPorTratamiento[posicion] += new Double(tabla.getValueAt(i, 3).toString());
        }
        for (int i = 0; i < totalTratamientos; i++) {
            cuadradosPorTratamiento[i] = Math.pow(cuadradosPorTratamiento[i], 2);
            sumaCuadrados += cuadradosPorTratamiento[i];
        }
        return sumaCuadrados;
    }

    /**
     * When the label is not found, the method returns 0. The labels passed in always come from the
     * same table, so in practice every one is found.
     */
    private int posicionTratamiento(String t, String[] tratamientos) {
        int posicion = 0;
        int filas = tratamientos.length;
        for (int i = 0; i < filas; i++) {
            if (t.equals(tratamientos[i])) {
                posicion = i;
                break;
            }
        }
        return posicion;
    }

    private HashSet clavesColumnas(TableModel tabla) {
        HashSet<Integer> Columnas = new HashSet<Integer>();
        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            Columnas.add(new Integer(tabla.getValueAt(i, 1).toString()));
        }
        return Columnas;
    }
    
    //Método que retorna el total de Columnas (variable tipo int)
    private int calcularTotalColumnas(TableModel tabla) {
        HashSet Columnas = clavesColumnas(tabla);
        return Columnas.size();
    }
    
    //Método que retorna los tratamientos en un HashSet (no guarda duplicados)
    private HashSet clavesTratamientos(TableModel tabla) {
        HashSet<String> tratamientos = new HashSet<String>();
        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            tratamientos.add(tabla.getValueAt(i, 2).toString());
        }
        return tratamientos;
    }

    //Método que devuelve el total de tratamientos
    private int calcularTotalTratamientos(TableModel tabla) {
        HashSet tratamientos = clavesTratamientos(tabla);
        return tratamientos.size();
    }
    
    //Método que calcular el Factor de Corrección (FC)
    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos) {
        return Math.pow(sumaDatos, 2) / totalDatos;
    }
    
    //Método que calcula el total de hileras
    private int calcularTotalHileras(TableModel tabla) {
        HashSet hileras = clavesHileras(tabla);
        return hileras.size();
    }
    
    //Método que almacena las hileras en un HashSet (no almacena duplicados)
    private HashSet clavesHileras(TableModel tabla) {
        HashSet<Integer> hileras = new HashSet<Integer>();
        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos; i++) {
            hileras.add(new Integer(tabla.getValueAt(i, 0).toString()));
        }
        return hileras;
    }
    
    //Método que Calcula la suma de cuadrados de las hileras (SCIND)
    private double sumarCuadradosHileras(TableModel tabla) {
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();
        int totalHileras = calcularTotalHileras(tabla);
        double[] cuadradosPorHilera = new double[totalHileras];
        for (int i = 0; i < filasDatos; i++) {
            cuadradosPorHilera[(new Integer((tabla.getValueAt(i, 0)).toString())) - 1] += new Double(tabla.getValueAt(i, 3).toString());
        }
        for (int i = 0; i < totalHileras; i++) {
            cuadradosPorHilera[i] = Math.pow(cuadradosPorHilera[i], 2);
            sumaCuadrados += cuadradosPorHilera[i];
        }
        return sumaCuadrados;
    }
    
    //MÉTODO QUE CALCULA LA SUMA DE CUADRADOS DE LAS COLUMNAS (SCBLOQ)
    private double sumarCuadradosColumnas(TableModel modeloTabla) {
        double sumaCuadrados = 0;
        int filasDatos = modeloTabla.getRowCount();
        int totalColumnas = calcularTotalColumnas(modeloTabla);
        double[] cuadradosPorColumnas = new double[totalColumnas];
        for (int i = 0; i < filasDatos; i++) {
            cuadradosPorColumnas[(new Integer((modeloTabla.getValueAt(i, 1)).toString())) - 1] += new Double(modeloTabla.getValueAt(i, 3).toString());
        }
        for (int i = 0; i < totalColumnas; i++) {
            cuadradosPorColumnas[i] = Math.pow(cuadradosPorColumnas[i], 2);
            sumaCuadrados += cuadradosPorColumnas[i];
        }
        return sumaCuadrados;
    }
    
    //Método que calcula la Suma de Cuadrados Corregidos Total (SCTot)
    private double calcularSCTotalCorregido(TableModel tabla, double factorDeCorreccion) {
        double[] cuadrados = new double[tabla.getRowCount()];
        int totalFilas = tabla.getRowCount();
        double sumaCuadrados = 0;
        for (int i = 0; i < totalFilas; i++) {
            cuadrados[i] = Math.pow(new Double(tabla.getValueAt(i, 3).toString()), 2);
            sumaCuadrados += cuadrados[i];
        }
        double TC = (sumaCuadrados - factorDeCorreccion);
        return TC;
    }
    
    //Método que calcula el Promedido General de Datos (PGD)
    private double calcularPromedioGeneralDatos(TableModel tabla) {
        int filas = tabla.getRowCount();
        double sumaDatos = 0;
        for (int i = 0; i < filas; i++) {
            sumaDatos = sumaDatos + new Double(tabla.getValueAt(i, 3).toString());
        }
        double PGD = sumaDatos / filas;
        return PGD;
    }
    
    //Método que calcula el Coeficiente de Variación
    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError) {
        return Math.sqrt(CMError) / promedioGeneral * 100;
    }
    /**
     * Values are formatted with df before they are stored, so the result cells hold text rather
     * than numbers. Only row 2 receives the tabulated 5% and 1% values.
     */
    private void llenarTablaANOVA(TableModel tabla, double SCHileras, double SCColumnas, double SCTratamiento, double SCError,
            double SCTotalCorregido, int GLHileras, int GLColumnas, int GLTratamiento, int GLError, int GLTotalCorregido,
            double CMHileras, double CMColumnas, double CMTratamiento, double CMError, double valorFHileras, double valorFColumnas,
            double valorFTratamientos) {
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
    
    //Método que genera la regla de decisión con base al F calculado y los F05 y F01
    private void generarDecision(double valorF, double F05, double F01) {
        if (valorF < F05) {
            componentesDCL.txtAreaReglaDecision.setText("NS - No Significativo (F < F de tablas al 0.05).");
        }
        if (valorF > F05) {
            componentesDCL.txtAreaReglaDecision.setText("* - Significativo al 5% (F > F de tablas al 0.05).");
        }
        if (valorF > F01) {
            componentesDCL.txtAreaReglaDecision.setText("** - Altamente significativo (F > F de tablas al 0.01).");
        }
    }
    //Método que calcula el Cuadrado Medio del ERror Combinado (CMDE)
    private static double cuadradoMedioError(double b, double t, double e, double cmb, double cme){
        double resultado = ((b*cmb) + (t+e)*cme)/(b + t + e);
        return resultado;
    }
    //Este método calcula el Eficiencia Relativa (ER)
    private static double calcularEficienciaRelativa(double f1, double f2, double cmde, double cme){
        return (((f1+1)*(f2+3))*cmde/((f2+1)*(f1+3)*cme))*100;
    }
    
    //Método que establece si es mejor el DBA o DCL
    private void evaluarEficienciaRelativa(double eficienciaRelativa){
        componentesDCL.txtAreaEficienciaRelativa.setText("Eficiencia Relativa: "+df.format(eficienciaRelativa)+"%\n");
        if(eficienciaRelativa<100){
            componentesDCL.txtAreaEficienciaRelativa.append("\nSe recomienda utilizar el método DBA");
        }else{
            componentesDCL.txtAreaEficienciaRelativa.append("\nSe recomienda utilizar el método DCL");
        }
    }

    /**
     * The lookup uses GLError - 2 and totalTratamientos - 2 as indices, so both must be at least
     * 2.
     */
    private void realizarPruebaTukey(int totalTratamientos, int GLError, double CMError, int totalHileras) {
        //Modelo para los datos ingresados en el JTable
        TableModel modeloTabla = componentesDCL.tblDatos.getModel();
        //Arreglo para almacena los promedios
        double[] promediosTratamientos = calcularPromediosTratamientos(totalTratamientos, modeloTabla);
        //Arreglo con las posibles diferencias de promedios
        double[] diferenciaPromedios = calcularDiferenciasDePromedios(totalTratamientos, promediosTratamientos);
        //Arreglo de los tratamientos a comparar
        String[] tratamientosComparados = identificarTratamientosComparados(totalTratamientos, modeloTabla);
        //Ordenando el arreglo de promedios
        Arrays.sort(promediosTratamientos);
        //Extraer el valor de Tukey en la tabla
        double valorTukey = calcularValorTukey(Tukey.Tukey05[GLError - 2][totalTratamientos - 2], CMError, totalHileras);
        //Mostrando los resultados en la ventana
        mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);

    }
  //Método que calcula y devuelve los promedios de los tratamientos

    private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel tabla) {
        int filasDatos = tabla.getRowCount();
        String[] tratamientos = Arrays.copyOf(clavesTratamientos(tabla).toArray(),
                clavesTratamientos(tabla).toArray().length, String[].class);
        double[] promedios = new double[totalTratamientos];
        for (int i = 0; i < filasDatos; i++) {
            int posicion = posicionTratamiento(tabla.getValueAt(i, 2).toString(), tratamientos);
            promedios[posicion] += new Double(tabla.getValueAt(i, 3).toString());
        }
        // Divides by the number of rows, which in a Latin square equals the replicates per
        // treatment.
        int totalRepeticiones = calcularTotalHileras(tabla);
        for (int i = 0; i < totalTratamientos; i++) {
            promedios[i] = promedios[i] / totalRepeticiones;
        }
        return promedios;
    }
    //Método que calcula y retorna el valor de la prueba de TUKEY

    private double calcularValorTukey(double d, double CMError, int totalRepeticiones) {
        return d * Math.sqrt(CMError / totalRepeticiones);
    }
    //Método que obtiene y devuelve las distintas combinaciones de diferencia de promedios

    private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos) {
        // With integer division this gives t(t−1)/2 pairs. For t = 4: 16/2 − 4/2 = 6, and for t =
        // 5: 12 − 2 = 10.
        int totalCombinaciones = ((totalTratamientos * totalTratamientos) / 2 - (totalTratamientos / 2));
        double[] dp = new double[totalCombinaciones];
        int j = 0;
        for (int i = 0; i < totalTratamientos; i++) {
            // Pairs are produced in the order (0,1), (0,2) … (1,2) ….
            // identificarTratamientosComparados uses the same order, so difference i matches label
            // i.
            for (int k = i + 1; k < totalTratamientos; k++) {
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);
                j++;
            }
        }
        return dp;
    }

    /**
     * Labels pair treatments in the same order as the differences, using the set order of
     * clavesTratamientos.
     */
    private String[] identificarTratamientosComparados(int totalTratamientos, TableModel tabla) {
        int totalCombinaciones = ((totalTratamientos * totalTratamientos) / 2 - (totalTratamientos / 2));
        String[] tc = new String[totalCombinaciones];
        String[] tratamientos = Arrays.copyOf(clavesTratamientos(tabla).toArray(),
                clavesTratamientos(tabla).toArray().length, String[].class);
        int j = 0;
        for (int i = 0; i < totalTratamientos; i++) {
            for (int k = i + 1; k < totalTratamientos; k++) {
                tc[j] = "(T" + tratamientos[i] + " = T" + tratamientos[k] + ")";
                j++;
            }
        }

        return tc;

    }

    /**
     * Appends to the decision text rather than replacing it. A difference equal to the critical
     * value is reported as not rejected.
     */
    private void mostrarResultadosPruebaTukey(double valorTukey, double[] diferenciaPromedios, String[] tratamientosComparados) {
        int numeroDiferencias = diferenciaPromedios.length;

        componentesDCL.txtAreaReglaDecision.append("\n\n Valor Tukey: " + Double.toString(valorTukey) + "\n");
        for (int i = 0; i < numeroDiferencias; i++) {
            if (valorTukey < diferenciaPromedios[i]) {
                componentesDCL.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": "
                        + df.format(diferenciaPromedios[i])
                        + " > " + df.format(valorTukey));
                componentesDCL.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
            } else {
                componentesDCL.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": "
                        + df.format(diferenciaPromedios[i])
                        + " < " + df.format(valorTukey));
                componentesDCL.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
            }
        }

    }
    
    private String[] obtenerNombresComlumnas(TableModel modeloTabla){
        String cols[] = new String[modeloTabla.getColumnCount()];
        for(int i = 0; i<modeloTabla.getColumnCount(); i++ ){
            cols[i] = modeloTabla.getColumnName(i);
        }
        return cols;
    }

}
