package solsavo.tool;

import java.awt.Component;
import java.io.File;
import java.util.EnumSet;

import unnamed.ChooserFlag;
import unnamed.ChooserMode;
import unnamed.CustomFileChooser;

/** A file chooser dialog for tools.
 */
public class FileChooser {

   /** Told of each file the user approves while the dialog stays open. */
   public interface Callback {
      void fileChosen(File file);
   }

   CustomFileChooser dialog;
   File selectedFile;
   Callback callback;

   /** @param callback null to close the dialog on approval and return the file from showDialog */
   public FileChooser(Component parent, String title, int fileSelectionMode, Callback callback) {
      this.callback = callback;
      dialog = new CustomFileChooser(ChooserMode.CHOOSE, parent, title, EnumSet.noneOf(ChooserFlag.class), null);
      dialog.setFileSelectionMode(fileSelectionMode);
      dialog.getDialog().setModal(callback == null);
      dialog.addActionListener(new FileSelectionListener(this));
   }

   /** Show the dialog. Without a callback, return the approved file, or null. */
   public File showDialog(File currentDirectory) {
      selectedFile = null;
      dialog.setCurrentDirectory(currentDirectory);
      dialog.setDialogVisible(true);
      return selectedFile;
   }
}
