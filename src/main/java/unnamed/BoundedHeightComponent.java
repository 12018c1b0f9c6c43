package unnamed;

import java.awt.Dimension;

class BoundedHeightComponent extends UndoableTextField {
	@Override
	public void setBounds(int x, int y, int width, int height) {
		Dimension dim = getPreferredSize();
		if (dim.height < height)
			height = dim.height;
		super.setBounds(x, y, width, height);
	}
}
