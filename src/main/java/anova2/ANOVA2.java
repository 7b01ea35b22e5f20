/*
 * Starts the application by creating the main window and making it visible.
 */
package anova2;

import views.VentanaPrincipalAnova;

public class ANOVA2 {
    public static void main(String[] args) {
        VentanaPrincipalAnova vp = new VentanaPrincipalAnova();
        vp.setVisible(true);
    }
}
