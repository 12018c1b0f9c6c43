package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Location;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.request.BreakpointRequest;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.StepRequest;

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

public class BreakpointManager
  implements DebuggerViewCallbacks, InvocationHandler2, EventHandler, ComponentActionListener
{
  private static boolean initialized = false;

  private static boolean breakOnExit = false;

  private static Comparator comparator;
  private static final int FLAG_SELECT = 8;
  private static final int FLAG_NOTIFY = 16;
  static Method reflectMethod;
  private static final int FLAG_STACK = 2;

  private EventRequestManager requestManager;
  DebugPanel actionPanel;

  private Map threadInfos = new HashMap();
  private ThreadReference lastThread;
  private ObjectReference currentThread3;
  private boolean autoStepping;
  private boolean stepOverEnabled;
  private CompactToggleListener breakpointState = CompactToggleListener.OFF;
  private CompactToggleListener stepOverMode = CompactToggleListener.OFF;
  /**
   * Mode 2 is idle; requestStep sets 1, and applyStepSettings and resetStepping return to 2.
   */
  private int stepDepth = 2;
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
   * -2 is the default; scrollToRow sets -1 only for row 1.
   */
  private int lockedFrame = -2;
  private boolean breakpointsSet2;
  private Set breakpointRequests;
  private AppConfig classFilter;
  private EnumSet actionSet;
  private BreakpointRequest autoBreakRequest;
  private ThreadReference exitThread;
  private ThreadReference blockingThread;
  private static String messages[];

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
      if(classFilter.b() == AppKind.APPLICATION)
      {
        String name = messages[63];
        String signature = messages[65];
        com.sun.jdi.Method found = classtype.concreteMethodByName(name, signature);
        if(found != null && classtype.equals(found.declaringType()))
          list.add(found);
      }
      else if(classFilter.b() == AppKind.APPLET)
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
      else if(classFilter.b() == AppKind.MIDLET)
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

  private void applyStepSettings(boolean autoStep, boolean stepOver, int timeout)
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

  private void setTimeout(int i)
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
    if(!canStep(threadreference))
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
    boolean valid = isValidThread(focusThread);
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
        if(!isTrackedThread(threadreference))
          suspendThread(threadreference);
      } else
      if(isTrackedThread(threadreference))
        resumeThread(threadreference);
    }
  }

  private void handleFlags(int i)
  {
    // A full refresh (bit 1) takes precedence over the stack refresh (bit 2); only one of them
    // runs.
    if((i & 1) != 0)
      refreshThreads(getThreadGroups(), getAllThreads());
    else
    if((i & 2) != 0)
    {
      setStepEnabled(true);
      refreshStack();
    }
    // A thread remembered by updateStepRequests is selected once and then forgotten; bits 4 and 8
    // are only looked at when there is none.
    if(lastThread != null)
    {
      if(currentThread3 == null || !(currentThread3 instanceof ThreadReference) || !JdiSafeAccess.safeEquals(currentThread3, lastThread))
      {
        currentThread3 = lastThread;
        fireChanged(null, null, (ThreadInfo2)threadInfos.get(currentThread3), EventKind.SELECTION);
        refreshStack();
      }
      lastThread = null;
      clearSelection();
    }
    else
    if((i & 4) != 0)
      setPendingSelect(true);
    else
    if((i & 8) != 0)
      setPendingSelect(true);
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
    runLater(new CommandRunnable(this, s, text, component, i));
  }

  private void performAction(String s, String text, Component component, int i)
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
}
