package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.EnumSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The scanners that colour lines, and the declarations read from a Java source. */
class LanguageTest {
	@BeforeAll
	static void start() throws Exception {
		StartSetup.run();
	}


	private static char[] styles(MatchStep scanner, String line, int[] state) {
		char[] chars = line.toCharArray();
		char[] styles = new char[chars.length];
		state[0] = scanner.match(new Settings(4), chars, styles, 0, chars.length, state[0], 0, null);
		for (int i = 0; i < styles.length; i++) {
			styles[i] &= 0x1f;
		}
		return styles;
	}

	@Test
	void aBlockCommentColoursTheLinesUpToItsEnd() {
		int[] state = { 0 };
		MatchStep c = new CharsetSetting(null);
		assertEquals(6, styles(c, "x /* open", state)[0]);
		assertEquals(1, state[0]);
		assertEquals(3, styles(c, "still", state)[2]);
		char[] closing = styles(c, "end */ y", state);
		assertEquals(3, closing[0]);
		assertEquals(6, closing[7]);
		assertEquals(0, state[0]);
		int[] none = { 0 };
		char[] line = styles(c, "#include \"a.h\" // note", none);
		assertEquals(2, line[0]);
		// an exponent's sign is part of the number (not a sign after it); a string may end in a backslash (a continued line)
		char[] number = styles(c, "x = 1e-3-2;", none);
		assertEquals(4, number[4]);
		assertEquals(number[4], number[6]);
		assertEquals(5, number[8]);
		char[] continued = styles(c, "s = \"abcde\\", none);
		assertEquals(continued[4], continued[continued.length - 1]);
		assertEquals(1, styles(c, "s = \"a\\\"b\";", none)[8]);
		int[] java = { 0 };
		char[] text = styles(new JavaLexer(), "s = \"a\" + 'b'; // c", java);
		assertEquals(1, text[4]);
		assertEquals(3, text[text.length - 1]);
		// "/*/" opens a comment and does not close it
		char[] open = styles(new JavaLexer(), "/*/ still */ int z;", new int[] { 0 });
		assertEquals(3, open[4]);
		// an operator of two characters is one token; an escaped quote or character stays in its literal
		char[] code = styles(new JavaLexer(), "i -= '\\n' + \"\\\"x\";", java);
		assertEquals(5, code[3]);
		assertEquals(1, code[8]);
		assertEquals(1, code[15]);
	}

	/** A block comment a '#' line opens and leaves open colours the lines down to its end, as the compiler reads them (they were coloured as code). */
	@Test
	void aBlockCommentOpenedOnAPreprocessorLineGoesOnBelowIt() {
		int[] state = { 0 };
		MatchStep c = new CharsetSetting(null);
		char[] open = styles(c, "#define A 1 /* one", state);
		assertEquals(2, open[0]);
		assertEquals(3, open[open.length - 1]);
		assertEquals(3, styles(c, "two */", state)[0]);
		assertEquals(0, state[0]);
		// one closed on its line, or in a string, opens none
		styles(c, "#define S \"/*\" /* c */", state);
		assertEquals(0, state[0]);
	}

	/** A C line ending in a backslash goes on in the next line, as the compiler joins them: a '#' line, a line comment or a string was coloured only to the backslash, and its next line as code. */
	@Test
	void aBackslashAtALinesEndCarriesItsTokenOnToTheNextLine() {
		MatchStep c = new CharsetSetting(null);
		for (String first : new String[] { "#define M(x) \\", "// note \\", "s = \"ab\\" }) {
			int[] state = { 0 };
			char[] line = styles(c, first, state);
			char[] next = styles(c, "(x) + 1\"", state);
			assertEquals((int) line[line.length - 1], (int) next[0], first);
			assertEquals((int) line[line.length - 1], (int) next[next.length - 1], first);
			assertEquals(0, state[0], first);
		}
		// the tokens of a text take the joined line as one
		char[] text = "#define M(x) \\\n  (x)\nint y;".toCharArray();
		TokenIndex tokens = new CharsetSetting(null);
		tokens.writeChars(null, text, text.length, "a.c");
		Point2 p = new Point2();
		assertEquals(341, tokens.findIndex(p));
		assertEquals(308, tokens.findIndex(p));
		// a string joined over a \r\n too, as over a \n (its rest was read as code, and a file scored unlike itself with LF line ends)
		text = "\"ab\\\r\ncd\";".toCharArray();
		tokens.writeChars(null, text, text.length, "a.c");
		assertEquals(312, tokens.findIndex(p));
		assertEquals(';', tokens.findIndex(p));
	}

	/** A C++ number with digit separators (1'000'000) is one number: its quotes opened character literals, and the digits between were coloured as one. */
	@Test
	void digitSeparatorsStayInTheirNumber() {
		char[] line = styles(new CppCharsetInfo(null), "n = 1'000'000 + 0x1'F;", new int[] { 0 });
		for (int i = 4; i <= 12; i++) {
			assertEquals(4, line[i]);
		}
		assertEquals(4, line[20]);
		assertEquals(5, line[14]);
	}

