/*
 * Groups sixteen Swing components into one object: a button, three text fields (txfVariedades,
 * txfTratamientos, txfBloques), two tables, four labels, two text areas and four panels. The
 * constructor copies each argument into the public field of the same name. Callers then work with
 * those fields directly, and there is no computation here.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesParcelasDBA {


    /**
     * Every argument is kept as a shared reference, and null is stored without complaint. The
     * three text fields and four panels are same-typed runs of parameters, so reordering them in a
     * call compiles without error and wires the wrong component.
     */
    public ComponentesParcelasDBA(RSButtonMetro btnAnova, JTextField txfVariedades, JTextField txfTratamientos, JTextField txfBloques, JTable tblDatos, JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JTextArea txtAreaEficienciaRelativa, JPanel pnlReglaDecision, JPanel pnlResultados) {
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
     * These are public, non-final fields, so holders can replace components after construction.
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
