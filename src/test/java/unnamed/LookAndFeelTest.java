package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GradientPaint;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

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
        // not Nimbus: it gathers its own fonts and the scaled ones in an order that changes from run to run
        String other = before.equals(metal) ? "com.sun.java.swing.plaf.motif.MotifLookAndFeel" : metal;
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
        // an editor's popup menu (the console's), which is not in the window's tree
        DocumentProvider console = (DocumentProvider) StartSetup.callClosing(() -> CompileRunTest.first(frame,
                c -> c instanceof DocumentProvider && ((DocumentProvider) c).popupMenu != null), w -> true);
        assertNotNull(console, "no editor with a popup menu");
        // a tree's value editor (a slider), which is in no window while no row is edited
        TreeView tree = StartSetup.callClosing(() -> {
            TreeView view = new TreeView(false, true, false);
            view.setCallbacks((DebuggerViewCallbacks) Proxy.newProxyInstance(DebuggerViewCallbacks.class.getClassLoader(),
                    new Class<?>[] {DebuggerViewCallbacks.class}, (proxy, m, a) -> null));
            new JFrame().add(view);
            return view;
        }, w -> true);
        Supplier<Class<?>> slider = () -> ((JSlider) CompileRunTest.first(tree.getCellEditor().getTreeCellEditorComponent(tree,
                new DefaultMutableTreeNode(""), true, false, true, 0), c -> c instanceof JSlider)).getUI().getClass();
        StartSetup.callClosing(() -> { item.doClick(); return null; }, w -> true);
        assertEquals(other, UIManager.getLookAndFeel().getClass().getName());
        assertNotEquals(ui, frame.getJMenuBar().getUI().getClass());
        // its own fonts, scaled as the start scales the fonts of the look it starts with
        Font label = StartSetup.callClosing(() -> new JLabel().getFont(), w -> true);
        Font own = UIManager.getLookAndFeel().getDefaults().getFont("Label.font");
        assertEquals(own.getSize2D() * UiFontScaler.getScaleFactor(), label.getSize2D(), 0.01f);
        assertEquals(own.getFamily(), label.getFamily());
        assertTrue(ColorUtils.createGradient(Color.GRAY, 0, 0, 9, 9) instanceof GradientPaint, "the icons lost their shading");
        assertEquals(StartSetup.callClosing(() -> new JList().getSelectionBackground(), w -> true),
                StartSetup.callClosing(cell, w -> true), "the table's cells keep the colours of the look before");
        assertEquals(StartSetup.callClosing(() -> new JPopupMenu().getUI().getClass(), w -> true),
                console.popupMenu.getUI().getClass(), "the editor's popup menu keeps the look before");
        assertEquals(StartSetup.callClosing(() -> new JSlider().getUI().getClass(), w -> true),
                StartSetup.callClosing(slider, w -> true), "the tree's value editor keeps the look before");
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(tree).dispose());
        // one that cannot be installed is refused with a warning; the look and feel stays
        StartSetup.callClosing(() -> { frame.selectGroupItem("none.NoLookAndFeel", ""); return null; }, w -> true);
        assertEquals(other, UIManager.getLookAndFeel().getClass().getName());
    }

    /** A look and feel chosen leaves the focus with the editor that had it: the frame's content, hidden while the windows are brought up to date, took it away, so the keys typed next were lost. */
    @Test
    void aLookAndFeelChosenLeavesTheFocusInTheEditor() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = File.createTempFile("look", ".txt");
        file.deleteOnExit();
        DocumentFrame doc = StartSetup.callClosing(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L), w -> true);
        Component view = doc.getEditor().listeners[0].getView();
        StartTest.focus(frame, view, view::isFocusOwner);
        String metal = "javax.swing.plaf.metal.MetalLookAndFeel";
        String other = UIManager.getLookAndFeel().getClass().getName().equals(metal) ? "com.sun.java.swing.plaf.motif.MotifLookAndFeel" : metal;
        AbstractButton item = (AbstractButton) StartSetup.callClosing(() -> CompileRunTest.first(frame.getJMenuBar(),
                c -> c instanceof AbstractButton && other.equals(c.getName())), w -> true);
        StartSetup.callClosing(() -> { item.doClick(); return null; }, w -> true);
        CompileRunTest.waitFor(view::isFocusOwner, "the editor lost the focus to the look and feel");
        StartSetup.callClosing(() -> DocumentFrame.closeAll(false), w -> true);
    }
}
