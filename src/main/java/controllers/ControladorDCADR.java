package controllers;

import draroVik.ComponentesDCADR;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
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

public class ControladorDCADR {

    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
    /**
     * Shows at most four decimals and drops trailing zeros. For example, 2.50000 becomes 2.5.
     */
    DecimalFormat df = new DecimalFormat("##0.####"); //para poder mostrar solo 4 decimales si los hubiere
    ComponentesDCADR componentesDCADR;

    //sera usado en los metodos que realizan la prueba de tukey
    public double CMError;
    /**
     * These fields are overwritten on every realizarANOVA call before the Tukey test reads them.
     */
    public int GLError;
    public int GLTratamiento;

    public ControladorDCADR(ComponentesDCADR componentesDCADR) {
        this.componentesDCADR = componentesDCADR;
    }

     /*
    *Metodos principales
     */
    //----------------------------------------------------------------------------------------------------------------------------------

    //importa datos de un excel para realizar un anova
    public void cargarDatos() {
        JFileChooser archivoSeleccionado = new JFileChooser(); //abrir ventana para seleccion de archivo

        //se ocultan paneles
        ocultarPanel(componentesDCADR.pnlDatos);
        //se crean las tablas (datos y resultados)
        crearNuevaTablaDatosVacia(componentesDCADR.tblDatos);
        // The results table gets a fresh blank model on every load, so values from an earlier run
        // never remain.
        crearNuevaTablaVacia(componentesDCADR.tblResultados);
        //se elimina informacion de los componentes de resultados
        resetComponentesResultados();

        agregarFiltro(archivoSeleccionado);
        int opcion = archivoSeleccionado.showDialog(componentesDCADR.pnlPrincipalAnova, "Selecciona archivo");

        // A file highlighted before Cancel stays selected, so the answer of the dialog decides.
        if (opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null) {
            File archivo = archivoSeleccionado.getSelectedFile();
            // The extension is checked again, ignoring case, because the chooser also offers an
            // "All files" option.
            if (archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx")) {
                if (importarExcel(archivo, componentesDCADR.tblDatos)) {
                    mostrarBoton(componentesDCADR.btnAnova);  //cuando ya se ingresaron los datos
                }
            } else {
                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
            }
        }
    }

    //permite introducir la informacion manualmente
    public void introducirDatos() {
        mostrarPanel(componentesDCADR.pnlDatos);
        crearNuevaTablaDatosVacia(componentesDCADR.tblDatos);
        crearNuevaTablaVacia(componentesDCADR.tblResultados);
        limpiarFormularioDatos();
        //se elimina informacion de los componentes de resultados
        resetComponentesResultados();
    }

    public void introducirDatosOK() {
        if (validarTextoComoNumeroEntero(componentesDCADR.txfRepeticiones.getText())) {
            int totalRepeticiones = Integer.parseInt(componentesDCADR.txfRepeticiones.getText());
            // Manual entry builds one block of totalRepeticiones empty rows. The text is validated
            // just above, so parseInt cannot fail here.
            crearNuevaTabla(componentesDCADR.tblDatos, 1, totalRepeticiones);

            /*
            * los totalTratamientos y totalRepeticiones se toman en cuenta en este caso para la cantidad en la tabla, tomando
            * en cuenta que se trabajan repeticiones distintas, o sea, las repeticiones establecidas son solo el maximo
            * */
            mostrarBoton(componentesDCADR.btnAnova);
        } else {
            //para que no aparezca el boton de realizar ANOVA una vez salte un error al momento de introducir los datos
            ocultarBoton(componentesDCADR.btnAnova);
        }
        ocultarPanel(componentesDCADR.pnlDatos);  //oculta el panel de introducir datos una vez hago click al boton ok
    }

    public void realizarANOVA() {
        TableModel modeloTabla = componentesDCADR.tblDatos.getModel();

        //calculo de la suma de todos los datos - S
        double sumaDatos = sumarProducciones(modeloTabla);

        //Factor de correccion
        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, modeloTabla.getRowCount());

