package solsavo.viewer.presentation;

import java.awt.Point;

import solsavo.viewer.gui.ValueDragData;
import solsavo.viewer.gui.ValueDraggerDataSource;
import solsavo.viewer.jgrdi.Value;

class ArrayDragDataSource implements ValueDraggerDataSource{
	
	final private SimplePresentationArrayView view;
	
	ArrayDragDataSource(SimplePresentationArrayView pView){
		view = pView;
	}
	
	public ValueDragData getDragData(Point p){
		Value dragValue;
		String dragExpression;
		synchronized(view.lock){
			dragValue = view.selectedValue;
			dragExpression = view.selectedExpression;
		}
		if (dragValue == null) return null;
		return new ValueDragData(dragExpression, dragValue, null, view.initData6.getScope(), null);
	}
}
