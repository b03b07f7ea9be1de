/**
 * Holds the inward diffusion rate, the phage layer it implies and the wash-off share. updateRate
 * moves the rate by Y times the DspB change, clamped to [rMin, rMax]; updatePhageLayer and
 * updateWashOffRate both read rInPrev, so when called after updateRate they use the rate from
 * before that update.
 */
public class Diffusion {
    private double rInPrev, rIn;
    private double phageLayerPrev, phageLayer;
    private double washOffRatePrev, washOffRate;
    private double rMin, rMax;
    private double rOut;
    private double Y;

    public Diffusion(double inirIn, double prMin, double prMax, double prOut, double pY){
        rIn = inirIn;
        rInPrev = inirIn;
        phageLayer = 0.0;
        rMin = prMin;
        rMax = prMax;
        rOut = prOut;
        Y = pY;
        // Starting wash-off share is rOut/(rIn + rOut), e.g. rOut 1 and rIn 3 give 0.25.
        washOffRate = rOut/(rIn + rOut);
    }
    
    public double getRatePrev(){
        return rInPrev;
    }

    public double getRate(){
        return rIn;
    }

    public double getPhageLayerPrev(){
        return phageLayerPrev;
    }

    public double getPhageLayer(){
        return phageLayer;
    }

    public double getWashOffRatePrev(){
        return washOffRatePrev;
    }

    public double getWashOffRate(){
        return washOffRate;
    }

    public double updateRate(double diffDspB){
        rInPrev = rIn;
        rIn += Y*diffDspB;
        if(rIn < rMin){
            rIn = rMin;
        }else if(rIn > rMax){
            rIn = rMax;
        }
        return rIn;
    }

    public double updatePhageLayer(){
        phageLayerPrev = phageLayer;
        // Layer depth is twice the square root of the prior rate, e.g. rate 4 gives 2*2 = 4.
        phageLayer = 2*Math.sqrt(rInPrev);
        return phageLayer;
    }

    public double updateWashOffRate(){
        washOffRatePrev = washOffRate;
        washOffRate = rOut/(rInPrev + rOut);
        return washOffRate;
    }
}
