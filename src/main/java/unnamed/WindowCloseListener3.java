package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener3 extends WindowAdapter
{
   WindowCloseListener3(BasePanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void windowClosing(WindowEvent e)
   {
      panel.onClose();
   }

   @Override
   public void windowActivated(WindowEvent e)
   {
      panel.register();
   }

   final BasePanel panel;
}
