package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

class ColorSyncScrollPane extends JScrollPane {

  final FileListPanel forwardTarget;

  ColorSyncScrollPane(FileListPanel forwardTarget, Component view) {
    super(view);
    this.forwardTarget = forwardTarget;
  }

  @Override
  public void updateUI() {
    super.updateUI();
    JViewport viewport = getViewport();
    JViewport viewport2 = getViewport();
    Component v = viewport2.getView();
    Color background = v.getBackground();
    viewport.setBackground(background);
  }

}
