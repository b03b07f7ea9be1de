/**
 * Steps the uninfected count: logistic growth at growthRateU on its own count minus the new
 * infections theta*X; results below 1 become 0. Infected growth and lysis rates are fixed at 0.
 */
public class UninfectedBiofilmPop extends TotalBiofilmPop {

    public UninfectedBiofilmPop(double inipopCount, double pgrowthRateU, double pcarryCap){
        super(inipopCount, pgrowthRateU, 0.0, pcarryCap, 0.0);
    }

    public double updatePopCount(double BT, double Bi, double P, double eps, double kappa){
        popCountPrev = popCount;
        double term1 = growthRateU*popCount*(1 - BT/carryCap);
        double term2 = -1*getTheta(BT, Bi, eps)*getTermX(BT, P, eps, kappa);
        popCount += term1 + term2;
        if(popCount < 1){
            popCount = 0.0;
        }
        return popCount;
    }
}
