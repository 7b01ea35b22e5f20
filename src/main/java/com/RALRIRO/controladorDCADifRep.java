/*
 * Runs a one-way analysis of variance for a completely randomized design inside one window. The
 * constructor shows the window and wires every listener: data comes either from the first sheet of
 * an Excel workbook through importarExcel, or from a blank table whose row count the user types,
 * and both routes first reset the data and ANOVA tables and hide the analysis button. Clicking the
 * analysis label reads the data model and passes it through the helper methods to get the sums of
 * squares, degrees of freedom, mean squares, F, mean and CV. Column 0 holds treatment labels in
 * consecutive runs and column 1 holds numbers. The results go into the fixed ANOVA table. Besides
 * the window, the only shared state is the pointer offset used to drag the window by its header.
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

/**
 * Holds the window and attaches all of its behaviour in the constructor; no listener is added
 * anywhere else.
 */
public class controladorDCADifRep {

    /**
     * The window whose components every listener and helper reads and changes.
     */
    private final ventanaPrincipalDCADifRep vpDCA;

    /**
     * Offset of the pointer inside the header at the last press, read by the drag listener.
     */
    int xMouse, yMouse;

    /**
     * Creating an instance shows the window at once and then attaches the listeners.
     */
    public controladorDCADifRep(ventanaPrincipalDCADifRep vpDCAr) {

        this.vpDCA = vpDCAr;

        this.vpDCA.setVisible(true);

        //Agregamos un Listener al jLabel para cargar desde Excel.
        this.vpDCA.jLabelCargarExcel
                .addMouseListener(
                        new MouseListener() {

                    //En caso que hagamos clic.
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // A new chooser on every click, so the filters are added afresh each time.
                        JFileChooser archivoSeleccionado
                                = new JFileChooser();

                        //El archivo seleccionado solo podra ser excel con las extensiones XLS, XLSX. 
                        ocultarPanelDatosDCA();
                        // The reset runs before the dialog opens. A cancelled dialog, a wrong
                        // extension or a failed import therefore all leave empty tables and no
                        // analysis button.
                        crearNuevaTablaDatosVacia();
                        crearNuevaTablaANOVAVacia();
                        vpDCA.BtnAnalisisVarianza.setVisible(false);
                        agregarFiltro(archivoSeleccionado);

                        // The dialog is placed over the background panel, and its approve button
                        // shows the given text.
                        int opcion = archivoSeleccionado.showDialog(vpDCA.jPanelBG, "Selecciona archivo");

                        // A file highlighted before Cancel stays selected, so the answer of the
                        // dialog decides.
                        if (opcion == JFileChooser.APPROVE_OPTION && archivoSeleccionado.getSelectedFile() != null) {
                            File archivo
                                    = archivoSeleccionado.getSelectedFile();
                            // The check ignores case, so "DATOS.XLSX" is accepted.
                            if (archivo.getName().toLowerCase().endsWith("xls")
                                    || archivo.getName().toLowerCase().endsWith("xlsx")) {
                                //Aquí se importa al JTable; el botón solo aparece si se leyó.
                                if (importarExcel(archivo, vpDCA.TablaDatos)) {
                                    vpDCA.BtnAnalisisVarianza.setVisible(true);
                                }
                            } else {
                                // The chooser still offers its accept-all filter, so any file can
                                // be picked and end up here.
                                JOptionPane.showMessageDialog(null, "Elija un formato válido.");
                            }
                        }

                    }

                    @Override
                    public void mousePressed(MouseEvent e) {
                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                    }

                    @Override
                    public void mouseEntered(MouseEvent e) {
                        // Hover feedback: a lighter blue on entry and the base blue on exit, the
                        // same pair used by the other blue buttons.
                        vpDCA.BtnCargarExcel.
                                setBackground(new Color(102, 204, 255));

                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        vpDCA.BtnCargarExcel.
                                setBackground(new Color(0, 102, 255));
                    }

                }
                );

