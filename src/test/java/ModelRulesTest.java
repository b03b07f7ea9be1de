/*
 * Checks single update rules of the model classes in isolation, building each object directly with
 * small numbers and comparing its returned value with a figure worked by hand.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModelRulesTest {

    @Test
    public void thetaIsZeroWhenEpsTimesBTIsZero(){
        TotalBiofilmPop pop = new TotalBiofilmPop(0, 0, 0, 0, 0);
        // A zero third argument must give exactly zero, while 0.5 with the same pair must give
        // 0.8.
        assertEquals(0.0, pop.getTheta(100, 10, 0), 0);
        assertEquals(0.8, pop.getTheta(100, 10, 0.5), 1e-12);
    }

    @Test
    public void termXIsTheSmallerOfKappaPAndEpsBT(){
        TotalBiofilmPop pop = new TotalBiofilmPop(0, 0, 0, 0, 0);
        // The expected values match the smaller of 100×0.5 = 50 and the second times the fourth
        // argument: 100 here gives 50, and 20 on the next line gives 20.
        assertEquals(50.0, pop.getTermX(100, 50, 0.5, 2), 0);
        assertEquals(20.0, pop.getTermX(100, 10, 0.5, 2), 0);
    }

    @Test
    public void depthIsClampedAtZeroAndSusceptAtOne(){
        BiofilmStruct struct = new BiofilmStruct(10, 0, 0.5, 1, 1);
        // Depth 2.5 against the constructor's 10 gives 0.25, and 20 exceeds 10 so the result is
        // capped at 1.
        assertEquals(2.5/10, struct.updateSuscept(2.5), 1e-12);
        assertEquals(1.0, struct.updateSuscept(20), 0);
        assertEquals(0.0, struct.updateDepth(-100), 0);
        // A depth of zero also yields 1, not 0.
        assertEquals(1.0, struct.updateSuscept(0), 0);
    }

    @Test
    public void diffusionRateIsClampedToRMinAndRMax(){
        Diffusion diff = new Diffusion(1, 0.5, 10, 3, 1);
        assertEquals(10.0, diff.updateRate(100), 0);
        assertEquals(0.5, diff.updateRate(-100), 0);
        // Inside the 0.5 to 10 range, an input of 2 with these arguments gives 2.5.
        assertEquals(2.5, diff.updateRate(2), 0);
    }

    @Test
    public void dspbAndPhageAreReleasedOnlyAtOrAboveAIPthres(){
        // 19.9 just below the threshold of 20 releases nothing, and exactly 20 counts as reached.
        assertEquals(0.0, new DspB(0, 1).updateDspB(0, 10, 0.5, 19.9, 20), 0);
        assertEquals(5.0, new DspB(0, 1).updateDspB(0, 10, 0.5, 20, 20), 0);
        assertEquals(0.0, new PhagePop(0, 10, 0, 2).updatePopCount(0, 10, 0, 0, 0.5, 19.9, 20), 0);
        assertEquals(10.0, new PhagePop(0, 10, 0, 2).updatePopCount(0, 10, 0, 0, 0.5, 20, 20), 0);
    }
}
