/*
 * Desktop window for running the simulation: the File menu loads a parameter file, the text field
 * takes a generation count, and Run Simulation builds a fresh Philm from the loaded parameters,
 * runs it and appends the summary table to the output area. Help and About write to standard
 * output rather than to the window.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PhilmGUI extends JFrame{
    private static final String TITLE = "Example Biofilm Team - PhilmIt-v1.0";
    private static final String newline = System.getProperty("line.separator");
    private String fileName;
    private Parameters parSet;
    /**
     * One chooser is shared, so it reopens in the last folder visited.
     */
    private JFileChooser fileChooser = new JFileChooser();
    private JTextField displayField;
    private JTextArea outputArea;

    private Action _openAction = new OpenAction();
    private Action _closeAction = new CloseAction();
    private Action _helpAction = new HelpAction();
    private Action _aboutAction = new AboutAction();

    /**
     * Replaced on each file open and again on each run.
     */
    Philm simulator;
    JPanel content = new JPanel();
    
    JButton start = new JButton("Run Simulation");

    public PhilmGUI() {
        super(TITLE);

        JMenuBar menuBar=new JMenuBar();
        JMenu menu = menuBar.add(new JMenu("File"));
        menu.add(_openAction);
        menu.addSeparator();
        menu.add(_closeAction);

        JMenu help = menuBar.add(new JMenu("Help"));
        help.add(_helpAction);
        help.add(_aboutAction);

        outputArea = new JTextArea(40, 60);
        JScrollPane scrollingText = new JScrollPane(outputArea);
        
        // The field opens with a text label, which fails the number parse until it is replaced.
        displayField = new JTextField("Number of Generations",15);
        displayField.setHorizontalAlignment(JTextField.CENTER);

        // JPanel's default FlowLayout lays these out in a row in add order.
        content.add(displayField);
        content.add(start);
        content.add(scrollingText, BorderLayout.CENTER);
        start.addActionListener(new RunAction());

        setJMenuBar(menuBar);
        setContentPane(content);

        // Closing the window exits through both EXIT_ON_CLOSE and WindowCloser.
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.addWindowListener(new WindowCloser(this));
        this.setSize(750, 750);
        this.setVisible(true);
    }

    public static void main(String[] args) {
        new PhilmGUI();
    }

    class OpenAction extends AbstractAction {

		public OpenAction() {
			super("Open File");
		}

		public void actionPerformed(ActionEvent e) {
			// Cancelling the dialog leaves the earlier parameters and simulator in place.
			int val = fileChooser.showOpenDialog(PhilmGUI.this);
			if (val == JFileChooser.APPROVE_OPTION) {
                File file = fileChooser.getSelectedFile();
                // A missing file throws UncheckedIOException out of this handler before parSet is
                // reassigned, so the old parameters remain.
                parSet = new Parameters(file.getPath());
                simulator = new Philm(parSet);
            }
        }
    }

    class CloseAction extends AbstractAction {
		public CloseAction() {
			super("Close");
		}

		/**
		 * Ends the whole process with status 0.
		 */
		public void actionPerformed(ActionEvent e) {
            System.out.println("...exiting PhilmIt-v1.0...");
            System.exit(0);
		}
    }

    class HelpAction extends AbstractAction {
        public HelpAction(){
            super("Help");
        }
        /**
         * Prints usage to standard output, not to the window.
         */
        public void actionPerformed(ActionEvent e){
            System.out.println("================= PhilmIt-v1.0 Help ==================");
            System.out.println("=== File > Open File: pick a parameter file of     ===");
            System.out.println("===    name=value lines, such as parameters.txt    ===");
            System.out.println("=== Type the number of generations in the field    ===");
            System.out.println("===    and press Run Simulation                    ===");
            System.out.println("=== Result columns: gen, percBiofilmLeft,          ===");
            System.out.println("===    percBiofilmInfected, Pfactor, AIP, DspB     ===");
            System.out.println("======================================================");
        }
    }

    class AboutAction extends AbstractAction {
        public AboutAction(){
            super("About");
        }
        /**
         * Prints author and contact details to standard output.
         */
        public void actionPerformed(ActionEvent e){
            System.out.println("============== Example Biofilm Team ==================");
            System.out.println("=== PhilmIt-v1.0                                   ===");
            System.out.println("=== last update - Oct. 27, 2010                    ===");
            System.out.println("=== coder: Jane Doe                                ===");
            System.out.println("=== If you have questions regarding this software, ===");
            System.out.println("===    or would like to report bugs                ===");
            System.out.println("=== please contact:                                ===");
            System.out.println("===         jane<dot>doe<at>mail<dot>example       ===");
            System.out.println("======================================================");
        }
    }

    class RunAction implements ActionListener{
        public void actionPerformed(ActionEvent e){
            int gens;
            try{
                // Non-numeric text is reported on standard output and the run is skipped with
                // nothing appended.
                gens = new Integer(displayField.getText());
            }catch(NumberFormatException n){
                System.out.println("BAD number of generations: " + displayField.getText());
                return;
            }
            // Each run appends below earlier output rather than clearing it.
            outputArea.append("===================== simulation results ====================="+newline);
            outputArea.append("gen\tpercBiofilmLeft\tpercBiofilmInfected\tPfactor\tAIP\tDspB"+newline);
            // A new Philm each run restarts from the initial values instead of continuing the last
            // run.
            simulator = new Philm(parSet);
            // Asking for gens+1 generations records rows 0 to gens, the start state plus gens
            // steps; e.g. 10 gives 11 rows.
            String results = simulator.printResults(simulator.run(gens+1));
            outputArea.append(results);
        }
    }
}
