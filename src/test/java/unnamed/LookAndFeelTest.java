package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/**
 * The look-and-feel menu, from the program's start. Switching re-parents the desktop and changes
 * which editor is active for good, so this class runs in a JVM of its own (pom.xml's surefire
 * execution "look-and-feel").
 */
class LookAndFeelTest {

    @Test
    void aLookAndFeelChosenInTheMenuIsAppliedToTheOpenWindows() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        // the main frame's own menus show while no editor is in front
        StartSetup.callClosing(() -> DocumentFrame.closeAll(false), w -> true);
        String before = UIManager.getLookAndFeel().getClass().getName();
        String metal = "javax.swing.plaf.metal.MetalLookAndFeel";
        String other = before.equals(metal) ? "javax.swing.plaf.nimbus.NimbusLookAndFeel" : metal;
        AbstractButton item = StartSetup.callClosing(() -> named(frame.getJMenuBar(), other), w -> true);
        assertNotNull(item, "no menu item for " + other);
        Class<?> ui = frame.getJMenuBar().getUI().getClass();
        StartSetup.callClosing(() -> { item.doClick(); return null; }, w -> true);
        assertEquals(other, UIManager.getLookAndFeel().getClass().getName());
        assertNotEquals(ui, frame.getJMenuBar().getUI().getClass());
        // one that cannot be installed is refused with a warning; the look and feel stays
        StartSetup.callClosing(() -> { frame.selectGroupItem("none.NoLookAndFeel", ""); return null; }, w -> true);
        assertEquals(other, UIManager.getLookAndFeel().getClass().getName());
    }

    /** The menu item of the bar, at any depth, that carries the name. */
    private static AbstractButton named(Component component, String name) {
        if (component instanceof AbstractButton && name.equals(component.getName())) {
            return (AbstractButton) component;
        }
        Component[] children = component instanceof JMenu ? ((JMenu) component).getMenuComponents()
                : component instanceof Container ? ((Container) component).getComponents() : new Component[0];
        for (Component child : children) {
            AbstractButton found = named(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
