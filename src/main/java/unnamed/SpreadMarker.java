package unnamed;

/** The default label of a switch: it stands among the case labels but has no value. */
public final class SpreadMarker extends CachedTypeSymbol {
	public SpreadMarker(ExpressionEvaluator evaluator, Point2 position) {
		super(evaluator, position);
	}

	@Override
	public TypedValueSource computeValue() {
		return null;
	}

	@Override
	public boolean computeCacheable() {
		return true;
	}
}
