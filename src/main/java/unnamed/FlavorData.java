package unnamed;

/**
 * What a DragAndDropController drag carries (FlavorTransferable): the index of the dragged entry
 * and the drop zone it was dragged from, so a drop only moves entries within that zone.
 */
class FlavorData {
	final int index;
	final Object target;
	final Object data;

	FlavorData(int index, Object target, Object data) {
		this.index = index;
		this.target = target;
		this.data = data;
	}
}
