package unnamed;

public final class ConditionalExpression extends AbstractFrameProvider {
	private CachedTypeSymbol	 condition;
	private AbstractFrameProvider whenTrue;
	private AbstractFrameProvider whenFalse;
	final ExpressionEvaluator	 evaluator;
	
	private ConditionalExpression(ExpressionEvaluator evaluator, CachedTypeSymbol condition, AbstractFrameProvider whenTrue,
			AbstractFrameProvider whenFalse) {
		super(evaluator);

		this.evaluator = evaluator;
		this.condition = condition;
		this.whenTrue = whenTrue;
		this.whenFalse = whenFalse;
	}

	@Override
	public ResolvedType resolve() throws RemoteThrowable {
		BooleanSetting test = (BooleanSetting) ExpressionEvaluator.access$1600(evaluator, condition.getValue());

		if (BooleanSetting.isValue(test)) return whenTrue.resolve();

		if (whenFalse != null) return whenFalse.resolve();

		return null;
	}

	ConditionalExpression(ExpressionEvaluator evaluator, CachedTypeSymbol condition, AbstractFrameProvider whenTrue,
			AbstractFrameProvider whenFalse, FieldSearchImpl search) {
		this(evaluator, condition, whenTrue, whenFalse);
	}
}
