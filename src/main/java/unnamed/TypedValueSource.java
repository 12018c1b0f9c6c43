package unnamed;

import com.sun.jdi.Type;
import com.sun.jdi.Value;

/**
 * A value of a given type, compared by the value it holds.
 */
public abstract class TypedValueSource {
    private Type type;

    final ExpressionEvaluator evaluator;

    /**
     * Constructs a source with the given type.
     */
    public TypedValueSource(ExpressionEvaluator evaluator, Type type) {
        this.evaluator = evaluator;
        this.type = type;
    }

    /**
     * Returns the value's type.
     */
    public Type getType() {
        return type;
    }

    /** Gives the value another static type, as a cast or a conditional does. */
    static void setType(TypedValueSource source, Type type) {
        source.type = type;
    }

    /**
     * Returns the value.
     */
    public abstract Value getValue();

    /**
     * Returns a description of the value.
     */
    public abstract String describe() throws RemoteThrowable;

    /**
     * @return Whether that source holds an equal value.
     */
    @Override
    public boolean equals(Object that) {
        if (!(that instanceof TypedValueSource))
            return false;
        Value thisValue = this.getValue();
        Value thatValue = ((TypedValueSource) that).getValue();
        if (thisValue == null)
            return thatValue == null;
        return thisValue.equals(thatValue);
    }

    @Override
    public int hashCode() {
        Value value = this.getValue();
        return value == null ? 0 : value.hashCode();
    }
}
