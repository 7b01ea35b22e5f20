package views;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import javax.swing.JComboBox;
import org.junit.Test;

public class ContrastesTest {

    /** The contrasts window the last button press opened. */
    static Ventana ventanaAbierta() {
        ContrastesOrtogonales abierta = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof ContrastesOrtogonales && w.isDisplayable()) {
                abierta = (ContrastesOrtogonales) w;
            }
        }
        abierta.dispose();
        return new Ventana(abierta);
    }

    /**
     * Contrasts the first treatment of list 1 with the first of list 2. Returns the number of
     * treatments listed, then the sum of coefficients, divisor, contrast, SSC, F0 and F0.05.
     */
    static double[] contrastar(Ventana v, String boton) {
        v.click(boton);
        Ventana co = ventanaAbierta();
        co.click("rSButtonMetro1");
        int t = ((JComboBox<?>) co.campo("CbTratamiento1")).getItemCount();
        double[] fila = new double[7];
        fila[0] = t;
        for (int j = 1; j < 7; j++) {
            fila[j] = Double.parseDouble(co.celda("tblContrasteAdicional", 0, t + j));
        }
        return fila;
    }
}
