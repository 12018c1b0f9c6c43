package unnamed;

abstract class AbstractBinaryExpression extends CachedTypeSymbol {
	final ExpressionEvaluator evaluator;
	
	protected AbstractBinaryExpression( ExpressionEvaluator evaluator, CachedTypeSymbol left, CachedTypeSymbol right, String op, Point2 pos, boolean rightAssociative )
	{
		super( evaluator, pos );
		this.evaluator = evaluator;
		this.left = left;
		this.right = right;
		name = op;
		negated = rightAssociative;
		setCancelled( true );
	}

	protected CachedTypeSymbol left;
	protected CachedTypeSymbol right;
	protected String name;
	protected boolean negated;

	public boolean computeCacheable()
	{
		return (left.isCacheable() && right.isCacheable());
	}
}
