package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jdi.ThreadReference;
import java.util.List;

import org.junit.jupiter.api.Test;

import solsavo.viewer.jgrdi.Scope;

/**
 * The scope of a stopped frame, as the debugger's context hands it to the viewers and the canvas:
 * a method scope naming the frame's class, method and depth, described for the scope dialog, and
 * which scopes it includes under each test.
 */
class MethodScopeTest {

	@Test
	void theScopeOfAStoppedFrameNamesItsMethodAndDepth() throws Exception {
		try (DebuggeeVm debuggee = new DebuggeeVm()) {
			ThreadReference thread = debuggee.runToLine(debuggee.loadTarget(), 7);
			BreakpointManager debugger = new BreakpointManager(debuggee.vm, null, true, null, null);
			Scope scope = new DebugContextImpl(new StackFrameInfo(thread, 0), thread, debugger).getContextScope();

			List<?> text = scope.getTextDescription();
			assertEquals(3, scope.getTextDescriptionLabels().size());
			assertEquals("Target", text.get(0));
			assertTrue(((String) text.get(1)).contains("main(java.lang.String"), (String) text.get(1));
			assertEquals("1", text.get(2), "the outermost frame, counted from one");

			Scope sameFrame = new DebugContextImpl(new StackFrameInfo(thread, 0), thread, debugger).getContextScope();
			assertEquals(scope, sameFrame);
			Scope deeper = new MethodScope("Target", "main", "([Ljava/lang/String;)V", 3);
			assertTrue(scope.includes(deeper, Scope.Test.METHOD));
			assertFalse(scope.includes(deeper, Scope.Test.EXACT));
			// another method of the class, or another overload of main, is not the frame's method
			assertFalse(scope.includes(new MethodScope("Target", "other", "([Ljava/lang/String;)V", 3), Scope.Test.METHOD));
			assertFalse(scope.includes(new MethodScope("Target", "main", "()V", 3), Scope.Test.METHOD));
			assertFalse(new MethodScope("Other", "main", "([Ljava/lang/String;)V", 0).includes(scope, Scope.Test.METHOD));
			assertTrue(new MethodScope("Other", null, null, -1).includes(scope, Scope.Test.NONE));
		}
	}
}
