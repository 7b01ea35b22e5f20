/*
 * Runs the Latin square analysis on a fixed 4 x 4 layout. dcl opens data entry for 4 rows and 4
 * columns, writes each cell's treatment into column 2 and the values into column 3, then runs the
 * ANOVA. Other tests reuse dcl and these arrays.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CuadroLatinoTest {

    /** The 4x4 square, row by row (Hilera), column by column: treatment (A=1 .. D=4) and value. */
    static final Object[] TRATAMIENTOS = {1.0, 2.0, 3.0, 4.0, 2.0, 3.0, 4.0, 1.0, 3.0, 4.0, 1.0, 2.0, 4.0, 1.0, 2.0, 3.0};
    static final Object[] DATOS = {10.5, 12.1, 14.3, 17.8, 11.9, 15.6, 19.2, 9.7, 16.8, 20.4, 11.3, 13.9, 21.0, 10.8, 12.6, 15.1};

    static Ventana dcl(String disenio, Object[] datos) {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        v.click(disenio);
        v.click("btnIntroducirDatosDCL");
        v.escribir("txfFilasDCL", "4");
        v.escribir("txfColumnasDCL", "4");
        v.click("btnOkDCL");
        // The treatments are always TRATAMIENTOS and only the values vary, so a caller can blank
        // one value and keep the layout.
        v.llenar("tblDatosDCL", 2, TRATAMIENTOS);
        v.llenar("tblDatosDCL", 3, datos);
        v.click("btnAnovaDCL");
        return v;
    }

    @Test
    public void columnaYTratamientoEnSusFilasYConsejoDeEficiencia() {
        Ventana v = dcl("btnDCL", DATOS);
        String[][] esperado = {
            {"Hilera", "8.7025", "3", "2.9008", "7.375", null, null},
            {"Columna", "2.0025", "3", "0.6675", "1.697", null, null},
            {"Tratamiento", "183.2725", "3", "61.0908", "155.3157", "4.7571", "9.7795"},
            {null, "2.36", "6", "0.3933", null, null, null},
            {null, "196.3375", "15", null, null, null, null}};
        for (int i = 0; i < 5; i++) {
            // The error and total rows skip column 0; elsewhere, a null expects an empty cell.
            for (int j = i < 3 ? 0 : 1; j < 7; j++) {
                assertEquals(i + "," + j, esperado[i][j], v.celda("tblResultadosDCL", i, j));
            }
        }
        String decision = v.texto("txtAreaReglaDecisionDCL");
        assertTrue(decision, decision.startsWith("** "));
        assertEquals(1.5352, v.numeroTras("txtAreaReglaDecisionDCL", "Valor Tukey"), 1e-4);
        // Four treatments give 4 * 3 / 2 = 6 pairs, so every pair must be rejected.
        assertEquals(6, decision.split("Se rechaza H0").length - 1);
        assertEquals("Coeficiente de variación (%): 4.3067", v.texto("lblCoeficienteVariacionDCL"));
        // The 16 values sum to 233, and 233 / 16 = 14.5625.
        assertEquals("Media General: 14.5625", v.texto("lblMediaGeneralDCL"));
        assertEquals("Eficiencia Relativa: 109.5975%\n\nSe recomienda utilizar el método DCL",
                v.texto("txtAreaEficienciaRelativaDCL"));
    }
}