        //Obteniendo datos para calculo del ANOVA
        int totalFilasDeDatos = modeloTabla.getRowCount();
        int totalTratamientos = totalTratamientosDifRep(modeloTabla); //este metodo si es exclusivo para los casos en los que no haya el mismo numero de repeticiones

        // Treatment sum of squares is the sum of Ti²/ni minus the correction factor. For example,
        // treatment 1 = {4, 6} and treatment 2 = {8} gives S = 18 and FC = 18²/3 = 108. Then 10²/2
        // + 8²/1 = 114, so SCTratamiento = 6. The total is 16+36+64−108 = 8, and SCError = 2.
        double SCTratamiento = calcularSumaCuadradosDCADifRep(modeloTabla) - factorDeCorreccion;
        double SCTotalCorregido = calcularSCTotalCorregido(modeloTabla, factorDeCorreccion);
        double SCError = SCTotalCorregido - SCTratamiento;

        // Continuing the example, GLTratamiento = 1, GLTotal = 2 and GLError = 1, so CMTratamiento
        // = 6, CMError = 2 and F = 3. With a single treatment GLTratamiento is 0 and the division
        // gives an infinite or NaN value.
        GLTratamiento = totalTratamientos - 1;
        int GLTotalCorregido = totalFilasDeDatos - 1;
        GLError = GLTotalCorregido - GLTratamiento;

        double CMTratamiento = SCTratamiento / GLTratamiento;
        CMError = SCError / GLError;
        double valorF = CMTratamiento / CMError;

