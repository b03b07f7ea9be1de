/*
 * Ends the process with status 0 when the window it watches starts closing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloser extends WindowAdapter {
    final PhilmGUI gui;

    WindowCloser(PhilmGUI gui){
        super();
        this.gui = gui;
        
    }
    
    public void windowClosing(WindowEvent e){
        System.exit(0);
    }
}
