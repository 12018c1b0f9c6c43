package solsavo.viewer.gui;

import java.awt.Point;

import solsavo.viewer.ViewerInitData;

import unnamed.BoundsInfo;
import unnamed.PointLocator;

class DragDataFactory implements PointLocator {
	final ValueDraggerDataSource dataSource;
	final ViewerInitData viewInitData;

	DragDataFactory(ValueDraggerDataSource dataSource,
			ViewerInitData viewInitData) {
		this.dataSource = dataSource;
		this.viewInitData = viewInitData;
	}

	public BoundsInfo locateAt(Point point) {
		ValueDragData dragData;

		dragData = dataSource.getDragData(point);
		if (dragData == null) {
			return null;
		}
		
                return new BoundsInfo(
                        viewInitData,
                        dragData.getValue(),
                        dragData.getDeclaredType(),
                        dragData.getExpression(),
                        null,
                        dragData.getScope(),
                        dragData.getViewer());
	}
}
