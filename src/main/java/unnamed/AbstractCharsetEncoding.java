package unnamed;

import java.nio.charset.Charset;

/**
 * The scanner of the C family (C, C++, Objective-C; LanguageBase gives the Ada family the same
 * scanner with their comments): as a TokenIndex it hands out the tokens of a text, as a MatchStep
 * it colours a line. Token ids are those of JavaLexer: 308 name, 309 number, 312 string or
 * character, 341 preprocessor line, 342 comment (only while colouring), 343 operator, a bracket or
 * punctuation its own character, 0 the end.
 */
public class AbstractCharsetEncoding implements TokenIndex, MatchStep {
	final LanguageKind kind;
	final Charset charset;
	/** The line comment's start ("//" or "--"), and whether block comments and '#' lines exist. */
	private final String lineComment;
	private final boolean blockComments;
	private final boolean preprocessor;
	private char[] source;
	private int limit;
	private int position;
	private boolean colouring;
	private boolean inComment;
	/** While colouring: the '#' line (341), line comment (342) or string (its quote) that a backslash at its line's end carries on from the line above, and on to the line below; or a raw string left open (closeRaw). */
	private int continued;
	private int carried;
	private int state;
	private String message;

	public AbstractCharsetEncoding(LanguageKind kind, Charset charset) {
		this(kind, charset, "//", true, true);
	}

	AbstractCharsetEncoding(LanguageKind kind, Charset charset, String lineComment, boolean blockComments,
			boolean preprocessor) {
		this.kind = kind;
		this.charset = charset;
		this.lineComment = lineComment;
		this.blockComments = blockComments;
		this.preprocessor = preprocessor;
	}

	// ---- TokenIndex ----

	public void writeChars(Object context, char[] chars, int length, String sourceName) {
		source = chars;
		limit = length;
		position = 0;
		colouring = false;
		inComment = false;
		state = 0;
		message = null;
	}

	public int findIndex(Point2 range) {
		return next(range);
	}

	/** Notes an error at a token: the scanner's state becomes 2. */
	public void putEntry(String text, Point2 at) {
		if (message == null) {
			message = text;
			state = 2;
		}
	}

	public int size() {
		return state;
	}

	// ---- MatchStep ----

	public int match(Settings settings, char[] chars, char[] styles, int start, int end, int commentState, int flags,
			ErrorSink errorSink) {
		source = chars;
		limit = end;
		position = start;
		while (position < limit && (styles[position] & 0x200) != 0) {
			position++;
		}
		colouring = true;
		inComment = commentState == 1;
		continued = commentState == 1 ? 0 : commentState;
		carried = 0;
		int firstChange = -1;
		int pos = position;
		Point2 p = new Point2();
		int token;
		while ((token = next(p)) != 0) {
			for (; pos < p.x; pos++) {
				firstChange = restyle(styles, pos, 0, firstChange);
			}
			int style = styleOf(token);
			for (int k = p.x; k <= p.y; k++) {
				firstChange = restyle(styles, k, style, firstChange);
			}
			styles[p.x] |= 0x40;
			styles[p.y] |= 0x80;
			pos = p.y + 1;
		}
		for (; pos < end; pos++) {
			firstChange = restyle(styles, pos, 0, firstChange);
		}
		source = null;
		if (errorSink != null) {
			errorSink.setFirstChange(firstChange);
		}
		return inComment ? 1 : carried;
	}

	private static int restyle(char[] styles, int at, int style, int firstChange) {
		char old = styles[at];
		if ((old & 0x200) != 0 || (old & 0x100) != 0) {
			return firstChange;
		}
		styles[at] = (char) ((old & 0xff00) | style);
		return firstChange < 0 && styles[at] != old ? at : firstChange;
	}

	private static int styleOf(int token) {
		switch (token) {
		case 312:
			return 1;
		case 341:
			return 2;
		case 342:
			return 3;
		case 309:
			return 4;
		case 343:
			return 5;
		case 308:
			return 6;
		case '{':
		case '}':
			return 13;
		case '(':
		case ')':
			return 14;
		case '[':
		case ']':
			return 15;
		default:
			return 0;
		}
	}

