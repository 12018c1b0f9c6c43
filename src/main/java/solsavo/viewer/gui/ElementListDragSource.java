package solsavo.viewer.gui;

import java.awt.Point;

class ElementListDragSource implements ValueDraggerDataSource {
	final ElementListViewer viewer;

	ElementListDragSource(ElementListViewer viewer) {
		this.viewer = viewer;
	}

	public ValueDragData getDragData(Point point) {
		ElementListModel model;
		int index;
		ElementEntry entry;

		model = viewer.viewState;
		if (model == null) {
			return null;
		}

		index = (point.y - viewer.gap) / (viewer.fontHeight + 4 + viewer.gap);

		if ((index < 0) || (index >= model.entries.size())) {
			return null;
		}
		entry = (ElementEntry) model.entries.get(index);
		return new ValueDragData(entry.scope,
                                entry.value,
                                null,
                                viewer.getVIData().getScope(),
                                viewer.getClass().getName());
	}
}
