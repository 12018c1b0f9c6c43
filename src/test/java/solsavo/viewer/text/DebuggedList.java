package solsavo.viewer.text;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventSet;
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

import unnamed.BreakpointManager;
import unnamed.DebugContextImpl;
import unnamed.JdiValue;
import unnamed.StackFrameInfo;

/**
 * A program of the test's own, started under a JDWP agent as a debug launch starts it and stopped
 * where its list of ten strings is built, with the debugger attached; the list and the context on
 * the stopped frame are the debugger's own (JdiValue, DebugContextImpl).
 */
final class DebuggedList implements AutoCloseable {
    private static final String SOURCE = String.join("\n",
            "public class Listing {",
            "    public static void main(String[] args) {",
            "        java.util.ArrayList<String> list = new java.util.ArrayList<>(",
            "                java.util.List.of(\"a\", \"b\", \"c\", \"d\", \"e\", \"f\", \"g\", \"h\", \"i\", \"j\"));",
            "        System.out.println(list);",
            "    }",
            "}", "");

    private final Process process;
    private final VirtualMachine vm;
    final BreakpointManager debugger;
    final Value list;
    final DebugContext context;

    DebuggedList() throws Exception {
        File dir = Files.createTempDirectory("listing").toFile();
        File source = new File(dir, "Listing.java");
        Files.writeString(source.toPath(), SOURCE);
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-d", dir.getPath(),
                source.getPath()) != 0) {
            throw new IllegalStateException("javac failed");
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=0",
                "-cp", dir.getPath(), "Listing").redirectErrorStream(true).start();
        Matcher m = Pattern.compile(".*address: (?:.*:)?(\\d+)")
                .matcher(new BufferedReader(new InputStreamReader(process.getInputStream())).readLine());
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
        prepare.addClassFilter("Listing");
        prepare.enable();
        ClassPrepareEvent prepared = (ClassPrepareEvent) await(ClassPrepareEvent.class, null);
        vm.eventRequestManager().createBreakpointRequest(prepared.referenceType().locationsOfLine(5).get(0)).enable();
        ThreadReference thread = ((BreakpointEvent) await(BreakpointEvent.class, prepared)).thread();
        StackFrame frame = thread.frame(0);
        list = new JdiValue(frame.getValue(frame.visibleVariableByName("list")));
        context = new DebugContextImpl(new StackFrameInfo(thread, 0), thread, debugger);
    }

    /** Resumes the program from the last event until an event of the kind, leaving it stopped there. */
    private Event await(Class<?> kind, Event last) throws InterruptedException {
        if (last != null) {
            vm.resume();
        }
        while (true) {
            EventSet set = vm.eventQueue().remove();
            for (Event e : set) {
                if (kind.isInstance(e)) {
                    return e;
                }
            }
            set.resume();
        }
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
