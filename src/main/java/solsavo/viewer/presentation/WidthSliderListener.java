package solsavo.viewer.presentation;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.NumberLabel;

class WidthSliderListener implements ChangeListener {
    final NumberLabel widthLabel;
    final PresentationView view;
    
    WidthSliderListener(PresentationView view, NumberLabel widthLabel) {
        this.view = view;
        this.widthLabel = widthLabel;
    }
    
    public void stateChanged(ChangeEvent e) {
        int value = view.elementSlider.getValue();
        
        if (view.getSettings().elementChars != value) {
            view.getSettings().elementChars = value;
            widthLabel.setValue(value/10.0);
            view.configure();
            view.initData.stateChanged();
        }
        
        view.getGlobalSettings().elementChars = value;
    }
}
