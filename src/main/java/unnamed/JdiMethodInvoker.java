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

public final class JdiMethodInvoker {

	private static java.lang.String[] strings;
	
 private static Method cachedMethod;

 private JdiMethodInvoker() {
 }

 public static String buildSignature(String methodName, String[] paramTypes) {
  StringBuilder signature = new StringBuilder();
  signature.append('(');
  if (paramTypes != null) {
   for (int i = 0; i < paramTypes.length; i++) {
    appendDescriptor(signature, paramTypes[i]);
   }
  }
  signature.append(')');
  if (methodName != null) {
   appendDescriptor(signature, methodName);
  }
  return signature.toString();
 }

 private static void appendDescriptor(StringBuilder signature, String type) {
  int index = type.indexOf('[');
  String baseName = (index >= 0) ? type.substring(0, index) : type;
  int arrayDimensions = 0;
  if (index >= 0) {
   arrayDimensions = (type.length() - index) / 2;
  }
  for (int index1 = 0; index1 < arrayDimensions; index1++) {
   signature.append('[');
  }
  if (baseName.indexOf('.') >= 0) {
   signature.append('L').append(baseName.replace('.', '/')).append(';');
   return;
  }
  String prim = JdiTypeUtil.getPrimitiveTypeName(baseName);
  if (prim != null) {
   signature.append(prim);
   return;
  }
  signature.append('L').append(baseName).append(';');
 }

 public static List toNativeValues(Value[] values) {
  List list = new ArrayList();
  if (values != null) {
   for (int i = 0; i < values.length; i++) {
    list.add((com.sun.jdi.Value) values[i].getNativeValue());
   }
  }
  return list;
 }

 public static Method findTargetMethod(DebugContext context) {
  if (cachedMethod == null) {
   ThreadReference thread = ((DebugContextImpl) context).getThread();
   VirtualMachine vm = thread.virtualMachine();
   ReferenceType myType = (ReferenceType) vm.classesByName(strings[1]).get(0);
   cachedMethod = (Method) myType.methodsByName(strings[0], strings[2]).get(0);
  }
  return cachedMethod;
 }

 public static void clearCache() {
  cachedMethod = null;
 }

 public static com.sun.jdi.Value invoke(ClassType type, ObjectReference objRef, Method method, List args, DebugContext context) throws ViewerException {
  ThreadReference thread = ((DebugContextImpl) context).getThread();
  BreakpointManager manager = ((DebugContextImpl) context).getTypeResolver();
  String suspendResult = manager.getSuspendStatus(thread);
  if (suspendResult != null) {
   throw new WrongStateException(strings[6] + suspendResult);
  }
  int managerState = manager.getCount();
  if (managerState == 2) {
   throw new WrongStateException(strings[5]);
  }
  manager.startWorker();
  try {
   try {
    if (type != null) {
     if (method.isConstructor()) {
      return type.newInstance(thread, method, args, 0);
     }
     return type.invokeMethod(thread, method, args, 0);
    }
    return objRef.invokeMethod(thread, method, args, 0);
   } catch (InvalidTypeException ex) {
    throw new BadArgumentException(strings[4] + ex.getMessage());
   } catch (IncompatibleThreadStateException ex1) {
    throw new WrongStateException(strings[6] + ex1);
   } catch (Exception ex2) {
    throw new ViewerException(strings[3] + ex2, ex2);
   }
  } finally {
   // Re-suspend the invoking thread and resume the rest of the VM.
   try {
    thread.suspend();
    thread.virtualMachine().resume();
   } catch (Throwable ignore) {
   }
   manager.stopWorker();
  }
 }
	private static char[] decodeChars(final String encoded) {
		final char[] chars = encoded.toCharArray();
		if (chars.length == 1)
			chars[0] ^= '$';
		return chars;
	}
	
	private static String decodeString(final char[] encoded) {
		int len = encoded.length;
		for (int i = 0; i < len; i++) encoded[i] ^= (new int[] { 113, 52, 39, 20, 36 })[i % 5];
		return new String(encoded).intern();
	}

    static {
        strings = new java.lang.String[] {decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars("")),
				decodeString(decodeChars(""))};
    }
}