        double promedioGeneralDatos = calcularPromedioGeneralDatos(modeloTabla);
        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);

        //actualizar labels con lo resultados
        componentesDCADR.lblTituloResultadoAnova.setText("Diseño Completamente al Azar con " + Integer.toString(totalTratamientos) + " tratamientos y diferentes repeticiones");
        // Column 1's header, taken from the spreadsheet or the blank model, names the dependent
        // variable.
        componentesDCADR.lblVariableDependiende.setText("Variable dependiente: " + modeloTabla.getColumnName(1));
        //posicionando todos los resultados en la JTable del ANOVA
        llenarTablaANOVA(componentesDCADR.tblResultados.getModel(), SCTratamiento, SCError, SCTotalCorregido, GLTratamiento, GLError, GLTotalCorregido, CMTratamiento, CMError, valorF);
        //labels adicionales
        componentesDCADR.lblCoeficienteVariacion.setText("Coeficiente de variación (%): " + df.format(coeficienteVariacion));
        componentesDCADR.lblMediaGeneral.setText("Media General: " + df.format(promedioGeneralDatos));

        //generar decision
        generarDecision(valorF, F.F05[GLError - 1][GLTratamiento - 1], F.F01[GLError - 1][GLTratamiento - 1]);
        mostrarPanel(componentesDCADR.pnlResultados);

        //si el valor F > F05[x] entonces realizar prueba de comparacion multiple de Tukey
        if (valorF > F.F05[GLError - 1][GLTratamiento - 1]) {
            realizarPruebaTukey(totalTratamientos, GLError, CMError);   //realizar prueba posterior de Tukey, mandando como parametros: totalTratamientos, GLError y CMError
        }
    }

    /*
    *Metodos de apoyo
     */
    //----------------------------------------------------------------------------------------------------------------------------------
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

    private void crearNuevaTablaDatosVacia(JTable tabla) {
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
        dtm.setRowCount(0);
    }

    private void crearNuevaTablaVacia(JTable tabla) {
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        tabla.setModel(tableModel);
    }

    public void agregarFiltro(JFileChooser archivoSeleccionado) {
        //agregando diferentes formatos posibles a la ventana abrir archivo
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
        // Each call adds its filter to the choosable list. The last call leaves *.xlsx selected by
        // default.
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));

    }

    //Importar datos desde tablas Excel xls o xlsx a una JTable
    public boolean importarExcel(File archivo, JTable tabla) {
        DefaultTableModel modeloT = new DefaultTableModel();
        // The file and the workbook are closed at the end.
        try (FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)) {
            //Obtengo la hoja que se va leer, uso getSheetAt(0) que obtiene la primera hoja
            Sheet hoja = libro.getSheetAt(0);
            //obtengo el numero de filas que contiene la hoja, con el metodo getLastRowNum()
            //esto cuando llega a la ultima fila advierte que ya no hay mas elementos y termina el recorrido
            int numFilas = hoja.getLastRowNum();

            // getLastCellNum is one past the last cell index, so 2 means the header row uses
            // exactly columns A and B. A missing row 0 throws NullPointerException.
            if (hoja.getRow(0).getLastCellNum() != 2) {
                JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados: Tratamiento, Producción.");

            } else {
                // getLastRowNum is the zero-based index of the last row, hence <=. Row 0 supplies
                // the column names and is not added as data.
                for (int i = 0; i <= numFilas; i++) {
                    //obteniendo la fila en la que estamos por de la hoja, con el metodo getRow obtenemos la fila
                    Row fila = hoja.getRow(i);
                    // A blank row inside the range holds no data and is passed over.
                    if (fila == null) {
                        continue;
                    }
                    // A new array for each row, so an empty cell stays empty.
                    Object[] listaColumna = new Object[2];
                    //solo se leen las dos columnas esperadas: Tratamiento y Produccion
                    int numColumnas = 2;
                    //con este for recorremos cada columna de la fila
                    for (int j = 0; j < numColumnas; j++) {
                        //aqui capturamos cada celda de la fila, es decir, optenemos las celdas
                        Cell celda = fila.getCell(j);

                        //sacamos la primera vuelta por la estructura de la JTable tiene que llevartitulos, asi los obtenemos
                        if (i == 0) {
                            // Header cells are read as text, so a numeric header cell makes POI
                            // throw.
                            modeloT.addColumn(celda.getStringCellValue());
                        } else {
                            //en las otras vueltas obtenemos los datos como tal de las celdas
                            if (celda != null) {
                                //verificamos el tipo que contiene la celda, dependiendo de el usamos sus metodos para obtener sus datos 
                                //y los guardamos en el array objeto
                                switch (celda.getCellTypeEnum().toString()) {
                                    case "NUMERIC":
                                        listaColumna[j] = celda.getNumericCellValue();
                                        break;
                                    case "STRING":
                                        listaColumna[j] = celda.getStringCellValue();
                                        break;
                                    default:
                                        // Blank, boolean and formula cells become "", which later
                                        // fails numeric parsing in the ANOVA sums.
                                        listaColumna[j] = "";
                                        break;
                                }

                            }
                        }
                    }
                    /*
                    #si por lo menos realiza ya la segunda vuelta es decir i es diferente de 0 que es cuando se le ponen los titulos
                    #se guardan los datos en una lista y se le envian al modelo de datos de la JTable por medio del addRow
                     */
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
        // wrong header or a read error the emptied table stays.
        if (modeloT.getRowCount() == 0) {
            return false;
        }
        tabla.setModel(modeloT);
        return true;
    }

    private DefaultTableModel crearModeloANOVAEnBlanco() {
        DefaultTableModel tableModel = new DefaultTableModel(
                new Object[][]{
                    {"Tratamientos", null, null, null, null, null, null},
                    {"Error", null, null, null, null, null, null},
                    {"Total", null, null, null, null, null, null}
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

    private void crearNuevaTabla(JTable tabla, int totalTratamientos, int totalRepeticiones) {
        int totalFilas = totalTratamientos * totalRepeticiones;
        DefaultTableModel tableModel = crearModeloEnBlanco(totalFilas);
        tabla.setModel(tableModel);

        //hasta aqui solo cree el modelo y las columnas

        /*ahora se debe de asignar a todos los renglones todos los datos de tratamiento*/
        if (totalTratamientos > 1) {
            /*cada renglon lleva el numero de tratamiento que le toca*/
            int fila = 0;
            for (int i = 0; i < totalTratamientos; i++) {
                for (int j = 0; j < totalRepeticiones; j++) {
                    tabla.setValueAt((i + 1), fila, 0);
                    fila++;
                }
            }
        }		
    }

    private DefaultTableModel crearModeloEnBlanco(int totalFilas) {
        String[] titulosColumnas = {"Tratamiento", "Producción"};
        DefaultTableModel tableModel = new DefaultTableModel(titulosColumnas, totalFilas) {
            @Override
            public Class getColumnClass(int columna) {
                // Treatment labels are compared with equals, so they must match in both type and
                // text. Production is typed Double so the table editor accepts only numbers.
                if (columna == 0) {
                    return String.class;
                } else {
                    return Double.class;
                }
            }
        };
        return tableModel;
    }

    /*
    * MÉTODOS APOYO PARA EL MODELADO MATEMÁTICO DEL ANOVA
     */
    private double sumarProducciones(TableModel tabla) {
        int filasDatos = tabla.getRowCount();
        double sumaProducciones = 0;
        for (int i = 0; i < filasDatos; i++) {
            // Each production cell is parsed from its text, so it may hold a Double or a numeric
            // String. An empty string or null cell throws instead of being skipped.
            sumaProducciones = sumaProducciones + new Double(tabla.getValueAt(i, 1).toString());
        }
        return sumaProducciones;
    }

    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos) {
        // The correction factor is S²/n. For example, S = 18 and n = 3 give 108.
        return (Math.pow(sumaDatos, 2)) / totalDatos;
    }

    private int totalTratamientosDifRep(TableModel modeloTabla) {

        int tt = 1;
        int totalFilas = modeloTabla.getRowCount();
        for (int i = 0; i < totalFilas; i++) {
            // Treatments are counted as one plus the number of places where column 0 changes
            // between consecutive rows, so rows of one treatment must be contiguous. For example,
            // 1,1,2,2,2,3 gives 3, while 1,2,1 gives 3 even though only two labels exist. An empty
            // table returns 1.
            if ((i + 1 < totalFilas) && !(modeloTabla.getValueAt(i, 0).equals(modeloTabla.getValueAt(i + 1, 0)))) {
                tt++;
            }
        }
        return tt;
    }

    private double calcularSumaCuadradosDCADifRep(TableModel modeloTabla) {
        double SC = 0;
        int totalTrat = totalTratamientosDifRep(modeloTabla);   //obtener el número total de tratamientos que vienen especificamente de la función totalTratamientosDifRep
        double[] repeticiones = calcularSumaRepeticiones(modeloTabla, totalTrat);   //arreglo de la suma de las repeticiones para cada tratamiento
        for (int i = 0; i < totalTrat; i++) {
            repeticiones[i] = Math.pow(repeticiones[i], 2);
        }
        double[] numRepeticionesPorTratamiento = calcularNumeroRepeticionesPorTratamiento(modeloTabla, totalTrat); //array con el número de repeticiones para cada uno de los tratamientos
        for (int i = 0; i < totalTrat; i++) {
            SC += repeticiones[i] / numRepeticionesPorTratamiento[i];
        }
        return SC;
    }

    private double calcularSCTotalCorregido(TableModel tabla, double factorDeCorreccion) {
        double[] cuadrados = new double[tabla.getRowCount()];
        int totalFilas = tabla.getRowCount();
        double sumaCuadrados = 0;
        for (int i = 0; i < totalFilas; i++) {
            cuadrados[i] = Math.pow(new Double(tabla.getValueAt(i, 1).toString()), 2);
            sumaCuadrados = sumaCuadrados + cuadrados[i];
        }
        double TC = sumaCuadrados - factorDeCorreccion;
        return TC;
    }

    private double calcularPromedioGeneralDatos(TableModel tabla) {
        int filas = tabla.getRowCount();
        double sumaDatos = 0;
        for (int i = 0; i < filas; i++) {
            sumaDatos = sumaDatos + new Double(tabla.getValueAt(i, 1).toString());
        }
        double PGD = sumaDatos / filas;
        return PGD;
    }

    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError) {
        // The coefficient is √CMError / mean · 100. For example, CMError = 4 and a mean of 20 give
        // 10%.
        return (Math.sqrt(CMError)) / promedioGeneral * 100;
    }

    private void llenarTablaANOVA(TableModel tabla, double SCTratamiento, double SCError, double SCTotalCorregido, int GLTratamiento, int GLError, int GLTotalCorregido, double CMTratamiento, double CMError, double valorF) {
        tabla.setValueAt(df.format(SCTratamiento), 0, 1);
        tabla.setValueAt(df.format(SCError), 1, 1);
        tabla.setValueAt(df.format(SCTotalCorregido), 2, 1);

        tabla.setValueAt(df.format(GLTratamiento), 0, 2);
        tabla.setValueAt(df.format(GLError), 1, 2);
        tabla.setValueAt(df.format(GLTotalCorregido), 2, 2);

        tabla.setValueAt(df.format(CMTratamiento), 0, 3);
        tabla.setValueAt(df.format(CMError), 1, 3);

        tabla.setValueAt(df.format(valorF), 0, 4);

        // Critical values are written only in the treatment row, using the same indices as the
        // decision in realizarANOVA.
        tabla.setValueAt(df.format(F.F05[GLError - 1][GLTratamiento - 1]), 0, 5);
        tabla.setValueAt(df.format(F.F01[GLError - 1][GLTratamiento - 1]), 0, 6);
    }

    //llena un array con totales para cada tratamiento, tt en este caso va a ser forzosamente el numero total de tratamientos
    private double[] calcularSumaRepeticiones(TableModel modeloTabla, int tt) {
        double[] rep = new double[tt];
        int filas = modeloTabla.getRowCount();
        rep[0] = new Double(modeloTabla.getValueAt(0, 1).toString());
        // j moves to the next treatment each time column 0 changes from the previous row, so the
        // array length tt must equal the number of such changes plus one. For example, rows (1,4),
        // (1,6), (2,8) give {10, 8}. Row 0 is read before the loop, so the table needs at least
        // one row.
        for (int i = 1, j = 0; i < filas; i++) {
            if (modeloTabla.getValueAt(i, 0).equals(modeloTabla.getValueAt(i - 1, 0))) {
                rep[j] += new Double(modeloTabla.getValueAt(i, 1).toString());
            } else {
                j++;
                rep[j] = new Double(modeloTabla.getValueAt(i, 1).toString());
            }
        }
        return rep;
    }

    private double[] calcularNumeroRepeticionesPorTratamiento(TableModel modeloTabla, int tt) {
        double[] rep = new double[tt];
        int filas = modeloTabla.getRowCount();
        rep[0] = 1;
        // Counts rows per contiguous treatment block. For example, 1,1,2 gives {2, 1}. Counts are
        // doubles so the division in calcularSumaCuadradosDCADifRep is not an integer division.
        for (int i = 1, j = 0; i < filas; i++) {
            if (modeloTabla.getValueAt(i, 0).equals(modeloTabla.getValueAt(i - 1, 0))) {
                rep[j]++;
            } else {
                j++;
                rep[j] = 1;
            }
        }
        return rep;
    }

    private void resetComponentesResultados() {
        ocultarBoton(componentesDCADR.btnAnova);
        ocultarPanel(componentesDCADR.pnlResultados);
        limpiarLabelsResultados();
    }

    private void limpiarLabelsResultados() {
        componentesDCADR.lblTituloResultadoAnova.setText("");
        componentesDCADR.lblVariableDependiende.setText("");
        componentesDCADR.lblCoeficienteVariacion.setText("");
        componentesDCADR.lblMediaGeneral.setText("");
    }

    private void limpiarFormularioDatos() {
        componentesDCADR.txfRepeticiones.setText("");
    }

    private void generarDecision(double valorF, double F05, double F01) {
        if (valorF < F05) {
            componentesDCADR.txtAreaReglaDecision.setText("NS - No Significativo (F < F de tablas al 0.05).");
        }
        // The checks do not exclude each other, so a later true test overwrites an earlier
        // message. When valorF equals F05 no branch runs and the text area keeps its previous
        // content.
        if (valorF > F05) {
            componentesDCADR.txtAreaReglaDecision.setText("* - Significativo al 5% (F > F de tablas al 0.05).");
        }
        if (valorF > F01) {
            componentesDCADR.txtAreaReglaDecision.setText("** - Altamente significativo (F > F de tablas al 0.01).");
        }

    }

    private int[] calcularTotalRepeticiones(TableModel modeloTabla, int tt) {
        int[] rep = new int[tt];
        int filas = modeloTabla.getRowCount();
        rep[0] = 1;
        for (int i = 1, j = 0; i < filas; i++) {
            if (modeloTabla.getValueAt(i, 0).equals(modeloTabla.getValueAt(i - 1, 0))) {
                rep[j]++;
            } else {
                j++;
                // A new block starts at 0, so the increment gives 1, the same as assigning 1 in
                // the sibling counters.
                rep[j]++;
            }
        }
        return rep;
    }

    private void realizarPruebaTukey(int totalTratamientos, int GLError, double CMError) {
        TableModel modeloTabla = componentesDCADR.tblDatos.getModel();
        //guardo en un array los promedios de cada tratamiento: v1, v2, vt
        double[] promediosTratamientos = calcularPromediosTratamientos(totalTratamientos, modeloTabla);    //array con promedios de los tratamientos
        //creando una lista con las diferencias absolutas entre promedios
        double[] diferenciaPromedios = calcularDiferenciasDePromedios(totalTratamientos, promediosTratamientos);
        //creo un array con las etiquetas de los pares de tratamientos comparados
        String[] tratamientosComparados = identificarTratamientosComparados(totalTratamientos);
        //ordenar promedios de menor a mayor
        Arrays.sort(promediosTratamientos);

        //obtener repeticiones por cada tratamiento
        int[] repeticionesPorTratamiento = calcularRepeticionesPorTratamiento(totalTratamientos, modeloTabla);  //numero de repeticiones por cada uno de los tratamientos
        double[] sumasRepeticionesParaTukey = calcularSumasRepeticionesTukey(repeticionesPorTratamiento);  //array con 1/ni + 1/nj de cada par de tratamientos para la prueba de Tukey

        //obteniendo valores de Tukey
        double[] valoresTukey = calcularValoresTukey(Tukey.Tukey05[GLError - 2][totalTratamientos - 2], CMError, sumasRepeticionesParaTukey);

        mostrarResultadosPruebaTukey(valoresTukey, diferenciaPromedios, tratamientosComparados);
    }

    private double[] calcularPromediosTratamientos(int totalTratamientos, TableModel modeloTabla) {
        double[] promedios = new double[totalTratamientos];
        int totalFilas = modeloTabla.getRowCount();
        int[] totalRepeticionesPorTratamiento = calcularTotalRepeticiones(modeloTabla, totalTratamientos);
        // i jumps by each treatment's block length while k moves to the next treatment, so the
        // repetition counts must add up to the row count.
        for (int i = 0, k = 0; i < totalFilas; k++) {
            for (int j = 0; j < totalRepeticionesPorTratamiento[k]; j++) { //cada tratamiento puede tener un numero distinto de repeticiones
                promedios[k] = promedios[k] + new Double(modeloTabla.getValueAt(i + j, 1).toString());
            }
            i = i + totalRepeticionesPorTratamiento[k];
        }
        for (int i = 0; i < totalTratamientos; i++) {
            promedios[i] = promedios[i] / totalRepeticionesPorTratamiento[i];
        }
        return promedios;
    }

    //sumaRepeticionesParaTukey contiene 1/ni + 1/nj de los dos tratamientos de cada comparacion (Tukey-Kramer)
    private double[] calcularValoresTukey(double d, double CMError, double[] sumaRepeticionesParaTukey) {
        int tt = sumaRepeticionesParaTukey.length;
        double[] valoresTukey = new double[tt];
        for (int i = 0; i < tt; i++) {
            // d · √(CMError/2 · (1/ni + 1/nj)). For example, d = 3, CMError = 2 and ni = nj = 2
            // give 3 · √(1 · (1/2 + 1/2)) = 3.
            valoresTukey[i] = d * Math.sqrt((0.5 * CMError) * sumaRepeticionesParaTukey[i]);
        }
        return valoresTukey;
    }

    private double[] calcularDiferenciasDePromedios(int totalTratamientos, double[] promediosTratamientos) {
        // t²/2 − t/2 with integer division equals t(t−1)/2 for any t. For example, t = 4 gives 8 −
        // 2 = 6 and t = 5 gives 12 − 2 = 10 pairs.
        int totalCombinaciones = (((totalTratamientos * totalTratamientos) / 2) - (totalTratamientos / 2));
        double[] dp = new double[totalCombinaciones];
        int j = 0;
        for (int i = 0; i < totalTratamientos; i++) {
            // Pairs are filled in the order (1,2), (1,3), …, (2,3), ….
            // calcularSumasRepeticionesTukey and identificarTratamientosComparados use the same
            // order, and mostrarResultadosPruebaTukey matches all three arrays by index, so the
            // order must stay identical in all of them.
            for (int k = i + 1; (j < totalCombinaciones) && k < totalTratamientos; k++, j++) {
                dp[j] = Math.abs(promediosTratamientos[i] - promediosTratamientos[k]);
            }
        }
        return dp;
    }

    private String[] identificarTratamientosComparados(int totalTratamientos) {
        int totalCombinaciones = (((totalTratamientos * totalTratamientos) / 2) - (totalTratamientos / 2));
        String[] tc = new String[totalCombinaciones];
        int j = 0;
        for (int i = 0; i < totalCombinaciones; i++) {
            for (int k = i + 1; (j < totalCombinaciones) && k < totalTratamientos; k++, j++) {
                tc[j] = "(T" + Integer.toString(i + 1) + " = T" + Integer.toString(k + 1) + ")";
            }
        }
        return tc;
    }

    private void mostrarResultadosPruebaTukey(double[] valoresTukey, double[] diferenciaPromedios, String[] tratamientosComparados) {
        int numeroDiferencias = diferenciaPromedios.length;
        componentesDCADR.txtAreaReglaDecision.append("\n\n");
        for (int i = 0; i < numeroDiferencias; i++) {
            // A pair is reported as different only when its absolute difference of means is
            // strictly greater than its Tukey value.
            if (valoresTukey[i] < diferenciaPromedios[i]) {
                componentesDCADR.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df.format(diferenciaPromedios[i]) + " > " + df.format(valoresTukey[i]));
                componentesDCADR.txtAreaReglaDecision.append(". Se rechaza H0 al 5%.");
            } else {
                componentesDCADR.txtAreaReglaDecision.append("\n" + tratamientosComparados[i] + ": " + df.format(diferenciaPromedios[i]) + " < " + df.format(valoresTukey[i]));
                componentesDCADR.txtAreaReglaDecision.append(". No se rechaza H0 al 5%.");
            }
        }
    }

    private double[] calcularSumasRepeticionesTukey(int[] repeticionesPorTratamiento) {
        int tt = repeticionesPorTratamiento.length;
        int totalCombinaciones = (((tt * tt) / 2) - (tt / 2));
        double[] st = new double[totalCombinaciones];

        int j = 0;
        for (int i = 0; i < tt; i++) {
            for (int k = i + 1; j < totalCombinaciones && k < tt; k++, j++) {
                st[j] = 1.0 / repeticionesPorTratamiento[i] + 1.0 / repeticionesPorTratamiento[k];
            }
        }

        return st;
    }

    private int[] calcularRepeticionesPorTratamiento(int totalTratamientos, TableModel modeloTabla) {
        int[] st = new int[totalTratamientos];
        int filas = modeloTabla.getRowCount();
        st[0] = 1;
        for (int i = 1, j = 0; i < filas; i++) {
            if (modeloTabla.getValueAt(i, 0).equals(modeloTabla.getValueAt(i - 1, 0))) {
                st[j]++;
            } else {
                j++;
                st[j] = 1;
            }
        }
        return st;
    }

}
