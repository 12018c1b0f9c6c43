package unnamed;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.VirtualMachine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VmExitAction
    implements AddAttempt
{

    final BreakpointManager manager;

    VmExitAction(BreakpointManager breakpointmanager)
    {
        manager = breakpointmanager;
    }

    public boolean attempt()
    {
        manager.fireDisconnected();
        try {
            VirtualMachine machine = manager.vm;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_0);
            machine.exit(0);
            return true;
        }
        catch(VMOutOfMemoryException vmoutofmemoryexception)
        {
            return true;
        }
        catch(VMDisconnectedException vmdisconnectedexception)
        {
            return true;
        }
    }

    @Override
    public String toString()
    {
        return label;
    }

    static 
    {
        try {
            Factory factory = new Factory("yk.java", VmExitAction.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("601-exit-com.sun.jdi.VirtualMachine-int:-arg0:--void-"), 8);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static String label;
    private static final JoinPoint.StaticPart ajc$tjp_0;

    
    static {
    	label = xorDecode(toXorChars(""));
    }
    private static char[] toXorChars(String source) {
       	char[] list = source.toCharArray();
       	if (list.length == 1) {
       		list[0] = (char) (list[0] ^ 63);
       	}
       	return list;
    }
    private static String xorDecode(char[] encoded) {
     	for(int i = 0, key = 63, decodedLength = encoded.length; i < decodedLength; key = (char) (key ^ encoded[i++])) {
     		switch (i % 5) {
     		case 0:
     			key = 40;
     			break;
     		case 1:
     			key = 14;
     			break;
     		case 2:
     			key = 24;
     			break;
     		case 3:
     			key = 40;
     			break;
     		case 4:
     			key = 63;
     			break;
     		}
     		encoded[i] = (char) (encoded[i] ^ key);
     	}
     	return new String(encoded).intern();
   }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
