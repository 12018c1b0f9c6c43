package app.layout;

/**
 * A control through which the user sets the angles of an {@code AngleElement}.
 */
public interface AngleControl {
	/** Shows the element's current angles. */
	void setAngles(double theta, double phi);

	/** Connects the control to an element, or disconnects it with null. */
	void connect(AngleElement element);
}
