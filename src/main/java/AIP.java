/**
 * Tracks the AIP signal level, one step per call: updateAIP saves the old value, then adds
 * production damped by total biofilm and by AIP itself, minus linear decay at gammaRate.
 */
public class AIP {
    private double AIPprev, AIP;
    private double sigmaRate, gammaRate;
    private double AIPmax, AIPthres;
    private double carryCap;

    public AIP(double iniAIP, double psigmaRate, double pgammaRate, double pAIPmax, double pAIPthres, double pcarryCap){
        AIP = iniAIP;
        sigmaRate = psigmaRate;
        gammaRate = pgammaRate;
        AIPmax = pAIPmax;
        AIPthres = pAIPthres;
        carryCap = pcarryCap;
    }

    public double getAIPprev(){
        return AIPprev;
    }

    public double getAIP(){
        return AIP;
    }

    public double updateAIP(double BT){
        AIPprev = AIP;
        // Production falls to zero as BT reaches carryCap or AIP reaches AIPmax; e.g. sigmaRate 1,
        // BT at half carryCap and AIP at half AIPmax give 1*0.5*0.5 = 0.25.
        double term1 = sigmaRate*(1 - BT/carryCap)*(1 - AIP/AIPmax);
        double term2 = -1*gammaRate*AIP;
        AIP += term1 + term2;
        return AIP;
    }

}
