package unnamed;

import flgl.graph.Node;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;

class GraphFileDialogRequest extends TargetPopupMenu {
   Node node;
   String label;
   Component component;
   String path;
   File file;
   boolean editable;
   String resourceUrl;

   public GraphFileDialogRequest(
         final Object entries[],
         final ActionListener listener
    ) {
        super(entries, listener);
    }
}
