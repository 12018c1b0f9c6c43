package unnamed;

/** What a dotted name in an expression may stand for while it is resolved. */
public enum SelectorKind {
	EXPRESSION, TYPE, PACKAGE, PACKAGE_OR_TYPE, AMBIGUOUS
}
