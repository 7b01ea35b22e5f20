/*
 * Runs the Swing main window of an analysis-of-variance tool. A fixed menu on the left chooses one
 * of ten experimental designs, and a sliding card area on the right shows the welcome card, the
 * credits card or the panel for that design. Choosing a design stores it in disenio, resets that
 * panel, wraps its widgets in a Componentes bundle and builds a new controller around them. The
 * load, entry, OK, ANOVA and contrasts buttons then switch on disenio to reach the matching
 * controller, so a menu button must be pressed before any of them. One shared method exports any
 * results table to CSV.
 */
package views;

import com.opencsv.CSVWriter;

import draroVik.ComponentesBiFactorialDBA;
import draroVik.ComponentesBiFactorialDCA;
import draroVik.ComponentesDBA;
import draroVik.ComponentesDBADF;
import draroVik.ComponentesDCA;
import draroVik.ComponentesDCADR;
import draroVik.ComponentesDCL;
import draroVik.ComponentesDCLDF;
import draroVik.ComponentesParcelasDBA;
import draroVik.ComponentesParcelasDCA;

import controllers.ControladorBiFactorialDBA;
import controllers.ControladorBiFactorialDCA;
import controllers.ControladorDBA;
import controllers.ControladorDBADF;
import controllers.ControladorDCA;
import controllers.ControladorDCADR;
import controllers.ControladorDCL;
import controllers.ControladorDCLDF;
import controllers.ControladorParcelasDBA;
import controllers.ControladorParcelasDCA;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import rojerusan.RSPanelsSlider;

import tablas.F;

/**
 * @version 2.0
 */
public class VentanaPrincipalAnova extends JFrame {
    
    /** Renderizadores utilizados para centrado y alineado de números en tablas **/
    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    /**
     * Two shared renderers; the constructor sets their alignment to right and center once
     * initComponents has run. The handlers install centerRenderer on every column of a data table
     * after loading, and on columns 1 to 6 of a results table after each ANOVA. Column 0 of a
     * results table keeps the table's default renderer. One instance can serve many columns across
     * several tables because a DefaultTableCellRenderer is reconfigured for each cell it paints.
     */
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
    
    /** Color de los fondos dependiendo del diseño seleccionado **/
    Color color;
    
    /** Forma de representación de los números en los componentes **/
    DecimalFormat df = new DecimalFormat("##0.####");
    
    /** Controlador de cada diseño o función **/
    ControladorDCA cdca;
    /**
     * One controller per design. Each time its menu button is pressed, that design's field gets a
     * new controller, so the earlier object and its results are dropped. Until its button is first
     * pressed a field stays null, and the handlers only call the controller that matches the
     * current disenio. The contrasts handlers read CMError and GLError, or the split-plot fields,
     * directly from these objects.
     */
    ControladorDCADR cdcadr;
    ControladorDBA cdba;
    ControladorDBADF cdbadf;
    ControladorDCL cdcl;
    ControladorDCLDF cdcldf;
    ControladorBiFactorialDBA cBiFactorialDBA;
    ControladorBiFactorialDCA cBiFactorialDCA;
    ControladorParcelasDCA cParcelasDCA;
    ControladorParcelasDBA cParcelasDBA;
    
    /** Valor enumerado utilizado para indicar el diseño en uso **/
    Disenios disenio;
    
    /** Valores que puede tomar la variable <b>disenio</b> de la clase
     * <b>VentanaPrincipalAnova</b>
     */
    enum Disenios{
        /**
         * Ten designs, two to a panel: both completely randomized variants use pnlDCA, both block
         * variants pnlDBA, both Latin square variants pnlDCL, both bifactorial variants
         * pnlFactorial and both split-plot variants pnlParcelas. The disenio field is null until
         * the first menu click. A switch on a null enum throws NullPointerException, so the panel
         * handlers depend on a menu selection having happened first.
         */
        COMPLETAMENTE_AL_AZAR, COMPLETAMENTE_AL_AZAR_DIFERENTES_REPETICIONES, BLOQUES_AL_AZAR,
        BLOQUES_AL_AZAR_CON_DATO_FALTANTE, CUADRO_LATINO, CUADRO_LATINO_CON_DATO_FALTANTE,
        BI_FACTORIAL_DCA, BI_FACTORIAL_DBA, PARCELAS_DIVIDIDAS_DCA, PARCELAS_DIVIDIDAS_DBA
    }
    
    /**
     * Constructor sin argumentos de la clase VentanaPrincipalAnova.
     * Crea y configura la ventana.
     */
    public VentanaPrincipalAnova() {
        // initComponents must run before anything else, because it creates every widget field that
        // the following lines and all handlers use.
        initComponents();
        this.setLocationRelativeTo(this);
        // Resizing is disabled, so the frame keeps the size pack computed from the fixed pixel
        // positions and sizes given to the panels in initComponents.
        this.setResizable(false);
        // Alignment is set once here. Any table column that later receives one of these renderers
        // shows its text right-aligned or centered; for example, the SC values of the DCA results
        // appear centered once btnAnovaDCAActionPerformed has installed centerRenderer.
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
    }
    
    /**
     * Regresa el icono ubicado en la dirección del argumento y si no se
     * encuentra, envía un mensaje de error y regresa null.
     *
     * @param path Dirección donde se encuentra el icono.
     * @param description Descripción del icono
     */
    protected ImageIcon createImageIcon(String path, String description) {
        // Class.getResource resolves a path without a leading slash relative to this class's
        // package, views, and a path with a leading slash from the classpath root;
        // "/img/ANOVAppPortada.png" is therefore looked up at the root. A missing resource gives a
        // null URL. This method then prints the path to standard error and returns null, so a
        // caller must check for null before using the icon.
        java.net.URL imgURL = getClass().getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL, description);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
    
