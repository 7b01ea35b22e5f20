package tablas;

/**
 * Upper 5% and 1% points of the F distribution. F05[v2 - 1][v1 - 1] is the point for v1
 * numerator and v2 denominator (error) degrees of freedom; rows v2 = 1..120, columns v1 = 1..30.
 */
public class F {

    public static final double[][] F05 = calcularTabla(0.05);
    public static final double[][] F01 = calcularTabla(0.01);

    private static double[][] calcularTabla(double alfa) {
        double[][] tabla = new double[120][30];
        for (int v2 = 1; v2 <= 120; v2++) {
            for (int v1 = 1; v1 <= 30; v1++) {
                tabla[v2 - 1][v1 - 1] = net.sourceforge.jdistlib.F.quantile(alfa, v1, v2, false, false);
            }
        }
        return tabla;
    }
}
