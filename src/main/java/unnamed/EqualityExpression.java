package unnamed;

public final class EqualityExpression extends AbstractBinaryExpression
{
	final ExpressionEvaluator	evaluator;
	
	private static String[]	strings;
	static
	{
		String[] s = new String[2];
		s[0] = decodeString(encodeChars(""));
		s[1] = decodeString(encodeChars(""));
		strings = s;
	}
	
	private EqualityExpression(ExpressionEvaluator expressionevaluator, CachedTypeSymbol expression, CachedTypeSymbol expression1, String s, Point2 compilecontext)
	{
		super(expressionevaluator, expression, expression1, s, compilecontext, false);
		evaluator = expressionevaluator;
		setType(expressionevaluator.getPrimitiveType(strings[1]));
	}

	@Override
	public TypedValueSource computeValue()
		throws RemoteThrowable
	{
		BooleanSetting booleansetting = (BooleanSetting) ExpressionEvaluator.access$1600(evaluator, left.getValue());
		BooleanSetting booleansetting1 = (BooleanSetting) ExpressionEvaluator.access$1600(evaluator, right.getValue());
		return new BooleanSetting(evaluator, BooleanSetting.isValue(booleansetting) == BooleanSetting.isValue(booleansetting1) == name.equals(strings[0]));
	}

	EqualityExpression(ExpressionEvaluator expressionevaluator, CachedTypeSymbol expression, CachedTypeSymbol expression1, String s, Point2 compilecontext, EvalOption evaluoption)
	{
		this(expressionevaluator, expression, expression1, s, compilecontext);
	}
	
	private static char[] encodeChars(String s)
	{
		char ac[] = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 0xe;
		return ac;
	}

	private static String decodeString(char ac[])
	{
		int i = ac.length;
		for (int j = 0; i > j; j++)
			switch (j % 5)
			{
			case 0: // '\0'
				ac[j] ^= 0x29;
				break;

			case 1: // '\001'
				ac[j] ^= 0x6e;
				break;

			case 2: // '\002'
				ac[j] ^= 0x62;
				break;

			case 3: // '\003'
				ac[j] ^= 0x11;
				break;

			default:
				ac[j] ^= 0xe;
				break;
			}
		return (new String(ac)).intern();
	}
}
