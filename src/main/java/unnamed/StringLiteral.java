package unnamed;

public class StringLiteral extends AbstractFrameProvider {
    
    private String text;
    final ExpressionEvaluator evaluator;
    
    public StringLiteral(ExpressionEvaluator e, String text) {
        super(e);
        this.evaluator = e;
        this.text = text;
    }
    
    @Override
    public ResolvedType resolve() throws RemoteThrowable {
        return new NamedRenderer(evaluator, text);
    }

}
