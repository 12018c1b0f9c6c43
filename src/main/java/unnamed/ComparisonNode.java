package unnamed;

public final class ComparisonNode extends AbstractBinaryExpression
{
    final ExpressionEvaluator evaluator;
    private static String strings[];

    private ComparisonNode(ExpressionEvaluator expressionevaluator, CachedTypeSymbol resolvedtype, CachedTypeSymbol resolvedtype1, String s, Point2 point2)
    {
        super(expressionevaluator, resolvedtype, resolvedtype1, s, point2, false);
        evaluator = expressionevaluator;
        setType(expressionevaluator.getPrimitiveType(strings[1]));
    }

    @Override
    public TypedValueSource computeValue()
        throws RemoteThrowable
    {
        JdiObjectValue jdiobjectvalue = (JdiObjectValue)left.getValue();
        JdiObjectValue jdiobjectvalue1 = (JdiObjectValue)right.getValue();
        if(JdiObjectValue.getReference(jdiobjectvalue) == null || JdiObjectValue.getReference(jdiobjectvalue1) == null)
        {
            return new BooleanSetting(evaluator, JdiObjectValue.getReference(jdiobjectvalue) == JdiObjectValue.getReference(jdiobjectvalue1) == name.equals(strings[0]));
        } else
        {
            Boolean boolean1 = evaluator.equalsOrThrow(JdiObjectValue.getReference(jdiobjectvalue), JdiObjectValue.getReference(jdiobjectvalue1));
            return new BooleanSetting(evaluator, boolean1.booleanValue() == name.equals(strings[0]));
        }
    }

    ComparisonNode(ExpressionEvaluator expressionevaluator, CachedTypeSymbol resolvedtype, CachedTypeSymbol resolvedtype1, String s, Point2 point2, FieldSearchImpl fieldsearchimpl)
    {
        this(expressionevaluator, resolvedtype, resolvedtype1, s, point2);
    }

    // Decodes an obfuscated string literal with a rotating XOR key.
    private static String unscramble(char ac[])
    {
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            switch(i % 5)
            {
            default:
                c ^= '%';
                break;

            case 0: // '\0'
                c ^= '-';
                break;

            case 1: // '\001'
                c ^= 'R';
                break;

            case 2: // '\002'
                c ^= '\020';
                break;

            case 3: // '\003'
                c ^= 'j';
                break;
            }
            ac[i] = c;
        }

        return (new String(ac)).intern();
    }

    private static char[] toScrambledChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 37;
        return ac;
    }

    static 
    {
        strings = (new String[] {
            unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))
        });
    }
}
