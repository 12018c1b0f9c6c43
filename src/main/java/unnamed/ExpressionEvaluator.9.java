package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.Accessible;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.BooleanType;
import com.sun.jdi.BooleanValue;
import com.sun.jdi.ByteType;
import com.sun.jdi.ByteValue;
import com.sun.jdi.CharType;
import com.sun.jdi.CharValue;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.DoubleType;
import com.sun.jdi.DoubleValue;
import com.sun.jdi.Field;
import com.sun.jdi.FloatType;
import com.sun.jdi.FloatValue;
import com.sun.jdi.IntegerType;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Location;
import com.sun.jdi.LongValue;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ShortType;
import com.sun.jdi.ShortValue;
import com.sun.jdi.StackFrame;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

/**
 * Evaluates expressions against a paused target VM over JDI. Each JDI call is preceded by a
 * ThreadChecker.checkBefore call with its own join point.
 */
public class ExpressionEvaluator
{
    private static Map typeCache;

    private static Map classMapB;

    private static MethodLookup fieldFinder;

    private static MethodLookup booleanFactory;

    // Resolves a name to either a field, method or a type.
    // Reports an ambiguity and returns null if more than one match exists.
    private Accessible resolveAccessible(ReferenceType type, String name, MethodLookup lookup, Point2 position) {
        List candidates = findAccessibles(type, null, name, lookup);
        int count = candidates.size();
        if (count == 0) {
            return null;
        }
        else if (count == 1) {
            return (Accessible) candidates.get(0);
        }
        else {
            Accessible first = (Accessible) candidates.get(0);
            Accessible second = (Accessible) candidates.get(1);
            String firstName;
            String secondName;
            if (first instanceof TypeComponent) {
                firstName = messages[20] +
                    describeMember((TypeComponent) first);
                secondName = messages[20] +
                    describeMember((TypeComponent) second);
            }
            else {
                firstName = messages[19] +
                    qualifiedTypeName((Type) (ReferenceType) first);
                secondName = messages[19] +
                    qualifiedTypeName((Type) (ReferenceType) second);
            }
            warnAt(messages[24] + name +
                    messages[18] + firstName + messages[22] +
                    describeAccessible(first) + messages[21] + secondName +
                    messages[22] + describeAccessible(second) + messages[23], position, position);
            return null;
        }
    }


    // Resolves a name to either a field, method or a type.
    // Only the candidates accessible from fromType are kept,
    // unless checkVisibility is set.
    private Accessible resolveAccessibleFrom(ReferenceType fromType, ReferenceType type, String name, MethodLookup lookup, Point2 position) {
        List candidates = findAccessibles(type, null, name, lookup);
        List accessibleCandidates = new ArrayList();
        for (Iterator iterator = candidates.iterator(); iterator.hasNext();) {
            Accessible candidate = (Accessible) iterator.next();
            // Accessibility is judged from fromType, and the member's declaring side is given as
            // type.
            if (!checkVisibility &&
                    !isAccessible(candidate, type, fromType, position, false))
                continue;
            accessibleCandidates.add(candidate);
        }
        int count = accessibleCandidates.size();
        if (count == 0) {
            return null;
        }
        else if (count == 1) {
            return (Accessible) accessibleCandidates.get(0);
        }
        else {
            Accessible first = (Accessible) accessibleCandidates.get(0);
            Accessible second = (Accessible) accessibleCandidates.get(1);
            String firstName;
            String secondName;
            if (first instanceof TypeComponent) {
                firstName = messages[20] +
                    describeMember((TypeComponent) first);
                secondName = messages[20] +
                    describeMember((TypeComponent) second);
            }
            else {
                firstName = messages[19] +
                    qualifiedTypeName((Type) (ReferenceType) first);
                secondName = messages[19] +
                    qualifiedTypeName((Type) (ReferenceType) second);
            }
            warnAt(messages[24] + name +
                    messages[18] + firstName + messages[22] +
                    describeAccessible(first) + messages[21] + secondName +
                    messages[22] + describeAccessible(second) + messages[23], position, position);
            return null;
        }
    }


