package app.layout;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollBarAdjustmentListener implements AdjustmentListener {
	final ScrolledLayoutCanvas scrolledCanvas;

	ScrollBarAdjustmentListener(ScrolledLayoutCanvas slc) {
		scrolledCanvas = slc;
	}

	public void adjustmentValueChanged(AdjustmentEvent ev) {
		double x, y;
		if (scrolledCanvas.adjusting)
			return;
		x = scrolledCanvas.horizontalBar.getValue();
		y = scrolledCanvas.verticalBar.getValue();
		if ((scrolledCanvas.layout2 == null)
				|| ((x == scrolledCanvas.xOffset) && (y == scrolledCanvas.yOffset)))
			return;
		if (Math.abs(x - scrolledCanvas.xOffset) >= .5)
			scrolledCanvas.xOffset = x;
		if (Math.abs(y - scrolledCanvas.yOffset) >= .5)
			scrolledCanvas.yOffset = y;
		scrolledCanvas.layout2.setPosition(scrolledCanvas.xOffset,
				scrolledCanvas.yOffset, scrolledCanvas, scrolledCanvas);
	}
}
