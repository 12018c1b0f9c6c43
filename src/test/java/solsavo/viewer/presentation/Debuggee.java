package solsavo.viewer.presentation;

import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import solsavo.Viewer;
import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import unnamed.AnimationUpdateData;
import unnamed.BreakpointManager;
import unnamed.DebuggeeVm;
import unnamed.ExpressionViewerInit;
import unnamed.JdiValue;
import unnamed.ValueData;
import unnamed.ViewerOptions;

/**
 * A program of the test's own, started under a JDWP agent as a debug launch starts it (DebuggeeVm),
 * with a debugger attached. Its values and the context are the debugger's own (JdiValue,
 * BlankNameContext over DebugContextImpl), and viewers are built and updated as the debugger's
 * viewer host builds and updates them.
 */
final class Debuggee implements AutoCloseable {
    /** Data structures of every kind the structure viewers show. */
    static final String SOURCE = String.join("\n",
            "public class Shapes {",                                                   // 1
            "    static class Node { int val; Node next; Node(int v, Node n) { val = v; next = n; } }",
            "    static class Tree { int key; Tree left; Tree right;",
            "        Tree(Tree l, int k, Tree r) { left = l; key = k; right = r; } }",
            "    static class Entry { int key; Entry next; Entry(int k, Entry n) { key = k; next = n; } }",
            "    static class Table { Entry[] buckets = new Entry[3]; int size; }"      // 6
            + " static class Cursors { int first = 2; int[] next = {1, 2, -1}; int[] prev = {-1, 0, 1}; }",
            "    public static void main(String[] args) {",
            "        Node list = new Node(1, new Node(2, new Node(3, null)));",
            "        Tree tree = new Tree(new Tree(null, 1, null), 2, new Tree(null, 3, new Tree(null, 4, null)));"
            + " Tree bush = new Tree(new Tree(null, 5, new Tree(null, 6, null)), 7, new Tree(new Tree(null, 8, null), 9, null));",
            "        Table table = new Table();",                                       // 10
            "        table.buckets[0] = new Entry(3, new Entry(6, null));",
            "        table.buckets[2] = new Entry(5, null);",
            "        int[] numbers = {5, 6, 7}; Cursors cursors = new Cursors();",
            "        Node loop = new Node(9, null);",
            "        loop.next = new Node(8, loop);",                                   // 15
            "        list = new Node(0, list); Entry taken = table.buckets[2]; table.buckets[2] = null;"
            + " tree.left.left = new Tree(null, 0, null);",
            "        System.out.println(list.val + tree.key + table.size + numbers[0] + loop.val);",
            "    }",
            "}", "");

    /** The line where every structure is built and the list still has three nodes. */
    static final int FIRST_STOP = 16;
    /**
     * The line after a node was put in front of the list, the hash table's last chain taken out and a
     * node put in the tree before all others.
     */
    static final int SECOND_STOP = 17;

    private final DebuggeeVm program;
    final BreakpointManager debugger;
    private final ReferenceType mainType;
    private ThreadReference thread;

    Debuggee() throws Exception {
        this("Shapes", SOURCE);
    }

    /** Starts the program of the main class's name and source instead. */
    Debuggee(String main, String source) throws Exception {
        program = new DebuggeeVm(main, source);
        debugger = new BreakpointManager(program.vm, null, true, null, null);
        mainType = program.loadTarget();
    }

    /** Runs the program until it stops at the first location of the line. */
    void runTo(int line) throws Exception {
        thread = program.runToLine(mainType, line);
    }

    DebugContext context() {
        return new BlankNameContext(thread, debugger);
    }

    /** @return the local variable of main, seen as a viewer value */
    Value local(String name) throws Exception {
        StackFrame frame = thread.frame(0);
        return new JdiValue(frame.getValue(frame.visibleVariableByName(name)));
    }

    /**
     * Builds the viewer as the debugger's findVariables and ValueWatch do: with an
     * ExpressionViewerInit for the expression, whose update() reaches the updater.
     */
    ExpressionViewerInit build(Viewer viewer, String expression, ViewerOptions updater) {
        ExpressionViewerInit init = new ExpressionViewerInit(expression, false, expression, updater, viewer,
                null, false, debugger);
        viewer.build(init, null);
        return init;
    }

    /** @return the view of the local as the structure, built and updated as GenericLinkedView does */
    PresentationView show(String local, GenericLinkedView.StructureType structure) throws Exception {
        Value value = local(local);
        DebugContext context = context();
        PresentationView view = structure.createViewer(value.getType(context), context);
        build(view, local, null);
        update(view, value, context, new AnimationUpdateData(true, false));
        return view;
    }

    /** Updates the viewer with the value, as ValueWatch.updateViewer does after a stop. */
    static void update(Viewer viewer, Value value, DebugContext context, AnimationUpdateData update)
            throws ViewerException {
        Type type = value.getType(context);
        viewer.update(new ValueData(value, type, type), update, context);
    }

    public void close() {
        program.close();
    }

    /** Runs what the viewers left for the event dispatch thread. */
    static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Shows the view with its controls in a frame, as GenericLinkedView.applyView shows its view. */
    static JFrame showInFrame(PresentationView view, ExpressionViewerInit init) throws Exception {
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            view.updateGui();
            frame.add(init.getControls(), BorderLayout.NORTH);
            frame.add(init.getMainPanel());
            frame.setSize(600, 400);
            frame.setVisible(true);
        });
        return frame;
    }

    /** Clicks the view's rotate button (OrientationCycleListener) once. */
    static void turn(ExpressionViewerInit init) throws Exception {
        click(init, OrientationCycleListener.class);
    }

    /** Clicks the view's tool bar button of the listener's kind once, as the user does. */
    static void click(ExpressionViewerInit init, Class<?> listener) throws Exception {
        for (AbstractButton button : find(init.getControls(), AbstractButton.class)) {
            if (Arrays.stream(button.getActionListeners()).anyMatch(listener::isInstance)) {
                SwingUtilities.invokeAndWait(button::doClick);
            }
        }
    }

    /**
     * Turns the view back to its first orientation, as it starts unturned; the views of a kind share
     * their last orientation, which an earlier test may have left turned.
     */
    static void unturn(ExpressionViewerInit init, PresentationView view) throws Exception {
        while (view.showVertical() || view.showReversed()) {
            turn(init);
        }
    }

    /** @return the components of the kind below the container, in tree order */
    static <T> List<T> find(Container container, Class<T> kind) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (kind.isInstance(c)) {
                found.add(kind.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, kind));
            }
        }
        return found;
    }
}
