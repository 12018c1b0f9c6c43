package unnamed;
import com.sun.jdi.Accessible;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.DoubleType;
import com.sun.jdi.Field;
import com.sun.jdi.FloatType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.LongType;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

public class ExpressionEvaluator
{
    private static Map typeCache;
    private static Map classMapB;
    private static MethodLookup fieldFinder;
    private static MethodLookup booleanFactory;
    static List classNames;
    private static List classList;
    private static Map typeCache2;
    private static Map fieldCache;

    ActionFactory classRegistry;
    AoHelper aoHelper;

    private ObjectReference thisObject;

    private ReferenceType currentType;
    private boolean evaluatingAsync;
    private boolean allowAutoBoxing;
    private boolean allowArrayCreation;
    private boolean discardResult;
    private StackFrameInfo evaluatorState;
    private boolean checkVisibility;
    private Map declaredTypesByName;
    private static String[] messages;
    private static final JoinPoint.StaticPart tracePoint123;
    private static final JoinPoint.StaticPart tracePoint124;
    private static final JoinPoint.StaticPart tracePoint125;
    private static final JoinPoint.StaticPart tracePoint126;
    private static final JoinPoint.StaticPart tracePoint127;
    private static final JoinPoint.StaticPart tracePoint128;

    // Evaluate binary operation
    private MirrorValue evaluateBinary(MirrorValue leftValue, MirrorValue rightValue, String operator)
                                       throws EvalException
    {
        // Both operands are first converted to one common kind, so only the first operand's class
        // is tested below and the second is cast to match. Double wins over float, float over
        // long, and anything else takes the int path.
        MirrorValue[] mirrorOperands = operandValues(leftValue, rightValue);
        // Only the first character picks the case, so ">" and ">=" share a case, as do "<" and
        // "<=". Inside those cases a full string test tells them apart. "==" and "!=" are
        // recognised by '=' and '!' alone.
        char opChar = operator.charAt(0);

        if (mirrorOperands[0] instanceof LongValueMirror)
        {
            // Longs
            long longLhs = LongValueMirror.getLongValue((LongValueMirror)mirrorOperands[0]);
            long longRhs = LongValueMirror.getLongValue((LongValueMirror)mirrorOperands[1]);
            switch (opChar)
            {
                case '+':
                    // Long arithmetic wraps silently as in Java, so Long.MAX_VALUE + 1 yields
                    // Long.MIN_VALUE.
                    return new LongValueMirror(this, longLhs + longRhs);
                case '-':
                    return new LongValueMirror(this, longLhs - longRhs);
                case '*':
                    return new LongValueMirror(this, longLhs * longRhs);
                case '/':
                    // Integral division by zero becomes an evaluation error here, before Java's
                    // ArithmeticException can escape from the division.
                    if (longRhs == 0)
                        throw new EvalException(this, createMirrorInstance(messages[199], messages[200]));
                    return new LongValueMirror(this, longLhs / longRhs);
                case '%':
                    // Remainder by zero is rejected the same way as division.
                    if (longRhs == 0)
                        throw new EvalException(this, createMirrorInstance(messages[199], messages[200]));
                    return new LongValueMirror(this, longLhs % longRhs);
                case '&':
                    return new LongValueMirror(this, longLhs & longRhs);
                case '|':
                    return new LongValueMirror(this, longLhs | longRhs);
                case '^':
                    return new LongValueMirror(this, longLhs ^ longRhs);
                case '>':
                    // Any operator starting with '>' other than ">" itself is evaluated as ">=".
                    if (operator.equals(">"))
                        return new BooleanSetting(this, longLhs > longRhs);
                    return new BooleanSetting(this, longLhs >= longRhs);
                case '=':
                    return new BooleanSetting(this, longLhs == longRhs);
                case '<':
                    if (operator.equals("<"))
                        return new BooleanSetting(this, longLhs < longRhs);
                    return new BooleanSetting(this, longLhs <= longRhs);
                case '!':
                    return new BooleanSetting(this, longLhs != longRhs);
            }
        }
        else if (mirrorOperands[0] instanceof IntLiteral)
        {
            // Integers
            int intLhs = IntLiteral.getIntValue((IntLiteral)mirrorOperands[0]);
            int intRhs = IntLiteral.getIntValue((IntLiteral)mirrorOperands[1]);
            switch (opChar)
            {
                case '+':
                    // Int arithmetic also wraps, so Integer.MAX_VALUE + 1 yields
                    // Integer.MIN_VALUE.
                    return new IntLiteral(this, intLhs + intRhs);
                case '-':
                    return new IntLiteral(this, intLhs - intRhs);
                case '*':
                    return new IntLiteral(this, intLhs * intRhs);
                case '/':
                    if (intRhs == 0)
                        throw new EvalException(this, createMirrorInstance(messages[199], messages[200]));
                    return new IntLiteral(this, intLhs / intRhs);
                case '%':
                    if (intRhs == 0)
                        throw new EvalException(this, createMirrorInstance(messages[199], messages[200]));
                    return new IntLiteral(this, intLhs % intRhs);
                case '&':
                    return new IntLiteral(this, intLhs & intRhs);
                case '|':
                    return new IntLiteral(this, intLhs | intRhs);
                case '^':
                    return new IntLiteral(this, intLhs ^ intRhs);
                case '>':
                    if (operator.equals(">"))
                        return new BooleanSetting(this, intLhs > intRhs);
                    return new BooleanSetting(this, intLhs >= intRhs);
                case '=':
                    return new BooleanSetting(this, intLhs == intRhs);
                case '<':
                    if (operator.equals("<"))
                        return new BooleanSetting(this, intLhs < intRhs);
                    return new BooleanSetting(this, intLhs <= intRhs);
                case '!':
                    return new BooleanSetting(this, intLhs != intRhs);
            }
        }
        else if (mirrorOperands[0] instanceof DoubleValueMirror)
        {
            // Doubles
            double dblLhs = DoubleValueMirror.getDoubleValue((DoubleValueMirror)mirrorOperands[0]);
            double dblRhs = DoubleValueMirror.getDoubleValue((DoubleValueMirror)mirrorOperands[1]);
            // There are no bitwise cases for floating operands, so '&', '|' and '^' fall through
            // to the exception at the end.
            switch (opChar)
            {
                case '+':
                    return new DoubleValueMirror(this, dblLhs + dblRhs);
                case '-':
                    return new DoubleValueMirror(this, dblLhs - dblRhs);
                case '*':
                    return new DoubleValueMirror(this, dblLhs * dblRhs);
                case '/':
                    // Floating division has no zero check and follows Java: 1.0 / 0.0 gives
                    // Infinity and 0.0 / 0.0 gives NaN.
                    return new DoubleValueMirror(this, dblLhs / dblRhs);
                case '%':
                    return new DoubleValueMirror(this, dblLhs % dblRhs);
                case '>':
                    if (operator.equals(">"))
                        return new BooleanSetting(this, dblLhs > dblRhs);
                    return new BooleanSetting(this, dblLhs >= dblRhs);
                case '=':
                    // NaN is unequal to itself, so "==" on two NaN operands gives false and "!="
                    // gives true.
                    return new BooleanSetting(this, dblLhs == dblRhs);
                case '<':
                    if (operator.equals("<"))
                        return new BooleanSetting(this, dblLhs < dblRhs);
                    return new BooleanSetting(this, dblLhs <= dblRhs);
                case '!':
                    return new BooleanSetting(this, dblLhs != dblRhs);
            }
        }
        else
        {
            // Floats
            float fltLhs = FloatValueMirror.getFloatValue((FloatValueMirror)mirrorOperands[0]);
            float fltRhs = FloatValueMirror.getFloatValue((FloatValueMirror)mirrorOperands[1]);
            switch (opChar)
            {
                case '+':
                    return new FloatValueMirror(this, fltLhs + fltRhs);
                case '-':
                    return new FloatValueMirror(this, fltLhs - fltRhs);
                case '*':
                    return new FloatValueMirror(this, fltLhs * fltRhs);
                case '/':
                    return new FloatValueMirror(this, fltLhs / fltRhs);
                case '%':
                    return new FloatValueMirror(this, fltLhs % fltRhs);
                case '>':
                    if (operator.equals(">"))
                        return new BooleanSetting(this, fltLhs > fltRhs);
                    return new BooleanSetting(this, fltLhs >= fltRhs);
                case '=':
                    return new BooleanSetting(this, fltLhs == fltRhs);
                case '<':
                    if (operator.equals("<"))
                        return new BooleanSetting(this, fltLhs < fltRhs);
                    return new BooleanSetting(this, fltLhs <= fltRhs);
                case '!':
                    return new BooleanSetting(this, fltLhs != fltRhs);
            }
        }

        // Reached when no case matches the operator's first character for the operand kind, for
        // example a bitwise operator on floating operands.
        throw new InvocationFailure(messages[201]);
    }

