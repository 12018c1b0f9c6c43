package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionKeyListener  implements ActionListener {
	
    ActionKeyListener(MainFrame mainframe) {
        outer=mainframe;
    }
    
    public void actionPerformed(ActionEvent actionevent) {
        outer.handleAction(actionKey, new Project[] {
            outer.selectedProject
        }, outer.runButton);
    }
    
    private static final char[] toXorChars(String s) {
    			char[] c=s.toCharArray();
    			if (c.length == 1) {
    			c[0]=(char) (c[0]^78);
    			}
    			return c;
    			
    		}
    		
    // XOR-decodes the characters with a repeating five-value key
    private static final String decodeXor(char[] s) {
    			for(int i=0,n=s.length;i<n;i++) {
    				char c=s[i];				
    			switch(i%5) {
    			case 0:c^='z';break;
    			case 1:c^='}';break;
    			case 2:c^=6;break;
    			case 3:c^=55;break;
    			case 4:c^='N';break;
    			}
    			s[i]=c;
    			}
    			String s2=new String(s);
    			s2=s2.intern();			

    		    return s2;
    		};  
    private static String actionKey=decodeXor(toXorChars(""));
    final MainFrame outer;


}
