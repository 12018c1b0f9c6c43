package unnamed;

import java.util.EnumSet;

/**
 * Java's source tables: the declarations of a source file (its package and its types, buildGroup)
 * read with JavaLexer, and a plain stand-in for the structure-diagram generator of Java, which is
 * not part of this source: formatFirst records the tokens as TokenUtils does, formatSecond has no
 * diagram to remove. The metric tables give every token the scanner hands out a width of one.
 */
final class ScoreTables {
	static final boolean[] accepted = new boolean[512];
	static final double[] widths = new double[512];
	static final double[] heights = new double[512];

	static {
		for (int id = 1; id < accepted.length; id++) {
			accepted[id] = id != 339 && id != 340;
			widths[id] = accepted[id] ? 1.0 : 0.0;
		}
	}

	private ScoreTables() {
	}

	static String formatFirst(Settings settings, char[] text, int length, String name) {
		return TokenUtils.format(settings, text, length, null, name);
	}

	static String formatSecond(Settings settings, char[] text, int length, String name) {
		return null;
	}

	static ShortMetrics createMetrics() {
		return new ShortTableLookup();
	}

	/**
	 * The declarations of a Java source: its package as the label, its top-level types as the
	 * fixed items and the types declared inside them (as Outer.Inner) as the extra items, each a
	 * ClassInfo with its public and interface modifiers.
	 */
	static ItemGroup buildGroup(Settings settings, char[] text, int length, String name, EnumSet flags) {
		ItemGroup group = new ItemGroup();
		text = ClassInfo2.withoutTextBlocks(new String(text, 0, Math.min(length, text.length))).toCharArray();
		JavaLexer lexer = new JavaLexer();
		lexer.initialize(settings, text, text.length, name, Dialect.CSD);
		Point2 p = new Point2();
		int depth = 0;
		String pending = null;
		String outer = null;
		String[] names = new String[64];
		boolean isPublic = false;
		int id;
		int pushed = 0;
		while ((id = pushed != 0 ? pushed : lexer.findIndex(p)) != 0) {
			pushed = 0;
			if (id == '{') {
				if (pending != null && depth < names.length) {
					names[depth] = pending;
				}
				pending = null;
				depth++;
				isPublic = false;
			} else if (id == '}' || id == ';') {
				isPublic = false;
			}
			if (id == '}') {
				depth = Math.max(0, depth - 1);
			} else if (id == 308) {
				String word = new String(text, p.x, p.y - p.x + 1);
				isPublic |= word.equals("public");
				if (word.equals("package") && depth == 0) {
					ItemGroup._access$002(group, qualifiedName(lexer, text, p));
				} else if (word.equals("class") || word.equals("interface") || word.equals("enum")
						|| word.equals("record")) {
					if ((pushed = lexer.findIndex(p)) == 308) {
						pushed = 0;
						String type = JavaLexer.unescapeUnicode(text, p.x, p.y);
						pending = type;
						EnumSet<AccessFlag> modifiers = EnumSet.noneOf(AccessFlag.class);
						if (isPublic)
							modifiers.add(AccessFlag.PUBLIC);
						if (word.equals("interface"))
							modifiers.add(AccessFlag.INTERFACE);
						isPublic = false;
						if (depth == 0) {
							ItemGroup._access$200(group).add(new ClassInfo(type, modifiers));
						} else if (names[0] != null) {
							ItemGroup._access$300(group).add(new ClassInfo(names[0] + "." + type, modifiers));
						}
					}
				}
			}
		}
		lexer.takeLiteralValue();
		return group;
	}

	private static String qualifiedName(JavaLexer lexer, char[] text, Point2 p) {
		StringBuilder result = new StringBuilder();
		int id;
		while ((id = lexer.findIndex(p)) == 308 || id == '.') {
			result.append(id == '.' ? "." : JavaLexer.unescapeUnicode(text, p.x, p.y));
		}
		return result.toString();
	}
}
