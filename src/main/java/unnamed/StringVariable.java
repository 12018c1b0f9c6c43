package unnamed;

public class StringVariable extends ResolvedType
{
	private String name;
	final ExpressionEvaluator evaluator;
	
	public StringVariable(final ExpressionEvaluator this$0, final String name) {
		super(this$0);
		this.evaluator = this$0;
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
}