    // Finds all members named "name" in "type" or any of its supertypes
    // or superinterfaces. When "subtype" is given, a member found directly
    // in "type" is kept only if it is not private and accessible from "subtype".
    private List findAccessibles(ReferenceType type, ReferenceType subtype, String name, MethodLookup lookup) {
        List found = new ArrayList();
        Accessible direct = lookup.findMethod(type, name, this);
        if (direct != null) {
            if (subtype != null) {
                ThreadChecker.aspectOf().checkBefore(joinPoint105);
                if (direct.isPrivate() ||
                        !isAccessible(direct, subtype, subtype, null, false)) {
                    // Nothing is added, so the caller sees no member at all rather than one
                    // further up.
                    return found;
                }
            }
            found.add(direct);
            return found;
        }
        List interfaces;
        if (type instanceof ClassType) {
            // Superclass results come first in the list, then members from the interfaces.
            ClassType superclass = loadSuperclass((ClassType) type, null);
            if (superclass != null) {
                // The current type is passed as subtype, so the superclass's own members are
                // filtered by access from here.
                found = findAccessibles(superclass, type, name, lookup);
            }
            interfaces = loadInterfaces((ClassType) type, null);
        }
        else if (type instanceof InterfaceType) {
            interfaces = loadSuperinterfaces((InterfaceType) type, null);
        }
        else return found;

        for (Iterator iterator = interfaces.iterator(); iterator.hasNext();) {
            // Interfaces are searched with no subtype, so their members are never access-filtered
            // here.
            for (Iterator inherited = findAccessibles((InterfaceType) iterator.
                    next(), null, name, lookup).iterator();
                 inherited.hasNext();) {
                Accessible member = (Accessible) inherited.next();
                // The same member can be reached through several interfaces. contains() keeps one
                // copy.
                if (!found.contains(member)) {
                    found.add(member);
                }
            }
        }
        return found;
    }


    // For a given variable name, returns a suitable object representing it.
    private CachedTypeSymbol findVariable(String name, Point2 position,
                                  Point2 fallbackPosition) {
        if (localTypes != null) {
            Type localType = ((Type) localTypes.get(name));
            if (localType != null) {
                return new ObjectFieldValue(this, localType, name, position, null);
            }
        }

        if (declaredTypes != null) {
            Type declaredType = ((Type) declaredTypes.get(name));
            if (declaredType != null) {
                return new FieldVariable3(this, declaredType,
                        name, position, null);
            }
        }

        // If this is the name of a watch, use its type
        TypedValue value = classRegistry.getWatchedValue(name);
        if (value != null) {
            return new FieldVariable3(this, value.getType(),
                    name, position, null);
        }

        value = classRegistry.findValue(name);
        if (value != null) {
            return new TypedVariable(this, value.getType(),
                    name, position, null);
        }

        // Try to use a local variable
        StackFrame frame = frameInfo.getFrame();
        // Without a frame, locals are skipped and the name can only resolve as a field.
        if (frame != null) {
            LocalVariable variable = findVisibleLocal(frame, name);
            if (variable != null) {
                return new LocalVariableExpression(this, variable, name, position, null);
            }
        }

        // Fail over to fields and other variables
        return resolveFieldValue(name, position, fallbackPosition);
    }