	/** A C or C++ string's or character's prefix (L"", u8'', U"") is coloured with it, as the compiler reads it (it was coloured as a name). */
	@Test
	void aStringsPrefixIsPartOfIt() {
		char[] line = styles(new CppCharsetInfo(null), "w = L\"a\" + u8'b' + Lx;", new int[] { 0 });
		assertEquals(1, line[4]);
		assertEquals(1, line[11]);
		assertEquals(1, line[12]);
		assertEquals(6, line[19]);
	}

	/** A C++ raw string R"d(...)d" runs to its delimiter, over the lines it takes: a quote inside it ended it, and its later lines were coloured as code. */
	@Test
	void aRawStringRunsToItsDelimiter() {
		MatchStep c = new CppCharsetInfo(null);
		int[] state = { 0 };
		char[] line = styles(c, "r = R\"d(a \" b)\" c", state);
		assertEquals(1, line[4]);
		assertEquals(1, line[line.length - 1]);
		char[] next = styles(c, "x\" )d\"; y", state);
		assertEquals(1, next[0]);
		assertEquals(1, next[5]);
		assertEquals(6, next[8]);
		assertEquals(0, state[0]);
	}

	@Test
	void aCarriageReturnEndsALineForTheTokensAsForTheColours() {
		// lines ended by \r alone: a '#' after one starts a preprocessor line, and a literal left open ends there
		char[] text = "int x;\r#include <a.h>\rc = 'q\rint y;".toCharArray();
		TokenIndex c = new CharsetSetting(null);
		c.writeChars(null, text, text.length, "a.c");
		StringBuilder ids = new StringBuilder();
		Point2 p = new Point2();
		for (int id; (id = c.findIndex(p)) != 0;) {
			ids.append(id).append(' ');
		}
		assertEquals("308 308 59 341 308 343 312 308 308 59 ", ids.toString());
	}

	@Test
	void adaCommentsRunToTheLineEnd() {
		int[] state = { 0 };
		char[] line = styles(new AdaLanguageSetting(), "X := A'Length; -- done", state);
		assertEquals(6, line[5]);
		assertEquals(3, line[line.length - 1]);
		assertEquals(0, state[0]);
		// a backslash ends no string: the quote after it closes it
		char[] text = styles(new AdaLanguageSetting(), "S := \"\\\"; -- done", state);
		assertEquals(3, text[text.length - 1]);
		// a quote between quotes is a character literal
		assertEquals(1, styles(new AdaLanguageSetting(), "Q := ''';", state)[7]);
		// a range's ".." is no part of its numbers (it was coloured as one number with them)
		char[] range = styles(new AdaLanguageSetting(), "for I in 1..10 loop", state);
		assertEquals(4, range[9]);
		assertEquals(5, range[10]);
		assertEquals(5, range[11]);
		assertEquals(4, range[12]);
	}

	/** A VHDL block comment (VHDL-2008) colours the lines down to its end (it was coloured as code); Ada has none. */
	@Test
	void aVhdlBlockCommentColoursTheLinesToItsEnd() {
		int[] state = { 0 };
		assertEquals(3, styles(new VhdlLanguage(), "a <= b; /* one", state)[8]);
		char[] end = styles(new VhdlLanguage(), "two */ c <= d;", state);
		assertEquals(3, end[0]);
		assertEquals(6, end[7]);
		assertEquals(0, state[0]);
		assertEquals(5, styles(new AdaLanguageSetting(), "A := B /* C;", state)[7]);
	}

	@Test
	void declarationsGiveThePackageAndTheTypes() {
		char[] text = "package p.q;\n/* class X */\npublic class A { class In { } }\ninterface B { }\n"
				.toCharArray();
		ItemGroup group = ScoreTables.buildGroup(null, text, text.length, "A.java", EnumSet.noneOf(FileFlag.class));
		assertEquals("p.q", group.getLabel());
		assertEquals("[A, B]", group.getFixedItems().toString());
		assertEquals("[A.In]", group.getExtraItems().toString());
		assertEquals(EnumSet.of(AccessFlag.PUBLIC), ((ClassInfo) group.getFixedItems().get(0)).getFlags());
		assertEquals(EnumSet.of(AccessFlag.INTERFACE), ((ClassInfo) group.getFixedItems().get(1)).getFlags());
	}

	/** A name of unicode escapes in a row (as native2ascii writes a word of non-ASCII letters) is read as javac reads it: the second escape's backslash was counted as escaped by the first's, and stayed text. */
	@Test
	void unicodeEscapesInARowAreEachReadAsTheirCharacter() {
		char[] text = "class Gr\\u00fc\\u00dfe { }\n".toCharArray();
		ItemGroup group = ScoreTables.buildGroup(null, text, text.length, "A.java", EnumSet.noneOf(FileFlag.class));
		assertEquals("[Gr\u00fc\u00dfe]", group.getFixedItems().toString());
	}

	@Test
	void aClassLiteralBeforeABraceLeavesTheTypesFound() {
		// a class literal ends an annotation's array: its closing brace still closes it
		char[] text = "@SuiteClasses({ ATest.class })\npublic class AllTests { Class[] c = { A.class }; class In { } }\n"
				.toCharArray();
		ItemGroup group = ScoreTables.buildGroup(null, text, text.length, "AllTests.java", EnumSet.noneOf(FileFlag.class));
		assertEquals("[AllTests]", group.getFixedItems().toString());
		assertEquals("[AllTests.In]", group.getExtraItems().toString());
	}
}
