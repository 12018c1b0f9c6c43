package unnamed;

import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ByteValueMirror extends AbstractMirrorFactory
{
	private byte value;
	final ExpressionEvaluator evaluator;
	private static String strings;
	
	public ByteValueMirror(ExpressionEvaluator expressionevaluator, byte byte0)
	{
		super(expressionevaluator, expressionevaluator.getPrimitiveType(strings));
		evaluator = expressionevaluator;
		value = byte0;
	}

	@Override
	public String toString()
	{
		return String.valueOf(value);
	}

	@Override
	public Value getValue()
	{
		VirtualMachine virtualmachine = evaluator.vm;
		byte byte0 = value;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_0);
		return virtualmachine.mirrorOf(byte0);
	}

	@Override
	public DoubleValueMirror createArrayMirror()
	{
		return new DoubleValueMirror(evaluator, value);
	}

	@Override
	public FloatValueMirror createClassMirror()
	{
		return new FloatValueMirror(evaluator, value);
	}

	@Override
	public LongValueMirror createFieldMirror()
	{
		return new LongValueMirror(evaluator, value);
	}

	@Override
	public IntegerLiteralValue createInterfaceMirror()
	{
		return new IntegerLiteralValue(evaluator, value);
	}

	@Override
	public ShortValueWrapper createMethodMirror()
	{
		return new ShortValueWrapper(evaluator, (short) value);
	}

	@Override
	public CharMirror createPrimitiveMirror()
	{
		return new CharMirror(evaluator, (char) value);
	}

	@Override
	public ByteValueMirror createReferenceMirror()
	{
		return this;
	}

	@Override
	public String describe()
	{
		return (new Integer(value)).toString();
	}

	@Override
	public String getSuffix()
	{
		return "";
	}
	
	private static final JoinPoint.StaticPart ajc$tjp_0;
	static
	{
		try
		{
			Factory factory1 = new Factory("", ByteValueMirror.class);
			ajc$tjp_0 = factory1.makeSJP("method-call", factory1.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-byte:-arg0:--com.sun.jdi.ByteValue-"), 2);
			strings = decodeString(encodeChars(""));
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	private static char[] encodeChars(String s)
	{
		char ac[] = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 0x3c;
		return ac;
	}

	private static String decodeString(char ac[])
	{
		int i = ac.length;
		for (int j = 0; i > j; j++)
			switch (j % 5)
			{
			case 0: // '\0'
				ac[j] ^= 0x3d;
				break;

			case 1: // '\001'
				ac[j] ^= 0x67;
				break;

			case 2: // '\002'
				ac[j] ^= 0x61;
				break;

			case 3: // '\003'
				ac[j] ^= 0x3f;
				break;

			default:
				ac[j] ^= 0x3c;
				break;
			}
		return (new String(ac)).intern();
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