    // Determine promoted type for binary operation
    private PrimitiveType promotedType(Type type1, Type type2)
    {
        // A missing type on either side means no promotion is computed.
        if (type1 == null || type2 == null)
            return null;

        PrimitiveType pt1 = primitiveTypeOf(type1);
        PrimitiveType pt2 = primitiveTypeOf(type2);

        if (pt1 instanceof DoubleType)
            return pt1;
        else if (pt2 instanceof DoubleType)
            return pt2;
        else if (pt1 instanceof FloatType)
            return pt1;
        else if (pt2 instanceof FloatType)
            return pt2;
        else if (pt1 instanceof LongType)
            return pt1;
        else if (pt2 instanceof LongType)
            return pt2;

        // With no double, float or long present, pt1 is returned unchanged, so (int, byte) yields
        // int.
        return pt1;
    }

    /*
     * Get the matching value objects to pass to evaluateBinary based on
     * promotion rules
     */
    private MirrorValue[] operandValues(MirrorValue value1, MirrorValue value2)
    {
        // Both values go through the same conversion so the pair share one kind. The wider operand
        // chooses it: double is checked first, then float, then long. Each value is cast to
        // ConvertibleValue, so a value that does not implement it fails with ClassCastException.
        if (value1 instanceof DoubleValueMirror || value2 instanceof DoubleValueMirror)
        {
            return new MirrorValue[] {
                ((ConvertibleValue)value1).createArrayMirror(),
                ((ConvertibleValue)value2).createArrayMirror()
            };
        }
        else if (value1 instanceof FloatValueMirror || value2 instanceof FloatValueMirror)
        {
            return new MirrorValue[] {
                ((ConvertibleValue)value1).createClassMirror(),
                ((ConvertibleValue)value2).createClassMirror()
            };
        }
        else if (value1 instanceof LongValueMirror || value2 instanceof LongValueMirror)
        {
            return new MirrorValue[] {
                ((ConvertibleValue)value1).createFieldMirror(),
                ((ConvertibleValue)value2).createFieldMirror()
            };
        }

        return new MirrorValue[] {
            ((ConvertibleValue)value1).createInterfaceMirror(),
            ((ConvertibleValue)value2).createInterfaceMirror()
        };
    }

