package unnamed;

import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;

public class ListMenuItem extends JMenuItem
{
  private List items = Collections.EMPTY_LIST;

  public ListMenuItem(String text) {
    super(text);
  }

  /**
   * Returns an unmodifiable list of list items this menu item will contain.
   */
  public List getItems() {
    return Collections.unmodifiableList(items);
  }
}
