package unnamed;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.Type;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

public class ParenthesizedValue implements Value
{
    private String text;
    private ObjectReference reference;

    public ParenthesizedValue(String text, ObjectReference reference)
    {
        this.text = "(" + text + ")";
        this.reference = reference;
    }

    public Type type() {
        return null;
    }

    public VirtualMachine virtualMachine() {
        return null;
    }

    @Override
    public String toString() {
        return text;
    }

    public String getText()
    {
        return text;
    }

    public ObjectReference getReference()
    {
        return reference;
    }
}
