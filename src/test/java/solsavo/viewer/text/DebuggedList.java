package solsavo.viewer.text;

import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import unnamed.BreakpointManager;
import unnamed.DebuggeeVm;
import unnamed.DebugContextImpl;
import unnamed.JdiValue;
import unnamed.StackFrameInfo;

/**
 * A program of the test's own, started under a JDWP agent as a debug launch starts it (DebuggeeVm)
 * and stopped where its list of ten strings is built, with the debugger attached; the list and the
 * context on the stopped frame are the debugger's own (JdiValue, DebugContextImpl).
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

    private final DebuggeeVm program;
    final BreakpointManager debugger;
    final Value list;
    final DebugContext context;

    DebuggedList() throws Exception {
        program = new DebuggeeVm("Listing", SOURCE);
        debugger = new BreakpointManager(program.vm, null, true, null, null);
        ThreadReference thread = program.runToLine(program.loadTarget(), 5);
        StackFrame frame = thread.frame(0);
        list = new JdiValue(frame.getValue(frame.visibleVariableByName("list")));
        context = new DebugContextImpl(new StackFrameInfo(thread, 0), thread, debugger);
    }

    public void close() {
        program.close();
    }
}
