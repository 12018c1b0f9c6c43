package unnamed;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.IntegerType;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Name and type resolution, overload selection and array creation for expressions
// evaluated against a JDI target.
public class ExpressionEvaluator {

    private static String[] messages;

    private static Map lookupCache;
    private static Map resultCache;
    private static Map indexCache;

    private ObjectReference thisObject;
    /**
     * When set, lookups that start from currentType are skipped: enclosing types, member types,
     * fields and methods of the lexical scope.
     */
    private boolean evaluatingAsync;
    private ReferenceType currentType;

    /**
     * entries map a simple name to a type; keys are package names searched on demand.
     */
    KeyedRegistry importRegistry;
    private Set declaredNames;
    private Set excludedPackages;

    /**
     * Consulted before importRegistry.entries, and only when importRegistry is non-null.
     */
    private Map declaredTypesByName;

    private static MethodLookup fieldFinder;
    private static MethodLookup booleanFactory;

    static List classNames;

    Enableable abortChecker;


    private Method chooseOverload(
            List candidates,
            String expected,
            ReferenceType owner,
            Point2 errorPos,
            List argTypes) {

        // A single candidate is returned without a specificity check or any report.
        if (candidates.size() == 1) {
            return (Method) candidates.get(0);
        }

        Method best = null;

        Iterator<Method> outerIt = candidates.iterator();
        while (outerIt.hasNext()) {
            Method candidate = outerIt.next();

            // Skip candidates for which a strictly more specific one exists
            boolean specialized = true;
            Iterator<Method> otherIt = candidates.iterator();
            while (otherIt.hasNext()) {
                Method other = otherIt.next();
                if (candidate == other) {
                    continue;
                }
                if (!hasCompatibleParams(other, candidate)) {
                    continue;
                }
                if (hasCompatibleParams(candidate, other)) {
                    continue;
                }
                specialized = false;
                break;
            }
            if (!specialized) {
                continue;
            }

            // The first candidate that survives the specificity filter becomes best. Every later
            // survivor must be settled against it below, or the call is reported as ambiguous.
            if (best == null) {
                best = candidate;
                continue;
            }

            // A synthetic candidate never displaces a non-synthetic best and never conflicts with
            // it.
            if (candidate.isSynthetic() && !best.isSynthetic()) {
                continue;
            }

            // Same parameters: a concrete method wins over an abstract one
            if (sameSignature(best, candidate)) {
                // A concrete best stays. Otherwise candidate replaces it, also when both are
                // abstract. Two concrete methods with the same parameters fall through to the
                // ambiguity report.
                if (best.isAbstract() || candidate.isAbstract()) {
                    if (!best.isAbstract()) {
                        continue;
                    }
                    best = candidate;
                    continue;
                }
            }

            warnAt(
                    messages[24]
                            + methodName(candidate)
                            + messages[162]
                            + methodSignature(candidate)
                            + messages[22]
                            + componentSignature((TypeComponent) candidate)
                            + messages[163]
                            + methodSignature(best)
                            + messages[22]
                            + componentSignature((TypeComponent) best)
                            + messages[23],
                    errorPos,
                    errorPos);
            return null;
        }

        // best is still null only when candidates is empty or every candidate had a strictly more
        // specific rival. The arguments are rendered like "(int,java.lang.String)" for the
        // message.
        if (best == null) {
            StringBuilder sb = new StringBuilder();
            sb.append('(');
            boolean first = true;
            for (int i = 0; i < argTypes.size(); i++) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                Type t = ((CachedTypeSymbol) argTypes.get(i)).getType();
                sb.append(qualifiedTypeName(t));
            }
            sb.append(')');

            // expected == null is the same case that collectMethods looks up under messages[10].
            // It is reported with owner's simple name instead of a method name.
            if (expected == null) {
                warnAt(
                        messages[164]
                                + simpleClassName(qualifiedTypeName((Type) owner))
                                + sb
                                + messages[22]
                                + rawTypeName(owner),
                        errorPos,
                        errorPos);
            } else {
                warnAt(
                        messages[165] + expected + sb + messages[22] + rawTypeName(owner),
                        errorPos,
                        errorPos);
            }
        }

