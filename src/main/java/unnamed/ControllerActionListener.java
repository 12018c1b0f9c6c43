package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerActionListener implements ActionListener
  {
    @Override
    public void actionPerformed(ActionEvent ev)
      {
        panel.openProjectFile(controller.getFile(), controller.getPanel());
      }
    final FileTab controller;
    final DebugPanel panel;
    ControllerActionListener(DebugPanel p, FileTab controller)
      {
        panel = p;
        this.controller = controller;
      }
  }
