package unnamed;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class FrameStateListener extends InternalFrameAdapter {
  BasePanel owner;
  FrameStateListener(final BasePanel panel) {
    owner = panel;
  }

  public void internalFrameClosing(InternalFrameEvent ife) {
    owner.handleClosing();
  }

  public void internalFrameActivated(InternalFrameEvent e) {
    if (owner != BasePanel.activeInstance) {
      owner.handleActivated();
    }
  }

  public void internalFrameDeactivated(InternalFrameEvent e) {
    if (owner == BasePanel.activeInstance) {
      owner.handleDeactivated();
    }
  }
}
