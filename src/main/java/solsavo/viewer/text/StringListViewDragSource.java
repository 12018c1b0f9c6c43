package solsavo.viewer.text;

import java.awt.Point;

import solsavo.viewer.gui.ValueDragData;
import solsavo.viewer.gui.ValueDraggerDataSource;
import solsavo.viewer.jgrdi.Value;

class StringListViewDragSource implements ValueDraggerDataSource {

    final StringListViewWSV listView;
    
    StringListViewDragSource(StringListViewWSV listView) {
        this.listView = listView;
    }
    
    public ValueDragData getDragData(Point p) {
        Value val;
        String label;
        synchronized (listView.lock) {
            final Value[] vals = listView.currentValues;
            final String[] labels = listView.currentLabels;
            if (vals == null) {
                return null;
            }
            int index = listView.getComponentIndex(p);
            val = vals[index];
            if (labels != null) {
                label = labels[index];
            } else {
                label = null;
            }
        }
        if (val == null) {
            return null;
        }
        return new ValueDragData(
            label,
            val, 
            null, 
            listView.getVIData().getScope(),
            null
        );
    }
    
}
