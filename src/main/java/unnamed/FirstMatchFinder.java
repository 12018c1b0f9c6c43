package unnamed;

import java.util.Iterator;
import java.util.List;

public class FirstMatchFinder extends AbstractFrameProvider
{
	private List items;
	private boolean guarded;
	final ExpressionEvaluator evaluator;
	private static String strings = decodeString(encodeChars(""));

	public FirstMatchFinder(ExpressionEvaluator expressionevaluator, List list, boolean flag)
	{
		super(expressionevaluator);
		evaluator = expressionevaluator;
		items = list;
		guarded = flag;
	}

	// Iterates over items (list of AbstractFrameProvider), returning the first non-null resolved value.
	// Throws if evaluation was aborted. Pushes/pops a scope around the loop if 'guarded' is true.
	@Override
	public ResolvedType resolve() throws RemoteThrowable
	{
		if (guarded)
		{
			evaluator.pushScope();
		}

		try
		{
			if (items == null)
			{
				return null;
			}

			Iterator iterator = items.iterator();
			while (iterator.hasNext())
			{
				AbstractFrameProvider node = (AbstractFrameProvider) iterator.next();
				if (evaluator.abortChecker.isEnabled())
				{
					throw new RemoteThrowable(evaluator, strings);
				}

				ResolvedType resultvalue = node.resolve();
				if (resultvalue != null)
				{
					return resultvalue;
				}
			}
			return null;
		}
		finally
		{
			if (guarded)
			{
				evaluator.popScope();
			}
		}
	}

	private static char[] encodeChars(String s)
	{
		char ac[] = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 0x45;
		return ac;
	}

	private static String decodeString(char ac[])
	{
		int i = ac.length;
		for (int j = 0; i > j; j++)
			switch (j % 5)
			{
			case 0: // '\0'
				ac[j] ^= 0x5c;
				break;

			case 1: // '\001'
				ac[j] ^= 0x79;
				break;

			case 2: // '\002'
				ac[j] ^= 0x7b;
				break;

			case 3: // '\003'
				ac[j] ^= 0x19;
				break;

			default:
				ac[j] ^= 0x45;
				break;
			}
		return (new String(ac)).intern();
	}
}
