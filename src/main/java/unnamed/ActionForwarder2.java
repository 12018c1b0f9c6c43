package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder2 implements ActionListener {

  final DocumentFrame2 forwardTarget;

  ActionForwarder2(DocumentFrame2 forwardTarget) {
    this.forwardTarget = forwardTarget;
  }

  public void actionPerformed(ActionEvent e) {
    forwardTarget.handleAction(e);
  }

}
