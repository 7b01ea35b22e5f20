/*
 * Entry point: creates the main window and passes it to a new controller built around it.
 */
package anova;

import com.RALRIRO.controladorDCADifRep;
import com.RALRIRO.ventanaPrincipalDCADifRep;

public class ANOVA {

    public static void main(String[] args) {
        ventanaPrincipalDCADifRep vpDCA = new ventanaPrincipalDCADifRep();
        controladorDCADifRep cDCA = new controladorDCADifRep (vpDCA);
    }
    
}
