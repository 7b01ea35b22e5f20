/*
 * Holds the same sixteen Swing components as the block-design bifactorial holder, in the same
 * parameter order: a button, three text fields, two tables, four labels, two text areas and four
 * panels. The constructor copies each argument into the matching public field, and callers use
 * those fields directly. There is no logic or validation.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesBiFactorialDCA {

    /**
     * Arguments are kept as shared references, not copies, and null is accepted. Because several
     * parameters have the same type, a call with two JTextField or JPanel arguments swapped still
     * compiles and binds them to the wrong fields.
     */
    public ComponentesBiFactorialDCA(RSButtonMetro btnAnova, JTextField txfVariedades, JTextField txfTratamientos, JTextField txfBloques, JTable tblDatos, JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JTextArea txtAreaEficienciaRelativa, JPanel pnlReglaDecision, JPanel pnlResultados) {
        this.btnAnova = btnAnova;
        this.txfVariedades = txfVariedades;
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
        this.pnlReglaDecision = pnlReglaDecision;
        this.pnlResultados = pnlResultados;
    }

    /**
     * Public, non-final fields: any holder can read them or replace a component at any time after
     * construction.
     */
    public RSButtonMetro btnAnova;
    public JTextField txfVariedades;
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
    public JPanel pnlReglaDecision;
    public JPanel pnlResultados;

}
