package app.layout;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class ScrollWheelHandler implements MouseWheelListener {

	final ScrolledLayoutCanvas scrolledCanvas;

	ScrollWheelHandler(ScrolledLayoutCanvas canvas) {
		this.scrolledCanvas = canvas;
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		int d = e.getScrollType(), m;
		m = scrolledCanvas.verticalBar.getValue();
		if (d == MouseWheelEvent.WHEEL_UNIT_SCROLL)
			m += (10 * e.getUnitsToScroll())
					* scrolledCanvas.verticalBar.getUnitIncrement(1);
		else if (d == MouseWheelEvent.WHEEL_BLOCK_SCROLL)
			m += e.getWheelRotation()
					* scrolledCanvas.verticalBar.getBlockIncrement(1);
		if (m < scrolledCanvas.verticalBar.getMinimum())
			m = scrolledCanvas.verticalBar.getMinimum();
		if (m > scrolledCanvas.verticalBar.getMaximum())
			m = scrolledCanvas.verticalBar.getMaximum();
		scrolledCanvas.verticalBar.setValue(m);
	}
}
