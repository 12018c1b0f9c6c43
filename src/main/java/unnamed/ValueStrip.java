package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;

/*

This UI component displays a row of labelled integer values.  Its
preferred and minimum size follow the laid out columns; its maximum
width is unbounded.  It fills its own background and, once painted,
repaints itself when the data changes.  Its font is taken from an
internal JLabel so that it follows the look and feel.

 */
class ValueStrip
    extends JComponent {

    private int rowHeight;
    private int ascent;

    // column labels:
    private String[] labels = {
	strings[4],
	strings[0],
	strings[1],
	strings[3],
	strings[2]
    };

    // number of columns shown:
    public int columnCount;
    private int[] minWidths = {};
    // digits reserved for each value:
    private int[] widths = new int[labels.length];
    // data:
    public int[] values = new int[labels.length];
    private boolean[] changed = new boolean[labels.length];

    // display information:
    // [i*2] is the x position of label i; [i*2 + 1] is the x position of
    //     value i; [i*2 + 2] is the end of value i.  Unused entries repeat
    //     the end of the last shown column.
    private int[] offsets = new int[labels.length*2 + 1];

    protected boolean initialized;
    protected boolean painted;

    private JLabel label = new JLabel();


    public ValueStrip() {
        label = new JLabel();
    }

    public boolean isOpaque(){
	return true;
    }

    public void setValues(int[] newValues,
			  int count) {
	boolean dirty = columnCount != count;
	for(int i = 0; i < count; i++){
	    changed[i] = newValues[i] != values[i];
	    dirty |= changed[i];
	    values[i] = newValues[i];
	}
	if(!dirty)
	    return;
	boolean widthsChanged = count != columnCount | updateWidths(count);
	if(widthsChanged)
	    layoutColumns(count);
	columnCount = count;
	if(!painted)
	    // there is no pending instruction to repaint anything...
	    return;
	if(!initialized)
	    // ...but there is already a pending instruction to repaint
	    // everything...
	    repaint();
	else
	    scheduleRepaint(widthsChanged);
	initialized = true;
    }

    public void paint(Graphics gg) {
	paintComponent(gg);
    }

    public void paintComponent(Graphics gg) {
	gg.setFont(getFont());
	paintCells(gg, 0, 0, true);
	painted = true;
    }

    public void paintCells(Graphics g,
			   int xoffset,
			   int yoffset,
			   boolean allP) {
	g.setColor(getBackground());
	Rectangle bounds = new Rectangle();
	getBounds(bounds);
	bounds.x = xoffset;
	bounds.y = yoffset;
	// baseline, centred vertically:
	yoffset +=
	    ascent
	    + (bounds.height - rowHeight)/2;
	if(allP)
	    // all cells:
	    g.fillRect(bounds.x, bounds.y, bounds.width, 
		       bounds.height);
	else
	    // only changed cells:
	    for(int i = 0; i < labels.length; i++)
		if(changed[i])
		    g.fillRect
			(bounds.x + offsets[i*2 + 1],
			 bounds.y,
			 offsets[i*2 + 2] - offsets[i*2 + 1],
			 bounds.height);	
	g.setColor(getForeground());
	if(allP)
	    for(int i = 0; i < columnCount; i++)
		g.drawString(labels[i], xoffset + offsets[i*2], yoffset);
	for(int i = 0; i < columnCount; i++)
	    if(allP || changed[i])
		g.drawString
		    (Integer.toString(values[i]),
		     xoffset + offsets[i*2 + 1], yoffset);
    }

    private void scheduleRepaint(boolean all) {
	repaint();
    }

    public Dimension getPreferredSize() {
	return new Dimension(offsets[offsets.length - 1], rowHeight);
    }

    public Dimension getMinimumSize() {
	return getPreferredSize();
    }

    public Dimension getMaximumSize() {
	Dimension result = getPreferredSize();
	result.width = Integer.MAX_VALUE;
	return result;
    }

    public void setFont(Font font) {
	super.setFont(font);
	updateWidths(columnCount);
	layoutColumns(columnCount);
	repaint();
    }

    public void updateUI() {
	updateWidths(columnCount);
	layoutColumns(columnCount);
	label.updateUI();
	super.updateUI();
    }

    public Font getFont() {
	return label.getFont();
    }

    private boolean updateWidths(int newColumnCount) {
	boolean result = false;
	for(int i = 0; i < newColumnCount; i++){
	    int nl = Integer.toString(values[i]).length();
	    if(i < minWidths.length && nl < minWidths[i])
		nl = minWidths[i];
	    if(widths[i] != nl)
		result = true;
	    widths[i] = nl;
	}
	return result;
    }
    
    private void layoutColumns(int newColumnCount) {
	int oldOW = offsets[offsets.length - 1];
	int oldRH = rowHeight;
	Font f = getFont();
	FontMetrics fm = getFontMetrics(f);
	offsets[0] = 2;
	for(int i = 0; i < newColumnCount; i++){
	    offsets[i*2 + 1] = offsets[i*2] + fm.stringWidth(labels[i]);
	    offsets[i*2 + 2] = offsets[i*2 + 1]
		+ fm.stringWidth("0")*(widths[i] + 1);
	}
	for(int i = newColumnCount*2 + 1; i < offsets.length; i++)
	    offsets[i] = offsets[newColumnCount*2];
	rowHeight = fm.getHeight();
	ascent = fm.getAscent();
	if(offsets[offsets.length - 1] != oldOW
	   || rowHeight != oldRH)
	    revalidate();
    }

    private static String[] strings;
    static{
        strings = new String[] {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars(""))};
    }
    
    private static char[] decodeChars(String src) {
        char[] ret = src.toCharArray();
        if(ret.length == 1)
            ret[0] ^= '#';
        return ret;
    }
    
    private static String decodeString(char[] src) {
        for(int i = 0, length = src.length; length > i; i++)
            src[i]
        ^= new char[] { '\'', '1', '#', 'p', '#' }[i % 5];
        return new String(src).intern();
    }
    
}
