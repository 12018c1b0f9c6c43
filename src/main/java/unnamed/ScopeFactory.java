package unnamed;

import java.util.List;

import solsavo.viewer.jgrdi.Scope;

import org.w3c.dom.Element;

public class ScopeFactory implements ScopeResolver
{
	static private String[] strings;
	static {
		strings = new String[] { 
		/* 0 */decodeString(encodeChars("")),
		/* 1 */decodeString(encodeChars("")),
		/* 2 */decodeString(encodeChars("")),
		/* 3 */decodeString(encodeChars("")),
		/* 4 */decodeString(encodeChars("")),
		/* 5 */decodeString(encodeChars("")),
		/* 6 */decodeString(encodeChars("")) };
	}
	
	public ScopeFactory() {
	}

	public int getCount() {
		return 3;
	}

	public Scope resolveScope(List list) throws UpdateException {
		if (list.size() != 3) {
			throw new InternalError(strings[5]);
		} else {
			String s = ((String) list.get(2)).trim();
			int i = -1;
			if (s.length() != 0 && !s.equals(strings[6])) {
				try {
					i = Integer.parseInt(s) - 1;
					if (i < -1) {
						i = -1;
					}
				} catch (NumberFormatException numberformatexception) {
					throw new UpdateException(strings[4]
							+ s + "");
				}
			}
			String as[] = null;
			try {
				as = JdiTypeUtil.parseMethodDescriptor(((String) list.get(1))
						.trim());
			} catch (MessageException messageexception) {
				throw new UpdateException(messageexception.getMessage());
			}
			String s1 = (String) list.get(0);
			String s2 = JdiTypeUtil.findInvalidName(s1, false);
			if (s2 != null) {
				throw new UpdateException(strings[2]
						+ s1 + strings[3] + s2);
			} else {
				return new MethodScope(s1, as[1], as[0], i);
			}
		}
	}

	public Scope parseScope(Element element) throws ConfigException {
		return new MethodScope(element);
	}

	public boolean isSupported(String s) {
		return JdiTypeUtil.isReservedName(s) || JdiTypeUtil.getPrimitiveTypeName(s) != null;
	}

	public String lookupName(String s) {
		String s1 = JdiTypeUtil.findInvalidName(s, false);
		if (s1 != null) {
			String s2 = JdiTypeUtil.findInvalidName(s, true);
			if (s2 == null) {
				return strings[0];
			} else {
				return s1;
			}
		}
		if (JdiTypeUtil.getPrimitiveTypeName(s) != null) {
			return strings[1];
		} else {
			return null;
		}
	}

	public String formatName(String s) {
		try {
			JdiTypeUtil.parseMethodDescriptor(s);
			return null;
		} catch (MessageException messageexception) {
			return messageexception.getMessage();
		}
	}

	public List getNames() {
		return MethodScope.getTextLabels();
	}
	
	private static char[] encodeChars(String s) {
		char ac[] = s.toCharArray();
		if (ac.length == 1) {
			ac[0] ^= (char) 75;
		}
		return ac;
	}

	private static String decodeString(char ac[]) {
		for (int i = 0, j = ac.length; i < j; i++)
			switch (i % 5) {
			case 0: // '\0'
				ac[i] ^= (char) 55;
				break;

			case 1: // '\001'
				ac[i] ^= (char) 16;
				break;

			case 2: // '\002'
				ac[i] ^= (char) 70;
				break;

			case 3: // '\003'
				ac[i] ^= (char) 72;
				break;

			default:
				ac[i] ^= (char) 75;
				break;
			}
		return (new String(ac)).intern();
	}
}
