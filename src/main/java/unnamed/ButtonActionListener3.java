package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener3 implements ActionListener {
   final MainFrame outer;

   ButtonActionListener3(MainFrame outer) {
      this.outer = outer;
   }

   public void actionPerformed(ActionEvent event) {
      this.outer.selectedProject.startBuild(this.outer, this.outer.defaultLauncher, (Acceptor)null);
   }
}
