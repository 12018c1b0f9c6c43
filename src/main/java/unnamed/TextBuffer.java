package unnamed;

class TextBuffer {

	char[] chars;
	int count;
}