    // Checks the existence and type of a local variable. Multiple live
    // instances of a variable may exist. Returns the variable if a visible
    // one of the given type (or any type, if typeName is null) exists,
    // otherwise issues a warning and returns null.
    private CachedTypeSymbol checkLocalVariable(String name, String typeName,
                                        Point2 position, Point2 defaultPosition, Point2 contextPosition) {

        // Optimization: first check whether a local variable with the
        // specified name exists in the current stack frame
        StackFrame frame = frameInfo.getFrame();
        if (frame == null) {
            return null;
        }
        LocalVariable variable = findVisibleLocal(frame, name);
        if (variable != null) {
            if (typeName == null
                    || typeName.equals(JdiSafeAccess.safeLocalVariableTypeName(variable))) {
                return new LocalVariableExpression(this, variable, name, position, null);
            }
        }

        // And if not, expensively retrieve all local variables that match the
        // specified name and filter them.
        boolean matchingFound = false;
        boolean otherFound = false;
        // Any of these JDI failures leaves both flags false, so the "not found" form of the
        // warning is issued.
        try {
            ThreadChecker.aspectOf().checkBefore(joinPoint106);
            Location location = frame.location();
            ThreadChecker.aspectOf().checkBefore(joinPoint107);
            Method method = location.method();
            ThreadChecker.aspectOf().checkBefore(joinPoint108);
            List candidates = method.variablesByName(name);
            if (typeName != null) {
                for (Iterator iterator = candidates.iterator(); iterator.hasNext();) {
                    LocalVariable candidate = (LocalVariable) iterator.next();
                    if (typeName.equals(JdiSafeAccess.safeLocalVariableTypeName(candidate))) {
                        matchingFound = true;
                        // The scan only needs to know whether each kind exists, so it stops once
                        // both have been seen.
                        if (otherFound) {
                            break;
                        }
                    }
                    else {
                        otherFound = true;
                        if (matchingFound) {
                            break;
                        }
                    }
                }
            }
            else {
                // With no type given, more than one live variable of that name counts as "other",
                // even though none can be visible here.
                matchingFound = candidates.size() > 0;
                otherFound = candidates.size() > 1;
            }
        } catch (AbsentInformationException ignored) {} catch (ObjectCollectedException ignored) {} catch (VMDisconnectedException ignored) {} catch (VMOutOfMemoryException ignored) {}

        // Report why the local variable could not be used
        Point2 warningPosition = position != null ? position : defaultPosition;
        if (matchingFound) {
            if (typeName != null && otherFound) {
                warnAt(messages[87] + name +
                        messages[90] + typeName +
                        messages[89], warningPosition, warningPosition);
            }
            else {
                warnAt(messages[87] + name +
                        messages[89], warningPosition, warningPosition);
            }
        }
        else {
            if (typeName != null) {
                warnAt(messages[88] + name +
                        messages[90] + typeName +
                        messages[22] +
                        rawTypeName(currentType), warningPosition, warningPosition);
            }
            else {
                warnAt(messages[88] + name +
                        messages[22] +
                        rawTypeName(currentType), warningPosition, warningPosition);
            }
        }
        return null;
    }


    // Creates an expression representing a selection of a field from the
    // specified object expression.
    public CachedTypeSymbol createFieldAccess(CachedTypeSymbol target,
                                      Point2 position, Point2 selectorPosition, String fieldName, Point2 namePosition) {
        Type targetType = target.getType();
        // Primitive targets have no members, so no lookup is tried.
        if (!(targetType instanceof ReferenceType)) {
            Point2 warningPosition = selectorPosition != null ? selectorPosition : namePosition;
            warnAt(qualifiedTypeName(targetType) + messages[154],
                    warningPosition, warningPosition);
            return null;
        }
        ReferenceType referenceType = (ReferenceType) targetType;
        // On an array, the name in messages[153] becomes an ArrayLengthExpression before any
        // member lookup. That name is not a JDI Field of the array type.
        if (referenceType instanceof ArrayType && fieldName.equals(messages[153])) {
            return new ArrayLengthExpression(this, target, selectorPosition, null);
        }

        // Look up the field as seen from the context of the current type
        Field field = (Field) resolveAccessibleFrom(currentType, referenceType,
                fieldName, fieldFinder, namePosition);
        if (field != null) {
            ThreadChecker.aspectOf().checkBefore(joinPoint109);
            // Static and instance fields get different nodes. The static one also keeps the
            // reference type to read from, not only the target.
            if (field.isStatic())
                return new FieldAccessStep(this, target, referenceType, field, fieldName, selectorPosition, null);
            return new FieldVariable2(this, target, field, fieldName, selectorPosition, null);
        }
        else {
            Point2 warningPosition = selectorPosition != null ? selectorPosition : namePosition;
            warnAt(messages[152] +
                    fieldName +
                    messages[22] +
                    rawTypeName(referenceType), warningPosition, warningPosition);
            return null;
        }
    }


    // Resolves the array expression of an indexing node and creates
    // the access to the indexed element.
    public ArrayElementVariable evaluateFieldAccess(SyntaxNode node,
            Point2 position, CachedTypeSymbol index, Point2 indexPosition) {

        CachedTypeSymbol array = (CachedTypeSymbol)resolveName(node, SelectorKind.EXPRESSION);
        if (array == null)
            return null;
        return createArrayAccess(array, position, SyntaxNode.positionOf(node),
                index, indexPosition);
    }


