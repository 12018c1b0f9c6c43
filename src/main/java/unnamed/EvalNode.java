package unnamed;

import com.sun.jdi.PrimitiveType;

public final class EvalNode extends CachedTypeSymbol
{
    private CachedTypeSymbol delegate;
    final ExpressionEvaluator evaluator;
    
    EvalNode(ExpressionEvaluator evaluator, PrimitiveType type, 
        CachedTypeSymbol delegate, Point2 context)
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
        TypedValueSource source = delegate.getValue();
        AbstractTypeNode node = (AbstractTypeNode) evaluator.unboxOperand(source);
        
        return evaluator.convertToPrimitive(node, (PrimitiveType) getType());
    }
}
