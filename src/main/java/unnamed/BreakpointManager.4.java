package unnamed;
import com.sun.jdi.BooleanValue;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.Locatable;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.VirtualMachine;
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
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.StepRequest;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import solsavo.Viewer;

public class BreakpointManager
  implements DebuggerViewCallbacks, FileChooserBridge, ExecutionHost, 
ComponentActionListener
{
  private static Class[] argumentClasses;
  private static final int CHECK_INTERVAL_MS = 1000;
  private static final int FLAG_BREAKPOINT = 2;
  /**
   * FLAG_NONE also serves as the plain integer 1 in counters and depth checks.
   */
  private static final int FLAG_NONE = 1;
  private static final int FLAG_THIRD = 4;
  private static final int FLAG_FOURTH = 8;
  private boolean refreshing;
  VirtualMachine vm;
  private EventRequestManager requestManager;
  List items = new ArrayList();
  private boolean dirty;
  private boolean checked;
  DebugPanel actionPanel;
  private Map threadStates = new HashMap();
  private Map suspendReasons = new HashMap();
  private boolean active2;
  private boolean vmAlive;
  private boolean changesPending;
  private ThreadReference currentThread2;
  private int pollFlags;
  private int frameCount;
  private ThreadReference lastThread;
  private ObjectReference currentThread3;
  private int evalFlags;
  private SignatureResolver evaluator;
  boolean ignoreEvents;
  private boolean frozen;
  private boolean autoStepping;
  private boolean stepOverEnabled;
  private CompactToggleListener breakpointState = CompactToggleListener.OFF;
  private CompactToggleListener stepOverMode = CompactToggleListener.OFF;
  private long stepStartTime;
  private int stepDepth = 2;
  private ThreadReference currentThread;
  private Map stepRequests;
  private Map stepCounts;
  private ThreadReference focusThread;
  private List pendingLocations;
  private ThreadReference pendingThread;
  private String pendingClassName;
  private List pendingRequests = new ArrayList();
  private ThreadReference cursorThread;
  private Map classRequests;
  private Map fieldInfo;
  private Map classHandlers;
  private Map classMemberKeys;
  private Map monitorRequests;
  private Map stepRequests2;
  private int activeEvents;
  private ReferenceType mainClassType;
  private Field sentinelField;
  private Set breakpointRequests;
  private EnumSet actionSet;
  private BreakpointRequest autoBreakRequest;
  private BreakpointRequest guardRequest;
  private ThreadReference exitThread;
  private Integer pendingLine;
  private ThreadReference blockingThread;
  private ThreadReference lastBreakThread;
  boolean finished;
  private BreakpointRequest exitRequest;
  private static String[] messages;
  private static final int MAX_ATTEMPTS = 100;
  private static boolean initialized;

  private int pollEvents(boolean refreshPending, boolean skipSuspend)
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

  final void disconnect() { if (!this.active2) { return; }
    releaseSession();
  }

  private void releaseSession()
  {
    if (!this.active2) {
      return;
    }
    // active2 is cleared first, so a second call, such as a disconnect event after disconnect(),
    // returns at once.
    this.active2 = false;
    requestStop();
    this.vmAlive = false;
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
      this.vmAlive = false;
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
      if ((!isIgnoredThread(thread)) && (!this.ignoreEvents)) {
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
          clearStepState();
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
      if (((accessWatch) && (!matchesAccess(field, obj))) || 
        ((!accessWatch) && (!matchesModify(field, obj)))) {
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
      if ((!isIgnoredThread(thread)) && (!this.ignoreEvents)) {
        suspendThread(thread);
        setSuspendReason(thread, SuspendReason.AT_WATCHPOINT);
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
      if ((!isIgnoredThread(thread)) && (!this.ignoreEvents)) {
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
      String stepName = JdiSafeAccess.safeStepName((StepEvent)event);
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
      if (JdiSafeAccess.safeEquals(thread, this.focusThread)) {
        if (this.pendingLocations != null) {
          deleteRequests(this.pendingLocations);
        }
        this.pendingLocations = null;
        this.pendingThread = null;
        this.pendingClassName = null;
        this.focusThread = null;
      }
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
}
