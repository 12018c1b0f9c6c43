package unnamed;

import java.awt.Component;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ModalInvocationHandler implements InvocationHandler
{
    final Method setHandled;
    
    
    ModalInvocationHandler(Method setHandled)   throws InvocationTargetException, IllegalAccessException{
        super();
        this.setHandled = setHandled;
    }

     public Object invoke(Object proxy, Method m, Object[] args) throws Throwable{
        Object value = null;

        String name = m.getName();
        if (name.equals(strings[1])) {
            MainFrame.showHelp(strings[2], (Component) null);
            this.setHandled.invoke(args[0], Boolean.TRUE);
            value = null;
        } else if (name.equals(strings[0])) {
            MainFrame instance = MainFrame.getInstance();
            if(instance != null) {
                instance.close();
            }
            this.setHandled.invoke(args[0], Boolean.FALSE);
            value = null;
        }

        return value;
    }
     
     // static utilities
     private static String decodeString(char[] t) {
			char[] key = new char[] { (char) 6, (char) 37, (char) 34, (char) 101, (char) 22 };
			int keyl = key.length;
			int tl = t.length;
			for (int i = 0; i < tl; i++) {
				t[i] ^= key[(i % keyl)];
			}
			return new String(t).intern();
		}

		private static char[] toXorChars(String s) {
			char[] c = s.toCharArray();
			if (c.length == 1) {
				c[0] = (char) (c[0] ^ 22);
			}
			return c;
		}
		private static String[] strings = new String[] { decodeString(toXorChars("")),
       		  decodeString(toXorChars("")),
       		  decodeString(toXorChars("")) };
}
