package unnamed;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds evaluation state for a target JVM reached through JDI: its VirtualMachine, an
 * ObjectReference for this, a ReferenceType and a ThreadReference.
 */
public class ExpressionEvaluator
{

  //~ Static fields/initializers

  private static Map typeCache;
  /**
   * These fields are static, so every evaluator in the JVM shares them, and a change through one
   * instance is seen by all.
   */
  private static Map classMapB;
  private static MethodLookup fieldFinder;
  private static MethodLookup booleanFactory;
  static List classNames;
  private static List classList;
  private static Map descriptorCodeMap;
  private static Map typeCache2;
  private static Map fieldCache;

  //~ Instance fields

  private Map instanceCache;
  VirtualMachine vm;
  BreakpointManager classRegistry;
  DebugContext debugContext;
  private ObjectReference thisObject;
  private ReferenceType currentType;
  private boolean evaluatingAsync;
  private boolean allowAutoBoxing;
  private boolean allowImplicitConversion;
  private boolean allowArrayCreation;
  private boolean discardResult;
  private JavaLexer evaluatorState;
  private boolean checkVisibility;
  /**
   * Raw Map, List and Set types hold plain Objects, so reads need a cast.
   */
  private Map localTypes;
  Map declaredTypes;
  private List pendingValues;
  Map declaredTypesByName;
  private Set declaredNames;
  private Set excludedPackages;
  KeyedRegistry keyedRegistry;
  Enableable abortChecker;
  List entries;

  private int tempCounter;
  Map typeMap;
  private Map fieldLookupCache;
  private Map defaultValues;
  private ThreadReference evalThread;
  private String name;

  private static String[] messages;
}