        this.vpDCA.jLabelIntroducirDatos
                .addMouseListener(
                        new MouseListener() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // Manual entry shows the panel with an empty field and clears both tables,
                        // so old results never sit next to a new table.
                        mostrarPanelDatosDCA();
                        crearNuevaTablaDatosVacia();
                        crearNuevaTablaANOVAVacia();
                        vpDCA.BtnAnalisisVarianza.setVisible(false);
                    }

                    @Override
                    public void mousePressed(MouseEvent e) {
                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                    }

                    @Override
                    public void mouseEntered(MouseEvent e) {
                        vpDCA.BtnIntroducirDatos.
                                setBackground(new Color(102, 204, 255));

                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        vpDCA.BtnIntroducirDatos.
                                setBackground(new Color(0, 102, 255));
                    }

                }
                );

        this.vpDCA.jTextFieldNumeroRepeticiones
                .addKeyListener(
                        new KeyListener() {

                    @Override
                    public void keyTyped(KeyEvent e) {
                    }

                    @Override
                    public void keyPressed(KeyEvent e) {
                    }

                    @Override
                    public void keyReleased(KeyEvent e) {
                        // Runs on key release, so the text already includes the last keystroke. A
                        // non-empty text that is not a positive integer turns the field red with
                        // white text. An empty field counts as fine and goes back to white.
                        if (!validarTextoComoNumeroEntero(vpDCA.jTextFieldNumeroRepeticiones.getText())
                                && !vpDCA.jTextFieldNumeroRepeticiones.getText().isEmpty()) {
                            vpDCA.jTextFieldNumeroRepeticiones
                                    .setBackground(Color.red);

                            vpDCA.jTextFieldNumeroRepeticiones
                                    .setForeground(
                                            Color.white);

                        } else {
                            vpDCA.jTextFieldNumeroRepeticiones
                                    .setBackground(Color.white);

                            vpDCA.jTextFieldNumeroRepeticiones
                                    .setForeground(Color.black);
                        }
                    }
                }
                );

        this.vpDCA.jLabelSalir
                .addMouseListener(
                        new MouseListener() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // Ends the whole JVM at once, with no confirmation.
                        System.exit(0);
                    }

                    @Override
                    public void mousePressed(MouseEvent e) {
                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                    }

                    @Override
                    public void mouseEntered(MouseEvent e) {
                        // The exit button turns red with white text only while the pointer is over
                        // it.
                        vpDCA.BtnSalir
                                .
                                setBackground(Color.RED);

                        vpDCA.jLabelSalir
                                .setForeground(
                                        Color.WHITE);

                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        vpDCA.BtnSalir
                                .setBackground(
                                        new Color(204, 204, 255));

                        vpDCA.jLabelSalir
                                .setForeground(
                                        Color.BLACK);

                    }

                }
                );

        this.vpDCA.jLabelOK
                .addMouseListener(
                        new MouseListener() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // The number is checked again here, because the red colouring only warns
                        // and does not stop the click.
                        if (validarTextoComoNumeroEntero(vpDCA.jTextFieldNumeroRepeticiones.getText())) {
                            int totalRepeticiones = Integer.parseInt(vpDCA.jTextFieldNumeroRepeticiones.getText());
                            // The typed number becomes the row count of the new data table. Each
                            // row still needs a label and a value, and rows of one treatment must
                            // be next to each other for the analysis.
                            crearNuevaTabla(totalRepeticiones);
                            vpDCA.BtnAnalisisVarianza.setVisible(true);
                        } else {
                            vpDCA.BtnAnalisisVarianza.setVisible(false);
                        }
                        // The panel is hidden in both branches; invalid input gives no message,
                        // only no analysis button.
                        ocultarPanelDatosDCA();
                    }

                    @Override
                    public void mousePressed(MouseEvent e) {
                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                    }

                    @Override
                    public void mouseEntered(MouseEvent e) {
                        vpDCA.BtnOK
                                .
                                setBackground(new Color(102, 204, 255));

                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        vpDCA.BtnOK
                                .setBackground(
                                        new Color(0, 102, 255));

                    }

                }
                );

        this.vpDCA.jPanelHeader
                .addMouseListener(
                        new MouseListener() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                    }

                    @Override
                    public void mousePressed(MouseEvent e) {
                        // Offset from the header's own corner, kept so that dragging does not make
                        // the window jump.
                        xMouse = e.getX();
                        yMouse = e.getY();

                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {

                    }

                    @Override
                    public void mouseEntered(MouseEvent e) {
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                    }

                }
                );

        this.vpDCA.jPanelHeader
                .addMouseMotionListener(
                        new MouseMotionListener() {

                    @Override
                    public void mouseDragged(MouseEvent e) {
                        int x = e.getXOnScreen();
                        int y = e.getYOnScreen();
                        // Subtracting the press offset moves the window by the same distance as
                        // the pointer.
                        vpDCA.
                                setLocation(x - xMouse, y - yMouse);

                    }

                    @Override
                    public void mouseMoved(MouseEvent e) {
                    }

                }
                );

        this.vpDCA.jLabelRealizarANOVA
                .addMouseListener(
                        new MouseListener() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // Works on whichever model is current, imported or typed. Every cell in
                        // column 1 must hold a value whose text parses as a number, because each
                        // helper converts it through toString and Double.
                        TableModel tabla = vpDCA.TablaDatos.getModel();
                        double sumaDatos = sumarProducciones(tabla);
                        double sumaCuadrados = sumarCuadrados(tabla);
                        // Correction factor (Σy)²/N; in the example 30²/5 = 180.
                        double factorDeCorreccion = calcularFactorDeCorreccion(sumaDatos, tabla.getRowCount());
                        int totalFilasDeDatos = tabla.getRowCount();
                        // Treatments are the runs of equal labels, so the same label split into
                        // two runs counts twice.
                        int totalTratamientos = calcularTotalTratamientos(tabla);
                        // Only for the title: the average number of repetitions, rounded down.
                        // With an empty table the treatment count is 0 and this throws
                        // ArithmeticException.
                        int totalRepeticiones = totalFilasDeDatos / totalTratamientos;
                        // Sum of each squared treatment total over its own repetitions, minus the
                        // correction factor. For A={2,4} and B={6,8,10}: 6²/2 + 24²/3 = 210, then
                        // 210 - 30²/5 = 30.
                        double SCTratamiento = sumaCuadrados - factorDeCorreccion;
                        // Σy² − FC; in the example 4+16+36+64+100 = 220, and 220 − 180 = 40.
                        double SCTotalCorregido = calcularSCTotalCorregido(tabla, factorDeCorreccion);
                        // What the treatments leave unexplained: 40 − 30 = 10 in the example.
                        double SCError = SCTotalCorregido - SCTratamiento;
                        int GLTratamiento = totalTratamientos - 1;
                        // N - 1 in total and N - t for the error. In the example, GL are 1, 3 and
                        // 4.
                        int GLTotalCorregido = totalFilasDeDatos - 1;
                        // Equals N − t, because (N − 1) − (t − 1) = N − t.
                        int GLError = GLTotalCorregido - GLTratamiento;
                        // In the example CM are 30/1 = 30 and 10/3 ≈ 3.33, so F = 9. With one
                        // treatment GLTratamiento is 0 and the double division gives NaN instead
                        // of throwing.
                        double CMTratamiento = SCTratamiento / GLTratamiento;
                        double CMError = SCError / GLError;
                        double F = CMTratamiento / CMError;
                        // In the example 30/5 = 6.
                        double promedioGeneralDatos = calcularPromedioGeneralDatos(tabla);
                        // In the example √3.33/6·100 ≈ 30.4 percent.
                        double coeficienteVariacion = calcularCoeficienteVariacion(promedioGeneralDatos, CMError);
                        // The repetition count here is the rounded-down quotient, so 5 rows in 2
                        // treatments read as "2 tratamientos y 2 repeticiones".
                        vpDCA.jLabelTituloTablaANOVA.setText("Diseño Completamente al Azar con "
                                + Integer.toString(totalTratamientos) + " tratamientos y " + Integer.toString(totalRepeticiones) + " repeticiones");
                        // Column 1's header: "Producción" for typed tables, or the second header
                        // cell of an imported sheet.
                        vpDCA.jLabelVariableDependiente.setText("Variable dependiente: " + tabla.getColumnName(1));
                        // Writes into the same cells on every run, so running again after editing
                        // the data replaces the results.
                        llenarTablaANOVA(vpDCA.jTableANOVA.getModel(), SCTratamiento, SCError, SCTotalCorregido,
                                GLTratamiento, GLError, GLTotalCorregido, CMTratamiento, CMError, F, coeficienteVariacion, promedioGeneralDatos);
                    }

                    @Override
                    public void mousePressed(MouseEvent e) {
                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                    }

                    @Override
                    public void mouseEntered(MouseEvent e) {
                        vpDCA.BtnAnalisisVarianza.setBackground(new Color(102, 204, 255));

                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        vpDCA.BtnAnalisisVarianza.setBackground(new Color(0, 102, 255));
                    }

                }
                );
    }

    /**
     * JFileChooser.setFileFilter adds each filter to the choosable list and makes it current. Both
     * types are offered, and the xlsx one is selected when the dialog opens.
     */
    public void agregarFiltro(JFileChooser archivoSeleccionado) {

        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel 97-2003 (*.xls)", "xls"));
        archivoSeleccionado.setFileFilter(new FileNameExtensionFilter("Libro de Excel (*.xlsx)", "xlsx"));

    }

    /**
     * A zero-row model with the typed columns; the font is set on the window, not on the table.
     */
    private void crearNuevaTablaDatosVacia() {
        DefaultTableModel tableModel = crearModeloEnBlanco(0);
        vpDCA.TablaDatos.setModel(tableModel);
        vpDCA.setFont(new Font("Roboto", Font.PLAIN, 14));
    }

    private void crearNuevaTablaANOVAVacia() {
        DefaultTableModel tableModel = crearModeloANOVAEnBlanco();
        vpDCA.jTableANOVA.setModel(tableModel);
        vpDCA.setFont(new Font("Roboto", Font.PLAIN, 14));
    }

    /**
     * Gives n empty rows of the typed two-column model for manual entry.
     */
    private void crearNuevaTabla(int totalRepeticiones) {
        DefaultTableModel tableModel = crearModeloEnBlanco(totalRepeticiones);
        vpDCA.TablaDatos.setModel(tableModel);
        vpDCA.setFont(new Font("Roboto", Font.PLAIN, 14));
    }

    private void mostrarPanelDatosDCA() {
        vpDCA.panelDatos.setVisible(true);
        // Clearing the field means the number typed for the previous table is not shown again.
        vpDCA.jTextFieldNumeroRepeticiones.setText("");

    }

    private void ocultarPanelDatosDCA() {
        vpDCA.panelDatos.setVisible(false);
    }

    /**
     * Only strictly positive values that fit in an int pass. "5" and "+5" give true; "0", "-3",
     * "3.5", "", "abc" and anything above 2147483647 give false.
     */
    private boolean validarTextoComoNumeroEntero(String texto) {
        try {
            // Integer.parseInt throws NumberFormatException on any text it cannot read, so every
            // non-number ends in the catch.
            return Integer.parseInt(texto) > 0;
        } catch (NumberFormatException e) {
            return false;
        }

    }

    /**
     * Column 0 reports String and every other column Double, so JTable uses its numeric renderer
     * and editor for the values.
     */
    private DefaultTableModel crearModeloEnBlanco(int totalFilas) {

        String[] titulosColumnas = {"Tratamiento", "Producción"};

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
     * A fixed 5×7 grid: the row labels sit in column 0 and the results are written by position in
     * llenarTablaANOVA.
     */
    private DefaultTableModel crearModeloANOVAEnBlanco() {

        DefaultTableModel tableModel = new DefaultTableModel(
                new Object[][]{
                    {"Tratamientos", null, null, null, null, null, null},
                    {"Error", null, null, null, null, null, null},
                    {"Total", null, null, null, null, null, null},
                    {"CV", null, null, null, null, null, null},
                    {"Media General", null, null, null, null, null, null}
                },
                new String[]{
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                }
        );
        return tableModel;
    }

    /**
     * Replaces the table's model with one built from the first sheet. Row 0 gives the column names
     * and every later non-null row gives one table row. It returns true only when the header row
     * ends at the second column. The other case and any read error show a message and return
     * false.
     */
    public boolean importarExcel(File archivo, JTable tabla) {

        // The empty model is installed before reading, so a failed import leaves an empty table
        // behind.
        DefaultTableModel modeloT = new DefaultTableModel();
        tabla.setModel(modeloT);

        // The file and the workbook are closed at the end.
        try (FileInputStream entrada = new FileInputStream(archivo); Workbook libro = WorkbookFactory.create(entrada)) {
            // Only the first sheet is read; any other sheet is ignored.
            Sheet hoja = libro.getSheetAt(0);
            // getLastRowNum is the zero-based index of the last row, which is why the loop below
            // uses <=. A header plus five data rows gives 5.
            int numFilas = hoja.getLastRowNum();
            int numColumnas;

            // getLastCellNum is one past the index of the last cell, so 2 means the header's last
            // cell is in column B.
            if (hoja.getRow(0).getLastCellNum() == 2) {

                for (int i = 0; i <= numFilas; i++) {
                    Row fila = hoja.getRow(i);
                    // A blank row inside the range holds no data and is passed over.
                    if (fila == null) {
                        continue;
                    }
                    // A new array for each row, so an empty cell stays empty.
                    Object[] listaColumna = new Object[2];
                    numColumnas = 2;
                    for (int j = 0; j < numColumnas; j++) {
                        Cell celda = fila.getCell(j);
                        if (i == 0) {
                            // Header cells are read as text and become the model's column names in
                            // order.
                            modeloT.addColumn(celda.getStringCellValue());
                        } else {
                            if (celda != null) {
                                // NUMERIC cells are stored as Double through boxing, and STRING
                                // cells as String.
                                switch (celda.
                                        getCellTypeEnum
                                        ().
                                        toString
                                        ()) {
                                    case "NUMERIC":
                                        listaColumna[j]
                                                = celda.
                                                getNumericCellValue
                                                ();
                                        break;
                                    case "STRING":
                                        listaColumna[j]
                                                = celda.
                                                getStringCellValue
                                                ();
                                        break;
                                    // Formula, boolean, blank and error cells are stored as an
                                    // empty string.
                                    default:
                                        listaColumna[j]
                                                = "";
                                        break;
                                }
                            }

                        }
                    }
                    // Row 0 only defines the columns, so it never becomes a data row.
                    if (i != 0) {
                        modeloT.addRow(listaColumna);
                    }
                }
                // True as soon as the header has two cells, even when no data rows follow.
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "ERROR. Revise que la estructura de los datos estén de acuerdo a los esperados.");
                return false;

            }
        } catch (IOException | InvalidFormatException | EncryptedDocumentException e) {
            // Shows the library's own message, and returning false keeps the analysis button
            // hidden.
            JOptionPane.showMessageDialog(null, e.getMessage());
            return false;
        }

    }

    /**
     * Adds every value of column 1; in the example 2+4+6+8+10 = 30.
     */
    private double sumarProducciones(TableModel tabla) {
        int filasDatos = tabla.getRowCount();
        double sumaProducciones = 0;
        for (int i = 0; i < filasDatos; i++) {
            sumaProducciones = sumaProducciones + new Double(tabla.getValueAt(i, 1).toString());
        }
        return sumaProducciones;
    }

    private double sumarCuadrados(TableModel tabla) {
        double sumaCuadrados = 0;
        int filasDatos = tabla.getRowCount();
        double totalTratamiento = 0;
        int repeticiones = 0;
        // Each treatment is one run of consecutive rows with the same label, of any length. Its
        // squared total is divided by its own number of rows when the run ends.
        for (int i = 0; i < filasDatos; i++) {
            totalTratamiento = totalTratamiento + new Double(tabla.getValueAt(i, 1).toString());
            repeticiones++;
            // The last-row test comes first, so the || never reads the row after the end. The runs
            // A={2,4} and B={6,8,10} give 6²/2 = 18 and 24²/3 = 192.
            if (i == filasDatos - 1 || !tabla.getValueAt(i, 0).equals(tabla.getValueAt(i + 1, 0))) {
                sumaCuadrados = sumaCuadrados + Math.pow(totalTratamiento, 2) / repeticiones;
                totalTratamiento = 0;
                repeticiones = 0;
            }
        }
        return sumaCuadrados;
    }

    private int calcularTotalTratamientos(TableModel tabla) {
        int filasDatos = tabla.getRowCount();
        int totalTratamientos = filasDatos > 0 ? 1 : 0;
        for (int i = 0; i < filasDatos - 1; i++) {
            // Counts the runs of consecutive rows that share a label: A,A,A,B,B,C,C,C,C gives 3
            // treatments. Rows must be grouped by treatment. With no rows it returns 0.
            if (!tabla.getValueAt(i, 0).equals(tabla.getValueAt(i + 1, 0))) {
                totalTratamientos++;
            }
        }
        return totalTratamientos;
    }

    /**
     * (Σy)²/N; with no rows this is 0/0 and gives NaN.
     */
    private double calcularFactorDeCorreccion(double sumaDatos, int totalDatos) {
        return Math.pow(sumaDatos, 2) / totalDatos;
    }

    /**
     * Sum of each value squared minus the correction factor; no grouping by treatment is involved.
     */
    private double calcularSCTotalCorregido(TableModel tabla, double factorDeCorreccion) {
        double TC = 0;
        double[] cuadrados = new double[tabla.getRowCount()];
        int totalFilas = tabla.getRowCount();
        double sumaCuadrados = 0;
        for (int i = 0; i < totalFilas; i++) {
            // Each value is squared on its own before adding, unlike sumarProducciones, which
            // squares the grand total.
            cuadrados[i] = Math.pow(new Double(tabla.getValueAt(i, 1).toString()), 2);
            sumaCuadrados = sumaCuadrados + cuadrados[i];
        }
        TC = sumaCuadrados - factorDeCorreccion;
        return TC;
    }

    /**
     * CV as a percentage: the square root of the error mean square over the general mean.
     */
    private double calcularCoeficienteVariacion(double promedioGeneral, double CMError) {
        return (Math.sqrt(CMError) / promedioGeneral) * 100;
    }

    private double calcularPromedioGeneralDatos(TableModel tabla) {
        int filas = tabla.getRowCount();
        double sumaDatos = 0;
        for (int i = 0; i < filas; i++) {
            sumaDatos = sumaDatos + new Double(tabla.getValueAt(i, 1).toString());
        }
        // The same sum as sumarProducciones divided by the row count, so 30/5 = 6 in the example.
        double PGD = sumaDatos / filas;
        return PGD;
    }

    /**
     * Rows 0–2 take SC and GL for treatments, error and total. Rows 0–1 take the mean squares, and
     * row 0 alone takes F.
     */
    private void llenarTablaANOVA(TableModel tabla, double SCTratamiento, double SCError, double SCTotalCorregido,
            int GLTratamiento, int GLError, int GLTotalCorregido,
            double CMTratamiento, double CMError, double F, double CV, double promedioDatos) {
        tabla.setValueAt(SCTratamiento, 0, 1);
        tabla.setValueAt(SCError, 1, 1);
        tabla.setValueAt(SCTotalCorregido, 2, 1);
        tabla.setValueAt(GLTratamiento, 0, 2);
        tabla.setValueAt(GLError, 1, 2);
        tabla.setValueAt(GLTotalCorregido, 2, 2);
        tabla.setValueAt(CMTratamiento, 0, 3);
        tabla.setValueAt(CMError, 1, 3);
        tabla.setValueAt(F, 0, 4);
        // CV and the general mean go into column 1 of rows 3 and 4, the SC column, next to their
        // labels.
        tabla.setValueAt(CV, 3, 1);
        tabla.setValueAt(promedioDatos, 4, 1);
    }

}
