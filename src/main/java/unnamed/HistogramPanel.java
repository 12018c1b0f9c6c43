/*
 * Paints a grouped bar chart of the dialog's table, with one group per row and one bar per visible
 * series, optionally rotated so bars grow sideways. paintComponent reads all data and options from
 * the shared PlotViewerDialog and also writes layout results back into it: bar width, visible row
 * count, clamped scroll position and both scroll bars. It records the plot origin and slot width
 * in fields that the static accessors expose. Drawing runs in a fixed order: background, selection
 * highlight, visible-range frame, unflagged-row shading, bars, axes and ticks, legend, then axis
 * titles.
 */
package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

class HistogramPanel extends JComponent {

  final PlotViewerDialog dialog;

  public HistogramPanel(final PlotViewerDialog dlg) {
    super();
    dialog = dlg;
    setDoubleBuffered(false);
    // Each handler receives both this panel and the dialog, so input events can change the same
    // dialog state that the next paint reads.
    addMouseMotionListener(new GraphMouseMotionHandler(this,dialog));
    addMouseListener(new SliderMouseAdapter(this,dialog));
    addMouseWheelListener(new ScrollWheelListener(this,dialog));
    setAutoscrolls(true);
  }

  @Override
  public boolean isFocusable() { return true; }

  @Override
  public boolean isOpaque() { return true; }

  /**
   * Plot left edge, baseline and per-row slot width, set during each paint; before the first paint
   * they are zero.
   */
  private int plotOffset, plotBase, binSize;

  static int access$getPlotOffset(HistogramPanel panel) { return panel.plotOffset; }

  static int access$getPlotBase(HistogramPanel panel) { return panel.plotBase; }

  static int access$getBinSize(HistogramPanel panel) { return panel.binSize; }
    
