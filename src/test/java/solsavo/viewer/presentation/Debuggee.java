package solsavo.viewer.presentation;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.Location;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventSet;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;
import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import solsavo.Viewer;
import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import unnamed.AnimationUpdateData;
import unnamed.BreakpointManager;
import unnamed.ExpressionViewerInit;
import unnamed.JdiValue;
import unnamed.ValueData;
import unnamed.ViewerOptions;

/**
 * A program of the test's own, compiled into a temporary folder and started under a JDWP agent as
 * a debug launch starts it, with a debugger attached over a socket. Its values and the context
 * are the debugger's own (JdiValue, BlankNameContext over DebugContextImpl), and viewers are built
 * and updated as the debugger's viewer host builds and updates them.
 */
final class Debuggee implements AutoCloseable {
    /** Data structures of every kind the structure viewers show. */
    static final String SOURCE = String.join("\n",
            "public class Shapes {",                                                   // 1
            "    static class Node { int val; Node next; Node(int v, Node n) { val = v; next = n; } }",
            "    static class Tree { int key; Tree left; Tree right;",
            "        Tree(Tree l, int k, Tree r) { left = l; key = k; right = r; } }",
            "    static class Entry { int key; Entry next; Entry(int k, Entry n) { key = k; next = n; } }",
            "    static class Table { Entry[] buckets = new Entry[3]; int size; }",      // 6
            "    public static void main(String[] args) {",
            "        Node list = new Node(1, new Node(2, new Node(3, null)));",
            "        Tree tree = new Tree(new Tree(null, 1, null), 2, new Tree(null, 3, new Tree(null, 4, null)));",
            "        Table table = new Table();",                                       // 10
            "        table.buckets[0] = new Entry(3, new Entry(6, null));",
            "        table.buckets[2] = new Entry(5, null);",
            "        int[] numbers = {5, 6, 7};",
            "        Node loop = new Node(9, null);",
            "        loop.next = new Node(8, loop);",                                   // 15
            "        list = new Node(0, list);",
            "        System.out.println(list.val + tree.key + table.size + numbers[0] + loop.val);",
            "    }",
            "}", "");

    /** The line where every structure is built and the list still has three nodes. */
    static final int FIRST_STOP = 16;
    /** The line after a node was put in front of the list. */
    static final int SECOND_STOP = 17;

    private final Process process;
    final VirtualMachine vm;
    final BreakpointManager debugger;
    private ReferenceType mainType;
    private ThreadReference thread;
    private EventSet stopped;

    Debuggee() throws Exception {
        File dir = Files.createTempDirectory("shapes").toFile();
        File source = new File(dir, "Shapes.java");
        Files.writeString(source.toPath(), SOURCE);
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-d", dir.getPath(),
                source.getPath()) != 0) {
            throw new IllegalStateException("javac failed");
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=0",
                "-cp", dir.getPath(), "Shapes").redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        Matcher m = Pattern.compile(".*address: (?:.*:)?(\\d+)").matcher(out.readLine());
        if (!m.matches()) {
            throw new IllegalStateException("no JDWP address");
        }
        AttachingConnector connector = null;
        for (AttachingConnector c : Bootstrap.virtualMachineManager().attachingConnectors()) {
            if (c.defaultArguments().containsKey("port")) {
                connector = c;
            }
        }
        Map<String, Connector.Argument> args = connector.defaultArguments();
        args.get("port").setValue(m.group(1));
        vm = connector.attach(args);
        debugger = new BreakpointManager(vm, null, true, null, null);
        ClassPrepareRequest prepare = vm.eventRequestManager().createClassPrepareRequest();
        prepare.addClassFilter("Shapes");
        prepare.enable();
        mainType = (ReferenceType) await(ClassPrepareEvent.class);
    }

    /** Runs the program until it stops at the first location of the line. */
    void runTo(int line) throws Exception {
        Location location = mainType.locationsOfLine(line).get(0);
        BreakpointRequest bp = vm.eventRequestManager().createBreakpointRequest(location);
        bp.enable();
        thread = (ThreadReference) await(BreakpointEvent.class);
        bp.disable();
    }

    /**
     * Lets the program run until an event of the kind, leaving it stopped there. The program stands
     * suspended by the last event set taken (the start event first), which is the one resumed.
     */
    private Object await(Class<?> kind) throws InterruptedException {
        if (stopped != null) {
            stopped.resume();
        }
        while (true) {
            EventSet set = vm.eventQueue().remove();
            for (Event e : set) {
                if (e instanceof ClassPrepareEvent && kind == ClassPrepareEvent.class) {
                    stopped = set;
                    return ((ClassPrepareEvent) e).referenceType();
                }
                if (e instanceof BreakpointEvent && kind == BreakpointEvent.class) {
                    stopped = set;
                    return ((BreakpointEvent) e).thread();
                }
            }
            set.resume();
        }
    }

    StackFrame frame() throws Exception {
        return thread.frame(0);
    }

    DebugContext context() {
        return new BlankNameContext(thread, debugger);
    }

    /** @return the local variable of main, seen as a viewer value */
    Value local(String name) throws Exception {
        StackFrame frame = frame();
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

    /** Updates the viewer with the value, as ValueWatch.updateViewer does after a stop. */
    static void update(Viewer viewer, Value value, DebugContext context, AnimationUpdateData update)
            throws ViewerException {
        Type type = value.getType(context);
        viewer.update(new ValueData(value, type, type), update, context);
    }

    public void close() {
        try {
            vm.dispose();
        } catch (RuntimeException e) {
            // already gone
        }
        process.destroyForcibly();
    }

    /** Runs what the viewers left for the event dispatch thread. */
    static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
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
