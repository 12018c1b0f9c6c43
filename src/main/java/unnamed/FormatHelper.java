package unnamed;

import java.nio.charset.Charset;

/**
 * Plain stand-in for the structure-diagram generator of C++ (ColorizedFormatStyle): it records the
 * tokens as TokenUtils does.
 */
final class FormatHelper {

	private FormatHelper() {
	}

	static String formatFirst(Settings settings, char[] text, int length, Charset charset, String name) {
		return TokenUtils.format(settings, text, length, charset, name);
	}
}
