package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class GraphMouseMotionHandler implements MouseMotionListener {
    HistogramPanel panel;
    PlotViewerDialog dialog;
    GraphMouseMotionHandler(final HistogramPanel panel, 
                                     final PlotViewerDialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    public void mouseMoved(MouseEvent e) {
        if (HistogramPanel.access$getBinSize(panel) == 0)
            return;
        int currentX = e.getX();
        if (panel.dialog.verticalLayout)
            currentX = e.getY();
        if (currentX < HistogramPanel.access$getPlotOffset(panel))
            return;
        int row = panel.dialog.scrollRow +
            (currentX - HistogramPanel.access$getPlotOffset(panel)) /
            HistogramPanel.access$getBinSize(panel);
        if (row > panel.dialog.scrollRow +
                panel.dialog.visibleRowCount - 1)
            row = panel.dialog.scrollRow +
                panel.dialog.visibleRowCount - 1;
        if (row == panel.dialog.markedRow)
            return;
        panel.dialog.markedRow = row;
        StringBuilder sb = new StringBuilder(panel.dialog.title);
        sb.append(" ");
        sb.append(row+1);
        sb.append(" ");
        sb.append(panel.dialog.dataSet.rowIndex[row]+1);
        sb.append(":");
        sb.append(panel.dialog.dataSet.colIndex[row]+1);
        for (int j = 0; j < panel.dialog.labels.length; ++j) {
            if (panel.dialog.visible[j]) {
               sb.append((labelPrefix + panel.dialog.labels[j] + " " +
                                PlotViewerDialog.numberFormat.format(
                                panel.dialog.values[row][j])));
               if ((panel.dialog.visibleCount > 1) &&
                        (panel.dialog.weights[j] != 1.0))
                  sb.append(("" + panel.dialog.weights[j]));
            }
        }
        String s = sb.toString();
        panel.dialog.statusLabel.setText(s);
        panel.dialog.infoLabel.setText(s + " ");
    }
        
    public void mouseDragged(MouseEvent e) {
        if (HistogramPanel.access$getBinSize(panel) == 0)
            return;
        int currentX = e.getX();
        int width = panel.getWidth();
        if (panel.dialog.verticalLayout) {
            currentX = e.getY();
            width = panel.getHeight();
        }
        int currentRow = panel.dialog.scrollRow +
            (currentX - HistogramPanel.access$getPlotOffset(panel)) /
            HistogramPanel.access$getBinSize(panel);
        if (currentRow < panel.dialog.scrollRow) {
            if (currentX < 0) {
                panel.dialog.scrollRow =
                    panel.dialog.scrollRow +
                    currentX /
                    HistogramPanel.access$getBinSize(panel) -
                    1;
                if (panel.dialog.scrollRow < 0)
                    panel.dialog.scrollRow = 0;
                currentRow = panel.dialog.scrollRow;
            } else
                currentRow = panel.dialog.scrollRow;
        }
        if (currentRow > panel.dialog.scrollRow +
            panel.dialog.visibleRowCount - 1) {
            if (currentX > width) {
                panel.dialog.scrollRow =
                    panel.dialog.scrollRow +
                    panel.dialog.visibleRowCount +
                    (currentX - width) /
                    HistogramPanel.access$getBinSize(panel);
                if (panel.dialog.scrollRow >
                        panel.dialog.values.length - 1) {
                    panel.dialog.scrollRow =
                        panel.dialog.values.length - 1;
                }
                panel.dialog.scrollRow =
                    panel.dialog.scrollRow -
                    (panel.dialog.visibleRowCount - 1);
                if (panel.dialog.scrollRow < 0)
                    panel.dialog.scrollRow = 0;
            }
            currentRow = panel.dialog.scrollRow +
                panel.dialog.visibleRowCount - 1;
        }
        if (panel.dialog.anchorRow == -1) {
            panel.dialog.anchorRow = currentRow;
            panel.dialog.selectedRow = currentRow;
            panel.dialog.selectedColumn = currentRow;
        } else {
            int selRow = panel.dialog.selectedRow;
            int selCol = panel.dialog.selectedColumn;
            if (currentRow < panel.dialog.anchorRow) {
                panel.dialog.selectedRow = currentRow;
                panel.dialog.selectedColumn = panel.dialog.anchorRow;
            } else {
                panel.dialog.selectedColumn = currentRow;
                panel.dialog.selectedRow = panel.dialog.anchorRow;
            }
            if ((selRow == panel.dialog.selectedRow) &&
                (selCol == panel.dialog.selectedColumn))
                return;
        }
        panel.dialog.notifySelection();
        panel.repaint();
    }
    static private String labelPrefix;

    static private String decodeText(char original[]) {
        int length = original.length;
        for (int index = 0; index < length; ++index) {
            switch (index % 5) {
                case 0:
                    original[index] ^= 0x6d;
                    break;
                case 1:
                    original[index] ^= 0x4f;
                    break;
                case 2:
                    original[index] ^= 0x6e;
                    break;
                case 3:
                    original[index] ^= 0x47;
                    break;
                default:
                    original[index] ^= 0x54;
            }
        }
        return new String(original).intern();
    }

    static {
        char[] chars = "".toCharArray();

            {
                if (chars.length == 1) {
                    chars[0] ^= 0x54;
                }
            }

        labelPrefix = GraphMouseMotionHandler.decodeText(chars);
    }
}
