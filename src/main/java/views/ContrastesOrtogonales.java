package views;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import rsbuttom.RSButtonMetro;

public class ContrastesOrtogonales extends JFrame {

    private final int tratamientos; //Almacenaremos la cantidad de tratamientos que hay en nuestro modelo de tabla
    private final double[] sumaTratamientos;  //Almacenaremos las sumas de los tratamientos en un arreglo
    private int[] repeticiones; //Almacenaremos las repeticiones de cada tratamiento, que sumaPorTratamiento cuenta
    private final double CMError; //Guardaremos el valor del Cuadrado medio del error
    private final double valorF; //Almacenaremos el valor de F
    Color color;
    private final int colTratamientos; //guarda la columna de la tabla origen de datos en donde estan los tratamientos
    private final int colValores;  //guarda las columnas en donde comienzan los valores
    DecimalFormat df = new DecimalFormat("##0.####");  //Nos permitira mostrar un numero decimal con hasta 4 cifras despues del punto
    DefaultTableCellRenderer rightRenderer  = new DefaultTableCellRenderer(); //Nos permitira cambiar la alineacion del texto a la DERECHA en las tablas
    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();  //Nos permitira cambiar la alineacion del texto al CENTRO en las tablas

    /**
     * Creates new form ContrastesOrtogonales
     * @param modeloTablaDatos  El modelo de la tabla que usaremos para leer la entradad
     * @param CMError  El valor del cuadrado medio del error
     * @param valorF   El valor de la F que arrojo ANOVA
     * @param colorFondo El color de fondo de nuestro panel
     * @param colTratamientos indica en que columna de nuestra table estan los tratamientos
     * @param colValores indica en que columna de nuestra tabla empiezan los datos
     */
    public ContrastesOrtogonales(TableModel modeloTablaDatos,double CMError,double valorF,Color colorFondo,int colTratamientos,int colValores) {
        initComponents();
        this.setLocationRelativeTo(this);
        this.setResizable(false);
        // colTratamientos and colValores must be assigned before the two calculations below, which
        // read them.
        this.colTratamientos=colTratamientos;
        this.colValores=colValores;
        pnlContrastes.setBackground(colorFondo);
        tratamientos=calcularTotalTratamientos(modeloTablaDatos);
        sumaTratamientos=sumaPorTratamiento(modeloTablaDatos);
        this.CMError=CMError;
        this.valorF=valorF;
        // Adding the first item to the empty list 1 selects it and fires its item listener, which
        // fills list 2. This call therefore needs tratamientos to be set already.
        llenarListaDeTratamientos1();
    }

