package app.layout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

class PageCanvas extends JPanel {

    public PageCanvas(PrintPreviewPanel owner)
    {super(false);
    this.owner=owner;
    Border border = BorderFactory.createEmptyBorder(5,5,5,5);
    this.setBorder(border);
    }

@Override
public void paintComponent(Graphics g1)
{
    Graphics2D g = (Graphics2D)g1;
    paintPages(g);

    /// Postpone the update of widgets until
    /// the first paint call.
    if(firstPaint)
    {
        firstPaint = false;
        owner.pagesAcross = owner.data.getHorizontalPages();
        owner.pagesDown = owner.data.getVerticalPages();
        owner.viewColumns=owner.viewRows=1;
        if(owner.pagesAcross*owner.pagesDown > 1)
        {
            JComboBox comboBox = owner.scaleComboBox;
            String item = options[2];
            comboBox.addItem(item);
            if(owner.pagesAcross > 12 || owner.pagesDown > 12)
            {
                JComboBox overflowBox = owner.scaleComboBox;
                String overflowItem = options[1];
                overflowBox.addItem(overflowItem);
            }else
            {
                JComboBox gridBox = owner.scaleComboBox;
                String gridItem = options[0];
                gridBox.addItem(gridItem);
            }
        }
        owner.updateLayout(true);
    }
}

private void paintPages(Graphics2D g)
{
    int pageWidth = 0;
    int pageHeight = 0;
    int width = getWidth();
    int height = getHeight();
    Color color = getBackground();
    g.setColor(color);
    g.fillRect(0,0,width,height);
    Insets insets = getInsets();
    PageFormat format = owner.pageFormat;
    double paperWidth = format.getWidth();
    PageFormat format1 = owner.pageFormat;
    double paperHeight = format1.getHeight();
    if(owner.data.isLandscape())
    {
        double swap = paperHeight;
        paperHeight = paperWidth;
        paperWidth = swap;
    }
    int columns = owner.viewColumns;
    int rows = owner.viewRows;
    if(owner.scaleMode == 0)
    {
        pageWidth = width / columns - insets.left - insets.right;
        pageHeight = height / rows - insets.top - insets.bottom;
        if(pageHeight <= 0 || pageWidth <= 0)
            return;
        if(paperHeight / (double)pageHeight > paperWidth / (double)pageWidth)
            pageWidth = (int)(((double)pageHeight * paperWidth) / paperHeight + 0.5D);
        else
            pageHeight = (int)(((double)pageWidth * paperHeight) / paperWidth + 0.5D);
    }else
    if(owner.scaleMode == 1)
    {
        pageWidth = (int)(paperWidth + 0.5D);
        pageHeight = (int)(paperHeight + 0.5D);
    }else
    if(owner.scaleMode == 2)
    {
        pageWidth = (int)((100D * paperWidth) / 72D + 0.5D);
        pageHeight = (int)((100D * paperHeight) / 72D + 0.5D);
    }else
    if(owner.scaleMode == 3)
    {
        pageWidth = (int)((paperWidth * (double)owner.data.getHorizontalResolution()) / 72D + 0.5D);
        pageHeight = (int)((paperHeight * (double)owner.data.getVerticalResolution()) / 72D + 0.5D);
    }
    for(int column = 0; column < columns; column++)
    {
        for(int row = 0; row < rows; row++)
        {
            int x = ((width - pageWidth * columns) / (columns + 1)) * (column + 1) + pageWidth * column;
            int y = ((height - pageHeight * rows) / (rows + 1)) * (row + 1) + pageHeight * row;
            g.setColor(Color.white);
            g.fillRect(x,y,pageWidth - 1,pageHeight - 1);
            g.setColor(Color.black);
            g.drawRect(x - 1,y - 1,pageWidth + 1,pageHeight + 1);
            AffineTransform affinetransform = g.getTransform();
            Shape shape = g.getClip();
            Stroke stroke = g.getStroke();
            g.translate(x,y);
            if(owner.data.isLandscape())
            {
                g.rotate(1.5707963267948966D);
            }
            double scaleX = (double)pageWidth / paperWidth;
            double scaleY = (double)pageHeight / paperHeight;
            g.scale(scaleX,scaleY);
            if(owner.data.isLandscape())
            {
                g.translate(0D,-paperWidth);
            }
            try
            {
                owner.printable.print(g,owner.pageFormat,(row * columns + column) + owner.pageOffset);
            }
            catch(PrinterException printerexception)
            {
                // a page that cannot be rendered stays blank
            }
            g.setTransform(affinetransform);
            g.setClip(shape);
            g.setStroke(stroke);
        }
    }
}

private boolean firstPaint = true;
final PrintPreviewPanel owner;
private static String options[];

static
{
    options = (new String[] { fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")) });
}

	private static char[] toXorChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1)
			result[0] ^= 110;
		return result;
	}

	private static String fromXorChars(char[] c) {
		char[] cc = c;
		final int COUNT = cc.length;
		for (int i = 0; i < COUNT; i++) {
			char key = 110;
			switch (i % 5) {     // cycles through five key values
			case 0:
				key = 17;
				break;
			case 1:
				key = 78;
				break;
			case 2:
				key = 86;
				break;
			case 3:
				key = 39;
				break;
			}
			cc[i] ^= key;
		}
		return new String(cc).intern();
	}
}
