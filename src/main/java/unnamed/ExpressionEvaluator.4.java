package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.BooleanType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.DoubleType;
import com.sun.jdi.FloatType;
import com.sun.jdi.IntegerType;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.VMCannotBeModifiedException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExpressionEvaluator {


    private ReferenceType currentType;
    VirtualMachine vm;
    BreakpointManager classRegistry;
    private static String[] messages;
    private static Map typeCache;
    private static Map typeCache2;
    private static Map fieldCache;
    static List classNames;
    private static List classList;
    private Map instanceCache;
    private static Map classMapB;
    private static MethodLookup fieldFinder;
    private static Map descriptorCodeMap;
    private static MethodLookup booleanFactory;
    private ObjectReference thisObject;
    private boolean evaluatingAsync;
    private boolean allowAutoBoxing;
    private boolean allowImplicitConversion;
    private boolean allowArrayCreation;
    private boolean discardResult;
    /**
     * Suffix for temp names built in buildForEach; it only grows, so names stay unique for the
     * life of this evaluator.
     */
    private int tempCounter;

    /**
     * Builds a ResolverChain from label groups. The target type must pass isSmallIntegralType, be
     * an enum class, or pass isStringType. Each allArgs element is a Tuple whose first is a list
     * of labels and whose second holds the statements for them.
     */
    public ResolverChain buildInvocation(final CachedTypeSymbol target, final List allArgs,
                                         final Point2 errorTagForClass) throws EvalException {
        final Type type = target.getType();
        final boolean b = type instanceof ClassType && ((ClassType) type).isEnum();
        final boolean isString = isStringType(type);
        if (!isSmallIntegralType(type) && !b && !isString) {
            warnSignatureMismatch(qualifiedTypeName(type), messages[69], target.context, errorTagForClass);
            return null;
        }
        // Statements from all groups are flattened into one list; each label maps to the index
        // where the statements appended for it begin.
        final List<ExpressionNode> list = new ArrayList<ExpressionNode>();
        Map<Object, Integer> map = null;
        Map<String, Integer> map2 = null;
        // String labels are keyed by their describe() text and all others by the value object, so
        // exactly one of the two maps is non-null.
        if (isString) {
            map2 = new HashMap<String, Integer>();
        } else {
            map = new HashMap<Object, Integer>();
        }
        // n counts the statements appended so far. Example: label A with 2 statements, then label
        // B with 1, gives A -> 0, B -> 2, and n ends at 3.
        int n = 0;
        Integer n2 = null;
        for (final Tuple tuple : (List<Tuple>) allArgs) {
            for (final CachedTypeSymbol cachedTypeSymbol : (List<CachedTypeSymbol>) tuple.first) {
                // A SpreadMarker gets no key; its start index goes into n2, and a second one is
                // rejected.
                if (cachedTypeSymbol instanceof SpreadMarker) {
                    if (n2 != null) {
                        warnAt(messages[73], cachedTypeSymbol.context, cachedTypeSymbol.context);
                        return null;
                    }
                    n2 = n;
                    final Iterator<ExpressionNode> iterator2 = (Iterator<ExpressionNode>) tuple.second.iterator();
                    while (iterator2.hasNext()) {
                        list.add(iterator2.next());
                        ++n;
                    }
                } else {
                    // Non-enum labels must be cacheable so their value can be read here; enum
                    // labels skip this check.
                    if (!b && !cachedTypeSymbol.isCacheable()) {
                        warnAt(messages[70], cachedTypeSymbol.context, cachedTypeSymbol.context);
                        return null;
                    }
                    final Type type2 = cachedTypeSymbol.getType();
                    if (!isCompatible(type2, type, cachedTypeSymbol)) {
                        if (b) {
                            warnAt(messages[71], cachedTypeSymbol.context, cachedTypeSymbol.context);
                        } else {
                            warnSignatureMismatch(qualifiedTypeName(type), qualifiedTypeName(type2), cachedTypeSymbol.context, cachedTypeSymbol.context);
                        }
                        return null;
                    }
                    TypedValueSource cacheable;
                    try {
                        // A failure to read a label's value ends the build with InvocationFailure
                        // rather than a warning and null.
                        cacheable = cachedTypeSymbol.getValue();
                    } catch (final EvalException ex) {
                        throw new InvocationFailure("");
                    }
                    if (isString) {
                        final String describe = cacheable.describe();
                        // A repeated label text, or an equal value below, is rejected, and the
                        // first label keeps its index.
                        if (map2.containsKey(describe)) {
                            warnAt(messages[72], cachedTypeSymbol.context, cachedTypeSymbol.context);
                            return null;
                        }
                        map2.put(describe, n);
                    } else {
                        if (map.containsKey(cacheable)) {
                            warnAt(messages[72], cachedTypeSymbol.context, cachedTypeSymbol.context);
                            return null;
                        }
                        map.put(cacheable, n);
                    }
                    final Iterator<ExpressionNode> iterator3 = (Iterator<ExpressionNode>) tuple.second.iterator();
                    while (iterator3.hasNext()) {
                        list.add(iterator3.next());
                        ++n;
                    }
                }
            }
        }
        return new ResolverChain(this, target, list, map, map2, n2, null);
    }

    /**
     * Wraps a body with resource entries (list2), handler clauses (list) and a final node
     * (expressionNode2). Each call expands only list2's first entry; the remaining entries are
     * expanded recursively around the body first, so earlier entries enclose later ones. Any
     * failed step returns null after its warning has been reported.
     */
    public ExpressionNode buildForEach(final ExpressionNode expressionNode, final List list, final ExpressionNode expressionNode2, final List list2) {
        ExpressionNode expressionNode3 = expressionNode;
        // All resource and handler checks below are measured against this type; if it cannot be
        // found, nothing is built.
        final ReferenceType type = this.findType(messages[59], null);
        if (type == null) {
            return null;
        }
        if (list2 != null && list2.size() > 0) {
            final List list3 = new ArrayList<>();
            final ParameterList parameterList = (ParameterList) list2.get(0);
            final String s = ((LocalBinding) parameterList.bindings.get(0)).name;
            final Point2 tag = ((LocalBinding) parameterList.bindings.get(0)).getTag();
            list3.add(parameterList);
            // Temp names are messages[135], [133] or [134] plus tempCounter, which is bumped for
            // every name so nested and recursive expansions never reuse one.
            final String value = messages[135] + this.tempCounter++;
            final LocalBinding localBinding = new LocalBinding(value, tag);
            // This temp starts out as a null literal, and the later comparisons of it against a
            // null literal depend on that starting value.
            localBinding.setValue(new LiteralNode(this, new JdiObjectValue(this, null, null), tag, true));
            final List<LocalBinding> list4 = new ArrayList<LocalBinding>();
            list4.add(localBinding);
            final ParameterList declareVariables = this.declareVariables(type, list4, tag);
            if (declareVariables == null) {
                return null;
            }
            list3.add(declareVariables);
            final String value2 = messages[133] + this.tempCounter++;
            final LocalBinding localBinding2 = new LocalBinding(value2, tag);
            final List<LocalBinding> list5 = new ArrayList<LocalBinding>();
            list5.add(localBinding2);
            final ParameterList declareVariables2 = this.declareVariables(type, list5, tag);
            if (declareVariables2 == null) {
                return null;
            }
            final ArrayList list6 = new ArrayList();
            // The handler's first step copies the caught temp (value2) into the temp declared
            // above, so nodes built later in this expansion read it through value.
            final CachedTypeSymbol buildAssignment = this.buildAssignment(new ObjectFieldValue(this, type, value, tag, null), tag, "=", tag, new ObjectFieldValue(this, type, value2, tag, null), tag);
            if (buildAssignment == null) {
                return null;
            }
            list6.add(new ExecutingNode(this, buildAssignment));
            final InstanceOfNode buildTypeCheck = this.buildTypeCheck(new ObjectFieldValue(this, type, value2, tag, null), tag);
            if (buildTypeCheck == null) {
                return null;
            }
            list6.add(buildTypeCheck);
            final ComparisonOp buildEqualityOperation = this.buildEqualityOperation(new ObjectFieldValue(this, type, value, tag, null), tag, new LiteralNode(this, new JdiObjectValue(this, null, null), tag, true), tag, messages[136], tag);
            if (buildEqualityOperation == null) {
                return null;
            }
            final CachedTypeSymbol evaluate = this.evaluate(new SyntaxNode(s, tag));
            if (evaluate == null) {
                return null;
            }
            final ComparisonOp buildEqualityOperation2 = this.buildEqualityOperation(evaluate, tag, new LiteralNode(this, new JdiObjectValue(this, null, null), tag, true), tag, messages[136], tag);
            if (buildEqualityOperation2 == null) {
                return null;
            }
            final CachedTypeSymbol evaluate2 = this.evaluate(new SyntaxNode(s, tag));
            if (evaluate2 == null) {
                return null;
            }
            final InvokeExpression invoke = this.invoke(evaluate2, messages[132], ExpressionEvaluator.classList, false, tag, tag, tag, tag);
            if (invoke == null) {
                return null;
            }
            final ArrayElementNode buildIndexedAccess = this.buildIndexedAccess(buildEqualityOperation2, tag, new ExecutingNode(this, invoke), null);
            if (buildIndexedAccess == null) {
                return null;
            }
            final String value3 = messages[134] + this.tempCounter++;
            final LocalBinding localBinding3 = new LocalBinding(value3, tag);
            final List<LocalBinding> list7 = new ArrayList<LocalBinding>();
            list7.add(localBinding3);
            final ParameterList declareVariables3 = this.declareVariables(type, list7, tag);
            if (declareVariables3 == null) {
                return null;
            }
            final List<ObjectFieldValue> list8 = new ArrayList<ObjectFieldValue>();
            list8.add(new ObjectFieldValue(this, type, value3, tag, null));
            // Calls messages[137] on the first temp with the inner caught temp (value3) as its
            // only argument; this is the handler body of the nested buildForEach below.
            final InvokeExpression invoke2 = this.invoke(new ObjectFieldValue(this, type, value, tag, null), messages[137], list8, false, tag, tag, tag, tag);
            if (invoke2 == null) {
                return null;
            }
            final ExecutingNode executingNode = new ExecutingNode(this, invoke2);
            final ContextPair contextPair = new ContextPair(declareVariables3, executingNode);
            final List list9 = new ArrayList();
            list9.add(contextPair);
            // Recursive call with a handler list and no resources, so it only takes the handler
            // path at the end of this method.
            final ExpressionNode forEach = this.buildForEach(buildIndexedAccess, list9, null, null);
            if (forEach == null) {
                return null;
            }
            final CachedTypeSymbol evaluate3 = this.evaluate(new SyntaxNode(s, tag));
            if (evaluate3 == null) {
                return null;
            }
            final ComparisonOp buildEqualityOperation3 = this.buildEqualityOperation(evaluate3, tag, new LiteralNode(this, new JdiObjectValue(this, null, null), tag, true), tag, messages[136], tag);
            if (buildEqualityOperation3 == null) {
                return null;
            }
            final CachedTypeSymbol evaluate4 = this.evaluate(new SyntaxNode(s, tag));
            if (evaluate4 == null) {
                return null;
            }
            final InvokeExpression invoke3 = this.invoke(evaluate4, messages[132], ExpressionEvaluator.classList, false, tag, tag, tag, tag);
            if (invoke3 == null) {
                return null;
            }
            final ArrayElementNode buildIndexedAccess2 = this.buildIndexedAccess(buildEqualityOperation3, tag, new ExecutingNode(this, invoke3), null);
            if (buildIndexedAccess2 == null) {
                return null;
            }
            // Combines the comparison on the first temp with the nested expansion and the second
            // messages[132] call; the result becomes the final node of this entry's wrapper.
            final ArrayElementNode buildArrayLoop = this.buildIndexedAccess(buildEqualityOperation, tag, forEach, buildIndexedAccess2);
            if (buildArrayLoop == null) {
                return null;
            }
            final ExpressionList list6Holder = new ExpressionList(this, list6, true);
            final ContextPair contextPair2 = new ContextPair(declareVariables2, list6Holder);
            final List list10 = new ArrayList();
            list10.add(contextPair2);
            ExpressionNode expressionNode4 = expressionNode3;
            // Remaining entries are wrapped around the original body first, so they sit inside
            // this entry's wrapper.
            if (list2.size() > 1) {
                expressionNode4 = this.buildForEach(expressionNode3, null, null, list2.subList(1, list2.size()));
                if (expressionNode4 == null) {
                    return null;
                }
            }
            final ExpressionNode forEach2 = this.buildForEach(expressionNode4, list10, buildArrayLoop, null);
            if (forEach2 == null) {
                return null;
            }
            list3.add(forEach2);
            // The result is a block holding the entry's declaration, the first temp, then the
            // wrapped body, in that order.
            expressionNode3 = new ExpressionList(this, list3, true);
        }
        // Handler clauses or a final node produce a FallbackHandler; with neither, the body is
        // returned as is, expanded or not.
        if (list != null && list.size() != 0 || expressionNode2 != null) {
            for (final ContextPair contextPair3 : (List<ContextPair>) list) {
                final ParameterList parameterList2 = contextPair3.first;
                final Type type3 = ((LocalBinding) parameterList2.bindings.get(0)).getType();
                // Each handler's first binding type must equal the type found for messages[59] or
                // be a subtype of it.
                if (!type3.equals(type) && !this.isSubtype(type, type3, null)) {
                    this.warnSignatureMismatch(this.qualifiedTypeName(type3),
                            messages[59], parameterList2.context, null);
                    return null;
                }
            }
            return new FallbackHandler(this, expressionNode3, list, expressionNode2);
        }
        return expressionNode3;
    }

    /**
     * Adds one more handler type to an accumulated type. type2 must be the type found for
     * messages[59] or a subtype of it. A null accumulated type means type2 is the first and is
     * returned as is. When one type is a subtype of the other, the wider one wins; otherwise
     * findCommonSuperType decides.
     */
    public Type commonType(final Type type, final Type type2, final Point2 point2) {
        final ReferenceType type3 = this.findType(messages[59], null);
        if (type3 == null) {
            return null;
        }
        if (!type2.equals(type3) && !this.isSubtype(type3, type2, null)) {
            this.warnSignatureMismatch(this.qualifiedTypeName(type2),
                    messages[59], point2, null);
            return null;
        }
        if (type == null) {
            return type2;
        }
        if (safeEquals(type, type2, point2)) {
            return type2;
        }
        if (this.isSubtype(type, type2, point2)) {
            return type;
        }
        if (this.isSubtype(type2, type, point2)) {
            return type2;
        }
        return this.findCommonSuperType((ReferenceType) type, (ReferenceType) type2, point2, point2);
    }

    /**
     * Stores value at index i after checking it against the array's component type. A null value
     * has no type, so it is checked with a null type.
     */
    private void setArrayElement(final ArrayReference arrayReference,
                                 final int i, final Value value) throws EvalException {
        try {
            final Type arrayType = JDIUtils.safeValueType(arrayReference);
            if (arrayType == null) {
                throw new EvalException(this, messages[65]);
            }
            final Type componentType = JDIUtils.safeComponentType((ArrayType) arrayType);
            if (componentType == null) {
                throw new EvalException(this, messages[64]);
            }
            final Type valueType = (value == null) ? null : JDIUtils.safeValueType(value);
            if (value != null && valueType == null) {
                throw new EvalException(this, messages[66]);
            }
            if (!this.isCompatible(valueType, componentType, null)) {
                throw new EvalException(this, createMirrorInstance(messages[60], valueType.toString()));
            }
            // ClassNotLoadedException here triggers runOnThread with the component type's name and
            // then exactly one retry; a second failure goes to the outer handler, which maps it to
            // messages[63].
            try {
                arrayReference.setValue(i, value);
            } catch (final ClassNotLoadedException ex) {
                // load the component class, then retry once
                this.runOnThread(JDIUtils.safeComponentTypeName((ArrayType) arrayType));
                arrayReference.setValue(i, value);
            }
        } catch (final IndexOutOfBoundsException ex2) {
            throw new InvocationFailure("9");
        } catch (final InvalidTypeException ex3) {
            throw new InvocationFailure(ExpressionEvaluator.messages[61]);
        } catch (final ClassNotLoadedException ex4) {
            throw new InvocationFailure(ExpressionEvaluator.messages[63]);
        } catch (final VMCannotBeModifiedException ex5) {
            throw new InvocationFailure(ExpressionEvaluator.messages[62]);
        }
    }

    public CharSegmentNode buildUnaryOperation(final CachedTypeSymbol cachedTypeSymbol, final Point2 tag, final char c, final Point2 point2) {
        final Type type = cachedTypeSymbol.getType();
        final PrimitiveType primitiveTypeOf = this.primitiveTypeOf(type);
        // The type must map to a primitive through primitiveTypeOf, and '~' is also rejected for
        // FloatType and DoubleType.
        if (primitiveTypeOf == null || (c == '~' && (primitiveTypeOf instanceof FloatType || primitiveTypeOf instanceof DoubleType))) {
            this.warnAt(messages[40] + c + messages[39] + this.qualifiedTypeName(type), point2, point2);
            return null;
        }
        return new CharSegmentNode(this, cachedTypeSymbol, c, point2, null);
    }

    public DerivedStep buildBooleanNot(final CachedTypeSymbol cachedTypeSymbol, final Point2 tag, final Point2 point2) {
        final Type type = cachedTypeSymbol.getType();
        // A null type is rejected first, so rawTypeName is only called on a non-null type.
        if (type == null || (!(type instanceof BooleanType) && !this.rawTypeName(type).equals(ExpressionEvaluator.messages[43]))) {
            this.warnAt(messages[229] + this.qualifiedTypeName(type), point2, point2);
            return null;
        }
        return new DerivedStep(this, cachedTypeSymbol, point2, null);
    }

    public ValueResolver buildIncrement(final CachedTypeSymbol cachedTypeSymbol,
                                        final Point2 tag, final String s, final Point2 point2, final boolean b) {
        // Uses the same target rules as checkAssignable, and the type must also pass
        // isNonBooleanValue.
        if (!(cachedTypeSymbol instanceof AbstractNamedNode)) {
            this.warnAt(messages[178], cachedTypeSymbol.context, tag);
            return null;
        }
        final AbstractNamedNode abstractNamedNode = (AbstractNamedNode) cachedTypeSymbol;
        if (abstractNamedNode.isEditable()) {
            this.warnAt(messages[177] + abstractNamedNode.label, cachedTypeSymbol.context, tag);
            return null;
        }
        final Type type = cachedTypeSymbol.getType();
        if (!this.isNonBooleanValue(type)) {
            this.warnAt(messages[40] + s + messages[39] + this.qualifiedTypeName(type), point2, point2);
            return null;
        }
        return new ValueResolver(this, abstractNamedNode, s, b, point2, null);
    }

    public CachedTypeSymbol buildAssignment(final CachedTypeSymbol cachedTypeSymbol, final Point2 tag, final String s, final Point2 point2, final CachedTypeSymbol cachedTypeSymbol2, final Point2 tag2) {
        // The target must be an AbstractNamedNode whose isEditable is false; the cast for plain
        // "=" relies on this.
        if (!this.checkAssignable(cachedTypeSymbol, tag)) {
            return null;
        }
        final Type type = cachedTypeSymbol2.getType();
        final Type type2 = cachedTypeSymbol.getType();
        if (s.equals("=")) {
            if (!this.isCompatible(type, type2, cachedTypeSymbol2)) {
                this.warnSignatureMismatch(this.qualifiedTypeName(type), this.qualifiedTypeName(type2), cachedTypeSymbol2.context, tag2);
                return null;
            }

            return new AssignmentStep(this, (AbstractNamedNode) cachedTypeSymbol, cachedTypeSymbol2, point2, null);

        } else {
            // Operators matching messages[174], [176], [175], [170] or [169] go to
            // buildBinaryOperation, and those matching messages[173], [171] or [172] go to
            // buildBitwiseOperation. Every other operator goes to buildArithmeticOperation.
            if (!s.equals(messages[174]) && !s.equals(messages[176]) && !s.equals(messages[175]) && !s.equals(messages[170]) && !s.equals(messages[169])) {
                if (!s.equals(messages[173]) && !s.equals(messages[171]) && !s.equals(messages[172])) {
                    return this.buildArithmeticOperation(cachedTypeSymbol, tag, cachedTypeSymbol2, tag2, s, point2);
                }
                return this.buildBitwiseOperation(cachedTypeSymbol, tag, cachedTypeSymbol2, tag2, s, point2);
            } else {
                return this.buildBinaryOperation(cachedTypeSymbol, tag, cachedTypeSymbol2, tag2, s, point2);
            }
        }
    }

    private boolean checkAssignable(final CachedTypeSymbol cachedTypeSymbol, final Point2 point2) {
        if (!(cachedTypeSymbol instanceof AbstractNamedNode)) {
            this.warnAt(messages[178], cachedTypeSymbol.context, point2);
            return false;
        }
        final AbstractNamedNode abstractNamedNode = (AbstractNamedNode) cachedTypeSymbol;
        if (abstractNamedNode.isEditable()) {
            this.warnAt(messages[177] + abstractNamedNode.label, cachedTypeSymbol.context, point2);
            return false;
        }
        return true;
    }

    public TypeDescriptor newArrayInstance(final Type type) {
        // When discardResult is set, an empty ExpressionList is returned before any check.
        if (this.discardResult) {
            return new ExpressionList(this, null, false);
        }
        if ((!this.allowArrayCreation && !this.allowImplicitConversion) || !(type instanceof ArrayType)) {
            this.warn(messages[67], null, false);
            return null;
        }
        final ArrayType arrayType = (ArrayType) type;
        return new DimensionArrayValue(this, arrayType, null, new ItemListHolder(new ArrayList(), new Point2()), new Point2(), true, null);
    }

    /**
     * An empty list gives null with no warning, and with no target type the first element is
     * returned as is.
     */
    public CachedTypeSymbol buildArrayInitializer(final List list, final Type type, final Point2 point2) {
        if (list.size() == 0) {
            return null;
        }
        if (type == null) {
            return (CachedTypeSymbol) list.get(0);
        }
        if (list.size() == 1) {
            final CachedTypeSymbol cachedTypeSymbol = (CachedTypeSymbol) list.get(0);
            final Type type2 = cachedTypeSymbol.getType();
            // A lone compatible element is returned itself rather than wrapped in an array. With
            // allowImplicitConversion set, the source symbol is not passed to isCompatible.
            if (this.isCompatible(type2, type, (this.allowImplicitConversion ? null : cachedTypeSymbol))) {
                return cachedTypeSymbol;
            }
            if (!this.allowArrayCreation && !(type instanceof ArrayType)) {
                this.warnSignatureMismatch(this.qualifiedTypeName(type2), this.qualifiedTypeName(type), cachedTypeSymbol.context, point2);
                return null;
            }
        }
        if (this.allowArrayCreation || type instanceof ArrayType) {
            final ItemListHolder itemListHolder = new ItemListHolder(list, point2);
            if (!this.isSameTopLevelClass(type, itemListHolder)) {
                return null;
            }
            return new DimensionArrayValue(this, (ArrayType) type, null, itemListHolder, new Point2(), true, null);
        } else {
            this.warn(messages[166], null, false);
            return null;
        }
    }

    /**
     * Converts a value to the form type expects, choosing among four cases by whether the value is
     * a LabelledValue and whether type is primitive. A LabelledValue headed for a non-primitive
     * type is first narrowed when isNarrowIntegralType holds, then converted with toValue.
     */
    public TypedValueSource coerceValue(TypedValueSource autoUnboxed,
                                        final Type type) throws EvalException {
        if (!(autoUnboxed instanceof LabelledValue) && type instanceof PrimitiveType) {
            return this.unboxOperand(autoUnboxed);
        }
        if (autoUnboxed instanceof LabelledValue && !(type instanceof PrimitiveType)) {
            if (this.isNarrowIntegralType(type)) {
                final TypedValueSource typedValueSource = autoUnboxed;
                autoUnboxed = this.coerceToPrimitive(typedValueSource, (PrimitiveType) this.unboxedType(type));
            }
            return ((LabelledValue) autoUnboxed).toValue();
        }
        if (autoUnboxed instanceof LabelledValue && type instanceof PrimitiveType) {
            return this.coerceToPrimitive(autoUnboxed, (PrimitiveType) type);
        }
        // A value that is not a LabelledValue, headed for a non-primitive type, is returned
        // unchanged.
        return autoUnboxed;
    }

    public CachedTypeSymbol buildBinaryOperation(final CachedTypeSymbol cachedTypeSymbol,
                                                 final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                                 final Point2 point2, final String substring, final Point2 point3) {
        // A trailing "=" marks the compound form and is stripped, so "+=" becomes "+" with b true.
        final boolean b = substring.endsWith("=");
        final String substring2 = b ? substring.substring(0, substring.length() - 1) : substring;
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        // "+" with a string on either side is concatenation, whatever the other operand's type.
        if (substring2.equals("+") && (this.isStringType(type) || this.isStringType(type2))) {
            return new StringConcatenation(this, cachedTypeSymbol, tag, cachedTypeSymbol2, point3, b, null);
        }
        if (this.isNonBooleanValue(type) && this.isNonBooleanValue(type2)) {
            return new CompoundAssignment(this, cachedTypeSymbol, tag, cachedTypeSymbol2, substring2, point3, b, null);
        }
        this.warnAt(messages[40] + substring2 + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public RelationalOperation buildComparison(final CachedTypeSymbol cachedTypeSymbol,
                                               final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                               final Point2 point2, final String s, final Point2 point3) {
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (this.isNonBooleanValue(type) && this.isNonBooleanValue(type2)) {
            return new RelationalOperation(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
        }
        this.warnAt(messages[40] + s + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public ComparisonOp buildEqualityOperation(final CachedTypeSymbol cachedTypeSymbol,
                                               final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                               final Point2 point2, final String s, final Point2 point3) {
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        // Order matters. A pair passing isIntegralType with at least one primitive side is
        // compared as values before the reference check; if both sides are non-primitive, the pair
        // falls to ComparisonNode instead.
        if (this.isIntegralType(type) && this.isIntegralType(type2) &&
                (type instanceof PrimitiveType || type2 instanceof PrimitiveType)) {
            return new EqualityExpression(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
        }
        if (this.isReferenceOrNull(type) && this.isReferenceOrNull(type2)) {
            return new ComparisonNode(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
        }
        // Only pairs that match neither case above but both pass isNonBooleanValue reach
        // RelationalOperation.
        if (this.isNonBooleanValue(type) && this.isNonBooleanValue(type2)) {
            return new RelationalOperation(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
        }
        this.warnAt(messages[40] + s + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public CachedTypeSymbol buildBitwiseOperation(final CachedTypeSymbol cachedTypeSymbol,
                                                  final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                                  final Point2 point2, final String s, final Point2 point3) {
        final String substring;
        final boolean b = s.endsWith("=");
        substring = (b ? s.substring(0, s.length() - 1) : s);
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (this.isShortLikeType(type) && this.isShortLikeType(type2)) {
            return new ShiftOperation(this, cachedTypeSymbol, tag, cachedTypeSymbol2, substring, point3, b);
        }
        this.warnAt(messages[40] + substring + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public ComparisonOp buildArithmeticOperation(final CachedTypeSymbol cachedTypeSymbol,
                                                 final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                                 final Point2 point2, final String s, final Point2 point3) {
        final String substring;
        final boolean b = s.endsWith("=");
        substring = (b ? s.substring(0, s.length() - 1) : s);
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        // Pairs passing isIntegralType are checked first, so they never reach the isShortLikeType
        // case.
        if (this.isIntegralType(type) && this.isIntegralType(type2)) {
            return new BitwiseExpression(this, cachedTypeSymbol, tag, cachedTypeSymbol2, substring, point3, b, null);
        }
        if (this.isShortLikeType(type) && this.isShortLikeType(type2)) {
            return new CompoundAssignment(this, cachedTypeSymbol, tag, cachedTypeSymbol2, substring, point3, b, null);
        }
        this.warnAt(messages[40] + substring + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public ComparisonRequest buildIntegerOperation(final CachedTypeSymbol cachedTypeSymbol,
                                                   final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                                   final Point2 point2, final String s, final Point2 point3) {
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (this.isIntegralType(type) && this.isIntegralType(type2)) {
            return new ComparisonRequest(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
        }
        this.warnAt(messages[40] + s + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public ConditionalExpression2 buildConditional(final CachedTypeSymbol cachedTypeSymbol,
                                                   final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                                   final Point2 point2, final CachedTypeSymbol cachedTypeSymbol3,
                                                   final Point2 tag2, final Point2 point3) {
        final Type type = cachedTypeSymbol.getType();
        // The condition must pass isIntegralType. The branches are then typed by
        // resolveBinaryType, and a null result from it is passed on unchanged.
        if (!this.isIntegralType(type)) {
            this.warnSignatureMismatch(this.qualifiedTypeName(type), ExpressionEvaluator.messages[0], cachedTypeSymbol.context, tag);
            return null;
        }
        final Type binaryType = this.resolveBinaryType(cachedTypeSymbol2, point2, cachedTypeSymbol3, tag2);
        return new ConditionalExpression2(this, cachedTypeSymbol, cachedTypeSymbol2, cachedTypeSymbol3, binaryType, point3, null);
    }

    /**
     * Picks the result type of two branch values. Checks run in order and the first match wins; a
     * null type means the operand has none, and two nulls give null.
     */
    public Type resolveBinaryType(final CachedTypeSymbol cachedTypeSymbol, final Point2 point2,
                                  final CachedTypeSymbol cachedTypeSymbol2, final Point2 point3) {
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (type == null && type2 == null) {
            return null;
        }
        if (type != null && this.safeEquals(type, type2, point2)) {
            return type;
        }
        if (type == null && type2 instanceof ReferenceType) {
            return type2;
        }
        if (type2 == null && type instanceof ReferenceType) {
            return type;
        }
        // Two operands passing isIntegralType give the primitive for messages[0], the same name
        // buildConditional checks its condition against.
        if (this.isIntegralType(type) && this.isIntegralType(type2)) {
            return this.primitiveFor(ExpressionEvaluator.messages[0]);
        }
        if (this.isNonBooleanValue(type) && this.isNonBooleanValue(type2)) {
            if (this.isIntegerLikeType(type) && this.isIntegerLikeType(type2)) {
                return this.primitiveFor(ExpressionEvaluator.messages[97]);
            }
            // A cacheable IntegerType operand beside a type passing isNarrowIntegralType lets its
            // constant decide. If fitsInType accepts the value and the other type is primitive,
            // that type is kept; otherwise the primitive for its raw name is used. The constant is
            // read as an IntLiteralValue.
            if (cachedTypeSymbol.isCacheable() && type instanceof IntegerType && this.isNarrowIntegralType(type2)) {
                IntLiteralValue literal;
                try {
                    literal = (IntLiteralValue) cachedTypeSymbol.getValue();
                } catch (final EvalException ex) {
                    this.warnAt(messages[193], cachedTypeSymbol.context, point2);
                    return null;
                }
                if (this.fitsInType(literal.value, type2) && type2 instanceof PrimitiveType) {
                    return type2;
                }
                return this.primitiveFor(this.primitiveCodeToName(this.rawTypeName(type2)));
            } else {
                // Same rule with the operands swapped.
                if (cachedTypeSymbol2.isCacheable() && type2 instanceof IntegerType && this.isNarrowIntegralType(type)) {
                    IntLiteralValue literal2;
                    try {
                        literal2 = (IntLiteralValue) cachedTypeSymbol2.getValue();
                    } catch (final EvalException ex2) {
                        this.warnAt(messages[193], cachedTypeSymbol2.context, point3);
                        return null;
                    }
                    if (this.fitsInType(literal2.value, type) && type instanceof PrimitiveType) {
                        return type;
                    }
                    return this.primitiveFor(this.primitiveCodeToName(this.rawTypeName(type)));
                } else {
                    return this.promotedType(type, type2);
                }
            }
        } else {
            // For non-numeric pairs, after resolveType, a subtype relation in either direction
            // decides first, then isWidening in either direction. Only two reference types fall
            // through to findCommonSuperType.
            final Type type3 = this.resolveType(type);
            final Type type4 = this.resolveType(type2);
            if (this.isSubtype(type3, type4, point2)) {
                return type3;
            }
            if (this.isSubtype(type4, type3, point2)) {
                return type4;
            }
            if (this.isWidening(type3, type4, point2)) {
                return type4;
            }
            if (this.isWidening(type4, type3, point2)) {
                return type3;
            }
            if (!(type3 instanceof ReferenceType)) {
                this.warnAt(messages[194], cachedTypeSymbol.context, point2);
                return null;
            }
            if (!(type4 instanceof ReferenceType)) {
                this.warnAt(messages[192], cachedTypeSymbol2.context, point3);
                return null;
            }
            // Error positions use each operand's own context and fall back to the passed points
            // when it is null.
            return this.findCommonSuperType((ReferenceType) type3, (ReferenceType) type4,
                    (cachedTypeSymbol.context == null) ? point2 : cachedTypeSymbol.context,
                    (cachedTypeSymbol2.context == null) ? point3 : cachedTypeSymbol2.context);
        }
    }
}
