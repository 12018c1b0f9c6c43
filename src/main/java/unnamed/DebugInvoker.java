package unnamed;

import com.sun.jdi.ClassType;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

import solsavo.viewer.ViewerException;
import solsavo.viewer.jgrdi.BadArgumentException;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.jgrdi.WrongStateException;

public final class DebugInvoker {

    private static Method cachedMethod = null;
    private static String[] decodedStrings = null;
    
    static {
        decodedStrings = new String[] {
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars(""))
        };
    }

    private DebugInvoker() {
    }

    public static String buildSignature(String className, String[] args) {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                appendTypeDescriptor(sb, args[i]);
            }
        }
        sb.append(')');
        if (className != null) {
            appendTypeDescriptor(sb, className);
        }
        return sb.toString();
    }

    // Appends the JVM type descriptor for a type name; each "[]" suffix adds one array dimension.
    private static void appendTypeDescriptor(StringBuilder sb, String type) {
        int bracket = type.indexOf('[');
        String baseType = bracket >= 0 ? type.substring(0, bracket) : type;
        int arrayDims = bracket >= 0 ? (type.length() - bracket) / 2 : 0;
        for (int d = 0; d < arrayDims; d++) {
            sb.append('[');
        }
        if (baseType.indexOf('.') >= 0) {
            sb.append('L');
            sb.append(baseType.replace('.', '/'));
            sb.append(';');
        } else {
            String prim = JdiTypeUtil.getPrimitiveTypeName(baseType);
            if (prim != null) {
                sb.append(prim);
            } else {
                sb.append('L');
                sb.append(baseType);
                sb.append(';');
            }
        }
    }

    public static List toNativeList(Value[] values) {
        List nativeList = new ArrayList();
        if (values == null) {
            return nativeList;
        }
        for (int i = 0; i < values.length; i++) {
            Value val = values[i];
            com.sun.jdi.Value nativeVal = (com.sun.jdi.Value)val.getNativeValue();
            nativeList.add(nativeVal);
        }
        return nativeList;
    }

    public static Method lookupAndCacheMethod(DebugContext context) {
        ThreadReference thread = ((DebugContextImpl)context).getThread();
        VirtualMachine vm = thread.virtualMachine();
        String className = decodedStrings[6];
        List classes = vm.classesByName(className);
        ReferenceType clazz = (ReferenceType)classes.get(0);
        String methodName = decodedStrings[5];
        String sig = decodedStrings[4];
        List methods = clazz.methodsByName(methodName, sig);
        cachedMethod = (Method)methods.get(0);
        return cachedMethod;
    }

    public static void clearCachedMethod() {
        cachedMethod = null;
    }

    public static com.sun.jdi.Value invokeOnThread(ClassType ct, ObjectReference objRef, Method method, List nativeArgs, DebugContext context) throws ViewerException {
        ThreadReference thread = ((DebugContextImpl)context).getThread();
        BreakpointManager bpManager = ((DebugContextImpl)context).getTypeResolver();
        String suspendStatus = bpManager.getSuspendStatus(thread);
        if (suspendStatus != null) {
            throw new WrongStateException(decodedStrings[0] + suspendStatus);
        }
        if (bpManager.getCount() == 2) {
            throw new WrongStateException(decodedStrings[2]);
        }
        bpManager.startWorker();
        try {
            com.sun.jdi.Value result;
            try {
                if (ct != null) {
                    if (method.isConstructor()) {
                        result = (com.sun.jdi.Value)ct.newInstance(thread, method, nativeArgs, 0);
                    }
                    else {
                        result = ct.invokeMethod(thread, method, nativeArgs, 0);
                    }
                }
                else {
                    result = objRef.invokeMethod(thread, method, nativeArgs, 0);
                }
            }
            catch (InvalidTypeException e) {
                throw new BadArgumentException(decodedStrings[1] + e.getMessage());
            }
            catch (IncompatibleThreadStateException e2) {
                throw new WrongStateException(decodedStrings[0] + e2);
            }
            catch (Exception e3) {
                throw new ViewerException(decodedStrings[3] + e3, e3);
            }
            return result;
        }
        finally {
            // Re-suspend the invoking thread, then resume the whole VM.
            try {
                thread.suspend();
                thread.virtualMachine().resume();
            }
            catch (Throwable t) {}
            bpManager.stopWorker();
        }
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0xB;
        }
        return chars;
    }
    
    // Decodes an obfuscated string constant with a repeating five-character XOR key.
    private static String decodeString(char[] chars) {
        for (int idx = 0; idx < chars.length; idx++) {
            char c = chars[idx];
            int mask = switch (idx % 5) {
    
                case 0 -> 'l';
                case 1 -> 'x';
                case 2 -> ' ';
                case 3 -> '\u0004';
                default -> '\u000B';
                    
            };
            chars[idx] = (char) (c ^ mask);
        }
        
        return new String(chars).intern();
    }
}
