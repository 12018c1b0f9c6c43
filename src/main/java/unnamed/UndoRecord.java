package unnamed;

/**
 * One edit on an editor's undo list: at an offset of the text, removed was replaced by inserted;
 * caret is where the caret stood before. A chained record is undone with the one before it.
 */
class UndoRecord {
	final int offset;
	String removed;
	String inserted;
	final int caret;
	boolean chained;
	/** Made by a paste: typing goes on no paste's record. */
	boolean pasted;
	/** The flags of the lines the edit took in, from its first line (-1: the line that kept its own): an undo puts them back. */
	int[] marks;

	UndoRecord(int offset, String removed, String inserted, int caret) {
		this.offset = offset;
		this.removed = removed;
		this.inserted = inserted;
		this.caret = caret;
	}

	/** Typing goes on one record until a word ends: the next insert follows this one directly. */
	boolean canMerge(UndoRecord next) {
		if (removed.length() > 0 || next.removed.length() > 0 || next.inserted.length() != 1 || inserted.length() == 0) {
			return false;
		}
		char c = next.inserted.charAt(0);
		return next.offset == offset + inserted.length() && c != '\n' && !Character.isWhitespace(c)
				&& !Character.isWhitespace(inserted.charAt(inserted.length() - 1));
	}

	void merge(UndoRecord next) {
		inserted = inserted + next.inserted;
	}
}
