/*
 * Extends the fourteen-component holder with one more label, lblDatoFaltante, passed as the last
 * constructor argument.
 */
package draroVik;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import rsbuttom.RSButtonMetro;

public class ComponentesDBADF extends ComponentesDBA{

    /**
     * The first fourteen arguments go to the parent constructor in its own order. The extra label
     * is assigned only after that call, since Java requires the super call first. A null label is
     * stored unchecked.
     */
    public ComponentesDBADF(RSButtonMetro btnAnova, JTextField txfTratamientos, JTextField txfBloques, JTable tblDatos,JTable tblResultados, JLabel lblTituloResultadoAnova, JLabel lblVariableDependiende, JPanel pnlDatos, JPanel pnlPrincipalAnova, JLabel lblCoeficienteVariacion, JLabel lblMediaGeneral, JTextArea txtAreaReglaDecision, JTextArea txtAreaEficienciaRelativa, JPanel pnlResultados,JLabel lblDatoFaltante) {
        super(btnAnova, txfTratamientos, txfBloques, tblDatos, tblResultados, lblTituloResultadoAnova, lblVariableDependiende, pnlDatos, pnlPrincipalAnova, lblCoeficienteVariacion, lblMediaGeneral, txtAreaReglaDecision, txtAreaEficienciaRelativa, pnlResultados);
        this.lblDatoFaltante=lblDatoFaltante;
    }
    public JLabel lblDatoFaltante;
    
}
