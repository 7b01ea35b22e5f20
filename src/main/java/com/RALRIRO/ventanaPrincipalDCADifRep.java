/*
 * Builds the undecorated frame from package-visible widgets that a controller in the same package
 * rewires. A header with the title and Salir sits on top. A fixed-width menu column on the left
 * holds the buttons and the hidden data-entry panel. The centre is split between the data table
 * and the ANOVA table with its captions.
 */
package com.RALRIRO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Window of the completely randomized design with different repetitions. It only holds the
 * widgets: controladorDCADifRep listens to them and fills the tables. The frame is undecorated,
 * so jPanelHeader (dragged to move the window) and Salir replace the title bar.
 */
public class ventanaPrincipalDCADifRep extends JFrame {

    JPanel jPanelBG = new JPanel(new BorderLayout());
    JPanel jPanelHeader = new JPanel(new BorderLayout());
    JPanel BtnSalir = new JPanel();
    JLabel jLabelSalir = new JLabel("Salir");
    JPanel BtnCargarExcel = new JPanel();
    JLabel jLabelCargarExcel = new JLabel("Cargar Excel");
    JPanel BtnIntroducirDatos = new JPanel();
    JLabel jLabelIntroducirDatos = new JLabel("Introducir datos");
    JPanel BtnOK = new JPanel();
    JLabel jLabelOK = new JLabel("OK");
    JPanel BtnAnalisisVarianza = new JPanel();
    JLabel jLabelRealizarANOVA = new JLabel("Realizar Análisis de Varianza");
    /**
     * One column with any number of rows, so ventanaPrincipalDCA can insert its treatments label
     * and field at indices 0 and 1, above the repetitions ones.
     */
    JPanel panelDatos = new JPanel(new GridLayout(0, 1, 5, 5));
    JLabel jLabelNumeroRepeticiones = new JLabel("Número de datos:");
    JTextField jTextFieldNumeroRepeticiones = new JTextField();
    JTable TablaDatos = new JTable();
    JTable jTableANOVA = new JTable();
    /**
     * A single space rather than empty text gives these labels a line of height before the
     * controller writes the ANOVA title into them.
     */
    JLabel jLabelTituloTablaANOVA = new JLabel(" ");
    JLabel jLabelVariableDependiente = new JLabel(" ");

    public ventanaPrincipalDCADifRep() {
        setTitle("Diseño Completamente al Azar");
        setUndecorated(true);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setContentPane(jPanelBG);

        // Reads the title set just above, so setTitle must stay before this line.
        JLabel titulo = new JLabel("  " + getTitle());
        titulo.setFont(new Font("Roboto", Font.BOLD, 18));
        jPanelHeader.setBackground(new Color(204, 204, 255));
        jPanelHeader.add(titulo, BorderLayout.CENTER);
        jPanelHeader.add(boton(BtnSalir, jLabelSalir, new Color(204, 204, 255)), BorderLayout.EAST);
        jPanelBG.add(jPanelHeader, BorderLayout.NORTH);

        panelDatos.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panelDatos.add(jLabelNumeroRepeticiones);
        panelDatos.add(jTextFieldNumeroRepeticiones);
        panelDatos.add(boton(BtnOK, jLabelOK, new Color(0, 102, 255)));
        // Both start hidden; the controller shows the panel on Introducir datos and the button
        // only once data are ready.
        panelDatos.setVisible(false);
        BtnAnalisisVarianza.setVisible(false);

        JPanel menu = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 10));
        // Width 260 leaves room for the 230-wide buttons plus the flow gaps; the height 0 is
        // ignored because the WEST region stretches the column to the frame.
        menu.setPreferredSize(new Dimension(260, 0));
        menu.add(boton(BtnCargarExcel, jLabelCargarExcel, new Color(0, 102, 255)));
        menu.add(boton(BtnIntroducirDatos, jLabelIntroducirDatos, new Color(0, 102, 255)));
        menu.add(panelDatos);
        menu.add(boton(BtnAnalisisVarianza, jLabelRealizarANOVA, new Color(0, 102, 255)));
        jPanelBG.add(menu, BorderLayout.WEST);

        // Two equal rows: the data table on top, the ANOVA block below.
        JPanel resultados = new JPanel(new GridLayout(2, 1, 5, 5));
        resultados.add(new JScrollPane(TablaDatos));
        JPanel anova = new JPanel(new BorderLayout());
        JPanel titulos = new JPanel(new GridLayout(2, 1));
        titulos.add(jLabelTituloTablaANOVA);
        titulos.add(jLabelVariableDependiente);
        anova.add(titulos, BorderLayout.NORTH);
        anova.add(new JScrollPane(jTableANOVA), BorderLayout.CENTER);
        resultados.add(anova);
        jPanelBG.add(resultados, BorderLayout.CENTER);

        setSize(1000, 600);
        // Centring uses the current size, so it must follow setSize.
        setLocationRelativeTo(null);
    }

    /**
     * Makes a coloured panel that holds its clickable label, as the controller expects.
     */
    private JPanel boton(JPanel boton, JLabel etiqueta, Color color) {
        // The same panel is filled and returned, so the field stays the component on screen and
        // the controller's hover colour changes reach it.
        boton.setLayout(new BorderLayout());
        boton.setBackground(color);
        boton.setPreferredSize(new Dimension(230, 35));
        etiqueta.setHorizontalAlignment(SwingConstants.CENTER);
        etiqueta.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        boton.add(etiqueta);
        return boton;
    }
}
