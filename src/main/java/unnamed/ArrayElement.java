package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

import java.util.List;

class ArrayElement extends BaseValueNode
{

    public ArrayElement(BreakpointManager breakpointManager, int index, ReferenceType referenceType, Value val, ArrayReference obj)
    {
        super(breakpointManager);
        manager = breakpointManager;
        this.index = index;
        this.referenceType = referenceType;
        value = val;
        arrayRef = obj;
        arrayType = (ArrayType)JdiSafeAccess.safeReferenceType(arrayRef);
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    @Override
    public void clearFields(List mirrors, List items, String optText)
    {
        children = items;
        valueLabel = BreakpointManager.unwrapSignature(optText);
    }

    @Override
    protected String getRawText()
    {
        return valueLabel;
    }

    @Override
    public DebugSymbol createModel(boolean contextSelected, boolean editable, boolean groupSelected, ApplicabilityKind annotationText)
    {
        DebugSymbol model = super.createModel(contextSelected, editable, groupSelected, annotationText);
        model.addKindFlag(NodeFlag.CATEGORY_CHANGEABLE);
        model.addKindFlag(NodeFlag.CHANGE_VALUE);
        model.setName("[" + index + "]");
        return model;
    }

    @Override
    public String getLabel()
    {
        return "[" + index + "]";
    }

    @Override
    public String describeChildren(List fallbackTypes, List typeParams, ReferenceType srcRef)
    {
        StringBuilder sb = new StringBuilder();
        String name;
        if(referenceType instanceof ArrayType)
            name = JdiSafeAccess.safeComponentTypeName((ArrayType)referenceType);
        else
            name = placeholder;
        List types = fallbackTypes != null ? fallbackTypes : typeParams;
        String signature = getRawText();
        if(signature != null)
        {
            StringBuilder sig = new StringBuilder();
            TypeSignatureParser.parseType(signature, 0, signature.length(), null, sig, null, false, types, 1);
            String sigText = sig.toString();
            sb.append(sigText);
            sb.append(JdiTypeUtil.simplifyTypeName(sigText, name, false));
        } else
        {
            sb.append(name);
        }
        return sb.toString();
    }

    @Override
    public Type declaredTypeOf()
    {
        if(referenceType != null && (referenceType instanceof ArrayType))
        {
            Type sType = JdiSafeAccess.safeComponentType((ArrayType)referenceType);
            if(sType != null)
                return sType;
            List types = manager.findClassesByName(JdiSafeAccess.safeComponentTypeName((ArrayType)referenceType));
            if(types.size() == 1)
                return (Type)types.get(0);
            else
                return null;
        } else
        {
            return null;
        }
    }

    @Override
    protected List fieldsOfType()
    {
        if(resolveType() != null)
            return super.fieldsOfType();
        Type eType = JdiSafeAccess.safeComponentType(arrayType);
        if(eType instanceof ReferenceType)
            return JdiSafeAccess.safeVisibleFields((ReferenceType)eType);
        else
            return null;
    }

    static int getIndex(ArrayElement element)
    {
        return element.index;
    }

    static ReferenceType setReferenceType(ArrayElement element, ReferenceType referenceType)
    {
        return element.referenceType = referenceType;
    }

    static ArrayReference getArrayRef(ArrayElement element)
    {
        return element.arrayRef;
    }

    int index;
    private ReferenceType referenceType;
    ArrayReference arrayRef;
    ArrayType arrayType;
    private String valueLabel;
    final BreakpointManager manager;
    private static String placeholder = decode(xorChars(""));

    private static char[] xorChars(String text)
    {
        char chars[] = text.toCharArray();
        if(chars.length == 1)
            chars[0] ^= 'B';
        return chars;
    }

    private static String decode(char chars[])
    {
        int i = 0;
        for(int len = chars.length; i < len; i++)
        {
            int mask;
            switch(i % 5)
            {
            case 0: // '\0'
                mask = 59;
                break;

            case 1: // '\001'
                mask = 50;
                break;

            case 2: // '\002'
                mask = 108;
                break;

            case 3: // '\003'
                mask = 42;
                break;

            default:
                mask = 66;
                break;
            }
            chars[i] ^= mask;
        }

        return (new String(chars)).intern();
    }
}
