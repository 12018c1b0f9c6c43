package unnamed;

/**
 * The languages of the C family the C scanner (AbstractCharsetEncoding) reads.
 */
public enum LanguageKind {
	C, CPP, OBJC
}
