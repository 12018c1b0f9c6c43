package unnamed;

import java.awt.Component;
import java.io.File;

public final class FileAccessGuard {
	
    // implementation
	
	private FileAccessGuard() {}
	
    public static boolean confirmFileAccess(Component frame, File file) {
    	if (!isAncestorOf(AppDirectories.getRootDir(), file)) {
    		return true;
    	}
		return MessageDialog.confirmWithOption(frame, strings[7] + 
		                                              file.getAbsolutePath() + 
				                                      strings[5] + strings[3] + 
				                                      AppDirectories.getRootDir().getAbsolutePath() + 
				                                      strings[4] + strings[2] + strings[8],  
				                                      strings[0], strings[6], strings[1], false);		
     }
    
    private static boolean isAncestorOf(File ancestor, File file) {
    	for (int lim = 200; 
		         ; file = file.getParentFile()) {
    		if (file == null) {
    			break;
    		}
    		else if (file.equals(ancestor)) {
    			return true;
    		}
    	}
    	return false;
    }
    
    // dialog texts, stored masked and decoded at class load
    private static String[] strings = { stringOf(charsOf("")),  
                                        stringOf(charsOf("")), 
                                        stringOf(charsOf("")), 
                                        stringOf(charsOf("")), 
                                        stringOf(charsOf("")), 
                                        stringOf(charsOf("")),  
                                        stringOf(charsOf("")), 
                                        stringOf(charsOf("")), 
                                        stringOf(charsOf("")) 
                                      };
    
    private static char[] charsOf(String string) {
	    char buf[] = string.toCharArray();
	   	if (buf.length == 1) {
		   buf[0] ^= 0x67;
	   	}
	   	return buf;
    }

    private static String stringOf(char[] buf) {
	   	for (int j = 0; buf.length > j; j++) {
		   	buf[j] ^= (char) ((j % 5) == 0 ? '^' :  
	   	                  ((j % 5) == 1 ? 0x4B : 
	   	                  ((j % 5) == 2 ? 'j' : 
	   	                  ((j % 5) == 3 ? 127 : 0x67))));
	   	}
    	String result = new String(buf).intern();
		return result;
    }
		
}
