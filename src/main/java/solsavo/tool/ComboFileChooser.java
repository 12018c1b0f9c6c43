package solsavo.tool;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

import solsavo.Icons;
import unnamed.CustomFileChooser;

/** A history combo for a file path, with a button that opens a file chooser on the path.
 */
public class ComboFileChooser extends JPanel {

   CustomFileChooser dialog;
   String title;
   int fileSelectionMode;
   String[] filters;
   WideChooserCombo historyCombo;

   /** @param title the chooser dialog's title
    *  @param history the paths shown in the combo
    *  @param fileSelectionMode a JFileChooser file selection mode
    *  @param filters file filter descriptions for the chooser, or null */
   public ComboFileChooser(String title, String[] history, int fileSelectionMode, String[] filters) {
      super(new BorderLayout());
      this.title = title;
      this.fileSelectionMode = fileSelectionMode;
      this.filters = filters;
      historyCombo = new WideChooserCombo(this, Integer.MAX_VALUE, 10, false, history);
      add(historyCombo, BorderLayout.CENTER);
      JButton browse = new JButton(Icons.getFolderIcon(16));
      browse.addActionListener(new OpenDialogListener(this));
      add(browse, BorderLayout.EAST);
   }

   /** Return the path in the combo. */
   public String getSelectedFile() {
      return historyCombo.getEditorText();
   }
}
