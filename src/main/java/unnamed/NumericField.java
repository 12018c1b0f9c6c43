/*
 * Integer-valued text field that writes values through toString and parses them back when read.
 */
package unnamed;

import java.awt.Dimension;

class NumericField extends UndoableTextField implements EditableValue {
	@SuppressWarnings("unchecked")
	public NumericField( int size ) {
		super( size );
		Dimension dim = getPreferredSize();
		// Pins the minimum size to the preferred size for the given column count.
		setMinimumSize( dim );
	}
	public void setValue2( Object value )
	{
		String text = value.toString();
		setText( text );
	}
	public Object getValue3( )
	{
		String value = getText();
		try { return Integer.valueOf( value ); }
		catch( NumberFormatException nfe )
		{
			// Blank or non-numeric text such as "12a" reads as 0.
			return Integer.valueOf( 0 );
		}
	}
}
