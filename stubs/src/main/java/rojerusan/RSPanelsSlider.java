/*
 * Stand-in for the third-party RSPanelsSlider widget, which no package registry serves.
 * Holds panels as cards and shows one at a time, without animation.
 */
package rojerusan;

import java.awt.CardLayout;
import java.awt.Component;
import javax.swing.JPanel;

public class RSPanelsSlider extends JPanel {

    public enum DIRECT {
        RIGHT
    }

    public RSPanelsSlider() {
        super(new CardLayout());
    }

    /**
     * Shows the given panel in place of the current one.
     */
    public void setPanelSlider(int velocidad, JPanel panel, DIRECT direccion) {
        for (Component componente : getComponents()) {
            componente.setVisible(componente == panel);
        }
        revalidate();
        repaint();
    }
}
