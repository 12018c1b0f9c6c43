package unnamed;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.plaf.InternalFrameUI;

import org.aspectj.runtime.reflect.Factory;

public abstract class ManagedFrame extends JInternalFrame {
    private Rectangle savedBounds;
    protected boolean highlighted;
    private boolean pinned;
    private MaskedMenuItem2 pinItem;
    private Border defaultBorder;
    private InternalFrameUI frameUi;
    final MainPanel mainPanel;
    private static String strings;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_10;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_11;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_12;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_13;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_8;
    private static final org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_9;

    static {
        try {
            Factory factory = new Factory("", ManagedFrame.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getBounds-dwb----java.awt.Rectangle-"),
                    54);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getBounds-dwb----java.awt.Rectangle-"),
                    18);
            ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("21-setState-rtb-boolean:-arg0:--void-"),
                    51);
            ajc$tjp_11 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addActionListener-rtb-java.awt.event.ActionListener:-arg0:--void-"), 10);
            ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-dwb----boolean-"), 36);
            ajc$tjp_13 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setUI-dwb-javax.swing.plaf.InternalFrameUI:-arg0:--void-"), 63);
            ajc$tjp_2 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-equals-java.awt.Rectangle-java.lang.Object:-arg0:--boolean-"), 18);
            ajc$tjp_3 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-revalidate-javax.swing.JDesktopPane----void-"), 64);
            ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-getBounds-dwb----java.awt.Rectangle-"),
                    38);
            ajc$tjp_5 = factory.makeSJP("constructor-call",
                    factory.makeConstructorSig("1--java.awt.Point-int:int:-arg0:arg1:--"), 60);
            ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-dwb----void-"), 1);
            ajc$tjp_7 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-revalidate-javax.swing.JDesktopPane----void-"), 23);
            ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("21-setState-rtb-boolean:-arg0:--void-"),
                    16);
            ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-dwb----void-"), 50);
            strings = fromXorChars(toXorChars(""));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public ManagedFrame(MainPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    public boolean canMaximize() {
        return false;
    }

    public JPanel createPanel() {
        return null;
    }

    public abstract void onAction(ActionEvent event);

    public void saveBounds() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        this.savedBounds = this.getBounds();
    }

    public void restoreBounds() {
        if (this.savedBounds != null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
            Rectangle curBounds = this.getBounds();
            Rectangle previous = this.savedBounds;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
            if (!curBounds.equals(previous)) {
                this.refresh();
            }
        }

        this.savedBounds = null;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        mainPanel.desktop.revalidate();
    }

    public Point computeFarPoint() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
        Rectangle bounds = this.getBounds();
        int right = bounds.x + bounds.width;
        int bottom = bounds.y + bounds.height;
        if (this.savedBounds != null) {
            if (this.savedBounds.x + this.savedBounds.width > right) {
                right = this.savedBounds.x + this.savedBounds.width;
            }

            if (this.savedBounds.y + this.savedBounds.height > bottom) {
                bottom = this.savedBounds.y + this.savedBounds.height;
            }
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        return new Point(right, bottom);
    }

    public void refresh() {
        mainPanel.refreshMonitor();
    }

    public GridSpec getTarget() {
        return mainPanel.autoResize ? mainPanel.gridSettings : null;
    }

    public void onOpen() {}

    public abstract Insets getPadding();

    public void onClose() {}

    public void setHighlighted(boolean highlighted) {
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
            this.repaint();
        }

    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        if (!mainPanel.closed) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
            mainPanel.desktop.revalidate();
        }

    }

    public void setPinned(boolean pinned) {
        if (this.pinned != pinned) {
            mainPanel.refreshMonitor();
            this.pinned = pinned;
            if (this.pinItem != null) {
                MaskedMenuItem2 item = this.pinItem;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
                item.setState(pinned);
            }

            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
            this.repaint();
        }

    }

    public boolean isPinned() {
        return this.pinned;
    }

    public MaskedMenuItem2 getPinItem() {
        if (this.pinItem == null) {
            this.pinItem = new MaskedMenuItem2(strings, false);
            MaskedMenuItem2 item = this.pinItem;
            boolean state = this.pinned;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
            item.setState(state);
            MaskedMenuItem2 listenedItem = this.pinItem;
            SelectionListener listener = new SelectionListener(this);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
            listenedItem.addActionListener(listener);
        }

        return this.pinItem;
    }

    public boolean isOpaque() {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
        return this.isSelected();
    }

    public void setBorder(Border border) {
        if (this.defaultBorder == null) {
            this.defaultBorder = new SelectionBorder(null);
        }

        super.setBorder(this.defaultBorder);
    }

    public void updateUI() {
        if (this.frameUi == null) {
            this.frameUi = new CustomInternalFrameUI(this);
        }

        InternalFrameUI ui = this.frameUi;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
        this.setUI(ui);
    }

    protected CustomInternalFrameUI getFrameUi() {
        return (CustomInternalFrameUI)this.frameUi;
    }

    public BoundsInfo createInfo() {
        return null;
    }

    public void onSelectionChanged(boolean selected) {}

    public void setCaption(String caption) {
        this.getFrameUi().setTitle(caption);
    }

    public boolean isLocked() {
        return false;
    }

    // Lets the pin menu listener read the private pinned state.
    static boolean _access$3100(ManagedFrame frame) {
        return frame.pinned;
    }

    private static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 64);
        }

        return chars;
    }

    // Decodes an obfuscated string constant with a repeating five-key XOR.
    private static String fromXorChars(char[] chars) {
        int length = chars.length;

        for(int i = 0; length > i; ++i) {
            int key;
            switch(i % 5) {
            case 0:
                key = 120;
                break;
            case 1:
                key = 19;
                break;
            case 2:
                key = 111;
                break;
            case 3:
                key = 114;
                break;
            default:
                key = 64;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return (new String(chars)).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
