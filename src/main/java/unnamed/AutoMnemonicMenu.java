/*
 * Builds menus and popup menus from mixed object lists, fills in missing mnemonics, and hides
 * menus by a bit mask. populate is the single path for items: it adds each element to the parent,
 * then records the mnemonics that every item in the parent already holds. Then, if asked to and if
 * an item added in this call lacked a mnemonic, it gives each item without one the first free
 * letter of its text. setOffset, called by applyMaskToMenu or applyMaskToBar, sets the hidden flag
 * that isVisible and isEnabled read, and through them getPreferredSize and setSelected.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

/**
 * Menu that builds its items from a list of objects and gives the items unique mnemonics where possible.
 * <p>
 * null elements become JSeparators, JSeparators and JMenuItems are added as they are. String elements are split at '~':
 * a part "-" becomes a JSeparator, any other part is the display text of a new item and may be followed by an
 * accelerator key. The key may be prefixed by the modifiers '^' (menu shortcut mask), '%' (alt) and '!' (shift),
 * in this order. The keys '1' to '9' stand for F1 to F9, '0' stands for F11.
 * <p>
 * The listener is optional and may be null.
 * <p>
 * The menu is hidden and disabled while its mask does not match the offset passed to setOffset().
 */
public class AutoMnemonicMenu extends JMenu implements SpacingAccessor
{
    // messages printed to System.err
    private static String[] messages = new String[] {
        decodeString( encodeChars( "" ) ),
        decodeString( encodeChars( "" ) ),
        decodeString( encodeChars( "" ) )
    };

    /**
     * Set only by setOffset. It starts false, so a new menu shows until a mask is applied.
     */
    private boolean hidden;
    private int mask;

    /**
     * The mask 65535 matches any offset with a bit among the low sixteen.
     */
    public AutoMnemonicMenu(String menuText) {
        this(65535, menuText, '\0', null, false);
    }

    public AutoMnemonicMenu(final int mask, final String text, final char mnemonic, final String tooltip, final boolean filled,
                   Object[] objects, final ActionListener listener) {
        this(mask, text, mnemonic, tooltip, filled);
        // A null array adds nothing, and the menu keeps only its title.
        if (objects != null) {
            addItems(objects, listener);
        }
    }

    public AutoMnemonicMenu(final int mask, final String text, final char mnemonic, final String tooltip, final boolean filled,
                   Object object, final ActionListener listener) {
        this(mask, text, mnemonic, tooltip, filled);
        // Java picks this overload over the array form when a single element is passed. A null
        // element adds nothing.
        if (object != null) {
            addItem(object, listener);
        }
    }

    public AutoMnemonicMenu(final int mask, final String text, final char mnemonic, final String tooltip, final boolean filled) {
        super(text, filled);
        this.mask = mask;
        if (mnemonic != '\0') {
            this.setMnemonic(mnemonic);
        }
        if (tooltip != null) {
            this.setToolTipText(tooltip);
        }
    }

