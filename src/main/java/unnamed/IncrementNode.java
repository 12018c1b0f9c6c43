package unnamed;

public class IncrementNode extends AbstractFrameProvider
{
    private CachedTypeSymbol action;
    final ExpressionEvaluator evaluator;

    public IncrementNode(ExpressionEvaluator expressionevaluator, CachedTypeSymbol resolvedtype)
    {
        super(expressionevaluator);
        evaluator = expressionevaluator;
        action = resolvedtype;
    }

    @Override
    public ResolvedType resolve()
        throws RemoteThrowable
    {
        action.getValue();
        return null;
    }
}
