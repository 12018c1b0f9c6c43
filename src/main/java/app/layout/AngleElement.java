package app.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract class for elements with a theta and a phi angle. Angle elements can be connected to angle controls.
 */
public abstract class AngleElement {

	/** The current theta angle. */
	private double theta;

	/** The current phi angle. */
	private double phi;

	/** Angle controls that are attached to this element. */
	private List angleControls = new ArrayList();

	/**
	 * Sets the current angles.
	 * @param theta The angle to set.
	 * @param phi The angle to set.
	 * @param source The control that caused the change.
	 */
	public void setAngles(double theta, double phi, AngleControl source) {
		this.theta = theta;
		this.phi = phi;
		for (Iterator it = angleControls.iterator(); it.hasNext();) {
			AngleControl control = (AngleControl)it.next();
			if (control != source)
				control.setAngles(theta, phi);
		}
		setAngles(theta, phi);
	}

	/**
	 * Returns the element's current theta angle.
	 * @return The current theta angle.
	 */
	public double getTheta() {
		return theta;
	}

	/**
	 * Returns the element's current phi angle.
	 * @return The current phi angle.
	 */
	public double getPhi() {
		return phi;
	}

	/**
	 * Attaches an angle control for this element.
	 * @param element The control element.
	 */
	public void addAngleControl(AngleControl element) {
		angleControls.add(element);
		element.connect(this);
		element.setAngles(theta, phi);
	}

	/**
	 * Removes an angle control.
	 * @param element The control to remove.
	 */
	public void removeAngleControl(AngleControl element) {
		element.connect(null);
		angleControls.remove(element);
	}

	/**
	 * Sets the current angles.
	 * @param theta The angle to set.
	 * @param phi The angle to set.
	 */
	public abstract void setAngles(double theta, double phi);

	/**
	 * Sets the angle adjusting state.
	 * @param state The adjusting state.
	 */
	public abstract void setAdjusting(boolean state);

}
