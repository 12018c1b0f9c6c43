package unnamed;

import java.util.EventListener;

public interface ElementListener extends EventListener {
   public void onCreated(StateEvent object);
   public void onDeleted(StateEvent object);
   
   public void onChanged(StateEvent object);
   
   public void onSelected(StateEvent object);
   public void onDeselected(StateEvent object);
   
   public void onExpanded(StateEvent object);
   public void onCollapsed(StateEvent object);
   
   public void onRenamed(StateEvent object);
   public void onMoved(StateEvent object);
   
   public void onRefreshed(StateEvent object);
}
