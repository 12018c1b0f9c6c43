package solsavo.viewer.text;

import java.awt.Point;

import solsavo.viewer.gui.ValueDragData;
import solsavo.viewer.gui.ValueDraggerDataSource;
import solsavo.viewer.jgrdi.Value;

final class StringTableDragSource
	implements ValueDraggerDataSource
{
	StringTableDragSource(StringTableViewWSV wsv) {
		this.view = wsv;
	}

	public ValueDragData getDragData(Point p) {
		Value value;
      String label;
      synchronized(this.view.lock) {
         Value[] values = this.view.currentValues;
         if(values == null) {
            return null;
         }

         String[] labels = this.view.currentLabels;
         int index = this.view.getComponentIndex(p);
         Value selected = values[index];
         if(labels == null) {
            label = null;
         } else {
            label = labels[index];
         }

         value = selected;
      }
      if (value == null) return null;
      ValueDragData dragData = (new ValueDragData(label, value, null, this.view.getVIData().getScope(), null));
      return dragData;
	}

	final StringTableViewWSV view;

}
