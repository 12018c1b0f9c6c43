package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;

@SuppressWarnings("serial")
public class FlatToolButton extends javax.swing.JButton implements IndexedCursor, Countable, Activatable {

    @Override
    public void setBorder(Border border) {
        if (borderRemoved)
            super.setBorder(null);
        else
            super.setBorder(IconToolBar.toolBarBorder);
    }

    public void removeBorder() {
        borderRemoved = true;
        setBorder(null);
    }

    //Fields
    private int textGap;

    public FlatToolButton(String text, String tooltip, Icon icon) {
        this(text, text, tooltip, icon, 0, -1);
    }

    private int iconGap;
    private boolean hovered;
    private boolean borderRemoved;
    private Color paintColor;

    public FlatToolButton(String text, String tooltip, Icon icon, int iconGap) {
        this(text, text, tooltip, icon, iconGap, -1);
    }

    public FlatToolButton(String text, String action, String tooltip, Icon icon, int iconGap, int textGap) {
        super(text);
        setRequestFocusEnabled(false);
        this.textGap = iconGap;
        this.iconGap = textGap;
        setActionCommand(action);
        if (tooltip != null)
            setToolTipText(tooltip);
        if (icon != null)
            setIcon(icon);
        setHorizontalTextPosition(JButton.CENTER);
        setVerticalTextPosition(JButton.BOTTOM);
        setMargin(new Insets(0, 0, 0, 0));
        setBorder(IconToolBar.toolBarBorder);
    }

    public int getIndex() {
        return textGap;
    }

    public int count() {
        return iconGap;
    }

    @Override
    public Font getFont() {
        if (IconToolBar.sharedButton == null) {
            IconToolBar.sharedButton = new JButton(DEFAULT_TEXT);// lazily created button whose font serves as the base font
        }
        Font font = IconToolBar.sharedButton.getFont();
        if (font == null)
            return null;
        return IconToolBar.deriveSmallFont(font);
    }

    @Override
    public String getText() {
        IconToolBar toolbar = null;
        Container parent = getParent();
        if (parent instanceof IconToolBar)
            toolbar = (IconToolBar) parent;
        if (toolbar != null && !ActionContext2.isShowsText(toolbar.displayMode))
            if (super.getIcon() != null)
                return null;
        return super.getText();
    }

    @Override
    public Icon getIcon() {
        IconToolBar toolbar = null;
        Container parent = getParent();
        if (parent instanceof IconToolBar)
            toolbar = (IconToolBar) parent;
        if (toolbar != null && !ActionContext2.isShowsIcon(toolbar.displayMode))
            return null;
        return super.getIcon();
    }

    public void setActive(boolean isHovered) {
        if (this.hovered == isHovered)
            return;
        this.hovered = isHovered;
        repaint();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        paintColor = null;
    }

    // while hovered, fills the inset area around the content
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (!hovered)
            return;
        Insets insets = this.getInsets();
        if (paintColor == null) {
            Color c = getBackground();
            if ((c.getRGB() & 8421504) != 0)
                g.setColor(Color.black);
            else
                g.setColor(Color.white);
        }
        g.setColor(paintColor);
        g.fillRect(2, 2, insets.left - 2, getHeight() - 4);
        g.fillRect(getWidth() - insets.right, 2, insets.right - 2, getHeight() - 4);
        g.fillRect(2, 2, getWidth() - 4, insets.top - 2);
        g.fillRect(2, getHeight() - insets.bottom, getWidth() - 4, insets.bottom - 2);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLimit() {
        return index;
    }

    private static final String DEFAULT_TEXT = xor("");
    private int index;

    private static char[] xorChars(String s) {
        char[] arr = s.toCharArray();
        if (arr.length == 1)
            arr[0] ^= 97;
        return arr;
    }

    private static String decodeString(char[] arr) {
        for (int i = 0, n = arr.length; i < n; i++) {
            switch (i % 5) {
                case 0:
                    arr[i] ^= 47;
                    break;
                case 1:
                    arr[i] ^= 107;
                    break;
                case 2:
                    arr[i] ^= 125;
                    break;
                case 3:
                    arr[i] ^= 89;
                    break;
                default:
                    arr[i] ^= 97;
            }
        }
        return new String(arr).intern();
    }

    // XOR-decodes an obfuscated string constant
    private static String xor(String s) {
        return decodeString(xorChars(s));
    }
}
