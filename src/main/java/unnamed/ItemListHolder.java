package unnamed;

import java.util.List;

public class ItemListHolder {

	private List items;
	private Point2 model;

	public ItemListHolder(List items, Point2 offsetX_offsetY) {
		this.items = items;
		this.model = offsetX_offsetY.copy();
	}
	public ItemListHolder(List items, Point2 offsetX_offsetY, Point2 featureSizeX_featureSizeY) {
		this.items = items;
		this.model = Point2.combineXY(offsetX_offsetY, featureSizeX_featureSizeY);
	}

	static List getItems(ItemListHolder holder) { return holder.items; }
	static Point2 getModel(ItemListHolder holder) { return holder.model; }
}
