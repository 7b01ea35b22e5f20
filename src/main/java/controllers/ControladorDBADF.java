package controllers;

import draroVik.ComponentesDBADF;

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

public class ControladorDBADF {

    /**
     * At most four decimals and at least one integer digit, for display.
     */
    DecimalFormat df = new DecimalFormat("##0.####");
    /**
     * The same format with a decimal point in every locale. Imported numeric cells are stored
     * through it, so that they parse back as numbers.
     */
    DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    ComponentesDBADF componentesDBADF; // CONECTADOR PARA TENER ACCESO AL GUI
    int tratamientoFaltante; // Datos para llenar celda perdida
    int bloqueFaltante;
    /**
     * These are overwritten on every call to realizarANOVA.
     */
    public double CMError; // Variables para determinar eficiencia relativa
    public int GLError;
    public int GLTratamiento;

    public ControladorDBADF(ComponentesDBADF componentesDBADF) {
        this.componentesDBADF = componentesDBADF;
    }

    public void cargarDatos() {

        JFileChooser archivoSeleccionado = new JFileChooser(); // Crea un objeto de JfileChooser para seleccionar archivo
        ocultarPanel(componentesDBADF.pnlDatos); // OCULTAR LOS PANELES DE OTRAS OPCIONES
        crearNuevaTablaDatosVacia(componentesDBADF.tblDatos);
        crearNuevaTablaVacia(componentesDBADF.tblResultados);
        resetComponentesResultados();
        agregarFiltro(archivoSeleccionado); // Agrega los filtros al objeto {archivoSeleccionado}
        // A file highlighted before Cancel stays selected, so the answer of the dialog decides.
        int opcion = archivoSeleccionado.showDialog(componentesDBADF.pnlPrincipalAnova, "Selecciona archivo"); // Se determina donde se centrará
                                                                               // el objeto {archivoSeleccionado} y el título
                                                                               // del cuadro de dialogo.

        if (opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null) { // verificar que no se haya dado click en "cancel" en el
                                                        // cuadro de dialogo
            File archivo = archivoSeleccionado.getSelectedFile(); // obtiene la ruta del archivo en un objeto tipo File
            // Los siguientes condicionales detectan si el archivo es de formato Excel, en
            // caso contrario, avisan del error.
            if (!archivo.getName().toLowerCase().endsWith("xls") && !archivo.getName().toLowerCase().endsWith("xlsx")) {
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
            } else { // Si se eligió un archivo excel procede a importar los datos
                if (importarExcel(archivo, componentesDBADF.tblDatos)) { // Llama al método para cargar el archivo
                    // obtiene los datos de tratamiento y bloque del dato faltante y lo muestra en pantalla
                    buscarPosicionDatoFaltante(componentesDBADF.tblDatos.getModel());
                    mostrarBoton(componentesDBADF.btnAnova);
                }
            }
        }
    }

    public void introducirDatos() {
        mostrarPanel(componentesDBADF.pnlDatos);// MOSTRAR LOS DATOS DEL FORMULARIO
        crearNuevaTablaDatosVacia(componentesDBADF.tblDatos); // CREAR NUEVA TABLA VACIA
        crearNuevaTablaVacia(componentesDBADF.tblResultados); // CREAR NUEVA TABLA VACIA
        limpiarFormularioDatos();
        resetComponentesResultados();
    }

    public void introducirDatosOK() {
        if (validarTextoComoNumeroEntero(componentesDBADF.txfBloques.getText())&&validarTextoComoNumeroEntero(componentesDBADF.txfTratamientos.getText())) {
            int totalTratamientos = Integer.parseInt(componentesDBADF.txfTratamientos.getText());
            int totalBloques = Integer.parseInt(componentesDBADF.txfBloques.getText());
            crearNuevaTabla(componentesDBADF.tblDatos, totalTratamientos, totalBloques);
            mostrarBoton(componentesDBADF.btnAnova); // MOSTRAR BOTON DE ANOVA
        } else {
            // SI SE INGRESA TEXTO NO NUMÉRICO SE OCULTA EL BOTON DE ANOVA
            ocultarBoton(componentesDBADF.btnAnova);
        }
        
        ocultarPanel(componentesDBADF.pnlDatos);
    }

