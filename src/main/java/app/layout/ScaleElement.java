package app.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A {@code ScaleElement} is an abstract element that takes a global scaling
 * factor. {@code ScaleElements} are used by {@code ScaleControl}s which handle
 * the interface to the user.
 */
public abstract class ScaleElement {
    private List controls = new ArrayList();
    private double scale = 1;


    public void setScale(double newScale, ScaleControl control) {
        scale = newScale;
        for (Iterator i = controls.iterator(); i.hasNext(); ) {
            ScaleControl c = (ScaleControl)i.next();
            if (c != control)
                c.setScale(newScale);
        }
        setScale(newScale);
    }

    public double getScale() {
        return scale;
    }


    public void addScaleControl(ScaleControl control) {
        controls.add(control);
        control.connect(this); 
        control.setScale(scale);
    }

    public void removeScaleControl(ScaleControl control) {
        control.connect(null);
        controls.remove(control); 
    }

    /**
     * Method which a derived class should override to perform the action of
     * setting the scale.
     */
    public abstract void setScale(double newScale);


    /**
     * Implemented by derived classes to set whether the element is being
     * adjusted.
     */
    public abstract void setAdjusting(boolean adjusting);
}
