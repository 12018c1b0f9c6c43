package unnamed;

/**
 * Plain stand-in for the structure-diagram layout of a decoded source, which is not part of this
 * source: the text comes back as it is, with no diagram characters (no attribute 0x200).
 */
final class SourceFormatter {

	private SourceFormatter() {
	}

	static ParseBuffer format(Settings settings, char[] text, int length, int[] tokens) {
		ParseBuffer result = new ParseBuffer();
		result.count = length;
		result.nameChars = new char[length + 1];
		System.arraycopy(text, 0, result.nameChars, 0, length);
		result.valueChars = new char[length + 1];
		result.data = new byte[length + 1];
		result.indices = tokens;
		return result;
	}
}
