package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AccessActionListener implements ActionListener
{
   final RenameDialog dialog;

   AccessActionListener(RenameDialog dialog)
   {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event)
   {
      RenameDialog.access$000(dialog, event);
   }
}
