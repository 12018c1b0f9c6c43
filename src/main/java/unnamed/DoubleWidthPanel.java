package unnamed;

import java.awt.Dimension;

import javax.swing.JPanel;

class DoubleWidthPanel extends JPanel
{
  final CustomInternalFrameUI frameUi;

  DoubleWidthPanel(CustomInternalFrameUI parent) {
    super();
    frameUi = parent;
  }

  @Override
  public Dimension getPreferredSize() {
    Dimension dim = super.getPreferredSize();
    dim.width *= 2;

    return dim;
  }
}
