package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SliderMouseAdapter extends MouseAdapter {

  final HistogramPanel forwardTarget;
  final PlotViewerDialog plotDialog;

  SliderMouseAdapter(HistogramPanel forwardTarget, PlotViewerDialog plotDialog) {
    this.forwardTarget = forwardTarget;
    this.plotDialog = plotDialog;
  }

  @Override
  public void mousePressed(MouseEvent e) {
    int mouseX = e.getX();
    int mouseY = e.getY();
    if (forwardTarget.plotDialog.verticalLayout) {
      mouseY = mouseX;
      mouseX = e.getY();
    }
    if (mouseX < HistogramPanel.access$getPlotOffset(forwardTarget)
        || (!forwardTarget.plotDialog.verticalLayout && mouseY > HistogramPanel.access$getPlotBase(forwardTarget))
        || (forwardTarget.plotDialog.verticalLayout && mouseY < HistogramPanel.access$getPlotBase(forwardTarget))) {
      if (forwardTarget.plotDialog.selectedRow == -1)
        return;
      forwardTarget.plotDialog.selectedRow = -1;
      forwardTarget.plotDialog.selectedColumn = -1;
      forwardTarget.plotDialog.anchorRow = -1;
      forwardTarget.repaint();
      return;
    }
    int row = forwardTarget.plotDialog.scrollRow
        + (mouseX - HistogramPanel.access$getPlotOffset(forwardTarget)) / HistogramPanel.access$getBinSize(forwardTarget);
    if (row > forwardTarget.plotDialog.scrollRow + forwardTarget.plotDialog.visibleRowCount - 1)
      row = forwardTarget.plotDialog.scrollRow + forwardTarget.plotDialog.visibleRowCount - 1;
    if (row == forwardTarget.plotDialog.selectedRow && row == forwardTarget.plotDialog.selectedColumn)
      return;
    forwardTarget.plotDialog.anchorRow = row;
    forwardTarget.plotDialog.selectedRow = row;
    forwardTarget.plotDialog.selectedColumn = row;
    forwardTarget.plotDialog.notifySelection();
    forwardTarget.repaint();
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    forwardTarget.plotDialog.anchorRow = -1;
  }

}
