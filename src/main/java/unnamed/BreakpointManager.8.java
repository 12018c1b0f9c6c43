package unnamed;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.Field;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.Location;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMMismatchException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.StepRequest;
import com.sun.jdi.request.WatchpointRequest;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BreakpointManager implements DebuggerViewCallbacks, FileChooserBridge, ExecutionHost, ComponentActionListener {

    private static boolean initialized;
    private static boolean exiting;
    private static Comparator threadComparator;
    static int attachCount;
    private static final int DEFAULT_LEVEL = 1;
    private static final int FLAG_THIRD = 4;
    private static final int FLAG_FOURTH = 8;
    private static final int FLAG_SUSPEND = 16;
    static Method cachedMethod;
    private static final int DEFAULT_STEP_SIZE = 2;
    static FieldComparator itemList;
    private static Comparator frameComparator;
    private static Object lock;
    private static Map cacheMap;
    VirtualMachine vm;
    private EventRequestManager requestManager;
    List stackFrames = new ArrayList();
    private Set expandedNames = new HashSet();
    private boolean dirty;
    /**
     * -1 means no frame is selected.
     */
    int currentIndex = -1;
    private boolean hasSelection;
    private String currentSelection;
    Enableable eventListener = new FlagCondition(this);
    private Map threadStates = new HashMap();
    private Map threadGroupMap = new HashMap();
    private Map threadInfos = new HashMap();
    private boolean active2;
    private ThreadReference lastThread;
    private ObjectReference currentThread3;
    private int evalFlags;
    CompletionHistory watchLog = new CompletionHistory();
    boolean ignoreEvents;
    boolean breakOnExit;
    private CompactToggleListener stepOverMode = CompactToggleListener.OFF;
    private int stepDepth = DEFAULT_STEP_SIZE;
    private Map stepRequests;
    private Map stepCounts;
    private ThreadReference focusThread;
    private List pendingLocations;
    private ThreadReference pendingThread;
    private String pendingClassName;
    private int lastDepth;
    private Map fieldInfo;
    private Map classMemberKeys;
    private Map monitorRequests;
    private Map stepRequests2;
    private int stepCount;
    private Thread workerThread;
    private ThreadReference exitThread;
    private ThreadReference blockingThread;

    private static String[] messages;
    
    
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
				deleteRequest(brequest);
			}
   
        }
        catch(ObjectCollectedException _ex) { }
        catch(VMDisconnectedException _ex) { }
        catch(VMOutOfMemoryException _ex) { }
    }
    
    private void updateBreakpointsAt(String className, int line, boolean add) {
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
    
    private void changeSelection(SelectableItem selectableItem) {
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
    
    private void syncFrame(List list, int newFrameIndex) {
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
        ThreadReference threadReference = getCurrentThreadOrFallback();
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
    
    private void refreshStackCache(boolean flag) {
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
    
    private void stepToLocation(String className, int line) {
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
        
        List list = findClassesByName(className);
        // When the class is not loaded yet, the thread, class name and line are kept to be used
        // later; lastDepth holds the line.
        if(list.size() == 0) {
            pendingThread = threadReference;
            pendingClassName = className;
            lastDepth = line;
        }
        else {
            List list1 = new ArrayList();
            list1.add(Integer.valueOf(line));
            pendingLocations = createBreakpointsForTypes(list, list1);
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
    
    private boolean isAccessWatched(Field field, ObjectReference objectReference) {
        if(monitorRequests == null) return false;
        WatchpointHolder watchpointHolder1 = (WatchpointHolder)monitorRequests.get(field);
        if(watchpointHolder1 == null)
            return false;
        else
            return watchpointHolder1.instances.containsKey(null) || 
                watchpointHolder1.instances.containsKey(objectReference);
    }
    
    private boolean isAccessWatched(FieldVariable fieldVariable, boolean flag) {
        WatchpointHolder watchpointHolder1 = (WatchpointHolder)monitorRequests.get(fieldVariable.javaField);
        if(watchpointHolder1 == null)
            return false;
        else
            return flag && watchpointHolder1.instances.containsKey(null) ||
                    !flag && watchpointHolder1.instances.containsKey(fieldVariable.objectRef);
    }
    
    private boolean isModificationWatched(FieldVariable fieldVariable, boolean flag) {
        if(stepRequests2 == null) return false;
        WatchpointHolder watchpointHolder1 = (WatchpointHolder)stepRequests2.get(fieldVariable.javaField);
        if(watchpointHolder1 == null)
            return false;
        else
            return flag && watchpointHolder1.instances.containsKey(null) || 
                    !flag && watchpointHolder1.instances.containsKey(fieldVariable.objectRef);
    }
    
    private boolean isModificationWatched(Field field, ObjectReference objectReference) {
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
    private void setWatchpoint(ExpressionOptions expressionOptions, boolean flag, boolean flag1, boolean flag2) {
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
                    loadClassByName(JdiSafeAccess.safeTypeName(type), getCurrentThreadOrFallback());
                    stackFrame.setValue(((LocalVariableItem)value1).variable, value2);
                }
            }
            else if(value1 instanceof FieldVariable) {
                FieldVariable fieldVariable = (FieldVariable)value1;
                try {
                    // Static fields are set through the class type, instance fields through the
                    // owning object.
                    if(fieldVariable.javaField.isStatic())
                        fieldVariable.classType.setValue(fieldVariable.javaField, value2);
                    else fieldVariable.objectRef.setValue(fieldVariable.javaField, value2);
                }
                catch(ClassNotLoadedException _ex) {
                    loadClassByName(JdiSafeAccess.safeTypeName(type), getCurrentThreadOrFallback());
                    if(fieldVariable.javaField.isStatic())
                        fieldVariable.classType.setValue(fieldVariable.javaField, value2);
                    else fieldVariable.objectRef.setValue(fieldVariable.javaField, value2);
                }
            }
            else if(value1 instanceof ArrayElement) {
                ArrayElement arrayElement = (ArrayElement)value1;
                try {
                    arrayElement.array.setValue(arrayElement.index, value2);
                }
                catch(ClassNotLoadedException _ex) {
                    loadClassByName(JdiSafeAccess.safeTypeName(type), getCurrentThreadOrFallback());
                    arrayElement.array.setValue(arrayElement.index, value2);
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
	    changeSelection(new VmExitAction(this));
	    try {
	        // Waits at most 30 seconds; an interrupt ends the wait early, and the alive check
	        // below decides the result.
	        workerThread.join(30000L);
	    }
	    catch(InterruptedException _ex) { }
	    // A null result means the worker ended; otherwise breakOnExit is set and a message is
	    // returned.
	    if(workerThread.isAlive()) {
	        breakOnExit = true;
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
        return loadClassByName(name, getCurrentThreadOrFallback());
    }
    
    private void ensurePrepared(ReferenceType referencetype, String s) {
        try {
            if(referencetype.isPrepared())
                return;
        }
        catch(Exception _ex) { }
        loadClassByName(s, getCurrentThreadOrFallback());
    }
    
    
    public int getCount() {
        return stepCount;
    }
    
    public List getCompletions(String expression) {
        return collectCompletions(null, 0, expression);
    }
    
    public List listEntries(BrowseRequest browseRequest, int i) {
        return collectCompletions(browseRequest, i, null);
    }
}
