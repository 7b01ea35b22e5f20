/*
 * Extends ComponentesDCADR with one more text field, txfTratamientos, giving thirteen components
 * in all.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesDCA extends ComponentesDCADR{


    /**
     * The parameter order differs from the parent's: txfTratamientos comes second, and the third
     * argument, txfRepeticiones, fills the parent's second slot. All other arguments pass through
     * in order, and the extra field is set after the super call.
     */
    public ComponentesDCA(RSButtonMetro btnAnova, JTextField txfTratamientos, JTextField txfRepeticiones, JTable tblDatos, JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JPanel pnlResultados) {
        super(btnAnova, txfRepeticiones, tblDatos, tblResultados, lblTituloResultadoAnova, lblVariableDependiende, pnlDatos, pnlPrincipalAnova, lblCoeficienteVariacion, lblMediaGeneral, txtAreaReglaDecision, pnlResultados);
        this.txfTratamientos = txfTratamientos;
    }

    public JTextField txfTratamientos;


}
