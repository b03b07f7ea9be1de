/**
 * Builds every model component from a Parameters set and steps them together. run snapshots the
 * twelve state values at the start of each generation, prints and records them, then updates each
 * component from that snapshot, so population updates within a step don't see each other's new
 * values; only the total count, diffusion and structure read values already updated in the same
 * step. printResults turns the recorded rows into tab-separated summary lines.
 */
public class Philm {
    private static final String newline = System.getProperty("line.separator");
    private double initialBiofilmPop, initialPhagePop, initialDepth;
    private Parameters pars;
    private History hist;
    private TotalBiofilmPop totBio;
    private InfectedBiofilmPop infBio;
    private UninfectedBiofilmPop uninfBio;
    private LatentBiofilmPop latBio;
    private LyticBiofilmPop lytBio;
    private PhagePop phage;
    private Diffusion diff;
    private AIP aip;
    private DspB dspb;
    private BiofilmStruct struct;

    public Philm(Parameters parSet) {
       pars = parSet;
       // Names absent from the file read as 0.0, so any rate or count not given starts at zero.
       initialBiofilmPop = pars.get("iniBiof");
       initialPhagePop = pars.get("iniPhage");
       initialDepth = pars.get("iniDepth");
       totBio = new TotalBiofilmPop(initialBiofilmPop, pars.get("growthRateU"), pars.get("growthRateI"), pars.get("carryCap"), pars.get("lysisRate"));
       // All starting cells are uninfected; the infected, latent and lytic counts start at 0.
       uninfBio = new UninfectedBiofilmPop(initialBiofilmPop, pars.get("growthRateU"), pars.get("carryCap"));
       infBio = new InfectedBiofilmPop(0.0, pars.get("growthRateI"), pars.get("carryCap"), pars.get("lysisRate"));
       latBio = new LatentBiofilmPop(0.0, pars.get("growthRateI"), pars.get("carryCap"), pars.get("lysisRate"), pars.get("convRate"), pars.get("portionLytic"));
       lytBio = new LyticBiofilmPop(0.0, pars.get("growthRateI"), pars.get("carryCap"), pars.get("lysisRate"), pars.get("convRate"), pars.get("portionLytic"));
       phage = new PhagePop(initialPhagePop, pars.get("halfLife"), pars.get("infectRate"), pars.get("productRateR"));
       diff = new Diffusion(pars.get("rIni"), pars.get("rMin"), pars.get("rMax"), pars.get("rOut"), pars.get("Y"));
       // AIP starts at its ceiling AIPmax.
       aip = new AIP(pars.get("AIPmax"), pars.get("sigmaRate"), pars.get("gammaRate"), pars.get("AIPmax"), pars.get("AIPthres"), pars.get("carryCap"));
       dspb = new DspB(0.0, pars.get("productRateS"));
       // Susceptibility starts at 0 until the first updateSuscept.
       struct = new BiofilmStruct(initialDepth,0,pars.get("occupancy"), pars.get("cellDiameter"), pars.get("crossArea"));
    }

    public History run(int genNum){
        hist = new History(genNum);
        for(int x = 0; x < genNum; x++){
            //current generation information
            double[] vars = {
                totBio.getPopCount(),
                uninfBio.getPopCount(),
                infBio.getPopCount(),
                latBio.getPopCount(),
                lytBio.getPopCount(),
                phage.getPopCount(),
                aip.getAIP(),
                dspb.getDspB(),
                diff.getRate(),
                diff.getPhageLayer(),
                struct.getDepth(),
                struct.getSuscept()
            };
            // Row order: total, uninfected, infected, latent, lytic, phage, AIP, DspB, diffusion
            // rate, phage layer, depth, susceptibility.
            System.out.println("gen "+x+": "+vars[0]+" "+vars[1]+" "+vars[2]+" "+vars[3]+" "+
            vars[4]+" "+vars[5]+" "+vars[6]+" "+vars[7]+" "+vars[8]+" "+
            vars[9]+" "+vars[10]+" "+vars[11]);

            //update new generation information
            double newUninfectedBiofilmPop = uninfBio.updatePopCount(vars[0], vars[2], vars[5],
            vars[11], pars.get("infectRate"));
            // Susceptibility vars[11] is passed as eps to each population update, so it scales the
            // cells open to infection in getTheta and getTermX.
            double newInfectedBiofilmPop = infBio.updatePopCount(vars[0], vars[4], vars[5],
            vars[11], pars.get("infectRate"));
            latBio.updatePopCount(vars[0], vars[2], vars[5],
            vars[11], pars.get("infectRate"));
            lytBio.updatePopCount(vars[0], vars[2], vars[4], vars[3],
            vars[5], vars[11], pars.get("infectRate"));
            // The total is rebuilt from the new uninfected and infected counts, not from latent
            // plus lytic.
            totBio.updatePopCount(newUninfectedBiofilmPop, newInfectedBiofilmPop);

            // Phage and DspB use the wash-off share from before diff is updated below.
            phage.updatePopCount(vars[0], vars[4], diff.getWashOffRate(),
            vars[11], pars.get("lysisRate"), vars[6], pars.get("AIPthres"));
            dspb.updateDspB(diff.getWashOffRate(), vars[4], pars.get("lysisRate"),
            vars[6], pars.get("AIPthres"));
            aip.updateAIP(vars[0]);

            // The DspB change drives the rate, and the depth step uses the total change just
            // computed, so these lines must come after the updates above.
            diff.updateRate(dspb.getDspB() - dspb.getDspBprev());
            diff.updatePhageLayer();
            diff.updateWashOffRate();
            struct.updateDepth(totBio.getPopCount() - totBio.getPopCountPrev());
            struct.updateSuscept(diff.getPhageLayer());

            // Row x holds the state at the start of generation x, so row 0 is the initial state.
            hist.updateHistory(vars, x);
        }
        return hist;
    }

    public String printResults(History hist){
        try{
            String allOutput = "";
            for(int y = 0; y < hist.getColLen(); y++){
                double[] vars = hist.getRowVal(y);
                // A phage count of 0 gives log 0 = negative infinity, clamped to -40; ten times
                // the start count gives ln 10 ≈ 2.30.
                double pfactor = Math.log(vars[5]/initialPhagePop);
                if(pfactor < -40){
                    pfactor = -40.0;
                }
                // Columns: total over carryCap, infected share of total, clamped phage log ratio,
                // AIP, DspB.
                double[] summ = {
                    vars[0]/pars.get("carryCap"),
                    vars[2]/vars[0],
                    pfactor,
                    vars[6],
                    vars[7]
                };
                allOutput += (
                    y+"\t"+summ[0]+"\t"+summ[1]+"\t"+summ[2]+"\t"+
                    summ[3]+"\t"+summ[4]+newline
                );
            }
                return allOutput;
        }catch(Exception e){
            System.out.println("failed to create output file...");
            return "some error occurred...";
        }
    }
    
}
