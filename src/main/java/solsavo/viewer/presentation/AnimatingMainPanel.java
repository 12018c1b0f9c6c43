package solsavo.viewer.presentation;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import solsavo.viewer.ViewerDefaultSize;

class AnimatingMainPanel extends JPanel implements ViewerDefaultSize {
  final AnimatingLinkedView linkedView;
  
  AnimatingMainPanel(AnimatingLinkedView view) {
    this.linkedView = view;
  }
  
  @Override
  public void paintComponent(Graphics graphics) {
    AnimatingLinkedView.createToolBar();
    this.linkedView.initColumnColors();
    this.linkedView.paintMainView(graphics, this, this.linkedView.state);
  }
  
  public Dimension getViewerSize() {
    return this.linkedView.getMainSize();
  }
  
  AnimatingMainPanel(AnimatingLinkedView view, AnimatingMouseListener listener) {
    this(view);
  }
}
