package unnamed;

import com.sun.jdi.Type;

public abstract class CharHandler extends AbstractMirrorFactory
{
    final ExpressionEvaluator evaluator;

    public CharHandler(ExpressionEvaluator expressionevaluator, Type type)
    {
        super(expressionevaluator, type);
        evaluator = expressionevaluator;
    }

    public abstract void handleChar(char c);
}