  @Override
  public void paintComponent(Graphics surface) {
    // In vertical layout width and height are swapped, so the margins below are computed as if
    // horizontal; later draw calls swap their x and y arguments to match.
    int width = getWidth(), height = getHeight();
    surface.setColor(Color.white); surface.fillRect(0,0,width,height);
    if (dialog.verticalLayout) {
      height = width; width = getHeight();
    }
    FontMetrics fm = surface.getFontMetrics();
    int rowHeight = fm.getHeight(), textOffset = fm.getAscent();
    int gap = (rowHeight+3)/4;
    int leftMargin = 0, topMargin = 0, bottomMargin = 0;
    // Digit count for the largest value label: for a maxValue of 250 the natural log is about
    // 5.52, divided here gives 2.4, so 3 digits.
    int digits = (int)(Math.log(dialog.maxValue)/2.30258509299)+1;
    int yLabelWidth = fm.stringWidth("0")*digits;
    // digits is reused for row-number labels and is read again when value ticks are spaced.
    digits = (int)(Math.log(dialog.values.length+1)/2.30258509299)+1;
    int xLabelWidth = fm.stringWidth("0")*digits;
    int legendHeight = 0, legendWidth = 0;
    // The legend appears only when labels are enabled and at least two series are visible.
    boolean showLegend = dialog.showLabels && dialog.visibleCount>1; 
    if (showLegend) {
      for (int k=0; k<dialog.labels.length; k++) {
        if (!dialog.visible[k]) continue;
        int w = fm.stringWidth(dialog.labels[k]);
        if (w>legendWidth) legendWidth = w;
      }
      legendWidth += textOffset*4;
      legendHeight = rowHeight*dialog.visibleCount+textOffset;
    }
    if (dialog.verticalLayout) leftMargin += legendHeight;
    else leftMargin += legendWidth;
    if (dialog.showGrid) leftMargin += rowHeight+textOffset/2;
    int yAxisWidth = gap*2+yLabelWidth;
    if (dialog.showValues) {
      if (dialog.verticalLayout)  leftMargin += rowHeight+textOffset/2;
      else { 
        leftMargin += yAxisWidth+textOffset/2;
        // Widens the left margin when half of a centred row label would stick out past the y-axis
        // area.
        if (yAxisWidth*2<xLabelWidth) leftMargin += (xLabelWidth+1)/2-yAxisWidth;
      }
    }
    if (dialog.showValues) {
      if (dialog.verticalLayout) bottomMargin += xLabelWidth+gap*2+textOffset/2;
      else bottomMargin += rowHeight+gap*2+textOffset/2;
    }
    if (dialog.showGrid) bottomMargin += rowHeight+textOffset/2;
    int maxHeight = height-bottomMargin;
    int maxWidth = width-leftMargin;
    int y1 = maxHeight-rowHeight*4/7-3;
    // A one-shot request to pick a bar width that fits: with 11 rows (N=10), 2 visible series,
    // zoomRatio 1 and maxWidth 440, barWidth is 22, giving 20 pixels per bar.
    if (dialog.reselectOnUpdate) {
      dialog.reselectOnUpdate = false;
      int N = dialog.values.length-1; if (N<1) N = 1;
      int barWidth = (int)(N*dialog.visibleCount/dialog.zoomRatio)+dialog.visibleCount;
      dialog.defaultRowCount = maxWidth/barWidth;
      // With row labels shown, the fit also leaves room for half a label at the right end, and the
      // smaller of the two widths wins.
      if (dialog.showValues) {
        int maxx = maxWidth-(xLabelWidth+1)/2;
        int w = (int)(N*dialog.visibleCount/dialog.zoomRatio)+(int)(dialog.visibleCount+1.5)/2;
        int barWidth1 = maxx/w;
        if (barWidth1<dialog.defaultRowCount)
          dialog.defaultRowCount = barWidth1;
      }
      if (dialog.defaultRowCount<2) dialog.defaultRowCount = 2;
    }
    // Bar width is capped so that one group of bars still fits in the plot width, and it never
    // goes below 2.
    int maxRows = maxWidth/dialog.visibleCount; if (maxRows<2) maxRows = 2;
    if (dialog.defaultRowCount>maxRows)
      dialog.defaultRowCount = maxRows;
    // The column scroll bar holds the bar width with extent 1 and range 2 to maxRows+1, and is
    // only reset when its value or maximum differs.
    if (dialog.defaultRowCount!=dialog.columnScrollBar.getValue() ||
        maxRows+1!=dialog.columnScrollBar.getMaximum()) {
      dialog.columnScrollBar.setValues(dialog.defaultRowCount,1,2,maxRows+1);
      dialog.columnScrollBar.setBlockIncrement(4);
    }
    // dx1 is the width of a whole group and dx2 the step between groups; a zoomRatio above 1 makes
    // the step smaller than the group, so groups overlap.
    int dx1 = dialog.defaultRowCount*dialog.visibleCount;
    int dx2 = (int)(dx1/dialog.zoomRatio+0.5);
    // Rows that fit, allowing half a label past the last group: maxWidth 440, dx1 40, dx2 40,
    // xLabelWidth 14 gives 1+(440-27)/40 = 11.
    int visibleRowCount = 1+(maxWidth-(dx1+xLabelWidth+1)/2)/dx2;
    int fitRows = 1+(maxWidth-dx1)/dx2; if (fitRows<visibleRowCount) visibleRowCount = fitRows;
    if (visibleRowCount<1) visibleRowCount = 1;
    if (visibleRowCount>dialog.values.length)
      visibleRowCount = dialog.values.length;
    // Keeps the scroll position from showing past the last row once the visible count is known.
    if (dialog.scrollRow > dialog.values.length-visibleRowCount)
      dialog.scrollRow = dialog.values.length-visibleRowCount;
    if (dialog.scrollRow!=dialog.rowScrollBar.getValue() ||
        visibleRowCount!=dialog.rowScrollBar.getVisibleAmount() || dialog.dataChanged) {
      dialog.rowScrollBar.setValues(dialog.scrollRow,
        visibleRowCount,0,dialog.values.length);
      dialog.rowScrollBar.setBlockIncrement(visibleRowCount-1);
    }
    // Publishes the visible row count and clears the data-changed flag so the row scroll bar is
    // not forced to reset on the next paint.
    dialog.dataChanged = false;
    dialog.visibleRowCount = visibleRowCount;

    int stopRow = dialog.scrollRow+visibleRowCount;
    if (stopRow>dialog.values.length) stopRow = dialog.values.length;
    int x = leftMargin; plotOffset = x;
    if (dialog.verticalLayout) plotBase = bottomMargin;
    else plotBase = maxHeight;
    binSize = dx2;
    // Fills yellow from the group of selectedRow to the end of the group of selectedColumn,
    // clipped to the plot's left edge and extended to its right edge when the end row lies past
    // the last shown row.
    if (dialog.selectedRow!=-1) {
      int x1 = leftMargin+(dialog.selectedRow-dialog.scrollRow)*dx2;
      if (x1<leftMargin) x1 = leftMargin;
      int x2 = leftMargin+(dialog.selectedColumn-dialog.scrollRow)*dx2+dx1;
      if (dialog.selectedColumn>stopRow) x2 = leftMargin+maxWidth;
      surface.setColor(Color.yellow);
      if (dialog.verticalLayout)
        surface.fillRect(bottomMargin, x1, maxHeight-1, x2-x1+1);
      else surface.fillRect(x1, topMargin+1, x2-x1+1, maxHeight-1);
    }
    int tmp;
    // -2 marks that no visible-range frame is set; a black outer and gray inner rectangle span
    // firstVisibleRow to lastVisibleRow.
    if (dialog.firstVisibleRow != -2 && dialog.firstVisibleRow <= dialog.lastVisibleRow) {
      int x1 = leftMargin+(dialog.firstVisibleRow-dialog.scrollRow)*dx2;
      if (x1<leftMargin) x1 = leftMargin;
      int x2 = leftMargin+(dialog.lastVisibleRow-dialog.scrollRow)*dx2+dx1;
      if (dialog.lastVisibleRow>stopRow) x2 = leftMargin+maxWidth;
      surface.setColor(Color.black); 
      if (dialog.verticalLayout)
        surface.drawRect(bottomMargin, x1, maxHeight-1, x2-x1);
      else surface.drawRect(x1, topMargin+1, x2-x1, maxHeight-1);
      surface.setColor(Color.gray);
      if (dialog.verticalLayout)
          surface.drawRect(bottomMargin+1, x1+1, maxHeight-3, x2-x1-2);
        else surface.drawRect(x1+1, topMargin+2, x2-x1-2, maxHeight-3);
    }
    for (int i1=dialog.scrollRow; i1<stopRow; i1++) {
      // When row flags exist, unflagged rows are shaded; the band widens to the full step when the
      // next row is also unflagged, so runs join without gaps.
      if (dialog.rowHasSelection != null && !dialog.rowHasSelection[i1]) {
        surface.setColor(Color.lightGray);
        int w = dx1+1;
        if (i1+1<dialog.values.length && !dialog.rowHasSelection[i1+1]) w = dx2;
        if (dialog.verticalLayout)
          surface.fillRect(bottomMargin, x, maxHeight-3, w);
        else surface.fillRect(x, topMargin+3, w, maxHeight-3);
      }
      tmp = x;
      // Bars of one row sit side by side, each defaultRowCount wide, skipping hidden series.
      for (int i2=0; i2<dialog.values[0].length; ++i2) {
        if (dialog.visible[i2]) {
          double w = 1;
          if (dialog.visibleCount>1) w = dialog.weights[i2];
          // Bar length scales to y1: with y1 200, value 50, weight 1 and maxValue 100 the bar is
          // 100 pixels; weights apply only when two or more series are visible.
          int y2 = (int)(y1*dialog.values[i1][i2]*w/dialog.maxValue);
          surface.setColor(dialog.colors[i2]);
          if (dialog.verticalLayout)
            surface.fillRect(bottomMargin,tmp,y2,dialog.defaultRowCount);
          else surface.fillRect(tmp,height-bottomMargin-y2,dialog.defaultRowCount,y2);
          surface.setColor(Color.black);
          if (dialog.verticalLayout)
            surface.drawRect(bottomMargin,tmp,y2,dialog.defaultRowCount);
          else surface.drawRect(tmp,height-bottomMargin-y2,dialog.defaultRowCount,y2);
          tmp += dialog.defaultRowCount;
        }
      }
      x += dx2;
    }
    surface.setColor(Color.black);
    if (dialog.verticalLayout) surface.drawLine(bottomMargin,leftMargin,bottomMargin+y1,leftMargin);
    else surface.drawLine(leftMargin,height-bottomMargin,leftMargin,height-bottomMargin-y1);
    // Label step is the smallest 1, 2, 5 or 10 times a power of ten that is at least the rows one
    // label needs: s 30 and dx2 8 give 4, rounded to 5.
    if (dialog.showValues) {
      int s = fm.stringWidth("0")*digits+textOffset/2;
      int rowStep;
      if (dialog.verticalLayout) {
        rowStep = 1+(textOffset+textOffset/2)/dx2;
      } else {
        rowStep = 1+s/dx2;
      }
      double xPos = Math.pow(10.0,Math.floor(Math.log(rowStep)/2.30258509299));
      double f = rowStep/xPos;
      double g;
      if (f<1+1e-9) g = 1;
      else if (f<2+1e-9) g = 2;
      else if (f<5+1e-9) g = 5;
      else g = 10;
      rowStep = (int)(g*xPos+0.1);
      x = leftMargin;
      int y;
      if (dialog.verticalLayout) y = bottomMargin-gap*2;
      else y = height-bottomMargin+gap*2+textOffset+1;
      for (int i1=dialog.scrollRow; i1<stopRow; ++i1) {
        int tmp1 = x+dx1/2;
        int l = gap;
        // Rows whose 1-based number is a multiple of the step get a label and a tick twice as
        // long.
        if ((i1+1)%rowStep==0) {
          l *= 2;
          String yStr = Integer.toString(i1+1);
          int xstr = fm.stringWidth(yStr);
          if (dialog.verticalLayout)
            surface.drawString(yStr,y-xstr,tmp1+textOffset/2);
          else surface.drawString(yStr,tmp1-xstr/2,y);
        }
        if (dialog.verticalLayout)
          surface.drawLine(bottomMargin-l, tmp1, bottomMargin, tmp1);
        else surface.drawLine(tmp1,height-bottomMargin,tmp1,
                height-bottomMargin+l);
        x += dx2;
      }
      // First the count of value labels that fit along y1, then the value each must cover, rounded
      // up the same way: y1 200, textOffset 12 and maxValue 100 give 11 labels, step 10.
      if (dialog.verticalLayout)
        rowStep = y1/(yLabelWidth+textOffset/2);
      else rowStep = y1/(textOffset+textOffset/2);
      rowStep = 1+(int)(dialog.maxValue/rowStep);
      xPos = Math.pow(10.0,Math.floor(Math.log(rowStep)/2.30258509299));
      f = rowStep/xPos+0.00001;
      if (f<1+0.001) g = 1;
      else if (f<2+0.001) g = 2;
      else if (f<5+0.001) g = 5;
      else g = 10;
      rowStep = (int)(g*xPos+0.1);
      // If rounding leaves a step below 1, the step is set past maxValue, so the loop draws no
      // value ticks.
      if (rowStep<1) rowStep = (int)dialog.maxValue+1;
      for (int i1=rowStep; i1<=(int)dialog.maxValue; i1+=rowStep) {
        int n = 0;
        if (dialog.verticalLayout)
          n = bottomMargin+(int)(y1*(double)i1/dialog.maxValue);
        else n = maxHeight-(int)(y1*(double)i1/dialog.maxValue);
        if (dialog.verticalLayout)
          surface.drawLine(n, leftMargin-gap, n, leftMargin);
        else surface.drawLine(leftMargin-gap,n,leftMargin,n);
        String yStr = Integer.toString(i1);
        int xstr = fm.stringWidth(yStr);
        if (dialog.verticalLayout)
          surface.drawString(yStr,n-xstr/2,leftMargin-gap-1);
        else surface.drawString(yStr,leftMargin-gap-xstr,n+textOffset/2);
      }
    }
    int y;
    // Each legend entry is the right-aligned label followed by a colour swatch, with a separating
    // line after the last entry.
    if (showLegend) {
      x = 0;
      if (dialog.verticalLayout) {
        x = (height+legendWidth)/2;
        y = topMargin+textOffset+textOffset/2;
      } else {
        y = topMargin+(height-legendHeight)/2+textOffset;
      }
      for (int i=0; i<dialog.labels.length; i++) {
        if (!dialog.visible[i]) continue;
        int strw = fm.stringWidth(dialog.labels[i]);
        if (dialog.verticalLayout)
          surface.drawString(dialog.labels[i],x-strw-textOffset*3,y);
        else surface.drawString(dialog.labels[i],legendWidth-strw-textOffset*3,y);
        surface.setColor(dialog.colors[i]);
        int ly = 0;
        if (dialog.verticalLayout) ly = x; else ly = legendWidth;
        surface.fillRect(ly-textOffset*5/2,y-textOffset,textOffset*3/2,textOffset);
        surface.setColor(Color.black);
        surface.drawRect(ly-textOffset*5/2,y-textOffset,textOffset*3/2,textOffset);
        y += rowHeight;
      }
      if (dialog.verticalLayout) {
        surface.drawLine(0,legendHeight,height,legendHeight);
      } else {
        surface.drawLine(legendWidth,0,legendWidth,height);
      }
    }
    if (dialog.showGrid) {
      String xLab = dialog.description;
      String yLab = dialog.title;
      // With a single visible series, its label replaces the description as an axis title;
      // horizontal layout swaps the two titles.
      if (dialog.visibleCount==1) {
        for (int i=0; i<dialog.visible.length; i++) {
          if (dialog.visible[i]) { xLab = dialog.labels[i]; break; }
        }
      }
      if (!dialog.verticalLayout) {
        String tmp1 = xLab; xLab = yLab; yLab = tmp1;
      }
      // w is the pixel span of the shown groups, used to centre the horizontal title under the
      // bars.
      int tmp1 = visibleRowCount; if (dialog.values.length<tmp1) tmp1 = dialog.values.length;
      int w = dx1+(tmp1-1)*dx2;
      if (dialog.verticalLayout) {
        y = legendHeight+textOffset+textOffset/2;
        x = bottomMargin+(maxHeight-fm.stringWidth(xLab))/2;
      } else {
        y = height-rowHeight+textOffset/2;
        x = leftMargin+(w-fm.stringWidth(xLab))/2;
        if (x<leftMargin) x = leftMargin;
      }
      surface.drawString(xLab,x,y);
      if (dialog.verticalLayout) {
        x = textOffset+textOffset/2;
        int w1 = fm.stringWidth(yLab);
        y = leftMargin+(w+w1)/2;
        if (y<leftMargin+w1) y = leftMargin+w1;
      } else {
        x = legendWidth+textOffset/2;
        x = x+fm.getAscent();
        y = (maxHeight+fm.stringWidth(yLab))/2;
      }
      // The second title is drawn rotated a quarter turn counter-clockwise about its anchor, with
      // antialiasing on only for that string and the previous hint restored afterwards.
      Graphics2D g2 = (Graphics2D)surface;
      g2.translate(x,y);
      g2.rotate(-Math.PI/2);
      Object aa = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
        RenderingHints.VALUE_ANTIALIAS_ON);
      g2.drawString(yLab,0,0);
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);
    }
  }
}
