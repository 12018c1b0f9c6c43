package unnamed;

public final class DerivedStep extends CachedTypeSymbol {

	private CachedTypeSymbol parentStep;
	final ExpressionEvaluator evaluator;

	private static String lookupKey;

	private DerivedStep(ExpressionEvaluator e, CachedTypeSymbol p, Point2 pos) {
		super(e, pos);
		evaluator = e;
		parentStep = p;
		setType(e.getPrimitiveType(lookupKey));
		setCancelled(true);
	}

	@Override
	public TypedValueSource computeValue() throws RemoteThrowable {
		TypedValueSource source = parentStep.getValue();
		TypedValueSource typedSource = ExpressionEvaluator.access$1600(evaluator, source);
		BooleanSetting setting = (BooleanSetting) typedSource;
		setting.toggle();
		return setting;
	}

	@Override
	public boolean computeCacheable() {
		return parentStep.isCacheable();
	}

	DerivedStep(ExpressionEvaluator e, CachedTypeSymbol p, Point2 pos, FieldSearchImpl impl) {
		this(e, p, pos);
	}

	private static char[] decodeChars(String s) {
		char c[] = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= '1';
		}
		return c;
	}

	private static String decodeString(char c[]) {
		for (int i = 0, j = c.length; i < j; i++) {
			switch (i % 5) {
			case 0: // '\0'
				c[i] ^= '|';
				break;

			case 1: // '\001'
				c[i] ^= 'Y';
				break;

			case 2: // '\002'
				c[i] ^= '#';
				break;

			case 3: // '\003'
				c[i] ^= '=';
				break;

			default:
				c[i] ^= '1';
				break;
			}
		}
		return (new String(c)).intern();
	}

	static {
		lookupKey = decodeString(decodeChars(""));
	}
}
