package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * WindowListener that notifies the dialog when it is about
 * to be closed.
 */
class CloseListener extends WindowAdapter
{
   final AbstractOptionsDialog dialog;

   CloseListener(AbstractOptionsDialog dialog)
   {
      this.dialog = dialog;
   }

   @Override
   public void windowClosing(WindowEvent event)
   {
      dialog.confirmClose();
   }
}