    // Resolve a type to a primitive type where its name maps to one
    private Type resolveType(Type type)
    {
        // A type whose raw name maps to no primitive name is returned as is.
        String typeName = primitiveCodeToName(rawTypeName(type));
        if (typeName == null)
            return type;
        else
            return getPrimitiveType(typeName);
    }

    // Unbox types
    private MirrorValue unboxOperand(MirrorValue boxedValue) throws EvalException
    {
        // A null underlying value can be neither unboxed nor used as an operand, so it is rejected
        // before any type test.
        if (boxedValue.getValue() == null)
            throw new EvalException(this, createInstance());

        // Mirrors that do not wrap an object are already primitive and pass straight through.
        if (!(boxedValue instanceof JdiObjectValue))
            return boxedValue;

        // Unbox the value
        JdiObjectValue jdiObj = (JdiObjectValue)boxedValue;
        PrimitiveValue unboxedValue = unbox(JdiObjectValue.getReference(jdiObj));

        // An object whose class has no known unboxing method is returned unchanged.
        if (unboxedValue == null)
            return boxedValue;
        else
            return wrapPrimitive(unboxedValue);
    }

    // Unbox primitive type
    private PrimitiveValue unbox(Value boxedValue) throws EvalException
    {
        // Returns null for anything that is not a class instance with a known unboxing method, so
        // null means "not boxed" to the caller.
        if (boxedValue == null)
            return null;

        Type type = getValueType(boxedValue);
        if (!(type instanceof ClassType))
            return null;

        // Locate method to unbox value
        String className = qualifiedNameOf(type);
        String unboxMethod = unboxedNameFor(className);
        if (unboxMethod == null)
            return null;

        String unboxSignature = boxedNameFor(className);

        // Invoke method to unbox value
        ClassType classType = (ClassType)type;
        Method method = findConcreteMethod(classType, unboxMethod, unboxSignature);
        ObjectReference objRef = (ObjectReference)boxedValue;
        // The result is cast to PrimitiveValue, so a non-primitive return would throw
        // ClassCastException.
        return (PrimitiveValue)invokeMethod(method, classNames, objRef, false);
    }

