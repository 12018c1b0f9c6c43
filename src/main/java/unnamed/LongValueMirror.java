package unnamed;

import com.sun.jdi.Value;

/** A long value of the evaluation, mirrored into the target VM when it is read. */
public class LongValueMirror extends CharHandler
{
    private long value;
    final ExpressionEvaluator evaluator;

    public LongValueMirror(ExpressionEvaluator evaluator, long value)
    {
        super(evaluator, evaluator.vm.mirrorOf(0L).type());
        this.evaluator = evaluator;
        this.value = value;
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }

    @Override
    public Value getValue()
    {
        return evaluator.vm.mirrorOf(value);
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
        return this;
    }

    @Override
    public IntegerLiteralValue createInterfaceMirror()
    {
        return new IntegerLiteralValue(evaluator, (int) value);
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
        return new ByteValueMirror(evaluator, (byte) value);
    }

    @Override
    public void handleChar(char c)
    {
        if (c == '-')
            value = -value;
        else if (c == '~')
            value = ~value;
    }

    @Override
    public String describe()
    {
        return Long.toString(value);
    }

    @Override
    public String getSuffix()
    {
        return "";
    }

    static long getLongValue(LongValueMirror mirror)
    {
        return mirror.value;
    }
}
