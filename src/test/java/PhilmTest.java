/*
 * Runs whole simulations through Philm and checks their output. The results helper runs a
 * parameter set for the given generations and splits the printResults text into tab-separated
 * cells. The parametersWith helper appends override lines to the shipped parameters.txt, so that a
 * repeated name replaces the earlier value. Other tests read History columns directly to check
 * that latent and lytic counts add up to the infected count, and that lysing cells release phage.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PhilmTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * parameters.txt with the given lines after it, which override its values.
     */
    private Parameters parametersWith(String... lines) throws IOException{
        // Reads from the working directory, so tests must run where parameters.txt lies; overrides
        // go after the originals because Parameters keeps the later of a repeated name.
        List<String> all = new ArrayList<String>(Files.readAllLines(Paths.get("parameters.txt")));
        all.addAll(Arrays.asList(lines));
        File file = folder.newFile();
        Files.write(file.toPath(), all);
        return new Parameters(file.getPath());
    }

    /**
     * Runs gens generations as the window's Run Simulation does and splits its table.
     */
    private String[][] results(Parameters pars, int gens){
        Philm simulator = new Philm(pars);
        // run is given gens+1, so ten generations yield eleven rows, generation 0 included; lines
        // are split on the platform line separator that printResults uses.
        String[] lines = simulator.printResults(simulator.run(gens+1)).split(System.lineSeparator());
        String[][] rows = new String[lines.length][];
        for(int y = 0; y < lines.length; y++){
            rows[y] = lines[y].split("\t");
        }
        return rows;
    }

    @Test
    public void runGivesRowsFromTheStartingState(){
        String[][] rows = results(new Parameters("parameters.txt"), 10);
        assertEquals(11, rows.length);
        for(int y = 0; y < rows.length; y++){
            assertEquals(6, rows[y].length);
            assertEquals(String.valueOf(y), rows[y][0]);
        }
        // Row 0 is the starting state, and its text must match exactly, including the decimal form
        // of each cell.
        assertEquals(Arrays.asList("0", "0.1", "0.0", "0.0", "100.0", "0.0"), Arrays.asList(rows[0]));
        assertTrue(Double.parseDouble(rows[5][2]) > 0);
        assertTrue(Double.parseDouble(rows[5][5]) > 0);
    }

    @Test
    public void pfactorIsFlooredWhenThePhageVanish() throws IOException{
        // With a half-life of 1, row 1 column 3 must read exactly the floor value -40.0.
        String[][] rows = results(parametersWith("halfLife=1"), 2);
        assertEquals("-40.0", rows[1][3]);
    }

    @Test
    public void withoutPhageTheBiofilmGrows() throws IOException{
        // With no phage, the column 1 value after ten generations must exceed its starting value.
        String[][] rows = results(parametersWith("iniPhage=0"), 10);
        assertTrue(Double.parseDouble(rows[10][1]) > Double.parseDouble(rows[0][1]));
    }

    @Test
    public void latentAndLyticCellsAddUpToTheInfected(){
        History hist = new Philm(new Parameters("parameters.txt")).run(30);
        int checked = 0;
        for(int x = 0; x < hist.getColLen(); x++){
            double[] vars = hist.getRowVal(x);
            // Only generations where all three counts exceed 1 are compared, and the tolerance
            // scales with the infected count.
            if(vars[2] > 1 && vars[3] > 1 && vars[4] > 1){
                assertEquals("gen " + x, vars[2], vars[3] + vars[4], 1e-9*vars[2]);
                checked++;
            }
        }
        // More than 20 of the 30 rows must qualify, so the check cannot pass by skipping nearly
        // every row.
        assertTrue(checked > 20);
    }

    @Test
    public void lysingCellsReleasePhage() throws IOException{
        // Every infected cell is made lytic with no conversion; column 5 holds the phage count.
        double[] phage = new Philm(parametersWith("portionLytic=1", "convRate=0")).run(30).getColVal(5);
        assertTrue(phage[1] < phage[0]);
        int x = 2;
        // Finds the first generation after the initial drop where phage rise; reaching the end of
        // the array means they never rose, and the assertion below fails.
        while(x < phage.length && phage[x] <= phage[x-1]){
            x++;
        }
        assertTrue(x < phage.length);
    }
}
