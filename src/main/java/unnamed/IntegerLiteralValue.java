package unnamed;

import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IntegerLiteralValue extends CharHandler
{
    private int value;
    final ExpressionEvaluator evaluator;
    private static String name;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    public IntegerLiteralValue(ExpressionEvaluator expressionevaluator, int i)
    {
        super(expressionevaluator, expressionevaluator.getPrimitiveType(name));
        evaluator = expressionevaluator;
        value = i;
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }

    @Override
    public Value getValue()
    {
        VirtualMachine machine = evaluator.vm;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_0);
        return machine.mirrorOf(value);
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
        return this;
    }

    @Override
    public ShortValueWrapper createMethodMirror()
    {
        return new ShortValueWrapper(evaluator, (short)value);
    }

    @Override
    public CharMirror createPrimitiveMirror()
    {
        return new CharMirror(evaluator, (char)value);
    }

    @Override
    public ByteValueMirror createReferenceMirror()
    {
        return new ByteValueMirror(evaluator, (byte)value);
    }

    @Override
    public void handleChar(char c)
    {
        if(c == '-')
            value = -value;
        else
        if(c == '~')
            value = ~value;
    }

    @Override
    public String describe()
    {
        return Integer.valueOf(value).toString();
    }

    @Override
    public String getSuffix()
    {
        return "";
    }

    static int rawValue(IntegerLiteralValue literal)
    {
        return literal.value;
    }

    private static char[] toXorChars(String source) {
    	char[] list = source.toCharArray();
    	if (list.length == 1) {
    		list[0] = (char) (list[0] ^ 29);
    	}
    	return list;
    }
    private static String xorDecode(char[] encoded) {
 	for(int i = 0, key = 29, decodedLength = encoded.length; i < decodedLength; key = (char) (key ^ encoded[i++])) {
 		switch (i % 5) {
 		case 0:
 			key = 2;
 			break;
 		case 1:
 			key = 69;
 			break;
 		case 2:
 			key = 48;
 			break;
 		case 3:
 			key = 41;
 			break;
 		case 4:
 			key = 29;
 			break;
 		}
 		encoded[i] = (char) (encoded[i] ^ key);
 	}
 	return new String(encoded).intern();
	    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
static {
    try {
        Factory factory = new Factory("", IntegerLiteralValue.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-int:-arg0:--com.sun.jdi.IntegerValue-"), 9);
        name = xorDecode(toXorChars(""));
    } catch (Throwable thrown) {
        throw rethrow(thrown);
    }
}

}
