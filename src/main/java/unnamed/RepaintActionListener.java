package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintActionListener implements ActionListener
{
   final BufferedPanel panel;

   RepaintActionListener(BufferedPanel panel)
   {
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent event)
   {
      if (panel.pendingRepaint)
         panel.repaint();
   }
}
