package unnamed;

import com.sun.jdi.Type;

public abstract class CachedTypeSymbol extends ModelReference {

    final ExpressionEvaluator evaluator;
    private Type type;
    private boolean cached;
    private TypedValueSource cachedValue;
    private boolean checked;
    private boolean checkResult;
    private boolean cancelled;

    public CachedTypeSymbol(ExpressionEvaluator expressionEvaluator, Point2 selectedPoint) {
        super(expressionEvaluator, selectedPoint);
        this.evaluator = expressionEvaluator;
    }

    protected void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return this.type;
    }

    public TypedValueSource getValue() throws RemoteThrowable {
        if (this.cached) {
            return this.cachedValue;
        }
        TypedValueSource value = this.computeValue();
        if (this.isCacheable()) {
            this.cached = true;
            this.cachedValue = value;
        }
        return value;
    }

    public abstract TypedValueSource computeValue() throws RemoteThrowable;

    public boolean isCacheable() {
        if (this.checked) {
            return this.checkResult;
        }
        this.checked = true;
        this.checkResult = this.computeCacheable();
        return this.checkResult;
    }

    public abstract boolean computeCacheable();

    public boolean isOptional() {
        return false;
    }

    public void setCancelled(boolean cancelledTemp) {
        this.cancelled = cancelledTemp;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public boolean isHidden() {
        return false;
    }

}