    // Find type for primitive type
    private Type toReferenceType(Type primitiveType)
    {
        // Every failed lookup below falls back to returning the argument, so the result is null
        // only when the input is null.
        if (primitiveType == null)
            return null;

        String primitiveName = rawNameOf(primitiveType, null);
        if (primitiveName == null)
            return primitiveType;

        String typeName = descriptorToPrimitiveName(primitiveName);
        if (typeName == null)
            return primitiveType;

        ReferenceType type = findType(typeName, null);
        if (type == null)
            return primitiveType;

        return type;
    }

    // Report a message through the evaluator state
    private void warn(String message, CompileContext location, boolean beep)
    {
        evaluatorState.setTokenValue(message, location, beep, false);
    }

    private void warnAt(String message, CompileContext location, CompileContext alternateLocation)
    {
        // Falls back to alternateLocation when location is null. Every call shown here passes the
        // same context for both.
        if (location == null)
            location = alternateLocation;
        evaluatorState.setTokenValue(message, location, false, false);
    }

    // Wrappers for methods which can throw unexpected runtime exceptions

    // equals() wrapper
    public boolean safeEquals(Object obj1, Object obj2, CompileContext location)
    {
        // Target-VM failures during equals are turned into warnings and a false result, so a
        // collected object or a lost connection reads as "not equal" instead of stopping
        // evaluation. A null obj1 throws NullPointerException, which is not caught.
        try
        {
            return obj1.equals(obj2);
        }
        catch (ObjectCollectedException exc)
        {
            warn(messages[119], location, false);
        }
        catch (VMDisconnectedException exc)
        {
            warn(messages[1], location, false);
        }
        catch (VMOutOfMemoryException exc)
        {
            warn(messages[6], location, false);
        }

        return false;
    }

    /**
     * The same target-VM failures become EvalException here, so the caller's evaluation is
     * aborted.
     */
    public boolean equalsOrThrow(Object obj1, Object obj2) throws EvalException {
        try {
            return obj1.equals(obj2);
        } catch (ObjectCollectedException exc) {
            throw new EvalException(this, messages[119]);
        } catch (VMDisconnectedException exc) {
            throw new EvalException(this, messages[1]);
        } catch (VMOutOfMemoryException exc) {
            throw new EvalException(this, messages[2]);
        }
    }

    // Check for accessibility of instance member or type
    private boolean isAccessible(Accessible member, ReferenceType objectOrigin,
                                 ReferenceType rightOrigin, CompileContext location, boolean inNav)
    {
        // When both inNav and checkVisibility are set, all access checks are skipped.
        if(inNav && checkVisibility)
            return true;

        ReferenceType declaringType;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(tracePoint123);
        // A public member is accessible from anywhere, so its declaring type is never looked up.
        if (member.isPublic())
            return true;

        // Find the declaring type
        if (member instanceof TypeComponent)
            declaringType = declaringTypeOf((TypeComponent)member, location);
        else
            declaringType = getEnclosingType((ReferenceType)member);

        boolean lastResult = checkAccess(member, declaringType, objectOrigin, rightOrigin, location, inNav);
        return lastResult;
    }

