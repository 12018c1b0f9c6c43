package unnamed;

import javax.swing.JLabel;

/**
 * Brings the size slider and its label in line with the panel's value,
 * only touching the slider if its value differs.
 */
class SliderLabelSync implements Updater {
  final JLabel sliderLabel;
  final DebugPanel panel;

  SliderLabelSync(DebugPanel panel, JLabel sliderLabel) {
    this.panel = panel;
    this.sliderLabel = sliderLabel;
  }

  public void update() {
    // Get the value the slider should show.
    int sliderValue = DebugPanel.sizeToIndex(panel.sizeThreshold);
    
    // Update the slider
    if (panel.sizeSlider.getValue() != sliderValue) {
      panel.sizeSlider.setValue(sliderValue);
    }

    // update the sliderLabel
    panel.updateSizeLabel(sliderLabel);
  }
}