    // Creates the access to an array element, checking that the target
    // is an array and that the index has an integer type.
    public ArrayElementVariable createArrayAccess(CachedTypeSymbol array,
            Point2 position, Point2 nodePosition, CachedTypeSymbol index, Point2 indexPosition) {
        Type type = array.getType();
        if (!(type instanceof ArrayType)) {
            warnAt(messages[235] + qualifiedTypeName(type) +
                    messages[236], position, position);
            return null;
        }
        // The index type is mapped through primitiveTypeOf, so any type name mapped there to an
        // int type passes. Unmapped names give null and are rejected.
        Type indexType = primitiveTypeOf(index.getType());
        if (!(indexType instanceof IntegerType)) {
            reportIndexType(qualifiedTypeName(index.getType()),
                    messages[38], index.source, indexPosition);
            return null;
        }

        return new ArrayElementVariable(this, array, index, position, null);
    }


    // Returns the argument types of the method. If some of them are not
    // loaded yet and loading is allowed, tries to load them in the target VM.
    // Returns null if the types could not be obtained.
    private List argumentTypesOf(Method method, Point2 position) {
        try {
            ThreadChecker.aspectOf().checkBefore(joinPoint110);
            return method.argumentTypes();
        }
        catch (ClassNotLoadedException notLoaded) {
            if (!allowAutoBoxing) {
                return null;
            }
            ThreadChecker.aspectOf().checkBefore(joinPoint111);
            // findType is tried first for every argument type name before any class is loaded
            // through the evaluation thread.
            for (String typeName : method.argumentTypeNames()) {
                findType(typeName, position);
            }
            ThreadReference evalThread = null;
            Set triedClasses = null;

            // Keep loading missing classes until all argument types are
            // available; give up on a class that was already tried.
            while (true) {
                try {
                    ThreadChecker
                            .aspectOf()
                            .checkBefore(joinPoint112);
                    return method.argumentTypes();
                } catch (ClassNotLoadedException stillNotLoaded) {
                    // The evaluation thread is fetched once, and only if a load is actually
                    // needed.
                    if (evalThread == null) {
                        try {
                            evalThread = getEvalThread();
                        }
                        catch (RemoteThrowable remoteError) {
                            warn(remoteError.getMessage(), position, false);
                            return null;
                        }
                    }
                    if (triedClasses == null) {
                        triedClasses = new HashSet();
                    }
                    ThreadChecker
                            .aspectOf()
                            .checkBefore(joinPoint113);
                    String className = stillNotLoaded.className();
                    // A class already tried once that still is not loaded ends the loop. Without
                    // this check an unloadable class would retry forever.
                    if (triedClasses.contains(className)) {
                        return null;
                    }
                    triedClasses.add(className);
                    classRegistry.loadClassByName(className, evalThread);
                    // The abort check runs after every load, so a user abort stops the loop
                    // between loads.
                    if (abortChecker.isEnabled()) {
                        warn(messages[41], null, false);
                        return null;
                    }
                }
            }
        }
    }


    // Returns a string representing the value of the specified object
    // reference, or a description of the object if none is obtained.
    private String stringValueOf(ObjectReference object)
            throws RemoteThrowable {
        final ReferenceType type = requireType(messages[131]);
        if (!(type instanceof ClassType)) {
            throw new RemoteThrowable(this, messages[145]);
        }
        final Method method = findMethodOf((ClassType) type, messages[140],
                messages[143]);
        StringReference result = (StringReference) invokeMethod(method, classNames, object, false);
        if (result == null) {
            final ReferenceType objectType = JdiSafeAccess.safeReferenceType(object);
            return messages[142] + qualifiedTypeName((Type) objectType) + messages[144] + messages[146] + JdiSafeAccess.safeUniqueId(object) + messages[141];
        }
        return readString(result);
    }


