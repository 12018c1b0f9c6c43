package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.MenuElement;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.text.Caret;

public final class SwingWindowUtils {

    private SwingWindowUtils() {
    }

    private static Object textAntialiasHint;
    private static boolean needsFrameRefresh;
    private static int cachedBlinkRate;
    private static boolean cleanupContainers;
    private static Frame defaultFrame;
    private static int scaleFactor;

    // Modifier for menu item keystrokes
    // (command on Macs, control on others)
    public static final int menuShortcutKeyMask;

    public static void setDefaultFrame(final Frame frame) {
        defaultFrame = frame;
    }

    public static JComponent createEmptyPanel() {
        // Return an empty JPanel with a 0x0 minimum size
        final JPanel panel = new JPanel(false);
        panel.setMinimumSize(new Dimension(0, 0));
        return panel;
    }

    public static boolean isRegionDirty(
            final JComponent parent, final JComponent component,
            final Rectangle region) {

        // Check whether component and parent are valid
        if (!parent.isShowing() || !component.isShowing()) {
            return false;
        }

        // Get the region marked dirty by the RepaintManager and check whether it
        // covers our component
        final Rectangle dirty =
                RepaintManager.currentManager(parent).getDirtyRegion(parent);
        if (dirty.width < region.width || dirty.height < region.height) {
            return false;
        }

        // Convert to absolute coordinates
        final Point parentLoc = parent.getLocationOnScreen();
        dirty.translate(parentLoc.x, parentLoc.y);
        final Rectangle reg = new Rectangle(region);
        final Point location = component.getLocationOnScreen();
        reg.translate(location.x, location.y);
        return dirty.contains(reg);
    }

    public static Point getAbsoluteLocation(final Component c) {
        final Point location = new Point(0, 0);
        for (Component p = c; p != null; p = p.getParent()) {
            final Point loc = p.getLocation();
            location.x += loc.x;
            location.y += loc.y;
            if (p instanceof Window) {
                break;
            }
        }
        return location;
    }

    public static Frame getFrameFor(final Component component) {
        Window parentWindow = component instanceof Window
                ? (Window) component : SwingUtilities.windowForComponent(component);
        if (parentWindow == null) {
            return null;
        }
        while (!(parentWindow instanceof Frame)) {
            final Window owner = parentWindow.getOwner();
            if (owner == null) {
                return null;
            }
            parentWindow = owner;
        }
        return (Frame) parentWindow;
    }

    public static Window getVisibleRootWindow(final Component component) {
        Window window = component instanceof Window
                ? (Window) component : SwingUtilities.windowForComponent(component);
        if (window == null) {
            return defaultFrame;
        }
        for (; ; ) {
            if (window instanceof Frame || window instanceof Dialog) {
                if (window.isVisible()) {
                    return window instanceof Frame || window instanceof Dialog
                            ? window : defaultFrame;
                }
            }
            final Window owner = window.getOwner();
            if (owner == null) {
                return defaultFrame;
            }
            window = owner;
        }
    }

    public static void setEnabledAndVisible(final Component c,
                                            final boolean state) {
        c.setVisible(state);
        c.setEnabled(state);
    }

    public static void removeActionListeners(final List components,
                                             final ActionListener listener) {
        for (int i = 0; i < components.size(); i++) {
            removeComponentListeners((JComponent) components.get(i), listener);
        }
    }

    public static void removeComponentListeners(final JComponent component,
                                                final ActionListener listener) {
        // Remove all action listeners from passed component
        if (component instanceof AbstractButton) {
            final AbstractButton button = (AbstractButton) component;
            button.removeActionListener(listener);
        }
        if (component instanceof JToolBar) {
            // Remove all action listeners from this toolbar's components
            final int numComponents = component.getComponentCount();
            for (int i = 0; i < numComponents; i++) {
                final Component c = component.getComponent(i);
                if (c instanceof JComponent) {
                    removeComponentListeners((JComponent) c, listener);
                }
            }
        } else if (component instanceof JMenuBar) {
            final JMenuBar menuBar = (JMenuBar) component;
            // Remove all action listeners from this menubar's menus moving recursively
            final int menuCount = menuBar.getMenuCount();
            for (int i = 0; i < menuCount; i++) {
                removeComponentListeners(menuBar.getMenu(i), listener);
            }
        } else if (component instanceof JMenu) {
            final JMenu menu = (JMenu) component;
            // Remove all action listeners from this menus's components
            final int compCount = menu.getMenuComponentCount();
            for (int i = 0; i < compCount; i++) {
                final Component c = menu.getMenuComponent(i);
                if (c instanceof JComponent) {
                    removeComponentListeners((JComponent) c, listener);
                }
            }
        }
    }

