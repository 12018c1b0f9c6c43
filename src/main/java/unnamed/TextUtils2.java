package unnamed;

import java.util.List;
import java.util.StringTokenizer;

public final class TextUtils2
	{
	private TextUtils2()
		{
		}

	public static String join(List args, String sep)
		{
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < args.size(); i++)
			{
			if (i > 0)
				{
				b.append(sep);
				}
			b.append((String) args.get(i));
			}
		return b.toString();
		}

	public static String[] toStringArray(List strings)
		{
		String[] array = new String[strings.size()];
		for (int i = 0; i < array.length; i++)
			{
			array[i] = strings.get(i).toString();
			}
		return array;
		}

	public static String[] tokenize(String line)
		{
		StringTokenizer tokenizer = new StringTokenizer(line);
		int count = tokenizer.countTokens();
		String[] tokens = new String[count];
		for (int i = 0; i < count; i++)
			{
			tokens[i] = tokenizer.nextToken();
			}
		return tokens;
		}

	public static String[] tokenizeWithDelimiters(String line, String delimiters)
		{
		StringTokenizer tokenizer = new StringTokenizer(line, delimiters);
		int count = tokenizer.countTokens();
		String[] tokens = new String[count];
		for (int i = 0; i < count; i++)
			{
			tokens[i] = tokenizer.nextToken();
			}
		return tokens;
		}

	public static String[] tokenizeLines(String text)
		{
		StringTokenizer tokenizer = new StringTokenizer(text, "\n");
		int count = tokenizer.countTokens();
		String[] tokens = new String[count];
		for (int i = 0; i < count; i++)
			{
			tokens[i] = tokenizer.nextToken();
			}
		return tokens;
		}

	public static int countLines(char[] src)
		{
		int lines = 1;
		for (int i = 0; i < src.length; i++)
			{
			if (src[i] == '\n' || src[i] == '\r')
				{
				lines++;
				if (src[i] == '\r' && i + 1 < src.length && src[i + 1] == '\n')
					{
					i++;
					}
				}
			}
		return lines;
		}

	public static int lineAt(char[] src, int p)
		{
		int line = 1;
		for (int i = 0; i < p; i++)
			{
			if (src[i] == '\n' || src[i] == '\r')
				{
				line++;
				if (src[i] == '\r' && i + 1 < src.length && src[i + 1] == '\n')
					{
					i++;
					}
				}
			}
		return line;
		}

	public static int normalizeNewlines(char[] src, int len)
		{
		int d = 0;
		for (int i = 0; i < len; i++)
			{
			if (src[i] == '\r')
				{
				if (i + 1 < len && src[i + 1] == '\n')
					{
					i++;
					}
				src[d++] = '\n';
				}
			else
				{
				src[d++] = src[i];
				}
			}
		return d;
		}

	public static String unescapeUnicode(String s)
		{
		if (s.indexOf(strings[3]) < 0)
			{
			return s;
			}

		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0, len = s.length(); i < len; i++)
			{
			if (s.charAt(i) != '\\')
				{
				sb.append(s.charAt(i));
				}
			else if (++i >= len)
				{
				break;
				}
			else
				{
				char c = s.charAt(i);
				if (c == '\\')
					{
					sb.append(strings[4]);
					}
				else if (c == 'u')
					{
					for (; i < len && s.charAt(i) == 'u'; i++) //NOPMD
						{
						// advance i
						}
					if (i + 4 <= len)
						{
						try
							{
							sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
							}
						catch (NumberFormatException e)
							{
							// ignore invalid escape
							}
						i += 3;
						}
					}
				else
					{
					sb.append('\\').append(c);
					}
				}
			}
		return sb.toString();
		}

	public static String unescapeJava(String s)
		{
		if (s.indexOf('\\') < 0)
			{
			return s;
			}

		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0, len = s.length(); i < len; i++)
			{
			if (s.charAt(i) != '\\')
				{
				sb.append(s.charAt(i));
				}
			else if (++i >= len)
				{
				break;
				}
			else
				{
				char c = s.charAt(i);
				if (c == '\\')
					{
					sb.append('\\');
					}
				else if (c == 'b')
					{
					sb.append('\b');
					}
				else if (c == 't')
					{
					sb.append('\t');
					}
				else if (c == 'n')
					{
					sb.append('\n');
					}
				else if (c == 'f')
					{
					sb.append('\f');
					}
				else if (c == 'r')
					{
					sb.append('\r');
					}
				else if (c == '"')
					{
					sb.append('"');
					}
				else if (c == '\'')
					{
					sb.append('\'');
					}
				else if (c >= '0' && c <= '7')
					{
					int val = c - '0';
					if (i + 1 < len && s.charAt(i + 1) >= '0' && s.charAt(i + 1) <= '7')
						{
						val = (val << 3) + (s.charAt(++i) - '0');
						}
					if (i + 1 < len && c <= '3' && s.charAt(i + 1) >= '0' && s.charAt(i + 1) <= '7')
						{
						val = (val << 3) + (s.charAt(++i) - '0');
						}
					sb.append((char) val);
					}
				else
					{
					sb.append(c);
					}
				}
			}
		return sb.toString();
		}

	public static String escapeJava(String s, boolean singleQuotes)
		{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
			{
			char c = s.charAt(i);
			switch (c)
				{
				case 0:
					sb.append(strings[12]);
					break;
				case 8:
					sb.append(strings[9]);
					break;
				case 12:
					sb.append(strings[8]);
					break;
				case 13:
					sb.append(strings[7]);
					break;
				case 9:
					sb.append(strings[11]);
					break;
				case 10:
					sb.append(strings[10]);
					break;
				case '"':
					if (singleQuotes)
						{
						sb.append(c);
						}
					else
						{
						sb.append(strings[5]);
						}
					break;
				case '\'':
					if (singleQuotes)
						{
						sb.append(strings[6]);
						}
					else
						{
						sb.append(c);
						}
					break;
				default:
					if (c < 32 || c > 127)
						{
						sb.append(strings[3] + toHexDigit(c >> 12) + toHexDigit((c >> 8) & 0x0f) + toHexDigit((c >> 4) & 0x0f) + toHexDigit(c & 0x0f));
						}
					else
						{
						sb.append(c);
						}
				}
			}
		return sb.toString();
		}

	public static char toHexDigit(int n)
		{
		if (n < 10)
			{
			return (char) ('0' + n);
			}
		else
			{
			return (char) ('A' + n - 10);
			}
		}

	public static String escapeQuotes(String s)
		{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
			{
			char c = s.charAt(i);
			if (c == '\\')
				{
				sb.append(strings[4]);
				}
			else if (c == '"')
				{
				sb.append(strings[5]);
				}
			else
				{
				sb.append(c);
				}
			}
		return sb.toString();
		}

	public static String replaceChar(String s, char c, String replace)
		{
		if (s.indexOf(c) < 0)
			{
			return s;
			}

		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (int pos; (pos = s.indexOf(c, i)) >= 0; i = pos + 1)
			{
			sb.append(s.substring(i, pos));
			sb.append(replace);
			}
		if (i < s.length())
			{
			sb.append(s.substring(i));
			}
		return sb.toString();
		}

	public static int countChar(String s, char c)
		{
		int count = 0;
		for (int i = 0; i < s.length(); i++)
			{
			if (s.charAt(i) == c)
				{
				count++;
				}
			}
		return count;
		}

	public static int indexOfChar(char[] src, int pos, char target)
		{
		for (int i = pos; i < src.length; i++)
			{
			if (src[i] == target)
				{
				return i;
				}
			}
		return -1;
		}

	public static String describePosition(char[] buf, int length, int pos)
		{
		if (pos > length)
			{
			return strings[2];
			}
		else
			{
			int line = 1, col = 1;
			for (int i = 0; i < pos && i < length; i++)
				{
				col++;
				if (buf[i] == '\n' || buf[i] == '\r')
					{
					line++;
					col = 1;
					if (buf[i] == '\r' && i + 1 < length && buf[i + 1] == '\n')
						{
						i++;
						}
					}
				}
			return strings[1] + line + strings[0] + col;
			}
		}

	private static String[] strings = { xorString(xorChars("")), xorString(xorChars("")),
	        xorString(xorChars("")), xorString(xorChars("")),
	        xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
	        xorString(xorChars("")), xorString(xorChars("")),
	        xorString(xorChars("")), xorString(xorChars("")),
	        xorString(xorChars("")), xorString(xorChars("")) };

	// first decoding step for the string table: single-character entries get an extra XOR
	private static char[] xorChars(String text)
		{
		char[] chars = text.toCharArray();
		if (chars.length == 1)
			{
			chars[0] = (char) (chars[0] ^ '\u001b');
			}
		return chars;
		}

	// second decoding step: XOR with a repeating five-character key
	private static String xorString(char[] chars)
		{
		int length = chars.length;
		for (int index = 0; index < length; index++)
			{
			char xorKey;
			switch (index % 5)
				{
				case 0:
					xorKey = '\u001a';
					break;
				case 1:
					xorKey = 'y';
					break;
				case 2:
					xorKey = '.';
					break;
				case 3:
					xorKey = '{';
					break;
				default:
					xorKey = '\u001b';
				}
			chars[index] = (char) (chars[index] ^ xorKey);
			}
		return new String(chars).intern();
		}
	}
