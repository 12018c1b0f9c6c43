package unnamed;

import com.sun.jdi.Type;
import com.sun.jdi.Value;

/**
 * Holds a debugger value together with its type, an index and a name.
 *
 */
public class ValueInfo {
    public Value value;
    public Type type;
    public String name;
    public int index;
    public ValueInfo( Value value, Type type, int index, String name ) {
        this.value = value;
        this.type = type;
        this.index = index;
        this.name = name;
    }
}
