/*
 * Checks that Parameters reads name=value lines from a text file and hands each value back through
 * get. Names it did not accept come back as 0, and a missing file is refused with an
 * UncheckedIOException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParametersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensTheShippedParameterFileWithEveryNamePhilmReads(){
        // The relative path resolves against the working directory, so the test must run where
        // parameters.txt lies.
        Parameters pars = new Parameters("parameters.txt");
        String[] names = {"iniBiof", "iniPhage", "iniDepth", "growthRateU", "growthRateI", "carryCap",
            "lysisRate", "convRate", "portionLytic", "halfLife", "infectRate", "productRateR", "rIni", "rMin",
            "rMax", "rOut", "Y", "AIPmax", "sigmaRate", "gammaRate", "AIPthres", "productRateS", "occupancy",
            "cellDiameter", "crossArea"};
        // Every listed name must come back positive, so a missing or zero entry fails with that
        // name as the message.
        for(String name : names){
            assertTrue(name, pars.get(name) > 0);
        }
        assertEquals(1000000, pars.get("iniBiof"), 0);
        assertEquals(0.5, pars.get("rMin"), 0);
    }

    @Test
    public void skipsRejectedLinesAndKeepsTheLaterOfARepeatedName() throws Exception{
        File file = folder.newFile("pars.txt");
        // The spaced rMin line and the negative x line are expected to be dropped, while the two
        // rMax lines check that the later one wins.
        Files.write(file.toPath(), Arrays.asList("rMin = 0.5", "x=-1", "rMax=2", "rMax=10"));
        Parameters pars = new Parameters(file.getPath());
        // A rejected line leaves its name at 0, the same value as a name never given, as carryCap
        // shows.
        assertEquals(0.0, pars.get("rMin"), 0);
        assertEquals(0.0, pars.get("x"), 0);
        assertEquals(10.0, pars.get("rMax"), 0);
        assertEquals(0.0, pars.get("carryCap"), 0);
    }

    @Test(expected = UncheckedIOException.class)
    public void aMissingFileIsRefused(){
        // The path lies inside the fresh temporary folder, so the file cannot exist.
        new Parameters(new File(folder.getRoot(), "missing.txt").getPath());
    }
}
