package unnamed;

class TokenScanner {
	private char[] source;
	private int start;
	private int end;
	private int line;
	private int column;
	private int length;

	private String tokenText;
	private String previousText;
	private int depth;
	private int kind;
	private boolean done;
	private CharBuffer2 parent;
}
