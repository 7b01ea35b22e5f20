/*
 * Stand-in for the third-party RSButtonMetro widget, which no package registry serves.
 * A plain JButton with the one extra member the program calls.
 */
package rsbuttom;

import java.awt.Color;
import javax.swing.JButton;

public class RSButtonMetro extends JButton {

    public RSButtonMetro() {
        setColorNormal(new Color(0, 153, 153));
        setForeground(Color.WHITE);
        setFocusPainted(false);
    }

    /**
     * Sets the colour the button shows normally.
     */
    public void setColorNormal(Color color) {
        setBackground(color);
    }
}
