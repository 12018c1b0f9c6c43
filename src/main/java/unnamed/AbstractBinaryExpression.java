package unnamed;

abstract class AbstractBinaryExpression extends Expression {
	final ExpressionEvaluator evaluator;
	
	protected AbstractBinaryExpression( ExpressionEvaluator evaluator, Expression left, Expression right, String op, Point2 pos, boolean rightAssociative )
	{
		super( evaluator, pos );
		this.evaluator = evaluator;
		this.left = left;
		this.right = right;
		name = op;
		negated = rightAssociative;
		setCancelled( true );
	}

	protected Expression left;
	protected Expression right;
	protected String name;
	protected boolean negated;

	public boolean computeCacheable()
	{
		return (left.isCacheable() && right.isCacheable());
	}
}
