package unnamed;

/** An expression whose value is known when it is compiled: a literal, this, or a class object. */
public final class LiteralNode extends CachedTypeSymbol {
	private TypedValueSource value;
	private boolean constant;

	public LiteralNode(ExpressionEvaluator evaluator, TypedValueSource value, Point2 position, boolean constant) {
		super(evaluator, position);
		this.value = value;
		this.constant = constant;
		setType(value.getType());
	}

	@Override
	public TypedValueSource computeValue() {
		return value;
	}

	@Override
	public boolean computeCacheable() {
		return constant;
	}
}
