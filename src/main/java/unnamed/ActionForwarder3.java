package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the find panel.
 */
class ActionForwarder3 implements ActionListener
{
   ActionForwarder3(FindPanel panel)
   {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent e)
   {
      panel.updateButtons();
   }

   final FindPanel panel;

}
