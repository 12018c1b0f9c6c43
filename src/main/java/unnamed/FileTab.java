package unnamed;

import java.io.File;

import javax.swing.JComponent;

/**
 * A client associated with a file and a panel.
 */
public  interface FileTab {
   
   /**
    * The file associated with this client.
    * @return the File
    */
   File getFile();
   
   /**
    * The panel used for this client.
    * @return the panel.
    */
   JComponent getPanel();
}