        return best;
    }

    private boolean sameSignature(Method left, Method right) {
        String lSig = left.signature();
        String rSig = right.signature();

        // 41 is the code of ')', so the return type after the last ')' is dropped and only the
        // parameter list is compared. "(ILjava/lang/String;)V" and "(ILjava/lang/String;)I" both
        // become "(ILjava/lang/String;" and count as the same signature.
        int lParen = lSig.lastIndexOf(41);
        if (lParen >= 0) {
            lSig = lSig.substring(0, lParen);
        }

        int rParen = rSig.lastIndexOf(41);
        if (rParen >= 0) {
            rSig = rSig.substring(0, rParen);
        }

        return lSig.equals(rSig);
    }

    /**
     * True when each parameter of example equals the parameter of candidate at the same position,
     * or passes isAssignableType against it. chooseOverload calls this in both directions to
     * decide whether one method is strictly more specific than another.
     */
    private boolean hasCompatibleParams(Method example, Method candidate) {
        List left = argumentTypesOf(example, null);
        List right = argumentTypesOf(candidate, null);

        int ln = left.size();
        int rn = right.size();
        // Lists of different length are walked to the end of the longer one. Past the end of the
        // shorter list, its last parameter is reused. Two empty lists are compatible.
        int total = Math.max(ln, rn);

        // Only example's varargs flag is consulted, and it unwraps the last parameter of both
        // lists to its component type.
        boolean varArgs = example.isVarArgs();

        for (int i = 0; i < total; i++) {
            Type lt = (Type) left.get(i < ln ? i : (ln - 1));
            if (varArgs && i == ln - 1) {
                lt = componentTypeOf((ArrayType) lt, null);
            }

            Type rt = (Type) right.get(i < rn ? i : (rn - 1));
            if (varArgs && i == rn - 1) {
                rt = componentTypeOf((ArrayType) rt, null);
            }

            if (lt.equals(rt)) {
                continue;
            }
            if (isAssignableType((Type) rt, (Type) lt, null)) {
                continue;
            }

            return false;
        }

        return true;
    }

    private List findMethods(ReferenceType owner, String expected, List argTypes) {
        // Types other than ClassType also get the methods of the type found under messages[131].
        // Arrays get only those; other types get their own first, followed by those. The order
        // matters because chooseOverload keeps the first surviving candidate. Null is returned
        // when findType finds nothing.
        if (!(owner instanceof ClassType)) {
            ReferenceType objectType = findType(messages[131], null);
            if (objectType == null) {
                return null;
            }

            List objectMethods = collectMethods(objectType, expected, argTypes);
            if (owner instanceof ArrayType) {
                return objectMethods;
            }

            List list = collectMethods(owner, expected, argTypes);
            list.addAll(objectMethods);
            return list;
        }

        return collectMethods(owner, expected, argTypes);
    }

    // Exact matches are preferred over convertible ones, which are preferred over varargs matches
    private List collectMethods(ReferenceType owner, String expected, List argTypes) {
        String name = expected == null ? messages[10] : expected;

        List methods = owner.methodsByName(name);
        int argCount = argTypes.size();

        List exact = new ArrayList();
        List compatible = new ArrayList();
        List varArgs = new ArrayList();

        boolean foundExact = false;
        boolean foundCompatible = false;

        Iterator<Method> it = methods.iterator();
        while (it.hasNext()) {
            Method method = it.next();

            ReferenceType declaringType = declaringTypeOf(method, null);
            if (declaringType == null) {
                // One method whose declaring type cannot be resolved makes the whole lookup return
                // null, not just that method.
                return null;
            }

            // With expected == null, the name in messages[10] is used and only methods declared by
            // owner itself are kept.
            if (expected == null && !owner.equals(declaringType)) {
                continue;
            }

            List paramTypes = argumentTypesOf(method, null);
            if (paramTypes == null) {
                continue;
            }

            int paramCount = paramTypes.size();
            // A varargs method needs at least paramCount - 1 arguments, because its variable part
            // may be empty. Any other method needs exactly paramCount.
            if (method.isVarArgs() && argCount < paramCount - 1) {
                continue;
            }
            if (!method.isVarArgs() && argCount != paramCount) {
                continue;
            }

            boolean exactMatch = true;

            int i = 0;

            // Arguments are first checked for equality or assignability. At the first one that
            // fails, matching switches to isConvertible for it and all later ones, and the method
            // can at best be compatible. Once an exact method is known, the loop stops there
            // instead, since a compatible one would never be returned.
            while (i < paramCount && i < argCount) {
                Type argType = (Type) argTypes.get(i);
                Type paramType = (Type) paramTypes.get(i);
                if (exactMatch) {
                    if (paramType.equals(argType)) {
                        i++;
                        continue;
                    }
                    if (isAssignableType(paramType, argType, null)) {
                        i++;
                        continue;
                    }
                    if (foundExact) {
                        break;
                    }

                    exactMatch = false;
                }

                if (isConvertible(argType, paramType, null)) {
                    i++;
                    continue;
                }

                break;
            }

            // Reached when arity differs or some argument failed. Varargs expansion is only tried
            // while no exact or compatible match has been seen.
            if (argCount != paramCount || i != paramCount) {

                if (foundExact || foundCompatible) {
                    continue;
                }
                if (!method.isVarArgs()) {
                    continue;
                }

                // All fixed arguments matched and the variable part is empty.
                if (argCount == paramCount - 1 && i == argCount) {
                    varArgs.add(method);
                    continue;
                }

                if (i < paramCount - 1) {
                    continue;
                }

                // Every argument from the varargs position onward must convert to the component
                // type. For f(int, String...) called with (int, String, String): paramCount is 2
                // and argCount is 3, the loop above stops at i = 1, and ii walks from 1 to 3 over
                // both Strings. f is then a varargs match, provided both convert.
                Type componentType = componentTypeOf((ArrayType) paramTypes.get(paramCount - 1), null);

                int ii = paramCount - 1;
                while (ii < argCount && isConvertible((Type) argTypes.get(ii), componentType, null)) {
                    ii++;
                }
                if (ii == argCount) {
                    varArgs.add(method);
                }
                continue;
            }

            if (exactMatch) {
                exact.add(method);
                foundExact = true;
                continue;
            }

            foundCompatible = true;
            compatible.add(method);
        }

        if (exact.size() > 0) {
            return exact;
        }
        if (compatible.size() > 0) {
            return compatible;
        }
        return varArgs;
    }

    /**
     * The method counterpart of resolveFieldValue. It returns the innermost type, from currentType
     * outward, for which hasMethod holds, and stores the matching receiver in thisOut[0]. thisOut
     * needs room for one element and is left untouched when null is returned.
     */
    private ReferenceType findEnclosingTypeWith(String name, Point2 errorPos, CachedTypeSymbol[] thisOut) {
        if (evaluatingAsync) {
            return null;
        }

        ReferenceType t = this.currentType;
        CachedTypeSymbol curThis = thisObject == null ? null : createThisValue(errorPos, false);

        do {
            if (hasMethod(t, name)) {
                thisOut[0] = curThis;
                return t;
            }

            ReferenceType prev = t;
            t = getEnclosingType(t);
            if (t == null) {
                return null;
            }

            if (curThis == null) {
                continue;
            }

            curThis = findOuterThisField(prev, t, curThis, errorPos);

            if (abortChecker.isEnabled()) {
                warn(messages[41], null, false);
                return null;
            }
        } while (true);
    }

    private TypedValueSource createArray(Type type, int[] lengths, int depth)
            throws RemoteThrowable {

        // At the bottom of the recursion each leaf holds one element value: the default value for
        // a primitive element type, null for a reference type.
        if (depth == lengths.length) {
            Value lastDim = null;
            if (type instanceof PrimitiveType) {
                lastDim = getDefaultValue(rawTypeName(type));
            }

            return wrapValue(lastDim, type);
        }

        // Every dimension is allocated eagerly. For int[][] with lengths {2, 3}, this creates one
        // array of 2, two int[] of 3, and sets six default ints. A length of 0 stops the recursion
        // at that level.
        Type elementType = componentTypeOf((ArrayType) type, null);
        ArrayReference ary = newArray((ArrayType) type, lengths[depth]);

        for (int i = 0; i < lengths[depth]; i++) {
            Value subAry = createArray(elementType, lengths, depth + 1).getValue();
            setArrayElement(ary, i, subAry);
        }

        return wrapValue(ary, type);
    }


    public DimensionArrayValue createNewInstance(
            Point2 pointPos,
            SyntaxNode syntaxNode,
            List createArgs,
            int extraDims,
            ItemListHolder arrayInit) {

        // Dimensions are the size expressions plus the trailing empty brackets. new int[2][3][]
        // gives 2 + 1 = 3, so resolveType is asked for int[][][].
        int createdArgs = 0;
        if (createArgs != null) {
            createdArgs = createArgs.size();
        }
        createdArgs += extraDims;

        ReferenceType toCreate = resolveType(syntaxNode, createdArgs);
        if (toCreate == null) {
            warnAt(
                    messages[86]
                            + syntaxNode
                            + messages[22]
                            + rawTypeName(currentType),
                    syntaxNode.startPos,
                    syntaxNode.startPos);
            return null;
        }

        if (createArgs != null) {
            Iterator<CachedTypeSymbol> it = createArgs.iterator();
            while (it.hasNext()) {
                CachedTypeSymbol arg = it.next();
                Type argType = arg.getType();
                // primitiveTypeOf must give a JDI IntegerType, which is the int type only. Other
                // integral types are reported with messages[38].
                if (!(primitiveTypeOf(argType) instanceof IntegerType)) {
                    warnSignatureMismatch(
                            qualifiedTypeName(argType),
                            messages[38],
                            arg.position,
                            null);
                    return null;
                }
            }
        }

        if (arrayInit != null) {
            if (!validateArgs(toCreate, arrayInit)) {
                return null;
            }
        }

        return new DimensionArrayValue(
                this,
                toCreate,
                createArgs,
                arrayInit,
                pointPos,
                false,
                null);
    }


    public DimensionArrayValue createMethodCall(
            Point2 pointPos,
            String name,
            Point2 targetPos,
            List methodArgs,
            int extraDims,
            ItemListHolder arrayInit) {

        // Same dimension count and size checks as createNewInstance. Here the type is found by
        // name through findArrayType, and true is passed where createNewInstance passes false.
        int createdArgs = 0;
        if (methodArgs != null) {
            createdArgs = methodArgs.size();
        }
        createdArgs += extraDims;
        ReferenceType method = findArrayType(name, createdArgs, targetPos);
        if (method == null) {
            return null;
        }

        if (methodArgs != null) {
            Iterator<CachedTypeSymbol> it = methodArgs.iterator();
            while (it.hasNext()) {
                CachedTypeSymbol arg = it.next();
                Type argType = arg.getType();
                if (!(primitiveTypeOf(argType) instanceof IntegerType)) {
                    warnSignatureMismatch(
                            qualifiedTypeName(argType),
                            messages[38],
                            arg.position,
                            null);
                    return null;
                }
            }
        }

        if (arrayInit != null) {
            if (!validateArgs(method, arrayInit)) {
                return null;
            }
        }

        return new DimensionArrayValue(
                this,
                method,
                methodArgs,
                arrayInit,
                pointPos,
                true,
                null);
    }

    private Object resolveName(SyntaxNode sn, SelectorKind kind) {
        return resolveNamePart(sn, kind, 0, sn.parts.size() - 1);
    }

    /**
     * dimensions apply only to the last name part. TYPE resolution only ever returns a
     * ReferenceType or null, never a String or a value, so the cast holds.
     */
    public ReferenceType resolveType(SyntaxNode sn, int dimensions) {
        return (ReferenceType) resolveNamePart(
                sn,
                SelectorKind.TYPE,
                dimensions,
                sn.parts.size() - 1);
    }

    public ReferenceType findTypeByName(String name, Point2 errorPos, int dimensions) {
        return findArrayType(name, dimensions, errorPos);
    }

    /**
     * Resolves parts 0..max recursively, qualifier first. The result is a String for a package or
     * still unresolved name, a ReferenceType, a CachedTypeSymbol for a value, or null after a
     * warning.
     */
    private Object resolveNamePart(SyntaxNode sn, SelectorKind kind, int dimensions, int max) {
        PairedSource data = (PairedSource) sn.parts.get(max);
        String namePart = data.key;

        if (max == 0) {
            if (kind == SelectorKind.EXPRESSION || kind == SelectorKind.AMBIGUOUS) {
                if (sn.rawName != null) {
                    String rawName = sn.rawName;

                    if (rawName.startsWith("`") && rawName.endsWith("`")) {
                        rawName = rawName.substring(1, rawName.length() - 1);
                    }

                    String bindingName = null;
                    String[] rawNameParts = rawName.split(messages[15]);
                    // Only a single part equal to messages[14], or that part followed by exactly
                    // one binding name, is accepted.
                    if (rawNameParts.length == 1 && rawNameParts[0].equals(messages[14])) {
                        bindingName = null;
                    } else if (rawNameParts.length == 2 && rawNameParts[0].equals(messages[14])) {
                        bindingName = rawNameParts[1];
                    } else {
                        Point2 pos = sn.namePos == null ? sn.namePos : data.secondary;
                        warnAt(messages[209] + sn.rawName + messages[208], pos, pos);
                        return null;
                    }

                    return checkLocalVariable(
                            namePart,
                            bindingName,
                            data.primary,
                            data.secondary,
                            sn.namePos);
                } else {
                    CachedTypeSymbol variable = findVariable(namePart, data.primary, data.secondary);

                    if (variable == null && kind == SelectorKind.EXPRESSION) {
                        Point2 where = data.secondary == null ? data.primary : data.secondary;
                        warnAt(
                                messages[152]
                                        + namePart
                                        + messages[22]
                                        + rawTypeName(currentType),
                                where,
                                where);
                    }

                    // In AMBIGUOUS context a missing variable is not an error, and lookup
                    // continues with types.
                    if (variable != null || kind == SelectorKind.EXPRESSION) {
                        return variable;
                    }
                }
            }

            if (kind == SelectorKind.TYPE
                    || kind == SelectorKind.PACKAGE_OR_TYPE
                    || kind == SelectorKind.AMBIGUOUS) {
                // Lookup order for a simple type name is: member types of currentType and its
                // enclosing types, then currentType or an enclosing class by simple name, then
                // declaredTypesByName, then importRegistry.entries, then the current package, then
                // the bare name, and only then the on-demand packages. The first hit wins, so
                // earlier steps shadow later ones. The first two steps are skipped while
                // evaluatingAsync.
                ReferenceType type = null;

                if (!evaluatingAsync) {
                    type = findNestedType(currentType, namePart);
                }

                if (type == null && !evaluatingAsync) {
                    type = findTypeBySimpleName(currentType, namePart);
                }

                if (type == null && importRegistry != null) {

                    if (declaredTypesByName != null) {
                        type = (ReferenceType) declaredTypesByName.get(namePart);
                    }

                    if (type == null) {
                        type = (ReferenceType) importRegistry.entries.get(namePart);
                    }
                }

                if (type == null) {
                    String currentPackage = packageOf(currentType, null);

                    if (!currentPackage.equals("")) {
                        type = findType(currentPackage + '.' + namePart, null);
                    }

                    if (type == null) {
                        type = findType(namePart, null);
                    }
                }

                if (type == null) {
                    String location = null;

                    Set packages;
                    if (importRegistry == null) {
                        packages = new HashSet();
                    } else {
                        // The keys are copied so that adding messages[218] and declaredNames, and
                        // removing excludedPackages, leave the registry unchanged.
                        HashSet packageCopy = new HashSet(importRegistry.keys);
                        packages = packageCopy;
                    }

                    packages.add(messages[218]);
                    if (declaredNames != null) {
                        packages.addAll(declaredNames);
                    }

                    if (excludedPackages != null) {
                        packages.removeAll(excludedPackages);
                    }

                    // A simple name found in more than one package is ambiguous
                    Iterator<String> packageIt = packages.iterator();
                    while (packageIt.hasNext()) {
                        String otherPkg = packageIt.next();
                        ReferenceType otherClass = findType(otherPkg + "." + namePart, null);

                        if (otherClass == null) {
                            continue;
                        }

                        // location is always set here, because type was null on entering the loop
                        // and is assigned together with location.
                        if (type != null) {
                            warnAt(
                                    messages[24]
                                            + namePart
                                            + messages[211]
                                            + qualifiedTypeName((Type) type)
                                            + messages[22]
                                            + location
                                            + messages[213]
                                            + qualifiedTypeName((Type) otherClass)
                                            + messages[22]
                                            + otherPkg
                                            + messages[214]
                                            + messages[216]
                                            + messages[210],
                                    data.primary,
                                    data.primary);
                            return null;
                        }

                        type = otherClass;
                        location = otherPkg;
                    }
                }

                if (type == null && kind == SelectorKind.TYPE) {
                    warnAt(
                            messages[86] + namePart + messages[22] + rawTypeName(currentType),
                            data.primary,
                            data.primary);
                    return null;
                }

                if (type != null || kind == SelectorKind.TYPE) {
                    if (type != null) {
                        if (!checkAccess(type, currentType, currentType, data.primary, true)) {
                            return null;
                        }
                    }

                    // The array type is looked up by name: typeName of the element type, plus
                    // messages[93] once per dimension. Null is returned without a warning if that
                    // lookup fails.
                    if (dimensions > 0) {
                        StringBuilder arrayTypeName = new StringBuilder();
                        arrayTypeName.append(typeName((Type) type, null));
                        for (int i = 0; i < dimensions; i++) {
                            arrayTypeName.append(messages[93]);
                        }

                        type = findType(arrayTypeName.toString(), null);
                    }

                    return type;
                }
            }

            // A name that is neither variable nor type comes back as a String, so the caller can
            // treat it as a package prefix.
            return namePart;
        }

        SelectorKind nextKind;
        // The qualifier is resolved in a weaker context. A type's qualifier may be a package or a
        // type, a package's qualifier is a package, and anything else is AMBIGUOUS.
        if (kind == SelectorKind.TYPE || kind == SelectorKind.PACKAGE_OR_TYPE) {
            nextKind = SelectorKind.PACKAGE_OR_TYPE;
        } else if (kind == SelectorKind.PACKAGE) {
            nextKind = SelectorKind.PACKAGE;
        } else {
            nextKind = SelectorKind.AMBIGUOUS;
        }

        Object qualifier = resolveNamePart(sn, nextKind, 0, max - 1);
        if (qualifier == null) {
            return null;
        }

        if (qualifier instanceof String) {
            if (kind == SelectorKind.EXPRESSION) {
                PairedSource root = (PairedSource) sn.parts.get(0);
                if (max < 1) {
                    warnAt(
                            messages[152]
                                    + root.key
                                    + messages[22]
                                    + rawTypeName(currentType),
                            root.primary,
                            root.primary);
                } else {
                    PairedSource prevData = (PairedSource) sn.parts.get(max - 1);
                    warnAt(
                            messages[86] + prevData.key + messages[190] + sn.prefixText(max - 1),
                            prevData.secondary,
                            prevData.primary);
                }
                return null;
            }

            // A package qualifier is extended by one part. Unless a package is required, the
            // longer name is tried as a type first. In PACKAGE_OR_TYPE or AMBIGUOUS context, a
            // failed lookup yields the longer package name instead of an error.
            String fqTypeName = ((String) qualifier) + '.' + namePart;
            if (kind != SelectorKind.PACKAGE) {
                ReferenceType type = findArrayType(fqTypeName, dimensions, null);
                if (type == null && kind == SelectorKind.TYPE) {
                    PairedSource prevData = (PairedSource) sn.parts.get(max);
                    warnAt(
                            messages[86]
                                    + namePart
                                    + messages[190]
                                    + sn.prefixText(max),
                            prevData.secondary,
                            prevData.primary);
                }

                if (type != null || kind == SelectorKind.TYPE) {
                    if (type != null && checkAccess(type, currentType, currentType, data.primary, true)) {
                        return type;
                    }
                    return null;
                }
            }

            return fqTypeName;
        }

        Point2 where = data.secondary == null ? data.primary : data.secondary;

        if (qualifier instanceof ReferenceType) {
            ReferenceType typeQualifier = (ReferenceType) qualifier;

            // Through a type name only a static field is accepted. A matching instance field is
            // reported with messages[158] rather than tried as a member type.
            if (kind == SelectorKind.EXPRESSION || kind == SelectorKind.AMBIGUOUS) {
                Field field = (Field) resolveAccessibleFrom(
                        currentType,
                        typeQualifier,
                        namePart,
                        fieldFinder,
                        data.primary);

                if (field == null && kind == SelectorKind.EXPRESSION) {
                    warnAt(
                            messages[152] + namePart + messages[22] + rawTypeName(typeQualifier),
                            where,
                            where);
                    return null;
                }

                if (field != null && !field.isStatic()) {
                    warnAt(
                            messages[158] + namePart + messages[161] + messages[160],
                            where,
                            where);
                    return null;
                }

                if (field != null) {
                    return new FieldAccessStep(
                            this,
                            null,
                            typeQualifier,
                            field,
                            namePart,
                            data.secondary,
                            null);
                }
            }

            // Reached in type contexts, or when no field of that name exists. The name is then
            // looked up as a member type.
            ReferenceType type = (ReferenceType) resolveAccessibleFrom(
                    currentType,
                    typeQualifier,
                    namePart,
                    booleanFactory,
                    data.primary);

            if (type == null) {
                warnAt(
                        messages[212] + namePart + messages[22] + rawTypeName(typeQualifier),
                        data.primary,
                        data.primary);
            }

            return type;
        }

        CachedTypeSymbol valueQualifier = (CachedTypeSymbol) qualifier;

        // A value cannot qualify a type or package name.
        if (kind == SelectorKind.TYPE || kind == SelectorKind.PACKAGE_OR_TYPE) {
            String desc = kind == SelectorKind.TYPE ? messages[223] : messages[215];
            String nodeType = valueQualifier instanceof AbstractNamedNode ? messages[221] : messages[219];
            warnAt(messages[222] + desc + messages[217] + nodeType, valueQualifier.position, valueQualifier.position);
            return null;
        }

        Type qualType = valueQualifier.getType();
        if (!(qualType instanceof ReferenceType)) {
            warnAt(qualifiedTypeName(qualType) + messages[154], where, where);
            return null;
        }

        ReferenceType refQualType = (ReferenceType) qualType;

        // messages[153] on an array value yields its length instead of a field lookup.
        if (refQualType instanceof ArrayType && namePart.equals(messages[153])) {
            return new ArrayLengthExpression(
                    this,
                    valueQualifier,
                    data.secondary,
                    null);
        }

        Field field = (Field) resolveAccessibleFrom(
                currentType,
                refQualType,
                namePart,
                fieldFinder,
                data.primary);

        if (field != null) {
            if (field.isStatic()) {
                return new FieldAccessStep(
                        this,
                        valueQualifier,
                        refQualType,
                        field,
                        namePart,
                        data.secondary,
                        null);
            }

            return new FieldVariable2(this, valueQualifier, field, namePart, data.secondary, null);
        }

        if (kind == SelectorKind.EXPRESSION) {
            warnAt(
                    messages[212] + namePart + messages[22] + rawTypeName(refQualType),
                    data.primary,
                    data.primary);
            return null;
        }

        // In AMBIGUOUS context a member type cannot be selected through a value. This lookup only
        // decides whether the missing-member warning comes before messages[220]. Null is always
        // returned.
        ReferenceType nestedType = (ReferenceType) resolveAccessibleFrom(
                currentType,
                refQualType,
                namePart,
                booleanFactory,
                data.primary);

        if (nestedType == null) {
            warnAt(
                    messages[212] + namePart + messages[22] + rawTypeName(refQualType),
                    data.primary,
                    data.primary);
        }

        String qualDesc = valueQualifier instanceof AbstractNamedNode
                ? messages[221]
                : messages[219];
        warnAt(messages[220] + qualDesc, valueQualifier.position, valueQualifier.position);
        return null;
    }

    private ReferenceType findTypeBySimpleName(ReferenceType fromType, String simpleName) {
        if (fromType == null) {
            return null;
        }

        String typeName = typeName((Type) fromType, null);

        // Matches only on a name boundary. For "a.Outer$Inner" and "Inner", pos = 13 - 5 - 1 = 7,
        // which is the '$', so it matches; "a.OuterXInner" would not. A whole-name match gives pos
        // = -1.
        if (typeName.endsWith(simpleName)) {
            int pos = typeName.length() - simpleName.length() - 1;
            if (pos < 0 || typeName.charAt(pos) == '$' || typeName.charAt(pos) == '.') {
                return fromType;
            }
        }

        // This local list hides the static field classNames.
        List classNames = enclosingClassNames(typeName);

        Iterator<String> it = classNames.iterator();
        while (it.hasNext()) {
            String className = it.next();

            if (className.endsWith(simpleName)) {
                int pos = className.length() - simpleName.length() - 1;

                if (pos < 0 || className.charAt(pos) == '$' || className.charAt(pos) == '.') {
                    return findType(className, null);
                }
            }
        }

        return null;
    }

    private ReferenceType findNestedType(ReferenceType owner, String name) {
        ReferenceType type = owner;

        // Searched from the innermost type outward, so a member type of an inner class hides one
        // of the same name further out.
        while (type != null) {
            ReferenceType rt = (ReferenceType) resolveAccessible(
                    type,
                    name,
                    booleanFactory,
                    null);
            if (rt != null) {
                return rt;
            }

            type = getEnclosingType(type);
        }

        return null;
    }


    /**
     * Walks from currentType outward, and the innermost type declaring the field wins. curThis
     * moves to the outer instance in step with the type, so an instance field is bound to its
     * enclosing object. Returns null while evaluatingAsync, or when no enclosing type declares the
     * field.
     */
    private CachedTypeSymbol resolveFieldValue(String name, Point2 startPos, Point2 errorPos) {
        if (evaluatingAsync) {
            return null;
        }

        ReferenceType ct = currentType;
        CachedTypeSymbol curThis = thisObject == null ? null : createThisValue(startPos, false);

        do {
            Field f = (Field) resolveAccessible(ct, name, fieldFinder, startPos);
            if (f != null) {
                // An instance field found without a receiver is reported rather than searched for
                // further out.
                if (curThis == null && !f.isStatic()) {
                    Point2 where = errorPos == null ? startPos : errorPos;
                    warnAt(
                            messages[158] + name + messages[161] + messages[160],
                            where,
                            where);
                    return null;
                }

                if (f.isStatic()) {
                    return new FieldAccessStep(this, null, ct, f, name, startPos, null);
                } else {
                    return new FieldVariable2(this, curThis, f, name, startPos, null);
                }
            }

            ReferenceType prev = ct;
            ct = getEnclosingType(ct);

            if (ct == null) {
                return null;
            }

            // Without a current instance only static fields can be used further out, so no outer
            // instance is looked up.
            if (curThis == null) {
                continue;
            }

            curThis = findOuterThisField(prev, ct, curThis, startPos);

            // The abort check runs once per enclosing level that has an instance. When it is set,
            // messages[41] is reported and the search stops.
            if (abortChecker.isEnabled()) {
                warn(messages[41], null, false);
                return null;
            }
        } while (true);
    }
}
