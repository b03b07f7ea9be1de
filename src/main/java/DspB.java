/**
 * Tracks the DspB level: each updateDspB removes washOffRate times the current level, adds
 * productRateS times the lysis output from getTermZ, then clamps at zero.
 */
public class DspB {
    private double DspBprev, DspB;
    private double productRateS;

    public DspB(double iniDspB, double pProductRateS){
        DspB = iniDspB;
        productRateS = pProductRateS;
    }
    
    public double getDspBprev(){
        return DspBprev;
    }

    public double getDspB(){
        return DspB;
    }

    public double updateDspB(double washOffRate, double Bl, double lysisRate, double aip, double aipThres){
        DspBprev = DspB;
        double term1 = -1*washOffRate*DspB;
        double term2 = productRateS*getTermZ(Bl, lysisRate, aip, aipThres);
        DspB += term1 + term2;
        if(DspB < 0){
            DspB = 0.0;
        }
        return DspB;
    }

    public double getTermZ(double Bl, double lysisRate, double aip, double aipThres){
        // Below aipThres nothing is released; at or above it the release is lysisRate*Bl.
        if(aip < aipThres){
            return 0;
        }else{
            return lysisRate*Bl;
        }
    }
}
