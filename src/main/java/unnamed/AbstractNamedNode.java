package unnamed;

/**
 * CachedTypeSymbol node that looks up a named entry.
 */
abstract class AbstractNamedNode extends CachedTypeSymbol {
    protected String label;
    final ExpressionEvaluator evaluator;

    protected AbstractNamedNode(ExpressionEvaluator evaluator, String label, Point2 position) {
        super(evaluator, position);
        this.evaluator = evaluator;
        this.label = label;
    }

    /**
     * Resolves the entry and returns its value.
     */
    @Override
    public TypedValueSource computeValue() throws RemoteThrowable {
        ValueHandler resolver = resolveEntry(true);
        return resolver.handler;
    }

    /**
     * Returns a handler for the named entity.
     */
    public abstract ValueHandler resolveEntry(boolean createIfMissing) throws RemoteThrowable;

    public abstract boolean isEditable();
}
