/*
 * Drives a Swing window that runs a one-way analysis of variance on a two-column table of
 * treatment labels and numeric observations. The constructor adds listeners to the window's
 * labels. One loads the first sheet of an .xls or .xlsx workbook through Apache POI. Another opens
 * a panel where counts of treatments and repetitions build a blank table. The analysis label reads
 * the data table model and writes sums of squares, degrees of freedom, mean squares, F, CV and the
 * general mean into the ANOVA table. Each load or new entry first resets both tables and hides the
 * analysis button, which comes back only once a table is ready; the computation assumes rows
 * grouped by treatment, every group with the same number of consecutive rows.
 */
package com.RALRIRO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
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

public class controladorDCA {
    
    /**
     * The window whose public components every listener and helper reads and changes; set once in
     * the constructor.
     */
    private final ventanaPrincipalDCA vpDCA;
    /**
     * Offset of the pointer inside the header at the last press, read by the drag listener so the
     * grabbed point stays under the cursor.
     */
    int xMouse, yMouse;
    
    /**
     * Shows the window at once and then adds the listeners; nothing is computed until a label is
     * clicked.
     */
    public controladorDCA( ventanaPrincipalDCA vpDCAr ) {
        
        vpDCA = vpDCAr;
        vpDCA.setVisible(true);
        
        // Loading clears the data and ANOVA tables and hides the analysis button before the dialog
        // opens, so a cancelled or failed load leaves empty tables rather than the previous data.
        vpDCA.jLabelCargarExcel.addMouseListener( new java.awt.event.MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                
                JFileChooser archivoSeleccionado = new JFileChooser();
                
                // Hides the count entry panel in case it was left open.
                ocultarPanelDatosDCA();
                crearNuevaTablaDatosVacia();
                crearNuevaTablaANOVAVacia();
                vpDCA.BtnAnalisisVarianza.setVisible(false);
                agregarFiltro(archivoSeleccionado);
                int opcion = archivoSeleccionado.showDialog(vpDCA.jPanelBG, "Selecciona archivo");
                // A file highlighted before Cancel stays selected, so the answer of the dialog
                // decides.
                if ( opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null ) {
                    File archivo = archivoSeleccionado.getSelectedFile();
                    // The extension check ignores case, so a name ending in "XLSX" is accepted.
                    if ( archivo.getName().toLowerCase().endsWith("xls") || archivo.getName().toLowerCase().endsWith("xlsx")) {
                        // The analysis button is shown only for a file that was read.
                        if ( importarExcel(archivo, vpDCA.TablaDatos) ) {
                            vpDCA.BtnAnalisisVarianza.setVisible(true);
                        }
                    }
                    else {
                        // Reached for an approved file whose name has neither ending; the tables
                        // stay emptied.
                        JOptionPane.showMessageDialog(null,"Elija un formato válido.");
                    }
                }
            }
            @Override
            public void mousePressed(MouseEvent e) {}
            @Override
            public void mouseReleased(MouseEvent e) {}
            @Override
            public void mouseEntered(MouseEvent e) {
                // Hover only recolours the button panel behind the label; the click handler does
                // the work.
                vpDCA.BtnCargarExcel.setBackground(new Color(102,204,255));
            }
            @Override
            public void mouseExited(MouseEvent e) {
                vpDCA.BtnCargarExcel.setBackground(new Color(0,102,255));
            }
        } );
        
        // Opens the count entry panel with both fields cleared and drops any earlier data and
        // results; the table itself is built only when OK is clicked.
        vpDCA.jLabelIntroducirDatos.addMouseListener( new java.awt.event.MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                mostrarPanelDatosDCA();
                crearNuevaTablaDatosVacia();
                crearNuevaTablaANOVAVacia();
                vpDCA.BtnAnalisisVarianza.setVisible(false);
            }
            @Override
            public void mousePressed(MouseEvent e) {}
            @Override
            public void mouseReleased(MouseEvent e) {}
            @Override
            public void mouseEntered(MouseEvent e) {
                vpDCA.BtnIntroducirDatos.setBackground(new Color(102,204,255));

            }
            @Override
            public void mouseExited(MouseEvent e) {
                vpDCA.BtnIntroducirDatos.setBackground(new Color(0,102,255));
            }
        } );
        
        vpDCA.jTextFieldNumeroRepeticiones.addKeyListener( new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
                
            }

            @Override
            public void keyPressed(KeyEvent e) {
                
            }

            @Override
            public void keyReleased(KeyEvent e) {
                // Live feedback on each key release: red for non-empty text that is not a positive
                // int, such as "0", "-3" or "2.5"; empty text goes back to white so a cleared
                // field is not flagged.
                if ( !validarTextoComoNumeroEntero( vpDCA.jTextFieldNumeroRepeticiones.getText() ) 
                        && !vpDCA.jTextFieldNumeroRepeticiones.getText().isEmpty() ) {
                    vpDCA.jTextFieldNumeroRepeticiones.setBackground(Color.red);
                    vpDCA.jTextFieldNumeroRepeticiones.setForeground(Color.white);
                }
                else {
                    vpDCA.jTextFieldNumeroRepeticiones.setBackground(Color.white);
                    vpDCA.jTextFieldNumeroRepeticiones.setForeground(Color.black);
                }
            }
        });
        
        vpDCA.jTextFieldNumeroTratamientos.addKeyListener( new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
                
            }

            @Override
            public void keyPressed(KeyEvent e) {
                
            }

            @Override
            public void keyReleased(KeyEvent e) {
                // Same feedback as the repetitions field, for the treatments count.
                if ( !validarTextoComoNumeroEntero( vpDCA.jTextFieldNumeroTratamientos.getText() )
                        && !vpDCA.jTextFieldNumeroTratamientos.getText().isEmpty()  ) {
                    vpDCA.jTextFieldNumeroTratamientos.setBackground(Color.red);
                    vpDCA.jTextFieldNumeroTratamientos.setForeground(Color.white);
                }
                else {
                    vpDCA.jTextFieldNumeroTratamientos.setBackground(Color.white);
                    vpDCA.jTextFieldNumeroTratamientos.setForeground(Color.black);
                }
            }
        });
        
        vpDCA.jLabelSalir.addMouseListener(new java.awt.event.MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Ends the JVM with status 0 on a click, with no further step.
                System.exit(0);
            }
            @Override
            public void mousePressed(MouseEvent e) {}
            @Override
            public void mouseReleased(MouseEvent e) {}
            @Override
            public void mouseEntered(MouseEvent e) {
                vpDCA.BtnSalir.setBackground(Color.RED);
                vpDCA.jLabelSalir.setForeground(Color.WHITE);
            }
            @Override
            public void mouseExited(MouseEvent e) {
                vpDCA.BtnSalir.setBackground(new Color(204,204,255));
                vpDCA.jLabelSalir.setForeground(Color.BLACK);
            }
        });
        
        vpDCA.jLabelOK.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Both fields must parse as int and be above zero.
                if( validarTextoComoNumeroEntero( vpDCA.jTextFieldNumeroRepeticiones.getText()) 
                        && validarTextoComoNumeroEntero( vpDCA.jTextFieldNumeroTratamientos.getText() ) ) {
                    // Parsing cannot throw here because both texts passed the same check just
                    // above.
                    int totalTratamientos = Integer.parseInt( vpDCA.jTextFieldNumeroTratamientos.getText() );
                    int totalRepeticiones = Integer.parseInt( vpDCA.jTextFieldNumeroRepeticiones.getText() );
                    crearNuevaTabla( totalTratamientos, totalRepeticiones );
                    vpDCA.BtnAnalisisVarianza.setVisible(true);
                }
                else {
                    vpDCA.BtnAnalisisVarianza.setVisible(false);
                }
                // The panel closes in both branches, so invalid counts close it without a message,
                // the analysis button hidden and the emptied table left as it was.
                ocultarPanelDatosDCA();
            }
            @Override
            public void mousePressed(MouseEvent e) {}
            @Override
            public void mouseReleased(MouseEvent e) {}
            @Override
            public void mouseEntered(MouseEvent e) {
                vpDCA.BtnOK.setBackground(new Color(102,204,255));
            }
            @Override
            public void mouseExited(MouseEvent e) {
                vpDCA.BtnOK.setBackground(new Color(0,102,255));
            }
        });
        
        vpDCA.jPanelHeader.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {}
            @Override
            public void mousePressed(MouseEvent e) {
                // Remembers where inside the header the press happened; a drag relies on this
                // press coming first.
                xMouse = e.getX();
                yMouse = e.getY();
            }
            @Override
            public void mouseReleased(MouseEvent e) {}
            @Override
            public void mouseEntered(MouseEvent e) {}
            @Override
            public void mouseExited(MouseEvent e) {}
        });
        
        vpDCA.jPanelHeader.addMouseMotionListener(new MouseMotionListener() {
            @Override
            public void mouseDragged(MouseEvent e) {
                int x = e.getXOnScreen();
                int y = e.getYOnScreen();
                // Screen position minus the press offset: pressing at (40, 10) and dragging to
                // screen (500, 300) puts the window's corner at (460, 290).
                vpDCA.setLocation( x - xMouse, y - yMouse );
            } 
            @Override
            public void mouseMoved(MouseEvent e) {}
        });
        
        vpDCA.jLabelRealizarANOVA.addMouseListener(new java.awt.event.MouseListener() {
            
            @Override
            public void mouseClicked(MouseEvent e) {
                
                // Every row's column 1 must hold a value whose text parses as a double, and rows
                // must come grouped by treatment with equal counts, as crearNuevaTabla builds
                // them.
                TableModel tabla = vpDCA.TablaDatos.getModel();
                
                // Worked example used below: treatment 1 with 3, 4, 5 and treatment 2 with 6, 7, 8
                // give a total of 33 and a correction factor of 33 squared over 6 = 181.5.
                double sumaDatos = sumarProducciones( tabla );
                double sumaCuadrados = sumarCuadrados( tabla );
                double factorDeCorreccion = calcularFactorDeCorreccion( sumaDatos, tabla.getRowCount() );                
                //Calculamos la suma de cuadrados, sus grados de libertad
                //y su cuadrado medio para cada uno de los factores
                int totalFilasDeDatos = tabla.getRowCount();
                int totalTratamientos = calcularTotalTratamientos( tabla );
                // Integer division; with 6 rows and 2 treatments it gives 3.
                int totalRepeticiones = totalFilasDeDatos / totalTratamientos;
                
                // Treatment totals 12 and 21 square to 144 and 441, summing to 585, and 585 / 3 -
                // 181.5 = 13.5. Dividing by one repetition count takes every treatment to have
                // that many rows.
                double SCTratamiento = ( sumaCuadrados / totalRepeticiones ) - factorDeCorreccion;
                double SCTotalCorregido = calcularSCTotalCorregido( tabla, factorDeCorreccion );
                // The error is what remains of the total: 17.5 - 13.5 = 4 in the example.
                double SCError = SCTotalCorregido - SCTratamiento;
                
                // Example degrees of freedom: treatments 1, total 5, error 4. With a single
                // treatment this is 0 and the double division below gives infinity or NaN instead
                // of throwing.
                int GLTratamiento = totalTratamientos - 1;
                int GLTotalCorregido = ( totalTratamientos * totalRepeticiones - 1);
                int GLError = GLTotalCorregido - GLTratamiento ;
                
                // Example: mean squares 13.5 and 4 / 4 = 1, so F = 13.5.
                double CMTratamiento = SCTratamiento / GLTratamiento;
                double CMError = SCError / GLError;
                double F = CMTratamiento / CMError;
                
                // Example mean 5.5 gives CV = sqrt(1) / 5.5 * 100, about 18.18.
                double promedioGeneralDatos = calcularPromedioGeneralDatos( tabla );
                //Para calcular coeficiente de variación, primero calculamos el promedio de la columna de datos
                double CV = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);
                
                //Cambiamos valores de labels
                vpDCA.jLabelTituloTablaANOVA.setText("Diseño Completamente al Azar con " + Integer.toString(totalTratamientos ) + " tratamientos y " 
                        + Integer.toString(totalRepeticiones) + " repeticiones");
                // Column 1's header: "Producción" for a table built here, or the text from the
                // workbook's first row for an imported one.
                vpDCA.jLabelVariableDependiente.setText("Variable dependiente: " + tabla.getColumnName(1));
                
                //Llenamos la tabla ANOVA 
                llenarTablaANOVA( vpDCA.jTableANOVA.getModel(), SCTratamiento, SCError, SCTotalCorregido, GLTratamiento, GLError, GLTotalCorregido, CMTratamiento, CMError, F, CV, promedioGeneralDatos );
            }
            @Override
            public void mousePressed(MouseEvent e) {}
            @Override
            public void mouseReleased(MouseEvent e) {}
            @Override
            public void mouseEntered(MouseEvent e) {
                vpDCA.BtnAnalisisVarianza.setBackground(new Color(102,204,255));
            }
            @Override
            public void mouseExited(MouseEvent e) {
                vpDCA.BtnAnalisisVarianza.setBackground(new Color(0,102,255));
            }
            } );
        
    }
    
    /**
     * Both filters are set in turn; the one set last, for .xlsx, is the current filter when the
     * dialog opens. The click handler still checks the name ending itself.
     */
    public void agregarFiltro( JFileChooser archivoSeleccionado ) {
    archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
    archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));
    }
    
    /**
     * Gives the data table a fresh model with the two headers and no rows, so earlier rows and
     * edits are discarded.
     */
    private void crearNuevaTablaDatosVacia() {
    DefaultTableModel tableModel = crearModeloEnBlanco( 0 );
    vpDCA.TablaDatos.setModel(tableModel);
    vpDCA.setFont(new Font("Roboto",Font.PLAIN,14));
    }
    
    /**
     * Replaces the ANOVA table with the blank five-row model, clearing earlier results.
     */
    private void crearNuevaTablaANOVAVacia() {
    DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
    vpDCA.jTableANOVA.setModel(tableModel);
    vpDCA.setFont(new Font("Roboto", Font.PLAIN, 14));
    }
    
    /**
     * Builds totalTratamientos times totalRepeticiones rows and numbers column 0 in contiguous
     * blocks: 2 and 3 give labels 1,1,1,2,2,2. The observation column is left empty for the user,
     * and this grouped order is what calcularTotalTratamientos and sumarCuadrados rely on.
     */
    private void crearNuevaTabla( int totalTratamientos, int totalRepeticiones ) {
    int totalFilas = totalTratamientos * totalRepeticiones;
    DefaultTableModel tableModel = crearModeloEnBlanco( totalFilas );
    vpDCA.TablaDatos.setModel(tableModel);
    vpDCA.setFont(new Font("Roboto", Font.PLAIN, 14));
    int fila = 0;
    for (int i = 0; i < totalTratamientos; i++) {
        for (int j = 0; j < totalRepeticiones; j++) {
            // The label is stored as an Integer, so equal labels in neighbouring rows compare
            // equal by value in calcularTotalTratamientos.
            vpDCA.TablaDatos.setValueAt(i + 1 , fila, 0); 
            fila++;
        }
    }
    }
    private void mostrarPanelDatosDCA() {
    vpDCA.panelDatos.setVisible(true);
    vpDCA.jTextFieldNumeroTratamientos.setText("");
    vpDCA.jTextFieldNumeroRepeticiones.setText("");
    }
    
    private void ocultarPanelDatosDCA() {
    vpDCA.panelDatos.setVisible(false);
    }
    
    /**
     * Accepts a count: an int above zero. Zero, negatives, out-of-range or blank text return
     * false.
     */
    private boolean validarTextoComoNumeroEntero( String texto ) {
        try {
            return Integer.parseInt( texto ) > 0;
        }
        catch(NumberFormatException e){
            return false;
        }
    }
    
    /**
     * Column classes steer the JTable's renderers and editors: Double for column 1 makes its
     * default editor take only numeric input. The totalFilas rows start with null cells.
     */
    private DefaultTableModel crearModeloEnBlanco( int totalFilas ) {
    String[] titulosColumnas = {"Tratamiento","Producción"};
    
    DefaultTableModel tableModel = new DefaultTableModel(titulosColumnas, totalFilas){
        @Override
        public Class getColumnClass(int columna) {
            if (columna == 0) {
                return String.class;
            }
            else {
                return Double.class;
            }
        }
    };
    return tableModel;
    }
    
    private DefaultTableModel crearModeloANOVAEnBlanco() {
    
        // Row order is fixed: llenarTablaANOVA writes by index to rows 0 to 4, that is treatments,
        // error, total, CV and general mean.
        DefaultTableModel tableModel = new DefaultTableModel(
                new Object[][]{
                    {"Tratamientos", null, null, null, null, null, null},
                    {"Error", null, null, null, null, null, null},
                    {"Total", null, null, null, null, null, null},
                    {"CV", null, null, null, null, null, null},
                    {"Media General", null, null, null, null, null, null},
                },
                new String[]{
                    "F. de V.","SC","GL","CM","F","F0.05","F0.01"
                });
        return tableModel;
    }
    
    /**
     * Reads the first sheet into a new model on tabla: the first row gives the column headers and
     * each later non-blank row gives one table row. Shows a message and returns false when the
     * header row does not end in the second column or the file cannot be read; returns true after
     * reading every row.
     */
    public boolean importarExcel( File archivo, JTable tabla ) {

    DefaultTableModel modeloT = new DefaultTableModel();
    // The model is attached before reading, so a rejected file leaves the table with no columns
    // and no rows.
    tabla.setModel( modeloT );

    // Por medio de la clase WorkbookFactory se crea automaticamente el objeto; el archivo y el
    // libro se cierran al final.
    try ( FileInputStream entrada = new FileInputStream( archivo ); Workbook libro = WorkbookFactory.create( entrada ) ) {
        Sheet hoja = libro.getSheetAt(0); // Obtenemos la hoja en la posicion 0.
        // An index, not a count: a header plus six data rows gives 6, hence the inclusive loop
        // below.
        int numFilas = hoja.getLastRowNum();// Obtenemos el índice de la última fila con datos de la hoja
        // getLastCellNum is one past the last cell index, so 2 means the header row ends in the
        // second column.
        if ( hoja.getRow(0).getLastCellNum() != 2) { //Si el número de columnas no es 2
            JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados.");
            return false;
        }
        for (int i = 0; i <= numFilas; i++) { // Con este ciclo recorreremos cada celda de la hoja obtenida.
            Row fila = hoja.getRow(i); //Obtenemos la posicion de cada fila
            // A completely blank row inside the range comes back null; it holds no data and is
            // passed over.
            if ( fila == null ) {
                continue;
            }
            // A new array for each row, so an empty cell stays empty.
            Object[] listaColumna = new Object[2]; // Arreglo con los valores de una fila de la tabla.
            int numColumnas = 2; // numero de columnas que se tomaran del excel.
            for (int j = 0; j < numColumnas; j++) { // Ciclo para recorrer cada celda de la fila indicada.
                Cell celda = fila.getCell(j); //Obtenemos la celda de la hoja en las posiciones i y j.
                if (i == 0) { //Preguntamos si el ciclo se encuentra en la fila cero para tomarlo como encabezado de columna de la tabla.
                    // Header cells are read as text; the two values become the model's column
                    // names, and the second is shown later as the dependent variable.
                    modeloT.addColumn(celda.getStringCellValue());//Agregamos un encabezado para cada colmna.
                } else {
                    // A missing cell leaves null in that slot of the row array.
                    if (celda != null) {
                        // Numbers arrive as Double and text as String; any other type, such as a
                        // formula or boolean, becomes an empty string.
                        switch (celda.getCellTypeEnum().toString()) {
                            case "NUMERIC": //Preguntamos si la celda es del tipo numerica o cadena de texto para proceder a tomarla de la forma correcta.
                                listaColumna[j] = celda.getNumericCellValue();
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
            // The header row adds columns only; every later non-null row adds exactly one table
            // row.
            if (i != 0) {
                modeloT.addRow(listaColumna); // Finalmente se agrega el array con los datos a una fila del modelo de la tabla.
            }
        }        
    } catch (IOException | InvalidFormatException | EncryptedDocumentException ex) { //Si existe error lo mostramos en pantalla con JOptionPane.
        // Shows the library's message; the table keeps the rows read before the failure.
        JOptionPane.showMessageDialog(null, ex.getMessage());
        return false;
    }
    return true;
    }
    
    /**
     * Grand total of column 1, parsing each value's text as a double; 33 in the example.
     */
    private double sumarProducciones( TableModel tabla ) {
    int filasDatos = tabla.getRowCount();
    double sumaProducciones = 0;
    for (int i = 0; i < filasDatos; i++) {
        sumaProducciones += new Double( tabla.getValueAt(i, 1).toString() );
    }
    return sumaProducciones;
    }
    
    /**
     * Sums column 1 within each block of totalRepeticiones consecutive rows, then adds the squares
     * of those block totals. Example: blocks 3, 4, 5 and 6, 7, 8 give 12 and 21, so 144 + 441 =
     * 585.
     */
    private double sumarCuadrados( TableModel tabla ) {
    double sumaCuadrados = 0;
    
    int filasDatos = tabla.getRowCount();
    int totalTratamientos = calcularTotalTratamientos(tabla);
    int totalRepeticiones = filasDatos / totalTratamientos;
    // Holds each treatment's total until the second loop squares it in place.
    double cuadradosPorTratamiento[] = new double[ totalTratamientos ];
    
    for (int i = 0, k = 0; i < filasDatos; i+=totalRepeticiones, k++) {
        for (int j = 0; j < totalRepeticiones; j++) {
            cuadradosPorTratamiento[k] += new Double( tabla.getValueAt( i+j , 1 ).toString() );
        }
    }
    
    for (int t = 0; t < totalTratamientos; t++) {
        cuadradosPorTratamiento[ t ] =  Math.pow( cuadradosPorTratamiento[t], 2);
        sumaCuadrados += cuadradosPorTratamiento[ t ];
    }    
    return sumaCuadrados;
    }
    
    /**
     * Counts how many leading rows share the first row's label and divides the row count by that.
     * Labels 1,1,1,2,2,2 give two equal neighbouring pairs before the loop stops, so 3 repetitions
     * and 6 / 3 = 2 treatments. Only the first block is measured, so every block must have the
     * same size; a single row gives 1.
     */
    private int calcularTotalTratamientos( TableModel tabla ) {
    int totalRepeticionesPorTratamiento = 1;
    int filasDatos = tabla.getRowCount();
    for (int i = 0; i < filasDatos - 1 && tabla.getValueAt(i, 0).equals( tabla.getValueAt( i+1 , 0 ) ); i++) {
        totalRepeticionesPorTratamiento++;
    }
    int totalTratamientos = filasDatos / totalRepeticionesPorTratamiento;
    return totalTratamientos;
    }
    
    /**
     * Square of the grand total over the number of observations: 33 squared over 6 = 181.5.
     */
    private double calcularFactorDeCorreccion( double sumaDatos, int totalDatos ) {
    //Calculamos el factor de corrección:
    return Math.pow(sumaDatos, 2) / totalDatos;
    }
    
    /**
     * Sums the square of every observation and subtracts the correction factor: 9 + 16 + 25 + 36 +
     * 49 + 64 = 199, minus 181.5 gives 17.5.
     */
    private double calcularSCTotalCorregido( TableModel tabla, double factorDeCorreccion ) {
    //primero potenciamos cada dato al cuadrado (los valores se guardan en el arreglo cuadrados)
    double TC = 0;
    double[] cuadrados = new double[ tabla.getRowCount() ];
        
    int totalFilas = tabla.getRowCount();
    double sumaCuadrados = 0;
        
    for (int i = 0; i < totalFilas; i++ ) {
        cuadrados[i] = Math.pow( new Double( tabla.getValueAt(i, 1).toString() ), 2);
        sumaCuadrados += cuadrados[i];
    }

    TC = sumaCuadrados - factorDeCorreccion;
    return TC;
    }
    
    /**
     * Square root of the error mean square as a percentage of the general mean; a mean of zero
     * gives an infinite or NaN result.
     */
    private double calcularCoeficienteVariacion( double promedioGeneral, double CMError ) {
        return ( Math.sqrt( CMError ) / promedioGeneral ) * 100;
    }
    
    /**
     * Arithmetic mean of column 1; with no rows the double division gives NaN.
     */
    private double calcularPromedioGeneralDatos( TableModel tabla ) {
    int filas = tabla.getRowCount();
    double sumaDatos = 0;
    
    for (int i = 0; i < filas; i++) {
        sumaDatos += new Double( tabla.getValueAt(i, 1).toString() );        
    }
    double PGD = sumaDatos / filas;
    return PGD;
    }
    
    /**
     * Positions match crearModeloANOVAEnBlanco: SC, GL, CM and F go to columns 1 to 4, while CV
     * and the general mean sit in column 1 of rows 3 and 4. Only the treatments row gets an F, and
     * the total row gets no CM.
     */
    private void llenarTablaANOVA( TableModel tabla, double SCTratamiento, double SCError, double SCTotalCorregido, int GLTratamiento, int GLError, int GLTotalCorregido, double CMTratamiento, double CMError, double F, double CV, double promedioDatos ) {
    tabla.setValueAt(SCTratamiento, 0, 1);
    tabla.setValueAt(SCError, 1, 1);
    tabla.setValueAt(SCTotalCorregido, 2, 1);
                
    tabla.setValueAt(GLTratamiento, 0, 2);
    tabla.setValueAt(GLError, 1, 2);
    tabla.setValueAt(GLTotalCorregido, 2, 2);
                
    tabla.setValueAt(CMTratamiento, 0, 3);
    tabla.setValueAt(CMError, 1, 3);
                
    tabla.setValueAt(F, 0, 4);
                
    tabla.setValueAt(CV, 3, 1);
    tabla.setValueAt(promedioDatos, 4, 1);
    }
}