    /**
     * Este método es llamado desde el constructor de la clase
     * VentanaPrincipalAnova
     * para inicializar el formulario.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        
        // Every component is created first and configured afterwards, so the layout code below can
        // reference any of them whatever order they are set up in. The matching fields are
        // declared at the end of the class and stay null until these assignments run.
        pnlPrincipalAnova = new javax.swing.JPanel();
        pnlMenu = new javax.swing.JPanel();
        lblTituloANOVA = new javax.swing.JLabel();
        btnDCA = new rsbuttom.RSButtonMetro();
        jSeparator1 = new javax.swing.JSeparator();
        btnDBA = new rsbuttom.RSButtonMetro();
        btnDCADifRep = new rsbuttom.RSButtonMetro();
        btnDBADF = new rsbuttom.RSButtonMetro();
        btnDCL = new rsbuttom.RSButtonMetro();
        btnDCLDF = new rsbuttom.RSButtonMetro();
        btnBiFactorialDCA = new rsbuttom.RSButtonMetro();
        btnBiFactorialDBA = new rsbuttom.RSButtonMetro();
        btnParcelasDivididasDBA = new rsbuttom.RSButtonMetro();
        btnCreditos = new rsbuttom.RSButtonMetro();
        btnParcelasDivididasDCA = new rsbuttom.RSButtonMetro();
        rSPanelsSlider = new rojerusan.RSPanelsSlider();
        pnlBienvenida = new javax.swing.JPanel();
        lblBienvenido = new javax.swing.JLabel();
        lblSeleccionaDisenio = new javax.swing.JLabel();
        lblLogo = new javax.swing.JLabel();
        pnlDCA = new javax.swing.JPanel();
        lblTituloDCA = new javax.swing.JLabel();
        pnlCargarDatosDCA = new javax.swing.JPanel();
        btnCargarDatosDCA = new rsbuttom.RSButtonMetro();
        btnIntroducirDatosDCA = new rsbuttom.RSButtonMetro();
        pnlDatosDCA = new javax.swing.JPanel();
        lblNumeroTratamientosDCA = new javax.swing.JLabel();
        txfTratamientosDCA = new javax.swing.JTextField();
        lblNumeroRepeticionesDCA = new javax.swing.JLabel();
        txfRepeticionesDCA = new javax.swing.JTextField();
        btnOkDCA = new rsbuttom.RSButtonMetro();
        jScrollPane1 = new javax.swing.JScrollPane();
        tblDatosDCA = new javax.swing.JTable();
        btnAnovaDCA = new rsbuttom.RSButtonMetro();
        pnlResultadosDCA = new javax.swing.JPanel();
        pnlReglaDecisionDCA = new javax.swing.JPanel();
        jScrollPane7 = new javax.swing.JScrollPane();
        txtAreaReglaDecisionDCA = new javax.swing.JTextArea();
        lblVariableDependienteDCA = new javax.swing.JLabel();
        lblCoeficienteVariacionDCA = new javax.swing.JLabel();
        lblMediaGeneralDCA = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tblResultadosDCA = new javax.swing.JTable();
        lblTituloResultadoAnovaDCA = new javax.swing.JLabel();
        btnExportarCsvDCA = new rsbuttom.RSButtonMetro();
        btnCODCA = new rsbuttom.RSButtonMetro();
        pnlDBA = new javax.swing.JPanel();
        lblTituloDBA = new javax.swing.JLabel();
        pnlCargarDatosDBA = new javax.swing.JPanel();
        btnCargarDatosDBA = new rsbuttom.RSButtonMetro();
        btnIntroducirDatosDBA = new rsbuttom.RSButtonMetro();
        pnlDatosDBA = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        txfTratamientosDBA = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        txfBloquesDBA = new javax.swing.JTextField();
        btnOkDBA = new rsbuttom.RSButtonMetro();
        jScrollPane5 = new javax.swing.JScrollPane();
        tblDatosDBA = new javax.swing.JTable();
        btnAnovaDBA = new rsbuttom.RSButtonMetro();
        pnlResultadosDBA = new javax.swing.JPanel();
        btnExportarCsvDBA = new rsbuttom.RSButtonMetro();
        pnlReglaDecisionDBA = new javax.swing.JPanel();
        jScrollPane8 = new javax.swing.JScrollPane();
        txtAreaEficienciaRelativaDBA = new javax.swing.JTextArea();
        jScrollPane9 = new javax.swing.JScrollPane();
        txtAreaReglaDecisionDBA = new javax.swing.JTextArea();
        lblVariableDependienteDBA = new javax.swing.JLabel();
        lblCoeficienteVariacionDBA = new javax.swing.JLabel();
        lblMediaGeneralDBA = new javax.swing.JLabel();
        jScrollPane6 = new javax.swing.JScrollPane();
        tblResultadosDBA = new javax.swing.JTable();
        lblTituloResultadoAnovaDBA = new javax.swing.JLabel();
        btnCODBA = new rsbuttom.RSButtonMetro();
        lblDatoFaltanteDBA = new javax.swing.JLabel();
        pnlDCL = new javax.swing.JPanel();
        pnlCargarDatosDCL = new javax.swing.JPanel();
        btnCargarDatosDCL = new rsbuttom.RSButtonMetro();
        btnIntroducirDatosDCL = new rsbuttom.RSButtonMetro();
        pnlDatosDCL = new javax.swing.JPanel();
        jLabel16 = new javax.swing.JLabel();
        txfFilasDCL = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        txfColumnasDCL = new javax.swing.JTextField();
        btnOkDCL = new rsbuttom.RSButtonMetro();
        jScrollPane15 = new javax.swing.JScrollPane();
        tblDatosDCL = new javax.swing.JTable();
        btnAnovaDCL = new rsbuttom.RSButtonMetro();
        lblTituloDCL = new javax.swing.JLabel();
        pnlResultadosDCL = new javax.swing.JPanel();
        btnExportarCsvDCL = new rsbuttom.RSButtonMetro();
        pnlReglaDecisionDCL = new javax.swing.JPanel();
        jScrollPane17 = new javax.swing.JScrollPane();
        txtAreaEficienciaRelativaDCL = new javax.swing.JTextArea();
        jScrollPane18 = new javax.swing.JScrollPane();
        txtAreaReglaDecisionDCL = new javax.swing.JTextArea();
        lblVariableDependienteDCL = new javax.swing.JLabel();
        lblCoeficienteVariacionDCL = new javax.swing.JLabel();
        lblMediaGeneralDCL = new javax.swing.JLabel();
        jScrollPane16 = new javax.swing.JScrollPane();
        tblResultadosDCL = new javax.swing.JTable();
        lblTituloResultadoAnovaDCL = new javax.swing.JLabel();
        btnCODCL = new rsbuttom.RSButtonMetro();
        lblDatoFaltanteDCL = new javax.swing.JLabel();
        pnlFactorial = new javax.swing.JPanel();
        pnlCargarDatosFactorial = new javax.swing.JPanel();
        btnCargarDatosFactorial = new rsbuttom.RSButtonMetro();
        btnIntroducirDatosFactorial = new rsbuttom.RSButtonMetro();
        pnlDatosFactorial = new javax.swing.JPanel();
        jLabel20 = new javax.swing.JLabel();
        txfTratamientosFactorial = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        txfBloquesFactorial = new javax.swing.JTextField();
        btnOkFactorial = new rsbuttom.RSButtonMetro();
        jLabel23 = new javax.swing.JLabel();
        txfVariedadesFactorial = new javax.swing.JTextField();
        lblTituloFactorial = new javax.swing.JLabel();
        lblDatoFaltanteFactorial = new javax.swing.JLabel();
        btnAnovaFactorial = new rsbuttom.RSButtonMetro();
        jScrollPane23 = new javax.swing.JScrollPane();
        tblDatosFactorial = new javax.swing.JTable();
        pnlResultadosFactorial = new javax.swing.JPanel();
        btnExportarCsvFactorial = new rsbuttom.RSButtonMetro();
        pnlReglaDecisionFactorial = new javax.swing.JPanel();
        jScrollPane24 = new javax.swing.JScrollPane();
        txtAreaEficienciaRelativaFactorial = new javax.swing.JTextArea();
        jScrollPane25 = new javax.swing.JScrollPane();
        txtAreaReglaDecisionFactorial = new javax.swing.JTextArea();
        lblVariableDependienteFactorial = new javax.swing.JLabel();
        lblCoeficienteVariacionFactorial = new javax.swing.JLabel();
        lblMediaGeneralFactorial = new javax.swing.JLabel();
        jScrollPane26 = new javax.swing.JScrollPane();
        tblResultadosFactorial = new javax.swing.JTable();
        lblTituloResultadoAnovaFactorial = new javax.swing.JLabel();
        btnCODFactorial = new rsbuttom.RSButtonMetro();
        pnlParcelas = new javax.swing.JPanel();
        pnlCargarDatosParcelas = new javax.swing.JPanel();
        btnCargarDatosParcelas = new rsbuttom.RSButtonMetro();
        btnIntroducirDatosParcelas = new rsbuttom.RSButtonMetro();
        pnlDatosParcelas = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        txfVariedadesParcelas = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        txfTratamientosParcelas = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        txfBloquesParcelas = new javax.swing.JTextField();
        btnOkParcelas = new rsbuttom.RSButtonMetro();
        lblTituloParcelas = new javax.swing.JLabel();
        lblDatoFaltanteParcelas = new javax.swing.JLabel();
        btnAnovaParcelas = new rsbuttom.RSButtonMetro();
        jScrollPane19 = new javax.swing.JScrollPane();
        tblDatosParcelas = new javax.swing.JTable();
        pnlResultadosParcelas = new javax.swing.JPanel();
        btnExportarCsvParcelas = new rsbuttom.RSButtonMetro();
        pnlReglaDecisionParcelas = new javax.swing.JPanel();
        jScrollPane20 = new javax.swing.JScrollPane();
        txtAreaEficienciaRelativaParcelas = new javax.swing.JTextArea();
        jScrollPane21 = new javax.swing.JScrollPane();
        txtAreaReglaDecisionParcelas = new javax.swing.JTextArea();
        lblVariableDependienteParcelas = new javax.swing.JLabel();
        lblCoeficienteVariacionParcelas = new javax.swing.JLabel();
        lblMediaGeneralParcelas = new javax.swing.JLabel();
        jScrollPane22 = new javax.swing.JScrollPane();
        tblResultadosParcelas = new javax.swing.JTable();
        lblTituloResultadoAnovaParcelas = new javax.swing.JLabel();
        btnCOParcelas = new rsbuttom.RSButtonMetro();
        pnlCreditos = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();

        // Closing this window ends the whole application, because EXIT_ON_CLOSE makes Swing call
        // System.exit when the frame is closed.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Anova++");
        // The window icon is read from the classpath root. If the resource is absent, getResource
        // returns null and the ImageIcon constructor fails with a NullPointerException, so the
        // image must be packaged for the window to open at all. The same image is loaded again
        // below for the welcome logo.
        setIconImage(new ImageIcon(getClass().getResource("/img/ANOVAppPortada.png")).getImage());
        
        pnlPrincipalAnova.setBackground(new java.awt.Color(255, 255, 255));
        
        pnlMenu.setBackground(new java.awt.Color(102, 204, 255));
        
        // In these Font constructors the second argument is the style: 1 is Font.BOLD and 0 is
        // Font.PLAIN. This title is therefore bold 24-point Tahoma, and the data fields further
        // down are plain 14-point.
        lblTituloANOVA.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lblTituloANOVA.setHorizontalAlignment(SwingConstants.CENTER);
        lblTituloANOVA.setText("ANOVA ++");
        // The hand cursor and the mouse listener make the title act as a link back to the welcome
        // card. A click goes to lblTituloANOVAMouseClicked, which slides to pnlBienvenida without
        // changing disenio, color or any controller.
        lblTituloANOVA.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        lblTituloANOVA.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblTituloANOVAMouseClicked(evt);
            }
        });
        
        // Each of the ten design buttons forwards to its own handler. That handler sets disenio,
        // prepares the shared panel and builds a new controller. Their top-to-bottom order on
        // screen comes from the vertical GroupLayout further down, not from the order in which
        // they are configured here.
        btnDCA.setText("DCA");
        btnDCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDCAActionPerformed(evt);
            }
        });
        
        btnDBA.setText("DBA");
        btnDBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDBAActionPerformed(evt);
            }
        });
        
        btnDCADifRep.setText("DCA - Diferentes repeticiones");
        btnDCADifRep.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDCADifRepActionPerformed(evt);
            }
        });
        
        btnDBADF.setText("DBA - Dato faltante");
        btnDBADF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDBADFActionPerformed(evt);
            }
        });
        
        btnDCL.setText("DCL");
        btnDCL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDCLActionPerformed(evt);
            }
        });
        
        btnDCLDF.setText("DCL - Dato faltante");
        btnDCLDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDCLDFActionPerformed(evt);
            }
        });
        
        btnBiFactorialDCA.setText("Bifactorial - DCA");
        btnBiFactorialDCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBiFactorialDCAActionPerformed(evt);
            }
        });
        
        btnBiFactorialDBA.setText("Bifactorial - DBA");
        btnBiFactorialDBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBiFactorialDBAActionPerformed(evt);
            }
        });
        
        btnParcelasDivididasDBA.setText("Parcelas divididas - DBA");
        btnParcelasDivididasDBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnParcelasDivididasDBAActionPerformed(evt);
            }
        });
        
        btnCreditos.setText("Créditos");
        // Créditos gets its own normal color so it stands apart from the design buttons, which
        // keep the RSButtonMetro default color.
        btnCreditos.setColorNormal(new Color(0, 102, 102));
        btnCreditos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCreditosActionPerformed(evt);
            }
        });
        
        btnParcelasDivididasDCA.setText("Parcelas divididas - DCA");
        btnParcelasDivididasDCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnParcelasDivididasDCAActionPerformed(evt);
            }
        });
        
        // Horizontally every menu item sits in one parallel group between container gaps. Each
        // item may grow to Short.MAX_VALUE, so all of them stretch to the widest one, which is at
        // least 235 pixels because btnDCA, btnDCADifRep and the title ask for that width. Créditos
        // is the exception: a gap with zero minimum pushes it to the trailing edge at its
        // preferred width.
        javax.swing.GroupLayout pnlMenuLayout = new javax.swing.GroupLayout(pnlMenu);
        pnlMenu.setLayout(pnlMenuLayout);
        pnlMenuLayout.setHorizontalGroup(
                pnlMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlMenuLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jSeparator1, javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(btnDCA, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(btnDBA, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnDCADifRep, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addComponent(btnDBADF, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnDCL, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnDCLDF, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnParcelasDivididasDBA, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnBiFactorialDBA, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lblTituloANOVA, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlMenuLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(btnCreditos, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(btnBiFactorialDCA, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnParcelasDivididasDCA, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
                );
        // Vertically the title takes 94 pixels and the separator 15, then the design buttons
        // follow with related gaps. Their order is DCA, DCA with different repetitions, DBA, DBA
        // with a missing value, DCL, DCL with a missing value, then the two bifactorial and the
        // two split-plot variants. The gap before Créditos can grow to Short.MAX_VALUE, so extra
        // height goes there and Créditos stays at the bottom.
        pnlMenuLayout.setVerticalGroup(
                pnlMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlMenuLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTituloANOVA, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDCA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDCADifRep, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDBA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDBADF, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnDCLDF, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnBiFactorialDCA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnBiFactorialDBA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnParcelasDivididasDCA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnParcelasDivididasDBA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnCreditos, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                );
        
        // The slider holds every content card: the welcome card, the five design panels and the
        // credits. Cards change only through the setPanelSlider calls in the handlers, and each
        // call names the panel to show.
        rSPanelsSlider.setBackground(new Color(255, 255, 255));
        
        pnlBienvenida.setBackground(new java.awt.Color(255, 255, 255));
        pnlBienvenida.setName("pnlBienvenida");
        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints, and a width or height of -1 means the child's preferred size. Most
        // panels in this window use it, so their positions are plain pixels and do not adapt to
        // font or window changes.
        pnlBienvenida.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        lblBienvenido.setFont(new java.awt.Font("Tahoma", 1, 48)); // NOI18N
        lblBienvenido.setHorizontalAlignment(SwingConstants.CENTER);
        lblBienvenido.setText("Bienvenido");
        // The label is 1010 pixels wide and its text is centered, so the greeting sits in the
        // middle of the card. The instruction label at y 330 uses the same scheme.
        pnlBienvenida.add(lblBienvenido, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 250, 1010, -1));
        
        lblSeleccionaDisenio.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lblSeleccionaDisenio.setHorizontalAlignment(SwingConstants.CENTER);
        lblSeleccionaDisenio.setText("Selecciona el diseño que deseas utilizar");
        pnlBienvenida.add(lblSeleccionaDisenio, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 330, 1010, -1));
        
        lblLogo.setHorizontalAlignment(SwingConstants.RIGHT);
        lblLogo.setIcon(new ImageIcon(getClass().getResource("/img/ANOVAppPortada.png")));
        lblLogo.setVerticalAlignment(SwingConstants.TOP);
        // The logo label covers most of the card, 1000 by 640 from y 10, with its icon anchored
        // top right. It is added after the two text labels. Swing paints children with a higher
        // index beneath those added earlier, so the greeting and the instruction are drawn over
        // the logo.
        pnlBienvenida.add(lblLogo, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1000, 640));
        
        // The welcome card is added before all other cards. The string given with each card is
        // only a name for the slider's layout; the handlers never use these names and pick cards
        // by panel reference instead.
        rSPanelsSlider.add(pnlBienvenida, "card5");
        
        // pnlDCA serves both completely randomized designs. Its white start color is what
        // btnDCAActionPerformed sets. btnDCADifRepActionPerformed repaints it and its subpanels
        // through ponerFondoAPanelesDCA, and both handlers rewrite the title text on each
        // selection.
        pnlDCA.setBackground(new java.awt.Color(255, 255, 255));
        pnlDCA.setName("pnlDCA");
        pnlDCA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        lblTituloDCA.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lblTituloDCA.setText("Diseño Completamente al Azar");
        pnlDCA.add(lblTituloDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, -1, -1));
        
        pnlCargarDatosDCA.setBackground(new java.awt.Color(255, 255, 255));
        pnlCargarDatosDCA.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnlCargarDatosDCA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        // Cargar datos and Introducir datos are the two ways to get data in. The first shows a
        // notice with the expected column order and then calls the active controller's
        // cargarDatos. The second hands the entry row with the size fields and OK to the
        // controller through introducirDatos.
        btnCargarDatosDCA.setText("Cargar datos");
        btnCargarDatosDCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCargarDatosDCAActionPerformed(evt);
            }
        });
        pnlCargarDatosDCA.add(btnCargarDatosDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));
        
        btnIntroducirDatosDCA.setText("Introducir datos");
        btnIntroducirDatosDCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIntroducirDatosDCAActionPerformed(evt);
            }
        });
        pnlCargarDatosDCA.add(btnIntroducirDatosDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 12, -1, -1));
        
        // The row with the size fields and OK lives in pnlDatosDCA. ocultarPaneles hides it
        // whenever a completely randomized design is chosen, and the same panel goes to the
        // controller inside the Componentes bundle.
        pnlDatosDCA.setBackground(new java.awt.Color(255, 255, 255));
        pnlDatosDCA.setName("pnlDatosDCA");
        
        lblNumeroTratamientosDCA.setText("No. Tratamientos:");
        
        txfTratamientosDCA.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Validation runs on key release, after the typed character is already in the field, so
        // validarTextoComoNumeroEntero sees the updated text. It only recolors the field and does
        // not block input.
        txfTratamientosDCA.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfTratamientosDCAKeyReleased(evt);
            }
        });
        
        // For the different-repetitions design this label reads "Total de datos:". The entry
        // handler puts this text back when plain DCA data entry starts.
        lblNumeroRepeticionesDCA.setText("No. Repeticiones:");
        
        txfRepeticionesDCA.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txfRepeticionesDCA.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfRepeticionesDCAKeyReleased(evt);
            }
        });
        
        btnOkDCA.setText("OK");
        btnOkDCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkDCAActionPerformed(evt);
            }
        });
        
        // GroupLayout sets the row out left to right with related gaps. The text fields are fixed
        // at 93 and 106 pixels and OK at 65, and a trailing gap takes any extra width. Vertically
        // all five components share one baseline, so labels and field text line up.
        javax.swing.GroupLayout pnlDatosDCALayout = new javax.swing.GroupLayout(pnlDatosDCA);
        pnlDatosDCA.setLayout(pnlDatosDCALayout);
        pnlDatosDCALayout.setHorizontalGroup(
                pnlDatosDCALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosDCALayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblNumeroTratamientosDCA)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfTratamientosDCA, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblNumeroRepeticionesDCA)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfRepeticionesDCA, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnOkDCA, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        pnlDatosDCALayout.setVerticalGroup(
                pnlDatosDCALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosDCALayout.createSequentialGroup()
                .addGroup(pnlDatosDCALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(lblNumeroTratamientosDCA)
                .addComponent(txfTratamientosDCA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(lblNumeroRepeticionesDCA)
                .addComponent(txfRepeticionesDCA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(btnOkDCA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
                );
        
        // The entry row is placed at x 342 inside the etched loading strip, to the right of the
        // two buttons. The strip spans 990 by 60 just below the title.
        pnlCargarDatosDCA.add(pnlDatosDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(342, 10, 643, -1));
        
        pnlDCA.add(pnlCargarDatosDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 49, 990, 60));
        
        tblDatosDCA.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // The data table starts empty, with the two headers named in the load notice.
        // crearNuevaTablaDatosVacia later removes rows but keeps these columns. The load handler
        // centers columns 0 and 1 by index, so adding a column here also needs a change there.
        tblDatosDCA.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    
                },
                new String [] {
                    "Tratamiento", "Producción"
                }
        ));
        jScrollPane1.setViewportView(tblDatosDCA);
        
        pnlDCA.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 117, 217, 460));
        
        // The ANOVA button is hidden together with the entry row and the results whenever a design
        // is selected. Its handler runs the controller's ANOVA and then centers the numeric result
        // columns.
        btnAnovaDCA.setText("Realizar Análisis de Varianza");
        btnAnovaDCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnovaDCAActionPerformed(evt);
            }
        });
        pnlDCA.add(btnAnovaDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 590, 217, -1));
        
        pnlResultadosDCA.setBackground(new java.awt.Color(255, 255, 255));
        pnlResultadosDCA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        pnlReglaDecisionDCA.setBackground(new java.awt.Color(255, 255, 255));
        // A titled border frames the decision-rule text. This panel holds only that text area,
        // while the block, Latin square, factorial and split-plot panels add a relative-efficiency
        // area beneath it.
        pnlReglaDecisionDCA.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Regla de decisión", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 16))); // NOI18N
        pnlReglaDecisionDCA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        // Rows and columns only set the text area's preferred size inside its scroll pane. The
        // visible size comes from the 740 by 220 constraint placed on the scroll pane.
        txtAreaReglaDecisionDCA.setColumns(20);
        txtAreaReglaDecisionDCA.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaReglaDecisionDCA.setRows(3);
        jScrollPane7.setViewportView(txtAreaReglaDecisionDCA);
        
        pnlReglaDecisionDCA.add(jScrollPane7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 740, 220));
        
        pnlResultadosDCA.add(pnlReglaDecisionDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 760, 250));
        
        // The coefficient, mean and variable labels start without text. They reach the controller
        // through the Componentes bundle, and nothing in this class writes text into them.
        lblVariableDependienteDCA.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosDCA.add(lblVariableDependienteDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 380, 30));
        
        lblCoeficienteVariacionDCA.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosDCA.add(lblCoeficienteVariacionDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 380, 30));
        
        lblMediaGeneralDCA.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosDCA.add(lblMediaGeneralDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 140, 360, 30));
        
        tblResultadosDCA.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // The results model has three fixed rows, Tratamientos, Error and Total, and seven
        // columns: source, SC, GL, CM, F and the two tabulated F values at 0.05 and 0.01. The
        // numeric cells start null, and exportarACSV writes null as an empty field, so an export
        // before any ANOVA gives the row labels with empty cells.
        tblResultadosDCA.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {"Tratamientos", null, null, null, null, null, null},
                    {"Error", null, null, null, null, null, null},
                    {"Total", null, null, null, null, null, null}
                },
                new String [] {
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                }
        ) {
            // Edit flags depend on the column only. Column 0, the source label, can be edited in
            // every row and columns 1 to 6 cannot, so a user may rename a row but cannot overwrite
            // a computed value. The array has seven entries to match the seven headers; a larger
            // column index would run past it.
            boolean[] canEdit = new boolean [] {
                true, false, false, false, false, false, false
            };
            
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(tblResultadosDCA);
        
        pnlResultadosDCA.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 761, 80));
        
        lblTituloResultadoAnovaDCA.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosDCA.add(lblTituloResultadoAnovaDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 761, 22));
        
        // Exports whatever the results table holds at the moment of the click, through the shared
        // exportarACSV.
        btnExportarCsvDCA.setText("Exportar a CSV");
        btnExportarCsvDCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportarCsvDCAActionPerformed(evt);
            }
        });
        pnlResultadosDCA.add(btnExportarCsvDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 480, -1, -1));
        
        // Opens the orthogonal contrasts window, using the data table and the error mean square
        // held by the active completely randomized controller.
        btnCODCA.setText("Contrastes ortogonales");
        btnCODCA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCODCAActionPerformed(evt);
            }
        });
        pnlResultadosDCA.add(btnCODCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 480, 190, -1));
        
        // The results panel is 780 by 530 at x 220, to the right of the 217-pixel data column. It
        // starts visible until a menu selection hides it through ocultarPaneles.
        pnlDCA.add(pnlResultadosDCA, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 780, 530));
        
        rSPanelsSlider.add(pnlDCA, "card2");
        
        // Block designs use pnlDBA. Its start color is the one btnDBAActionPerformed sets, and
        // ponerFondoAPanelesDBA repaints it for the missing-value variant.
        pnlDBA.setBackground(new java.awt.Color(204, 255, 255));
        pnlDBA.setName("pnlDBA");
        pnlDBA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        lblTituloDBA.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lblTituloDBA.setText("Diseño de Bloques al Azar");
        pnlDBA.add(lblTituloDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, -1, -1));
        
        pnlCargarDatosDBA.setBackground(new java.awt.Color(204, 255, 255));
        pnlCargarDatosDBA.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnlCargarDatosDBA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        btnCargarDatosDBA.setText("Cargar datos");
        btnCargarDatosDBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCargarDatosDBAActionPerformed(evt);
            }
        });
        pnlCargarDatosDBA.add(btnCargarDatosDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));
        
        btnIntroducirDatosDBA.setText("Introducir datos");
        btnIntroducirDatosDBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIntroducirDatosDBAActionPerformed(evt);
            }
        });
        pnlCargarDatosDBA.add(btnIntroducirDatosDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 12, -1, -1));
        
        pnlDatosDBA.setBackground(new java.awt.Color(204, 255, 255));
        pnlDatosDBA.setName("pnlDatos");
        
        jLabel9.setText("No. Tratamientos:");
        
        txfTratamientosDBA.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Both block size fields are checked as integers on each key release, in the same way as
        // the DCA fields.
        txfTratamientosDBA.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfTratamientosDBAKeyReleased(evt);
            }
        });
        
        jLabel11.setText("No. Bloques:");
        
        txfBloquesDBA.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txfBloquesDBA.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfBloquesDBAKeyReleased(evt);
            }
        });
        
        btnOkDBA.setText("OK");
        btnOkDBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkDBAActionPerformed(evt);
            }
        });
        
        // Same arrangement as the DCA entry row: label, 93-pixel field, label, 106-pixel field and
        // a 65-pixel OK button. Below the row there is a gap of up to 5 pixels instead of zero.
        javax.swing.GroupLayout pnlDatosDBALayout = new javax.swing.GroupLayout(pnlDatosDBA);
        pnlDatosDBA.setLayout(pnlDatosDBALayout);
        pnlDatosDBALayout.setHorizontalGroup(
                pnlDatosDBALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosDBALayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel9)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfTratamientosDBA, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel11)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfBloquesDBA, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnOkDBA, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        pnlDatosDBALayout.setVerticalGroup(
                pnlDatosDBALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosDBALayout.createSequentialGroup()
                .addGroup(pnlDatosDBALayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel9)
                .addComponent(txfTratamientosDBA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel11)
                .addComponent(txfBloquesDBA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(btnOkDBA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 5, Short.MAX_VALUE))
                );
        
        // The block entry row is 530 by 40, placed at x 340 inside the loading strip.
        pnlCargarDatosDBA.add(pnlDatosDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 530, 40));
        
        pnlDBA.add(pnlCargarDatosDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 49, 997, 60));
        
        tblDatosDBA.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // Three data columns in the order Tratamiento, Bloque, Producción, which is the order the
        // block load notice asks for. btnCODBAActionPerformed groups rows on column 0 and passes 0
        // and 2, the positions of Tratamiento and Producción.
        tblDatosDBA.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    
                },
                new String [] {
                    "Tratamiento", "Bloque", "Producción"
                }
        ));
        jScrollPane5.setViewportView(tblDatosDBA);
        
        pnlDBA.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 117, 270, 460));
        
        btnAnovaDBA.setText("Realizar Análisis de Varianza");
        btnAnovaDBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnovaDBAActionPerformed(evt);
            }
        });
        pnlDBA.add(btnAnovaDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 590, 270, -1));
        
        pnlResultadosDBA.setBackground(new java.awt.Color(204, 255, 255));
        pnlResultadosDBA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        btnExportarCsvDBA.setText("Exportar a CSV");
        btnExportarCsvDBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportarCsvDBAActionPerformed(evt);
            }
        });
        pnlResultadosDBA.add(btnExportarCsvDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 480, -1, -1));
        
        pnlReglaDecisionDBA.setBackground(new java.awt.Color(204, 255, 255));
        pnlReglaDecisionDBA.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Regla de decisión", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 16))); // NOI18N
        pnlReglaDecisionDBA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        // The relative-efficiency area sits below the decision rule inside the same titled panel.
        // The DCA panel has no such area.
        txtAreaEficienciaRelativaDBA.setColumns(20);
        txtAreaEficienciaRelativaDBA.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaEficienciaRelativaDBA.setRows(1);
        jScrollPane8.setViewportView(txtAreaEficienciaRelativaDBA);
        
        pnlReglaDecisionDBA.add(jScrollPane8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 690, 60));
        
        txtAreaReglaDecisionDBA.setColumns(20);
        txtAreaReglaDecisionDBA.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaReglaDecisionDBA.setRows(3);
        jScrollPane9.setViewportView(txtAreaReglaDecisionDBA);
        
        pnlReglaDecisionDBA.add(jScrollPane9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 690, 120));
        
        pnlResultadosDBA.add(pnlReglaDecisionDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 710, 230));
        
        lblVariableDependienteDBA.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosDBA.add(lblVariableDependienteDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 380, 30));
        
        lblCoeficienteVariacionDBA.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosDBA.add(lblCoeficienteVariacionDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 350, 30));
        
        lblMediaGeneralDBA.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosDBA.add(lblMediaGeneralDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 150, 330, 30));
        
        tblResultadosDBA.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // Four fixed rows: Bloques, Tratamientos, Error Experimental and Total Corregido. The edit
        // flags follow the same rule as the DCA table: only column 0 can be edited.
        tblResultadosDBA.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {"Bloques", null, null, null, null, null, null},
                    {"Tratamientos", null, null, null, null, null, null},
                    {"Error Experimental", null, null, null, null, null, null},
                    {"Total Corregido", null, null, null, null, null, null}
                },
                new String [] {
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                }
        ) {
            boolean[] canEdit = new boolean [] {
                true, false, false, false, false, false, false
            };
            
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane6.setViewportView(tblResultadosDBA);
        
        pnlResultadosDBA.add(jScrollPane6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 710, 100));
        
        lblTituloResultadoAnovaDBA.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosDBA.add(lblTituloResultadoAnovaDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 710, 22));
        
        btnCODBA.setText("Contrastes ortogonales");
        btnCODBA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCODBAActionPerformed(evt);
            }
        });
        pnlResultadosDBA.add(btnCODBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 480, 190, -1));
        
        pnlDBA.add(pnlResultadosDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, 730, 530));
        
        // Right-aligned label in the top-right corner of the block panel. Both block handlers
        // clear it on selection, but only the missing-value variant puts it in its Componentes
        // bundle.
        lblDatoFaltanteDBA.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblDatoFaltanteDBA.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlDBA.add(lblDatoFaltanteDBA, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 10, 390, 30));
        
        rSPanelsSlider.add(pnlDBA, "card4");
        
        // pnlDCL serves both Latin square designs. Its start color (194, 217, 242) is the one
        // btnDCLActionPerformed sets, and the missing-value variant repaints it.
        pnlDCL.setBackground(new java.awt.Color(194, 217, 242));
        pnlDCL.setName("pnlDCL");
        pnlDCL.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        pnlCargarDatosDCL.setBackground(new java.awt.Color(194, 217, 242));
        pnlCargarDatosDCL.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnlCargarDatosDCL.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        btnCargarDatosDCL.setText("Cargar datos");
        btnCargarDatosDCL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCargarDatosDCLActionPerformed(evt);
            }
        });
        pnlCargarDatosDCL.add(btnCargarDatosDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));
        
        btnIntroducirDatosDCL.setText("Introducir datos");
        btnIntroducirDatosDCL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIntroducirDatosDCLActionPerformed(evt);
            }
        });
        pnlCargarDatosDCL.add(btnIntroducirDatosDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 12, -1, -1));
        
        pnlDatosDCL.setBackground(new java.awt.Color(194, 217, 242));
        pnlDatosDCL.setName("pnlDatos");
        
        jLabel16.setText("No. Filas:");
        
        txfFilasDCL.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The row and column counts are checked as integers on each key release.
        txfFilasDCL.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfFilasDCLKeyReleased(evt);
            }
        });
        
        jLabel17.setText("No. Columnas:");
        
        txfColumnasDCL.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txfColumnasDCL.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfColumnasDCLKeyReleased(evt);
            }
        });
        
        btnOkDCL.setText("OK");
        btnOkDCL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkDCLActionPerformed(evt);
            }
        });
        
        javax.swing.GroupLayout pnlDatosDCLLayout = new javax.swing.GroupLayout(pnlDatosDCL);
        pnlDatosDCL.setLayout(pnlDatosDCLLayout);
        pnlDatosDCLLayout.setHorizontalGroup(
                pnlDatosDCLLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosDCLLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel16)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfFilasDCL, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel17)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfColumnasDCL, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnOkDCL, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        pnlDatosDCLLayout.setVerticalGroup(
                pnlDatosDCLLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosDCLLayout.createSequentialGroup()
                .addGroup(pnlDatosDCLLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel16)
                .addComponent(txfFilasDCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel17)
                .addComponent(txfColumnasDCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(btnOkDCL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 5, Short.MAX_VALUE))
                );
        
        pnlCargarDatosDCL.add(pnlDatosDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 530, 40));
        
        pnlDCL.add(pnlCargarDatosDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 997, 60));
        
        tblDatosDCL.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // Four columns: Hilera, Columna, Tratamiento, Rendimiento. The contrasts handler groups
        // rows on column 2 because treatments are the third column here, whereas in the block
        // table they come first.
        tblDatosDCL.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    
                },
                new String [] {
                    "Hilera", "Columna", "Tratamiento", "Rendimiento"
                }
        ));
        jScrollPane15.setViewportView(tblDatosDCL);
        
        pnlDCL.add(jScrollPane15, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 120, 270, 460));
        
        btnAnovaDCL.setText("Realizar Análisis de Varianza");
        btnAnovaDCL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnovaDCLActionPerformed(evt);
            }
        });
        pnlDCL.add(btnAnovaDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 590, 270, -1));
        
        lblTituloDCL.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lblTituloDCL.setText("Diseño de Cuadro Latino");
        pnlDCL.add(lblTituloDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, -1, -1));
        
        pnlResultadosDCL.setBackground(new java.awt.Color(194, 217, 242));
        pnlResultadosDCL.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        btnExportarCsvDCL.setText("Exportar a CSV");
        btnExportarCsvDCL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportarCsvDCLActionPerformed(evt);
            }
        });
        pnlResultadosDCL.add(btnExportarCsvDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 480, -1, -1));
        
        pnlReglaDecisionDCL.setBackground(new java.awt.Color(194, 217, 242));
        pnlReglaDecisionDCL.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Regla de decisión", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 16))); // NOI18N
        pnlReglaDecisionDCL.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        // The Latin square efficiency area is 30 pixels high, against 60 in the block panel, and
        // sits at y 180 under the 140-pixel decision-rule area.
        txtAreaEficienciaRelativaDCL.setColumns(20);
        txtAreaEficienciaRelativaDCL.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaEficienciaRelativaDCL.setRows(1);
        jScrollPane17.setViewportView(txtAreaEficienciaRelativaDCL);
        
        pnlReglaDecisionDCL.add(jScrollPane17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 690, 30));
        
        txtAreaReglaDecisionDCL.setColumns(20);
        txtAreaReglaDecisionDCL.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaReglaDecisionDCL.setRows(3);
        jScrollPane18.setViewportView(txtAreaReglaDecisionDCL);
        
        pnlReglaDecisionDCL.add(jScrollPane18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 690, 140));
        
        pnlResultadosDCL.add(pnlReglaDecisionDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 710, 220));
        
        lblVariableDependienteDCL.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosDCL.add(lblVariableDependienteDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 380, 30));
        
        lblCoeficienteVariacionDCL.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosDCL.add(lblCoeficienteVariacionDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 340, 30));
        
        lblMediaGeneralDCL.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosDCL.add(lblMediaGeneralDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 170, 320, 30));
        
        tblResultadosDCL.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // Five fixed rows: Hilera, Tratamientos, Bloques, Error Experimental and Total Corregido.
        // The row labels are plain text in column 0, and that column is the only editable one.
        tblResultadosDCL.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {"Hilera", null, null, null, null, null, null},
                    {"Tratamientos", null, null, null, null, null, null},
                    {"Bloques", null, null, null, null, null, null},
                    {"Error Experimental", null, null, null, null, null, null},
                    {"Total Corregido", null, null, null, null, null, null}
                },
                new String [] {
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                }
        ) {
            boolean[] canEdit = new boolean [] {
                true, false, false, false, false, false, false
            };
            
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane16.setViewportView(tblResultadosDCL);
        
        pnlResultadosDCL.add(jScrollPane16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 710, 120));
        
        lblTituloResultadoAnovaDCL.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosDCL.add(lblTituloResultadoAnovaDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 710, 22));
        
        btnCODCL.setText("Contrastes ortogonales");
        btnCODCL.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCODCLActionPerformed(evt);
            }
        });
        pnlResultadosDCL.add(btnCODCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 480, 190, -1));
        
        pnlDCL.add(pnlResultadosDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, 740, 540));
        
        lblDatoFaltanteDCL.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblDatoFaltanteDCL.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlDCL.add(lblDatoFaltanteDCL, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 10, 390, 30));
        
        rSPanelsSlider.add(pnlDCL, "card7");
        
        // pnlFactorial serves both bifactorial designs. Its start color is the one the DBA variant
        // sets, and the DCA variant repaints it with (218, 234, 241).
        pnlFactorial.setBackground(new java.awt.Color(78, 164, 181));
        pnlFactorial.setName("pnlFactorial");
        pnlFactorial.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        pnlCargarDatosFactorial.setBackground(new java.awt.Color(78, 164, 181));
        pnlCargarDatosFactorial.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnlCargarDatosFactorial.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        btnCargarDatosFactorial.setText("Cargar datos");
        btnCargarDatosFactorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCargarDatosFactorialActionPerformed(evt);
            }
        });
        pnlCargarDatosFactorial.add(btnCargarDatosFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));
        
        btnIntroducirDatosFactorial.setText("Introducir datos");
        btnIntroducirDatosFactorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIntroducirDatosFactorialActionPerformed(evt);
            }
        });
        pnlCargarDatosFactorial.add(btnIntroducirDatosFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 12, -1, -1));
        
        pnlDatosFactorial.setBackground(new java.awt.Color(78, 164, 181));
        pnlDatosFactorial.setName("pnlDatos");
        
        jLabel20.setText("No. Tratamientos:");
        
        txfTratamientosFactorial.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // The treatments and blocks fields are checked as integers on each key release.
        txfTratamientosFactorial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfTratamientosFactorialKeyReleased(evt);
            }
        });
        
        jLabel21.setText("No. Bloques:");
        
        txfBloquesFactorial.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txfBloquesFactorial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfBloquesFactorialKeyReleased(evt);
            }
        });
        
        btnOkFactorial.setText("OK");
        btnOkFactorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkFactorialActionPerformed(evt);
            }
        });
        
        jLabel23.setText("No. Variedades:");
        
        javax.swing.GroupLayout pnlDatosFactorialLayout = new javax.swing.GroupLayout(pnlDatosFactorial);
        pnlDatosFactorial.setLayout(pnlDatosFactorialLayout);
        // This row is anchored to the trailing edge. Fixed gaps of 18 and 93 pixels place
        // Variedades, Tratamientos, Bloques and OK from left to right. The fields are 60 or 61
        // pixels wide, narrower than in the two-field rows, so that three of them fit in the
        // 650-pixel strip.
        pnlDatosFactorialLayout.setHorizontalGroup(
                pnlDatosFactorialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlDatosFactorialLayout.createSequentialGroup()
                .addComponent(jLabel23)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfVariedadesFactorial, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel20)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfTratamientosFactorial, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel21)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfBloquesFactorial, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(btnOkFactorial, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(93, 93, 93))
                );
        pnlDatosFactorialLayout.setVerticalGroup(
                pnlDatosFactorialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosFactorialLayout.createSequentialGroup()
                .addGroup(pnlDatosFactorialLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel20)
                .addComponent(txfTratamientosFactorial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel21)
                .addComponent(txfBloquesFactorial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(btnOkFactorial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel23)
                .addComponent(txfVariedadesFactorial, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 5, Short.MAX_VALUE))
                );
        
        pnlCargarDatosFactorial.add(pnlDatosFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 650, 40));
        
        pnlFactorial.add(pnlCargarDatosFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 997, 60));
        
        lblTituloFactorial.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lblTituloFactorial.setText("Factorial");
        pnlFactorial.add(lblTituloFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, -1, -1));
        
        lblDatoFaltanteFactorial.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblDatoFaltanteFactorial.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlFactorial.add(lblDatoFaltanteFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 10, 390, 30));
        
        btnAnovaFactorial.setText("Realizar Análisis de Varianza");
        btnAnovaFactorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnovaFactorialActionPerformed(evt);
            }
        });
        pnlFactorial.add(btnAnovaFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 590, 270, -1));
        
        tblDatosFactorial.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // Four columns: Factor A, Factor B, Repeticiones, Rendimiento. The load notices of both
        // bifactorial variants list the same order, naming the third column Bloques or
        // Repeticiones. The contrasts handler passes 1 and 3, the positions of Factor B and
        // Rendimiento.
        tblDatosFactorial.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    
                },
                new String [] {
                    "Factor A", "Factor B", "Repeticiones", "Rendimiento"
                }
        ));
        jScrollPane23.setViewportView(tblDatosFactorial);
        
        pnlFactorial.add(jScrollPane23, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 120, 270, 460));
        
        pnlResultadosFactorial.setBackground(new java.awt.Color(78, 164, 181));
        pnlResultadosFactorial.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        btnExportarCsvFactorial.setText("Exportar a CSV");
        btnExportarCsvFactorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportarCsvFactorialActionPerformed(evt);
            }
        });
        pnlResultadosFactorial.add(btnExportarCsvFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 480, -1, -1));
        
        pnlReglaDecisionFactorial.setBackground(new java.awt.Color(78, 164, 181));
        pnlReglaDecisionFactorial.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Regla de decisión", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 16))); // NOI18N
        pnlReglaDecisionFactorial.setForeground(new java.awt.Color(255, 255, 255));
        pnlReglaDecisionFactorial.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        txtAreaEficienciaRelativaFactorial.setColumns(20);
        txtAreaEficienciaRelativaFactorial.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaEficienciaRelativaFactorial.setRows(1);
        jScrollPane24.setViewportView(txtAreaEficienciaRelativaFactorial);
        
        pnlReglaDecisionFactorial.add(jScrollPane24, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 690, 30));
        
        txtAreaReglaDecisionFactorial.setColumns(20);
        txtAreaReglaDecisionFactorial.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaReglaDecisionFactorial.setRows(3);
        jScrollPane25.setViewportView(txtAreaReglaDecisionFactorial);
        
        pnlReglaDecisionFactorial.add(jScrollPane25, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 690, 140));
        
        pnlResultadosFactorial.add(pnlReglaDecisionFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 710, 220));
        
        lblVariableDependienteFactorial.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosFactorial.add(lblVariableDependienteFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 380, 30));
        
        lblCoeficienteVariacionFactorial.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosFactorial.add(lblCoeficienteVariacionFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 340, 30));
        
        lblMediaGeneralFactorial.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosFactorial.add(lblMediaGeneralFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 170, 320, 30));
        
        tblResultadosFactorial.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // Six fixed rows: Bloque, Factor A, Factor B, A x B, Error and Total. As in the other
        // results tables, only column 0 can be edited.
        tblResultadosFactorial.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {"Bloque", null, null, null, null, null, null},
                    {"Factor A", null, null, null, null, null, null},
                    {"Factor B", null, null, null, null, null, null},
                    {"A x B", null, null, null, null, null, null},
                    {"Error", null, null, null, null, null, null},
                    {"Total", null, null, null, null, null, null}
                },
                new String [] {
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                }
        ) {
            boolean[] canEdit = new boolean [] {
                true, false, false, false, false, false, false
            };
            
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane26.setViewportView(tblResultadosFactorial);
        
        pnlResultadosFactorial.add(jScrollPane26, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 710, 120));
        
        lblTituloResultadoAnovaFactorial.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosFactorial.add(lblTituloResultadoAnovaFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 710, 22));
        
        btnCODFactorial.setText("Contrastes ortogonales");
        btnCODFactorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCODFactorialActionPerformed(evt);
            }
        });
        pnlResultadosFactorial.add(btnCODFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 480, 190, -1));
        
        pnlFactorial.add(pnlResultadosFactorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, 740, 540));
        
        rSPanelsSlider.add(pnlFactorial, "card6");
        
        // pnlParcelas serves both split-plot designs. Its start color matches the DBA variant, and
        // the DCA variant repaints it with (118, 181, 197).
        pnlParcelas.setBackground(new java.awt.Color(177, 188, 230));
        pnlParcelas.setName("pnlParcelas");
        pnlParcelas.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        pnlCargarDatosParcelas.setBackground(new java.awt.Color(177, 188, 230));
        pnlCargarDatosParcelas.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        pnlCargarDatosParcelas.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        btnCargarDatosParcelas.setText("Cargar datos");
        btnCargarDatosParcelas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCargarDatosParcelasActionPerformed(evt);
            }
        });
        pnlCargarDatosParcelas.add(btnCargarDatosParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, -1, -1));
        
        btnIntroducirDatosParcelas.setText("Introducir datos");
        btnIntroducirDatosParcelas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIntroducirDatosParcelasActionPerformed(evt);
            }
        });
        pnlCargarDatosParcelas.add(btnIntroducirDatosParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 12, -1, -1));
        
        pnlDatosParcelas.setBackground(new java.awt.Color(177, 188, 230));
        pnlDatosParcelas.setName("pnlDatos");
        
        jLabel18.setText("No. Variedades:");
        
        txfVariedadesParcelas.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txfVariedadesParcelas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfVariedadesParcelasKeyReleased(evt);
            }
        });
        
        jLabel19.setText("No. Tratamientos:");
        
        txfTratamientosParcelas.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txfTratamientosParcelas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfTratamientosParcelasKeyReleased(evt);
            }
        });
        
        jLabel22.setText("No. Bloques:");
        
        btnOkParcelas.setText("OK");
        btnOkParcelas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOkParcelasActionPerformed(evt);
            }
        });
        
        javax.swing.GroupLayout pnlDatosParcelasLayout = new javax.swing.GroupLayout(pnlDatosParcelas);
        pnlDatosParcelas.setLayout(pnlDatosParcelasLayout);
        pnlDatosParcelasLayout.setHorizontalGroup(
                pnlDatosParcelasLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosParcelasLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel18)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfVariedadesParcelas, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel19)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfTratamientosParcelas, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel22)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfBloquesParcelas, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnOkParcelas, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(74, Short.MAX_VALUE))
                );
        pnlDatosParcelasLayout.setVerticalGroup(
                pnlDatosParcelasLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlDatosParcelasLayout.createSequentialGroup()
                .addGroup(pnlDatosParcelasLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel18)
                .addComponent(txfVariedadesParcelas, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel19)
                .addComponent(txfTratamientosParcelas, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel22)
                .addComponent(txfBloquesParcelas, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(btnOkParcelas, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 5, Short.MAX_VALUE))
                );
        
        pnlCargarDatosParcelas.add(pnlDatosParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 10, 640, 40));
        
        pnlParcelas.add(pnlCargarDatosParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 997, 60));
        
        lblTituloParcelas.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        // The split-plot title is drawn in white, unlike the titles of the other design panels,
        // which keep the default text color.
        lblTituloParcelas.setForeground(new java.awt.Color(255, 255, 255));
        lblTituloParcelas.setText("Parcelas Divididas");
        pnlParcelas.add(lblTituloParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, -1, -1));
        
        lblDatoFaltanteParcelas.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblDatoFaltanteParcelas.setHorizontalAlignment(SwingConstants.RIGHT);
        pnlParcelas.add(lblDatoFaltanteParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 10, 390, 30));
        
        btnAnovaParcelas.setText("Realizar Análisis de Varianza");
        btnAnovaParcelas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnovaParcelasActionPerformed(evt);
            }
        });
        pnlParcelas.add(btnAnovaParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 590, 270, -1));
        
        tblDatosParcelas.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // Four columns: Variedad, Tratamiento, Repeticiones, Rendimiento. The contrasts handler
        // passes 1 and 3, the positions of Tratamiento and Rendimiento.
        tblDatosParcelas.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    
                },
                new String [] {
                    "Variedad", "Tratamiento", "Repeticiones", "Rendimiento"
                }
        ));
        jScrollPane19.setViewportView(tblDatosParcelas);
        
        pnlParcelas.add(jScrollPane19, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 120, 270, 460));
        
        pnlResultadosParcelas.setBackground(new java.awt.Color(177, 188, 230));
        pnlResultadosParcelas.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        btnExportarCsvParcelas.setText("Exportar a CSV");
        btnExportarCsvParcelas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExportarCsvParcelasActionPerformed(evt);
            }
        });
        pnlResultadosParcelas.add(btnExportarCsvParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 480, -1, -1));
        
        pnlReglaDecisionParcelas.setBackground(new java.awt.Color(177, 188, 230));
        // This titled border is built with a white title color, which matches the white panel
        // title above it.
        pnlReglaDecisionParcelas.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Regla de decisión", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 16), new java.awt.Color(255, 255, 255))); // NOI18N
        pnlReglaDecisionParcelas.setForeground(new java.awt.Color(255, 255, 255));
        pnlReglaDecisionParcelas.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        txtAreaEficienciaRelativaParcelas.setColumns(20);
        txtAreaEficienciaRelativaParcelas.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaEficienciaRelativaParcelas.setRows(1);
        jScrollPane20.setViewportView(txtAreaEficienciaRelativaParcelas);
        
        pnlReglaDecisionParcelas.add(jScrollPane20, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 690, 30));
        
        txtAreaReglaDecisionParcelas.setColumns(20);
        txtAreaReglaDecisionParcelas.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        txtAreaReglaDecisionParcelas.setRows(3);
        jScrollPane21.setViewportView(txtAreaReglaDecisionParcelas);
        
        pnlReglaDecisionParcelas.add(jScrollPane21, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 690, 140));
        
        pnlResultadosParcelas.add(pnlReglaDecisionParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 710, 220));
        
        lblVariableDependienteParcelas.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosParcelas.add(lblVariableDependienteParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 380, 30));
        
        lblCoeficienteVariacionParcelas.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosParcelas.add(lblCoeficienteVariacionParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 340, 30));
        
        lblMediaGeneralParcelas.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        pnlResultadosParcelas.add(lblMediaGeneralParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 170, 320, 30));
        
        tblResultadosParcelas.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // Seven fixed rows: Bloque, Factor A, Error (a), Factor B, A x B, Error (ab) and Total.
        // Only column 0 can be edited, as in the other results tables.
        tblResultadosParcelas.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {"Bloque", null, null, null, null, null, null},
                    {"Factor A", null, null, null, null, null, null},
                    {"Error (a)", null, null, null, null, null, null},
                    {"Factor B", null, null, null, null, null, null},
                    {"A x B", null, null, null, null, null, null},
                    {"Error (ab)", null, null, null, null, null, null},
                    {"Total", null, null, null, null, null, null}
                },
                new String [] {
                    "F. de V.", "SC", "GL", "CM", "F", "F0.05", "F0.01"
                }
        ) {
            boolean[] canEdit = new boolean [] {
                true, false, false, false, false, false, false
            };
            
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane22.setViewportView(tblResultadosParcelas);
        
        pnlResultadosParcelas.add(jScrollPane22, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 710, 120));
        
        lblTituloResultadoAnovaParcelas.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        pnlResultadosParcelas.add(lblTituloResultadoAnovaParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 710, 22));
        
        btnCOParcelas.setText("Contrastes ortogonales");
        btnCOParcelas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCOParcelasActionPerformed(evt);
            }
        });
        pnlResultadosParcelas.add(btnCOParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 480, 190, -1));
        
        pnlParcelas.add(pnlResultadosParcelas, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, 740, 540));
        
        rSPanelsSlider.add(pnlParcelas, "card6");
        
        // The credits card is static: labels at fixed positions and no listeners.
        // btnCreditosActionPerformed only recolors it and slides to it.
        pnlCreditos.setBackground(new java.awt.Color(255, 255, 255));
        pnlCreditos.setName("pnlCreditos");
        pnlCreditos.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setText("ANOVA ++");
        pnlCreditos.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 13, -1, -1));
        
        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        // A JLabel whose text starts with <html> is rendered as HTML, so the paragraph is
        // justified and the bold spans show. The fixed 980 by 80 box makes the text wrap inside
        // it.
        jLabel3.setText("<html><p align=\"justify\">El software libre <b>Anova++</b> realiza el <b>análisis de varianza</b> de los principales diseños experimentales y de tratamientos mediante modelos de efectos fijos con su correspondiente estimación de un dato faltante y su comparación de medias mediante la <b>prueba de Tukey</b> y con <b>contrastes ortogonales</b> y además evalúa la eficiencia del diseño experimental empleado mediante el cálculo de la <b>Eficiencia Relativa</b>.</p> </html>");
        pnlCreditos.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 980, 80));
        
        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        jLabel4.setText("Versión:");
        // Headings sit at x 10 and entries at x 90, forming two columns. On screen the order
        // follows the y values, not the order in which the labels are added. For example, the
        // label at y 170 shares a line with the Autores heading, and the one at y 200 comes next.
        pnlCreditos.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, -1));
        
        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel5.setText("2.0");
        pnlCreditos.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 140, -1, -1));
        
        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        jLabel6.setText("Autores:");
        pnlCreditos.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, -1));
        
        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel7.setText("Mtro. Tomás Lara Vega. Facultad de Estadística e Informática. Instituto Ejemplo. E-mail: autor1@correo.example");
        pnlCreditos.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 200, -1, -1));
        
        jLabel8.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel8.setText("Dr. Luis Soto Mora. Facultad de Economía. Instituto Ejemplo. E-mail: autor2@correo.example");
        pnlCreditos.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 170, -1, -1));
        
        jLabel10.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel10.setText("Mtra. Elena Ríos Campos. Facultad de Estadística e Informática. Instituto Ejemplo. E-mail: autor3@correo.example");
        pnlCreditos.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 230, -1, -1));
        
        jLabel12.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel12.setText("Dra. Marta Luna Reyes. Center for Global Development. E-mail: autor4@correo.example");
        pnlCreditos.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 260, -1, 20));
        
        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        jLabel13.setText("Agradecimientos:");
        // The Agradecimientos heading sits at y 330, between the entry at y 290 and the three
        // entries at y 360, 380 and 400.
        pnlCreditos.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, -1, -1));
        
        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel15.setText("Dr. Pablo Núñez Gil. E-mail: colaborador1@correo.example");
        pnlCreditos.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 290, -1, -1));
        
        jLabel24.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel24.setText("Diego Torres Paz. Prestador de Servicio Social. Licenciatura en Estadística. Instituto Ejemplo.");
        pnlCreditos.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 360, -1, 20));
        
        jLabel25.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel25.setText("Raúl Vidal Cano. Prestador de Servicio Social. Licenciatura en Estadística. Instituto Ejemplo.");
        pnlCreditos.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 380, -1, 20));
        
        jLabel26.setFont(new java.awt.Font("Tahoma", 0, 16)); // NOI18N
        jLabel26.setText("Óscar Pardo León. Prestador de Servicio Social. Licenciatura en Estadística. Instituto Ejemplo.");
        pnlCreditos.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 400, -1, 20));
        
        rSPanelsSlider.add(pnlCreditos, "card8");
        
        // The main panel puts the menu on the left at its preferred width and gives the slider the
        // remaining width. Vertically both fill the height, and the slider prefers 651 pixels.
        javax.swing.GroupLayout pnlPrincipalAnovaLayout = new javax.swing.GroupLayout(pnlPrincipalAnova);
        pnlPrincipalAnova.setLayout(pnlPrincipalAnovaLayout);
        pnlPrincipalAnovaLayout.setHorizontalGroup(
                pnlPrincipalAnovaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pnlPrincipalAnovaLayout.createSequentialGroup()
                .addComponent(pnlMenu, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rSPanelsSlider, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
        pnlPrincipalAnovaLayout.setVerticalGroup(
                pnlPrincipalAnovaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(pnlMenu, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(rSPanelsSlider, javax.swing.GroupLayout.DEFAULT_SIZE, 651, Short.MAX_VALUE)
                );
        
        // The content pane holds only pnlPrincipalAnova, stretched in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(pnlPrincipalAnova, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(pnlPrincipalAnova, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        
        // pack sizes the frame to the preferred sizes computed above. The constructor then
        // positions the window and disables resizing.
        pack();
    }
    
    /**
     * Runs the ANOVA of whichever completely randomized controller matches disenio, then centers
     * result columns 1 to 6. The switch covers only the two DCA values, so with any other disenio
     * no ANOVA runs, but the renderers are still installed.
     */
    private void btnAnovaDCAActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case COMPLETAMENTE_AL_AZAR:
                cdca.realizarANOVA();
                break;
            case COMPLETAMENTE_AL_AZAR_DIFERENTES_REPETICIONES:
                cdcadr.realizarANOVA();
                break;
        }
        
        // Column 0, the source label, keeps its default renderer, and the numeric columns 1 to 6
        // are centered. If the table receives a new model, JTable rebuilds its columns and the
        // renderers are lost, so installing them after every run keeps the numbers centered.
        tblResultadosDCA.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblResultadosDCA.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblResultadosDCA.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        tblResultadosDCA.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        tblResultadosDCA.getColumnModel().getColumn(5).setCellRenderer(centerRenderer);
        tblResultadosDCA.getColumnModel().getColumn(6).setCellRenderer(centerRenderer);
    }

    /**
     * Shows a modal notice with the expected column order, Tratamiento then Producción, before
     * handing the load to the active DCA controller. Both data columns are centered afterwards.
     * The notice has no parent window, so JOptionPane centers it on the screen.
     */
    private void btnCargarDatosDCAActionPerformed(ActionEvent evt) {
        javax.swing.JOptionPane.showMessageDialog(null, "AVISO: Para que el análisis de realice de "
                + "forma correcta, la estructura de los datos debe ser la siguiente: Tratamiento, Producción.");
        switch (disenio) {
            case COMPLETAMENTE_AL_AZAR:
                cdca.cargarDatos();
                break;
            case COMPLETAMENTE_AL_AZAR_DIFERENTES_REPETICIONES:
                cdcadr.cargarDatos();
                break;
        }
        
        // The renderers are installed after loading, for the same reason as in the ANOVA handler:
        // a model replaced during loading brings new columns without them.
        tblDatosDCA.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        tblDatosDCA.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        
    }

    /**
     * Prepares manual entry. Plain DCA needs the numbers of treatments and repetitions, so both
     * fields are shown. The different-repetitions variant hides the treatments field and reuses
     * the repetitions field for the total number of observations. Because both designs share these
     * widgets, each case sets both visibility and label text; otherwise whatever the other design
     * left behind would remain on screen.
     */
    private void btnIntroducirDatosDCAActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case COMPLETAMENTE_AL_AZAR:
                lblNumeroTratamientosDCA.setVisible(true);
                txfTratamientosDCA.setVisible(true);
                lblNumeroRepeticionesDCA.setText("No. Repeticiones:");
                cdca.introducirDatos();
                break;
            case COMPLETAMENTE_AL_AZAR_DIFERENTES_REPETICIONES:
                lblNumeroTratamientosDCA.setVisible(false);
                txfTratamientosDCA.setVisible(false);
                lblNumeroRepeticionesDCA.setText("Total de datos:");
                cdcadr.introducirDatos();
                break;
        }
    }

    /**
     * Recolors the repetitions field as the user types: black on white for an integer, white on
     * red otherwise.
     */
    private void txfRepeticionesDCAKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfRepeticionesDCA);
    }

    /**
     * Same check for the treatments field, which plain DCA shows and the different-repetitions
     * variant hides.
     */
    private void txfTratamientosDCAKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfTratamientosDCA);
    }

    /**
     * OK passes the typed sizes on to the active controller's introducirDatosOK. disenio, set from
     * the menu, decides which controller that is.
     */
    private void btnOkDCAActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case COMPLETAMENTE_AL_AZAR:
                cdca.introducirDatosOK();
                break;
            case COMPLETAMENTE_AL_AZAR_DIFERENTES_REPETICIONES:
                cdcadr.introducirDatosOK();
                break;
        }
    }

    /**
     * Selects the plain completely randomized design. The order matters. disenio is set first
     * because ocultarPaneles switches on it. The panel is then reset (hidden parts, title, white
     * color, empty table) before a new Componentes bundle and ControladorDCA are built around the
     * same widgets. Only after that does the slider show pnlDCA. Any earlier ControladorDCA is
     * discarded.
     */
    private void btnDCAActionPerformed(ActionEvent evt) {
        disenio = Disenios.COMPLETAMENTE_AL_AZAR;
        ocultarPaneles(disenio);
        lblTituloDCA.setText("Diseño Completamente al Azar");
        // The color is stored in the field as well as painted, because the contrasts handler later
        // passes it to ContrastesOrtogonales.
        color = new Color(255, 255, 255);
        ponerFondoAPanelesDCA(color);
        crearNuevaTablaDatosVacia(tblDatosDCA);
        
        
        // Java passes these widget references into the bundle, so the controller and this window
        // work on the same components, including pnlPrincipalAnova and the results panel.
        ComponentesDCA componentesDCA = new ComponentesDCA(btnAnovaDCA, txfTratamientosDCA, txfRepeticionesDCA, tblDatosDCA,
                tblResultadosDCA, lblTituloResultadoAnovaDCA, lblVariableDependienteDCA, pnlDatosDCA, pnlPrincipalAnova,
                lblCoeficienteVariacionDCA, lblMediaGeneralDCA, txtAreaReglaDecisionDCA, pnlResultadosDCA);
        cdca = new ControladorDCA(componentesDCA);
        // Every navigation call in this class passes 1 and DIRECT.RIGHT; only the target panel
        // changes.
        rSPanelsSlider.setPanelSlider(1, pnlDCA, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Selects the plain block design. It clears the missing-value label, which the missing-value
     * variant may have filled, and builds a new ControladorDBA whose bundle leaves that label out.
     */
    private void btnDBAActionPerformed(ActionEvent evt) {
        disenio = Disenios.BLOQUES_AL_AZAR;
        ocultarPaneles(disenio);
        lblTituloDBA.setText("Diseño de Bloques al Azar");
        lblDatoFaltanteDBA.setText("");
        color = new Color(204, 255, 255);
        ponerFondoAPanelesDBA(color);
        crearNuevaTablaDatosVacia(tblDatosDBA);
        
        
        ComponentesDBA componentesDBA = new ComponentesDBA(btnAnovaDBA, txfTratamientosDBA, txfBloquesDBA, tblDatosDBA,
                tblResultadosDBA, lblTituloResultadoAnovaDBA, lblVariableDependienteDBA, pnlDatosDBA,
                pnlPrincipalAnova, lblCoeficienteVariacionDBA, lblMediaGeneralDBA, txtAreaReglaDecisionDBA, txtAreaEficienciaRelativaDBA,
                pnlResultadosDBA);
        cdba = new ControladorDBA(componentesDBA);
        rSPanelsSlider.setPanelSlider(1, pnlDBA, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Selects the completely randomized design with different repetitions. Its bundle has no
     * treatments field, which matches the entry handler hiding that field. The panel gets the
     * (247, 224, 195) background so this variant looks different from plain DCA.
     */
    private void btnDCADifRepActionPerformed(ActionEvent evt) {
        disenio = Disenios.COMPLETAMENTE_AL_AZAR_DIFERENTES_REPETICIONES;
        ocultarPaneles(disenio);
        lblTituloDCA.setText("Diseño Completamente al Azar con diferentes repeticiones");
        color = new Color(247, 224, 195);
        ponerFondoAPanelesDCA(color);
        crearNuevaTablaDatosVacia(tblDatosDCA);
        
        
        ComponentesDCADR componentesDCADifRep = new ComponentesDCADR(btnAnovaDCA, txfRepeticionesDCA, tblDatosDCA, tblResultadosDCA,
                lblTituloResultadoAnovaDCA, lblVariableDependienteDCA, pnlDatosDCA, pnlPrincipalAnova, lblCoeficienteVariacionDCA,
                lblMediaGeneralDCA, txtAreaReglaDecisionDCA, pnlResultadosDCA);
        cdcadr = new ControladorDCADR(componentesDCADifRep);
        rSPanelsSlider.setPanelSlider(1, pnlDCA, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Shows the notice with the Tratamiento, Bloque, Producción column order, hands loading to the
     * active block controller and centers all three data columns.
     */
    private void btnCargarDatosDBAActionPerformed(ActionEvent evt) {
        javax.swing.JOptionPane.showMessageDialog(null, "AVISO: Para que el análisis de realice de "
                + "forma correcta, la estructura de los datos debe ser la siguiente: Tratamiento, Bloque, Producción.");
        switch (disenio) {
            case BLOQUES_AL_AZAR:
                cdba.cargarDatos();
                break;
            case BLOQUES_AL_AZAR_CON_DATO_FALTANTE:
                cdbadf.cargarDatos();
                break;
        }
        
        tblDatosDBA.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        tblDatosDBA.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblDatosDBA.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        
    }

    /**
     * Starts manual entry through whichever block controller matches disenio.
     */
    private void btnIntroducirDatosDBAActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case BLOQUES_AL_AZAR:
                cdba.introducirDatos();
                break;
            case BLOQUES_AL_AZAR_CON_DATO_FALTANTE:
                cdbadf.introducirDatos();
                break;
        }
    }

    /**
     * Integer check for the block treatments field on each key release.
     */
    private void txfTratamientosDBAKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfTratamientosDBA);
    }

    /**
     * Integer check for the blocks field on each key release.
     */
    private void txfBloquesDBAKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfBloquesDBA);
    }

    /**
     * Passes the typed block sizes on to the active block controller.
     */
    private void btnOkDBAActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case BLOQUES_AL_AZAR:
                cdba.introducirDatosOK();
                break;
            case BLOQUES_AL_AZAR_CON_DATO_FALTANTE:
                cdbadf.introducirDatosOK();
                break;
        }
    }

    /**
     * Runs the block ANOVA for the current variant, then centers result columns 1 to 6 in the same
     * way as the DCA handler.
     */
    private void btnAnovaDBAActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case BLOQUES_AL_AZAR:
                cdba.realizarANOVA();
                break;
            case BLOQUES_AL_AZAR_CON_DATO_FALTANTE:
                cdbadf.realizarANOVA();
                break;
        }
        
        tblResultadosDBA.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblResultadosDBA.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblResultadosDBA.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        tblResultadosDBA.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        tblResultadosDBA.getColumnModel().getColumn(5).setCellRenderer(centerRenderer);
        tblResultadosDBA.getColumnModel().getColumn(6).setCellRenderer(centerRenderer);
    }

    /**
     * Returns to the welcome card. disenio, color and the controllers keep their values.
     */
    private void lblTituloANOVAMouseClicked(MouseEvent evt) {
        rSPanelsSlider.setPanelSlider(1, pnlBienvenida, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Exports the completely randomized results table.
     */
    private void btnExportarCsvDCAActionPerformed(ActionEvent evt) {
        exportarACSV(tblResultadosDCA);
    }

    /**
     * Selects the block design with one missing value. Its bundle adds lblDatoFaltanteDBA, which
     * is cleared here first so a value from an earlier run does not show. The table is emptied
     * before the color is set; these two steps do not depend on each other.
     */
    private void btnDBADFActionPerformed(ActionEvent evt) {
        disenio = Disenios.BLOQUES_AL_AZAR_CON_DATO_FALTANTE;
        ocultarPaneles(disenio);
        lblTituloDBA.setText("Diseño de Bloques al Azar con un dato faltante");
        lblDatoFaltanteDBA.setText("");
        crearNuevaTablaDatosVacia(tblDatosDBA);
        color = new Color(209, 242, 194);
        ponerFondoAPanelesDBA(color);
        
        
        ComponentesDBADF componentesDBADF = new ComponentesDBADF(btnAnovaDBA, txfTratamientosDBA, txfBloquesDBA, tblDatosDBA,
                tblResultadosDBA, lblTituloResultadoAnovaDBA, lblVariableDependienteDBA, pnlDatosDBA,
                pnlPrincipalAnova, lblCoeficienteVariacionDBA, lblMediaGeneralDBA, txtAreaReglaDecisionDBA, txtAreaEficienciaRelativaDBA,
                pnlResultadosDBA, lblDatoFaltanteDBA);
        cdbadf = new ControladorDBADF(componentesDBADF);
        rSPanelsSlider.setPanelSlider(1, pnlDBA, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Exports the block results table.
     */
    private void btnExportarCsvDBAActionPerformed(ActionEvent evt) {
        exportarACSV(tblResultadosDBA);
    }

    /**
     * Shows the notice with the four-column Latin square layout, hands the load to the active
     * controller and centers all four data columns.
     */
    private void btnCargarDatosDCLActionPerformed(ActionEvent evt) {
        javax.swing.JOptionPane.showMessageDialog(null, "AVISO: Para que el análisis de realice de "
                + "forma correcta, la estructura de los datos debe ser la siguiente: Hilera, Columna, Tratamiento, Rendimiento.");
        switch (disenio) {
            case CUADRO_LATINO:
                cdcl.cargarDatos();
                break;
            case CUADRO_LATINO_CON_DATO_FALTANTE:
                cdcldf.cargarDatos();
                break;
        }
        
        tblDatosDCL.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        tblDatosDCL.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblDatosDCL.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblDatosDCL.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
    }

    /**
     * Starts manual entry through whichever Latin square controller matches disenio.
     */
    private void btnIntroducirDatosDCLActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case CUADRO_LATINO:
                cdcl.introducirDatos();
                break;
            case CUADRO_LATINO_CON_DATO_FALTANTE:
                cdcldf.introducirDatos();
                break;
        }
    }

    /**
     * Integer check for the rows field on each key release.
     */
    private void txfFilasDCLKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfFilasDCL);
    }

    /**
     * Integer check for the columns field on each key release.
     */
    private void txfColumnasDCLKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfColumnasDCL);
    }

    /**
     * Passes the typed Latin square sizes on to the active controller.
     */
    private void btnOkDCLActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case CUADRO_LATINO:
                cdcl.introducirDatosOK();
                break;
            case CUADRO_LATINO_CON_DATO_FALTANTE:
                cdcldf.introducirDatosOK();
                break;
        }
    }

    /**
     * Runs the Latin square ANOVA for the current variant and centers result columns 1 to 6.
     */
    private void btnAnovaDCLActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case CUADRO_LATINO:
                cdcl.realizarANOVA();
                break;
            case CUADRO_LATINO_CON_DATO_FALTANTE:
                cdcldf.realizarANOVA();
                break;
        }
        
        tblResultadosDCL.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblResultadosDCL.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblResultadosDCL.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        tblResultadosDCL.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        tblResultadosDCL.getColumnModel().getColumn(5).setCellRenderer(centerRenderer);
        tblResultadosDCL.getColumnModel().getColumn(6).setCellRenderer(centerRenderer);
    }

    /**
     * Exports the Latin square results table.
     */
    private void btnExportarCsvDCLActionPerformed(ActionEvent evt) {
        exportarACSV(tblResultadosDCL);
    }

    /**
     * Selects the plain Latin square. Unlike the DCA and DBA bundles, this one also carries
     * pnlReglaDecisionDCL alongside the results panel.
     */
    private void btnDCLActionPerformed(ActionEvent evt) {
        disenio = Disenios.CUADRO_LATINO;
        ocultarPaneles(disenio);
        lblTituloDCL.setText("Diseño de Cuadro Latino");
        lblDatoFaltanteDCL.setText("");
        color = new Color(194, 217, 242);
        ponerFondoAPanelesDCL(color);
        crearNuevaTablaDatosVacia(tblDatosDCL);
        
        
        ComponentesDCL componentesDCL = new ComponentesDCL(btnAnovaDCL, txfFilasDCL, txfColumnasDCL, tblDatosDCL,
                tblResultadosDCL, lblTituloResultadoAnovaDCL, lblVariableDependienteDCL, pnlDatosDCL,
                pnlPrincipalAnova, lblCoeficienteVariacionDCL, lblMediaGeneralDCL, txtAreaReglaDecisionDCL, txtAreaEficienciaRelativaDCL,
                pnlReglaDecisionDCL, pnlResultadosDCL);
        cdcl = new ControladorDCL(componentesDCL);
        rSPanelsSlider.setPanelSlider(1, pnlDCL, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Selects the Latin square with one missing value. It shares the (209, 242, 194) background
     * with the missing-value block design and adds lblDatoFaltanteDCL to its bundle after clearing
     * it.
     */
    private void btnDCLDFActionPerformed(ActionEvent evt) {
        disenio = Disenios.CUADRO_LATINO_CON_DATO_FALTANTE;
        ocultarPaneles(disenio);
        lblTituloDCL.setText("Diseño de Cuadro Latino con un dato faltante");
        lblDatoFaltanteDCL.setText("");
        crearNuevaTablaDatosVacia(tblDatosDCL);
        color = new Color(209, 242, 194);
        ponerFondoAPanelesDCL(color);
        
        
        ComponentesDCLDF componentesDCLDF = new ComponentesDCLDF(btnAnovaDCL, txfFilasDCL, txfColumnasDCL, tblDatosDCL,
                tblResultadosDCL, lblTituloResultadoAnovaDCL, lblVariableDependienteDCL, pnlDatosDCL,
                pnlPrincipalAnova, lblCoeficienteVariacionDCL, lblMediaGeneralDCL, txtAreaReglaDecisionDCL, txtAreaEficienciaRelativaDCL,
                pnlReglaDecisionDCL, pnlResultadosDCL, lblDatoFaltanteDCL);
        cdcldf = new ControladorDCLDF(componentesDCLDF);
        rSPanelsSlider.setPanelSlider(1, pnlDCL, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Collects the error mean square and its degrees of freedom from the active completely
     * randomized controller and opens the contrasts window on the data model as it stands. Any
     * disenio other than COMPLETAMENTE_AL_AZAR reads cdcadr; this button sits on pnlDCA, where the
     * only other value in use is the different-repetitions variant.
     */
    private void btnCODCAActionPerformed(ActionEvent evt) {
        double CMError;
        int GLError;
        if(disenio == Disenios.COMPLETAMENTE_AL_AZAR) {
            CMError = cdca.CMError;
            GLError = cdca.GLError;
        } else {
            CMError = cdcadr.CMError;
            GLError = cdcadr.GLError;
        }
        // F.F05 is indexed with GLError - 1, so GLError must be at least 1. With GLError 12, row
        // 11 is read. A GLError of 0, or one that points past the last row, throws
        // ArrayIndexOutOfBoundsException. Only column 0 of that row is passed on. The trailing
        // pair of integers differs per design: 0, 1 here, 0, 2 for DBA, 2, 3 for DCL, and 1, 3
        // for factorial and split plots.
        ContrastesOrtogonales co = new ContrastesOrtogonales(tblDatosDCA.getModel(), CMError, F.F05[GLError - 1][0], color, 0, 1);
        co.setVisible(true);
    }

    /**
     * Selects split plots in randomized blocks. Its bundle uses all three size fields,
     * txfBloquesParcelas included, plus the rule and efficiency areas.
     */
    private void btnParcelasDivididasDBAActionPerformed(ActionEvent evt) {
        disenio = Disenios.PARCELAS_DIVIDIDAS_DBA;
        ocultarPaneles(disenio);
        lblTituloParcelas.setText("Parcelas Divididas - Diseño de Bloques al Azar");
        lblDatoFaltanteParcelas.setText("");
        crearNuevaTablaDatosVacia(tblDatosParcelas);
        color = new Color(177, 188, 230);
        ponerFondoAPanelesParcelas(color);
        
        
        ComponentesParcelasDBA componentesParcelas = new ComponentesParcelasDBA(btnAnovaParcelas, txfVariedadesParcelas, txfTratamientosParcelas, txfBloquesParcelas,
                tblDatosParcelas, tblResultadosParcelas, lblTituloResultadoAnovaParcelas, lblVariableDependienteParcelas,
                pnlDatosParcelas, pnlPrincipalAnova, lblCoeficienteVariacionParcelas, lblMediaGeneralParcelas, txtAreaReglaDecisionParcelas,
                txtAreaEficienciaRelativaParcelas, pnlReglaDecisionParcelas, pnlResultadosParcelas);
        cParcelasDBA = new ControladorParcelasDBA(componentesParcelas);
        rSPanelsSlider.setPanelSlider(1, pnlParcelas, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Each split-plot variant shows its own layout notice before handing over the load: the DCA
     * notice names the third column Repeticiones and the DBA notice names it Bloques. All four
     * columns are centered afterwards. With any other disenio neither branch runs, but the
     * renderers are still installed.
     */
    private void btnCargarDatosParcelasActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case PARCELAS_DIVIDIDAS_DCA:
                javax.swing.JOptionPane.showMessageDialog(null, "AVISO: Para que el análisis de realice de "
                        + "forma correcta, la estructura de los datos debe ser la siguiente: Parcela grande, parcela chica, Repeticiones, Variable medible.");
                cParcelasDCA.cargarDatos();
                break;
            case PARCELAS_DIVIDIDAS_DBA:
                javax.swing.JOptionPane.showMessageDialog(null, "AVISO: Para que el análisis de realice de "
                        + "forma correcta, la estructura de los datos debe ser la siguiente: Parcela grande, Parcela chica, Bloques, Variable medible.");
                cParcelasDBA.cargarDatos();
                break;
        }
        
        tblDatosParcelas.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        tblDatosParcelas.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblDatosParcelas.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblDatosParcelas.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
    }

    /**
     * Starts manual entry through whichever split-plot controller matches disenio.
     */
    private void btnIntroducirDatosParcelasActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case PARCELAS_DIVIDIDAS_DCA:
                cParcelasDCA.introducirDatos();
                break;
            case PARCELAS_DIVIDIDAS_DBA:
                cParcelasDBA.introducirDatos();
                break;
        }
    }

    /**
     * Integer check for the variedades field on each key release.
     */
    private void txfVariedadesParcelasKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfVariedadesParcelas);
    }

    /**
     * Integer check for the split-plot treatments field on each key release.
     */
    private void txfTratamientosParcelasKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfTratamientosParcelas);
    }

    /**
     * Passes the typed split-plot sizes on to the active controller.
     */
    private void btnOkParcelasActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case PARCELAS_DIVIDIDAS_DCA:
                cParcelasDCA.introducirDatosOK();
                break;
            case PARCELAS_DIVIDIDAS_DBA:
                cParcelasDBA.introducirDatosOK();
                break;
        }
    }

    /**
     * Runs the split-plot ANOVA for the current variant and centers result columns 1 to 6.
     */
    private void btnAnovaParcelasActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case PARCELAS_DIVIDIDAS_DCA:
                cParcelasDCA.realizarANOVA();
                break;
            case PARCELAS_DIVIDIDAS_DBA:
                cParcelasDBA.realizarANOVA();
                break;
        }
        
        tblResultadosParcelas.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblResultadosParcelas.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblResultadosParcelas.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        tblResultadosParcelas.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        tblResultadosParcelas.getColumnModel().getColumn(5).setCellRenderer(centerRenderer);
        tblResultadosParcelas.getColumnModel().getColumn(6).setCellRenderer(centerRenderer);
    }

    /**
     * Exports the split-plot results table.
     */
    private void btnExportarCsvParcelasActionPerformed(ActionEvent evt) {
        exportarACSV(tblResultadosParcelas);
    }

    /**
     * Contrasts for block designs. The data rows are first regrouped on column 0 through
     * agruparPorTratamiento, because block data can arrive block by block. For example, treatments
     * listed 1, 2, 3, 1, 2, 3 are passed on as 1, 1, 2, 2, 3, 3.
     */
    private void btnCODBAActionPerformed(ActionEvent evt) {
        double CMError;
        int GLError;
        if(disenio == Disenios.BLOQUES_AL_AZAR) {
            CMError = cdba.CMError;
            GLError = cdba.GLError;
        } else {
            CMError = cdbadf.CMError;
            GLError = cdbadf.GLError;
        }
        
        // With GLError 6, the tabulated value comes from F.F05[5][0]. The pair 0, 2 are the
        // positions of Tratamiento and Producción in tblDatosDBA.
        ContrastesOrtogonales co = new ContrastesOrtogonales(agruparPorTratamiento(tblDatosDBA.getModel(), 0), CMError, F.F05[GLError - 1][0], color, 0, 2);
        co.setVisible(true);
    }

    /**
     * Latin square contrasts regroup rows on column 2, Tratamiento, because the data table lists
     * rows by Hilera and Columna and treatments can appear there in any order.
     */
    private void btnCODCLActionPerformed(ActionEvent evt) {
        double CMError;
        int GLError;
        if(disenio == Disenios.CUADRO_LATINO) {
            CMError = cdcl.CMError;
            GLError = cdcl.GLError;
        } else {
            CMError = cdcldf.CMError;
            GLError = cdcldf.GLError;
        }
        
        // Same F.F05 row rule, GLError - 1 with GLError at least 1. This handler passes the
        // trailing pair 2, 3 against the four columns Hilera, Columna, Tratamiento, Rendimiento.
        ContrastesOrtogonales co = new ContrastesOrtogonales(agruparPorTratamiento(tblDatosDCL.getModel(), 2), CMError, F.F05[GLError - 1][0], color, 2, 3);
        co.setVisible(true);
    }

    /**
     * Each bifactorial variant shows its own notice, naming the third column Bloques or
     * Repeticiones, then hands over the load. The four columns are centered afterwards.
     */
    private void btnCargarDatosFactorialActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case BI_FACTORIAL_DBA:
                javax.swing.JOptionPane.showMessageDialog(null, "AVISO: Para que el análisis de realice de "
                        + "forma correcta, la estructura de los datos debe ser la siguiente: Factor A, Factor B, Bloques, Rendimiento.");
                cBiFactorialDBA.cargarDatos();
                break;
            case BI_FACTORIAL_DCA:
                javax.swing.JOptionPane.showMessageDialog(null, "AVISO: Para que el análisis de realice de "
                        + "forma correcta, la estructura de los datos debe ser la siguiente: Factor A, Factor B, Repeticiones, Rendimiento.");
                cBiFactorialDCA.cargarDatos();
                break;
        }
        
        tblDatosFactorial.getColumnModel().getColumn(0).setCellRenderer(centerRenderer);
        tblDatosFactorial.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblDatosFactorial.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblDatosFactorial.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
    }

    /**
     * Starts manual entry through whichever bifactorial controller matches disenio.
     */
    private void btnIntroducirDatosFactorialActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case BI_FACTORIAL_DBA:
                cBiFactorialDBA.introducirDatos();
                break;
            case BI_FACTORIAL_DCA:
                cBiFactorialDCA.introducirDatos();
                break;
        }
    }

    /**
     * Integer check for the bifactorial treatments field on each key release.
     */
    private void txfTratamientosFactorialKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfTratamientosFactorial);
    }

    /**
     * Integer check for the bifactorial blocks field on each key release.
     */
    private void txfBloquesFactorialKeyReleased(KeyEvent evt) {
        validarTextoComoNumeroEntero(txfBloquesFactorial);
    }

    /**
     * Passes the typed bifactorial sizes on to the active controller.
     */
    private void btnOkFactorialActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case BI_FACTORIAL_DBA:
                cBiFactorialDBA.introducirDatosOK();
                break;
            case BI_FACTORIAL_DCA:
                cBiFactorialDCA.introducirDatosOK();
                break;
        }
    }

    /**
     * Runs the bifactorial ANOVA for the current variant and centers result columns 1 to 6.
     */
    private void btnAnovaFactorialActionPerformed(ActionEvent evt) {
        switch (disenio) {
            case BI_FACTORIAL_DBA:
                cBiFactorialDBA.realizarANOVA();
                break;
            case BI_FACTORIAL_DCA:
                cBiFactorialDCA.realizarANOVA();
                break;
        }
        
        tblResultadosFactorial.getColumnModel().getColumn(1).setCellRenderer(centerRenderer);
        tblResultadosFactorial.getColumnModel().getColumn(2).setCellRenderer(centerRenderer);
        tblResultadosFactorial.getColumnModel().getColumn(3).setCellRenderer(centerRenderer);
        tblResultadosFactorial.getColumnModel().getColumn(4).setCellRenderer(centerRenderer);
        tblResultadosFactorial.getColumnModel().getColumn(5).setCellRenderer(centerRenderer);
        tblResultadosFactorial.getColumnModel().getColumn(6).setCellRenderer(centerRenderer);
    }

    /**
     * Exports the bifactorial results table.
     */
    private void btnExportarCsvFactorialActionPerformed(ActionEvent evt) {
        exportarACSV(tblResultadosFactorial);
    }

    /**
     * Selects the bifactorial design in blocks. Its bundle receives the variedades, treatments and
     * blocks fields as well as the decision-rule and efficiency areas and their panel.
     */
    private void btnBiFactorialDBAActionPerformed(ActionEvent evt) {
        disenio = Disenios.BI_FACTORIAL_DBA;
        ocultarPaneles(disenio);
        lblTituloFactorial.setText("Diseño Bi-Factorial DBA");
        lblDatoFaltanteFactorial.setText("");
        crearNuevaTablaDatosVacia(tblDatosFactorial);
        color = new Color(78, 164, 181);
        ponerFondoAPanelesFactorial(color);
        
        ComponentesBiFactorialDBA componentesFactorial = new ComponentesBiFactorialDBA(btnAnovaFactorial, txfVariedadesFactorial, txfTratamientosFactorial, txfBloquesFactorial,
                tblDatosFactorial, tblResultadosFactorial, lblTituloResultadoAnovaFactorial,
                lblVariableDependienteFactorial, pnlDatosFactorial, pnlPrincipalAnova, lblCoeficienteVariacionFactorial,
                lblMediaGeneralFactorial, txtAreaReglaDecisionFactorial, txtAreaEficienciaRelativaFactorial,
                pnlReglaDecisionFactorial, pnlResultadosFactorial);
        cBiFactorialDBA = new ControladorBiFactorialDBA(componentesFactorial);
        rSPanelsSlider.setPanelSlider(1, pnlFactorial, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Bifactorial contrasts use the data model without regrouping and pass 1 and 3, the positions
     * of Factor B and Rendimiento. Any disenio other than BI_FACTORIAL_DCA reads the DBA
     * controller; this button sits on pnlFactorial, where the only other value in use is
     * BI_FACTORIAL_DBA.
     */
    private void btnCODFactorialActionPerformed(ActionEvent evt) {
        double CMError;
        int GLError;
        if(disenio == Disenios.BI_FACTORIAL_DCA) {
            CMError = cBiFactorialDCA.CMError;
            GLError = cBiFactorialDCA.GLError;
        } else {
            CMError = cBiFactorialDBA.CMError;
            GLError = cBiFactorialDBA.GLError;
        }
        
        ContrastesOrtogonales co = new ContrastesOrtogonales(tblDatosFactorial.getModel(), CMError, F.F05[GLError - 1][0], color, 1, 3);
        co.setVisible(true);
    }

    /**
     * Split-plot controllers expose differently named error fields: CMErrorVariedades and
     * GLEVariedades on the DCA one, CMErrorA and GLErrorA on the DBA one. The same F.F05[GLError -
     * 1][0] lookup follows, so GLError 4 reads row 3. The data model is passed without regrouping.
     */
    private void btnCOParcelasActionPerformed(ActionEvent evt) {
        double CMError;
        int GLError;
        if(disenio == Disenios.PARCELAS_DIVIDIDAS_DCA) {
            CMError = cParcelasDCA.CMErrorVariedades;
            GLError = cParcelasDCA.GLEVariedades;
        } else {
            CMError = cParcelasDBA.CMErrorA;
            GLError = cParcelasDBA.GLErrorA;
        }
        
        ContrastesOrtogonales co = new ContrastesOrtogonales(tblDatosParcelas.getModel(), CMError, F.F05[GLError - 1][0], color, 1, 3);
        co.setVisible(true);
    }

    /**
     * Copia del modelo con sus filas agrupadas por el valor de la columna indicada, en el orden en
     * que cada valor aparece por primera vez. La ventana de contrastes toma cada grupo de filas
     * consecutivas como un tratamiento.
     */
    private DefaultTableModel agruparPorTratamiento(javax.swing.table.TableModel modelo, int columna) {
        // A LinkedHashMap keeps its keys in insertion order, which gives the groups in the order
        // each value first appears. The keys are String.valueOf of the cell, so Integer 1 and the
        // string "1" land in the same group, and a null cell forms a group keyed "null".
        java.util.Map<String, java.util.List<Object[]>> grupos = new java.util.LinkedHashMap<>();
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Each row is read cell by cell into a new array, so the source model is left
            // unchanged; the cell objects themselves are shared with it.
            Object[] fila = new Object[modelo.getColumnCount()];
            for (int j = 0; j < fila.length; j++) {
                fila[j] = modelo.getValueAt(i, j);
            }
            grupos.computeIfAbsent(String.valueOf(fila[columna]), k -> new java.util.ArrayList<>()).add(fila);
        }
        // The result has the same number of columns but not the headers: a DefaultTableModel built
        // from counts reports the default names A, B, C and so on. Worked example grouping on
        // column 0: (1, I, 10), (2, I, 12), (1, II, 11), (2, II, 13) come out as (1, I, 10), (1,
        // II, 11), (2, I, 12), (2, II, 13). An empty source gives an empty model.
        DefaultTableModel agrupado = new DefaultTableModel(0, modelo.getColumnCount());
        for (java.util.List<Object[]> grupo : grupos.values()) {
            for (Object[] fila : grupo) {
                agrupado.addRow(fila);
            }
        }
        return agrupado;
    }

    /**
     * Shows the credits card. It sets color to white; each design handler sets its own color again
     * on selection, so a later contrasts window gets the color of the newly chosen design.
     */
    private void btnCreditosActionPerformed(ActionEvent evt) {
        color = new Color(255, 255, 255);
        ponerFondoAPanelCreditos(color);
        rSPanelsSlider.setPanelSlider(1, pnlCreditos, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Selects the bifactorial design in a completely randomized layout, with the (218, 234, 241)
     * background and the same widget set as the block variant.
     */
    private void btnBiFactorialDCAActionPerformed(ActionEvent evt) {
        disenio = Disenios.BI_FACTORIAL_DCA;
        ocultarPaneles(disenio);
        lblTituloFactorial.setText("Diseño Bi-Factorial DCA");
        lblDatoFaltanteFactorial.setText("");
        crearNuevaTablaDatosVacia(tblDatosFactorial);
        color = new Color(218, 234, 241);
        ponerFondoAPanelesFactorial(color);
        ComponentesBiFactorialDCA componentesFactorial = new ComponentesBiFactorialDCA(btnAnovaFactorial, txfVariedadesFactorial, txfTratamientosFactorial, txfBloquesFactorial,
                tblDatosFactorial, tblResultadosFactorial, lblTituloResultadoAnovaFactorial,
                lblVariableDependienteFactorial, pnlDatosFactorial, pnlPrincipalAnova, lblCoeficienteVariacionFactorial,
                lblMediaGeneralFactorial, txtAreaReglaDecisionFactorial, txtAreaEficienciaRelativaFactorial, pnlReglaDecisionFactorial,
                pnlResultadosFactorial);
        cBiFactorialDCA = new ControladorBiFactorialDCA(componentesFactorial);
        rSPanelsSlider.setPanelSlider(1, pnlFactorial, RSPanelsSlider.DIRECT.RIGHT);
    }

    /**
     * Selects split plots in a completely randomized layout. Its bundle still includes
     * txfBloquesParcelas, like the block variant.
     */
    private void btnParcelasDivididasDCAActionPerformed(ActionEvent evt) {
        disenio = Disenios.PARCELAS_DIVIDIDAS_DCA;
        ocultarPaneles(disenio);
        lblTituloParcelas.setText("Parcelas Divididas - Diseño Completamente al Azar");
        lblDatoFaltanteParcelas.setText("");
        crearNuevaTablaDatosVacia(tblDatosParcelas);
        color = new Color(118, 181, 197);
        ponerFondoAPanelesParcelas(color);
        
        ComponentesParcelasDCA componentesParcelas = new ComponentesParcelasDCA(btnAnovaParcelas, txfVariedadesParcelas, txfTratamientosParcelas, txfBloquesParcelas,
                tblDatosParcelas, tblResultadosParcelas, lblTituloResultadoAnovaParcelas, lblVariableDependienteParcelas,
                pnlDatosParcelas, pnlPrincipalAnova, lblCoeficienteVariacionParcelas, lblMediaGeneralParcelas, txtAreaReglaDecisionParcelas,
                txtAreaEficienciaRelativaParcelas, pnlReglaDecisionParcelas, pnlResultadosParcelas);
        cParcelasDCA = new ControladorParcelasDCA(componentesParcelas);
        rSPanelsSlider.setPanelSlider(1, pnlParcelas, RSPanelsSlider.DIRECT.RIGHT);
    }
    
    /**
     * @param args
     * El argumento pasado por la línea de comandos.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Nimbus is looked up by name among the installed looks. If it is not there, the loop
            // ends and the default look stays. It must be set before the frame is built, because
            // components take their UI delegates when they are created.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | javax.swing.UnsupportedLookAndFeelException ex) {
            // A failure to set the look is logged at SEVERE and startup carries on with the
            // default look.
            java.util.logging.Logger.getLogger(VentanaPrincipalAnova.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The window is created and shown on the event dispatch thread through
                // invokeLater, as Swing requires for building and showing components.
                new VentanaPrincipalAnova().setVisible(true);
            }
        });
    }
    /**
     * Gives a field black text on white when its content parses as an int, and white text on red
     * when it does not; the text itself is left alone. Integer.parseInt accepts an optional sign,
     * so "-3" and "+3" pass, while "3.5", "3 " and "3000000000" (beyond int range) turn red. An
     * empty field keeps whatever colors it last had.
     */
    private void validarTextoComoNumeroEntero(JTextField cuadroTexto) {
        try {
            if(!cuadroTexto.getText().isEmpty()) { //if the text field is not empty.
                // The parsed value is discarded; parsing only serves as the test.
                Integer.parseInt(cuadroTexto.getText()); //validating if the text is an integer.
                cuadroTexto.setBackground(Color.white); //changing the background color.
                cuadroTexto.setForeground(Color.black);
            }

        } catch (NumberFormatException e) {
            //not an integer
            //this statement is only executed in case of exception.
            cuadroTexto.setBackground(Color.red); //changing the background color.
            cuadroTexto.setForeground(Color.white); //changing the foreground color.
        }
    }
    
    /**
     * Oculta el panel de datos, el botón de ANOVA y el panel de resultados
     * correspondientes al diseño indicado.
     *
     * @param disenio
     * Diseño cuyos paneles se ocultan.
     */
    private void ocultarPaneles(Disenios disenio) {
        // The two variants of each design share one panel, so their cases are grouped and hide the
        // same widgets. Nothing in this class makes these panels or buttons visible again; they
        // reach the controllers through the Componentes bundles.
        switch(disenio){
            case COMPLETAMENTE_AL_AZAR:
            case COMPLETAMENTE_AL_AZAR_DIFERENTES_REPETICIONES:
                pnlDatosDCA.setVisible(false);
                btnAnovaDCA.setVisible(false);
                pnlResultadosDCA.setVisible(false);
                break;
            case BLOQUES_AL_AZAR:
            case BLOQUES_AL_AZAR_CON_DATO_FALTANTE:
                pnlDatosDBA.setVisible(false);
                btnAnovaDBA.setVisible(false);
                pnlResultadosDBA.setVisible(false);
                break;
            case CUADRO_LATINO:
            case CUADRO_LATINO_CON_DATO_FALTANTE:
                pnlDatosDCL.setVisible(false);
                btnAnovaDCL.setVisible(false);
                pnlResultadosDCL.setVisible(false);
                break;
            case BI_FACTORIAL_DBA:
            case BI_FACTORIAL_DCA:
                pnlDatosFactorial.setVisible(false);
                btnAnovaFactorial.setVisible(false);
                pnlResultadosFactorial.setVisible(false);
            case PARCELAS_DIVIDIDAS_DCA:
            case PARCELAS_DIVIDIDAS_DBA:
                pnlDatosParcelas.setVisible(false);
                btnAnovaParcelas.setVisible(false);
                pnlResultadosParcelas.setVisible(false);
                break;
        }
    }
    
    /**
     * @param tabla
     * Tabla cuyos renglones se eliminan.
     */
    private void crearNuevaTablaDatosVacia(JTable tabla) {
        // The cast holds for every data table, because initComponents gives each one a
        // DefaultTableModel. setRowCount(0) drops all rows but keeps the columns and headers, so a
        // table with 12 rows ends up with none and the same header.
        DefaultTableModel dtm = (DefaultTableModel) tabla.getModel();
        dtm.setRowCount(0);
    }
    
    /**
     * @param color
     * Color de fondo para los paneles del DCA.
     */
    private void ponerFondoAPanelesDCA(Color color) {
        // Paints the outer panel, loading strip, entry row, results panel and decision-rule panel
        // together, so switching variants leaves no patch of the previous color. Scroll panes and
        // text areas keep their own colors.
        pnlDCA.setBackground(color);
        pnlDatosDCA.setBackground(color);
        pnlCargarDatosDCA.setBackground(color);
        pnlResultadosDCA.setBackground(color);
        pnlReglaDecisionDCA.setBackground(color);
    }
    
    /**
     * @param color
     * Color de fondo para los paneles del DBA.
     */
    private void ponerFondoAPanelesDBA(Color color) {
        // Same five-panel repaint for the block design panel.
        pnlDBA.setBackground(color);
        pnlDatosDBA.setBackground(color);
        pnlCargarDatosDBA.setBackground(color);
        pnlResultadosDBA.setBackground(color);
        pnlReglaDecisionDBA.setBackground(color);
    }
    
    /**
     * @param color
     * Color de fondo para los paneles del DCL.
     */
    private void ponerFondoAPanelesDCL(Color color) {
        // Same five-panel repaint for the Latin square panel.
        pnlDCL.setBackground(color);
        pnlDatosDCL.setBackground(color);
        pnlCargarDatosDCL.setBackground(color);
        pnlResultadosDCL.setBackground(color);
        pnlReglaDecisionDCL.setBackground(color);
    }
    
    private void ponerFondoAPanelesParcelas(Color color) {
        // Same five-panel repaint for the split-plot panel.
        pnlParcelas.setBackground(color);
        pnlDatosParcelas.setBackground(color);
        pnlCargarDatosParcelas.setBackground(color);
        pnlResultadosParcelas.setBackground(color);
        pnlReglaDecisionParcelas.setBackground(color);
    }
    
    /**
     * @param color
     * Color de fondo para los paneles del diseño factorial.
     */
    private void ponerFondoAPanelesFactorial(Color color) {
        // Same five-panel repaint for the bifactorial panel.
        pnlFactorial.setBackground(color);
        pnlDatosFactorial.setBackground(color);
        pnlCargarDatosFactorial.setBackground(color);
        pnlResultadosFactorial.setBackground(color);
        pnlReglaDecisionFactorial.setBackground(color);
    }
    
    /**
     * @param color
     * Color de fondo para el panel de créditos.
     */
    private void ponerFondoAPanelCreditos(Color color) {
        // The credits card has no subpanels, so only the card itself is painted.
        pnlCreditos.setBackground(color);
    }
    
    /**
     * @param tabla
     * El JTable que será exportado a CSV.
     */
    public void exportarACSV(JTable tabla){
        // Asks for a target file, adds .csv when needed and asks before replacing an existing
        // file. It then writes one header row of column names and one line per table row.
        // JTable.getColumnName and getValueAt work in view order, so a column the user dragged
        // elsewhere is exported at its displayed position. For the DCA results the file has four
        // lines: the header plus the Tratamientos, Error and Total rows.
        try {

            JFileChooser seleccionadorArchivo = new JFileChooser();

            // Establecer filtro para el tipo de extensión generada (.csv).
            seleccionadorArchivo.setFileFilter(new FileNameExtensionFilter("CSV (Delimitado por comas)", "csv"));

            // Muestra el diálogo; si el usuario lo cancela no se exporta nada.
            int opcion = seleccionadorArchivo.showSaveDialog(pnlPrincipalAnova);
            // Cancel, closing the dialog or a dialog error all count as not approved, and the
            // method returns without writing anything or showing a message.
            if (opcion != JFileChooser.APPROVE_OPTION) {
                return;
            }

            // Construye el archivo a partir de la ruta elegida con extensión .csv, si aún no la tiene.
            String ruta = seleccionadorArchivo.getSelectedFile().toString();
            // The extension test ignores case: "datos.CSV" is kept as typed, while "resultados"
            // becomes "resultados.csv".
            File archivo = new File(ruta.toLowerCase().endsWith(".csv") ? ruta : ruta + ".csv");

            // Verifica si el archivo existe y pregunta si se desea reemplazar. 
            if(archivo.exists()){    
                // The existence check is made on the name that ends in .csv, so it asks
                // about the file that will really be written. Answering No or closing this dialog
                // leaves the existing file untouched and shows no message.
                int response = JOptionPane.showConfirmDialog(null, 
                    "¿Desea reemplazar el archivo existente?", "Confirmar", 
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (response != JOptionPane.YES_OPTION) {
                    return;
                }
            }
            
            // CSVWriter uses the opencsv defaults, a comma separator with each field in double
            // quotes. FileWriter replaces any existing content, which is why the replace question
            // above comes first.
            CSVWriter writer = new CSVWriter(new FileWriter(archivo.getAbsolutePath()));

            // Creación del encabezado con los nombres de las columnas.
            String[] datosFila = new String[tabla.getColumnCount()];
            // The header row comes straight from the column names, so a results table exports as
            // F. de V., SC, GL, CM, F, F0.05 and F0.01.
            for(int i = 0; i < tabla.getColumnCount(); i++){
                datosFila[i] = tabla.getColumnName(i);
            }
            writer.writeNext(datosFila);

            /* Escritura de los datos almacenados en la tabla. En caso de que
            *  el valor se encuentre vacío, no se escribe nada en esa casilla
            *  del documento.
            */
            for(int i = 0; i < tabla.getRowCount(); i++){ 
                // A new array is made for every row before it is filled and handed to writeNext.
                datosFila = new String[tabla.getColumnCount()];
                for(int j = 0; j < tabla.getColumnCount(); j++){
                    // Null cells, such as results not yet computed, are written as empty fields,
                    // so every line has the same number of fields as the header.
                    if(tabla.getValueAt(i, j) != null)
                        datosFila[j] = tabla.getValueAt(i, j).toString();
                    else
                        datosFila[j] = "";
                }
                writer.writeNext(datosFila);
            }

            // Closing flushes the buffered text to the file. The success message is shown only
            // after close returns.
            writer.close();
            JOptionPane.showMessageDialog(null, "Documento creado correctamente.");

        } catch (IOException ex) {
            // Any IOException while opening, writing or closing ends the export with a general
            // error dialog and no further detail.
            JOptionPane.showMessageDialog(null, "Hubo un error al crear el documento.");
        }
    }

    /**
     * Variables declaration - do not modify
     */
    private rsbuttom.RSButtonMetro btnAnovaDBA;
    /**
     * Widget fields created in initComponents. The handlers reach them by name, and the
     * Componentes bundles pass them on to the controllers.
     */
    private rsbuttom.RSButtonMetro btnAnovaDCA;
    private rsbuttom.RSButtonMetro btnAnovaDCL;
    private rsbuttom.RSButtonMetro btnAnovaFactorial;
    private rsbuttom.RSButtonMetro btnAnovaParcelas;
    private rsbuttom.RSButtonMetro btnBiFactorialDBA;
    private rsbuttom.RSButtonMetro btnBiFactorialDCA;
    private rsbuttom.RSButtonMetro btnCODBA;
    private rsbuttom.RSButtonMetro btnCODCA;
    private rsbuttom.RSButtonMetro btnCODCL;
    private rsbuttom.RSButtonMetro btnCODFactorial;
    private rsbuttom.RSButtonMetro btnCOParcelas;
    private rsbuttom.RSButtonMetro btnCargarDatosDBA;
    private rsbuttom.RSButtonMetro btnCargarDatosDCA;
    private rsbuttom.RSButtonMetro btnCargarDatosDCL;
    private rsbuttom.RSButtonMetro btnCargarDatosFactorial;
    private rsbuttom.RSButtonMetro btnCargarDatosParcelas;
    private rsbuttom.RSButtonMetro btnCreditos;
    private rsbuttom.RSButtonMetro btnDBA;
    private rsbuttom.RSButtonMetro btnDBADF;
    private rsbuttom.RSButtonMetro btnDCA;
    private rsbuttom.RSButtonMetro btnDCADifRep;
    private rsbuttom.RSButtonMetro btnDCL;
    private rsbuttom.RSButtonMetro btnDCLDF;
    private rsbuttom.RSButtonMetro btnExportarCsvDBA;
    private rsbuttom.RSButtonMetro btnExportarCsvDCA;
    private rsbuttom.RSButtonMetro btnExportarCsvDCL;
    private rsbuttom.RSButtonMetro btnExportarCsvFactorial;
    private rsbuttom.RSButtonMetro btnExportarCsvParcelas;
    private rsbuttom.RSButtonMetro btnIntroducirDatosDBA;
    private rsbuttom.RSButtonMetro btnIntroducirDatosDCA;
    private rsbuttom.RSButtonMetro btnIntroducirDatosDCL;
    private rsbuttom.RSButtonMetro btnIntroducirDatosFactorial;
    private rsbuttom.RSButtonMetro btnIntroducirDatosParcelas;
    private rsbuttom.RSButtonMetro btnOkDBA;
    private rsbuttom.RSButtonMetro btnOkDCA;
    private rsbuttom.RSButtonMetro btnOkDCL;
    private rsbuttom.RSButtonMetro btnOkFactorial;
    private rsbuttom.RSButtonMetro btnOkParcelas;
    private rsbuttom.RSButtonMetro btnParcelasDivididasDBA;
    private rsbuttom.RSButtonMetro btnParcelasDivididasDCA;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane15;
    private javax.swing.JScrollPane jScrollPane16;
    private javax.swing.JScrollPane jScrollPane17;
    private javax.swing.JScrollPane jScrollPane18;
    private javax.swing.JScrollPane jScrollPane19;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane20;
    private javax.swing.JScrollPane jScrollPane21;
    private javax.swing.JScrollPane jScrollPane22;
    private javax.swing.JScrollPane jScrollPane23;
    private javax.swing.JScrollPane jScrollPane24;
    private javax.swing.JScrollPane jScrollPane25;
    private javax.swing.JScrollPane jScrollPane26;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JScrollPane jScrollPane8;
    private javax.swing.JScrollPane jScrollPane9;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lblBienvenido;
    private javax.swing.JLabel lblCoeficienteVariacionDBA;
    private javax.swing.JLabel lblCoeficienteVariacionDCA;
    private javax.swing.JLabel lblCoeficienteVariacionDCL;
    private javax.swing.JLabel lblCoeficienteVariacionFactorial;
    private javax.swing.JLabel lblCoeficienteVariacionParcelas;
    private javax.swing.JLabel lblDatoFaltanteDBA;
    private javax.swing.JLabel lblDatoFaltanteDCL;
    private javax.swing.JLabel lblDatoFaltanteFactorial;
    private javax.swing.JLabel lblDatoFaltanteParcelas;
    private javax.swing.JLabel lblLogo;
    private javax.swing.JLabel lblMediaGeneralDBA;
    private javax.swing.JLabel lblMediaGeneralDCA;
    private javax.swing.JLabel lblMediaGeneralDCL;
    private javax.swing.JLabel lblMediaGeneralFactorial;
    private javax.swing.JLabel lblMediaGeneralParcelas;
    private javax.swing.JLabel lblNumeroRepeticionesDCA;
    private javax.swing.JLabel lblNumeroTratamientosDCA;
    private javax.swing.JLabel lblSeleccionaDisenio;
    private javax.swing.JLabel lblTituloANOVA;
    private javax.swing.JLabel lblTituloDBA;
    private javax.swing.JLabel lblTituloDCA;
    private javax.swing.JLabel lblTituloDCL;
    private javax.swing.JLabel lblTituloFactorial;
    private javax.swing.JLabel lblTituloParcelas;
    private javax.swing.JLabel lblTituloResultadoAnovaDBA;
    private javax.swing.JLabel lblTituloResultadoAnovaDCA;
    private javax.swing.JLabel lblTituloResultadoAnovaDCL;
    private javax.swing.JLabel lblTituloResultadoAnovaFactorial;
    private javax.swing.JLabel lblTituloResultadoAnovaParcelas;
    private javax.swing.JLabel lblVariableDependienteDBA;
    private javax.swing.JLabel lblVariableDependienteDCA;
    private javax.swing.JLabel lblVariableDependienteDCL;
    private javax.swing.JLabel lblVariableDependienteFactorial;
    private javax.swing.JLabel lblVariableDependienteParcelas;
    private javax.swing.JPanel pnlBienvenida;
    private javax.swing.JPanel pnlCargarDatosDBA;
    private javax.swing.JPanel pnlCargarDatosDCA;
    private javax.swing.JPanel pnlCargarDatosDCL;
    private javax.swing.JPanel pnlCargarDatosFactorial;
    private javax.swing.JPanel pnlCargarDatosParcelas;
    private javax.swing.JPanel pnlCreditos;
    private javax.swing.JPanel pnlDBA;
    private javax.swing.JPanel pnlDCA;
    private javax.swing.JPanel pnlDCL;
    private javax.swing.JPanel pnlDatosDBA;
    private javax.swing.JPanel pnlDatosDCA;
    private javax.swing.JPanel pnlDatosDCL;
    private javax.swing.JPanel pnlDatosFactorial;
    private javax.swing.JPanel pnlDatosParcelas;
    private javax.swing.JPanel pnlFactorial;
    private javax.swing.JPanel pnlMenu;
    private javax.swing.JPanel pnlParcelas;
    private javax.swing.JPanel pnlPrincipalAnova;
    private javax.swing.JPanel pnlReglaDecisionDBA;
    private javax.swing.JPanel pnlReglaDecisionDCA;
    private javax.swing.JPanel pnlReglaDecisionDCL;
    private javax.swing.JPanel pnlReglaDecisionFactorial;
    private javax.swing.JPanel pnlReglaDecisionParcelas;
    private javax.swing.JPanel pnlResultadosDBA;
    private javax.swing.JPanel pnlResultadosDCA;
    private javax.swing.JPanel pnlResultadosDCL;
    private javax.swing.JPanel pnlResultadosFactorial;
    private javax.swing.JPanel pnlResultadosParcelas;
    /**
     * Card container for the welcome, design and credits panels; all navigation goes through its
     * setPanelSlider.
     */
    private rojerusan.RSPanelsSlider rSPanelsSlider;
    /**
     * One data table per design panel, shared by both variants of that design and emptied on each
     * selection.
     */
    private javax.swing.JTable tblDatosDBA;
    private javax.swing.JTable tblDatosDCA;
    private javax.swing.JTable tblDatosDCL;
    private javax.swing.JTable tblDatosFactorial;
    private javax.swing.JTable tblDatosParcelas;
    /**
     * Results tables with fixed row labels; these are the tables the export buttons write to CSV.
     */
    private javax.swing.JTable tblResultadosDBA;
    private javax.swing.JTable tblResultadosDCA;
    private javax.swing.JTable tblResultadosDCL;
    private javax.swing.JTable tblResultadosFactorial;
    private javax.swing.JTable tblResultadosParcelas;
    /**
     * Size fields; those with key listeners are recolored by validarTextoComoNumeroEntero as the
     * user types.
     */
    private javax.swing.JTextField txfBloquesDBA;
    private javax.swing.JTextField txfBloquesFactorial;
    private javax.swing.JTextField txfBloquesParcelas;
    private javax.swing.JTextField txfColumnasDCL;
    private javax.swing.JTextField txfFilasDCL;
    private javax.swing.JTextField txfRepeticionesDCA;
    private javax.swing.JTextField txfTratamientosDBA;
    private javax.swing.JTextField txfTratamientosDCA;
    private javax.swing.JTextField txfTratamientosFactorial;
    private javax.swing.JTextField txfTratamientosParcelas;
    private javax.swing.JTextField txfVariedadesFactorial;
    private javax.swing.JTextField txfVariedadesParcelas;
    private javax.swing.JTextArea txtAreaEficienciaRelativaDBA;
    private javax.swing.JTextArea txtAreaEficienciaRelativaDCL;
    private javax.swing.JTextArea txtAreaEficienciaRelativaFactorial;
    private javax.swing.JTextArea txtAreaEficienciaRelativaParcelas;
    private javax.swing.JTextArea txtAreaReglaDecisionDBA;
    private javax.swing.JTextArea txtAreaReglaDecisionDCA;
    private javax.swing.JTextArea txtAreaReglaDecisionDCL;
    private javax.swing.JTextArea txtAreaReglaDecisionFactorial;
    private javax.swing.JTextArea txtAreaReglaDecisionParcelas;
    // End of variables declaration
}
