/*
 * Debugs a small program that builds a Point, shows that point in an ElementListViewer at a
 * breakpoint, and takes the drag data of the viewer's second row, checking that it carries the
 * expression p.y and the value 4 read through the debugger.
 */
package solsavo.viewer.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import java.awt.Point;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

import unnamed.AnimationUpdateData;
import unnamed.BreakpointManager;
import unnamed.DebugContextImpl;
import unnamed.DebuggeeVm;
import unnamed.ExpressionViewerInit;
import unnamed.JdiValue;
import unnamed.StackFrameInfo;
import unnamed.ValueData;

/** A plug-in's element list viewer (ElementListViewer) on an object of a program stopped under the debugger (DebuggeeVm). */
class ElementListViewerTest {

    /** A field dragged out of the list goes by its expression: the drag carried the row's key ("Point#y"), which names no value. */
    @Test
    void aFieldIsDraggedOutByItsExpression() throws Exception {
        try (DebuggeeVm program = new DebuggeeVm("Spot", String.join("\n", "public class Spot {",
                "    public static void main(String[] args) {",
                "        java.awt.Point p = new java.awt.Point(3, 4);",
                "        System.out.println(p);",
                "    }",
                "}", ""))) {
            BreakpointManager debugger = new BreakpointManager(program.vm, null, true, null, null);
            // runToLine stops at the println, where p already holds (3, 4).
            ThreadReference thread = program.runToLine(program.loadTarget(), 4);
            StackFrame frame = thread.frame(0);
            Value p = new JdiValue(frame.getValue(frame.visibleVariableByName("p")));
            DebugContext context = new DebugContextImpl(new StackFrameInfo(thread, 0), thread, debugger);
            ElementListViewer viewer = new ElementListViewer() {
                public String getViewName() { return "fields"; }
                public int getPriority(ViewerPriorityData data) { return 0; }
                public void getInfo(ViewerInfo info) { }
            };
            // The viewer is built for the expression p, the base that the drag data's field
            // expressions start from.
            viewer.build(new ExpressionViewerInit("p", false, "p", null, viewer, null, false, debugger), null);
            Type type = p.getType(context);
            viewer.update(new ValueData(p, type, type), new AnimationUpdateData(true, false), context);
            // configure runs on the event thread before the point below is mapped to a row.
            SwingUtilities.invokeAndWait(viewer::configure);
            // the rows are the fields by name: x, then y
            Point y = new Point(5, viewer.gap + (viewer.fontHeight + 4 + viewer.gap) + 2);
            ValueDragData dragged = new ElementListDragSource(viewer).getDragData(y);
            assertEquals("p.y", dragged.getExpression());
            assertEquals(4, dragged.getValue().toInt(context));
        }
    }
}
