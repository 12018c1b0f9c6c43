/*
 * A desktop pane that hands all child layout to MainPanel.hook() and paints a background, the
 * MainPanel status text and, in read-only mode, a grid. It reads shared MainPanel state
 * (statusText, readOnly, closed, gridSettings) on each paint and size query. When a ScopeFrame is
 * moved in the stacking order, its companion panel is moved with it. The preferred size is taken
 * from the far points of the ManagedFrames it holds.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

class TextDesktopPane extends JDesktopPane {
    private final MainPanel mainPanel;

    @Override
    public void doLayout() {
        // super.doLayout() is not called, so JDesktopPane's default layout never runs here.
        mainPanel.hook();
    }

    // cannot be package private (!?)
    @Override
    public void setPosition(Component c, int index) {
        super.setPosition(c, index);
        // keep the frame's companion panel directly behind it
        if (c instanceof ScopeFrame) {
            ScopeFrame sf = (ScopeFrame) c;
            if (sf.panel != null) {
                // Within a layer, a higher position is further back, so index + 1 puts the panel
                // just behind its frame (frame at 0 gives panel at 1). -1 means the back of the
                // layer and is passed on unchanged.
                int displayIndex = index == -1 ? -1 : index + 1;
                setPosition(sf.panel, displayIndex);
            }
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        Color bgcolor = this.getBackground();
        g.setColor(bgcolor);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        if (mainPanel.statusText != null) {
            Graphics2D g2d = (Graphics2D) g;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);

            g.setColor(Color.lightGray);
            Font font = g.getFont();
            // Twice the current font size, for example 12 becomes 24.
            Font f = font.deriveFont(font.getSize() * 2.0f);
            g.setFont(f);
            FontMetrics fm = g.getFontMetrics();
            int lineHeight = fm.getHeight();
            // Leaves a margin of one line height on each side: a width of 800 with a line height
            // of 30 wraps at 740.
            List<String> lines = SwingWindowUtils.wrapText(
                    mainPanel.statusText, g,
                    this.getWidth() - lineHeight - lineHeight);
            // Uses the widest line so that every line gets the same left edge and the block is
            // centred as a whole.
            int lineWidth = 0;
            for (int i = 0; i < lines.size(); i++) {
                Rectangle2D r2d = fm.getStringBounds(lines.get(i), g);
                lineWidth = Math.max(lineWidth, (int) Math.ceil(r2d.getWidth()));
            }
            // Centres the block vertically: a height of 600 with 3 lines of 30 gives 255. The
            // ascent is then added because drawString takes a baseline.
            int startLine = (this.getHeight() - lineHeight * lines.size()) / 2;
            startLine += fm.getAscent();
            for (int i = 0; i < lines.size(); i++) {
                int startPos = (this.getWidth() - lineWidth) / 2;
                g.drawString(lines.get(i), startPos, startLine);
                startLine += lineHeight;
            }
        }
        if (mainPanel.readOnly) {
            g.setColor(MainPanel.backgroundColor);
            // The grid is painted after the text, so it is drawn over it.
            mainPanel.gridSettings.drawGrid(g, this.getWidth(), this.getHeight());
        }
    }

    TextDesktopPane(MainPanel mainPanel) {
        super();
        this.mainPanel = mainPanel;
    }

    @Override
    public Dimension getPreferredSize() {
        // While closed, the frames are ignored and the default size is used.
        if (mainPanel.closed) {
            return super.getPreferredSize();
        }
        int maxX = 0;
        int maxY = 0;
        for (JInternalFrame f : getAllFrames()) {
            if (f instanceof ManagedFrame) {
                Point pt = ((ManagedFrame) f).computeFarPoint();
                maxX = Math.max(maxX, pt.x);
                maxY = Math.max(maxY, pt.y);
            }
        }
        // Adds a 10-pixel margin; with no ManagedFrames the result is 10 by 10.
        int height = maxY + 10;
        int width = maxX + 10;
        return new Dimension(width, height);
    }
}
