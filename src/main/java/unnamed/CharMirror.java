package unnamed;

import com.sun.jdi.Value;

/**
 * A JDI character.
 *
 */
public class CharMirror extends AbstractMirrorFactory {
    private char value;
    final ExpressionEvaluator evaluator;

    private static String label;
    
    static
    {
        label = decode(decode(""));
    }

    /** Constructor. */
    public CharMirror(ExpressionEvaluator e, char value) {
        super(e, e.getPrimitiveType(label));
        this.evaluator = e;
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
    
    @Override
    public Value getValue() {
        return evaluator.vm.mirrorOf(value);
    }
    
    /* ########################## */
    /* # Mirror factory methods # */
    /* ########################## */

    @Override
    public DoubleValueMirror createArrayMirror()
    { return new DoubleValueMirror(evaluator, value); };
    
    @Override
    public FloatValueMirror createClassMirror()
    { return new FloatValueMirror(evaluator, value); };
    
    @Override
    public LongValueMirror createFieldMirror()
    { return new LongValueMirror(evaluator, value); };
    
    @Override
    public IntegerLiteralValue createInterfaceMirror()
    { return new IntegerLiteralValue(evaluator, value); };
    
    @Override
    public ShortValueWrapper createMethodMirror()
    { return new ShortValueWrapper(evaluator, (short) value); };
    
    @Override
    public CharMirror createPrimitiveMirror()
    { return this; };
    
    @Override
    public ByteValueMirror createReferenceMirror()
    { return new ByteValueMirror(evaluator, (byte) value); };

    @Override
    public String describe() {
        return Character.valueOf(value).toString();
    }

    @Override
    public String getSuffix() {
        return "";
    }
    
    private static char[] decode(String code) {
        char[] c = code.toCharArray();
        if (c.length == 1)
            c[0] ^= 0x4D;
        return c; 
    }
    
    private static String decode(char[] s) {
        for (int i = 0, l = s.length; i < l; i++)
            s[i] ^= (i % 5 == 0 ? 0x14 : (i % 5 == 1 ? 0x79 : (i % 5 == 2 ? 0x6d : (i % 5 == 3 ? 0x25 : 0x4d))));
        return new String(s).intern();
    }
}