    public static void removeMenuListeners(final List menus,
                                           final ActionListener listener) {
        for (int i = 0; i < menus.size(); i++) {
            removeMenuListenersRecursive((MenuElement) menus.get(i), listener);
        }
    }

    public static void removeMenuListenersRecursive(final MenuElement element,
                                                    final ActionListener listener) {

        if (element == null) {
            return;
        }
        final MenuElement[] subElements = element.getSubElements();
        for (int i = 0; i < subElements.length; i++) {
            removeMenuListenersRecursive(subElements[i], listener);
        }
        final Component component = element.getComponent();
        if (component instanceof AbstractButton) {
            final AbstractButton button = (AbstractButton) component;
            button.removeActionListener(listener);
        }
        if (cleanupContainers && component instanceof Container) {
            final Container container = (Container) component;
            // Drop the container's children to break references to them
            container.removeAll();
        }
    }

    public static void selectButtonByText(final ButtonGroup group,
                                          final String text) {
        for (final Enumeration e = group.getElements(); e.hasMoreElements(); ) {
            final AbstractButton button = (AbstractButton) e.nextElement();
            if (button.getText().equals(text)) {
                button.setSelected(true);
                return;
            }
        }
    }

    public static void selectButtonByName(final ButtonGroup group,
                                          final String name) {
        for (final Enumeration e = group.getElements(); e.hasMoreElements(); ) {
            final AbstractButton button = (AbstractButton) e.nextElement();
            if (name.equals(button.getName())) {
                button.setSelected(true);
                return;
            }
        }
    }

    public static void setGroupEnabled(final ButtonGroup group,
                                       final boolean enabled) {
        for (final Enumeration e = group.getElements(); e.hasMoreElements(); ) {
            final AbstractButton button = (AbstractButton) e.nextElement();
            button.setEnabled(enabled);
        }
    }

    public static int getCaretBlinkRate() {
        if (cachedBlinkRate >= 0) {
            return cachedBlinkRate;
        }
        final JTextField textfield = new UndoableTextField();
        final Caret caret = textfield.getCaret();
        final int blinkRate = caret.getBlinkRate();
        cachedBlinkRate = blinkRate;
        return cachedBlinkRate;
    }

