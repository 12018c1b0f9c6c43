package unnamed;

class EvaluateCommand implements AddAttempt
{
	final String expression;
	final NodeVisitor notifier;
	final BreakpointManager factory;
	private static String strings;

	EvaluateCommand(BreakpointManager actionfactory, String s, NodeVisitor nodevisitor)
	{
		factory = actionfactory;
		expression = s;
		notifier = nodevisitor;
	}

	public boolean attempt()
	{
		factory.evaluateDirect(expression, notifier);
		return true;
	}

	@Override
	public String toString()
	{
		return strings;
	}
	
	static
	{
		strings = decodeString(encodeChars(""));
	}

	private static char[] encodeChars(String s)
	{
		char ac[] = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 5;
		return ac;
	}

	private static String decodeString(char ac[])
	{
		int i = ac.length;
		for (int j = 0; i > j; j++)
			switch (j % 5)
			{
			case 0: // '\0'
				ac[j] ^= 3;
				break;

			case 1: // '\001'
				ac[j] ^= 4;
				break;

			case 2: // '\002'
				ac[j] ^= 0x40;
				break;

			case 3: // '\003'
				ac[j] ^= 0x58;
				break;

			default:
				ac[j] ^= 5;
				break;
			}
		return (new String(ac)).intern();
	}
}
