package unnamed;

/** What a drag carries: a value, a name, or text. */
enum CursorType {
	BY_VALUE, BY_NAME, TEXT
}
