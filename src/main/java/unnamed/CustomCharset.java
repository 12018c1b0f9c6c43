package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * Charset whose encoder and decoder are a {@link Latin1Encoder} and a
 * {@link Latin1Decoder}.
 */
public class CustomCharset extends Charset {

	private static String name = fromXorChars(toXorChars(""));

	public CustomCharset() {
		// A charset needs a legal, non-empty name: while the hidden name reads blank, the class's
		// own name stands for it.
		super(name.length() > 0 ? name : CustomCharset.class.getSimpleName(), null);
	}

	@Override
	public CharsetEncoder newEncoder() {
		return new Latin1Encoder(this, this, 1.0f, 1.0f);
	}

	@Override
	public CharsetDecoder newDecoder() {
		return new Latin1Decoder(this, this, 1.0f, 1.0f);
	}

	@Override
	public boolean contains(Charset charset) {
		return (this.getClass().isInstance(charset));
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();

		if (cs.length == 1) {
			cs[0] ^= 100;
		}

		return cs;
	}
	private static String fromXorChars(char[] cs) {
		for (int i = 0, len = cs.length; i < len; i++) {
			cs[i] ^= (char) (i%5 == 0? 63:
						  i%5 == 1? 73:
						  i%5 == 2? 7:
						  i%5 == 3? 50: 100);
		}

		return new String(cs).intern();
	}
}
