package unnamed;

import java.nio.charset.Charset;

/**
 * Encapsulates a character set selection.
 */
public class CharsetChoice {


	/**
	 * Constructs the instance with the given character set.
	 */
	public CharsetChoice(Charset charset) {
		this.charset = charset;
		this.isDefault =	this.charset != null
		&&	this.charset.equals(Charset.defaultCharset());
	}


	/**
	 * Finds the character set given a fallback charset.
	 */
	public Charset resolveCharset(Charset fallback) {
		if (charset != null) {
			return charset;
		}
		else if (fallback != null) {
			return fallback;
		}
		else {
			return Charset.defaultCharset();
		}
	}


	/**
	 * Returns the value supplied at the constructor, if any.
	 */
	public Charset getCharset() {
		return charset;
	}


	/** Gets a readable name for the encoding choice. */
	@Override
	public String toString() {
		return charset == null
			? defaultLabels[1] : charset.displayName()
				+ (isDefault ? defaultLabels[0] : "");
	}


	/** Implements {@link Object#equals}. */
	@Override
	public boolean equals (Object o) {
		if (!(o instanceof CharsetChoice)) return false;
		CharsetChoice choice = (CharsetChoice)o;
		return	choice.charset == null
			? charset == null
			: choice.charset.equals(charset);
	}


	/** Implements {@link Object#hashCode}. */
	@Override
	public int hashCode() {
		return charset == null ? 98238 : charset.hashCode();
	}


	/** The selected character set, or null. */
	private Charset charset;
	
	/** Whether the specified encoding is the default encoding. */
	private boolean isDefault;

	private static String[] defaultLabels = {
		fromXorChars(toXorChars("")),
		fromXorChars(toXorChars("")),
	};


	// Decodes the obfuscated string constants.
	private static char[] toXorChars(
			String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x42;
		}
		return chars;
	}


	private static String fromXorChars(
			char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 63;
					break;
				case 1:
					key = 55;
					break;
				case 2:
					key = 31;
					break;
				case 3:
					key = 63;
					break;
				default:
					key = 66;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}


}
