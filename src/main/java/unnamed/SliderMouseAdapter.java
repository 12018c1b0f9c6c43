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
    if (forwardTarget.dialog.verticalLayout) {
      mouseY = mouseX;
      mouseX = e.getY();
    }
    if (mouseX < HistogramPanel.access$getPlotOffset(forwardTarget)
        || (!forwardTarget.dialog.verticalLayout && mouseY > HistogramPanel.access$getPlotBase(forwardTarget))
        || (forwardTarget.dialog.verticalLayout && mouseY < HistogramPanel.access$getPlotBase(forwardTarget))) {
      if (forwardTarget.dialog.selectedRow == -1)
        return;
      forwardTarget.dialog.selectedRow = -1;
      forwardTarget.dialog.selectedColumn = -1;
      forwardTarget.dialog.anchorRow = -1;
      forwardTarget.repaint();
      return;
    }
    int row = forwardTarget.dialog.scrollRow
        + (mouseX - HistogramPanel.access$getPlotOffset(forwardTarget)) / HistogramPanel.access$getBinSize(forwardTarget);
    if (row > forwardTarget.dialog.scrollRow + forwardTarget.dialog.visibleRowCount - 1)
      row = forwardTarget.dialog.scrollRow + forwardTarget.dialog.visibleRowCount - 1;
    forwardTarget.dialog.anchorRow = row;
    if (row == forwardTarget.dialog.selectedRow && row == forwardTarget.dialog.selectedColumn)
      return;
    forwardTarget.dialog.selectedRow = row;
    forwardTarget.dialog.selectedColumn = row;
    forwardTarget.dialog.notifySelection();
    forwardTarget.repaint();
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    forwardTarget.dialog.anchorRow = -1;
  }

}
