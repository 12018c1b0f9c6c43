package unnamed;

public class ModelReference {
	protected Point2 position;
	final ExpressionEvaluator evaluator;

	public ModelReference(ExpressionEvaluator expressionEvaluator) {
		this.evaluator = expressionEvaluator;
	}

	public ModelReference(ExpressionEvaluator aEvaluator, Point2 aPoint) {
		evaluator = aEvaluator;
		position = aPoint == null ? null : aPoint.copy();
	}

}
