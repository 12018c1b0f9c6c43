package unnamed;

import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.StackFrame;
import com.sun.jdi.VMCannotBeModifiedException;
import com.sun.jdi.Value;

class LocalVariableSetter extends ValueHandler {
   public LocalVariableSetter(ExpressionEvaluator ev, LocalVariable var) {
      super(ev);
      owner = ev;
      variable = var;
   }
   final ExpressionEvaluator owner;
   @Override
   public void apply(Value v) throws RemoteThrowable {
      StackFrame frame = owner.frameInfo.getFrame();
      try {
         try {
            frame.setValue(variable, v);
         }
         catch (ClassNotLoadedException e) {
            // force load of type
            owner.runOnThread(JdiSafeAccess.safeLocalVariableTypeName(variable));
            frame.setValue(variable, v);
         }
      }
      catch (IllegalArgumentException e) {
         throw new ConfigException2(strings[3]);
      }
      catch (InvalidTypeException e) {
         throw new ConfigException2(strings[2]);
      }
      catch (ClassNotLoadedException e) {
         throw new ConfigException2(strings[1]);
      }
      catch (InvalidStackFrameException e) {
         throw new ConfigException2(strings[0]);
      }
      catch (VMCannotBeModifiedException e) {
         throw new ConfigException2(strings[4]);
      }
   }
   private LocalVariable variable;
   private static String[] strings = {
      xorDecode(toXorChars("")), // 0
      xorDecode(toXorChars("")), // 1
      xorDecode(toXorChars("")), // 2
      xorDecode(toXorChars("")), // 3
      xorDecode(toXorChars("")), // 4
   };
   private static char[] toXorChars(String s) {
      char[] a = s.toCharArray();
      if (a.length == 1) a[0] ^= 0x27;
      return a;
   }
   private static String xorDecode(char[] a) {
      for (int i = 0, n = a.length; i<n; ++i) {
         a[i] ^= (i%5==0 ? 0x3F : i%5==1 ? 0x38 : i%5==2 ? 0x4D : i%5==3 ? 0x0E : 0x27);
      }
      return new String(a).intern();
   }
}
