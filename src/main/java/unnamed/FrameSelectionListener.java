package unnamed;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class FrameSelectionListener extends InternalFrameAdapter {
  final ScopeFrame frame;

  @Override
  public void internalFrameClosed(InternalFrameEvent event) {
    frame.mainPanel.removeFrameFor(frame.getModel());
  }

  @Override
  public void internalFrameActivated(InternalFrameEvent event) {
    if (frame.getModel() != frame.mainPanel.activeTarget) {
      frame.mainPanel.updateSelection(frame.getModel());
    }
  }

  @Override
  public void internalFrameDeactivated(InternalFrameEvent event) {
    if (frame.getModel() == frame.mainPanel.activeTarget) {
      frame.mainPanel.updateSelection(null);
    }
  }

  FrameSelectionListener(ScopeFrame frame) {
    super();
    this.frame = frame;
  }
}
