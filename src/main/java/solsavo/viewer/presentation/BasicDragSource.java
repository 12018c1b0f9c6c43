package solsavo.viewer.presentation;

import java.awt.Point;

import solsavo.viewer.gui.ValueDragData;
import solsavo.viewer.gui.ValueDraggerDataSource;
import solsavo.viewer.jgrdi.Value;

class BasicDragSource implements ValueDraggerDataSource {
final BasicPresentationListView view;

BasicDragSource(BasicPresentationListView view){
    this.view = view;
}

public ValueDragData getDragData(Point origLocation){
    Value value = view.selectedValue;
    if (value==null){
        return null;
    }
    return new ValueDragData(null, value, null, view.viewerData.getScope(), null);
}

}
