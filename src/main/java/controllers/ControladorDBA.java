package controllers;

import draroVik.ComponentesDBA;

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

public class ControladorDBA {

    DecimalFormat df = new DecimalFormat("##0.####");
    /**
     * The same format with a decimal point in every locale. Imported numeric cells are stored
     * through it, so that they parse back as numbers.
     */
    DecimalFormat dfDatos = new DecimalFormat("##0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));
    ComponentesDBA componentesDBA;
    public double CMError;
    public int GLError, GLTratamiento;

    public ControladorDBA(ComponentesDBA componentesDBA) {
        this.componentesDBA = componentesDBA;
    }

    public void cargarDatos() {

        JFileChooser archivoSeleccionado = new JFileChooser();

        //Ocultar manejadores dependiendo del evento (cargar o introducir datos).
        ocultarPanel(componentesDBA.pnlDatos);

        //Crear nuevas tablas vacías.
        crearNuevaTablaDatosVacia(componentesDBA.tblDatos);
        // The results table gets a fresh blank ANOVA model so earlier values do not linger.
        // llenarTablaANOVA writes into its fixed rows and columns.
        crearNuevaTablaVacia(componentesDBA.tblResultados);

        //Limpiar componentes de la ventana de resultados.
        resetComponentesResultados();

        //Agregar filtro de archivos (formatos)
        agregarFiltro(archivoSeleccionado);

        //Mostrar selector de archivo.
        int opcion = archivoSeleccionado.showDialog(componentesDBA.pnlPrincipalAnova, "Selecciona archivo");
        // A file highlighted before Cancel stays selected, so the answer of the dialog decides.
        if (opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null) {
            File archivo = archivoSeleccionado.getSelectedFile();
            if (archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx")) {
                //Importar archivo a la tabla y mostrar botón para cálculo de ANOVA.
                if (importarExcel(archivo, componentesDBA.tblDatos)) {
                    mostrarBoton(componentesDBA.btnAnova);
                }
            } else {
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
            }
        }
    }

    public void introducirDatos() {
        //Mostrar panel de introducción de datos.
        mostrarPanel(componentesDBA.pnlDatos);
        //Crear nuevas tablas vacías.
        crearNuevaTablaDatosVacia(componentesDBA.tblDatos);
        crearNuevaTablaVacia(componentesDBA.tblResultados);
        //Limpiar componentes de la ventana de datos.
        limpiarFormularioDatos();
        //Limpiar componentes de la ventana de resultados.
        resetComponentesResultados();
    }

    public void introducirDatosOK() {

        //Verificar que los campos de texto sean números enteros.
        if (
                validarTextoComoNumeroEntero(componentesDBA.txfBloques.getText())
                        && validarTextoComoNumeroEntero(componentesDBA.txfTratamientos.getText())) {

            //Convertir textos a enteros.
            int totalTratamientos = Integer.parseInt(componentesDBA.txfTratamientos.getText());
            int totalBloques = Integer.parseInt(componentesDBA.txfBloques.getText());

            //Crear nueva tabla de datos.
            crearNuevaTabla(componentesDBA.tblDatos, totalTratamientos, totalBloques);

            //Mostrar botón Anova
            mostrarBoton(componentesDBA.btnAnova);

        } else {
            //Ocultar botón de ANOVA
            ocultarBoton(componentesDBA.btnAnova);
        }

        // The entry panel is hidden whether or not the numbers parsed.
        ocultarPanel(componentesDBA.pnlDatos);
    }

    public void realizarANOVA() {
        TableModel modeloTabla = componentesDBA.tblDatos.getModel();

        double sumaDatos = sumarProducciones(modeloTabla);
        double sumaCuadradosTratamientos = sumarCuadradosTratamientos(modeloTabla);
        int totalFilasDeDatos = modeloTabla.getRowCount();
        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, totalFilasDeDatos);
        // Treatments are derived back from the block count: 12 rows and 3 blocks give 4
        // treatments, and 12/4 gives 3 blocks again. Rows must equal treatments times blocks, or
        // the integer divisions drop the remainder and the sums no longer match.
        int totalTratamientos = totalFilasDeDatos / calcularTotalBloques(modeloTabla);
        int totalBloques = totalFilasDeDatos / totalTratamientos;

        //SCBloques
        double sumaCuadradosBloques = sumarCuadradosBloques(modeloTabla);
        double SCBloques = sumaCuadradosBloques / totalTratamientos - factorDeCorreccion;

        //SCTratamiento
        double SCTratamiento = sumaCuadradosTratamientos / totalBloques - factorDeCorreccion;

        //SCTotalCorregido
        double SCTotalCorregido = calcularSCTotalCorregido(modeloTabla, factorDeCorreccion);

        //SCError
        double SCError = SCTotalCorregido - SCTratamiento - SCBloques;

        //GLBloques
        int GLBloques = totalBloques - 1;

        //GLTratamiento
        GLTratamiento = totalTratamientos - 1;

        //GLTotalCorregido
        int GLTotalCorregido = totalTratamientos * totalBloques - 1;

        //GLError
        GLError = GLTotalCorregido - GLBloques - GLTratamiento;

        //CMBloques
        double CMBloques = SCBloques / GLBloques;

        //CMTratamiento
        double CMTratamiento = SCTratamiento / GLTratamiento;

        //CMError
        CMError = SCError / GLError;

        //"Fc"
        double valorF = CMTratamiento / CMError;

        //Media general de los datos
        double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla);

