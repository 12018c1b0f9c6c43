package unnamed;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.StringReference;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

//******************************************************************************
//***** JdiObjectValue
//******************************************************************************

public class JdiObjectValue extends TypedValueSource
{
	/**
	 * Constructor for JdiObjectValue, taking an ObjectReference.
	 * @param objectReference the referenced object
	 */
	public JdiObjectValue(ExpressionEvaluator evaluator, ObjectReference objectReference, Type originalSignature )
	{
		super( evaluator, originalSignature );
		this.evaluator = evaluator;
		reference = objectReference;
	}
	final ExpressionEvaluator evaluator;

	private ObjectReference reference;

	static ObjectReference getReference(JdiObjectValue value)
	{
		return value.reference;
	}

	/**
	 * Method getValue.
	 * @return ObjectReference
	 */
	public Value getValue()
	{
		return reference;
	}

    public String toString()
    {
		try
		{
			return describe();
		}
		
		catch( RemoteThrowable remoteThrowable )
		{
			return messages[1] + remoteThrowable.getMessage() + "";
		}
    }

	public String describe() throws RemoteThrowable
	{
		if( reference instanceof StringReference )
		{
			return ExpressionEvaluator.access$500(evaluator, (StringReference) reference);
		}

		if( reference != null )
		{
			String description = evaluator.stringValueOf( reference );
			if( description != null )
			{
				return description;
			}
		}

		return messages[0];
	}
    
    
	//** encoded messages
	private static String[] messages;

    private static char[] toChars(final String s) { 
        final char[] chars = s.toCharArray();
        
        if (chars.length == 1) {
            chars[0] ^= 0x57;
        }
        
        return chars;
    }
    
    private static String decrypt(final char[] data) {
        char[] chars = data;
        
        for (int i = 0, length = chars.length; i < length; i++) {
            int xorKey;
            
            switch (i % 5) {
            case 0: xorKey = 92; break;
            case 1: xorKey = 21; break;
            case 2: xorKey = 41; break;
            case 3: xorKey = 100; break;
            default: xorKey = 87; break;
            }
            
            chars[i] ^= xorKey;
        }
        
        return new String(chars).intern();
    }

	static {
		messages = new String[]{decrypt(toChars("")), decrypt(toChars(""))};
	}
}
