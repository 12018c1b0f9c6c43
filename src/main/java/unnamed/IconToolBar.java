package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.ToolBarUI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IconToolBar extends JToolBar {

    /** Fixed separator width */
    private static final int separatorSize = 8;

    /** Etched border with a small empty padding inside */
    static Border toolBarBorder;

    static JButton sharedButton;

    private static Font lastFont;

    private static Font smallFont;

    FlatToolButton overflowButton;

    JPopupMenu popupMenu;

    /** Horizontal icon */
    Icon horizontalIcon;

    /** Vertical icon */
    Icon verticalIcon;

    /** Display mode */
    ActionContext2 displayMode = ActionContext2.ICON;

    /** True if the installed UI is of one particular class */
    private boolean customUi;

    /**
     * Constructs the toolbar with the icons for its overflow button.
     * 
     * @param horizontal the icon used when the toolbar is horizontal
     * @param vertical the icon used when the toolbar is vertical
     */
    public IconToolBar(Icon horizontal, Icon vertical) {
        horizontalIcon = horizontal;
        verticalIcon = vertical;
        Insets insets;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        insets = new Insets(0, 0, 0, 0);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        setMargin(insets);

        OverflowLayout cl;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
        cl = new OverflowLayout(this, getOrientation());
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        setLayout(cl);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
        addPropertyChangeListener(cl);

        String buttonText;
        buttonText = strings[0];
        String buttonTip;
        buttonTip = strings[1];

        Icon icon;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        icon = getOrientation() == JToolBar.HORIZONTAL ? horizontalIcon : verticalIcon;
        overflowButton = new FlatToolButton(buttonText, buttonTip, icon, SwingConstants.CENTER);
        PopupShowAction psa;
        psa = new PopupShowAction(this, cl);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
        overflowButton.addActionListener(psa);
        overflowButton.removeBorder();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
        overflowButton.setOpaque(false);
        super.addImpl(overflowButton, null, 0);
    }

    /**
     * Passes the flag to an {@code IndexedCursor} component and disables
     * it if its index then shares a bit with the flag, enables it otherwise.
     * Other components are ignored.
     * 
     * @param c the component to be manipulated
     * @param flag the flag to apply
     */
    public static void applyFlag(Component c, int flag) {
        if (c instanceof IndexedCursor) {
            IndexedCursor icb;
            icb = (IndexedCursor) c;
            icb.setIndex(flag);
            if ((icb.getIndex() & flag) != 0) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
                c.setEnabled(false);
            } else {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
                c.setEnabled(true);
            }
        }
    }

    /**
     * Derives a font of three quarters the size of the given font, remembers
     * the result and returns it again as long as the same base font is given.
     * 
     * @param g source font
     * @return a derived font
     */
    static Font deriveSmallFont(Font g) {
        boolean cond;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
        cond = !g.equals(lastFont);
        if (cond) {
            lastFont = g;
            float fmod;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
            fmod = lastFont.getSize() * 3 / 4;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
            smallFont = lastFont.deriveFont(fmod);
        }

        return smallFont;
    }

    /**
     * Creates a separator of the fixed separator width.
     * 
     * @return a new separator
     */
    public static Separator createSeparator() {
        Dimension dim;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
        dim = new Dimension(separatorSize, 0);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
        return new Separator(dim);
    }

    /**
     * Get the toolBarBorder
     * 
     * @return a toolbarBorder
     */
    public static Border getToolBarBorder() {
        return toolBarBorder;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateUI() {
        super.updateUI();
        ToolBarUI ui;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
        ui = getUI();

        final String k;
        k = strings[2];
        final String l;
        l = ui.getClass().getName();
        final boolean cond;
        cond = l.equals(k);
        customUi = cond;

        if (popupMenu != null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
            SwingUtilities.updateComponentTreeUI(popupMenu);
        }
        if (sharedButton != null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
            SwingUtilities.updateComponentTreeUI(sharedButton);
        }
        LayoutManager lm;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
        lm = getLayout();
        if (!(lm instanceof OverflowLayout)) {
            OverflowLayout cl;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
            cl = new OverflowLayout(this, getOrientation());
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
            setLayout(cl);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_21);
            addPropertyChangeListener(cl);
        }
    }

    /**
     * For the particular UI class and a floatable toolbar, the insets of the
     * border are extended by the space for the drag handle.
     * 
     * @return a customized {@code Insets} object
     */
    @Override
    public Insets getInsets() {
        Insets insets;
        insets = super.getInsets();
        if (customUi) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_22);
            if (isFloatable()) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_23);
                if (getOrientation() == JToolBar.HORIZONTAL) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_24);
                    Integer hsz = ToolBarIconMeasure.getHandleSize(getUI(), this);
                    if (hsz == null) {
                        return insets;
                    }

                    int handle = (int) hsz;
                    if ((insets.left > handle) || (handle > 100)) {
                        return insets;
                    }

                    insets.left += handle;
                } else {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_25);
                    Integer hsz = ToolBarIconMeasure.getAltHandleSize(getUI(), this);
                    if (hsz == null) {
                        return insets;
                    }

                    int handle = (int) hsz;
                    if ((insets.top > handle) || (handle > 100)) {
                        return insets;
                    }

                    insets.top += handle;
                }
            }
        }

        return insets;
    }

    /**
     * Adds a separator of the fixed separator width.
     */
    public void addSpacer() {
        Dimension dim;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_26);
        dim = new Dimension(separatorSize, 0);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_27);
        addSeparator(dim);
    }

    /**
     * Adds the buttons to this toolbar and registers the listener on every
     * button that is not a menu. A {@code null} entry adds a separator.
     * 
     * @param btns the buttons to add
     * @param listener the listener for the buttons
     */
    public void addButtons(AbstractButton[] btns, ActionListener listener) {
        for (int t = 0; t < btns.length; t++) {
            if (btns[t] != null) {
                if (!(btns[t] instanceof JMenu)) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_28);
                    btns[t].addActionListener(listener);
                }
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_29);
                add(btns[t]);
            } else {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_30);
                Dimension dim = new Dimension(separatorSize, 0);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_31);
                addSeparator(dim);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void addImpl(Component c, Object o, int i) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_32);
        int ncomponents = getComponentCount();
        int index = i;
        if (ncomponents > 0) {
            if (i == ncomponents - 1) {
                index = i - 1;
            } else if (i == -1) {
                index = ncomponents - 1;
            }
        }
        super.addImpl(c, o, index);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeAll() {
        super.removeAll();
        // Remove everything then add the overflow button again
        super.addImpl(overflowButton, null, 0);
    }

    /**
     * Applies the flag to every child component.
     * 
     * @param flag the flag to apply
     */
    public void applyFlagToChildren(int flag) {
        int i;
        for (i = 0; ; ++i) {
            Component c;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_33);
            c = getComponentAtIndex(i);
            if (c == null) {
                return;
            }

            applyFlag(c, flag);
        }
    }

    /**
     * Set the display mode
     * 
     * @param mode new mode
     */
    public void setDisplayMode(ActionContext2 mode) {
        if (displayMode == mode) {
            return;
        }

        displayMode = mode;
    }

    /**
     * Returns the current display mode
     * 
     * @return the display mode
     */
    public ActionContext2 getDisplayMode() {
        return displayMode;
    }

    /**
     * Shows the {@code Countable} children whose count shares a bit with the
     * mask and hides the others. Shown {@code IndexedCursor} children are
     * enabled unless their index shares a bit with their limit.
     * 
     * @param mask the mask to test the children against
     */
    public void refreshChildrenByMask(int mask) {
        int i;
        for (i = 0; ; i++) {
            Component c;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_34);
            c = getComponentAtIndex(i);

            if (c == null) {
                return;
            }

            if (!(c instanceof Countable)) {
                continue;
            }

            Countable cb;
            cb = (Countable) c;

            if ((cb.count() & mask) != 0) {
                if (c instanceof IndexedCursor) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_35);
                    c.setVisible(true);
                    IndexedCursor r;
                    r = (IndexedCursor) c;
                    final int fix;
                    fix = r.getIndex();
                    final int fix0;
                    fix0 = r.getLimit();
                    boolean bool;
                    bool = (fix & fix0) == 0x00;
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_36);
                    c.setEnabled(bool);
                } else {
                    SwingWindowUtils.setEnabledAndVisible(c, true);
                }
            } else {
                SwingWindowUtils.setEnabledAndVisible(c, false);
            }
        }
    }

    /**
     * First step of decoding a stored string: single characters get an
     * extra XOR.
     */
    private static char[] toKeyedChars(String d) {
        char[] data;
        data = d.toCharArray();

        if (data.length == 1) {
            data [0x00] = (char) (data[0x00] ^ 0b100101);
        }
        return data;
    }

    /**
     * Second step of decoding a stored string: XOR with a repeating
     * five-character key.
     */
    private static String decodeKeyed(char[] data) {
        char[] datax;
        datax = data;

        int l, r;
        for (r = 0x00, l = datax.length; l > r; r++) {
            char cx;
            cx = datax[r];
            int t;
            switch (r % 5) {
                case 0:
                    t = '^';
                    break;
                case 1:
                    t = 'm';
                    break;
                case 2:
                    t = 't';
                    break;
                case 3:
                    t = '7';
                    break;
                default:
                    t = '%';
                    break;
            }
            cx = (char) (cx ^ t);
            datax[r] = cx;
        }

        return new String(datax).intern();
    }

    private static String[] strings;

    /** Rethrows the given throwable without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // aspect-generated code
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    private static final JoinPoint.StaticPart ajc$tjp_27;
    private static final JoinPoint.StaticPart ajc$tjp_28;
    private static final JoinPoint.StaticPart ajc$tjp_29;
    private static final JoinPoint.StaticPart ajc$tjp_30;
    private static final JoinPoint.StaticPart ajc$tjp_31;
    private static final JoinPoint.StaticPart ajc$tjp_32;
    private static final JoinPoint.StaticPart ajc$tjp_33;
    private static final JoinPoint.StaticPart ajc$tjp_34;
    private static final JoinPoint.StaticPart ajc$tjp_35;
    private static final JoinPoint.StaticPart ajc$tjp_36;
    private static final JoinPoint.StaticPart ajc$tjp_37;
    private static final JoinPoint.StaticPart ajc$tjp_38;
    private static final JoinPoint.StaticPart ajc$tjp_39;

    static {
        try {
            Factory factory = new Factory("b1b.java", IconToolBar.class);

            ajc$tjp_0 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Insets-int:int:int:int:-arg0:arg1:arg2:arg3:--"), 65);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setMargin-b1b-java.awt.Insets:-arg0:--void-"), 65);
            ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("1-equals-java.awt.Font-java.lang.Object:-arg0:--boolean-"), 48);
            ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSize-java.awt.Font----int-"), 76);
            ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("1-deriveFont-java.awt.Font-float:-arg0:--java.awt.Font-"), 4);
            ajc$tjp_13 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 111);
            ajc$tjp_14 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JToolBar$Separator-java.awt.Dimension:-arg0:--"), 111);
            ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("1-getUI-b1b----javax.swing.plaf.ToolBarUI-"), 30);
            ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"), 51);
            ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"), 32);
            ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("1-getLayout-b1b----java.awt.LayoutManager-"), 103);
            ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("1-getOrientation-b1b----int-"), 58);
            ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-getOrientation-b1b----int-"), 108);
            ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLayout-b1b-java.awt.LayoutManager:-arg0:--void-"), 27);
            ajc$tjp_21 = factory.makeSJP("method-call", factory.makeMethodSig("1-addPropertyChangeListener-b1b-java.beans.PropertyChangeListener:-arg0:--void-"), 8);
            ajc$tjp_22 = factory.makeSJP("method-call", factory.makeMethodSig("1-isFloatable-b1b----boolean-"), 42);
            ajc$tjp_23 = factory.makeSJP("method-call", factory.makeMethodSig("1-getOrientation-b1b----int-"), 10);
            ajc$tjp_24 = factory.makeSJP("method-call", factory.makeMethodSig("1-getUI-b1b----javax.swing.plaf.ToolBarUI-"), 49);
            ajc$tjp_25 = factory.makeSJP("method-call", factory.makeMethodSig("1-getUI-b1b----javax.swing.plaf.ToolBarUI-"), 6);
            ajc$tjp_26 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 45);
            ajc$tjp_27 = factory.makeSJP("method-call", factory.makeMethodSig("1-addSeparator-b1b-java.awt.Dimension:-arg0:--void-"), 45);
            ajc$tjp_28 = factory.makeSJP("method-call", factory.makeMethodSig("1-addActionListener-javax.swing.AbstractButton-java.awt.event.ActionListener:-arg0:--void-"), 12);
            ajc$tjp_29 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"), 91);
            ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLayout-b1b-java.awt.LayoutManager:-arg0:--void-"), 26);
            ajc$tjp_30 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 62);
            ajc$tjp_31 = factory.makeSJP("method-call", factory.makeMethodSig("1-addSeparator-b1b-java.awt.Dimension:-arg0:--void-"), 62);
            ajc$tjp_32 = factory.makeSJP("method-call", factory.makeMethodSig("1-getComponentCount-b1b----int-"), 72);
            ajc$tjp_33 = factory.makeSJP("method-call", factory.makeMethodSig("1-getComponentAtIndex-b1b-int:-arg0:--java.awt.Component-"), 53);
            ajc$tjp_34 = factory.makeSJP("method-call", factory.makeMethodSig("1-getComponentAtIndex-b1b-int:-arg0:--java.awt.Component-"), 106);
            ajc$tjp_35 = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-java.awt.Component-boolean:-arg0:--void-"), 75);
            ajc$tjp_36 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-java.awt.Component-boolean:-arg0:--void-"), 31);
            ajc$tjp_37 = factory.makeSJP("method-call", factory.makeMethodSig("9-createEtchedBorder-javax.swing.BorderFactory----javax.swing.border.Border-"), 92);
            ajc$tjp_38 = factory.makeSJP("method-call", factory.makeMethodSig("9-createEmptyBorder-javax.swing.BorderFactory-int:int:int:int:-arg0:arg1:arg2:arg3:--javax.swing.border.Border-"), 92);
            ajc$tjp_39 = factory.makeSJP("method-call", factory.makeMethodSig("9-createCompoundBorder-javax.swing.BorderFactory-javax.swing.border.Border:javax.swing.border.Border:-arg0:arg1:--javax.swing.border.CompoundBorder-"), 92);
            ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-addPropertyChangeListener-b1b-java.beans.PropertyChangeListener:-arg0:--void-"), 73);
            ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-getOrientation-b1b----int-"), 17);
            ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"), 79);
            ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-setOpaque-itb-boolean:-arg0:--void-"), 86);
            ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-java.awt.Component-boolean:-arg0:--void-"), 74);
            ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-java.awt.Component-boolean:-arg0:--void-"), 80);

            strings = new String[] { decodeKeyed(toKeyedChars("")),
                    decodeKeyed(toKeyedChars("")),
                    decodeKeyed(toKeyedChars("")) };

            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_37);
            final Border etchedBorder = BorderFactory.createEtchedBorder();

            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_38);
            final Border emptyBorder = BorderFactory.createEmptyBorder(0b10, 0b10, 0b10, 0b10);

            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_39);
            toolBarBorder = BorderFactory.createCompoundBorder(etchedBorder, emptyBorder);

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
