package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JToggleButton;

import solsavo.tool.SolsaVoDialog;

/**
 * Dialog for editing the text of an entry.
 */
class TextEntryDialog
{
   static
   {
      strings = new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars("")),
         decodeChars(toXorChars("")),
         decodeChars(toXorChars("")),
         decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars(""))};
   }

   public TextEntryDialog(MainPanel mainPanel, TooltipPopup treeInfo)
   {
      this.mainPanel = mainPanel;
      model = treeInfo;
   }

   public void addComponent(Component comp)
   {
      // a dialog closed with its close box or Escape is made anew, as its cancel button leaves it
      if (dialog != null && dialog.isVisible())
      {
         dialog.setVisible(true);
         return;
      }
      hide();

      dialog = SolsaVoDialog.createDialog(comp, false);
      dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
      dialog.setTitle(model == null ? strings[2] : strings[1]);
      Container content = dialog.getContentPane();

      // panel to add edit components to
      GBLPanel listPanel = new GBLPanel();

      // create toggle button

      FileIcon lockIcon = DialogButtons.createToolbarIcon(strings[0]);
      JToggleButton lockButton = new JToggleButton(lockIcon, false);
      lockButton.setToolTipText(strings[5]);
      lockButton.setMargin(new Insets(0, 0, 0, 0));
      listPanel.add(lockButton, 33281);

      // create text field for editing the entry's text
      listPanel.addLabel(strings[3], 1027);
      UndoableTextField tooltipField = new UndoableTextField();
      if (model != null)
         tooltipField.setText(model.text);
      listPanel.add(tooltipField, 3);

      content.add(listPanel);

      // create the button panel
      RenameDialogListener acceptor = new RenameDialogListener(this, tooltipField, lockButton);
      listPanel.addButtonPanel(strings[6],
         strings[4], 515, acceptor);

      dialog.pack();
      dialog.setLocationRelativeTo(comp);
      dialog.setVisible(true);
   }

   /** The command of the button that accepts the text. */
   static String acceptCommand()
   {
      return strings[4];
   }

   /** Puts the text into the note, or a new note; the dialog stays open while its toggle is on. */
   void accept(String text, boolean stayUp)
   {
      if (model != null)
      {
         model.text = text;
         model.label.setText(text);
         model.frame.pack();
         mainPanel.refreshMonitor();
      }
      else
      {
         mainPanel.createNote(mainPanel.getCascadePoint(), text, true, true);
      }
      if (!stayUp)
         hide();
   }

   public void hide()
   {
      if (dialog != null)
         dialog.dispose();
      dialog = null;
   }

   private static char[] toXorChars(String s)
   {
      char[] schar = s.toCharArray();
      if (schar.length == 1)
         schar[0] ^= 0x57;
      return schar;
   }

   private static String decodeChars(char[] schar)
   {
      for (int i = 0; i < schar.length; i++)
      {
         int key;
         switch (i % 5)
         {
            case 0:
               key = 59;
               break;
            case 1:
               key = 33;
               break;
            case 2:
               key = 58;
               break;
            case 3:
               key = 18;
               break;
            default:
               key = 87;
               break;
         }
         schar[i] ^= key;
      }
      return new String(schar).intern();
   }

   private TooltipPopup model;
   private JDialog dialog;
   final MainPanel mainPanel;
   private static String[] strings;
}