    // Converts the argument values to the parameter types of the method,
    // packing the trailing arguments into an array for a varargs call.
    // Returns null if the parameter types could not be obtained.
    private List coerceArguments(Method method,
            List arguments) throws RemoteThrowable {
        List values;
        // With no arguments, an empty list is returned without fetching parameter types, even for
        // a varargs method.
        if (arguments.size() == 0) {
            values = new ArrayList();
            return values;
        }
        final List parameterTypes = this.argumentTypesOf(method, null);
        if (parameterTypes == null) {
            return null;
        }
        values = new ArrayList(parameterTypes.size());
        boolean varArgsWithArray = false;
        ThreadChecker
                .aspectOf()
                .checkBefore(joinPoint114);
        final boolean varArgs = method.isVarArgs();
        // Varargs packing rule, for m(int, String...). (1, "a", "b") has 3 arguments for 2
        // parameters, so paramCount is 1 and a 2-element array is built. (1) gives a 0-element
        // array. (1, "a") has equal counts, but String is not assignable to String[], so it is
        // packed into a 1-element array. (1, someStringArray) is passed as is.
        if (varArgs && arguments.size() != parameterTypes.size()) {
            varArgsWithArray = true;
        }
        else if (varArgs && arguments.size() == parameterTypes.size()) {
            final int lastArg = parameterTypes.size() - 1;
            final TypedValueSource lastArgumentTVS = (TypedValueSource) arguments.get(lastArg);
            final Value lastArgument = lastArgumentTVS.getValue();
            // A null last argument is passed straight through as the array itself, not packed.
            if (lastArgument != null) {
                Type lastArgType = this.getValueType(lastArgument);
                if (lastArgType == null) {
                    return null;
                }
                if (!this.isAssignableTo(lastArgType, (Type) parameterTypes.get(lastArg), null)) {
                    varArgsWithArray = true;
                }
            }
        }
        // When packing, the last parameter is filled from the array below rather than by position.
        final int paramCount = parameterTypes.size() - (varArgsWithArray ? 1 : 0);
        for (int i = 0; i < paramCount; ++i) {
            final TypedValueSource arg = (TypedValueSource) arguments.get(i);
            final TypedValueSource coercedArg = this.coerceValue(arg, (Type) parameterTypes.get(i));
            values.add(coercedArg.getValue());
        }
        if (varArgsWithArray) {
            final int parametersCount = arguments.size() - paramCount;
            final ArrayType varArgsType = (ArrayType) parameterTypes.get(parameterTypes.size() - 1);
            final ArrayReference vaArgsArrayReference = this.newArray(varArgsType, parametersCount);
            // If the array cannot be created, the list returned is one short of the parameter
            // count.
            if (vaArgsArrayReference == null) {
                return values;
            }
            values.add(vaArgsArrayReference);
            if (parametersCount > 0) {
                final Type arrayComponentType = this.componentType(varArgsType, null);
                if (arrayComponentType == null) {
                    // A missing component type leaves the array in the list but unfilled.
                    return values;
                }
                for (int i = paramCount; i < arguments.size(); ++i) {
                    final TypedValueSource arg = (TypedValueSource) arguments.get(i);
                    final TypedValueSource coercedArg = this.coerceValue(arg, arrayComponentType);
                    // The element index is relative to the first packed argument. For (1, "a",
                    // "b") the arguments at 1 and 2 go to elements 0 and 1.
                    final ArrayElementVariable2 variable = new ArrayElementVariable2(this, vaArgsArrayReference, i - paramCount);
                    variable.setValue(coercedArg.getValue());
                }
            }
        }
        return values;
    }


    // Wraps a primitive value of the target VM in the matching value node.
    private AbstractTypeNode wrapPrimitive(PrimitiveValue value) {
        if (value instanceof BooleanValue) {
            BooleanValue booleanValue = (BooleanValue) value;
            ThreadChecker.aspectOf().checkBefore(joinPoint115);
            return new BooleanSetting
                    (this, booleanValue.value());
        }
        else if (value instanceof ByteValue) {
            ByteValue byteValue = (ByteValue) value;
            ThreadChecker.aspectOf().checkBefore(joinPoint116);
            return new ByteMirror
                    (this, byteValue.value());
        }
        else if (value instanceof CharValue) {
            ThreadChecker.aspectOf().checkBefore(joinPoint117);
            return new CharMirror(this, ((CharValue) value).value());
        }
        else if (value instanceof DoubleValue) {
            ThreadChecker.aspectOf().checkBefore(joinPoint118);
            return new DoubleValueNode(this, ((DoubleValue) value).value());
        }
        else if (value instanceof FloatValue) {
            ThreadChecker.aspectOf().checkBefore(joinPoint119);
            return new FloatValueMirror(this, ((FloatValue) value).value());
        }
        else if (value instanceof IntegerValue) {
            ThreadChecker.aspectOf().checkBefore(joinPoint120);
            return new IntegerLiteralValue(this, ((IntegerValue) value).value());
        }
        else if (value instanceof LongValue) {
            ThreadChecker.aspectOf().checkBefore(joinPoint121);
            return new FieldMirror(this, ((LongValue) value).value());
        }
        else if (value instanceof ShortValue) {
            ThreadChecker.aspectOf().checkBefore(joinPoint122);
            return new ShortValueWrapper(this, ((ShortValue) value).value());
        }
        else return null;
    }

