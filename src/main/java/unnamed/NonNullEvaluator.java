package unnamed;

import com.sun.jdi.ReferenceType;
import com.sun.jdi.Value;

public final class NonNullEvaluator extends CachedTypeSymbol {

	private CachedTypeSymbol source;

	private ReferenceType refType;

	final ExpressionEvaluator outer;

	NonNullEvaluator(ExpressionEvaluator outer, ReferenceType refType
	, CachedTypeSymbol source, Point2 location) {
		super(outer, location);
		this.outer = outer;
		this.refType = refType;
		this.source = source;
		setType(outer.getPrimitiveType(encodedName));
		setCancelled(true);
	}

	@Override
	public boolean computeCacheable() {
		return false;
	}

	@Override
	public TypedValueSource computeValue() throws RemoteThrowable {
		TypedValueSource tv = source.getValue();
		if (tv instanceof AbstractTypeNode) {
			return new BooleanSetting(outer, false);
		}
		Value aValue = tv.getValue();
		return new BooleanSetting(outer, aValue != null && outer.isConvertible(refType, JdiSafeAccess.safeValueType(aValue),
				false, null));
	}

	private static String encodedName = 
		decode(prepare(""));

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x18;
		}
		return chars;
	}

	// Decodes an obfuscated string constant.
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 16;
					break;
				case 1:
					key = 123;
					break;
				case 2:
					key = 39;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 24;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
