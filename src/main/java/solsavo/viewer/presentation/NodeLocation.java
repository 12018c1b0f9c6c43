package solsavo.viewer.presentation;

public interface NodeLocation
{

  /**
   * Return the row, the title row is 0.
   */
  public int getRow();
  
  /**
   * Returns a unique stable identifier for the row.  Every row in which there
   * are values must have a different rowid.  The title's rowid should be
   * null.
   */
  public String getRowId();
  
  /** Every NodeLocation (corresponding to a separate value in the data structure) must have a different
   *  value for getLabel() and getEntryDescription().
   */
  public String getLabel();
  
  /** Every NodeLocation (corresponding to a separate value in the data structure) must have a different
   *  value for getLabel() and getEntryDescription().
   */
  public String getEntryDescription();
  
  /** Returns an object that corresponds to a scope, compared with equals() against the scope
   *  of other NodeLocations.
   */
  public Object getScope();
}
