package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ApproveFileListener  implements ActionListener {
    ApproveFileListener(MainFrame mainframe) {
        outer=mainframe;
    }

    public void actionPerformed(ActionEvent actionevent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    if(actionevent.getActionCommand().equals(approveCommand))
        {
            OptionalFileChooser optionalfilechooser = outer.saveChooser2;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
            File file = ShortcutResolver.resolveShortcutFile(optionalfilechooser.getSelectedFile());
            if(file != null && outer.openFile(file, outer.saveChooser2.getDialog(), true, true, true, true, true))
                outer.saveChooser2.setDialogVisible(false);
        }
    }

    final MainFrame outer;
    private static String approveCommand;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;

    static {
        try {
            Factory factory = new Factory("es.java", ApproveFileListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 2);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedFile-zvb----java.io.File-"), 6);
            approveCommand = ApproveFileListener.decodeXor(ApproveFileListener.toXorChars(""));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    
   static private final char[] toXorChars(String s) {
    			char[] c=s.toCharArray();
    			if (c.length == 1) {
    			c[0]=(char) (c[0]^54);
    			}
    			return c;}

    // XOR-decodes the characters with a repeating five-value key
    private static final String decodeXor(char[] s) {
    			for(int i=0,n=s.length;i<n;i++) {
    				char c=s[i];				
    			switch(i%5) {
    			case 0:c^='u';break;
    			case 1:c^='o';break;
    			case 2:c^='"';break;
    			case 3:c^='G';break;
    			case 4:c^='6';break;
    			}
    			s[i]=c;
    			}
    			String s2=new String(s);
    			s2=s2.intern();			

    		    return s2;
    		};        
    private static <T extends Throwable> RuntimeException rethrow$(Throwable undeclared$) throws T { throw (T) undeclared$; }
    

}
