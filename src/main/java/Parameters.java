/*
 * Reads a parameter file of name=value lines into a map when constructed and serves the values by
 * name. parseParFile matches each whole line against fREGEP, stores matches as Doubles and prints
 * each setting; get returns 0.0 for names never set.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Parameters {
    private String fileName;
    private HashMap parSet = new HashMap();
    /**
     * Group 1 is word characters and group 2 digits and dots only, so a signed value, an exponent
     * or spaces around '=' fail the match and the line is skipped.
     */
    private static final String fREGEP = "([\\w]+)=([\\d\\.]+)";
    
    public Parameters(String pfileName){
        fileName = pfileName;
        try{
            parseParFile(fileName);
        }catch(FileNotFoundException f){
            System.out.println("Failed to find "  + fileName + ": " + f.getMessage());
            // The missing file is printed, then rethrown unchecked so callers need no throws
            // clause.
            throw new UncheckedIOException(f);
        }
    }

    public double get(String parName){
        try{
            return (Double)parSet.get(parName);
        }catch(NullPointerException e){
            return 0.0;
        }
    }

    private final void parseParFile(String fileName) throws FileNotFoundException{
        File file = new File(fileName);
        Scanner parser = new Scanner(new FileReader(file));
        Pattern pattern = Pattern.compile(fREGEP);
        try{
            System.out.println("=== setting parameter values from file ===");
            while(parser.hasNextLine()){
                Matcher matcher = pattern.matcher(parser.nextLine());
                if(matcher.matches()){
                    String key = matcher.group(1);
                    Double val = new Double(matcher.group(2));
                    // A repeated name keeps its last value.
                    parSet.put(key, val);
                    System.out.println("...set " + key +" to " + val);
                }else{
                    System.out.println("BAD parameter parameter file format...");
                }
            }
            System.out.println("=== finished setting parameters ===");
        }finally{
            parser.close();
        }
    }

}
