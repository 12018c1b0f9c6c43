package unnamed;

import com.sun.jdi.Value;

class ValueRejector extends ValueHandler {

	private String name;

	final ExpressionEvaluator outer;

	public ValueRejector(ExpressionEvaluator outer, String name) {
		super(outer);
		this.outer = outer;
		this.name = name;
	}

	@Override
	public void apply(Value newValue) throws RemoteThrowable {
		throw new RemoteThrowable(outer, encodedStrings[2] + name + 
			encodedStrings[0] + encodedStrings[1]);
	}
	
	private static String encodedStrings[] = {
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
	};

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x63;
		}
		return chars;
	}

	// Decodes an obfuscated string constant.
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 126;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 25;
					break;
				default:
					key = 99;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
