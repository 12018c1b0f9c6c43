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
    final ArrowLabelCell cell;
    LabelLayoutPanel(ArrowLabelCell cell_) {
        super();
        cell=cell_;
    }

    /** Sizes both components to their preferred sizes and places them */
    @Override
    public void doLayout() {
        Insets in=getInsets();
        int width=getWidth();
        
        Dimension label=ArrowLabelCell.getLabel(cell).getPreferredSize();
        Dimension icon=ArrowLabelCell.getArrowPanel(cell).getPreferredSize();
        
        //set positions
        ArrowLabelCell.getLabel(cell).setSize(label);
        ArrowLabelCell.getArrowPanel(cell).setSize(icon);
        if ( ArrowLabelCell.getHorzPosition(cell)==LabelHorzPosition.LEFT ) {
            ArrowLabelCell.getArrowPanel(cell).setLocation(width-in.right-icon.width,in.top);
            ArrowLabelCell.getLabel(cell).setLocation(width-in.right-icon.width-label.width,0);
        } else {
            ArrowLabelCell.getArrowPanel(cell).setLocation(in.left,in.top);
            ArrowLabelCell.getLabel(cell).setLocation(in.left+icon.width,0);
        }
    }

    /** Width of the arrow panel and label together, height of the label */
    @Override
    public Dimension getPreferredSize() {
        Dimension labelpref = ArrowLabelCell.getLabel(cell).getPreferredSize();
        int width = ArrowLabelCell.getArrowPanel(cell).getPreferredSize().width + labelpref.width;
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
        return ComponentState.getTooltip(ArrowLabelCell.getState(cell));
    }
}
