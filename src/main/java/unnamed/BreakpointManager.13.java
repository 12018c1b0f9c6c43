package unnamed;
import com.sun.jdi.BooleanValue;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Location;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.VoidValue;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.EventRequestManager;

import java.awt.Component;
import java.awt.Point;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import solsavo.viewer.ViewerException;
import solsavo.viewer.presentation.GenericLinkedView;

public class BreakpointManager implements DebuggerViewCallbacks, FileChooserBridge,
        ExecutionHost, ComponentActionListener {
    private static boolean stepping;
    private static boolean flagged;
    private static final boolean traceEnabled = false;
    private static final int DEFAULT_LEVEL = 1;
    private static final int FLAG_BREAKPOINT = 2;
    private static final int FLAG_THIRD = 4;
    private static final int FLAG_FOURTH = 8;
    
    // Statics
    static Method cachedMethod;
    private static Map cacheMap;
    private static String[] messages;
    
    // Instance fields
    List items = new ArrayList<>();
    int currentIndex = -1;
    private boolean refreshing;
    private boolean hasSelection;
    private boolean closed;
    private boolean dirty;
    private boolean resumeNeeded;
    VirtualMachine vm;
    private EventRequestManager requestManager;
    private Set expandedNames = new HashSet<>();
    private String currentSelection;
    private ListenerRegistry closeListeners = new ListenerRegistry();
    private ListenerRegistry stateListeners = new ListenerRegistry();
    private ListenerRegistry staticListeners = new ListenerRegistry();
    Object lock2 = new Object();
    Map pendingEvents;
    private int valueCounter;
    private SignatureResolver evaluator;
    int holdCount;
    private CompactToggleListener breakpointState = CompactToggleListener.OFF;
    private ThreadReference currentThread;
    private List pendingRequests = new ArrayList<>();
    private ReferenceType mainClassType;
    private Field staticFlagField;
    private Field sentinelField;
    private boolean breakpointsSet;
    private Set breakpointRequests;
    private CompileTask classFilter;
    private BreakpointRequest guardRequest;
    private ThreadReference exitThread;
    private Integer pendingLine;
    private ThreadReference blockingThread;
    boolean finished;
    private StructureDefinition currentSourceLocation;

    public void showSearchDialog(String searchTerm, String[] options,
                                  boolean highlight, StringListener listener, Component parent) {
        runLater(new EvalTask(this, searchTerm, options, highlight, listener, parent));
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
        runLater(new LocationPopupTask(this, info, point));
    }

    private void showPopupLater(BoundsInfo info, Point point) {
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
        DisplayEntry[] entries = evaluator.getVariablesOf(resolvedType);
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
        runLater(new VariableAddTask(this, exprOptions, key, valueResult));
        return key;
    }

    public void selectTab(String tabName) {
        runLater(new ValueRemover(this, tabName));
    }

    public void runLater(Runnable command) {
        runLater(new RunnableTask(this, command));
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
        runLater(new DecrementCommand(this));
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
            listener.stateChanged(toggle);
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
        runLater(new RefreshAction(this));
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
            requestStep(blockingThread, 3, -2, false, true);
        } else {
            resumeThread(exitThread);
            exitThread = null;
        }
    }

    // First step of decoding an encoded string constant.
    private static char[] scrambleChars(String input) {
        char[] expected = input.toCharArray();
        if (expected.length < 2) {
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

}
