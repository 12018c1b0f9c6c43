package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jdi.BooleanValue;
import com.sun.jdi.CharValue;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;
import java.util.EnumSet;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The evaluator on a real program stopped at a breakpoint: expressions and statements are compiled
 * by ExpressionCompiler and run in the stopped frame, as the debugger's evaluate command runs them.
 * Target is stopped at line 9, where local and counter are both 42.
 */
class ExpressionCompilerTest {
	private static DebuggeeVm debuggee;
	private static ThreadReference main;

	@BeforeAll
	static void stopTheProgram() throws Exception {
		debuggee = new DebuggeeVm();
		main = stopAt(debuggee, 9);
	}

	private static ThreadReference stopAt(DebuggeeVm debuggee, int line) throws Exception {
		ThreadReference stopped = debuggee.runToLine(debuggee.loadTarget(), line);
		// Calls run on the stopped thread alone, so the other threads must not stay suspended. The
		// breakpoint suspended the whole VM, and while that lasts a thread still starting (the JVM's
		// cleaner on a loaded machine) starts suspended, so it is ended for all threads but the
		// stopped one, as the evaluator does after a call.
		stopped.suspend();
		debuggee.vm.resume();
		return stopped;
	}

	@AfterAll
	static void stopTheVm() {
		debuggee.close();
	}

	private static ValueInfo run(String text, boolean statements) {
		return run(debuggee, main, text, statements);
	}

	private static ValueInfo run(DebuggeeVm debuggee, ThreadReference main, String text, boolean statements) {
		return ExpressionCompiler.compile(null, text, new StackFrameInfo(main, 0), debuggee.vm,
				new BreakpointManager(debuggee.vm, null, true, null, null), null, null, null, statements, statements,
				EnumSet.of(EvalOption.FORCE_CLASS_LOADING, EvalOption.FULL, EvalOption.FULL_ERRORS), null, null,
				() -> false, "expr");
	}

	@Test
	void evaluatesAnExpressionInTheStoppedFrame() {
		assertEquals(0, ((IntegerValue) run("local - counter", false).value).value());
		assertEquals(42, ((IntegerValue) run("local > counter ? local : counter", false).value).value());
		assertTrue(((BooleanValue) run("!(local > counter) && local == Target.counter", false).value).value());
		ValueInfo call = run("t.toString()", false);
		assertTrue(((StringReference) call.value).value().startsWith("Target@"));
		assertEquals("java.lang.String", call.type.name());
	}

	@Test
	void aConditionalOfTwoUnrelatedClassesHasTheMembersOfTheirClassAndSharedInterfaces() {
		// String and Integer share Object and interfaces that Object lacks (Comparable and more)
		String either = "(local == counter ? java.lang.String.valueOf(local) : java.lang.Integer.valueOf(local))";
		assertEquals("42".hashCode(), ((IntegerValue) run(either + ".hashCode()", false).value).value());
		assertEquals(0, ((IntegerValue) run(either + ".compareTo(java.lang.String.valueOf(local))", false).value).value(),
				"compareTo of a shared interface");
		assertTrue(((BooleanValue) run("java.lang.String.valueOf(local).equals(" + either + ")", false).value).value());
	}

	@Test
	void aConditionalOfTwoUnrelatedClassesIsCastToEitherClass() {
		// javac casts the intersection type to String: each type it joins casts to String (it was refused)
		ValueInfo cast = run("((java.lang.String) (local == counter ? java.lang.String.valueOf(local) : java.lang.Integer.valueOf(local))).length()", false);
		assertInstanceOf(IntegerValue.class, cast.value, cast.name);
		assertEquals(2, ((IntegerValue) cast.value).value());
	}

	@Test
	void runsAStatementThatAssignsAVariableOfTheFrame() throws Exception {
		ValueInfo done = run("local += counter;", true);
		assertInstanceOf(PlaceholderValue.class, done.value);
		com.sun.jdi.LocalVariable local = main.frame(0).visibleVariableByName("local");
		assertEquals(84, ((IntegerValue) main.frame(0).getValue(local)).value());
		assertEquals(84, ((IntegerValue) run("local", false).value).value());
		main.frame(0).setValue(local, debuggee.vm.mirrorOf(42));
		// a variable the statement declares from a name is read back after it
		assertTrue(((StringReference) run("java.lang.Object q = t; q.toString()", true).value).value().startsWith("Target@"));
	}

	@Test
	void aDeclaratorReadsTheVariableAnEarlierDeclaratorOfTheStatementDeclared() {
		// as in Java, the scope of q starts at its own declarator, so r's initializer can read it
		ValueInfo read = run("java.lang.Object q = t, r = q; r.toString()", true);
		assertInstanceOf(StringReference.class, read.value, read.name);
		assertTrue(((StringReference) read.value).value().startsWith("Target@"));
	}

