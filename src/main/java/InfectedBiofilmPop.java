/**
 * Steps the infected cell count: logistic growth at growthRateI on its own count, plus new
 * infections theta*X from TotalBiofilmPop, minus lysisRate times the Bl argument; results below 1
 * become 0.
 */
public class InfectedBiofilmPop extends TotalBiofilmPop {

    public InfectedBiofilmPop(double inipopCount, double pgrowthRateI, double pcarryCap, double plysisRate){
        super(inipopCount, 0, pgrowthRateI, pcarryCap, plysisRate);
    }

    public double updatePopCount(double BT, double Bl, double P, double eps, double kappa){
        popCountPrev = popCount;
        double term1 = growthRateI*popCount*(1 - BT/(carryCap));
        double term2 = getTheta(BT, popCount, eps)*getTermX(BT, P, eps, kappa);
        double term3 = -1*lysisRate*Bl;
        popCount += term1 + term2 + term3;
        if(popCount < 1){
            popCount = 0.0;
        }
        return popCount;
    }
    
}