    public static void setTextAntialiasing(final Graphics2D g,
                                           final boolean on) {
        if (!on) {
            g.setRenderingHint(
                    RenderingHints.KEY_TEXT_ANTIALIASING,
                    RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            return;
        }
        Object hint =
                Toolkit.getDefaultToolkit().getDesktopProperty(
                        decodedStrings[7]);
        if (hint != null && hint instanceof RenderingHints) {
            final RenderingHints hints = (RenderingHints) hint;
            final Object hint2 =
                    hints.get(RenderingHints.KEY_TEXT_ANTIALIASING);
            if (hint2 != null &&
                    hint2 != RenderingHints.VALUE_TEXT_ANTIALIAS_OFF &&
                    hint2 != RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT &&
                    hint2 != textAntialiasHint) {
                g.addRenderingHints(hints);
                return;
            }
        }
        g.setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public static boolean isDefaultLafProperty() {
        final String laf = System.getProperties().getProperty(decodedStrings[1]);
        return laf == null || laf.equals(decodedStrings[0]);
    }

    public static void repaintAllFrames() {
        for (final Frame frame : Frame.getFrames()) {
            frame.repaint();
            for (final Window window : frame.getOwnedWindows()) {
                window.repaint();
            }
        }
    }

    public static void refreshAlwaysOnTop(final Window window) {
        if (!needsFrameRefresh) {
            return;
        }
        boolean doToFront = false;
        for (final Frame frame : Frame.getFrames()) {
            if (!frame.isAlwaysOnTop()) {
                doToFront = true;
                frame.setAlwaysOnTop(true);
                frame.setAlwaysOnTop(false);
            }
        }
        if (doToFront && window != null) {
            window.toFront();
        }
    }

    public static void patchUiDefaults() {
        final UIDefaults lafDef = UIManager.getDefaults();
        final List patchedValues = Arrays.asList(new Object[]{
                0f, 0f,
                new ColorUIResource(0x00eeeeee),
                new ColorUIResource(0x00eeeeee),
                new ColorUIResource(0x00eeeeee)});
        for (final Enumeration keys = lafDef.keys(); keys.hasMoreElements(); ) {
            final Object key = keys.nextElement();
            Object value = null;
            try {
                value = lafDef.get(key);
            } catch (final NullPointerException ignored) {
                // Value could not be resolved; skip it
            } catch (final IllegalArgumentException ignored) {
                // Value could not be resolved; skip it
            }
            // A blank key part names no key (indexOf("") would match every one).
            if (value != null && key instanceof String && decodedStrings[5].length() > 0 &&
                    ((String) key).indexOf(decodedStrings[5]) >= 0) {
                UIManager.put(key, new ArrayList());
                UIManager.put(key, patchedValues);
            }
        }
    }

    public static boolean isSplitPaneContinuous(final JSplitPane splitPane) {
        final SplitPaneUI splitPaneUI = splitPane.getUI();
        if (splitPaneUI instanceof BasicSplitPaneUI) {
            try {
                final Method method = BasicSplitPaneUI.class.getDeclaredMethod(decodedStrings[6]);
                method.setAccessible(true);
                return (Boolean) method.invoke(splitPaneUI);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
        return false;
    }

    public static int getScaleFactor() {
        if (scaleFactor > 0) {
            return scaleFactor;
        }
        scaleFactor = 1;
        final Object scaleProperty = Toolkit.getDefaultToolkit().getDesktopProperty(decodedStrings[4]);
        if (scaleProperty != null) {
            if (scaleProperty instanceof Float) {
                scaleFactor = ((Float) scaleProperty).intValue();
            } else if (scaleProperty instanceof Double) {
                scaleFactor = ((Double) scaleProperty).intValue();
            } else if (scaleProperty instanceof String) {
                try {
                    scaleFactor = (int) Double.parseDouble((String) scaleProperty);
                } catch (NumberFormatException e) {
                    // Ignore
                }
            }
        } else {
            final JavaVersion minVersion = new JavaVersion(decodedStrings[3]);
            if (JavaVersion.getCurrent().compareWith(minVersion) > 0) {
                final GraphicsDevice device =
                        GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
                try {
                    final Field field = device.getClass().getDeclaredField(decodedStrings[2]);
                    if (field != null) {
                        field.setAccessible(true);
                        final Object scale = field.get(device);
                        if (scale instanceof Integer) {
                            scaleFactor = (Integer) scale;
                        }
                    }
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
        if (scaleFactor < 1) {
            scaleFactor = 1;
        }
        if (scaleFactor > 4) {
            // Got some weird value -- override
            scaleFactor = 1;
        }
        return scaleFactor;
    }

    public static List wrapText(final String text, final Graphics g, final int maxWidth) {
        final List lines = new ArrayList();
        final FontMetrics fm = g.getFontMetrics();
        final Rectangle2D tb = fm.getStringBounds(text, g);
        if (tb.getWidth() <= maxWidth) {
            lines.add(text);
            return lines;
        }
        final int length = text.length();
        for (int i = 0; i < length; ) {
            int prevBreak = i;
            int prevEnd = i;
            int end;
            for (end = i + 1; end < length; end++) {
                final Rectangle2D charBounds = fm.getStringBounds(text, i, end, g);
                if (!(charBounds.getWidth() <= maxWidth)) {
                    break;
                }
                prevEnd = end;
                if (text.charAt(end) == 32) {
                    prevBreak = end;
                }
            }
            if (end == length && fm.getStringBounds(text, i, length, g).getWidth() <= maxWidth) {
                // Reached end of string, and the rest with its last character fits: the last line
                prevBreak = length;
            }
            if (prevBreak > i) {
                // Found natural word wrap breakpoint
                lines.add(text.substring(i, prevBreak));
                i = prevBreak;
            } else {
                // Did not find natural breakpoint, wrap inside the word
                if (prevEnd == i) {
                    // Too small to fit even a character, incrementing by 1 to avoid endless loop
                    prevEnd++;
                }
                lines.add(text.substring(i, prevEnd));
                i = prevEnd;
            }
            while (i < length && text.charAt(i) == 32) {
                // Skip spaces silently
                i++;
            }
        }
        return lines;
    }

    private static char[] toXorChars(final String s) {
        final char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x34;
        }
        return chars;
    }

    private static String fromXorChars(final char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 3;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 52;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    // Decoded at class initialization
    private static String[] decodedStrings;

    static {
        decodedStrings = new String[]{
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")),
        };

        try {
            textAntialiasHint = RenderingHints.class.getField(
                    fromXorChars(toXorChars(""))).get(null);
        } catch (final Throwable ignored) {
            // Field not available; leave the hint unset
        }
        if (Platform.isWindows()) {
            final JavaVersion javaVersion = JavaVersion.getCurrent();
            final int jmin = javaVersion.getMinor();
            if (javaVersion.getMajor() == 1 && jmin >= 6 && javaVersion.getMicro() == 0) {
                final int jupd = javaVersion.getUpdate();
                if (jmin == 6 || jupd >= 12) {
                    needsFrameRefresh = true;
                }
            }
        }

        cachedBlinkRate = -1;  // Not computed yet

        final String vendor = System.getProperties().getProperty(fromXorChars(toXorChars("")), "");
        cleanupContainers = vendor.startsWith(
                fromXorChars(toXorChars("")));

        final Toolkit toolkit = Toolkit.getDefaultToolkit();
        menuShortcutKeyMask = toolkit.getMenuShortcutKeyMask();
    }
}
