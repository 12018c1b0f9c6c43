package unnamed;

import com.sun.jdi.Type;

public final class CharSegmentNode extends CachedTypeSymbol
{
	private char character;
	private CachedTypeSymbol operand;
	final ExpressionEvaluator evaluator;

	@Override
	public TypedValueSource computeValue() throws RemoteThrowable
	{
		CharHandler node = evaluator.unwrapObjectValue(operand.getValue());
		((CharHandler)(node)).handleChar(character);
		return node;
	}


	@Override // unnamed.CachedTypeSymbol
	public boolean computeCacheable()
	{
		return operand.isCacheable();
	}


	private CharSegmentNode(ExpressionEvaluator evaluator, CachedTypeSymbol operand, char chr, Point2 point2)
	{
		super(evaluator, point2);
		this.evaluator = evaluator;
		this.operand = operand;
		character = chr;
		Type type = operand.getType();
		Type resolved = ExpressionEvaluator.access$4200(evaluator, type);
		setType(resolved);
	}

	CharSegmentNode(ExpressionEvaluator evaluator, CachedTypeSymbol operand, char character, Point2 point2, EvalOption option) {
		this(evaluator, operand, character, point2);
	}
}
