package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.BooleanValue;
import com.sun.jdi.Bootstrap;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.InvocationException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Locatable;
import com.sun.jdi.Location;
import com.sun.jdi.LongValue;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PathSearchingVirtualMachine;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMMismatchException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VirtualMachineManager;
import com.sun.jdi.VoidValue;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Connector;
import com.sun.jdi.connect.Transport;
import com.sun.jdi.event.BreakpointEvent;
import com.sun.jdi.event.ClassPrepareEvent;
import com.sun.jdi.event.ClassUnloadEvent;
import com.sun.jdi.event.Event;
import com.sun.jdi.event.EventIterator;
import com.sun.jdi.event.EventQueue;
import com.sun.jdi.event.EventSet;
import com.sun.jdi.event.ExceptionEvent;
import com.sun.jdi.event.MethodEntryEvent;
import com.sun.jdi.event.MethodExitEvent;
import com.sun.jdi.event.StepEvent;
import com.sun.jdi.event.ThreadDeathEvent;
import com.sun.jdi.event.ThreadStartEvent;
import com.sun.jdi.event.VMDeathEvent;
import com.sun.jdi.event.VMDisconnectEvent;
import com.sun.jdi.event.VMStartEvent;
import com.sun.jdi.event.WatchpointEvent;
import com.sun.jdi.request.AccessWatchpointRequest;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.ClassPrepareRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.StepRequest;
import com.sun.jdi.request.ThreadDeathRequest;
import com.sun.jdi.request.ThreadStartRequest;
import com.sun.jdi.request.WatchpointRequest;
import java.awt.Component;
import java.awt.Point;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.SwingUtilities;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import solsavo.PluginOptOut;
import solsavo.Viewer;
import solsavo.viewer.ViewerCreateData;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.ValueAndType;
import solsavo.viewer.presentation.GenericLinkedView;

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

static FieldComparator fieldComparator;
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
List stackFrames = new ArrayList();
private Set expandedNames = new HashSet();
private boolean dirty;

