package unnamed;

/**
 * The scanner of the Ada family (Ada, VHDL): the C scanner with "--" comments to the line end, no
 * block comments and no preprocessor.
 */
public class LanguageBase extends AbstractCharsetEncoding {
	final Language2 language;

	public LanguageBase(Language2 language) {
		super(null, null, "--", false, false);
		this.language = language;
	}
}
