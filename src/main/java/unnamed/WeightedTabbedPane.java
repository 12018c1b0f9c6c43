package unnamed;

import java.awt.Dimension;

import javax.swing.JTabbedPane;

public class WeightedTabbedPane extends JTabbedPane
  implements GridMetrics
{
  private double weightX;
  private double weightY;
  public WeightedTabbedPane(int tabPlacement, double weightX, double weightY)
  {
    super(tabPlacement);

    this.weightX = weightX;
    this.weightY = weightY;
  }

  public double getCellWidth()
  {
    return this.weightX;
  }

  public double getCellHeight()
  {
    return this.weightY;
  }

  public Dimension getCellSize()
  {
    return getPreferredSize();
  }
}
