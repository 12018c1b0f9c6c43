package unnamed;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.InvocationException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.EventRequestManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Debugger back end for the attached virtual machine; this part offers the
 * methods and constructors of a type for invocation and performs the calls.
 */
public class BreakpointManager
   implements DebuggerViewCallbacks, FileChooserBridge, ExecutionHost, ComponentActionListener
{
    private static boolean initialized;
    private static Comparator threadComparator;
    private static Object lock;
    private static Map cacheMap;
    private static Map nameHintCache;
    private static LinkedList pendingQueue;
    private static LinkedList historyQueue;
    private static Map memberHintCache;
    private static LinkedList listBuffer;
    VirtualMachine vm;
    private EventRequestManager requestManager;
    int currentIndex = -1;
    EvaluationListener eventListener = new EvaluationListenerImpl(this);
    private boolean suspended;
    private ThreadReference currentThread2;
    private int forcedThreadObject;
    int pendingDialogs;
    private boolean active;
    private int activeRequests;
    private int activeEvents;
    private String pendingCallText;
    private String threadName;
    private String sourcePath;
    private static String[] messages;

    /**
     * Shows the type of the given value, or its declared type when there is no value.
     */
    final void showValue(Component comp, ExpressionOptions info, String title)
    {
	// Nothing to show until a VM connection has set up the request manager.
	if (requestManager == null)
	    return;
	VariableInfo variable = (VariableInfo) info;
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
                String key = signature.groupKey();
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
                    if (bd != null && cur != null && !mi.isAmbiguous()
                            && JdiTypeUtil.isSubtypeOf(bd, cur))
                        best = mi;
                }
                for (MethodSignature mi : group) {
                    mi.getDeclaringType();
                    mi.setSelected(mi != best);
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
                ContextEntry entry = (ContextEntry) receiverContext.get(i);
                contextLabels[i] = new ContextLabel(entry.toString(), i);
                // The last entry marked current is preselected; index 0 when none is.
                if (entry.isCurrent())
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
            pendingDialogs++;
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
            invokeOnUi(callback, messages[45] + (pendingCallText != null ? messages[19] + pendingCallText + "]" : ""));
            return;
        }
        runLater(new ShowDialogTask(this, request, defaults, types, target, multi, flag, pkg, imports, callback, owner));
    }

    final String invokeSelectedMethod(BrowseRequest request, String[] params, String[] names, Object target, boolean suspendFlag, boolean staticFlag, String packageName,
            String imports, StringListener listener, Component component)
    {
        MethodSignature signature = (MethodSignature) request;
        // Arguments pass by position, so names become the argument expressions, suspendFlag
        // becomes nonVirtual, staticFlag becomes forceSync and packageName becomes text.
        return invokeMethodNow(signature.getMethod(), signature.getClassName(), params, names, target,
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
            return messages[45] + (pendingCallText != null ? messages[19] + pendingCallText + "]" : "");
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
        pendingCallText = debugString + messages[37];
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
                pendingCallText = null;
                return messages[38];
            }
            if (nonVirtual && JdiSafeAccess.safeDeclaringType(method) instanceof InterfaceType)
            {
                activeRequests = 0;
                pendingCallText = null;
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
                pendingCallText = null;
                return error;
            }
            String error = getSuspendStatus(frameInfo.getThread());
            if (error != null)
            {
                activeRequests = 0;
                pendingCallText = null;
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
                    pendingCallText = null;
                    return messages[11] + e2.className() + messages[14];
                }
            }

            // Each argument expression must map to exactly one declared parameter.
            if (typeNames.length != resolvedArgumentTypes.size())
            {
                activeRequests = 0;
                pendingCallText = null;
                return messages[34];
            }
            active = true;
            List values = new ArrayList();
            for (int i = 0; i < typeNames.length; i++)
            {
                CompileResult compiled = ExpressionCompiler.compileExpression(null, typeNames[i], frameInfo, vm, this,
                        (Type) resolvedArgumentTypes.get(i), null, null, false, false,
                        EnumSet.of(EvalOption.FORCE_CLASS_LOADING, EvalOption.METHOD_ARGUMENT), null, null, eventListener, messages[26]);
                Value arg = compiled.value;
                // A ParenthesizedValue carries a compile error; the message numbers arguments from
                // 1, so a failure in the second expression reports 2.
                if (arg instanceof ParenthesizedValue)
                {
                    activeRequests = 0;
                    pendingCallText = null;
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
                    pendingCallText = null;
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
                if (deferInvocation(target, method, resolvedArgumentTypes, values, nonVirtual, forceSync, params, callback, component))
                    return messages[24];
            }
            activeRequests = 2;
            pendingCallText = debugString.toString();
            ThreadReference thread = frameInfo.getThread();
            // Returning here skips finishInvocation and stopWorker, which only pair with the
            // startWorker call inside the try below.
            if (!isReadyForInvoke(thread))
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
                finishInvocation(thread);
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
            reportInvocationResult(succeeded, false, forceSync, value, returnType, exception,
                    debugString.toString(), text, component);
            activeRequests = 0;
            pendingCallText = null;
            forcedThreadObject = 6;
        }
    }

}
