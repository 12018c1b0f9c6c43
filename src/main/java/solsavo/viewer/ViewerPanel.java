/*
 * Swing panel that hands painting, size, tooltips and hit testing to its ViewerRoot, which holds
 * the shared state. It runs the root's delayed update again when it joins a native hierarchy while
 * an update is pending, and when the look and feel changes.
 */
package solsavo.viewer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

class ViewerPanel extends JPanel implements ViewerDefaultSize,
        ViewerTransparency {

    final ViewerRoot viewerRoot;

    public ViewerPanel(ViewerRoot viewerRoot) {
        this.viewerRoot = viewerRoot;
        // A non-null tooltip registers the panel with Swing's tooltip manager, so
        // getToolTipText(MouseEvent) is consulted; the actual text always comes from the root.
        setToolTipText("");
    }

    @Override
    public void paintComponent(Graphics g) {
        // The superclass fills the background first, and the root then draws the view on top.
        super.paintComponent(g);
        viewerRoot.paintMainView(
                (Graphics2D) g, this);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        if (viewerRoot.pendingUpdate) viewerRoot.updateDelayed();

    }

    @Override
    public void updateUI() {
        super.updateUI();
        // The JPanel constructor calls this before viewerRoot is set; nothing is built then.
        if (viewerRoot != null && viewerRoot.borderPanel != null) {
            viewerRoot.updateDelayed();
            if (viewerRoot.useFixedBorder) {
               viewerRoot.borderPanel.setBorder(
                       viewerRoot.createFixedBorder());
            }
        }
    }

    @Override
    public Dimension getViewerSize() {
        return viewerRoot.getMainSize();
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        return viewerRoot.getMainToolTipText(e);
    }

    @Override
    public boolean contains(int x, int y) {
        // A point must lie inside the panel's rectangle before the root's finer shape test is
        // asked.
        if (!super.contains(x, y)) return false;
        return viewerRoot.contains(this, x, y);
    }

    @Override
    public void setViewerTransparent(boolean transparent) {
        // The flag is stored on the root, not the panel.
        viewerRoot.viewerTransparent = transparent;
    }

}