	// ---- the scanner ----

	private char at(int i) {
		return i < limit ? source[i] : '\0';
	}

	/** A sign after a decimal exponent's e (a hex float's p) belongs to the number. */
	private boolean exponentSign(int start, int position) {
		if (source[position] != '+' && source[position] != '-') {
			return false;
		}
		char before = source[position - 1];
		boolean hex = source[start] == '0' && (at(start + 1) == 'x' || at(start + 1) == 'X');
		return hex ? before == 'p' || before == 'P' : before == 'e' || before == 'E';
	}

	private boolean startsWith(String text, int i) {
		for (int k = 0; k < text.length(); k++) {
			if (at(i + k) != text.charAt(k)) {
				return false;
			}
		}
		return i + text.length() <= limit;
	}

	/** The next token from position: its range in p, its id returned. */
	private int next(Point2 p) {
		while (true) {
			if (inComment) {
				int start = position;
				while (position < limit && !startsWith("*/", position)) {
					position++;
				}
				if (position < limit) {
					position += 2;
					inComment = false;
				}
				if (colouring && position > start) {
					p.x = start;
					p.y = position - 1;
					return 342;
				}
				if (position >= limit) {
					return 0;
				}
				continue;
			}
			if (continued != 0) {
				int start = position;
				int id = continued;
				continued = 0;
				if ((id & 0x40000000) != 0) {
					closeRaw(id >> 24 & 31, id & 0xffffff);
				} else if (id == 341 || id == 342) {
					position = id == 341 ? directiveEnd(position) : lineEnd(position);
				} else {
					closeString((char) id);
				}
				carry(start, id);
				if (position > start) {
					p.x = start;
					p.y = position - 1;
					return id == 341 || id == 342 ? id : 312;
				}
			}
			while (position < limit && Character.isWhitespace(source[position])) {
				position++;
			}
			if (position >= limit) {
				return 0;
			}
			int start = position;
			char c = source[position];
			int id;
			if (startsWith(lineComment, position)) {
				position = lineEnd(position);
				carry(start, 342);
				id = 342;
			} else if (blockComments && startsWith("/*", position)) {
				position += 2;
				inComment = true;
				while (position < limit && !startsWith("*/", position)) {
					position++;
				}
				if (position < limit) {
					position += 2;
					inComment = false;
				}
				id = 342;
			} else if (preprocessor && c == '#' && atLineStart(position)) {
				position = directiveEnd(position);
				carry(start, 341);
				id = 341;
			} else if (Character.isJavaIdentifierStart(c) && c != '$') {
				while (position < limit && Character.isJavaIdentifierPart(source[position])) {
					position++;
				}
				id = 308;
				// a string's or character's prefix is part of it; a raw string R"d(...)d" runs to its delimiter
				int paren = position + 1;
				while (at(position) == '"' && paren < limit && paren - position <= 17 && "(\"\n\r".indexOf(source[paren]) < 0) {
					paren++;
				}
				if (lineComment.equals("//") && at(position) == '"' && at(paren) == '('
						&& new String(source, start, position - start).matches("(L|u8?|U)?R")) {
					int length = paren - position - 1;
					position = paren + 1;
					closeRaw(length, new String(source, paren - length, length).hashCode() & 0xffffff);
					id = 312;
				} else if (lineComment.equals("//") && (at(position) == '"' || at(position) == '\'')
						&& new String(source, start, position - start).matches("L|u8?|U")) {
					char quote = source[position++];
					closeString(quote);
					carry(start, quote);
					id = 312;
				}
			} else if (CharClassifier.isDigit(c) || (c == '.' && lineComment.equals("//") && CharClassifier.isDigit(at(position + 1)))) {
				// an Ada or VHDL number starts with a digit, and an Ada range's ".." follows it
				while (position < limit && (Character.isLetterOrDigit(source[position])
						|| source[position] == '.' && (lineComment.equals("//") || at(position + 1) != '.')
						|| source[position] == '_' || source[position] == '#' || exponentSign(start, position)
						|| source[position] == '\'' && lineComment.equals("//") && Character.isLetterOrDigit(at(position + 1)))) {
					position++;
				}
				id = 309;
			} else if (c == '"' || (c == '\'' && isCharLiteral(position))) {
				// an Ada character literal is the one character between its quotes, a quote too (''')
				position += c == '\'' && !lineComment.equals("//") ? 2 : 1;
				closeString(c);
				carry(start, c);
				id = 312;
			} else if ("{}()[];,".indexOf(c) >= 0) {
				position++;
				id = c;
			} else {
				position++;
				id = 343;
			}
			if (id == 342 && !colouring) {
				continue;
			}
			p.x = start;
			p.y = position - 1;
			return id;
		}
	}

