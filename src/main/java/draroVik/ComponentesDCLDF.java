/*
 * Extends the fifteen-component holder with one more label, lblDatoFaltante, which is the final
 * constructor argument.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesDCLDF extends ComponentesDCL{

    /**
     * The first fifteen arguments are forwarded to the parent in its exact order. The extra label
     * is assigned after the required super call. Nothing is validated, so a null label is simply
     * stored.
     */
    public ComponentesDCLDF(RSButtonMetro btnAnova, JTextField txfFilas, JTextField txfColumnas, JTable tblDatos, JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JTextArea txtAreaEficienciaRelativa, JPanel pnlReglaDecision, JPanel pnlResultados, JLabel lblDatoFaltante) {
        super(btnAnova, txfFilas, txfColumnas, tblDatos, tblResultados, lblTituloResultadoAnova, lblVariableDependiende, pnlDatos, pnlPrincipalAnova, lblCoeficienteVariacion, lblMediaGeneral, txtAreaReglaDecision, txtAreaEficienciaRelativa, pnlReglaDecision, pnlResultados);
        this.lblDatoFaltante = lblDatoFaltante;
    }
    
    
    public JLabel lblDatoFaltante;
    
}
