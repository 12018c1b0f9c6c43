package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Color;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JList;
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
        AbstractButton item = (AbstractButton) StartSetup.callClosing(() -> CompileRunTest.first(frame.getJMenuBar(),
                c -> c instanceof AbstractButton && other.equals(c.getName())), w -> true);
        assertNotNull(item, "no menu item for " + other);
        Class<?> ui = frame.getJMenuBar().getUI().getClass();
        // a selected cell of a settings table (EntryTable), drawn before and after the switch
        Supplier<Color> cell = () -> {
            EntryTable table = new EntryTable(1, null);
            return table.getDefaultRenderer(Stateful.class).getTableCellRendererComponent(table, null, true, false, 0, 1).getBackground();
        };
        StartSetup.callClosing(cell, w -> true);
        StartSetup.callClosing(() -> { item.doClick(); return null; }, w -> true);
        assertEquals(other, UIManager.getLookAndFeel().getClass().getName());
        assertNotEquals(ui, frame.getJMenuBar().getUI().getClass());
        assertEquals(StartSetup.callClosing(() -> new JList().getSelectionBackground(), w -> true),
                StartSetup.callClosing(cell, w -> true), "the table's cells keep the colours of the look before");
        // one that cannot be installed is refused with a warning; the look and feel stays
        StartSetup.callClosing(() -> { frame.selectGroupItem("none.NoLookAndFeel", ""); return null; }, w -> true);
        assertEquals(other, UIManager.getLookAndFeel().getClass().getName());
    }
}
