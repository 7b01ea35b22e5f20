/*
 * Bundles fifteen Swing components into one object: a button, two text fields (txfFilas and
 * txfColumnas), two tables, four labels, two text areas and four panels. ComponentesDCLDF extends
 * it with one extra label. The constructor only copies each argument into its public field, with
 * no computation or checks.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesDCL {

    /**
     * References are shared with the caller, not copied, and null arguments are stored unchanged.
     * txfFilas and txfColumnas are adjacent and have the same type, so passing them in reverse
     * order compiles but binds each to the other field.
     */
    public ComponentesDCL(RSButtonMetro btnAnova, JTextField txfFilas, JTextField txfColumnas, JTable tblDatos, JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JTextArea txtAreaEficienciaRelativa, JPanel pnlReglaDecision, JPanel pnlResultados) {
        this.btnAnova = btnAnova;
        this.txfFilas = txfFilas;
        this.txfColumnas = txfColumnas;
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
        this.pnlReglaDecision = pnlReglaDecision;
        this.pnlResultados = pnlResultados;
    }
    
    /**
     * The fields are public and non-final, so any holder may reassign them after construction.
     */
    public RSButtonMetro btnAnova;
    public JTextField txfFilas;
    public JTextField txfColumnas;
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
    public JPanel pnlReglaDecision;
    public JPanel pnlResultados;

}
