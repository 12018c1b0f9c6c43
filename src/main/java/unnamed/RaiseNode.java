package unnamed;

public final class RaiseNode extends AbstractFrameProvider
{
    private CachedTypeSymbol source;
    final ExpressionEvaluator evaluator;
    
    private RaiseNode(ExpressionEvaluator evaluator, CachedTypeSymbol source)
    {
        super(evaluator);
        
        this.evaluator = evaluator;
        this.source = source;
    }

    @Override
    public ResolvedType resolve() throws RemoteThrowable
    {
        JdiValueSource jdiObject = source.getValue();
        JdiObjectValue jdiObjectValue = (JdiObjectValue) jdiObject;
        
        if (jdiObjectValue.reference() == null)
        {
            throw new RemoteThrowable(evaluator, evaluator.createInstance());
        }
        else
        {
            throw new RemoteThrowable(evaluator, jdiObjectValue);
        }
    }
}
