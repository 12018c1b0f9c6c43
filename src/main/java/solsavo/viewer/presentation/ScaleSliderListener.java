package solsavo.viewer.presentation;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.NumberLabel;

class ScaleSliderListener implements ChangeListener {
    final NumberLabel scaleLabel;
    final PresentationView view;
    
    ScaleSliderListener(PresentationView view, NumberLabel scaleLabel) {
        this.view = view;
        this.scaleLabel = scaleLabel;
    }
    
    public void stateChanged(ChangeEvent e) {
        int value = view.fscaleSlider.getValue();
        
        if (view.getSettings().fscale != value) {
            view.getSettings().fscale = value;
            scaleLabel.setValue(Math.pow(2, ((double)value - 40.0) / 20.0));
            view.configure();
            view.initData.stateChanged();
        }
        
        view.getGlobalSettings().fscale = value;
    }
}
