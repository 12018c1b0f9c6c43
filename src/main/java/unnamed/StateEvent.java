package unnamed;

import java.util.EventObject;

/**
 * An event that characterizes a change in the current selection and
 * expansion state. The change is based on a ValueWatch.
 * @see ValueWatch
 */
public class StateEvent extends EventObject {
  private String text;
  private boolean selected;
  private boolean expanded;

  public StateEvent(ValueWatch node, boolean selected, String text,
                    boolean expanded) {
    // The node becomes the event source, and getNode casts it back, so the source is always a
    // ValueWatch.
    super(node);
    this.selected = selected;
    this.text = text;
    this.expanded = expanded;
  }

  /** returns the ValueWatch that changed state */
  public ValueWatch getNode() {
    // Only the selected, expanded and text values are copied here; the node is read back from the
    // source.
    return (ValueWatch) getSource();
  }

  public String getText() {
    return text;
  }

  /** whether the node is selected or not */
  public boolean isSelected() {
    return selected;
  }

  /** is the node expanded or collapsed */
  public boolean isExpanded() {
    return expanded;
  }
}
