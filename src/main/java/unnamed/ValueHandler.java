package unnamed;

import com.sun.jdi.Value;

public abstract class ValueHandler
{
    protected TypedValueSource handler;
    final ExpressionEvaluator evaluator;

    public ValueHandler(ExpressionEvaluator expressionevaluator)
    {
        evaluator = expressionevaluator;
    }

    public abstract void apply(Value value1) throws RemoteThrowable;
}
