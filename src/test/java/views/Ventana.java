package views;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileOutputStream;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Drives a window as the user does: its own widgets, read by field name, and doClick. A watcher
 * answers the modal dialogs: a file chooser gets archivoElegido, a message is closed with yes.
 */
public class Ventana {

    public static volatile File archivoElegido;
    /** The file chooser highlights archivoElegido and is then cancelled. */
    public static volatile boolean cancelar;

    static {
        Thread vigilante = new Thread(() -> {
            java.util.Set<Window> antes = new java.util.HashSet<>();
            while (true) {
                java.util.Set<Window> ahora = new java.util.HashSet<>();
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        ahora.add(w);
                        // Answered from the second look on: a dialog closed before the thread that
                        // shows it enters its modal loop would leave that thread waiting.
                        if (antes.contains(w)) {
                            SwingUtilities.invokeLater(() -> responder((JDialog) w));
                        }
                    }
                }
                antes = ahora;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        vigilante.setDaemon(true);
        vigilante.start();
    }

    private static void responder(JDialog dialogo) {
        JFileChooser selector = buscar(dialogo, JFileChooser.class);
        JOptionPane mensaje = buscar(dialogo, JOptionPane.class);
        if (selector != null && archivoElegido != null) {
            selector.setSelectedFile(archivoElegido);
            if (cancelar) {
                selector.cancelSelection();
            } else {
                selector.approveSelection();
            }
        } else if (selector != null) {
            selector.cancelSelection();
        } else if (mensaje != null && mensaje.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
            mensaje.setValue(JOptionPane.YES_OPTION);
        }
    }

    private static <T> T buscar(Component c, Class<T> tipo) {
        if (tipo.isInstance(c)) {
            return tipo.cast(c);
        }
        if (c instanceof Container) {
            for (Component hijo : ((Container) c).getComponents()) {
                T t = buscar(hijo, tipo);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public final Object ventana;

    public Ventana(Object ventana) {
        this.ventana = ventana;
    }

    @SuppressWarnings("unchecked")
    public <T> T campo(String nombre) {
        for (Class<?> c = ventana.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(ventana);
            } catch (NoSuchFieldException e) {
                // sigue con la superclase
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(nombre);
    }

    public void click(String boton) {
        ((AbstractButton) campo(boton)).doClick();
    }

    /** Clicks a component that listens to the mouse, such as a label used as a button. */
    public void clicRaton(String componente) {
        Component c = campo(componente);
        for (java.awt.event.MouseListener l : c.getMouseListeners()) {
            l.mouseClicked(new java.awt.event.MouseEvent(c, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        }
    }

    /** Types the text into the field and releases a key, as the user does. */
    public void escribir(String campo, String texto) {
        JTextComponent caja = campo(campo);
        caja.setText(texto);
        KeyEvent evento = new KeyEvent(caja, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0');
        for (KeyListener l : caja.getKeyListeners()) {
            l.keyReleased(evento);
        }
    }

    /** Fills the column of the table from row 0 on; a null leaves the cell empty. */
    public void llenar(String tabla, int columna, Object... valores) {
        JTable t = campo(tabla);
        for (int i = 0; i < valores.length; i++) {
            t.setValueAt(valores[i], i, columna);
        }
    }

    public String celda(String tabla, int fila, int columna) {
        Object valor = ((JTable) campo(tabla)).getValueAt(fila, columna);
        return valor == null ? null : valor.toString();
    }

    /** Checks SC, GL and F (columns 1, 2 and 4) of the rows from the first given one on; null skips. */
    public void filas(String tabla, int primera, String[][] esperado) {
        for (int i = 0; i < esperado.length; i++) {
            for (int j = 0; j < esperado[i].length; j++) {
                if (esperado[i][j] != null) {
                    org.junit.Assert.assertEquals((primera + i) + "," + j, esperado[i][j], celda(tabla, primera + i, j == 2 ? 4 : j + 1));
                }
            }
        }
    }

    public String texto(String componente) {
        Object c = campo(componente);
        return c instanceof JTextComponent ? ((JTextComponent) c).getText() : ((javax.swing.JLabel) c).getText();
    }

    /** The first number after the given text in the text of the component. */
    public double numeroTras(String componente, String rotulo) {
        String t = texto(componente);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(rotulo)
                + "\\D*?(-?[0-9]+(\\.[0-9]+)?(E-?[0-9]+)?)").matcher(t);
        if (!m.find()) {
            throw new AssertionError("'" + rotulo + "' no aparece en: " + t);
        }
        return Double.parseDouble(m.group(1));
    }

    /** Writes a workbook of one sheet; the first row is the header, a null row is left blank. */
    public static File excel(boolean xlsx, Object[]... filas) throws Exception {
        File archivo = File.createTempFile("datos", xlsx ? ".xlsx" : ".xls");
        try (Workbook libro = xlsx ? new XSSFWorkbook() : new HSSFWorkbook();
                FileOutputStream salida = new FileOutputStream(archivo)) {
            Sheet hoja = libro.createSheet();
            for (int i = 0; i < filas.length; i++) {
                if (filas[i] == null) {
                    continue;
                }
                Row fila = hoja.createRow(i);
                for (int j = 0; j < filas[i].length; j++) {
                    if (filas[i][j] instanceof Number) {
                        fila.createCell(j).setCellValue(((Number) filas[i][j]).doubleValue());
                    } else if (filas[i][j] != null) {
                        fila.createCell(j).setCellValue(filas[i][j].toString());
                    }
                }
            }
            libro.write(salida);
        }
        archivo.deleteOnExit();
        return archivo;
    }
}
