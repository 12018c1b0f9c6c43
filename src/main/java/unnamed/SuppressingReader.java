package unnamed;

import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public class SuppressingReader extends HTMLDocument.HTMLReader {
	final ScaledHtmlDocument document;
	private int suppressDepth;
	public SuppressingReader(ScaledHtmlDocument document, int insertPosition) {
		document.super(insertPosition);
		this.suppressDepth = 0;
		this.scriptTagAction = new HtmlTagCounter(this);
		this.document = document;
		this.registerTag(HTML.Tag.SCRIPT, this.scriptTagAction);
		this.registerTag(HTML.Tag.NOFRAMES, this.scriptTagAction);
	}
	private HTMLDocument.HTMLReader.TagAction scriptTagAction;

	/**
	 * Adds content only while not inside a suppressed tag.
	 */
	@Override
	protected void addContent(final char[] data, final int offset, final int length) {
		if (this.suppressDepth == 0) super.addContent(data, offset, length, true);
	}

	/**
	 * Adds content only while not inside a suppressed tag.
	 */
	@Override
	protected void addContent(final char[] data, final int offset, final int length, final boolean generateImpliedPIfNecessary) {
		if (this.suppressDepth == 0) super.addContent(data, offset, length, generateImpliedPIfNecessary);
	}

	static int increaseSuppressDepth(SuppressingReader reader) {
		return reader.suppressDepth++;
	}

	static int decreaseSuppressDepth(SuppressingReader reader) {
		return reader.suppressDepth--;
	}
}
