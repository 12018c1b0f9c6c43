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
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.tools.ToolProvider;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

/**
 * A program of the test's own, compiled into a temporary folder and started under a JDWP agent as
 * a debug launch starts it, with a debugger attached over a socket. Its values are seen through
 * the viewer interfaces by JdiMirror.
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
        return JdiMirror.context(this);
    }

    /** @return the local variable of main, seen as a viewer value */
    Value local(String name) throws Exception {
        StackFrame frame = frame();
        return JdiMirror.value(frame.getValue(frame.visibleVariableByName(name)));
    }

    public void close() {
        try {
            vm.dispose();
        } catch (RuntimeException e) {
            // already gone
        }
        process.destroyForcibly();
    }
}
