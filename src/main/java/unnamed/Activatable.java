package unnamed;

import solsavo.tool.Highlightable;

/**
 * A Highlightable that has an "active" state.
 */
public interface Activatable extends Highlightable{

 /**
  * Sets the active state.
  * @param active whether to set to active or not
  */
 void setActive(boolean active);

}
