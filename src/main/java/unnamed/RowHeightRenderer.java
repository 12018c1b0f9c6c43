package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * This is a renderer that behaves mostly as a normal <code>DefaultListCellRenderer</code>, but it
 * also calculates the row height from the font. The row height includes the line on the bottom.
 */
@SuppressWarnings("serial")
public class RowHeightRenderer extends DefaultListCellRenderer {
    private int rowHeight;
    private boolean paintExtras;

    public void setPaintExtras(boolean pe) {
        paintExtras = pe;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    /**
     * Sets the font and keeps the row height up-to-date.
     */
    @Override
    public void setFont(Font font) {
        super.setFont(font);
        // A null font keeps the previous rowHeight, which is 0 until a real font is set.
        if (font == null) return;
        FontMetrics fm;

        fm = getFontMetrics(font);
        int lc = fm.getHeight();
        int lineHeight = LabelLayoutHelper.lineThickness(lc);
        // The row is the text height plus the bottom line, for example 15 + 1 = 16 if
        // lineThickness returns 1.
        rowHeight = lc + lineHeight;
    }

    /**
     * Check for a potential font update, too.
     */
    @Override
    public Component getListCellRendererComponent(
            JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

        // Reapplying the current font recomputes rowHeight before each cell is rendered.
        Font f = getFont();
        setFont(f);

        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        return this;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension dim = super.getPreferredSize();
        // The height is always rowHeight, whatever the label itself would prefer.
        dim.height = rowHeight;
        return dim;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The bottom line is drawn only when paintExtras is set.
        if (paintExtras) {
            LabelLayoutHelper.drawLabelLine(g, this, true);
        }
    }
}
