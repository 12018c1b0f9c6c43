package app.layout;

/**
 * A control through which the user scrolls a {@code ScrollElement}.
 */
public interface ScrollControl {
	/** Shows the element's current scroll position. */
	void setPosition(double x, double y);

	/** Shows the size of the scrolled area and of the view onto it. */
	void setSize(double width, double height, double viewWidth, double viewHeight);

	/** Connects the control to an element, or disconnects it with null. */
	void connect(ScrollElement element);
}
