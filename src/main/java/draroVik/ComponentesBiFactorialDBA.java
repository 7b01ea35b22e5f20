/*
 * Groups sixteen Swing components into one object: a button, three text fields, two tables, four
 * labels, two text areas and four panels. The constructor copies each argument into the public
 * field of the same name. Callers then read or reassign those fields directly. Nothing is computed
 * or checked here.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesBiFactorialDBA {

        /**
         * Each argument is stored by reference, so this holder and the caller share the same live
         * components, and a null argument is stored as is. Most parameters share a type with a
         * neighbour, so passing the three text fields in the wrong order still compiles and
         * quietly wires the wrong field.
         */
        public ComponentesBiFactorialDBA(RSButtonMetro btnAnova, JTextField txfVariedades, JTextField txfTratamientos, JTextField txfBloques, JTable tblDatos, JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JTextArea txtAreaEficienciaRelativa, JPanel pnlReglaDecision, JPanel pnlResultados) {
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
     * The fields are public and non-final, so any code holding this object can swap a component
     * after construction.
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
