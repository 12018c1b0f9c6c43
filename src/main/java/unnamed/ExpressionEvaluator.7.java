package unnamed;
import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.InvocationException;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Evaluates expressions against a debuggee over JDI.
public class ExpressionEvaluator {

    private static Map typeMap;
    private static Map classMap;
    private static TypeCache fieldFinder;
    private static TypeCache booleanFactory;
    static List typeList;
    private static List classList;
    private static Map valueMap;

    VirtualMachine vm;
    ActionFactory classRegistry;
    DebugSession session;
    private ReferenceType currentType;
    private boolean evaluatingAsync;
    private boolean allowAutoBoxing;
    private boolean allowImplicitConversion;
    private boolean allowArrayCreation;
    private Map defaultValues;
    private ThreadReference evalThread;
    private String name;
    private static String[] messages;

    // Resolve the zero Value for the specified primitive type name, or null.
    private Value getDefaultValue(String name) {
        // Built lazily per evaluator because mirrorOf needs this vm. Unknown names return null.
        if (defaultValues == null) {
            defaultValues = new HashMap();
            defaultValues.put(messages[96], vm.mirrorOf((byte)0));
            defaultValues.put(messages[94], vm.mirrorOf((char)0));
            defaultValues.put(messages[58], vm.mirrorOf((double)0));
            defaultValues.put(messages[57], vm.mirrorOf((float)0));
            defaultValues.put(messages[38], vm.mirrorOf(0));
            defaultValues.put(messages[95], vm.mirrorOf((long)0));
            defaultValues.put(messages[97], vm.mirrorOf((short)0));
            defaultValues.put(messages[0], vm.mirrorOf(false));
        }
        return (Value)defaultValues.get(name);
    }

    // Resolve a PrimitiveType for the specified primitive type name.
    public PrimitiveType getPrimitiveType(String name) {
        // Only the eight primitive names registered in getDefaultValue are accepted.
        return (PrimitiveType)getDefaultValue(name).type();
    }
    
    private String getStringValue(StringReference ref) throws EvalException {
        try {
            return ref.value();
        } catch (ObjectCollectedException e) {
            throw new EvalException(this, "");
        } catch (VMDisconnectedException e) {
            throw new EvalException(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new EvalException(this, messages[2]);
        }
    }
    
    // Returns the suspend count of a thread, or 0 when it can't be read.
    public int getSuspendCount(ThreadReference t, CompileContext context) {
        try {
            return t.suspendCount();
        } catch (ObjectCollectedException e) {
            warn(messages[4], context, true);
        } catch (VMDisconnectedException e) {
            warn(messages[1], context, false);
        } catch (VMOutOfMemoryException e) {
            warn(messages[6], context, false);
        }
        return 0;
    }
    
    // Return the thread to evaluate on; fails if it can't be used.
    public ThreadReference getEvalThread() throws EvalException {
        // A failure reason, once recorded, is kept, so every later call fails with the same
        // message and the thread is never looked up again.
        if (name != null) {
            throw new EvalException(this, name);
        }
        if (evalThread != null) {
            return evalThread;
        }
        // The current thread must be the only suspended one.
        evalThread = session.currentThread();
        // A count that can't be read comes back as 0 and is reported as "not suspended".
        int count = getSuspendCount(evalThread, null);
        if (count != 1) {
            if (count == 0) {
                name = messages[241];
            } else {
                name = messages[240] + count + messages[239];
            }
        } else {
            try {
                List threads = vm.allThreads();
                Iterator tte = threads.iterator();
                while (tte.hasNext()) {
                    ThreadReference t = (ThreadReference) tte.next();
                    if (!t.equals(evalThread) && getSuspendCount(t, null) != 0) {
                        name = messages[242];
                        break;
                    }
                }
            } catch (VMDisconnectedException e) {
                name = messages[1];
            } catch (VMOutOfMemoryException e) {
                name = messages[2];
            }
        }
        if (name != null) {
            // Clear the cached thread so a failed lookup never leaves one behind for the
            // cached-thread fast path.
            evalThread = null;
            throw new EvalException(this, name);
        }
        return evalThread;
    }
    
    // What is the outer type of this currently nested type?
    private ReferenceType getEnclosingType(ReferenceType rt) {
        String name = rawTypeName(rt);
        // Strip everything after the last '$'. "a.Outer$Inner$Deep" gives "a.Outer$Inner"; a name
        // without '$' has no enclosing type. Passing a null context suppresses any warnings.
        int idx = name.lastIndexOf('$');
        if (idx >= 0) {
            return findType(name.substring(0, idx), null);
        }
        return null;
    }
    
    // Creates a type name from the specified name and array dimensions,
    // then attempts to look it up.
    private ReferenceType findArrayType(String name, int dimension, CompileContext context) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        // A dimension of 0 looks up the name unchanged.
        for (int i = 0; i < dimension; ++i) {
            sb.append(messages[93]);
        }
        return findType(sb.toString(), context);
    }
    
