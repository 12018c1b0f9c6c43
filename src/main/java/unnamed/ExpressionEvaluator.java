/*
 * Type-checks expressions for a suspended target VM through JDI and builds the nodes that later
 * evaluate them. It also does the VM-side work those nodes call back for: invoking methods on the
 * single suspended thread, creating arrays, strings and objects, unboxing, and binary arithmetic
 * on mirrored primitives. Names resolve through the expression's own variables, predeclared
 * values, watches, frame locals, fields of the current and enclosing types, and then types and
 * packages. Builder methods report problems through evaluatorState and return null, while runtime
 * helpers throw RemoteThrowable. Caches, declared names, block scopes and the checked thread are
 * per-instance state, and popScope must follow a matching pushScope.
 */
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
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.DoubleType;
import com.sun.jdi.DoubleValue;
import com.sun.jdi.Field;
import com.sun.jdi.FloatType;
import com.sun.jdi.FloatValue;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.IntegerType;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.InvocationException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Location;
import com.sun.jdi.LongType;
import com.sun.jdi.LongValue;
import com.sun.jdi.Method;
import com.sun.jdi.NativeMethodException;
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
import com.sun.jdi.VMCannotBeModifiedException;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VoidType;
import com.sun.jdi.VoidValue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The constructor binds each instance to one frame, this object, current type, option set and
 * expression string. Everything it declares or caches afterwards stays in that instance: local
 * types, aliases, scopes, default values, outer-instance fields and the checked evaluation thread.
 */
public class ExpressionEvaluator
{

  //~ Static fields/initializers

  private static Map typeCache;
  /**
   * Filled lazily by primitiveCodeToName. It maps a reference type name to the primitive name
   * whose zero mirror getDefaultValue creates; for example, messages[47] maps to messages[38], the
   * name getDefaultValue pairs with an int zero. The comments below call such a reference type the
   * counterpart of its primitive.
   */
  private static Map primitiveNames;
  private static Map classMapB;
  /**
   * MethodLookup used wherever a name must resolve to a Field. Callers of resolveAccessible and
   * resolveAccessibleFrom cast its results to Field.
   */
  private static MethodLookup fieldFinder;
  /**
   * MethodLookup used wherever a name must resolve to a member type, with results cast to
   * ReferenceType. This includes the inner class named in an instance-qualified creation and the
   * member types searched by findNestedType.
   */
  private static MethodLookup booleanFactory;
  /**
   * Shared argument list for invocations that pass nothing to invokeMethod: unboxing, string
   * conversion and no-argument mirror constructors. No method in this class adds to it, and any
   * element added would be passed to each of those calls.
   */
  static List classNames;
  /**
   * Shared empty argument list handed to invoke when a generated call takes no arguments, as in
   * the loop and resource desugarings.
   */
  private static List classList;
  private static Map descriptorCodeMap;
  /**
   * Lazy map from each of the eight counterpart names to the name of the method that unbox calls
   * on an object of that type.
   */
  private static Map typeCache2;
  /**
   * Lazy map with the same eight keys as typeCache2. Each value is the signature that unbox
   * passes, together with typeCache2's method name, to findConcreteMethod.
   */
  private static Map fieldCache;

  //~ Instance fields

  private Map instanceCache;
  /**
   * Target VM mirror. Mirrors for literals and default values, class lookups and the thread list
   * come from it, and invokeMethod resumes it after each call.
   */
  VirtualMachine vm;
  /**
   * Loads classes by name on the evaluation thread, supplies watched and named values to
   * findVariable, and brackets each method invocation with startWorker and stopWorker.
   */
  BreakpointManager classRegistry;
  /**
   * Source of the current stack frame and thread. Lookups that read locals check getFrame for null
   * and then behave as if the frame had no locals.
   */
  StackFrameInfo frameInfo;
  /**
   * The frame's this object, or null in a static context. createThisReference warns when it is
   * null, and the outward walks in findEnclosingTypeWith and resolveFieldValue then reach only
   * static members.
   */
  private ObjectReference thisObject;
  /**
   * Type whose code is suspended. Unqualified names are looked up in it and its enclosing types,
   * access checks are made from it, and super resolves to its superclass.
   */
  private ReferenceType currentType;
  /**
   * Set when currentType's name equals messages[35]. While it is set, unqualified methods and
   * fields are not searched in currentType or its enclosing types, and the member-type and
   * simple-name steps of type lookup are skipped.
   */
  private boolean evaluatingAsync;
  /**
   * Set from FORCE_CLASS_LOADING. The code uses it to decide whether a missing type may be loaded
   * in the target VM: findType, requireType, componentTypeOf and argumentTypesOf consult it, and
   * createBuiltinClassLiteral words its warning by it.
   */
  private boolean allowAutoBoxing;
  /**
   * Set from METHOD_ARGUMENT. It lets newArrayInstance build an array, and it makes
   * buildArrayInitializer test a single element without the constant-narrowing check.
   */
  private boolean allowImplicitConversion;
  /**
   * Set from VARARGS. It lets newArrayInstance and buildArrayInitializer build an array even where
   * the target type alone would not allow one.
   */
  private boolean allowArrayCreation;
  /**
   * Set from FULL. When it is set, newArrayInstance returns an empty FirstMatchFinder before
   * making any check.
   */
  private boolean discardResult;
  /**
   * Receives every warning through setTokenValue. parseNumber also refuses to parse while its
   * getLiteralValue is non-null.
   */
  private JavaLexer evaluatorState;
  /**
   * True when ACCESS_CHECKING is absent. When true, isAccessible accepts anything reached with
   * inNav set, and resolveAccessibleFrom keeps every candidate without asking isAccessible.
   */
  private boolean checkVisibility;
  /**
   * Types of variables the expression itself declares, by name. Names declared inside a block are
   * also listed in the top entry of scopes so that popScope can remove them.
   */
  private Map localTypes;
  /**
   * Types of the predeclared variables, built by the constructor. A variable whose value is null
   * is stored with a null type; findVariable skips it, but declareLocalVariables still treats the
   * name as taken because it tests containsKey.
   */
  Map declaredTypes;
  private List pendingValues;
  /**
   * Short-name type aliases declared through declareLocalType. Type lookup consults it before
   * registry.entries.
   */
  Map declaredTypesByName;
  /**
   * Package names added by declareLocalName. Type lookup searches them on demand, together with
   * registry.keys.
   */
  private Set declaredNames;
  /**
   * Package names removed by declareLocalName. They are taken out of the on-demand set even when
   * registry.keys holds them.
   */
  private Set excludedPackages;
  /**
   * Shared declarations. Its entries map short names to types, and its keys hold on-demand package
   * names.
   */
  KeyedRegistry registry;
  /**
   * Polled by the loops that walk type hierarchies and enclosing types and that retry class
   * loading. Once isEnabled returns true, they warn with messages[41] and stop with a null or
   * false result.
   */
  Enableable abortChecker;
  /**
   * Stack of open blocks, each a list of the names declared in it. The first pushScope creates it.
   */
  List scopes;

  /**
   * Appended to each hidden variable name so that names made by buildArrayLoop and buildForEach
   * never repeat within this evaluator. It only grows.
   */
  private int tempCounter;
  Map typeMap;
  private Map fieldLookupCache;
  /**
   * Zero value per primitive name, built on first use. It is held per instance because the mirrors
   * belong to this evaluator's vm.
   */
  private Map defaultValues;
  /**
   * Thread that passed the checks in getEvalThread; it is reused until a check fails.
   */
  private ThreadReference evalThread;
  /**
   * Starts as exprStr and is later set by getEvalThread to the reason the thread cannot be used.
   * Whenever it is non-null, getEvalThread throws a RemoteThrowable carrying it.
   */
  private String name;
  /** Values of the predeclared variables, by name. */
  Map localValues;
  /**
   * For each inner type, the field that held its outer instance when last found.
   * createOuterThisAccess reuses it while its type equals the requested outer type.
   */
  private Map outerThisFields;

  /**
   * Message and name table built once in the static initializer. Code throughout refers to entries
   * only by index, so the order of the entries there fixes their meaning.
   */
  private static String[] messages;
	/**
	 * Static join points, one per woven JDI call site. Each is passed to ThreadChecker's before
	 * advice just ahead of the call it describes, as in componentOwnerName.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;
	private static final JoinPoint.StaticPart ajc$tjp_19;
	private static final JoinPoint.StaticPart ajc$tjp_20;
	private static final JoinPoint.StaticPart ajc$tjp_21;
	private static final JoinPoint.StaticPart ajc$tjp_22;
	private static final JoinPoint.StaticPart ajc$tjp_23;
	private static final JoinPoint.StaticPart ajc$tjp_24;
	private static final JoinPoint.StaticPart ajc$tjp_25;
	private static final JoinPoint.StaticPart ajc$tjp_26;
	private static final JoinPoint.StaticPart ajc$tjp_27;
	private static final JoinPoint.StaticPart ajc$tjp_28;
	private static final JoinPoint.StaticPart ajc$tjp_29;
	private static final JoinPoint.StaticPart ajc$tjp_30;
	private static final JoinPoint.StaticPart ajc$tjp_31;
	private static final JoinPoint.StaticPart ajc$tjp_32;
	private static final JoinPoint.StaticPart ajc$tjp_33;
	private static final JoinPoint.StaticPart ajc$tjp_34;
	private static final JoinPoint.StaticPart ajc$tjp_35;
	private static final JoinPoint.StaticPart ajc$tjp_36;
	private static final JoinPoint.StaticPart ajc$tjp_37;
	private static final JoinPoint.StaticPart ajc$tjp_38;
	private static final JoinPoint.StaticPart ajc$tjp_39;
	private static final JoinPoint.StaticPart ajc$tjp_40;
	private static final JoinPoint.StaticPart ajc$tjp_41;
	private static final JoinPoint.StaticPart ajc$tjp_42;
	private static final JoinPoint.StaticPart ajc$tjp_43;
	private static final JoinPoint.StaticPart ajc$tjp_44;
	private static final JoinPoint.StaticPart ajc$tjp_45;
	private static final JoinPoint.StaticPart ajc$tjp_46;
	private static final JoinPoint.StaticPart ajc$tjp_47;
	private static final JoinPoint.StaticPart ajc$tjp_48;
	private static final JoinPoint.StaticPart ajc$tjp_49;
	private static final JoinPoint.StaticPart ajc$tjp_50;
	private static final JoinPoint.StaticPart ajc$tjp_51;
	private static final JoinPoint.StaticPart ajc$tjp_52;
	private static final JoinPoint.StaticPart ajc$tjp_53;
	private static final JoinPoint.StaticPart ajc$tjp_54;
	private static final JoinPoint.StaticPart ajc$tjp_55;
	private static final JoinPoint.StaticPart ajc$tjp_56;
	private static final JoinPoint.StaticPart ajc$tjp_57;
	private static final JoinPoint.StaticPart ajc$tjp_58;
	private static final JoinPoint.StaticPart ajc$tjp_59;
	private static final JoinPoint.StaticPart ajc$tjp_60;
	private static final JoinPoint.StaticPart ajc$tjp_61;
	private static final JoinPoint.StaticPart ajc$tjp_62;
	private static final JoinPoint.StaticPart ajc$tjp_63;
	private static final JoinPoint.StaticPart ajc$tjp_64;
	private static final JoinPoint.StaticPart ajc$tjp_65;
	private static final JoinPoint.StaticPart ajc$tjp_66;
	private static final JoinPoint.StaticPart ajc$tjp_67;
	private static final JoinPoint.StaticPart ajc$tjp_68;
	private static final JoinPoint.StaticPart ajc$tjp_69;
	private static final JoinPoint.StaticPart ajc$tjp_70;
	private static final JoinPoint.StaticPart ajc$tjp_71;
	private static final JoinPoint.StaticPart ajc$tjp_72;
	private static final JoinPoint.StaticPart ajc$tjp_73;
	private static final JoinPoint.StaticPart ajc$tjp_74;
	private static final JoinPoint.StaticPart ajc$tjp_75;
	private static final JoinPoint.StaticPart ajc$tjp_76;
	private static final JoinPoint.StaticPart ajc$tjp_77;
	private static final JoinPoint.StaticPart ajc$tjp_78;
	private static final JoinPoint.StaticPart ajc$tjp_79;
	private static final JoinPoint.StaticPart ajc$tjp_80;
	private static final JoinPoint.StaticPart ajc$tjp_81;
	private static final JoinPoint.StaticPart ajc$tjp_82;
	private static final JoinPoint.StaticPart ajc$tjp_83;
	private static final JoinPoint.StaticPart ajc$tjp_84;
	private static final JoinPoint.StaticPart ajc$tjp_85;
	private static final JoinPoint.StaticPart ajc$tjp_86;
	private static final JoinPoint.StaticPart ajc$tjp_87;
	private static final JoinPoint.StaticPart ajc$tjp_88;
	private static final JoinPoint.StaticPart ajc$tjp_89;
	private static final JoinPoint.StaticPart ajc$tjp_90;
	private static final JoinPoint.StaticPart ajc$tjp_91;
	private static final JoinPoint.StaticPart ajc$tjp_92;
	private static final JoinPoint.StaticPart ajc$tjp_93;
	private static final JoinPoint.StaticPart ajc$tjp_94;
	private static final JoinPoint.StaticPart ajc$tjp_95;
	private static final JoinPoint.StaticPart ajc$tjp_96;
	private static final JoinPoint.StaticPart ajc$tjp_97;
	private static final JoinPoint.StaticPart ajc$tjp_98;
	private static final JoinPoint.StaticPart ajc$tjp_99;
	private static final JoinPoint.StaticPart ajc$tjp_100;
	private static final JoinPoint.StaticPart ajc$tjp_101;
	private static final JoinPoint.StaticPart ajc$tjp_102;
	private static final JoinPoint.StaticPart ajc$tjp_103;
	private static final JoinPoint.StaticPart ajc$tjp_104;
	private static final JoinPoint.StaticPart ajc$tjp_105;
	private static final JoinPoint.StaticPart ajc$tjp_106;
	private static final JoinPoint.StaticPart ajc$tjp_107;
	private static final JoinPoint.StaticPart ajc$tjp_108;
	private static final JoinPoint.StaticPart ajc$tjp_109;
	private static final JoinPoint.StaticPart ajc$tjp_110;
	private static final JoinPoint.StaticPart ajc$tjp_111;
	private static final JoinPoint.StaticPart ajc$tjp_112;
	private static final JoinPoint.StaticPart ajc$tjp_113;
	private static final JoinPoint.StaticPart ajc$tjp_114;
	private static final JoinPoint.StaticPart ajc$tjp_115;
	private static final JoinPoint.StaticPart ajc$tjp_116;
	private static final JoinPoint.StaticPart ajc$tjp_117;
	private static final JoinPoint.StaticPart ajc$tjp_118;
	private static final JoinPoint.StaticPart ajc$tjp_119;
	private static final JoinPoint.StaticPart ajc$tjp_120;
	private static final JoinPoint.StaticPart ajc$tjp_121;
	private static final JoinPoint.StaticPart ajc$tjp_122;
	private static final JoinPoint.StaticPart ajc$tjp_123;
	private static final JoinPoint.StaticPart ajc$tjp_124;
	private static final JoinPoint.StaticPart ajc$tjp_125;
	private static final JoinPoint.StaticPart ajc$tjp_126;
	private static final JoinPoint.StaticPart ajc$tjp_127;
	private static final JoinPoint.StaticPart ajc$tjp_128;

	// Join point descriptors for the woven JDI calls, the decoded message table and the lookups
	static
	{
		// Any failure while building the join points, the table or the lookups escapes through
		// rethrow and makes class initialization fail.
		try {
			// One factory builds every join point of this class. Each descriptor string names the
			// JDI method, its declaring type, parameters, exceptions and return type.
			Factory factory = new Factory("", ExpressionEvaluator.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.ReferenceType----java.lang.String-"), 456);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Type----java.lang.String-"), 1245);
			ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 881);
			ajc$tjp_100 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 146);
			ajc$tjp_101 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 678);
			ajc$tjp_102 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 888);
			ajc$tjp_103 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1185);
			ajc$tjp_104 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 967);
			ajc$tjp_105 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrivate-com.sun.jdi.Accessible----boolean-"), 2561);
			ajc$tjp_106 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1477);
			ajc$tjp_107 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1477);
			ajc$tjp_108 = factory.makeSJP("method-call", factory.makeMethodSig("601-variablesByName-com.sun.jdi.Method-java.lang.String:-arg0:-com.sun.jdi.AbsentInformationException:-java.util.List-"), 1477);
			ajc$tjp_109 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1881);
			ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1649);
			ajc$tjp_110 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 1396);
			ajc$tjp_111 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 2555);
			ajc$tjp_112 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 1093);
			ajc$tjp_113 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 2363);
			ajc$tjp_114 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 2065);
			ajc$tjp_115 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.BooleanValue----boolean-"), 1254);
			ajc$tjp_116 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.ByteValue----byte-"), 2870);
			ajc$tjp_117 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.CharValue----char-"), 410);
			ajc$tjp_118 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.DoubleValue----double-"), 2675);
			ajc$tjp_119 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.FloatValue----float-"), 2019);
			ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("601-version-com.sun.jdi.VirtualMachine----java.lang.String-"), 1315);
			ajc$tjp_120 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.IntegerValue----int-"), 1569);
			ajc$tjp_121 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.LongValue----long-"), 746);
			ajc$tjp_122 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.ShortValue----short-"), 1076);
			ajc$tjp_123 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPublic-com.sun.jdi.Accessible----boolean-"), 2745);
			ajc$tjp_124 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrivate-com.sun.jdi.Accessible----boolean-"), 2776);
			ajc$tjp_125 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPackagePrivate-com.sun.jdi.Accessible----boolean-"), 2342);
			ajc$tjp_126 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 307);
			ajc$tjp_127 = factory.makeSJP("method-call", factory.makeMethodSig("601-interfaces-com.sun.jdi.ClassType----java.util.List-"), 2027);
			ajc$tjp_128 = factory.makeSJP("method-call", factory.makeMethodSig("601-superinterfaces-com.sun.jdi.InterfaceType----java.util.List-"), 360);
			ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 1485);
			ajc$tjp_14 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 2024);
			ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1973);
			ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig(""), 2202);
			ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1142);
			ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 869);
			ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("601-fields-com.sun.jdi.ReferenceType----java.util.List-"), 1427);
			ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("601-visibleVariableByName-com.sun.jdi.StackFrame-java.lang.String:-arg0:-com.sun.jdi.AbsentInformationException:-com.sun.jdi.LocalVariable-"), 2168);
			ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("601-methodsByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--java.util.List-"), 495);
			ajc$tjp_21 = factory.makeSJP("method-call", factory.makeMethodSig("601-visibleFields-com.sun.jdi.ReferenceType----java.util.List-"), 922);
			ajc$tjp_22 = factory.makeSJP("method-call", factory.makeMethodSig("601-referenceType-com.sun.jdi.ObjectReference----com.sun.jdi.ReferenceType-"), 217);
			ajc$tjp_23 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Type----java.lang.String-"), 200);
			ajc$tjp_24 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.TypeComponent----com.sun.jdi.ReferenceType-"), 2597);
			ajc$tjp_25 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.TypeComponent----com.sun.jdi.ReferenceType-"), 319);
			ajc$tjp_26 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 1625);
			ajc$tjp_27 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 1194);
			ajc$tjp_28 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.ReferenceType----boolean-"), 1260);
			ajc$tjp_29 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 2497);
			ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 1686);
			ajc$tjp_30 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 2653);
			ajc$tjp_31 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.TypeComponent----java.lang.String-"), 1426);
			ajc$tjp_32 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.TypeComponent----java.lang.String-"), 2787);
			ajc$tjp_33 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.ReferenceType----java.lang.String-"), 1791);
			ajc$tjp_34 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Type----java.lang.String-"), 2799);
			ajc$tjp_35 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Type----java.lang.String-"), 518);
			ajc$tjp_36 = factory.makeSJP("method-call", factory.makeMethodSig("601-componentType-com.sun.jdi.ArrayType---com.sun.jdi.ClassNotLoadedException:-com.sun.jdi.Type-"), 1497);
			ajc$tjp_37 = factory.makeSJP("method-call", factory.makeMethodSig("601-componentTypeName-com.sun.jdi.ArrayType----java.lang.String-"), 179);
			ajc$tjp_38 = factory.makeSJP("method-call", factory.makeMethodSig("601-componentType-com.sun.jdi.ArrayType---com.sun.jdi.ClassNotLoadedException:-com.sun.jdi.Type-"), 175);
			ajc$tjp_39 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 1760);
			ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 2871);
			ajc$tjp_40 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 885);
			ajc$tjp_41 = factory.makeSJP("method-call", factory.makeMethodSig("601-superclass-com.sun.jdi.ClassType----com.sun.jdi.ClassType-"), 1080);
			ajc$tjp_42 = factory.makeSJP("method-call", factory.makeMethodSig("601-superinterfaces-com.sun.jdi.InterfaceType----java.util.List-"), 423);
			ajc$tjp_43 = factory.makeSJP("method-call", factory.makeMethodSig("601-superinterfaces-com.sun.jdi.InterfaceType----java.util.List-"), 373);
			ajc$tjp_44 = factory.makeSJP("method-call", factory.makeMethodSig("601-allInterfaces-com.sun.jdi.ClassType----java.util.List-"), 233);
			ajc$tjp_45 = factory.makeSJP("method-call", factory.makeMethodSig("601-allInterfaces-com.sun.jdi.ClassType----java.util.List-"), 1591);
			ajc$tjp_46 = factory.makeSJP("method-call", factory.makeMethodSig("601-isFinal-com.sun.jdi.ReferenceType----boolean-"), 2128);
			ajc$tjp_47 = factory.makeSJP("method-call", factory.makeMethodSig("601-isFinal-com.sun.jdi.ReferenceType----boolean-"), 1878);
			ajc$tjp_48 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-byte:-arg0:--com.sun.jdi.ByteValue-"), 2791);
			ajc$tjp_49 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-char:-arg0:--com.sun.jdi.CharValue-"), 2018);
			ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-int:-arg0:--com.sun.jdi.IntegerValue-"), 2431);
			ajc$tjp_50 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-double:-arg0:--com.sun.jdi.DoubleValue-"), 2898);
			ajc$tjp_51 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-float:-arg0:--com.sun.jdi.FloatValue-"), 145);
			ajc$tjp_52 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-int:-arg0:--com.sun.jdi.IntegerValue-"), 1866);
			ajc$tjp_53 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-long:-arg0:--com.sun.jdi.LongValue-"), 1420);
			ajc$tjp_54 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-short:-arg0:--com.sun.jdi.ShortValue-"), 1967);
			ajc$tjp_55 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-boolean:-arg0:--com.sun.jdi.BooleanValue-"), 2613);
			ajc$tjp_56 = factory.makeSJP("method-call", factory.makeMethodSig(""), 2356);
			ajc$tjp_57 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.StringReference----java.lang.String-"), 2030);
			ajc$tjp_58 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspendCount-com.sun.jdi.ThreadReference----int-"), 475);
			ajc$tjp_59 = factory.makeSJP("method-call", factory.makeMethodSig("601-allThreads-com.sun.jdi.VirtualMachine----java.util.List-"), 2811);
			ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("601-isEnum-com.sun.jdi.ClassType----boolean-"), 1538);
			ajc$tjp_60 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrepared-com.sun.jdi.ReferenceType----boolean-"), 1927);
			ajc$tjp_61 = factory.makeSJP("method-call", factory.makeMethodSig("601-fields-com.sun.jdi.ReferenceType----java.util.List-"), 2203);
			ajc$tjp_62 = factory.makeSJP("method-call", factory.makeMethodSig("601-classesByName-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--java.util.List-"), 962);
			ajc$tjp_63 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrepared-com.sun.jdi.ReferenceType----boolean-"), 2028);
			ajc$tjp_64 = factory.makeSJP("method-call", factory.makeMethodSig("601-classesByName-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--java.util.List-"), 1146);
			ajc$tjp_65 = factory.makeSJP("method-call", factory.makeMethodSig("601-classObject-com.sun.jdi.ReferenceType----com.sun.jdi.ClassObjectReference-"), 1092);
			ajc$tjp_66 = factory.makeSJP("method-call", factory.makeMethodSig(""), 356);
			ajc$tjp_67 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ArrayType-int:-arg0:--com.sun.jdi.ArrayReference-"), 2247);
			ajc$tjp_68 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 2565);
			ajc$tjp_69 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 2565);
			ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 2002);
			ajc$tjp_70 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 1832);
			ajc$tjp_71 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 2891);
			ajc$tjp_72 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.ObjectReference-"), 1719);
			ajc$tjp_73 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 422);
			ajc$tjp_74 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ObjectReference-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 1755);
			ajc$tjp_75 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 803);
			ajc$tjp_76 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 2013);
			ajc$tjp_77 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.ThreadReference----void-"), 553);
			ajc$tjp_78 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.VirtualMachine----void-"), 2369);
			ajc$tjp_79 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.InvalidTypeException----java.lang.String-"), 459);
			ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPublic-com.sun.jdi.Field----boolean-"), 2002);
			ajc$tjp_80 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 1329);
			ajc$tjp_81 = factory.makeSJP("method-call", factory.makeMethodSig("1-exception-com.sun.jdi.InvocationException----com.sun.jdi.ObjectReference-"), 1659);
			ajc$tjp_82 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.ThreadReference----void-"), 562);
			ajc$tjp_83 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.VirtualMachine----void-"), 638);
			ajc$tjp_84 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.ReferenceType----boolean-"), 2064);
			ajc$tjp_85 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.ReferenceType----boolean-"), 1346);
			ajc$tjp_86 = factory.makeSJP("method-call", factory.makeMethodSig("601-isEnum-com.sun.jdi.ClassType----boolean-"), 149);
			ajc$tjp_87 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.ReferenceType----boolean-"), 703);
			ajc$tjp_88 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 2833);
			ajc$tjp_89 = factory.makeSJP("method-call", factory.makeMethodSig("601-isSynthetic-com.sun.jdi.Method----boolean-"), 2129);
			ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("601-isEnum-com.sun.jdi.ClassType----boolean-"), 158);
			ajc$tjp_90 = factory.makeSJP("method-call", factory.makeMethodSig("601-isSynthetic-com.sun.jdi.Method----boolean-"), 2129);
			ajc$tjp_91 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.Method----boolean-"), 1670);
			ajc$tjp_92 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.Method----boolean-"), 1670);
			ajc$tjp_93 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.Method----boolean-"), 1850);
			ajc$tjp_94 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Method----java.lang.String-"), 617);
			ajc$tjp_95 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Method----java.lang.String-"), 1412);
			ajc$tjp_96 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 1181);
			ajc$tjp_97 = factory.makeSJP("method-call", factory.makeMethodSig("601-methodsByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--java.util.List-"), 2750);
			ajc$tjp_98 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 1115);
			ajc$tjp_99 = factory.makeSJP("method-call", factory.makeMethodSig("601-isVarArgs-com.sun.jdi.Method----boolean-"), 901);
			// Each entry passes through toXorChars and then unmaskString. An entry's position in
			// this array is the index used for it everywhere in the class.
			messages = new String[] {unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars("")),
					unmaskString(toXorChars("")), unmaskString(toXorChars(""))};
			// The lookup strategies are shared by all instances; findAccessibles passes the
			// evaluator as the third argument on each findMethod call.
			fieldFinder = new FieldSearchImpl();
			booleanFactory = new NestedTypeResolver();
			// Created empty and shared by every instance as the no-argument list for invokeMethod.
			classNames = new ArrayList<>();
			classList = new ArrayList<>();
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}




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
        // currentType must be non-null, since its name is read at once. This comparison sets
        // evaluatingAsync, which switches off lookups through currentType.
        evaluatingAsync = currentType.name().equals(messages[35]);
        this.evaluatorState = evaluatorState;
        this.name = exprStr;
        registry = keyedRegistry;
        this.abortChecker = abortChecker;

        allowAutoBoxing = options.contains(EvalOption.FORCE_CLASS_LOADING);
        allowImplicitConversion = options.contains(EvalOption.METHOD_ARGUMENT);
        this.allowArrayCreation = options.contains(EvalOption.VARARGS);
        discardResult = options.contains(EvalOption.FULL);
        // This is negated: checkVisibility is true when access checking was not requested, and a
        // true value disables the checks.
        this.checkVisibility = !options.contains(EvalOption.ACCESS_CHECKING);
        /*
        * Record the type and value of each predeclared variable.
        */
        if (declaredTypes != null) {
            // The caller's map is copied entry by entry, so later changes to it do not reach this
            // evaluator, and each value's type is read once, here.
            this.declaredTypes = new HashMap();
            localValues = new HashMap();
            Iterator iter = declaredTypes.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String name = (String) entry.getKey();
                Value value = (Value) entry.getValue();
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
        String text = expression;
        // The backticks are stripped only for splitting. The offsets below are still counted in
        // the original expression, so a leading backtick is part of the first word that is
        // skipped.
        if (expression.startsWith("`") && expression.endsWith("`")) {
            text = expression.substring(1, expression.length() - 1);
        }
        // messages[15] is used as a String.split regular expression. Exactly two parts are
        // required, and the first must equal messages[14].
        String[] parts = text.split(messages[15]);
        if (parts.length == 2 && parts[0].equals(messages[14])) {
            // off first skips the first run of non-whitespace and then the whitespace after it,
            // landing on the first character of the second part.
            int off = 0;
            while (off < expression.length() && !Character.isWhitespace(expression.charAt(off))) off++;
            while (off < expression.length() && Character.isWhitespace(expression.charAt(off))) off++;
            Point2 range = new Point2();
            range.x = off;
            // y is inclusive: with off 4 and a second part of 5 characters, the range is 4 to 8. A
            // closing backtick lies after y because parts[1] comes from the stripped text.
            range.y = off + parts[1].length() - 1;
            return range;
        } else {
            return null;
        }
    }

