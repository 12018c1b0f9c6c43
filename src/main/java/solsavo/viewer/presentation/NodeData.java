package solsavo.viewer.presentation;

import java.util.Objects;

import solsavo.viewer.jgrdi.Value;

public class NodeData
{

  public NodeData (Value node, Value values[], String texts[],
                   boolean nullFlags[], boolean linkNulls[],
                   NodeLocation location)
  {
    this.node = node;
    this.values = values;
    this.texts = texts;
    this.nullFlags = nullFlags;
    this.linkNulls = linkNulls;
    changedValues = new boolean[values.length];
    this.location = location;
  }

  public NodeLocation getLocation()
  {
    return location;
  }

  public NodeLocation getPreviousLocation()
  {
    return previousLocation;
  }

  public Value getNode()
  {
    return node;
  }

  public Value getValue (int index)
  {
    return values[index];
  }

  public String getText (int index)
  {
    return texts[index];
  }

  public boolean isNull (int index)
  {
    return nullFlags[index];
  }

  public ChangeType getChangeType()
  {
    return changeType;
  }

  public boolean getChangedValue (int index)
  {
    return changedValues[index];
  }

  public boolean setPrevious (NodeData previous)
  {
    if  (previous == null)
      {
        changeType = ChangeType.CHANGE_NEW;
        return false;
      }
    NodeLocation previousLocation = previous.location;
    this.previousLocation = previousLocation;
    boolean move = false;
    if  (!Objects.equals (location.getRowId(), previousLocation.getRowId ()) &&
        (location.getRow() == 0 || previousLocation.getRow() == 0 ||
         location.getScope().equals (previousLocation.getScope ())))
      {
        move = true;
        changeType = ChangeType.CHANGE_NEW;
      }
    else
    if  (((Locatable) location).isMoved (previousLocation))
      {
        move = true;
        changeType = ChangeType.CHANGE_MOVED;
      }
    else
    if  (((Locatable) location).isRepositioned (previousLocation))
      move = true;
    for  (int index = 0; index < values.length; index++)
      if  ((previous.values[index] == null && values[index] != null) ||
          (previous.values[index] != null &&
           (values[index] == null || !previous.values[index].isSameNaN (values[index]))))
        changedValues[index] = true;

    return move;
  }

  public void setNullLink (int index, boolean isNull)
  {
    linkNulls[index] = isNull;
  }

  public boolean linkIsNull (int index)
  {
    return linkNulls[index];
  }

  public int getNumLinks()
  {
    if  (linkNulls == null)
      return 0;
    else
      return linkNulls.length;
  }

  private NodeLocation location;

  private NodeLocation previousLocation;

  private Value node;

  private Value values[];

  private String texts[];

  private boolean nullFlags[];

  private boolean linkNulls[];

  private ChangeType changeType;

  private boolean changedValues[];
}