    // Look through all loaded classes for the types with the specified name,
    // attempting to load the type if not known.
    private ReferenceType findType(String name, CompileContext context) {
        ReferenceType result = null;
        List cls = findClasses(name, context);
        if (cls.size() > 0) {
            // Only the first of possibly several same-named types (e.g. from different class
            // loaders) is considered.
            result = (ReferenceType) cls.get(0);
            if (result.isPrepared()) {
                // Load the field declarations of the prepared type up front.
                result.fields();
                return result;
            }
        }
        // With nothing found and auto-boxing off, no load is attempted. A type that was found but
        // not yet prepared is always loaded instead.
        if (result == null && !allowAutoBoxing) {
            if (context != null) {
                warn(messages[55] + name + messages[168], context, false);
            }
            return null;
        }
        // No prepared type was found, so try loading the type by name.
        ThreadReference t;
        try {
            // Loading runs code in the debuggee, so it needs a usable evaluation thread.
            t = getEvalThread();
        } catch (EvalException e) {
            warn(e.getMessage(), context, false);
            return null;
        }
        result = classRegistry.loadClassByName(name, t);
        if (result != null) {
            return result;
        }
        // A null context means the lookup is silent and the caller handles the null.
        if (context != null) {
            warn(messages[167] + name + "\"", context, false);
        }
        return null;
    }
    
    // Look through all loaded classes for any types matching the specified name.
    private List findClasses(String name, CompileContext context) {
        try {
            return vm.classesByName(name);
        } catch (VMDisconnectedException e) {
            warn(messages[1], context, false);
        } catch (VMOutOfMemoryException e) {
            warn(messages[6], context, false);
        }
        // VM failures read as "no classes", so findType falls through to loading or a not-found
        // warning.
        return Collections.emptyList();
    }
    
    // Look through all loaded classes for the type with the specified name.
    // Attempting to load the type if not known, but throws an exception if
    // it can't be found.
    final ReferenceType requireType(final String name) throws EvalException {
        // Same lookup rules as findType, but failures throw, and the prepared type's fields are
        // not loaded.
        List cls = findClassesOrThrow(name);
        ReferenceType result = null;
        if (cls.size() > 0) {
            result = (ReferenceType) cls.get(0);
            if (result.isPrepared()) {
                return result;
            }
        }
        if (result == null && !allowAutoBoxing) {
            throw new EvalException(this, messages[55] + name + messages[168]);
        }
        ThreadReference t = getEvalThread();
        result = classRegistry.loadClassByName(name, t);
        if (result != null) {
            return result;
        }
        throw new EvalException(this, messages[167] + name + "\"");
    }
    
