/**
 * Stores one row of 12 values per generation; updateHistory fills rows, getRowVal reads one
 * generation and getColVal one variable across all generations.
 */
public class History {
    private double[][] history;
    private final int rowLen = 12;
    /**
     * Holds the number of generations, i.e. rows.
     */
    private int colLen;

    public History(int genNum){
        history = new double[genNum][rowLen];
        colLen = genNum;
    }

    public int getRowLen(){
        return rowLen;
    }

    public int getColLen(){
        return colLen;
    }

    public double[]getRowVal(int rowNum){
        return history[rowNum];
    }

    public double[] getColVal(int colNum){
        double[] vals = new double[colLen];
        for(int x = 0; x < colLen; x++){
            vals[x] = history[x][colNum];
        }
        return vals;
    }
    
    public void updateHistory(double[] vars, int genNum){
        // Keeps the caller's array itself, not a copy; rows never set stay all zero.
        history[genNum] = vars;
    }
}
