package unnamed;

import com.sun.jdi.Type;

public class VariableNode implements TypedEntry
{
    private String name;
    private boolean visible;
    private NativeTypeWrapper wrapper;
    private String signature;

    public VariableNode(String name, boolean visible, Type nativeType)
    {
        this.name = name;
        this.visible = visible;
        this.wrapper = new NativeTypeWrapper(nativeType);
        this.signature = JdiSafeAccess.safeTypeName(nativeType);
    }

    public boolean isValid()
    {
        return this.visible;
    }

    public String toString()
    {
        return this.name;
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof VariableNode))
            return false;

        VariableNode other = (VariableNode)object;
        if (!this.name.equals(other.name))
            return false;
        if (!this.visible == other.visible)
            return false;

        return this.signature.equals(other.signature);
    }

    public int hashCode()
    {
        return this.name.hashCode() * 3437 + this.signature.hashCode() +
               (this.visible ? 91221 : 0);
    }

    public solsavo.viewer.jgrdi.Type getType()
    {
        return this.wrapper;
    }

    public VisibleMethodFilter getInfo()
    {
        return this.wrapper.getTypeInfo();
    }

    public String getName()
    {
        return this.signature;
    }
}
