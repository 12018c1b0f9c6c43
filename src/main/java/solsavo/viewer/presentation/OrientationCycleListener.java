/*
 * Rotates a presentation view to its next anchor on each action, saving the new vertical and
 * reversed flags in both the view's settings and the global settings before the view is configured
 * again.
 */
package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OrientationCycleListener
  implements ActionListener {
  OrientationCycleListener(PresentationView view) {
    this.presentationView = view;
  }
  
  public void actionPerformed(ActionEvent event) {
    // Step the anchor one position forward or back; bit 0 is vertical, bit 1 is reversed.
    this.presentationView.anchorIndex = (this.presentationView.anchorIndex + (this.presentationView.counterClockwise ? 3 : 1)) % 4;
    // Clockwise from 1 gives (1+1)%4 = 2: not vertical, reversed; counter-clockwise adds 3, which
    // steps back one without going negative.
    boolean vertical = (this.presentationView.anchorIndex & 0x1) != 0;
    boolean reversed = (this.presentationView.anchorIndex & 0x2) != 0;
    // If the flags already match, anchorIndex has still advanced, but nothing else changes, not
    // even the rotate button.
    if (this.presentationView.getSettings().showVertical == vertical && this.presentationView.getSettings().showReversed == reversed)
      return; 
    this.presentationView.updateRotateButton();
    this.presentationView.getSettings().showVertical = vertical;
    this.presentationView.getSettings().showReversed = reversed;
    this.presentationView.getGlobalSettings().showVertical = vertical;
    this.presentationView.getGlobalSettings().showReversed = reversed;
    this.presentationView.initData.setAnchor(PresentationView.anchors[this.presentationView.anchorIndex], true);
    this.presentationView.configure();
    this.presentationView.initData.stateChanged();
  }
  
  final PresentationView presentationView;
}
