package unnamed;

import com.sun.jdi.Value;

public final class AssignmentStep extends CachedTypeSymbol
{
    final ExpressionEvaluator evaluator;

    private AbstractNamedNode baseField;
    private CachedTypeSymbol value;

    private AssignmentStep(
        ExpressionEvaluator evaluator,
        AbstractNamedNode baseField, CachedTypeSymbol value, Point2 nodeInfo)
    {
        super(evaluator, nodeInfo);
        this.evaluator = evaluator;
        this.baseField = baseField;
        this.value = value;
        this.setType(this.baseField.getType());
        this.setCancelled(true);
    }

    @Override
    public TypedValueSource computeValue() throws RemoteThrowable
    {
        ValueHandler destinationSetter = this.baseField.resolveEntry(false);
        TypedValueSource sourceValue = this.value.getValue();
        Value v = evaluator.coerceValue(sourceValue, this.getType()).getValue();
        destinationSetter.apply(v);
        return this.evaluator.wrapValue(v, this.getType());
    }

    @Override
    public boolean computeCacheable()
    {
        return false;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    // Lets the evaluator create the node through the private constructor.
    AssignmentStep(ExpressionEvaluator evaluator, AbstractNamedNode baseField, CachedTypeSymbol value, Point2 nodeInfo, FieldSearchImpl marker) {
        this(evaluator, baseField, value, nodeInfo);
    }
}
