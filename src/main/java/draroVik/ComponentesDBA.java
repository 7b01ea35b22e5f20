/*
 * Bundles fourteen Swing components into one object: a button, two text fields, two tables, four
 * labels, two text areas and three panels. ComponentesDBADF extends it with one extra label. The
 * constructor copies each argument into the public field of the same name, and nothing else
 * happens here.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesDBA {

    /**
     * References are stored as given, so components stay shared with the caller and nulls pass
     * through unchecked. Same-typed neighbours such as the two text fields or two tables can be
     * swapped in a call without a compile error.
     */
    public ComponentesDBA(RSButtonMetro btnAnova, JTextField txfTratamientos, JTextField txfBloques, JTable tblDatos, 
            JTable tblResultados, JLabel lblTituloResultadoAnova, 
            JLabel lblVariableDependiende, JPanel pnlDatos, 
            JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, 
            JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, 
            JTextArea txtAreaEficienciaRelativa, JPanel pnlResultados) {
        this.btnAnova = btnAnova;
        this.txfTratamientos = txfTratamientos;
        this.txfBloques = txfBloques;
        this.tblDatos = tblDatos;
        this.tblResultados = tblResultados;
        this.lblTituloResultadoAnova = lblTituloResultadoAnova;
        this.lblVariableDependiende = lblVariableDependiende;
        this.pnlDatos = pnlDatos;
        this.pnlPrincipalAnova = pnlPrincipalAnova;
        this.lblCoeficienteVariacion = lblCoeficienteVariacion;
        this.lblMediaGeneral = lblMediaGeneral;
        this.txtAreaReglaDecision = txtAreaReglaDecision;
        this.txtAreaEficienciaRelativa = txtAreaEficienciaRelativa;
        this.pnlResultados = pnlResultados;
    }
    /**
     * Fields are public and reassignable; subclasses and callers access them directly.
     */
    public RSButtonMetro btnAnova;
    public JTextField txfTratamientos;
    public JTextField txfBloques;
    public JTable tblDatos;
    public JTable tblResultados;
    public JLabel lblTituloResultadoAnova;
    public JLabel lblVariableDependiende;
    public JPanel pnlDatos;
    public JPanel pnlPrincipalAnova;
    public JLabel lblCoeficienteVariacion;
    public JLabel lblMediaGeneral;
    public JTextArea txtAreaReglaDecision;
    public JTextArea txtAreaEficienciaRelativa;
    public JPanel pnlResultados;

    
    
}
