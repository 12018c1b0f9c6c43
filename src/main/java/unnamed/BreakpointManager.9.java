package unnamed;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.Locatable;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.awt.Component;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import solsavo.PluginOptOut;
import solsavo.Viewer;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Scope;

public class BreakpointManager implements DebuggerViewCallbacks, FileChooserBridge, ExecutionHost,
        ComponentActionListener {
    private static boolean initialized;
    static int attachCount;
    static Method cachedMethod;
    private static final int STEP_INTO = 0;
    private static Object lockObject;
    private static Map cacheMap;
    private static Map nameHintCache;
    private static LinkedList pendingQueue;
    private static LinkedList historyQueue;
    private static Map memberHintCache;
    private static LinkedList listBuffer;
    private static String[][] defaultTable;
    private static Map packageHintCache;
    private static Class[] argumentClasses;
    private static long nextRequestId;
    VirtualMachine vm;
    List frames = new ArrayList();
    /**
     * Index into frames of the selected frame, or -1 for none.
     */
    int currentIndex = -1;
    private ThreadReference currentThread2;
    private List pendingRequests2;
    Object lock2 = new Object();
    Map pendingEvents;
    int holdCount;
    private int activeRequests;
    private int activeEvents;
    boolean running;
    private Thread workerThread2;
    private Map pendingCallbacks;
    private static String[] messages;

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
        // memberHintCache is read under lockObject.
        synchronized (lockObject) {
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
            CompletionCacheKey cackey = new CompletionCacheKey(request.getSource(), request.getContextId(),
                    request.getPosition(), arg);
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
        List cachedResult = (List) nameHintCache.get(history);
        if (cachedResult != null) {
            for (int rindex = 0; rindex < cachedResult.size() && result.size() < 10; rindex++) {
                String guess = (String) cachedResult.get(rindex);
                if (!result.contains(guess)) {
                    result.add(guess);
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
            ReferenceType globalsNode = resolveClass(spinReset, false);
            if (globalsNode == null) {
                // On a miss, the name is retried with the messages[144] prefix, and that prefixed
                // form is what gets stored.
                if (resolveClass(messages[144] + spinReset, false) == null) {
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
        if (classNameBase == null || query == null || JdiUtil.safeSuspendCount(query) != 1) return null;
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
                resClass = JdiUtil.safeReflectedType((ClassObjectReference) ret);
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
        if (validateNames(packageName)) {
            errorMsg = messages[23] + packageName + messages[41];
            return errorMsg;
        }
        if (exps != null && exps.length > 0) {
            errorMsg = this.validateExpressions(exps);
            if (errorMsg != null) return errorMsg;
            String rootType = JdiUtil.safeTypeName(type);
            int brindex = rootType.indexOf('[');
            if (brindex >= 0) {
                rootType.substring(0, brindex);
            }
            for (int index = 0; index < exps.length; index++) { }
        }
        ArrayReference result = null;
        try {
            result = type.newInstance(count);
        } catch (ObjectCollectedException io) {
            errorMsg = messages[119] + JdiUtil.safeTypeName(type) + messages[197];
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
        String rootType = JdiUtil.safeTypeName(type);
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
            return bFrame;
        }
        if (currentThread2 != null && JdiUtil.safeIsAtBreakpoint(currentThread2, true)) {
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
        if (currentThread2 != null && JdiUtil.safeIsAtBreakpoint(currentThread2, true)) {
            return currentThread2;
        }
        return null;
    }

    private StackFrameInfo getSelectedFrame() {
        // -1 means no frame is selected.
        if (currentIndex == -1) {
            return null;
        }
        StackFrameInfo2 bFrame = (StackFrameInfo2) frames.get(currentIndex);
        if (bFrame.isUnavailable()) {
            return null;
        }
        StackFrameInfo status = new StackFrameInfo(bFrame.getThread(), bFrame.getFrameIndex());
        return status;
    }

    private ThreadReference getSelectedThread() {
        // A frame that is no longer available gives null rather than a stale thread.
        if (currentIndex == -1 || frames.size() == 0) {
            return null;
        }
        StackFrameInfo2 bFrame = (StackFrameInfo2) frames.get(currentIndex);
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
        Type t1 = JdiUtil.safeValueType(oldValue);
        Type t2 = JdiUtil.safeValueType(newValue);
        if (t1 == t2) return true;
        if (t1 == null || t2 == null) return false;
        if (JdiUtil.safeTypeName(t1).equals(JdiUtil.safeTypeName(t2))) return true;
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
            valuetype = JdiUtil.safeValueType(realval);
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
                baseType = JdiUtil.safeComponentType((ArrayType) baseType);
                arraySpec.append(messages[13]);
            }
            arydims = arraySpec.toString();
        }
        if (baseType instanceof ClassType) {
            ClassType xctype = (ClassType) baseType;
            ClassType supertype = JdiUtil.safeSuperclass(xctype);
            while (supertype != null) {
                // For arrays, each supertype is tried with the same dimensions appended, and only
                // types already loaded in the target are listed.
                if (isArray) {
                    String typeName = JdiUtil.safeTypeName(supertype) + arydims;
                    ReferenceType subType = resolveClass(typeName, false);
                    if (subType != null) {
                        repVal = this.makeEntry(valuetype, subType, declatype);
                        lstVal.add(0, repVal);
                    }
                } else {
                    repVal = this.makeEntry(valuetype, supertype, declatype);
                    lstVal.add(0, repVal);
                }
                supertype = JdiUtil.safeSuperclass(supertype);
            }
            List mixins = new ArrayList(JdiUtil.safeAllInterfaces(xctype));
            Collections.sort(mixins);
            for (int index = 0; index < mixins.size(); index++) {
                Type mixin = (Type) mixins.get(index);
                if (isArray) {
                    String mixinName = JdiUtil.safeTypeName(mixin) + arydims;
                    ReferenceType mixinType = resolveClass(mixinName, false);
                    if (mixinType != null) {
                        repVal = this.makeEntry(valuetype, mixinType, declatype);
                        lstVal.add(repVal);
                    }
                } else if (!JdiUtil.safeEquals(mixin, valuetype)) {
                    repVal = this.makeEntry(valuetype, mixin, declatype);
                    lstVal.add(repVal);
                }
            }
        }
        if (isArray) {
            ReferenceType arrayType = resolveClass(messages[12], false);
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
            if (buildType != null) typeName = JdiUtil.safeTypeName(buildType) + messages[57];
            else typeName = messages[59];
            VariableNode vn = new VariableNode(typeName, true, null);
            return vn;
        }
        String valString;
        if (JdiUtil.safeEquals(valueType, buildType)) valString = JdiUtil.safeTypeName(valueType);
        else valString = JdiUtil.safeTypeName(buildType) + messages[60] + JdiUtil.safeTypeName(valueType) + ")";
        // An entry whose build type is the declared type is flagged and gets messages[58]
        // appended.
        boolean isDeclared = JdiUtil.safeEquals(manifestType, buildType);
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
                                         String classpath, boolean doRun, ViewerListener listener, Scope altscope) {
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
        typeSet.add(JdiUtil.safeTypeName(topType));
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
                btype = JdiUtil.safeComponentType((ArrayType) btype);
                boxSpec.append(messages[13]);
                arryList.append(messages[13]);
                typeSet.add(arryList.toString());
            }
            arrspec = boxSpec.toString();
        }
        if (btype instanceof ClassType) {
            ClassType typeClass = (ClassType) btype;
            ClassType additionalType = JdiUtil.safeSuperclass(typeClass);
            while (additionalType != null) {
                typeSet.add(JdiUtil.safeTypeName(additionalType) + arrspec);
                additionalType = JdiUtil.safeSuperclass(additionalType);
            }
            Iterator ifaceIterator = JdiUtil.safeAllInterfaces(typeClass).iterator();
            while (ifaceIterator.hasNext()) {
                InterfaceType typeInterface = (InterfaceType) ifaceIterator.next();
                typeSet.add(JdiUtil.safeTypeName(typeInterface) + arrspec);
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
                ThreadGroupReference wannabe = JdiUtil.safeThreadGroup(refThread);
                // Threads in the group named messages[96], and threads whose top frame
                // normalizeName accepts, do not keep the VM alive.
                if (wannabe != null && JdiUtil.safeThreadGroupName(wannabe).equals(messages[96])) {
                    continue;
                }
                if (JdiUtil.safeFrameCount(refThread) > 0) {
                    Locatable javaLoc = JdiUtil.safeGetFrameAt(refThread, 0);
                    if (normalizeName(javaLoc)) continue;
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
        if (pendingCallbacks == null) {
            pendingCallbacks = new HashMap();
        }
        pendingCallbacks.put(id, new LayoutEntry(dataRequested, arguments, listener, component));
        return id;
    }

    /**
     * Returns null when nothing was ever registered or the id is unknown.
     */
    private LayoutEntry getRequest(long id) {
        if (pendingCallbacks == null) {
            return null;
        }
        return (LayoutEntry) pendingCallbacks.get(id);
    }
}
