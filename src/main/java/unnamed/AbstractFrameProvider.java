package unnamed;

public abstract class AbstractFrameProvider extends ModelReference {
    final ExpressionEvaluator evaluator;

    public AbstractFrameProvider(ExpressionEvaluator evaluator) {
        super(evaluator);
        this.evaluator = evaluator;
    }

    public AbstractFrameProvider(ExpressionEvaluator evaluator, Point2 ctx) {
        super(evaluator, ctx);
        this.evaluator = evaluator;
    }

    public abstract ResolvedType resolve() throws RemoteThrowable;
}