    /**
     * Adds the given objects to the parent and, if fixMnemonics is set, assigns missing mnemonics.
     */
    @SuppressWarnings( "boxing" )
    public static void populate(JComponent parent, Object[] objects, final ActionListener listener, boolean fixMnemonics)
    {
        // Becomes true once any element added in this call ends up without a mnemonic. Missing
        // mnemonics are filled in only then.
        boolean hasMnemonicsBlown = false;

        // go through each item in the object list
        for (int i = 0; i < objects.length; ++i) {
            if (objects[i] == null) {
                parent.add(new JSeparator());
            }
            else if (objects[i] instanceof JSeparator) {
                parent.add((JSeparator)objects[i]);
            }
            else if (objects[i] instanceof JMenuItem) { // custom item
                JMenuItem item = (JMenuItem) objects[i];
                // Submenus get no listener; only plain items do.
                if (listener != null && !(item instanceof JMenu)) {
                    item.addActionListener(listener);
                }
                parent.add(item);
                hasMnemonicsBlown |= (item.getMnemonic() == 0);
            }
            else if (objects[i] instanceof String) {
                String value = (String) objects[i];
                for (int p = 0, len = value.length(); p< len;) {
                    int end = value.indexOf('~', p);
                    if (end == -1) {
                        end = len;
                    }
                    String display = value.substring(p, end);

                    // A separator is written "-~~": p moves past the dash and its empty key slot.
                    // So "Open~~-~~Save~~" yields Open, a separator, then Save.
                    if (display.equals("-")) {
                        p += 3;
                        parent.add(new JSeparator());
                        continue;
                    }
                    
                    // p now points just past the '~' that ends the display text, at the optional
                    // key.
                    p = end + 1;

                    // accelerator key given?
                    char key = 0;
                    int modifiers = 0;
                    if (p< len) {
                        // A second '~' right here means the item has no key.
                        if (value.charAt(p) != '~') {

                            key = value.charAt(p);
                            // menu shortcut modifier
                            if (key == '^') {
                                // Modifiers are honoured only in the order ^ % !. Each one
                                // consumes a character, and the character after the last one is
                                // the key.
                                modifiers |= SwingWindowUtils.menuShortcutKeyMask;
                                key = value.charAt(++p);
                            }
                            if (key == '%') { // alt
                                modifiers |= Event.ALT_MASK;
                                key = value.charAt(++p);
                            }
                            if (key == '!') { // plain shift
                                modifiers |= Event.SHIFT_MASK;
                                key = value.charAt(++p);
                            }
                            // Steps past the key character itself.
                            ++p;
                        }
                    }

                    // now actually make the menu item
                    MaskedMenuItem item = new MaskedMenuItem(display);
                    if (key != 0) {
                        if (key >= '1' && key <= '9') {
                            // The VK_F constants are consecutive, so for example '3' gives VK_F1 +
                            // 2, which is F3.
                            item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1 + (key - '1'), modifiers));
                        }
                        else if (key == '0') {
                            item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11, modifiers));
                        }
                        else {
                            // The char widens to the int key-code overload, so a letter must be
                            // upper case to match its VK_ code.
                            item.setAccelerator(KeyStroke.getKeyStroke(key, modifiers));
                        }
                    }
                    item.addActionListener(listener);
                    parent.add(item);
                    hasMnemonicsBlown |= (item.getMnemonic() == 0);
                    // Skips the '~' after the key. For example, "Open~^O~Save~^S" parses as Open
                    // with shortcut O, then Save with shortcut S.
                    ++p;
                }
            }
        } // for

        // From here the scan covers every item now in the parent, including items added by earlier
        // calls.
        int max = AutoMnemonicMenu.countItems(parent);

        // Marks the mnemonics in use, indexed by character. Codes of 256 and above are not
        // tracked.
        boolean mnemonicset[] = new boolean[256];
        for (int i = 0; i < max; ++i) {
            Component split = AutoMnemonicMenu.getItemAt(parent, i);
            if (split != null && split instanceof JMenuItem) {
                JMenuItem mnu = (JMenuItem) split;
                int code = mnu.getMnemonic();
                if (code >= 256 || code == 0) {
                    continue;
                }
                markMnemonic(mnemonicset, code);
            }
        }

        // if desired
        if (fixMnemonics && hasMnemonicsBlown) {
            // Type 0 tries only capitals across all items first. An item whose text has a free
            // capital therefore gets it before another item can take that letter as lower case in
            // type 1.
            for (int type = 0; type < 2; ++type) {
                // the second pass also tries lower case letters
                nextItem:
                for (int i = 0; i < max; ++i) {
                    Component split = AutoMnemonicMenu.getItemAt(parent, i);
                    if (split != null && split instanceof JMenuItem) {
                        JMenuItem mnu = (JMenuItem) split;
                        if (mnu.getMnemonic() != 0) {
                            continue;
                        }
                        String text = mnu.getText();
                        int len = text.length();
                        if (len == 0) {
                            continue;
                        }
                        // upper case letters are preferred over lower case ones
                        for (int pass = 0; pass <= type; ++pass) {
                            for (int p = 0; p< len; ++p) {
                                char c = text.charAt(p);
                                if (c < 256 && !mnemonicset[c]) {
                                    // A lower-case find is set as the mnemonic too, and marking
                                    // both cases keeps 'e' and 'E' from both being used.
                                    if ( (c >= 'A' && c <= 'Z') || (pass == 1 && c >= 'a' && c <= 'z')) {
                                        mnu.setMnemonic(c);
                                        markMnemonic(mnemonicset, c);
                                        continue nextItem;
                                    }
                                }
                            }
                        }
                        // Printed only after the last pass, for an item whose text has no free
                        // letter at all.
                        if (type == 1) {
                            System.err.println(messages[1] +  text + messages[2]);
                        }
                    } // next found menu item
                } // next item
            } // next caps v. caps/non caps
        }
    }

    private static int countItems(JComponent parent)
    {
        if (parent instanceof JMenu) {
            return ( (JMenu) parent).getItemCount();
        }
        else if (parent instanceof JPopupMenu) {
            return parent.getComponentCount();
        }

        // debug code
        System.err.println(messages[0]);
        // Any other parent yields zero items, so no mnemonics are checked or filled.
        Thread.dumpStack(); // code for tracking down invalid components
        return 0;
    }

    private static Component getItemAt(JComponent parent, int x)
    {
        // JMenu.getItem returns null for a separator, which is why callers test for null.
        return (parent instanceof JMenu) ? ( (JMenu) parent).getItem(x) : parent.getComponent(x);
    }

    private static void markMnemonic(boolean mnemonicset[], int code)
    {
        mnemonicset[code] = true;
        // Marks the other case as well, because setMnemonic treats 'a' and 'A' as the same key.
        if ('a' <= code && code <= 'z') {
            mnemonicset['A' + code - 'a'] = true;
        }
        else if ('A' <= code && code <= 'Z') {
            mnemonicset['a' + code - 'A'] = true;
        }
    }

    public static void populate(JComponent parent, Object[] objects, final ActionListener listener)
    {
        populate(parent, objects, listener, true);
    }

    public static void applyMaskToMenu(JMenu menu, int mask)
    {
        // Only direct children are visited, so items inside nested menus keep their state. The
        // revalidate afterwards makes the zero sizes of hidden items take effect in the layout.
        for (int i = menu.getMenuComponentCount() - 1; i >= 0; --i) {
            Component comp = menu.getMenuComponent(i);
            if (comp instanceof SpacingAccessor) {
                SpacingAccessor keycomp = (SpacingAccessor) comp;
                keycomp.setOffset(mask);
            }
        }
        menu.revalidate();
    }

    public static void applyMaskToBar(JMenuBar menu, int mask)
    {
        // Applies the same rule as applyMaskToMenu, to the bar's top-level menus only.
        for (int i = menu.getComponentCount() - 1; i >= 0; --i) {
            Component comp = menu.getComponent(i);
            if (comp instanceof SpacingAccessor) {
                SpacingAccessor keycomp = (SpacingAccessor) comp;
                keycomp.setOffset(mask);
            }
        }
        menu.revalidate();
    }

    /**
     * Ignores selection while disabled.
     */
    @Override
    public void setSelected(boolean state)
    {
        // isEnabled is false while the menu is hidden, so a hidden menu can be deselected but
        // never selected.
        if (state && !isEnabled()) {
            return;
        }
        super.setSelected(state);
    }

    /**
     * Takes no space while not visible.
     */
    @Override
    public Dimension getPreferredSize()
    {
        if (!isVisible()) {
            return new Dimension(0, 0);
        }
        return super.getPreferredSize();
    }

    public void setSpacing(int mask)
    {
        this.mask = mask;
    }

    public int getSpacing()
    {
        return mask;
    }

    public void setOffset(int offset)
    {
        // For example, with mask 0x0004, offset 0x0006 shows the menu and offset 0x0001 hides it.
        hidden = ( (offset & mask) == 0);
    }

    @Override
    public boolean isVisible()
    {
        return !hidden && super.isVisible();
    }

    @Override
    public boolean isEnabled()
    {
        return !hidden && super.isEnabled();
    }

    public ObjectMenuItem removeItem(Object value)
    {
        for (int i = 0, max = getItemCount(); i< max; ++i) {
            JMenuItem item = getItem(i);
            if (item instanceof ObjectMenuItem) {
                // Matches by equals on the item's value. The first match is removed and returned,
                // and null is returned when none matches.
                if ( ( (ObjectMenuItem) item).getValue().equals(value)) {
                    this.remove(i);
                    return (ObjectMenuItem) item;
                }
            }
        }
        return null;
    }

    public boolean containsItem(Object value)
    {
        for (int i = 0, max = getItemCount(); i< max; ++i) {
            JMenuItem item = getItem(i);
            if (item instanceof ObjectMenuItem) {
                if ( ( (ObjectMenuItem) item).getValue().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setItemText(Object source, String text)
    {
        for (int i = 0, max = getItemCount(); i< max; ++i) {
            JMenuItem item = getItem(i);
            if (item instanceof ObjectMenuItem) {
                // Only the first item whose value equals source is renamed.
                if ( ( (ObjectMenuItem) item).getValue().equals(source)) {
                    ( (ObjectMenuItem) item).setText(text);
                    return;
                }
            }
        }
    }

    public void addItem(Object object, final ActionListener listener)
    {
        addItem(object, listener, true);
    }

    public void addItem(Object object, final ActionListener listener, boolean fixmn)
    {
        // Each single addition reruns the mnemonic pass over the whole menu.
        populate(this, new Object[] { object }, listener, fixmn);
    }

    public void addItems(Object[] objects, final ActionListener listener)
    {
        // This path always fills in missing mnemonics.
        populate(this, objects, listener);
    }

    /**
     * Obfuscation code.
     */
    private static char[] encodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0xc;
        }
        return chars;
    }

    /**
     * Obfuscation code.
     */
    private static String decodeString(char[] chars) {
        for (int i = 0, len = chars.length; i< len; ++i) {
            chars[i] ^= i % 5 == 3 ? 9 :
                        i % 5 == 4 ? 12 :
                        i % 5 == 1 ? 8 :
                        i % 5 == 2 ? 121 :
                        14;
        }
        return new String(chars).intern();
    }
}
