package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Tracks component focus inside registered containers and restores it to the
 * component that last had focus.
 *
 * The tracker installs mouse listeners and a global AWT event listener so that
 * focus changes can be inspected and, when necessary, restored. It also provides
 * simple suppression and platform-based enable/disable behavior.
 */
public final class FocusTracker {
    private static Map containerStates;
    private static Component pressedComponent;
    private static AWTEventListener globalListener;
    private static MouseListener mouseHandler;
    private static MouseMotionListener motionHandler;
    private static boolean listening;
    static boolean suppressed;

    /**
     * Prevents instantiation because the tracker exposes only static helpers.
     */
    private FocusTracker() {
    }

    /**
     * Begins tracking the supplied container for focus changes.
     */
    public static void register(Container container) {
        Object holder;
        if (containerStates == null) {
            containerStates = new HashMap();
        }
        holder = new ComponentHolder(null);
        containerStates.put(container, holder);
        container.addMouseListener(mouseHandler);
        container.addMouseMotionListener(motionHandler);
    }

    /**
     * Stops tracking the supplied container and forgets the remembered pressed
     * component if it is one of its descendants.
     */
    public static void unregister(Container container) {
        if (containerStates != null) {
            containerStates.remove(container);
        }
        if (pressedComponent != null
                && SwingUtilities.isDescendingFrom(pressedComponent, container)) {
            pressedComponent = null;
        }
        container.removeMouseListener(mouseHandler);
        container.removeMouseMotionListener(motionHandler);
    }

    /**
     * Walks up the component hierarchy until it finds the nearest container that is
     * already being tracked by the focus tracker.
     */
    static Container findRegisteredContainer(Component component) {
        if (containerStates == null) {
            return null;
        }
        while (component != null && !containerStates.containsKey(component)) {
            component = component.getParent();
        }
        return (Container) component;
    }

    /**
     * Processes AWT events and drives the focus-tracking behavior for pressed
     * mouse targets, focus restoration, and focus-lost notifications.
     */
    static void handleEvent(AWTEvent event) {
        int eventId = event.getID();
        if (eventId == MouseEvent.MOUSE_ENTERED) {
            MouseEvent mouseEvent = (MouseEvent) event;
            if (mouseEvent.getModifiers() != 0) {
                pressedComponent = ((ComponentEvent) event).getComponent();
                return;
            }
        }
        if (eventId == MouseEvent.MOUSE_ENTERED) {
            pressedComponent = null;
        }
        if (eventId == MouseEvent.MOUSE_RELEASED && pressedComponent == null) {
            return;
        }
        if (suppressed && eventId == MouseEvent.MOUSE_PRESSED) {
            suppressed = false;
        }
        if (eventId == MouseEvent.MOUSE_MOVED
                || eventId == MouseEvent.MOUSE_ENTERED
                || eventId == MouseEvent.MOUSE_PRESSED) {
            MouseEvent mouseEvent = (MouseEvent) event;
            Component source = mouseEvent.getComponent();
            if (source.hasFocus()) {
                Component focusOwner = findFocusOwner(source);
                // The window's focus owner is elsewhere, so tell the source it lost focus
                if (focusOwner != null && focusOwner != source) {
                    FocusEvent focusEvent = new FocusEvent(source, FocusEvent.FOCUS_LOST);
                    source.dispatchEvent(focusEvent);
                }
            }
        }
        if (eventId != FocusEvent.FOCUS_GAINED
                && eventId != MouseEvent.MOUSE_ENTERED
                && eventId != MouseEvent.MOUSE_RELEASED) {
            return;
        }
        Component candidate;
        if (eventId == MouseEvent.MOUSE_RELEASED) {
            candidate = pressedComponent;
        } else {
            candidate = ((ComponentEvent) event).getComponent();
        }
        Container registered = findRegisteredContainer(candidate);
        if (registered == null) {
            return;
        }
        ComponentHolder holder = (ComponentHolder) containerStates.get(registered);
        if (eventId == FocusEvent.FOCUS_GAINED) {
            ComponentHolder.setComponent(holder, candidate);
            return;
        }
        if (eventId != MouseEvent.MOUSE_ENTERED && eventId != MouseEvent.MOUSE_RELEASED) {
            return;
        }
        Component focusOwner = findFocusOwner(candidate);
        if (focusOwner == null
                || suppressed
                || focusOwner instanceof JRootPane) {
            return;
        }
        if (ComponentHolder.getComponent(holder) != null
                && ComponentHolder.getComponent(holder).isVisible()) {
            if (focusOwner == ComponentHolder.getComponent(holder)) {
                return;
            }
            SwingUtilities.invokeLater(
                    new FocusRequester(ComponentHolder.getComponent(holder), false));
            return;
        }
        SwingUtilities.invokeLater(new FocusRequester(registered, true));
    }

    /**
     * Resolves the owning window for a component and returns its current focus
     * owner.
     */
    private static Component findFocusOwner(Component component) {
        Window window = null;
        if (component instanceof Window) {
            window = (Window) component;
        } else {
            window = SwingUtilities.getWindowAncestor(component);
        }
        if (window == null) {
            return null;
        }
        return window.getFocusOwner();
    }

    /**
     * Enables or disables focus suppression until the next mouse press event.
     */
    public static void setSuppressed(boolean value) {
        suppressed = value;
    }

    /**
     * Updates the flag; the global AWT event listener is installed while the flag
     * is false and removed while it is true.
     */
    public static void setListening(boolean value) {
        if (listening == value) {
            return;
        }
        listening = value;
        if (!listening) {
            Toolkit.getDefaultToolkit()
                    .addAWTEventListener(globalListener, AWTEvent.FOCUS_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        } else {
            Toolkit.getDefaultToolkit().removeAWTEventListener(globalListener);
        }
    }

    /**
     * Returns the flag; while it is true the global AWT event listener is not
     * installed.
     */
    public static boolean isListening() {
        return listening;
    }

    static {
        globalListener = new EventDispatchListener();
        listening = Platform.isWindows();
        if (!listening) {
            Toolkit.getDefaultToolkit()
                   .addAWTEventListener(globalListener, AWTEvent.FOCUS_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
        }
        mouseHandler = new ClickAdapter();
        motionHandler = new MouseMotionHandler();
    }
}
