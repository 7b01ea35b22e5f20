/*
 * Checks the estimate of one missing value in the DBA and DCL designs, both entered by hand and
 * imported from a sheet. DBA and DCL are clones of the reference data with one value blanked, so
 * the shared arrays stay untouched. verificarDBA and verificarDCL check the estimate written into
 * the blank cell, the label naming its place and the tables. archivoDBA and archivoDCL write the
 * same data as sheet rows for the import tests.
 */
package views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DatoFaltanteTest {

    /** The DBA reference data with treatment 2, block 3 blank (rows block by block). */
    static final Object[] DBA = VentanaPrincipalAnovaTest.DBA.clone();
    /** The 4x4 square with Hilera 2, Columna 3 blank. */
    static final Object[] DCL = CuadroLatinoTest.DATOS.clone();

    static {
        // Index 9 is treatment 9 % 4 + 1 = 2 in block 9 / 4 + 1 = 3. Index 6 is Hilera 2, Columna
        // 3, where TRATAMIENTOS holds 4.0.
        DBA[9] = null;
        DCL[6] = null;
    }

    void verificarDBA(Ventana v) {
        // The estimate is stored in the blank cell itself.
        assertEquals(24.1667, Double.parseDouble(v.celda("tblDatosDBA", 9, 2)), 1e-4);
        assertEquals("Dato faltante (Tratamiento 2 Bloque 3)", v.texto("lblDatoFaltanteDBA"));
        // The error has 5 degrees of freedom and the total 10, one fewer than the 6 and 11 of
        // complete data.
        String[][] esperado = {{"19.088", "2"}, {"212.4514", "3"}, {"2.4861", "5"}, {"234.0255", "10"}};
        for (int i = 0; i < 4; i++) {
            assertEquals(esperado[i][0], v.celda("tblResultadosDBA", i, 1));
            assertEquals(esperado[i][1], v.celda("tblResultadosDBA", i, 2));
        }
        assertEquals("142.4255", v.celda("tblResultadosDBA", 1, 4));
        assertEquals("5.4095", v.celda("tblResultadosDBA", 1, 5));
        assertEquals("12.06", v.celda("tblResultadosDBA", 1, 6));
        assertTrue(v.texto("txtAreaReglaDecisionDBA").startsWith("** "));
        assertEquals("Coeficiente de variación (%): 2.8475", v.texto("lblCoeficienteVariacionDBA"));
        assertEquals("Media General: 24.7639", v.texto("lblMediaGeneralDBA"));
        assertEquals(2.1244, v.numeroTras("txtAreaReglaDecisionDBA", "Valor Tukey"), 1e-4);
    }

    void verificarDCL(Ventana v) {
        assertEquals("18.4667", v.celda("tblDatosDCL", 6, 3));
        assertEquals("9.4816", v.celda("tblResultadosDCL", 0, 1));
        assertEquals("2.415", v.celda("tblResultadosDCL", 1, 1));
        assertEquals(175.985, Double.parseDouble(v.celda("tblResultadosDCL", 2, 1)), 5e-4);
        assertEquals("135.896", v.celda("tblResultadosDCL", 2, 4));
        assertEquals("5.4095", v.celda("tblResultadosDCL", 2, 5));
        assertEquals("12.06", v.celda("tblResultadosDCL", 2, 6));
        assertEquals("2.1583", v.celda("tblResultadosDCL", 3, 1));
        // The error has 5 degrees of freedom instead of 6, and the total 14 instead of 15.
        assertEquals("5", v.celda("tblResultadosDCL", 3, 2));
        assertEquals("0.4317", v.celda("tblResultadosDCL", 3, 3));
        assertEquals("190.0403", v.celda("tblResultadosDCL", 4, 1));
        assertEquals("14", v.celda("tblResultadosDCL", 4, 2));
        assertEquals("Coeficiente de variación (%): 4.5259", v.texto("lblCoeficienteVariacionDCL"));
        assertEquals(1.7143, v.numeroTras("txtAreaReglaDecisionDCL", "Valor Tukey"), 1e-4);
        assertEquals("Eficiencia Relativa: 113.2878%\n\nSe recomienda utilizar el método DCL",
                v.texto("txtAreaEficienciaRelativaDCL"));
    }

    @Test
    public void dbaPorCapturaConUnaCeldaEnBlancoYSegundaPulsacion() {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        VentanaPrincipalAnovaTest.dbaManual(v, "btnDBADF", DBA);
        verificarDBA(v);
        v.click("btnAnovaDBA");
        // A second press must give the same figures, now with the estimate already in the cell.
        verificarDBA(v);
    }

    @Test
    public void dclPorCapturaConUnaCeldaEnBlancoYSegundaPulsacion() {
        Ventana v = CuadroLatinoTest.dcl("btnDCLDF", DCL);
        // Manual entry names the treatment by its number, 4.0, while the import below names it D.
        assertEquals("Dato faltante (Hilera 2 Columna 3 Tratamiento 4.0)", v.texto("lblDatoFaltanteDCL"));
        verificarDCL(v);
        v.click("btnAnovaDCL");
        verificarDCL(v);
    }

    static Object[][] archivoDBA(Object[] datos) {
        Object[][] filas = new Object[13][];
        filas[0] = new Object[]{"Tratamiento", "Bloque", "Produccion"};
        for (int i = 0; i < 12; i++) {
            // The treatment cycles fastest; for example, i = 9 gives treatment 2, block 3,
            // matching the blank in DBA.
            filas[i + 1] = new Object[]{i % 4 + 1, i / 4 + 1, datos[i]};
        }
        return filas;
    }

    static Object[][] archivoDCL(Object[] datos) {
        Object[][] filas = new Object[17][];
        filas[0] = new Object[]{"Hilera", "Columna", "Tratamiento", "Rendimiento"};
        for (int i = 0; i < 16; i++) {
            // Hilera and Columna come from i, and the treatment becomes a letter: 4.0 gives D.
            filas[i + 1] = new Object[]{i / 4 + 1, i % 4 + 1,
                "ABCD".charAt(((Double) CuadroLatinoTest.TRATAMIENTOS[i]).intValue() - 1) + "",
                datos[i]};
        }
        return filas;
    }

    /** A second file without a blank cell keeps all its values: no position is left from the first. */
    @Test
    public void dbaImportaYLuegoOtroArchivo() throws Exception {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        v.click("btnDBADF");
        Ventana.archivoElegido = Ventana.excel(true, archivoDBA(DBA));
        v.click("btnCargarDatosDBA");
        v.click("btnAnovaDBA");
        verificarDBA(v);
        Ventana.archivoElegido = Ventana.excel(true, archivoDBA(VentanaPrincipalAnovaTest.DBA));
        v.click("btnCargarDatosDBA");
        v.click("btnAnovaDBA");
        // The complete second file fills row 9 with its own value, with no estimate left over from
        // the first file.
        assertEquals("26", v.celda("tblDatosDBA", 9, 2));
    }

    @Test
    public void dclImportaYLuegoOtroArchivo() throws Exception {
        Ventana v = new Ventana(new VentanaPrincipalAnova());
        v.click("btnDCLDF");
        Ventana.archivoElegido = Ventana.excel(true, archivoDCL(DCL));
        v.click("btnCargarDatosDCL");
        assertEquals("Dato faltante (Hilera 2 Columna 3 Tratamiento D)", v.texto("lblDatoFaltanteDCL"));
        v.click("btnAnovaDCL");
        verificarDCL(v);
        Ventana.archivoElegido = Ventana.excel(true, archivoDCL(CuadroLatinoTest.DATOS));
        v.click("btnCargarDatosDCL");
        v.click("btnAnovaDCL");
        // 19.2 is CuadroLatinoTest.DATOS[6], the value blanked before.
        assertEquals("19.2", v.celda("tblDatosDCL", 6, 3));
    }
}
