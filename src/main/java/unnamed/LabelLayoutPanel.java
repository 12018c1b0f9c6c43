package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import solsavo.viewer.LabelHorzPosition;

/** Panel that places the cell's arrow panel and label next to each other.
 * With the LEFT label position both are aligned to the right edge,
 * the arrow panel last; otherwise the arrow panel comes first at the left edge.
 */
class LabelLayoutPanel extends JPanel {
    final ScopeFrame cell;
    LabelLayoutPanel(ScopeFrame cell_) {
        super();
        cell=cell_;
    }

    /** Sizes both components to their preferred sizes and places them */
    @Override
    public void doLayout() {
        Insets in=getInsets();
        int width=getWidth();
        
        Dimension label=cell.titleLabel.getPreferredSize();
        Dimension icon=cell.titleBar.getPreferredSize();
        
        //set positions
        cell.titleLabel.setSize(label);
        cell.titleBar.setSize(icon);
        if ( cell.horzPosition==LabelHorzPosition.LEFT ) {
            cell.titleBar.setLocation(width-in.right-icon.width,in.top);
            cell.titleLabel.setLocation(width-in.right-icon.width-label.width,0);
        } else {
            cell.titleBar.setLocation(in.left,in.top);
            cell.titleLabel.setLocation(in.left+icon.width,0);
        }
    }

    /** Width of the arrow panel and label together, height of the label */
    @Override
    public Dimension getPreferredSize() {
        Dimension labelpref = cell.titleLabel.getPreferredSize();
        int width = cell.titleBar.getPreferredSize().width + labelpref.width;
        int height = labelpref.height;
        
        return new Dimension(width,height);
    }
    
    @Override
    public boolean isOpaque() {
        return cell.isOpaque();
    }
    
    /** Shows tooltip */
    @Override
    public String getToolTipText(MouseEvent e) {
        return cell.host.label;
    }
}
