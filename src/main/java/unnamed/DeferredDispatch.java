package unnamed;

import java.awt.Component;

class DeferredDispatch
    implements AddAttempt
{

    final Component locationRef;
    final ExpressionOptions value;
    final String name;
    final BreakpointManager manager;

    DeferredDispatch(BreakpointManager breakpointmanager, Component component, ExpressionOptions expressionoptions, String s)
    {
        manager = breakpointmanager;
        locationRef = component;
        value = expressionoptions;
        name = s;
    }

    public boolean attempt()
    {
        manager.showValue(locationRef, value, name);
        return true;
    }

    @Override
    public String toString()
    {
        return label;
    }

    private static String label;
    
    static {
    	label = xorDecode(toXorChars(""));
    }
    private static char[] toXorChars(String source) {
    	char[] list = source.toCharArray();
    	if (list.length == 1) {
    		list[0] = (char) (list[0] ^ 113);
    	}
    	return list;
    }
    private static String xorDecode(char[] encoded) {
 	for(int i = 0, key = 113, decodedLength = encoded.length; i < decodedLength; key = (char) (key ^ encoded[i++])) {
 		switch (i % 5) {
 		case 0:
 			key = 75;
 			break;
 		case 1:
 			key = 102;
 			break;
 		case 2:
 			key = 63;
 			break;
 		case 3:
 			key = 24;
 			break;
 		case 4:
 			key = 113;
 			break;
 		}
 		encoded[i] = (char) (encoded[i] ^ key);
 	}
 	return new String(encoded).intern();
    }
}
