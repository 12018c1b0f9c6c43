package unnamed;

import com.sun.jdi.PrimitiveType;

public final class EvalNode extends CachedTypeSymbol
{
    private CachedTypeSymbol delegate;
    final ExpressionEvaluator evaluator;
    
    private EvalNode(ExpressionEvaluator evaluator, PrimitiveType type, 
        CachedTypeSymbol delegate, CompileContext context)
    {
        super(evaluator, context);
        
        this.evaluator = evaluator;
        this.delegate = delegate;
        setType(type);
        setCancelled(true);
    }

    @Override
    public boolean computeCacheable()
    {
        return delegate.isCacheable();
    }

    @Override
    public TypedValueSource computeValue() throws RemoteThrowable
    {
        JdiValueSource source = delegate.getValue();
        AbstractTypeNode node = (AbstractTypeNode) evaluator.ref(source);
        
        return evaluator.unbox(node, (PrimitiveType) getType());
    }
}
