package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenActionListener  implements ActionListener {
    OpenActionListener(DocumentFrame docframe) {
        outer=docframe;
    }

    public void actionPerformed(ActionEvent actionevent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    if(actionevent.getActionCommand().equals(openCommand))
            DocumentFrame.access$3800(outer, actionevent);
    }

    final DocumentFrame outer;
    private static String openCommand;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        try {
            Factory factory = new Factory("eu.java", OpenActionListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 2);
            openCommand = OpenActionListener.decodeXor(OpenActionListener.toXorChars(""));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    
    
    private static final char[] toXorChars(String s) {
    			char[] c=s.toCharArray();
    			if (c.length == 1) {
    			c[0]=(char) (c[0]^88);
    			}
    			return c;
    			
    		}
    		
    // XOR-decodes the characters with a repeating five-value key
    private static final String decodeXor(char[] s) {
    			for(int i=0,n=s.length;i<n;i++) {
    				char c=s[i];				
    			switch(i%5) {
    			case 0:c^='r';break;
    			case 1:c^='E';break;
    			case 2:c^='-';break;
    			case 3:c^=19;break;
    			case 4:c^='X';break;
    			}
    			s[i]=c;
    			}
    			String s2=new String(s);
    			s2=s2.intern();			

    		    return s2;
    		};    
    private static <T extends Throwable> RuntimeException rethrow$(Throwable undeclared$) throws T { throw (T) undeclared$; }

}
