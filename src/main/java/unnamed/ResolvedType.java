package unnamed;

/**
 * How a statement of an evaluated block ended when it did not end normally: with a value given
 * back, a break or a continue. A statement that ends normally gives null instead.
 */
public abstract class ResolvedType {
	final ExpressionEvaluator evaluator;

	public ResolvedType(ExpressionEvaluator evaluator) {
		this.evaluator = evaluator;
	}
}