    /**
     * LLena la lista con base en el total de tratamientos que arrojo la tabla de datos
    */
    private void llenarListaDeTratamientos1(){
        String letrasTratamientos="ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        for(int i=0;i<tratamientos;i++){
        // Letters come from a 26-character string, so at most 26 treatments can be listed. Items
        // read "Tratamiento X".
        CbTratamiento1.addItem("Tratamiento "+letrasTratamientos.substring(i,i+1));
        }
    }

    /**
     * LLena la lista numero 2 con base en el total de tratamientos que arrojo la tabla de datos
     * PERO elimina el item que el usuario selecciono con la lista numero 1
     */
    private void llenarListadeTratamientos2(){
        CbTratamiento2.removeAllItems();
        String letrasTratamientos="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for(int i=0;i<tratamientos;i++){
           CbTratamiento2.addItem("Tratamiento "+letrasTratamientos.substring(i,i+1));
        }
            // Both lists are built in the same order, so the index selected in list 1 is the index
            // of the same treatment here. List 2 ends with tratamientos - 1 items and never offers
            // the treatment chosen in list 1.
            CbTratamiento2.removeItemAt(CbTratamiento1.getSelectedIndex());
    }

    /**
     *Este metodo nos permitira obtener automaticamente el total de tratamientos en nuestra tabla origen de datos
    */
    private int calcularTotalTratamientos(TableModel modeloTabla){

        int filasDatos=modeloTabla.getRowCount();
        int totalTratamientos=filasDatos>0 ? 1 : 0;

        for(int i=0;i<filasDatos-1;i++){
            // Each run of consecutive rows that share the treatment value is one treatment, of
            // its own length. Rows must be grouped by treatment: 1,1,1,2,2,3,3,3,3 gives 3.
            if(!modeloTabla.getValueAt(i,colTratamientos).equals(modeloTabla.getValueAt(i+1,colTratamientos))){
                totalTratamientos++;
            }
        }
        return totalTratamientos;
}

    /**
    *Este metodo se encarga de obtener la suma de cada uno de
    * los tratamiento y guardarlos en un vector,
    * para unicamente usarlos al momento de hacer algunos
    * de los calculos necesarios
    */
    private double[] sumaPorTratamiento(TableModel tabla){

        int filasDatos=tabla.getRowCount(); //FILAS de DATOS TOTALES
        int totalTratamientos=calcularTotalTratamientos(tabla);  //Tratamientos totales
        double[] sumaPorTratamiento=new double[totalTratamientos];  //CREAMOS un ARREGLO con las mismas positiones del numero de TRATAMIENTOS
        repeticiones=new int[totalTratamientos];
        for (int i = 0, k = 0; i < filasDatos; i++) {
            // Cell text is parsed as a number, so every value cell must hold numeric text. Each run
            // of equal treatment values adds to index k and counts its own repetitions.
            sumaPorTratamiento[k] += new Double(tabla.getValueAt(i,colValores).toString());
            repeticiones[k]++;
            if (i + 1 < filasDatos && !tabla.getValueAt(i,colTratamientos).equals(tabla.getValueAt(i + 1,colTratamientos))) {
                k++;
            }
        }
        return sumaPorTratamiento;
    }

    /**
     * Crea los nombres de las columnas de la tabla de contrastes
     * @return Un arreglo de String con los nombres de las columnas (Trat. A, Trat. B, ... y las columnas de resultados)
     */
    private String[] crearColumnas(){
        // Column 0 is the contrast label, columns 1 to tratamientos hold one coefficient per
        // treatment, and the six after them hold the results, for tratamientos + 7 columns in
        // total.
        String letrasTratamientos="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        //Creamos las columnas
        //Creamos un arreglo que es en donde almacenaremos los datos de las columnas
        String[] columnas = new String[tratamientos + 7];
        //Agregamos  la primera columna de contrastes
        columnas[0] = "Contrastes";
        //Agregamos las columnas segun la cantidad de tratamientos
        for (int i = 1; i <= tratamientos; i++) {
            columnas[i] = "Trat. "+ letrasTratamientos.substring(i - 1, i);
        }

        columnas[tratamientos+1]="Sumatoria tratamientos";
        columnas[tratamientos+2]="Sumatoria cuadrados tratamientos";
        columnas[tratamientos+3]="Sumatoria tratamientos * suma tratamientos";
        columnas[tratamientos+4]="Suma de contrastes";
        columnas[tratamientos+5]="Valor cr\u00edtico de F";
        columnas[tratamientos+6]="Valor de F 0.05";

        return columnas;
    }

    /**
     * Realiza las sumatorias de los tratamientos
     * Recibe un parametro que es el modelo de la tabla de los contrastes
     * asi como el total de tratamiento
     * @param modeloTabla
     * @param tratamientos
     */
    private void realizarSumatoriasTratamientos(TableModel modeloTabla,int tratamientos){
        // The parameter shadows the field. It only sets how many contrast rows are processed
        // (tratamientos - 1), while this.tratamientos gives the coefficient columns. Coefficients
        // 1, -1 and 0s sum to 0.
        for(int i=0;i<(tratamientos-1);i++){
            int sumaDatos=0;
            for(int j=1;j<=this.tratamientos;j++){
                // Integer.parseInt means coefficient cells must hold whole numbers.
                sumaDatos=sumaDatos+Integer.parseInt(modeloTabla.getValueAt(i,j).toString());
            }
            modeloTabla.setValueAt(sumaDatos,i,(this.tratamientos+1));
        }
    }

    /**
     * Se obtienen todas las sumatorias al cuadrado de los tratamientos
     * Recibe el modelo de tabla de los contrastes al igual que el total de tratamientos
    */
    private void realizarSumatoriaCuadradosTratamientos(TableModel modeloTabla,int tratamientos){
        for(int i=0;i<(tratamientos-1);i++){
                int sumaCuadrados=0;
                for(int j=1;j<=this.tratamientos;j++){
                    sumaCuadrados=(int)(sumaCuadrados+Math.pow(Integer.parseInt(modeloTabla.getValueAt(i,j).toString()),2));
                }
                // The stored divisor is n times the sum of squared coefficients. For example, 1, -1,
                // 0, 0 with 3 repetitions each gives 3 * 2 = 6. With unequal repetitions n is the
                // harmonic mean that repeticionesDelContraste gives.
                modeloTabla.setValueAt(sumaCuadrados*repeticionesDelContraste(modeloTabla,i),i,(this.tratamientos+2));
        }
    }

    /**
     * Realiza de manera automatica las sumas multiplicando cada uno de los tratamiento, por su respectiva suma
     * Recibe el como parametro el modelo de la tabla de los contrastes,al igual que el toal de tratamientos
     * y lo guarda en UNA COLUMNA totalmente independiente
     */
    private void realizarSumatoriaTratamientoPorSumaTratamiento(TableModel modeloTabla,int tratamientos){
        for(int i=0;i<(tratamientos-1);i++){
            float suma=0;
            double n=repeticionesDelContraste(modeloTabla,i);
            for(int j=1;j<=this.tratamientos;j++){
                // Column j holds the coefficient for treatment j-1 in sumaTratamientos. Each total
                // is taken to n repetitions, which leaves it as it is when all have n. For example,
                // sums 30 and 24 with coefficients 1 and -1 give 6. The sum is accumulated as a
                // float.
                suma=(float) (suma+(Float.parseFloat(modeloTabla.getValueAt(i, j).toString())*sumaTratamientos[j-1]*n/repeticiones[j-1]));
            }
            modeloTabla.setValueAt(suma,i,(this.tratamientos+3));
        }
    }

    /**
     * Repetitions of the contrast in row i: sum(c^2) / sum(c^2 / n), the harmonic mean of the
     * repetitions of the treatments it compares, and n itself when they all have n. With it the
     * contrast sum of squares is (sum of c * mean)^2 / sum(c^2 / n).
     */
    private double repeticionesDelContraste(TableModel modeloTabla,int i){
        double sumaCuadrados=0;
        double sumaCuadradosEntreRepeticiones=0;
        for(int j=1;j<=this.tratamientos;j++){
            double c=Double.parseDouble(modeloTabla.getValueAt(i,j).toString());
            sumaCuadrados+=c*c;
            sumaCuadradosEntreRepeticiones+=c*c/repeticiones[j-1];
        }
        return sumaCuadrados/sumaCuadradosEntreRepeticiones;
    }

    /**
     *Realiza de manera automatica la sumatoria de cada uno de los contrastes
     *para poder de esta manera obtener la suma total de contrastes
     *Recibe de parametro el modelo de la tabla de contraste, asi como la cantidad de tratamientos
     *y lo almacena en UNA columna totalmente independiente
     */
    private void sumarContrastes(TableModel modeloTabla,int tratamientos){
            for(int i=0;i<(tratamientos-1);i++){
                // Squares the product sum from column tratamientos+3 and divides it by the divisor
                // in column tratamientos+2. For example, 6 squared divided by 6 gives 6.
                modeloTabla.setValueAt((Math.pow(Float.parseFloat(modeloTabla.getValueAt(i,(this.tratamientos+3)).toString()),2))/(Float.parseFloat(modeloTabla.getValueAt(i,(this.tratamientos+2)).toString())),i,(this.tratamientos+4));
            }
    }

    /**
     * Calula al valor critico de Fo de los contrastes
     * Recibe el modelo de la tabla de datos  asi como le total de tratamientos
     * para  calcular su valor Fo y despues lo coloca en su respectivo lugar
     */
    private void obtenerValorCriticoF(TableModel modeloTabla,int tratamientos){
        for(int i=0;i<(tratamientos-1);i++){
            // Divides the contrast value by CMError; for example, 6 / 1.5 gives 4. The result is
            // stored as formatted text with up to four decimals, not as a number.
            modeloTabla.setValueAt(df.format((Double.parseDouble(modeloTabla.getValueAt(i,(this.tratamientos+4)).toString()))/this.CMError),i,(this.tratamientos+5));

        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pnlContrastes = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        CbTratamiento1 = new JComboBox<>();
        CbTratamiento2 = new JComboBox<>();
        jLabel4 = new JLabel();
        rSButtonMetro1 = new RSButtonMetro();
        jScrollPane2 = new JScrollPane();
        tblContrasteAdicional = new JTable();

        // Closing disposes only this window and leaves the rest of the application running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Contrastes Ortogonales");

        jLabel1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel1.setText("Selecciona el tratamiento que deseas contrastar:");

        jLabel2.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        jLabel2.setText("Selecciona el tratamiento con el que deseas contrastarlo:");

        CbTratamiento1.setFont(new Font("Tahoma", 0, 16)); // NOI18N
        CbTratamiento1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                CbTratamiento1ItemStateChanged(evt);
            }
        });

        CbTratamiento2.setFont(new Font("Tahoma", 0, 16)); // NOI18N

        jLabel4.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel4.setText("Contrastes adicionales");

        rSButtonMetro1.setText("Contrastar");
        rSButtonMetro1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rSButtonMetro1ActionPerformed(evt);
            }
        });

        // This model is a placeholder, replaced by a freshly built model each time the button is
        // pressed.
        tblContrasteAdicional.setModel(new DefaultTableModel(
            new Object [][] {
                {"C1", null, null, null, null}
            },
            new String [] {
                "Contrastes", "A", "B", "C", "D"
            }
        ));
        tblContrasteAdicional.setPreferredSize(new Dimension(375, 48));
        jScrollPane2.setViewportView(tblContrasteAdicional);

        GroupLayout pnlContrastesLayout = new GroupLayout(pnlContrastes);
        pnlContrastes.setLayout(pnlContrastesLayout);
        pnlContrastesLayout.setHorizontalGroup(
            pnlContrastesLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(pnlContrastesLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(pnlContrastesLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane2)
                        .addGroup(pnlContrastesLayout.createSequentialGroup()
                            .addComponent(jLabel4)
                            .addGap(0, 0, Short.MAX_VALUE))
                        .addGroup(pnlContrastesLayout.createSequentialGroup()
                            .addComponent(jLabel1)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(CbTratamiento1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(jLabel2)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(CbTratamiento2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(rSButtonMetro1, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        pnlContrastesLayout.setVerticalGroup(
            pnlContrastesLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(pnlContrastesLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel4)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(pnlContrastesLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(CbTratamiento1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel2)
                        .addComponent(CbTratamiento2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(rSButtonMetro1, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(pnlContrastes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(pnlContrastes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void CbTratamiento1ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_CbTratamiento1ItemStateChanged
        // The listener gets both a DESELECTED and a SELECTED event for each change, so list 2 is
        // rebuilt twice. Both builds give the same items.
        llenarListadeTratamientos2();
    }//GEN-LAST:event_CbTratamiento1ItemStateChanged

    /**
     * Each step below reads the column filled by the one before it, so the calls must stay in this
     * order. The coefficients feed columns tratamientos+1 to tratamientos+3, those feed
     * tratamientos+4, and that feeds tratamientos+5. The 2 passed to each step makes its loop run
     * over row 0 only, the single contrast row. The row is built with tratamientos+1 cells, and
     * DefaultTableModel pads it with null up to the column count, so the steps have cells to fill.
     */
    private void rSButtonMetro1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rSButtonMetro1ActionPerformed

        //Creamos las columnas
        String[] columnas=crearColumnas();
        //Creamos la fila del contraste que usaremos
        Object[][] fila=new Object[1][tratamientos+1];
        // substring(12) strips the 12-character prefix "Tratamiento " and leaves the letter,
        // giving a label such as "C1: A = C".
        fila[0][0]="C1: " + CbTratamiento1.getSelectedItem().toString().substring(12) + " = " + CbTratamiento2.getSelectedItem().toString().substring(12);

        //Asignamos 1 al primer tratamiento, -1 al segundo y 0 a los demas
        for(int i=1;i<tratamientos+1;i++){
            // Column names read "Trat. X", so substring(6) leaves the same letter that
            // substring(12) leaves from a list item. The treatment chosen in list 1 gets 1, the
            // one in list 2 gets -1, and the rest get 0.
            if(CbTratamiento1.getSelectedItem().toString().substring(12).equals(columnas[i].substring(6))){
                fila[0][i]=1;
            }else if(CbTratamiento2.getSelectedItem().toString().substring(12).equals(columnas[i].substring(6))){
                fila[0][i]=-1;
            }else{
                fila[0][i]=0;
            }

        }
        //Creamos el modelo de la tabla de contrastes que esta en nuestra vista
        tblContrasteAdicional.setModel(new DefaultTableModel(fila,columnas));

        //Vamos a calcular las sumas de los tratamientos
       realizarSumatoriasTratamientos(tblContrasteAdicional.getModel(),2);

       //Vamos a calcular las sumatorias al cuadrado de los tratamientos

        realizarSumatoriaCuadradosTratamientos(tblContrasteAdicional.getModel(),2);

       //Vamos a obtener la sumatoria de cada uno de los contrastes multiplicados por las sumatorias de cada tratamiento
        realizarSumatoriaTratamientoPorSumaTratamiento(tblContrasteAdicional.getModel(),2);
       //Procedemos a obtener la suma de cuadrados de cada contraste
        sumarContrastes(tblContrasteAdicional.getModel(),2);

       //Calcularemos ahora el valor critico de F0
        obtenerValorCriticoF(tblContrasteAdicional.getModel(),2);
          //Agregamos F0.05
        tblContrasteAdicional.setValueAt(valorF,0,tratamientos+6);
    }//GEN-LAST:event_rSButtonMetro1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox<String> CbTratamiento1;
    private JComboBox<String> CbTratamiento2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JScrollPane jScrollPane2;
    private JPanel pnlContrastes;
    private RSButtonMetro rSButtonMetro1;
    private JTable tblContrasteAdicional;
    // End of variables declaration//GEN-END:variables

}
