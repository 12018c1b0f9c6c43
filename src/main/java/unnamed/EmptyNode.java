package unnamed;

class EmptyNode extends Context {
	private static String text = decode( toChars( "" ) );

	public EmptyNode() {
		super( null );
		active = true;
	}

	@Override
	public String toString() {
		return text;
	}
	private static char[] toChars(String str) {
		char[] xork=str.toCharArray();
		if( xork.length == 1 )
			xork[0] ^= 68;
		return xork;
	};
	private static String decode(char[] chars) {
	    char[] caesDec=chars;
	    for( int i= 0, len = caesDec.length; i<len; i++ ){
	        int j= i % 5;
	        caesDec[i]^=(j==0)?26:((j==1)?58:((j==2)?44:((j==3)?55:68)));
	    }
	    
	    return new String(caesDec).intern();
	};
}
