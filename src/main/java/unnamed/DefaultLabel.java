package unnamed;

class DefaultLabel extends Context {

	private static String label2;

public DefaultLabel() {
super(null);
}

	public String toString() {
		return label2;
	}

	
	static {
		
		
label2 = xorDecode(toXorChars(""));

}


private static char[] toXorChars(String s) {
char[] data = s.toCharArray();
if(data.length == 1) data[0] = (char) (data[0] ^ 30);
return data;
}

private static String xorDecode(char[] data) {
for(int x = 0, len = data.length; x < len; x++) {
	char c = data[x];
	switch(x % 5) {
		case 0: c = (char) (c ^ 'u'); break;
		case 1: c = (char) (c ^ 103); break;
		case 2: c = (char) (c ^ 90); break;
		case 3: c = (char) (c ^ 55); break;
		default: c = (char) (c ^ 30);
	}
	data[x] = c;
}
return new String(data).intern();
}


}
