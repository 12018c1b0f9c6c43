package unnamed;

import com.sun.jdi.Value;

class VariableSetter extends ValueHandler
{
    private String key;
    final ExpressionEvaluator evaluator;

    public VariableSetter(ExpressionEvaluator expressionevaluator, String s)
    {
        super(expressionevaluator);
        evaluator = expressionevaluator;
        key = s;
    }

    @Override
    public void apply(Value value)
        throws RemoteThrowable
    {
        evaluator.localValues.put(key, value);
    }
}
