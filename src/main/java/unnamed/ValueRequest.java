package unnamed;

public class ValueRequest extends AbstractFrameProvider {

	private String name;
	final ExpressionEvaluator evaluator;

	public ValueRequest(ExpressionEvaluator evaluator, String name) {
		super(evaluator);
		this.evaluator = evaluator;
		this.name = name;
	}

	@Override
	public ResolvedType resolve() throws RemoteThrowable {
		return new StringVariable(evaluator, this.name);
	}
}