	/** Moves past the string's closing quote; one left open at the line's end is an error. */
	private void closeString(char quote) {
		while (position < limit && source[position] != quote && source[position] != '\n' && source[position] != '\r') {
			if (source[position] == '\\' && lineComment.equals("//") && position + 1 < limit) {
				position += at(position + 1) == '\r' && at(position + 2) == '\n' ? 2 : 1;
			}
			position++;
		}
		if (position < limit && source[position] == quote) {
			position++;
		} else {
			putEntry(null, null);
		}
	}

	/** Moves past a raw string's )delimiter"; one left open at the line's end goes on below while colouring (its delimiter's length and hash kept in the line state). */
	private void closeRaw(int length, int hash) {
		while (position < limit && !(source[position] == ')' && at(position + length + 1) == '"'
				&& (new String(source, position + 1, length).hashCode() & 0xffffff) == hash)) {
			position++;
		}
		if (position < limit) {
			position += length + 2;
		} else if (colouring) {
			carried = 0x40000000 | length << 24 | hash;
		}
	}

	/** While colouring, a C token running to the line's end that ends in a backslash goes on at the next line's start. */
	private void carry(int start, int id) {
		if (colouring && position > start && position == limit && source[position - 1] == '\\' && lineComment.equals("//")) {
			carried = id;
		}
	}

	/** A quote starts a character literal unless it follows a name (an Ada attribute). */
	private boolean isCharLiteral(int i) {
		if (lineComment.equals("//")) {
			return true;
		}
		return at(i + 2) == '\'' && (i == 0 || !Character.isLetterOrDigit(source[i - 1]));
	}

	private boolean atLineStart(int i) {
		for (int k = i - 1; k >= 0 && source[k] != '\n' && source[k] != '\r'; k--) {
			if (!Character.isWhitespace(source[k])) {
				return false;
			}
		}
		return true;
	}

	/** A '#' line ends at its line's end, or where it opens a block comment the line leaves open (the comment goes on below). */
	private int directiveEnd(int i) {
		int end = lineEnd(i);
		for (; i < end; i++) {
			if (source[i] == '"' || source[i] == '\'') {
				for (char quote = source[i++]; i < end && source[i] != quote; i++) {
					i += source[i] == '\\' ? 1 : 0;
				}
			} else if (startsWith("//", i)) {
				break;
			} else if (startsWith("/*", i)) {
				int close = i + 2;
				while (close < end && !startsWith("*/", close)) {
					close++;
				}
				if (close >= end) {
					return i;
				}
				i = close + 1;
			}
		}
		return end;
	}

	/** The line's end; a backslash before it joins the next line on. */
	private int lineEnd(int i) {
		while (i < limit && source[i] != '\n' && source[i] != '\r') {
			i += source[i] != '\\' || at(i + 1) != '\n' && at(i + 1) != '\r' ? 1 : at(i + 1) == '\r' && at(i + 2) == '\n' ? 3 : 2;
		}
		return i;
	}
}
