package unnamed;

import java.io.IOException;

class ErrorMessageResolver extends AbstractResolver {
	private static String[] strings = new String[] {
		decodeChars(toXorChars("")),
		decodeChars(toXorChars(""))
	};
	
	ErrorMessageResolver(String key) {
		super(key);
	}

	@Override
	public String resolveBasic(boolean isLaunch, ToolDescriptor tool, ToolPathExpander env) {
		if (isLaunch) {							
			return null;
		}
		else {
			try {
				return HttpUtil.findFreePort();
			}
			catch (IOException e) {		
				tool.veto = strings[0] + e.getMessage() + strings[1];
				return null;
			}
		}							
	}
	
	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		
		if (chars.length == 1) {
			int i = 0;
			chars[i] ^= 0x5f;
		}
		
		return chars;
	}

	private static String decodeChars(char[] chars) {
		for (int i = 0, length = chars.length; i < length;  ++i) {
			chars[i] ^= getXorMask(i);
		}

		return new String(chars).intern();
	}
	
	private static int getXorMask(int i) {
		switch (i % 5) {
		case 0: return 22;
		case 1: return 122;
		case 2: return 59;
		case 3: return 3;
		}
		
		return 95;
	}
}
