package solsavo.viewer.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import solsavo.viewer.OnOffBorder;
import solsavo.viewer.SubviewerPosition;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import unnamed.AnimationUpdateData;
import unnamed.AppDirectories;
import unnamed.DebuggeeVm;
import unnamed.ExpressionViewerInit;
import unnamed.JdiValue;
import unnamed.Launcher;
import unnamed.MainFrame;
import unnamed.MessageDialog;
import unnamed.TreeView;
import unnamed.ValueData;
import unnamed.ViewerContext;
import unnamed.ViewerOptions;

/**
 * The example viewer plug-in (example.java__util__ArrayList_TableView) on an ArrayList of a
 * stopped program, from the program's start: the debugger's findVariables finds it among the
 * viewer classes of the program's plug-in folders and builds it with its host data; it is shown
 * as a frame of the viewer canvas shows a viewer (main panel scrolled, its headers beside it).
 */
class ExampleTableViewerTest {

    private static DebuggedList program;
    private static Timer answer;
    StringTableViewWSV view;
    ExpressionViewerInit init;
    private JFrame frame;

    /** Starts the program as its main does, unless it runs already, and waits for the main frame. */
    @BeforeAll
    static void start() throws Exception {
        // The start's messages (files named by blank hidden names) are answered as a user does.
        answer = new Timer(100, e -> Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof MessageDialog && w.isVisible()).forEach(w -> w.setVisible(false)));
        answer.start();
        if (mainFrame() == null) Launcher.main(new String[0]);
        long end = System.currentTimeMillis() + 60000;
        while (mainFrame() == null) {
            assertTrue(System.currentTimeMillis() < end, "the main frame is not shown");
            Thread.sleep(100);
        }
        program = new DebuggedList();
    }

    @AfterAll
    static void stop() {
        answer.stop();
        program.close();
    }

    private static MainFrame mainFrame() {
        return (MainFrame) Arrays.stream(Window.getWindows()).filter(w -> w instanceof MainFrame && w.isShowing())
                .findFirst().orElse(null);
    }

    @BeforeEach
    void showExample() throws Exception {
        ViewerContext example = Arrays.stream(program.debugger
                .findVariables(program.list, "list", false, "list", true, (v, code) -> update(), null))
                .filter(c -> c.viewer.getClass().getName().equals("example.java__util__ArrayList_TableView"))
                .findFirst().get();
        view = (StringTableViewWSV) example.viewer;
        init = example.context;
        view.build(init, null);
        update();
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            JScrollPane scroller = new JScrollPane(init.getMainPanel());
            scroller.setRowHeaderView(init.getSecondaryPanel());
            scroller.setColumnHeaderView(init.getTertiaryPanel());
            frame.add(scroller);
            frame.setBounds(40, 40, 300, 300);
            frame.setVisible(true);
        });
        settle();
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    /** Updates the viewer with the list as the canvas does. */
    void update() {
        try {
            Type type = program.list.getType(program.context);
            view.update(new ValueData(program.list, type, type), new AnimationUpdateData(true, false), program.context);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the updates the viewer asks for run through. */
    static void settle() throws Exception {
        for (int i = 0; i < 5; i++) SwingUtilities.invokeAndWait(() -> {});
    }

    Point cell(int row, int column) {
        return new Point(column * view.columnWidth + 3, row * view.rowHeight + 3);
    }

    /** Presses the mouse on the cell, as a click on the table does, and lets the view settle. */
    private void press(int row, int column) throws Exception {
        Point p = cell(row, column);
        SwingUtilities.invokeAndWait(() -> init.getMainPanel().dispatchEvent(new MouseEvent(init.getMainPanel(),
                MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1)));
        settle();
    }

    @Test
    void showsTheListInRowsWithBorderHeadersAndSubViewer() throws Exception {
        CellGrid grid = view.data;
        assertEquals(3, grid.numRows, "ten elements in rows of four");
        assertEquals("b", grid.values[0][1]);
        assertEquals("j", grid.values[2][1]);
        assertTrue(init.getMainPanel().getBorder() instanceof OnOffBorder);
        assertSame(view.getRowHeader(), init.getSecondaryPanel());
        assertTrue(init.getMainPanel().getPreferredSize().height >= 3 * view.rowHeight, "rows scroll");

        press(1, 2);
        assertEquals("g", ((StringReference) view.currentValues[0].getNativeValue()).value());
        assertEquals("list.get(6)", view.currentLabels[0]);
        assertSame(SubviewerPosition.BOTTOM, init.getSubviewPosition());
        assertNotNull(init.getSubviewPanel());
    }

    /** A drag from the table with no cell selected starts none: it carried no value and no expression, and its drop on a viewer window ended the debugger's event thread. */
    @Test
    void aDragFromTheTableStartsOnlyWithACellSelected() throws Exception {
        assertNull(new StringTableDragSource(view).getDragData(cell(0, 0)));
        press(1, 2);
        assertEquals("list.get(6)", new StringTableDragSource(view).getDragData(cell(1, 2)).getExpression());
    }

    @Test
    void aPressOnARowNumberOfATableScrolledDownClearsTheSelection() throws Exception {
        // one column: the ten elements stand in ten rows, more than the lowered frame shows
        view.window.columns = 1;
        // five rows high, measured in the rows of this font
        SwingUtilities.invokeAndWait(() -> frame.setSize(300, 5 * view.rowHeight));
        update();
        settle();
        press(0, 0);
        assertEquals(0, view.selectedRow);
        SwingUtilities.invokeAndWait(() -> init.getMainPanel().scrollRectToVisible(
                new Rectangle(0, 9 * view.rowHeight, 1, view.rowHeight)));
        settle();
        assertTrue(view.data.firstRow > 0, "scrolled down");

        // the press arrives at the frame, over the middle of the number of row 9 painted in the row header
        SwingUtilities.invokeAndWait(() -> {
            Point label = SwingUtilities.convertPoint(view.rowHeader,
                    new Point(view.rowHeader.getWidth() / 2, 9 * view.rowHeight + view.rowHeight / 2), frame);
            frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                    label.x, label.y, 1, false, MouseEvent.BUTTON1));
        });
        settle();
        assertEquals(-1, view.selectedRow, "a press on a row number clears the selection");
    }

    @Test
    void theColumnsSliderKeepsTheFirstShownColumnOfARowScrolledView() throws Exception {
        // Scrolled down one row, not sideways, as a short window shows the list: two rows high with this font.
        SwingUtilities.invokeAndWait(() -> {
            frame.setSize(300, 2 * view.rowHeight);
            frame.validate();
        });
        settle();
        SwingUtilities.invokeAndWait(() -> {
            init.getMainPanel().scrollRectToVisible(
                    new Rectangle(0, view.rowHeight, 1, init.getMainPanel().getVisibleRect().height));
            view.configure();
        });
        settle();
        assertEquals(1, view.window.firstRow, "the view is scrolled down one row");
        assertEquals(0, view.window.firstColumn, "the view is not scrolled sideways");

        JSlider slider = (JSlider) Arrays.stream(((Container) init.getControls().getComponent(0))
                .getComponents()).filter(c -> c instanceof JSlider).findFirst().get();
        // The cells the slider's own update asks for, before the view's next fit asks again.
        CellGrid[] asked = new CellGrid[1];
        SwingUtilities.invokeAndWait(() -> {
            slider.setValue(5);
            asked[0] = view.data;
        });
        assertEquals(0, asked[0].firstColumn, "the cells asked for start at the first shown column");
        assertEquals("f", asked[0].values[0][0], "the second row of five starts with the sixth element");
    }

    @Test
    void aPressBesideTheLastColumnNumberKeepsTheSelection() throws Exception {
        // twenty columns: the columns' whole width falls short of the header by the rest of the division
        view.window.columns = 20;
        update();
        settle();
        press(0, 0);
        assertEquals(0, view.selectedRow);
        int[] end = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            end[0] = view.columnWidth * view.data.numColumns;
            end[1] = view.columnHeader.getWidth();
        });
        assumeTrue(end[1] > end[0] + 1, "the header reaches beyond the last column with this font");

        // the press arrives at the frame, in the column header right of the last column's number
        SwingUtilities.invokeAndWait(() -> {
            Point beside = SwingUtilities.convertPoint(view.columnHeader, new Point(end[0] + 1, view.rowHeight / 2), frame);
            frame.dispatchEvent(new MouseEvent(frame, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                    beside.x, beside.y, 1, false, MouseEvent.BUTTON1));
        });
        settle();
        assertEquals(0, view.selectedRow, "a press beside the columns keeps the selection");
    }

    @Test
    void aLetterWiderThanItsCellIsCutAndGivesTheCellsTip() throws Exception {
        // twenty-five columns: each a few pixels wider than its margins, narrower than a letter in them
        view.window.columns = 25;
        update();
        settle();
        int[] widths = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            JComponent main = init.getMainPanel();
            main.paintImmediately(main.getVisibleRect());
            FontMetrics fm = main.getFontMetrics(main.getFont());
            widths[0] = fm.stringWidth("a");
            widths[1] = view.columnWidth - fm.getHeight() / 4 * 2;
        });
        assumeTrue(widths[0] > widths[1], "the letter fits its cell with this font");
        Point p = cell(0, 0);
        SwingUtilities.invokeAndWait(() -> assertEquals("a", view.getMainToolTipText(new MouseEvent(init.getMainPanel(),
                MouseEvent.MOUSE_MOVED, 0, 0, p.x, p.y, 0, false)),
                "the letter, " + widths[0] + " wide, is drawn whole in " + widths[1]));
    }

    /** A tree viewer of a plug-in folder is built with its tree in its main panel (the panel's layout refused the tree). */
    @Test
    void aPlugInsTreeViewerShowsTheListsTree() throws Exception {
        File plugins = DebuggeeVm.treeViewerPlugIn("java__util__ArrayList_Tree", 0);
        mainFrame().getActionManager().setSourceList(List.of(AppDirectories.getRootDir().getAbsolutePath(), plugins.getPath()));
        ViewerContext tree = Arrays.stream(program.debugger.findVariables(program.list, "list", false, "list", true,
                (v, code) -> {}, null)).filter(c -> c.viewer.getClass().getName().equals("plugin.java__util__ArrayList_Tree"))
                .findFirst().get();
        tree.viewer.build(tree.context, null);
        Type type = program.list.getType(program.context);
        tree.viewer.update(new ValueData(program.list, type, type), new AnimationUpdateData(true, false), program.context);
        settle();
        assertNotNull(tree.context.getMainPanel(), "the viewer handed its host no panel");
        assertTrue(tree.context.getMainPanel().getComponent(0) instanceof TreeView);
    }

    /** Shows a list plug-in (StringListView) of the characters of a string of the stopped program in the frame, updated as the canvas updates it. */
    private JList<?> showCharacters(String text) throws Exception {
        StringListView characters = new StringListView() {
            public String getViewName() { return "characters"; }
            public int getPriority(ViewerPriorityData data) { return 0; }
            public void getInfo(ViewerInfo info) { }
            public int update(ViewerValueData data, ViewerUpdateData u, DebugContext c, int first, int count, int selected,
                    String[] items, String[] title) {
                String s = ((StringReference) data.getValue().getNativeValue()).value();
                for (int i = 0; i < count && first + i < s.length(); i++) items[i] = s.substring(first + i, first + i + 1);
                return s.length();
            }
        };
        Value string = new JdiValue(((ObjectReference) program.list.getNativeValue()).virtualMachine().mirrorOf(text));
        Type type = string.getType(program.context);
        ViewerOptions update = (v, code) -> {
            try {
                characters.update(new ValueData(string, type, type), new AnimationUpdateData(false, false), program.context);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
        ExpressionViewerInit host = new ExpressionViewerInit("s", false, "s", update, characters, null, false, program.debugger);
        characters.build(host, null);
        update.onViewerEvent(characters, 0);
        settle();
        SwingUtilities.invokeAndWait(() -> {
            frame.setContentPane(new JScrollPane(host.getMainPanel()));
            frame.validate();
        });
        settle();
        return (JList<?>) characters.getItemList();
    }

    /** A list plug-in shows its rows: its panel was never built (the layout refused the list's blank constraint, and the scroll buttons read levels the view does not hold). */
    @Test
    void aPlugInsListViewerShowsItsRows() throws Exception {
        JList<?> list = showCharacters("ab");
        assertEquals(2, list.getModel().getSize());
        assertEquals("b", list.getModel().getElementAt(1));
    }

    /** An empty value shows no row: the list kept the one row it shows before the first update. */
    @Test
    void aPlugInsListViewerOfNothingShowsNoRow() throws Exception {
        assertEquals(0, showCharacters("").getModel().getSize());
    }
}