    public void realizarANOVA() {

//////////////////////////////////////////////// //OBTENER DATOS PARA EL ANÁLISIS ///////////////////////////////////////////////////////////////////////
        TableModel modeloTabla = componentesDBADF.tblDatos.getModel(); // CREA UNA VARIABLE PARA OBTENER DATOS DE LA TABLA DE DATOS
        buscarPosicionDatoFaltante(modeloTabla); // ubica el dato faltante, importado o capturado
        int totalFilasDeDatos = modeloTabla.getRowCount(); // determinar cuantos datos en total tiene la tabla
        int totalBloques = calcularTotalBloques(modeloTabla); // determinar cuantos bloques se tienen y usarlo para calcular el total de tratamientos
        // Treatments are counted as rows divided by distinct block numbers. The row holding the
        // missing value is included, so with 12 rows and 3 blocks this gives 4.
        int totalTratamientos = totalFilasDeDatos / calcularTotalBloques(modeloTabla);
        // The missing cell was emptied above and empty rows are skipped, so this total leaves it
        // out.
        double sumaDatos = sumarProducciones(modeloTabla); // SUMA DE LOS DATOS
        double datoFaltante = calcularDatoFaltante(totalTratamientos, totalBloques, modeloTabla, sumaDatos);  // calcula el dato faltante
        // This must run before the sums of squares below, because they parse every production cell
        // as a number and an empty cell would fail there. The two lines after it repeat the totals
        // so that they include the estimated value.
        ponerDatoFaltanteEnTablaDatos(datoFaltante, modeloTabla);    // Reemplaza el dato faltante en la tabla de datos    
        totalTratamientos = totalFilasDeDatos / calcularTotalBloques(modeloTabla); // Vuelve a calcular el total de tratamientos con el dato faltante en memoria
        sumaDatos = sumarProducciones(modeloTabla); // Vuelve a calcular la suma de los datos con el dato faltante en memoria
        double sumaCuadradosTratamientos = sumarCuadradosTratamientos(modeloTabla); // Obtiene la suma de los cuadrados de los tratamientos
        
////////////////////////////////////////////////////// REALIZAR ANOVA ////////////////////////////////////////////////////////////////////////////////////
        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, totalFilasDeDatos); // Obtiene el factor de correccion para el ANOVA
        double sumaCuadradosBloques = sumarCuadradosBloques(modeloTabla); // Obtiene la suma de los cuadrados de los bloques
        // ΣB²/t − FC. Each block total covers one value per treatment, so it is divided by t. The
        // treatment line below divides by b for the same reason.
        double SCBloques = sumaCuadradosBloques / totalTratamientos - factorDeCorreccion; // obtiene la SCBloques mediante la formula
        double SCTratamiento = sumaCuadradosTratamientos / totalBloques - factorDeCorreccion; // obtiene la SCTratamiento mediante la formula
        double SCTotalCorregido = calcularSCTotalCorregido(modeloTabla, factorDeCorreccion); // obtiene SCTotalCorregido con la formula
        // The error is whatever is left of the total after treatments and blocks are taken out, so
        // it can come out slightly negative from rounding.
        double SCError = SCTotalCorregido - SCTratamiento - SCBloques;  // SCError se obtiene con la formula
        int GLBloques = totalBloques - 1;   // Datos de GL de bloques, tratamientos, total corregido y error experimental.
        GLTratamiento = totalTratamientos - 1;
        // One extra degree of freedom is taken from the total for the estimated value. Example:
        // t=4, b=3 gives 12−1−1 = 10, so GLError = 10 − 2 − 3 = 5.
        int GLTotalCorregido = (totalTratamientos * totalBloques) - 1 - 1;  // un menos uno por dato faltante
        GLError = GLTotalCorregido - GLBloques - GLTratamiento;
        double CMBloques = SCBloques / GLBloques;   // Calcula el CM de bloques trat y error
        double CMTratamiento = SCTratamiento / GLTratamiento;
        CMError = SCError / GLError;
        double valorF = CMTratamiento / CMError;    // Calculo del valor F
        double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla); // Calculo de promedio general de las producciones
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError); // Calculo de coeficiente de variación        

/////////////////////////// MOSTRAR RESULTADOS ////////////////////////////////////////////////////
        componentesDBADF.lblTituloResultadoAnova.setText("Diseño de Bloques al Azar con " + Integer.toString(totalTratamientos) + " tratamientos y " 
                + Integer.toString(totalBloques) + " Bloques");    // Título
        componentesDBADF.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(2)); // Variable dependiente
        llenarTablaANOVA(componentesDBADF.tblResultados.getModel(), SCBloques, SCTratamiento, SCError, SCTotalCorregido, GLBloques, GLTratamiento, GLError, // Llena la tabla de resultados ANOVA
                GLTotalCorregido, CMBloques, CMTratamiento, CMError, valorF);
        componentesDBADF.lblCoeficienteVariacion.setText("Coeficiente de variación (%): " + df.format(coeficienteVariacion));        // LLENAR LABELS
        componentesDBADF.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos));

/////////////////////////////////////////////////// PRUEBAS DE COMPARACION DE MEDIAS ////////////////////////////////////////
        generarDecision(valorF, F.F05[GLError - 1][GLTratamiento - 1], F.F01[GLError - 1][GLTratamiento - 1]); // Generar decisión entre NS, *, **.
        // Tukey runs only when valorF is strictly above the same value that generarDecision gets
        // as F05.
        if (valorF > F.F05[GLError - 1][GLTratamiento - 1]) // Si por lo menos una media trat es diferente a las demás se realiza Tukey
        {
            // The block count is passed as the number of repetitions per treatment.
            realizarPruebaTukey(totalTratamientos, GLError, CMError, totalBloques);
        }