    // Look through all loaded classes for any types matching the
    // specified name. Throws an exception if the VM can't be queried.
    private List findClassesOrThrow(String name) throws EvalException {
        try {
            return vm.classesByName(name);
        } catch (VMDisconnectedException e) {
            throw new EvalException(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new EvalException(this, messages[2]);
        }
    }
    
    //
    // Helper methods for checking and getting values.
    // Along with invoking methods.
    //
    
    // Get the associated class object for a class/type.
    // i.e. <ClassName>.class
    private LoadedClass getClassObject(ReferenceType type, CompileContext context) {
        ClassObjectReference classObj = null;
        try {
            classObj = type.classObject();
        } catch (ObjectCollectedException e) {
            warn(messages[4], context, true);
        } catch (VMDisconnectedException e) {
            warn(messages[1], context, false);
        } catch (VMOutOfMemoryException e) {
            warn(messages[6], context, false);
        }
        // Null when the class object could not be read; the warning has already been issued.
        if (classObj == null) {
            return null;
        }
        // Get the class-object ReferenceType
        ReferenceType t = getReferenceType(classObj, context);
        if (t == null) {
            return null;
        }
        return new LoadedClass(this, classObj, t);
    }

    // Get the Type for the specified Value.
    private Type getValueType(Value value) {
        try {
            return value.type();
        } catch (ObjectCollectedException e) {
            // Every failure yields null, so callers can't tell a collected object from a lost VM.
            return null;
        } catch (VMDisconnectedException e) {
            return null;
        } catch (VMOutOfMemoryException e) {
            return null;
        }
    }

    // Create a specified size array of an ArrayType.
    private ArrayReference newArray(ArrayType ct, int size) throws EvalException {
        try {
            return ct.newInstance(size);
        } catch (ObjectCollectedException e) {
            throw new EvalException(this, "");
        } catch (VMDisconnectedException e) {
            throw new EvalException(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new EvalException(this, messages[2]);
        }
    }
    
    public Expression evaluate(Operand t) {
        return (Expression)resolveName(t, SelectorKind.EXPRESSION);
    }
    
    private Value invokeMethod(Method method, List args, ObjectReference object, boolean reentrant) throws EvalException {
        // Fail early when an instance method has no object to run on.
        if (method.isConstructor() || method.isStatic() || object != null) {
        } else {
            throw new EvalException(this, createInstance());
        }
        ThreadReference t = getEvalThread();
        Value r = null;
        try {
            classRegistry.startWorker();
            if (method.isConstructor()) {
                ClassType ct = (ClassType)method.declaringType();
                // Options of 0 let JDI resume all threads for the duration of the call, which is
                // why the finally block suspends and resumes afterwards.
                r = ct.newInstance(t, method, args, 0);
            } else if (!method.isStatic()) {
                // A reentrant call uses INVOKE_NONVIRTUAL, so the method declared in its type runs
                // without override dispatch; otherwise the call dispatches virtually.
                r = object.invokeMethod(t, method, args, reentrant ? ObjectReference.INVOKE_NONVIRTUAL : 0);
            } else {
                ClassType ct = (ClassType)method.declaringType();
                r = ct.invokeMethod(t, method, args, 0);
            }
        } catch (InvalidTypeException e) {
            throw new EvalException(this, e.getMessage());
        } catch (ClassNotLoadedException e) {
            throw new EvalException(this, messages[55] + e.className() + messages[52]);
        } catch (IncompatibleThreadStateException e) {
            throw new EvalException(this, messages[53]);
        } catch (InvocationException e) {
            // An exception thrown inside the debuggee is wrapped as a value and carried by the
            // EvalException, not reduced to a message.
            ObjectReference exception = e.exception();
            LoadedClass exceptionObject = (LoadedClass)wrapValue(exception, ValueTypes.typeOf(exception));
            throw new EvalException(this, exceptionObject);
        } catch (ObjectCollectedException e) {
            throw new EvalException(this, messages[51] + describeComponent(method) + messages[17]);
        } catch (VMDisconnectedException e) {
            throw new EvalException(this, messages[1]);
        } catch (VMOutOfMemoryException e) {
            throw new EvalException(this, messages[6]);
        } catch (UnsupportedOperationException e) {
            throw new EvalException(this, messages[54]);
        } finally {
            // Whether the call succeeded or failed, suspend the thread
            // again and resume the vm.
            try {
                // Errors here are swallowed so the call's own result or exception is what
                // propagates. stopWorker below runs on every path, pairing with startWorker.
                t.suspend();
                if (vm != null) {
                    vm.resume();
                }
            } catch (Throwable e) {
                // Ignored.
            }
            classRegistry.stopWorker();
        }
        return r;
    }
    
    public MethodCallNode invoke(Expression expr, String methodName, List args, boolean reentrant, CompileContext constructorContext, CompileContext nameContext, CompileContext staticContext, CompileContext invocationContext) {
        return invokeResolved(methodName, expr.getType(), expr, args, reentrant, constructorContext, staticContext, invocationContext, nameContext);
    }
    
    public MethodCallNode invoke(Operand instance, String methodName, List args, CompileContext constructorContext, final CompileContext nameContext, final CompileContext invocationContext) {
        Expression object = evaluate(instance);
        // Evaluation failures are reported during evaluate; null just stops the call.
        if (object == null)
            return null;
        return invoke(object, methodName, args, constructorContext, nameContext, invocationContext);
    }
    
    public MethodCallNode invoke(Expression expr, String methodName, List args, CompileContext constructorContext, CompileContext nameContext, CompileContext invocationContext) {
        Type t = expr.getType();
        if (t instanceof ReferenceType) {            
            ReferenceType rt = (ReferenceType)t;
            // methodName names a member type of expr's type here. The call is a constructor call
            // (null method name) with expr as its enclosing instance, so static member types are
            // rejected below.
            final ReferenceType resolvedType = (ReferenceType)resolveAccessibleFrom(currentType, rt, methodName, booleanFactory, null);
            if (resolvedType == null) {
                warnAt(messages[86] + methodName + messages[22] + rawTypeName(rt), nameContext, nameContext);
                return null;
            }
            if (resolvedType.isStatic()) {
                warnAt(messages[117], expr.origin, expr.origin);
                return null;
            }
            return invokeResolved(null, resolvedType, expr, args, false, constructorContext, null, invocationContext, nameContext);
        } else {
            final String text = messages[118] + qualifiedTypeName(t) + messages[116];
            warnAt(text, expr.origin, expr.origin);
            return null;
        }
    }
    
    public MethodCallNode invoke(Operand instance, String methodName, List args, CompileContext constructorContext, CompileContext nameContext, CompileContext staticContext, CompileContext invocationContext) {
        Expression object = null;
        Type t;
        if (instance == null) {
            Expression[] found = new Expression[1];
            // With no explicit receiver, search the enclosing types for the method. found[0]
            // receives the expression for the instance it should run on.
            t = findEnclosingTypeWith(methodName, null, found);
            if (t == null) {
                boolean wantsBeginning = true;
                StringBuilder sb = new StringBuilder();
                for (Iterator iterator = args.iterator(); iterator.hasNext();) {
                    Expression arg = (Expression)iterator.next();
                    if (!wantsBeginning)
                        sb.append(',');
                    wantsBeginning = false;
                    sb.append(qualifiedTypeName(arg.getType()));
                }
                String text = messages[165] + methodName + "(" + sb.toString() + messages[191] + rawTypeName(currentType);
                warnAt(text, nameContext, nameContext);
                return null;
            }
            object = found[0];
        } else {
            Object result = resolveName(instance, methodName == null ? SelectorKind.TYPE : SelectorKind.AMBIGUOUS);
            if (result == null) {
                return null;
            }
            // A String result means the name could not be resolved. A single identifier is
            // reported by itself; for a qualified name, the last part is reported against its
            // qualifier.
            if (result instanceof String) {
                int partCount = instance.count();
                if (partCount == 1) {
                    IdentifierNode instanceIdentifier = (IdentifierNode) instance.items.get(0);
                    final String text = messages[152] + instance.toString() + messages[22] + rawTypeName(currentType);
                    warnAt(text, instanceIdentifier.position, instanceIdentifier.position);
                } else {
                    final IdentifierNode last = (IdentifierNode) instance.items.get(partCount - 1);
                    final String text = messages[86] + last.name + messages[190] + instance.partAt(partCount - 1);
                    warnAt(text, last.start, last.position);
                }
                return null;
            }
            if (result instanceof ReferenceType) {
                t = (ReferenceType) result;
                if (methodName == null) {
                    // For a constructor of a non-static nested type, build an expression for the
                    // enclosing type to act as the outer instance. Static nested and top-level
                    // types need none.
                    if (!((ReferenceType) t).isStatic()) {
                        ReferenceType inner = getEnclosingType((ReferenceType) t);
                        if (inner != null) {
                            object = toExpression(inner, null, false);
                            if (object == null) {
                                return null;
                            }
                        }
                    }
                }
            } else {
                object = (Expression)result;
                t = object.getType();
            }
        }
        return invokeResolved(methodName, t, object, args, false, constructorContext, staticContext, invocationContext, nameContext);
    }
    
    // Generic code for any of the other invoke type methods to invoke methods.
    private MethodCallNode invokeResolved(String methodName, Type t, Expression object, List ___args, boolean reentrant, CompileContext constructorContext, CompileContext staticContext, CompileContext invocationContext, CompileContext nameContext) {
        if (!(t instanceof ReferenceType)) {
            final String text = qualifiedTypeName(t) + messages[154];
            warnAt(text, staticContext, staticContext);
            return null;
        }
        List args = ___args;
        if (methodName == null) {
            if (!(t instanceof ClassType)) {
                final String text = qualifiedTypeName(t) + messages[243];
                warnAt(text, invocationContext, invocationContext);
                return null;
            }
            if (((ClassType) t).isEnum()) {
                warnAt(messages[244], invocationContext, invocationContext);
                return null;
            }
            if (((ReferenceType) t).isAbstract()) {
                final String text = qualifiedTypeName(t) + messages[243];
                warnAt(text, invocationContext, invocationContext);
                return null;
            }
            if (object != null) {
                // A null methodName means a constructor call. The enclosing instance goes in front
                // as the first argument, so argTypes below include it.
                final List oldargs = args;
                args = new ArrayList(oldargs.size() + 1);
                args.add(object);
                args.addAll(oldargs);
            }
        }
        List argTypes = new ArrayList(args.size());
        for (Iterator iterator = args.iterator(); iterator.hasNext();) {
            Expression arg = (Expression)iterator.next();
            argTypes.add(arg.getType());
        }
        List candidates = findMethods((ReferenceType) t, methodName, argTypes);
        // Warnings go to the first non-null context, in the order invocation, static, name.
        CompileContext context = invocationContext;
        if (context == null)
            context = staticContext;
        if (context == null)
            context = nameContext;
        final Method method = chooseOverload(candidates, methodName, (ReferenceType) t, context, ___args);
        if (method == null) {
            return null;
        }
        // An ArrayType can only reach here with a method name, because the constructor path above
        // rejects anything that isn't a ClassType. That array method with no arguments skips the
        // access check.
        boolean isValidArray = t instanceof ArrayType && methodName.equals(messages[248]) && args.size() == 0;
        if (!isValidArray && !isAccessible(method, (ReferenceType) t, currentType, null, true)) {
            return null;
        }
        // Any named instance method needs a receiver; static methods may be called with a null
        // object.
        if (methodName != null && object == null && !method.isStatic()) {
            final String text = messages[247] + method + messages[245] + messages[246];
            warnAt(text, context, context);
            return null;
        }
        ReferenceType resolved = resolveDeclaringType(method, null);
        if (resolved == null) {
            return null;
        }
        return new MethodCallNode(this, method, resolved, args, object, reentrant, constructorContext);
    }
}
