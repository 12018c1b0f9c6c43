package unnamed;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class FrameSelectionListener extends InternalFrameAdapter {
  final ScopeFrame frame;

  @Override
  public void internalFrameClosed(InternalFrameEvent event) {
    ScopePanel.access$4100(frame.panel, ScopeFrame._access$4000(frame));
  }

  @Override
  public void internalFrameActivated(InternalFrameEvent event) {
    if (ScopeFrame._access$4000(frame) != frame.panel.activeTarget) {
      ScopePanel.access$4300(frame.panel, ScopeFrame._access$4000(frame));
    }
  }

  @Override
  public void internalFrameDeactivated(InternalFrameEvent event) {
    if (ScopeFrame._access$4000(frame) == frame.panel.activeTarget) {
      ScopePanel.access$4300(frame.panel, null);
    }
  }

  FrameSelectionListener(ScopeFrame frame) {
    super();
    this.frame = frame;
  }
}
