package unnamed;

import com.sun.jdi.Type;
import com.sun.jdi.Value;

final class ObjectFieldValue extends AbstractNamedNode {
    final ExpressionEvaluator owner;

    private ObjectFieldValue(ExpressionEvaluator owner, Type type, String label, Point2 point) {
        super(owner, label, point);
        this.owner = owner;
        setType(type);
    }

    @Override // unnamed.AbstractExpressionNode, unnamed.CachedValue
    public boolean isEditable() {
        return false;
    }

    @Override // unnamed.AbstractNamedNode, unnamed.DataNode
    public ValueHandler resolveEntry(boolean filtered) throws RemoteThrowable {
        VariableSetter entry = new VariableSetter(this.owner, this.label);
        if (filtered) {
            entry.handler = this.owner.wrapValue((Value) this.owner.localValues.get(this.label), getType());
        }
        return entry;
    }

    @Override // unnamed.CachedTypeSymbol
    public boolean computeCacheable() {
        return false;
    }

    // Lets the evaluator create the node through the private constructor.
    ObjectFieldValue(ExpressionEvaluator owner, Type type, String label, Point2 point, FieldSearchImpl marker) {
        this(owner, type, label, point);
    }
}
