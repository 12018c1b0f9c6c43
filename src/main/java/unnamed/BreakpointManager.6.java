package unnamed;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VoidValue;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import solsavo.viewer.jgrdi.DebugContext;

/**
 *  Connects the debugger views with the target VM.
 */
public class BreakpointManager implements
    DebuggerViewCallbacks,
    InvocationHandler2,
    ExecutionHost,
    ComponentActionListener {

    private static final boolean traceEnabled=false;
    static int attachCount;
    private AppConfig sessionConfig;
    private EventPublisher sessionCache;
    EvaluationListener eventListener=new SessionListener(this);
    private ThreadReference cursorThread;
    private ObjectReference currentThread3;
    private long lastCheckTime;
    private static final int CHECK_INTERVAL_MS=1000;
    private static final int STEP_INTO=0;
    private static final int STEP_OVER=1;
    /** reference to virtual machine */
    VirtualMachine vm;
    private boolean closed;
    /** frames shown in the stack view */
    List<ThreadContext> stackFrames = new ArrayList<>();
    private Set<String> expandedNames = new HashSet<>();
    /** index of the selected frame; -1 means no frame is selected. */
    int currentIndex = -1;
    private String currentSelection;
    DebugPanel actionPanel;
    private Map<ThreadReference, ThreadBreakpoints> threadStates = new HashMap<>();
    private Map<ThreadGroupReference, DebugContext2> threadGroupMap = new HashMap<>();
    private Map<ThreadReference, ThreadNode> threadInfos=new HashMap<>();
    private static boolean stepping;
    /** whether we are in the middle of an active session */
    private boolean active2;
    private boolean periodicUpdates;
    private int pollFlags;
    private int frameCount;
    private ThreadReference lastThread;
    private static boolean breakOnExit;
    /** text of an expression that awaits continuation */
    private String continuationText;
    private List<ViewerBinding> pendingRequests=new ArrayList<>();
    private int pollCounter;
    private int nextRequestId2=1;
    private boolean autoStepping, stepOverEnabled;
    private CompactToggleListener breakpointState = CompactToggleListener.OFF;
    private CompactToggleListener stepOverMode = CompactToggleListener.OFF;
    /** whether an expression is being evaluated */
    private boolean evaluating;
    private CacheStore evaluator;
    private int evalFlags;
    private long stepStartTime;
    private int stepDepth = 2;
    private int stepTimeoutMs=0x1f4;
    private ThreadReference currentThread;
    private int stepDepth2;
    private int stepLine;
    private ThreadReference focusThread;
    private int lockedFrame = -2;
    private static final int FLAG_BREAKPOINT=0x2;
    private static final int FLAG_FOURTH=0x8;
    private static final int FLAG_SUSPEND=0x10;
    static Method startingMethod;
    private ThreadReference exitThread;
    private ThreadReference secondaryExitThread;
    static FieldComparator fieldComparator;
    private static Comparator primaryComparator;
    private static Comparator secondaryComparator;
    private static Object sharedState;
    private static Map sharedCache;
    private static String[] strings;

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
        if (cmd.equals(strings[95])) {
            actionPanel.showDialog
                (strings[73], strings[84],
                 meta);
            return;
        } else if (cmd.equals(strings[92])) {
            actionPanel.showDialog
                (strings[85], strings[87],
                 meta);
            return;
        } else if (cmd.equals(strings[81])) {
            actionPanel.showDialog
                (strings[79], strings[83],
                 meta);
            return;
        } else if (cmd.equals(strings[74])) {
            clearSession();
            return;
        }
        // Commands that only open a dialog or clear the session are handled above, so they work
        // without polling. Every other command polls first and does nothing unless the session is
        // still active afterwards.
        int flags = pollEvents(false, false);
        // pollEvents can end the session, so active2 must be read after the poll, not before.
        if (!this.active2) return;
        if (cmd.equals(strings[84]) ||
            cmd.equals(strings[87]) ||
            cmd.equals(strings[83])) {
            String expression = (String) param;
            if (cmd.equals(strings[83]))
                expression += strings[13];
            ReferenceType rt = resolveReferenceType(expression, true);
            if (rt == null) {
                if (expression.indexOf('.') >= 0)
                    showOnComponent(meta, strings[11] +
                           expression + "\"" + strings[77] + strings[88] + strings[90]);
                else
                    showOnComponent(meta, strings[11] +
                           expression + "\"" + strings[77] + strings[94]);
                return;
            }
            // The last argument is true for the strings[84] and strings[83] commands and false for
            // strings[87].
            showValueWithType(meta, null, rt, rt, null, null, cmd.equals(strings[84]) || cmd.equals(strings[83]));
            return;
        }
        // While animation bindings are pending, the step and resume commands below are ignored,
        // but the exit-thread checks and the strings[72] flag still apply.
        boolean multipleThreads = pendingRequests.size() > 0;
        if (cmd.equals(strings[78])) {
            if (!multipleThreads) {
                stepTimeoutMs = value2;
                if (currentThread3 instanceof ThreadReference)
                    flags |= requestStep((ThreadReference) currentThread3,
                                         2, lockedFrame, true, false);
            }
        } else if (cmd.equals(strings[75])) {
            if (!multipleThreads) {
                stepTimeoutMs = value2;
                if (currentThread3 instanceof ThreadReference)
                    flags |=
                        requestStep((ThreadReference) currentThread3, 1,
                                    lockedFrame, true, false);
            }
        } else if (cmd.equals(strings[82])) {
            if (!multipleThreads) {
                stepTimeoutMs = value2;
                if (currentThread3 instanceof ThreadReference)
                    flags |=
                        requestStep((ThreadReference) currentThread3, 3,
                                    lockedFrame, true, false);
            }
        } else if (cmd.equals(strings[76])) {
            // Resuming the thread recorded as exitThread or secondaryExitThread only fires a
            // resumed message and returns, and no step requests are changed.
            if (exitThread != null && JdiSafeAccess.safeEquals(this.exitThread, this.currentThread3)) {
                fireResumedAt(strings[91]);
                return;
            }
            if (secondaryExitThread != null && JdiSafeAccess.safeEquals(this.secondaryExitThread, this.currentThread3)) {
                fireResumedAt(strings[86]);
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
        } else if (cmd.equals(strings[80])) {
            if (exitThread != null && JdiSafeAccess.safeEquals(this.exitThread, this.currentThread3)) {
                fireResumedAt(strings[89]);
                return;
            }
            if (secondaryExitThread != null && JdiSafeAccess.safeEquals(this.secondaryExitThread, this.currentThread3)) {
                fireResumedAt(strings[93]);
                return;
            }
            if (!multipleThreads) {
                stepTimeoutMs = value2;
                flags |= prepareStep(currentThread3, true);
            }
        } else if (cmd.equals(strings[72])) {
            flags |= 0x4;
        }
        handleFlags(flags);
    }
    /**
     * Joins each part to the earlier text with a newline, for example "a +" then "b" gives "a
     * +\nb". An incomplete part is stored without being evaluated. The text is kept while
     * evaluation reports CONTINUED and cleared after any other result, including an error.
     */
    private EvalResult evaluateContinued(String expression, boolean accessChecking, boolean incomplete) {
        String newExpression = (continuationText != null) ?
            continuationText + "\n" + expression : expression;
        if (incomplete) {
            continuationText = newExpression;
            return new EvalResult(null, EnumSet.of(ResultFlag.CONTINUED));
        }
        EvalResult result = evaluate(newExpression, accessChecking);
        if (result.getFlags().contains(ResultFlag.CONTINUED)) {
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
    private EvalResult evaluate(String source, boolean accessChecking) {
        try {
            EvaluationFrame frame = getCurrentStackFrame();
            if (frame == null)
                return new EvalResult(strings[158], EnumSet.of(ResultFlag.IS_ERROR));
            EnumSet<EvaluationOption> evalOpts =
                EnumSet.of(EvaluationOption.FORCE_CLASS_LOADING, EvaluationOption.FULL, EvaluationOption.FULL_ERRORS);
            if (accessChecking)
                evalOpts.add(EvaluationOption.ACCESS_CHECKING);
            if (sessionCache == null)
                sessionCache = new EventPublisher();
            // evaluating stays true only while the expression compiles.
            evaluating = true;
            setEvaluationThread(null);
            ValueInfo pair = ExpressionCompiler.compile
                (null, source, frame, vm, this, null, null, null, true, true, evalOpts, getScope(frame.getThread()),
                 sessionCache, eventListener, strings[157]);
            evaluating = false;
            // Bit 0x4 of index means the source is incomplete. Returning CONTINUED makes
            // evaluateContinued keep the text for the next part.
            if ((pair.index & 0x4) != 0)
                return new EvalResult(null, EnumSet.of(ResultFlag.CONTINUED));
            Value value = pair.value;
            evalFlags |= FLAG_BREAKPOINT | 0x4;
            // A ParenthesizedValue stands for a failed evaluation, and pair.name then holds the
            // message.
            if (value instanceof ParenthesizedValue) {
                return new EvalResult(pair.name, EnumSet.of(ResultFlag.IS_ERROR));
            } else {
                return new EvalResult(pair.name,
                                      (value instanceof VoidValue || value instanceof PlaceholderValue) ?
                                      EnumSet.of(ResultFlag.IS_VOID) : EnumSet.noneOf(ResultFlag.class));
            }
        } catch (VMDisconnectedException e) {
            return new EvalResult(strings[43], EnumSet.of(ResultFlag.IS_ERROR));
        } catch (VMOutOfMemoryException e) {
            return new EvalResult(strings[16], EnumSet.of(ResultFlag.IS_ERROR));
        }
    }
    /**
     * Determine how long before the next iteration of the polling loop
     * should take place.
     *
     * @return the number of milliseconds to wait
     */
    final int computeWaitTime() {
        updateState();
        long time = nextDeadline();
        // Time until the next animation update. It can be zero or negative if that deadline passes
        // before this subtraction.
        if (time >= 0)
            return (int) (time - System.currentTimeMillis());
        int flags = pollEvents(true, false);
        if (!this.active2)
            return Integer.MAX_VALUE;
        if ((lastCheckTime + CHECK_INTERVAL_MS) < System.currentTimeMillis() && isReadyForInspection())
            dispatchFilteredEvents();
        if (!this.active2)
            return Integer.MAX_VALUE;
        // The refresh is skipped when bit 0x1 or FLAG_BREAKPOINT is set, and otherwise runs only
        // on every nextRequestId2-th poll.
        if ((flags & 0x1) == 0 && (flags & FLAG_BREAKPOINT) == 0 &&
            periodicUpdates &&
            pollCounter % nextRequestId2 == 0) {//throttle refresh requests
            long start = System.currentTimeMillis();
            refreshAll(traceEnabled);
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
            periodicRefresh();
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
            ViewerBinding xep = pendingRequests.get(i);
            long current = System.currentTimeMillis();
            if (current >= xep.threadLock) {
                if (xep.remainingUpdates > 0) {
                    AnimationUpdateData xud = new AnimationUpdateData(xep.frameIndex);
                    try {
                        // A failing update is still counted, so one broken source cannot stall the
                        // schedule of the others.
                        xep.source.update(null, xud, null);
                    } catch (Exception e) {
                        // update failures are ignored
                    }
                    xep.remainingUpdates--;
                    // The gap before the last update is finalDelay when it is positive. With 3
                    // updates, an animationDelay of 100 and a finalDelay of 500, the gaps are 100,
                    // then 500, then 100 before the binding is removed.
                    if (xep.remainingUpdates == 1 && xep.finalDelay > 0) // last time around
                        xep.threadLock = current + xep.finalDelay;
                    else
                        xep.threadLock = current + xep.animationDelay;
                    if (xep.threadLock < lowest) {
                        lowest =xep.threadLock;
                    }
                    xep.frameIndex = xud.getAnimationKey();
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
                if (xep.threadLock < lowest) {
                    lowest =xep.threadLock;
                }
            }
        }
        if (none) return -1;
        return lowest;
    }
    /** Calculates how long before the next step event check should occur. */
    private int remainingStepTime() {
        // Only step-over in auto-stepping, or step-into with stepOverEnabled, is timed, and only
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
            DebugContext2 subgroupContext = threadGroupMap.get(subgroup);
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
            ThreadNode threadNode = threadInfos.get(thread);
            if (threadNode == null) {
                threadNode = new ThreadNode(thread);
            }
            // Only threads whose node reports a change go into changedElements.
            if (threadNode.update(groupContext, threadStates.get(thread), getSuspendReason(thread), JdiSafeAccess.safeEquals(thread, focusThread), isStepEnabled(thread))) {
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
            notifyStackChanged(false);
            return;
        }
        ThreadReference jdiThread = (ThreadReference) currentThread3;
        boolean exiting = false;
        // If the top frame is a target location, the selection is cleared and exiting forces the
        // selected index to -1 below.
        if (!breakOnExit || !JdiSafeAccess.safeThreadName(jdiThread).equals(strings[129])){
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
        if (!isThreadSuspended(jdiThread)) {
            // if it looks like our thread might have changed, punt
            if (newThread && stackFrames.size() > 0)
                updateSelection(new ArrayList(), -1, false, null);
            else // no change to whatever selection there already is
                updateSelection(null, exiting ? -1 : currentIndex,
                                false, currentSelection);
            notifyStackChanged(true);
            return;
        }
        try {
            // A pending FLAG_BREAKPOINT makes the top frame the selection. The mask clears that
            // flag and also every bit above 15.
            boolean refreshPending = (pollFlags & FLAG_BREAKPOINT) != 0;
            pollFlags &= 0xfffd;
            int frames;
            if (breakOnExit && JdiSafeAccess.safeThreadName(jdiThread).equals(strings[129])) {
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
                    if (JdiSafeAccess.safeLocationClassName(topF).startsWith(strings[134]) ||
                        JdiSafeAccess.safeLocationClassName(topF).startsWith(strings[128])) {
                        frames--;
                    } else
                        break;
                }
            }
            if (sessionConfig != null && frames > 1) {
                if (isFilteredLocation(jdiThread.frame(frames - 2))) {
                    int index = frames - 2;
                    while (index >= 0 && isFilteredLocation(jdiThread.frame(index))
                           ) {
                        index--;
                    }
                    // Only when every frame below the outermost kept frame is filtered.
                    if (index < 0) {
                        if (JdiSafeAccess.safeLocationClassName(jdiThread.frame(frames - 1)).equals(
                               strings[131]))
                            sourceCtx = strings[136];
                    }
                }
            }
            if (frames > 1 && isFilteredLocation(jdiThread.frame(0))){
                String methodSig = JdiSafeAccess.safeLocationMethodSignature(jdiThread.frame(0));
                if(methodSig.equals(strings[133])){
                    // topFrame stops at frames-1, so at least one frame is always listed.
                    while(topFrame < (frames-1) && (methodSig.startsWith(strings[55])
                    		|| methodSig.startsWith(strings[135])
                    		|| methodSig.startsWith(strings[132])))
                    {
                        topFrame++;
                        methodSig = JdiSafeAccess.safeLocationMethodSignature(jdiThread.frame(topFrame));
                    }
                }
                
            }
            List<ThreadContext> swc = new ArrayList<>(frames);
            // Filled from the outermost frame inwards at position 0, so element 0 is frame
            // topFrame. Each entry keeps its own frame index.
            for (int index = (frames - 1); index >= topFrame; index--) {
                swc.add(0, new ThreadContext(jdiThread.frame(index),index));
            }
            int newIndex;
            if (refreshPending && swc.size() > 0)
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
                        ThreadContext nextFrame =  swc.get(k + j);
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
            notifyStackChanged(false);
        } catch (IncompatibleThreadStateException e) {
            // The thread resumed while its frames were being read. Setting FLAG_BREAKPOINT makes
            // the next refresh select the top frame, and a single placeholder entry is shown
            // meanwhile.
            pollFlags |= (0x4 | FLAG_BREAKPOINT);
            frameCount = 0;
            List<ThreadContext> swc = new ArrayList<>(1);
            swc.add(0, new ThreadContext(strings[130]));
            updateSelection(swc, -1, false, null);
            notifyStackChanged(false);
        } catch (ObjectCollectedException | VMDisconnectedException | VMOutOfMemoryException e) {
        }
    }
     public Context createRootModel() {
         MarkerTreeNode newNode = new MarkerTreeNode(this);
         newNode.configure
                 (ApplicabilityKind.NOT_APPLICABLE, false, false,
                  false, null,
                  null, null, null,
                  null, false, null,
                  null, LogType.CLASS);
         return newNode.model;
     }
    public void displayNode(TreeNodeModel node, boolean asTerminal) {
        showNode(node, asTerminal,true);
    }
    /**
     * When refreshOnly is false, the node's state is reset before re-evaluation and the tree node
     * gets the refreshed model.
     */
    private void showNode(TreeNodeModel node, boolean refreshOnly, boolean expanding) {
        DebugSymbol din = (DebugSymbol) node.getUserObject();
        if (din == null) return;
        BaseValueNode dnode = din.getValueNode();
        if (!refreshOnly) dnode.resetState();
        dnode.evaluateInto(node, false, dnode.isExpanded()); // refresh this node
        if (!refreshOnly) {
            if (expanding) dnode.markExpanded();
            node.setUserObject(dnode.model);
        }
    }
    private void onFrameChange(ThreadContext swc, int oldFrameIndex, int newFrameIndex, int topIndex, boolean gui){
        closed();
    }
    /**
     * Created on first use and reused for every later call.
     */
    public CacheStore getHelper() {
        if (evaluator != null) return evaluator;
        evaluator = new CacheStore();
        return evaluator;
    }
    final void notifyNode(TreeNodeModel temporary, TreeNodeModel modified, ActionCallback receiver,boolean f1, boolean f2) {
        showNode(modified, f1, false);
        receiver.handle(temporary, modified);
    }
    /**
     * Returns null when there is no thread, no current frame, or a frame without debug info.
     */
    final DebugContext createDebugContext() {
        ThreadReference currentThread = getCurrentThreadOrFallback();
        if (currentThread == null) return null;
        EvaluationFrame f = getCurrentStackFrame();
        if (f == null)
            return null;
        if (f.getDebugInfo() == null) {
            return null;
        }
        return new DebugContextImpl(f, currentThread, this);
    }
    /**
     * Also false while the thread has a suspend status.
     */
    private boolean isReadyForInspection() {
        ThreadReference thread = getCurrentThreadOrFallback();
        if (thread == null || getSuspendStatus(thread) != null)
            return false;
        EvaluationFrame f = getCurrentStackFrame();
        if (f == null)
            return false;
        if (f.getDebugInfo() == null) {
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
        return compareNativeTypes((Type) (left == null ? null : left.getNativeType()),
                            (Type) (right == null ? null : right.getNativeType()));
    }

}
