/*
 * Builds the window and hands it to controladorDCA, which shows it and wires its listeners.
 */
package anova;

import com.RALRIRO.controladorDCA;
import com.RALRIRO.ventanaPrincipalDCA;

public class ANOVADCA {

    public static void main(String[] args) {
        new controladorDCA(new ventanaPrincipalDCA());
    }

}
