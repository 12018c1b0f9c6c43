package unnamed;
import com.sun.jdi.Accessible;
import com.sun.jdi.ArrayType;
import com.sun.jdi.BooleanType;
import com.sun.jdi.ByteType;
import com.sun.jdi.CharType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.DoubleType;
import com.sun.jdi.FloatType;
import com.sun.jdi.IntegerType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.LongType;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ShortType;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VoidType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

public class ExpressionEvaluator {
    private static Map typeCache;
    private static Map classMapB;
    private static TypeCache fieldFinder;
    private static TypeCache booleanFactory;
    static List classNames;
    VirtualMachine vm;
    EvaluationHost host;
    private ReferenceType currentType;
    private boolean evaluatingAsync;
    private boolean allowAutoBoxing;
    private boolean allowArrayCreation;
    private Map declaredTypesByName;
    AbortMonitor abortChecker;
    private static String[] messages;
    private static final JoinPoint.StaticPart joinPoint24;
    private static final JoinPoint.StaticPart joinPoint25;
    private static final JoinPoint.StaticPart joinPoint26;
    private static final JoinPoint.StaticPart joinPoint27;
    private static final JoinPoint.StaticPart joinPoint28;
    private static final JoinPoint.StaticPart joinPoint29;
    private static final JoinPoint.StaticPart joinPoint30;
    private static final JoinPoint.StaticPart joinPoint31;
    private static final JoinPoint.StaticPart joinPoint32;
    private static final JoinPoint.StaticPart joinPoint33;
    private static final JoinPoint.StaticPart joinPoint34;
    private static final JoinPoint.StaticPart joinPoint35;
    private static final JoinPoint.StaticPart joinPoint36;
    private static final JoinPoint.StaticPart joinPoint37;
    private static final JoinPoint.StaticPart joinPoint38;
    private static final JoinPoint.StaticPart joinPoint39;
    private static final JoinPoint.StaticPart joinPoint40;
    private static final JoinPoint.StaticPart joinPoint41;
    private static final JoinPoint.StaticPart joinPoint42;
    private static final JoinPoint.StaticPart joinPoint43;
    private static final JoinPoint.StaticPart joinPoint44;
    private static final JoinPoint.StaticPart joinPoint45;
    private static final JoinPoint.StaticPart joinPoint46;
    private static final JoinPoint.StaticPart joinPoint47;

    private String ownerName(Accessible accessible) {
        if (accessible instanceof TypeComponent) {
            return componentOwnerName((TypeComponent) accessible);
        }
        // Anything that is not a TypeComponent is taken to be a ReferenceType. Its owner is the
        // type enclosing it.
        return qualifiedTypeName(getEnclosingType((ReferenceType) accessible));
    }

