package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

// ****************************************************************
// Listen for scroll bar adjustments. Snoop the current scroller
// value.

class ScrollValueListener implements AdjustmentListener {

  //------------------------------
  // Constructor.
  //
 	ScrollValueListener(PlotViewerDialog owner) {
    dialog= owner;
	}

  //------------------------------
  // Adjustment value listener.
  //
	public void adjustmentValueChanged(AdjustmentEvent evt) {
		dialog.defaultRowCount= evt.getValue();
		if (dialog.followSelection) {
      dialog.scrollRow= dialog.topRow;
    }
		dialog.plotCanvas.repaint();
	}

  //------------------------------
  // Data members.

  final PlotViewerDialog dialog;

}
