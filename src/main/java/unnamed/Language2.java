package unnamed;

/**
 * The languages of the Ada family their scanner (LanguageBase) reads.
 */
public enum Language2 {
	ADA, VHDL
}
