package unnamed;

import com.sun.jdi.PrimitiveType;
import com.sun.jdi.Type;

public final class ConditionalExpression2 extends CachedTypeSymbol
{
    private CachedTypeSymbol condition;
    private CachedTypeSymbol thenBranch;
    private CachedTypeSymbol elseBranch;
    final ExpressionEvaluator evaluator;

    private ConditionalExpression2(ExpressionEvaluator expressionevaluator, CachedTypeSymbol cachedtypesymbol, CachedTypeSymbol cachedtypesymbol1, CachedTypeSymbol cachedtypesymbol2,        Type type, Point2 point)
    {
        super(expressionevaluator, point);
        evaluator = expressionevaluator;
        condition = cachedtypesymbol;
        thenBranch = cachedtypesymbol1;
        elseBranch = cachedtypesymbol2;
        setType(type);
        setCancelled(true);
    }

    @Override
    public boolean computeCacheable()
    {
        return condition.isCacheable() && thenBranch.isCacheable() && elseBranch.isCacheable();
    }

    @Override
    public TypedValueSource computeValue()
        throws RemoteThrowable
    {
        TypedValueSource object = BooleanSetting.isValue((BooleanSetting)ExpressionEvaluator.access$1600(evaluator, condition.getValue())) ? thenBranch.getValue() : elseBranch.getValue();
        Type type = getType();
        if((object.getType() == null) != (type == null) || object.getType() != null && !object.getType().equals(type))
        {
            if(type instanceof PrimitiveType)
                return evaluator.coerceValue(object, type);
            if(object instanceof AbstractTypeNode)
                object = ((AbstractTypeNode)object).createObjectValue();
            TypedValueSource.setType(object, type);
        }
        return object;
    }

    ConditionalExpression2(ExpressionEvaluator expressionevaluator, CachedTypeSymbol cachedtypesymbol, CachedTypeSymbol cachedtypesymbol1, CachedTypeSymbol cachedtypesymbol2, Type type, Point2 point, FieldSearchImpl fieldsearchimpl)
    {
        this(expressionevaluator, cachedtypesymbol, cachedtypesymbol1, cachedtypesymbol2, type, point);
    }
}
