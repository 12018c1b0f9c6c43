package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.BooleanValue;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.LongValue;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.PrimitiveValue;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import solsavo.Viewer;

import org.aspectj.lang.JoinPoint;

public class BreakpointManager implements DebuggerViewCallbacks, InvocationHandler2, ExecutionHost, ComponentActionListener {
    /**
     * Maps ThreadReference to the Counter that requestMethodCall decrements.
     */
    private Map threadStates = new HashMap<>();
    private static boolean initialized;
    private static Comparator comparator;
    private static final boolean traceEnabled = false;
    static int stateCounter;
    private static final int DEFAULT_STEP = 1;
    VirtualMachine vm;
    private ThreadReference currentThread;
    private boolean active;
    /**
     * Holds ViewerBinding entries and is matched by viewer identity.
     */
    private List pendingRequests = new ArrayList<>();
    private int activeEvents;
    private String threadName;
    private String sourcePath;
    static Method cachedMethod;
    private static Map cacheMap;
    private static final int MAX_ATTEMPTS = 100;
    private static Class[] argumentClasses;
    private static String[] messages;
    private static final JoinPoint.StaticPart ajc$tjp_133;
    private static final JoinPoint.StaticPart ajc$tjp_134;
    private static final JoinPoint.StaticPart ajc$tjp_135;
    private static final JoinPoint.StaticPart ajc$tjp_136;
    private static final JoinPoint.StaticPart ajc$tjp_137;
    private static final JoinPoint.StaticPart ajc$tjp_138;
    private static final JoinPoint.StaticPart ajc$tjp_139;
    private static final JoinPoint.StaticPart ajc$tjp_140;
    private static final JoinPoint.StaticPart ajc$tjp_141;
    private static final JoinPoint.StaticPart ajc$tjp_142;
    private static final JoinPoint.StaticPart ajc$tjp_143;
    private static final JoinPoint.StaticPart ajc$tjp_144;
    private static final JoinPoint.StaticPart ajc$tjp_145;
    private static final JoinPoint.StaticPart ajc$tjp_146;
    private static final JoinPoint.StaticPart ajc$tjp_147;
    private static final JoinPoint.StaticPart ajc$tjp_148;
    private static final JoinPoint.StaticPart ajc$tjp_149;
    private static final JoinPoint.StaticPart ajc$tjp_150;
    private static final JoinPoint.StaticPart ajc$tjp_151;
    private static final JoinPoint.StaticPart ajc$tjp_152;
    private static final JoinPoint.StaticPart ajc$tjp_153;
    private static final JoinPoint.StaticPart ajc$tjp_154;
    private static final JoinPoint.StaticPart ajc$tjp_155;
    private static final JoinPoint.StaticPart ajc$tjp_156;
    private static final JoinPoint.StaticPart ajc$tjp_157;
    private static final JoinPoint.StaticPart ajc$tjp_158;
    private static final JoinPoint.StaticPart ajc$tjp_159;
    private static final JoinPoint.StaticPart ajc$tjp_160;
    private static final JoinPoint.StaticPart ajc$tjp_161;
    private static final JoinPoint.StaticPart ajc$tjp_162;
    private static final JoinPoint.StaticPart ajc$tjp_163;
    private static final JoinPoint.StaticPart ajc$tjp_164;
    private static final JoinPoint.StaticPart ajc$tjp_165;
    private static final JoinPoint.StaticPart ajc$tjp_166;
    private static final JoinPoint.StaticPart ajc$tjp_167;
    private static final JoinPoint.StaticPart ajc$tjp_168;
    private static final JoinPoint.StaticPart ajc$tjp_169;
    private static final JoinPoint.StaticPart ajc$tjp_170;
    private static final JoinPoint.StaticPart ajc$tjp_171;
    private static final JoinPoint.StaticPart ajc$tjp_172;
    private static final JoinPoint.StaticPart ajc$tjp_173;
    private static final JoinPoint.StaticPart ajc$tjp_174;
    private static final JoinPoint.StaticPart ajc$tjp_175;
    private static final JoinPoint.StaticPart ajc$tjp_176;
    private static final JoinPoint.StaticPart ajc$tjp_177;
    private static final JoinPoint.StaticPart ajc$tjp_178;
    private static final JoinPoint.StaticPart ajc$tjp_179;
    private static final JoinPoint.StaticPart ajc$tjp_180;
    private static final JoinPoint.StaticPart ajc$tjp_181;
    private static final JoinPoint.StaticPart ajc$tjp_182;
    private static final JoinPoint.StaticPart ajc$tjp_183;
    private static final JoinPoint.StaticPart ajc$tjp_184;
    private static final JoinPoint.StaticPart ajc$tjp_185;
    private static final JoinPoint.StaticPart ajc$tjp_186;
    private static final JoinPoint.StaticPart ajc$tjp_187;
    private static final JoinPoint.StaticPart ajc$tjp_188;
    private static final JoinPoint.StaticPart ajc$tjp_189;
    private static final JoinPoint.StaticPart ajc$tjp_190;
    private static final JoinPoint.StaticPart ajc$tjp_191;

