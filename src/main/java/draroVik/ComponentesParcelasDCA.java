/*
 * Groups sixteen Swing components into one object: a button, three text fields (txfVariedades,
 * txfTratamientos, txfRepeticiones), two tables, four labels, two text areas and four panels. The
 * layout matches ComponentesParcelasDBA except that txfRepeticiones takes the place of txfBloques.
 * The constructor only stores references.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesParcelasDCA {

    /**
     * Arguments are stored as shared references, with no null checks. Because the three text
     * fields are consecutive JTextField parameters, swapping any two still compiles and silently
     * assigns them to the wrong fields.
     */
    public ComponentesParcelasDCA(RSButtonMetro btnAnova, JTextField txfVariedades, JTextField txfTratamientos, JTextField txfRepeticiones, JTable tblDatos, JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JTextArea txtAreaEficienciaRelativa, JPanel pnlReglaDecision, JPanel pnlResultados) {
        this.btnAnova = btnAnova;
        this.txfVariedades = txfVariedades;
        this.txfTratamientos = txfTratamientos;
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
        this.txtAreaEficienciaRelativa = txtAreaEficienciaRelativa;
        this.pnlReglaDecision = pnlReglaDecision;
        this.pnlResultados = pnlResultados;
    }

    /**
     * Public, non-final fields: callers read them directly and can replace any component after
     * construction.
     */
    public RSButtonMetro btnAnova;
    public JTextField txfVariedades;
    public JTextField txfTratamientos;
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
    public JTextArea txtAreaEficienciaRelativa;
    public JPanel pnlReglaDecision;
    public JPanel pnlResultados;


}
