package unnamed;

import flgl.graph.Node;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;

class GraphFileDialogRequest extends TargetPopupMenu {
   private Node graphNode;
   private String title;
   private Component parent;
   private String description;
   private File file;
   private boolean multiSelect;
   private String approveButtonText;

   public GraphFileDialogRequest(
         final Object entries[],
         final ActionListener listener
    ) {
        super(entries, listener);
    }
}
