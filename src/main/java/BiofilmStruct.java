/**
 * Models biofilm depth and the share of that depth the phage reach. updateDepth grows or shrinks
 * depth with the change in total cell count, and updateSuscept compares the phage layer to the
 * depth just set, so within a step it should follow updateDepth.
 */
public class BiofilmStruct {
    private double depthPrev, depthCurr;
    private double susceptPrev, susceptCurr;
    private double occupancy;
    private double cellDiameter;
    private double crossArea;

    public BiofilmStruct(double inidepthCurr, double inisusceptCurr, double poccupancy, double pcellDiameter,
    double pcrossArea){
        depthCurr = inidepthCurr;
        susceptCurr = inisusceptCurr;
        occupancy = poccupancy;
        cellDiameter = pcellDiameter;
        crossArea = pcrossArea;
    }

    public double getDepth(){
        return depthCurr;
    }

    public double getSuscept(){
        return susceptCurr;
    }

    public double updateDepth(double diffBT){
        depthPrev = depthCurr;
        // Each cell added or lost changes depth by (occupancy + cellDiameter)^3 / crossArea; a
        // loss can't push depth below zero.
        depthCurr += Math.pow((occupancy + cellDiameter),3)/crossArea*diffBT;
        if(depthCurr < 0){
            depthCurr = 0.0;
        }
        return depthCurr;
    }

    public double updateSuscept(double phageLayer){
        susceptPrev = susceptCurr;
        // Susceptibility is the fraction of depth the layer covers, e.g. layer 2 in depth 8 gives
        // 0.25; a layer at or beyond the depth, including zero depth, gives 1.
        if(phageLayer < depthCurr){
            susceptCurr = phageLayer/depthCurr;
        }else{
            susceptCurr = 1.0;
        }
        return susceptCurr;
    }
}
