package solsavo.tool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

//===========================================================================
 // Closes the owning dialog as if its window were closed.

 class CloseDialogListener implements ActionListener
 {
@Override
public void actionPerformed (ActionEvent e)
   {
   owner.dispatchEvent (new WindowEvent (
      owner, WindowEvent.WINDOW_CLOSING));
   }

//===========================================================================

   CloseDialogListener (SolsaVoDialog inst_SolsaVoDialog0)
   {
      owner = inst_SolsaVoDialog0;
   }

final SolsaVoDialog owner;
}

// end class
