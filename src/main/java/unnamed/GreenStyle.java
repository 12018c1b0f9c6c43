package unnamed;

import java.awt.Color;
import java.nio.charset.Charset;

class GreenStyle extends TextStyle {
	private static MatchStep cachedFormatter;
	private static String styleNames[] = {
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars("")),
		decodeChars(toXorChars(""))
	};
	
	public GreenStyle() {
		super(null);
		name = styleNames[0];
		label = styleNames[3];
		suffix = styleNames[2];
		mnemonic = 'J';
		fillChar = 'J';
		color = new Color(110, 235, 110);
		prefix = styleNames[1];
		count = 3;
		enabled = true;
	}
	
	@Override
	protected String formatFirst(Settings w, char chars[], int position,
			Charset charset, String text) {
		return ScoreTables.formatFirst(w, chars, position, text);
	}
	
	@Override
	protected String formatSecond(Settings w, char chars[], int position,
			Charset charset, String text) {
		return ScoreTables.formatSecond(w, chars, position, text);
	}
	@Override
	protected boolean isActive() { return true; }
	
	@Override
	protected ShortMetrics createHandler() {
		return ScoreTables.createMetrics();
	}

	@Override
	public MatchStep getSharedState() {
		if (cachedFormatter == null) {
			cachedFormatter = new JavaLexer();
		}
		
		return cachedFormatter;
	}

	@Override
	public TokenIndex getGroup() {
		return new JavaLexer();
	}

	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		
		if (1 == chars.length) {
			int i = 0;
			chars[i] ^= 0x5e;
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
		case 0: return 74;
		case 1: return 59;
		case 2: return 50;
		case 3: return 112;
		}
		
		return 94;
	}
}