        //Coeficiente de variación
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);

        //Mostrar Parámetros principales.
        componentesDBA.lblTituloResultadoAnova.setText("Diseño de Bloques al Azar con "
                + Integer.toString(totalTratamientos) + " tratamientos y "
                + Integer.toString(totalBloques) + " Bloques");

        // The header of the third column, whether from the spreadsheet or the blank model, names
        // the dependent variable.
        componentesDBA.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(2));
        llenarTablaANOVA(
                componentesDBA.tblResultados.getModel(), SCBloques, SCTratamiento, SCError,
                SCTotalCorregido, GLBloques, GLTratamiento, GLError, GLTotalCorregido,
                CMBloques, CMTratamiento, CMError, valorF);

        //Mostrar Resultado Coeficiente de variación.
        componentesDBA.lblCoeficienteVariacion.setText("Coeficiente de variación (%): "
                                                               + df.format(coeficienteVariacion));

        //Mostrar media general.
        componentesDBA.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos));

        //Generar decisión.
        generarDecision(
                valorF,
                F.F05[GLError - 1][GLTratamiento - 1],
                F.F01[GLError - 1][GLTratamiento - 1]);

        //Si es significativo, realizar prueba de Tukey 5%.
        if (valorF > F.F05[GLError - 1][GLTratamiento - 1]) {
            realizarPruebaTukey(totalTratamientos, GLError, CMError, totalBloques);
        }

        //Calcular cuadrado medio
        double cmde = cuadradoMedioError(GLBloques, GLTratamiento, GLError, CMBloques, CMError);

        //Calcular eficiencia relativa.
        double eficienciaRelativa = calcularEficienciaRelativa(
                GLError,
                GLBloques + GLError,
                cmde,
                CMError
        );

        //Comparar eficiencia relativa con 100 y generar recomendación de método.
        evaluarEficienciaRelativa(eficienciaRelativa);

        //Mostrar resultados
        mostrarPanel(componentesDBA.pnlResultados);

    }

    //Métodos para ocultar componentes de la ventana.
    private void ocultarPanel(JPanel panel) {
        panel.setVisible(false);
    }

    //Métodos para mostrar componentes de la ventana.
    private void mostrarPanel(JPanel panel) {
        panel.setVisible(true);
    }

    //Métodos para ocultar componentes de la ventana.
    private void ocultarBoton(RSButtonMetro boton) {
        boton.setVisible(false);
    }

    //Métodos para mostrar componentes de la ventana.
    private void mostrarBoton(RSButtonMetro boton) {
        boton.setVisible(true);
    }

    //Crear nueva tabla vacía
    private void crearNuevaTablaDatosVacia(JTable tabla) {
        // Every model this class installs on the data table is a DefaultTableModel, so the cast
        // holds once one of them has been set.
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
        dtm.setRowCount(0);
    }

    //Crear nueva tabla vacía
    private void crearNuevaTablaVacia(JTable tabla) {
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }

    //Agregar filtros de archivos al JFileChooser
    private void agregarFiltro(JFileChooser archivoSeleccionado) {
        //Voy añadiendo filtros de archivos
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter(
                "Libro de Excel 97-2003 (*.xls)", "xls"));

        // setFileFilter also adds each filter to the choosable list. The last one set, xlsx, is
        // the one selected when the dialog opens.
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter(
                "Libro de Excel (*.xlsx)", "xlsx"));
    }

    //Método para importar el archivo seleccionado por el usuario a la tabla indicada
    private boolean importarExcel(File archivo, JTable tabla) {
        DefaultTableModel modeloT = new DefaultTableModel();
        //Abrir el libro de Excel; el archivo y el libro se cierran al final.
        try (FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)) {
            //En Apache poi conseguimos la hoja especificada, las hojas comienzan a leerse desde la posición 0
            Sheet hoja = libro.getSheetAt(0);
            int numFilas;
            int numColumnas;
            //Para decir la posición donde se debe insertar el dato en la tabla
            Row fila;
            Cell celda;
            //Guarda el texto de la celda de encabezado
            String dato;
            //Guardara por hilera cada columna
            Object[] listaColumna;
            //Para obtener el numero de filas
            numFilas = hoja.getLastRowNum();
            // getLastCellNum returns the last cell index plus one, so the header row must hold
            // exactly three cells: Tratamiento, Bloque, Producción. Header cells are read as text.
            if (hoja.getRow(0).getLastCellNum() != 3) {
                JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: Tratamiento, Bloque, Producción.");
            } else {
                //Recorremos las filas (primer for)
                for (int i = 0; i <= numFilas; i++) {

                    //Avanzamos a la fila i
                    fila = hoja.getRow(i);
                    //Una fila en blanco no tiene datos y se salta
                    if (fila == null) {
                        continue;
                    }
                    //Un arreglo nuevo por fila, así una celda vacía queda vacía
                    listaColumna = new Object[3];

                    //Se leen siempre tres columnas: Tratamiento, Bloque, Producción.
                    numColumnas = 3;
                    //Recorremos las columnas (segundo for)
                    for (int j = 0; j < numColumnas; j++) {
                        //Obtenemos la celda en la posición j para la fila seleccionada
                        celda = fila.getCell(j);
                        //Si estamos al inicio entonces obtenemos los encabezados
                        if (i == 0) {
                            //Obtenemos el valor de la celda y lo agregamos como columna del modelo
                            dato = celda.getStringCellValue();
                            modeloT.addColumn(dato);
                        } else {
                            //Obtenemos y asignamos valor a las demas celdas
                            if (celda != null) {
                                //El switch es para optener los valores de las celdas y hacer la respectiva conversión
                                switch (celda.getCellTypeEnum().toString()) {
                                    case "NUMERIC":
                                        //Asignamos el double formateado como texto
                                        listaColumna[j] = dfDatos.format(celda.getNumericCellValue());
                                        break;
                                    case "STRING":
                                        //Asignamos el texto de la celda
                                        listaColumna[j] = celda.getStringCellValue();
                                        break;
                                    default:
                                        listaColumna[j] = "";
                                }
                            }
                        }
                    }
                    //Para que no lea la primera fila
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
        //Solo un archivo con filas de datos se muestra en el jtable y permite el ANOVA; si no, queda la tabla vacía
        if (modeloT.getRowCount() == 0) {
            return false;
        }
        tabla.setModel(modeloT);
        return true;
    }

    private DefaultTableModel crearModeloEnBlanco(int totalFilas) {

        //Nombre de las Columnas.
        String[] titulosColumnas = new String[]{"Tratamiento", "Bloque", "Producción"};

        //Creamos el objeto DefaultTableModel.
        DefaultTableModel tableModel;

        //Datos vacíos.
        tableModel = new DefaultTableModel(titulosColumnas, totalFilas) {
            //Métodos para definir las clases de las columnas
            @Override
            public Class getColumnClass(int columna) {
                int tipo = columna;
                if (tipo == 0) {
                    return String.class;
                } else {
                    return Double.class;
                }
            }

        };

        //Retorno del modelo.
        return tableModel;
    }

    /**
     * Row and column positions here are the ones llenarTablaANOVA writes to: rows Bloques,
     * Tratamientos, Error and Total; columns SC, GL, CM, F, F0.05 and F0.01.
     */
    private DefaultTableModel crearModeloANOVAEnBlanco() {
        DefaultTableModel tableModel = new DefaultTableModel(
                new Object[][]{
                        {"Bloques", null, null, null, null, null, null},
                        {"Tratamientos", null, null, null, null, null, null},
                        {"Error Experimental", null, null, null, null, null, null},
                        {"Total Corregido", null, null, null, null, null, null}
                },
                new String[]{
                        "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                });
        return tableModel;
    }

    private double sumarProducciones(TableModel tabla) {
        int filasDatos = tabla.getRowCount();

        //Suma de los datos
        double sumaProducciones = 0;
        for (int i = 0; i < filasDatos; i++) {
            // Every row must hold a value in column 2. It is parsed through toString, so both
            // Double and text cells are read.
            sumaProducciones += new Double(tabla.getValueAt(i, 2).toString());
        }

        return sumaProducciones;
    }

    private double sumarCuadradosTratamientos(TableModel tabla) {
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();
        int totalBloques = calcularTotalBloques(tabla);
        int totalTratamientos = filasDatos / totalBloques;

        //Suma de cuadrados
        double cuadradosPorTratamiento[] = new double[totalTratamientos];

        // Rows go block by block, with treatments cycling inside each block, so row i belongs to
        // treatment i % totalTratamientos. k walks 0 to t-1 and is reset to -1 so the next
        // increment brings it back to 0. The array holds treatment totals first and is squared
        // afterwards.
        for (
                int i = 0, k = 0;
                i < filasDatos;
                i++, k++) {
            cuadradosPorTratamiento[k] += new Double(tabla.getValueAt(i, 2).toString());
            if (k == totalTratamientos - 1) {
                k = -1;
            }
        }

        for (int tratamiento = 0; tratamiento < totalTratamientos; tratamiento++) {
            cuadradosPorTratamiento[tratamiento] = Math.pow(cuadradosPorTratamiento[tratamiento], 2);
            sumaCuadrados += cuadradosPorTratamiento[tratamiento];
        }

        return sumaCuadrados;
    }

    private double sumarCuadradosBloques(TableModel tabla) {
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();
        int totalBloques = calcularTotalBloques(tabla);
        int totalTratamientos = filasDatos / totalBloques;

        //Suma de cuadrados
        double cuadradosPorBloque[] = new double[totalBloques];

        // Each block takes totalTratamientos consecutive rows, so block k covers rows k*t to
        // k*t+t-1. With 4 treatments, the second block (k=1) sums rows 4 to 7.
        for (int i = 0, k = 0; i < filasDatos; i += totalTratamientos, k++) {
            for (int j = 0; j < totalTratamientos; j++) {
                cuadradosPorBloque[k] += new Double(tabla.getValueAt(i + j, 2).toString());
            }
        }

        for (int bloque = 0; bloque < totalBloques; bloque++) {
            cuadradosPorBloque[bloque] = Math.pow(cuadradosPorBloque[bloque], 2);
            sumaCuadrados += cuadradosPorBloque[bloque];
        }

        return sumaCuadrados;
    }

    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos) {
        // For example, a data sum of 60 over 12 rows gives 3600/12 = 300.
        return Math.pow(sumaDatos, 2) / totalDatos;
    }

    /**
     * Counts how many leading rows share the first row's Bloque value, takes that run as the
     * number of treatments, and returns the row count divided by it. For example, 12 rows whose
     * Bloque column starts 1,1,1,1,2 give a run of 4 and so 3 blocks. This only holds when rows
     * are grouped block by block.
     */
    private int calcularTotalBloques(TableModel tabla) {

        int totalTratamientos = 1;
        int filasDatos = tabla.getRowCount();
        for (int i = 0; i < filasDatos - 1; i++) {
            if (tabla.getValueAt(i, 1).equals(tabla.getValueAt(i + 1, 1))) {
                totalTratamientos++;
            } else {
                break;
            }
        }

        int totalBloques = filasDatos / totalTratamientos;

        return totalBloques;
    }

    private double calcularSCTotalCorregido(TableModel tabla, double factorDeCorreccion) {
        double cuadrados[] = new double[tabla.getRowCount()];
        int totalFilas = tabla.getRowCount();
        double sumaCuadrados = 0;
        for (int i = 0; i < totalFilas; i++) {
            cuadrados[i] = Math.pow(new Double(tabla.getValueAt(i, 2).toString()), 2);
            sumaCuadrados += cuadrados[i];
        }

        double TC = sumaCuadrados - factorDeCorreccion;
        return TC;
    }

    private double calcularPromedioGeneralDatos(TableModel tabla) {
        int filas = tabla.getRowCount();

        double sumaDatos = 0;
        for (int i = 0; i < filas; i++) {
            sumaDatos += new Double(tabla.getValueAt(i, 2).toString());
        }
        double PGD = sumaDatos / filas;
        return PGD;
    }

    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError) {
        // For example, CMError 4 and mean 20 give 2/20*100 = 10. A mean of zero gives an infinite
        // or NaN result.
        return (Math.sqrt(CMError) / promedioGeneral) * 100;
    }

    private void llenarTablaANOVA(
            TableModel tabla,
            double SCBloques,
            double SCTratamiento,
            double SCError,
            double SCTotalCorregido,
            int GLBloques,
            int GLTratamiento,
            int GLError,
            int GLTotalCorregido,
            double CMBloques,
            double CMTratamiento,
            double CMError,
            double valorF) {

        //SC
        tabla.setValueAt(df.format(SCBloques), 0, 1);
        tabla.setValueAt(df.format(SCTratamiento), 1, 1);
        tabla.setValueAt(df.format(SCError), 2, 1);
        tabla.setValueAt(df.format(SCTotalCorregido), 3, 1);

        //GL
        tabla.setValueAt(df.format(GLBloques), 0, 2);
        tabla.setValueAt(df.format(GLTratamiento), 1, 2);
        tabla.setValueAt(df.format(GLError), 2, 2);
        tabla.setValueAt(df.format(GLTotalCorregido), 3, 2);

        //CM
        tabla.setValueAt(df.format(CMBloques), 0, 3);
        tabla.setValueAt(df.format(CMTratamiento), 1, 3);
        tabla.setValueAt(df.format(CMError), 2, 3);

        //"Fc"
        tabla.setValueAt(df.format(valorF), 1, 4);

        //Estadístico F05[GLError][GLTratamiento]
        tabla.setValueAt(df.format(F.F05[GLError - 1][GLTratamiento - 1]), 1, 5);

        //Estadístico F01[GLError][GLTratamiento]
        tabla.setValueAt(df.format(F.F01[GLError - 1][GLTratamiento - 1]), 1, 6);
    }

    private boolean validarTextoComoNumeroEntero(String texto) {
        try {
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void crearNuevaTabla(JTable tabla, int totalTratamientos, int totalBloques) {

        //Calcular filas
        int totalFilas = totalTratamientos * totalBloques;

        //Crear modelo nuevo
        DefaultTableModel tableModel = crearModeloEnBlanco(totalFilas);

        //Mostrar modelo nuevo en la tabla.
        tabla.setModel(tableModel);

        //Valores por defecto para Tratamiento (T) y Bloques (B).
        if (totalTratamientos > 1) {
            int fila = 0;
            for (
                    int bloque = 0;
                    bloque < totalBloques;
                    bloque++) {
                for (
                        int tratamiento = 0;
                        tratamiento < totalTratamientos;
                        tratamiento++) {
                    tabla.setValueAt(bloque + 1, fila, 1);
                    tabla.setValueAt(tratamiento + 1, fila, 0);
                    fila++;
                }
            }
        }
    }

    /**
     * The checks run in rising strictness so the 1% message overwrites the 5% one. A value exactly
     * equal to F05 matches none of them and leaves the previous text in place.
     */
    private void generarDecision(double valorF, double F05, double F01) {
        if (valorF < F05) {
            componentesDBA.txtAreaReglaDecision.setText("NS - No Significativo (F < F de tablas al 0.05).");
        }
        if (valorF > F05) {
            componentesDBA.txtAreaReglaDecision.setText("* - Significativo al 5% (F > F de tablas al 0.05).");
        }
        if (valorF > F01) {
            componentesDBA.txtAreaReglaDecision.setText("** - Altamente significativo (F > F de tablas al 0.01).");
        }
    }

    private static double cuadradoMedioError(double b, double t, double e, double cmb, double cme) {

        // Mean of the block mean square and the error mean square, each weighted by its degrees of
        // freedom, with treatment degrees of freedom counted alongside error. This is the value
        // the efficiency compares against CMError.
        double resultado = ((b * cmb) + (t + e) * cme) / (b + t + e);
        return resultado;
    }

    private static double calcularEficienciaRelativa(double f1, double f2, double cmde, double cme) {

        // f1 is GLError and f2 is GLBloques+GLError. For example, f1=6, f2=8 and cmde equal to cme
        // give 7*11/(9*9)*100, about 95.06, which is below 100, so DCA is recommended.
        return (((f1 + 1) * (f2 + 3) * cmde / ((f2 + 1) * (f1 + 3) * cme)) * 100);
    }

    private void resetComponentesResultados() {
        ocultarBoton(componentesDBA.btnAnova);
        ocultarPanel(componentesDBA.pnlResultados);
        limpiarLabelsResultados();
    }

    private void limpiarLabelsResultados() {
        componentesDBA.lblTituloResultadoAnova.setText("");
        componentesDBA.lblVariableDependiende.setText("");
        componentesDBA.lblCoeficienteVariacion.setText("");
        componentesDBA.lblMediaGeneral.setText("");
    }

    private void limpiarFormularioDatos() {
        componentesDBA.txfTratamientos.setText("");
        componentesDBA.txfBloques.setText("");
    }

    private void evaluarEficienciaRelativa(double eficienciaRelativa) {
        componentesDBA.txtAreaEficienciaRelativa.setText("Eficiencia Relativa: " + df.format(eficienciaRelativa) + "%\n");
        if (eficienciaRelativa < 100) {
            componentesDBA.txtAreaEficienciaRelativa.append("\nSe recomienda utilizar el método DCA");
        } else {
            componentesDBA.txtAreaEficienciaRelativa.append("\nSe recomienda utilizar el método DBA");
        }
    }

    private void realizarPruebaTukey(int totalTratamientos, int GLError, double CMError, int totalRepeticiones) {
        //Obtener el modelo de la tabla que contiene los datos con los que se realizó ANOVA.
        TableModel modeloTabla = componentesDBA.tblDatos.getModel();

        //Promedios de los datos de cada tratamiento.
        double[] promediosTratamientos
                = calcularPromediosTratamientos(totalTratamientos, modeloTabla);

        //Diferencias de promedios a comparar con tukey
        double[] diferenciaPromedios
                = calcularDiferenciasDePromedios(totalTratamientos, promediosTratamientos);

        //Qué tratamientos son comparados.
        String[] tratamientosComparados = identificarTratamientosComparados(totalTratamientos);

        //Se ordenan los promedios de menor a mayor.
        Arrays.sort(promediosTratamientos);

        //Calcular valor Tukey
        double valorTukey = calcularValorTukey(Tukey.Tukey05[GLError - 2][totalTratamientos - 2],
                                               CMError, //Cuadrado medio del error.
                                               totalRepeticiones);

        //Mostrar resutados de la prueba de Tukey.
        mostrarResultadosPruebaTukey(valorTukey, diferenciaPromedios, tratamientosComparados);
    }

    private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel modeloTabla) {
        int filasDatos = modeloTabla.getRowCount();
        double promedios[] = new double[totalTratamientos];

        for (
                int i = 0, k = 0;
                i < filasDatos;
                i++, k++) {
            promedios[k] += new Double(modeloTabla.getValueAt(i, 2).toString());
            if (k == totalTratamientos - 1) {
                k = -1;
            }
        }

        //Obtener promedios dividiendo cada suma entre el total de bloques.
        int totalRepeticiones = filasDatos / totalTratamientos;
        for (int tratamiento = 0; tratamiento < totalTratamientos; tratamiento++) {
            promedios[tratamiento] /= totalRepeticiones;
        }

        return promedios;
    }

    private double calcularValorTukey(double d, double CMError, int totalRepeticiones) {
        // For example, a table value of 4, CMError 2 and 3 repetitions give 4*sqrt(2/3), about
        // 3.27.
        return d * Math.sqrt(CMError / totalRepeticiones);
    }

    private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos) {

        // For integer t this equals t(t-1)/2, the number of pairs: t=4 gives 8-2=6, and t=5 gives
        // 12-2=10.
        int totalCombinaciones = (totalTratamientos * totalTratamientos / 2) - (totalTratamientos / 2);
        double dp[] = new double[totalCombinaciones];

        //número de combinaciones posibles = Tt * Tt/2  - Tt/2.
        for (
                int i = 0, j = 0;
                i < totalTratamientos;
                i++) {
            for (int k = i + 1; k < totalTratamientos; k++, j++) {
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);
            }
        }

        return dp;
    }

    private String[] identificarTratamientosComparados(int totalTratamientos) {
        int totalCombinaciones = (totalTratamientos * totalTratamientos / 2) - (totalTratamientos / 2);
        String[] tc = new String[totalCombinaciones];

        //número de combinaciones posibles = Tt * Tt/2  - Tt/2.
        for (
                int i = 0, j = 0;
                i < totalTratamientos;
                i++) {
            for (int k = i + 1; k < totalTratamientos; k++, j++) {
                tc[j] = "(T" + Integer.toString(i + 1) + " = T" + Integer.toString(k + 1) + ")";
            }
        }

        return tc;
    }

    private void mostrarResultadosPruebaTukey(double valorTukey, double[] diferenciaPromedios, String[] tratamientosComparados) {

        int numeroDiferencias = diferenciaPromedios.length;
        componentesDBA.txtAreaReglaDecision.append("\n\n Valor Tukey: "
                                                           + Double.toString(valorTukey) + "\n");

        for (int i = 0; i < numeroDiferencias; i++) {
            // A difference equal to the Tukey value falls into the else branch and is reported as
            // not rejected.
            if (valorTukey < diferenciaPromedios[i]) {
                componentesDBA.txtAreaReglaDecision.append(
                        "\n" + tratamientosComparados[i]
                                + ": "
                                + df.format(diferenciaPromedios[i])
                                + " > "
                                + df.format(valorTukey));
                componentesDBA.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
            } else {
                componentesDBA.txtAreaReglaDecision.append(
                        "\n" + tratamientosComparados[i]
                                + ": "
                                + df.format(diferenciaPromedios[i])
                                + " < "
                                + df.format(valorTukey));

                componentesDBA.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
            }
        }
    }
}
