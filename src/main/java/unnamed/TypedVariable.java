package unnamed;

import com.sun.jdi.Type;

//******************************************************************************
//***** TypedVariable
//******************************************************************************

@SuppressWarnings({"synthetic-access","boxing"})
final class TypedVariable extends AbstractNamedNode
{
	TypedVariable( ExpressionEvaluator evaluator, Type type, String name, Point2 pos )
	{
		super( evaluator, name, pos );
		this.evaluator = evaluator;
		setType( type );
	}
	final ExpressionEvaluator evaluator;

	//** Returns false.
	public boolean isEditable()
	{
		return false;
	}

	public ValueHandler resolveEntry( boolean toValue ) throws RemoteThrowable
	{
		ValueRejector rejector = new ValueRejector( evaluator, label );

		if( toValue )
		{
			TypedValue typedValue = evaluator.classRegistry.findValue( label );
			if( typedValue == null )
			{
				throw new RemoteThrowable( evaluator, errorMessage );
			}

			Type evaluatingType = getType();
			rejector.handler = evaluator.wrapValue( typedValue.getValue(), evaluatingType );
		}

		return rejector;
	}

	public boolean computeCacheable()
	{
		return false;
	}

	//** encoded message
	private static String errorMessage = decrypt(toChars(""));
    
    private static char[] toChars(final String s) { 
        final char[] chars = s.toCharArray();

        if (chars.length == 1) {
            chars[0] ^= 0x0B;
        }

        return chars;
    }

	private static String decrypt(final char[] data) {
		char[] chars = data;

        for (int i = 0, length = chars.length; i < length; i++) {
			int xorKey;
            
            switch (i % 5) {
            case 0: xorKey = 126; break;
            case 1: xorKey = 52; break;
            case 2: xorKey = 6; break;
            case 3: xorKey = 58; break;
            default: xorKey = 11; break;
            }
            
            chars[i] ^= xorKey;
        }
        
		return new String(chars).intern();
	}

	// Lets the evaluator create the node through the private constructor.
	TypedVariable(ExpressionEvaluator evaluator, Type type, String name, Point2 pos, FieldSearchImpl marker) {
	    this(evaluator, type, name, pos);
	}
}
