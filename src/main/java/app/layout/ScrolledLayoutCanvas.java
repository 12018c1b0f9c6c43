package app.layout;

import flgl.graph.Node;
import flgl.gui_util.GBLPanel;
import flgl.util.DDimension;
import flgl.util.DDimension3;
import flgl.util.DPoint3;
import flgl.util.ExpFmt;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.AdjustmentListener;

import javax.swing.JLabel;
import javax.swing.JScrollBar;

/**
 * Scrolled panel around a {@code LayoutCanvas}.
 */
public class ScrolledLayoutCanvas extends GBLPanel
                                  implements LayoutPositionListener,
                                             ScrollControl, LayoutView {
    JScrollBar verticalBar, horizontalBar;
    private JLabel positionLabel;
    private double pageFraction = 0.25;
    double xOffset, yOffset;
    private boolean sized;
    private DDimension contentSize, viewSize;
    Layout layout2;
    private LayoutCanvas canvas;
    private AdjustmentListener adjustmentListener
        = new ScrollBarAdjustmentListener(this);
    boolean adjusting;


    public ScrolledLayoutCanvas(int width, int height,
                                boolean showPositionLabel) {
        super();

        canvas = new LayoutCanvas(width, height);
        contentSize = new DDimension(0, 0);
        viewSize = new DDimension(0, 0);

        if (showPositionLabel)
            positionLabel = addLabel(" ", 1419);

        add(canvas, 1438);

        verticalBar = new JScrollBar(JScrollBar.VERTICAL);
        verticalBar.addAdjustmentListener(adjustmentListener);
        add(verticalBar, 1429);

        horizontalBar = new JScrollBar(JScrollBar.HORIZONTAL);
        horizontalBar.addAdjustmentListener(adjustmentListener);
        add(horizontalBar, 1418);

        canvas.addMouseWheelListener(new ScrollWheelHandler(this));

        finish();
    }


    public void setBackground(Color c) {
        super.setBackground(c);
        if (verticalBar != null) 
            verticalBar.setBackground(c);
        if (horizontalBar != null) 
            horizontalBar.setBackground(c);
        if (positionLabel != null)
            positionLabel.setBackground(c);
        if (canvas != null)
            canvas.setBackground(c);
    }
            

    private void updateScrollBars(boolean enableAdjusting) {
        if (!sized)
            return;

        double maxMargin = Math.max(viewSize.width-contentSize.width, 0);
        double maxYMargin = Math.max(viewSize.height-contentSize.height, 0);

        adjusting = true;

        int extent = 1;
        horizontalBar.setValues((int)(xOffset+0.5), extent, 0,
                                (int)maxMargin + extent);
        verticalBar.setValues((int)(yOffset+0.5), extent, 0,
                              (int)maxYMargin + extent);

        adjusting = false;

        double scrollWidth = Math.max(contentSize.width*pageFraction, 1);
        double scrollHeight = Math.max(contentSize.height*pageFraction, 1);
        horizontalBar.setBlockIncrement((int)scrollWidth);
        verticalBar.setBlockIncrement((int)scrollHeight);
       
        if (contentSize.width > viewSize.width ||
            contentSize.height > viewSize.height) {

            if (contentSize.width > viewSize.width)
                xOffset = -(contentSize.width - viewSize.width + 1)/2.0;
            if (contentSize.height > viewSize.height)
                yOffset = -(contentSize.height - viewSize.height + 1)/2.0;
        }
    }


    public void setPageFraction(double pageFraction) {
        this.pageFraction = pageFraction;
    }


    public void center() {
        horizontalBar.setValue(horizontalBar.getMaximum()/2);
        verticalBar.setValue(verticalBar.getMaximum()/2);
        updateScrollBars(true);
    }
   
    /**
     * <p>Callback for receiving position updates from the layout.</p>
     */
    public void positionChanged(LayoutPositionEvent lpe) {
        String posText = " ";

        Node sNode = lpe.getSelectedNode();
        if (sNode != null) {
            DPoint3 position = sNode.getPosition3();
            DDimension3 bBox = sNode.getBoundingBox3();
            posText += 
                strings[0] + sNode.getIndex() + strings[1]
                + ExpFmt.format(position.x,4) + strings[8]
                + ExpFmt.format(position.y,4) + strings[4]
                + ExpFmt.format(position.z,4)
                + strings[7] + ExpFmt.format(bBox.width,4) + strings[6]
                + ExpFmt.format(bBox.height,4) + strings[5]
                + ExpFmt.format(bBox.depth,4) + strings[3];
        }

        if (lpe.isMouseInWindow()) {
            DPoint3 mPos = lpe.getMousePosition();
            posText += strings[2]
                + ExpFmt.format(mPos.x,4) + strings[8]
                + ExpFmt.format(mPos.y,4) + strings[4]
                + ExpFmt.format(mPos.z,4);
        }

        if (positionLabel != null) 
            positionLabel.setText(posText);
    }


    /**
     * Sets the scroll offsets and updates the scroll bars.
     */
    public void setPosition(double x, double y) {
        xOffset = x;
        yOffset = y;
        updateScrollBars(true);
    }

    /**
     * Sets the view and content sizes and updates the scroll bars.
     */
    public void setSize(double winWidth, double winHeight,
                        double width, double height) {
        if (winWidth > 0 && winHeight > 0 && width > 0 && height > 0)
            sized = true;
        viewSize = new DDimension(winWidth, winHeight);
        contentSize = new DDimension(width, height);
        updateScrollBars(true);
    }

    public void connect(ScrollElement element) {
    }

    public void setLayout(Layout layout) {
        layout2 = layout;
        layout2.setGlobalScale();
        layout2.addScrollControl(this, canvas);
        if (positionLabel != null)
            layout2.addPositionListener(this);
        canvas.setLayout(layout);
    }

    public Component getDrawingComponent() {
        return canvas;
    }

    /**
     * Update the user interface (also reapplies the layout's global scale).
     */
    public void updateUI() {
        super.updateUI();
        if (layout2 != null)
            layout2.setGlobalScale();
    }

    private static char[] toXorChars (String s) {
        char[]chars=s.toCharArray();if(chars.length == 1) chars[0] ^= 47;
        return chars;
    }
    private static String fromXorChars(char[] chars) {
        for (int i = 0, len = chars.length; i < len; i++) {
            chars[i] ^= switch (i%5) {
                        case 0 ->   0x42;
                        case 1 ->   0x27;
                        case 2 ->   0x7;
                        case 3 ->   0x6d;
                        default ->  0x2f;
                    };
        }
        return (new String(chars)).intern();
    }
    private static String[] strings = {
     fromXorChars(toXorChars("")),
     fromXorChars(toXorChars("")),
     fromXorChars(toXorChars("")),
     fromXorChars(toXorChars("")),
     fromXorChars(toXorChars("")),
     fromXorChars(toXorChars("")),
     fromXorChars(toXorChars("")),
     fromXorChars(toXorChars("")),
     fromXorChars(toXorChars("")),
    };
}
