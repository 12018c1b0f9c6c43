package flgl.gui_util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JButton;

class ButtonPanelLayout implements LayoutManager {
    final GBLPanel.ButtonPanel buttonPanel;

    private ButtonPanelLayout(GBLPanel.ButtonPanel buttonPanel) {
	this.buttonPanel = buttonPanel;
    }
    
    public void addLayoutComponent(String string, Component comp) { }
    public void removeLayoutComponent(Component comp) { }

    public Dimension preferredLayoutSize(Container parent) {
	Component[] c = parent.getComponents();
	Dimension dim = minimumLayoutSize(parent);
	int numRows = (c.length+buttonPanel.columns-1) / buttonPanel.columns;

	// add extra spacing between columns if necessary
	dim.width += buttonPanel.spacing * (numRows-1);
	// add vertical spacing if necessary
	dim.height += buttonPanel.spacing * (buttonPanel.columns-1);

	return dim;
    }

    public Dimension minimumLayoutSize(Container parent) {
	Component[] c = parent.getComponents();
	Dimension dim = new Dimension(0,0);
	int w = maxButtonWidth();
	int numRows = (c.length+buttonPanel.columns-1) / buttonPanel.columns;
	int x=0, colH=0;

	// walk the components in groups of numRows, summing the button widths
	// and the tallest height of each group
	for(int i=0; i<c.length; i++) {
	    Dimension cdim = c[i].getPreferredSize();
	    if(cdim.height > colH) {
		colH = cdim.height;
	    }
	    x += w;
	    if((i+1) % numRows == 0 || i == c.length-1) {
		// reached end of column, so update total dim
		dim.height += colH;
		if(x > dim.width) {
		    dim.width = x;
		}
		x = 0;
		colH = 0;
	    }
	}

	return dim;
    }

    public void layoutContainer(Container parent) {
	Dimension dim = minimumLayoutSize(parent);
	Dimension parentDim = parent.getSize();
	int extraw = parentDim.width - dim.width;
	if(extraw < 0) {
	    extraw = 0;
	}
	int w = maxButtonWidth();

	Component[] c = parent.getComponents();
	int numRows = (c.length+buttonPanel.columns-1) / buttonPanel.columns;

	// layout components in columns
	double x=0;
	int y=0, colH=0, cursor=0;

	extraw = parentDim.height - dim.height;
	if(extraw < 0) {
	    extraw = 0;
	}
	int wbox = extraw/buttonPanel.columns;
	y = wbox/2;

	for(int col=0; col<buttonPanel.columns; col++) {
	    x=0;
	    colH=0;

	    int cut = Math.min(numRows, c.length - cursor);
	    if(col == buttonPanel.columns-1) {
		cut = c.length - cursor;
	    }

	    extraw = parentDim.width - dim.width;
	    if(extraw < 0) {
		extraw = 0;
	    }
	    double extrawSpacing;
	    if(cut == 2) {
		x = extraw/2.0 / 2.0;
		extrawSpacing = extraw/2.0;
	    }
	    else if(cut == 1) {
		x = extraw/2.0;
		extrawSpacing = extraw;
	    }
	    else {
		x = 0;
		extrawSpacing = ((double)extraw)/(cut-1);
	    }

	    for(int row=0; row<cut; row++) {
		c[cursor].setLocation((int)x, y);

		// set button width to the maximum width
		Dimension dim2 = c[cursor].getPreferredSize();
		dim2.width = w;
		c[cursor].setSize(dim2);
		x += dim2.width + extrawSpacing;

		if(dim2.height > colH) {
		    colH = dim2.height;
		}

		cursor++;
	    }
	    y += wbox + colH;
	}
    }

    private int maxButtonWidth() {
	int w=0;
	Component[] c = buttonPanel.getComponents();
	for(int i=0; i<c.length; i++) {
	    if(c[i] instanceof JButton) {
		Dimension dim = c[i].getPreferredSize();
		if(dim.width > w) {
		    w = dim.width;
		}
	    }
	}
	
	return w;
    }

    ButtonPanelLayout(GBLPanel.ButtonPanel buttonPanel, GuiPlaceholder accessTag) {
	this(buttonPanel);
    }
}
