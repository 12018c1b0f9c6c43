package app.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A {@code ScrollElement} is an abstract element that is displaying information
 * in a window. {@code ScrollElements} are used by {@code ScrollControl}s which
 * handle the interface to the user.
 */
public abstract class ScrollElement {
    private List controls = new ArrayList();
    private double xOffset, yOffset, viewX, viewY, viewWidth, viewHeight;


    public void setPosition(double newX, double newY, ScrollControl control) {
        xOffset = newX;
        yOffset = newY;
        for (Iterator i = controls.iterator(); i.hasNext(); ) {
            ScrollControl c = (ScrollControl)i.next();
            if (c != control)
                c.setPosition(newX, newY);
        }
        setPosition(newX, newY);
    }

    public void setSize(double newX, double newY, double newW, double newH) {
        if (viewX == newX && viewY == newY &&
            viewWidth == newW && viewHeight == newH)
            return;

        viewX = newX;
        viewY = newY;
        viewWidth = newW;
        viewHeight = newH;
        for (Iterator i = controls.iterator(); i.hasNext(); ) {
            ScrollControl c = (ScrollControl)i.next();
            c.setSize(newX, newY, newW, newH);
        }
    }

    public double getXOffset() {
        return xOffset;
    }

    public double getYOffset() {
        return yOffset;
    }


    public void addScrollControl(ScrollControl control) {
        controls.add(control);
        control.connect(this); 
        control.setSize(viewX, viewY, viewWidth, viewHeight);
        control.setPosition(xOffset, yOffset);
    }

    public void removeScrollControl(ScrollControl control) {
        control.connect(null);
        controls.remove(control); 
    }

    /**
     * Method which a derived class should override to perform the action of
     * setting the position.
     */
    public abstract void setPosition(double newX, double newY);

    /**
     * Implemented by derived classes to set whether the element is being
     * adjusted.
     */
    public abstract void setAdjusting(boolean adjusting);
}