    /**
     * Describes a method call to the debuggee by writing static fields of the class named by
     * messages[100], then resumes currentThread so code in the target VM can read them. Returns
     * false if any setup step throws or the resume fails, and true only after a successful resume.
     */
    private boolean requestMethodCall(Object target, com.sun.jdi.Method method, List argTypes, List argValues,
            boolean visible, boolean singleThread, String[] model, MessageSink sink, Component owner) {
        try {
            // get(0) assumes the class is already loaded in the target VM. An empty result throws
            // and is caught below, returning false.
            ClassType callTracerClass = (ClassType) findClassesByName(messages[100]).get(0);
            // The callback is stored before any field is written. Its id goes into the
            // messages[111] field, and reportThreadLocation reads it back to find the callback.
            long callId = storeCallback(singleThread, model, sink, owner);
            String callIdFieldName = messages[111];
            // Every JDI call here is preceded by ThreadChecker's before-advice, each with its own
            // static part. A new JDI call needs its own pair in the same order.
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_133);
            Field callIdField = callTracerClass.fieldByName(callIdFieldName);
            VirtualMachine virtualMachine1 = vm;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_134);
            LongValue callIdValue = virtualMachine1.mirrorOf(callId);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_135);
            callTracerClass.setValue(callIdField, callIdValue);
            String methodDescField = messages[179];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_136);
            Field methodDescription = callTracerClass.fieldByName(methodDescField);
            VirtualMachine virtualMachine2 = vm;
            String signature = JdiSafeAccess.descriptorOf((TypeComponent) method);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_137);
            StringReference methodDescValue = virtualMachine2.mirrorOf(signature);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_138);
            callTracerClass.setValue(methodDescription, methodDescValue);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_139);
            if (!method.isConstructor()) {
                String methodNameField = messages[184];
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_140);
                Field methodName = callTracerClass.fieldByName(methodNameField);
                VirtualMachine virtualMachine3 = vm;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_141);
                String localInMethod = method.name();
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_142);
                StringReference methodNameValue = virtualMachine3.mirrorOf(localInMethod);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_143);
                callTracerClass.setValue(methodName, methodNameValue);
            }
            String targetFieldName = messages[180];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_144);
            Field targetField = callTracerClass.fieldByName(targetFieldName);
            // Anything that is not an ObjectReference writes null to the target field.
            if (target instanceof ObjectReference) {
                ObjectReference targetReference = (ObjectReference) target;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_145);
                callTracerClass.setValue(targetField, targetReference);
            } else {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_146);
                callTracerClass.setValue(targetField, null);
            }
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_147);
            // The length comes from the method's declared arguments, not from argTypes or
            // argValues. Both lists must hold at least this many entries, or get() throws and the
            // method returns false.
            int tinkleChance = method.argumentTypeNames().size();
            // The same array type holds both the type strings and the argument values, so it must
            // accept strings and arbitrary object references.
            ArrayType countryIdList = (ArrayType) findClassesByName(messages[182]).get(0);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_148);
            ArrayReference localIdList = countryIdList.newInstance(tinkleChance);
            for (int argIndex = 0; argIndex < tinkleChance; argIndex++) {
                Type argType = (Type) argTypes.get(argIndex);
                if (argType instanceof PrimitiveType) {
                    VirtualMachine virtualMachine3 = vm;
                    // Primitive types are sent as "-" plus their JNI signature, for example int
                    // becomes "-I", which keeps them apart from class names.
                    StringBuilder stringBuilder = new StringBuilder().append("-");
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_149);
                    String typeSignature = stringBuilder.append(argType.signature()).toString();
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_150);
                    StringReference typeReference = virtualMachine3.mirrorOf(typeSignature);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_151);
                    localIdList.setValue(argIndex, typeReference);
                } else if (argType instanceof ArrayType) {
                    VirtualMachine virtualMachine3 = vm;
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_152);
                    // Array types keep signature form with dots, for example "[Ljava/lang/String;"
                    // becomes "[Ljava.lang.String;".
                    String formattedName = argType.signature().replace('/', '.');
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_153);
                    StringReference nameReference = virtualMachine3.mirrorOf(formattedName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_154);
                    localIdList.setValue(argIndex, nameReference);
                } else {
                    VirtualMachine virtualMachine3 = vm;
                    String typeName = JdiSafeAccess.typeNameOf(argType);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_155);
                    StringReference nameReference = virtualMachine3.mirrorOf(typeName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_156);
                    localIdList.setValue(argIndex, nameReference);
                }
            }
            String argTypesFieldName = messages[181];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_157);
            Field argTypesField = callTracerClass.fieldByName(argTypesFieldName);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_158);
            callTracerClass.setValue(argTypesField, localIdList);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_159);
            ArrayReference arrayReference1 = countryIdList.newInstance(tinkleChance);
            for (int argIndex = 0; argIndex < tinkleChance; argIndex++) {
                Value argValue = (Value) argValues.get(argIndex);
                // Object references are passed as they are. Primitive values are sent as the text
                // of their mirror's toString().
                if (argValue instanceof ObjectReference) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_160);
                    arrayReference1.setValue(argIndex, argValue);
                } else {
                    VirtualMachine virtualMachine3 = vm;
                    String argValueString = argValue.toString();
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_161);
                    StringReference argValueReference = virtualMachine3.mirrorOf(argValueString);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_162);
                    arrayReference1.setValue(argIndex, argValueReference);
                }
            }
            String argValuesFieldName = messages[183];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_163);
            Field argValuesField = callTracerClass.fieldByName(argValuesFieldName);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_164);
            callTracerClass.setValue(argValuesField, arrayReference1);
        } catch (Throwable throwable) {
            return false;
        }
        // The resume must come after every field write, because the debuggee reads these fields as
        // soon as it runs. If setup failed, the thread stays suspended.
        try {
            ThreadReference currentThreadReference = currentThread;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_165);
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
        Counter handledCounter = (Counter) threadStates.get(currentThread);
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
        MessageSink errorSink = null;
        try {
            ClassType callTracerClass = (ClassType) findClassesByName(messages[100]).get(0);
            String callIdFieldName = messages[111];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_166);
            Field callIdField = callTracerClass.fieldByName(callIdFieldName);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_167);
            LongValue callIdValue = (LongValue) callTracerClass.getValue(callIdField);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_168);
            PendingCallback pendingCallback = getCallback(callIdValue.value());
            if (pendingCallback == null) {
                showOnComponent(MainWindow.getInstance(), messages[112] + threadName + messages[110]);
                return;
            }
            // Once a callback is found, later failures are reported to its sink instead of the
            // main window.
            errorSink = pendingCallback.model;
            String progressFieldName = messages[105];
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_169);
            Field progressField = callTracerClass.fieldByName(progressFieldName);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_170);
            StringReference progressValue = (StringReference) callTracerClass.getValue(progressField);
            // When the progress string is non-null it is reported, and no result is handled.
            if (progressValue != null) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_171);
                progressValue.value();
                invokeOnUi(errorSink, messages[112] + threadName + messages[113] + progressValue);
            } else {
                Object hasStackTraceValue = null;
                String hasStackTraceFieldName = messages[102];
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_172);
                Field hasStackTraceField = callTracerClass.fieldByName(hasStackTraceFieldName);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_173);
                Value hasStackTraceRaw = callTracerClass.getValue(hasStackTraceField);
                // hasStackTrace is fixed by this first read only. The later reassignments of
                // hasStackTraceRaw never change it, so a non-null first field always takes the
                // throwable path and leaves returnType null.
                boolean hasStackTrace = hasStackTraceRaw != null;
                // Fallback source for the value when the first field is null.
                if (hasStackTraceRaw == null) {
                    String defaultMessageFieldName = messages[114];
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_174);
                    Field defaultMessageField = callTracerClass.fieldByName(defaultMessageFieldName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_175);
                    hasStackTraceRaw = callTracerClass.getValue(defaultMessageField);
                }
                boolean booleanValue = false;
                // The boolean field is read only when both value fields were null.
                if (hasStackTraceRaw == null) {
                    String booleanValueFieldName = messages[104];
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_176);
                    Field booleanValueField = callTracerClass.fieldByName(booleanValueFieldName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_177);
                    BooleanValue booleanValueRaw = (BooleanValue) callTracerClass.getValue(booleanValueField);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_178);
                    booleanValue = booleanValueRaw.value();
                }
                // If a value is present, the messages[115] field may name another static field.
                // That field's value then replaces the one read so far, and this also happens on
                // the throwable path.
                if (hasStackTraceRaw != null) {
                    String resolvedFieldNameFieldName = messages[115];
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_179);
                    Field resolvedFieldNameField = callTracerClass.fieldByName(resolvedFieldNameFieldName);
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_180);
                    StringReference resolvedFieldNameValue = (StringReference) callTracerClass.getValue(resolvedFieldNameField);
                    if (resolvedFieldNameValue != null) {
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_181);
                        String resolvedFieldName = resolvedFieldNameValue.value();
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_182);
                        Field resolvedField = callTracerClass.fieldByName(resolvedFieldName);
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_183);
                        hasStackTraceRaw = callTracerClass.getValue(resolvedField);
                    }
                }
                Type returnType = null;
                // The type is resolved only for a normal result. A primitive uses its own type.
                // Otherwise the Class object in the messages[108] field is preferred, and the
                // value's own type is the fallback.
                if (!hasStackTrace && !booleanValue) {
                    if (hasStackTraceRaw instanceof PrimitiveValue) {
                        returnType = JdiSafeAccess.typeOf(hasStackTraceRaw);
                    } else {
                        String localInClassFieldName = messages[108];
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_184);
                        Field localInClassField = callTracerClass.fieldByName(localInClassFieldName);
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_185);
                        ClassObjectReference classValue = (ClassObjectReference) callTracerClass.getValue(localInClassField);
                        if (classValue != null) {
                            returnType = JdiSafeAccess.typeOf(classValue);
                        } else {
                            returnType = JdiSafeAccess.typeOf(hasStackTraceRaw);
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
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_186);
            resumeError = stringBuilder.append(exception.getMessage()).toString();
        } catch (ObjectCollectedException exception) {
            StringBuilder stringBuilder = new StringBuilder().append(messages[103]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_187);
            resumeError = stringBuilder.append(exception.getMessage()).toString();
        } catch (VMDisconnectedException exception) {
            StringBuilder stringBuilder = new StringBuilder().append(messages[107]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_188);
            resumeError = stringBuilder.append(exception.getMessage()).toString();
        } catch (VMOutOfMemoryException exception) {
            StringBuilder stringBuilder = new StringBuilder().append(messages[109]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_189);
            resumeError = stringBuilder.append(exception.getMessage()).toString();
        }
        // Errors go to the callback's sink if one was found, otherwise to the main window.
        if (resumeError != null) {
            if (errorSink != null) {
                invokeOnUi(errorSink, messages[106] + threadName + "\n" + resumeError);
            } else {
                showOnComponent(MainWindow.getInstance(), messages[106] + threadName + "\n" + resumeError);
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
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_190);
            VirtualMachine virtualMachine = threadReference.virtualMachine();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_191);
            List<ThreadReference> threads = virtualMachine.allThreads();
            for (ThreadReference otherThread : threads) {
                if (otherThread.equals(threadReference)) {
                    continue;
                }
                int suspendCount = getSuspendCount(otherThread);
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
        if (getState() == 2) {
            return messages[156];
        }
        return null;
    }

    public String getWarningDetail(ThreadReference threadReference) {
        String suspendStatus = getSuspendStatusDetail(threadReference);
        if (suspendStatus != null) {
            return suspendStatus;
        }
        if (getState() == 2) {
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
            ViewerBinding request = (ViewerBinding) pendingRequests.get(requestIndex);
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
            ViewerBinding request = (ViewerBinding) pendingRequests.get(requestIndex);
            if (request.viewer == viewer) {
                request.state = 0;
            }
        }
    }

    /**
     * The listener is added through a scheduled task, not registered in the calling thread.
     */
    public void addStateListener(StateListener listener) {
        schedule(new StateListenerTask(this, listener));
    }
}
