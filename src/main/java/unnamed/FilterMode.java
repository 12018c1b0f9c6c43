package unnamed;

/** Which members the invocation picker lists. */
enum FilterMode {
	SHOW_DEFAULT, SHOW_VISIBLE, SHOW_DECLARED_IN, SHOW_ALL
}
