package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder5 implements ActionListener {
   final MainFrame frame;

   ActionForwarder5(MainFrame frame1) {
      this.frame = frame1;
   }

   public void actionPerformed(ActionEvent event) {
      this.frame.handleAction(event);
   }
   
}
