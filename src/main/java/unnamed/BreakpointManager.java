package unnamed;

import com.sun.jdi.Field;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.EventRequestManager;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BreakpointManager implements DebuggerViewCallbacks, FileChooserBridge, ExecutionHost, ComponentActionListener
{
private static boolean initialized;
private static boolean breakOnExit;
private static Comparator threadComparator;
private static final boolean traceEnabled = false;

static int attachCount;
private static final int DEFAULT_LEVEL = 1;
/**
 * The values 2, 4, 8 and 16 each occupy one bit, so they can be OR-ed into one int and tested with
 * &; for example 2 | 16 = 18 carries both FLAG_BREAKPOINT and FLAG_SUSPEND.
 */
private static final int FLAG_BREAKPOINT = 2;
private static final int FLAG_THIRD = 4;
private static final int FLAG_FOURTH = 8;
private static final int FLAG_SUSPEND = 16;
static Method cachedMethod;
private static final int STEP_INTO = 0;
private static final int STEP_OVER = 1;
private static final int DEFAULT_STEP_SIZE = 2;

static FieldComparator itemList;
private static Comparator frameComparator;
private static Object lock;
private static Map cacheMap;
private static Map nameHintCache;
private static LinkedList pendingQueue;
private static LinkedList historyQueue;

private static Map memberHintCache;

private static LinkedList listBuffer;

private static String[][] defaultTable;
private static Map packageHintCache;
private static final int MAX_ATTEMPTS = 100;
private static Class[] argumentClasses;
private static long nextRequestId;

private static final int FLAG_NONE = 1;
public static final int MODE_EXTENDED = 2;
private static final int CHECK_INTERVAL_MS = 1000;

private boolean refreshing;
private boolean closed;
VirtualMachine vm;
private EventRequestManager requestManager;
List items = new ArrayList();
private Set expandedNames = new HashSet();
private boolean dirty;

/**
 * -1 lies outside the valid indices 0 to items.size() - 1, so it marks that no entry is selected
 * yet.
 */
int currentIndex = -1;
private boolean hasSelection;
private String currentSelection;
DebugPanel actionPanel;
private KeyedRegistry sessionCache;
/**
 * FlagCondition gets this before construction ends; fields initialized later in declaration order,
 * such as threadStates and the listener registries, are still null while its constructor runs.
 */
EventCallback eventListener = new FlagCondition(this);
private Map threadStates = new HashMap();
private Map suspendReasons = new HashMap();
private ListenerRegistry closeListeners =  new ListenerRegistry();

private ListenerRegistry eventListeners =  new ListenerRegistry();
private ListenerRegistry viewListeners =  new ListenerRegistry();

private ListenerRegistry stateListeners =  new ListenerRegistry();

private ListenerRegistry selectionListeners =  new ListenerRegistry();

private ListenerRegistry expansionListeners =  new ListenerRegistry();

private ListenerRegistry valueListeners =  new ListenerRegistry();

private ListenerRegistry staticListeners =  new ListenerRegistry();

private Map threadGroupMap = new HashMap();
private Map threadInfos = new HashMap();
private boolean active2;
private boolean periodicUpdates;
private boolean changesPending;

private ThreadReference currentThread2;
private int pollFlags;
private int frameCount;
private ThreadReference lastThread;
private ObjectReference currentThread3;

private int evalFlags;

private Map nameCounters;

/**
 * A private monitor: outside code that locks this instance cannot block sections synchronized on
 * it.
 */
private Object valuesLock = new Object();
private List pendingRequests2;
private Map watchByName;

Object lock2 = new Object();
Map pendingEvents;
private int valueCounter;
CompletionHistory watchLog = new CompletionHistory();

private SignatureResolver evaluator;

private boolean disposed;
boolean ignoreEvents;
boolean breakOnStep;
private boolean evaluating;
int holdCount;
private boolean active;
boolean classPrepareRequested;

List pendingActions = new ArrayList();
private boolean frozen;

private boolean autoStepping;
private boolean stepOverEnabled;

/**
 * Both toggles start OFF until changed.
 */
private CompactToggleListener breakpointState = CompactToggleListener.OFF;
private CompactToggleListener stepOverMode = CompactToggleListener.OFF;
private long stepStartTime;
private int stepDepth = DEFAULT_STEP_SIZE;

/**
 * In milliseconds, so 500 is half a second, against CHECK_INTERVAL_MS of 1000, one second.
 */
private int stepTimeoutMs = 500;

private ThreadReference currentThread;

private int stepDepth2;
private int stepLine;
private Map stepRequests;
private Map stepCounts;

private ThreadReference focusThread;

private List pendingLocations;

private ThreadReference pendingThread;

private String pendingClassName;

private int lastDepth;

/**
 * Starts at -2, which no frame index of 0 or above can take and which differs from the -1 used by
 * currentIndex.
 */
private int lockedFrame = -2;

private String continuationText;

private List pendingRequests = new ArrayList();

private int pollCounter;

private int nextRequestId2 = 1;
private ThreadReference cursorThread;
/**
 * Also receives this during field initialization, so the fields declared after it are still unset
 * at that point.
 */
private BaseValueNode logger = new EmptyTypeLabelProvider(this, null);

private Map classRequests;

private Map fieldInfo;
private Map classHandlers;
private Map classMemberKeys;
private Map monitorRequests;
private Map stepRequests2;

private int activeRequests;
private int activeEvents;
private String statusText;
private String threadName;
private String sourcePath;
boolean running;
private Thread workerThread2;

Object eventLock;
LinkedList eventHistory;
LinkedList outgoingEvents;
boolean logged;

private Thread watchdog;

private Map threadNames;

private long timeoutAt;

private ReferenceType mainClassType;

private Field staticFlagField;

private Field sentinelField;

private boolean breakpointsSet;

private boolean resumeNeeded;

private boolean breakpointsSet2;

private Set breakpointRequests;

private CompileTask classFilter;

private java.util.EnumSet actionSet;

private com.sun.jdi.request.BreakpointRequest autoBreakRequest;
private com.sun.jdi.request.BreakpointRequest guardRequest;

private ThreadReference exitThread;

private Integer pendingLine;

private ThreadReference blockingThread;

private ThreadReference lastBreakThread;
boolean finished;
private StructureDefinition currentSourceLocation;

private com.sun.jdi.request.BreakpointRequest exitRequest;
private static String[] eventNames;
}
