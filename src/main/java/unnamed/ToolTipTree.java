package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.text.Position;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ToolTipTree extends JTree {

    private static JList listHelper = new JList();

    // A non-null tooltip text registers the tree with the tooltip manager.
    {
        setToolTipText("");
    }

    public ToolTipTree(TreeNode root) {
        super(root);
    }

    public ToolTipTree(TreeModel tree) {
        super(tree);
    }

    public ToolTipTree() {
        super();
    }

    public String getToolTipText(MouseEvent event) {
        // Is there a row near here?
        int y0 = event.getPoint().y;
        int x0 = event.getPoint().x;
        TreePath path = getClosestPathForLocation(x0, y0);
        if (path == null)
            return null;
        int row = getRowForPath(path);
        if (row < 0)
            return null;

        // Is the mouse in the vertical range of the row?
        Rectangle r = getRowBounds(row);
        if (y0 < r.y || y0 > r.y + r.height)
            return null;
        Object obj = path.getLastPathComponent();
        // Is the renderer component a JLabel?
        TreeCellRenderer rendererSrc = getCellRenderer();
        boolean isSelected = isRowSelected(row);
        boolean isExpanded = isExpanded(row);
        boolean isLeaf = ((TreeNode) obj).isLeaf();
        Component renderer = rendererSrc.getTreeCellRendererComponent(
                this, obj, isSelected, isExpanded, isLeaf, row, false);
        int dx = 0;
        if (renderer instanceof Box) {
            Box box = ((Box) renderer);
            int count = box.getComponentCount();
            if (count < 1)
                return null;
            Component orderTest = box.getComponent(count - 1);
            renderer = orderTest;
            dx += orderTest.getX();
        }
        if (!(renderer instanceof JLabel))
            return null;
        JLabel label = ((JLabel) renderer);

        // What is the label's font?
        Font f = label.getFont();
        if (f == null)
            return null;

        // Compute the x axis distance expected for label rendering
        FontMetrics fm = label.getFontMetrics(f);
        int i = fm.charWidth('i');
        dx += i / 4;
        if (label.getIcon() != null)
            dx += label.getIcon().getIconWidth() + label.getIconTextGap();

        // Shrink the row bounds to the area of the text
        Rectangle visibleRect = getVisibleRect();
        r.y += fm.getHeight() / 6;
        r.x += dx;
        r.width -= dx;
        r.width -= i / 4;
        r.height -= fm.getHeight() / 6 * 2;

        // So is the displayed text cropped?
        if (r.width > 0 && !visibleRect.contains(r))
            return label.getText();
        return null;
    }

    /**
     * Returns the next tree path that will have prefix, <code>prefix</code>.
     * The search begins with the element at <code>startingRow</code> and
     * wraps if necessary.
     */
    public TreePath getNextMatch(String prefix, int startingRow,
                                 Position.Bias bias) {
        int max = getRowCount();
        if (max == 0) {
            return null;
        }
        if (prefix == null) {
            throw new IllegalArgumentException();
        }
        if (startingRow < 0 || startingRow >= max) {
            throw new IllegalArgumentException();
        }
        prefix = prefix.toUpperCase();

        int increment = bias == Position.Bias.Forward ? 1 : -1;
        int row = startingRow;
        do {
            TreePath path = getPathForRow(row);
            Object o = path.getLastPathComponent();
            String text = convertValueToText(o, isRowSelected(row),
                    isExpanded(row), true, row, false);
            if (text != null && text.toUpperCase().startsWith(prefix)) {
                return path;
            }
            row = (row + increment + max) % max;
        } while (row != startingRow);
        return null;
    }

    /**
     * Ensures that the node identified by path is currently viewable.
     */
    public void scrollPathToVisible(TreePath path) {
        if (path != null) {
            // expand all parents of the path
            makeVisible(path);
            Rectangle bounds = getPathBounds(path);
            if (bounds != null) {
                bounds.width = 1;
                scrollRectToVisible(bounds);
            }
        }
    }

    public void updateUI() {
        super.updateUI();
        listHelper.updateUI();
        Color color = ColorUtils.copyColor(listHelper.getBackground());
        setBackground(color);
    }

}
