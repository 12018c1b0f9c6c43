package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ArrayType;
import com.sun.jdi.BooleanType;
import com.sun.jdi.CharType;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.DoubleType;
import com.sun.jdi.Field;
import com.sun.jdi.FloatType;
import com.sun.jdi.IntegerType;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.LongType;
import com.sun.jdi.Method;
import com.sun.jdi.NativeMethodException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ShortType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VoidType;
import com.sun.jdi.VoidValue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpressionEvaluator {

    private static Map typeCache;
    private static Map primitiveNames;
    private static MethodLookup fieldFinder;
    private static MethodLookup booleanFactory;

    static List classNames;
    private static List classList;
    private static Map descriptorCodeMap;
    private static Map typeCache2;
    private static Map fieldCache;
    private Map instanceCache;

    VirtualMachine vm;
    BreakpointManager classRegistry;
    StackFrameInfo frameInfo;
    private ObjectReference thisObject;
    private ReferenceType currentType;
    private boolean evaluatingAsync;
    private boolean allowAutoBoxing;
    private boolean allowImplicitConversion;
    private boolean allowArrayCreation;
    private boolean discardResult;
    private JavaLexer evaluatorState;
    private boolean checkVisibility;
    /** Types of the predeclared variables, by name. */
    private Map declaredTypes;
    /** Locally declared type aliases: short name to ReferenceType. */
    private Map declaredTypesByName;
    /** Set of declared names */
    private Set declaredNames;
    private Set excludedPackages;
    KeyedRegistry registry;
    Enableable abortChecker;
    List scopes;
    private int tempCounter;
    /** Values of the predeclared variables, by name. */
    Map localValues;
    private String name;
    private static String[] messages;

    /**
     * Creates an evaluator for the given virtual machine and context.
     */
    public ExpressionEvaluator(final VirtualMachine vm,
                        final BreakpointManager classRegistry,
                        final StackFrameInfo frameInfo,
                        final ObjectReference thisObject,
                        ReferenceType currentType,
                        final JavaLexer evaluatorState,
                        final Map declaredTypes,
                        final EnumSet options,
                        final String exprStr, final KeyedRegistry keyedRegistry, final Enableable abortChecker) {
        this.vm = vm;
        this.classRegistry = classRegistry;
        this.frameInfo = frameInfo;
        this.thisObject = thisObject;
        this.currentType = currentType;
        // currentType must be non-null. Its name is compared only once here, so the flag does not
        // follow later changes to currentType.
        evaluatingAsync = currentType.name().equals(messages[35]);
        this.evaluatorState = evaluatorState;
        this.name = exprStr;
        registry = keyedRegistry;
        this.abortChecker = abortChecker;

        allowAutoBoxing = options.contains(EvalOption.FORCE_CLASS_LOADING);
        allowImplicitConversion = options.contains(EvalOption.METHOD_ARGUMENT);
        this.allowArrayCreation = options.contains(EvalOption.VARARGS);
        discardResult = options.contains(EvalOption.FULL);
        // The presence of ACCESS_CHECKING turns visibility checking off.
        this.checkVisibility = !options.contains(EvalOption.ACCESS_CHECKING);
        /*
        * Record the type and value of each predeclared variable.
        */
        if (declaredTypes != null) {
            this.declaredTypes = new HashMap();
            localValues = new HashMap();
            Iterator iter = declaredTypes.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String name = (String) entry.getKey();
                Value value = (Value) entry.getValue();
                // A null value is kept with a null type rather than skipped, so the name is still
                // recorded.
                Type t = value == null ? null : JdiSafeAccess.safeValueType(value);
                this.declaredTypes.put(name, t);
                localValues.put(name, value);
            }
        }
    }

    /**
     * Parses a two-part expression whose first part is a fixed keyword and
     * returns the character range of the second part, or null.
     */
    public static Point2 parseLocation(String expression) {
        // Backticks are stripped only for splitting. The offset is counted in the original
        // expression, so a leading backtick is skipped as part of the first word and the range
        // still points into the original text.
        String text = expression;
        if (expression.startsWith("`") && expression.endsWith("`")) {
            text = expression.substring(1, expression.length() - 1);
        }
        String[] parts = text.split(messages[15]);
        if (parts.length == 2 && parts[0].equals(messages[14])) {
            int off = 0;
            while (off < expression.length() && !Character.isWhitespace(expression.charAt(off))) off++;
            while (off < expression.length() && Character.isWhitespace(expression.charAt(off))) off++;
            Point2 range = new Point2();
            range.x = off;
            // y is inclusive: a second part of 3 characters starting at offset 4 gives the range
            // 4..6.
            range.y = off + parts[1].length() - 1;
            return range;
        } else {
            return null;
        }
    }

    /**
     * Binary nested-class names are shown in source form: "a.B$C" becomes "a.B.C". Null or
     * unreachable types yield the fixed texts from rawTypeName.
     */
    private static String qualifiedTypeName(Type type) {
        String name = rawTypeName(type);
        if (name.indexOf('$') >= 0) {
            return name.replace('$', '.');
        } else {
            return name;
        }
    }

    /**
     * A null type, a collected object, a disconnected VM or an out-of-memory target each return a
     * fixed text instead of throwing, so this can be used while building error messages.
     */
    private static String rawTypeName(Type type) {
        if (type == null) {
            return messages[33];
        }
        try {
            return type.name();
        } catch (ObjectCollectedException e) {
            return messages[37];
        } catch (VMDisconnectedException e) {
            return messages[36];
        } catch (VMOutOfMemoryException e) {
            return messages[36];
        }
    }

    /**
     * Keeps the part after the last '$', then the part after the last '.'. "p.Outer$Inner" gives
     * "Inner", and a name with neither separator is returned unchanged.
     */
    private static String simpleClassName(String name) {
        String s = name;
        int i = s.lastIndexOf('$');
        if (i >= 0) {
            s = s.substring(i + 1);
        }
        i = s.lastIndexOf('.');
        if (i >= 0) {
            s = s.substring(i + 1);
        }
        return s;
    }

    /**
     * A lower rank means a wider type: double is 0, down to short and char sharing 4. Every other
     * primitive, including byte and boolean, gets 5.
     */
    private static int primitiveRank(PrimitiveType type) {
        if (type instanceof DoubleType) {
            return 0;
        } else if (type instanceof FloatType) {
            return 1;
        } else if (type instanceof LongType) {
            return 2;
        } else if (type instanceof IntegerType) {
            return 3;
        } else if (type instanceof ShortType || type instanceof CharType) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * The map is built on first use. Its last eight entries are exactly reversed by
     * primitiveCodeToName, so the two maps must be changed together.
     */
    private static String primitiveNameToCode(String descriptor) {
        if (typeCache == null) {
            Map cache = new HashMap(9);
            cache.put(messages[195], messages[196]);
            cache.put(messages[96], messages[42]);
            cache.put(messages[94], messages[48]);
            cache.put(messages[58], messages[46]);
            cache.put(messages[57], messages[44]);
            cache.put(messages[38], messages[47]);
            cache.put(messages[95], messages[49]);
            cache.put(messages[97], messages[45]);
            cache.put(messages[0], messages[43]);
            typeCache = cache;
        }
        return (String) typeCache.get(descriptor);
    }

    /**
     * This is the inverse of the last eight entries of primitiveNameToCode.
     */
    private static String primitiveCodeToName(String code) {
        if (primitiveNames == null) {
            Map classes = new HashMap(8);
            classes.put(messages[42], messages[96]);
            classes.put(messages[48], messages[94]);
            classes.put(messages[46], messages[58]);
            classes.put(messages[44], messages[57]);
            classes.put(messages[47], messages[38]);
            classes.put(messages[49], messages[95]);
            classes.put(messages[45], messages[97]);
            classes.put(messages[43], messages[0]);
            primitiveNames = classes;
        }
        return (String) primitiveNames.get(code);
    }

    /**
     * Returns the names of the classes enclosing the given binary class name,
     * innermost first, excluding the class itself.
     */
    private static List enclosingClassNames(String name) {
        // "a.B$C$D" gives ["a.B$C", "a.B"], and a name without '$' gives an empty list.
        List list = new ArrayList();
        int i = name.lastIndexOf('$');
        while (i >= 0) {
            name = name.substring(0, i);
            list.add(name);
            i = name.lastIndexOf('$');
        }
        return list;
    }

    /**
     * Native methods, classes without debug information, invalid frames and VM failures all yield
     * null, the same result as a missing variable.
     */
    private static LocalVariable findVisibleLocal(StackFrame frame, String name) {
        try {
            return frame.visibleVariableByName(name);
        } catch (NativeMethodException e) {
            return null;
        } catch (AbsentInformationException e) {
            return null;
        } catch (InvalidStackFrameException e) {
            return null;
        } catch (VMDisconnectedException e) {
            return null;
        } catch (VMOutOfMemoryException e) {
            return null;
        }
    }

    private static long parseHexLong(String str) {
        if (str.length() == 16) {
            // Long.parseLong rejects 16 hex digits above Long.MAX_VALUE, so the two halves are
            // parsed apart and joined. "ffffffffffffffff" gives 0xffffffffL << 32 | 0xffffffffL =
            // -1. Shorter strings cannot set the sign bit and parse directly.
            return (Long.parseLong(str.substring(0, 8), 16) << 32)
                    | Long.parseLong(str.substring(8), 16);
        } else {
            return Long.parseLong(str, 16);
        }
    }

    private static long parseBinaryLong(String str) {
        if (str.length() == 64) {
            // This is the same split for 64 binary digits, so a leading 1 becomes the sign bit. A
            // 1 followed by 63 zeros gives Long.MIN_VALUE instead of a NumberFormatException.
            return (Long.parseLong(str.substring(0, 32), 2) << 32)
                    | Long.parseLong(str.substring(32), 2);
        } else {
            return Long.parseLong(str, 2);
        }
    }

    private static int parseHexInt(String str) {
        if (str.length() == 8) {
            // Eight hex digits can exceed Integer.MAX_VALUE, so two 4-digit halves are joined.
            // "80000000" gives 0x8000 << 16 | 0 = Integer.MIN_VALUE.
            return (Integer.parseInt(str.substring(0, 4), 16) << 16)
                    | Integer.parseInt(str.substring(4), 16);
        } else {
            return Integer.parseInt(str, 16);
        }
    }

    private static int parseBinaryInt(String str) {
        if (str.length() == 32) {
            // 32 binary digits are joined from two 16-bit halves, so bit 31 can be set without
            // overflowing parseInt.
            return (Integer.parseInt(str.substring(0, 16), 2) << 16)
                    | Integer.parseInt(str.substring(16), 2);
        } else {
            return Integer.parseInt(str, 2);
        }
    }

    private static long parseOctalLong(String s) {
        // 22 octal digits hold 64 bits only as 1 + 21 * 3, so the leading digit can only be 0 or
        // 1. "1" followed by 21 zeros gives Long.MIN_VALUE. A leading 0 or a shorter string fits
        // parseLong directly.
        if (s.length() == 2 + 10 + 10 && s.charAt(0) == '1') {
            // the leading digit is the sign bit
            return 0x8000000000000000L | Long.parseLong(s.substring(1), 8);
        } else {
            return Long.parseLong(s, 8);
        }
    }

    private static int parseOctalInt(String s) {
        // 11 octal digits carry 2 + 10 * 3 = 32 bits, and a leading 2 or 3 sets bit 31.
        // "37777777777" gives 3 << 30 | 0x3fffffff = -1. A leading 0 or 1 stays within
        // Integer.MAX_VALUE and parses directly.
        if (s.length() == 11 &&
                (s.charAt(0) == '2'
                        || s.charAt(0) == '3')) {
            int i = Integer.parseInt(s.substring(1), 8);
            int j = s.charAt(0) - '0';
            int k = j << 30; // the leading digit supplies the top two bits
            return k | i;
        } else {
            return Integer.parseInt(s, 8);
        }
    }

    /**
     * Maps JVM descriptor letters to the same codes that primitiveNameToCode produces. "V", class
     * descriptors and array descriptors give null.
     */
    private static String descriptorToPrimitiveName(String descriptor) {
        if (descriptorCodeMap == null) {
            Map classes = new HashMap(8);
            classes.put("B", messages[42]);
            classes.put("C", messages[48]);
            classes.put("D", messages[46]);
            classes.put("F", messages[44]);
            classes.put("I", messages[47]);
            classes.put("J", messages[49]);
            classes.put("S", messages[45]);
            classes.put("Z", messages[43]);
            descriptorCodeMap = classes;
        }
        return (String) descriptorCodeMap.get(descriptor);
    }

    /**
     * Keyed by the same eight names as boxedNameFor, so the two maps must be kept in step. Unknown
     * names give null.
     */
    private static String unboxedNameFor(String name) {
        if (typeCache2 == null) {
            Map cache = new HashMap(8);
            cache.put(messages[98], messages[106]);
            cache.put(messages[112], messages[111]);
            cache.put(messages[113], messages[109]);
            cache.put(messages[105], messages[103]);
            cache.put(messages[101], messages[110]);
            cache.put(messages[100], messages[107]);
            cache.put(messages[102], messages[104]);
            cache.put(messages[108], messages[99]);
            typeCache2 = cache;
        }
        return (String) typeCache2.get(name);
    }

    private static String boxedNameFor(String name) {
        if (fieldCache == null) {
            Map cache = new HashMap(8);
            cache.put(messages[98], messages[122]);
            cache.put(messages[112], messages[124]);
            cache.put(messages[113], messages[126]);
            cache.put(messages[105], messages[128]);
            cache.put(messages[101], messages[127]);
            cache.put(messages[100], messages[125]);
            cache.put(messages[102], messages[123]);
            cache.put(messages[108], messages[121]);
            fieldCache = cache;
        }
        return (String) fieldCache.get(name);
    }

    /**
     * Finds the concrete method of the given ClassType with the given name
     * and signature, and throws if there is none.
     */
    public Method findConcreteMethod(final ClassType decl, final String name, final String signature) throws RemoteThrowable {
        // A missing method and each JDI failure are all reported as RemoteThrowable. A class that
        // is not yet prepared gives an empty message.
        try {
            Method m = decl.concreteMethodByName(name, signature);
            if (m == null) {
                throw new RemoteThrowable(this,
                        messages[139] + qualifiedTypeName(decl) +
                                messages[138] + name + signature);
            }
            return m;
        } catch (ClassNotPreparedException e) {
            throw new RemoteThrowable(this, "");
        } catch (VMDisconnectedException e) {
            throw new RemoteThrowable(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new RemoteThrowable(this, messages[2]);
        }
    }

    /**
     * A null value is wrapped as a null object reference. Any other value that is neither an
     * object nor void must be primitive, and expectedType must then be a PrimitiveType or the cast
     * fails.
     */
    private TypedValueSource wrapValue(final Value value, Type expectedType) {
        if (value == null || value instanceof ObjectReference) {
            return new JdiObjectValue(this, (ObjectReference) value, expectedType);
        } else if (value instanceof VoidValue) {
            return new VoidValueMirror(this, (VoidValue) value);
        } else {
            return convertForType(wrapPrimitive((PrimitiveValue) value), (PrimitiveType) expectedType);
        }
    }

    /**
     * Declares a local alias for the named type, or removes it when fin is set.
     * Returns null after a warning if the name is bound to another type or,
     * when removing, is not bound to this type.
     */
    public ReferenceRegistration declareLocalType(final SyntaxNode typeName, final Point2 loc, final boolean fin) {
        /* The named type must already exist. */
        final ReferenceType newType = (ReferenceType) resolveName(typeName, SelectorKind.TYPE);
        if (newType == null) {
            return null;
        }
        String shortName = typeName.nameAt(typeName.size() - 1);
        if (declaredTypesByName == null) {
            declaredTypesByName = new HashMap();
        }
        // Removal can succeed here only for a local alias bound to exactly this type, and it
        // returns a registration with no name.
        ReferenceType oldType = (ReferenceType) declaredTypesByName.get(shortName);
        if (oldType != null && fin && oldType.equals(newType)) {
            /* Just discard the local alias. */
            declaredTypesByName.remove(shortName);
            return new ReferenceRegistration(this, null, null, false);
        }
        /* Fall back to the types known to the registry. */
        if (oldType == null) {
            oldType = (ReferenceType) registry.knownTypes.get(shortName);
        }
        // Removing a name bound only in the registry passes this check. It returns a registration
        // with fin set and leaves the local map untouched.
        if (fin && (oldType == null || !oldType.equals(newType))) {
            warn(qualifiedTypeName(newType) + messages[28], loc, false);
            return null;
        }
        // Declaring a name already bound to the same type gives a no-op registration. A different
        // type is refused.
        if (oldType != null && !fin) {
            if (oldType.equals(newType)) {
                return new ReferenceRegistration(this, null, null, false);
            }
            warn(qualifiedTypeName(oldType) + messages[29]
                    + messages[27] + qualifiedTypeName(oldType)
                    + messages[30], loc, false);
            return null;
        }
        if (!fin) {
            /* Remember the new alias. */
            declaredTypesByName.put(shortName, newType);
        }
        return new ReferenceRegistration(this, shortName, newType, fin);
    }

    /**
     * Adds a bare name to the declared names, or removes it when define is set.
     * Removing an unknown name gives a warning and returns null.
     */
    public SetToggleAction declareLocalName(final SyntaxNode name, final Point2 loc, final boolean define) {
        if (declaredNames == null) {
            declaredNames = new HashSet();
        }
        if (excludedPackages == null) {
            excludedPackages = new HashSet();
        }
        String shortName = name.toString();
        // Here define means removal, as described above. A name must be known locally or in
        // registry.knownNames to be removed.
        if (define && !declaredNames.contains(shortName)
                && !registry.knownNames.contains(shortName)) {
            warn(shortName + messages[80], loc, false);
            return null;
        }
        // After each call the name is in exactly one of declaredNames and excludedPackages.
        if (!define) {
            declaredNames.add(shortName);
            excludedPackages.remove(shortName);
        } else {
            excludedPackages.add(shortName);
            declaredNames.remove(shortName);
        }
        return new SetToggleAction(this, shortName, define);
    }

    public void pushScope() {
        if (scopes == null) {
            scopes = new ArrayList();
        }
        final List scopeMembers = new ArrayList();
        scopes.add(scopeMembers);
    }

    public void popScope() {
        // This must follow a matching pushScope. It removes the innermost scope's names from
        // localValues, which must already exist.
        for (Iterator i = ((List) scopes.remove(scopes.size() - 1)).iterator(); i.hasNext(); ) {
            localValues.remove(i.next());
        }
    }

    public ConditionalExpression buildIndexedAccess(final CachedTypeSymbol predicate, final Point2 expressionPosition, final AbstractFrameProvider thenPart, final AbstractFrameProvider elsePart) {
        Type pType = predicate.getType();
        // The condition must be boolean; anything else is reported as a mismatch and no node is
        // built.
        if (!isBooleanType(pType)) {
            warnSignatureMismatch(qualifiedTypeName(pType), messages[0], predicate.position, expressionPosition);
            return null;
        }
        return new ConditionalExpression(this, predicate, thenPart, elsePart, null);
    }

    public FallbackSearch buildConditional(final CachedTypeSymbol predicate, final Point2 predicateRegion, final AbstractFrameProvider thenPart, final boolean embedded, final AbstractFrameProvider elseIfPart, final AbstractFrameProvider elsePart, final boolean ifStmt) {
        // A null predicate is allowed and skips the boolean check.
        if (predicate != null) {
            final Type pType = predicate.getType();
            if (!isBooleanType(pType)) {
                warnSignatureMismatch(qualifiedTypeName(pType), messages[0], predicate.position, predicateRegion);
                return null;
            }
        }
        return new FallbackSearch(this, predicate, thenPart, embedded, elseIfPart, elsePart, ifStmt, null);

    }

    /**
     * Builds a for-each loop. Arrays become an index loop over two hidden variables. Other values
     * must be of the iterable type and are walked with a hidden iterator.
     */
    public FallbackSearch buildArrayLoop(final VariableLookup receivers, final CachedTypeSymbol arrayRef, final Point2 pos, final AbstractFrameProvider body) {
        final WatchedValue receiver = (WatchedValue) receivers.variables.get(0);
        final Type arrayRefType = arrayRef.getType();
        final AbstractFrameProvider elseIfPart = body;
        if (arrayRefType instanceof ArrayType) {
            final Type compType = resolveArrayType((ArrayType) arrayRefType, pos);
            if (compType == null) {
                return null;
            }
            if (!isAssignableTo(receiver.type, compType, (CachedTypeSymbol) null)) {
                warnSignatureMismatch(qualifiedTypeName(receiver.type), qualifiedTypeName(compType), arrayRef.position, pos);
                return null;
            }
            /* Declare array and index variable. */
            final List tempVars = new ArrayList(1);
            // tempCounter only grows, so hidden names stay unique across loops in one evaluator.
            // Each array loop uses up two numbers.
            final String tempName = messages[184] + tempCounter++;
            final WatchedValue tempVar = new WatchedValue(tempName, pos);
            tempVar.setValue(arrayRef);
            tempVars.add(tempVar);
            final VariableLookup refs = declareVariables(arrayRefType, tempVars, receivers.origin);
            final String indexName = messages[185] + tempCounter++;
            final WatchedValue indexVar = new WatchedValue(indexName, pos);
            final LiteralNode indexSrc = new LiteralNode(this, new IntegerLiteralValue(this, 0), pos, true);
            indexVar.setValue(indexSrc);
            final List indexVars = new ArrayList(1);
            indexVars.add(indexVar);
            final VariableLookup indexOwners = declareVariables(getPrimitiveType(messages[38]), indexVars, receivers.origin);
            final List vars = new ArrayList(2);
            vars.add(refs);
            vars.add(indexOwners);
            final FirstMatchFinder prelude = new FirstMatchFinder(this, vars, false);
            // The condition compares the index with the length of the hidden array variable, so
            // the array expression is evaluated only once, in the prelude.
            final RelationalExpression predicate =
                    new RelationalExpression(this,
                            new ObjectFieldValue(this, getPrimitiveType(messages[38]), indexName, pos, null),
                            new ArrayLengthExpression(this,
                                    new ObjectFieldValue(this, arrayRefType, tempName, pos, null),
                                    pos, null), "<", pos, null);
            final ExecutingNode step =
                    new ExecutingNode(this,
                            new ValueResolver(this,
                                    new ObjectFieldValue(this, getPrimitiveType(messages[38]), indexName, pos, null),
                                    messages[187], true, pos, null));
            /* Copy array element to actual receiver. */
            receiver.setValue(
                    new ArrayElementVariable(this,
                            new ObjectFieldValue(this, arrayRefType, tempName, pos, null),
                            new ObjectFieldValue(this, getPrimitiveType(messages[38]), indexName, pos, null),
                            pos, null));
            // Receivers come first in the list, so on each pass the element is copied into the
            // receiver before the body runs.
            final List receiversAndBody = new ArrayList(2);
            receiversAndBody.add(receivers);
            receiversAndBody.add(elseIfPart);
            final FirstMatchFinder increment = new FirstMatchFinder(this, receiversAndBody, false);
            return new FallbackSearch(this, predicate, increment, true, prelude, step, true, null);
        }
        final ReferenceType elementType = findType(messages[131], null);
        if (elementType == null) {
            return null;
        }
        /* Base type must be assignable to receiver type. */
        if (!isAssignableTo((Type) elementType,
                receiver.type, (CachedTypeSymbol) null)) {
            warnAt(messages[188],
                    arrayRef.position, pos);
            return null;
        }
        /* The looped expression must be of the iterable type. */
        final ReferenceType iterableType = findType(messages[181], null);
        if (iterableType == null) {
            return null;
        }
        if (!isSubtypeOf(iterableType, arrayRefType)) {
            warnAt(messages[188], arrayRef.position, pos);
            return null;
        }
        final ReferenceType iteratorType = findType(messages[183], null);
        if (iteratorType == null) {
            return null;
        }
        /* Create hidden iterator var */
        final String indexName = messages[185] + tempCounter++;
        final WatchedValue indexVar = new WatchedValue(indexName, pos);
        // The iterator is obtained only once, before the loop, through a call with no arguments.
        final MethodInvocation indexSrc = invoke(arrayRef, messages[179], classList, false, pos, pos, pos, pos);
        if (indexSrc == null) {
            return null;
        }
        indexVar.setValue(indexSrc);
        final List indexVars = new ArrayList(1);
        indexVars.add(indexVar);
        final VariableLookup indexOwners = declareVariables(iteratorType, indexVars, receivers.origin);
        final CachedTypeSymbol predicate = invoke(new ObjectFieldValue(this, iteratorType, indexName, pos, null), messages[189], classList, false, pos, pos, pos, pos);
        if (!(predicate.getType() instanceof BooleanType)) {
            warnAt(messages[182], arrayRef.position, pos);
            return null;
        }
        final CachedTypeSymbol next = invoke(new ObjectFieldValue(this, iteratorType, indexName, pos, null), messages[180], classList, false, pos, pos, pos, pos);
        if (next == null) {
            return null;
        }
        // The iterator result type must equal the element type exactly; an assignable subtype is
        // refused.
        if (!next.getType().equals(elementType)) {
            warnAt(messages[186], arrayRef.position, pos);
            return null;
        }
        /* Assign next value to receiver. */
        receiver.setValue(next);
        final List bodyAndReceivers = new ArrayList(2);
        bodyAndReceivers.add(receivers);
        bodyAndReceivers.add(elseIfPart);
        final FirstMatchFinder increment = new FirstMatchFinder(this, bodyAndReceivers, false);
        return new FallbackSearch(this, predicate, increment, true, indexOwners, null, true, null);
    }

    final JdiObjectValue createInstance() throws RemoteThrowable {
        return createMirrorInstance(messages[228], null);
    }

    private JdiObjectValue createMirrorInstance(String typeName, String argument) throws RemoteThrowable {
        ReferenceType mirrorType = requireType(typeName);
        if (!(mirrorType instanceof ClassType)) {
            throw new RemoteThrowable(this,
                    messages[11] + typeName +
                            messages[9] + messages[12]);
        }
        // Without an argument, the constructor with signature messages[85] is used. Otherwise
        // messages[84] is used, with the argument mirrored as a string in the target VM.
        String constructorSignature = argument == null ? messages[85] : messages[84];
        Method mirrorConstructor = findConcreteMethod((ClassType) mirrorType, messages[10], constructorSignature);
        final List args;
        if (argument == null) {
            args = classNames;
        } else {
            final VirtualMachine vm = this.vm;
            args = new ArrayList(1);
            args.add(vm.mirrorOf(argument));
        }
        final ObjectReference mirror = (ObjectReference) invokeMethod(mirrorConstructor, args, null, false);
        return new JdiObjectValue(this, mirror, mirrorType);
    }

    private JdiObjectValue createIntMirror(int iValue) throws RemoteThrowable {
        String typeName = messages[13];
        ReferenceType mirrorType = requireType(typeName);
        if (!(mirrorType instanceof ClassType)) {
            throw new RemoteThrowable(this,
                    messages[11] + typeName +
                            messages[9] + messages[12]);
        }
        Method mirrorConstructor = findConcreteMethod((ClassType) mirrorType, messages[10], messages[8]);
        final VirtualMachine vm = this.vm;
        final List args = new ArrayList(1);
        args.add(vm.mirrorOf(iValue));
        final ObjectReference mirror = (ObjectReference) invokeMethod(mirrorConstructor, args, null, false);
        return new JdiObjectValue(this, mirror, mirrorType);
    }

    public RaiseNode buildTypeCheck(final CachedTypeSymbol mirror, final Point2 loc) {
        final ReferenceType exceptionType = findType(messages[59], null);
        if (exceptionType == null) {
            return null;
        }
        final Type mirrorType = mirror.getType();
        // The value must be an instance of the type looked up above; otherwise a type mismatch is
        // reported and no node is built.
        if (!isInstanceOf(exceptionType, mirrorType, false, null)) {
            warnSignatureMismatch(qualifiedTypeName(mirrorType), messages[59],
                    mirror.position, loc);
            return null;
        }
        return new RaiseNode(this, mirror, null);
    }

    public MissingReferenceCheck buildAssignment(final CachedTypeSymbol predicate, final Point2 predicateRegion, final CachedTypeSymbol thenPart, final Point2 thenPartRegion) {
        Type pType = predicate.getType();
        if (!isBooleanType(pType)) {
            warnSignatureMismatch(qualifiedTypeName(pType), messages[0], predicate.position, predicateRegion);
            return null;
        }
        // A missing then part is allowed; only a void one is refused.
        if (thenPart != null && thenPart.getType() instanceof VoidType) {
            warnAt(messages[31], thenPart.position, thenPartRegion);
            return null;
        }
        return new MissingReferenceCheck(this, predicate, thenPart, null);
    }

    public CachedTypeSymbol resolveEnumReference(SyntaxNode name, CachedTypeSymbol instance) {
        Type instanceType = instance.getType();
        if (instanceType instanceof ClassType) {
            ClassType cType = (ClassType) instanceType;
            if (cType.isEnum()) {
                // Only a single plain constant name is accepted, and the warning points at the
                // second part.
                if (name.parts.size() != 1) {
                    warnAt(messages[71],
                            ((PairedSource) name.parts.get(1)).position,
                            name.position);
                    return null;
                }
                String fieldName = ((PairedSource) name.parts.get(0)).identifier;
                Field field = findFieldByName((ReferenceType) instanceType, fieldName, null, false);
                // Enum constants must be public static fields. Anything else named on an enum is
                // refused rather than evaluated.
                if (field != null && field.isStatic() && field.isPublic()) {
                    return new FieldAccessStep(this, null, (ReferenceType) instanceType, field, fieldName,
                            name.position, null);
                } else {
                    warnAt(messages[120], name.position, name.position);
                    return null;
                }
            }
        }
        // Instances that are not of an enum class type fall through to normal name evaluation.
        return evaluate(name);
    }
}
