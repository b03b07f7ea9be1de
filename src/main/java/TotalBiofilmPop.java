/**
 * Base for the biofilm cell counts, with public rate fields that subclasses read and set directly.
 * Its own updatePopCount sums the uninfected and infected counts, while getTheta and getTermX give
 * the infection terms the subclasses share.
 */
public class TotalBiofilmPop {
    public double popCount, popCountPrev;
    public double growthRateU, growthRateI;
    public double carryCap;
    public double lysisRate;
    /**
     * convRate and portionLytic stay 0 unless a subclass constructor sets them.
     */
    public double convRate;
    public double portionLytic;

    public TotalBiofilmPop(double inipopCount, double pgrowthRateU, double pgrowthRateI, double pcarryCap,
    double plysisRate){
        popCount = inipopCount;
        growthRateU = pgrowthRateU;
        growthRateI = pgrowthRateI;
        carryCap = pcarryCap;
        lysisRate = plysisRate;
    }

    public double getPopCountPrev(){
        return popCountPrev;
    }

    public double getPopCount(){
        return popCount;
    }

    public double updatePopCount(double Bu, double Bi){
        popCountPrev = popCount;
        popCount = Bu + Bi;
        if(popCount < 1){
            popCount = 0.0;
        }
        return popCount;
    }

    public double getTheta(double BT, double Bi, double eps){
        double subterm = eps*BT;
        double term = 0.0;
        // An eps*BT of 0 returns 0 instead of dividing by zero; otherwise e.g. eps 0.5, BT 100 and
        // Bi 10 give (50-10)/50 = 0.8.
        if(subterm == 0){
           return term;
        }else{
            term = (subterm - Bi)/subterm;
            return term;
        }
    }

    public double getTermX(double BT, double P, double eps, double kappa){
        double term1 = kappa*P;
        double term2 = eps*BT;
        // The smaller term wins, e.g. kappa*P = 10 and eps*BT = 50 give 10.
        if(term1 <= term2){
            return term1;
        }else{
            return term2;
        }
    }

}
