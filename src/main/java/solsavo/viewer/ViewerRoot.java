package solsavo.viewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import solsavo.Viewer;
import solsavo.viewer.jgrdi.DebugContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base of the viewers that show a value in one main panel. An update computes the viewer's state
 * off the event dispatch thread (updateState); the panel is then built on first use and brought up
 * to date on the event dispatch thread (updateGui, configure), once it is part of a window.
 */
public abstract class ViewerRoot implements Viewer {

    /** True if the main panel passes Scrollable queries on to its child or to this root. */
    private final boolean scrollable;
    /** True if the main panel carries the viewer's outline border. */
    boolean useFixedBorder;
    boolean viewerTransparent;
    /** Set when an update arrived while the main panel was not yet part of a window. */
    boolean pendingUpdate;
    /** The component carrying the outline border; null until the panel is built. */
    JComponent borderPanel;
    private JPanel mainPanel;
    private ViewerInitData viData;

    public ViewerRoot(boolean scrollable) {
        this(scrollable, true);
    }

    public ViewerRoot(boolean scrollable, boolean useFixedBorder) {
        this.scrollable = scrollable;
        this.useFixedBorder = useFixedBorder;
    }

    public void build(ViewerInitData init, Element elemXMLData) {
        viData = init;
    }

    public ViewerInitData getVIData() {
        return viData;
    }

    /** @return the main panel, or null until the first update has built it */
    public JPanel getMainPanel() {
        return mainPanel;
    }

    public void update(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context)
            throws ViewerException {
        updateState(valueData, updateData, context);
        SwingUtilities.invokeLater(new ViewerUpdater(this));
    }

    /** Computes the state to show from the value; runs off the event dispatch thread. */
    public abstract void updateState(ViewerValueData valueData, ViewerUpdateData updateData,
            DebugContext context) throws ViewerException;

    /** Builds the viewer's components in the main panel, once. */
    public abstract void buildGui(JPanel mainPanel);

    /** Shows the state computed by updateState. */
    public void updateGui() {
    }

    /** Fits the viewer to its state and to the size it is given. */
    public void configure() {
    }

    final void updateDelayed() {
        if (mainPanel == null) {
            JPanel panel = scrollable ? new ScrollableViewerPanel(this) : new ViewerPanel(this);
            mainPanel = panel;
            buildGui(panel);
            if (useFixedBorder) panel.setBorder(createFixedBorder());
            borderPanel = panel;
            viData.setPanels(panel, getRowHeader(), getColumnHeader(), 0);
        }
        if (!mainPanel.isDisplayable()) {
            pendingUpdate = true;
            return;
        }
        pendingUpdate = false;
        updateGui();
        configure();
        mainPanel.revalidate();
        mainPanel.repaint();
    }

    public void paintMainView(Graphics2D g, JPanel mainPanel) {
    }

    /** @return the size the viewer would like its viewport to have, or null for the preferred size */
    public Dimension getMainSize() {
        return null;
    }

    public JComponent getRowHeader() {
        return null;
    }

    public JComponent getColumnHeader() {
        return null;
    }

    public String getMainToolTipText(MouseEvent e) {
        return null;
    }

    /** @return whether the point of the main panel belongs to the viewer */
    public boolean contains(JComponent mainView, int x, int y) {
        return true;
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return 1;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
    }

    public boolean getScrollableTracksViewportWidth() {
        return false;
    }

    public boolean getScrollableTracksViewportHeight() {
        return false;
    }

    public boolean isViewerTransparent() {
        return viewerTransparent;
    }

    /** @return an empty border of the given width, for a component filling the main panel */
    public Border createBorder(int margin) {
        return BorderFactory.createEmptyBorder(margin, margin, margin, margin);
    }

    /**
     * @return the viewer's outline with the given inner margin; it is hidden while the viewer is
     *         transparent
     */
    public Border createFixedBorder(int margin) {
        ViewerBorder border = new ViewerBorder(this);
        border.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(Color.black),
                BorderFactory.createEmptyBorder(margin, margin, margin, margin)));
        return border;
    }

    Border createFixedBorder() {
        return createFixedBorder(0);
    }

    public boolean toXML(Document doc, Element node) {
        return false;
    }
}
