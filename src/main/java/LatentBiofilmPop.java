public class LatentBiofilmPop extends InfectedBiofilmPop {

    public LatentBiofilmPop(double inipopCount, double pgrowthRateI, double pcarryCap, double plysisRate,
    double pconvRate, double pportionLytic){
        super(inipopCount, pgrowthRateI, pcarryCap, plysisRate); 
        convRate = pconvRate;
        portionLytic = pportionLytic;
    }

    /**
     * Takes the non-lytic share (1 - portionLytic) of growth and infection of Bi, minus convRate
     * times its own count, which converts to lytic. Below 1 it becomes 0.
     */
    public double updatePopCount(double BT, double Bi, double P, double eps, double kappa){
        popCountPrev = popCount;
        double term1 = (1-portionLytic)*growthRateI*Bi*(1 - BT/carryCap);
        double term2 = (1-portionLytic)*getTheta(BT, Bi, eps)*getTermX(BT, P, eps, kappa);
        double term3 = -1*convRate*popCount;
        popCount += term1 + term2 + term3;
        if(popCount < 1){
            popCount = 0.0;
        }
        return popCount;
    }
}
