package unnamed;

public class ObjectValueHolder extends ResolvedType {

    private TypedValueSource value;
    final ExpressionEvaluator evaluator;

    public ObjectValueHolder(ExpressionEvaluator expressionEvaluator, TypedValueSource typedValue) {
        super(expressionEvaluator);
        this.evaluator = expressionEvaluator;
        this.value = typedValue;
    }

    public TypedValueSource getValue() {
        return this.value;
    }

}
