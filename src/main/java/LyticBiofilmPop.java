/**
 * Steps the lytic cell count: portionLytic of the growth and new infections driven by the infected
 * count Bi, minus lysis of Bl, plus convRate times BL converted in; results below 1 become 0.
 */
public class LyticBiofilmPop extends InfectedBiofilmPop {

    public LyticBiofilmPop(double inipopCount, double pgrowthRateI, double pcarryCap, double plysisRate,
    double pconvRate, double pportionLytic){
        super(inipopCount, pgrowthRateI, pcarryCap, plysisRate);
        convRate = pconvRate;
        portionLytic = pportionLytic;
    }

    public double updatePopCount(double BT, double Bi, double Bl, double BL, double P, double eps, double kappa){
        popCountPrev = popCount;
        double term1 = portionLytic*growthRateI*Bi*(1 - BT/carryCap);
        double term2 = portionLytic*getTheta(BT, Bi, eps)*getTermX(BT, P, eps, kappa);
        double term3 = -lysisRate*Bl;
        double term4 = convRate*BL;
        popCount += term1 + term2 + term3 + term4;
        if(popCount < 1){
            popCount = 0.0;
        }
        return popCount;
    }

}
