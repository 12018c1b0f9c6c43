package unnamed;

import com.sun.jdi.LocalVariable;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LocalVariableItem extends BaseVariable {
    LocalVariable variable;
    final BreakpointManager manager;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    static {
        try {
            Factory factory = new Factory("hn.java", LocalVariableItem.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("601-name-com.sun.jdi.LocalVariable----java.lang.String-"), 31);
            ajc$tjp_1 = factory.makeSJP("method-call",
                    factory.makeMethodSig("601-name-com.sun.jdi.LocalVariable----java.lang.String-"), 14);
            ajc$tjp_2 = factory.makeSJP("method-call",
                    factory.makeMethodSig("601-typeName-com.sun.jdi.LocalVariable----java.lang.String-"), 2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object getField() {
        return this.variable;
    }

    @Override
    protected String getRawText() {
        return JdiSafeAccess.safeLocalVariableGenericSignature(this.variable);
    }

    @Override
    public void clearFields(List mapping, List metadata, String unused) {
        String signature = JdiSafeAccess.safeLocalVariableGenericSignature(this.variable);
        List typeArguments = BreakpointManager.parseTypeArguments(signature, mapping);
        this.children = typeArguments;
    }

    @Override
    public DebugSymbol createModel(boolean firstFlag, boolean secondFlag, boolean thirdFlag, ApplicabilityKind context) {
        DebugSymbol symbol = super.createModel(firstFlag, secondFlag, thirdFlag, context);
        symbol.addKindFlag(NodeFlag.CATEGORY_CHANGEABLE);
        symbol.addKindFlag(NodeFlag.CHANGE_VALUE);
        LocalVariable localVariable = this.variable;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_0);
        symbol.setName(localVariable.name());
        symbol.setQualified(true);
        return symbol;
    }

    @Override
    public String getLabel() {
        LocalVariable localVariable = this.variable;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_1);
        return localVariable.name();
    }

    @Override
    public String describeChildren(List mapping, List metadata, ReferenceType referenceType) {
        StringBuilder builder = new StringBuilder();
        LocalVariable localVariable = this.variable;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_2);
        String typeName = localVariable.typeName();
        String signature = JdiSafeAccess.safeLocalVariableGenericSignature(this.variable);
        if(signature == null) {
            builder.append(typeName);
        }
        else {
            StringBuilder parsed = new StringBuilder();
            TypeSignatureParser.parseType(signature, 0, signature.length(), null, parsed, null, false, mapping, 1);
            String parsedType = parsed.toString();
            builder.append(parsedType);
            builder.append(JdiTypeUtil.simplifyTypeName(parsedType, typeName, false));
        }

        return builder.toString();
    }

    @Override
    public Type declaredTypeOf() {
        Type type = JdiSafeAccess.safeLocalVariableType(this.variable);
        if(type != null) {
            return type;
        }

        List classes = this.manager.findClassesByName(JdiSafeAccess.safeLocalVariableTypeName(this.variable));
        if(classes.size() == 1) {
            return ((Type)classes.get(0));
        }

        return null;
    }

    public LocalVariableItem(BreakpointManager manager, LocalVariable var, Value value) {
        super(manager, null);
        this.manager = manager;
        this.variable = var;
        this.value = value;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