    // Check for private, package-private and protected access
    private boolean checkAccess(Accessible member, ReferenceType declaringType,
                                ReferenceType objectOrigin, ReferenceType rightOrigin,
                                CompileContext location, boolean inNav)
    {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(tracePoint124);
        if (member.isPrivate())
        {
            // Without a declaring type, private access cannot be decided and is refused with a
            // warning, whatever inNav is.
            if (declaringType == null)
            {
                warn(messages[11] + describeMember(member) +
                                        messages[77], location, false);
                return false;
            }

            // Nested classes share their top-level class's private members, so Outer$Inner may use
            // a private member of Outer.
            if (isSameTopLevelClass(declaringType, rightOrigin, location))
                return true;
            if (inNav)
                warnAt(describeMember(member) + messages[75] +
                         qualifiedTypeName(declaringType), location, location);
            return false;
        }

        // Check for package access
        String declaringPackage;

        // With no declaring type, the member is treated as a type itself and its own name gives
        // the package.
        if (declaringType == null)
            declaringPackage = packageOf((Type)member, location);
        else
            declaringPackage = packageOf(declaringType, location);

        // A shared package grants access to both package-private and protected members. That is
        // why this test comes before the package-private check.
        if (declaringPackage.equals(packageOf(rightOrigin, location)))
            return true;

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(tracePoint125);
        if (member.isPackagePrivate())
        {
            if (inNav)
                warnAt(describeMember(member) + messages[76] +
                        (declaringType == null ? declaringPackage : qualifiedTypeName(declaringType)) +
                        messages[74], location, location);
            return false;
        }

        // The protected check below needs a declaring type, so its absence is a refusal.
        if (declaringType == null)
        {
            warnAt(messages[11] + describeMember(member) + messages[79],
                 location, location);
            return false;
        }

        // Check for protected access through the source type or one of its enclosing types
        ReferenceType currentType = rightOrigin;

        // Walks rightOrigin and then each enclosing type, granting access on the first type that
        // passes both canAccessThrough tests. The walk ends when getEnclosingType returns null.
        while (currentType != null)
        {
            if (canAccessThrough(currentType, objectOrigin, location) &&
                canAccessThrough(declaringType, currentType, location))
            {
                return true;
            }

            currentType = getEnclosingType(currentType);
        }

        if (inNav)
            warnAt(describeMember(member) + messages[78] +
                    qualifiedTypeName(declaringType), location, location);

        return false;
    }

    // Describe member complete with argument list
    private String describeMember(Accessible member)
    {
        // Fields are shown by name only. Methods are shown as name(type,type) with no spaces, e.g.
        // "put(java.lang.Object,java.lang.Object)". Anything else is shown as a type name.
        if (member instanceof Field)
            return componentName((TypeComponent)member);

        if(member instanceof Method)
        {

            Method method = (Method)member;
            StringBuilder sb = new StringBuilder(componentName(method) + '(');
            boolean first = true;

            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(tracePoint126);
            List typeNames = method.argumentTypeNames();
            Iterator it = typeNames.iterator();
            while(it.hasNext())
            {
                String typeName = (String)it.next();

                if (!first)
                    sb.append(',');

                first = false;

                sb.append(typeName);
            }

            sb.append(')');
            return sb.toString();
        }

        return qualifiedTypeName((ReferenceType)member);
    }

    // Get package name for type
    private String packageOf(Type type, CompileContext location)
    {
        // A null type, or a name without a dot, yields "" as the default package. For example,
        // "java.util.Map$Entry" gives "java.util".
        String packageName = "";

        if (type != null)
        {
            // Get type name and extract the package name
            String typeName = typeName(type, location);
            int index = typeName.lastIndexOf('.');

            if (index >= 0)
                packageName = typeName.substring(0, index);
        }

        return packageName;
    }

    // Check whether two types reside in the same top level class context
    public boolean isSameTopLevelClass(Type type1, Type type2, CompileContext location)
    {
        // Names are cut at the first '$', so "a.Outer$Inner$Deep" and "a.Outer" compare equal.
        // Because the test is index > 0, a name that starts with '$' is not cut.
        if (safeEquals(type1, type2, location))
            return true;

        // Get type names and remove any suffix starting with dollar sign
        String typeName1 = typeName(type1, location);
        String typeName2 = typeName(type2, location);

        int index = typeName1.indexOf('$');
        if (index > 0)
            typeName1 = typeName1.substring(0, index);
        index = typeName2.indexOf('$');
        if (index > 0)
            typeName2 = typeName2.substring(0, index);

        return typeName1.equals(typeName2);
    }

    // Load a class's implemented interfaces
    private List loadInterfaces(ClassType classType, CompileContext location)
    {
        // Failures are reported and an empty list is returned, so callers can keep walking the
        // hierarchy. The not-prepared and collected cases pass true for the beep flag.
        try
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(tracePoint127);
            return classType.interfaces();
        }
        catch (ClassNotPreparedException exc)
        {
            warn(messages[5], location, true);
        }
        catch (ObjectCollectedException exc)
        {
            warn(messages[4], location, true);
        }
        catch (VMDisconnectedException exc)
        {
            warn(messages[1], location, false);
        }
        catch (VMOutOfMemoryException exc)
        {
            warn(messages[6], location, false);
        }

