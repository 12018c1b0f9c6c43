package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderValueListener implements ChangeListener {
	final DebugPanel debugPanel;

	SliderValueListener(DebugPanel debugPanel) {
		super();
		this.debugPanel = debugPanel;
	}
	
	@Override
	public void stateChanged(ChangeEvent e) {
		debugPanel.setSizeThreshold(DebugPanel.indexToSize(debugPanel.sizeSlider.getValue()));
	}
}