/**
 * -1 lies outside the valid indices 0 to stackFrames.size() - 1, so it marks that no entry is selected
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
Enableable eventListener = new FlagCondition(this);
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
boolean disconnectPending;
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
LinkedList pendingTasks;
LinkedList deferredTasks;
boolean stopRequested;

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
private static String[] messages;
	private static final JoinPoint.StaticPart callSite0;
	private static final JoinPoint.StaticPart callSite1;
	private static final JoinPoint.StaticPart callSite2;
	private static final JoinPoint.StaticPart callSite3;
	private static final JoinPoint.StaticPart callSite4;
	private static final JoinPoint.StaticPart callSite5;
	private static final JoinPoint.StaticPart callSite6;
	private static final JoinPoint.StaticPart callSite7;
	private static final JoinPoint.StaticPart callSite8;
	private static final JoinPoint.StaticPart callSite9;
	private static final JoinPoint.StaticPart callSite10;
	private static final JoinPoint.StaticPart callSite11;
	private static final JoinPoint.StaticPart callSite12;
	private static final JoinPoint.StaticPart callSite13;
	private static final JoinPoint.StaticPart callSite14;
	private static final JoinPoint.StaticPart callSite15;
	private static final JoinPoint.StaticPart callSite16;
	private static final JoinPoint.StaticPart callSite17;
	private static final JoinPoint.StaticPart callSite18;
	private static final JoinPoint.StaticPart callSite19;
	private static final JoinPoint.StaticPart callSite20;
	private static final JoinPoint.StaticPart callSite21;
	private static final JoinPoint.StaticPart callSite22;
	private static final JoinPoint.StaticPart callSite23;
	private static final JoinPoint.StaticPart callSite24;
	private static final JoinPoint.StaticPart callSite25;
	private static final JoinPoint.StaticPart callSite26;
	private static final JoinPoint.StaticPart callSite27;
	private static final JoinPoint.StaticPart callSite28;
	private static final JoinPoint.StaticPart callSite29;
	private static final JoinPoint.StaticPart callSite30;
	private static final JoinPoint.StaticPart callSite31;
	private static final JoinPoint.StaticPart callSite32;
	private static final JoinPoint.StaticPart callSite33;
	private static final JoinPoint.StaticPart callSite34;
	private static final JoinPoint.StaticPart callSite35;
	private static final JoinPoint.StaticPart callSite36;
	private static final JoinPoint.StaticPart callSite37;
	private static final JoinPoint.StaticPart callSite38;
	private static final JoinPoint.StaticPart callSite39;
	private static final JoinPoint.StaticPart callSite40;
	private static final JoinPoint.StaticPart callSite41;
	private static final JoinPoint.StaticPart callSite42;
	private static final JoinPoint.StaticPart callSite43;
	private static final JoinPoint.StaticPart callSite44;
	private static final JoinPoint.StaticPart callSite45;
	private static final JoinPoint.StaticPart callSite46;
	private static final JoinPoint.StaticPart callSite47;
	private static final JoinPoint.StaticPart callSite48;
	private static final JoinPoint.StaticPart callSite49;
	private static final JoinPoint.StaticPart callSite50;
	private static final JoinPoint.StaticPart callSite51;
	private static final JoinPoint.StaticPart callSite52;
	private static final JoinPoint.StaticPart callSite53;
	private static final JoinPoint.StaticPart callSite54;
	private static final JoinPoint.StaticPart callSite55;
	private static final JoinPoint.StaticPart callSite56;
	private static final JoinPoint.StaticPart callSite57;
	private static final JoinPoint.StaticPart callSite58;
	private static final JoinPoint.StaticPart callSite59;
	private static final JoinPoint.StaticPart callSite60;
	private static final JoinPoint.StaticPart callSite61;
	private static final JoinPoint.StaticPart callSite62;
	private static final JoinPoint.StaticPart callSite63;
	private static final JoinPoint.StaticPart callSite64;
	private static final JoinPoint.StaticPart callSite65;
	private static final JoinPoint.StaticPart callSite66;
	private static final JoinPoint.StaticPart callSite67;
	private static final JoinPoint.StaticPart callSite68;
	private static final JoinPoint.StaticPart callSite69;
	private static final JoinPoint.StaticPart callSite70;
	private static final JoinPoint.StaticPart callSite71;
	private static final JoinPoint.StaticPart callSite72;
	private static final JoinPoint.StaticPart callSite73;
	private static final JoinPoint.StaticPart callSite74;
	private static final JoinPoint.StaticPart callSite75;
	private static final JoinPoint.StaticPart callSite76;
	private static final JoinPoint.StaticPart callSite77;
	private static final JoinPoint.StaticPart callSite78;
	private static final JoinPoint.StaticPart callSite79;
	private static final JoinPoint.StaticPart callSite80;
	private static final JoinPoint.StaticPart callSite81;
	private static final JoinPoint.StaticPart callSite82;
	private static final JoinPoint.StaticPart callSite83;
	private static final JoinPoint.StaticPart callSite84;
	private static final JoinPoint.StaticPart callSite85;
	private static final JoinPoint.StaticPart callSite86;
	private static final JoinPoint.StaticPart callSite87;
	private static final JoinPoint.StaticPart callSite88;
	private static final JoinPoint.StaticPart callSite89;
	private static final JoinPoint.StaticPart callSite90;
	private static final JoinPoint.StaticPart callSite91;
	private static final JoinPoint.StaticPart callSite92;
	private static final JoinPoint.StaticPart callSite93;
	private static final JoinPoint.StaticPart callSite94;
	private static final JoinPoint.StaticPart callSite95;
	private static final JoinPoint.StaticPart callSite96;
	private static final JoinPoint.StaticPart callSite97;
	private static final JoinPoint.StaticPart callSite98;
	private static final JoinPoint.StaticPart callSite99;
	private static final JoinPoint.StaticPart callSite100;
	private static final JoinPoint.StaticPart callSite101;
	private static final JoinPoint.StaticPart callSite102;
	private static final JoinPoint.StaticPart callSite103;
	private static final JoinPoint.StaticPart callSite104;
	private static final JoinPoint.StaticPart callSite105;
	private static final JoinPoint.StaticPart callSite106;
	private static final JoinPoint.StaticPart callSite107;
	private static final JoinPoint.StaticPart callSite108;
	private static final JoinPoint.StaticPart callSite109;
	private static final JoinPoint.StaticPart callSite110;
	private static final JoinPoint.StaticPart callSite111;
	private static final JoinPoint.StaticPart callSite112;
	private static final JoinPoint.StaticPart callSite113;
	private static final JoinPoint.StaticPart callSite114;
	private static final JoinPoint.StaticPart callSite115;
	private static final JoinPoint.StaticPart callSite116;
	private static final JoinPoint.StaticPart callSite117;
	private static final JoinPoint.StaticPart callSite118;
	private static final JoinPoint.StaticPart callSite119;
	private static final JoinPoint.StaticPart callSite120;
	private static final JoinPoint.StaticPart callSite121;
	private static final JoinPoint.StaticPart callSite122;
	private static final JoinPoint.StaticPart callSite123;
	private static final JoinPoint.StaticPart callSite124;
	private static final JoinPoint.StaticPart callSite125;
	private static final JoinPoint.StaticPart callSite126;
	private static final JoinPoint.StaticPart callSite127;
	private static final JoinPoint.StaticPart callSite128;
	private static final JoinPoint.StaticPart callSite129;
	private static final JoinPoint.StaticPart callSite130;
	private static final JoinPoint.StaticPart callSite131;
	private static final JoinPoint.StaticPart callSite132;
	private static final JoinPoint.StaticPart callSite133;
	private static final JoinPoint.StaticPart callSite134;
	private static final JoinPoint.StaticPart callSite135;
	private static final JoinPoint.StaticPart callSite136;
	private static final JoinPoint.StaticPart callSite137;
	private static final JoinPoint.StaticPart callSite138;
	private static final JoinPoint.StaticPart callSite139;
	private static final JoinPoint.StaticPart callSite140;
	private static final JoinPoint.StaticPart callSite141;
	private static final JoinPoint.StaticPart callSite142;
	private static final JoinPoint.StaticPart callSite143;
	private static final JoinPoint.StaticPart callSite144;
	private static final JoinPoint.StaticPart callSite145;
	private static final JoinPoint.StaticPart callSite146;
	private static final JoinPoint.StaticPart callSite147;
	private static final JoinPoint.StaticPart callSite148;
	private static final JoinPoint.StaticPart callSite149;
	private static final JoinPoint.StaticPart callSite150;
	private static final JoinPoint.StaticPart callSite151;
	private static final JoinPoint.StaticPart callSite152;
	private static final JoinPoint.StaticPart callSite153;
	private static final JoinPoint.StaticPart callSite154;
	private static final JoinPoint.StaticPart callSite155;
	private static final JoinPoint.StaticPart callSite156;
	private static final JoinPoint.StaticPart callSite157;
	private static final JoinPoint.StaticPart callSite158;
	private static final JoinPoint.StaticPart callSite159;
	private static final JoinPoint.StaticPart callSite160;
	private static final JoinPoint.StaticPart callSite161;
	private static final JoinPoint.StaticPart callSite162;
	private static final JoinPoint.StaticPart callSite163;
	private static final JoinPoint.StaticPart callSite164;
	private static final JoinPoint.StaticPart callSite165;
	private static final JoinPoint.StaticPart callSite166;
	private static final JoinPoint.StaticPart callSite167;
	private static final JoinPoint.StaticPart callSite168;
	private static final JoinPoint.StaticPart callSite169;
	private static final JoinPoint.StaticPart callSite170;
	private static final JoinPoint.StaticPart callSite171;
	private static final JoinPoint.StaticPart callSite172;
	private static final JoinPoint.StaticPart callSite173;
	private static final JoinPoint.StaticPart callSite174;
	private static final JoinPoint.StaticPart callSite175;
	private static final JoinPoint.StaticPart callSite176;
	private static final JoinPoint.StaticPart callSite177;
	private static final JoinPoint.StaticPart callSite178;
	private static final JoinPoint.StaticPart callSite179;
	private static final JoinPoint.StaticPart callSite180;
	private static final JoinPoint.StaticPart callSite181;
	private static final JoinPoint.StaticPart callSite182;
	private static final JoinPoint.StaticPart callSite183;
	private static final JoinPoint.StaticPart callSite184;
	private static final JoinPoint.StaticPart callSite185;
	private static final JoinPoint.StaticPart callSite186;
	private static final JoinPoint.StaticPart callSite187;
	private static final JoinPoint.StaticPart callSite188;
	private static final JoinPoint.StaticPart callSite189;
	private static final JoinPoint.StaticPart callSite190;
	private static final JoinPoint.StaticPart callSite191;
	private static final JoinPoint.StaticPart callSite192;
	private static final JoinPoint.StaticPart callSite193;
	private static final JoinPoint.StaticPart callSite194;
	private static final JoinPoint.StaticPart callSite195;
	private static final JoinPoint.StaticPart callSite196;
	private static final JoinPoint.StaticPart callSite197;
	private static final JoinPoint.StaticPart callSite198;
	private static final JoinPoint.StaticPart callSite199;
	private static final JoinPoint.StaticPart callSite200;
	private static final JoinPoint.StaticPart callSite201;
	private static final JoinPoint.StaticPart callSite202;
	private static final JoinPoint.StaticPart callSite203;
	private static final JoinPoint.StaticPart callSite204;
	private static final JoinPoint.StaticPart callSite205;
	private static final JoinPoint.StaticPart callSite206;
	private static final JoinPoint.StaticPart callSite207;
	private static final JoinPoint.StaticPart callSite208;
	private static final JoinPoint.StaticPart callSite209;
	private static final JoinPoint.StaticPart callSite210;
	private static final JoinPoint.StaticPart callSite211;
	private static final JoinPoint.StaticPart callSite212;
	private static final JoinPoint.StaticPart callSite213;
	private static final JoinPoint.StaticPart callSite214;
	private static final JoinPoint.StaticPart callSite215;
	private static final JoinPoint.StaticPart callSite216;
	private static final JoinPoint.StaticPart callSite217;
	private static final JoinPoint.StaticPart callSite218;
	private static final JoinPoint.StaticPart callSite219;
	private static final JoinPoint.StaticPart callSite220;
	private static final JoinPoint.StaticPart callSite221;
	private static final JoinPoint.StaticPart callSite222;
	private static final JoinPoint.StaticPart callSite223;
	private static final JoinPoint.StaticPart callSite224;
	private static final JoinPoint.StaticPart callSite225;
	private static final JoinPoint.StaticPart callSite226;
	private static final JoinPoint.StaticPart callSite227;
	private static final JoinPoint.StaticPart callSite228;
	private static final JoinPoint.StaticPart callSite229;
	private static final JoinPoint.StaticPart callSite230;
	private static final JoinPoint.StaticPart callSite231;
	private static final JoinPoint.StaticPart callSite232;
	private static final JoinPoint.StaticPart callSite233;
	private static final JoinPoint.StaticPart callSite234;
	private static final JoinPoint.StaticPart callSite235;
	private static final JoinPoint.StaticPart callSite236;
	private static final JoinPoint.StaticPart callSite237;
	private static final JoinPoint.StaticPart callSite238;
	private static final JoinPoint.StaticPart callSite239;
	private static final JoinPoint.StaticPart callSite240;
	private static final JoinPoint.StaticPart callSite241;
	private static final JoinPoint.StaticPart callSite242;
	private static final JoinPoint.StaticPart callSite243;
	private static final JoinPoint.StaticPart callSite244;
	private static final JoinPoint.StaticPart callSite245;

	static 
	{
		try
		{
			Factory factory = new Factory("tk.java", BreakpointManager.class);
			callSite0 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.ThreadReference----void-"), 2587);
			callSite1 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.ThreadReference----void-"), 1518);
			callSite10 = factory.makeSJP("method-call", factory.makeMethodSig("601-attachingConnectors-com.sun.jdi.VirtualMachineManager----java.util.List-"), 880);
			callSite100 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 733);
			callSite101 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 594);
			callSite102 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 2379);
			callSite103 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 1695);
			callSite104 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 3016);
			callSite105 = factory.makeSJP("method-call", factory.makeMethodSig("601-nestedTypes-com.sun.jdi.ReferenceType----java.util.List-"), 1190);
			callSite106 = factory.makeSJP("method-call", factory.makeMethodSig("601-breakpointRequests-com.sun.jdi.request.EventRequestManager----java.util.List-"), 1978);
			callSite107 = factory.makeSJP("method-call", factory.makeMethodSig("601-location-com.sun.jdi.request.BreakpointRequest----com.sun.jdi.Location-"), 1018);
			callSite108 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Location----com.sun.jdi.ReferenceType-"), 1571);
			callSite109 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 1957);
			callSite11 = factory.makeSJP("method-call", factory.makeMethodSig("601-transport-com.sun.jdi.connect.Connector----com.sun.jdi.connect.Transport-"), 2169);
			callSite110 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Field----java.lang.String-"), 3357);
			callSite111 = factory.makeSJP("method-call", factory.makeMethodSig("601-createModificationWatchpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Field:-arg0:--com.sun.jdi.request.ModificationWatchpointRequest-"), 2055);
			callSite112 = factory.makeSJP("method-call", factory.makeMethodSig("601-enable-com.sun.jdi.request.WatchpointRequest----void-"), 2272);
			callSite113 = factory.makeSJP("method-call", factory.makeMethodSig("601-createAccessWatchpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Field:-arg0:--com.sun.jdi.request.AccessWatchpointRequest-"), 63);
			callSite114 = factory.makeSJP("method-call", factory.makeMethodSig("601-enable-com.sun.jdi.request.WatchpointRequest----void-"), 38);
			callSite115 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.StackFrame-com.sun.jdi.LocalVariable:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 568);
			callSite116 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.StackFrame-com.sun.jdi.LocalVariable:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 3356);
			callSite117 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1135);
			callSite118 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 510);
			callSite119 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ObjectReference-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 671);
			callSite12 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.connect.Transport----java.lang.String-"), 2169);
			callSite120 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1657);
			callSite121 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1746);
			callSite122 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ObjectReference-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 3619);
			callSite123 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 2476);
			callSite124 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1482);
			callSite125 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 1731);
			callSite126 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrepared-com.sun.jdi.ReferenceType----boolean-"), 1165);
			callSite127 = factory.makeSJP("method-call", factory.makeMethodSig("601-methodsByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--java.util.List-"), 2403);
			callSite128 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 2084);
			callSite129 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 472);
			callSite13 = factory.makeSJP("method-call", factory.makeMethodSig("601-defaultArguments-com.sun.jdi.connect.Connector----java.util.Map-"), 1684);
			callSite130 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 283);
			callSite131 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ArrayType-int:-arg0:--com.sun.jdi.ArrayReference-"), 3082);
			callSite132 = factory.makeSJP("method-call", factory.makeMethodSig("601-exit-com.sun.jdi.VirtualMachine-int:-arg0:--void-"), 3426);
			callSite133 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3814);
			callSite134 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-long:-arg0:--com.sun.jdi.LongValue-"), 2179);
			callSite135 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 2179);
			callSite136 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3410);
			callSite137 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 1821);
			callSite138 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1821);
			callSite139 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 2747);
			callSite14 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.connect.Connector$Argument-java.lang.String:-arg0:--void-"), 2928);
			callSite140 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 2165);
			callSite141 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Method----java.lang.String-"), 1892);
			callSite142 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 1892);
			callSite143 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1892);
			callSite144 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 2696);
			callSite145 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 371);
			callSite146 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 738);
			callSite147 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 313);
			callSite148 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ArrayType-int:-arg0:--com.sun.jdi.ArrayReference-"), 1217);
			callSite149 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Type----java.lang.String-"), 2437);
			callSite15 = factory.makeSJP("method-call", factory.makeMethodSig("601-isValid-com.sun.jdi.connect.Connector$Argument-java.lang.String:-arg0:--boolean-"), 378);
			callSite150 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 2437);
			callSite151 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 2437);
			callSite152 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Type----java.lang.String-"), 962);
			callSite153 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 962);
			callSite154 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 962);
			callSite155 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 134);
			callSite156 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 134);
			callSite157 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 2014);
			callSite158 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 3889);
			callSite159 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ArrayType-int:-arg0:--com.sun.jdi.ArrayReference-"), 2630);
			callSite16 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.connect.Connector$Argument-java.lang.String:-arg0:--void-"), 59);
			callSite160 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 3672);
			callSite161 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--com.sun.jdi.StringReference-"), 1872);
			callSite162 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ArrayReference-int:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1872);
			callSite163 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3606);
			callSite164 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1549);
			callSite165 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.ThreadReference----void-"), 1899);
			callSite166 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 1971);
			callSite167 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1393);
			callSite168 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.LongValue----long-"), 1393);
			callSite169 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 1047);
			callSite17 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.connect.Connector$Argument-java.lang.String:-arg0:--void-"), 62);
			callSite170 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1923);
			callSite171 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.StringReference----java.lang.String-"), 1791);
			callSite172 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3060);
			callSite173 = factory.makeSJP("method-call", factory.makeMethodSig(""), 53);
			callSite174 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 949);
			callSite175 = factory.makeSJP("method-call", factory.makeMethodSig(""), 3216);
			callSite176 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 924);
			callSite177 = factory.makeSJP("method-call", factory.makeMethodSig(""), 78);
			callSite178 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.BooleanValue----boolean-"), 78);
			callSite179 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 2147);
			callSite18 = factory.makeSJP("method-call", factory.makeMethodSig("601-transport-com.sun.jdi.connect.AttachingConnector----com.sun.jdi.connect.Transport-"), 2301);
			callSite180 = factory.makeSJP("method-call", factory.makeMethodSig(""), 2980);
			callSite181 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.StringReference----java.lang.String-"), 3797);
			callSite182 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 1440);
			callSite183 = factory.makeSJP("method-call", factory.makeMethodSig(""), 1593);
			callSite184 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ClassType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 1491);
			callSite185 = factory.makeSJP("method-call", factory.makeMethodSig(""), 3681);
			callSite186 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.ClassNotPreparedException----java.lang.String-"), 3162);
			callSite187 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.ObjectCollectedException----java.lang.String-"), 2918);
			callSite188 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.VMDisconnectedException----java.lang.String-"), 3278);
			callSite189 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.VMOutOfMemoryException----java.lang.String-"), 1200);
			callSite19 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.connect.Transport----java.lang.String-"), 2301);
			callSite190 = factory.makeSJP("method-call", factory.makeMethodSig("601-virtualMachine-com.sun.jdi.ThreadReference----com.sun.jdi.VirtualMachine-"), 3013);
			callSite191 = factory.makeSJP("method-call", factory.makeMethodSig("601-allThreads-com.sun.jdi.VirtualMachine----java.util.List-"), 830);
			callSite192 = factory.makeSJP("method-call", factory.makeMethodSig("601-baseDirectory-com.sun.jdi.PathSearchingVirtualMachine----java.lang.String-"), 2497);
			callSite193 = factory.makeSJP("method-call", factory.makeMethodSig("601-classPath-com.sun.jdi.PathSearchingVirtualMachine----java.util.List-"), 2695);
			callSite194 = factory.makeSJP("method-call", factory.makeMethodSig("601-bootClassPath-com.sun.jdi.PathSearchingVirtualMachine----java.util.List-"), 1790);
			callSite195 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.ReferenceType----boolean-"), 1851);
			callSite196 = factory.makeSJP("method-call", factory.makeMethodSig("601-methods-com.sun.jdi.ReferenceType----java.util.List-"), 3886);
			callSite197 = factory.makeSJP("method-call", factory.makeMethodSig("601-allMethods-com.sun.jdi.ReferenceType----java.util.List-"), 3886);
			callSite198 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStaticInitializer-com.sun.jdi.Method----boolean-"), 3632);
			callSite199 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 3373);
			callSite2 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.ThreadReference----void-"), 1576);
			callSite20 = factory.makeSJP("method-call", factory.makeMethodSig("601-eventRequestManager-com.sun.jdi.VirtualMachine----com.sun.jdi.request.EventRequestManager-"), 3635);
			callSite200 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 1360);
			callSite201 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Method----java.lang.String-"), 92);
			callSite202 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Method----java.lang.String-"), 92);
			callSite203 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.ClassNotPreparedException----java.lang.String-"), 1795);
			callSite204 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.ObjectCollectedException----java.lang.String-"), 19);
			callSite205 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.VMDisconnectedException----java.lang.String-"), 3699);
			callSite206 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.VMOutOfMemoryException----java.lang.String-"), 573);
			callSite207 = factory.makeSJP("method-call", factory.makeMethodSig("601-isConstructor-com.sun.jdi.Method----boolean-"), 459);
			callSite208 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Method----java.lang.String-"), 104);
			callSite209 = factory.makeSJP("method-call", factory.makeMethodSig("601-isAbstract-com.sun.jdi.Method----boolean-"), 2392);
			callSite21 = factory.makeSJP("method-call", factory.makeMethodSig("601-createThreadStartRequest-com.sun.jdi.request.EventRequestManager----com.sun.jdi.request.ThreadStartRequest-"), 1003);
			callSite210 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.Method----java.lang.String-"), 3310);
			callSite211 = factory.makeSJP("method-call", factory.makeMethodSig("601-signature-com.sun.jdi.Method----java.lang.String-"), 2095);
			callSite212 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypeNames-com.sun.jdi.Method----java.util.List-"), 115);
			callSite213 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 2701);
			callSite214 = factory.makeSJP("method-call", factory.makeMethodSig("601-argumentTypes-com.sun.jdi.Method---com.sun.jdi.ClassNotLoadedException:-java.util.List-"), 953);
			callSite215 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 392);
			callSite216 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 2310);
			callSite217 = factory.makeSJP("method-call", factory.makeMethodSig("601-newInstance-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.ObjectReference-"), 2237);
			callSite218 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Method----boolean-"), 3675);
			callSite219 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ObjectReference-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 2445);
			callSite22 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.ThreadStartRequest-boolean:-arg0:--void-"), 1956);
			callSite220 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 872);
			callSite221 = factory.makeSJP("method-call", factory.makeMethodSig("601-invokeMethod-com.sun.jdi.ClassType-com.sun.jdi.ThreadReference:com.sun.jdi.Method:java.util.List:int:-arg0:arg1:arg2:arg3:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:com.sun.jdi.IncompatibleThreadStateException:com.sun.jdi.InvocationException:-com.sun.jdi.Value-"), 814);
			callSite222 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.InvalidTypeException----java.lang.String-"), 784);
			callSite223 = factory.makeSJP("method-call", factory.makeMethodSig("1-className-com.sun.jdi.ClassNotLoadedException----java.lang.String-"), 1406);
			callSite224 = factory.makeSJP("method-call", factory.makeMethodSig("1-exception-com.sun.jdi.InvocationException----com.sun.jdi.ObjectReference-"), 2785);
			callSite225 = factory.makeSJP("method-call", factory.makeMethodSig("601-methodsByName-com.sun.jdi.ReferenceType-java.lang.String:java.lang.String:-arg0:arg1:--java.util.List-"), 3631);
			callSite226 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 946);
			callSite227 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.Method---com.sun.jdi.AbsentInformationException:-java.util.List-"), 2560);
			callSite228 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 2238);
			callSite229 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 2877);
			callSite23 = factory.makeSJP("method-call", factory.makeMethodSig("601-createThreadDeathRequest-com.sun.jdi.request.EventRequestManager----com.sun.jdi.request.ThreadDeathRequest-"), 2085);
			callSite230 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 3652);
			callSite231 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 40);
			callSite232 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1286);
			callSite233 = factory.makeSJP("method-call", factory.makeMethodSig("601-fieldByName-com.sun.jdi.ReferenceType-java.lang.String:-arg0:--com.sun.jdi.Field-"), 3740);
			callSite234 = factory.makeSJP("method-call", factory.makeMethodSig("601-isStatic-com.sun.jdi.Field----boolean-"), 1376);
			callSite235 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-boolean:-arg0:--com.sun.jdi.BooleanValue-"), 1198);
			callSite236 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 1198);
			callSite237 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 416);
			callSite238 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.Method---com.sun.jdi.AbsentInformationException:-java.util.List-"), 1000);
			callSite239 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 1625);
			callSite24 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.ThreadDeathRequest-boolean:-arg0:--void-"), 390);
			callSite240 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 673);
			callSite241 = factory.makeSJP("method-call", factory.makeMethodSig(""), 2129);
			callSite242 = factory.makeSJP("method-call", factory.makeMethodSig("601-value-com.sun.jdi.BooleanValue----boolean-"), 2129);
			callSite243 = factory.makeSJP("method-call", factory.makeMethodSig("601-visibleVariables-com.sun.jdi.StackFrame---com.sun.jdi.AbsentInformationException:-java.util.List-"), 893);
			callSite244 = factory.makeSJP("method-call", factory.makeMethodSig("601-name-com.sun.jdi.LocalVariable----java.lang.String-"), 3249);
			callSite245 = factory.makeSJP("method-call", factory.makeMethodSig(""), 3830);
			callSite25 = factory.makeSJP("method-call", factory.makeMethodSig("601-createClassPrepareRequest-com.sun.jdi.request.EventRequestManager----com.sun.jdi.request.ClassPrepareRequest-"), 797);
			callSite26 = factory.makeSJP("method-call", factory.makeMethodSig("601-addClassExclusionFilter-com.sun.jdi.request.ClassPrepareRequest-java.lang.String:-arg0:--void-"), 2250);
			callSite27 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.ClassPrepareRequest-boolean:-arg0:--void-"), 3154);
			callSite28 = factory.makeSJP("method-call", factory.makeMethodSig("601-eventQueue-com.sun.jdi.VirtualMachine----com.sun.jdi.event.EventQueue-"), 2748);
			callSite29 = factory.makeSJP("method-call", factory.makeMethodSig("601-remove-com.sun.jdi.event.EventQueue-long:-arg0:-java.lang.InterruptedException:-com.sun.jdi.event.EventSet-"), 69);
			callSite3 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.VirtualMachine----void-"), 2044);
			callSite30 = factory.makeSJP("method-call", factory.makeMethodSig("601-eventIterator-com.sun.jdi.event.EventSet----com.sun.jdi.event.EventIterator-"), 3371);
			callSite31 = factory.makeSJP("method-call", factory.makeMethodSig("601-hasNext-com.sun.jdi.event.EventIterator----boolean-"), 3789);
			callSite32 = factory.makeSJP("method-call", factory.makeMethodSig("601-nextEvent-com.sun.jdi.event.EventIterator----com.sun.jdi.event.Event-"), 1310);
			callSite33 = factory.makeSJP("method-call", factory.makeMethodSig("601-resume-com.sun.jdi.event.EventSet----void-"), 1021);
			callSite34 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.BreakpointEvent----com.sun.jdi.ThreadReference-"), 1588);
			callSite35 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 1925);
			callSite36 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 748);
			callSite37 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 1996);
			callSite38 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 3486);
			callSite39 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 379);
			callSite4 = factory.makeSJP("method-call", factory.makeMethodSig("601-suspend-com.sun.jdi.VirtualMachine----void-"), 3014);
			callSite40 = factory.makeSJP("method-call", factory.makeMethodSig("601-disable-com.sun.jdi.request.StepRequest----void-"), 1455);
			callSite41 = factory.makeSJP("method-call", factory.makeMethodSig("601-field-com.sun.jdi.event.WatchpointEvent----com.sun.jdi.Field-"), 3836);
			callSite42 = factory.makeSJP("method-call", factory.makeMethodSig("601-object-com.sun.jdi.event.WatchpointEvent----com.sun.jdi.ObjectReference-"), 1419);
			callSite43 = factory.makeSJP("method-call", factory.makeMethodSig("601-request-com.sun.jdi.event.Event----com.sun.jdi.request.EventRequest-"), 652);
			callSite44 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.WatchpointEvent----com.sun.jdi.ThreadReference-"), 1289);
			callSite45 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.StepEvent----com.sun.jdi.ThreadReference-"), 2007);
			callSite46 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.ThreadStartEvent----com.sun.jdi.ThreadReference-"), 2417);
			callSite47 = factory.makeSJP("method-call", factory.makeMethodSig("601-thread-com.sun.jdi.event.ThreadDeathEvent----com.sun.jdi.ThreadReference-"), 2992);
			callSite48 = factory.makeSJP("method-call", factory.makeMethodSig("601-mirrorOf-com.sun.jdi.VirtualMachine-boolean:-arg0:--com.sun.jdi.BooleanValue-"), 2780);
			callSite49 = factory.makeSJP("method-call", factory.makeMethodSig("601-setValue-com.sun.jdi.ClassType-com.sun.jdi.Field:com.sun.jdi.Value:-arg0:arg1:-com.sun.jdi.InvalidTypeException:com.sun.jdi.ClassNotLoadedException:-void-"), 2780);
			callSite5 = factory.makeSJP("method-call", factory.makeMethodSig("601-allThreads-com.sun.jdi.VirtualMachine----java.util.List-"), 3253);
			callSite50 = factory.makeSJP("method-call", factory.makeMethodSig("601-referenceType-com.sun.jdi.event.ClassPrepareEvent----com.sun.jdi.ReferenceType-"), 3855);
			callSite51 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 27);
			callSite52 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 3872);
			callSite53 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 3676);
			callSite54 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 3193);
			callSite55 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 3160);
			callSite56 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 1428);
			callSite57 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 1794);
			callSite58 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 1314);
			callSite59 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 2738);
			callSite6 = factory.makeSJP("method-call", factory.makeMethodSig("601-topLevelThreadGroups-com.sun.jdi.VirtualMachine----java.util.List-"), 1036);
			callSite60 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 354);
			callSite61 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.Method---com.sun.jdi.AbsentInformationException:-java.util.List-"), 251);
			callSite62 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 1857);
			callSite63 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 1192);
			callSite64 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 3275);
			callSite65 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 3415);
			callSite66 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 1362);
			callSite67 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 153);
			callSite68 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 987);
			callSite69 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 548);
			callSite7 = factory.makeSJP("method-call", factory.makeMethodSig("601-deleteEventRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.request.EventRequest:-arg0:--void-"), 1964);
			callSite70 = factory.makeSJP("method-call", factory.makeMethodSig("601-concreteMethodByName-com.sun.jdi.ClassType-java.lang.String:java.lang.String:-arg0:arg1:--com.sun.jdi.Method-"), 2824);
			callSite71 = factory.makeSJP("method-call", factory.makeMethodSig("601-declaringType-com.sun.jdi.Method----com.sun.jdi.ReferenceType-"), 1852);
			callSite72 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.Method---com.sun.jdi.AbsentInformationException:-java.util.List-"), 1431);
			callSite73 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 2826);
			callSite74 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 3263);
			callSite75 = factory.makeSJP("method-call", factory.makeMethodSig("601-createStepRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.ThreadReference:int:int:-arg0:arg1:arg2:--com.sun.jdi.request.StepRequest-"), 2578);
			callSite76 = factory.makeSJP("method-call", factory.makeMethodSig("601-addClassExclusionFilter-com.sun.jdi.request.StepRequest-java.lang.String:-arg0:--void-"), 2426);
			callSite77 = factory.makeSJP("method-call", factory.makeMethodSig("601-addClassExclusionFilter-com.sun.jdi.request.StepRequest-java.lang.String:-arg0:--void-"), 396);
			callSite78 = factory.makeSJP("method-call", factory.makeMethodSig("601-addClassExclusionFilter-com.sun.jdi.request.StepRequest-java.lang.String:-arg0:--void-"), 2592);
			callSite79 = factory.makeSJP("method-call", factory.makeMethodSig("601-addCountFilter-com.sun.jdi.request.StepRequest-int:-arg0:--void-"), 162);
			callSite8 = factory.makeSJP("method-call", factory.makeMethodSig("601-classesByName-com.sun.jdi.VirtualMachine-java.lang.String:-arg0:--java.util.List-"), 3509);
			callSite80 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.StepRequest-boolean:-arg0:--void-"), 638);
			callSite81 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2374);
			callSite82 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2795);
			callSite83 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 3335);
			callSite84 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 3411);
			callSite85 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 339);
			callSite86 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2093);
			callSite87 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2241);
			callSite88 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 2338);
			callSite89 = factory.makeSJP("method-call", factory.makeMethodSig("601-frame-com.sun.jdi.ThreadReference-int:-arg0:-com.sun.jdi.IncompatibleThreadStateException:-com.sun.jdi.StackFrame-"), 912);
			callSite9 = factory.makeSJP("method-call", factory.makeMethodSig("29-virtualMachineManager-com.sun.jdi.Bootstrap----com.sun.jdi.VirtualMachineManager-"), 880);
			callSite90 = factory.makeSJP("method-call", factory.makeMethodSig("601-isPrivate-com.sun.jdi.Field----boolean-"), 3441);
			callSite91 = factory.makeSJP("method-call", factory.makeMethodSig("601-isEnabled-com.sun.jdi.request.StepRequest----boolean-"), 1775);
			callSite92 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.ReferenceType---com.sun.jdi.AbsentInformationException:-java.util.List-"), 2793);
			callSite93 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 3252);
			callSite94 = factory.makeSJP("method-call", factory.makeMethodSig("601-createBreakpointRequest-com.sun.jdi.request.EventRequestManager-com.sun.jdi.Location:-arg0:--com.sun.jdi.request.BreakpointRequest-"), 2730);
			callSite95 = factory.makeSJP("method-call", factory.makeMethodSig("601-setEnabled-com.sun.jdi.request.BreakpointRequest-boolean:-arg0:--void-"), 1683);
			callSite96 = factory.makeSJP("method-call", factory.makeMethodSig("601-allLineLocations-com.sun.jdi.ReferenceType---com.sun.jdi.AbsentInformationException:-java.util.List-"), 3289);
			callSite97 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 690);
			callSite98 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 2412);
			callSite99 = factory.makeSJP("method-call", factory.makeMethodSig("601-lineNumber-com.sun.jdi.Location----int-"), 2491);

			messages = new String[]
			{
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), 
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")),
				unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))
			};

			String p = System.getProperties().getProperty(unscrambleString(scrambleChars("")), "");
			initialized = p.startsWith(unscrambleString(scrambleChars("")));
			breakOnExit = p.startsWith(unscrambleString(scrambleChars("")));
			threadComparator = new MethodComparator();
			
			try
			{
				cachedMethod = StackFrame.class.getMethod(unscrambleString(scrambleChars("")), (Class[]) null);
			}
			catch(Exception e) { }
			
			fieldComparator = new FieldComparator(0);
			frameComparator = new TypeComparator();
			
			lock = new Object();
			cacheMap = new HashMap();
			nameHintCache = new HashMap();
			pendingQueue = new LinkedList();
			historyQueue = new LinkedList();
			memberHintCache = new HashMap();
			listBuffer = new LinkedList();
			
			defaultTable = new String[][]
			{
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), "0"}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))}, 
				new String[] {unscrambleString(scrambleChars("")), "0"}, 
				new String[] {unscrambleString(scrambleChars("")), "0"}, 
				new String[] {unscrambleString(scrambleChars("")), "0"}
			};
	                
			packageHintCache = new HashMap();
			
			// key is the first entry of each row, value the remaining entries
			for(int i = 0; i < defaultTable.length; i++)
			{
				String arr[] = defaultTable[i];
				String name = arr[0];
				List list = new ArrayList(arr.length - 1);

				for(int j = 1; j < arr.length; j++)
				  list.add(arr[j]);

				packageHintCache.put(name, list);
			}	
			
			argumentClasses = new Class[] { ViewerCreateData.class };

		} 
		catch(Throwable ace)
		{
			throw rethrow(ace);
		}
	}

	
	public BreakpointManager(VirtualMachine machine, DebugPanel listener, boolean isConnected, StructureDefinition structure, CompileTask verifierClass) {
		logger.init(ApplicabilityKind.MARKER, false, false, false, null, null, null, null, null, false, null, null, AccessLevel.CLASS);
		
		classRequests = new HashMap();
		fieldInfo = new HashMap();
		classHandlers = new HashMap();
		classMemberKeys = new HashMap();
		
		monitorRequests = new HashMap();
		stepRequests2 = new HashMap();
		
		activeRequests = 0;
		activeEvents = 0;
		eventLock = new Object();
		pendingTasks = new LinkedList();
		deferredTasks = new LinkedList();
		
		refreshing = isConnected;
		nextRequestId2 = 1;
		active = false;
		vm = machine;
		actionPanel = listener;
		currentSourceLocation = structure;
		classFilter = verifierClass;
		stepRequests = new HashMap();
		stepCounts = new HashMap();
	}
	
	/**
	 * Checks whether a locatable lies in one particular class.
	 */
	static boolean isTargetLocation(Locatable locatable) {
		// A null locatable is never in the class.
		if (locatable == null) {
			return false;
		}
		return JdiSafeAccess.safeLocationClassName(locatable).equals(messages[100]);
	}
	
	/**
	 * Checks whether a locatable lies in a class whose name starts with one
	 * particular prefix.
	 */
	static boolean isFilteredLocation(Locatable locatable) {
		if (locatable == null) {
			return false;
		}
		return JdiSafeAccess.safeLocationClassName(locatable).startsWith(messages[55]);
	}
	
	/** True when either isTargetLocation or isFilteredLocation holds. */
	static boolean isSkippedLocation(Locatable locatable) {
		if (locatable == null) {
			return false;
		}
		// The class name is fetched once and tested against both conditions.
		String cName = JdiSafeAccess.safeLocationClassName(locatable);
		return cName.equals(messages[100]) || cName.startsWith(messages[55]);
	}
	
	/**
	 * Moves an entry to the front of the recent list kept for a key. Keys are
	 * evicted oldest first once more than 25 are tracked, and each list keeps
	 * at most 10 entries.
	 *
	 * @param  cacheMap Map from key to its list of recent entries.
	 * @param  classCache Keys in the order they were added.
	 * @param  cacheKey Key whose list is updated.
	 * @param  messageId Entry to move to the front.
	 */
	private static void addRecentEntry(Map cacheMap, LinkedList classCache, Object cacheKey, String messageId) {
		synchronized (lock) {
			// Eviction is checked before any insert, so up to 26 keys can be tracked after a call.
			// It also runs on calls that only reorder an existing key, dropping the oldest key
			// each time.
			if (classCache.size() > 25) {
				cacheMap.remove(classCache.remove());
			}
			List messageList = (List) cacheMap.get(cacheKey);
			if (messageList == null) {
				messageList = new ArrayList();
				messageList.add(messageId);
				cacheMap.put(cacheKey, messageList);
				classCache.add(cacheKey);
				return;
			}
			// Removing before the insert at index 0 keeps each entry at most once per list. The
			// trim then drops the oldest entry when the list grows to 11.
			messageList.remove(messageId);
			messageList.add(0, messageId);
			if (messageList.size() > 10) {
				messageList.remove(messageList.size() - 1);
			}
		}
	}
	
	/**
	 * Builds a generic signature from a type name and its type arguments,
	 * keeping any array suffix of the name at the end.
	 *
	 * @param  sig Type name, possibly with an array suffix.
	 * @param  generics Type arguments.
	 *
	 * @return Formatted signature String.
	 */
	private static String formatGenericSignature(String sig, String[] generics) {
		int arrayStart = sig.indexOf('[');
		String arrayPortion = null;
		String newSig = sig;
		
		if (arrayStart >= 0) {
			arrayPortion = sig.substring(arrayStart);
			newSig = sig.substring(0, arrayStart);
		}
		// The leading '|' marks the generic form, and unwrapSignature recognizes it by that
		// prefix. For example, "Map[]" with two arguments gives "|Map<" + first + separator +
		// second + ">[]".
		StringBuilder sb = new StringBuilder("|" + newSig + "<");
		for (int i = 0; i < generics.length; i++) {
			if (i > 0) {
				sb.append(messages[18]);
			}
			sb.append(generics[i]);
		}
		sb.append(">");
		if (arrayPortion != null) {
			sb.append(arrayPortion);
		}
		return sb.toString();
	}
	
	/**
	 * Converts a nice type name (com.example.SomeClass[][]) to a more
	 * esoteric (JNI) signature ([[Lcom/example/SomeClass;).
	 *
	 * @param  niceTypeName Non-blank typename, fully-qualified with .
	 * @param  useNiceTypeForReturn Keep a non-array class name as written
	 * instead of converting it to a signature.
	 *
	 * @return Valid JNI signature.
	 */
	private static String toSignatureName(String niceTypeName, boolean useNiceTypeForReturn) {
		String typeName = niceTypeName;
		int indexBracket;
		int arrayCount = 0;
		String arrayPartNiceTypeName;
		
		// Blanks and tabs are removed first so that "int [ ]" becomes "int[]" and the dimension
		// count below sees only bracket pairs.
		if ((typeName.indexOf(' ') >= 0) || (typeName.indexOf('\t') >= 0)) {
			char[] temp = new char[typeName.length()];
			int j = 0;
			for (int i = 0; i < typeName.length(); i++) {
				char c = typeName.charAt(i);
				if ((c != ' ') && (c != '\t')) {
					temp[j++] = c;
				}
			}
			typeName = new String(temp, 0, j);
		}
		
		/* Remove the array portion of the typeName. */
		indexBracket = typeName.indexOf('[');
		if (indexBracket >= 0) {
			arrayPartNiceTypeName = typeName.substring(0, indexBracket);
		} else {
			arrayPartNiceTypeName = typeName;
		}
		
		String codedName;
		
		/* count dimensions of array */
		if (indexBracket >= 0) {
			// Each array dimension is taken to be a two-character "[]" running to the end of the
			// name. For example, "int[][]" has its bracket at 3 and length 7, so (7 - 3) / 2 = 2
			// dimensions.
			arrayCount = (typeName.length() - indexBracket) / 2;
		}
		
		/* Transform the leading part */
		codedName = JdiTypeUtil.getPrimitiveTypeName(arrayPartNiceTypeName);
		if (codedName != null) {
			arrayPartNiceTypeName = codedName;
		} else if (!useNiceTypeForReturn) {
			arrayPartNiceTypeName = arrayPartNiceTypeName.replace('.', '/');
		}
		
		/* Build the string buffer */
		StringBuilder buf = new StringBuilder();
		if (arrayCount > 0) {
			for (int n = 0; n < arrayCount; n++) {
				buf.append('[');
			}
			// A primitive code is appended bare, while a class name is wrapped as L...; so
			// "java.lang.String[]" becomes "[Ljava/lang/String;". For arrays the wrap happens even
			// when useNiceTypeForReturn kept the dots.
			if (codedName != null) {
				buf.append(arrayPartNiceTypeName);
			} else {
				buf.append('L' + arrayPartNiceTypeName + ';');
			}
		} else {
			if (codedName != null) {
				buf.append(arrayPartNiceTypeName);
			} else if (useNiceTypeForReturn) {
				buf.append(arrayPartNiceTypeName);
			} else {
				buf.append('L' + arrayPartNiceTypeName + ';');
			}
		}
		
		return buf.toString();
	}
	
	/**
	 * Scans the entire superinterface hierarchy for the specified interface,
	 * collecting the full names of each entry in the hierarchy (as seen by
	 * VirtualMachine).
	 *
	 * @param interfaceRef Interface reference whose hierarchy we're collecting.
	 * @param siblingList Set which collects the full names of the interfaces.
	 * @param fieldValue Suffix appended to each collected name.
	 */
	private static void collectSupertypes(InterfaceType interfaceRef, Set siblingList, String fieldValue) {
		// The suffix is appended to every collected name. The Set keeps each name once, but an
		// interface reached along several paths is still walked once per path.
		siblingList.add(JdiSafeAccess.safeTypeName(interfaceRef) + fieldValue);
		List interfaceList = JdiSafeAccess.safeSuperinterfaces(interfaceRef);
		if (interfaceList == null) {
			return;
		}
		for (int i = 0; i < interfaceList.size(); i++) {
			collectSupertypes((InterfaceType) interfaceList.get(i), siblingList, fieldValue);
		}
	}
	
	static void invokeOnUi(StringListener stringListener, String message) {
		SwingUtilities.invokeLater(new MessageRunnable(stringListener, message));
	}
	
	/**
	 * Extracts the type arguments of a generic signature, following nested
	 * parts joined by '.' up to the closing ';'.
	 *
	 * @param  typeTemplate Signature to parse.
	 * @param  gList Passed on to the type parser.
	 *
	 * @return The type arguments of the last parameterized part, or null if
	 * there are none or the signature is malformed.
	 */
	static List parseTypeArguments(String typeTemplate, List gList) {
		int startIndex;
		if (typeTemplate == null) {
			return null;
		}
		int siglen = typeTemplate.length();
		
		startIndex = 0;
		do {
			int openIndex = typeTemplate.indexOf('<', startIndex);
			if (openIndex < 0) {
				return null;
			}
			startIndex = openIndex + 1;
			List brokenSignature = new ArrayList();
			// parseType must return an index past the type it read, otherwise this loop never
			// ends.
			while ((startIndex < siglen) && (typeTemplate.charAt(startIndex) != '>')) {
				StringBuilder type = new StringBuilder();
				startIndex = TypeSignatureParser.parseType(typeTemplate, startIndex, siglen, null, type, null, false, gList, 0);
				brokenSignature.add(type.toString());
			}
			// Hitting the end of the string before '>' means the argument list is unclosed.
			if ((startIndex >= siglen) || (typeTemplate.charAt(startIndex) != '>')) {
				return null;
			}
			startIndex++;
			// A '>' at the very end with no ';' after it counts as malformed.
			if (startIndex >= siglen) {
				return null;
			}
			// A ';' ends the signature, and a '.' starts a nested part whose arguments replace the
			// earlier ones. Any other character returns null. An empty "<>;" yields an empty list,
			// not null.
			if (typeTemplate.charAt(startIndex) == ';') {
				return brokenSignature;
			}
		} while (typeTemplate.charAt(startIndex) == '.');
		return null;
	}
	
	/**
	 * Removes one array level from a signature, or the last two characters
	 * from a generic form.
	 *
	 * @param signature Signature String to unwrap.
	 *
	 * @return The unwrapped signature, or null if it is neither form.
	 */
	static String unwrapSignature(String signature) {
		if (signature == null) {
			return null;
		}
		if (signature.startsWith("[")) {
			// Drops one dimension, so "[[I" becomes "[I".
			return signature.substring(1);
		} else if (signature.startsWith("|") && signature.endsWith(messages[13])) {
			// strip off generic
			return signature.substring(0, signature.length() - 2);
		}
		return null;
	}
	
	static void showOnComponent(Component parentComponent, String message) {
		SwingUtilities.invokeLater(new ErrorMessageRunner(parentComponent, message));
	}
	
	/**
	 * Confirms that the specified string is a valid identifier.
	 *
	 * @param  nodeText String to test for validity
	 *
	 * @return Returns null when the string is a valid identifier.
	 * Otherwise returns a string describing why the identifier is invalid.
	 */
	public static String validateIdentifier(String nodeText) {
		// The empty case is checked first so charAt(0) below is in range. A null argument is not
		// handled.
		if (nodeText.length() == 0) {
			return messages[187];
		} else if (!Character.isJavaIdentifierStart(nodeText.charAt(0))) {
			return messages[186] + nodeText.charAt(0) + messages[4];
		} else {
			for (int i = 1; i < nodeText.length(); i++) {
				if (!Character.isJavaIdentifierPart(nodeText.charAt(i))) {
					// The position in the message is 1-based. For example, in "ab-c" the '-' at
					// index 2 is reported as 3.
					return messages[185] + nodeText.charAt(i) + messages[2] + (i + 1) + messages[10];
				}
			}
		}
		return null;
	}
	
	private static void postMessage(String message) {
		SwingUtilities.invokeLater(new MessageDisplayTask(message));
	}
	
	/** Whether the frame runs a native method, whose locals cannot be read. */
	static boolean isNativeFrame(StackFrame frame) {
		try {
			return frame.location().method().isNative();
		} catch (RuntimeException e) {
			return false;
		}
	}
	
	static void postError(String message) {
		SwingUtilities.invokeLater(new ShowMessageRunnable(message));
	}
	
	/**
	 * Suspends the thread and increments its suspend counter.
	 *
	 * @param  threadRef Thread to suspend.
	 */
	private void suspendThread(ThreadReference threadRef) {
		try {
			threadRef.suspend();
		} catch (ObjectCollectedException e) {
			return;
		} catch (VMDisconnectedException e) {
			return;
		} catch (VMOutOfMemoryException e) {
			return;
		}
		// The counter only moves after the suspend succeeded. A thread with no registered counter
		// (its start event not yet taken) gets one here, so that a resume of all resumes it.
		Counter counter = (Counter) threadStates.get(threadRef);
		if (counter == null) {
			counter = new Counter();
			threadStates.put(threadRef, counter);
		}
		counter.increment();
	}
	
	/**
	 * Resumes the thread and decrements its suspend counter, dropping its
	 * suspend reason once the counter reaches zero.
	 *
	 * @param  threadRef Thread to resume.
	 */
	private void resumeThread(ThreadReference threadRef) {
		try {
			threadRef.resume();
		} catch (ObjectCollectedException e) {
			return;
		} catch (VMDisconnectedException e) {
			return;
		} catch (VMOutOfMemoryException e) {
			return;
		}
		// The reason is dropped only when the count returns to zero, so it stays while nested
		// suspends remain.
		Counter counter = (Counter) threadStates.get(threadRef);
		if (counter == null) {
			return;
		}
		counter.decrement();
		if (counter.getValue() == 0) {
			suspendReasons.remove(threadRef);
		}
	}
	
	/**
	 * Gets the reason that the specified thread was suspended.
	 *
	 * @param threadRef ThreadReference which is suspended.
	 *
	 * @return The recorded reason, or NOT_SUSPENDED_BY_EVENT if none.
	 */
	private SuspendReason getSuspendReason(ThreadReference threadRef) {
		SuspendReason status = (SuspendReason) suspendReasons.get(threadRef);
		if (status == null) {
			return SuspendReason.NOT_SUSPENDED_BY_EVENT;
		} else {
			return status;
		}
	}
	
	/**
	 * Sets the reason for suspension on the indicated thread, if it is
	 * currently suspended.
	 *
	 * @param  threadRef Thread which is suspendable.
	 * @param  reason Reason to record.
	 */
	private void setSuspendReason(ThreadReference threadRef, SuspendReason reason) {
		Counter count = (Counter) threadStates.get(threadRef);
		// A reason is stored only while the thread's counted suspends are at least 1.
		if ((count == null) || (count.getValue() < 1)) {
			return;
		}
		suspendReasons.put(threadRef, reason);
	}
	
	/**
	 * Suspends the thread, then resumes the VM.
	 *
	 * @param  threadRef Thread to suspend.
	 */
	void suspendThreadQuietly(ThreadReference threadRef) {
		try {
			// JDI keeps a suspend count per thread, and vm.resume lowers each thread's count by
			// one. The extra suspend here therefore leaves this thread stopped when the whole VM
			// had been suspended before, while the others run. This suspend is not counted in
			// threadStates.
			threadRef.suspend();
		} catch (ObjectCollectedException e) {
		} catch (VMDisconnectedException e) {
		} catch (VMOutOfMemoryException e) {
		}
		resumeVm();
	}
	
	/**
	 * Runs the VirtualMachine.
	 */
	final void resumeVm() {
		if (vm == null) {
			return;
		}
		
		try {
			vm.resume();
		} catch (VMDisconnectedException e) {
			/* ignore this exception */
		} catch (VMOutOfMemoryException e) {
			/* ignore this */
		}
	}
	
	/**
	 * Suspends the execution of the VM.
	 *
	 * @return true => the VM is suspended now.  false => trouble.
	 */
	final boolean suspendVm() {
		if (vm == null) {
			return false;
		}
		
		try {
			vm.suspend();
		} catch (VMDisconnectedException e) {
			return false;
		} catch (VMOutOfMemoryException e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the list of threads in the VM, or an empty list.
	 */
	final List getAllThreads() {
		if (vm == null) {
			// A fresh empty list is returned so callers can iterate without a null check. The same
			// applies to the other lookups below.
			return new ArrayList(0);
		}
		
		try {
			return vm.allThreads();
		} catch (ObjectCollectedException e) {
			return new ArrayList(0);
		} catch (VMDisconnectedException e) {
			return new ArrayList(0);
		} catch (VMOutOfMemoryException e) {
			return new ArrayList(0);
		}
	}
	
	/**
	 * Gets the toplevel thread groups in the VM, or an empty list.
	 */
	private List getThreadGroups() {
		if (vm == null) {
			return new ArrayList(0);
		}
		
		try {
			return vm.topLevelThreadGroups();
		} catch (ObjectCollectedException e) {
			return new ArrayList(0);
		} catch (VMDisconnectedException e) {
			return new ArrayList(0);
		} catch (VMOutOfMemoryException e) {
			return new ArrayList(0);
		}
	}
	
	/**
	 * Deletes all the indicated requests.
	 *
	 * @param requestList List of EventRequest objects
	 */
	private void deleteRequests(List requestList) {
		for (int i = 0; i < requestList.size(); i++) {
			deleteRequest((EventRequest) requestList.get(i));
		}
	}
	
	/**
	 * Deletes one request from the VM.
	 *
	 * @param  eventRequest EventRequest to remove.
	 */
	private void deleteRequest(EventRequest eventRequest) {
		// Before enableThreadEvents has succeeded, deleting a request is a silent no-op.
		if (requestManager == null) {
			return;
		}
		try {
			requestManager.deleteEventRequest(eventRequest);
		} catch (VMDisconnectedException e) {
			/* ignore exception */
		} catch (VMOutOfMemoryException e) {
			/* ignore exception */
		}
	}
	
	/**
	 * Safely returns the classes by the specified name, or an empty list.
	 *
	 * @param  className
	 */
	List findClassesByName(String className) {
		if ((vm == null) || (className == null)) {
			return new ArrayList(0);
		}
		try {
			return vm.classesByName(className);
		} catch (VMDisconnectedException e) {
			return new ArrayList(0);
		} catch (VMOutOfMemoryException e) {
			return new ArrayList(0);
		}
	}
	
	/**
	 * Attaches to a running VM through the attaching connector whose transport
	 * has the given name. The attempt runs in its own thread and is abandoned
	 * after 10 seconds.
	 *
	 * @param  protocol	transport name
	 * @param  address	transport address
	 */
	public void attach(String protocol, String address) throws LaunchException {
		VirtualMachineManager vmMgr = Bootstrap.virtualMachineManager();
		List connectors = null;
		connectors = vmMgr.attachingConnectors();
		// Locate the attaching connector for the requested transport
		Connector connector = null;
		Iterator iter = connectors.iterator();
		while (iter.hasNext()) {
			Connector c = (Connector) iter.next();
			// The first connector whose transport name matches is used.
			if (c.transport().name().equals(protocol)) {
				connector = c;
				break;
			}
		}
		if (connector == null) {
			throw new LaunchException(messages[213] + protocol + messages[208] + messages[203] + messages[220]);
		}
		// Get the default arguments for connectors, and override as necessary.
		Map arguments = connector.defaultArguments();
		// The key of the address argument differs between the transports.
		String addressKey = null;
		// addressKey stays null for any transport name other than these two.
		if (protocol.equals(messages[202])) {
			addressKey = messages[206];
		} else if (protocol.equals(messages[219])) {
			addressKey = messages[217];
		}
		Connector.Argument attributes = (Connector.Argument) arguments.get(addressKey);
		if (attributes == null) {
			throw new LaunchException(messages[207] + protocol + messages[216] + messages[205] + addressKey + messages[214]);
		}
		attributes.setValue(address);
		attributes = (Connector.Argument) arguments.get(messages[201]);
		if (attributes != null) {
			// The value is set only if the argument accepts it, and the default is kept otherwise.
			if (attributes.isValid(messages[218])) {
				attributes.setValue(messages[218]);
			}
		}
		// attachCount is sampled before the attach, and the warning below appears only if it changed
		// during the attempt and exceeds 1 on Windows.
		int preSizeOriginal = BreakpointManager.attachCount;
		AttachingConnector ac = (AttachingConnector) connector;
		attributes = (Connector.Argument) arguments.get(messages[215]);
		if (attributes != null) {
			attributes.setValue(messages[209]);
		}
		AttachThread connectThread = new AttachThread(ac, arguments);
		try {
			connectThread.start();
			// The wait is bounded at 10000 ms. An interrupt ends the wait early and falls through
			// to the liveness check.
			connectThread.join(10000); // 10 seconds
		} catch (InterruptedException e) {
		}
		if (connectThread.isAlive()) {
			// Any Throwable from tearing down the stalled thread is swallowed, so the timeout
			// error is what the caller sees.
			try {
				connectThread.disconnect();
				ThreadUtil.invokeOn(connectThread);
			} catch (Throwable e) {}
			throw new LaunchException(messages[211]);
		}
		if (preSizeOriginal != BreakpointManager.attachCount) {
			if (BreakpointManager.attachCount > 1 && Platform.isWindows()) {
				String cMsg = messages[212];
				Transport t = ((AttachingConnector) connector).transport();
				if (t.name().equals(messages[219])) {
					cMsg += messages[210];
				} else {
					cMsg += messages[204];
				}
				MessageDialog.showWarning(null, cMsg);
			}
		}
		// This check comes after the warning, so the warning can appear even when the attach then
		// fails.
		if (connectThread.errorMessage() != null) {
			throw new LaunchException(connectThread.errorMessage());
		}
		// vm is replaced only when the attach thread finished in time without an error message.
		vm = connectThread.virtualMachine(); // Use the thread's property to get the VM
	}
	
	/**
	 * Gets the event request manager, enables thread start and death
	 * requests, and registers a suspend counter for every current thread.
	 * If the VM is gone, the request manager is left null.
	 */
	final void enableThreadEvents() {
		try {
			requestManager = vm.eventRequestManager();
			
			ThreadStartRequest threadStartRequest = requestManager.createThreadStartRequest();
			threadStartRequest.setEnabled(true);
			ThreadDeathRequest tdr = requestManager.createThreadDeathRequest();
			tdr.setEnabled(true);
		} catch (VMDisconnectedException e) {
			// With requestManager left null, deleteRequest and enableClassPrepare do nothing.
			requestManager = null;
			return;
		} catch (VMOutOfMemoryException e) {
			requestManager = null;
			return;
		}
		
		// Only threads present at this point get a counter; a later one gets it from its start
		// event or its first suspend. For any thread without one, resumeThread skips counting, and
		// setSuspendReason records nothing.
		List tList = getAllThreads();
		int i = 0;
		Iterator iter = tList.iterator();
		while (iter.hasNext()) {
			threadStates.put(iter.next(), new Counter());
		}
		
		periodicUpdates = true;
		active2 = true;
		// Cleared so that the next enableClassPrepare call creates a new class prepare request.
		classPrepareRequested = false;
	}
	
	/**
	 * Enables class prepare events once, excluding the classes the listener
	 * names, then runs and clears the pending actions.
	 */
	final void enableClassPrepare() {
		if (classPrepareRequested) {
			return;
		}
		// The flag is set before the null and failure checks. If the request manager is missing or
		// the VM fails here, the pending actions are not run and later calls return at once.
		classPrepareRequested = true;
		
		if (requestManager == null) {
			return;
		}
		
		try {
			ClassPrepareRequest classPrepareRequest = requestManager.createClassPrepareRequest();
			List excludeList = actionPanel.getOtherTokens();
			Iterator iter = excludeList.iterator();
			while (iter.hasNext()) {
				classPrepareRequest.addClassExclusionFilter((String) iter.next());
			}
			classPrepareRequest.setEnabled(true);
		} catch (VMDisconnectedException e) {
			return;
		} catch (VMOutOfMemoryException e) {
			return;
		}
		// Actions run in the order they were queued. The list is cleared only after all have run,
		// so an action that throws leaves every action still queued.
		Iterator iter = pendingActions.iterator();
		while (iter.hasNext()) {
			AddAttempt nextInQueue = (AddAttempt) iter.next();
			nextInQueue.attempt();
		}
		pendingActions.clear();
	}


  int pollEvents(boolean refreshPending, boolean skipSuspend)
  {
    if (this.vm == null) {
      return 0;
    }
    // Events are not polled while animation requests are queued unless skipSuspend is set;
    // addPendingRequest fills this list.
    if ((this.pendingRequests.size() > 0) && (!skipSuspend)) {
      return 0;
    }
    EventQueue queue;
    try {
      queue = this.vm.eventQueue();
    } catch (VMDisconnectedException ex) {
      return 0;
    } catch (VMOutOfMemoryException ex) {
      return 0;
    }
    // evalFlags is consumed here, so flags set since the last poll are reported once.
    int flags = this.evalFlags;
    this.evalFlags = 0;
    int count = 0;
    int maxEvents = 20;
    // At most 20 event sets are handled per call, each waited on for 1 ms. An out-of-memory error
    // while removing a set leaves eventSet null and ends the loop.
    while ((count < maxEvents) && (this.vm != null)) {
      EventSet eventSet = null;
      try {
        eventSet = queue.remove(1);
      } catch (InterruptedException ex) {
        break;
      } catch (VMDisconnectedException ex) {
        break;
      } catch (VMOutOfMemoryException ex) {
      } 
      if (eventSet == null)
        break;
      count += FLAG_NONE;
      EventIterator it = eventSet.eventIterator();
      while (it.hasNext()) {
        Event event = it.nextEvent();
        flags |= handleEvent(event, skipSuspend);
      }
      try {
        // Every handled set is resumed. A disconnect or out-of-memory error here drops all flags
        // gathered in this call.
        eventSet.resume();
      } catch (VMDisconnectedException ex) {
        return 0;
      } catch (VMOutOfMemoryException ex) {
        return 0;
      } 
    }
    if (this.pollFlags != 0) {
      this.frameCount += FLAG_NONE;
      // Re-check the watched thread on the 1st, 5th, 10th and every 20th poll
      if ((this.frameCount == FLAG_NONE) || (this.frameCount == 5) || (this.frameCount == 10) || (this.frameCount % 20 == 0)) {
        if ((this.currentThread3 != null) && ((this.currentThread3 instanceof ThreadReference))) {
          if (JdiSafeAccess.safeFrameCount((ThreadReference)this.currentThread3) >= 0) {
            flags |= this.pollFlags;
          }
        }
      }
    }
    // Flags are acted on only in an active session, but the caller gets them back either way.
    if ((refreshPending) && (this.active2) && (flags != 0)) {
      handleFlags(flags);
      if ((flags & 0x10) != 0) {
        // ReleaseTask runs later on the Swing event thread.
        javax.swing.SwingUtilities.invokeLater(new ReleaseTask(this));
      }
    }
    return flags;
  }

  private void addPendingRequest(Viewer viewer, AnimationUpdateData data)
  {
    int delay = data.getDelay();
    int steps = data.getAnimationSteps();
    if (steps > 0) {
      // Integer division: a 1000 ms delay over 3 steps gives 333 ms per step. With no steps the
      // whole delay is used.
      delay /= steps;
    }
    ViewerState state = new ViewerState();
    this.pendingRequests.add(state);
    // Only the first queued request fires the resumed notice.
    if (this.pendingRequests.size() == FLAG_NONE) {
      fireResumed();
    }
    state.offset = delay;
    int initial = delay;
    // A positive initial delay replaces the per-step delay for the first timestamp only.
    if (data.getInitialDelay() > 0) {
      initial = data.getInitialDelay();
    }
    if (data.getFinalDelay() > 0) {
      state.pending = data.getFinalDelay();
    }
    state.timestamp = System.currentTimeMillis() + initial;
    state.length = steps;
    // Viewer and payload are kept only for animated requests.
    if (state.length > 0) {
      state.payload = data.getAnimationKey();
      state.viewer = viewer;
    }
  }

  final void disconnect() { if (this.stopRequested) { return; }
    releaseSession();
  }

  private void releaseSession()
  {
    if (this.stopRequested) {
      return;
    }
    // The stop is requested first, so a second call, such as a disconnect event after
    // disconnect(), returns at once; a session whose program went before it became active ends too.
    requestStop();
    this.active2 = false;
    this.periodicUpdates = false;
    // Listeners hear of the disconnect before vm and the request manager are dropped.
    fireDisconnected();
    this.actionPanel = null;
    this.cursorThread = null;
    this.vm = null;
    this.requestManager = null;
    this.lastThread = null;
    this.currentThread2 = null;
    this.threadStates.clear();
    this.threadStates = null;
    this.suspendReasons.clear();
    this.suspendReasons = null;
    this.stepRequests.clear();
    this.stepRequests = null;
    this.stepCounts.clear();
    this.stepCounts = null;
    this.monitorRequests.clear();
    this.monitorRequests = null;
    this.stepRequests2.clear();
    this.stepRequests2 = null;
    this.focusThread = null;
    this.pendingLocations = null;
    this.pendingThread = null;
    this.pendingClassName = null;
    this.cursorThread = null;
    updateThread(null);
    this.classRequests = null;
    this.fieldInfo = null;
    this.classHandlers = null;
    this.classMemberKeys = null;
    JdiMethodInvoker.clearCache();
    resetState();
    this.evaluator = null;
    this.pendingRequests.clear();
  }

  private int handleOtherEvent(Event event, boolean skip)
  {
    // VM death only marks the VM dead; the session is kept until the disconnect event.
    if ((event instanceof VMDeathEvent)) {
      this.periodicUpdates = false;
      return 0;
    }
    if (((event instanceof VMDisconnectEvent)))
    {
      // Releasing the session nulls vm, so pollEvents stops after the current set.
      disconnect();
      return 0;
    }
    if (!skip) {
      postMessage(messages[175] + event + "\n");
    }
    return 0;
  }

  /**
   * Returned flags: 0 means no change, 1 a thread or VM lifecycle change, 2 a stop, and 0x10 is
   * added when the target location is reached.
   */
  private int handleEvent(Event event, boolean skip)
  {
    if ((event instanceof ExceptionEvent)) {
      return 0;
    }
    if ((event instanceof BreakpointEvent)) {
      if (skip) {
        return 0;
      }
      BreakpointEvent bpEvent = (BreakpointEvent)event;
      ThreadReference thread = bpEvent.thread();
      boolean tracked;
      if (this.breakpointRequests != null) {
        Set bpSet = this.breakpointRequests;
        tracked = bpSet.contains(event.request());
        setSuspendReason(thread, SuspendReason.AT_BREAKPOINT);
        setupBreakpoints(thread);
        // Breakpoints in breakpointRequests end here. Any other hit still gets its suspend reason
        // and setupBreakpoints before the checks below.
        if (tracked) {
          return 0;
        }
      }
      boolean refresh = false;
      boolean handled = false;
      if ((this.autoBreakRequest != null)) {
        BreakpointRequest autoReq = this.autoBreakRequest;
        // The auto break fires once: its request is deleted and its thread remembered. When that
        // thread later dies, the sentinel field is set.
        if (autoReq.equals(event.request())) {
          handled = true;
          deleteRequest((EventRequest)this.autoBreakRequest);
          this.autoBreakRequest = null;
          this.lastBreakThread = thread;
          if (this.actionSet.contains(ComponentKind.AUTOSTEP_ON)) {
            this.autoStepping = true;
            javax.swing.SwingUtilities.invokeLater(new FlagSetRunnable(this));
          }
          if (this.actionSet.contains(ComponentKind.GO)) {
            refresh = true;
          }
        } else if (this.autoBreakRequest != null) {
          return 0;
        }
      }
      // The exit request is also one-shot and never reaches the stop logic below.
      if ((event.request().equals(this.exitRequest))) {
        deleteRequest((EventRequest)this.exitRequest);
        this.exitRequest = null;
        setSuspendReason(thread, SuspendReason.AT_BREAKPOINT);
        matchStructures(thread);
        return 0;
      }
      int isGuard = 0;
      if ((this.guardRequest != null)) {
        BreakpointRequest guardReq = this.guardRequest;
        if (guardReq.equals(event.request())) {
          isGuard = 1;
        }
      }
      // During auto stepping at depth 1 with breakpointState not OFF, only the guard breakpoint
      // gets through.
      if ((this.autoStepping) && (this.stepDepth == FLAG_NONE) && 
        (this.breakpointState != CompactToggleListener.OFF) && (isGuard == 0)) {
        return 0;
      }
      if ((this.blockingThread != null) && (this.autoStepping)) {
        return 0;
      }
      this.blockingThread = null;
      this.pendingLine = null;
      Counter counter = (Counter)this.threadStates.get(thread);
      // A thread whose Counter is above zero reports a stop flag without being suspended or
      // marked.
      if ((counter != null) && (counter.getValue() > 0)) {
        return 2;
      }
      // With a focus thread set, only breakpoints from pendingLocations hit on that thread count.
      // The first such hit deletes them all.
      if (this.focusThread != null) {
        BreakpointRequest bpReq = (BreakpointRequest)event.request();
        if ((this.pendingLocations == null) || 
          (!this.pendingLocations.contains(bpReq)))
          return 0;
        if (!JdiSafeAccess.safeEquals(thread, this.focusThread))
          return 0;
        deleteRequests(this.pendingLocations);
        this.pendingLocations = null;
        this.focusThread = null;
      }
      boolean targetHit = isTargetLocation((Locatable)event);
      if ((!shouldStop(thread)) && (!this.ignoreEvents)) {
        suspendThread(thread);
        setSuspendReason(thread, SuspendReason.AT_BREAKPOINT);
        if ((!targetHit) && 
          ((!this.stepOverEnabled) || 
          (this.stepOverMode == CompactToggleListener.OFF))) {
          this.changesPending = true;
          // The auto break's own hit does not call markClosed.
          if (!handled) {
            markClosed();
          }
        }
        // Hitting the guard ends that thread's step: the step request is disabled and deleted, and
        // its saved count moves into pendingLine.
        if (isGuard != 0) {
          this.exitThread = thread;
          StepRequest stepReq = (StepRequest)this.stepRequests.remove(thread);
          this.pendingLine = ((Integer)this.stepCounts.remove(thread));
          if (stepReq != null) {
            stepReq.disable();
            deleteRequest(stepReq);
          }
        }
      }
      if (!targetHit) {
        this.lastThread = thread;
      }
      if (targetHit) {
        setupBreakpoints(null);
        this.currentThread2 = thread;
        if (this.activeEvents == 2) {
          reportThreadLocation();
          resetState();
          resetStepping();
          // 22 is 0x10|4|2. Like 18 (0x10|2), it makes pollEvents post a ReleaseTask, and it also
          // carries the 4 bit.
          return 22;
        }
        return 18;
      }
      // Step-over armed as SET trips on the first stop of currentThread, and stepStartTime records
      // when.
      if ((this.stepOverEnabled) && 
        (this.stepOverMode == CompactToggleListener.SET) && 
        (this.currentThread != null) && 
        (JdiSafeAccess.safeEquals(this.currentThread, thread))) {
        this.stepOverMode = CompactToggleListener.TRIPPED;
        this.stepStartTime = System.currentTimeMillis();
      }
      if (refresh) {
        javax.swing.SwingUtilities.invokeLater(new DeferredRefresh(this));
      }
      return 2;
    }
    if ((event instanceof WatchpointEvent)) {
      if (skip) {
        return 0;
      }
      WatchpointEvent wpEvent = (WatchpointEvent)event;
      Field field = wpEvent.field();
      ObjectReference obj = ((WatchpointEvent)event).object();
      // Access and modification watchpoints are filtered by separate matchers, and a mismatch
      // yields no flags.
      boolean accessWatch = event.request() instanceof AccessWatchpointRequest;
      if (((accessWatch) && (!isAccessWatched(field, obj))) || 
        ((!accessWatch) && (!isModificationWatched(field, obj)))) {
        return 0;
      }
      ThreadReference thread = ((WatchpointEvent)event).thread();
      Counter counter = (Counter)this.threadStates.get(thread);
      if ((counter != null) && (counter.getValue() > 0)) {
        return 2;
      }
      // Unlike breakpoints, watchpoints get no guard exception here.
      if ((this.autoStepping) && (this.stepDepth == FLAG_NONE) && 
        (this.breakpointState != CompactToggleListener.OFF)) {
        return 0;
      }
      boolean targetHit = isTargetLocation((WatchpointEvent)event);
      if ((!shouldStop(thread)) && (!this.ignoreEvents)) {
        suspendThread(thread);
        setSuspendReason(thread, SuspendReason.AT_WATCHPOINT);
        // A run to the caret that the watchpoint cuts short ends here, as a breakpoint's hit ends it.
        endRunToCaret(thread);
        if ((!targetHit) && 
          ((!this.stepOverEnabled) || 
          (this.stepOverMode == CompactToggleListener.OFF))) {
          this.changesPending = true;
          markClosed();
        }
      }
      if (!targetHit)
        this.lastThread = thread;
      if ((!targetHit) && (this.stepOverEnabled) && 
        (this.stepOverMode == CompactToggleListener.SET) && 
        (this.currentThread != null) && 
        (JdiSafeAccess.safeEquals(this.currentThread, thread))) {
        this.stepOverMode = CompactToggleListener.TRIPPED;
        this.stepStartTime = System.currentTimeMillis();
      }
      return 2;
    }
    if ((event instanceof StepEvent)) {
      if (skip) {
        return 0;
      }
      StepEvent stepEvent = (StepEvent)event;
      ThreadReference thread = stepEvent.thread();
      boolean atTarget = isTargetLocation((StepEvent)event);
      if ((!shouldStop(thread)) && (!this.ignoreEvents)) {
        suspendThread(thread);
        setSuspendReason(thread, SuspendReason.AT_STEP);
      }
      int safeCount = JdiSafeAccess.safeFrameCount(thread);
      if ((this.blockingThread != null) && 
        (JdiSafeAccess.safeEquals(thread, this.blockingThread))) {
        // Here pendingLine holds a frame depth, and it must be non-null whenever blockingThread is
        // set. While the stack is deeper than that depth (say 5 frames against a recorded 3),
        // another step is requested and the event yields no flags.
        if (safeCount > this.pendingLine.intValue()) {
          this.breakpointState = CompactToggleListener.OFF;
          requestStep(thread, 3, -2, false, true);
          return 0;
        }
        this.pendingLine = null;
        this.blockingThread = null;
      }
      String stepName = JdiSafeAccess.safeLocationMethodSignature((StepEvent)event);
      // A step whose name starts with this message ends auto stepping before the checks below.
      if (stepName.startsWith(messages[162])) {
        this.autoStepping = false;
      }
      // While auto stepping, steps on threads other than currentThread report a flag but are
      // neither marked nor resumed.
      if ((this.autoStepping) && (this.breakpointState != CompactToggleListener.OFF) && 
        (this.currentThread != null) && (this.stepDepth == FLAG_NONE) && 
        (!JdiSafeAccess.safeEquals(this.currentThread, thread))) {
        return 2;
      }
      this.lastThread = thread;
      // A step that lands on the target location resumes the thread at once.
      if (atTarget) {
        resumeThread(thread);
      } else if ((this.autoStepping) && (this.breakpointState == CompactToggleListener.SET) && 
        (this.currentThread != null) && (this.stepDepth == FLAG_NONE) && 
        (JdiSafeAccess.safeEquals(this.currentThread, thread))) {
        setState(CompactToggleListener.TRIPPED);
        this.stepStartTime = System.currentTimeMillis();
      }
      else {
        markClosed();
      }
      return 2;
    }
    if ((event instanceof MethodEntryEvent))
    {
      return 0;
    }
    if ((event instanceof MethodExitEvent))
    {
      return 0;
    }
    if ((event instanceof ClassPrepareEvent))
    {
      onClassPrepared((ClassPrepareEvent)event);
      return 0;
    }
    if ((event instanceof ClassUnloadEvent))
    {
      return 0;
    }
    if ((event instanceof ThreadStartEvent)) {
      enableClassPrepare();
      ThreadReference thread = ((ThreadStartEvent)event).thread();
      // Each thread gets one Counter, made only if none exists yet.
      if (this.threadStates.get(thread) == null)
        this.threadStates.put(thread, new Counter());
      // In frozen mode new threads are held at start. The thread named by messages[63] is exempt
      // unless refreshing.
      if ((this.frozen) &&
        (!this.ignoreEvents) && 
        ((this.refreshing) || 
        (!JdiSafeAccess.safeThreadName(thread).equals(messages[63])))) {
        suspendThread(thread);
        setSuspendReason(thread, SuspendReason.SUSPENDED_AT_START);
      }
      // Thread and VM lifecycle events return 1, which signals a change but no stop.
      return FLAG_NONE;
    }
    if ((event instanceof ThreadDeathEvent)) {
      ThreadReference thread = ((ThreadDeathEvent)event).thread();
      // The death of the thread that hit the auto break sets the main class's sentinel field to
      // true and marks the run finished. Any failure is swallowed and leaves finished false.
      if ((this.lastBreakThread != null) && 
        (this.lastBreakThread.equals(thread))) {
        if (this.mainClassType != null) {
          if (this.autoStepping) {
            this.autoStepping = false;
            javax.swing.SwingUtilities.invokeLater(new ResetFlagTask(this));
          }
          try {
            ClassType classType = (ClassType)this.mainClassType;
            Field flagField = this.sentinelField;
            VirtualMachine vmInstance = this.vm;
            BooleanValue boolValue = vmInstance.mirrorOf(true);
            classType.setValue(flagField, boolValue);
            postError(messages[163]);
            this.finished = true;
            notifyListeners();
          } catch (Throwable ex) {
          } 
        }
      }
      // All per-thread state for the dead thread is dropped, including a pending run-to and its
      // step request.
      this.threadStates.remove(thread);
      this.suspendReasons.remove(thread);
      // A selected thread that ends is let go, so its frames are no longer shown.
      if (JdiSafeAccess.safeEquals(thread, this.currentThread3)) {
        this.currentThread3 = null;
      }
      endRunToCaret(thread);
      StepRequest stepReq = (StepRequest)this.stepRequests.remove(thread);
      this.stepCounts.remove(thread);
      if (stepReq != null) {
        deleteRequest(stepReq);
      }
      // Losing the current thread also turns off the step and step-over toggles.
      if ((this.currentThread != null) && 
        (JdiSafeAccess.safeEquals(thread, this.currentThread))) {
        updateThread(null);
        setState(CompactToggleListener.OFF);
        this.stepOverMode = CompactToggleListener.OFF;
      }
      return FLAG_NONE;
    }
    if ((event instanceof VMStartEvent)) {
      enableThreadEvents();
      return FLAG_NONE;
    }
    if (!skip) {
      return handleOtherEvent(event, false);
    }
    return 0;
  }

  /** Ends a run to the caret on this thread: its breakpoints are deleted. */
  private void endRunToCaret(ThreadReference thread)
  {
    if (JdiSafeAccess.safeEquals(thread, this.focusThread)) {
      if (this.pendingLocations != null) {
        deleteRequests(this.pendingLocations);
      }
      this.pendingLocations = null;
      this.pendingThread = null;
      this.pendingClassName = null;
      this.focusThread = null;
    }
  }

  private void onClassPrepared(ClassPrepareEvent event)
  {
    ReferenceType refType = event.referenceType();
    // Every prepared type has its breakpoints armed and the pending step retried. Breakpoint and
    // entry installation apply only to classes, not interfaces or arrays.
    armClassBreakpoints(refType);
    resolvePendingStep();
    if ((refType instanceof ClassType)) {
      installBreakpoints((ClassType)refType);
      installEntryBreakpoint((ClassType)refType);
    }
  }


  private void installBreakpoints(ClassType classtype)
  {
    // Breakpoints are installed at most once; the flag is set only after a method with line
    // information is found.
    if(breakpointsSet2)
      return;
    String typeName = JdiSafeAccess.safeTypeName((Type)classtype);
    if(typeName != null)
    {
      List tokens = actionPanel.getOtherTokens();
      for(Iterator iterator = tokens.iterator(); iterator.hasNext();)
      {
        String token = (String)iterator.next();
        // A token ending in "*" is a prefix pattern, e.g. "java.*" skips "java.util.List".
        if(token.endsWith("*") && typeName.startsWith(token.substring(0, token.length() - 1)))
          return;
      }

    }
    List methods = new ArrayList();
    try
    {
      String name = messages[161];
      String signature = messages[61];
      com.sun.jdi.Method found = classtype.concreteMethodByName(name, signature);
      // The declaring-type check skips methods that are only inherited, so the breakpoint lands in
      // this class's own code.
      if(found != null && classtype.equals(found.declaringType()))
        methods.add(found);
      name = messages[160];
      signature = messages[61];
      found = classtype.concreteMethodByName(name, signature);
      if(found != null && classtype.equals(found.declaringType()))
        methods.add(found);
      name = messages[63];
      signature = messages[65];
      found = classtype.concreteMethodByName(name, signature);
      if(found != null && classtype.equals(found.declaringType()))
        methods.add(found);
      name = messages[64];
      signature = messages[61];
      found = classtype.concreteMethodByName(name, signature);
      if(found != null && classtype.equals(found.declaringType()))
        methods.add(found);
      name = messages[66];
      signature = messages[61];
      found = classtype.concreteMethodByName(name, signature);
      if(found != null && classtype.equals(found.declaringType()))
        methods.add(found);
      breakpointRequests = new HashSet();
      for(Iterator iterator = methods.iterator(); iterator.hasNext();)
      {
        com.sun.jdi.Method method = (com.sun.jdi.Method)iterator.next();
        List locations = method.allLineLocations();
        if(locations.size() == 0)
          continue;
        breakpointsSet2 = true;
        EventRequestManager manager = requestManager;
        // The breakpoint goes on the first line location of the method.
        Location location = (Location)locations.get(0);
        BreakpointRequest breakpointrequest = manager.createBreakpointRequest(location);
        breakpointrequest.setEnabled(true);
        breakpointRequests.add(breakpointrequest);
      }

    }
    catch(AbsentInformationException _ex) { }
    catch(ClassNotPreparedException _ex) { }
    catch(VMDisconnectedException _ex) { }
    catch(VMOutOfMemoryException _ex) { }
  }

  private void installEntryBreakpoint(ClassType classtype)
  {
    if(classFilter == null)
      return;
    // Only one entry breakpoint is ever created, and only for the class named by classFilter.
    if(autoBreakRequest != null)
      return;
    String typeName = JdiSafeAccess.safeTypeName((Type)classtype);
    if(!classFilter.a().equals(typeName))
      return;
    // actionSet is taken from the filter even when no breakpoint can be placed.
    actionSet = classFilter.c();
    List list = new ArrayList();
    try
    {
      if(classFilter.b() == LaunchType.APPLICATION)
      {
        String name = messages[63];
        String signature = messages[65];
        com.sun.jdi.Method found = classtype.concreteMethodByName(name, signature);
        if(found != null && classtype.equals(found.declaringType()))
          list.add(found);
      }
      else if(classFilter.b() == LaunchType.APPLET)
      {
        String name = messages[62];
        String signature = messages[61];
        com.sun.jdi.Method found = classtype.concreteMethodByName(name, signature);
        if(found != null && classtype.equals(found.declaringType()))
          list.add(found);
        name = messages[64];
        signature = messages[61];
        found = classtype.concreteMethodByName(name, signature);
        if(found != null && classtype.equals(found.declaringType()))
          list.add(found);
      }
      else if(classFilter.b() == LaunchType.MIDLET)
      {
        String name = messages[66];
        String signature = messages[61];
        com.sun.jdi.Method found = classtype.concreteMethodByName(name, signature);
        if(found != null && classtype.equals(found.declaringType()))
          list.add(found);
      }
      // only the first method that has line information gets the breakpoint
      for(Iterator iterator = list.iterator(); iterator.hasNext();)
      {
        com.sun.jdi.Method method = (com.sun.jdi.Method)iterator.next();
        List locations = method.allLineLocations();
        if(locations.size() == 0)
          continue;
        EventRequestManager manager = requestManager;
        Location location = (Location)locations.get(0);
        autoBreakRequest = manager.createBreakpointRequest(location);
        autoBreakRequest.setEnabled(true);
        break;
      }

    }
    catch(AbsentInformationException _ex) { }
    catch(ClassNotPreparedException _ex) { }
    catch(VMDisconnectedException _ex) { }
    catch(VMOutOfMemoryException _ex) { }
  }

  void applyStepSettings(boolean autoStep, boolean stepOver, int timeout)
  {
    autoStepping = autoStep;
    stepOverEnabled = stepOver;
    stepTimeoutMs = timeout;
    // Mode 1 belongs to auto stepping and mode 0 to step-over; switching either feature off while
    // its mode is active returns to idle mode 2.
    if(!autoStepping && stepDepth == 1)
    {
      stepDepth = 2;
      setState(CompactToggleListener.OFF);
      updateThread(null);
    }
    if(!stepOverEnabled && stepDepth == 0)
    {
      stepDepth = 2;
      stepOverMode = CompactToggleListener.OFF;
      updateThread(null);
    }
  }

  final void resetStepping()
  {
    stepDepth = 2;
    setState(CompactToggleListener.OFF);
    stepOverMode = CompactToggleListener.OFF;
    updateThread(null);
  }

  void setTimeout(int i)
  {
    stepTimeoutMs = i;
  }

  public boolean isReady2()
  {
    return breakpointState != CompactToggleListener.OFF || stepOverMode != CompactToggleListener.OFF;
  }

  private int requestStep(ThreadReference threadreference, int depth, int size, boolean autoStep, boolean ignoreBlocking)
  {
    // A pending exit always refuses the step, even when ignoreBlocking is true; only the
    // blocking-thread check can be bypassed.
    if(exitThread != null)
    {
      fireResumedAt(messages[53]);
      return 0;
    }
    if(blockingThread != null && !ignoreBlocking)
    {
      fireResumedAt(messages[51]);
      return 0;
    }
    // Auto stepping remembers depth and size and switches to mode 1, so applyStepSettings can fall
    // back to mode 2 when auto stepping is turned off.
    if(autoStepping && autoStep)
    {
      stepDepth2 = depth;
      stepLine = size;
      stepDepth = 1;
      updateThread(threadreference);
    }
    else if(autoStepping && breakpointState != CompactToggleListener.OFF && currentThread != null && JdiSafeAccess.safeEquals(currentThread, threadreference))
      return 0;
    if(!isSoleBreakpointThread(threadreference))
    {
      fireResumedAt(messages[50]);
      return 0;
    }
    int frameCount = JdiSafeAccess.safeFrameCount(threadreference);
    // No step is created when the top frame is already at the target location.
    if(frameCount > 0 && isTargetLocation(JdiSafeAccess.safeGetFrameAt(threadreference, 0)))
      return 0;
    if(requestManager == null)
      return 0;
    // JDI allows only one step request per thread, so any earlier request for this thread is
    // removed and deleted before a new one is created.
    StepRequest oldRequest = (StepRequest)stepRequests.remove(threadreference);
    stepCounts.remove(threadreference);
    if(oldRequest != null)
      deleteRequest(oldRequest);
    StepRequest steprequest = null;
    try
    {
      EventRequestManager manager = requestManager;
      steprequest = manager.createStepRequest(threadreference, size, depth);
      if(autoStepping && currentThread != null && JdiSafeAccess.safeEquals(currentThread, threadreference))
        setState(CompactToggleListener.SET);
    }
    catch(VMDisconnectedException _ex) { }
    catch(VMOutOfMemoryException _ex) { }
    if(steprequest == null)
      return 0;
    stepRequests.put(threadreference, steprequest);
    stepCounts.put(threadreference, frameCount);
    for(Iterator iterator = actionPanel.getLineTokens().iterator(); iterator.hasNext();)
    {
      String exclusion = (String)iterator.next();
      try
      {
        steprequest.addClassExclusionFilter(exclusion);
      }
      catch(VMDisconnectedException _ex) { }
      catch(VMOutOfMemoryException _ex) { }
    }

    try
    {
      String exclusion = messages[55];
      steprequest.addClassExclusionFilter(exclusion);
      exclusion = messages[54];
      steprequest.addClassExclusionFilter(exclusion);
    }
    catch(VMDisconnectedException _ex) { }
    catch(VMOutOfMemoryException _ex) { }
    try
    {
      // With a count filter of 1 the request fires once and then expires, so each call yields a
      // single step event.
      steprequest.addCountFilter(1);
    }
    catch(VMDisconnectedException _ex) { }
    catch(VMOutOfMemoryException _ex) { }
    try
    {
      steprequest.setEnabled(true);
    }
    catch(IllegalThreadStateException _ex)
    {
      fireResumedAt(messages[52]);
      stepRequests.remove(threadreference);
      stepCounts.remove(threadreference);
      deleteRequest(steprequest);
      return 0;
    }
    catch(VMDisconnectedException _ex) { }
    catch(VMOutOfMemoryException _ex) { }
    // Returns 2 only after the step is armed and the thread resumed; every refusal above returns
    // 0.
    resumeThread(threadreference);
    return 2;
  }

  private int updateStepRequests(ObjectReference objectreference, boolean suspend, boolean clearSteps)
  {
    applyToThreads(objectreference, suspend, clearSteps);
    // Pending breakpoints belong to focusThread, so they are dropped once that thread is inside
    // the affected group.
    if(focusThread != null && JdiTypeUtil.isInThreadGroup(objectreference, focusThread))
    {
      if(pendingLocations != null)
        deleteRequests(pendingLocations);
      focusThread = null;
      pendingThread = null;
      pendingClassName = null;
      pendingLocations = null;
    }
    if(clearSteps)
    {
      // Keys are copied first because entries are removed from stepRequests inside the loop.
      List threads = new ArrayList(stepRequests.keySet());
      for(int i = 0; i < threads.size(); i++)
      {
        ThreadReference threadreference = (ThreadReference)threads.get(i);
        if(JdiTypeUtil.isInThreadGroup(objectreference, threadreference))
        {
          StepRequest steprequest = (StepRequest)stepRequests.remove(threadreference);
          stepCounts.remove(threadreference);
          deleteRequest(steprequest);
        }
      }

    }
    // Only the first suspended thread is kept; later ones do not overwrite it until handleFlags
    // consumes it.
    if(suspend && lastThread == null && (objectreference instanceof ThreadReference))
      lastThread = (ThreadReference)objectreference;
    return 2;
  }

  private void resolvePendingStep()
  {
    if(pendingThread == null)
      return;
    boolean valid = hasNoBreakpoints(focusThread);
    if(!valid)
    {
      pendingThread = null;
      pendingClassName = null;
      focusThread = null;
      return;
    }
    List types = findClassesByName(pendingClassName);
    // The class may not be loaded yet; the pending state is kept so a later call can retry.
    if(types.size() == 0)
      return;
    List lines = new ArrayList();
    lines.add(lastDepth);
    List requests = createBreakpointsForTypes((Collection)types, lines);
    // Pending state is cleared only once at least one breakpoint exists, so a failed attempt is
    // retried.
    if(requests.size() > 0)
    {
      pendingLocations = requests;
      pendingThread = null;
      pendingClassName = null;
    }
  }

  private void applyToThreads(ObjectReference objectreference, boolean suspend, boolean clearSteps)
  {
    // A null target means every thread group returned by getThreadGroups, handled recursively.
    if(objectreference == null)
    {
      List list = getThreadGroups();
      int i = list.size();
      for(int j = 0; j < i; j++)
      {
        ObjectReference child = (ObjectReference)list.get(j);
        applyToThreads(child, suspend, clearSteps);
      }

    } else
    if(objectreference instanceof ThreadGroupReference)
    {
      ThreadGroupReference threadgroupreference = (ThreadGroupReference)objectreference;
      List subgroups = JdiSafeAccess.safeSubgroups(threadgroupreference);
      for(Iterator iterator = subgroups.iterator(); iterator.hasNext();)
      {
        ThreadGroupReference subgroup = (ThreadGroupReference)iterator.next();
        applyToThreads(subgroup, suspend, clearSteps);
      }

      List threads = JdiSafeAccess.safeThreads(threadgroupreference);
      for(Iterator iterator = threads.iterator(); iterator.hasNext();)
      {
        ThreadReference threadreference = (ThreadReference)iterator.next();
        applyToThreads(threadreference, suspend, clearSteps);
      }

    } else
    if(objectreference instanceof ThreadReference)
    {
      ThreadReference threadreference = (ThreadReference)objectreference;
      if(clearSteps)
      {
        StepRequest steprequest = (StepRequest)stepRequests.remove(threadreference);
        stepCounts.remove(threadreference);
        if(steprequest != null)
          deleteRequest(steprequest);
      }
      if(suspend)
      {
        // Tracked threads are never suspended here, and only tracked threads are resumed.
        if(!hasBreakpoints(threadreference))
          suspendThread(threadreference);
      } else
      if(hasBreakpoints(threadreference))
        resumeThread(threadreference);
    }
  }

  private void handleFlags(int i)
  {
    // A full refresh (bit 1) takes precedence over the stack refresh (bit 2); only one of them
    // runs.
    if((i & 1) != 0)
      refreshThreads2(getThreadGroups(), getAllThreads());
    else
    if((i & 2) != 0)
    {
      updateThreadNodes(true);
      refreshStack();
    }
    // A thread remembered by updateStepRequests is selected once and then forgotten; bits 4 and 8
    // are only looked at when there is none. They redo the current frame's report (its marks
    // included) while the current thread is stopped, and clear the marks while it runs.
    if(lastThread != null)
    {
      if(currentThread3 == null || !(currentThread3 instanceof ThreadReference) || !JdiSafeAccess.safeEquals(currentThread3, lastThread))
      {
        currentThread3 = lastThread;
        fireChanged(null, null, (ThreadNode)threadInfos.get(currentThread3), EventKind.SELECTION);
        refreshStack();
      }
      lastThread = null;
      selectDefaultFrame();
    }
    else
    if((i & 4) != 0 || (i & 8) != 0)
    {
      if(currentThread3 instanceof ThreadReference && shouldStop((ThreadReference)currentThread3))
        updateCurrentFrame(false);
      else
        refreshStackCache(true);
    }
  }

  public boolean isLoading()
  {
    return true;
  }

  public void scrollToRow(int i)
  {
    // Row 1 maps to -1 and every other row to -2; stepLine is overwritten with the same value.
    lockedFrame = i == 1 ? -1 : -2;
    stepLine = lockedFrame;
  }

  public void attachView(Component component)
  {
    // The dialog reports back through this listener, and its command string is matched in
    // performAction.
    new HistoryComboDialog(component != null ? component : actionPanel, messages[243], messages[176], this, null, null, 0);
  }

  public void detachView(Component component)
  {
    new HistoryComboDialog(component != null ? component : actionPanel, messages[81], messages[159], this, null, null, 0);
  }

  public void repaintView(Component component)
  {
    new HistoryComboDialog(component != null ? component : actionPanel, messages[92], messages[167], this, null, null, 0);
  }

  public void onAction(String s, String text, Component component, int i)
  {
    // The command runs later through runLater rather than on the calling thread.
    enqueueTask(new CommandRunnable(this, s, text, component, i));
  }

  void performAction(String s, String text, Component component, int i)
  {
    String className = text;
    // This command appends a fixed suffix to the class name before the lookup.
    if(s.equals(messages[159]))
      className = className + messages[13];
    ReferenceType referencetype = findReferenceType(className, true);
    if(referencetype == null)
    {
      showOnComponent(component, messages[11] + className + messages[14]);
      return;
    }
    // Command names that match none of these leave a found type unused.
    if(s.equals(messages[176]) || s.equals(messages[159]))
    {
      showValueWithType(component, null, referencetype, referencetype, null, null, true);
    } else
    if(s.equals(messages[167]))
      showValueWithType(component, null, referencetype, referencetype, null, null, false);
  }


    /**
     * Handles a command issued from the debugger views.
     *
     * @param cmd The command.
     * @param param Extra data associated with the command.
     * @param meta The Component that generated this command.
     * @param value1 An extra integer parameter.
     * @param value2 A second extra integer parameter.
     * @param value3 A third extra integer parameter.
     */
    final void sendDebugCommand(String cmd, Object param, Component meta, int value1, int value2, int value3) {
        if (cmd.equals(messages[95])) {
            actionPanel.showDialog
                (messages[73], messages[84],
                 meta);
            return;
        } else if (cmd.equals(messages[92])) {
            actionPanel.showDialog
                (messages[85], messages[87],
                 meta);
            return;
        } else if (cmd.equals(messages[81])) {
            actionPanel.showDialog
                (messages[79], messages[83],
                 meta);
            return;
        } else if (cmd.equals(messages[74])) {
            clearAllWatchpoints();
            return;
        }
        // Commands that only open a dialog or clear the session are handled above, so they work
        // without polling. Every other command polls first and does nothing unless the session is
        // still active afterwards.
        int flags = pollEvents(false, false);
        // pollEvents can end the session, so active2 must be read after the poll, not before.
        if (!this.active2) return;
        if (cmd.equals(messages[84]) ||
            cmd.equals(messages[87]) ||
            cmd.equals(messages[83])) {
            String expression = (String) param;
            if (cmd.equals(messages[83]))
                expression += messages[13];
            ReferenceType rt = findReferenceType(expression, true);
            if (rt == null) {
                if (expression.indexOf('.') >= 0)
                    showOnComponent(meta, messages[11] +
                           expression + "\"" + messages[77] + messages[88] + messages[90]);
                else
                    showOnComponent(meta, messages[11] +
                           expression + "\"" + messages[77] + messages[94]);
                return;
            }
            // The last argument is true for the messages[84] and messages[83] commands and false for
            // messages[87].
            showValueWithType(meta, null, rt, rt, null, null, cmd.equals(messages[84]) || cmd.equals(messages[83]));
            return;
        }
        // While animation bindings are pending, the step and resume commands below are ignored,
        // but the exit-thread checks and the messages[72] flag still apply.
        boolean multipleThreads = pendingRequests.size() > 0;
        if (cmd.equals(messages[78])) {
            if (!multipleThreads) {
                stepTimeoutMs = value2;
                if (currentThread3 instanceof ThreadReference)
                    flags |= requestStep((ThreadReference) currentThread3,
                                         2, lockedFrame, true, false);
            }
        } else if (cmd.equals(messages[75])) {
            if (!multipleThreads) {
                stepTimeoutMs = value2;
                if (currentThread3 instanceof ThreadReference)
                    flags |=
                        requestStep((ThreadReference) currentThread3, 1,
                                    lockedFrame, true, false);
            }
        } else if (cmd.equals(messages[82])) {
            if (!multipleThreads) {
                stepTimeoutMs = value2;
                if (currentThread3 instanceof ThreadReference)
                    flags |=
                        requestStep((ThreadReference) currentThread3, 3,
                                    lockedFrame, true, false);
            }
        } else if (cmd.equals(messages[76])) {
            // Resuming the thread recorded as exitThread or blockingThread only fires a
            // resumed message and returns, and no step requests are changed.
            if (exitThread != null && JdiSafeAccess.safeEquals(this.exitThread, this.currentThread3)) {
                fireResumedAt(messages[91]);
                return;
            }
            if (blockingThread != null && JdiSafeAccess.safeEquals(this.blockingThread, this.currentThread3)) {
                fireResumedAt(messages[86]);
                return;
            }
            if (!multipleThreads) {
                // Setting stepDepth to 2, which is neither STEP_INTO nor STEP_OVER, makes
                // remainingStepTime stop timing any pending step.
                this.stepDepth = 2;
                setState(CompactToggleListener.OFF);
                this.stepOverMode=CompactToggleListener.OFF;
                updateThread(null);
                flags |= updateStepRequests(currentThread3, true, true);
            }
        } else if (cmd.equals(messages[80])) {
            if (exitThread != null && JdiSafeAccess.safeEquals(this.exitThread, this.currentThread3)) {
                fireResumedAt(messages[89]);
                return;
            }
            if (blockingThread != null && JdiSafeAccess.safeEquals(this.blockingThread, this.currentThread3)) {
                fireResumedAt(messages[93]);
                return;
            }
            if (!multipleThreads) {
                stepTimeoutMs = value2;
                flags |= prepareStep(currentThread3, true);
            }
        } else if (cmd.equals(messages[72])) {
            flags |= 0x4;
        }
        handleFlags(flags);
    }
    /**
     * Joins each part to the earlier text with a newline, for example "a +" then "b" gives "a
     * +\nb". An incomplete part is stored without being evaluated. The text is kept while
     * evaluation reports CONTINUED and cleared after any other result, including an error.
     */
    DebugEvent evaluateContinued(String expression, boolean accessChecking, boolean incomplete) {
        String newExpression = (continuationText != null) ?
            continuationText + "\n" + expression : expression;
        if (incomplete) {
            continuationText = newExpression;
            return new DebugEvent(null, EnumSet.of(OutputFlag.CONTINUED));
        }
        DebugEvent result = evaluate(newExpression, accessChecking);
        if (result.getFlags().contains(OutputFlag.CONTINUED)) {
            continuationText = newExpression;
            return result;
        }
        continuationText = null;
        return result;
    }
    /**
     * Computes an expression and returns the result of the evaluation.
     *
     * @param source the expression to be evaluated
     * @param accessChecking whether access checking is enabled during evaluation.
     */
    private DebugEvent evaluate(String source, boolean accessChecking) {
        try {
            StackFrameInfo frame = getCurrentStackFrame();
            if (frame == null)
                return new DebugEvent(messages[158], EnumSet.of(OutputFlag.IS_ERROR));
            EnumSet<EvalOption> evalOpts =
                EnumSet.of(EvalOption.FORCE_CLASS_LOADING, EvalOption.FULL, EvalOption.FULL_ERRORS);
            if (accessChecking)
                evalOpts.add(EvalOption.ACCESS_CHECKING);
            if (sessionCache == null)
                sessionCache = new KeyedRegistry();
            // evaluating stays true only while the expression compiles.
            evaluating = true;
            updateThread(null);
            ValueInfo pair = ExpressionCompiler.compile
                (null, source, frame, vm, this, null, null, null, true, true, evalOpts, getWarning(frame.getThread()),
                 sessionCache, eventListener, messages[157]);
            evaluating = false;
            // Bit 0x4 of index means the source is incomplete. Returning CONTINUED makes
            // evaluateContinued keep the text for the next part.
            if ((pair.index & 0x4) != 0)
                return new DebugEvent(null, EnumSet.of(OutputFlag.CONTINUED));
            Value value = pair.value;
            evalFlags |= FLAG_BREAKPOINT | 0x4;
            // A ParenthesizedValue stands for a failed evaluation, and pair.name then holds the
            // message.
            if (value instanceof ParenthesizedValue) {
                return new DebugEvent(pair.name, EnumSet.of(OutputFlag.IS_ERROR));
            } else {
                return new DebugEvent(pair.name,
                                      (value instanceof VoidValue || value instanceof PlaceholderValue) ?
                                      EnumSet.of(OutputFlag.IS_VOID) : EnumSet.noneOf(OutputFlag.class));
            }
        } catch (VMDisconnectedException e) {
            return new DebugEvent(messages[43], EnumSet.of(OutputFlag.IS_ERROR));
        } catch (VMOutOfMemoryException e) {
            return new DebugEvent(messages[16], EnumSet.of(OutputFlag.IS_ERROR));
        }
    }
    /**
     * Determine how long before the next iteration of the polling loop
     * should take place.
     *
     * @return the number of milliseconds to wait
     */
    final int computeWaitTime() {
        removeEmptyWatchpoints();
        long time = nextDeadline();
        // Time until the next animation update. It can be zero or negative if that deadline passes
        // before this subtraction.
        if (time >= 0)
            return (int) (time - System.currentTimeMillis());
        int flags = pollEvents(true, false);
        if (!this.active2)
            return Integer.MAX_VALUE;
        if ((timeoutAt + CHECK_INTERVAL_MS) < System.currentTimeMillis() && isReadyForInspection())
            dispatchFilteredEvents();
        if (!this.active2)
            return Integer.MAX_VALUE;
        // The refresh is skipped when bit 0x1 or FLAG_BREAKPOINT is set, and otherwise runs only
        // on every nextRequestId2-th poll.
        if ((flags & 0x1) == 0 && (flags & FLAG_BREAKPOINT) == 0 &&
            periodicUpdates &&
            pollCounter % nextRequestId2 == 0) {//throttle refresh requests
            long start = System.currentTimeMillis();
            updateThreadNodes(traceEnabled);
            long elapsed = System.currentTimeMillis() - start;
            // Clamped so a backwards clock change cannot give a negative interval.
            if (elapsed < 0) elapsed = 0;
            //modify the update interval based on the performance
            //of the VM
            nextRequestId2 = ( (int) (elapsed / 100)) + 1;
            final int max = 20;
            nextRequestId2 = Math.min(nextRequestId2, max);
        }
        pollCounter++;
        // Runs on every 15th poll whatever the refresh throttle is.
        if (pollCounter % 15 == 0) {
            dispatchEvents();
        }
        int wait = remainingStepTime();
        // Poll again after 1 ms while bindings are still pending.
        if (pendingRequests.size() > 0) wait = 1;
        return wait;
    }
    /**
     * Computes the time of the next pending update and updates
     * pendingRequests.
     */
    private long nextDeadline() {
        // Returns -1 when no binding is scheduled. Otherwise it returns the earliest next update
        // time as an absolute time in milliseconds.
        int size = pendingRequests.size();
        if (size == 0)
            return -1;
        // Sentinel that any real deadline will beat.
        long lowest = System.currentTimeMillis() + Integer.MAX_VALUE;
        boolean none = true;
        // Iterates backwards so that removing entry i does not skip the entry after it.
        for (int i = pendingRequests.size() - 1; i >= 0; i--) {
            ViewerState xep = (ViewerState) pendingRequests.get(i);
            long current = System.currentTimeMillis();
            if (current >= xep.timestamp) {
                if (xep.length > 0) {
                    AnimationUpdateData xud = new AnimationUpdateData(xep.payload);
                    try {
                        // A failing update is still counted, so one broken source cannot stall the
                        // schedule of the others.
                        xep.viewer.update(null, xud, null);
                    } catch (Exception e) {
                        // update failures are ignored
                    }
                    xep.length--;
                    // The gap before the last update is finalDelay when it is positive. With 3
                    // updates, an animationDelay of 100 and a finalDelay of 500, the gaps are 100,
                    // then 500, then 100 before the binding is removed.
                    if (xep.length == 1 && xep.pending > 0) // last time around
                        xep.timestamp = current + xep.pending;
                    else
                        xep.timestamp = current + xep.offset;
                    if (xep.timestamp < lowest) {
                        lowest =xep.timestamp;
                    }
                    xep.payload = xud.getAnimationKey();
                    none = false;
                } else {
                    // A due binding with no updates left is dropped. Emptying the list fires
                    // resumed once.
                    pendingRequests.remove(i);
                    if (pendingRequests.size() == 0)
                        fireResumed();
                }
            } else {
                none = false;
                if (xep.timestamp < lowest) {
                    lowest =xep.timestamp;
                }
            }
        }
        if (none) return -1;
        return lowest;
    }
    /** Calculates how long before the next step event check should occur. */
    private int remainingStepTime() {
        // Only step-over in auto-initialized, or step-into with stepOverEnabled, is timed, and only
        // while the matching toggle is TRIPPED. Every other case returns Integer.MAX_VALUE.
        if ((autoStepping && this.stepDepth == STEP_OVER) ||
            (stepOverEnabled && this.stepDepth == STEP_INTO)) {
            if ((breakpointState == CompactToggleListener.TRIPPED &&
                 this.stepDepth == STEP_OVER) ||
                (this.stepOverMode == CompactToggleListener.TRIPPED && this.stepDepth == STEP_INTO)) {
                int wait = stepTimeoutMs - (int) (System.currentTimeMillis() - stepStartTime);
                // When stepTimeoutMs (500 by default) has passed since stepStartTime, the step is
                // re-issued with its toggle cleared first.
                if (wait <= 0) {//this is the timeout
                    if (this.stepDepth == STEP_INTO) {
                        this.stepOverMode = CompactToggleListener.OFF;
                        prepareStep(this.currentThread, false);
                    } else if (this.stepDepth == STEP_OVER) {
                        setState(CompactToggleListener.OFF);
                        requestStep((ThreadReference) currentThread,
                                    this.stepDepth2, this.stepLine, false, false);
                    }
                    handleFlags(FLAG_BREAKPOINT);
                }
                wait = stepTimeoutMs - (int) (System.currentTimeMillis() - stepStartTime);
                // Never less than 1 ms, so the caller never gets a zero or negative wait.
                if (wait < 1) wait = 1;
                return wait;
            } else {
                return Integer.MAX_VALUE;
            }
        } else {
            return Integer.MAX_VALUE;
        }
    }
    /** Prepares a step on the given thread. */
    private int prepareStep(ObjectReference thread, boolean slow) {
        // A slow step with stepOverEnabled switches to timed step-into on this thread.
        if (stepOverEnabled && slow && thread instanceof ThreadReference) {
            this.stepDepth = STEP_INTO;
            updateThread((ThreadReference) thread);
            this.stepOverMode = CompactToggleListener.SET;
        } else if (stepOverEnabled && currentThread != null &&
                   JdiSafeAccess.safeEquals(this.currentThread, thread)) {
            // Returns 0 without touching step requests when they are already set for this thread.
            if (stepOverMode != CompactToggleListener.OFF)
                return 0; //steps have already been set
            else {
                stepOverMode = CompactToggleListener.SET;
            }
        }
        return updateStepRequests(thread, false, true);
    }
    /**
     * Builds new maps and swaps them in whole. Groups and threads that no longer exist are
     * dropped, and surviving ones keep their existing nodes.
     */
    private void refreshThreads2(List ignoredT, List ignoredM) {
        TreeNodeModel root =
            new TreeNodeModel(null, null, true,true);
        HashMap<ThreadGroupReference, DebugContext2> newContextMap =
            new HashMap<>(); // replaces threadGroupMap
        HashMap<ThreadReference, ThreadNode> newInfoMap =
            new HashMap<>(); // replaces threadInfos
        HashSet changedElements = new HashSet<>();
        collectThreadGroups
            (root, null, null, newContextMap, newInfoMap, changedElements);
        threadGroupMap = newContextMap;
        threadInfos = newInfoMap;
        fireChanged(root, changedElements, null, EventKind.THREADS);
        refreshStack();
    }
    private void collectThreadGroups
            (TreeNodeModel parent,
             ThreadGroupReference group,
             DebugContext2 groupContext,
             Map<ThreadGroupReference, DebugContext2> newContextMap,
             Map<ThreadReference, ThreadNode> newInfoMap,
             Collection changedElements)
    {
        // A null group means the top level. There only subgroups are collected, because the return
        // below skips threads.
        Iterator<ThreadGroupReference> subgroups = (group == null)
            ? getThreadGroups().iterator()
            : JdiSafeAccess.safeSubgroups(group).iterator();
        while (subgroups.hasNext()) {
            ThreadGroupReference subgroup = subgroups.next();
            DebugContext2 subgroupContext = (DebugContext2) threadGroupMap.get(subgroup);
            if (subgroupContext == null) {
                subgroupContext = new DebugContext2(subgroup, groupContext);
            }
            newContextMap.put(subgroup, subgroupContext);
            TreeNodeModel node =
                parent.addChild(subgroupContext, true,true);
            collectThreadGroups(node, subgroup, subgroupContext, newContextMap,
                                 newInfoMap, changedElements);
        }
        if (group == null) return;
        List<ThreadReference> allT = JdiSafeAccess.safeThreads(group);
        // reuse the existing node of a thread if there is one
        for (ThreadReference thread : allT) {
            ThreadNode threadNode = (ThreadNode) threadInfos.get(thread);
            if (threadNode == null) {
                threadNode = new ThreadNode(thread);
            }
            // Only threads whose node reports a change go into changedElements.
            if (threadNode.update(groupContext, (Counter) threadStates.get(thread), getSuspendReason(thread), JdiSafeAccess.safeEquals(thread, focusThread), isStepEnabled(thread))) {
                changedElements.add(threadNode);
            }
            newInfoMap.put(thread, threadNode);
            parent.addChild(threadNode, false, true);
        }
    }
    private void refreshStack() {
        // The stack is refreshed only when no lastThread is set or lastThread is the current
        // thread.
        if (lastThread != null && !JdiSafeAccess.safeEquals(lastThread, currentThread3))
            return;
        if (currentThread3 == null || !(currentThread3 instanceof ThreadReference)) {
            updateSelection(new ArrayList(), -1, false, null);
            updateCurrentFrame(false);
            return;
        }
        ThreadReference jdiThread = (ThreadReference) currentThread3;
        boolean exiting = false;
        // If the top frame is a target location, the selection is cleared and exiting forces the
        // selected index to -1 below.
        if (!breakOnExit || !JdiSafeAccess.safeThreadName(jdiThread).equals(messages[129])){
            int frameCount0 = JdiSafeAccess.safeFrameCount(jdiThread);
            if (frameCount0 > 0) {
                if (isTargetLocation(JdiSafeAccess.safeGetFrameAt(jdiThread,0))) {
                    currentThread3 = null;
                    fireChanged(null, null, null, EventKind.SELECTION);
                    exiting = true;
                }
            }
        }
        boolean newThread;
        int topFrame = 0; // index of the first shown frame
        String sourceCtx = null;
        // Compared before cursorThread is overwritten.
        newThread = !JdiSafeAccess.safeEquals(jdiThread, cursorThread);
        cursorThread = jdiThread;
        // Frames of a running thread cannot be read. The old selection is cleared only if the
        // thread changed and frames were shown, and kept otherwise.
        if (!shouldStop(jdiThread)) {
            // if it looks like our thread might have changed, punt
            if (newThread && stackFrames.size() > 0)
                updateSelection(new ArrayList(), -1, false, null);
            else // no change to whatever selection there already is
                updateSelection(null, exiting ? -1 : currentIndex,
                                false, currentSelection);
            updateCurrentFrame(true);
            return;
        }
        try {
            // A pending FLAG_BREAKPOINT, or a thread other than the one shown before, makes the top
            // frame the selection. The mask clears that flag and also every bit above 15.
            boolean refreshPending = (pollFlags & FLAG_BREAKPOINT) != 0;
            pollFlags &= 0xfffd;
            int frames;
            if (breakOnExit && JdiSafeAccess.safeThreadName(jdiThread).equals(messages[129])) {
                frames = 0;
            } else {
                frames = JdiSafeAccess.safeFrameCount(jdiThread);
                if (frames < 0)
                    return;
            }
            // When the outermost frame is a target location, it is dropped along with further
            // outer frames whose class names start with either prefix.
            if (frames > 0 && isTargetLocation(jdiThread.frame(frames - 1))) {
                frames--;
                // drop the outermost frames whose class names have one of the given prefixes
                while (frames > 0) {
                    StackFrame topF = jdiThread.frame(frames - 1);
                    if (JdiSafeAccess.safeLocationClassName(topF).startsWith(messages[134]) ||
                        JdiSafeAccess.safeLocationClassName(topF).startsWith(messages[128])) {
                        frames--;
                    } else
                        break;
                }
            }
            if (classFilter != null && frames > 1) {
                if (isFilteredLocation(jdiThread.frame(frames - 2))) {
                    int index = frames - 2;
                    while (index >= 0 && isFilteredLocation(jdiThread.frame(index))
                           ) {
                        index--;
                    }
                    // Only when every frame below the outermost kept frame is filtered.
                    if (index < 0) {
                        if (JdiSafeAccess.safeLocationClassName(jdiThread.frame(frames - 1)).equals(
                               messages[131]))
                            sourceCtx = messages[136];
                    }
                }
            }
            if (frames > 1 && isFilteredLocation(jdiThread.frame(0))){
                String methodSig = JdiSafeAccess.safeLocationMethodSignature(jdiThread.frame(0));
                if(methodSig.equals(messages[133])){
                    // topFrame stops at frames-1, so at least one frame is always listed.
                    while(topFrame < (frames-1) && (methodSig.startsWith(messages[55])
                    		|| methodSig.startsWith(messages[135])
                    		|| methodSig.startsWith(messages[132])))
                    {
                        topFrame++;
                        methodSig = JdiSafeAccess.safeLocationMethodSignature(jdiThread.frame(topFrame));
                    }
                }
                
            }
            List<StackFrameInfo2> swc = new ArrayList<>(frames);
            // Filled from the outermost frame inwards at position 0, so element 0 is frame
            // topFrame. Each entry keeps its own frame index. The frames are read in one request:
            // read one by one, each walked the stack down to it, minutes for a deep recursion.
            List<StackFrame> stack = jdiThread.frames(topFrame, frames - topFrame);
            for (int index = (frames - 1); index >= topFrame; index--) {
                swc.add(0, new StackFrameInfo2(stack.get(index - topFrame),index));
            }
            int newIndex;
            if ((refreshPending || newThread) && swc.size() > 0)
                newIndex = 0;
            else if (currentIndex <= 0)
                newIndex = currentIndex;
            else { // refresh the selection
                // Keeps the same frame selected when the stack grew or shrank beneath it. With 5
                // old frames, the selection at 2 and 7 new frames, j = 2 and newIndex = 4. Old
                // frames 2 to 4 must equal new frames 4 to 6, otherwise the selection falls back
                // to 0.
                int j = swc.size() - stackFrames.size();
                newIndex = currentIndex + j;
                if (newIndex >= 0) {
                    int k;
                    for (k = currentIndex; k < stackFrames.size(); k++) {
                        StackFrameInfo2 nextFrame =  swc.get(k + j);
                        if (!stackFrames.get(k).equals(nextFrame)) {
                            newIndex = 0;
                            break;
                        }
                    }
                } else {
                    newIndex = 0;
                }
            }
            // An empty stack has no selection.
            if (frames == 0) newIndex = -1;
            updateSelection(swc, exiting ? -1 : newIndex, true, sourceCtx);
            updateCurrentFrame(false);
        } catch (IncompatibleThreadStateException e) {
            // The thread resumed while its frames were being read. Setting FLAG_BREAKPOINT makes
            // the next refresh select the top frame, and a single placeholder entry is shown
            // meanwhile.
            pollFlags |= (0x4 | FLAG_BREAKPOINT);
            frameCount = 0;
            List<StackFrameInfo2> swc = new ArrayList<>(1);
            swc.add(0, new StackFrameInfo2(messages[130]));
            updateSelection(swc, -1, false, null);
            updateCurrentFrame(false);
        } catch (ObjectCollectedException | VMDisconnectedException | VMOutOfMemoryException e) {
        }
    }
     public ExpressionOptions getCurrentExpression() {
         MarkerTreeNode newNode = new MarkerTreeNode(this);
         newNode.init
                 (ApplicabilityKind.NOT_APPLICABLE, false, false,
                  false, null,
                  null, null, null,
                  null, false, null,
                  null, AccessLevel.CLASS);
         return newNode.model;
     }
    public void showNode(TreeNodeModel node, boolean asTerminal) {
        showNode(node, asTerminal,true);
    }
    /**
     * When refreshOnly is false, the node's state is reset before re-evaluation and the tree node
     * gets the refreshed model.
     */
    private void showNode(TreeNodeModel node, boolean refreshOnly, boolean expanding) {
        DebugSymbol din = (DebugSymbol) node.getUserObject();
        if (din == null) return;
        BaseValueNode dnode = din.getOwner();
        if (!refreshOnly) dnode.reset();
        dnode.evaluateInto(node, false, dnode.isHidden()); // refresh this node
        if (!refreshOnly) {
            if (expanding) dnode.clear();
            node.setUserObject(dnode.model);
        }
    }
    private void onFrameChange(StackFrameInfo2 swc, int oldFrameIndex, int newFrameIndex, int topIndex, boolean gui){
        markClosed();
    }
    /**
     * Created on first use and reused for every later call.
     */
    public SignatureResolver getHelper() {
        if (evaluator != null) return evaluator;
        evaluator = new SignatureResolver();
        return evaluator;
    }
    final void notifyNode(TreeNodeModel temporary, TreeNodeModel modified, NodePairHandler receiver,boolean f1, boolean f2) {
        showNode(modified, f1, false);
        receiver.handle(temporary, modified);
    }
    /**
     * Returns null when there is no thread, no current frame, or a frame without debug info.
     */
    final DebugContext createDebugContext() {
        ThreadReference currentThread = getCurrentThread();
        if (currentThread == null) return null;
        StackFrameInfo f = getCurrentStackFrame();
        if (f == null)
            return null;
        if (f.getMethod() == null) {
            return null;
        }
        return new DebugContextImpl(f, currentThread, this);
    }
    /**
     * Also false while the thread has a suspend status.
     */
    private boolean isReadyForInspection() {
        ThreadReference thread = getCurrentThread();
        if (thread == null || getSuspendStatus(thread) != null)
            return false;
        StackFrameInfo f = getCurrentStackFrame();
        if (f == null)
            return false;
        if (f.getMethod() == null) {
            return false;
        }
        return true;
    }
    /*
     * Lists the names of all FieldComparator entries.
     * */
    public List getItems() {
        ArrayList list = new ArrayList<>();
        for (int i=0; i < FieldComparator.count(); i++) {
            list.add(FieldComparator.nameOf(i));
        }
        return list;
    }
    /**
     * Compares two types of the environment.
     *
     * @param left first type
     * @param right second type
     * @return the comparison values
     */
    public List compareTypes(solsavo.viewer.jgrdi.Type left, solsavo.viewer.jgrdi.Type right) {
        // A null type is passed on as null.
        return compareTypes((Type) (left == null ? null : left.getNativeType()),
                            (Type) (right == null ? null : right.getNativeType()));
    }



	/**
	 * Builds the access-scope entries for a type. The order is the given type or its class chain
	 * (root superclass first), then package entries, then the public entry. With type1 null, type
	 * stands in for it.
	 */
	private List compareTypes(Type type, Type type1)
	{
		List list = new ArrayList();
		Type type2 = type1;
		int var;
		if(type2 == null)
		{
			var = 1;
		}
		else
		{
			var = 0;
		}
		if(var != 0)
		{
			if(type != null)
			{
				type2 = type;
			}
		}
		boolean flag = false;
		Type type3 = null;
		if(type2 != null && (type2 instanceof ClassType || type2 instanceof InterfaceType))
		{
			type3 = type2;
			list.add(new VariableInfo(JdiSafeAccess.safeTypeName(type2) + (var != 0 ? "" : messages[58]), type2, AccessLevel.CLASS, var == 0));
			flag = var == 0;
		}
		if(type2 == null)
		{
			type2 = findReferenceType(messages[12], false);
		}
		if(type2 == null)
		{
			return list;
		}
		Type type4 = type;
		// Remembers that the declared type was an array before its dimensions are stripped.
		boolean flag1 = type4 instanceof ArrayType;
		// Declared type is an array? Use component type from now on.
		for(; type4 instanceof ArrayType; type4 = JdiSafeAccess.safeComponentType((ArrayType)type4))
		{
		}
		if(type4 instanceof InterfaceType)
		{
			boolean flag2 = var == 0 && JdiSafeAccess.safeEquals(type4, type2);
			list.add(new VariableInfo((flag1 ? messages[235] : messages[240]) + JdiSafeAccess.safeTypeName(type4) + (flag2 ? messages[58] : ""), type4, AccessLevel.CLASS, flag2));
			if(flag2)
			{
				list.remove(0);
			}
			ReferenceType referencetype = findReferenceType(messages[12], false);
			if(referencetype != null)
			{
				list.add(new VariableInfo(messages[239], referencetype, AccessLevel.CLASS, false));
			}
		} else
		if(!(type4 instanceof ClassType))
		{
			ReferenceType referencetype1 = findReferenceType(messages[12], false);
			if(referencetype1 != null)
			{
				list.add(new VariableInfo(messages[239], referencetype1, AccessLevel.CLASS, false));
			}
		} else
		{
			ClassType classtype = (ClassType)type4;
			boolean flag3 = false;
			boolean flag4 = true;
			int i = list.size();
			// List the class and all its superclasses.
			while(classtype != null)
			{
				boolean flag5 = var == 0 && JdiSafeAccess.safeEquals(classtype, type2);
				flag3 |= flag5;
				if(!flag3 && type3 != null && JdiSafeAccess.safeEquals(classtype, type3))
				{
					flag3 = true;
				}
				// Inserting at i puts each superclass before its subclass, so the root ends up
				// first; only the most derived class uses the first label.
				list.add(i, new VariableInfo(((flag1 ? messages[232] : "")) + ((flag4 ? messages[234] : messages[238])) + JdiSafeAccess.safeTypeName(classtype) + (flag5 ? messages[58] : ""), classtype, AccessLevel.CLASS, flag5));
				flag4 = false;
				classtype = JdiSafeAccess.safeSuperclass(classtype);
			}
			if(flag3)
			{
				// When type2 was listed above it sits at index 0, since the chain is inserted
				// after it; a match in the chain makes that entry redundant.
				list.remove(0);
			}
		}
		// Find package name.
		String s = JdiSafeAccess.safeTypeName(type4);
		// A name without a dot is in the default package: "a.b.C" gives "a.b", "C" gives null.
		int j = s.lastIndexOf('.');
		String s1 = null;
		if(j >= 0)
		{
			s1 = s.substring(0, j);
		}
		String s2;
		String s3;
		if(s1 != null)
		{
			s2 = messages[231] + s1;
			s3 = messages[241] + s1;
		} else
		{
			s2 = messages[237];
			s3 = messages[242];
		}
		// Detect class/field access relation - same package?
		if(!flag && (type4 instanceof ReferenceType))
		{
			boolean flag6 = var != 0 && s1 == null;
			list.add(new VariableInfo(s2 + (flag6 ? messages[58] : ""), (ReferenceType)type4, AccessLevel.PACKAGE, flag6));
			flag |= flag6;
		}
		if(!flag || s1 != null && var != 0)
		{
			list.add(new VariableInfo(messages[236], null, AccessLevel.PACKAGE, true));
		}
		if(type4 instanceof ReferenceType)
		{
			list.add(new VariableInfo(s3, (ReferenceType)type4, AccessLevel.PPP, false));
		}
		list.add(new VariableInfo(messages[233], null, AccessLevel.PUBLIC, false));
		return list;
	}

	/**
	 * Brings the children of a tree node in line with list, reusing nodes whose field is still
	 * present and marking values that changed.
	 */
	final boolean updateVariableNodes(TreeNodeModel treenodemodel, List list, List list1, ReferenceType referencetype, Map map, boolean flag, ObjectReference objectreference, boolean flag1, List list2, List list3, boolean flag2, boolean flag3, Comparator comparator, Type type, AccessLevel accesslevel)
	{
		// Remove child nodes that are no variables of the list.
		for(int i = (treenodemodel == null ? 0 : treenodemodel.getChildCount()) - 1; i >= 0; i--)
		{
			DebugSymbol debugsymbol2 = (DebugSymbol)treenodemodel.getChild(i).getUserObject();
			if(!(debugsymbol2.getOwner() instanceof BaseVariable))
			{
				treenodemodel.removeChildAt(i);
				continue;
			}
			BaseVariable basevariable2 = (BaseVariable)debugsymbol2.getOwner();
			int j = list.indexOf(basevariable2.getField());
			if(j >= 0)
			{
				continue;
			}
			treenodemodel.removeChildAt(i);
		}

		Type type1 = type;
		AccessLevel accesslevel1 = accesslevel;
		if(type1 == null)
		{
			type1 = getSelectedReferenceType();
		}
		int k = treenodemodel == null ? 0 : treenodemodel.getChildCount();
		List list4 = new ArrayList(k);
		for(int l = 0; l < k; l++)
		{
			list4.add(treenodemodel.getChild(l));
		}
		List list5 = new ArrayList(k);

		// Nodes to drop at the end; collected only when hidden variables must be removed.
		List list6 = flag3 && treenodemodel != null ? new ArrayList() : null;
		boolean flag4 = false;
		int i1 = 0;
		TreeNodeModel treenodemodel1;
		BaseValueNode basevariable1;
		for(; i1 < list.size(); i1++)
		{
			boolean flag5 = false;
			Object obj = list.get(i1);
			treenodemodel1 = null;
			basevariable1 = null;
			Value value = map == null ? null : (Value)map.get(obj);
			ApplicabilityKind applicability = ApplicabilityKind.NOT_APPLICABLE;
			boolean flag8 = flag1;
			boolean flag10 = list1 != null && list1.indexOf(obj) == -1;
			if(referencetype != null && (obj instanceof Field))
			{
				ReferenceType referencetype1 = JdiSafeAccess.safeDeclaringType((Field)obj);
				applicability = JdiTypeUtil.getTypeRelation(referencetype1, referencetype);
				// A field whose declared type is a superclass of referencetype is flagged when it
				// is private, or when the direct subclass of its declaring type cannot access it
				// at class level.
				if(!flag10 && applicability == ApplicabilityKind.SUPER && (referencetype1 instanceof ClassType) && (referencetype instanceof ClassType))
				{
					Field field = (Field)obj;
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite90);
					if(field.isPrivate())
					{
						flag10 = true;
					} else
					{
						ClassType classtype3 = JdiTypeUtil.findDirectSubclassOf((ClassType)referencetype1, (ClassType)referencetype);
						if(classtype3 != null && !JdiTypeUtil.isAccessible(classtype3, referencetype1, classtype3, (Field)obj, AccessLevel.CLASS))
						{
							flag10 = true;
						}
					}
				}
			}
			if(!flag8 && (obj instanceof Field))
			{
				ReferenceType referencetype4 = JdiSafeAccess.safeDeclaringType((Field)obj);
				// An unknown field type counts as inaccessible.
				flag8 = referencetype4 == null ? true : !JdiTypeUtil.isAccessible(type1, referencetype4, referencetype, (Field)obj, accesslevel1);
			}
			for(int j1 = 0; j1 < k; j1++)
			{
				BaseVariable basevariable = (BaseVariable)((DebugSymbol)((TreeNodeModel)list4.get(j1)).getUserObject()).getOwner();
				if(!basevariable.getField().equals(obj))
				{
					continue;
				}
				// Change marking needs the same field on an existing node; a null/non-null switch
				// counts as a change, and NaN is compared so that it does not report a change on
				// every refresh.
				if(!flag && ((value == null && basevariable.value != null) || (value != null && !JdiSafeAccess.safeNanAwareEquals(value, basevariable.value))))
				{
					flag5 = true;
				}
				basevariable.value = value;
				if(basevariable instanceof FieldVariable && !((FieldVariable)basevariable).javaField.isStatic())
					((FieldVariable)basevariable).objectRef = objectreference;
				basevariable1 = basevariable;
				treenodemodel1 = (TreeNodeModel)list4.get(j1);
				list5.add(treenodemodel1);
				break;
			}

			if(flag8 && flag3)
			{
				if(list6 != null && treenodemodel1 != null)
				{
					list6.add(treenodemodel1);
				}
				continue;
			}
			// Creating nodes?
			if(treenodemodel == null)
			{
				// A null tree model acts as a probe: it reports true as soon as one variable would
				// be shown, without creating any node.
				return true;
			}
			flag4 = true;
			if(basevariable1 == null)
			{
				if(obj instanceof LocalVariable)
				{
					basevariable1 = new LocalVariableItem(this, (LocalVariable)obj, value);
				} else
				{
					basevariable1 = new FieldVariable(this, (Field)obj, value, objectreference, referencetype);
				}
			}
			basevariable1.init(applicability, flag10, flag8, flag5, list2, null, referencetype, objectreference == null ? null : JdiSafeAccess.safeUniqueId(objectreference), list3, flag3, comparator, type1, accesslevel1);
			basevariable1.expandable = flag2;
			if(treenodemodel1 == null)
			{
				Type type2 = null;
				if(value != null)
				{
					type2 = JdiSafeAccess.safeValueType(value);
				}
				boolean flag2a = type2 == null || type2 instanceof ReferenceType;
				treenodemodel1 = new TreeNodeModel(basevariable1.model, treenodemodel, flag2a, false);
				list5.add(treenodemodel1);
				int l1 = treenodemodel.getChildCount();
				// Insertion index is clamped to the child count; the reorder pass below restores
				// list order if this lands elsewhere.
				treenodemodel.insertChild(treenodemodel1, i1 < l1 ? i1 : l1);
			} else
			{
				treenodemodel1.setUserObject(basevariable1.model);
			}
			if(!treenodemodel1.isEditable())
			{
				// May have children - just not created yet.
				// Remove them now.
				treenodemodel1.removeAllChildren();
				if(basevariable1.evaluateInto(null, flag, flag8))
				{
					treenodemodel1.addChild(logger.model, false, false);
				}
			} else
			{
				basevariable1.evaluateInto(treenodemodel1, flag, flag8);
			}
		}

		// Abort?
		if(treenodemodel == null)
		{
			// Reached with a null tree model only when every variable was skipped, so nothing
			// would be shown.
			return false;
		}

		// Child node(s) out of order?
		boolean flag11 = false;
		for(int k1 = 0; k1 < k; k1++)
		{
			TreeNodeModel treenodemodel2 = treenodemodel.getChild(k1);
			DebugSymbol debugsymbol = (DebugSymbol)treenodemodel2.getUserObject();
			if(list.indexOf(((BaseVariable)debugsymbol.getOwner()).getField()) != k1)
			{
				flag11 = true;
				break;
			}
		}

		// Reorder?
		if(flag11)
		{
			// list5 holds the nodes in the order of list, so clearing and reinserting yields
			// exactly that order.
			treenodemodel.removeAllChildren();
			for(int i2 = 0; i2 < list5.size(); i2++)
			{
				treenodemodel.insertChild((TreeNodeModel)list5.get(i2), i2);
			}
		}
		// Removal of hidden nodes runs after any reorder and looks up each node's current index,
		// since reordering moves them.
		if(list6 != null)
		{
			for(int j2 = 0; j2 < list6.size(); j2++)
			{
				treenodemodel.removeChildAt(treenodemodel.indexOf((TreeNodeModel)list6.get(j2)));
			}
		}
		// True when at least one variable was shown rather than skipped.
		return flag4;
	}

	final void updateArrayElements(TreeNodeModel treenodemodel, ReferenceType referencetype, ArrayType arraytype, boolean flag, boolean flag1, boolean flag2, List list, String s, List list1, boolean flag3, boolean flag4, Comparator comparator, Type type, AccessLevel accesslevel)
	{
		BaseValueNode basevariable = ((DebugSymbol)treenodemodel.getUserObject()).getOwner();
		int i = treenodemodel.getChildCount();
		ArrayReference arrayreference = (ArrayReference)basevariable.value;

		//Get array size.
		int j = basevariable.model.getDepth();

		//Get length to show (user)
		int k = basevariable.model.getLimit();
		if(k > j)
		{
			k = j;
		}

		//Get offset to start at.
		int l = basevariable.model.getOffset();
		// Keeps the visible window inside the array: length 10, limit 4 and offset 8 gives offset
		// 6, showing elements 6 to 9.
		if(l + k > j)
		{
			l = j - k;
		}

		//Remove non-element nodes.
		for(int i1 = 0; i1 < i; i1++)
		{
			DebugSymbol debugsymbol = null;
			TreeNodeModel treenodemodel1 = treenodemodel.getChild(i1);
			Object obj = treenodemodel1.getUserObject();
			debugsymbol = (DebugSymbol)obj;
			BaseValueNode basevariable1 = debugsymbol.getOwner();
			if(basevariable1 instanceof ArrayElement)
			{
				continue;
			}
			// A single child that is not an element causes every child to be rebuilt from scratch.
			treenodemodel.removeAllChildren();
			i = 0;
			break;
		}
		//Remove excess elements.
		for(int j1 = i - 1; j1 >= k; j1--)
		{
			treenodemodel.removeChildAt(j1);
			i--;
		}
		// Edit visible elements.
		boolean flag5 = !(referencetype instanceof ArrayType);
		for(int k1 = 0; k1 < k; k1++)
		{
			Value value = JdiSafeAccess.safeGetArrayValue(arrayreference, l + k1);
			TreeNodeModel treenodemodel2 = null;
			ArrayElement arrayelement = null;
			boolean flag7 = false;
			if(k1 < i)
			{
				treenodemodel2 = treenodemodel.getChild(k1);
				arrayelement = (ArrayElement)((DebugSymbol)treenodemodel2.getUserObject()).getOwner();
				// Changed value at the same index?
				if(!flag1 && arrayelement.index == l + k1)
				{
					if(((value == null && arrayelement.value != null) || (value != null && !JdiSafeAccess.safeNanAwareEquals(value, arrayelement.value))))
					{
						flag7 = true;
					}
				}
				arrayelement.value = value;
				arrayelement.arrayRef = arrayreference;
				arrayelement.arrayType = arraytype;
				ArrayElement.setReferenceType(arrayelement, referencetype);
				arrayelement.setIndex(l + k1);
			} else
			{
				arrayelement = new ArrayElement(this, l + k1, referencetype, value, arrayreference);
			}
			arrayelement.init(ApplicabilityKind.NOT_APPLICABLE, flag5, flag2, flag7, list, s, referencetype, arraytype, list1, flag4, comparator, type, accesslevel);
			arrayelement.expandable = flag3;
			if(treenodemodel2 == null)
			{
				Type type1 = value == null ? null : JdiSafeAccess.safeValueType(value);
				boolean flag6 = type1 == null || type1 instanceof ReferenceType;
				treenodemodel2 = treenodemodel.addChild(arrayelement.model, flag6, false);
			} else
			{
				treenodemodel2.setUserObject(arrayelement.model);
			}
			if(!treenodemodel2.isEditable())
			{
				// May have children - just not created yet.
				// Remove them now.
				treenodemodel2.removeAllChildren();
				if(arrayelement.evaluateInto(null, flag1, flag2))
				{
					treenodemodel2.addChild(logger.model, false, false);
				}
			} else
			{
				arrayelement.evaluateInto(treenodemodel2, flag1, flag2);
			}
		}
	}

        private boolean isStepEnabled(ThreadReference currentThreadReference)
	{
		// No request for the thread counts as not enabled, and so does a lost or out-of-memory VM.
		StepRequest steprequest = (StepRequest)stepRequests.get(currentThreadReference);
		if(steprequest == null)
		{
			return false;
		}
		try
		{
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite91);
			return steprequest.isEnabled();
		} catch(VMDisconnectedException _ex)
		{
		} catch(VMOutOfMemoryException _ex)
		{
		}
		return false;
	}

	private void armClassBreakpoints(ReferenceType referencetype)
	{
		String s = JdiSafeAccess.safeTypeName(referencetype);
		if(s == null)
		{
			return;
		}
		// Anonymous or inner class - shorten name.
		int i = s.indexOf('$');
		// Nested and anonymous classes map to the key of their outer class; a name starting with
		// '$' is kept whole.
		if(i > 0)
		{
			s = s.substring(0, i);
		}

		String s1 = (String)classRequests.get(s);
		List list;
		if(s1 == null)
		{
			if(!s.equals(messages[100]))
			{
				return;
			}
			list = new ArrayList(1);
			// Line numbers here are 0-based, so 37 yields a breakpoint on JDI line 38.
			list.add(Integer.valueOf(37));
		} else
		{
			if(currentSourceLocation != null && s.equals(currentSourceLocation.getClassName()))
			{
				try
				{
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite92);
					List list1 = referencetype.allLineLocations();
					Collections.sort(list1, frameComparator);

					// Break at the first location from the line before the current source line on.
					for(Iterator iterator1 = list1.iterator(); iterator1.hasNext();)
					{
						Location location = (Location)iterator1.next();
						ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite93);
						// Breaks at the first location on or after the line before the current
						// one, in frameComparator order; a current line of 20 accepts line 19 and
						// above. exitRequest is replaced, not deleted.
						if(location.lineNumber() < currentSourceLocation.getLine() - 1)
						{
							continue;
						}
						ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite94);
						exitRequest = requestManager.createBreakpointRequest(location);
						ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite95);
						exitRequest.setEnabled(true);
						break;
					}

				} catch(AbsentInformationException _ex)
				{
				}
			}

			ItemsProvider filelist = (ItemsProvider)classHandlers.get(s1);
			if(filelist == null)
			{
				return;
			}
			list = filelist.getItems();
		}

		createLineBreakpoints(referencetype, list);
	}

	/**
	 * Creates enabled requests for the given 0-based lines in one type; errors end the scan and
	 * return what was made.
	 */
	private List createLineBreakpoints(ReferenceType referencetype, List list)
	{
		List list1 = new ArrayList();
		// Without a request manager no breakpoints can be made, so an empty list is returned.
		if(requestManager == null)
		{
			return list1;
		}
		try
		{
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite96);
			List list2 = referencetype.allLineLocations();
			// Order these.
			Collections.sort(list2, frameComparator);
			int i = -1;
			int j = -1;

			// Breakpoint lines are counted from 0, JDI line numbers from 1.
			for(Iterator iterator = ((List)list).iterator(); iterator.hasNext();)
			{
				// Breakpoint lines are expected in ascending order: the location cursor i only
				// moves forward, so a line lower than one already handled finds no location. With
				// sorted locations on lines 3, 5, 5, 8 and breakpoint lines 2, 3, 4, this creates
				// one request on line 3, none for line 4 and two on line 5.
				int k = ((Integer)iterator.next()).intValue() + 1;
				// User may have several breakpoints on the same line...
				if(k <= j)
				{
					continue;
				}

				Location location;
				for(location = null; location == null; )
				{
					i++;
					if(i >= list2.size())
					{
						// Running out of locations ends the whole scan; requests made so far are
						// returned.
						return list1;
					}
					location = (Location)list2.get(i);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite97);
					if(location.lineNumber() < k)
					{
						location = null;
					}
				}
				// No code on this line - keep this location for the next breakpoint.
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite98);
				if(location.lineNumber() != k)
				{
					// Stepping back leaves the location just examined as the next candidate, so a
					// later breakpoint on that exact line can still claim it.
					i--;
					continue;
				}

				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite99);
				j = location.lineNumber();
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite100);
				BreakpointRequest breakpointrequest = requestManager.createBreakpointRequest(location);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite101);
				breakpointrequest.setEnabled(true);
				list1.add(breakpointrequest);
				// Now handle coincident locations...
				for(; i + 1 < list2.size(); i++)
				{
					location = (Location)list2.get(i + 1);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite102);
					if(location.lineNumber() != k)
					{
						break;
					}
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite103);
					breakpointrequest = requestManager.createBreakpointRequest(location);
					ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite104);
					breakpointrequest.setEnabled(true);
					list1.add(breakpointrequest);
				}

			}

		} catch(AbsentInformationException _ex)
		{
		} catch(ClassNotPreparedException _ex)
		{
		} catch(VMDisconnectedException _ex)
		{
		} catch(VMOutOfMemoryException _ex)
		{
		}
		return list1;
	}

	void registerClassBreakpoints(String s, ItemsProvider IFileList, Object obj, List list)
	{
		if(classHandlers == null)
		{
			return;
		}
		// obj must be an ItemGroup; its label, when set, prefixes each class name.
		ItemGroup forceupdateclassheap = (ItemGroup)obj;
		if(forceupdateclassheap == null)
		{
			return;
		}
		if(IFileList != null)
		{
			classHandlers.put(s, IFileList);
		}
		String s1 = forceupdateclassheap.getLabel();
		List list1 = forceupdateclassheap.getAllItems();
		List list2 = null;
		List list3 = new ArrayList();
		for(int i = 0; i < list1.size(); i++)
		{
			String s2 = ((ClassInfo)list1.get(i)).getName();
			if(s1 != null)
			{
				s2 = s1 + '.' + s2;
			}
			if(s2.equals(messages[100]))
			{
				continue;
			}
			// Check for class name conflict.
			String s3 = (String)fieldInfo.get(s2);
			if(s3 != null && !s3.equals(s))
			{
				if(list2 == null)
				{
					// Class path entries are fetched once, on the first conflict.
					list2 = JdiTypeUtil.getClassPathEntries(vm);
				}
				// Check for a class path match with input file.
				if(list2 != null && !JdiTypeUtil.isInClassPath(s, s1, list2))
				{
					continue;
				}
			}
			// fieldInfo is updated even without a provider; classRequests and classMemberKeys only
			// with one.
			fieldInfo.put(s2, s);
			if(IFileList != null)
			{
				classRequests.put(s2, s);
				list3.add(s2);
			}
		}

		if(IFileList == null)
		{
			return;
		}

		classMemberKeys.put(s, list3);

		if(active2)
		{
			// Pending events are handled before new requests are created.
			pollEvents(true, false);
		}

		// Create breakpoints in any VM types which match the new class breakpoints.
		for(int j = 0; j < list3.size(); j++)
		{
			List list4 = findClassesByName((String)list3.get(j));
			createBreakpointsForTypes(list4, list);
		}

		ignoreMessage(s, s1);
	}

	/**
	 * Collects requests for every VM type found for a name and for their directly nested types.
	 */
	private List createBreakpointsForTypes(Collection collection, List list)
	{
		List list1 = new ArrayList();
		// Could be more than one type in the VM for the name.
		for(Iterator iterator1 = collection.iterator(); iterator1.hasNext();)
		{
			ReferenceType referencetype = (ReferenceType)iterator1.next();
			List list2 = createLineBreakpoints(referencetype, list);
			if(list2 != null)
			{
				list1.addAll(list2);
			}
			// Try nested types also.
			try
			{
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite105);
				// Only one level of nested types is covered; nestedTypes is not followed further.
				for(Iterator iterator2 = referencetype.nestedTypes().iterator(); iterator2.hasNext();)
				{
					ReferenceType referencetype1 = (ReferenceType)iterator2.next();
					List list3 = createLineBreakpoints(referencetype1, list);
					if(list3 != null)
					{
						list1.addAll(list3);
					}
				}

			} catch(ObjectCollectedException _ex)
			{
			} catch(VMDisconnectedException _ex)
			{
			} catch(VMOutOfMemoryException _ex)
			{
			}
		}
		return list1;
	}

	void unregisterClass(String s)
	{
		if(classMemberKeys == null)
		{
			return;
		}
		try
		{
			pollEvents(true, false);
			// Checked again because handling pending events may have cleared the map.
			if(classMemberKeys == null)
			{
				return;
			}
			List list = (List)classMemberKeys.get(s);
			// Without an active session only the maps are cleared; unregisterMember is called only
			// while active2 is set.
			if(!active2)
			{
				if(list != null)
				{
					for(int i = 0; i < list.size(); i++)
					{
						classRequests.remove(list.get(i));
					}
				}
				classMemberKeys.remove(s);
				classHandlers.remove(s);
				return;
			}

			if(list != null)
			{
				for(int j = 0; j < list.size(); j++)
				{
					// The -1 is passed for every member of the key.
					removeBreakpointsAt((String)list.get(j), -1);
				}
				for(int k = 0; k < list.size(); k++)
				{
					classRequests.remove(list.get(k));
				}
			}
			classMemberKeys.remove(s);
			classHandlers.remove(s);
		} catch(VMDisconnectedException _ex)
		{
		}
	}


    
    
    private void removeBreakpointsAt(String className, int line) {
        BreakpointRequest brequest;
        if(requestManager == null) return;
        int i = className.length();
        
        try {
            List list = requestManager.breakpointRequests();
            // Iterates over an array copy, so deleting requests inside the loop cannot disturb the
            // iteration.
            Object[] aobj = list.toArray();
			for ( int k=0; k<aobj.length; k++ ){
				
				brequest = (BreakpointRequest)aobj[k];
				Location location = brequest.location();
				String s2 = JdiSafeAccess.safeTypeName((Type) location.declaringType());
				// matches the class itself and its nested classes
				if(!s2.startsWith(className) || s2.length() != i && s2.charAt(i) != '$'){
					continue;
				}
				// line is zero-based, the VM's line numbers are one-based
				if(line != -1 && location.lineNumber() != line + 1)
					continue;
				// a run to the caret keeps its own breakpoints on the line
				if(pendingLocations != null && pendingLocations.contains(brequest))
					continue;
				deleteRequest(brequest);
			}
   
        }
        catch(ObjectCollectedException _ex) { }
        catch(VMDisconnectedException _ex) { }
        catch(VMOutOfMemoryException _ex) { }
    }
    
    final void updateBreakpointsAt(String className, int line, boolean add) {
        pollEvents(true, false);
        // Nothing is updated unless active2 is set after polling events.
        if(!active2) return;
        List list = (List)classMemberKeys.get(className);
        if(list != null) {
            if(add){
            	// New breakpoints go into every loaded class of each name listed for className.
            	List list1 = new ArrayList();
                list1.add(Integer.valueOf(line));
                for(int index = 0; index < list.size(); index++)
                    createBreakpointsForTypes(findClassesByName(
                            (String)list.get(index)), list1);
            } else {
                for(int index = 0; index < list.size(); index++)
                    removeBreakpointsAt((String)list.get(index), line);
            }
        }
    }
    
    private void updateThreadNodes(boolean refresh) {
        Set set = new HashSet();
        for(Iterator iterator = threadInfos.values().iterator(); iterator.hasNext(); ) {
            ThreadNode threadNode = (ThreadNode)iterator.next();
            ThreadReference threadReference = threadNode.getThread();
            ThreadGroupReference threadGroup = JdiSafeAccess.safeThreadGroup(threadReference);
            if(threadNode.update(
                    (DebugContext2)threadGroupMap.get(threadGroup),
                    (Counter)threadStates.get(threadReference),
                    getSuspendReason(threadReference),
                    JdiSafeAccess.safeEquals(threadReference, focusThread),
                    isStepEnabled(threadReference)))
                set.add(threadNode);
        }
        // One STATE event carries every changed node, and none is fired when nothing changed.
        if(set.size() > 0) fireChanged(null, set, null, EventKind.STATE);
    }
    
    void changeSelection(SelectableItem selectableItem) {
        // Selection changes are ignored while lastThread is set.
        if(lastThread != null) return;
        
        ObjectReference objectReference = null;
        if(selectableItem instanceof ThreadNode)
            objectReference = ((ThreadNode)selectableItem).getThread();
        else if(selectableItem instanceof DebugContext2)
            objectReference = ((DebugContext2)selectableItem).getObjectReference();
        // Nothing happens when both the old and new objects are null or the two refer to the same
        // object; items of other kinds select null.
        if(objectReference == null && currentThread3 == null ||
                objectReference != null && currentThread3 != null &&
                JdiSafeAccess.safeEquals(currentThread3, objectReference))
            return;
        
        currentThread3 = objectReference;
        fireChanged(null, null, selectableItem, EventKind.SELECTION);
        refreshStack();
    }
    
    final void syncFrame(List list, int newFrameIndex) {
        if(stackFrames.equals(list)) {
            // Only a different frame index on the same stack moves the selection.
            if(newFrameIndex != currentIndex) {
                updateSelection(null, newFrameIndex, hasSelection, currentSelection);
                updateCurrentFrame(false);
            }
            return;
        }

    }
    
    private void updateCurrentFrame(boolean flag) {
        if(!flag){
            refreshStackCache(false);
        }
        StackFrameInfo2 stackFrameInfo2 = null;
        if(currentIndex >= 0 && stackFrames.size() > currentIndex) {
            stackFrameInfo2 = (StackFrameInfo2)stackFrames.get(currentIndex);
            if(stackFrameInfo2.isUnavailable()) return;
        }
        ThreadReference threadReference = getCurrentThread();
        if(threadReference == null) return;
        // The frame change is reported only when the thread is suspended exactly once and its
        // counter is exactly 1; otherwise the FLAG_THIRD bit is set instead.
        if(JdiSafeAccess.safeSuspendCount(threadReference) == 1 &&
                breakpointCount(threadReference) == 1) {
            StackFrameInfo stackFrameInfo1 = getCurrentStackFrame();
            if(stackFrameInfo1 == null) return;
            if(stackFrameInfo1.getMethod() == null) return;
            
            int i = stackFrameInfo2 == null ? -1 : stackFrameInfo2.getFrameIndex();
            // Example: with 5 frames and frame 1 selected this passes 1 and 3; with no selected
            // frame it passes -1 and 5.
            onFrameChange(stackFrameInfo2, i, stackFrames.size() - i - 1, 0, false);
        }
        else {
            evalFlags |= FLAG_THIRD;
        }
    }
    
    void refreshStackCache(boolean flag) {
        // A true argument only marks the cache dirty and fires one expansion change; later true
        // calls do nothing until a false call rebuilds.
        if(flag) {
            if(dirty) return;
            dirty = flag;
            fireExpansionChanged(true);
            return;
        }
        
        boolean flag1 = dirty;
        dirty = flag;
        Set set = new HashSet();
        if(stackFrames.size() > 0) {
            for(int index = 0; index < stackFrames.size(); index++) {
                StackFrameInfo2 stackFrameInfo2 = (StackFrameInfo2)stackFrames.get(index);
                // Frames that are unavailable or have a negative line number get no key.
                if(stackFrameInfo2.isUnavailable() || stackFrameInfo2.getLineNumber() < 0)
                    continue;
                
                String s1 = stackFrameInfo2.getDeclaringTypeName();
                // Nested class names are cut at the first '$', so "a.Foo$Bar" is looked up as
                // "a.Foo"; j > 0 leaves a name starting with '$' whole.
                int j = s1.indexOf('$');
                if(j > 0) s1 = s1.substring(0, j);
                String s2 = (String)fieldInfo.get(s1);
                String s3 = s2 == null ? stackFrameInfo2.getSourceFileName() : (
                        (new File(s2)).getName());
                set.add(new CacheKey(s2, s1, s3,
                        stackFrameInfo2.getLineNumber(), index == currentIndex));
            }
            
        }
        // The change fires when the set of keys differs, or when a dirty mark was pending even if
        // the set is unchanged.
        if(!set.equals(expandedNames) || flag1) {
            expandedNames = set;
            fireExpansionChanged(false);
        }
    }
    
    private void selectDefaultFrame() {
        // With no frame selected, the top frame at index 0 is chosen.
        if(currentIndex < 0 && stackFrames.size() > 0)
            updateSelection(null, 0, hasSelection, currentSelection);
        updateCurrentFrame(false);
    }
    
    void stepToLocation(String className, int line) {
        if(currentThread3 == null || !(currentThread3 instanceof ThreadReference)) return;
        
        if(exitThread != null) {
            fireResumedAt(messages[99]);
            return;
        }
        if(blockingThread != null) {
            fireResumedAt(messages[97]);
            return;
        }
        
        ThreadReference threadReference = (ThreadReference)currentThread3;
        // Only a thread whose counter is above zero can be run to a location.
        if(!hasBreakpoints(threadReference)) {
            fireResumedAt(messages[98]);
            return;
        }
        stepDepth = DEFAULT_STEP_SIZE;
        setState(CompactToggleListener.OFF);
        stepOverMode = CompactToggleListener.OFF;
        updateThread(null);
        focusThread = threadReference;
        
        // Any step request left on this thread is dropped first, so the old step and the new
        // target cannot both stop it.
        StepRequest stepRequest = (StepRequest)stepRequests.remove(threadReference);
        stepCounts.remove(threadReference);
        if(stepRequest != null) deleteRequest(stepRequest);
        if(pendingLocations != null) deleteRequests(pendingLocations);
        pendingLocations = null;
        pendingThread = null;
        
        List list = findClassesByName(className);
        List list1 = new ArrayList();
        list1.add(Integer.valueOf(line));
        // When the class, or the nested class holding the line, is not loaded yet, the thread,
        // class name and line are kept to be used later; lastDepth holds the line.
        if(list.size() == 0 || (pendingLocations = createBreakpointsForTypes(list, list1)).isEmpty()) {
            pendingThread = threadReference;
            pendingClassName = className;
            lastDepth = line;
        }
        // DEFAULT_STEP_SIZE equals 2 and is ORed in here as the bit 2 flag.
        evalFlags |= DEFAULT_STEP_SIZE;
        resumeThread(threadReference);
    }

    private void removeEmptyWatchpoints() {
    	WatchpointHolder watchpointHolder1;
    	Iterator iterator = stepRequests2.entrySet().iterator();
    	do {
    		// Entries are removed through the iterator so the map is not changed behind the
    		// iteration.
    		if(!iterator.hasNext())	break;
    		watchpointHolder1 = (WatchpointHolder)((Map.Entry)iterator.next()).getValue();
    		if(watchpointHolder1.instances.isEmpty()) {
    			iterator.remove();
    			deleteRequest(watchpointHolder1.request);
    		}
    	} 
		while(true);

		iterator = monitorRequests.entrySet().iterator();
		do {
			if(!iterator.hasNext()) break;
		    watchpointHolder1 = (WatchpointHolder)((Map.Entry)iterator.next()).getValue();
		    if(watchpointHolder1.instances.isEmpty()) {
		        iterator.remove();
		        deleteRequest(watchpointHolder1.request);
		    }
		} 
		while(true);
    }
    
    private void clearAllWatchpoints() {
        WatchpointHolder watchpointHolder1;
        // Each entry is removed from the map before its request is deleted in the loop update.
        for(Iterator iterator = stepRequests2.entrySet().iterator(); iterator.hasNext(); deleteRequest(watchpointHolder1.request)) {
            watchpointHolder1 = (WatchpointHolder)((Map.Entry)iterator.next()).getValue();
            iterator.remove();
        }

        for(Iterator iterator1 = monitorRequests.entrySet().iterator(); iterator1.hasNext(); deleteRequest(watchpointHolder1.request)) {
            watchpointHolder1 = (WatchpointHolder)((Map.Entry)iterator1.next()).getValue();
            iterator1.remove();
        }

        evalFlags |= FLAG_THIRD;
    }
    
    boolean isAccessWatched(Field field, ObjectReference objectReference) {
        if(monitorRequests == null) return false;
        WatchpointHolder watchpointHolder1 = (WatchpointHolder)monitorRequests.get(field);
        if(watchpointHolder1 == null)
            return false;
        else
            return watchpointHolder1.instances.containsKey(null) || 
                watchpointHolder1.instances.containsKey(objectReference);
    }
    
    boolean isAccessWatched(FieldVariable fieldVariable, boolean flag) {
        WatchpointHolder watchpointHolder1 = (WatchpointHolder)monitorRequests.get(fieldVariable.javaField);
        if(watchpointHolder1 == null)
            return false;
        else
            return flag && watchpointHolder1.instances.containsKey(null) ||
                    !flag && watchpointHolder1.instances.containsKey(fieldVariable.objectRef);
    }
    
    boolean isModificationWatched(FieldVariable fieldVariable, boolean flag) {
        if(stepRequests2 == null) return false;
        WatchpointHolder watchpointHolder1 = (WatchpointHolder)stepRequests2.get(fieldVariable.javaField);
        if(watchpointHolder1 == null)
            return false;
        else
            return flag && watchpointHolder1.instances.containsKey(null) || 
                    !flag && watchpointHolder1.instances.containsKey(fieldVariable.objectRef);
    }
    
    boolean isModificationWatched(Field field, ObjectReference objectReference) {
        if(stepRequests2 == null) return false;
        WatchpointHolder watchpointHolder1 = 
            (WatchpointHolder)stepRequests2.get(field);
        if(watchpointHolder1 == null)
            return false;
        else
            return watchpointHolder1.instances.containsKey(null) ||
                    watchpointHolder1.instances.containsKey(objectReference);
    }
    
    public String formatValue(Object obj) {
        if(obj instanceof FieldVariable) {
            StringBuilder stringBuilder = new StringBuilder();
            return stringBuilder.append(((FieldVariable)obj).javaField.name()).append(messages[223]).append(((FieldVariable)obj).signature).toString();
        } else {
            // Anything other than a field variable formats as a single space.
            return " ";
        }
    }
    
    /**
     * flag chooses set or clear, flag1 chooses all instances (null key) or only this object, and
     * flag2 chooses a modification or an access watchpoint.
     */
    void setWatchpoint(ExpressionOptions expressionOptions, boolean flag, boolean flag1, boolean flag2) {
        if(requestManager == null) return;
        
        Field field = ((FieldVariable)((DebugSymbol)expressionOptions).getOwner()).javaField;
        // a null key watches the field on every instance
        ObjectReference objectReference;
        if(flag1)
            objectReference = null;
        else
            objectReference = ((FieldVariable)((DebugSymbol)expressionOptions)
                    .getOwner()).objectRef;
        
        try {
            if(flag) {
                if(flag2) {
                    WatchpointHolder watchpointHolder1 = (WatchpointHolder)stepRequests2.get(field);
                    // A field has one JDI request, shared by every watched instance; it is created
                    // and enabled on the first watch.
                    if(watchpointHolder1 == null) {
                        WatchpointRequest watchpointRequest = requestManager.createModificationWatchpointRequest(field);
                        watchpointRequest.enable();
                        watchpointHolder1 = new WatchpointHolder();
                        stepRequests2.put(field, watchpointHolder1);
                        watchpointHolder1.request = watchpointRequest;
                    }
                    // The instances map is used as a set, so its values are always null and a
                    // repeated put is harmless.
                    watchpointHolder1.instances.put(objectReference, null);
                } else {
                    WatchpointHolder watchpointHolder1 = (WatchpointHolder)monitorRequests.get(field);
                    if(watchpointHolder1 == null) {
                        WatchpointRequest watchpointRequest = requestManager.createAccessWatchpointRequest(field);
                        watchpointRequest.enable();
                        watchpointHolder1 = new WatchpointHolder();
                        monitorRequests.put(field, watchpointHolder1);
                        watchpointHolder1.request = watchpointRequest;
                    }
                    watchpointHolder1.instances.put(objectReference, null);
                }
            } else if(flag2) {
                WatchpointHolder watchpointHolder1 = (WatchpointHolder)stepRequests2.get(field);
                // Clearing a field that has no watchpoint does nothing and leaves evalFlags
                // unchanged.
                if(watchpointHolder1 == null) return;
                
                watchpointHolder1.instances.remove(objectReference);
                // The shared request is deleted only when the last watched instance of the field
                // is removed.
                if(watchpointHolder1.instances.isEmpty()) {
                    stepRequests2.remove(field);
                    deleteRequest(watchpointHolder1.request);
                }
            } else {
                WatchpointHolder watchpointHolder1 = (WatchpointHolder)monitorRequests.get(field);
                if(watchpointHolder1 == null)
                    return;
                watchpointHolder1.instances.remove(objectReference);
                if(watchpointHolder1.instances
                        .isEmpty()) {
                    monitorRequests.remove(field);
                    deleteRequest(watchpointHolder1.request);
                }
            }
            evalFlags |= FLAG_THIRD;
        }
        catch(VMDisconnectedException _ex) { }
        catch(VMOutOfMemoryException _ex) { }
    }
    
    public String assignValue(ExpressionOptions expressionOptions, String value) {
        // Returns null on success, otherwise a message for the user.
        BaseValueNode value1 = ((DebugSymbol)expressionOptions).getOwner();
        Type type = value1.declaredTypeOf();
        if(type == null) return messages[116];
        
        StackFrameInfo frameInfo = getCurrentStackFrame();
        if(frameInfo == null) return messages[158];
        Value value2 = ExpressionCompiler.compile(null, value, frameInfo, vm, this,
                type, null, null, false, false, EnumSet.of(EvalOption.FORCE_CLASS_LOADING),
                getWarning(frameInfo.getThread()), null, eventListener, messages[26]).value;
        // A ParenthesizedValue result is returned as its text and nothing is assigned.
        if(value2 instanceof ParenthesizedValue)
            return ((ParenthesizedValue)value2).getText();
        
        try {
            if(value1 instanceof LocalVariableItem) {
                StackFrame stackFrame = frameInfo.getFrame();
                if(stackFrame == null) return ((String)messages[118]);
                
                // On ClassNotLoadedException the type is loaded and the assignment retried once; a
                // second failure falls through to the outer catch.
                try {
                    stackFrame.setValue(((LocalVariableItem)value1).variable, value2);
                }
                catch(ClassNotLoadedException _ex) {
                    loadClassByName(JdiSafeAccess.safeTypeName(type), getCurrentThread());
                    stackFrame.setValue(((LocalVariableItem)value1).variable, value2);
                }
            }
            else if(value1 instanceof FieldVariable) {
                FieldVariable fieldVariable = (FieldVariable)value1;
                try {
                    // Static fields are set through the class type, instance fields through the
                    // owning object.
                    if(fieldVariable.javaField.isStatic())
                        fieldVariable.staticClass.setValue(fieldVariable.javaField, value2);
                    else fieldVariable.objectRef.setValue(fieldVariable.javaField, value2);
                }
                catch(ClassNotLoadedException _ex) {
                    loadClassByName(JdiSafeAccess.safeTypeName(type), getCurrentThread());
                    if(fieldVariable.javaField.isStatic())
                        fieldVariable.staticClass.setValue(fieldVariable.javaField, value2);
                    else fieldVariable.objectRef.setValue(fieldVariable.javaField, value2);
                }
            }
            else if(value1 instanceof ArrayElement) {
                ArrayElement arrayElement = (ArrayElement)value1;
                try {
                    arrayElement.arrayRef.setValue(arrayElement.index, value2);
                }
                catch(ClassNotLoadedException _ex) {
                    loadClassByName(JdiSafeAccess.safeTypeName(type), getCurrentThread());
                    arrayElement.arrayRef.setValue(arrayElement.index, value2);
                }
            }
            
            // The value is recorded in the history only after an assignment succeeds.
            watchLog.addPrimary(JdiSafeAccess.safeTypeName(type), value);
        }
        catch(ClassNotLoadedException exception) {
            StringBuilder stringBuilder = 
                (new StringBuilder()).append(messages[11]);
            return ((String) stringBuilder.append(exception.className()).append(messages[124]).toString());
        }
        catch(InvalidTypeException _ex) {
            return ((String) messages[119] + JdiSafeAccess.safeValueTypeName(value2) + messages[123] + 
                    JdiSafeAccess.safeTypeName(type) + messages[117]);
        }
        catch(IllegalArgumentException illegalargumentexception1) {
            return illegalargumentexception1.getMessage();
        }
        catch(VMMismatchException _ex) { return messages[122]; }
        catch(ObjectCollectedException _ex) { return messages[121]; }
        catch(VMDisconnectedException _ex) { return messages[120]; }
        catch(VMOutOfMemoryException _ex) { return messages[46]; }
        // Reached only when the assignment succeeded, since every catch returns.
        evalFlags |= FLAG_THIRD;
        
        return null;
    }
    
    private boolean shouldStop(ThreadReference threadReference) {
        Counter counter = (Counter)threadStates.get(threadReference);
        // A thread with a counter stops while its count is positive; one with no counter falls
        // back to a VM suspend count above 1.
        return counter != null && counter.getValue() > 0 || counter == null &&
                JdiSafeAccess.safeSuspendCount(threadReference) > 1;
    }
    
    private boolean hasBreakpoints(ThreadReference threadReference) {
    	Counter counter = (Counter)threadStates.get(threadReference);
    	if( counter != null && counter.getValue() > 0 ) {
    		return true;
    	}
    	return false;
    }
    
    private int breakpointCount(ThreadReference threadReference) {
        Counter counter = (Counter)threadStates.get(threadReference);
        return counter != null ? counter.getValue() : 0;
    }
    
    private boolean isSoleBreakpointThread(ThreadReference threadReference) {
        Counter counter = (Counter)threadStates.get(threadReference);
        // True only when the counter and the VM suspend count are both exactly 1.
        return counter != null && counter.getValue() == 1 &&
                JdiSafeAccess.safeSuspendCount(threadReference) == 1;
    }
    
    private boolean hasNoBreakpoints(ThreadReference threadReference) {
        Counter counter = (Counter)threadStates.get(threadReference);
        // No counter gives false here, whereas breakpointCount gives 0 for the same thread.
        return counter != null && counter.getValue() == 0;
    }
    
	public String getTitle() {
	    // Events are ignored from here on, and the VM exit action is selected before waiting.
	    ignoreEvents = true;
	    enqueueDeferred(new VmExitAction(this));
	    try {
	        // Waits at most 30 seconds; an interrupt ends the wait early, and the alive check
	        // below decides the result.
	        watchdog.join(30000L);
	    }
	    catch(InterruptedException _ex) { }
	    // A null result means the worker ended; otherwise disconnectPending is set and a message is
	    // returned.
	    if(watchdog.isAlive()) {
	        disconnectPending = true;
	        return messages[224];
	    } else {
	        return null;
	    }
	}
    
    private ReferenceType findReferenceType(String name, boolean prepare) {
        List list = findClassesByName(name);
        if(list.size() > 0) {
            ReferenceType referencetype1 = (ReferenceType)list.get(0);
            // Only the first match is used; array types are never prepared.
            if(prepare && referencetype1 instanceof ReferenceType && !(referencetype1 instanceof ArrayType))
                ensurePrepared(referencetype1, name);
            return referencetype1;
        }
        // With no loaded class of that name, the class is loaded through the current or fallback
        // thread.
        return loadClassByName(name, getCurrentThread());
    }
    
    private void ensurePrepared(ReferenceType referencetype, String s) {
        try {
            if(referencetype.isPrepared())
                return;
        }
        catch(Exception _ex) { }
        loadClassByName(s, getCurrentThread());
    }
    
    
    public int getCount() {
        return activeRequests;
    }
    
    public List getCompletions(String expression) {
        return collectCompletions(null, 0, expression);
    }
    
    public List listEntries(BrowseRequest browseRequest, int i) {
        return collectCompletions(browseRequest, i, null);
    }


    /**
     * Anything from the first '[' onward is ignored, so "a[3]" and "a" share hints. Up to 10
     * distinct cached hints are returned, plus "" when absent, so the list is never empty.
     */
    public List listNames(String reply, int kind) {
        final String query;
        int pindex = reply.indexOf('[');
        if (pindex >= 0) {
            query = reply.substring(0, pindex);
        } else {
            query = reply;
        }
        MemberCacheKey cacheKey = new MemberCacheKey(query, kind);
        List result = new ArrayList();
        // memberHintCache is read under lock.
        synchronized (lock) {
            List cachedResult = (List) memberHintCache.get(cacheKey);
            if (cachedResult != null) {
                for (int rindex = 0; rindex < cachedResult.size() && result.size() < 10; rindex++) {
                    String guess = (String) cachedResult.get(rindex);
                    if (!result.contains(guess)) {
                        result.add(guess);
                    }
                }
            }
        }
        if (!result.contains("")) result.add("");
        return result;
    }

    /**
     * A non-null request is read as a MethodSignature. Package hints are added first with no cap,
     * and the limit of 10 applies only to the two later sources. So ten or more package hints
     * leave no room for per-position or name hints.
     */
    private List collectCompletions(BrowseRequest request, int arg, String reply) {
        List result = new ArrayList();
        String history;
        if (request == null) {
            history = reply;
        } else {
            MethodSignature ms = (MethodSignature) request;
            history = ms.getArgumentName(arg);
        }
        List cachedList = (List) packageHintCache.get(history);
        boolean isReal = true;
        if (cachedList != null) {
            if (history.indexOf('.') < 0) isReal = false;
            result.addAll(cachedList);
        }
        // messages[200] is offered unless a package list was found for a name without a dot.
        if (isReal) {
            if (!result.contains(messages[200])) result.add(messages[200]);
        }
        if (request != null) {
            // Per-call-site hints are keyed by source, context, position and argument index.
            // (the context is the method's JDI signature, under which invokeMethodNow stores them)
            CompletionCacheKey cackey = new CompletionCacheKey(request.getDisplayName(),
                    ((MethodSignature) request).getMethod().signature(), request.getDeclaringClassName(), arg);
            synchronized (lock) {
            List cachedResult = (List) cacheMap.get(cackey);
            if (cachedResult != null) {
                for (int rindex = 0; rindex < cachedResult.size() && result.size() < 10; rindex++) {
                    String guess = (String) cachedResult.get(rindex);
                    if (!result.contains(guess)) {
                        result.add(guess);
                    }
                }
            }
            }
        }
        synchronized (lock) {
        List cachedResult = (List) nameHintCache.get(history);
        if (cachedResult != null) {
            for (int rindex = 0; rindex < cachedResult.size() && result.size() < 10; rindex++) {
                String guess = (String) cachedResult.get(rindex);
                if (!result.contains(guess)) {
                    result.add(guess);
                }
            }
        }
        }
        return result;
    }

    /**
     * Checks and rewrites each entry in place: one token, or three tokens "? scope name" where
     * scope is messages[171] or messages[170]. Extra whitespace collapses, so "  ?  S   Foo" is
     * stored as "? S Foo". The first bad entry returns a message with its 1-based position, and
     * entries before it stay rewritten. An empty array returns null.
     */
    private String validateExpressions(String[] expListRef) {
        for (int index = 0; index < expListRef.length; index++) {
            StringTokenizer expTokenizer = new StringTokenizer(expListRef[index]);
            int tokenCount = expTokenizer.countTokens();
            if (!(tokenCount == 1 || tokenCount == 3)) {
                String messageBody = messages[174] + (index + 1) + messages[169] + messages[172] + messages[168];
                return messageBody;
            }
            String sourceString = "";
            if (tokenCount == 3) {
                String match = expTokenizer.nextToken();
                String scope = expTokenizer.nextToken();
                if (!match.equals("?") || !(scope.equals(messages[171]) || scope.equals(messages[170]))) {
                    String messageBody = messages[174] + (index + 1) + messages[169] + messages[172] + messages[168];
                    return messageBody;
                }
                sourceString = sourceString + match + " " + scope + " ";
            }
            String planCandidate = expTokenizer.nextToken();
            int lbIndex = planCandidate.indexOf('<');
            // Generic arguments are dropped only for the lookup, so "Map<K,V>" is resolved as
            // "Map" but stored with its "<K,V>" suffix.
            String spinReset = lbIndex < 0 ? planCandidate : planCandidate.substring(0, lbIndex);
            ReferenceType globalsNode = findReferenceType(spinReset, false);
            if (globalsNode == null) {
                // On a miss, the name is retried with the messages[144] prefix, and that prefixed
                // form is what gets stored.
                if (findReferenceType(messages[144] + spinReset, false) == null) {
                    String messageBody = messages[174] + (index + 1) + messages[173] + spinReset + messages[14];
                    return messageBody;
                }
                planCandidate = messages[144] + planCandidate;
            }
            expListRef[index] = sourceString + planCandidate;
        }
        return null;
    }

    public ReferenceType loadClassByName(String classNameBase, ThreadReference query) {
        // The thread must be suspended exactly once, because the invocation below runs on it and
        // resumes it for the call.
        if (classNameBase == null || query == null || JdiSafeAccess.safeSuspendCount(query) != 1) return null;
        String className = toSignatureName(classNameBase, true);
        List classList = findClassesByName(messages[126]);
        if (classList.size() == 0) return null;
        Type childSpec = (Type) classList.get(0);
        if (!(childSpec instanceof ClassType)) return null;
        ClassType ctype = (ClassType) childSpec;
        String mname = messages[127];
        String mtype = messages[125];
        List mlist = ctype.methodsByName(mname, mtype);
        if (mlist.size() == 0) return null;
        com.sun.jdi.Method loadMethod = null;
        for (int lmIndex = 0; lmIndex < mlist.size(); lmIndex++) {
            com.sun.jdi.Method lmMethod = (com.sun.jdi.Method) mlist.get(lmIndex);
            if (lmMethod.isStatic()) {
                loadMethod = lmMethod;
                break;
            }
        }
        if (loadMethod == null) return null;
        List argList = new ArrayList(1);
        try {
            // mirrorOf throws UnsupportedOperationException on a read-only VM, which gives null
            // here.
            argList.add(vm.mirrorOf(className));
        } catch (UnsupportedOperationException unsuperr) {
            return null;
        }
        ReferenceType resClass = null;
        try {
            // With options 0, other target threads run during the call, so the worker is started
            // first to service queued work meanwhile. Any failure of the call yields null.
            this.startWorker();
            Value ret = ctype.invokeMethod(query, loadMethod, argList, 0);
            if (ret instanceof ClassObjectReference) {
                resClass = JdiSafeAccess.safeReflectedType((ClassObjectReference) ret);
            }
        } catch (Throwable matches) {
        }
        // Reached on both success and failure of the invoke, so the thread is re-suspended and the
        // worker stopped either way.
        this.suspendThreadQuietly(query);
        this.stopWorker();
        return resClass;
    }

    /**
     * The dialog is queued, so nothing runs on the calling thread.
     */
    public void show(Object data, int callbackTag, String unchanged, String[] message, StringListener l,
                     Component cmp) {
        this.enqueueTask(new DeferredViewRequest(this,
                data, callbackTag, unchanged, message, cmp, l));
    }

    /**
     * Returns an error message, or null once the array is created and handed on.
     */
    public String evaluateNewArray(ArrayType type, int count, String packageName,
                                   String[] exps, Component cmp) {
        UsageTracker.countMapped(messages[150], 3);
        String errorMsg = validateIdentifier(packageName);
        if (errorMsg != null) return errorMsg;
        if (isValidName(packageName)) {
            errorMsg = messages[23] + packageName + messages[41];
            return errorMsg;
        }
        if (exps != null && exps.length > 0) {
            errorMsg = this.validateExpressions(exps);
            if (errorMsg != null) return errorMsg;
            String rootType = JdiSafeAccess.safeTypeName(type);
            int brindex = rootType.indexOf('[');
            if (brindex >= 0) {
                rootType = rootType.substring(0, brindex);
            }
            // kept under the key the dialog looks them up with (listNames)
            for (int index = 0; index < exps.length; index++) {
                addRecentEntry(memberHintCache, listBuffer, new MemberCacheKey(rootType, index), exps[index]);
            }
        }
        ArrayReference result = null;
        try {
            result = type.newInstance(count);
        } catch (ObjectCollectedException io) {
            errorMsg = messages[119] + JdiSafeAccess.safeTypeName(type) + messages[197];
            return errorMsg;
        } catch (VMOutOfMemoryException oom) {
            errorMsg = messages[199];
            return errorMsg;
        } catch (VMDisconnectedException vmd) {
            errorMsg = messages[198];
            return errorMsg;
        }
        // The count is spliced into the first bracket pair for display: an "int[][]" type with
        // count 5 gives messages[44] plus "int[5][]". A name without '[' gets only the prefix.
        StringBuilder builder = new StringBuilder(messages[44]);
        String rootType = JdiSafeAccess.safeTypeName(type);
        int brindex = rootType.indexOf('[');
        if (brindex >= 0) {
            builder.append(rootType.substring(0, brindex + 1));
            builder.append(String.valueOf(count));
            builder.append(rootType.substring(brindex + 1));
        }
        handleInvokeResult(true, false, false, result, type, null,
                builder.toString(), packageName, cmp);
        return null;
    }

    /**
     * A selected frame wins. Otherwise the top frame of the current thread is used, and only while
     * that thread is at a breakpoint.
     */
    final StackFrameInfo getCurrentStackFrame() {
        StackFrameInfo bFrame = this.getSelectedFrame();
        if (bFrame != null) {
            // the frame still selected of a thread that runs on is gone: no method to read
            return bFrame.getMethod() == null ? null : bFrame;
        }
        if (currentThread2 != null && JdiSafeAccess.safeIsAtBreakpoint(currentThread2, true)) {
            return new StackFrameInfo(currentThread2, 0);
        }
        return null;
    }

    public Scope getScope() {
        StackFrameInfo frame = this.getCurrentStackFrame();
        if (frame == null) return null;
        return frame.createVariableAccess();
    }

    private ThreadReference getCurrentThread() {
        ThreadReference thread = this.getSelectedThread();
        if (thread != null) {
            return thread;
        }
        if (currentThread2 != null && JdiSafeAccess.safeIsAtBreakpoint(currentThread2, true)) {
            return currentThread2;
        }
        return null;
    }

    private StackFrameInfo getSelectedFrame() {
        // -1 means no frame is selected.
        if (currentIndex == -1) {
            return null;
        }
        StackFrameInfo2 bFrame = (StackFrameInfo2) stackFrames.get(currentIndex);
        if (bFrame.isUnavailable()) {
            return null;
        }
        StackFrameInfo status = new StackFrameInfo(bFrame.getThread(), bFrame.getFrameIndex());
        return status;
    }

    private ThreadReference getSelectedThread() {
        // A frame that is no longer available gives null rather than a stale thread.
        if (currentIndex == -1 || stackFrames.size() == 0) {
            return null;
        }
        StackFrameInfo2 bFrame = (StackFrameInfo2) stackFrames.get(currentIndex);
        if (bFrame.isUnavailable()) {
            return null;
        }
        return bFrame.getThread();
    }

    private ReferenceType getSelectedReferenceType() {
        StackFrameInfo bFrame = this.getSelectedFrame();
        if (bFrame == null) {
            return null;
        }
        return bFrame.getDeclaringType();
    }

    public void startWorker() {
        if (workerThread2 == null) {
            workerThread2 = new Thread(new QueueWorker(this), messages[0]);
        }
        running = true;
        workerThread2.start();
    }

    /**
     * A thread cannot be started twice, so the stopped thread is dropped and the next startWorker
     * creates a new one. An interrupt during join is swallowed, and calling this while not running
     * does nothing.
     */
    public void stopWorker() {
        if (!running) {
            return;
        }
        running = false;
        workerThread2.interrupt();
        try {
            workerThread2.join();
        } catch (InterruptedException e) { }
        workerThread2 = null;
    }

    // Returns true when the two nodes differ in value type or in presence.
    public boolean isSameValue(Object old, Object nev) {
        BaseValueNode oldvn = (BaseValueNode) old;
        BaseValueNode newvn = (BaseValueNode) nev;
        if (!(oldvn == null || newvn == null)) {
            if (!this.haveSameType(oldvn.value, newvn.value)) {
                return true;
            }
            return false;
        }
        if (oldvn != newvn) {
            return true;
        }
        return false;
    }

    /**
     * Null counts as equal only to null. Otherwise types match by identity, then by name, then by
     * having the same applicable viewer set, so distinct types sharing viewers compare as the
     * same.
     */
    private boolean haveSameType(Value oldValue, Value newValue) {
        if ((oldValue == null) != (newValue == null)) return false;
        if (oldValue == null && newValue == null) return true;
        Type t1 = JdiSafeAccess.safeValueType(oldValue);
        Type t2 = JdiSafeAccess.safeValueType(newValue);
        if (t1 == t2) return true;
        if (t1 == null || t2 == null) return false;
        if (JdiSafeAccess.safeTypeName(t1).equals(JdiSafeAccess.safeTypeName(t2))) return true;
        return collectTypeNames(t1).equals(collectTypeNames(t2));
    }

    public List expandValue(solsavo.viewer.jgrdi.Value value, solsavo.viewer.jgrdi.Type manifestType) {
        JdiValue dispVal = (JdiValue) value;
        NativeTypeWrapper dispType = (NativeTypeWrapper) manifestType;
        // A null value yields a single placeholder entry with no type.
        if (dispVal == null) {
            List lstVal = new ArrayList();
            VariableNode repVal = this.makeEntry((Type) null, (Type) null, (Type) null);
            lstVal.add(repVal);
            return lstVal;
        }
        return buildEntries(dispVal.getJdiValue(), null, dispType.getRawType(), false);
    }

    private List buildEntries(Value realVal, Type valueType, Type declaredType,
                              boolean valueIsNull) {
        List lstVal = new ArrayList();
        Value realval = realVal;
        Type valuetype = valueType;
        Type declatype = declaredType;
        if (valuetype == null && realval != null) {
            valuetype = JdiSafeAccess.safeValueType(realval);
        }
        if (declatype == null) {
            declatype = valuetype;
        }
        if (valuetype == null) {
            VariableNode repVal = this.makeEntry(null, declatype, declatype);
            lstVal.add(repVal);
            return lstVal;
        }
        // Result order is the topmost superclass first, down to the value's own type, then
        // interfaces sorted by name, then the array entry. For an ArrayList value that gives
        // Object, AbstractCollection, AbstractList, ArrayList, then its interfaces.
        VariableNode repVal = this.makeEntry(valuetype, valuetype, declatype);
        lstVal.add(repVal);
        // A null value gets only its own type entry and no supertypes.
        if (valueIsNull) {
            return lstVal;
        }
        boolean isArray = valuetype instanceof ArrayType;
        String arydims = "";
        Type baseType = valuetype;
        if (baseType instanceof ArrayType) {
            StringBuilder arraySpec = new StringBuilder();
            while (baseType instanceof ArrayType) {
                baseType = JdiSafeAccess.safeComponentType((ArrayType) baseType);
                arraySpec.append(messages[13]);
            }
            arydims = arraySpec.toString();
        }
        if (baseType instanceof ClassType) {
            ClassType xctype = (ClassType) baseType;
            ClassType supertype = JdiSafeAccess.safeSuperclass(xctype);
            while (supertype != null) {
                // For arrays, each supertype is tried with the same dimensions appended, and only
                // types already loaded in the target are listed.
                if (isArray) {
                    String typeName = JdiSafeAccess.safeTypeName(supertype) + arydims;
                    ReferenceType subType = findReferenceType(typeName, false);
                    if (subType != null) {
                        repVal = this.makeEntry(valuetype, subType, declatype);
                        lstVal.add(0, repVal);
                    }
                } else {
                    repVal = this.makeEntry(valuetype, supertype, declatype);
                    lstVal.add(0, repVal);
                }
                supertype = JdiSafeAccess.safeSuperclass(supertype);
            }
            List mixins = new ArrayList(JdiSafeAccess.safeAllInterfaces(xctype));
            Collections.sort(mixins);
            for (int index = 0; index < mixins.size(); index++) {
                Type mixin = (Type) mixins.get(index);
                if (isArray) {
                    String mixinName = JdiSafeAccess.safeTypeName(mixin) + arydims;
                    ReferenceType mixinType = findReferenceType(mixinName, false);
                    if (mixinType != null) {
                        repVal = this.makeEntry(valuetype, mixinType, declatype);
                        lstVal.add(repVal);
                    }
                } else if (!JdiSafeAccess.safeEquals(mixin, valuetype)) {
                    repVal = this.makeEntry(valuetype, mixin, declatype);
                    lstVal.add(repVal);
                }
            }
        }
        if (isArray) {
            ReferenceType arrayType = findReferenceType(messages[12], false);
            if (arrayType != null) {
                repVal = this.makeEntry(valuetype, arrayType, declatype);
                lstVal.add(repVal);
            }
        }
        return lstVal;
    }

    /**
     * With no value type, the label is the build type name plus messages[57], or messages[59] when
     * there is no type either. That entry is flagged true and carries no type.
     */
    private VariableNode makeEntry(Type valueType, Type buildType, Type manifestType) {
        if (valueType == null) {
            String typeName;
            if (buildType != null) typeName = JdiSafeAccess.safeTypeName(buildType) + messages[57];
            else typeName = messages[59];
            VariableNode vn = new VariableNode(typeName, true, null);
            return vn;
        }
        String valString;
        if (JdiSafeAccess.safeEquals(valueType, buildType)) valString = JdiSafeAccess.safeTypeName(valueType);
        else valString = JdiSafeAccess.safeTypeName(buildType) + messages[60] + JdiSafeAccess.safeTypeName(valueType) + ")";
        // An entry whose build type is the declared type is flagged and gets messages[58]
        // appended.
        boolean isDeclared = JdiSafeAccess.safeEquals(manifestType, buildType);
        if (isDeclared) {
            valString += messages[58];
        }
        VariableNode vn = new VariableNode(valString, isDeclared, buildType);
        return vn;
    }

    public void updateView(Viewer dview, solsavo.viewer.jgrdi.Value value, DebugContext ctx,
                           ViewerUpdateData extdata) {
        AnimationUpdateData aud = (AnimationUpdateData) extdata;
        // A killed update can also carry animation steps, and then both actions run: listeners are
        // cleared first, then the request is queued.
        if (aud.isKilled()) {
            this.clearListenersFor(dview);
        }
        if (aud.getAnimationSteps() > 0) {
            this.addPendingRequest(dview, aud);
        }
    }

    /**
     * Returns one context per viewer class, in the order of the class list. A class that cannot be
     * built still gets a text view describing the failure, so it is not silently dropped. A null
     * host gives an empty array.
     */
    public ViewerContext[] findVariables(Object host, String filename, boolean allowdbg,
                                         String classpath, boolean doRun, ViewerOptions listener, Scope altscope) {
        if (host == null) return new ViewerContext[0];
        solsavo.viewer.jgrdi.Value val = (solsavo.viewer.jgrdi.Value) host;
        DebugContext ctx = this.createDebugContext();
        solsavo.viewer.jgrdi.Type valType = val.getType(ctx);
        Type nmtype = (Type) valType.getNativeType();
        List<Class> vlist = collectTypeNames(nmtype);
        List<ViewerContext> rval = new ArrayList<>(vlist.size());
        List<Class> ialist = vlist;
        for (int index = 0; index < ialist.size(); index++) {
            Class vclass = ialist.get(index);
            try {
                // Each viewer class needs a public constructor taking argumentClasses.
                Constructor tconst = vclass.getConstructor(argumentClasses);
                ViewerCreateDataImpl viewc = new ViewerCreateDataImpl(doRun, val, ctx);
                Object refview = tconst.newInstance(viewc);
                viewc.detach();
                if (refview instanceof Viewer) {
                    ExpressionViewerInit vginit = new ExpressionViewerInit(filename,
                            allowdbg, classpath, listener, (Viewer) refview, altscope, doRun, this);
                    rval.add(new ViewerContext((Viewer) refview, vginit));
                }
            } catch (NoSuchMethodException acquired) {
                String text = messages[11] + vclass.getName()
                        + messages[193]
                        + messages[188] + messages[195];
                StringGraphics textView = new StringGraphics(text, vclass.getName());
                ExpressionViewerInit vginit = new ExpressionViewerInit(filename,
                        allowdbg, classpath, listener, textView, null, doRun, this);
                rval.add(new ViewerContext(textView, vginit));
            } catch (InstantiationException acquired) {
                String text = messages[11] + vclass.getName()
                        + messages[191]
                        + messages[190];
                StringGraphics textView = new StringGraphics(text, vclass.getName());
                ExpressionViewerInit vginit = new ExpressionViewerInit(filename,
                        allowdbg, classpath, listener, textView, null, doRun, this);
                rval.add(new ViewerContext(textView, vginit));
            } catch (InvocationTargetException acquired) {
                // A viewer that opts out by throwing PluginOptOut from its constructor is left out
                // with no error view.
                if (!(acquired.getTargetException() instanceof PluginOptOut)) {
                    StringWriter vwriter = new StringWriter();
                    acquired.getTargetException().printStackTrace(new PrintWriter(vwriter));
                    String text = messages[194] + vclass.getName()
                            + messages[192] + vwriter.toString();
                    StringGraphics textView = new StringGraphics(text, vclass.getName());
                    ExpressionViewerInit vginit = new ExpressionViewerInit(filename,
                            allowdbg, classpath, listener, textView, null, doRun, this);
                    rval.add(new ViewerContext(textView, vginit));
                }
            } catch (IllegalAccessException acquired) {
                String text = messages[196] + vclass.getName()
                        + messages[117];
                StringGraphics textView = new StringGraphics(text, vclass.getName());
                ExpressionViewerInit vginit = new ExpressionViewerInit(filename,
                        allowdbg, classpath, listener, textView, null, doRun, this);
                rval.add(new ViewerContext(textView, vginit));
            } catch (Throwable acquired) {
                StringWriter vwriter = new StringWriter();
                acquired.printStackTrace(new PrintWriter(vwriter));
                String text = messages[189] + vclass.getName()
                        + messages[192] + vwriter.toString();
                StringGraphics textView = new StringGraphics(text, vclass.getName());
                ExpressionViewerInit vginit = new ExpressionViewerInit(filename,
                        allowdbg, classpath, listener, textView, null, doRun, this);
                rval.add(new ViewerContext(textView, vginit));
            }
        }
        ViewerContext[] vcarray = new ViewerContext[rval.size()];
        for (int index = 0; index < rval.size(); index++) {
            vcarray[index] = (ViewerContext) rval.get(index);
        }
        return vcarray;
    }

    /**
     * Builds the set of names viewers may register for: the exact type, "*", and superclass and
     * interface names with the array suffix kept. A set collapses duplicates, so the order handed
     * on is unspecified.
     */
    private List collectTypeNames(Type topType) {
        Set typeSet = new HashSet();
        typeSet.add(JdiSafeAccess.safeTypeName(topType));
        typeSet.add("*");
        Type btype = topType;
        String arrspec = "";
        StringBuilder arryList = new StringBuilder();
        if (topType instanceof ArrayType) {
            // Arrays also match messages[12], and "*" followed by one to n messages[13] groups,
            // one per dimension depth.
            typeSet.add(messages[12]);
            arryList.append("*");
            StringBuilder boxSpec = new StringBuilder();
            while (btype instanceof ArrayType) {
                btype = JdiSafeAccess.safeComponentType((ArrayType) btype);
                boxSpec.append(messages[13]);
                arryList.append(messages[13]);
                typeSet.add(arryList.toString());
            }
            arrspec = boxSpec.toString();
        }
        if (btype instanceof ClassType) {
            ClassType typeClass = (ClassType) btype;
            ClassType additionalType = JdiSafeAccess.safeSuperclass(typeClass);
            while (additionalType != null) {
                typeSet.add(JdiSafeAccess.safeTypeName(additionalType) + arrspec);
                additionalType = JdiSafeAccess.safeSuperclass(additionalType);
            }
            Iterator ifaceIterator = JdiSafeAccess.safeAllInterfaces(typeClass).iterator();
            while (ifaceIterator.hasNext()) {
                InterfaceType typeInterface = (InterfaceType) ifaceIterator.next();
                typeSet.add(JdiSafeAccess.safeTypeName(typeInterface) + arrspec);
            }
        }
        if (btype instanceof InterfaceType) {
            InterfaceType typeInterface = (InterfaceType) btype;
            this.collectSupertypes(typeInterface, typeSet, arrspec);
        }
        return MainFrame.getInstance().getActionManager().getViewerClasses(new ArrayList(typeSet));
    }

    public void close() {
        this.enqueueTask(new ExecuteAction(this));
    }

    // Ends the debuggee once no requests, events or user threads remain.
    public void exitVmIfIdle() {
        if (vm == null) return;
        if (holdCount > 0) return;
        if (activeRequests != 0 || activeEvents != 0) return;
        if (pendingRequests2 != null && pendingRequests2.size() > 0) {
            return;
        }
        synchronized (lock2) {
            // pendingEvents is only read under lock2.
            if (pendingEvents != null && pendingEvents.size() > 0) return;
        }
        if (this.hasLiveUserThreads()) return;
        try {
            vm.exit(0);
        } catch (VMOutOfMemoryException oom) {
        } catch (VMDisconnectedException vmd) {
        }
    }

    private boolean hasLiveUserThreads() {
        if (vm == null) return false;
        List threadList = this.getAllThreads();
        Iterator threadIterator = threadList.iterator();
        while (threadIterator.hasNext()) {
            ThreadReference refThread = (ThreadReference) threadIterator.next();
            try {
                ThreadGroupReference wannabe = JdiSafeAccess.safeThreadGroup(refThread);
                // Threads in the group named messages[96], and threads whose top frame
                // normalizeName accepts, do not keep the VM alive.
                if (wannabe != null && JdiSafeAccess.safeThreadGroupName(wannabe).equals(messages[96])) {
                    continue;
                }
                if (JdiSafeAccess.safeFrameCount(refThread) > 0) {
                    Locatable javaLoc = JdiSafeAccess.safeGetFrameAt(refThread, 0);
                    if (isSkippedLocation(javaLoc)) continue;
                }
            } catch (ObjectCollectedException io) {
            } catch (VMDisconnectedException vmd) {
            } catch (VMOutOfMemoryException oom) {
            }
            // A thread that throws while being inspected counts as live, so the VM is not exited.
            return true;
        }
        return false;
    }

    private long registerRequest(boolean dataRequested, String[] arguments, StringListener listener,
                                 Component component) {
        // Ids come from a static counter, so they are shared across all instances. The callback
        // map is created on first use.
        long id = nextRequestId++;
        if (threadNames == null) {
            threadNames = new HashMap();
        }
        threadNames.put(id, new LayoutEntry(dataRequested, arguments, listener, component));
        return id;
    }

    /**
     * Returns null when nothing was ever registered or the id is unknown.
     */
    private LayoutEntry getRequest(long id) {
        if (threadNames == null) {
            return null;
        }
        return (LayoutEntry) threadNames.get(id);
    }


    /**
     * Describes a method call to the debuggee by writing static fields of the class named by
     * messages[100], then resumes currentThread2 so code in the target VM can read them. Returns
     * false if any setup step throws or the resume fails, and true only after a successful resume.
     */
    private boolean requestMethodCall(Object target, com.sun.jdi.Method method, List argTypes, List argValues,
            boolean visible, boolean singleThread, String[] model, StringListener sink, Component owner) {
        try {
            // get(0) assumes the class is already loaded in the target VM. An empty result throws
            // and is caught below, returning false.
            ClassType callTracerClass = (ClassType) findClassesByName(messages[100]).get(0);
            // The callback is stored before any field is written. Its id goes into the
            // messages[111] field, and reportThreadLocation reads it back to find the callback.
            long callId = registerRequest(singleThread, model, sink, owner);
            String callIdFieldName = messages[111];
            // Every JDI call here is preceded by ThreadChecker's before-advice, each with its own
            // static part. A new JDI call needs its own pair in the same order.
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite133);
            Field callIdField = callTracerClass.fieldByName(callIdFieldName);
            VirtualMachine virtualMachine1 = vm;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite134);
            LongValue callIdValue = virtualMachine1.mirrorOf(callId);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite135);
            callTracerClass.setValue(callIdField, callIdValue);
            String methodDescField = messages[179];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite136);
            Field methodDescription = callTracerClass.fieldByName(methodDescField);
            VirtualMachine virtualMachine2 = vm;
            String signature = JdiSafeAccess.safeSignature((TypeComponent) method);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite137);
            StringReference methodDescValue = virtualMachine2.mirrorOf(signature);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite138);
            callTracerClass.setValue(methodDescription, methodDescValue);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite139);
            if (!method.isConstructor()) {
                String methodNameField = messages[184];
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite140);
                Field methodName = callTracerClass.fieldByName(methodNameField);
                VirtualMachine virtualMachine3 = vm;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite141);
                String localInMethod = method.name();
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite142);
                StringReference methodNameValue = virtualMachine3.mirrorOf(localInMethod);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite143);
                callTracerClass.setValue(methodName, methodNameValue);
            }
            String targetFieldName = messages[180];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite144);
            Field targetField = callTracerClass.fieldByName(targetFieldName);
            // Anything that is not an ObjectReference writes null to the target field.
            if (target instanceof ObjectReference) {
                ObjectReference targetReference = (ObjectReference) target;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite145);
                callTracerClass.setValue(targetField, targetReference);
            } else {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite146);
                callTracerClass.setValue(targetField, null);
            }
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite147);
            // The length comes from the method's declared arguments, not from argTypes or
            // argValues. Both lists must hold at least this many entries, or get() throws and the
            // method returns false.
            int tinkleChance = method.argumentTypeNames().size();
            // The same array type holds both the type messages and the argument values, so it must
            // accept messages and arbitrary object references.
            ArrayType countryIdList = (ArrayType) findClassesByName(messages[182]).get(0);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite148);
            ArrayReference localIdList = countryIdList.newInstance(tinkleChance);
            for (int argIndex = 0; argIndex < tinkleChance; argIndex++) {
                Type argType = (Type) argTypes.get(argIndex);
                if (argType instanceof PrimitiveType) {
                    VirtualMachine virtualMachine3 = vm;
                    // Primitive types are sent as "-" plus their JNI signature, for example int
                    // becomes "-I", which keeps them apart from class names.
                    StringBuilder stringBuilder = new StringBuilder().append("-");
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite149);
                    String typeSignature = stringBuilder.append(argType.signature()).toString();
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite150);
                    StringReference typeReference = virtualMachine3.mirrorOf(typeSignature);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite151);
                    localIdList.setValue(argIndex, typeReference);
                } else if (argType instanceof ArrayType) {
                    VirtualMachine virtualMachine3 = vm;
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite152);
                    // Array types keep signature form with dots, for example "[Ljava/lang/String;"
                    // becomes "[Ljava.lang.String;".
                    String formattedName = argType.signature().replace('/', '.');
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite153);
                    StringReference nameReference = virtualMachine3.mirrorOf(formattedName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite154);
                    localIdList.setValue(argIndex, nameReference);
                } else {
                    VirtualMachine virtualMachine3 = vm;
                    String typeName = JdiSafeAccess.safeTypeName(argType);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite155);
                    StringReference nameReference = virtualMachine3.mirrorOf(typeName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite156);
                    localIdList.setValue(argIndex, nameReference);
                }
            }
            String argTypesFieldName = messages[181];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite157);
            Field argTypesField = callTracerClass.fieldByName(argTypesFieldName);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite158);
            callTracerClass.setValue(argTypesField, localIdList);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite159);
            ArrayReference arrayReference1 = countryIdList.newInstance(tinkleChance);
            for (int argIndex = 0; argIndex < tinkleChance; argIndex++) {
                Value argValue = (Value) argValues.get(argIndex);
                // Object references are passed as they are. Primitive values are sent as the text
                // of their mirror's toString().
                if (argValue instanceof ObjectReference) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite160);
                    arrayReference1.setValue(argIndex, argValue);
                } else {
                    VirtualMachine virtualMachine3 = vm;
                    String argValueString = argValue.toString();
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite161);
                    StringReference argValueReference = virtualMachine3.mirrorOf(argValueString);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite162);
                    arrayReference1.setValue(argIndex, argValueReference);
                }
            }
            String argValuesFieldName = messages[183];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite163);
            Field argValuesField = callTracerClass.fieldByName(argValuesFieldName);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite164);
            callTracerClass.setValue(argValuesField, arrayReference1);
        } catch (Throwable throwable) {
            return false;
        }
        // The resume must come after every field write, because the debuggee reads these fields as
        // soon as it runs. If setup failed, the thread stays suspended.
        try {
            ThreadReference currentThreadReference = currentThread2;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite165);
            currentThreadReference.resume();
        } catch (ObjectCollectedException exception) {
            return false;
        } catch (VMDisconnectedException exception) {
            return false;
        } catch (VMOutOfMemoryException exception) {
            return false;
        }
        // The thread's counter is decremented only after a successful resume. Threads with no
        // counter are skipped.
        Counter handledCounter = (Counter) threadStates.get(currentThread2);
        if (handledCounter != null) {
            handledCounter.decrement();
        }
        return true;
    }

    private void ignoreMessage(String methodSignature, String reason) {
    }

    /**
     * Reads the results of a call after the debuggee has run. The call id from the messages[111]
     * field selects the stored callback. An unknown id is reported on the main window and nothing
     * else happens.
     */
    private void reportThreadLocation() {
        String resumeError = null;
        StringListener errorSink = null;
        try {
            ClassType callTracerClass = (ClassType) findClassesByName(messages[100]).get(0);
            String callIdFieldName = messages[111];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite166);
            Field callIdField = callTracerClass.fieldByName(callIdFieldName);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite167);
            LongValue callIdValue = (LongValue) callTracerClass.getValue(callIdField);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite168);
            LayoutEntry pendingCallback = getRequest(callIdValue.value());
            if (pendingCallback == null) {
                showOnComponent(MainFrame.getInstance(), messages[112] + threadName + messages[110]);
                return;
            }
            // Once a callback is found, later failures are reported to its sink instead of the
            // main window.
            errorSink = pendingCallback.model;
            String progressFieldName = messages[105];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite169);
            Field progressField = callTracerClass.fieldByName(progressFieldName);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite170);
            StringReference progressValue = (StringReference) callTracerClass.getValue(progressField);
            // When the progress string is non-null it is reported, and no result is handled.
            if (progressValue != null) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite171);
                progressValue.value();
                invokeOnUi(errorSink, messages[112] + threadName + messages[113] + progressValue);
            } else {
                Object hasStackTraceValue = null;
                String hasStackTraceFieldName = messages[102];
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite172);
                Field hasStackTraceField = callTracerClass.fieldByName(hasStackTraceFieldName);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite173);
                Value hasStackTraceRaw = callTracerClass.getValue(hasStackTraceField);
                // hasStackTrace is fixed by this first read only. The later reassignments of
                // hasStackTraceRaw never change it, so a non-null first field always takes the
                // throwable path and leaves returnType null.
                boolean hasStackTrace = hasStackTraceRaw != null;
                // Fallback source for the value when the first field is null.
                if (hasStackTraceRaw == null) {
                    String defaultMessageFieldName = messages[114];
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite174);
                    Field defaultMessageField = callTracerClass.fieldByName(defaultMessageFieldName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite175);
                    hasStackTraceRaw = callTracerClass.getValue(defaultMessageField);
                }
                boolean booleanValue = false;
                // The boolean field is read only when both value fields were null.
                if (hasStackTraceRaw == null) {
                    String booleanValueFieldName = messages[104];
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite176);
                    Field booleanValueField = callTracerClass.fieldByName(booleanValueFieldName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite177);
                    BooleanValue booleanValueRaw = (BooleanValue) callTracerClass.getValue(booleanValueField);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite178);
                    booleanValue = booleanValueRaw.value();
                }
                // If a value is present, the messages[115] field may name another static field.
                // That field's value then replaces the one read so far, and this also happens on
                // the throwable path.
                if (hasStackTraceRaw != null) {
                    String resolvedFieldNameFieldName = messages[115];
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite179);
                    Field resolvedFieldNameField = callTracerClass.fieldByName(resolvedFieldNameFieldName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite180);
                    StringReference resolvedFieldNameValue = (StringReference) callTracerClass.getValue(resolvedFieldNameField);
                    if (resolvedFieldNameValue != null) {
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite181);
                        String resolvedFieldName = resolvedFieldNameValue.value();
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite182);
                        Field resolvedField = callTracerClass.fieldByName(resolvedFieldName);
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite183);
                        hasStackTraceRaw = callTracerClass.getValue(resolvedField);
                    }
                }
                Type returnType = null;
                // The type is resolved only for a normal result. A primitive uses its own type.
                // Otherwise the Class object in the messages[108] field is preferred, and the
                // value's own type is the fallback.
                if (!hasStackTrace && !booleanValue) {
                    if (hasStackTraceRaw instanceof PrimitiveValue) {
                        returnType = JdiSafeAccess.safeValueType(hasStackTraceRaw);
                    } else {
                        String localInClassFieldName = messages[108];
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite184);
                        Field localInClassField = callTracerClass.fieldByName(localInClassFieldName);
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite185);
                        ClassObjectReference classValue = (ClassObjectReference) callTracerClass.getValue(localInClassField);
                        if (classValue != null) {
                            returnType = JdiSafeAccess.safeReflectedType(classValue);
                        } else {
                            returnType = JdiSafeAccess.safeValueType(hasStackTraceRaw);
                        }
                    }
                }
                // The raw value goes either to the result slot or to the throwable slot, never
                // both. The first flag is the inverse of hasStackTrace.
                handleInvokeResult(!hasStackTrace, booleanValue, pendingCallback.visible, hasStackTrace ? null : hasStackTraceRaw, returnType, hasStackTrace ? hasStackTraceRaw : null, threadName, sourcePath, pendingCallback.component);
                // The sink receives null once the result has been handled.
                invokeOnUi(errorSink, null);
            }
        } catch (ClassNotPreparedException exception) {
            StringBuilder stringBuilder = new StringBuilder().append(messages[101]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite186);
            resumeError = stringBuilder.append(exception.getMessage()).toString();
        } catch (ObjectCollectedException exception) {
            StringBuilder stringBuilder = new StringBuilder().append(messages[103]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite187);
            resumeError = stringBuilder.append(exception.getMessage()).toString();
        } catch (VMDisconnectedException exception) {
            StringBuilder stringBuilder = new StringBuilder().append(messages[107]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite188);
            resumeError = stringBuilder.append(exception.getMessage()).toString();
        } catch (VMOutOfMemoryException exception) {
            StringBuilder stringBuilder = new StringBuilder().append(messages[109]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite189);
            resumeError = stringBuilder.append(exception.getMessage()).toString();
        }
        // Errors go to the callback's sink if one was found, otherwise to the main window.
        if (resumeError != null) {
            if (errorSink != null) {
                invokeOnUi(errorSink, messages[106] + threadName + "\n" + resumeError);
            } else {
                showOnComponent(MainFrame.getInstance(), messages[106] + threadName + "\n" + resumeError);
            }
        }
    }

    /**
     * Clears the per-event fields only. currentThread, threadStates and pendingRequests are left
     * as they are.
     */
    private void resetState() {
        activeEvents = 0;
        threadName = null;
        sourcePath = null;
    }

    public boolean isReady() {
        return active;
    }

    /**
     * Delegates to getSuspendStatusDetail, so getWarning and getWarningDetail return the same
     * result.
     */
    public String getSuspendStatus(ThreadReference threadReference) {
        return getSuspendStatusDetail(threadReference);
    }

    /**
     * Returns messages[178] when the thread was not suspended by an event, and messages[177] when
     * any other thread has a non-zero suspend count. Otherwise it returns null, including when the
     * VM is gone or out of memory.
     */
    public String getSuspendStatusDetail(ThreadReference threadReference) {
        if (getSuspendReason(threadReference) == SuspendReason.NOT_SUSPENDED_BY_EVENT) {
            return messages[178];
        }
        try {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite190);
            VirtualMachine virtualMachine = threadReference.virtualMachine();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(callSite191);
            List<ThreadReference> threads = virtualMachine.allThreads();
            for (ThreadReference otherThread : threads) {
                if (otherThread.equals(threadReference)) {
                    continue;
                }
                int suspendCount = breakpointCount(otherThread);
                if (suspendCount != 0) {
                    return messages[177];
                }
            }
        } catch (ObjectCollectedException | VMDisconnectedException | VMOutOfMemoryException exception) {
            return null;
        }
        return null;
    }

    public String getWarning(ThreadReference threadReference) {
        String suspendStatus = getSuspendStatus(threadReference);
        if (suspendStatus != null) {
            return suspendStatus;
        }
        // The state check is reached only when there is no suspend status.
        if (getCount() == 2) {
            return messages[156];
        }
        return null;
    }

    public String getWarningDetail(ThreadReference threadReference) {
        String suspendStatus = getSuspendStatusDetail(threadReference);
        if (suspendStatus != null) {
            return suspendStatus;
        }
        if (getCount() == 2) {
            return messages[156];
        }
        return null;
    }

    /**
     * Only a disconnected VM is reported as unhandled. Every other throwable returns true.
     */
    public boolean handleError(Throwable throwable) {
        if (throwable instanceof VMDisconnectedException) {
            return false;
        }
        return true;
    }

    private void removeListenersFor(Viewer viewer) {
        if (pendingRequests == null) {
            return;
        }
        // Iterates backwards so that removing an entry does not shift the entries still to be
        // visited.
        for (int requestIndex = pendingRequests.size() - 1; requestIndex >= 0; requestIndex--) {
            ViewerState request = (ViewerState) pendingRequests.get(requestIndex);
            if (request.viewer == viewer) {
                pendingRequests.remove(request);
            }
        }
    }

    /**
     * Unlike removeListenersFor, this keeps the matching entries and only sets their state to 0.
     */
    private void clearListenersFor(Viewer viewer) {
        if (pendingRequests == null) {
            return;
        }
        for (int requestIndex = pendingRequests.size() - 1; requestIndex >= 0; requestIndex--) {
            ViewerState request = (ViewerState) pendingRequests.get(requestIndex);
            if (request.viewer == viewer) {
                request.length = 0;
            }
        }
    }

    /**
     * The listener is added through a scheduled task, not registered in the calling thread.
     */
    public void addBreakpoint(MessageHandler listener) {
        enqueueTask(new NotifyAction(this, listener));
    }


	/**
	 * Empty class path entries are skipped. A VM that does not search paths gets only a message.
	 */
	final String describeClassPath() {
		if (vm == null)
			return messages[227];

		if (!(vm instanceof PathSearchingVirtualMachine))
			return messages[229];

		PathSearchingVirtualMachine vm2 = (PathSearchingVirtualMachine) vm;
		StringBuilder sb = new StringBuilder();
		sb.append(messages[228] + vm2.baseDirectory() + "\n");

		List cpList = vm2.classPath();
		sb.append(messages[225]);
		Iterator it = cpList.iterator();
		while (it.hasNext()) {
			String entry = (String) it.next();
			if (entry.length() == 0)
				continue;

			sb.append(messages[230] + entry + "\n");
		}

		List bootCpList = vm2.bootClassPath();
		sb.append(messages[226]);
		it = bootCpList.iterator();
		while (it.hasNext()) {
			String entry = (String) it.next();
			if (entry.length() == 0)
				continue;

			sb.append(messages[230] + entry + "\n");
		}

		return sb.toString();
	}

	@Override
	public void refreshState() {
		refreshStackCache(true);
	}

	@Override
	public void refresh() {
		// Each call starts another minimum-priority thread. It is named from messages[0].
		watchdog = new Thread(new EventPump(this), messages[0]);
		watchdog.setPriority(Thread.MIN_PRIORITY);
		watchdog.start();
	}

	private void requestStop() {
		stopRequested = true;
	}

	@Override
	public void reset() {
		showPopup(messages[137], null, null, 0, 0, 0);
	}

	@Override
	public void selectItem(String line) {
		enqueueTask(new OpenFileAction(this, line));
	}

	@Override
	public void addEntry(String name, ItemsProvider loader, Object data, List attrs) {
		enqueueTask(new BreakpointLoadTask(this, name, loader, data, attrs));
	}

	@Override
	public void updateRow(String title, int line, boolean isGhost) {
		enqueueTask(new UpdateRowAction(this, title, line, isGhost));
	}

	@Override
	public void applyLayout(boolean sourceChanged, boolean caretMoved, int type) {
		enqueueTask(new DelayedResumeAction(this, sourceChanged, caretMoved, type));

	}

	@Override
	public void collapseAll() {
		enqueueTask(new DismissAction(this));
	}

	@Override
	public void addPanel(String name, Component panel) {
		enqueueTask(new ExpressionLocator(this, name, panel));
	}

	/**
	 * Returns a message when there is no frame or the thread has a warning, and null once a result
	 * has been handed on. A parenthesized value without a reference is returned as its text.
	 */
	public String inspectSelected(String code, Component linkedPanel) {
		StackFrameInfo frame = getCurrentStackFrame();
		if (frame == null)
			return messages[158];

		String msg = getWarningDetail(frame.getThread());
		if (msg != null)
			return messages[165] + msg;

		ValueInfo info = ExpressionCompiler.compile(null, code,
				frame, vm, this, null, null, null, false, false,
				EnumSet.of(EvalOption.FORCE_CLASS_LOADING), null, null,
				eventListener, messages[26]);

		if (info.value instanceof ParenthesizedValue) {
			ParenthesizedValue pv = (ParenthesizedValue) info.value;
			ObjectReference ref = pv.getReference();
			if (ref == null) {
				return pv.getText();
			}

			// Expressions that yield an object reference in parentheses go down the reference
			// path, with no value passed.
			handleInvokeResult(false, false, false, null, info.type, ref, messages[166], null, linkedPanel);
			return null;
		}

		handleInvokeResult(true, false, false, info.value, info.type, null, messages[166], null, linkedPanel);

		return null;
	}

	@Override
	public void evaluate(String name, boolean includePrimitiveMembers,
			boolean includePrimitives, FrameVisitor visitor) {
		enqueueTask(new ExpressionTask(this, name, includePrimitiveMembers,
				includePrimitives, visitor));

	}

	@Override
	public void selectRow(int control) {
		enqueueTask(new DelayedCheck(this, control));
	}

	@Override
	public void setLabel(String label, int column) {
		enqueueTask(new ClassLinkAction(this, label, column));
	}

	@Override
	public void handleEvent(SelectableItem item) {
		enqueueTask(new SelectItemAction(this, item));
	}

	@Override
	public void insertItems(List newItems, int insertAt) {
		enqueueTask(new FrameSelectTask(this, newItems, insertAt));
	}

	@Override
	public void copyNode(TreeNodeModel foundByName, TreeNodeModel newNode,
			NodePairHandler optionalCallback, boolean markAddedNodeAsSelected,
			boolean forceRemoveAndReAdd) {
		enqueueTask(new NodeRefreshTask(this, foundByName, newNode, optionalCallback,
				markAddedNodeAsSelected, forceRemoveAndReAdd));

	}

	@Override
	public void setProperty(String name, NodeVisitor valueSetter) {
		enqueueTask(new EvaluateCommand(this, name, valueSetter));
	}

	@Override
	public void applyFlags(ExpressionOptions options, boolean makeOn,
			boolean immediate, boolean recurse) {
		enqueueTask(new ValueToggleAction(this, options, makeOn, immediate,
				recurse));

	}

	@Override
	public void evaluate(ExpressionOptions options, String newName,
			MessageHandler optionalHandler) {
		enqueueTask(new ExpressionEvaluationTask(this, options, newName,
				optionalHandler));

	}

	@Override
	public void invokeWith(Component c, ExpressionOptions options,
			String attributeName) {
		enqueueTask(new DeferredSave(this, c, options, attributeName));
	}

	@Override
	public void createWith(Component c, ExpressionOptions options,
			String attributeName) {
		enqueueTask(new ValueUpdater(this, c, options, attributeName));
	}

	@Override
	public void showValueTip(Component c, ValueAndType options,
			String attributeName) {
		enqueueTask(new ValueRunnable(this, c, options, attributeName));
	}

	@Override
	public void createArrayWith(Component c, ExpressionOptions options,
			String attributeName) {
		enqueueTask(new DeferredDispatch(this, c, options, attributeName));
	}

	@Override
	public String getDisplayText(ExpressionOptions item) {
		return lookup(((DebugSymbol) item).getFallbackName(), null);
	}

	// Builds a unique identifier-like name from the given names, numbered
	// after the names already in use.
	public String lookup(String shortName, String internalName) {
		boolean isVar = true;
		if (nameCounters == null)
			nameCounters = new HashMap();
		String baseName;
		if (internalName == null) {
			baseName = shortName;
			// When the messages[144] prefix (ten characters) matches, it is dropped.
			if (baseName.startsWith(messages[144]))
				baseName = baseName.substring(messages[144].length());

		} else if (internalName.startsWith(shortName)
				&& internalName.substring(shortName.length()).matches(
						messages[146])) {
			baseName = shortName;
			int value = Integer
					.valueOf(internalName.substring(shortName.length() + 1));
			nameCounters.put(baseName, value);
		} else {
			baseName = internalName;
			int value = 0;
			Pattern p = Pattern.compile(messages[145]);
			Matcher m = p.matcher(baseName);
			// When the pattern matches, the text from the start of group 1 is parsed as the
			// counter and cut from the base. Such names are not variables, so no underscore goes
			// between base and number.
			if (m.matches()) {
				int index = m.start(1);
				baseName = baseName.substring(0, index);
				value = Integer.valueOf(internalName.substring(index));
				isVar = false;
			}

			nameCounters.put(baseName, value);
		}

		// Copies identifier characters in place, collapsing each run of other characters into one
		// underscore. For example, "my value!" becomes "my_value_", and the trailing underscore is
		// then dropped for variables. If that base has no count yet and the prefix check above
		// does not apply, the result is "my_value_1".
		char[] charArray = baseName.toCharArray();
		int j = 0;
		boolean instr = false;
		for (int i = 0; i < charArray.length; ++i) {
			if ((i == 0 && Character.isJavaIdentifierStart(charArray[i]))
					|| (i > 0 && Character.isJavaIdentifierPart(charArray[i]))) {
				charArray[j++] = charArray[i];
				if (i == 0) // local vars must start with lowercase
					charArray[i] = Character.toLowerCase(charArray[i]);

				instr = false;
			} else {
				if (!instr) {
					charArray[j++] = '_';
				}

				instr = true;
			}

			// The check comes after the copy, so at most 26 characters are kept.
			if (j > 25) // max identifier length
				break;
		}

		// A variable name never ends in an underscore, because one is added before the number.
		if (isVar) {
			if (charArray[j - 1] == '_')
				--j;

		}

		String name = new String(charArray, 0, j);
		if (nameCounters == null)
			nameCounters = new HashMap();

		Integer level = (Integer) nameCounters.get(name);
		int value = (level == null) ? 1 : level.intValue() + 1;
		String key = name + (isVar ? "_" : "");
		// isValidName is true when the name is already a registered watch, so this loop stops at
		// the first number not in use. Numbers start one above the last recorded count for this
		// base name.
		for (; isValidName(key + value); ++value) {
			;
		}

		// Records the number just handed out, so the next call for the same base name starts above
		// it even if this name is never registered.
		nameCounters.put(name, value);

		return key + value;
	}

	public boolean isValidName(String newName) {
		boolean yes;
		synchronized (valuesLock) {
			yes = (watchByName != null && watchByName.containsKey(newName));
		}

		return yes;
	}

	/**
	 * Returns null when code is a Java identifier, otherwise a message. Positions are 1-based, so
	 * "a-b" reports its '-' at position 2.
	 */
	public String normalizeName(String code) {
		if (code.length() == 0)
			return messages[6];

		if (!Character.isJavaIdentifierStart(code.charAt(0)))
			return messages[9] + code + messages[5] + messages[3]
					+ code.charAt(0) + messages[4];

		for (int i = 1; i < code.length(); i++)
			if (!Character.isJavaIdentifierPart(code.charAt(i)))
				return messages[9]
						+ code
						+ messages[7]
						+ messages[8]
						+ code.charAt(i) + messages[2] + (i + 1)
						+ messages[10];
		return null;
	}

	@Override
	public void renameExpression(String newName, ExpressionOptions codeModel) {
		DebugSymbol item = (DebugSymbol) codeModel;
		BaseValueNode dsv = item.getOwner();
		enqueueTask(new DeferredAddTask(this, newName, dsv));

	}

	@Override
	public void removeExpression(ExpressionOptions name) {
		BaseValueNode owner = ((DebugSymbol) name).getOwner();
		enqueueTask(new ValueCallback(this, owner));
	}

	@Override
	public void clearAll() {
		enqueueTask(new ForwardAction(this));
	}

	public void addWatchValue(Type type, Value value, final String name) {
		ValueItem item = new ValueItem(this, value, type, name);
		registerWatch(item, name);
	}

	void registerWatch(ValueItem item, final String name) {
		boolean enabled = false;
		item.init(ApplicabilityKind.NOT_APPLICABLE, enabled, false, enabled,
				null, null, null, null, null, false, null, null,
				AccessLevel.CLASS);

		// Collection is disabled for as long as the value is held as a watch. Every path that
		// drops a watch (unregisterWatch, removeAllWatches, setWatchValue) enables it again, so
		// these calls must stay balanced.
		if (item.value instanceof ObjectReference) {
			JdiSafeAccess.safeDisableCollection((ObjectReference) item.value);
		}

		// pendingRequests2 and watchByName are created together, so a null pendingRequests2 means
		// no watch was ever added. The lookup methods rely on this.
		synchronized (valuesLock) {
			if (pendingRequests2 == null) {
				pendingRequests2 = new ArrayList();
				watchByName = new HashMap();
			}

			pendingRequests2.add(item);
			watchByName.put(name, item);
		}

		watchLog.addSecondary(item.model.getTitle(), name);
		fireValueAdded(item.model);
	}

	void unregisterWatch(ValueItem item) {
		if (pendingRequests2 == null)
			return;

		// Only the item currently mapped to its name is removed. A second call, or a call with an
		// item that has been replaced, does nothing, so collection is never re-enabled twice.
		if (item != (ValueItem) watchByName.get(item.name))
			return; // make sure idempotent

		if (item.value instanceof ObjectReference) {
			JdiSafeAccess.safeEnableCollection((ObjectReference) item.value);
		}

		synchronized (valuesLock) {
			pendingRequests2.remove(item);
			watchByName.remove(item.name);
		}

		watchLog.removeSecondary(
				item.model.getTitle(), item.name);
		List watches = new ArrayList();
		watches.add(item.model);
		fireValuesRemoved(watches);
	}

	final void removeAllWatches() {
		if (pendingRequests2 == null)
			return;

		List watches = new ArrayList();
		synchronized (valuesLock) {
			Iterator it = pendingRequests2.iterator();
			while (it.hasNext()) {
				ValueItem vi = (ValueItem) it.next();

				if (vi.value instanceof ObjectReference)
					JdiSafeAccess.safeEnableCollection((ObjectReference) vi.value);

				watches.add(vi.model);
			}

			pendingRequests2.clear();
			watchByName.clear();
		}

		watchLog.clearSecondary();

		fireValuesRemoved(watches);
	}

	@Override
	public void setModel(ContextHandler handler) {
		enqueueTask(new ContextNotifier(this, handler));
	}

	public void evaluateDirect(String expressionText, NodeVisitor handler) {
		VariableNameNode expr = new VariableNameNode(this, expressionText);
		// The node is built and handed to the handler directly rather than queued.
		boolean initiallyEnabled = false;
		expr.init(ApplicabilityKind.NOT_APPLICABLE, initiallyEnabled, false,
				initiallyEnabled, null, null, null, null, null, false, null,
				null, AccessLevel.CLASS);
		handler.visit(expr.model);
	}

	/**
	 * Returns null when no watch has this name.
	 */
	public TypedValue getWatchedValue(String name) {
		if (pendingRequests2 == null)
			return null;

		ValueItem item = (ValueItem) watchByName.get(name);
		if (item == null)
			return null;

		Type type = item.resolveType();
		return new TypedValue(item.value, type);
	}

	public String setWatchValue(String name, Value newValue) {
		if (pendingRequests2 == null)
			 {
				return messages[48] + name + messages[49];
			}

		ValueItem watchItem = (ValueItem) watchByName.get(name);
		if (watchItem == null)
			 {
				return messages[48] + name
						+ messages[49];
			}

		// A null new value counts as a change only if the old value was non-null. Returns null on
		// success, or a message when no watch has that name.
		boolean markChanged;
		if (newValue == null)
			markChanged = watchItem.value != null;
		else
			markChanged = !JdiSafeAccess.safeNanAwareEquals(newValue,
					watchItem.value);

		// The old reference must be released before the field is overwritten, or it stays pinned
		// with nothing left to release it.
		if (watchItem.value instanceof ObjectReference)
			JdiSafeAccess.safeEnableCollection((ObjectReference) watchItem.value);

		watchItem.value = newValue;
		if (watchItem.value instanceof ObjectReference)
			JdiSafeAccess.safeDisableCollection((ObjectReference) watchItem.value);

		boolean enabled = false;
		watchItem.init(ApplicabilityKind.NOT_APPLICABLE, enabled, false,
				markChanged, null, null, null, null, null, false, null, null,
				AccessLevel.CLASS);

		// Only a changed value is activated. Listeners are told in either case.
		if (markChanged) {
			watchItem.activate();
		}

		fireValueChanged(watchItem.model);

		return null;
	}

	@Override
	public ListLookup getStack() {
		return watchLog;

	}

	@Override
	public void showPopup(String plainText, Object data, Component pinnedTo,
			int x, int y, int alignment) {
		enqueueTask(new DeferredEdit(this, plainText, data, pinnedTo, x, y,
				alignment));

	}

	@Override
	public void setBusy(boolean enabled) {
		frozen = enabled;
	}

	/**
	 * Both queues are guarded by the pendingTasks monitor. The worker is woken through eventLock
	 * after the add, so it sees the task when it wakes.
	 */
	private void enqueueTask(AddAttempt task) {
		synchronized (pendingTasks) {
			pendingTasks.add(task);
		}

		synchronized (eventLock) {
			eventLock.notify();
		}
	}

	/**
	 * deferredTasks is also guarded by the pendingTasks monitor, so one lock covers both queues.
	 */
	private void enqueueDeferred(AddAttempt task) {
		synchronized (pendingTasks) {
			deferredTasks.add(task);
		}

		synchronized (eventLock) {
			eventLock.notify();
		}
	}

	@Override
	public void addWatch(ProjectListener wl) {
		closeListeners.addListener(wl);
	}

	@Override
	public void removeWatch(ProjectListener wl) {
		closeListeners.removeListener(wl);
	}

	private void fireResumed() {
		if (ignoreEvents)
			return;

		List wl = closeListeners.getListeners();
		if (wl.size() == 0)
			return;

		TaggedNode event = new TaggedNode(this,
				pendingRequests != null && pendingRequests.size() > 0, null);
		Iterator it = wl.iterator();
		while (it.hasNext()) {
			ProjectListener l = (ProjectListener) it.next();
			l.onClose(event);
		}
	}

	/**
	 * The disposed flag makes this run only once. Watches are removed, and their references
	 * released, before listeners hear of it. Unlike the other notifiers, this one ignores
	 * ignoreEvents.
	 */
	final void fireDisconnected() {
		if (disposed)
			return;

		disposed = true;
		removeAllWatches();
		resumeNeeded = false;
		finished = false;
		notifyListeners();
		List wl = closeListeners.getListeners();
		if (wl.size() == 0)
			return;

		TaggedNode event = new TaggedNode(this,
				pendingRequests != null && pendingRequests.size() > 0, null);
		Iterator it = wl.iterator();
		while (it.hasNext()) {
			ProjectListener l = (ProjectListener) it.next();
			l.onOpen(event);
		}
	}

	private void fireSuspendedAt(String className) {
		if (ignoreEvents)
			return;

		List wl = closeListeners.getListeners();
		if (wl.size() == 0)
			return;

		TaggedNode event = new TaggedNode(this,
				pendingRequests != null && pendingRequests.size() > 0,
				className);
		Iterator it = wl.iterator();
		while (it.hasNext()) {
			ProjectListener l = (ProjectListener) it.next();
			l.onChange(event);
		}
	}

	private void fireResumedAt(String className) {
		if (ignoreEvents)
			return;

		List wl = closeListeners.getListeners();
		if (wl.size() == 0)
			return;

		TaggedNode event = new TaggedNode(this,
				pendingRequests != null && pendingRequests.size() > 0,
				className);
		Iterator it = wl.iterator();
		while (it.hasNext()) {
			ProjectListener l = (ProjectListener) it.next();
			l.onSelect(event);
		}
	}

	@Override
	public void addFilter(StateListener2 filterModel) {
		eventListeners.addListener(filterModel);
	}

	@Override
	public void removeFilter(StateListener2 filterModel) {
		eventListeners.removeListener(filterModel);
	}

	private void dispatchEvents() {
		// The check time is updated even when events are ignored or no filter is registered.
		timeoutAt = System.currentTimeMillis();

		if (ignoreEvents)
			return;

		List statusFilters = eventListeners.getListeners();

		if (statusFilters.size() == 0)
			return;

		CachedContextProvider dc = new CachedContextProvider(this, this);
		Iterator filtersIt = statusFilters.iterator();
		while (filtersIt.hasNext()) {
			StateListener2 statusFilter = (StateListener2) filtersIt.next();
			statusFilter.stateChanged(dc);
		}
	}

	private void dispatchFilteredEvents() {
		timeoutAt = System.currentTimeMillis();

		if (ignoreEvents)
			return;

		List statusFilters = eventListeners.getListeners();

		if (statusFilters.size() == 0)
			return;

		// The context provider is built only once a filter agrees to proceed, and it is shared by
		// all later filters.
		CachedContextProvider dc = null;
		Iterator filtersIt = statusFilters.iterator();
		while (filtersIt.hasNext()) {
			StateListener2 statusFilter = (StateListener2) filtersIt.next();

			if (!statusFilter.canProceed())
				continue;

			if (dc == null)
				dc = new CachedContextProvider(this, this);

			statusFilter.stateChanged(dc);
		}
	}

	@Override
	public void addMonitor(MessageListener monitor) {
		viewListeners.addListener(monitor);
	}

	@Override
	public void removeMonitor(MessageListener monitor) {
		viewListeners.removeListener(monitor);
	}

	@Override
	public void addHandler(BreakListener handler) {
		stateListeners.addListener(handler);
	}

	@Override
	public void removeHandler(BreakListener handler) {
		stateListeners.removeListener(handler);
	}

	private void fireChanged(TreeNodeModel model, Collection removedNodes,
			SelectableItem anchor, EventKind changeType) {
		if (ignoreEvents)
			return;

		List eventListeners = viewListeners.getListeners();
		if (eventListeners.size() == 0)
			return;

		ValueEntry2 event = new ValueEntry2(this, model, removedNodes, anchor,
				changeType, finished);

		Iterator it = eventListeners.iterator();
		while (it.hasNext()) {
			MessageListener listener = (MessageListener) it.next();
			listener.handleEvent(event);
		}
	}

	@Override
	public void addObserver(ThreadEventListener obs) {
		selectionListeners.addListener(obs);
	}

	@Override
	public void removeObserver(ThreadEventListener obs) {
		selectionListeners.removeListener(obs);
	}

	// notifies the observers only when stackFrames, frame index, frame state or
	// thread title changed
	private void updateSelection(List newFrames, int newFrameIndex,
			boolean hasFrames2, String currentThreadTitle2) {
		if (ignoreEvents)
			return;

		// stackFrames is replaced only when a new list is given. A null list keeps the old stackFrames and
		// never counts as a change.
		boolean isChanged = newFrames != null && !stackFrames.equals(newFrames);
		if (newFrames != null)
			stackFrames = newFrames;

		boolean isThreadChanged;
		if (currentSelection == null) {
			isThreadChanged = currentThreadTitle2 != null;
		} else {
			isThreadChanged = !currentSelection.equals(currentThreadTitle2);
		}

		if (!isChanged && newFrameIndex == currentIndex
				&& hasFrames2 == hasSelection && !isThreadChanged)
			return;

		currentIndex = newFrameIndex;
		hasSelection = hasFrames2;
		currentSelection = currentThreadTitle2;
		// Actions are enabled only with a selection, a non-negative index, a non-empty frame list
		// and an available selected frame.
		boolean enabled = hasFrames2 && currentIndex >= 0 && stackFrames.size() > 0
				&& !((StackFrameInfo2) stackFrames.get(currentIndex)).isUnavailable();

		actionPanel.handleFlag(enabled);

		List observers = selectionListeners.getListeners();
		int size = observers.size();
		if (size == 0)
			return;

		// Observers get a read-only view of the current stackFrames.
		DropEvent event = new DropEvent(this,
				Collections.unmodifiableList(stackFrames), currentIndex,
				hasSelection, isChanged, currentSelection);
		for (Iterator it = observers.iterator(); it.hasNext();) {
			ThreadEventListener obs = (ThreadEventListener) it.next();
			obs.onThreadEvent(event);
		}
	}

	@Override
	public void addCallback(EventHandler2 listener) {
		expansionListeners.addListener(listener);
	}

	@Override
	public void removeCallback(EventHandler2 listener) {
		expansionListeners.removeListener(listener);
	}

	/**
	 * changesPending is cleared only after listeners have been told. With no listeners, it stays
	 * set for the next call.
	 */
	private void fireExpansionChanged(boolean doForce) {
		if (ignoreEvents)
			return;

		List listeners = expansionListeners.getListeners();
		if (listeners.size() == 0)
			return;

		ScanOptions options = new ScanOptions(this, expandedNames, doForce,
				changesPending);
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			EventHandler2 listener = (EventHandler2) it.next();
			listener.handle(options);
		}

		changesPending = false;
	}

	@Override
	public void addRecorder(PropertyListener recorder) {
		valueListeners.addListener(recorder);
	}

	@Override
	public void removeRecorder(PropertyListener recorder) {
		valueListeners.removeListener(recorder);
	}

	private void fireValueAdded(ExpressionOptions item) {
		if (ignoreEvents)
			return;

		List recorders = valueListeners.getListeners();
		if (recorders.size() == 0)
			return;

		List modelList = new ArrayList();
		modelList.add(item);
		ValueListHolder changes = new ValueListHolder(this,
				Collections.unmodifiableList(modelList));
		Iterator it = recorders.iterator();
		while (it.hasNext()) {
			PropertyListener recorder = (PropertyListener) it.next();
			recorder.onAdded(changes);
		}
	}

	private void fireValueChanged(ExpressionOptions item) {
		if (ignoreEvents)
			return;

		// Value changes are not reported while an evaluation is running.
		if (evaluating)
			return;

		List recorders = valueListeners.getListeners();
		if (recorders.size() == 0)
			return;

		List modelList = new ArrayList();
		modelList.add(item);
		ValueListHolder changes = new ValueListHolder(this,
				Collections.unmodifiableList(modelList));
		Iterator it = recorders.iterator();
		while (it.hasNext()) {
			PropertyListener recorder = (PropertyListener) it.next();
			recorder.onRemoved(changes);
		}
	}

	/**
	 * Not gated by ignoreEvents. refreshWatchers runs only when at least one recorder is
	 * registered.
	 */
	private void fireValuesRemoved(List removed) {
		List recorders = valueListeners.getListeners();
		if (recorders.size() == 0)
			return;

		ValueListHolder changes = new ValueListHolder(this,
				Collections.unmodifiableList(removed));
		Iterator it = recorders.iterator();
		while (it.hasNext()) {
			PropertyListener recorder = (PropertyListener) it.next();
			recorder.onChanged(changes);
		}

		refreshLater();

	}

	@Override
	public solsavo.viewer.jgrdi.Value evaluateValue(ExpressionOptions item) {
		BaseValueNode node = ((DebugSymbol) item).getOwner();
		Value v = node.value;
		return new JdiValue(v);
	}

	@Override
	public solsavo.viewer.jgrdi.Type resolveType(ExpressionOptions item) {
		BaseValueNode node = ((DebugSymbol) item).getOwner();
		Type t = node.declaredTypeOf();
		return new NativeTypeWrapper(t);
	}

	@Override
	public ExpressionOptions createExpression(
			solsavo.viewer.jgrdi.Value value,
			solsavo.viewer.jgrdi.Type declaredType,
			ComboOption type,
			String textToParse, boolean topLevel) {
		Value v = (Value) value.getNativeValue();
		Type t = (Type) declaredType.getNativeType();
		ExpressionValueNode valueNode = new ExpressionValueNode(this, v, t, "",
				textToParse, topLevel);
		boolean enabled = false;
		// The node's kind is taken from the given VariableInfo's type and owner.
		VariableInfo vi = (VariableInfo) type;
		valueNode.init(ApplicabilityKind.NOT_APPLICABLE, enabled, false,
				enabled, null, null, null, null, null, false, null,
				vi.getType(), vi.getOwner());

		return valueNode.model;
	}

	@Override
	public void setExpressionValue(ExpressionOptions item,
			solsavo.viewer.jgrdi.Value v,
			solsavo.viewer.jgrdi.Type t, ComboOption valueNodeType) {
		ExpressionValueNode node = (ExpressionValueNode) ((DebugSymbol) item)
				.getOwner();
		// Both native values are replaced before init runs again with the new kind.
		node.value = (Value) v.getNativeValue();
		node.declaredType = (Type) t.getNativeType();
		boolean enabled = false;
		VariableInfo vi = (VariableInfo) valueNodeType;
		node.init(ApplicabilityKind.NOT_APPLICABLE, enabled, false, enabled,
				null, null, null, null, null, false, null, vi.getType(),
				vi.getOwner());
	}

	public Enableable getValueFormatter() {
		return eventListener;
	}

	/**
	 * Does nothing until requestManager is set. A null value takes the declared type as its
	 * runtime type.
	 */
	void showValueDialog(Component linkedPanel, ExpressionOptions item,
			String titleMaybe, boolean withParentheses) {
		if (requestManager == null)
			return;

		BaseValueNode node = ((DebugSymbol) item).getOwner();
		Value v = node.value;
		ReferenceType declaredType = (ReferenceType) node.resolveType();
		ReferenceType runtimeType;
		if (v == null)
			runtimeType = declaredType;
		else
			runtimeType = (ReferenceType) JdiSafeAccess.safeValueType(v);

		showValueWithType(linkedPanel, v, runtimeType, declaredType,
				node.children, titleMaybe, withParentheses);
	}

	/**
	 * Only object references are shown. A missing value, a primitive or null is ignored.
	 */
	void showValueAndType(Component linkedPanel,
			ValueAndType valueAndType, String titleMaybe,
			boolean withParentheses) {
		if (requestManager == null)
			return;

		solsavo.viewer.jgrdi.Value w = valueAndType.getValue();
		if (w == null)
			return;

		Value v = (Value) w.getNativeValue();
		if (v != null && v instanceof ObjectReference) {
			solsavo.viewer.jgrdi.Type wt = valueAndType.getDeclaredType();
			ReferenceType declaredType = (ReferenceType) wt.getNativeType();
			ReferenceType runtimeType = (ReferenceType) JdiSafeAccess
					.safeValueType(v);
			showValueWithType(linkedPanel, v, runtimeType, declaredType, null,
					titleMaybe, withParentheses);
		}
	}

	private void showValueWithType(Component linkedPanel, Value v,
			ReferenceType runtimeType, ReferenceType declaredType,
			List children, String titleMaybe, boolean withParentheses) {
		String title = titleMaybe;
		// Without a given title, a null value is titled by its runtime type, and any other value
		// by messages[1] plus its declared type.
		if (title == null) {
			if (v == null)
				title = JdiSafeAccess.safeTypeName(runtimeType);
			else
				title = messages[1]
						+ JdiSafeAccess.safeTypeName(declaredType);
		}

		// The parentheses choice is passed as 1 or 0. A non-null result is an error shown on the
		// panel.
		String errorMsg = collectMethodChoices(v, runtimeType, declaredType,
				withParentheses ? 1 : 0, title, children, linkedPanel);
		if (errorMsg != null)
			showOnComponent(linkedPanel, errorMsg);
	}



    /**
     * Shows the type of the given value, or its declared type when there is no value.
     */
    final void showValue(Component comp, ExpressionOptions info, String title)
    {
	// Nothing to show until a VM connection has set up the request manager.
	if (requestManager == null)
	    return;
	DebugSymbol variable = (DebugSymbol) info;
	BaseValueNode node = variable.getOwner();
	Value value = node.value;
	Type valueType;
	// Without a value the declared type is shown instead of the runtime type.
	if (value == null)
	    valueType = (ReferenceType)node.resolveType();
	else
	    valueType = JdiSafeAccess.safeValueType(value);
	String error = showTypeView(valueType, 0, false, comp);
	if (error != null)
	    showOnComponent(comp, error);
    }

    /**
     * Collect every callable the given reference type offers (methods or
     * constructors) and hand the choices to the invocation dialog.
     */
    private String collectMethodChoices(Object receiver, ReferenceType existingType,
            ReferenceType targetType, int isCtor, String methodName,
            List typeHint, Component parent)
    {
        // Bit 0 of isCtor selects constructors; the whole value is forwarded to showTypeView for
        // array types.
        boolean isConstructor = (isCtor & 1) != 0;
        // Type hints are ignored for constructors.
        List typeNameHint = isConstructor ? null : typeHint;
        ReferenceType target = targetType;
        ReferenceType searchType = existingType;
        String title = methodName;
        UsageTracker.countMapped(messages[150], 3);
        try
        {
            boolean isAbstract = existingType.isAbstract();
            // Without an object receiver, or on interfaces and abstract types, only static methods can be called.
            boolean staticOnly = !isConstructor && (!(receiver instanceof ObjectReference)
                    || existingType instanceof InterfaceType || isAbstract);
            // Interfaces are abstract too, so they are checked first to get their own message.
            if (isAbstract && isConstructor)
            {
                if (existingType instanceof InterfaceType)
                    return messages[155];
                return messages[153];
            }
            // Without a target type the first class found by that name is used, and the hint is
            // dropped because it belonged to the missing target.
            if (target == null)
            {
                List classList = findClassesByName(messages[12]);
                if (classList.size() < 1)
                    return messages[148];
                target = (ReferenceType) classList.get(0);
                typeNameHint = null;
            }
            ReferenceType baseType;
            // For arrays the methods are looked up on the class found by name, while baseType
            // stays the target type.
            if (existingType instanceof ArrayType)
            {
                if (isConstructor)
                    return showTypeView(targetType, isCtor, true, parent);
                List classList = findClassesByName(messages[12]);
                if (classList.size() < 1)
                    return messages[148];
                searchType = (ReferenceType) classList.get(0);
                baseType = target;
            }
            else if (isConstructor)
                baseType = existingType;
            else
                baseType = target;
            if (baseType == null)
                return messages[152];
            List classPairs = buildEntries(null, existingType, baseType, isConstructor);
            List filters = new ArrayList(classPairs.size());
            for (VariableNode node : (List<VariableNode>) classPairs)
                filters.add(node.getInfo());
            List methods;
            // Constructors come only from the type's own declarations; other callables include
            // inherited ones.
            if (isConstructor)
                methods = searchType.methods();
            else
                methods = searchType.allMethods();
            // The set removes duplicate methods, and the sort restores a fixed order that the set
            // does not keep.
            Set set = new HashSet();
            set.addAll(methods);
            List sorted = new ArrayList();
            sorted.addAll(set);
            Collections.sort(sorted, threadComparator);
            List receiverContext = compareTypes(existingType, getSelectedReferenceType());
            Map<String, List<MethodSignature>> overrideGroups = new HashMap<>();
            List<MethodSignature> candidates = new ArrayList<>();
            int classIndex = 0;
            for (com.sun.jdi.Method method : (List<com.sun.jdi.Method>) sorted)
            {
                if (method.isStaticInitializer())
                    continue;
                if (method.isConstructor() != isConstructor)
                    continue;
                if (staticOnly && !method.isStatic())
                    continue;
                List genericArgumentTypes = null;
                ReferenceType methodDeclaringType = JdiSafeAccess.safeDeclaringType(method);
                // Generic argument types are resolved only for methods that have a generic
                // signature.
                if (JdiSafeAccess.safeComponentGenericSignature(method) != null)
                    genericArgumentTypes = getHelper().resolveCached(typeNameHint, baseType, methodDeclaringType);
                // One flag per visible variable, true when the method is visible from that
                // variable.
                boolean[] matchingVariables = new boolean[classPairs.size()];
                for (int i = 0; i < classPairs.size(); i++)
                    matchingVariables[i] = ((VisibleMethodFilter) filters.get(i)).isVisible(method);

                MethodSignature signature = new MethodSignature(method, matchingVariables, searchType,
                        baseType, classPairs, receiverContext, genericArgumentTypes, getHelper(), classIndex++, null, false);
                candidates.add(signature);
                String key = signature.getSortKey();
                List<MethodSignature> group = overrideGroups.get(key);
                if (group == null)
                { group = new ArrayList<>(); overrideGroups.put(key, group); }
                group.add(signature);
                // A matching array method gets a second entry bound to the array type, usable only
                // from variables of exactly that array type; it is kept out of the override groups
                // and so is never marked.
                if (existingType instanceof ArrayType && method.name().equals(messages[147]))
                    if (method.signature().equals(messages[154]))
                    {
                        boolean[] arrayMatches = new boolean[classPairs.size()];
                        for (int i = 0; i < classPairs.size(); i++)
                        {
                            VariableNode variable = (VariableNode) classPairs.get(i);
                            arrayMatches[i] = variable.getType().getNativeType().equals(existingType);
                        }

                        candidates.add(new MethodSignature(method, arrayMatches, searchType,
                                baseType, classPairs, receiverContext, genericArgumentTypes, getHelper(), classIndex++, existingType, true));
                    }

            }
            // Within each group of equal signatures, mark all but the most specific class declaration.
            for (List<MethodSignature> group : overrideGroups.values()) {
                if (group.size() < 2) continue;
                boolean hasClass = false;
                for (MethodSignature mi : group)
                    if (!(mi.getDeclaringType() instanceof InterfaceType)) hasClass = true;
                // Groups declared only by interfaces are left unmarked.
                if (!hasClass) continue;
                MethodSignature best = null;
                for (MethodSignature mi : group) {
                    ReferenceType cur = mi.getDeclaringType();
                    if (cur instanceof InterfaceType) continue;
                    if (best == null) { best = mi; continue; }
                    ReferenceType bd = best.getDeclaringType();
                    // An ambiguous entry never replaces the current best, and interface
                    // declarations never become best, so they are always marked when a class
                    // declares the same signature.
                    if (bd != null && cur != null && !mi.isAbstract()
                            && JdiTypeUtil.isSubtypeOf(bd, cur))
                        best = mi;
                }
                for (MethodSignature mi : group) {
                    mi.getDeclaringType();
                    mi.setOverridden(mi != best);
                }
            }
            if (candidates.size() == 0)
            {
                if (isConstructor)
                    return messages[149];
                return messages[151];
            }
            String typeName = JdiSafeAccess.safeTypeName(baseType);
            if (isConstructor)
                title = typeName;
            ContextLabel[] contextLabels = new ContextLabel[receiverContext.size()];
            int contextIndex = 0;
            for (int i = 0; i < receiverContext.size(); i++)
            {
                VariableInfo entry = (VariableInfo) receiverContext.get(i);
                contextLabels[i] = new ContextLabel(entry.toString(), i);
                // The last entry marked current is preselected; index 0 when none is.
                if (entry.isDefault())
                    contextIndex = i;
            }
            ContextLabel[] initialLabels = new ContextLabel[classPairs.size()];
            int initialIndex = 0;
            for (int i = 0; i < classPairs.size(); i++)
            {
                VariableNode variable = (VariableNode) classPairs.get(i);
                initialLabels[i] = new ContextLabel(variable.toString(), i);
                // The last valid variable is preselected; index 0 when none is.
                if (variable.isValid())
                    initialIndex = i;
            }
            InvokeType callType;
            if (isConstructor)
                callType = InvokeType.CONSTRUCTOR;
            else if (staticOnly)
                callType = InvokeType.STATIC_METHOD;
            else
                callType = InvokeType.METHOD;
            // Counted before scheduling, because the dialog opens later on the Swing event thread;
            // null here means only that the dialog was scheduled.
            holdCount++;
            SwingUtilities.invokeLater(new DeferredMethodInvoker(this, parent, candidates, callType, receiver,
                    isConstructor ? title : null, title, contextLabels, contextIndex, initialLabels, initialIndex));
            return null;
        } catch (ClassNotPreparedException e)
        {
            return messages[101] + e.getMessage();
        } catch (ObjectCollectedException e)
        {
            return messages[103] + e.getMessage();
        } catch (VMDisconnectedException e)
        {
            return messages[107] + e.getMessage();
        } catch (VMOutOfMemoryException e)
        {
            return messages[109] + e.getMessage();
        }
    }

    /**
     * Schedules the invocation of the requested method; reports an error
     * through the callback while another invocation is still running.
     */
    public void showDialog(BrowseRequest request, String[] defaults, String[] types, Object target, boolean multi, boolean flag, String pkg, String imports, StringListener callback, Component owner)
    {
        // While a call runs, the error names that call inside brackets when its text is known.
        if (activeRequests != 0)
        {
            invokeOnUi(callback, messages[45] + (statusText != null ? messages[19] + statusText + "]" : ""));
            return;
        }
        enqueueTask(new MethodInvokeTask(this, request, defaults, types, target, multi, flag, pkg, imports, callback, owner));
    }

    final String invokeSelectedMethod(BrowseRequest request, String[] params, String[] names, Object target, boolean suspendFlag, boolean staticFlag, String packageName,
            String imports, StringListener listener, Component component)
    {
        MethodSignature signature = (MethodSignature) request;
        // Arguments pass by position, so names become the argument expressions, suspendFlag
        // becomes nonVirtual, staticFlag becomes forceSync and packageName becomes text.
        return invokeMethodNow(signature.getMethod(), signature.getDeclaringClassName(), params, names, target,
                suspendFlag, staticFlag, packageName, imports, listener, component);
    }

    /**
     * Evaluates the argument expressions and invokes the method or constructor
     * in the current thread of the target VM.
     *
     * @return an error message, or null on success
     */
    private String invokeMethodNow(final com.sun.jdi.Method method, String methodName, String[] params, String[] typeNames, Object target, boolean nonVirtual, boolean forceSync, String text, String imports, StringListener callback, Component component)
    {
        // Checked again because the state can change between showDialog scheduling the task and
        // the task running.
        if (activeRequests != 0)
            return messages[45] + (statusText != null ? messages[19] + statusText + "]" : "");
        boolean isConstructor = method.isConstructor();
        Type returnType;
        // For a constructor the result is the new instance, so its type is the declaring class.
        if (isConstructor)
            returnType = JdiSafeAccess.safeDeclaringType(method);
        else
            returnType = JdiSafeAccess.safeReturnType(method);
        if (returnType == null)
            return messages[28];
        // The target name for a constructor result must pass validateIdentifier and is refused
        // when isValidName accepts it.
        if (isConstructor)
        {
            String error = validateIdentifier(text);
            if (error != null)
                return error;
            if (isValidName(text))
                return messages[23] + text + messages[41];
        }
        StringBuilder debugString = new StringBuilder();
        if (isConstructor)
        {
            debugString.append(messages[44]);
            debugString.append(methodName);
        } else
        {
            debugString.append(imports);
            debugString.append(".");
            debugString.append(method.name());
        }
        debugString.append("(");
        // Marks a call as in progress before any target VM work, so showDialog and a second
        // invocation are refused until the outer finally resets it.
        activeRequests = 1;
        statusText = debugString + messages[37];
        MainFrame.getInstance().focusInputPanel();
        Value value = null;
        ObjectReference exception = null;
        boolean succeeded = false;
        try
        {
            // A non-virtual call needs a concrete body, so abstract methods and interface
            // declarations are refused.
            if (nonVirtual && method.isAbstract())
            {
                activeRequests = 0;
                statusText = null;
                return messages[38];
            }
            if (nonVirtual && JdiSafeAccess.safeDeclaringType(method) instanceof InterfaceType)
            {
                activeRequests = 0;
                statusText = null;
                return messages[30];
            }
            String name = method.name();
            String signature = method.signature();
            String declaringTypeName = JdiSafeAccess.safeDeclaringTypeName(method);
            StackFrameInfo frameInfo = getCurrentStackFrame();
            if (frameInfo == null)
            {
                String error;
                if (currentThread2 != null)
                    error = messages[29];
                else if (currentIndex == -1)
                    error = messages[33];
                else
                    error = messages[25];
                activeRequests = 0;
                statusText = null;
                return error;
            }
            String error = getSuspendStatus(frameInfo.getThread());
            if (error != null)
            {
                activeRequests = 0;
                statusText = null;
                return messages[42] + error + ".";
            }

            List argumentTypenames = method.argumentTypeNames();
            List resolvedArgumentTypes;
            // Argument types not yet loaded in the target VM are loaded through the current
            // thread, then resolution is retried once; primitive type names need no loading.
            try
            {
                resolvedArgumentTypes = method.argumentTypes();
            }
            catch(ClassNotLoadedException e)
            {
                // Load the missing argument classes in the target VM, then try once more.
                for (int i = 0; i < argumentTypenames.size(); i++)
                {
                    String typeName = (String) argumentTypenames.get(i);
                    if (JdiTypeUtil.getPrimitiveTypeName(typeName) == null)
                        loadClassByName(typeName, frameInfo.getThread());
                }

                try
                {
                    resolvedArgumentTypes = method.argumentTypes();
                }
                catch(ClassNotLoadedException e2)
                {
                    activeRequests = 0;
                    statusText = null;
                    return messages[11] + e2.className() + messages[14];
                }
            }

            // Each argument expression must map to exactly one declared parameter.
            if (typeNames.length != resolvedArgumentTypes.size())
            {
                activeRequests = 0;
                statusText = null;
                return messages[34];
            }
            active = true;
            List values = new ArrayList();
            for (int i = 0; i < typeNames.length; i++)
            {
                ValueInfo compiled = ExpressionCompiler.compileExpression(null, typeNames[i], frameInfo, vm, this,
                        (Type) resolvedArgumentTypes.get(i), null, null, false, false,
                        EnumSet.of(EvalOption.FORCE_CLASS_LOADING, EvalOption.METHOD_ARGUMENT), null, null, eventListener, messages[26]);
                Value arg = compiled.value;
                // A ParenthesizedValue carries a compile error; the message numbers arguments from
                // 1, so a failure in the second expression reports 2.
                if (arg instanceof ParenthesizedValue)
                {
                    activeRequests = 0;
                    statusText = null;
                    return messages[36] + (i + 1) + messages[20] + arg.toString();
                }

                values.add(arg);
                String typeName = (String) argumentTypenames.get(i);
                if (i > 0)
                    debugString.append(messages[18]);
                // Bit 0 of the compile result selects the longer display form with the parameter
                // type before the expression.
                if ((compiled.index & 1) != 0)
                {
                    debugString.append(messages[44]);
                    debugString.append(typeName);
                    debugString.append(messages[21]);
                    debugString.append(typeNames[i]);
                    debugString.append("}");
                } else
                {
                    debugString.append(typeNames[i]);
                }

                // Each expression is remembered twice for later suggestions: by method identity
                // and position, and by parameter type name.
                CompletionCacheKey key = new CompletionCacheKey(name, signature, declaringTypeName, i);
                addRecentEntry(cacheMap, pendingQueue, key, typeNames[i]);
                addRecentEntry(nameHintCache, historyQueue, typeName, typeNames[i]);
            }

            // Scheduled only when at least one argument expression was recorded.
            if (typeNames.length > 0)
                SwingUtilities.invokeLater(new DeferredRunner(this));
            debugString.append(")");
            if (nonVirtual)
                debugString.append(messages[40]);
            // Result-name expressions must validate before they are stored as suggestions per
            // method name and position.
            if (params != null && params.length > 0)
            {
                error = validateExpressions(params);
                if (error != null)
                {
                    activeRequests = 0;
                    statusText = null;
                    return error;
                }
                for (int argIndex = 0; argIndex < params.length; argIndex++)
                {
                    MemberCacheKey key = new MemberCacheKey(methodName, argIndex);
                    addRecentEntry(memberHintCache, listBuffer, key, params[argIndex]);
                }

            }
            // A virtual call with no pending event and a current thread is first offered to
            // deferInvocation; the busy flag is cleared and activeEvents set to 2 while it runs,
            // and a false result falls through to the direct call below.
            if (!nonVirtual && activeEvents == 0 && currentThread2 != null)
            {
                activeRequests = 0;
                activeEvents = 2;
                threadName = debugString.toString();
                sourcePath = text;
                if (requestMethodCall(target, method, resolvedArgumentTypes, values, nonVirtual, forceSync, params, callback, component))
                    return messages[24];
            }
            activeRequests = 2;
            statusText = debugString.toString();
            ThreadReference thread = frameInfo.getThread();
            // Returning here skips finishInvocation and stopWorker, which only pair with the
            // startWorker call inside the try below.
            if (!isSoleBreakpointThread(thread))
                return messages[39];
            try
            {
                try
                {
                    // Started inside the try so the finally block always stops the worker,
                    // whichever JDI exception ends the call.
                    startWorker();
                    if (isConstructor)
                    {
                        ClassType classType = (ClassType) method.declaringType();
                        // Option 0 means JDI resumes all threads of the target VM while the call
                        // runs, not only the invoking thread.
                        value = classType.newInstance(thread, method, values, 0);
                    } else if (!method.isStatic())
                    {
                        ObjectReference objectReference = (ObjectReference) target;
                        // INVOKE_NONVIRTUAL runs exactly this method's body and skips any override
                        // in the receiver's class.
                        value = objectReference.invokeMethod(thread, method, values,
                                nonVirtual ? ObjectReference.INVOKE_NONVIRTUAL : 0);
                    } else if (method.declaringType() instanceof InterfaceType)
                    {
                        // an interface's static method, as the list offers it (Greeter.sm())
                        value = ((InterfaceType) method.declaringType()).invokeMethod(thread, method, values, 0);
                    } else
                    {
                        ClassType classType = (ClassType) method.declaringType();
                        value = classType.invokeMethod(thread, method, values, 0);
                    }
                } catch (InvalidTypeException e)
                {
                    return e.getMessage();
                } catch (ClassNotLoadedException e)
                {
                    return messages[32] + e.className() + messages[47];
                } catch (IncompatibleThreadStateException e)
                {
                    return messages[35];
                } catch (InvocationException e)
                {
                    // An exception thrown inside the target method is not an error here; it goes
                    // to reportInvocationResult as the result, with succeeded still false.
                    exception = e.exception();
                    return null;
                } catch (ObjectCollectedException e)
                {
                    return messages[27] + JdiSafeAccess.safeComponentName(method) + messages[31];
                } catch (VMDisconnectedException e)
                {
                    return messages[22];
                } catch (VMOutOfMemoryException e)
                {
                    return messages[46];
                } catch (UnsupportedOperationException e)
                {
                    return messages[17];
                }
                succeeded = true;
                return null;
            } finally
            {
                suspendThreadQuietly(thread);
                stopWorker();
            }
        } catch (VMDisconnectedException e)
        {
            return messages[43];
        } catch (VMOutOfMemoryException e)
        {
            return messages[16];
        } finally
        {
            // Runs on every exit after the busy flag is set, including validation errors, so
            // reportInvocationResult also sees failures with succeeded false before the busy state
            // is cleared.
            handleInvokeResult(succeeded, false, forceSync, value, returnType, exception,
                    debugString.toString(), text, component);
            activeRequests = 0;
            statusText = null;
            pollFlags = 6;
        }
    }



    public void showSearchDialog(String searchTerm, String[] options,
                                  boolean highlight, StringListener listener, Component parent) {
        enqueueTask(new EvalTask(this, searchTerm, options, highlight, listener, parent));
    }

    /**
     * Returns error text when the class or method cannot be found. Otherwise it returns whatever
     * invokeMethodNow returns. Only the first overload that matches the name and signature is
     * used.
     */
    final String invokeMethodByName(String term, String[] options, boolean highlight,
                                     StringListener listener, Component parent) {
        ReferenceType refType = findReferenceType(term, true);
        if (refType == null) {
            return messages[11] + term + messages[14];
        }
        String methodName = messages[63];
        String methodSig = messages[65];
        List results = refType.methodsByName(methodName, methodSig);
        if (results.size() == 0) {
            return "\"" + term + messages[164];
        }
        com.sun.jdi.Method method = (com.sun.jdi.Method) results.get(0);
        return invokeMethodNow(method, term, null, options, refType,
                false, highlight, null, term, listener, parent);
    }

    /**
     * Nothing is shown after a successful call in debug mode. A highlighted or void result shows a
     * status message instead of a value, and a failure shows watchValue only when one was given.
     */
    private void handleInvokeResult(boolean success, boolean highlight, boolean isDebug,
                                     Value returnValue, Type returnType, Value watchValue,
                                     String methodName, String triggerName, Component parent) {
        if (success) {
            if (!isDebug) {
                if (highlight || returnValue instanceof VoidValue) {
                    SwingUtilities.invokeLater(new StatusMessageTask(this, methodName));
                } else {
                    if (triggerName != null) {
                        addWatchValue(returnType, returnValue, triggerName);
                    } else {
                        showValueResult(returnValue, returnType, messages[222] + methodName);
                    }
                }
            }
        } else {
            if (watchValue != null) {
                showValueResult(watchValue, JdiSafeAccess.safeValueType(watchValue),
                        messages[221] + methodName);
            }
        }
    }

    /**
     * The dialog is built on the Swing event thread, and the node is initialised here first.
     */
    private void showValueResult(Value value, Type type, String title) {
        ExpressionValueNode node = new ExpressionValueNode(this, value, type, "", null, true);
        node.init(ApplicabilityKind.NOT_APPLICABLE, false, false, false, null, null, null,
                null, null, false, null, null, AccessLevel.CLASS);
        SwingUtilities.invokeLater(new ShowDialogTask(this, node, title));
    }

    public void showMenuAt(BoundsInfo info, Point point) {
        enqueueTask(new LocationPopupTask(this, info, point));
    }

    void showPopupLater(BoundsInfo info, Point point) {
        SwingUtilities.invokeLater(new OpenViewRunnable(this, info, point));
    }

    /**
     * Returns null once the view is queued, or a message when the type cannot be resolved. A null
     * type falls back to the first loaded class with the looked-up name.
     */
    private String showTypeView(Type type, int mode, boolean customList, Component parent) {
        Type resolvedType = type;
        if (resolvedType == null) {
            List classes = findClassesByName(messages[12]);
            if (classes.size() < 1) {
                return messages[15];
            }
            resolvedType = (Type) classes.get(0);
        }
        String typeName = JdiSafeAccess.safeTypeName(resolvedType);
        if (!customList) {
            typeName = typeName + messages[13];
            resolvedType = findReferenceType(typeName, true);
            if (resolvedType == null) {
                return messages[11] + typeName + messages[14];
            }
        }
        Type capturedType = resolvedType;
        String capturedName = typeName;
        DisplayEntry[] entries = getHelper().getVariablesOf(resolvedType);
        // holdCount is raised on this thread before the view is built later on the event thread.
        holdCount++;
        SwingUtilities.invokeLater(new DeferredSvCreator(this, parent,
                capturedType, capturedName, entries));
        return null;
    }

    private void refreshLater() {
        SwingUtilities.invokeLater(new RefreshTask4(this));
    }

    /**
     * The counter is bumped under lock2 so that concurrent callers get distinct keys. The key is
     * returned at once, before the queued task adds the value.
     */
    public String formatAssignment(ExpressionOptions exprOptions,
                                    solsavo.viewer.jgrdi.Value valueResult) {
        String key;
        synchronized (lock2) {
            if (pendingEvents == null) {
                pendingEvents = new HashMap();
            }
            valueCounter++;
            key = messages[56] + valueCounter;
        }
        enqueueTask(new VariableAddTask(this, exprOptions, key, valueResult));
        return key;
    }

    public void selectTab(String tabName) {
        enqueueTask(new ValueRemover(this, tabName));
    }

    public void runLater(Runnable command) {
        // an ended session's pump takes no more tasks: what is left to it (a viewer window closed at
        // the end destroying its viewers) runs at once
        if (stopRequested) {
            command.run();
            return;
        }
        enqueueTask(new RunnableTask(this, command));
    }

    /**
     * Returns null until formatAssignment has created the map, and for any key not yet added.
     */
    public TypedValue findValue(String key) {
        synchronized (lock2) {
            if (pendingEvents == null) {
                return null;
            }
            return (TypedValue) pendingEvents.get(key);
        }
    }

    private void setupBreakpoints(ThreadReference excludeThread) {
        // The flag is set before any work, so a failure inside the try is not retried on later
        // calls.
        if (breakpointsSet) {
            return;
        }
        breakpointsSet = true;
        // Requests left from an earlier setup are deleted first so they do not fire twice.
        if (breakpointRequests != null) {
            for (Iterator it = breakpointRequests.iterator(); it.hasNext();) {
                deleteRequest((EventRequest) it.next());
            }
            breakpointRequests = null;
        }
        mainClassType = findReferenceType(messages[55], true);
        // The class is only loaded through a thread when one is supplied. Otherwise a class not
        // yet loaded ends setup here.
        if (mainClassType == null && excludeThread != null) {
            mainClassType = loadClassByName(messages[55], excludeThread);
        }
        if (mainClassType == null || !(mainClassType instanceof ClassType)) {
            return;
        }
        try {
            ClassType mainClass = (ClassType) mainClassType;
            com.sun.jdi.Method targetMethod = mainClass.concreteMethodByName(
                    messages[69], messages[70]);
            if (targetMethod != null) {
                Iterator locIter = targetMethod.allLineLocations().iterator();
                while (locIter.hasNext()) {
                    Location loc = (Location) locIter.next();
                    // The break keeps the guard request to the first location on that line.
                    if (loc.lineNumber() == 94) {
                        guardRequest = requestManager.createBreakpointRequest(loc);
                        guardRequest.setEnabled(true);
                        break;
                    }
                }
            }
            Field field = mainClassType.fieldByName(messages[68]);
            staticFlagField = field;
            // A non-static field is treated as absent, since its value is later read from the
            // class rather than an instance.
            if (!staticFlagField.isStatic()) {
                staticFlagField = null;
            }
            updateStaticFlag();
            field = mainClassType.fieldByName(messages[71]);
            sentinelField = field;
            if (!sentinelField.isStatic()) {
                sentinelField = null;
            }
            // Without classFilter the sentinel is simply set to true. With one, a breakpoint goes
            // on the second line location of the trigger method, which needs at least two
            // locations.
            if (classFilter == null) {
                BooleanValue flagValue = vm.mirrorOf(true);
                mainClass.setValue(sentinelField, flagValue);
            } else {
                ReferenceType guardType = findReferenceType(messages[54], true);
                if (guardType == null && excludeThread != null) {
                    guardType = loadClassByName(messages[54], excludeThread);
                }
                if (guardType == null || !(guardType instanceof ClassType)) {
                    return;
                }
                ClassType guardClass = (ClassType) guardType;
                com.sun.jdi.Method triggerMethod = guardClass.concreteMethodByName(
                        messages[67], messages[61]);
                if (triggerMethod != null) {
                    List locations = triggerMethod.allLineLocations();
                    if (locations.size() > 1) {
                        BreakpointRequest request = requestManager.createBreakpointRequest(
                                (Location) locations.get(1));
                        request.setEnabled(true);
                    }
                }
            }
        } catch (Throwable t) {
            // silently ignore
        }
    }

    /**
     * Listeners hear only real changes. A failed read leaves resumeNeeded as it was.
     */
    final void updateStaticFlag() {
        if (staticFlagField == null) {
            return;
        }
        boolean newValue;
        try {
            BooleanValue boolValue = (BooleanValue) mainClassType.getValue(staticFlagField);
            newValue = boolValue.value();
        } catch (Throwable t) {
            return;
        }
        if (newValue == resumeNeeded) {
            return;
        }
        resumeNeeded = newValue;
        notifyListeners();
        if (!resumeNeeded) {
            return;
        }
    }

    public void addTracker(PickListener listener) {
        staticListeners.addListener(listener);
    }

    public void removeTracker(PickListener listener) {
        staticListeners.removeListener(listener);
    }

    /**
     * All listeners receive one shared notification object built from the current resumeNeeded and
     * finished values.
     */
    private void notifyListeners() {
        List listeners = staticListeners.getListeners();
        if (listeners.size() == 0) {
            return;
        }
        ExpandableRow notification = new ExpandableRow(this, resumeNeeded, finished);
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            PickListener listener = (PickListener) it.next();
            listener.onPick(notification);
        }
    }

    final void scheduleRefresh() {
        enqueueTask(new DecrementCommand(this));
    }

    public void matchStructures(ThreadReference thread) {
        int frameCount = JdiSafeAccess.safeFrameCount(thread);
        StackFrameInfo frameInfo = new StackFrameInfo(thread, frameCount - 1);
        List allVars = null;
        try {
            StackFrame frame = frameInfo.getFrame();
            // Index frameCount - 1 is the bottom (oldest) frame of the thread, because JDI numbers
            // frames from the current one at 0. If the frame or its variables cannot be read,
            // nothing is reported.
            allVars = frame.visibleVariables();
        } catch (Exception e) {
            return;
        }
        DebugContextImpl context = new DebugContextImpl(frameInfo, thread, this);
        List groups = currentSourceLocation.getSections();
        JdiValue[] cachedValues = new JdiValue[groups.size()];
        double totalScore = 0.0;
        // Each group's score starts at 1.0 and loses a share for every close rival. A group
        // skipped by a continue adds nothing to totalScore, yet it still counts in the average
        // printed at the end.
        for (int gi = 0; gi < groups.size(); gi++) {
            NamedValues group = (NamedValues) groups.get(gi);
            String varName = group.getName();
            JdiValue jdiVal = cachedValues[gi];
            if (jdiVal == null) {
                LocalVariable foundVar = null;
                for (Iterator vi = allVars.iterator(); vi.hasNext();) {
                    LocalVariable lv = (LocalVariable) vi.next();
                    if (lv.name().equals(varName)) {
                        foundVar = lv;
                        break;
                    }
                }
                if (foundVar == null) {
                    continue;
                }
                StackFrame frame = frameInfo.getFrame();
                Value rawValue = frame.getValue(foundVar);
                if (rawValue == null) {
                    continue;
                }
                cachedValues[gi] = new JdiValue(rawValue);
                jdiVal = cachedValues[gi];
            }
            try {
                // The top entry of matches is taken as the best guess. A group only scores if that
                // guess is one of the group's own items.
                List matches = GenericLinkedView.findPossibleStructures(jdiVal, context, new boolean[1]);
                if (matches.size() == 0) {
                    postMessage(varName + messages[142]);
                    continue;
                }
                GenericLinkedView.StructureTypeOption topMatch =
                        (GenericLinkedView.StructureTypeOption) matches.get(0);
                double topConfidence = 0.0;
                boolean foundExact = false;
                for (Iterator itemIter = group.getItems().iterator(); itemIter.hasNext();) {
                    GenericLinkedView.StructureType st = (GenericLinkedView.StructureType) itemIter.next();
                    if (st.equals(topMatch.structureType)) {
                        foundExact = true;
                        topConfidence = topMatch.confidence;
                        break;
                    }
                }
                if (!foundExact) {
                    postMessage(varName + messages[139]
                            + ((GenericLinkedView.StructureType) group.getItems().get(0))
                                    .getFullDescription()
                            + "\n" + topMatch.structureType.getFullDescription() + "\n");
                    continue;
                }
                // Worked example: top confidence 0.8 and one disallowed rival at 0.6 give a ratio
                // of 0.75. Since 0.75^6 ≈ 0.178, the score is about 0.822. Rivals near the top
                // cost much more than distant ones.
                double score = 1.0;
                for (int mi = 1; mi < matches.size(); mi++) {
                    GenericLinkedView.StructureTypeOption opt =
                            (GenericLinkedView.StructureTypeOption) matches.get(mi);
                    // The loop stops at the first option under half the top confidence, so no
                    // option after that point is scored.
                    if (opt.confidence < topConfidence * 0.5) {
                        break;
                    }
                    boolean isAllowed = false;
                    // A rival is only excused when the group lists more than one item and the
                    // rival is among them. In a single-item group every close rival costs points.
                    if (group.getItems().size() > 1) {
                        for (Iterator itemCheck = group.getItems().iterator(); itemCheck.hasNext();) {
                            GenericLinkedView.StructureType st = (GenericLinkedView.StructureType) itemCheck.next();
                            if (st.equals(opt.structureType)) {
                                isAllowed = true;
                                break;
                            }
                        }
                    }
                    if (!isAllowed) {
                        score -= Math.pow(opt.confidence / topConfidence, 6.0);
                        postMessage(messages[143]
                                + opt.confidence / topConfidence
                                + messages[138] + opt.structureType.getFullDescription() + "\n");
                    }
                }
                postMessage(varName + messages[141] + score + "\n");
                totalScore += score;
            } catch (ViewerException e) {
                // Ignore
            }
        }
        // With no groups this is 0.0 / 0, which yields NaN in double arithmetic rather than an
        // exception.
        postMessage(messages[140] + totalScore / groups.size() + "\n");
    }

    private void setState(CompactToggleListener newState) {
        breakpointState = newState;
    }

    /**
     * Listeners are told only when the thread goes from none to some or back. Switching from one
     * thread to another is silent.
     */
    private void updateThread(ThreadReference newThread) {
        boolean changed = (currentThread == null) != (newThread == null);
        currentThread = newThread;
        if (!changed) {
            return;
        }
        List listeners = stateListeners.getListeners();
        if (listeners.size() == 0) {
            return;
        }
        ToggleItem toggle = new ToggleItem(this, currentThread != null);
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            BreakListener listener = (BreakListener) it.next();
            listener.handleEvent(toggle);
        }
    }

    public boolean isDirty() {
        return finished;
    }

    public boolean isLocked() {
        return refreshing;
    }

    public boolean isRunning() {
        return closed;
    }

    /**
     * closed is set before listeners run, so a call made during notification returns at once.
     */
    private void markClosed() {
        if (closed) {
            return;
        }
        closed = true;
        List listeners = closeListeners.getListeners();
        if (listeners.size() == 0) {
            return;
        }
        TaggedNode node = new TaggedNode(this,
                pendingRequests != null && pendingRequests.size() > 0, null);
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            ProjectListener listener = (ProjectListener) it.next();
            listener.onRemove(node);
        }
    }

    public void stop() {
        enqueueTask(new RefreshAction(this));
    }

    /**
     * exitThread is cleared on both paths, so a second call does nothing until a new exit thread
     * is recorded.
     */
    public void resumeCurrentThread() {
        if (exitThread == null) {
            return;
        }
        // While a line is pending, the thread is stepped instead of resumed, and blockingThread
        // records which thread that is.
        if (pendingLine != null) {
            int depth = JdiSafeAccess.safeFrameCount(exitThread);
            int stepDepthFlag = depth <= pendingLine ? 2 : 3;
            blockingThread = exitThread;
            exitThread = null;
            breakpointState = CompactToggleListener.OFF;
            requestStep(blockingThread, stepDepthFlag, -2, false, true);
        } else {
            resumeThread(exitThread);
            exitThread = null;
        }
    }

    // First step of decoding an encoded string constant.
    private static char[] scrambleChars(String input) {
        char[] expected = input.toCharArray();
        if (expected.length == 1) {
            expected[0] ^= 7;
        }
        return expected;
    }

    // Second step: XORs the characters with a repeating five-value key.
    private static String unscrambleString(char[] scrambled) {
        int len = scrambled.length;
        char[] result = scrambled;
        for (int i = 0; i < len; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 32;
                    break;
                case 1:
                    mask = 28;
                    break;
                case 2:
                    mask = 109;
                    break;
                case 3:
                    mask = 33;
                    break;
                default:
                    mask = 7;
                    break;
            }
            result[i] = (char) (result[i] ^ mask);
        }
        return new String(result).intern();
    }


	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