    /**
     * Display form of a binary name. Every '$' becomes '.', so a.Outer$Inner shows as
     * a.Outer.Inner, while a null type or a JDI failure gives the fixed text from rawTypeName.
     */
    static String qualifiedTypeName(Type type) {
        String name = rawTypeName(type);
        if (name.indexOf('$') >= 0) {
            return name.replace('$', '.');
        } else {
            return name;
        }
    }

    /**
     * Never throws for a collected object, a lost VM or VM out-of-memory; each gives a fixed text,
     * and a null type gives messages[33].
     */
    static String rawTypeName(Type type) {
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
     * Cuts first after the last '$' and then after the last '.'. For example, a.b.Outer$Inner
     * gives Inner and a.b.C gives C.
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
     * Lower rank is wider: double 0, float 1, long 2, int 3, short and char 4, and anything else,
     * byte or boolean, 5. isConvertible, isSubtype and isAssignableWithCoercion compare these
     * ranks and handle the char and boolean exceptions themselves.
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
     * Maps a primitive name to its counterpart name, which toReferenceType,
     * createBuiltinClassLiteral and boxedType look up. Eight pairs are the inverse of
     * primitiveCodeToName, and one more maps messages[195] to messages[196]. An unknown name gives
     * null.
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
     * Maps a counterpart name to a primitive name that getDefaultValue knows, or null. resolveType
     * and the type predicates use it to treat such a reference as its primitive.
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
        // For example, p.A$B$C gives [p.A$B, p.A], innermost first, and a name without '$' gives
        // an empty list.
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
     * Each listed failure gives null, so callers cannot tell a missing variable apart from a frame
     * without debug information or an invalidated frame.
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

    /**
     * A 16-digit value is parsed as two 8-digit halves because Long.parseLong rejects anything
     * above Long.MAX_VALUE. FFFFFFFFFFFFFFFF becomes 0xFFFFFFFFL << 32 | 0xFFFFFFFFL, which is -1.
     * Shorter text is parsed whole, and an oversized value throws NumberFormatException, which
     * parseNumber reports.
     */
    private static long parseHexLong(String str) {
        if (str.length() == 16) {
            return (Long.parseLong(str.substring(0, 8), 16) << 32)
                    | Long.parseLong(str.substring(8), 16);
        } else {
            return Long.parseLong(str, 16);
        }
    }

    /**
     * The same split applies to 64 binary digits: the high 32 are shifted left by 32 and OR'd with
     * the low 32, so sixty-four 1s give -1.
     */
    private static long parseBinaryLong(String str) {
        if (str.length() == 64) {
            return (Long.parseLong(str.substring(0, 32), 2) << 32)
                    | Long.parseLong(str.substring(32), 2);
        } else {
            return Long.parseLong(str, 2);
        }
    }

    /**
     * An 8-digit value is parsed as two 4-digit halves, so FFFFFFFF becomes 0xFFFF << 16 | 0xFFFF,
     * which is -1, instead of overflowing Integer.parseInt.
     */
    private static int parseHexInt(String str) {
        if (str.length() == 8) {
            return (Integer.parseInt(str.substring(0, 4), 16) << 16)
                    | Integer.parseInt(str.substring(4), 16);
        } else {
            return Integer.parseInt(str, 16);
        }
    }

    /**
     * 32 binary digits are split into 16-bit halves for the same reason; shorter text is parsed
     * whole.
     */
    private static int parseBinaryInt(String str) {
        if (str.length() == 32) {
            return (Integer.parseInt(str.substring(0, 16), 2) << 16)
                    | Integer.parseInt(str.substring(16), 2);
        } else {
            return Integer.parseInt(str, 2);
        }
    }

    /**
     * Receives the digits after the leading 0. Twenty-two digits starting with 1 carry 1 + 21*3 =
     * 64 bits, and the remaining 21 digits fit in 63 bits, so 1777777777777777777777 gives the
     * sign bit OR Long.MAX_VALUE, which is -1.
     */
    private static long parseOctalLong(String s) {
        if (s.length() == 2 + 10 + 10 && s.charAt(0) == '1') {
            // the leading digit is the sign bit
            return 0x8000000000000000L | Long.parseLong(s.substring(1), 8);
        } else {
            return Long.parseLong(s, 8);
        }
    }

    /**
     * Eleven octal digits carry up to 32 bits. When the first digit is 2 or 3, the other ten
     * digits (30 bits) are parsed and the first digit fills bits 31 and 30, so 37777777777 gives 3
     * << 30 | 0x3FFFFFFF, which is -1. A first digit of 0 or 1 fits Integer.parseInt directly.
     */
    private static int parseOctalInt(String s) {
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
     * Name of the method that unbox calls on an object of the given counterpart type. It is null
     * for any other type, in which case unbox leaves the value boxed.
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

    /**
     * Signature that goes with unboxedNameFor's method name; both maps share the same eight keys.
     */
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
        try {
            // concreteMethodByName also finds an inherited concrete method, so the returned Method
            // may be declared in a superclass of decl.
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
     * Picks the node kind by the value's runtime form. Null and objects become JdiObjectValue with
     * expectedType, a void result becomes VoidValueMirror, and a primitive is wrapped and
     * converted to expectedType. For a primitive, expectedType must be a PrimitiveType or null,
     * and null makes convertToPrimitive return null.
     */
    TypedValueSource wrapValue(final Value value, Type expectedType) {
        if (value == null || value instanceof ObjectReference) {
            return new JdiObjectValue(this, (ObjectReference) value, expectedType);
        } else if (value instanceof VoidValue) {
            return new VoidValueMirror(this, (VoidValue) value);
        } else {
            return convertToPrimitive(wrapPrimitive((PrimitiveValue) value), (PrimitiveType) expectedType);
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
        // resolveName warns by itself, so a missing type returns null with no further message.
        if (newType == null) {
            return null;
        }
        // Only the last part names the alias: for a.b.C the alias is C.
        String shortName = typeName.nameAt(typeName.size() - 1);
        if (declaredTypesByName == null) {
            declaredTypesByName = new HashMap();
        }
        ReferenceType oldType = (ReferenceType) declaredTypesByName.get(shortName);
        // Removing an alias made earlier by this evaluator works only for the same type. The
        // registration carries no name because the map here has already been changed.
        if (oldType != null && fin && oldType.equals(newType)) {
            /* Just discard the local alias. */
            declaredTypesByName.remove(shortName);
            return new ReferenceRegistration(this, null, null, false);
        }
        /* Fall back to the types known to the registry. */
        if (oldType == null) {
            // registry.entries is consulted only when no local alias exists, so a local alias
            // shadows a registry entry of the same name.
            oldType = (ReferenceType) registry.entries.get(shortName);
        }
        // A removal whose name is not bound to this very type, either locally or in the registry,
        // is refused.
        if (fin && (oldType == null || !oldType.equals(newType))) {
            warn(qualifiedTypeName(newType) + messages[28], loc, false);
            return null;
        }
        // Declaring the same binding again gives an empty registration. Binding the name to a
        // different type is refused with a warning that names the existing type.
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
        // For a removal from the registry, no map here was changed, so the name and type travel in
        // the registration together with the direction flag.
        return new ReferenceRegistration(this, shortName, newType, fin);
    }

    /**
     * Adds a bare name to the declared names, or removes it when define is set.
     * Removing an unknown name gives a warning and returns null.
     */
    public SetToggleAction declareLocalName(final SyntaxNode name, final Point2 loc, final boolean define) {
        // Both sets are created on first use, so after this point each is present.
        if (declaredNames == null) {
            declaredNames = new HashSet();
        }
        if (excludedPackages == null) {
            excludedPackages = new HashSet();
        }
        String shortName = name.toString();
        // Here define means removal, as described above. A name must be known locally or in
        // registry.keys to be removed.
        if (define && !declaredNames.contains(shortName)
                && !registry.keys.contains(shortName)) {
            warn(shortName + messages[80], loc, false);
            return null;
        }
        // Adding and removing move the name between the two sets, so after this call it is in
        // exactly one of them.
        if (!define) {
            declaredNames.add(shortName);
            excludedPackages.remove(shortName);
        } else {
            excludedPackages.add(shortName);
            declaredNames.remove(shortName);
        }
        return new SetToggleAction(this, shortName, define);
    }

    /**
     * Despite its name, builds an if-like ConditionalExpression. The condition must pass
     * isBooleanType, which accepts the boolean primitive and the messages[43] type, and elsePart
     * may be null, as buildForEach passes it.
     */
    public ConditionalExpression buildIndexedAccess(final CachedTypeSymbol predicate, final Point2 expressionPosition, final AbstractFrameProvider thenPart, final AbstractFrameProvider elsePart) {
        Type pType = predicate.getType();
        if (!isBooleanType(pType)) {
            warnSignatureMismatch(qualifiedTypeName(pType), messages[0], predicate.position, expressionPosition);
            return null;
        }
        return new ConditionalExpression(this, predicate, thenPart, elsePart, null);
    }

    /**
     * A null predicate skips the check, so FallbackSearch receives no condition. buildArrayLoop
     * reuses FallbackSearch for loops, passing the body as thenPart, the declarations as
     * elseIfPart and the step as elsePart.
     */
    public FallbackSearch buildConditional(final CachedTypeSymbol predicate, final Point2 predicateRegion, final AbstractFrameProvider thenPart, final boolean embedded, final AbstractFrameProvider elseIfPart, final AbstractFrameProvider elsePart, final boolean ifStmt) {
        if (predicate != null) {
            final Type pType = predicate.getType();
            if (!isBooleanType(pType)) {
                warnSignatureMismatch(qualifiedTypeName(pType), messages[0], predicate.position, predicateRegion);
                return null;
            }
        }
        return new FallbackSearch(this, predicate, thenPart, embedded, elseIfPart, elsePart, ifStmt, null);

    }

    public FallbackSearch buildArrayLoop(final VariableLookup receivers, final CachedTypeSymbol arrayRef, final Point2 pos, final AbstractFrameProvider body) {
        final WatchedValue receiver = (WatchedValue) receivers.variables.get(0);
        final Type arrayRefType = arrayRef.getType();
        final AbstractFrameProvider elseIfPart = body;
        if (arrayRefType instanceof ArrayType) {
            final Type compType = componentTypeOf((ArrayType) arrayRefType, pos);
            if (compType == null) {
                return null;
            }
            if (!isAssignableWithCoercion(compType, receiver.type, (CachedTypeSymbol) null)) {
                warnSignatureMismatch(qualifiedTypeName(receiver.type), qualifiedTypeName(compType), arrayRef.position, pos);
                return null;
            }
            /* Declare array and index variable. */
            final List tempVars = new ArrayList(1);
            final String tempName = messages[184] + tempCounter++;
            final WatchedValue tempVar = new WatchedValue(tempName, pos);
            tempVar.setValue(arrayRef);
            tempVars.add(tempVar);
            final VariableLookup refs = declareLocalVariables(arrayRefType, tempVars, receivers.position);
            final String indexName = messages[185] + tempCounter++;
            final WatchedValue indexVar = new WatchedValue(indexName, pos);
            final LiteralNode indexSrc = new LiteralNode(this, new IntegerLiteralValue(this, 0), pos, true);
            indexVar.setValue(indexSrc);
            final List indexVars = new ArrayList(1);
            indexVars.add(indexVar);
            final VariableLookup indexOwners = declareLocalVariables(getPrimitiveType(messages[38]), indexVars, receivers.position);
            final List vars = new ArrayList(2);
            vars.add(refs);
            vars.add(indexOwners);
            final FirstMatchFinder prelude = new FirstMatchFinder(this, vars, false);
            final TypeLabelResolver predicate =
                    new TypeLabelResolver(this,
                            new ObjectFieldValue(this, getPrimitiveType(messages[38]), indexName, pos, null),
                            new ArrayLengthExpression(this,
                                    new ObjectFieldValue(this, arrayRefType, tempName, pos, null),
                                    pos, null), "<", pos, null);
            final IncrementNode step =
                    new IncrementNode(this,
                            new ValueResolver(this,
                                    new ObjectFieldValue(this, getPrimitiveType(messages[38]), indexName, pos, null),
                                    messages[187], true, pos, null));
            /* Copy array element to actual receiver. */
            receiver.setValue(
                    new ArrayElementVariable(this,
                            new ObjectFieldValue(this, arrayRefType, tempName, pos, null),
                            new ObjectFieldValue(this, getPrimitiveType(messages[38]), indexName, pos, null),
                            pos, null));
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
        if (!isAssignableWithCoercion((Type) elementType,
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
        if (!isSubtype(iterableType, arrayRefType, null)) {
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
        final MethodInvocation indexSrc = invoke(arrayRef, messages[179], classList, false, pos, pos, pos, pos);
        if (indexSrc == null) {
            return null;
        }
        indexVar.setValue(indexSrc);
        final List indexVars = new ArrayList(1);
        indexVars.add(indexVar);
        final VariableLookup indexOwners = declareLocalVariables(iteratorType, indexVars, receivers.position);
        final CachedTypeSymbol predicate = invoke(new ObjectFieldValue(this, iteratorType, indexName, pos, null), messages[189], classList, false, pos, pos, pos, pos);
        if (!(predicate.getType() instanceof BooleanType)) {
            warnAt(messages[182], arrayRef.position, pos);
            return null;
        }
        final CachedTypeSymbol next = invoke(new ObjectFieldValue(this, iteratorType, indexName, pos, null), messages[180], classList, false, pos, pos, pos, pos);
        if (next == null) {
            return null;
        }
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
        if (!isConvertible(exceptionType, mirrorType, false, null)) {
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
                if (name.parts.size() != 1) {
                    warnAt(messages[71],
                            ((PairedSource) name.parts.get(1)).primary,
                            name.position);
                    return null;
                }
                String fieldName = ((PairedSource) name.parts.get(0)).key;
                Field field = lookupField((ReferenceType) instanceType, fieldName, null, false);
                if (field != null && field.isStatic() && field.isPublic()) {
                    return new FieldAccessStep(this, null, (ReferenceType) instanceType, field, fieldName,
                            name.position, null);
                } else {
                    warnAt(messages[120], name.position, name.position);
                    return null;
                }
            }
        }
        return evaluate(name);
    }



    public ResolverChain buildInvocation(final CachedTypeSymbol target, final List allArgs,
                                         final Point2 errorTagForClass) throws RemoteThrowable {
        final Type type = target.getType();
        final boolean b = type instanceof ClassType && ((ClassType) type).isEnum();
        final boolean isString = isStringType(type);
        if (!isSmallIntegralType(type) && !b && !isString) {
            warnSignatureMismatch(qualifiedTypeName(type), messages[69], target.position, errorTagForClass);
            return null;
        }
        final List<AbstractFrameProvider> list = new ArrayList<AbstractFrameProvider>();
        Map<Object, Integer> map = null;
        Map<String, Integer> map2 = null;
        if (isString) {
            map2 = new HashMap<String, Integer>();
        } else {
            map = new HashMap<Object, Integer>();
        }
        int n = 0;
        Integer n2 = null;
        for (final Tuple tuple : (List<Tuple>) allArgs) {
            for (final CachedTypeSymbol cachedTypeSymbol : (List<CachedTypeSymbol>) tuple.first) {
                if (cachedTypeSymbol instanceof SpreadMarker) {
                    if (n2 != null) {
                        warnAt(messages[73], cachedTypeSymbol.position, cachedTypeSymbol.position);
                        return null;
                    }
                    n2 = n;
                    final Iterator<AbstractFrameProvider> iterator2 = (Iterator<AbstractFrameProvider>) tuple.second.iterator();
                    while (iterator2.hasNext()) {
                        list.add(iterator2.next());
                        ++n;
                    }
                } else {
                    if (!b && !cachedTypeSymbol.isCacheable()) {
                        warnAt(messages[70], cachedTypeSymbol.position, cachedTypeSymbol.position);
                        return null;
                    }
                    final Type type2 = cachedTypeSymbol.getType();
                    if (!isAssignableWithCoercion(type2, type, cachedTypeSymbol)) {
                        if (b) {
                            warnAt(messages[71], cachedTypeSymbol.position, cachedTypeSymbol.position);
                        } else {
                            warnSignatureMismatch(qualifiedTypeName(type), qualifiedTypeName(type2), cachedTypeSymbol.position, cachedTypeSymbol.position);
                        }
                        return null;
                    }
                    TypedValueSource cacheable;
                    try {
                        // A failure to read a label's value ends the build with ConfigException2
                        // rather than a warning and null.
                        cacheable = cachedTypeSymbol.getValue();
                    } catch (final RemoteThrowable ex) {
                        throw new ConfigException2("");
                    }
                    if (isString) {
                        final String describe = cacheable.describe();
                        if (map2.containsKey(describe)) {
                            warnAt(messages[72], cachedTypeSymbol.position, cachedTypeSymbol.position);
                            return null;
                        }
                        map2.put(describe, n);
                    } else {
                        if (map.containsKey(cacheable)) {
                            warnAt(messages[72], cachedTypeSymbol.position, cachedTypeSymbol.position);
                            return null;
                        }
                        map.put(cacheable, n);
                    }
                    final Iterator<AbstractFrameProvider> iterator3 = (Iterator<AbstractFrameProvider>) tuple.second.iterator();
                    while (iterator3.hasNext()) {
                        list.add(iterator3.next());
                        ++n;
                    }
                }
            }
        }
        return new ResolverChain(this, target, list, map, map2, n2, null);
    }

    public AbstractFrameProvider buildForEach(final AbstractFrameProvider expressionNode, final List list, final AbstractFrameProvider expressionNode2, final List list2) {
        AbstractFrameProvider expressionNode3 = expressionNode;
        final ReferenceType type = this.findType(messages[59], null);
        if (type == null) {
            return null;
        }
        if (list2 != null && list2.size() > 0) {
            final List list3 = new ArrayList<>();
            final VariableLookup parameterList = (VariableLookup) list2.get(0);
            final String s = ((WatchedValue) parameterList.variables.get(0)).name;
            final Point2 tag = ((WatchedValue) parameterList.variables.get(0)).context;
            list3.add(parameterList);
            final String value = messages[135] + this.tempCounter++;
            final WatchedValue localBinding = new WatchedValue(value, tag);
            localBinding.setValue(new LiteralNode(this, new JdiObjectValue(this, null, null), tag, true));
            final List<WatchedValue> list4 = new ArrayList<WatchedValue>();
            list4.add(localBinding);
            final VariableLookup declareVariables = this.declareLocalVariables(type, list4, tag);
            if (declareVariables == null) {
                return null;
            }
            list3.add(declareVariables);
            final String value2 = messages[133] + this.tempCounter++;
            final WatchedValue localBinding2 = new WatchedValue(value2, tag);
            final List<WatchedValue> list5 = new ArrayList<WatchedValue>();
            list5.add(localBinding2);
            final VariableLookup declareVariables2 = this.declareLocalVariables(type, list5, tag);
            if (declareVariables2 == null) {
                return null;
            }
            final ArrayList list6 = new ArrayList();
            final CachedTypeSymbol buildAssignment = this.buildAssignment(new ObjectFieldValue(this, type, value, tag, null), tag, "=", tag, new ObjectFieldValue(this, type, value2, tag, null), tag);
            if (buildAssignment == null) {
                return null;
            }
            list6.add(new IncrementNode(this, buildAssignment));
            final RaiseNode buildTypeCheck = this.buildTypeCheck(new ObjectFieldValue(this, type, value2, tag, null), tag);
            if (buildTypeCheck == null) {
                return null;
            }
            list6.add(buildTypeCheck);
            final AbstractBinaryExpression buildEqualityOperation = this.buildEqualityOperation(new ObjectFieldValue(this, type, value, tag, null), tag, new LiteralNode(this, new JdiObjectValue(this, null, null), tag, true), tag, messages[136], tag);
            if (buildEqualityOperation == null) {
                return null;
            }
            final CachedTypeSymbol evaluate = this.evaluate(new SyntaxNode(s, tag));
            if (evaluate == null) {
                return null;
            }
            final AbstractBinaryExpression buildEqualityOperation2 = this.buildEqualityOperation(evaluate, tag, new LiteralNode(this, new JdiObjectValue(this, null, null), tag, true), tag, messages[136], tag);
            if (buildEqualityOperation2 == null) {
                return null;
            }
            final CachedTypeSymbol evaluate2 = this.evaluate(new SyntaxNode(s, tag));
            if (evaluate2 == null) {
                return null;
            }
            final MethodInvocation invoke = this.invoke(evaluate2, messages[132], ExpressionEvaluator.classList, false, tag, tag, tag, tag);
            if (invoke == null) {
                return null;
            }
            final ConditionalExpression buildIndexedAccess = this.buildIndexedAccess(buildEqualityOperation2, tag, new IncrementNode(this, invoke), null);
            if (buildIndexedAccess == null) {
                return null;
            }
            final String value3 = messages[134] + this.tempCounter++;
            final WatchedValue localBinding3 = new WatchedValue(value3, tag);
            final List<WatchedValue> list7 = new ArrayList<WatchedValue>();
            list7.add(localBinding3);
            final VariableLookup declareVariables3 = this.declareLocalVariables(type, list7, tag);
            if (declareVariables3 == null) {
                return null;
            }
            final List<ObjectFieldValue> list8 = new ArrayList<ObjectFieldValue>();
            list8.add(new ObjectFieldValue(this, type, value3, tag, null));
            final MethodInvocation invoke2 = this.invoke(new ObjectFieldValue(this, type, value, tag, null), messages[137], list8, false, tag, tag, tag, tag);
            if (invoke2 == null) {
                return null;
            }
            final IncrementNode executingNode = new IncrementNode(this, invoke2);
            final ContextPair contextPair = new ContextPair(declareVariables3, executingNode);
            final List list9 = new ArrayList();
            list9.add(contextPair);
            final AbstractFrameProvider forEach = this.buildForEach(buildIndexedAccess, list9, null, null);
            if (forEach == null) {
                return null;
            }
            final CachedTypeSymbol evaluate3 = this.evaluate(new SyntaxNode(s, tag));
            if (evaluate3 == null) {
                return null;
            }
            final AbstractBinaryExpression buildEqualityOperation3 = this.buildEqualityOperation(evaluate3, tag, new LiteralNode(this, new JdiObjectValue(this, null, null), tag, true), tag, messages[136], tag);
            if (buildEqualityOperation3 == null) {
                return null;
            }
            final CachedTypeSymbol evaluate4 = this.evaluate(new SyntaxNode(s, tag));
            if (evaluate4 == null) {
                return null;
            }
            final MethodInvocation invoke3 = this.invoke(evaluate4, messages[132], ExpressionEvaluator.classList, false, tag, tag, tag, tag);
            if (invoke3 == null) {
                return null;
            }
            final ConditionalExpression buildIndexedAccess2 = this.buildIndexedAccess(buildEqualityOperation3, tag, new IncrementNode(this, invoke3), null);
            if (buildIndexedAccess2 == null) {
                return null;
            }
            final ConditionalExpression buildArrayLoop = this.buildIndexedAccess(buildEqualityOperation, tag, forEach, buildIndexedAccess2);
            if (buildArrayLoop == null) {
                return null;
            }
            final FirstMatchFinder list6Holder = new FirstMatchFinder(this, list6, true);
            final ContextPair contextPair2 = new ContextPair(declareVariables2, list6Holder);
            final List list10 = new ArrayList();
            list10.add(contextPair2);
            AbstractFrameProvider expressionNode4 = expressionNode3;
            if (list2.size() > 1) {
                expressionNode4 = this.buildForEach(expressionNode3, null, null, list2.subList(1, list2.size()));
                if (expressionNode4 == null) {
                    return null;
                }
            }
            final AbstractFrameProvider forEach2 = this.buildForEach(expressionNode4, list10, buildArrayLoop, null);
            if (forEach2 == null) {
                return null;
            }
            list3.add(forEach2);
            expressionNode3 = new FirstMatchFinder(this, list3, true);
        }
        if (list != null && list.size() != 0 || expressionNode2 != null) {
            for (final ContextPair contextPair3 : (List<ContextPair>) list) {
                final VariableLookup parameterList2 = ContextPair.getFirstStore(contextPair3);
                final Type type3 = ((WatchedValue) parameterList2.variables.get(0)).type;
                if (!type3.equals(type) && !this.isSubtype(type, type3, null)) {
                    this.warnSignatureMismatch(this.qualifiedTypeName(type3),
                            messages[59], parameterList2.position, null);
                    return null;
                }
            }
            return new FallbackHandler(this, expressionNode3, list, expressionNode2);
        }
        return expressionNode3;
    }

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
        return this.commonSupertype((ReferenceType) type, (ReferenceType) type2, point2, point2);
    }

    private void setArrayElement(final ArrayReference arrayReference,
                                 final int i, final Value value) throws RemoteThrowable {
        try {
            final Type arrayType = JdiSafeAccess.safeValueType(arrayReference);
            if (arrayType == null) {
                throw new RemoteThrowable(this, messages[65]);
            }
            final Type componentType = JdiSafeAccess.safeComponentType((ArrayType) arrayType);
            if (componentType == null) {
                throw new RemoteThrowable(this, messages[64]);
            }
            final Type valueType = (value == null) ? null : JdiSafeAccess.safeValueType(value);
            if (value != null && valueType == null) {
                throw new RemoteThrowable(this, messages[66]);
            }
            if (!this.isAssignableWithCoercion(valueType, componentType, null)) {
                throw new RemoteThrowable(this, createMirrorInstance(messages[60], valueType.toString()));
            }
            try {
                arrayReference.setValue(i, value);
            } catch (final ClassNotLoadedException ex) {
                // load the component class, then retry once
                this.runOnThread(JdiSafeAccess.safeComponentTypeName((ArrayType) arrayType));
                arrayReference.setValue(i, value);
            }
        } catch (final IndexOutOfBoundsException ex2) {
            throw new ConfigException2("9");
        } catch (final InvalidTypeException ex3) {
            throw new ConfigException2(ExpressionEvaluator.messages[61]);
        } catch (final ClassNotLoadedException ex4) {
            throw new ConfigException2(ExpressionEvaluator.messages[63]);
        } catch (final VMCannotBeModifiedException ex5) {
            throw new ConfigException2(ExpressionEvaluator.messages[62]);
        }
    }

    public CharSegmentNode buildUnaryOperation(final CachedTypeSymbol cachedTypeSymbol, final Point2 tag, final char c, final Point2 point2) {
        final Type type = cachedTypeSymbol.getType();
        final PrimitiveType primitiveTypeOf = this.primitiveTypeOf(type);
        if (primitiveTypeOf == null || (c == '~' && (primitiveTypeOf instanceof FloatType || primitiveTypeOf instanceof DoubleType))) {
            this.warnAt(messages[40] + c + messages[39] + this.qualifiedTypeName(type), point2, point2);
            return null;
        }
        return new CharSegmentNode(this, cachedTypeSymbol, c, point2, null);
    }

    public DerivedStep buildBooleanNot(final CachedTypeSymbol cachedTypeSymbol, final Point2 tag, final Point2 point2) {
        final Type type = cachedTypeSymbol.getType();
        if (type == null || (!(type instanceof BooleanType) && !this.rawTypeName(type).equals(ExpressionEvaluator.messages[43]))) {
            this.warnAt(messages[229] + this.qualifiedTypeName(type), point2, point2);
            return null;
        }
        return new DerivedStep(this, cachedTypeSymbol, point2, null);
    }

    public ValueResolver buildIncrement(final CachedTypeSymbol cachedTypeSymbol,
                                        final Point2 tag, final String s, final Point2 point2, final boolean b) {
        if (!(cachedTypeSymbol instanceof AbstractNamedNode)) {
            this.warnAt(messages[178], cachedTypeSymbol.position, tag);
            return null;
        }
        final AbstractNamedNode abstractNamedNode = (AbstractNamedNode) cachedTypeSymbol;
        if (abstractNamedNode.isEditable()) {
            this.warnAt(messages[177] + abstractNamedNode.label, cachedTypeSymbol.position, tag);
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
        if (!this.checkAssignable(cachedTypeSymbol, tag)) {
            return null;
        }
        final Type type = cachedTypeSymbol2.getType();
        final Type type2 = cachedTypeSymbol.getType();
        if (s.equals("=")) {
            if (!this.isAssignableWithCoercion(type, type2, cachedTypeSymbol2)) {
                this.warnSignatureMismatch(this.qualifiedTypeName(type), this.qualifiedTypeName(type2), cachedTypeSymbol2.position, tag2);
                return null;
            }

            return new AssignmentStep(this, (AbstractNamedNode) cachedTypeSymbol, cachedTypeSymbol2, point2, null);

        } else {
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
            this.warnAt(messages[178], cachedTypeSymbol.position, point2);
            return false;
        }
        final AbstractNamedNode abstractNamedNode = (AbstractNamedNode) cachedTypeSymbol;
        if (abstractNamedNode.isEditable()) {
            this.warnAt(messages[177] + abstractNamedNode.label, cachedTypeSymbol.position, point2);
            return false;
        }
        return true;
    }

    public ModelReference newArrayInstance(final Type type) {
        // When discardResult is set, an empty FirstMatchFinder is returned before any check.
        if (this.discardResult) {
            return new FirstMatchFinder(this, null, false);
        }
        if ((!this.allowArrayCreation && !this.allowImplicitConversion) || !(type instanceof ArrayType)) {
            this.warn(messages[67], null, false);
            return null;
        }
        final ArrayType arrayType = (ArrayType) type;
        return new DimensionArrayValue(this, arrayType, null, new ItemListHolder(new ArrayList(), new Point2()), new Point2(), true, null);
    }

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
            if (this.isAssignableWithCoercion(type2, type, (this.allowImplicitConversion ? null : cachedTypeSymbol))) {
                return cachedTypeSymbol;
            }
            if (!this.allowArrayCreation && !(type instanceof ArrayType)) {
                this.warnSignatureMismatch(this.qualifiedTypeName(type2), this.qualifiedTypeName(type), cachedTypeSymbol.position, point2);
                return null;
            }
        }
        if (this.allowArrayCreation || type instanceof ArrayType) {
            final ItemListHolder itemListHolder = new ItemListHolder(list, point2);
            if (!this.validateArgs(type, itemListHolder)) {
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
     * a AbstractTypeNode and whether type is primitive. A AbstractTypeNode headed for a non-primitive
     * type is first narrowed when isNarrowIntegralType holds, then converted with toValue.
     */
    public TypedValueSource coerceValue(TypedValueSource autoUnboxed,
                                        final Type type) throws RemoteThrowable {
        if (!(autoUnboxed instanceof AbstractTypeNode) && type instanceof PrimitiveType) {
            return this.unboxOperand(autoUnboxed);
        }
        if (autoUnboxed instanceof AbstractTypeNode && !(type instanceof PrimitiveType)) {
            if (this.isShortLikeType(type)) {
                final TypedValueSource typedValueSource = autoUnboxed;
                autoUnboxed = this.convertToPrimitive(typedValueSource, (PrimitiveType) this.resolveType(type));
            }
            return ((AbstractTypeNode) autoUnboxed).createObjectValue();
        }
        if (autoUnboxed instanceof AbstractTypeNode && type instanceof PrimitiveType) {
            return this.convertToPrimitive(autoUnboxed, (PrimitiveType) type);
        }
        // A value that is not a AbstractTypeNode, headed for a non-primitive type, is returned
        // unchanged.
        return autoUnboxed;
    }

    public CachedTypeSymbol buildBinaryOperation(final CachedTypeSymbol cachedTypeSymbol,
                                                 final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                                 final Point2 point2, final String substring, final Point2 point3) {
        final boolean b = substring.endsWith("=");
        final String substring2 = b ? substring.substring(0, substring.length() - 1) : substring;
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (substring2.equals("+") && (this.isStringType(type) || this.isStringType(type2))) {
            return new StringMirrorValue(this, cachedTypeSymbol, tag, cachedTypeSymbol2, point3, b, null);
        }
        if (this.isNonBooleanValue(type) && this.isNonBooleanValue(type2)) {
            return new BoundTypeResolver(this, cachedTypeSymbol, tag, cachedTypeSymbol2, substring2, point3, b, null);
        }
        this.warnAt(messages[40] + substring2 + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public TypeLabelResolver buildComparison(final CachedTypeSymbol cachedTypeSymbol,
                                               final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                               final Point2 point2, final String s, final Point2 point3) {
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (this.isNonBooleanValue(type) && this.isNonBooleanValue(type2)) {
            return new TypeLabelResolver(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
        }
        this.warnAt(messages[40] + s + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public AbstractBinaryExpression buildEqualityOperation(final CachedTypeSymbol cachedTypeSymbol,
                                               final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                               final Point2 point2, final String s, final Point2 point3) {
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (this.isBooleanType(type) && this.isBooleanType(type2) &&
                (type instanceof PrimitiveType || type2 instanceof PrimitiveType)) {
            return new EqualityExpression(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
        }
        if (this.isReferenceOrNull(type) && this.isReferenceOrNull(type2)) {
            return new ComparisonNode(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
        }
        // Only pairs that match neither case above but both pass isNonBooleanValue reach
        // TypeLabelResolver.
        if (this.isNonBooleanValue(type) && this.isNonBooleanValue(type2)) {
            return new TypeLabelResolver(this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, null);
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
        if (this.isIntegralType(type) && this.isIntegralType(type2)) {
            return new ShiftOperation(this, cachedTypeSymbol, tag, cachedTypeSymbol2, substring, point3, b);
        }
        this.warnAt(messages[40] + substring + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public AbstractBinaryExpression buildArithmeticOperation(final CachedTypeSymbol cachedTypeSymbol,
                                                 final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                                 final Point2 point2, final String s, final Point2 point3) {
        final String substring;
        final boolean b = s.endsWith("=");
        substring = (b ? s.substring(0, s.length() - 1) : s);
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (this.isBooleanType(type) && this.isBooleanType(type2)) {
            return new BitwiseExpression(this, cachedTypeSymbol, tag, cachedTypeSymbol2, substring, point3, b, null);
        }
        if (this.isIntegralType(type) && this.isIntegralType(type2)) {
            return new BoundTypeResolver(this, cachedTypeSymbol, tag, cachedTypeSymbol2, substring, point3, b, null);
        }
        this.warnAt(messages[40] + substring + messages[39] + this.qualifiedTypeName(type) + "," + this.qualifiedTypeName(type2), point3, point3);
        return null;
    }

    public ComparisonRequest buildIntegerOperation(final CachedTypeSymbol cachedTypeSymbol,
                                                   final Point2 tag, final CachedTypeSymbol cachedTypeSymbol2,
                                                   final Point2 point2, final String s, final Point2 point3) {
        final Type type = cachedTypeSymbol.getType();
        final Type type2 = cachedTypeSymbol2.getType();
        if (this.isBooleanType(type) && this.isBooleanType(type2)) {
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
        if (!this.isBooleanType(type)) {
            this.warnSignatureMismatch(this.qualifiedTypeName(type), ExpressionEvaluator.messages[0], cachedTypeSymbol.position, tag);
            return null;
        }
        final Type binaryType = this.resolveBinaryType(cachedTypeSymbol2, point2, cachedTypeSymbol3, tag2);
        return new ConditionalExpression2(this, cachedTypeSymbol, cachedTypeSymbol2, cachedTypeSymbol3, binaryType, point3, null);
    }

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
        if (type == null && type2 instanceof PrimitiveType) {
            return this.toReferenceType(type2);
        }
        if (type2 == null && type instanceof PrimitiveType) {
            return this.toReferenceType(type);
        }
        if (this.isBooleanType(type) && this.isBooleanType(type2)) {
            return this.getPrimitiveType(ExpressionEvaluator.messages[0]);
        }
        if (this.isNonBooleanValue(type) && this.isNonBooleanValue(type2)) {
            if (this.isIntegerLikeType(type) && this.isIntegerLikeType(type2)) {
                return this.getPrimitiveType(ExpressionEvaluator.messages[97]);
            }
            // A cacheable IntegerType operand beside a type passing isNarrowIntegralType lets its
            // constant decide. If fitsInType accepts the value and the other type is primitive,
            // that type is kept; otherwise the primitive for its raw name is used. The constant is
            // read as an IntegerLiteralValue.
            if (cachedTypeSymbol.isCacheable() && type instanceof IntegerType && this.isShortLikeType(type2)) {
                IntegerLiteralValue literal;
                try {
                    literal = (IntegerLiteralValue) cachedTypeSymbol.getValue();
                } catch (final RemoteThrowable ex) {
                    this.warnAt(messages[193], cachedTypeSymbol.position, point2);
                    return null;
                }
                if (this.fitsInType(IntegerLiteralValue.rawValue(literal), type2) && type2 instanceof PrimitiveType) {
                    return type2;
                }
                return type2 instanceof PrimitiveType ? this.promotedType(type, type2) : this.getPrimitiveType(this.primitiveCodeToName(this.rawTypeName(type2)));
            } else {
                if (cachedTypeSymbol2.isCacheable() && type2 instanceof IntegerType && this.isShortLikeType(type)) {
                    IntegerLiteralValue literal2;
                    try {
                        literal2 = (IntegerLiteralValue) cachedTypeSymbol2.getValue();
                    } catch (final RemoteThrowable ex2) {
                        this.warnAt(messages[193], cachedTypeSymbol2.position, point3);
                        return null;
                    }
                    if (this.fitsInType(IntegerLiteralValue.rawValue(literal2), type) && type instanceof PrimitiveType) {
                        return type;
                    }
                    return type instanceof PrimitiveType ? this.promotedType(type, type2) : this.getPrimitiveType(this.primitiveCodeToName(this.rawTypeName(type)));
                } else {
                    return this.promotedType(type, type2);
                }
            }
        } else {
            final Type type3 = this.resolveType(type);
            final Type type4 = this.resolveType(type2);
            if (this.isSubtype(type3, type4, point2)) {
                return type3;
            }
            if (this.isSubtype(type4, type3, point2)) {
                return type4;
            }
            if (this.isConvertible(type4, type3, true, point2)) {
                return type4;
            }
            if (this.isConvertible(type3, type4, true, point2)) {
                return type3;
            }
            if (!(type3 instanceof ReferenceType)) {
                this.warnAt(messages[194], cachedTypeSymbol.position, point2);
                return null;
            }
            if (!(type4 instanceof ReferenceType)) {
                this.warnAt(messages[192], cachedTypeSymbol2.position, point3);
                return null;
            }
            return this.commonSupertype((ReferenceType) type3, (ReferenceType) type4,
                    (cachedTypeSymbol.position == null) ? point2 : cachedTypeSymbol.position,
                    (cachedTypeSymbol2.position == null) ? point3 : cachedTypeSymbol2.position);
        }
    }

    // Deepest superclass shared by both types, joined with the shared interfaces it does not already implement.
    private Type commonSupertype(ReferenceType first, ReferenceType second, Point2 firstPosition, Point2 secondPosition) {
        List firstChain = superclassChain(first, firstPosition);
        List secondChain = superclassChain(second, secondPosition);
        int i = firstChain.size() - 1;
        int j = secondChain.size() - 1;
        if (!isAssignableWithCoercion((Type) firstChain.get(i), (Type) secondChain.get(j), null)) {
            warnAt(messages[227], firstPosition, null);
            return null;
        }
        while (isAssignableWithCoercion((Type) firstChain.get(i), (Type) secondChain.get(j), null)) {
            i--;
            j--;
            if (i < 0 || j < 0) {
                break;
            }
        }
        ClassType commonClass = (ClassType) firstChain.get(i + 1);
        Set sharedInterfaces = interfacesOf(first, firstPosition);
        sharedInterfaces.retainAll(interfacesOf(second, secondPosition));
        Set extraInterfaces = new HashSet<>();
        candidates: for (InterfaceType candidate : (Set<InterfaceType>) sharedInterfaces) {
            if (implementsInterface(commonClass, candidate, secondPosition)) {
                continue;
            }
            for (InterfaceType other : (Set<InterfaceType>) sharedInterfaces) {
                if (candidate == other || !hasSuperinterface(candidate, other)) {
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
        // messages[131], the interface alone is the answer instead of an intersection.
        if (extraInterfaces.size() == 1 && qualifiedTypeName(commonClass).equals(messages[131])) {
            return ((Type[]) extraInterfaces.toArray(new Type[0]))[0];
        }
        return new IntersectionType(commonClass, extraInterfaces, secondPosition);
    }

    public EvalNode createPrimitiveCast(String typeName, CachedTypeSymbol operand, Point2 errorPosition, Point2 position) {
        PrimitiveType targetType = getPrimitiveType(typeName);
        Type operandType = operand.getType();
        if (!isCompatible(operandType, targetType)) {
            warnAt(messages[81] + qualifiedTypeName(operandType) + messages[83] + typeName + messages[82], operand.position, errorPosition);
            return null;
        }
        return new EvalNode(this, targetType, operand, position);
    }

    public CastExpression createReferenceCast(SyntaxNode name, int dimensions, CachedTypeSymbol operand, Point2 errorPosition, Point2 position) {
        ReferenceType targetType = resolveType(name, dimensions);
        if (targetType == null) {
            warnAt(messages[86] + name + messages[22] + rawTypeName(currentType), name.position, name.position);
            return null;
        }
        Type operandType = operand.getType();
        if (!isCompatible(operandType, targetType)) {
            warnAt(messages[81] + qualifiedTypeName(operandType) + messages[83] + name + messages[82], operand.position, errorPosition);
            return null;
        }
        return new CastExpression(this, targetType, operand, position);
    }

    public CastExpression createReferenceCastByName(String name, Point2 namePosition, int dimensions, CachedTypeSymbol operand, Point2 errorPosition, Point2 position) {
        ReferenceType targetType = findArrayType(name, dimensions, namePosition);
        if (targetType == null) {
            return null;
        }
        Type operandType = operand.getType();
        if (!isCompatible(operandType, targetType)) {
            warnAt(messages[81] + qualifiedTypeName(operandType) + messages[83] + qualifiedTypeName(targetType) + messages[82], operand.position, errorPosition);
            return null;
        }
        return new CastExpression(this, targetType, operand, position);
    }

    public NonNullEvaluator createInstanceOf(CachedTypeSymbol operand, Point2 errorPosition, ReferenceType type, Point2 position) {
        Type operandType = operand.getType();
        if (operandType instanceof ReferenceType && isCompatible(operandType, type)) {
            return new NonNullEvaluator(this, type, operand, position);
        }
        if (operandType instanceof PrimitiveType) {
            warnAt(messages[118] + qualifiedTypeName(operandType) + messages[116], operand.position, errorPosition);
        } else {
            warnAt(messages[81] + qualifiedTypeName(operandType) + messages[83] + qualifiedTypeName(type) + messages[82], operand.position, errorPosition);
        }
        return null;
    }

    // An initializer is either an expression or an array initializer, which is built element by element.
    private TypedValueSource evaluateInitializer(Type type, Object initializer) throws RemoteThrowable {
        if (initializer instanceof CachedTypeSymbol) {
            return wrapValue(((CachedTypeSymbol) initializer).getValue().getValue(), type);
        }
        Type componentType = componentTypeOf((ArrayType) type, null);
        List elements = (List) ItemListHolder.getItems((ItemListHolder) initializer);
        ArrayReference array = newArray((ArrayType) type, elements.size());
        for (int i = 0; i < elements.size(); i++) {
            setArrayElement(array, i, evaluateInitializer(componentType, elements.get(i)).getValue());
        }
        return wrapValue(array, type);
    }

    public VariableLookup declareResource(Type type, WatchedValue declarator, Point2 position) {
        if (!(type instanceof ClassType)) {
            warnAt(messages[151] + qualifiedTypeName(type) + messages[149], position, position);
            return null;
        }
        ReferenceType resourceInterface = findType(messages[147], null);
        if (resourceInterface == null) {
            // Only a VM older than 1.7 gets an explanation when the interface is missing.
            String[] versionParts = vm.version().split(messages[150]);
            if (versionParts.length > 1) {
                try {
                    int major = Integer.parseInt(versionParts[0]);
                    int minor = Integer.parseInt(versionParts[1]);
                    if (major < 2 && minor < 7) {
                        warnAt(messages[148] + major + "." + minor + ")", position, position);
                    }
                } catch (NumberFormatException ignored) {}
            }
            return null;
        }
        if (!implementsInterface((ClassType) type, (InterfaceType) resourceInterface, position)) {
            warnAt(messages[151] + qualifiedTypeName(type) + messages[149], position, position);
            return null;
        }
        List declarators = new ArrayList<>();
        declarators.add(declarator);
        return declareLocalVariables(type, declarators, position);
    }

    public VariableLookup declareLocalVariables(Type type, List declarators, Point2 position) {
        for (WatchedValue declarator : (List<WatchedValue>) declarators) {
            if ((frameInfo.getFrame() == null || findVisibleLocal(frameInfo.getFrame(), declarator.name) == null)
                    && (declaredTypes == null || !declaredTypes.containsKey(declarator.name))
                    && (localTypes == null || !localTypes.containsKey(declarator.name))
                    && (localTypes == null || !localTypes.containsKey(declarator.name))) {
                Type variableType = type;
                if (declarator.dimensions > 0) {
                    variableType = findArrayType(rawTypeName(variableType), declarator.dimensions, null);
                    if (variableType == null) {
                        return null;
                    }
                }
                declarator.type = variableType;
                // Inside a block the name is also recorded so that popScope can forget it again.
                if (scopes != null && scopes.size() > 0) {
                    if (localTypes == null) {
                        localTypes = new HashMap<>();
                    }
                    localTypes.put(declarator.name, variableType);
                    ((List) scopes.get(scopes.size() - 1)).add(declarator.name);
                } else {
                    if (localTypes == null) {
                        localTypes = new HashMap<>();
                    }
                    localTypes.put(declarator.name, variableType);
                }
                if (declarator.value == null || checkInitializer(variableType, declarator.value)) {
                    continue;
                }
                return null;
            }
            warnAt(declarator.name + messages[114], declarator.context, declarator.context);
            return null;
        }
        return new VariableLookup(this, declarators, position);
    }

    private boolean checkInitializer(Type type, Object initializer) {
        if (initializer instanceof CachedTypeSymbol) {
            CachedTypeSymbol expression = (CachedTypeSymbol) initializer;
            Type valueType = expression.getType();
            if (isAssignableWithCoercion(valueType, type, expression)) {
                return true;
            }
            warnSignatureMismatch(qualifiedTypeName(valueType), qualifiedTypeName(type), expression.position, null);
            return false;
        }
        ItemListHolder arrayInitializer = (ItemListHolder) initializer;
        if (!(type instanceof ArrayType)) {
            warnAt(messages[25] + qualifiedTypeName(type), ItemListHolder.getModel(arrayInitializer), ItemListHolder.getModel(arrayInitializer));
            return false;
        }
        Type componentType = componentTypeOf((ArrayType) type, null);
        for (Object element : (List) ItemListHolder.getItems(arrayInitializer)) {
            boolean valid = checkInitializer(componentType, element);
            if (!valid) {
                return valid;
            }
        }
        return true;
    }

    public void pushScope() {
        if (scopes == null) {
            scopes = new ArrayList<>();
        }
        scopes.add(new ArrayList());
    }

    public void popScope() {
        List names = (List) scopes.remove(scopes.size() - 1);
        if (localTypes == null) {
            return;
        }
        // Only names declared in the closed block are forgotten. Names declared outside any block
        // stay in localTypes.
        for (String name : (List<String>) names) {
            localTypes.remove(name);
        }
    }

    // Picks the literal conversion that belongs to the name of the target type.
    private AbstractMirrorFactory convertLiteral(AbstractMirrorFactory literal, Type targetType) {
        String name = rawTypeName(targetType);
        if (!name.equals(messages[96]) && !name.equals(messages[42])) {
            if (!name.equals(messages[94]) && !name.equals(messages[48])) {
                if (!name.equals(messages[97]) && !name.equals(messages[45])) {
                    if (!name.equals(messages[38]) && !name.equals(messages[47])) {
                        if (!name.equals(messages[95]) && !name.equals(messages[49])) {
                            if (!name.equals(messages[57]) && !name.equals(messages[44])) {
                                return literal;
                            }
                            return literal.createClassMirror();
                        }
                        return literal.createFieldMirror();
                    }
                    return literal.createInterfaceMirror();
                }
                return literal.createMethodMirror();
            }
            return literal.createPrimitiveMirror();
        }
        return literal.createReferenceMirror();
    }

    public AbstractMirrorFactory parseNumber(String text, Point2 position) {
        if (evaluatorState.getLiteralValue() != null) {
            return null;
        }
        String digits = text.replace("_", "");
        int hex = !digits.startsWith(messages[233]) && !digits.startsWith(messages[232]) ? 0 : 1;
        int binary = !digits.startsWith(messages[231]) && !digits.startsWith(messages[234]) ? 0 : 1;
        char suffix = digits.charAt(digits.length() - 1);
        if (hex == 0 && binary == 0 && (suffix == 'd' || suffix == 'D')) {
            String mantissa = digits.substring(0, digits.length() - 1);
            return new DoubleValueMirror(this, Double.parseDouble(mantissa));
        }
        if (suffix == 'l' || suffix == 'L') {
            digits = digits.substring(0, digits.length() - 1);
            try {
                long value;
                if (hex != 0) {
                    value = parseHexLong(digits.substring(2));
                } else if (binary != 0) {
                    value = parseBinaryLong(digits.substring(2));
                } else if (digits.startsWith("0") && digits.length() > 1) {
                    value = parseOctalLong(digits.substring(1));
                } else {
                    value = Long.parseLong(digits);
                }
                return new LongValueMirror(this, value);
            } catch (NumberFormatException ex) {
                warnAt(messages[230] + digits, position, position);
                return null;
            }
        }
        if (hex == 0 && binary == 0 && (suffix == 'f' || suffix == 'F')) {
            String mantissa = digits.substring(0, digits.length() - 1);
            return new FloatValueMirror(this, Float.parseFloat(mantissa));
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
                return new IntegerLiteralValue(this, value);
            } catch (NumberFormatException ex) {
                warnAt(messages[230] + digits, position, position);
                return null;
            }
        }
        return new DoubleValueMirror(this, Double.parseDouble(digits));
    }

    public CharMirror parseCharLiteral(String text) {
        String unescaped = TextUtils2.unescapeJava(text.substring(1));
        return new CharMirror(this, unescaped.charAt(0));
    }

    public JdiObjectValue createStringLiteral(String text, Point2 position) {
        String contents = TextUtils2.unescapeJava(text.substring(1, text.length() - 1));
        StringReference mirror;
        try {
            mirror = vm.mirrorOf(contents);
        } catch (UnsupportedOperationException ex) {
            warnAt(messages[226], position, position);
            return null;
        }
        ClassType stringType = (ClassType) referenceTypeOf(mirror, position);
        StringReference result;
        try {
            result = (StringReference) invokeMethod(findConcreteMethod(stringType, messages[224], messages[143]), ExpressionEvaluator.classNames, mirror, false);
        } catch (RemoteThrowable ex) {
            warnAt(messages[225] + ex.getMessage(), position, position);
            return null;
        }
        return new JdiObjectValue(this, result, stringType);
    }

    // Reads the class object from a static field of the class that belongs to the given name.
    public LiteralNode createBuiltinClassLiteral(String name, Point2 position) {
        String className = primitiveNameToCode(name);
        ReferenceType type = findType(className, null);
        if (type == null) {
            if (!allowAutoBoxing) {
                warnAt(messages[55] + className + messages[203], position, position);
            } else {
                warnAt(messages[55] + className + messages[52], position, position);
            }
            return null;
        }
        Field field = findField(type, messages[207], position);
        if (field == null) {
            warnAt(messages[55] + className + messages[205], position, position);
            return null;
        }
        Value value = getStaticFieldValue(type, field, position);
        if (value == null) {
            return null;
        }
        if (!(value instanceof ClassObjectReference)) {
            warnAt("\"" + className + messages[202], position, position);
            return null;
        }
        Type reflected = ((ClassObjectReference) value).reflectedType();
        if (reflected == null) {
            warnAt(messages[206] + className + messages[204], position, position);
            return null;
        }
        return new LiteralNode(this, new JdiObjectValue(this, (ClassObjectReference) value, reflected), position, false);
    }

    public LiteralNode createThisOrSuper(Point2 position, boolean isSuper) {
        LiteralNode expression = createThisReference(position, isSuper);
        if (expression == null) {
            return null;
        }
        if (isSuper) {
            ClassType superclass = superclassOf((ClassType) currentType, null);
            if (superclass == null) {
                return null;
            }
            expression.setType(superclass);
        }
        return expression;
    }

    public LiteralNode createThisReference(Point2 position, boolean isSuper) {
        if (thisObject == null) {
            warnAt(messages[158] + (isSuper ? messages[157] : messages[155]) + messages[156], position, position);
            return null;
        }
        // Super is refused when the current type's name equals messages[131].
        if (isSuper && rawTypeName(currentType).equals(messages[131])) {
            warnAt(messages[130], position, position);
            return null;
        }
        JdiObjectValue value = new JdiObjectValue(this, thisObject, currentType);
        return new LiteralNode(this, value, position, false);
    }

    public CachedTypeSymbol createQualifiedThis(SyntaxNode name, Point2 position, Point2 namePosition, boolean isSuper) {
        ReferenceType type = (ReferenceType) resolveName(name, SelectorKind.TYPE);
        if (type == null) {
            warnAt(messages[86] + name + messages[22] + rawTypeName(currentType), namePosition, namePosition);
            return null;
        }
        return createEnclosingThis(type, position, isSuper);
    }

    // Walks outward from the current type, one enclosing instance at a time, until the requested type is reached.
    private CachedTypeSymbol createEnclosingThis(ReferenceType type, Point2 position, boolean isSuper) {
        if (type.equals(this.currentType)) {
            return createThisOrSuper(position, isSuper);
        }
        CachedTypeSymbol expression = createThisReference(position, isSuper);
        if (expression == null) {
            return null;
        }
        ReferenceType current = this.currentType;
        while (true) {
            if (abortChecker.isEnabled()) {
                warn(messages[41], null, false);
                return null;
            }
            ReferenceType inner = current;
            current = getEnclosingType(current);
            if (current == null) {
                break;
            }
            expression = createOuterThisAccess(inner, current, expression, position);
            if (expression == null) {
                break;
            }
            if (current.equals(type)) {
                if (isSuper) {
                    if (rawTypeName(current).equals(messages[131])) {
                        warnAt(messages[130], position, position);
                        return null;
                    }
                    ClassType superclass = superclassOf((ClassType) current, null);
                    if (superclass == null) {
                        return null;
                    }
                    expression.setType(superclass);
                }
                return expression;
            }
        }
        warnAt(messages[129] + qualifiedTypeName(type), position, position);
        return null;
    }

    // Finds the instance field of the inner type that holds the outer instance; the field found is cached per inner type.
    private FieldVariable2 createOuterThisAccess(ReferenceType innerType, ReferenceType outerType, CachedTypeSymbol target, Point2 position) {
        if (outerThisFields == null) {
            outerThisFields = new HashMap<>();
        } else {
            Field field = (Field) outerThisFields.get(innerType);
            if (field != null && outerType.equals(fieldType(field))) {
                String name = componentNameOf(field, null);
                if (name == null) {
                    return null;
                }
                return new FieldVariable2(this, target, field, name, position, null);
            }
        }
        for (Field field : (List<Field>) visibleFieldsOf(innerType)) {
            if (field.isStatic()) {
                continue;
            }
            String name = componentNameOf(field, null);
            if (name == null) {
                return null;
            }
            // The outer instance is recognised as a non-static field whose name starts with
            // messages[249] and whose type is exactly the outer type.
            if (name.startsWith(messages[249]) && outerType.equals(fieldType(field))) {
                outerThisFields.put(innerType, field);
                return new FieldVariable2(this, target, field, name, position, null);
            }
        }
        return null;
    }

    public LiteralNode createClassLiteral(SyntaxNode name, int dimensions, Point2 position) {
        ReferenceType type = resolveType(name, dimensions);
        if (type == null) {
            return null;
        }
        JdiObjectValue classObject = getClassObject(type, position);
        if (classObject == null) {
            return null;
        }
        return new LiteralNode(this, classObject, position, false);
    }

    public LiteralNode createClassLiteralByName(String name, Point2 position, int dimensions) {
        ReferenceType type = findArrayType(name, dimensions, position);
        if (type == null) {
            return null;
        }
        JdiObjectValue classObject = getClassObject(type, position);
        if (classObject == null) {
            return null;
        }
        return new LiteralNode(this, classObject, position, false);
    }

    private Value getFieldValue(ObjectReference object, Field field, Point2 position) {
        try {
            return object.getValue(field);
        } catch (IllegalArgumentException ex) {
            warn(messages[56], position, true);
        } catch (ObjectCollectedException ex) {
            warn(messages[4], position, true);
        } catch (VMDisconnectedException ex) {
            warn(messages[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            warn(messages[6], position, false);
        }
        return null;
    }

    private Value getLocalValue(LocalVariable variable, Point2 position) {
        StackFrame frame = frameInfo.getFrame();
        if (frame == null) {
            warn(messages[92], position, true);
            return null;
        }
        try {
            return frame.getValue(variable);
        } catch (IllegalArgumentException ex) {
            warn(messages[56], position, true);
        } catch (InvalidStackFrameException ex) {
            warn(messages[91], position, true);
        } catch (VMDisconnectedException ex) {
            warn(messages[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            warn(messages[6], position, false);
        }
        return null;
    }

    Value getStaticFieldValue(ReferenceType type, Field field, Point2 position) {
        try {
            return type.getValue(field);
        } catch (IllegalArgumentException ex) {
            warn(messages[56], position, true);
        } catch (ObjectCollectedException ex) {
            warn(messages[4], position, true);
        } catch (VMDisconnectedException ex) {
            warn(messages[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            warn(messages[6], position, false);
        }
        return null;
    }

    private Field findField(ReferenceType type, String name, Point2 position) {
        return lookupField(type, name, position, true);
    }

    private Field lookupField(ReferenceType type, String name, Point2 position, boolean reportErrors) {
        try {
            return type.fieldByName(name);
        } catch (ClassNotPreparedException ex) {
            if (reportErrors) {
                warn(messages[5], position, true);
            }
        } catch (ObjectCollectedException ex) {
            if (reportErrors) {
                warn(messages[4], position, true);
            }
        } catch (VMDisconnectedException ex) {
            if (reportErrors) {
                warn(messages[1], position, false);
            }
        } catch (VMOutOfMemoryException ex) {
            if (reportErrors) {
                warn(messages[6], position, false);
            }
        }
        return null;
    }

    List fieldsOf(ReferenceType type, Point2 position) {
        try {
            return type.fields();
        } catch (ClassNotPreparedException ex) {
            warn(messages[5], position, true);
        } catch (ObjectCollectedException ex) {
            warn(messages[4], position, true);
        } catch (VMDisconnectedException ex) {
            warn(messages[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            warn(messages[6], position, false);
        }
        return new ArrayList<>();
    }

    private boolean hasMethodNamed(ReferenceType type, String name) {
        try {
            return type.methodsByName(name).size() > 0;
        } catch (ClassNotPreparedException | ObjectCollectedException | VMDisconnectedException | VMOutOfMemoryException ex) {
            return false;
        }
    }

    private List visibleFieldsOf(ReferenceType type) {
        try {
            return type.visibleFields();
        } catch (ClassNotPreparedException | ObjectCollectedException | VMDisconnectedException | VMOutOfMemoryException ex) {
            return null;
        }
    }

    private ReferenceType referenceTypeOf(ObjectReference object, Point2 position) {
        if (object == null) {
            return null;
        }
        try {
            return object.referenceType();
        } catch (ObjectCollectedException ex) {
            warn(messages[4], position, true);
        } catch (VMDisconnectedException ex) {
            warn(messages[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            warn(messages[6], position, false);
        }
        return null;
    }

    private String safeTypeName(Type type, Point2 position) {
        if (type == null) {
            // A null type gets the fixed text messages[50]. A JDI failure is reported and yields an
            // empty name.
            return messages[50];
        }
        try {
            return type.name();
        } catch (ObjectCollectedException ex) {
            warn(messages[4], position, true);
        } catch (VMDisconnectedException ex) {
            warn(messages[1], position, false);
        } catch (VMOutOfMemoryException ex) {
            warn(messages[6], position, false);
        }
        return "";
    }

    private String ownerName(Accessible accessible) {
        if (accessible instanceof TypeComponent) {
            return componentOwnerName((TypeComponent) accessible);
        }
        return qualifiedTypeName(getEnclosingType((ReferenceType) accessible));
    }

    private String componentOwnerName(TypeComponent component) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_24);
            return qualifiedTypeName(component.declaringType());
        } catch (ObjectCollectedException e) {
            return messages[68];
        } catch (VMDisconnectedException e2) {
            return messages[36];
        } catch (VMOutOfMemoryException e3) {
            return messages[36];
        }
    }

    private ReferenceType declaringTypeOf(TypeComponent component, Point2 scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_25);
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
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_26);
        List argNames = method.argumentTypeNames();
        boolean skipFirst = false;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_27);
        // A constructor of a non-static inner class takes the enclosing instance as a hidden first argument.
        if (method.isConstructor() && argNames.size() > 0) {
            ReferenceType dt = declaringTypeOf(method, null);
            if (dt != null) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_28);
                if (!dt.isStatic()) {
                    String owner = componentOwnerName(method);
                    skipFirst = (((String) argNames.get(0)) + '.' + methodName(method)).replace('$', '.').equals(owner);
                }
            }
        }
        boolean first = true;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_29);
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
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_30);
        if (method.isConstructor()) {
            return simpleClassName(componentOwnerName(method));
        }
        return componentName(method);
    }

    String componentName(TypeComponent component) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_31);
            return component.name();
        } catch (ObjectCollectedException e) {
            return messages[198];
        } catch (VMDisconnectedException e2) {
            return messages[36];
        } catch (VMOutOfMemoryException e3) {
            return messages[36];
        }
    }

    private String componentNameOf(TypeComponent component, Point2 scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_32);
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
        if (type == null) {
            return messages[33];
        }
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_33);
            String name = type.name().replace('$', '.');
            if ((type instanceof ClassType) && name.equals(messages[35])) {
                return messages[34];
            }
            return str + name;
        } catch (ObjectCollectedException e) {
            return "";
        } catch (VMDisconnectedException e2) {
            return "";
        } catch (VMOutOfMemoryException e3) {
            return "";
        }
    }

    private String signatureOf(Type type, Point2 scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_34);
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

    private String signatureOrThrow(Type type) throws RemoteThrowable {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_35);
            return type.signature();
        } catch (ObjectCollectedException e) {
            throw new RemoteThrowable(this, messages[16] + qualifiedTypeName(type) + messages[17]);
        } catch (VMDisconnectedException e2) {
            throw new RemoteThrowable(this, messages[1]);
        } catch (VMOutOfMemoryException e3) {
            throw new RemoteThrowable(this, messages[2]);
        }
    }

    private Type componentTypeOf(ArrayType arrayType, Point2 scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_36);
            return arrayType.componentType();
        } catch (ClassNotLoadedException e) {
            if (allowAutoBoxing) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_37);
                findType(arrayType.componentTypeName(), scope);
                try {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_38);
                    return arrayType.componentType();
                } catch (ClassNotLoadedException e2) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_39);
                    warn(messages[238] + e2.className() + messages[52], scope, false);
                }
            }
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_40);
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

    private ClassType superclassOf(ClassType classType, Point2 scope) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_41);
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

    TypedValueSource convertToPrimitive(TypedValueSource value, PrimitiveType targetType) {
        // The value is returned as is when its type already matches. Otherwise it must be a
        // AbstractMirrorFactory, or the cast throws. Each numeric or char target maps to one factory
        // method; a boolean target yields null.
        if (value.getType().equals(targetType)) {
            return value;
        }
        AbstractMirrorFactory cv = (AbstractMirrorFactory) value;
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

    boolean isConvertible(Type valueType, Type targetType, boolean widenOnly, Point2 scope) {
        if (targetType == null) {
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
            if ((valueType instanceof BooleanType) || (targetType instanceof BooleanType)) {
                return false;
            }
            if (!widenOnly) {
                return true;
            }
            return primitiveRank((PrimitiveType) targetType) >= primitiveRank((PrimitiveType) valueType);
        }
        if ((valueType instanceof ReferenceType) && (targetType instanceof ReferenceType)) {
            return isSubtype((ReferenceType) valueType, (ReferenceType) targetType, scope);
        }
        return false;
    }

    private boolean isSubtype(Type type1, Type type2, Point2 scope) {
        if ((type1 instanceof VoidType) || (type2 instanceof VoidType)) {
            return false;
        }
        if ((type1 instanceof PrimitiveType) && (type2 instanceof PrimitiveType)) {
            // char shares its rank with short, but byte does not widen to it; boolean shares
            // byte's rank but widens to nothing
            return primitiveRank((PrimitiveType) type1) < primitiveRank((PrimitiveType) type2) && !(type1 instanceof CharType) && !(type2 instanceof BooleanType);
        }
        if ((type1 instanceof PrimitiveType) || (type2 instanceof PrimitiveType)) {
            return false;
        }
        if (type2 == null) {
            return type1 != null;
        }
        Type superType = type1;
        Type subType = type2;
        if ((superType instanceof ArrayType) && (subType instanceof ArrayType)) {
            superType = componentTypeOf((ArrayType) superType, scope);
            subType = componentTypeOf((ArrayType) subType, scope);
            // A primitive component widens to nothing: int[] is no long[]
            if (superType instanceof PrimitiveType || subType instanceof PrimitiveType) {
                return superType != null && superType.equals(subType);
            }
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
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_42);
            frontier = subType.superinterfaces();
            while (frontier.size() > 0) {
                if (frontier.contains(superType)) {
                    return true;
                }
                seen.addAll(frontier);
                List<InterfaceType> next = new ArrayList<>();
                for (InterfaceType current : frontier) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_43);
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

    private boolean isClassImplementing(Type classType, Type ifaceType, Point2 scope) {
        if (!(classType instanceof ClassType)) {
            return false;
        }
        if (!(ifaceType instanceof InterfaceType)) {
            return false;
        }
        return implementsInterface((ClassType) classType, (InterfaceType) ifaceType, scope);
    }

    private boolean implementsInterface(ClassType classType, InterfaceType ifaceType, Point2 scope) {
        List ifaces = null;
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_44);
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

    private Set interfacesOf(ReferenceType refType, Point2 scope) {
        if (refType instanceof InterfaceType) {
            return allSuperinterfaces((InterfaceType) refType, scope);
        }
        Set ta = new HashSet();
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
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_45);
            ta.addAll(classType.allInterfaces());
            return ta;
        } catch (ClassNotPreparedException e) {
            warn(messages[5], scope, true);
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

    private boolean isAssignableWithCoercion(Type rhsType, Type lhsType, CachedTypeSymbol expression) {
        boolean isUnboxing = false;
        boolean isBoxing = false;
        Type rhsType2 = rhsType;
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
        if (lhsType.equals(rhsType2)) {
            return true;
        }
        if ((lhsType instanceof PrimitiveType) != (rhsType2 instanceof PrimitiveType)) {
            return false;
        }
        if (lhsType instanceof PrimitiveType) {
            if ((lhsType instanceof BooleanType) != (rhsType2 instanceof BooleanType)) {
                return false;
            }
            // The result is true only when the source rank is strictly above the target rank.
            // Equal primitive types were already accepted by the equals check above.
            // byte ranks above char but does not widen to it, as in isSubtype.
            boolean primitiveConvert = primitiveRank((PrimitiveType) rhsType2) > primitiveRank((PrimitiveType) lhsType) && !(lhsType instanceof CharType);
            // A constant expression may still fit the narrower target, judged by its int value.
            if (!primitiveConvert && !isUnboxing && expression != null && expression.isCacheable() && isShortLikeType(lhsType) && isPrimitiveIntegral(rhsType2)) {
                try {
                    AbstractMirrorFactory value = (AbstractMirrorFactory) expression.getValue();
                    TypedValueSource mirror = value.createInterfaceMirror();
                    return isCompatible(mirror.getType(), lhsType);
                } catch (RemoteThrowable e) {
                    // An evaluation failure here escapes as an unchecked ConfigException2 with an
                    // empty message, not as RemoteThrowable.
                    throw new ConfigException2("");
                }
            }
            return primitiveConvert;
        }
        boolean refConvert = isSubtype(lhsType, rhsType2, null);
        if (!refConvert && isBoxing && expression != null && expression.isCacheable() && isShortLikeType(lhsType) && isPrimitiveIntegral(rhsType)) {
            try {
                AbstractMirrorFactory value2 = (AbstractMirrorFactory) expression.getValue();
                TypedValueSource mirror2 = value2.createInterfaceMirror();
                return isCompatible(mirror2.getType(), lhsType);
            } catch (RemoteThrowable e2) {
                throw new ConfigException2("");
            }
        }
        return refConvert;
    }

    private boolean isCompatible(Type type1, Type type2) {
        Type type12 = type1;
        if ((type2 instanceof PrimitiveType) && !(type12 instanceof PrimitiveType)) {
            type12 = resolveType(type12);
        } else if (!(type2 instanceof PrimitiveType) && (type12 instanceof PrimitiveType)) {
            type12 = toReferenceType(type12);
        }
        if (type2 instanceof PrimitiveType) {
            if (!(type12 instanceof PrimitiveType)) {
                return false;
            }
            return (type12 instanceof BooleanType) == (type2 instanceof BooleanType);
        }
        // The type of a conditional of two classes casts where each type it joins casts, as javac casts it.
        if (type12 instanceof IntersectionType) {
            for (Object part : ((IntersectionType) type12).interfaces()) {
                if (!isCompatible((Type) part, type2)) {
                    return false;
                }
            }
            return isCompatible(((IntersectionType) type12).superclass(), type2);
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
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_46);
                    return !lhs.isFinal() || implementsInterface((ClassType) type12, (InterfaceType) type2, null);
                }
                return rawTypeName(type12).equals(messages[131]);
            }
            if (type12 instanceof InterfaceType) {
                if (type2 instanceof ArrayType) {
                    String name = rawTypeName(type12);
                    if (name.equals(messages[7]) || name.equals(messages[3])) {
                        return true;
                    }
                    return false;
                }
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_47);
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
        return true;
    }



    // Resolve the zero Value for the specified primitive type name, or null.
    private Value getDefaultValue(String name) {
        if (defaultValues == null) {
            defaultValues = new HashMap();
            defaultValues.put(messages[96], vm.mirrorOf((byte)0));
            defaultValues.put(messages[94], vm.mirrorOf((char)0));
            defaultValues.put(messages[58], vm.mirrorOf((double)0));
            defaultValues.put(messages[57], vm.mirrorOf((float)0));
            defaultValues.put(messages[38], vm.mirrorOf(0));
            defaultValues.put(messages[95], vm.mirrorOf((long)0));
            defaultValues.put(messages[97], vm.mirrorOf((short)0));
            defaultValues.put(messages[0], vm.mirrorOf(false));
        }
        return (Value)defaultValues.get(name);
    }

    // Resolve a PrimitiveType for the specified primitive type name.
    public PrimitiveType getPrimitiveType(String name) {
        return (PrimitiveType)getDefaultValue(name).type();
    }
    
    private String getStringValue(StringReference ref) throws RemoteThrowable {
        try {
            return ref.value();
        } catch (ObjectCollectedException e) {
            throw new RemoteThrowable(this, "");
        } catch (VMDisconnectedException e) {
            throw new RemoteThrowable(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new RemoteThrowable(this, messages[2]);
        }
    }
    
    // Returns the suspend count of a thread, or 0 when it can't be read.
    public int getSuspendCount(ThreadReference t, Point2 context) {
        try {
            return t.suspendCount();
        } catch (ObjectCollectedException e) {
            warn(messages[4], context, true);
        } catch (VMDisconnectedException e) {
            warn(messages[1], context, false);
        } catch (VMOutOfMemoryException e) {
            warn(messages[6], context, false);
        }
        return 0;
    }
    
    // Return the thread to evaluate on; fails if it can't be used.
    public ThreadReference getEvalThread() throws RemoteThrowable {
        if (name != null) {
            throw new RemoteThrowable(this, name);
        }
        if (evalThread != null) {
            return evalThread;
        }
        // The current thread must be the only suspended one.
        evalThread = frameInfo.getThread();
        int count = getSuspendCount(evalThread, null);
        if (count != 1) {
            if (count == 0) {
                name = messages[241];
            } else {
                name = messages[240] + count + messages[239];
            }
        } else {
            try {
                List threads = vm.allThreads();
                Iterator tte = threads.iterator();
                while (tte.hasNext()) {
                    ThreadReference t = (ThreadReference) tte.next();
                    if (!t.equals(evalThread) && getSuspendCount(t, null) != 0) {
                        name = messages[242];
                        break;
                    }
                }
            } catch (VMDisconnectedException e) {
                name = messages[1];
            } catch (VMOutOfMemoryException e) {
                name = messages[2];
            }
        }
        if (name != null) {
            evalThread = null;
            throw new RemoteThrowable(this, name);
        }
        return evalThread;
    }
    
    // What is the outer type of this currently nested type?
    private ReferenceType getEnclosingType(ReferenceType rt) {
        String name = rawTypeName(rt);
        int idx = name.lastIndexOf('$');
        if (idx >= 0) {
            return findType(name.substring(0, idx), null);
        }
        return null;
    }
    
    // Creates a type name from the specified name and array dimensions,
    // then attempts to look it up.
    private ReferenceType findArrayType(String name, int dimension, Point2 context) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        for (int i = 0; i < dimension; ++i) {
            sb.append(messages[93]);
        }
        return findType(sb.toString(), context);
    }
    
    // Look through all loaded classes for the types with the specified name,
    // attempting to load the type if not known.
    private ReferenceType findType(String name, Point2 context) {
        ReferenceType result = null;
        List cls = findClasses(name, context);
        if (cls.size() > 0) {
            result = (ReferenceType) cls.get(0);
            if (result.isPrepared()) {
                // Load the field declarations of the prepared type up front.
                result.fields();
                return result;
            }
        }
        if (result == null && !allowAutoBoxing) {
            if (context != null) {
                warn(messages[55] + name + messages[168], context, false);
            }
            return null;
        }
        // No prepared type was found, so try loading the type by name.
        ThreadReference t;
        try {
            t = getEvalThread();
        } catch (RemoteThrowable e) {
            warn(e.getMessage(), context, false);
            return null;
        }
        result = classRegistry.loadClassByName(name, t);
        if (result != null) {
            return result;
        }
        if (context != null) {
            warn(messages[167] + name + "\"", context, false);
        }
        return null;
    }
    
    // Look through all loaded classes for any types matching the specified name.
    private List findClasses(String name, Point2 context) {
        try {
            return vm.classesByName(name);
        } catch (VMDisconnectedException e) {
            warn(messages[1], context, false);
        } catch (VMOutOfMemoryException e) {
            warn(messages[6], context, false);
        }
        return Collections.emptyList();
    }
    
    // Look through all loaded classes for the type with the specified name.
    // Attempting to load the type if not known, but throws an exception if
    // it can't be found.
    final ReferenceType requireType(final String name) throws RemoteThrowable {
        List cls = findClassesOrThrow(name);
        ReferenceType result = null;
        if (cls.size() > 0) {
            result = (ReferenceType) cls.get(0);
            if (result.isPrepared()) {
                return result;
            }
        }
        if (result == null && !allowAutoBoxing) {
            throw new RemoteThrowable(this, messages[55] + name + messages[168]);
        }
        ThreadReference t = getEvalThread();
        result = classRegistry.loadClassByName(name, t);
        if (result != null) {
            return result;
        }
        throw new RemoteThrowable(this, messages[167] + name + "\"");
    }
    
    // Look through all loaded classes for any types matching the
    // specified name. Throws an exception if the VM can't be queried.
    private List findClassesOrThrow(String name) throws RemoteThrowable {
        try {
            return vm.classesByName(name);
        } catch (VMDisconnectedException e) {
            throw new RemoteThrowable(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new RemoteThrowable(this, messages[2]);
        }
    }
    
    //
    // Helper methods for checking and getting values.
    // Along with invoking methods.
    //
    
    // Get the associated class object for a class/type.
    // i.e. <ClassName>.class
    private JdiObjectValue getClassObject(ReferenceType type, Point2 context) {
        ClassObjectReference classObj = null;
        try {
            classObj = type.classObject();
        } catch (ObjectCollectedException e) {
            warn(messages[4], context, true);
        } catch (VMDisconnectedException e) {
            warn(messages[1], context, false);
        } catch (VMOutOfMemoryException e) {
            warn(messages[6], context, false);
        }
        if (classObj == null) {
            return null;
        }
        // Get the class-object ReferenceType
        ReferenceType t = referenceTypeOf(classObj, context);
        if (t == null) {
            return null;
        }
        return new JdiObjectValue(this, classObj, t);
    }

    // Get the Type for the specified Value.
    private Type getValueType(Value value) {
        try {
            return value.type();
        } catch (ObjectCollectedException e) {
            return null;
        } catch (VMDisconnectedException e) {
            return null;
        } catch (VMOutOfMemoryException e) {
            return null;
        }
    }

    // Create a specified size array of an ArrayType.
    private ArrayReference newArray(ArrayType ct, int size) throws RemoteThrowable {
        try {
            return ct.newInstance(size);
        } catch (ObjectCollectedException e) {
            throw new RemoteThrowable(this, "");
        } catch (VMDisconnectedException e) {
            throw new RemoteThrowable(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new RemoteThrowable(this, messages[2]);
        }
    }
    
    public CachedTypeSymbol evaluate(SyntaxNode t) {
        return (CachedTypeSymbol)resolveName(t, SelectorKind.EXPRESSION);
    }
    
    private Value invokeMethod(Method method, List args, ObjectReference object, boolean reentrant) throws RemoteThrowable {
        // Fail early when an instance method has no object to run on.
        if (method.isConstructor() || method.isStatic() || object != null) {
        } else {
            throw new RemoteThrowable(this, createInstance());
        }
        ThreadReference t = getEvalThread();
        Value r = null;
        try {
            classRegistry.startWorker();
            if (method.isConstructor()) {
                ClassType ct = (ClassType)method.declaringType();
                r = ct.newInstance(t, method, args, 0);
            } else if (!method.isStatic()) {
                r = object.invokeMethod(t, method, args, reentrant ? ObjectReference.INVOKE_NONVIRTUAL : 0);
            } else {
                ClassType ct = (ClassType)method.declaringType();
                r = ct.invokeMethod(t, method, args, 0);
            }
        } catch (InvalidTypeException e) {
            throw new RemoteThrowable(this, e.getMessage());
        } catch (ClassNotLoadedException e) {
            throw new RemoteThrowable(this, messages[55] + e.className() + messages[52]);
        } catch (IncompatibleThreadStateException e) {
            throw new RemoteThrowable(this, messages[53]);
        } catch (InvocationException e) {
            // An exception thrown inside the debuggee is wrapped as a value and carried by the
            // RemoteThrowable, not reduced to a message.
            ObjectReference exception = e.exception();
            JdiObjectValue exceptionObject = (JdiObjectValue)wrapValue(exception, getValueType(exception));
            throw new RemoteThrowable(this, exceptionObject);
        } catch (ObjectCollectedException e) {
            throw new RemoteThrowable(this, messages[51] + describeMember(method) + messages[17]);
        } catch (VMDisconnectedException e) {
            throw new RemoteThrowable(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new RemoteThrowable(this, messages[6]);
        } catch (UnsupportedOperationException e) {
            throw new RemoteThrowable(this, messages[54]);
        } finally {
            // Whether the call succeeded or failed, suspend the thread
            // again and resume the vm.
            try {
                t.suspend();
                if (vm != null) {
                    vm.resume();
                }
            } catch (Throwable e) {
                // Ignored.
            }
            classRegistry.stopWorker();
        }
        return r;
    }
    
    public MethodInvocation invoke(CachedTypeSymbol expr, String methodName, List args, boolean reentrant, Point2 constructorContext, Point2 nameContext, Point2 staticContext, Point2 invocationContext) {
        return invokeResolved(methodName, expr.getType(), expr, args, reentrant, constructorContext, staticContext, invocationContext, nameContext);
    }
    
    public MethodInvocation invoke(SyntaxNode instance, String methodName, List args, Point2 constructorContext, final Point2 nameContext, final Point2 invocationContext) {
        CachedTypeSymbol object = evaluate(instance);
        if (object == null)
            return null;
        return invoke(object, methodName, args, constructorContext, nameContext, invocationContext);
    }
    
    public MethodInvocation invoke(CachedTypeSymbol expr, String methodName, List args, Point2 constructorContext, Point2 nameContext, Point2 invocationContext) {
        Type t = expr.getType();
        if (t instanceof ReferenceType) {            
            ReferenceType rt = (ReferenceType)t;
            final ReferenceType resolvedType = (ReferenceType)resolveAccessibleFrom(currentType, rt, methodName, booleanFactory, null);
            if (resolvedType == null) {
                warnAt(messages[86] + methodName + messages[22] + rawTypeName(rt), nameContext, nameContext);
                return null;
            }
            if (resolvedType.isStatic()) {
                warnAt(messages[117], expr.position, expr.position);
                return null;
            }
            return invokeResolved(null, resolvedType, expr, args, false, constructorContext, null, invocationContext, nameContext);
        } else {
            final String text = messages[118] + qualifiedTypeName(t) + messages[116];
            warnAt(text, expr.position, expr.position);
            return null;
        }
    }
    
    public MethodInvocation invoke(SyntaxNode instance, String methodName, List args, Point2 constructorContext, Point2 nameContext, Point2 staticContext, Point2 invocationContext) {
        CachedTypeSymbol object = null;
        Type t;
        if (instance == null) {
            CachedTypeSymbol[] found = new CachedTypeSymbol[1];
            t = findEnclosingTypeWith(methodName, null, found);
            if (t == null) {
                boolean wantsBeginning = true;
                StringBuilder sb = new StringBuilder();
                for (Iterator iterator = args.iterator(); iterator.hasNext();) {
                    CachedTypeSymbol arg = (CachedTypeSymbol)iterator.next();
                    if (!wantsBeginning)
                        sb.append(',');
                    wantsBeginning = false;
                    sb.append(qualifiedTypeName(arg.getType()));
                }
                String text = messages[165] + methodName + "(" + sb.toString() + messages[191] + rawTypeName(currentType);
                warnAt(text, nameContext, nameContext);
                return null;
            }
            object = found[0];
        } else {
            Object result = resolveName(instance, methodName == null ? SelectorKind.TYPE : SelectorKind.AMBIGUOUS);
            if (result == null) {
                return null;
            }
            if (result instanceof String) {
                int partCount = instance.size();
                if (partCount == 1) {
                    PairedSource instanceIdentifier = (PairedSource) instance.parts.get(0);
                    final String text = messages[152] + instance.toString() + messages[22] + rawTypeName(currentType);
                    warnAt(text, instanceIdentifier.primary, instanceIdentifier.primary);
                } else {
                    final PairedSource last = (PairedSource) instance.parts.get(partCount - 1);
                    final String text = messages[86] + last.key + messages[190] + instance.prefixText(partCount - 1);
                    warnAt(text, last.secondary, last.primary);
                }
                return null;
            }
            if (result instanceof ReferenceType) {
                t = (ReferenceType) result;
                if (methodName == null) {
                    if (!((ReferenceType) t).isStatic()) {
                        ReferenceType inner = getEnclosingType((ReferenceType) t);
                        if (inner != null) {
                            object = createEnclosingThis(inner, null, false);
                            if (object == null) {
                                return null;
                            }
                        }
                    }
                }
            } else {
                object = (CachedTypeSymbol)result;
                t = object.getType();
            }
        }
        return invokeResolved(methodName, t, object, args, false, constructorContext, staticContext, invocationContext, nameContext);
    }
    
    // Generic code for any of the other invoke type methods to invoke methods.
    private MethodInvocation invokeResolved(String methodName, Type t, CachedTypeSymbol object, List ___args, boolean reentrant, Point2 constructorContext, Point2 staticContext, Point2 invocationContext, Point2 nameContext) {
        if (!(t instanceof ReferenceType)) {
            final String text = qualifiedTypeName(t) + messages[154];
            warnAt(text, staticContext, staticContext);
            return null;
        }
        List args = ___args;
        if (methodName == null) {
            if (!(t instanceof ClassType)) {
                final String text = qualifiedTypeName(t) + messages[243];
                warnAt(text, invocationContext, invocationContext);
                return null;
            }
            if (((ClassType) t).isEnum()) {
                warnAt(messages[244], invocationContext, invocationContext);
                return null;
            }
            if (((ReferenceType) t).isAbstract()) {
                final String text = qualifiedTypeName(t) + messages[243];
                warnAt(text, invocationContext, invocationContext);
                return null;
            }
            if (object != null) {
                final List oldargs = args;
                args = new ArrayList(oldargs.size() + 1);
                args.add(object);
                args.addAll(oldargs);
            }
        }
        List argTypes = new ArrayList(args.size());
        for (Iterator iterator = args.iterator(); iterator.hasNext();) {
            CachedTypeSymbol arg = (CachedTypeSymbol)iterator.next();
            argTypes.add(arg.getType());
        }
        List candidates = findMethods((ReferenceType) t, methodName, argTypes);
        Point2 context = invocationContext;
        if (context == null)
            context = staticContext;
        if (context == null)
            context = nameContext;
        final Method method = chooseOverload(candidates, methodName, (ReferenceType) t, context, ___args);
        if (method == null) {
            return null;
        }
        boolean isValidArray = t instanceof ArrayType && methodName.equals(messages[248]) && args.size() == 0;
        if (!isValidArray && !isAccessible(method, (ReferenceType) t, currentType, null, true)) {
            return null;
        }
        if (methodName != null && object == null && !method.isStatic()) {
            final String text = messages[247] + method + messages[245] + messages[246];
            warnAt(text, context, context);
            return null;
        }
        ReferenceType resolved = declaringTypeOf(method, null);
        if (resolved == null) {
            return null;
        }
        return new MethodInvocation(this, method, resolved, args, object, reentrant, constructorContext);
    }










    private Method chooseOverload(
            List candidates,
            String expected,
            ReferenceType owner,
            Point2 errorPos,
            List argTypes) {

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

            if (best == null) {
                best = candidate;
                continue;
            }
            // JDI lists a default method inherited on two paths twice: it is one method
            if (candidate.equals(best)) {
                continue;
            }

            if (candidate.isSynthetic() && !best.isSynthetic()) {
                continue;
            }

            // Same parameters: a concrete method wins over an abstract one
            if (sameSignature(best, candidate)) {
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
                            + componentOwnerName((TypeComponent) candidate)
                            + messages[163]
                            + methodSignature(best)
                            + messages[22]
                            + componentOwnerName((TypeComponent) best)
                            + messages[23],
                    errorPos,
                    errorPos);
            return null;
        }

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

    private boolean hasCompatibleParams(Method example, Method candidate) {
        List left = argumentTypesOf(example, null);
        List right = argumentTypesOf(candidate, null);

        int ln = left.size();
        int rn = right.size();
        int total = Math.max(ln, rn);

        boolean varArgs = example.isVarArgs();

        for (int i = 0; i < total; i++) {
            Type lt = (Type) left.get(i < ln ? i : (ln - 1));
            if (varArgs && i >= ln - 1) {
                lt = componentTypeOf((ArrayType) lt, null);
            }

            Type rt = (Type) right.get(i < rn ? i : (rn - 1));
            if (varArgs && i >= rn - 1) {
                rt = componentTypeOf((ArrayType) rt, null);
            }

            if (lt.equals(rt)) {
                continue;
            }
            if (isSubtype((Type) rt, (Type) lt, null)) {
                continue;
            }

            return false;
        }

        return true;
    }

    private List findMethods(ReferenceType owner, String expected, List argTypes) {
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
                return null;
            }

            if (expected == null && !owner.equals(declaringType)) {
                continue;
            }
            // An interface's static method is no member of the types that implement or extend it,
            // as javac reads imp.sm() (JDI lists it among theirs)
            if (method.isStatic() && declaringType instanceof InterfaceType && !owner.equals(declaringType)) {
                continue;
            }

            List paramTypes = argumentTypesOf(method, null);
            if (paramTypes == null) {
                continue;
            }

            int paramCount = paramTypes.size();
            if (method.isVarArgs() && argCount < paramCount - 1) {
                continue;
            }
            if (!method.isVarArgs() && argCount != paramCount) {
                continue;
            }

            boolean exactMatch = true;

            int i = 0;

            while (i < paramCount && i < argCount) {
                Type argType = (Type) argTypes.get(i);
                Type paramType = (Type) paramTypes.get(i);
                if (exactMatch) {
                    if (paramType.equals(argType)) {
                        i++;
                        continue;
                    }
                    if (isSubtype(paramType, argType, null)) {
                        i++;
                        continue;
                    }
                    if (foundExact) {
                        break;
                    }

                    exactMatch = false;
                }

                if (isAssignableWithCoercion(argType, paramType, null)) {
                    i++;
                    continue;
                }

                break;
            }

            if (argCount != paramCount || i != paramCount) {

                if (foundExact || foundCompatible) {
                    continue;
                }
                if (!method.isVarArgs()) {
                    continue;
                }

                if (argCount == paramCount - 1 && i == argCount) {
                    varArgs.add(method);
                    continue;
                }

                if (i < paramCount - 1) {
                    continue;
                }

                Type componentType = componentTypeOf((ArrayType) paramTypes.get(paramCount - 1), null);

                int ii = paramCount - 1;
                while (ii < argCount && isAssignableWithCoercion((Type) argTypes.get(ii), componentType, null)) {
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

    private ReferenceType findEnclosingTypeWith(String name, Point2 errorPos, CachedTypeSymbol[] thisOut) {
        if (evaluatingAsync) {
            return null;
        }

        ReferenceType t = this.currentType;
        CachedTypeSymbol curThis = thisObject == null ? null : createThisReference(errorPos, false);

        do {
            if (hasMethodNamed(t, name)) {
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

            curThis = createOuterThisAccess(prev, t, curThis, errorPos);

            if (abortChecker.isEnabled()) {
                warn(messages[41], null, false);
                return null;
            }
        } while (true);
    }

    TypedValueSource createArray(Type type, int[] lengths, int depth)
            throws RemoteThrowable {

        if (depth == lengths.length) {
            Value lastDim = null;
            if (type instanceof PrimitiveType) {
                lastDim = getDefaultValue(rawTypeName(type));
            }

            return wrapValue(lastDim, type);
        }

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
                    syntaxNode.position,
                    syntaxNode.position);
            return null;
        }

        if (createArgs != null) {
            Iterator<CachedTypeSymbol> it = createArgs.iterator();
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
                    if (rawNameParts.length == 1 && rawNameParts[0].equals(messages[14])) {
                        bindingName = null;
                    } else if (rawNameParts.length == 2 && rawNameParts[0].equals(messages[14])) {
                        bindingName = rawNameParts[1];
                    } else {
                        Point2 pos = sn.namePos != null ? sn.namePos : data.secondary;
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
                // declaredTypesByName, then registry.entries, then the current package, then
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

                if (type == null && registry != null) {

                    if (declaredTypesByName != null) {
                        type = (ReferenceType) declaredTypesByName.get(namePart);
                    }

                    if (type == null) {
                        type = (ReferenceType) registry.entries.get(namePart);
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
                    if (registry == null) {
                        packages = new HashSet();
                    } else {
                        HashSet packageCopy = new HashSet(registry.keys);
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
                        if (!isAccessible(type, currentType, currentType, data.primary, true)) {
                            return null;
                        }
                    }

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

            return namePart;
        }

        SelectorKind nextKind;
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
                    if (type != null && isAccessible(type, currentType, currentType, data.primary, true)) {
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

        if (typeName.endsWith(simpleName)) {
            int pos = typeName.length() - simpleName.length() - 1;
            if (pos < 0 || typeName.charAt(pos) == '$' || typeName.charAt(pos) == '.') {
                return fromType;
            }
        }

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


    private CachedTypeSymbol resolveFieldValue(String name, Point2 startPos, Point2 errorPos) {
        if (evaluatingAsync) {
            return null;
        }

        ReferenceType ct = currentType;
        CachedTypeSymbol curThis = thisObject == null ? null : createThisReference(startPos, false);

        do {
            Field f = (Field) resolveAccessible(ct, name, fieldFinder, startPos);
            if (f != null) {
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

            if (curThis == null) {
                continue;
            }

            curThis = createOuterThisAccess(prev, ct, curThis, startPos);

            if (abortChecker.isEnabled()) {
                warn(messages[41], null, false);
                return null;
            }
        } while (true);
    }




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
                    ownerName(first) + messages[21] + secondName +
                    messages[22] + ownerName(second) + messages[23], position, position);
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
                    ownerName(first) + messages[21] + secondName +
                    messages[22] + ownerName(second) + messages[23], position, position);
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
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_105);
                if (direct.isPrivate() ||
                        !isAccessible(direct, subtype, subtype, null, false)) {
                    return found;
                }
            }
            found.add(direct);
            return found;
        }
        List interfaces;
        if (type instanceof ClassType) {
            ClassType superclass = superclassOf((ClassType) type, null);
            if (superclass != null) {
                found = findAccessibles(superclass, type, name, lookup);
            }
            interfaces = loadInterfaces((ClassType) type, null);
        }
        else if (type instanceof InterfaceType) {
            interfaces = loadSuperinterfaces((InterfaceType) type, null);
        }
        else return found;

        for (Iterator iterator = interfaces.iterator(); iterator.hasNext();) {
            for (Iterator inherited = findAccessibles((InterfaceType) iterator.
                    next(), null, name, lookup).iterator();
                 inherited.hasNext();) {
                Accessible member = (Accessible) inherited.next();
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
                return new TypedPlaceholder(this, declaredType,
                        name, position, null);
            }
        }

        // If this is the name of a watch, use its type
        TypedValue value = classRegistry.getWatchedValue(name);
        if (value != null) {
            return new TypedPlaceholder(this, value.getType(),
                    name, position, null);
        }

        value = classRegistry.findValue(name);
        if (value != null) {
            return new TypedVariable(this, value.getType(),
                    name, position, null);
        }

        // Try to use a local variable
        StackFrame frame = frameInfo.getFrame();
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
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_106);
            Location location = frame.location();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_107);
            Method method = location.method();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_108);
            List candidates = method.variablesByName(name);
            if (typeName != null) {
                for (Iterator iterator = candidates.iterator(); iterator.hasNext();) {
                    LocalVariable candidate = (LocalVariable) iterator.next();
                    if (typeName.equals(JdiSafeAccess.safeLocalVariableTypeName(candidate))) {
                        matchingFound = true;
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
        if (!(targetType instanceof ReferenceType)) {
            Point2 warningPosition = selectorPosition != null ? selectorPosition : namePosition;
            warnAt(qualifiedTypeName(targetType) + messages[154],
                    warningPosition, warningPosition);
            return null;
        }
        ReferenceType referenceType = (ReferenceType) targetType;
        if (referenceType instanceof ArrayType && fieldName.equals(messages[153])) {
            return new ArrayLengthExpression(this, target, selectorPosition, null);
        }

        // Look up the field as seen from the context of the current type
        Field field = (Field) resolveAccessibleFrom(currentType, referenceType,
                fieldName, fieldFinder, namePosition);
        if (field != null) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_109);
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
        Type indexType = primitiveTypeOf(index.getType());
        if (!(indexType instanceof IntegerType)) {
            warnSignatureMismatch(qualifiedTypeName(index.getType()),
                    messages[38], index.position, indexPosition);
            return null;
        }

        return new ArrayElementVariable(this, array, index, position, null);
    }


    // Returns the argument types of the method. If some of them are not
    // loaded yet and loading is allowed, tries to load them in the target VM.
    // Returns null if the types could not be obtained.
    private List argumentTypesOf(Method method, Point2 position) {
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_110);
            return method.argumentTypes();
        }
        catch (ClassNotLoadedException notLoaded) {
            if (!allowAutoBoxing) {
                return null;
            }
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_111);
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
                            .ajc$before$ThreadChecker$2$2298172e(ajc$tjp_112);
                    return method.argumentTypes();
                } catch (ClassNotLoadedException stillNotLoaded) {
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
                            .ajc$before$ThreadChecker$2$2298172e(ajc$tjp_113);
                    String className = stillNotLoaded.className();
                    if (triedClasses.contains(className)) {
                        return null;
                    }
                    triedClasses.add(className);
                    classRegistry.loadClassByName(className, evalThread);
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
    String stringValueOf(ObjectReference object)
            throws RemoteThrowable {
        final ReferenceType type = requireType(messages[131]);
        if (!(type instanceof ClassType)) {
            throw new RemoteThrowable(this, messages[145]);
        }
        final Method method = findConcreteMethod((ClassType) type, messages[140],
                messages[143]);
        StringReference result = (StringReference) invokeMethod(method, classNames, object, false);
        if (result == null) {
            final ReferenceType objectType = JdiSafeAccess.safeReferenceType(object);
            return messages[142] + qualifiedTypeName((Type) objectType) + messages[144] + messages[146] + JdiSafeAccess.safeUniqueId(object) + messages[141];
        }
        return getStringValue(result);
    }


    // Converts the argument values to the parameter types of the method,
    // packing the trailing arguments into an array for a varargs call.
    // Returns null if the parameter types could not be obtained.
    private List coerceArguments(Method method,
            List arguments) throws RemoteThrowable {
        List values;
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
                .ajc$before$ThreadChecker$2$2298172e(ajc$tjp_114);
        final boolean varArgs = method.isVarArgs();
        if (varArgs && arguments.size() != parameterTypes.size()) {
            varArgsWithArray = true;
        }
        else if (varArgs && arguments.size() == parameterTypes.size()) {
            final int lastArg = parameterTypes.size() - 1;
            final TypedValueSource lastArgumentTVS = (TypedValueSource) arguments.get(lastArg);
            // Its declared type decides, as for javac: only a bare null is passed as the array
            // itself, and a String that is null is packed.
            if (!this.isAssignableWithCoercion(lastArgumentTVS.getType(), (Type) parameterTypes.get(lastArg), null)) {
                varArgsWithArray = true;
            }
        }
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
            if (vaArgsArrayReference == null) {
                return values;
            }
            values.add(vaArgsArrayReference);
            if (parametersCount > 0) {
                final Type arrayComponentType = this.componentTypeOf(varArgsType, null);
                if (arrayComponentType == null) {
                    return values;
                }
                for (int i = paramCount; i < arguments.size(); ++i) {
                    final TypedValueSource arg = (TypedValueSource) arguments.get(i);
                    final TypedValueSource coercedArg = this.coerceValue(arg, arrayComponentType);
                    final ArrayElementVariable2 variable = new ArrayElementVariable2(this, vaArgsArrayReference, i - paramCount);
                    variable.apply(coercedArg.getValue());
                }
            }
        }
        return values;
    }


    // Wraps a primitive value of the target VM in the matching value node.
    private AbstractTypeNode wrapPrimitive(PrimitiveValue value) {
        if (value instanceof BooleanValue) {
            BooleanValue booleanValue = (BooleanValue) value;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_115);
            return new BooleanSetting
                    (this, booleanValue.value());
        }
        else if (value instanceof ByteValue) {
            ByteValue byteValue = (ByteValue) value;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_116);
            return new ByteValueMirror
                    (this, byteValue.value());
        }
        else if (value instanceof CharValue) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_117);
            return new CharMirror(this, ((CharValue) value).value());
        }
        else if (value instanceof DoubleValue) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_118);
            return new DoubleValueMirror(this, ((DoubleValue) value).value());
        }
        else if (value instanceof FloatValue) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_119);
            return new FloatValueMirror(this, ((FloatValue) value).value());
        }
        else if (value instanceof IntegerValue) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_120);
            return new IntegerLiteralValue(this, ((IntegerValue) value).value());
        }
        else if (value instanceof LongValue) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_121);
            return new LongValueMirror(this, ((LongValue) value).value());
        }
        else if (value instanceof ShortValue) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_122);
            return new ShortValueWrapper(this, ((ShortValue) value).value());
        }
        else return null;
    }



    private PrimitiveType primitiveTypeOf(Type type) {
        if (type == null) {
            return null;
        }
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


    private boolean isNonBooleanValue(Type type) {
        if (type == null) {
            return false;
        }
        if (type instanceof PrimitiveType) {
            return !(type instanceof BooleanType);
        }
        final String code = this.primitiveCodeToName(this.rawTypeName(type));
        return code != null && !code.equals(messages[0]);
    }

    private boolean isIntegralType(Type type) {
        if (type == null) {
            return false;
        }
        if (type instanceof PrimitiveType) {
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

    private boolean isPrimitiveIntegral(Type type) {
        return type instanceof ByteType || type instanceof ShortType || type instanceof CharType || type instanceof IntegerType;
    }

    // Checks whether the int value fits the range of the given narrow type.
    private boolean fitsInType(int intValue, Type type) {
        final String typeName = this.rawTypeName(type);
        if (typeName.equals(messages[96]) || typeName.equals(messages[42])) {
            return (intValue & 0xFFFFFF80) == 0x0 || (intValue & 0xFFFFFF80) == 0xFFFFFF80;
        }
        if (typeName.equals(messages[97]) || typeName.equals(messages[45])) {
            return (intValue & 0xFFFF8000) == -32768 || (intValue & 0xFFFF8000) == 0x0;
        }
        return (intValue & 0xFFFF0000) == 0x0;
    }

    private boolean isReferenceOrNull(Type type) {
        return type == null || type instanceof ReferenceType;
    }

    CharHandler unwrapObjectValue(TypedValueSource typedValueSource) throws RemoteThrowable {
        TypedValueSource unboxedTypedValueSource = this.unboxOperand(typedValueSource);
        if (unboxedTypedValueSource instanceof ByteValueMirror
                || unboxedTypedValueSource instanceof ShortValueWrapper
                || unboxedTypedValueSource instanceof CharMirror) {
            return ((AbstractMirrorFactory) unboxedTypedValueSource).createInterfaceMirror();
        }
        return (CharHandler) unboxedTypedValueSource;
    }




    // Evaluate binary operation
    private TypedValueSource evaluateBinary(TypedValueSource leftValue, TypedValueSource rightValue, String operator)
                                       throws RemoteThrowable
    {
        TypedValueSource[] mirrorOperands = operandValues(leftValue, rightValue);
        char opChar = operator.charAt(0);

        if (mirrorOperands[0] instanceof LongValueMirror)
        {
            // Longs
            long longLhs = LongValueMirror.getLongValue((LongValueMirror)mirrorOperands[0]);
            long longRhs = LongValueMirror.getLongValue((LongValueMirror)mirrorOperands[1]);
            switch (opChar)
            {
                case '+':
                    return new LongValueMirror(this, longLhs + longRhs);
                case '-':
                    return new LongValueMirror(this, longLhs - longRhs);
                case '*':
                    return new LongValueMirror(this, longLhs * longRhs);
                case '/':
                    if (longRhs == 0)
                        throw new RemoteThrowable(this, createMirrorInstance(messages[199], messages[200]));
                    return new LongValueMirror(this, longLhs / longRhs);
                case '%':
                    if (longRhs == 0)
                        throw new RemoteThrowable(this, createMirrorInstance(messages[199], messages[200]));
                    return new LongValueMirror(this, longLhs % longRhs);
                case '&':
                    return new LongValueMirror(this, longLhs & longRhs);
                case '|':
                    return new LongValueMirror(this, longLhs | longRhs);
                case '^':
                    return new LongValueMirror(this, longLhs ^ longRhs);
                case '>':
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
        else if (mirrorOperands[0] instanceof IntegerLiteralValue)
        {
            // Integers
            int intLhs = IntegerLiteralValue.rawValue((IntegerLiteralValue)mirrorOperands[0]);
            int intRhs = IntegerLiteralValue.rawValue((IntegerLiteralValue)mirrorOperands[1]);
            switch (opChar)
            {
                case '+':
                    return new IntegerLiteralValue(this, intLhs + intRhs);
                case '-':
                    return new IntegerLiteralValue(this, intLhs - intRhs);
                case '*':
                    return new IntegerLiteralValue(this, intLhs * intRhs);
                case '/':
                    if (intRhs == 0)
                        throw new RemoteThrowable(this, createMirrorInstance(messages[199], messages[200]));
                    return new IntegerLiteralValue(this, intLhs / intRhs);
                case '%':
                    if (intRhs == 0)
                        throw new RemoteThrowable(this, createMirrorInstance(messages[199], messages[200]));
                    return new IntegerLiteralValue(this, intLhs % intRhs);
                case '&':
                    return new IntegerLiteralValue(this, intLhs & intRhs);
                case '|':
                    return new IntegerLiteralValue(this, intLhs | intRhs);
                case '^':
                    return new IntegerLiteralValue(this, intLhs ^ intRhs);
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
            double dblLhs = DoubleValueMirror.access$10200((DoubleValueMirror)mirrorOperands[0]);
            double dblRhs = DoubleValueMirror.access$10200((DoubleValueMirror)mirrorOperands[1]);
            switch (opChar)
            {
                case '+':
                    return new DoubleValueMirror(this, dblLhs + dblRhs);
                case '-':
                    return new DoubleValueMirror(this, dblLhs - dblRhs);
                case '*':
                    return new DoubleValueMirror(this, dblLhs * dblRhs);
                case '/':
                    return new DoubleValueMirror(this, dblLhs / dblRhs);
                case '%':
                    return new DoubleValueMirror(this, dblLhs % dblRhs);
                case '>':
                    if (operator.equals(">"))
                        return new BooleanSetting(this, dblLhs > dblRhs);
                    return new BooleanSetting(this, dblLhs >= dblRhs);
                case '=':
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
            float fltLhs = FloatValueMirror._access$10300((FloatValueMirror)mirrorOperands[0]);
            float fltRhs = FloatValueMirror._access$10300((FloatValueMirror)mirrorOperands[1]);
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

        throw new ConfigException2(messages[201]);
    }

    // Determine promoted type for binary operation
    private PrimitiveType promotedType(Type type1, Type type2)
    {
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

        return pt1;
    }

    /*
     * Get the matching value objects to pass to evaluateBinary based on
     * promotion rules
     */
    private TypedValueSource[] operandValues(TypedValueSource value1, TypedValueSource value2)
    {
        // Both values go through the same conversion so the pair share one kind. The wider operand
        // chooses it: double is checked first, then float, then long. Each value is cast to
        // AbstractMirrorFactory, so a value that does not implement it fails with ClassCastException.
        if (value1 instanceof DoubleValueMirror || value2 instanceof DoubleValueMirror)
        {
            return new TypedValueSource[] {
                ((AbstractMirrorFactory)value1).createArrayMirror(),
                ((AbstractMirrorFactory)value2).createArrayMirror()
            };
        }
        else if (value1 instanceof FloatValueMirror || value2 instanceof FloatValueMirror)
        {
            return new TypedValueSource[] {
                ((AbstractMirrorFactory)value1).createClassMirror(),
                ((AbstractMirrorFactory)value2).createClassMirror()
            };
        }
        else if (value1 instanceof LongValueMirror || value2 instanceof LongValueMirror)
        {
            return new TypedValueSource[] {
                ((AbstractMirrorFactory)value1).createFieldMirror(),
                ((AbstractMirrorFactory)value2).createFieldMirror()
            };
        }

        return new TypedValueSource[] {
            ((AbstractMirrorFactory)value1).createInterfaceMirror(),
            ((AbstractMirrorFactory)value2).createInterfaceMirror()
        };
    }

    // Resolve a type to a primitive type where its name maps to one
    private Type resolveType(Type type)
    {
        String typeName = primitiveCodeToName(rawTypeName(type));
        if (typeName == null)
            return type;
        else
            return getPrimitiveType(typeName);
    }

    // Unbox types
    TypedValueSource unboxOperand(TypedValueSource boxedValue) throws RemoteThrowable
    {
        if (boxedValue.getValue() == null)
            throw new RemoteThrowable(this, createInstance());

        if (!(boxedValue instanceof JdiObjectValue))
            return boxedValue;

        // Unbox the value
        JdiObjectValue jdiObj = (JdiObjectValue)boxedValue;
        PrimitiveValue unboxedValue = unbox(JdiObjectValue.getReference(jdiObj));

        if (unboxedValue == null)
            return boxedValue;
        else
            return wrapPrimitive(unboxedValue);
    }

    // Unbox primitive type
    private PrimitiveValue unbox(Value boxedValue) throws RemoteThrowable
    {
        if (boxedValue == null)
            return null;

        Type type = getValueType(boxedValue);
        if (!(type instanceof ClassType))
            return null;

        // Locate method to unbox value
        String className = rawTypeName(type);
        String unboxMethod = unboxedNameFor(className);
        if (unboxMethod == null)
            return null;

        String unboxSignature = boxedNameFor(className);

        // Invoke method to unbox value
        ClassType classType = (ClassType)type;
        Method method = findConcreteMethod(classType, unboxMethod, unboxSignature);
        ObjectReference objRef = (ObjectReference)boxedValue;
        return (PrimitiveValue)invokeMethod(method, classNames, objRef, false);
    }

    // Find type for primitive type
    private Type toReferenceType(Type primitiveType)
    {
        if (primitiveType == null)
            return null;

        String primitiveName = typeName(primitiveType, null);
        if (primitiveName == null)
            return primitiveType;

        String typeName = primitiveNameToCode(primitiveName);
        if (typeName == null)
            return primitiveType;

        ReferenceType type = findType(typeName, null);
        if (type == null)
            return primitiveType;

        return type;
    }

    // Report a message through the evaluator state
    private void warn(String message, Point2 location, boolean beep)
    {
        evaluatorState.setTokenValue(message, location, beep, false);
    }

    private void warnAt(String message, Point2 location, Point2 alternateLocation)
    {
        if (location == null)
            location = alternateLocation;
        evaluatorState.setTokenValue(message, location, false, false);
    }

    // Wrappers for methods which can throw unexpected runtime exceptions

    // equals() wrapper
    public boolean safeEquals(Object obj1, Object obj2, Point2 location)
    {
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
     * The same target-VM failures become RemoteThrowable here, so the caller's evaluation is
     * aborted.
     */
    public boolean equalsOrThrow(Object obj1, Object obj2) throws RemoteThrowable {
        try {
            return obj1.equals(obj2);
        } catch (ObjectCollectedException exc) {
            throw new RemoteThrowable(this, messages[119]);
        } catch (VMDisconnectedException exc) {
            throw new RemoteThrowable(this, messages[1]);
        } catch (VMOutOfMemoryException exc) {
            throw new RemoteThrowable(this, messages[2]);
        }
    }

    // Check for accessibility of instance member or type
    private boolean isAccessible(Accessible member, ReferenceType objectOrigin,
                                 ReferenceType rightOrigin, Point2 location, boolean inNav)
    {
        if(inNav && checkVisibility)
            return true;

        ReferenceType declaringType;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_123);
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
                                Point2 location, boolean inNav)
    {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_124);
        if (member.isPrivate())
        {
            if (declaringType == null)
            {
                warn(messages[11] + describeMember(member) +
                                        messages[77], location, false);
                return false;
            }

            if (isSameTopLevelClass(declaringType, rightOrigin, location))
                return true;
            if (inNav)
                warnAt(describeMember(member) + messages[75] +
                         qualifiedTypeName(declaringType), location, location);
            return false;
        }

        // Check for package access
        String declaringPackage;

        if (declaringType == null)
            declaringPackage = packageOf((Type)member, location);
        else
            declaringPackage = packageOf(declaringType, location);

        if (declaringPackage.equals(packageOf(rightOrigin, location)))
            return true;

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_125);
        if (member.isPackagePrivate())
        {
            if (inNav)
                warnAt(describeMember(member) + messages[76] +
                        (declaringType == null ? declaringPackage : qualifiedTypeName(declaringType)) +
                        messages[74], location, location);
            return false;
        }

        if (declaringType == null)
        {
            warnAt(messages[11] + describeMember(member) + messages[79],
                 location, location);
            return false;
        }

        // Check for protected access through the source type or one of its enclosing types
        ReferenceType currentType = rightOrigin;

        while (currentType != null)
        {
            if (isSubtype(currentType, objectOrigin, location) &&
                isSubtype(declaringType, currentType, location))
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
        if (member instanceof Field)
            return componentName((TypeComponent)member);

        if(member instanceof Method)
        {

            Method method = (Method)member;
            StringBuilder sb = new StringBuilder(componentName(method) + '(');
            boolean first = true;

            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_126);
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
    private String packageOf(Type type, Point2 location)
    {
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
    public boolean isSameTopLevelClass(Type type1, Type type2, Point2 location)
    {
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
    private List loadInterfaces(ClassType classType, Point2 location)
    {
        try
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_127);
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
    private List loadSuperinterfaces(InterfaceType interfaceType, Point2 location)
    {
        try
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_128);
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
    private Set allSuperinterfaces(InterfaceType baseInterface, Point2 location)
    {
        Set interfaceSet = new HashSet();
        List unprocessedInterfaces = new ArrayList();
        unprocessedInterfaces.add(baseInterface);

        for (int index = 0; index < unprocessedInterfaces.size(); index++)
        {
            InterfaceType iface = (InterfaceType)unprocessedInterfaces.get(index);
            if (interfaceSet.contains(iface))
                continue;
            if (index > 0)
                interfaceSet.add(iface);

            List interfaces = loadSuperinterfaces(iface, location);
            unprocessedInterfaces.addAll(interfaces);
        }

        return interfaceSet;
    }

    // Get all superclasses from any class type
    private List superclassChain(ReferenceType type, Point2 location)
    {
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
            while (classType != null)
            {
                classChain.add(classType);
                classType = superclassOf(classType, location);
            }
        }

        return classChain;
    }

    // Accessors for the expression nodes, which live in classes of their own.

    static String access$100(Type type) {
        return qualifiedTypeName(type);
    }

    static String access$600(Type type) {
        return rawTypeName(type);
    }

    static TypedValueSource access$1600(ExpressionEvaluator evaluator, TypedValueSource value) throws RemoteThrowable {
        return evaluator.unboxOperand(value);
    }

    static boolean access$1900(ExpressionEvaluator evaluator, Type type) {
        return evaluator.isStringType(type);
    }

    static boolean access$2400(ExpressionEvaluator evaluator, Type valueType, Type type, CachedTypeSymbol expression) {
        return evaluator.isAssignableWithCoercion(valueType, type, expression);
    }

    static Value access$2900(ExpressionEvaluator evaluator, ObjectReference object, Field field, Point2 position) {
        return evaluator.getFieldValue(object, field, position);
    }

    static TypedValueSource access$3000(ExpressionEvaluator evaluator, Value value, Type type) {
        return evaluator.wrapValue(value, type);
    }

    static Type access$3300(ExpressionEvaluator evaluator, ArrayType type, Point2 position) {
        return evaluator.componentTypeOf(type, position);
    }

    static CharHandler access$3400(ExpressionEvaluator evaluator, TypedValueSource value) throws RemoteThrowable {
        return evaluator.unwrapObjectValue(value);
    }

    static JdiObjectValue access$3600(ExpressionEvaluator evaluator, int index) throws RemoteThrowable {
        return evaluator.createIntMirror(index);
    }

    static JdiObjectValue access$3700(ExpressionEvaluator evaluator, String typeName, String argument) throws RemoteThrowable {
        return evaluator.createMirrorInstance(typeName, argument);
    }

    static void access$3800(ExpressionEvaluator evaluator, ArrayReference array, int index, Value value) throws RemoteThrowable {
        evaluator.setArrayElement(array, index, value);
    }

    static Value access$400(ExpressionEvaluator evaluator, Method method, List args, ObjectReference object, boolean reentrant) throws RemoteThrowable {
        return evaluator.invokeMethod(method, args, object, reentrant);
    }

    static Type access$4200(ExpressionEvaluator evaluator, Type type) {
        return evaluator.primitiveTypeOf(type);
    }

    static TypedValueSource access$4300(ExpressionEvaluator evaluator, TypedValueSource left, TypedValueSource right, String operator) throws RemoteThrowable {
        return evaluator.evaluateBinary(left, right, operator);
    }

    static TypedValueSource access$4400(ExpressionEvaluator evaluator, TypedValueSource value, Type type) throws RemoteThrowable {
        return evaluator.coerceValue(value, type);
    }

    static Type access$4500(ExpressionEvaluator evaluator, Type left, Type right) {
        return evaluator.promotedType(left, right);
    }

    static String access$500(ExpressionEvaluator evaluator, StringReference string) throws RemoteThrowable {
        return evaluator.getStringValue(string);
    }

    static String access$5500(ExpressionEvaluator evaluator, Type type, Point2 position) {
        return evaluator.typeName(type, position);
    }

    static ReferenceType access$5900(ExpressionEvaluator evaluator, String name, Point2 position) {
        return evaluator.findType(name, position);
    }

    static List coerceArguments(ExpressionEvaluator evaluator, Method method, List arguments) throws RemoteThrowable {
        return evaluator.coerceArguments(method, arguments);
    }

    static TypedValueSource evaluateInitializer(ExpressionEvaluator evaluator, Type type, Object initializer) throws RemoteThrowable {
        return evaluator.evaluateInitializer(type, initializer);
    }

    /** The boxed class name of a primitive type. */
    static String boxedType(Type type) {
        return primitiveNameToCode(rawTypeName(type));
    }

    /** The method's return type, loading it in the target VM when it is not loaded yet. */
    static Type returnTypeOf(ExpressionEvaluator evaluator, Method method) {
        try {
            return method.returnType();
        } catch (ClassNotLoadedException e) {
            return evaluator.findType(method.returnTypeName(), null);
        }
    }

    /**
     * The type's name. A JDI failure is reported against the scope and gives "", as signatureOf
     * does.
     */
    private String typeName(Type type, Point2 scope) {
        try {
            return type.name();
        } catch (ObjectCollectedException e) {
            warn(messages[26] + rawTypeName(type) + messages[17], scope, false);
        } catch (VMDisconnectedException e) {
            warn(messages[1], scope, false);
        } catch (VMOutOfMemoryException e) {
            warn(messages[6], scope, false);
        }
        return "";
    }

    /**
     * Each element of an array initializer must be assignable to the component type of the array;
     * a nested initializer is checked against the component array type.
     */
    private boolean validateArgs(Type type, ItemListHolder initializer) {
        Point2 position = ItemListHolder.getModel(initializer);
        if (!(type instanceof ArrayType)) {
            warnAt(messages[25] + qualifiedTypeName(type), position, position);
            return false;
        }
        Type componentType = componentTypeOf((ArrayType) type, position);
        if (componentType == null) {
            return false;
        }
        for (Object element : (List) ItemListHolder.getItems(initializer)) {
            if (element instanceof ItemListHolder) {
                if (!validateArgs(componentType, (ItemListHolder) element)) {
                    return false;
                }
                continue;
            }
            CachedTypeSymbol value = (CachedTypeSymbol) element;
            if (!isAssignableWithCoercion(value.getType(), componentType, value)) {
                warnSignatureMismatch(qualifiedTypeName(value.getType()), qualifiedTypeName(componentType), value.position, position);
                return false;
            }
        }
        return true;
    }

    private void warnSignatureMismatch(String requested, String actual,
                                       Point2 location, Point2 alternateLocation)
    {
        if (location == null)
            location = alternateLocation;
        warn(messages[115] + requested + messages[83] + actual + messages[82],
             location, false);
    }

    // Safe localVariableType wrapper
    public Type localVariableType(LocalVariable localVar)
    {
        Type varType = JdiSafeAccess.safeLocalVariableType(localVar);

        if (varType != null)
            return varType;

        String typeName = JdiSafeAccess.safeLocalVariableTypeName(localVar);

        if (typeName == null)
            return null;

        return findType(typeName, null);
    }

    // Safe fieldType wrapper
    public Type fieldType(Field field)
    {
        Type fieldType = JdiSafeAccess.safeFieldType(field);

        if (fieldType != null)
            return fieldType;

        String typeName = JdiSafeAccess.safeFieldTypeName(field);

        if (typeName == null)
            return null;

        return findType(typeName, null);
    }

    // Load a class by name on the evaluation thread
    final void runOnThread(String classToLoad) throws RemoteThrowable
    {
        if (classToLoad == null)
            return;

        ThreadReference thread = getEvalThread();
        classRegistry.loadClassByName(classToLoad, thread);
    }

    // XOR helpers for encoded strings
    private static char[] toXorChars(String text)
    {
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] ^= 0x2f;
        return chars;
    }

    private static String unmaskString(char[] chars)
    {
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
     * RuntimeException return type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
