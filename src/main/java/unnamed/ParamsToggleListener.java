package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the dialog's parameter visibility on every action.
 */
class ParamsToggleListener implements ActionListener
{
   final FileWizardDialog dialog;

   ParamsToggleListener(FileWizardDialog dialog)
   {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event)
   {
      dialog.updateParamVisibility();
   }
}
