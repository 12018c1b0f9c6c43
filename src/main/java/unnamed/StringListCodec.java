package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Encodes strings, and lists of strings, into one field of settings text and back.
 *  An encoded string holds no tab, line break or list separator: a backslash escapes
 *  backslash, tab ('t'), line feed ('n'), carriage return ('r') and the separator ','.
 *  An encoded list is each encoded element followed by the separator, so it nests.
 */
public class StringListCodec {

	private static final char ESCAPE = '\\';
	private static final char SEPARATOR = ',';

	public static String encode(String str) {
		return encode(str, true);
	}

	/** @param escapeLineBreaks false leaves line breaks as they are */
	public static String encode(String str, boolean escapeLineBreaks) {
		StringBuilder sb = new StringBuilder(str.length() + 8);
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch == ESCAPE || ch == SEPARATOR) {
				sb.append(ESCAPE).append(ch);
			} else if (ch == '\t') {
				sb.append(ESCAPE).append('t');
			} else if (escapeLineBreaks && ch == '\n') {
				sb.append(ESCAPE).append('n');
			} else if (escapeLineBreaks && ch == '\r') {
				sb.append(ESCAPE).append('r');
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	/** Decodes the encoded string between begIncl and endExcl. */
	public static String decode(String str, int begIncl, int endExcl) {
		StringBuilder sb = new StringBuilder(endExcl - begIncl);
		for (int i = begIncl; i < endExcl; i++) {
			char ch = str.charAt(i);
			if (ch == ESCAPE && i + 1 < endExcl) {
				ch = str.charAt(++i);
				if (ch == 't') {
					ch = '\t';
				} else if (ch == 'n') {
					ch = '\n';
				} else if (ch == 'r') {
					ch = '\r';
				}
			}
			sb.append(ch);
		}
		return sb.toString();
	}

	public static String decodeSlice(String str, int begIncl, int endExcl) {
		return decode(str, begIncl, endExcl);
	}

	public static String decodeLine(String str, int begIncl, int endExcl) {
		return decode(str, begIncl, endExcl);
	}

	public static String encodeState(String str) {
		return encode(str);
	}

	public static String escape(String str) {
		return encode(str);
	}

	public static String unescape(String str, int begIncl, int endExcl) {
		return decode(str, begIncl, endExcl);
	}

	public static String encodeArray(String[] strs) {
		StringBuilder sb = new StringBuilder();
		for (String str : strs) {
			sb.append(encode(str)).append(SEPARATOR);
		}
		return sb.toString();
	}

	public static String encode(String[] strs) {
		return encodeArray(strs);
	}

	public static String encodeList(List strs) {
		return encodeArray((String[]) strs.toArray(new String[strs.size()]));
	}

	public static String join(String[] strs) {
		return encodeArray(strs);
	}

	public static String join(List strs) {
		return encodeList(strs);
	}

	public static String joinValues(String[] strs) {
		return encodeArray(strs);
	}

	public static String joinList(String[] strs) {
		return encodeArray(strs);
	}

	public static String joinArray(String[] strs) {
		return encodeArray(strs);
	}

	public static String joinRecord(List strs) {
		return encodeList(strs);
	}

	/** Decodes the encoded list between begIncl and endExcl. Text after the last
	 *  separator counts as one more element. */
	public static String[] decodeArray(String str, int begIncl, int endExcl) {
		List result = new ArrayList();
		int start = begIncl;
		for (int i = begIncl; i < endExcl; i++) {
			char ch = str.charAt(i);
			if (ch == ESCAPE) {
				i++;
			} else if (ch == SEPARATOR) {
				result.add(decode(str, start, i));
				start = i + 1;
			}
		}
		if (start < endExcl) {
			result.add(decode(str, start, endExcl));
		}
		return (String[]) result.toArray(new String[result.size()]);
	}

	public static String[] decodeList(String str, int begIncl, int endExcl) {
		return decodeArray(str, begIncl, endExcl);
	}

	public static String[] parseList(String str, int begIncl, int endExcl) {
		return decodeArray(str, begIncl, endExcl);
	}

	public static String[] split(String str) {
		return decodeArray(str, 0, str.length());
	}

	public static String[] split(String str, int begIncl, int endExcl) {
		return decodeArray(str, begIncl, endExcl);
	}

	public static String[] splitValues(String str, int begIncl, int endExcl) {
		return decodeArray(str, begIncl, endExcl);
	}

	public static String[] splitRecord(String str, int begIncl, int endExcl) {
		return decodeArray(str, begIncl, endExcl);
	}
}