    private static final JoinPoint.StaticPart joinPoint105;
    private static final JoinPoint.StaticPart joinPoint106;
    private static final JoinPoint.StaticPart joinPoint107;
    private static final JoinPoint.StaticPart joinPoint108;
    private static final JoinPoint.StaticPart joinPoint109;
    private static final JoinPoint.StaticPart joinPoint110;
    private static final JoinPoint.StaticPart joinPoint111;
    private static final JoinPoint.StaticPart joinPoint112;
    private static final JoinPoint.StaticPart joinPoint113;
    private static final JoinPoint.StaticPart joinPoint114;
    private static final JoinPoint.StaticPart joinPoint115;
    private static final JoinPoint.StaticPart joinPoint116;
    private static final JoinPoint.StaticPart joinPoint117;
    private static final JoinPoint.StaticPart joinPoint118;
    private static final JoinPoint.StaticPart joinPoint119;
    private static final JoinPoint.StaticPart joinPoint120;
    private static final JoinPoint.StaticPart joinPoint121;
    private static final JoinPoint.StaticPart joinPoint122;
    private static Map classMap;
    private static Map fieldCache;
    private Map instanceCache;
    VirtualMachine vm;
    BreakpointManager classRegistry;
    StackFrameInfo frameInfo;
    private ObjectReference thisObject;
    private ReferenceType currentType;
    private boolean allowAutoBoxing;
    private boolean allowImplicitConversion;
    private boolean allowArrayCreation;
    private boolean checkVisibility;
    private Map declaredTypes;
    private Map localTypes;
    Enableable abortChecker;

    static List classNames;
    private static List classList;
    private static Map descriptorCodeMap;

    /**
     * Maps a type name to a JDI primitive type. The several names mapped to the same target let
     * wrapper or narrow names resolve as that primitive. Unknown names give null.
     */
    private PrimitiveType primitiveTypeOf(Type type) {
        if (type == null) {
            return null;
        }
        // The map is built lazily, once per evaluator, because getPrimitiveType needs the
        // instance.
        if (instanceCache == null) {
            instanceCache = new HashMap(12);
            instanceCache.put(messages[46], this.getPrimitiveType(messages[58]));
            instanceCache.put(messages[44], this.getPrimitiveType(messages[57]));
            instanceCache.put(messages[47], this.getPrimitiveType(messages[38]));
            instanceCache.put(messages[45], this.getPrimitiveType(messages[38]));
            instanceCache.put(messages[48], this.getPrimitiveType(messages[38]));
            instanceCache.put(messages[42], this.getPrimitiveType(messages[38]));
            instanceCache.put(messages[49], this.getPrimitiveType(messages[95]));
            instanceCache.put(messages[58], this.getPrimitiveType(messages[58]));
            instanceCache.put(messages[57], this.getPrimitiveType(messages[57]));
            instanceCache.put(messages[38], this.getPrimitiveType(messages[38]));
            instanceCache.put(messages[97], this.getPrimitiveType(messages[38]));
            instanceCache.put(messages[94], this.getPrimitiveType(messages[38]));
            instanceCache.put(messages[96], this.getPrimitiveType(messages[38]));
            instanceCache.put(messages[95], this.getPrimitiveType(messages[95]));
        }
        return (PrimitiveType) instanceCache.get(this.rawTypeName(type));
    }

    private static String[] messages;

