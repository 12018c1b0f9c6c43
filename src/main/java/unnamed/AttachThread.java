package unnamed;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VMOutOfMemoryException;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.IllegalConnectorArgumentsException;

import java.io.IOException;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttachThread extends Thread
{
    private AttachingConnector connector;
    private Map arguments;
    private String errorMessage;
    private VirtualMachine virtualMachine;
	private static String[] strings;
	
    public AttachThread(AttachingConnector attachingconnector, Map map)
    {
        connector = attachingconnector;
        arguments = map;
    }

    @Override
    public void run()
    {
        try
        {
            AttachingConnector attachingconnector = connector;
            Map map = arguments;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_0);
            virtualMachine = attachingconnector.attach(map);
        }
        catch(IOException ioexception)
        {
            String s = ioexception.getMessage();
            if(s == null)
                s = strings[3];
            errorMessage = strings[4] + s;
            if(s.startsWith(strings[2]))
                BreakpointManager.attachCount++;
        }
        catch(IllegalConnectorArgumentsException illegalconnectorargumentsexception)
        {
            StringBuilder stringbuilder = (new StringBuilder()).append(strings[4]);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_1);
            errorMessage = stringbuilder.append(illegalconnectorargumentsexception.getMessage()).toString();
        }
        catch(VMDisconnectedException vmdisconnectedexception)
        {
            errorMessage = strings[1];
        }
        catch(VMOutOfMemoryException vmoutofmemoryexception)
        {
            errorMessage = strings[0];
        }
    }

    public void disconnect()
    {
        connector = null;
        arguments = null;
    }

    String errorMessage()
    {
        return errorMessage;
    }

    VirtualMachine virtualMachine()
    {
        return virtualMachine;
    }
    
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	static
	{
		try
		{
			Factory factory = new Factory("", AttachThread.class);
			ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("601-attach-com.sun.jdi.connect.AttachingConnector-java.util.Map:-arg0:-java.io.IOException:com.sun.jdi.connect.IllegalConnectorArgumentsException:-com.sun.jdi.VirtualMachine-"), 0);
			ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getMessage-com.sun.jdi.connect.IllegalConnectorArgumentsException----java.lang.String-"), 4);
			strings = (new String[] {
				decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))
				});
		}
		catch(Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	private static char[] encodeChars(String s)
	{
		char ac[] = s.toCharArray();
		if(ac.length == 1)
			ac[0] ^= 0x69;
		return ac;
	}

	private static String decodeString(char ac[])
	{
		int i = ac.length;
		for(int j = 0; i > j; j++)
			switch(j % 5)
			{
			case 0: // '\0'
				ac[j] ^= 0x67;
				break;

			case 1: // '\001'
				ac[j] ^= 0x4f;
				break;

			case 2: // '\002'
				ac[j] ^= 0x49;
				break;

			case 3: // '\003'
				ac[j] ^= 0x5a;
				break;

			default:
				ac[j] ^= 0x69;
				break;
			}

		return (new String(ac)).intern();
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