//////////////////////////////////////////////////////////////// EFICIENCIA RELATIVA ////////////////////////////////////////////////
        double cmde = cuadradoMedioError(GLBloques, GLTratamiento, GLError, CMBloques, CMError); // Calcula el cuadrado medio del error experimental
        double eficienciaRelativa = calcularEficienciaRelativa(GLError, (GLBloques + GLError), cmde, CMError);   // calcula la eficiencia relativa
        evaluarEficienciaRelativa(eficienciaRelativa);
        mostrarPanel(componentesDBADF.pnlResultados);
    }

    private void crearNuevaTablaDatosVacia(JTable tabla) // JTABLE: BORRA LOS DATOS Y CREA UNA NUEVA TABLA VACIA
    {
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();  // establezco el modelo de la tabla en "dtm"
        // The cast requires the table to hold a DefaultTableModel.
        dtm.setRowCount(0); // ajusto el número de filas a cero
        tratamientoFaltante = 0; // una tabla nueva no tiene dato faltante ubicado
        bloqueFaltante = 0;
    }

    private void crearNuevaTablaVacia(JTable tabla) // JTABLE: VACIAR TABLA AL MOSTRAR LA TABLA DEL ANOVA
    {
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }

    private void agregarFiltro(JFileChooser archivoSeleccionado) {
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
        // The last filter set is the active one, so xlsx is shown first.
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));
    }

    private boolean importarExcel(File archivo, JTable tabla) {
        // This replaces the model built in the GUI, so the column classes from crearModeloEnBlanco
        // do not apply to imported data.
        DefaultTableModel modeloT = new DefaultTableModel(); // NOTA: Este modelo no fué creado en GUI, es diferente al modelo que trae por defecto el JTable
        // Crea un stream para leer desde el archivo y un espacio para el libro de excel; ambos se cierran al final
        try (FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)) {

            Sheet hoja = libro.getSheetAt(0); // Se extrae la primera pagina del libro.
            int numFilas = hoja.getLastRowNum(); // Obtiene el número de filas de la hoja
            Object[] listaColumna = new Object[3]; // Crea una array de objetos para obtener las columnas de la hoja de excel
            // verifica que el archivo de excel tenga el formato correcto
            if (hoja.getRow(0).getLastCellNum() != 3) { // si hay más o menos de 3 celdas en la fila 0, muestra error y no carga el archivo
                JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: Tratamiento, Bloque, Producción.");
            } else { // Extrae la informacion del libro
                // getLastRowNum is the zero-based index of the last row, hence <=.
                for (int i = 0; i <= numFilas; i++) { // recorre las filas
                    Row fila = hoja.getRow(i); // Obtiene la fila de la hoja de excel
                    if (fila == null) { // una fila en blanco no tiene datos y se salta
                        continue;
                    }
                    int numColumnas = 3; // Determinamos el número de columnas de la fila de excel
                    for (int j = 0; j < numColumnas; j++) { // Recorre las columnas de la hoja.
                        Cell celda = fila.getCell(j); // celda captura el numero de la columna correspondiente
                        if (i == 0) // Cuando la hoja se encuentra en la fila 0, obtiene el nombre de las columnas y los pone como títulos que son los de: Tratamientos, Bloques, Producción
                        {
                            modeloT.addColumn(celda.getStringCellValue()); // añadir columnas al objeto
                        } else // verificar que celda no esté vacia, antes de extraer el valor
                        {
                            if ((celda != null) && (!celda.toString().equals(""))) {
                                switch (celda.getCellTypeEnum().toString()) { // Se determina el tipo de dato "string" o "double"
                                    case "NUMERIC": // si es numérico
                                        // Numeric cells become text through dfDatos, so a treatment
                                        // stored as 1.0 becomes "1" and Integer.parseInt accepts
                                        // it later. Productions are rounded to four decimals, for
                                        // example 3.14159 becomes "3.1416".
                                        listaColumna[j] = dfDatos.format(celda.getNumericCellValue()); // Se formatea y cambia el valor en el arreglo
                                        break;
                                    case "STRING": // si es string
                                        listaColumna[j] = celda.getStringCellValue(); // Se registra el valor en el arreglo
                                        break;
                                    default:
                                        listaColumna[j] = "";
                                }
                            } else // Obtiene el tratamiento y bloque del dato faltante si encuentra una celda vacia
                            {
                                // Treatment and block are taken from columns 0 and 1 already read
                                // in this row's pass. Only a blank production cell gets the right
                                // pair. If there are several blanks, the last one found wins.
                                tratamientoFaltante = Integer.parseInt(listaColumna[0].toString());
                                bloqueFaltante = Integer.parseInt(listaColumna[1].toString());
                                listaColumna[j] = "";
                            }
                        }
                    }
                    if (i != 0)// Se agregan las filas a modeloT menos en la fila 0 porque ahí solo se ponen títulos.
                    {
                        modeloT.addRow(listaColumna);
                    }
                }
            }
        } catch (IOException e) { // AVISAR DESDE POP UP
            JOptionPane.showMessageDialog(null, e.getMessage());
        } catch (InvalidFormatException | EncryptedDocumentException ex) {
            Logger.getLogger(VentanaPrincipalAnova.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

        // Only a file that gave data rows replaces the table and lets the ANOVA run; after a wrong
        // header or a read error the emptied table stays.
        if (modeloT.getRowCount() == 0) {
            return false;
        }
        tabla.setModel(modeloT); // se ajusta la tabla para mostrar los datos del excel
        return true;
    }

    private DefaultTableModel crearModeloEnBlanco(int totalFilas) // jtable: para dibujar crear nuevo modelo de tabla vacia
    {
        String[] titulosColumnas = {"Tratamiento", "Bloque", "Producción"};
        DefaultTableModel tableModel = new DefaultTableModel(titulosColumnas, totalFilas)//Se crea el modelo de la tabla
        {
            @Override
            public Class getColumnClass(int columna) // Determina el tipo de dato, esto hace posible que la columna
            {                                      // se convierta en el tipo de dato deseado (en este caso String o double)

                // Column 0 edits as String and the other two columns as Double.
                return columna == 0 ? String.class : Double.class;

            }
        };

        return tableModel;
    }

    private DefaultTableModel crearModeloANOVAEnBlanco() //JTABLE: OBJETO PARA CREAR TABLA ANOVA
    {
        DefaultTableModel tableModel = new DefaultTableModel(
                new Object[][]{
                    {"Bloques", null, null, null, null, null, null},
                    {"Tratamientos", null, null, null, null, null, null},
                    {"Error Experimental", null, null, null, null, null, null},
                    {"Total Corregido", null, null, null, null, null, null}
                },
                new String[]{
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                }
        );
        return tableModel;
    }

    private double sumarProducciones(TableModel modeloTabla) { // Suma de Produccion de los datos
        int filasDatos = modeloTabla.getRowCount(); // Se toma el valor de numero de filas del modeloTabla
        double sumaProducciones = 0; // Variable sumatoria
        for (int i = 0; i < filasDatos; i++) { // cicla de la fila 0 a la fila maxima (uno menos de filasDatos)
            // Si se encuentra un dato vacío se ignora la suma y se continúa con el siguiente dato.
            if (!modeloTabla.getValueAt(i, 2).toString().isEmpty()) {
                sumaProducciones += new Double(modeloTabla.getValueAt(i, 2).toString()); // suma dato por dato de la columna 2 (producción)
            }
        }
        return sumaProducciones; // devuelve el valor de la sumaProducciones
    }

    private double sumarCuadradosTratamientos(TableModel tabla) { // Suma de cuadrados de los tratamientos
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();   // determinar cuantos los datos y número de Bloques, para determinar cuantos Trat tiene el experimento
        int totalBloques = calcularTotalBloques(tabla);
        int totalTratamientos = filasDatos / totalBloques;
        // Busca la producción de cada tratamiento y las acumula en un arreglo, luego las eleva al cuadrado.
        double[] cuadradosPorTratamiento = new double[totalTratamientos];   // Vector de un espacio por cada Tratamiento
        for (int i = 0; i < filasDatos; i++)    // Acumular las producciones ubicadas a cada uno de los tratamientos;
        {
            // Treatment numbers must run from 1 to totalTratamientos, because number − 1 is the
            // array index. A number outside that range throws ArrayIndexOutOfBoundsException.
            cuadradosPorTratamiento[(new Integer(tabla.getValueAt(i, 0).toString()) - 1)] += new Double(tabla.getValueAt(i, 2).toString());
        }
        // cuando se acaban las producciones ↑ se elevan al cuadrado todos los valores acumulados y se suma el total de todos.
        for (int i = 0; i < totalTratamientos; i++) {
            cuadradosPorTratamiento[i] = Math.pow(cuadradosPorTratamiento[i], 2);
            sumaCuadrados += cuadradosPorTratamiento[i];    // Suma de los cuadrados de TRATAMIENTO
        }
        return sumaCuadrados;   // Devuelve la sumatoria de cuadrados de tratamientos

    }

    private double sumarCuadradosBloques(TableModel tabla) {
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();
        HashSet clavesBloques = clavesBloques(tabla); // extrae el número total de Bloques (que será el número de indexes o posiciones en el HashSet)
        int totalBloques = clavesBloques.size();
        // Busca la producción de cada bloque y las acumula en un arreglo, luego las eleva al cuadrado.
        double[] cuadradosPorBloque = new double[totalBloques];
        for (int i = 0; i < filasDatos; i++) {
            // Block numbers must run from 1 to the number of distinct blocks, for the same
            // indexing reason as in the treatment sums.
            cuadradosPorBloque[(new Integer(tabla.getValueAt(i, 1).toString()) - 1)] += new Double(tabla.getValueAt(i, 2).toString());
        }
        // cuando se acaban las producciones ↑ se elevan al cuadrado todos los valores acumulados y se suma el total de todos.
        for (int i = 0; i < totalBloques; i++) {
            cuadradosPorBloque[i] = Math.pow(cuadradosPorBloque[i], 2);
            sumaCuadrados += cuadradosPorBloque[i];
        }
        return sumaCuadrados;
    }

    ////////////////////////////////////////////// ======================================================================///////////////////
//                                                                                                                          //
//                                                   CALCULAR EL ANALISIS ANOVA DISEÑO DBA                                  //
//                                                                                                                          //
///////////////////////////////////////////////// =======================================================================//////////////////            

    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos) // Factor de corrección de la formula ANOVA
    {
        return Math.pow(sumaDatos, 2) / totalDatos;
    }

    private int calcularTotalBloques(TableModel tabla) {        // Obtiene un HashSet para contar cuantos bloques distintos hay en la tabla (útil para la formula ANOVA)
        HashSet<Integer> bloques = new HashSet<>();
        int filasDatos = tabla.getRowCount();

        for (int i = 0; i < filasDatos; i++) {
            bloques.add(new Integer(tabla.getValueAt(i, 1).toString()));
        }

        return bloques.size();
    }

    private HashSet clavesBloques(TableModel tabla) // obtiene un HashSet para contar cuantos bloques hay en la tabla (útil para la formula ANOVA)
    {
        HashSet<Integer> bloques = new HashSet<>();
        int filasDatos = tabla.getRowCount();

        for (int i = 0; i < filasDatos; i++) {
            bloques.add(new Integer(tabla.getValueAt(i, 1).toString()));
        }

        return bloques; // Devuelve un HashSet con las posiciones (bloques) que hay en la tabla
    }

    private double calcularSCTotalCorregido(TableModel tabla, double factorDeCorreccion) ///////// SUMA CUADRADOS TOTAL CORREGIDO (Formula ANOVA)
    {
        double[] cuadrados = new double[tabla.getRowCount()]; // crea un vector tan largo como el número de filas (datos) haya en la tabla.
        int totalFilas = tabla.getRowCount(); // Determina cuantas filas hay en la tabla.
        double sumaCuadrados = 0; // Variable para guardar la suma de los cuadrados de los datos

        for (int i = 0; i < totalFilas; i++) {
            cuadrados[i] = Math.pow((new Double(tabla.getValueAt(i, 2).toString())), 2); // eleva al cuadrado cada dato de la columna 2 
            sumaCuadrados += cuadrados[i]; // y los suma
        }

        double TC = sumaCuadrados - factorDeCorreccion; // Calcula VALOR SCTC
        return TC; // Devuelve Suma de Cuadrados Total Corregido
    }

    private double calcularPromedioGeneralDatos(TableModel tabla) { // CALCULA EL PROMEDIO DE PRODUCCIONES
        int filas = tabla.getRowCount(); // cuenta el total de datos de la tabla
        double sumaDatos = 0; // para sumar las producciones
        for (int i = 0; i < filas; i++) {
            sumaDatos += new Double(tabla.getValueAt(i, 2).toString()); // suma todas las producciones y
        }
        // The divisor counts every row, including the estimated value.
        double PGD = sumaDatos / filas; // luego las divide por la cuenta hecha inicialmente.
        return PGD; // devuelve el valor PGD (Promedio General de Datos)
    }

    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError) ////// COEFICIENTE DE VARIACIÓN ///////////////////////
    {
        // CV = √CMError / mean · 100. Example: CMError=4 and mean=20 give 10.
        return (Math.sqrt(CMError) / promedioGeneral) * 100; // CV = RaizCuadrada(CM E.E.) / promedioGeneral *100
    }

    private void llenarTablaANOVA(
            TableModel tabla, double SCBloques, double SCTratamiento,
            double SCError, double SCTotalCorregido, int GLBloques, int GLTratamiento,
            int GLError, int GLTotalCorregido, double CMBloques,
            double CMTratamiento, double CMError, double valorF) // LLENA TABLA ANOVA | los .format() dan el número de decimales deseados para el número
    {
        tabla.setValueAt(df.format(SCBloques), 0, 1);
        tabla.setValueAt(df.format(SCTratamiento), 1, 1);
        tabla.setValueAt(df.format(SCError), 2, 1);
        tabla.setValueAt(df.format(SCTotalCorregido), 3, 1);
        tabla.setValueAt(df.format(GLBloques), 0, 2);
        tabla.setValueAt(df.format(GLTratamiento), 1, 2);
        tabla.setValueAt(df.format(GLError), 2, 2);
        tabla.setValueAt(df.format(GLTotalCorregido), 3, 2);
        tabla.setValueAt(df.format(CMBloques), 0, 3);
        tabla.setValueAt(df.format(CMTratamiento), 1, 3);
        tabla.setValueAt(df.format(CMError), 2, 3);
        // F and the table values appear only in the treatment row.
        tabla.setValueAt(df.format(valorF), 1, 4);
        tabla.setValueAt(df.format(F.F05[GLError - 1][GLTratamiento - 1]), 1, 5); // P = 0.05 en tabla F
        tabla.setValueAt(df.format(F.F01[GLError - 1][GLTratamiento - 1]), 1, 6); // P = 0.01 en tabla F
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

    private boolean validarTextoComoNumeroEntero(String texto) {
        try {
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void crearNuevaTabla(JTable tabla, int totalTratamientos, int totalBloques) //JTABLE: UNA FILA POR CADA COMBINACIÓN DE BLOQUE Y TRATAMIENTO, CON LA PRODUCCIÓN POR LLENAR
    {
        int totalFilas = totalTratamientos * totalBloques;
        DefaultTableModel tableModel = crearModeloEnBlanco(totalFilas);
        tabla.setModel(tableModel);

        // Rows are filled block by block. With t=3 and b=2 the order is (T1,B1), (T2,B1), (T3,B1),
        // (T1,B2) and so on.
        if (totalTratamientos > 1) {
            int fila = 0;
            for (int i = 0; i < totalBloques; i++) {
                for (int j = 0; j < totalTratamientos; j++) {
                    tabla.setValueAt(i + 1, fila, 1);
                    tabla.setValueAt(j + 1, fila, 0);
                    fila++;
                }
            }
        }
    }

    /////////////////////////////////////////// ===========================================================/////////////
//                                                                                                                 //
//                                               PRUEBAS DE COMPARACION DE MEDIAS MÁS COMUNES                      //
//                                                                                                                 //
/////////////////////////////////////////// ==========================================================/////////////////////////////////////////////////////////////,

    private void generarDecision(double valorF, double F05, double F01) {

        // The checks run from loosest to strictest, so the last one that matches sets the final
        // text.
        if (valorF < F05) {
            componentesDBADF.txtAreaReglaDecision.setText("NS - No Significativo (F < F de tablas al 0.05)."); // Si valor de F de prueba es
                                                                                           // menor al de 0.05 no es
                                                                                           // significativo
        }
        if (valorF > F05) {
            componentesDBADF.txtAreaReglaDecision.setText("* - Significativo al 5% (F > F de tablas al 0.05)."); // Si valor de F de prueba es
                                                                                              // mayor al de 0.05 es
                                                                                              // significativo al 5%
        }
        if (valorF > F01) {
            componentesDBADF.txtAreaReglaDecision.setText("** - Altamente significativo (F > F de tablas al 0.01)."); // Si valor de F de prueba >
                                                                                                      // valor de F de tabla
                                                                                                      // 0.01 es altamente significativo
        }

    }

/////////////////////////////////////////// ===========================================================/////////////
//                                                                                                                 //
//                                                      EFICIENCIA RELATIVA                                        //
//                                                                                                                 //
/////////////////////////////////////////// ==========================================================/////////////////////////////////////////////////////////////,
    static double cuadradoMedioError(double b, double t, double e, double cmb, double cme) { // cuadrado medio del error experimental
        double resultado;

        // Average of the two mean squares weighted by degrees of freedom, (b·cmb +
        // (t+e)·cme)/(b+t+e). Example: b=2, t=3, e=6, cmb=10, cme=1 gives (20+9)/11 = 2.6364.
        resultado = ((b * cmb) + ((t + e) * cme)) / (b + t + e);
        return resultado; // RESPUESTA DEL CÁLCULO
    }

    static double calcularEficienciaRelativa(double f1, double f2, double cmde, double cme) {
        // f1 is the error df and f2 is block df plus error df. Example: f1=5, f2=8, cmde=2, cme=1
        // gives (6·11·2)/(9·8·1)·100 = 183.33.
        return ((((f1 + 1) * (f2 + 3) * cmde) / ((f2 + 1) * (f1 + 3) * (cme))) * 100); // formula de la eficiencia relativa
    }

    private double calcularDatoFaltante(int totalTratamientos, int totalBloques, TableModel modeloTabla, double sumaDatos) // CALCULAR DATO FALTANTE
    {
        double datoFaltante = 0;
        double sumaBloque = sumarBloqueDatoFaltante(modeloTabla); // obtiene la suma del bloque y del tratamiento donde está el dato faltante
        double sumaTratamiento = sumarTratamientosDatoFaltante(modeloTabla);
        // Missing-value estimate (t·T + b·B − G) / ((t−1)(b−1)), where T and B are the sums of the
        // missing cell's treatment and block and G is the sum of all present data. Example: t=3,
        // b=4, T=30, B=25, G=120 gives (90+100−120)/6 = 11.6667. All three sums must come from the
        // table before the estimate is written into it.
        datoFaltante = ((totalTratamientos * sumaTratamiento) + (totalBloques * sumaBloque) - sumaDatos) / ((totalTratamientos - 1) * (totalBloques - 1));
        return datoFaltante;
    }

    private double sumarBloqueDatoFaltante(TableModel modeloTabla) {
        double suma = 0;
        int totalFilas = modeloTabla.getRowCount();
        for (int i = 0; i < totalFilas; i++) {
            if (!modeloTabla.getValueAt(i, 2).toString().isEmpty()) {
                // Rows with an empty production are skipped so the missing cell adds nothing to
                // the block sum.
                if (Integer.parseInt(modeloTabla.getValueAt(i, 1).toString()) == bloqueFaltante) {
                    suma += Double.parseDouble(modeloTabla.getValueAt(i, 2).toString());
                }
            }
        }
        return suma;
    }

    private double sumarTratamientosDatoFaltante(TableModel modeloTabla) {
        double suma = 0;
        int totalFilas = modeloTabla.getRowCount();
        for (int i = 0; i < totalFilas; i++) {
            if (!modeloTabla.getValueAt(i, 2).toString().isEmpty()) {
                if (Integer.parseInt(modeloTabla.getValueAt(i, 0).toString()) == tratamientoFaltante) {
                    suma += Double.parseDouble(modeloTabla.getValueAt(i, 2).toString());
                }
            }
        }
        return suma;
    }

    /**
     * The missing cell is an empty production: null when typed, "" when imported, or the cell an
     * earlier run filled with its estimate. It is emptied again, so every run estimates from the
     * same data. When several cells are empty the last one wins.
     */
    private void buscarPosicionDatoFaltante(TableModel modeloTabla) {
        for (int i = 0; i < modeloTabla.getRowCount(); i++) {
            int tratamiento = Integer.parseInt(modeloTabla.getValueAt(i, 0).toString());
            int bloque = Integer.parseInt(modeloTabla.getValueAt(i, 1).toString());
            if (modeloTabla.getValueAt(i, 2) == null || modeloTabla.getValueAt(i, 2).toString().isEmpty()
                    || (tratamiento == tratamientoFaltante && bloque == bloqueFaltante)) {
                tratamientoFaltante = tratamiento;
                bloqueFaltante = bloque;
                modeloTabla.setValueAt("", i, 2);
            }
        }
        componentesDBADF.lblDatoFaltante.setText("Dato faltante (Tratamiento " + tratamientoFaltante
                + " Bloque " + bloqueFaltante + ")");
    }

    private void ponerDatoFaltanteEnTablaDatos(double datoFaltante, TableModel modeloTabla) {
        int totalFilas = modeloTabla.getRowCount();
        for (int i = 0; i < totalFilas; i++) {
            // Every row matching both the treatment and the block gets the estimate.
            if (Integer.parseInt(modeloTabla.getValueAt(i, 0).toString()) == tratamientoFaltante) {
                if (Integer.parseInt(modeloTabla.getValueAt(i, 1).toString()) == bloqueFaltante) {
                    modeloTabla.setValueAt(datoFaltante, i, 2);
                }
            }
        }
    }

    private void resetComponentesResultados() {
        ocultarBoton(componentesDBADF.btnAnova);
        ocultarPanel(componentesDBADF.pnlResultados);
        limpiarLabelsResultados();
    }

    private void limpiarLabelsResultados() {
        componentesDBADF.lblTituloResultadoAnova.setText("");
        componentesDBADF.lblVariableDependiende.setText("");
        componentesDBADF.lblCoeficienteVariacion.setText("");
        componentesDBADF.lblMediaGeneral.setText("");
    }

    private void limpiarFormularioDatos() {
        componentesDBADF.txfTratamientos.setText("");
        componentesDBADF.txfBloques.setText("");
    }

    private void evaluarEficienciaRelativa(double eficienciaRelativa) {
        componentesDBADF.txtAreaEficienciaRelativa.setText("Eficiencia Relativa: " + df.format(eficienciaRelativa) + "%\n");
        // Exactly 100 falls into the DBA branch.
        if (eficienciaRelativa < 100) {
            componentesDBADF.txtAreaEficienciaRelativa.append("\nSe recomienda utilizar el método DCA");
        } else {
            componentesDBADF.txtAreaEficienciaRelativa.append("\nSe recomienda utilizar el método DBA");
        }

    }

    // ============================================================================
    //                  TUKEY 
    // Tukey se aplica para hacer todas las pruebas de contraste entre tratamientos
    // Tukey debe aplicarse cuando se determine que hay una diferencia significativa
    // entre los promedios de por lo menos dos tratamientos.
    // Si no hay ningún tratamiento distinto, simplemente no se aplica Tukey.
    //============================================================================
    private void realizarPruebaTukey(int totalTratamientos, int GLError, double CMError, int totalRepeticiones) {
        TableModel modeloTabla = componentesDBADF.tblDatos.getModel();

        double[] promediosTratamientos = calcularPromediosTratamientos(totalTratamientos, modeloTabla);
        double[] diferenciaPromedios = calcularDiferenciasDePromedios(totalTratamientos, promediosTratamientos);
        String[] tratamientosComparados = identificarTratamientosComparados(totalTratamientos);
        // The differences and their labels are built before this sort, so both keep
        // treatment-number order and stay aligned by position.
        Arrays.sort(promediosTratamientos); // se ordenan de menor a mayor los promedios.       
        // Tukey05 is indexed with an offset of two on both axes, unlike the offset of one used for
        // F.
        double valorTukey = calcularValorTukey(Tukey.Tukey05[GLError - 2][totalTratamientos - 2], CMError, totalRepeticiones);
        mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);
    }

    private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel modeloTabla) {
        int filasDatos = modeloTabla.getRowCount(); // Se toma el valor de numero de filas del modeloTabla
        double[] promedios = new double[totalTratamientos];
        for (int i = 0; i < filasDatos; i++) { // cicla de la fila 0 a la fila maxima (uno menos de filasDatos) para sumar las producciones
            promedios[new Integer(modeloTabla.getValueAt(i, 0).toString()) - 1] += new Double(modeloTabla.getValueAt(i, 2).toString());
        }

        int totalBloques = calcularTotalBloques(modeloTabla);
        for (int i = 0; i < totalTratamientos; i++) {   // fórmula para encontrar promedio de tukey.
            // Each treatment total is divided by the number of distinct blocks, which assumes one
            // value per treatment per block.
            promedios[i] = promedios[i] / totalBloques;
        }
        return promedios;
    }

    private double calcularValorTukey(double d, double CMError, int totalRepeticiones) {
        // q · √(CMError / r). Example: q=4, CMError=2, r=8 gives 2.
        return d * Math.sqrt(CMError / totalRepeticiones);
    }

    private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos) {
        // With integer division, t·t/2 − t/2 equals t(t−1)/2 for odd and even t. For example t=4
        // gives 8−2 = 6 and t=5 gives 12−2 = 10. identificarTratamientosComparados uses the same
        // count and the same loop order, so index j pairs each difference with its label.
        int totalCombinaciones = totalTratamientos * totalTratamientos / 2 - totalTratamientos / 2;
        double[] dp = new double[totalCombinaciones];
        int j = 0;// contador para meter los datos en el vector
        for (int i = 0; i < totalTratamientos; i++) {   // para comparar cada tratamiento con cada uno de los otros (menos consigo mismo)
            for (int k = (i + 1); k < totalTratamientos; k++) {
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);  // se extrae la diferencia entre medias para calcular si es mayor o no a ToK.
                j++;
            }
        }
        return dp;
    }

    private String[] identificarTratamientosComparados(int totalTratamientos) {
        int totalCombinaciones = totalTratamientos * totalTratamientos / 2 - totalTratamientos / 2;
        String[] tc = new String[totalCombinaciones];
        int j = 0;// contador para meter los datos en el vector
        for (int i = 0; i < totalTratamientos; i++) {   // para comparar cada tratamiento con cada uno de los otros (menos consigo mismo)
            for (int k = (i + 1); k < totalTratamientos; k++) {
                tc[j] = "(T" + Integer.toString(i + 1) + " = T" + Integer.toString(k + 1) + ")";
                j++;
            }
        }
        return tc;
    }

    private void mostrarResultadosPruebaTukey(double valorTukey, double[] diferenciaPromedios, String[] tratamientosComparados) {
        int numeroDiferencias = diferenciaPromedios.length; // recibe la cantidad de diferencias promedio.

        componentesDBADF.txtAreaReglaDecision.append("\n\n Valor Tukey: " + Double.toString(valorTukey) + "\n"); // muestra el valor de la prueba
        for (int i = 0; i < numeroDiferencias; i++) { // recorre cada diferencia entre promedios
            // A difference exactly equal to valorTukey falls into the "not rejected" branch.
            if (valorTukey < diferenciaPromedios[i]) { // si la diferencia es mayor o menor al ToK se considera o no como diferente
                componentesDBADF.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": "
                        + df.format(diferenciaPromedios[i]) + " > " + df.format(valorTukey)); // muestra los resultados de la comparación
                componentesDBADF.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
            } else {
                componentesDBADF.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": "
                        + df.format(diferenciaPromedios[i]) + " < " + df.format(valorTukey));
                componentesDBADF.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
            }
        }
    }

}
