package unnamed;

import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.LocalVariable;
import solsavo.viewer.jgrdi.NoSuchTypeException;
import solsavo.viewer.jgrdi.Type;

/**
 * Wraps a JDI local variable, caching its name, type and argument flag.
 */
public class JdiLocalVariable implements LocalVariable {
    private com.sun.jdi.LocalVariable nativeVariable;
    
    private String name;
    private Type type;
    
    private boolean argumentKnown;
    private boolean argument;

    private int cachedHash = -1;

    /**
     * Wraps a native object that will be consulted for delegation.
     * 
     * @param nativeVariable    Native variable wrapped by this class.
     */
    public JdiLocalVariable(com.sun.jdi.LocalVariable nativeVariable) {
        this.nativeVariable = nativeVariable;
    }
    
    /**
     * Returns the native variable being delegated to.
     * @return The native variable.
     */
    public Object getNativeLocalVariable() {
        return nativeVariable;
    }
    
    /**
     * Returns the name of this local variable.
     * 
     * @return               a {@link String String} containing the name
     *                       of the variable.
     */
    public String getName() {
        return name != null ? name : (name = nativeVariable.name());
    }

    /**
     * Returns the type of this local variable.
     *
     * @param context Context used to look up the type by name when its
     * class has not been loaded.
     * @return               a <code>Type</code> object representing the
     *                       type of this variable, or null if it can't
     *                       be determined.
     */
    public Type getType(DebugContext context) {
        if (type != null)
            return type;
        try {
            return type = new NativeTypeWrapper(nativeVariable.type());
        } catch (ClassNotLoadedException e) {
            String typeName = nativeVariable.typeName();
            try {
                return type = context.getType(typeName);
            } catch (NoSuchTypeException ee) {
                return null;
            }
        } catch (VMDisconnectedException ee) {

        } catch (VMOutOfMemoryException eee) {

        }

        return null;
    }

    public boolean isArgument() {
        if (argumentKnown)
            return argument;
        argument = nativeVariable.isArgument();
        argumentKnown = true;
        return argument;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JdiLocalVariable))
            return false;
        JdiLocalVariable other = (JdiLocalVariable) o;
        if (other.hashCode() != hashCode())
            return false;
        if (o == this)
            return true;
        if (nativeVariable == other.nativeVariable)
            return true;

		return JdiSafeAccess.safeEquals(nativeVariable, other.nativeVariable);
    }

    @Override
    public int hashCode() {
        if (cachedHash != -1)
            return cachedHash;
        cachedHash = nativeVariable.hashCode();
        if (cachedHash == -1)
            cachedHash = -2; // Make sure cachedHash doesn't get recalculated.
        return cachedHash;
    }

}
