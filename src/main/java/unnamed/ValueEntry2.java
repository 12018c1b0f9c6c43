package unnamed;

import java.util.Collection;

public class ValueEntry2 extends SourcedEvent {
   private transient TreeNodeModel source;
   private Collection items;
   private transient SelectableItem owner;
   private EventKind options;
   private boolean enabled;

   public ValueEntry2(DebuggerViewCallbacks dispatcher, TreeNodeModel source1, Collection items1, SelectableItem owner1, EventKind options1, boolean enabled1) {
      super(dispatcher);
      this.source = source1;
      this.items = items1;
      this.owner = owner1;
      this.options = options1;
      this.enabled = enabled1;
   }

   public TreeNodeModel getSource() {
      return this.source;
   }

   public Collection getItems() {
      return this.items;
   }

   public SelectableItem getOwner() {
      return this.owner;
   }

   public EventKind getOptions() {
      return this.options;
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
