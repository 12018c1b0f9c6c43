package app.layout;

/**
 * A control through which the user sets the scale of a {@code ScaleElement}.
 */
public interface ScaleControl {
	/** Shows the element's current scale. */
	void setScale(double scale);

	/** Connects the control to an element, or disconnects it with null. */
	void connect(ScaleElement element);
}
