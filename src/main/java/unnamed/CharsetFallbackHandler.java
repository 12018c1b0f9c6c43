package unnamed;

import java.nio.charset.Charset;

class CharsetFallbackHandler extends TextStyle {
	private static String[] decoded = { decodeChars(toXorChars("")),
			decodeChars(toXorChars("")), decodeChars(toXorChars("")) };

	public CharsetFallbackHandler() {
		super(null);
		this.name = decoded[2];
		this.mnemonic = 'P';
		this.suffix = decoded[1];
	}

	@Override
	protected String formatFirst(Settings s, char[] left, int pos,
			Charset charset, String s2) {
		return decoded[0];
	}

	@Override
	protected String formatSecond(Settings s, char[] left, int pos,
			Charset charset, String s2) {
		return decoded[0];
	}

	private static char[] toXorChars(String orgStr) {
		char[] buf = orgStr.toCharArray();
		if(buf.length == 1) buf[0]^=83;
		return buf;
	}

	private static String decodeChars(char[] buf) {
	
			for(int i = 0,len = buf.length;i < len;i++) {
			buf[i] = (char)(buf[i] ^ (i % 5 == 0?99:i % 5 == 1?126:i % 5 == 2?23:i % 5 == 3?126:83));
		}
		return new String(buf).intern();
	}
}
