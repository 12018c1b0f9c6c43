package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionCommandListener2 implements ActionListener {
    final MainFrame mainWindow;
    private static String expectedCommand;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        try {
            Factory factory = new Factory("hs.java", ActionCommandListener2.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 0);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    ActionCommandListener2(MainFrame mainWindow) {
        this.mainWindow = mainWindow;
    }

    public void actionPerformed(ActionEvent event) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        if(event.getActionCommand().equals(ActionCommandListener2.expectedCommand)) {
            this.mainWindow.processChosenFolders(event);
        }
    }

    /* Splits the string into chars, pre-XORing a string shorter than two chars */
  private static char[] toXorChars(String str) {
    char[] chars = str.toCharArray();
    if (chars.length == 1)
        chars[0] ^= 0x42;
    return chars;
  }
  
  private static String xorDecode(char[] chars) 
  {
    for (int i = 0, len = chars.length; i < len; i++) 
    {

      int key;
      switch (i % 5) 
      {
        case 0: key = 0x5F; break;
        case 1: key = 0x1E; break;
        case 2: key = 0x36; break;
        case 3: key = 0x61; break;
        default: key = 0x42; break;
      }
      chars[i] ^= key;
    }
    return new String(chars).intern();
  }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        expectedCommand = xorDecode(toXorChars(""));
}
}
