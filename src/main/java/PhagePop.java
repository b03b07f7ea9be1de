/**
 * Steps the free phage count once per call: it loses half-life decay, wash-off and adsorption onto
 * cells, and gains a release from lysed cells that starts only once AIP reaches its threshold; a
 * count below 1 becomes 0.
 */
public class PhagePop {
    private double popCountPrev, popCount;
    private double halfLife;
    private double infectRate;
    private double productRateR;
    
    public PhagePop(double inipopCount, double phalfLife, double pinfectRate,
    double pproductRateR){
        popCount = inipopCount;
        halfLife = phalfLife;
        infectRate = pinfectRate;
        productRateR = pproductRateR;
    }

    public double getPopCountPrev(){
        return popCountPrev;
    }

    public double getPopCount(){
        return popCount;
    }

    public double updatePopCount(double BT, double Bl, double washOffRate, double eps,
    double lysisRate, double aip, double aipThres){
        popCountPrev = popCount;
        // The decay share is ln 2 / halfLife, e.g. halfLife 2 removes about 0.347 of the count per
        // step.
        double term1 = -1*Math.log(2)/halfLife*popCount;
        double term2 = -1*washOffRate*popCount;
        double term3 = -1*getTermX(BT, popCount, eps, infectRate);
        double term4 = productRateR*getTermZ(Bl, lysisRate, aip, aipThres);
        popCount += term1 + term2 + term3 + term4;
        if(popCount < 1){
            popCount = 0.0;
        }
        return popCount;
    }

    public double getTermX(double BT, double P, double eps, double kappa){
        double term1 = kappa*P;
        double term2 = eps*BT;
        // Adsorption is the smaller of kappa*P and eps*BT, so few cells cap it however many phage
        // there are.
        if(term1 <= term2){
            return term1;
        }else{
            return term2;
        }
    }

    public double getTermZ(double Bl, double lysisRate, double aip, double aipThres){
        if(aip < aipThres){
            return 0;
        }else{
            return lysisRate*Bl;
        }
    }    
}
