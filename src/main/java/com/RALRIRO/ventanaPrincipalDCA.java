package com.RALRIRO;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Window of the completely randomized design with equal repetitions: the window of the different
 * repetitions design plus the field for the number of treatments. controladorDCA drives it.
 */
public class ventanaPrincipalDCA extends ventanaPrincipalDCADifRep {

    JTextField jTextFieldNumeroTratamientos = new JTextField();

    public ventanaPrincipalDCA() {
        jLabelNumeroRepeticiones.setText("Repeticiones:");
        panelDatos.add(new JLabel("Tratamientos:"), 0);
        panelDatos.add(jTextFieldNumeroTratamientos, 1);
    }
}
