package unnamed;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.StringReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpressionEvaluator {
    private static Map primitiveTypes;
    private static Map boxedTypes;
    private static TypeInfo defaultTypeInfo;
    private static TypeInfo fallbackTypeInfo;
    static List emptyArguments;
    private static List reservedNames;
    private static Map typeAliases;
    private static Map classNameCache;
    private static Map signatureCache;
    private Map typeCache;
    VirtualMachine vm;
    VariableScope scope;
    FrameProvider frameProvider;
    private ObjectReference thisObject;
    private ReferenceType thisType;
    private boolean limitedClassLookup;
    private boolean staticContext;
    private ParseContext parseContext;
    private Map localVariableTypes;
    private Map scopedVariableTypes;
    private List scopeStack;
    CancellationMonitor cancellation;
    private Map outerThisFields;
    private static String[] strings;

    // Deepest superclass shared by both types, joined with the shared interfaces it does not already implement.
    private Type commonSupertype(ReferenceType first, ReferenceType second, SourcePosition firstPosition, SourcePosition secondPosition) {
        // Each chain is indexed from the type itself toward its root, so matching starts at the
        // last index. For chains [A, B, Object] and [C, B, Object], Object and then B match, A
        // against C does not, and i + 1 = 1 picks B.
        List firstChain = superclassChain(first, firstPosition);
        List secondChain = superclassChain(second, secondPosition);
        int i = firstChain.size() - 1;
        int j = secondChain.size() - 1;
        // If even the two roots are not assignable, there is no shared class, so an error is
        // reported and null is returned.
        if (!isAssignable((Type) firstChain.get(i), (Type) secondChain.get(j), null)) {
            reportError(strings[227], firstPosition, null);
            return null;
        }
        while (isAssignable((Type) firstChain.get(i), (Type) secondChain.get(j), null)) {
            i--;
            j--;
            // Stops when either chain runs out. Then i + 1 is 0 and the whole of the shorter first
            // chain was shared.
            if (i < 0 || j < 0) {
                break;
            }
        }
        ClassType commonClass = (ClassType) firstChain.get(i + 1);
        Set sharedInterfaces = interfacesOf(first, firstPosition);
        sharedInterfaces.retainAll(interfacesOf(second, secondPosition));
        Set extraInterfaces = new HashSet<>();
        // A shared interface is kept only if the common class does not already implement it and it
        // is not a superinterface of another shared interface. Keeping only the most specific ones
        // stops the result from naming an interface twice.
        candidates: for (InterfaceType candidate : (Set<InterfaceType>) sharedInterfaces) {
            if (implementsInterface(commonClass, candidate, secondPosition)) {
                continue;
            }
            for (InterfaceType other : (Set<InterfaceType>) sharedInterfaces) {
                if (candidate == other || !isSuperinterfaceOf(candidate, other, firstPosition)) {
                    continue;
                }
                continue candidates;
            }
            extraInterfaces.add(candidate);
        }
        if (extraInterfaces.size() == 0) {
            return commonClass;
        }
        // With exactly one extra interface and a common class whose display name equals
        // strings[131], the interface alone is the answer instead of an intersection.
        if (extraInterfaces.size() == 1 && displayName(commonClass).equals(strings[131])) {
            return ((Type[]) extraInterfaces.toArray(new Type[0]))[0];
        }
        return new IntersectionType(commonClass, extraInterfaces, secondPosition);
    }

    public PrimitiveCastExpression createPrimitiveCast(String typeName, Expression operand, SourcePosition errorPosition, SourcePosition position) {
        PrimitiveType targetType = primitiveTypeNamed(typeName);
        Type operandType = operand.getType();
        if (!isCastable(operandType, targetType)) {
            reportError(strings[81] + displayName(operandType) + strings[83] + typeName + strings[82], operand.position, errorPosition);
            return null;
        }
        return new PrimitiveCastExpression(targetType, operand, position);
    }

    public ReferenceCastExpression createReferenceCast(TypeName name, int dimensions, Expression operand, SourcePosition errorPosition, SourcePosition position) {
        ReferenceType targetType = resolveTypeName(name, dimensions);
        if (targetType == null) {
            // An unresolvable target type is reported against the current type's name.
            // createReferenceCastByName leaves reporting to resolveType.
            reportError(strings[86] + name + strings[22] + referenceTypeName(thisType), name.position, name.position);
            return null;
        }
        Type operandType = operand.getType();
        if (!isCastable(operandType, targetType)) {
            reportError(strings[81] + displayName(operandType) + strings[83] + name + strings[82], operand.position, errorPosition);
            return null;
        }
        return new ReferenceCastExpression(targetType, operand, position);
    }

    public ReferenceCastExpression createReferenceCastByName(String name, SourcePosition namePosition, int dimensions, Expression operand, SourcePosition errorPosition, SourcePosition position) {
        ReferenceType targetType = resolveType(name, dimensions, namePosition);
        if (targetType == null) {
            return null;
        }
        Type operandType = operand.getType();
        if (!isCastable(operandType, targetType)) {
            reportError(strings[81] + displayName(operandType) + strings[83] + displayName(targetType) + strings[82], operand.position, errorPosition);
            return null;
        }
        return new ReferenceCastExpression(targetType, operand, position);
    }

    public InstanceOfExpression createInstanceOf(Expression operand, SourcePosition errorPosition, ReferenceType type, SourcePosition position) {
        Type operandType = operand.getType();
        // Only a reference operand that could be cast to the type may be tested. A primitive
        // operand gets its own message, and every other case gets the cast message.
        if (operandType instanceof ReferenceType && isCastable(operandType, type)) {
            return new InstanceOfExpression(type, operand, position);
        }
        if (operandType instanceof PrimitiveType) {
            reportError(strings[118] + displayName(operandType) + strings[116], operand.position, errorPosition);
        } else {
            reportError(strings[81] + displayName(operandType) + strings[83] + displayName(type) + strings[82], operand.position, errorPosition);
        }
        return null;
    }

    // An initializer is either an expression or an array initializer, which is built element by element.
    private TypedValue evaluateInitializer(Type type, Object initializer) throws EvalException {
        if (initializer instanceof Expression) {
            return wrapValue(((Expression) initializer).evaluate(), type);
        }
        // Reached only for an array initializer, so the type must be an ArrayType.
        // checkInitializer enforces this before evaluation.
        Type componentType = componentType((ArrayType) type, null);
        List elements = ((ArrayInitializer) initializer).elements;
        // The array is sized from the element count before filling. Nested initializers recurse
        // with the component type, so {{1},{2,3}} builds an outer array of length 2 holding arrays
        // of length 1 and 2.
        ArrayReference array = newArray((ArrayType) type, elements.size());
        for (int i = 0; i < elements.size(); i++) {
            setArrayElement(array, i, evaluateInitializer(componentType, elements.get(i)).getValue());
        }
        return wrapValue(array, type);
    }

    public LocalVariableDeclaration declareResource(Type type, VariableDeclarator declarator, SourcePosition position) {
        if (!(type instanceof ClassType)) {
            reportError(strings[151] + displayName(type) + strings[149], position, position);
            return null;
        }
        ReferenceType resourceInterface = findLoadedClass(strings[147], null);
        if (resourceInterface == null) {
            // Only a VM older than 1.7 gets an explanation when the interface is missing.
            String[] versionParts = vm.version().split(strings[150]);
            // Needs at least a major and a minor part. "1.6" reports, "1.8" or "11.0" returns null
            // without a report, and a non-numeric part is ignored the same way.
            if (versionParts.length > 1) {
                try {
                    int major = Integer.parseInt(versionParts[0]);
                    int minor = Integer.parseInt(versionParts[1]);
                    if (major < 2 && minor < 7) {
                        reportError(strings[148] + major + "." + minor + ")", position, position);
                    }
                } catch (NumberFormatException ignored) {}
            }
            return null;
        }
        if (!implementsInterface((ClassType) type, (InterfaceType) resourceInterface, position)) {
            reportError(strings[151] + displayName(type) + strings[149], position, position);
            return null;
        }
        List declarators = new ArrayList<>();
        declarators.add(declarator);
        return declareLocalVariables(type, declarators, position);
    }

    public LocalVariableDeclaration declareLocalVariables(Type type, List declarators, SourcePosition position) {
        for (VariableDeclarator declarator : (List<VariableDeclarator>) declarators) {
            // A name already bound as a local, a captured variable or an earlier declaration in
            // either map is a duplicate. It is reported at the declarator and the whole
            // declaration yields null.
            if (scope.lookupLocal(declarator.name) == null && scope.lookupCaptured(declarator.name) == null
                    && (localVariableTypes == null || !localVariableTypes.containsKey(declarator.name))
                    && (scopedVariableTypes == null || !scopedVariableTypes.containsKey(declarator.name))) {
                Type variableType = type;
                // A declarator such as "a[]" adds its own dimensions to the declared type, so the
                // type is resolved again by name.
                if (declarator.dimensions > 0) {
                    variableType = resolveType(typeName(variableType), declarator.dimensions, null);
                    if (variableType == null) {
                        return null;
                    }
                }
                declarator.type = variableType;
                // Inside a block the name is also recorded so that popScope can forget it again.
                if (scopeStack != null && scopeStack.size() > 0) {
                    if (scopedVariableTypes == null) {
                        scopedVariableTypes = new HashMap<>();
                    }
                    scopedVariableTypes.put(declarator.name, variableType);
                    ((List) scopeStack.get(scopeStack.size() - 1)).add(declarator.name);
                } else {
                    if (localVariableTypes == null) {
                        localVariableTypes = new HashMap<>();
                    }
                    localVariableTypes.put(declarator.name, variableType);
                }
                // The type is registered before the initializer is checked. A failed check yields
                // null without an extra report, since checkInitializer has already reported.
                if (declarator.initializer == null || checkInitializer(variableType, declarator.initializer)) {
                    continue;
                }
                return null;
            }
            reportError(declarator.name + strings[114], declarator.position, declarator.position);
            return null;
        }
        return new LocalVariableDeclaration(declarators, position);
    }

    private boolean checkInitializer(Type type, Object initializer) {
        if (initializer instanceof Expression) {
            Expression expression = (Expression) initializer;
            Type valueType = expression.getType();
            if (isAssignable(valueType, type, expression)) {
                return true;
            }
            reportTypeMismatch(displayName(valueType), displayName(type), expression.position, null);
            return false;
        }
        ArrayInitializer arrayInitializer = (ArrayInitializer) initializer;
        // An array initializer given to a non-array type is rejected here. This is what lets
        // evaluateInitializer cast without checking.
        if (!(type instanceof ArrayType)) {
            reportError(strings[25] + displayName(type), arrayInitializer.position, arrayInitializer.position);
            return false;
        }
        Type componentType = componentType((ArrayType) type, null);
        // Checks stop at the first failing element, so only one mismatch is reported per
        // initializer.
        for (Object element : arrayInitializer.elements) {
            boolean valid = checkInitializer(componentType, element);
            if (!valid) {
                return valid;
            }
        }
        return true;
    }

    public void pushScope() {
        if (scopeStack == null) {
            scopeStack = new ArrayList<>();
        }
        scopeStack.add(new ArrayList());
    }

    /**
     * Every popScope must match an earlier pushScope. Otherwise the stack is null or empty and the
     * call throws.
     */
    public void popScope() {
        List names = (List) scopeStack.remove(scopeStack.size() - 1);
        if (scopedVariableTypes == null) {
            return;
        }
        // Only names declared in the closed block are forgotten. Names declared outside any block
        // stay in localVariableTypes.
        for (String name : (List<String>) names) {
            scopedVariableTypes.remove(name);
        }
    }

    // Picks the literal conversion that belongs to the name of the target type.
    private NumericLiteral convertLiteral(NumericLiteral literal, Type targetType) {
        String name = typeName(targetType);
        // Each pair of names selects one conversion. A name outside all six pairs leaves the
        // literal unchanged.
        if (!name.equals(strings[96]) && !name.equals(strings[42])) {
            if (!name.equals(strings[94]) && !name.equals(strings[48])) {
                if (!name.equals(strings[97]) && !name.equals(strings[45])) {
                    if (!name.equals(strings[38]) && !name.equals(strings[47])) {
                        if (!name.equals(strings[95]) && !name.equals(strings[49])) {
                            if (!name.equals(strings[57]) && !name.equals(strings[44])) {
                                return literal;
                            }
                            return literal.convert();
                        }
                        return literal.promote();
                    }
                    return literal.cast();
                }
                return literal.widen();
            }
            return literal.narrow();
        }
        return literal.coerce();
    }

    public NumericLiteral parseNumber(String text, SourcePosition position) {
        // When an earlier parse error is pending, no further literal is built.
        if (parseContext.pendingError() != null) {
            return null;
        }
        // Underscores are digit separators, so "1_000" parses as "1000".
        String digits = text.replace("_", "");
        int hex = !digits.startsWith(strings[233]) && !digits.startsWith(strings[232]) ? 0 : 1;
        int binary = !digits.startsWith(strings[231]) && !digits.startsWith(strings[234]) ? 0 : 1;
        // The text must not be empty, or charAt(-1) throws StringIndexOutOfBoundsException.
        char suffix = digits.charAt(digits.length() - 1);
        // 'd', 'D', 'f' and 'F' are hex digits, so they count as suffixes only outside hex and
        // binary literals. The 'L' suffix below is honoured for every radix.
        if (hex == 0 && binary == 0 && (suffix == 'd' || suffix == 'D')) {
            String mantissa = digits.substring(0, digits.length() - 1);
            return new DoubleLiteral(Double.parseDouble(mantissa));
        }
        if (suffix == 'l' || suffix == 'L') {
            digits = digits.substring(0, digits.length() - 1);
            try {
                long value;
                if (hex != 0) {
                    // substring(2) drops the two-character radix prefix.
                    value = parseHexLong(digits.substring(2));
                } else if (binary != 0) {
                    value = parseBinaryLong(digits.substring(2));
                } else if (digits.startsWith("0") && digits.length() > 1) {
                    value = parseOctalLong(digits.substring(1));
                } else {
                    value = Long.parseLong(digits);
                }
                return new LongLiteral(value);
            } catch (NumberFormatException ex) {
                // Overflowing or malformed digits are reported with the separator-free text and
                // yield null.
                reportError(strings[230] + digits, position, position);
                return null;
            }
        }
        if (hex == 0 && binary == 0 && (suffix == 'f' || suffix == 'F')) {
            String mantissa = digits.substring(0, digits.length() - 1);
            return new FloatLiteral(Float.parseFloat(mantissa));
        }
        // No decimal point and no exponent: an integer literal.
        if (digits.indexOf('.') < 0 && (hex != 0 || digits.indexOf('e') < 0 && digits.indexOf('E') < 0)
                && (hex == 0 || digits.indexOf('p') < 0) && digits.indexOf('P') < 0) {
            try {
                int value;
                if (hex != 0) {
                    value = parseHexInt(digits.substring(2));
                } else if (binary != 0) {
                    value = parseBinaryInt(digits.substring(2));
                } else if (digits.startsWith("0") && digits.length() > 1) {
                    value = parseOctalInt(digits.substring(1));
                } else {
                    value = Integer.parseInt(digits);
                }
                return new IntLiteral(value);
            } catch (NumberFormatException ex) {
                reportError(strings[230] + digits, position, position);
                return null;
            }
        }
        // Anything left is a double without suffix, including hex floating literals such as
        // "0x1p3", which Double.parseDouble accepts.
        return new DoubleLiteral(Double.parseDouble(digits));
    }

    public CharLiteral parseCharLiteral(String text) {
        // substring(1) drops the opening quote. The closing quote survives unescaping but is never
        // read, since only the first character is taken.
        String unescaped = StringEscapes.unescape(text.substring(1));
        return new CharLiteral(unescaped.charAt(0));
    }

    public ObjectValue createStringLiteral(String text, SourcePosition position) {
        // Both enclosing quotes are dropped before escapes are resolved.
        String contents = StringEscapes.unescape(text.substring(1, text.length() - 1));
        StringReference mirror;
        try {
            mirror = vm.mirrorOf(contents);
        } catch (UnsupportedOperationException ex) {
            reportError(strings[226], position, position);
            return null;
        }
        ClassType stringType = (ClassType) referenceTypeOf(mirror, position);
        StringReference result;
        try {
            // The method found by name and signature is invoked in the target VM with no arguments
            // on the new mirror. Its result, not the mirror, becomes the literal's value.
            result = (StringReference) invokeMethod(findMethod(stringType, strings[224], strings[143]), ExpressionEvaluator.emptyArguments, mirror, false);
        } catch (EvalException ex) {
            reportError(strings[225] + ex.getMessage(), position, position);
            return null;
        }
        return new ObjectValue(result, stringType);
    }

    // Reads the class object from a static field of the class that belongs to the given name.
    public ValueExpression createBuiltinClassLiteral(String name, SourcePosition position) {
        String className = classNameFor(name);
        ReferenceType type = findLoadedClass(className, null);
        if (type == null) {
            // Two different error texts are used, depending on whether class lookup is limited.
            if (limitedClassLookup) {
                reportError(strings[55] + className + strings[203], position, position);
            } else {
                reportError(strings[55] + className + strings[52], position, position);
            }
            return null;
        }
        Field field = findField(type, strings[207], position);
        if (field == null) {
            reportError(strings[55] + className + strings[205], position, position);
            return null;
        }
        Value value = getStaticFieldValue(type, field, position);
        if (value == null) {
            return null;
        }
        // The static field must hold a class object, and its reflected type must be known, before
        // a class literal can be built.
        if (!(value instanceof ClassObjectReference)) {
            reportError("\"" + className + strings[202], position, position);
            return null;
        }
        Type reflected = reflectedType(value);
        if (reflected == null) {
            reportError(strings[206] + className + strings[204], position, position);
            return null;
        }
        return new ValueExpression(new ObjectValue((ClassObjectReference) value, reflected), position, false);
    }

    public ValueExpression createThisOrSuper(SourcePosition position, boolean isSuper) {
        ValueExpression expression = createThisReference(position, isSuper);
        if (expression == null) {
            return null;
        }
        if (isSuper) {
            // For super, member lookup starts at the superclass, so the access type is changed
            // while the value stays the current object.
            ClassType superclass = superclassOf((ClassType) thisType, null);
            if (superclass == null) {
                return null;
            }
            expression.setAccessType(superclass);
        }
        return expression;
    }

    public ValueExpression createThisReference(SourcePosition position, boolean isSuper) {
        // Without a current object (a static frame), neither this nor super is available.
        if (thisObject == null) {
            reportError(strings[158] + (isSuper ? strings[157] : strings[155]) + strings[156], position, position);
            return null;
        }
        // Super is refused when the current type's name equals strings[131].
        if (isSuper && typeName(thisType).equals(strings[131])) {
            reportError(strings[130], position, position);
            return null;
        }
        ObjectValue value = new ObjectValue(thisObject, thisType);
        return new ValueExpression(value, position, false);
    }

    public Expression createQualifiedThis(TypeName name, SourcePosition position, SourcePosition namePosition, boolean isSuper) {
        ReferenceType type = (ReferenceType) resolveName(name, NameKind.TYPE);
        if (type == null) {
            reportError(strings[86] + name + strings[22] + referenceTypeName(thisType), namePosition, namePosition);
            return null;
        }
        return createEnclosingThis(type, position, isSuper);
    }

    // Walks outward from the current type, one enclosing instance at a time, until the requested type is reached.
    private Expression createEnclosingThis(ReferenceType type, SourcePosition position, boolean isSuper) {
        if (type.equals(this.thisType)) {
            return createThisOrSuper(position, isSuper);
        }
        Expression expression = createThisReference(position, isSuper);
        if (expression == null) {
            return null;
        }
        ReferenceType current = this.thisType;
        // Each step wraps the expression in one access to the enclosing instance. Cancellation is
        // checked each time because the walk has no fixed bound.
        while (true) {
            if (cancellation.isCancelled()) {
                reportFailure(strings[41], null, false);
                return null;
            }
            ReferenceType inner = current;
            current = enclosingTypeOf(current);
            // Running out of enclosing types, or finding no field for the outer instance, ends in
            // the "not an enclosing type" error below.
            if (current == null) {
                break;
            }
            expression = createOuterThisAccess(inner, current, expression, position);
            if (expression == null) {
                break;
            }
            if (current.equals(type)) {
                if (isSuper) {
                    if (typeName(current).equals(strings[131])) {
                        reportError(strings[130], position, position);
                        return null;
                    }
                    ClassType superclass = superclassOf((ClassType) current, null);
                    if (superclass == null) {
                        return null;
                    }
                    expression.setAccessType(superclass);
                }
                return expression;
            }
        }
        reportError(strings[129] + displayName(type), position, position);
        return null;
    }

    // Finds the instance field of the inner type that holds the outer instance; the field found is cached per inner type.
    private FieldAccessExpression createOuterThisAccess(ReferenceType innerType, ReferenceType outerType, Expression target, SourcePosition position) {
        if (outerThisFields == null) {
            outerThisFields = new HashMap<>();
        } else {
            // A cached field is reused only while its type still equals the requested outer type.
            // Otherwise the fields are scanned again.
            Field field = (Field) outerThisFields.get(innerType);
            if (field != null && outerType.equals(typeOfField(field))) {
                String name = fieldNameOf(field, null);
                // A field whose name cannot be read ends the lookup with null.
                if (name == null) {
                    return null;
                }
                return new FieldAccessExpression(target, field, name, position);
            }
        }
        for (Field field : (List<Field>) visibleFieldsOf(innerType)) {
            if (field.isStatic()) {
                continue;
            }
            String name = fieldNameOf(field, null);
            if (name == null) {
                return null;
            }
            // The outer instance is recognised as a non-static field whose name starts with
            // strings[249] and whose type is exactly the outer type.
            if (name.startsWith(strings[249]) && outerType.equals(typeOfField(field))) {
                outerThisFields.put(innerType, field);
                return new FieldAccessExpression(target, field, name, position);
            }
        }
        return null;
    }

    public ValueExpression createClassLiteral(TypeName name, int dimensions, SourcePosition position) {
        ReferenceType type = resolveTypeName(name, dimensions);
        if (type == null) {
            return null;
        }
        ObjectValue classObject = classObjectOf(type, position);
        if (classObject == null) {
            return null;
        }
        return new ValueExpression(classObject, position, false);
    }

    public ValueExpression createClassLiteralByName(String name, SourcePosition position, int dimensions) {
        ReferenceType type = resolveType(name, dimensions, position);
        if (type == null) {
            return null;
        }
        ObjectValue classObject = classObjectOf(type, position);
        if (classObject == null) {
            return null;
        }
        return new ValueExpression(classObject, position, false);
    }

    private Value getFieldValue(ObjectReference object, Field field, SourcePosition position) {
        try {
            return object.getValue(field);
        } catch (IllegalArgumentException ex) {
            // The last argument is true for failures tied to this one value and false for a
            // disconnected or out-of-memory VM.
            reportFailure(strings[56], position, true);
        } catch (ObjectCollectedException ex) {
            reportFailure(strings[4], position, true);
        } catch (VMDisconnectedException ex) {
            reportFailure(strings[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            reportFailure(strings[6], position, false);
        }
        return null;
    }

    private Value getLocalValue(LocalVariable variable, SourcePosition position) {
        StackFrame frame = frameProvider.currentFrame();
        if (frame == null) {
            reportFailure(strings[92], position, true);
            return null;
        }
        try {
            return frame.getValue(variable);
        } catch (IllegalArgumentException ex) {
            reportFailure(strings[56], position, true);
        } catch (InvalidStackFrameException ex) {
            reportFailure(strings[91], position, true);
        } catch (VMDisconnectedException ex) {
            reportFailure(strings[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            reportFailure(strings[6], position, false);
        }
        return null;
    }

    private Value getStaticFieldValue(ReferenceType type, Field field, SourcePosition position) {
        try {
            return type.getValue(field);
        } catch (IllegalArgumentException ex) {
            reportFailure(strings[56], position, true);
        } catch (ObjectCollectedException ex) {
            reportFailure(strings[4], position, true);
        } catch (VMDisconnectedException ex) {
            reportFailure(strings[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            reportFailure(strings[6], position, false);
        }
        return null;
    }

    private Field findField(ReferenceType type, String name, SourcePosition position) {
        return lookupField(type, name, position, true);
    }

    private Field lookupField(ReferenceType type, String name, SourcePosition position, boolean reportErrors) {
        try {
            return type.fieldByName(name);
        } catch (ClassNotPreparedException ex) {
            // With reportErrors false, every failure yields null silently, the same as a missing
            // field.
            if (reportErrors) {
                reportFailure(strings[5], position, true);
            }
        } catch (ObjectCollectedException ex) {
            if (reportErrors) {
                reportFailure(strings[4], position, true);
            }
        } catch (VMDisconnectedException ex) {
            if (reportErrors) {
                reportFailure(strings[1], position, false);
            }
        } catch (VMOutOfMemoryException ex) {
            if (reportErrors) {
                reportFailure(strings[6], position, false);
            }
        }
        return null;
    }

    private List fieldsOf(ReferenceType type, SourcePosition position) {
        try {
            return type.fields();
        } catch (ClassNotPreparedException ex) {
            reportFailure(strings[5], position, true);
        } catch (ObjectCollectedException ex) {
            reportFailure(strings[4], position, true);
        } catch (VMDisconnectedException ex) {
            reportFailure(strings[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            reportFailure(strings[6], position, false);
        }
        // On failure an empty list is returned after reporting, so callers simply see no fields.
        return new ArrayList<>();
    }

    private boolean hasMethodNamed(ReferenceType type, String name) {
        try {
            return type.methodsByName(name).size() > 0;
        } catch (ClassNotPreparedException | ObjectCollectedException | VMDisconnectedException | VMOutOfMemoryException ex) {
            // Any JDI failure counts as "no such method" and is not reported.
            return false;
        }
    }

    private List visibleFieldsOf(ReferenceType type) {
        try {
            return type.visibleFields();
        } catch (ClassNotPreparedException | ObjectCollectedException | VMDisconnectedException | VMOutOfMemoryException ex) {
            // Failure yields null here rather than an empty list.
            return null;
        }
    }

    private ReferenceType referenceTypeOf(ObjectReference object, SourcePosition position) {
        // A null object yields null without a report.
        if (object == null) {
            return null;
        }
        try {
            return object.referenceType();
        } catch (ObjectCollectedException ex) {
            reportFailure(strings[4], position, true);
        } catch (VMDisconnectedException ex) {
            reportFailure(strings[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            reportFailure(strings[6], position, false);
        }
        return null;
    }

    private String safeTypeName(Type type, SourcePosition position) {
        if (type == null) {
            // A null type gets the fixed text strings[50]. A JDI failure is reported and yields an
            // empty name.
            return strings[50];
        }
        try {
            return type.name();
        } catch (ObjectCollectedException ex) {
            reportFailure(strings[4], position, true);
        } catch (VMDisconnectedException ex) {
            reportFailure(strings[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            reportFailure(strings[6], position, false);
        }
        return "";
    }
}
