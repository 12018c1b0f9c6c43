package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.Location;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * The debugger's own JDI classes on a real program started under a JDWP agent: the transport the
 * attach uses, the order of line locations for breakpoints, the thread nodes and stack frames the
 * thread and stack views show.
 */
class DebugSessionTest {

	@Test
	void attachPicksTheTransportOfAnAttachingConnectorAndFindsTheProgramStoppedAtItsStart() throws Exception {
		String transport = TransportLookup.findTransportName(null);
		assertTrue(Bootstrap.virtualMachineManager().attachingConnectors().stream()
				.anyMatch(c -> c.transport().name().equals(transport)));
		assertSame(transport, TransportLookup.findTransportName(null));
		try (DebuggeeVm d = new DebuggeeVm()) {
			// the start event's suspension holds once the event is taken (not yet, now and then, at the attach)
			d.vm.eventQueue().remove(30000);
			ThreadReference main = d.vm.allThreads().stream().filter(t -> t.name().equals("main")).findFirst().get();
			assertTrue(main.isSuspended());
			assertEquals("main", JdiSafeAccess.safeThreadName(main));
		}
	}

	@Test
	void aSourceFileIsOnTheClassPathOfTheProgramWhenItsFolderIs() throws Exception {
		// A file registered again (its window reopened) keeps its classes only when this holds.
		try (DebuggeeVm d = new DebuggeeVm()) {
			List entries = JdiTypeUtil.getClassPathEntries(d.vm);
			assertTrue(JdiTypeUtil.isInClassPath(d.source.getPath(), null, entries));
			assertFalse(JdiTypeUtil.isInClassPath(d.source.getPath(), "p", entries));
		}
	}

	@Test
	void lineLocationsAreOrderedByLineForBreakpoints() throws Exception {
		try (DebuggeeVm d = new DebuggeeVm()) {
			ReferenceType target = d.loadTarget();
			List<Location> locations = new ArrayList<>(target.allLineLocations());
			Collections.reverse(locations);
			Collections.sort(locations, new TypeComparator());
			for (int i = 1; i < locations.size(); i++) {
				assertTrue(locations.get(i - 1).lineNumber() <= locations.get(i).lineNumber());
			}
		}
	}

	@Test
	void threadNodeReportsChangesOnlyWhenItsStateChanges() throws Exception {
		try (DebuggeeVm d = new DebuggeeVm()) {
			ThreadReference main = d.runToLine(d.loadTarget(), 7);
			ThreadNode node = new ThreadNode(main);
			Counter suspended = new Counter(1);
			assertTrue(node.update(null, suspended, SuspendReason.AT_BREAKPOINT, false, false));
			assertTrue(node.toString().contains("main"));
			assertFalse(node.isActive());
			assertFalse(node.update(null, suspended, SuspendReason.AT_BREAKPOINT, false, false));
			assertTrue(node.update(null, null, null, false, false));
			assertTrue(node.isActive());
		}
	}

	@Test
	void stackFrameEntryShowsTheLineAndClassOfTheFrameAndComparesByLocation() throws Exception {
		try (DebuggeeVm d = new DebuggeeVm()) {
			ReferenceType target = d.loadTarget();
			ThreadReference main = d.runToLine(target, 7);
			StackFrameInfo2 top = new StackFrameInfo2(main.frame(0), 0);
			assertFalse(top.isUnavailable());
			assertEquals(7, top.getLineNumber());
			assertEquals("Target", top.getDeclaringTypeName());
			assertEquals("Target.java", top.getSourceFileName());
			assertEquals(top, new StackFrameInfo2(main.frame(0), 0));
			main = d.runToLine(target, 9);
			assertNotEquals(top, new StackFrameInfo2(main.frame(0), 0));
		}
	}

	@Test
	void aStaticFieldThatIsNotFinalIsSetThroughItsTypeForAViewer() throws Exception {
		try (DebuggeeVm d = new DebuggeeVm()) {
			ReferenceType target = d.loadTarget();
			d.runToLine(target, 7);
			new NativeTypeWrapper(target).setFieldValue(null, "counter", new JdiValue(d.vm.mirrorOf(7)));
			assertEquals(7, ((IntegerValue) target.getValue(target.fieldByName("counter"))).value());
		}
	}

	/** A viewer looking up a static method of an interface type gets it (the lookup failed casting the interface to a class). */
	@Test
	void aStaticMethodOfAnInterfaceIsFoundThroughItsTypeForAViewer() throws Exception {
		try (DebuggeeVm d = new DebuggeeVm()) {
			d.loadTarget();
			ReferenceType list = d.vm.classesByName("java.util.List").get(0);
			assertEquals("of", new NativeTypeWrapper(list).getMethod(null, "of", "java.util.List", new String[0]).getName());
		}
	}

	/** A viewer's field hash keeps the name apart from the type: "int b" and "long a" sum alike in one int. */
	@Test
	void twoFieldsOfOtherNamesAndTypesHashApart() throws Exception {
		try (DebuggeeVm d = new DebuggeeVm("Pair", "public class Pair { int b; long a; public static void main(String[] s) {} }\n")) {
			ReferenceType pair = d.loadTarget();
			assertNotEquals(new JdiField(pair.fieldByName("b")).getHash(), new JdiField(pair.fieldByName("a")).getHash());
		}
	}

	/** A viewer reads a char above the short range as its code, as Java widens a char to an int (it came back negative, through short). */
	@Test
	void aCharAboveTheShortRangeIsReadAsAnIntOfItsCode() throws Exception {
		try (DebuggeeVm d = new DebuggeeVm()) {
			assertEquals(0xffff, new JdiValue(d.vm.mirrorOf('\uffff')).toInt(null));
		}
	}

	@Test
	void aMethodSignatureNamesAnArrayOfAClassWithoutAPackageByItsElementType() {
		// the method lookup of an invoke takes this signature; a class of the default package has no dot
		String[] args = {"java.lang.String[]", "Foo[][]", "Foo"};
		assertEquals("([Ljava/lang/String;[[LFoo;LFoo;)LFoo;", DebugInvoker.buildSignature("Foo", args));
		assertEquals("([Ljava/lang/String;[[LFoo;LFoo;)LFoo;", JdiMethodInvoker.buildSignature("Foo", args));
	}
}