    private boolean isNonBooleanValue(Type type) {
        if (type == null) {
            return false;
        }
        if (type instanceof PrimitiveType) {
            return !(type instanceof BooleanType);
        }
        // A reference type counts only if primitiveCodeToName maps its raw name, and not to
        // messages[0].
        final String code = this.primitiveCodeToName(this.rawTypeName(type));
        return code != null && !code.equals(messages[0]);
    }

    private boolean isIntegralType(Type type) {
        if (type == null) {
            return false;
        }
        if (type instanceof PrimitiveType) {
            // For primitives, long counts as integral here, unlike in isPrimitiveIntegral.
            return !(type instanceof BooleanType) && !(type instanceof FloatType) && !(type instanceof DoubleType);
        }
        final String code = this.primitiveCodeToName(this.rawTypeName(type));
        return code != null && !code.equals(messages[0]) && !code.equals(messages[57]) && !code.equals(messages[58]);
    }

    private boolean isStringType(Type type) {
        if (type == null) {
            return false;
        }
        return this.rawTypeName(type).equals(messages[159]);
    }

    private boolean isBooleanType(Type type) {
        if (type == null) {
            return false;
        }
        if (type instanceof PrimitiveType) {
            return type instanceof BooleanType;
        }
        return this.rawTypeName(type).equals(messages[43]);
    }

    private boolean isIntegerLikeType(Type type) {
        if (type == null) {
            return false;
        }
        final String typeName = this.rawTypeName(type);
        return typeName.equals(messages[96]) || typeName.equals(messages[97]) || typeName.equals(messages[42]) || typeName.equals(messages[45]);
    }

    private boolean isShortLikeType(Type type) {
        if (type instanceof PrimitiveType) {
            return type instanceof ByteType || type instanceof ShortType || type instanceof CharType;
        }
        final String typeName = this.rawTypeName(type);
        return typeName.equals(messages[42]) || typeName.equals(messages[45]) || typeName.equals(messages[48]);
    }

    private boolean isSmallIntegralType(Type type) {
        if (type instanceof PrimitiveType) {
            return this.isPrimitiveIntegral(type);
        }
        final String typeName = this.rawTypeName(type);
        return typeName.equals(messages[42]) || typeName.equals(messages[45]) || typeName.equals(messages[48]) || typeName.equals(messages[47]);
    }

    /**
     * Only JDI primitive types are matched, and long is excluded. A reference type is never
     * integral here.
     */
    private boolean isPrimitiveIntegral(Type type) {
        return type instanceof ByteType || type instanceof ShortType || type instanceof CharType || type instanceof IntegerType;
    }

    // Checks whether the int value fits the range of the given narrow type.
    private boolean fitsInType(int intValue, Type type) {
        final String typeName = this.rawTypeName(type);
        if (typeName.equals(messages[96]) || typeName.equals(messages[42])) {
            // The masked bits must be all clear (0..127) or all set (-128..-1).
            return (intValue & 0xFFFFFF80) == 0x0 || (intValue & 0xFFFFFF80) == 0xFFFFFF80;
        }
        if (typeName.equals(messages[97]) || typeName.equals(messages[45])) {
            // -32768 is 0xFFFF8000, so "all set" covers -32768..-1.
            return (intValue & 0xFFFF8000) == -32768 || (intValue & 0xFFFF8000) == 0x0;
        }
        return (intValue & 0xFFFF0000) == 0x0;
    }

    private boolean isReferenceOrNull(Type type) {
        // A null type is treated as a reference.
        return type == null || type instanceof ReferenceType;
    }

    private PrimitiveMirror unwrapObjectValue(TypedValueSource typedValueSource) throws RemoteThrowable {
        TypedValueSource unboxedTypedValueSource = this.unboxOperand(typedValueSource);
        // These three narrow mirrors are converted to a primitive mirror. Every other unboxed
        // result is cast directly.
        if (unboxedTypedValueSource instanceof ByteMirror
                || unboxedTypedValueSource instanceof ShortValueWrapper
                || unboxedTypedValueSource instanceof CharMirror) {
            return ((AbstractMirrorFactory) unboxedTypedValueSource).createPrimitiveMirror();
        }
        return (PrimitiveMirror) unboxedTypedValueSource;
    }
}
