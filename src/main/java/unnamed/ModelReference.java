package unnamed;

public class ModelReference {
	protected Point2 model;
	final ExpressionEvaluator evaluator;

	public ModelReference(ExpressionEvaluator expressionEvaluator) {
		this.evaluator = expressionEvaluator;
	}

	public ModelReference(ExpressionEvaluator aEvaluator, Point2 aPoint) {
		evaluator = aEvaluator;
		model = aPoint.copy();
	}

}
