package unnamed;

/**
 * The scanner of the Ada family (Ada, VHDL): the C scanner with "--" comments to the line end, block
 * comments only in VHDL (since VHDL-2008) and no preprocessor.
 */
public class LanguageBase extends AbstractCharsetEncoding {
	final Language2 language;

	public LanguageBase(Language2 language) {
		super(null, null, "--", language == Language2.VHDL, false);
		this.language = language;
	}
}