        return new ArrayList();
    }

    // Load an interface's implemented interfaces
    private List loadSuperinterfaces(InterfaceType interfaceType, CompileContext location)
    {
        try
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(tracePoint128);
            return interfaceType.superinterfaces();
        }
        catch (ClassNotPreparedException exc)
        {
            warn(messages[5], location, true);
        }
        catch (ObjectCollectedException exc)
        {
            warn(messages[4], location, true);
        }
        catch (VMDisconnectedException exc)
        {
            warn(messages[1], location, false);
        }
        catch (VMOutOfMemoryException exc)
        {
            warn(messages[6], location, false);
        }

        return new ArrayList();
    }

    // Collect the superinterfaces of an interface
    private Set allSuperinterfaces(InterfaceType baseInterface, CompileContext location)
    {
        Set interfaceSet = new HashSet();
        List unprocessedInterfaces = new ArrayList();
        unprocessedInterfaces.add(baseInterface);

        for (int index = 0; index < unprocessedInterfaces.size(); index++)
        {
            InterfaceType iface = (InterfaceType)unprocessedInterfaces.get(index);
            if (interfaceSet.contains(iface))
                continue;

            List interfaces = loadSuperinterfaces(iface, location);
            interfaceSet.addAll(interfaces);
        }

        return interfaceSet;
    }

    // Get all superclasses from any class type
    private List superclassChain(ReferenceType type, CompileContext location)
    {
        // For a non-class type the chain holds only the single class looked up by name from
        // messages[131].
        List classChain = new ArrayList();

        if (!(type instanceof ClassType))
        {
            ClassType fallbackClass = (ClassType)findType(messages[131], null);
            classChain.add(fallbackClass);
            return classChain;
        }
        else
        {
            ClassType classType = (ClassType)type;
            // For a class, the chain runs from the type itself upward and stops when superclassOf
            // returns null.
            while (classType != null)
            {
                classChain.add(classType);
                classType = superclassOf(classType, location);
            }
        }

        return classChain;
    }

    private void warnSignatureMismatch(String requested, String actual,
                                       CompileContext location, CompileContext alternateLocation)
    {
        if (location == null)
            location = alternateLocation;
        warn(messages[115] + requested + messages[83] + actual + messages[82],
             location, false);
    }

    // Safe localVariableType wrapper
    public Type localVariableType(LocalVariable localVar)
    {
        // When the type object is unavailable, the type is looked up by its name instead. The
        // result is null when no name is available either.
        Type varType = FieldNameResolver.safeLocalVariableType(localVar);

        if (varType != null)
            return varType;

        String typeName = FieldNameResolver.safeLocalVariableTypeName(localVar);

        if (typeName == null)
            return null;

        return findType(typeName, null);
    }

    // Safe fieldType wrapper
    public Type fieldType(Field field)
    {
        // Same fallback as for local variables: direct type first, then lookup by type name.
        Type fieldType = FieldNameResolver.safeFieldType(field);

        if (fieldType != null)
            return fieldType;

        String typeName = FieldNameResolver.safeFieldTypeName(field);

        if (typeName == null)
            return null;

        return findType(typeName, null);
    }

    // Load a class by name on the evaluation thread
    final void runOnThread(String classToLoad) throws EvalException
    {
        // A null class name does nothing. Loading runs on the thread returned by getEvalThread.
        if (classToLoad == null)
            return;

        ThreadReference thread = getEvalThread();
        classRegistry.loadClassByName(classToLoad, thread);
    }

    // XOR helpers for encoded strings
    private static char[] maskedChars(String text)
    {
        char[] chars = text.toCharArray();
        // Only single-character text has its character XORed here; longer text is returned as its
        // raw characters.
        if (chars.length == 1)
            chars[0] ^= 0x2f;
        return chars;
    }

    private static String unmaskChars(char[] chars)
    {
        // The XOR key repeats every five characters by index. The array is changed in place, and
        // the result is interned so equal decoded strings share one instance.
        for (int index = 0; index < chars.length; index++)
        {
            int key;
            switch (index % 5)
            {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 2;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 47;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
