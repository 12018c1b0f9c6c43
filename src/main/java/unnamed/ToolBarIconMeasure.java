package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.plaf.ToolBarUI;

public final class ToolBarIconMeasure {
   private static Class iconClass;
   private static Class toolBarUiClass;
   private static Class paintInfoClass;
   private static Field iconField;
   private static Method handleMethod;
   private static Method sizeMethod;
   private static Method altSizeMethod;

   private ToolBarIconMeasure() {
   }

   public static Integer getHandleSize(ToolBarUI toolBarUI, JToolBar toolBar) {
      if (altSizeMethod == null) {
         return null;
      } else {
         try {
            Icon icon = (Icon) iconField.get(toolBarUI);
            Object ob2 = handleMethod.invoke(toolBarUI, toolBar);
            return (Integer) sizeMethod.invoke((Object)null, icon, ob2);
         } catch (IllegalAccessException e) {
            return null;
         } catch (InvocationTargetException e) {
            return null;
         }
      }
   }

   public static Integer getAltHandleSize(ToolBarUI toolBarUI, JToolBar toolBar) {
      if (altSizeMethod == null) {
         return null;
      } else {
         try {
            Icon icon = (Icon) iconField.get(toolBarUI);
            Object ob2 = handleMethod.invoke(toolBarUI, toolBar);
            return (Integer) altSizeMethod.invoke((Object)null, icon, ob2);
         } catch (IllegalAccessException e) {
            return null;
         } catch (InvocationTargetException e) {
            return null;
         }
      }
   }
   static {
      try {
         iconClass = Class.forName(xorDecode(toCharsXor("")));
         toolBarUiClass = Class.forName(xorDecode(toCharsXor("")));
         paintInfoClass = Class.forName(xorDecode(toCharsXor("")));
         iconField = toolBarUiClass.getDeclaredField(xorDecode(toCharsXor("")));
         iconField.setAccessible(true);
         handleMethod = toolBarUiClass.getMethod(xorDecode(toCharsXor("")), JComponent.class);
         handleMethod.setAccessible(true);
         sizeMethod = iconClass.getMethod(xorDecode(toCharsXor("")), Icon.class, paintInfoClass);
         sizeMethod.setAccessible(true);
         altSizeMethod = iconClass.getMethod(xorDecode(toCharsXor("")), Icon.class, paintInfoClass);
         altSizeMethod.setAccessible(true);
      } catch (ClassNotFoundException e) {
      } catch (NoSuchFieldException e) {
      } catch (NoSuchMethodException e) {
      }
   }

   private static char[] toCharsXor(String test) {
      char[] result = test.toCharArray();
      if (result.length == 1)
         result[0] ^= 16;
      return result;
   }

   private static String xorDecode(char[] ch){
      for (int ii = 0, len = ch.length; ii < len; ++ii) {
         ch[ii]^=ii%5==0?(char)89:(ii%5==1?(char)72:(ii%5==2?(char)59:(ii%5==3?(char)1:(char)16)));
      }
      return new String(ch).intern();
   }
}
