package unnamed;

public class NamedRenderer extends ResolvedType {
    private String name;
    final ExpressionEvaluator evaluator;

    public NamedRenderer(ExpressionEvaluator evaluator, String name) {
        super(evaluator);
        this.evaluator = evaluator;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