	@Test
	void aUnicodeEscapeReadsAsItsCharacterInALiteralAndInAName() {
		// as javac reads it: the escape is translated before the literal or the name is read
		assertEquals('A', ((CharValue) run("'\\u0041'", false).value).value());
		assertEquals(42, ((IntegerValue) run("loc\\u0061l", false).value).value());
	}

	@Test
	void anEscapeRightAfterAnEscapedBackslashReadsAsItsCharacter() {
		// as javac reads it: an escape right after a backslash written as an escape is read too (it stayed text)
		assertEquals('"', ((CharValue) run("'\\u005c\\u0022'", false).value).value());
	}

	@Test
	void reportsASyntaxErrorAnUnknownNameAndAnExceptionOfTheProgram() {
		ValueInfo syntax = run("local +", false);
		assertInstanceOf(ParenthesizedValue.class, syntax.value);
		assertTrue(syntax.name.contains("local +\n       ^"), syntax.name);

		ValueInfo unknown = run("local + nosuch", false);
		assertInstanceOf(ParenthesizedValue.class, unknown.value);
		assertTrue(unknown.name.contains("nosuch"), unknown.name);
		assertNull(((ParenthesizedValue) unknown.value).getReference());
		// a wrong type is marked at the whole "!" term, at the "&&", at the name declared again
		assertTrue(run("!local", false).name.contains("!local\n^"));
		assertTrue(run("local && local", false).name.contains("local && local\n      ^"));
		assertTrue(run("java.lang.String local = t.toString();", true).name.contains(";\n                 ^"));

		ValueInfo thrown = run("t.toString().substring(local)", false);
		assertInstanceOf(ParenthesizedValue.class, thrown.value);
		assertNotNull(((ParenthesizedValue) thrown.value).getReference());
		assertEquals("java.lang.StringIndexOutOfBoundsException",
				((ParenthesizedValue) thrown.value).getReference().referenceType().name());
	}

	@Test
	void callsAMethodOfTheStoppedObjectWithoutAReceiver() throws Exception {
		try (DebuggeeVm own = new DebuggeeVm("Counter", String.join("\n",
				"public class Counter {",
				"    int base = 40;",
				"    public static void main(String[] args) { new Counter().at(); }",
				"    int plus(int x) { return base + x; }",
				"    static int twice(int x) { return 2 * x; }",
				"    void at() {",
				"        int n = 1;",
				"        System.out.println(n);",
				"    }",
				"}", ""))) {
			ThreadReference at = stopAt(own, 8);
			assertEquals(41, ((IntegerValue) run(own, at, "plus(n)", false).value).value());
			assertEquals(2, ((IntegerValue) run(own, at, "twice(n)", false).value).value());
		}
	}

	@Test
	void aCallOnANullReceiverRunsItsArgumentsBeforeItFails() throws Exception {
		try (DebuggeeVm own = new DebuggeeVm("Receiver", String.join("\n",
				"public class Receiver {",
				"    static int calls;",
				"    static int count() { return ++calls; }",
				"    public static void main(String[] args) {",
				"        String s = null;",
				"        System.out.println(s);",
				"    }",
				"}", ""))) {
			ThreadReference at = stopAt(own, 6);
			ValueInfo call = run(own, at, "s.indexOf(count())", false);
			assertInstanceOf(ParenthesizedValue.class, call.value, call.name);
			// as javac runs it: the receiver, then the arguments, and only then the null check (it failed before count() ran)
			ReferenceType receiver = at.frame(0).location().declaringType();
			assertEquals(1, ((IntegerValue) receiver.getValue(receiver.fieldByName("calls"))).value());
		}
	}

	@Test
	void anInterfacesStaticMethodCalledThroughAClassThatImplementsItIsAnUnknownMethod() throws Exception {
		try (DebuggeeVm own = new DebuggeeVm("Impl", String.join("\n",
				"public class Impl implements Greeter {",
				"    public static void main(String[] args) {",
				"        Impl imp = new Impl();",
				"        System.out.println(imp);",
				"    }",
				"}",
				"interface Greeter { static int sm() { return 9; } }", ""))) {
			ThreadReference at = stopAt(own, 4);
			// javac rejects imp.sm(): a class does not inherit its interfaces' static methods (it threw
			// ClassCastException)
			ValueInfo call = run(own, at, "imp.sm()", false);
			assertInstanceOf(ParenthesizedValue.class, call.value, call.name);
			assertTrue(call.name.contains("imp.sm()\n^"), call.name);
		}
	}

	@Test
	void aByteArgumentTakesTheIntOverloadNotTheCharOne() throws Exception {
		try (DebuggeeVm own = new DebuggeeVm("Appender", String.join("\n",
				"public class Appender {",
				"    public static void main(String[] args) {",
				"        byte b = 10;",
				"        StringBuilder sb = new StringBuilder();",
				"        System.out.println(sb.append(b));",
				"    }",
				"}", ""))) {
			ThreadReference at = stopAt(own, 5);
			// byte widens to int, never to char: javac calls append(int), which writes "10"
			assertEquals("10", ((StringReference) run(own, at, "sb.append(b).toString()", false).value).value());
		}
	}

