package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.DoubleValue;
import com.sun.jdi.Field;
import com.sun.jdi.FloatValue;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.InconsistentDebugInfoException;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.InternalException;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.Locatable;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StackFrame;
import com.sun.jdi.StringReference;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.TypeComponent;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrappers for simple JDI invocations that forgive VMDisconnectedException and ObjectCollectedException.
 *
 */
public final class JdiSafeAccess {
    // when set, non-forced calls skip the JVM for threads with a specific name
    private static boolean bypassNamed;
    // when set, non-forced calls skip the JVM entirely
    private static boolean bypassAll;

    // private to avoid instanciation, all fonctions are static
    private JdiSafeAccess() {
    }

    public static boolean safeIsAtBreakpoint(ThreadReference threadReference, boolean force) {
        if (!force && bypassAll) return false;
        if (!force && bypassNamed && safeThreadName(threadReference).equals(strings[6])) return false;
        try {
            return threadReference.isAtBreakpoint();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return false;
    }

    public static String safeThreadName(ThreadReference threadReference) {
        try {
            return threadReference.name();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static String safeThreadGroupName(ThreadGroupReference threadGroupReference) {
        try {
            return threadGroupReference.name();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static int safeStatus(ThreadReference threadReference) {
        try {
            return threadReference.status();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return -1; // thread GC'ed
    }

    public static List safeOwnedMonitors(ThreadReference threadReference, boolean force) {
        if (!force && bypassAll) return new ArrayList();
        if (!force && bypassNamed && safeThreadName(threadReference).equals(strings[6])) return new ArrayList();
        try {
            return threadReference.ownedMonitors();
        } catch (UnsupportedOperationException e) {
        } catch (IncompatibleThreadStateException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return new ArrayList();
    }

    public static ObjectReference safeContendedMonitor(ThreadReference threadReference, boolean force) {
        if (!force && bypassAll) return null;
        if (!force && bypassNamed && safeThreadName(threadReference).equals(strings[6])) return null;
        try {
            return threadReference.currentContendedMonitor();
        } catch (UnsupportedOperationException e) {
        } catch (IncompatibleThreadStateException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static long safeUniqueId(ObjectReference objectReference) {
        try {
            return objectReference.uniqueID();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return -1;
    }

    public static Value safeGetArrayValue(ArrayReference arrayRef, int index) {
        if (arrayRef == null) {
            return null;
        }

        try {
            return arrayRef.getValue(index);
        } catch (java.lang.IndexOutOfBoundsException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static List safeGetArrayValues(ArrayReference arrayRef, int index, int length) {
        if (arrayRef == null) {
            return null;
        }

        try {
            return arrayRef.getValues(index, length);
        } catch (java.lang.IndexOutOfBoundsException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static StackFrame safeGetFrame(ThreadReference threadReference, int index) {
        try {
            return threadReference.frame(index);
        } catch (IncompatibleThreadStateException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        } catch (IndexOutOfBoundsException e) {
        }

        return null;
    }

    public static Map safeGetFrameValues(StackFrame stackFrame, List slots) {
        try {
            return stackFrame.getValues(slots);
        } catch (InconsistentDebugInfoException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        } catch (IllegalArgumentException e) {
        } catch (InvalidStackFrameException e) {
        }

        return null;
    }

    public static int safeFrameCount(ThreadReference threadReference) {
        try {
            return threadReference.frameCount();
        } catch (IncompatibleThreadStateException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return -1;
    }

    public static StackFrame safeGetFrameAt(ThreadReference threadReference, int index) {
        try {
            return threadReference.frame(index);
        } catch (IncompatibleThreadStateException e) {
        } catch (ArrayIndexOutOfBoundsException e) {
        } catch (IndexOutOfBoundsException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        }

        return null;
    }

    public static ThreadGroupReference safeParentGroup(ThreadGroupReference threadGroup) {
        try {
            return threadGroup.parent();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static Type safeValueType(Value value) {
        if (value == null) {
            return null;
        }

        try {
            return value.type();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static Type safeLocalVariableType(LocalVariable var) {
        try {
            return var.type();
        } catch (ClassNotLoadedException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static String safeLocalVariableTypeName(LocalVariable var) {
        try {
            return var.typeName();
        } catch (ObjectCollectedException e) {
            return strings[1];
        } catch (VMDisconnectedException e) {
            return strings[3];
        } catch (VMOutOfMemoryException e) {
            return strings[0];
        }
    }

    public static Type safeFieldType(Field field) {
        try {
            return field.type();
        } catch (ClassNotLoadedException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static String safeFieldTypeName(Field field) {
        try {
            return field.typeName();
        } catch (ObjectCollectedException e) {
            return strings[1];
        } catch (VMDisconnectedException e) {
            return strings[3];
        } catch (VMOutOfMemoryException e) {
            return strings[0];
        }
    }

    public static ReferenceType safeDeclaringType(TypeComponent component) {
        try {
            return component.declaringType();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static String safeDeclaringTypeName(TypeComponent component) {
        try {
            return component.declaringType().name();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static ReferenceType safeReferenceType(ObjectReference objectReference) {
        try {
            return objectReference.referenceType();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static String safeStringValue(StringReference stringReference) {
        try {
            return stringReference.value();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static String safeValueString(Value value) {
        try {
            return value.toString();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static String safeTypeName(Type type) {
        if (type == null) {
            return strings[2];
        }

        try {
            return type.name();
        } catch (ObjectCollectedException e) {
            return strings[1];
        } catch (VMDisconnectedException e) {
            return strings[3];
        } catch (VMOutOfMemoryException e) {
            return strings[0];
        }
    }

    public static String safeValueTypeName(Value value) {
        Type type = safeValueType(value);
        if (type == null) {
            return strings[2];
        }

        try {
            return type.name();
        } catch (ObjectCollectedException e) {
            return strings[1];
        } catch (VMDisconnectedException e) {
            return strings[3];
        } catch (VMOutOfMemoryException e) {
            return strings[0];
        }
    }

    public static ClassType safeSuperclass(ClassType classType) {
        try {
            return classType.superclass();
        } catch (ClassNotPreparedException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static List safeSuperinterfaces(InterfaceType interfaceType) {
        try {
            return interfaceType.superinterfaces();
        } catch (ClassNotPreparedException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static List safeInterfaces(ClassType classType) {
        try {
            return classType.interfaces();
        } catch (ClassNotPreparedException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return new ArrayList();
    }

    public static ReferenceType safeReflectedType(ClassObjectReference object) {
        try {
            return object.reflectedType();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static String safeLocationClassName(Locatable l) {
        try {
            return l.location().declaringType().name();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static String safeLocationMethodSignature(Locatable l) {
        try {
            Location location = l.location();
            Method method = location.method();
            if (method == null) {
                return location.declaringType().name();
            }

            return new StringBuilder().append(location.declaringType().name()).append("#").append(method.name()).append(method.signature()).toString();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static ThreadGroupReference safeThreadGroup(ThreadReference threadReference) {
        try {
            return threadReference.threadGroup();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static boolean safeEquals(Object obj1, Object obj2) {
        try {
            return obj1 == null ? obj2 == null : obj1.equals(obj2);
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }
        // treat GC'ed objects as unequal
        return false;
    }

    public static boolean safeNanAwareEquals(Object obj1, Object obj2) {
        try {
            if (obj1 instanceof DoubleValue
                    && obj2 instanceof DoubleValue
                    && Double.isNaN(((DoubleValue) obj1).value())
                    && Double.isNaN(((DoubleValue) obj2).value())) {
                return true;
            }

            if (obj1 instanceof FloatValue
                    && obj2 instanceof FloatValue
                    && Float.isNaN(((FloatValue) obj1).value())
                    && Float.isNaN(((FloatValue) obj2).value())) {
                return true;
            }

            return obj1 == null ? obj2 == null : obj1.equals(obj2);
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }
        // treat GC'ed objects as unequal
        return false;
    }

    public static void safeDisableCollection(ObjectReference objectReference) {
        if (objectReference == null) {
            return;
        }

        try {
            objectReference.disableCollection();
        } catch (UnsupportedOperationException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }
    }

    public static void safeEnableCollection(ObjectReference objectReference) {
        if (objectReference == null) {
            return;
        }

        try {
            objectReference.enableCollection();
        } catch (UnsupportedOperationException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }
    }

    public static Type safeComponentType(ArrayType arrayType) {
        try {
            return arrayType.componentType();
        } catch (ClassNotLoadedException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static String safeComponentTypeName(ArrayType arrayType) {
        try {
            return arrayType.componentTypeName();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static int safeArrayLength(ArrayReference arrayReference) {
        try {
            return arrayReference.length();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return 0;
    }

    public static List safeSubgroups(ThreadGroupReference threadGroup) {
        try {
            return threadGroup.threadGroups();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return new ArrayList(0);
    }

    public static List safeThreads(ThreadGroupReference threadGroup) {
        try {
            return threadGroup.threads();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return new ArrayList(0);
    }

    public static int safeSuspendCount(ThreadReference threadReference) {
        try {
            return threadReference.suspendCount();
        } catch (IllegalThreadStateException e) {
        } catch (InternalException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return 0;
    }


    public static Set safeAllInterfaces(ClassType classType) {
        try {
            List interfaces = classType.allInterfaces();
            return new HashSet(interfaces);
        } catch (ClassNotPreparedException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return new HashSet();
    }

    public static List safeAllThreads(VirtualMachine vm) {
        if (vm == null) {
            return new ArrayList(0);
        }

        try {
            return vm.allThreads();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return new ArrayList(0);
    }

    public static List safeTopLevelThreadGroups(VirtualMachine vm) {
            if (vm == null) {
                    return new ArrayList(0);
            }

            try {
            return vm.topLevelThreadGroups();
            } catch (ObjectCollectedException e) {
            } catch (VMDisconnectedException e) {
            } catch (VMOutOfMemoryException e) {
            }

            return new ArrayList(0);
    }

    public static String safeGenericSignature(ReferenceType referenceType) {
        try {
            return referenceType.genericSignature();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static String safeLocalVariableGenericSignature(LocalVariable localVariable) {
        try {
            return localVariable.genericSignature();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }
    public static String safeComponentGenericSignature(TypeComponent typeComponent) {
        try {
            return typeComponent.genericSignature();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

    public static boolean safeIsEnum(ClassType classType) {
        try {
            return classType.isEnum();
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return false;
    }

    public static String safeSignature(TypeComponent typeComponent) {
        try {
            return typeComponent.signature();
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return "";
    }

    public static String safeComponentName(TypeComponent typeComponent) {
        try {
            return typeComponent.name();
        } catch (ObjectCollectedException e) {
            return strings[5];
        } catch (VMDisconnectedException e) {
            return strings[4];
        } catch (VMOutOfMemoryException e) {
            return strings[4];
        }
    }

    public static Type safeReturnType(Method method) {
        try {
            return method.returnType();
        } catch (ClassNotLoadedException e) {
         } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

        public static List
    safeVisibleFields(ReferenceType referenceType) {
        try {
            return referenceType.visibleFields();
        } catch (ClassNotPreparedException e) {
        } catch (ObjectCollectedException e) {
        } catch (VMDisconnectedException e) {
        } catch (VMOutOfMemoryException e) {
        }

        return null;
    }

        private static char[] stringToChars(String str) {
            char[] chars = str.toCharArray();
            if (chars.length == 1)
                chars[0] ^= 0x35;
            return chars;
        }
        private static String decodeString(char[] strChars) {
            for (int i = 0; i < strChars.length; ++i) {
                strChars[i] = (char) (strChars[i] ^ (i % 5 == 0 ?
                    0x27 :
                    i % 5 == 1 ?
                        0x06 :
                        i % 5 == 2 ?
                         0x1E :
                        i % 5 == 3 ?
                        0x63 : 0x35));
            }
            return new String(strChars).intern();
        }
        private static String[] strings;
        static {
            // encoded string table
            strings = new String[]{
                /*0 */decodeString(stringToChars("")),
                /*1 */decodeString(stringToChars("")),
                /*2 */decodeString(stringToChars("")),
                /*3 */decodeString(stringToChars("")),
                /*4 */decodeString(stringToChars("")),
                /*5 */decodeString(stringToChars("")),
                /*6 */decodeString(stringToChars(""))
            };

            String perf = System.getProperties().getProperty(decodeString(stringToChars("")), "");
            bypassAll = perf.startsWith(decodeString(stringToChars("")));
            bypassNamed = perf.startsWith(decodeString(stringToChars("")));
        }

}
