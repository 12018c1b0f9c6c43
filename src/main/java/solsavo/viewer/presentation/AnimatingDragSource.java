package solsavo.viewer.presentation;

import java.awt.Point;

import solsavo.viewer.gui.ValueDragData;
import solsavo.viewer.gui.ValueDraggerDataSource;
import solsavo.viewer.jgrdi.Value;

class AnimatingDragSource implements ValueDraggerDataSource {
final AnimatingLinkedView view;

AnimatingDragSource(AnimatingLinkedView view){
    this.view = view;
}

public ValueDragData getDragData(Point origLocation){
    Value val;
    String path;
    synchronized(view.lock){
        val = view.selectedValue;
        path = view.selectedPath;
    }
    if (val==null){
        return null;
    }
    return new ValueDragData(path, val, null, view.initData2.getScope(), null);
}

}
