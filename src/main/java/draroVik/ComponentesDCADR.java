/*
 * Bundles twelve Swing components into one object: a button, one text field, two tables, four
 * labels, one text area and three panels. It has no relative-efficiency text area and no
 * decision-rule panel. ComponentesDCA builds on it by adding a second text field.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesDCADR{


    /**
     * Each argument is stored by reference in the same-named public field, so nulls are kept and
     * the components stay shared with the caller. Several parameters share a type, so an argument
     * order mistake compiles silently.
     */
    public ComponentesDCADR(RSButtonMetro btnAnova, JTextField txfRepeticiones, JTable tblDatos, JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JPanel pnlResultados) {
        this.btnAnova = btnAnova;
        this.txfRepeticiones = txfRepeticiones;
        this.tblDatos = tblDatos;
        this.tblResultados = tblResultados;
        this.lblTituloResultadoAnova = lblTituloResultadoAnova;
        this.lblVariableDependiende = lblVariableDependiende;
        this.pnlDatos = pnlDatos;
        this.pnlPrincipalAnova = pnlPrincipalAnova;
        this.lblCoeficienteVariacion = lblCoeficienteVariacion;
        this.lblMediaGeneral = lblMediaGeneral;
        this.txtAreaReglaDecision = txtAreaReglaDecision;
        this.pnlResultados = pnlResultados;
    }

    /**
     * Public, non-final fields let subclasses and callers read or replace any component directly.
     */
    public RSButtonMetro btnAnova;
    public JTextField txfRepeticiones;
    public JTable tblDatos;
    public JTable tblResultados;
    public JLabel lblTituloResultadoAnova;
    public JLabel lblVariableDependiende;
    public JPanel pnlDatos;
    public JPanel pnlPrincipalAnova;
    public JLabel lblCoeficienteVariacion;
    public JLabel lblMediaGeneral;
    public JTextArea txtAreaReglaDecision;
    public JPanel pnlResultados;
   
}
