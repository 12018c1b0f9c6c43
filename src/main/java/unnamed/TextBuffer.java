package unnamed;

class TextBuffer {

	private char[] chars;
	private int count;
}
