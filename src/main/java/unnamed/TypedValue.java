package unnamed;

import com.sun.jdi.Type;
import com.sun.jdi.Value;

/**
 * A class to represent a JDI value along with its type.
 */
public class TypedValue {
    private Value value;
    private Type type;
    
    /**
     * Constructs an instance of a TypedValue object having <code>value</code> and 
     * <code>type</code> set to the given values.
     * 
     * @param value the value
     * @param type the type of the value
     */
    public TypedValue(Value value, Type type) {
        this.value = value;
        this.type = type;
    }
    
    /**
     * Returns this TypedValue's value. 
     * 
     * @return the value
     */
    public Value getValue() {
        return value;
    }
    
    /**
     * Returns this TypedValue's type. 
     * 
     * @return the type
     */
    public Type getType() {
        return type;
    }
}
