package solsavo.viewer.presentation;

/** An instance of this class contains the row and column of a field in a class being displayed as an object.
*/
public class RowCol
{
/** the field's row */
private int row;
/** the field's column */
private int column;

/** Constructs Row/column data for a field.
*  @param row row the field is located in
*  @param col column the field is located in
*/
public RowCol(int row, int col)
	{
	// save params
	this.row = row;
	this.column = col;
	}

/** Returns the row.
*  @return row
*/
public int getRow()
	{
	return row;
	}

/** Returns the column.
*  @return column
*/
public int getColumn()
	{
	return column;
	}

/** Compares this object with the specified object for equality.
*  @param obj the object to compare to this RowCol
*  @return true if this comparison matches, false if not
*/
@Override
public boolean equals(Object obj)
	{
	// if other is null or not same class, cannot be equal
	if	(!(obj instanceof RowCol))
		return false;
	// can now compare internal data - must convert from Object to this type
	RowCol other = (RowCol) obj;
	// compare row and column
	return row == other.row && column == other.column;
	}

/** Returns the hashcode for this object. Two values that are equal have the same hashcode, but the reverse is
*   not guaranteed (and in particular unequal values can have the same hashcode).
*  @return the hashcode representing this Row/Col
*/
@Override
public int hashCode()
	{
	// build hash using row and column
	return (row << 8) + column;
	}
}
