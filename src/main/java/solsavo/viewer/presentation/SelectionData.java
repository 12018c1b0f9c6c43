package solsavo.viewer.presentation;

/** Contains data that identifies a current selection in a Presentation Viewer so it can be restored
*   to the same thing after a data refresh.
*/
public class SelectionData
{
/** identifies the type of selection: NONE (no selection), CONTAINER (the selection is a container node),
*   FIELD, or VALUE */
private SelectionType type = SelectionType.NONE;
/** if the type is CONTAINER or a VALUE, identifies the location of the selection, otherwise unused */
private NodeLocation nodeLocation;
/** if the type is FIELD or VALUE, the selected field instance, otherwise unused */
private int index;

/** text placed between the type and the node location in toString() */
private static String separator;
static
	{
	// define character data defining separator
	String string = "";

	// decode string from character data
	separator = decodeXorString(toXorChars(string));
	}


/** Constructs SelectionData given the necessary data.
*  @param type the type of selection
*  @param nodeLocation if the type is CONTAINER or VALUE, the location where the selection exists,
*    otherwise not used
*  @param index if the type is FIELD or VALUE, the selected field instance, otherwise not used
*/
public SelectionData(SelectionType type, NodeLocation nodeLocation, int index)
	{
	// save type
	this.type = type;
	// if nothing selected, nothing else to save
	if	(type == SelectionType.NONE)
		return;
	// if type in {CONTAINER, VALUE}, save node location
	if	(type == SelectionType.CONTAINER || type == SelectionType.VALUE)
		this.nodeLocation = nodeLocation;
	// if type = {FIELD, VALUE}, save index
	if	(type == SelectionType.FIELD || type == SelectionType.VALUE)
		this.index = index;
	}

/** Returns the type.
*  @return type
*/
public SelectionType getType()
	{
	return type;
	}

/** Returns the node location, which is only valid if the type is either CONTAINER or VALUE. This node location
*   is owned by this object so callers should not modify it.
*  @return node location
*/
public NodeLocation getNodeLocation()
	{
	return nodeLocation;
	}

/** Returns the index, which is only valid if the type is either FIELD or VALUE.
*  @return index
*/
public int getIndex()
	{
	return index;
	}

/** Compares this object with the specified object for equality.
*  @param obj the object to compare to this SelectionData
*  @return true if this comparison matches, false if not
*/
@Override
public boolean equals(Object obj)
	{
	// if other is null or not same class, cannot be equal
	if	(!(obj instanceof SelectionData))
		return false;
	// can now compare internal data - must convert from Object to this type
	SelectionData other = (SelectionData) obj;
	// if types differ, cannot be equal
	if	(type != other.type)
		return false;
	// if nothing selected, then equal since other type is also none
	if	(type == SelectionType.NONE)
		return true;
	// if indices differ, cannot be equal
	if	(index != other.index)
		return false;
	// if field, equal if indices are the same
	if	(type == SelectionType.FIELD)
		return true;
	// if container or value, equal only if node locations are the same
	return nodeLocation.equals(other.nodeLocation);
	}

/** Returns the hashcode for this object. Two values that are equal have the same hashcode, but the reverse is
*   not guaranteed (and in particular unequal values can have the same hashcode).
*  @return the hashcode representing this data
*/
@Override
public int hashCode()
	{
	// build hash using type, node location, and index
	int total = index * 13 + type.hashCode();
	total *= 3791;
	total += nodeLocation == null ? 0 : nodeLocation.hashCode();
	return total;
	}

/** Returns a string identifying the data in this object for display purposes, not meant to be parsed for data.
*  @return a string representing the data
*/
@Override
public String toString()
	{
	// return type only if none selected
	if	(type == SelectionType.NONE)
		return type.toString();
	// if field, return type and index
	if	(type == SelectionType.FIELD)
		return type.toString() + ":" + index;
	// handle container or value node here
	String string = type.toString() + separator + nodeLocation.toString() + ")";
	if	(type == SelectionType.VALUE)
		string += ":" + index;
	return string;
	}

/** Converts the specified string to an array of characters, XORing the first character with 0x78 if the
*   string is shorter than two characters.
*  @param string the encoded text
*  @return the characters of the text
*/
private static char[] toXorChars(String string)
	{
	char[] chars = string.toCharArray();
	if	(chars.length == 1)
		chars[0] ^= 0x78;
	return chars;
	}

/** Decodes the specified character array in place and returns it as an interned string.
*  @param chars the XOR'ed text to decode
*  @return the decoded text
*/
private static String decodeXorString(char[] chars)
	{
	for	(int k = 0, lim = chars.length; k < lim; k++)
		{
		char key = k % 5 == 0 ? '>' : k % 5 == 1 ? '-' : k % 5 == 2 ? '~' : k % 5 == 3 ? 'j' :
					'x';
		chars[k] ^= key;
		}
	return new String(chars).intern();
	}
}
