package unnamed;

import com.sun.jdi.Type;

public final class BoundTypeResolver extends AbstractTypeBinding {
    final ExpressionEvaluator evaluator;

    private BoundTypeResolver(ExpressionEvaluator evaluator, CachedTypeSymbol evalCtx, Point2 name, CachedTypeSymbol returnType, String text, Point2 point, boolean l) {
        super(evaluator, evalCtx, name, returnType, text, point, l);
        this.evaluator = evaluator;
    }

    @Override
    public Type computeType(Type type, Type type2) {
        if (negated) {
            return type;
        }
        // Called from the super constructor, before this class's own field is set.
        return ExpressionEvaluator.access$4500(super.evaluator, type, type2);
    }

    BoundTypeResolver(ExpressionEvaluator evaluator, CachedTypeSymbol evalCtx, Point2 name, CachedTypeSymbol returnType, String text, Point2 point, boolean l, FieldSearchImpl search) {
        this(evaluator, evalCtx, name, returnType, text, point, l);
    }
}
