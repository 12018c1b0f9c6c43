package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * ValueCheckBox -- A checkbox that switches a linked editor between
 *	a fixed value and free editing.
 *
 *	When checked, the editor's current value is kept as the unselected
 *	value, the editor is made read-only and shows the selected value.
 *	When unchecked, the editor is editable again and shows the
 *	unselected value.
 *
 *	The box paints itself as a centered etched square sized from a
 *	standard checkbox, filled with a black square when selected.
 */
class ValueCheckBox extends JCheckBox implements ItemListener
{
	private static Icon			checkIcon;
	private static Border			selectedBorder,
						mediumBorder,
						smallBorder;
	private static JCheckBox		sizeProbe = new JCheckBox("");
	private        EditableValue		editor;
	private        Object	selectedValue,
						unselectedValue;

	protected 	 boolean		selected;

	private static String		iconKey = fromXorChars( toXorChars( "" ) );
	static
	{
		Border	border1 = BorderFactory.createEmptyBorder( 2, 2, 2, 2 );
		Border	border2 = BorderFactory.createEtchedBorder();

		selectedBorder	= BorderFactory.createCompoundBorder( border1, border2 );

		border1 = BorderFactory.createEmptyBorder( 1, 1, 1, 1 );
		border2 = BorderFactory.createEtchedBorder();

		mediumBorder	= BorderFactory.createCompoundBorder( border1, border2 );
		smallBorder	= BorderFactory.createEtchedBorder();
	}

 public ValueCheckBox( EditableValue  editor )
 {
	this.editor = editor;
	addItemListener( this );
 }
 public ValueCheckBox( EditableValue  editor,  boolean  editable )
 {
	this( editor );
	this.editor.setEditable( editable );
 }
 public ValueCheckBox( boolean  selected )
 {
	setMargin( new Insets( 0, 0, 0, 0 ) );
	setSelected( selected );
	setEnabled( false );
 }
 public JComponent  getEditorComponent()
 {
	return (JComponent) editor;
 }
 public void setSelectedValue( Object  value )
 {
	selectedValue = value;
	if (isSelected() && selectedValue != null)
		editor.setValue2( selectedValue );
 }
 public void setUnselectedValue( Object  value )
 {
	unselectedValue = value;
	refreshValue();
 }
 public Object  getValue()
 {
	return isSelected()
			? unselectedValue
			: editor.getValue3();
 }
 public void itemStateChanged( ItemEvent  ie )
 {
	boolean	nowSelected = isSelected();

	if (nowSelected != selected)
	{
		selected = nowSelected;
		if (selected)
		{
			unselectedValue	= editor.getValue3();
			editor.setEditable( false );
		}
		else
			editor.setEditable( true );
		refreshValue();
	}
 }
 public void refreshValue()
 {
	if (isSelected())
	{
		if (selectedValue != null)
			editor.setValue2( selectedValue );
	}
	else
	if (unselectedValue != null)
		editor.setValue2( unselectedValue );
 }
 public Dimension  getPreferredSize()
 {
	int	size;

	if (checkIcon == null)
		checkIcon = UIManager.getIcon( iconKey );
	size = (sizeProbe.getPreferredSize().height * 3 + 2) / 5;
	if ( (checkIcon != null)  &&  (checkIcon.getIconHeight() > size) )
		size = checkIcon.getIconHeight();
	return new Dimension( size, size );
 }
 public Dimension  getMinimumSize()
 {
	Dimension	size = sizeProbe.getMinimumSize();

	size.width = size.height;
	return size;
 }
 public void  paintComponent( Graphics  g )
 {
	Rectangle	bounds;
	Color	color;
	Dimension	compSize;
	Dimension	size;
	Insets	inset;
	int	x, y, width, height;
	int	min;
	Border border;

	bounds = getBounds();
	bounds.x =
	bounds.y = 0;
	color = getBackground();
	g.setColor( color );
	x = bounds.x;
	y = bounds.y;
	width = bounds.width;
	height = bounds.height;
	 g.fillRect( x, y, width, height );

	compSize = getSize();
	size = getPreferredSize();

	// shrink to a square that fits inside the component
	min = Math.min( compSize.height, compSize.width );
	if ( size.height > min )
		size = new Dimension( min, min );
	if ( size.height > 20 )
		border = selectedBorder;
	else
	if ( size.height > 15 )
			border = mediumBorder;
	else
		border = smallBorder;
	x = (compSize.width  -  size.width) / 2;
	y = (compSize.height  -  size.height) / 2;
	border.paintBorder( this, g, x, y, size.width, size.height );
	if ( isSelected() )
	{
		inset = border.getBorderInsets( this );
		x += inset.left;
		y += inset.top;
		size.width -= inset.left + inset.right;
		size.height -= inset.top + inset.bottom;
		g.setColor( Color.black );
		x += size.width / 4;
		y += size.height / 4;
		width = size.width - size.width / 4 - size.width / 4 - 1;
		height = size.height - size.height / 4 - size.height / 4 - 1;
		g.fillRect( x, y, width, height );
	}
 }
 public void  updateUI()
 {
	sizeProbe.updateUI();
	super.updateUI();
	checkIcon = null;
 }
	// first step of decoding an obfuscated string constant
	static private char[] toXorChars( final String s )
	{
		final char[] c = s.toCharArray();
		if ( c.length == 1 ) c[0] ^= 0x29;
		return c;
	}
	// second step: xor with a repeating five-value key, then intern
	static private String fromXorChars( final char[] c )
	{
		for ( int i=0, len=c.length; i<len; i++ )
		{
			int	key;
			switch ( i % 5 )
			{
				case 0:  key = 49;  break;
				case 1:  key = 1;   break;
				case 2:  key = 119; break;
				case 3:  key = 82;  break;
				default: key = 41;  break;
			}
			c[i] ^= key;
		}
		return new String( c ).intern();
    }

}