	@Test
	void aVarargsCallTakesTheOverloadWithMoreFixedParametersWhenItIsMoreSpecific() throws Exception {
		// javac picks join(String, Object...): String is more specific than Object, and past
		// the fixed parameter both take Object
		assertEquals("first", chosenOverload("Joiner", "String s = \"a\";", "join(s, s)",
				"static String join(Object... parts) { return \"parts\"; }",
				"static String join(String first, Object... rest) { return \"first\"; }"));
	}

	@Test
	void aBooleanArgumentTakesTheBooleanVarargsOverloadNotTheIntOne() throws Exception {
		// boolean never widens to int: javac calls set(boolean...)
		assertEquals("flags", chosenOverload("Flags", "boolean on = true;", "set(on)",
				"static String set(int x) { return \"int\"; }",
				"static String set(boolean... x) { return \"flags\"; }"));
	}

	@Test
	void aByteArgumentTakesTheIntVarargsOverloadNotTheCharOne() throws Exception {
		// byte converts to int but not to char in a call: javac calls of(int...)
		assertEquals("ints", chosenOverload("Codes", "byte b = 10;", "of(b)",
				"static String of(char... x) { return \"chars\"; }",
				"static String of(int... x) { return \"ints\"; }"));
	}

	@Test
	void anIntArrayArgumentTakesTheVarargsOverloadNotTheLongArrayOne() throws Exception {
		// int[] is no long[] (array components never widen): javac calls f(int[]...)
		assertEquals("varargs", chosenOverload("Arrays1", "int[] a = {1};", "f(a)",
				"static String f(long[] x) { return \"long[]\"; }",
				"static String f(int[]... x) { return \"varargs\"; }"));
	}

	@Test
	void aNullStringPassedToObjectVarargsIsPackedNotPassedAsTheArray() throws Exception {
		// String is no Object[], whatever its value: javac packs s into an array of one
		assertEquals("1", chosenOverload("Packs", "String s = null;", "n(s)",
				"static String n(Object... x) { return x == null ? \"null\" : \"\" + x.length; }"));
	}

	@Test
	void aDefaultMethodTheClassInheritsOnTwoPathsIsCalledNotCalledAmbiguousWithItself() throws Exception {
		// StringBuilder has CharSequence.isEmpty through its superclass and its own interfaces: JDI
		// lists the one method twice, and javac calls it
		assertEquals("false", chosenOverload("Empty", "StringBuilder sb = new StringBuilder(\"x\");",
				"java.lang.String.valueOf(sb.isEmpty())"));
	}

	/**
	 * The text returned by the overload the evaluator runs for call, in a program of its own whose
	 * class holds the methods (each returning its own name) and whose main sets one local and
	 * prints the same call, stopped at that line.
	 */
	private static String chosenOverload(String className, String local, String call, String... methods) throws Exception {
		List<String> source = new java.util.ArrayList<>();
		source.add("public class " + className + " {");
		for (String method : methods) {
			source.add("    " + method);
		}
		source.addAll(List.of("    public static void main(String[] args) {", "        " + local,
				"        System.out.println(" + call + ");", "    }", "}", ""));
		try (DebuggeeVm own = new DebuggeeVm(className, String.join("\n", source))) {
			ThreadReference at = stopAt(own, methods.length + 4);
			ValueInfo chosen = run(own, at, call, false);
			assertInstanceOf(StringReference.class, chosen.value, chosen.name);
			return ((StringReference) chosen.value).value();
		}
	}

	@Test
	void anUnfinishedStatementIsAnsweredAsIncomplete() {
		assertEquals(4, run("local = (counter", true).index & 4);
	}

	@Test
	void namesOfATextComeWithTheirPositionsForRenaming() {
		List names = ExpressionCompiler.compile(null, "a.b + c(d.e)", "watch");
		assertEquals(3, names.size());
		Rankable first = (Rankable) names.get(0);
		assertEquals("a.b", first.getName());
		assertEquals(0, first.getStart());
		assertEquals(2, first.getEnd());
		assertEquals("d.e", ((Rankable) names.get(2)).getName());
		assertEquals(8, ((Rankable) names.get(2)).getStart());
	}

	@Test
	void aBacktickedNameThatNamesNoVariableIsMarkedWhereItStands() {
		ValueInfo quoted = run("local + `xy`", false);
		assertInstanceOf(ParenthesizedValue.class, quoted.value);
		assertTrue(quoted.name.contains("local + `xy`\n        ^"), quoted.name);
	}

	@Test
	void aBacktickedNameBeforeACallIsReadAsBacktickedNotAsThePlainName() {
		// as for `t`.values, the receiver keeps its backticks: t.toString() is not called
		ValueInfo call = run("`t`.toString()", false);
		assertInstanceOf(ParenthesizedValue.class, call.value, call.name);
		assertTrue(call.name.contains("`t`.toString()\n^"), call.name);
	}
}