    /**
     * A JDI failure yields a message text in place of the owner name, never an exception. The text
     * ends up in the built signature.
     */
    private String componentOwnerName(TypeComponent component) {
        try {
            // Each JDI call is preceded by the ThreadChecker advice for its own join point. A new
            // JDI call needs its own join point alongside it.
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint24);
            return qualifiedTypeName(component.declaringType());
        } catch (ObjectCollectedException e) {
            return messages[68];
        } catch (VMDisconnectedException e2) {
            return messages[36];
        } catch (VMOutOfMemoryException e3) {
            return messages[36];
        }
    }

    /**
     * Unlike componentOwnerName, this variant reports a failure through warn against the given
     * scope and returns null. Callers must check for null.
     */
    private ReferenceType declaringTypeOf(TypeComponent component, CompileContext scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint25);
            return component.declaringType();
        } catch (ObjectCollectedException e) {
            warn(messages[26] + componentName(component) + messages[17], scope, false);
            return null;
        } catch (VMDisconnectedException e2) {
            warn(messages[1], scope, false);
            return null;
        } catch (VMOutOfMemoryException e3) {
            warn(messages[6], scope, false);
            return null;
        }
    }

    private String methodSignature(Method method) {
        StringBuilder sb = new StringBuilder();
        sb.append(methodName(method));
        sb.append('(');
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint26);
        List argNames = method.argumentTypeNames();
        boolean skipFirst = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint27);
        // A constructor of a non-static inner class takes the enclosing instance as a hidden first argument.
        if (method.isConstructor() && argNames.size() > 0) {
            ReferenceType dt = declaringTypeOf(method, null);
            if (dt != null) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint28);
                if (!dt.isStatic()) {
                    String owner = componentOwnerName(method);
                    // Example: for a constructor of Outer$Inner, argNames.get(0) is "Outer". If
                    // methodName yields "Inner", the joined and dotted text is "Outer.Inner",
                    // which equals the owner name, so the hidden first argument is dropped from
                    // the rendered signature.
                    skipFirst = (((String) argNames.get(0)) + '.' + methodName(method)).replace('$', '.').equals(owner);
                }
            }
        }
        boolean first = true;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint29);
        boolean varArgs = method.isVarArgs();
        for (int ix = 0; ix < argNames.size(); ix++) {
            String name = (String) argNames.get(ix);
            if (skipFirst) {
                skipFirst = false;
            } else {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                String name2 = name.replace('$', '.');
                // Only the last argument of a varargs method is rewritten. Its final two
                // characters are replaced by messages[197].
                if (varArgs && ix == argNames.size() - 1 && name2.endsWith(messages[93])) {
                    name2 = name2.substring(0, name2.length() - 2) + messages[197];
                }
                sb.append(name2);
            }
        }
        sb.append(')');
        return sb.toString();
    }

    private String methodName(Method method) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint30);
        // A constructor is named after the simple name of its declaring class, not after its JDI
        // method name.
        if (method.isConstructor()) {
            return simpleClassName(componentOwnerName(method));
        }
        return componentName(method);
    }

    /**
     * Like componentOwnerName, a JDI failure yields message text in place of the name.
     */
    private String componentName(TypeComponent component) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint31);
            return component.name();
        } catch (ObjectCollectedException e) {
            return messages[198];
        } catch (VMDisconnectedException e2) {
            return messages[36];
        } catch (VMOutOfMemoryException e3) {
            return messages[36];
        }
    }

    /**
     * This is the warning, null-returning counterpart of componentName.
     */
    private String componentNameOf(TypeComponent component, CompileContext scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint32);
            return component.name();
        } catch (ObjectCollectedException e) {
            warn(messages[26] + componentName(component) + messages[17], scope, false);
            return null;
        } catch (VMDisconnectedException e2) {
            warn(messages[1], scope, false);
            return null;
        } catch (VMOutOfMemoryException e3) {
            warn(messages[6], scope, false);
            return null;
        }
    }

    private String referenceTypeLabel(ReferenceType type) {
        String str;
        if (type instanceof InterfaceType) {
            str = messages[32];
        } else {
            str = messages[19];
        }
        // The label prefix chosen above is harmless for null, because instanceof on null is false.
        if (type == null) {
            return messages[33];
        }
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint33);
            String name = type.name().replace('$', '.');
            if ((type instanceof ClassType) && name.equals(messages[35])) {
                return messages[34];
            }
            return str + name;
        } catch (ObjectCollectedException e) {
            // A JDI failure while naming the type gives an empty label.
            return "";
        } catch (VMDisconnectedException e2) {
            return "";
        } catch (VMOutOfMemoryException e3) {
            return "";
        }
    }

    /**
     * On failure this warns and returns "", so a caller's null check never triggers from this
     * method.
     */
    private String signatureOf(Type type, CompileContext scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint34);
            return type.signature();
        } catch (ObjectCollectedException e) {
            warn(messages[26] + qualifiedTypeName(type) + messages[17], scope, false);
            return "";
        } catch (VMDisconnectedException e2) {
            warn(messages[1], scope, false);
            return "";
        } catch (VMOutOfMemoryException e3) {
            warn(messages[6], scope, false);
            return "";
        }
    }

    /**
     * This is the throwing counterpart of signatureOf, for callers that must stop evaluation on a
     * JDI failure.
     */
    private String signatureOrThrow(Type type) throws EvalException {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint35);
            return type.signature();
        } catch (ObjectCollectedException e) {
            throw new EvalException(this, messages[16] + qualifiedTypeName(type) + messages[17]);
        } catch (VMDisconnectedException e2) {
            throw new EvalException(this, messages[1]);
        } catch (VMOutOfMemoryException e3) {
            throw new EvalException(this, messages[2]);
        }
    }

    private Type componentTypeOf(ArrayType arrayType, CompileContext scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint36);
            return arrayType.componentType();
        } catch (ClassNotLoadedException e) {
            // Only when allowAutoBoxing is set does a missing component class get looked up
            // through findType, followed by one retry. If the lookup is skipped or the retry
            // fails, the result is null.
            if (allowAutoBoxing) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint37);
                findType(arrayType.componentTypeName(), scope);
                try {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint38);
                    return arrayType.componentType();
                } catch (ClassNotLoadedException e2) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint39);
                    warn(messages[238] + e2.className() + messages[52], scope, false);
                }
            }
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint40);
            warn(messages[238] + e.className() + messages[52], scope, false);
            return null;
        } catch (ObjectCollectedException e3) {
            warn(messages[237], scope, true);
            return null;
        } catch (VMDisconnectedException e4) {
            warn(messages[1], scope, false);
            return null;
        } catch (VMOutOfMemoryException e5) {
            warn(messages[6], scope, false);
            return null;
        }
    }

    private ClassType superclassOf(ClassType classType, CompileContext scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint41);
            return classType.superclass();
        } catch (ObjectCollectedException e) {
            warn(messages[4], scope, true);
            return null;
        } catch (VMDisconnectedException e2) {
            warn(messages[1], scope, false);
            return null;
        } catch (VMOutOfMemoryException e3) {
            warn(messages[6], scope, false);
            return null;
        }
    }

    private TypedValueSource convertToPrimitive(TypedValueSource value, PrimitiveType targetType) {
        // The value is returned as is when its type already matches. Otherwise it must be a
        // ConvertibleValue, or the cast throws. Each numeric or char target maps to one factory
        // method; a boolean target yields null.
        if (value.getType().equals(targetType)) {
            return value;
        }
        ConvertibleValue cv = (ConvertibleValue) value;
        if (targetType instanceof ByteType) {
            return cv.createReferenceMirror();
        }
        if (targetType instanceof ShortType) {
            return cv.createMethodMirror();
        }
        if (targetType instanceof IntegerType) {
            return cv.createInterfaceMirror();
        }
        if (targetType instanceof LongType) {
            return cv.createFieldMirror();
        }
        if (targetType instanceof CharType) {
            return cv.createPrimitiveMirror();
        }
        if (targetType instanceof FloatType) {
            return cv.createClassMirror();
        }
        if (targetType instanceof DoubleType) {
            return cv.createArrayMirror();
        }
        return null;
    }

    private boolean isConvertible(Type valueType, Type targetType, boolean widenOnly, CompileContext scope) {
        if (targetType == null) {
            // A null target accepts any reference value type and rejects primitive value types.
            return valueType instanceof ReferenceType;
        }
        String valueSig = signatureOf(valueType, scope);
        if (valueSig == null) {
            return false;
        }
        String targetSig = signatureOf(targetType, scope);
        if (targetSig == null) {
            return false;
        }
        if (valueSig.equals(targetSig)) {
            return true;
        }
        if ((valueType instanceof PrimitiveType) && (targetType instanceof PrimitiveType)) {
            // Boolean never converts to or from another primitive, even when widenOnly is false.
            if ((valueType instanceof BooleanType) || (targetType instanceof BooleanType)) {
                return false;
            }
            if (!widenOnly) {
                return true;
            }
            // With widenOnly, the target must rank at least as high as the source.
            return primitiveRank((PrimitiveType) targetType) >= primitiveRank((PrimitiveType) valueType);
        }
        if ((valueType instanceof ReferenceType) && (targetType instanceof ReferenceType)) {
            return isSubtype((ReferenceType) valueType, (ReferenceType) targetType, scope);
        }
        return false;
    }

    private boolean isSubtype(Type type1, Type type2, CompileContext scope) {
        if ((type1 instanceof VoidType) || (type2 instanceof VoidType)) {
            return false;
        }
        if ((type1 instanceof PrimitiveType) && (type2 instanceof PrimitiveType)) {
            return primitiveRank((PrimitiveType) type1) < primitiveRank((PrimitiveType) type2);
        }
        if ((type1 instanceof PrimitiveType) || (type2 instanceof PrimitiveType)) {
            return false;
        }
        // A null subtype is treated as a subtype of every non-null reference type, so null may be
        // assigned to any reference.
        if (type2 == null) {
            return type1 != null;
        }
        // isSubtype reads its arguments as (supertype, subtype). It answers whether type2 can
        // stand where type1 is expected, not the other way round.
        Type superType = type1;
        Type subType = type2;
        if ((superType instanceof ArrayType) && (subType instanceof ArrayType)) {
            superType = componentTypeOf((ArrayType) superType, scope);
            subType = componentTypeOf((ArrayType) subType, scope);
            // When only one component is an array, the pair falls through to the array rules
            // below. For example, X[] against Y[][] is judged as X against Y[].
            if ((superType instanceof ArrayType) == (subType instanceof ArrayType)) {
                return isSubtype(superType, subType, scope);
            }
        }
        if (superType instanceof ArrayType) {
            return false;
        }
        if (subType instanceof ArrayType) {
            String superName = typeName(superType, scope);
            if ((superType instanceof ClassType) && superName.equals(messages[131])) {
                return true;
            }
            return (superType instanceof InterfaceType) && (superName.equals(messages[7]) || superName.equals(messages[3]));
        }
        if (subType instanceof InterfaceType) {
            if (superType instanceof InterfaceType) {
                return hasSuperinterface((InterfaceType) superType, (InterfaceType) subType);
            }
            return typeName(superType, scope).equals(messages[131]);
        }
        if (superType instanceof ClassType) {
            ClassType currClass = (ClassType) subType;
            // This walks up the superclass chain until it reaches superType or runs out.
            // superclassOf returns null both at the top of the chain and on a JDI failure, and
            // either case counts as "not a subtype". Abort is polled on every step so a long chain
            // can be cut short.
            while (currClass != null && !currClass.equals(superType)) {
                currClass = superclassOf(currClass, scope);
                if (abortChecker.isEnabled()) {
                    warn(messages[41], null, false);
                    return false;
                }
            }
            return currClass != null;
        }
        return implementsInterface((ClassType) subType, (InterfaceType) superType, scope);
    }

    public boolean hasSuperinterface(InterfaceType superType, InterfaceType subType) {
        Set seen = new HashSet();
        List<InterfaceType> frontier = null;
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint42);
            frontier = subType.superinterfaces();
            // This is a breadth-first search over superinterfaces. The seen set keeps an interface
            // reached along several paths from being queued twice. Abort is polled once per level
            // and reports false. An interface is never found as its own superinterface.
            while (frontier.size() > 0) {
                if (frontier.contains(superType)) {
                    return true;
                }
                seen.addAll(frontier);
                List<InterfaceType> next = new ArrayList<>();
                for (InterfaceType current : frontier) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint43);
                    for (InterfaceType iface : current.superinterfaces()) {
                        if (!seen.contains(iface)) {
                            next.add(iface);
                        }
                    }
                }
                frontier = next;
                if (this.abortChecker.isEnabled()) {
                    warn(messages[41], null, false);
                    return false;
                }
            }
            return frontier.contains(superType);
        } catch (ClassNotPreparedException e) {
            warn(messages[5], null, true);
            return false;
        } catch (ObjectCollectedException e2) {
            warn(messages[4], null, true);
            return false;
        } catch (VMDisconnectedException e3) {
            warn(messages[1], null, false);
            return false;
        } catch (VMOutOfMemoryException e4) {
            warn(messages[6], null, false);
            return false;
        }
    }

    /**
     * This gives false for any pair that is not a class and an interface, before any JDI call.
     */
    private boolean isClassImplementing(Type classType, Type ifaceType, CompileContext scope) {
        if (!(classType instanceof ClassType)) {
            return false;
        }
        if (!(ifaceType instanceof InterfaceType)) {
            return false;
        }
        return implementsInterface((ClassType) classType, (InterfaceType) ifaceType, scope);
    }

    private boolean implementsInterface(ClassType classType, InterfaceType ifaceType, CompileContext scope) {
        List ifaces = null;
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint44);
            // allInterfaces covers every interface the class implements, not only the direct ones.
            ifaces = classType.allInterfaces();
            return ifaces.contains(ifaceType);
        } catch (ClassNotPreparedException e) {
            warn(messages[5], scope, true);
            return false;
        } catch (ObjectCollectedException e2) {
            warn(messages[4], scope, true);
            return false;
        } catch (VMDisconnectedException e3) {
            warn(messages[1], scope, false);
            return false;
        } catch (VMOutOfMemoryException e4) {
            warn(messages[6], scope, false);
            return false;
        }
    }

    private Set interfacesOf(ReferenceType refType, CompileContext scope) {
        if (refType instanceof InterfaceType) {
            // For an interface, the set holds all of its superinterfaces.
            return allSuperinterfaces((InterfaceType) refType, scope);
        }
        Set ta = new HashSet();
        // For an array, only those of the two interface types that findType resolves to an
        // InterfaceType are added. A failed lookup simply leaves that one out.
        if (refType instanceof ArrayType) {
            ReferenceType cloneable = findType(messages[7], scope);
            ReferenceType serializable = findType(messages[3], scope);
            if (cloneable instanceof InterfaceType) {
                ta.add((InterfaceType) cloneable);
            }
            if (serializable instanceof InterfaceType) {
                ta.add((InterfaceType) serializable);
            }
            return ta;
        }
        try {
            ClassType classType = (ClassType) refType;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint45);
            ta.addAll(classType.allInterfaces());
            return ta;
        } catch (ClassNotPreparedException e) {
            warn(messages[5], scope, true);
            // These failure paths return the immutable empty set, so callers must not add to the
            // result.
            return Collections.emptySet();
        } catch (ObjectCollectedException e2) {
            warn(messages[4], scope, true);
            return Collections.emptySet();
        } catch (VMDisconnectedException e3) {
            warn(messages[1], scope, false);
            return Collections.emptySet();
        } catch (VMOutOfMemoryException e4) {
            warn(messages[6], scope, false);
            return Collections.emptySet();
        }
    }

    private boolean isAssignableWithCoercion(Type rhsType, Type lhsType, Expression expression) {
        boolean isUnboxing = false;
        boolean isBoxing = false;
        Type rhsType2 = rhsType;
        // A void result can never be assigned.
        if (rhsType2 instanceof VoidType) {
            return false;
        }
        if ((rhsType2 instanceof ReferenceType) && (lhsType instanceof PrimitiveType)) {
            rhsType2 = resolveType(rhsType2);
            isUnboxing = true;
        } else if ((rhsType2 instanceof PrimitiveType) && (lhsType instanceof ReferenceType)) {
            rhsType2 = toReferenceType(rhsType2);
            isBoxing = true;
        }
        // This compares after boxing or unboxing, so int against Integer can match here.
        if (lhsType.equals(rhsType2)) {
            return true;
        }
        // A mismatch between primitive and reference that remains after boxing or unboxing cannot
        // be bridged.
        if ((lhsType instanceof PrimitiveType) != (rhsType2 instanceof PrimitiveType)) {
            return false;
        }
        if (lhsType instanceof PrimitiveType) {
            // Boolean only assigns to boolean.
            if ((lhsType instanceof BooleanType) != (rhsType2 instanceof BooleanType)) {
                return false;
            }
            // The result is true only when the source rank is strictly above the target rank.
            // Equal primitive types were already accepted by the equals check above.
            boolean primitiveConvert = primitiveRank((PrimitiveType) rhsType2) > primitiveRank((PrimitiveType) lhsType);
            // A constant expression may still fit the narrower target, judged by its int value.
            if (!primitiveConvert && !isUnboxing && expression != null && expression.isCacheable() && isShortLikeType(lhsType) && isPrimitiveIntegral(rhsType2)) {
                try {
                    ConvertibleValue value = (ConvertibleValue) expression.getValue();
                    TypedValueSource mirror = value.createInterfaceMirror();
                    return isCompatible(mirror.getType(), lhsType);
                } catch (EvalException e) {
                    // An evaluation failure here escapes as an unchecked InvocationFailure with an
                    // empty message, not as EvalException.
                    throw new InvocationFailure("");
                }
            }
            return primitiveConvert;
        }
        // Argument order follows isSubtype: this asks whether the (possibly boxed) source is a
        // subtype of the target.
        boolean refConvert = isSubtype(lhsType, rhsType2, null);
        // In the boxing case the integral test uses the original primitive rhsType, because
        // rhsType2 has already been turned into a reference type.
        if (!refConvert && isBoxing && expression != null && expression.isCacheable() && isShortLikeType(lhsType) && isPrimitiveIntegral(rhsType)) {
            try {
                ConvertibleValue value2 = (ConvertibleValue) expression.getValue();
                TypedValueSource mirror2 = value2.createInterfaceMirror();
                return isCompatible(mirror2.getType(), lhsType);
            } catch (EvalException e2) {
                throw new InvocationFailure("");
            }
        }
        return refConvert;
    }

    private boolean isCompatible(Type type1, Type type2) {
        Type type12 = type1;
        // Boxing or unboxing first aligns type1 with type2, so the rest compares like with like.
        if ((type2 instanceof PrimitiveType) && !(type12 instanceof PrimitiveType)) {
            type12 = resolveType(type12);
        } else if (!(type2 instanceof PrimitiveType) && (type12 instanceof PrimitiveType)) {
            type12 = toReferenceType(type12);
        }
        if (type2 instanceof PrimitiveType) {
            if (!(type12 instanceof PrimitiveType)) {
                return false;
            }
            // Once both types are primitive, the only rule is that boolean pairs only with
            // boolean.
            return (type12 instanceof BooleanType) == (type2 instanceof BooleanType);
        }
        if (type12 != null && !type12.equals(type2)) {
            if (type2 == null) {
                return false;
            }
            ReferenceType lhs = (ReferenceType) type12;
            ReferenceType rhs = (ReferenceType) type2;
            if (type12 instanceof ClassType) {
                if (type2 instanceof ClassType) {
                    return isSubtype(type12, type2, null) || isSubtype(type2, type12, null);
                }
                if (type2 instanceof InterfaceType) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint46);
                    // A non-final class might have a subclass that implements the interface, so
                    // only a final class must implement it itself.
                    return !lhs.isFinal() || implementsInterface((ClassType) type12, (InterfaceType) type2, null);
                }
                // A class is compatible with an array type only when its raw name is
                // messages[131].
                return rawTypeName(type12).equals(messages[131]);
            }
            if (type12 instanceof InterfaceType) {
                if (type2 instanceof ArrayType) {
                    String name = rawTypeName(type12);
                    // An interface is compatible with an array only when it is one of the two
                    // names in messages[7] and messages[3].
                    if (name.equals(messages[7]) || name.equals(messages[3])) {
                        return true;
                    }
                    return false;
                }
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(joinPoint47);
                // A non-final type2 is accepted at once. Only a final one is checked against the
                // interface.
                if (!rhs.isFinal()) {
                    return true;
                }
                if (type2 instanceof ClassType) {
                    return implementsInterface((ClassType) type2, (InterfaceType) type12, null);
                }
                return hasSuperinterface((InterfaceType) type12, (InterfaceType) type2);
            }
            if (type2 instanceof ClassType) {
                return rawTypeName(type2).equals(messages[131]);
            }
            if (type2 instanceof InterfaceType) {
                String name2 = rawTypeName(type12);
                if (name2.equals(messages[7]) || name2.equals(messages[3])) {
                    return true;
                }
                return false;
            }
            // For array pairs, primitive components must match exactly, and reference components
            // are checked recursively by the same rules.
            Type ct1 = componentTypeOf((ArrayType) type12, null);
            Type ct2 = componentTypeOf((ArrayType) type2, null);
            if ((ct1 instanceof PrimitiveType) != (ct2 instanceof PrimitiveType)) {
                return false;
            }
            if (ct1 instanceof PrimitiveType) {
                return ct1.equals(ct2);
            }
            return isCompatible(ct1, ct2);
        }
        // This is reached when type1 is null or both types are equal.
        return true;
    }
}
