package unnamed;

import java.awt.Point;

class ItemInfo {
	private Point location;
	private String label;
	private boolean visible;

	public ItemInfo(Point location, String label, boolean visible) {
		this.location = location;
		this.label = label;
		this.visible = visible;
	}

	static Point getLocation(ItemInfo info) {
		return info.location;
	}

	static String getLabel(ItemInfo info) {
		return info.label;
	}

	static boolean isVisible(ItemInfo info) {
		return info.visible;
	}
}
