package unnamed;

/**
 * Prints the result, behind a prefix, to the {@link MainFrame}'s console.
 */
class ResultPrinter implements Runnable {

	final String result;
	
	private static String aValue = xorDecode(toXorChars(""));
	
	
	ResultPrinter(final String result) {
		this.result = result;
	}
	
	
	@Override
	public void run() {
		final String msg = aValue + result + "\n";
		
		final int B = 0;
		
		MainFrame.printToConsoleFlush(msg, null, B);
	}


private static char[] toXorChars(String s) {
char[] data = s.toCharArray();
if(data.length == 1) data[0] = (char) (data[0] ^ 110);
return data;
}

private static String xorDecode(char[] data) {
for(int x = 0, len = data.length; x < len; x++) {
	char c = data[x];
	switch(x % 5) {
		case 0: c = (char) (c ^ 48); break;
		case 1: c = (char) (c ^ 125); break;
		case 2: c = (char) (c ^ 117); break;
		case 3: c = (char) (c ^ 76); break;
		default: c = (char) (c ^ 110);
	}
	data[x] = c;
}
return new String(data).intern();
}
	
}
