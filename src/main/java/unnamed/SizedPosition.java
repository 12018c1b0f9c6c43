package unnamed;

/**
 * SizedPosition extends {@link ValueHolder3} with a width and a height.
 */
public
class SizedPosition
extends ValueHolder3
{
	private int width;
	private int height;

	/**
	 * Constructs a sized position with the given value, width, and height.
	 *
	 * @param value  the base value
	 * @param width  the width
	 * @param height the height
	 */
	public SizedPosition(int value, int width, int height)
	{
		super(value);
		this.width = width;
		this.height = height;
	}     // constructor

	/**
	 * Gets the width associated with this position.
	 *
	 * @return the width
	 */
	public int getWidth() {
		return width;
	}     // getWidth

	/**
	 * Gets the height associated with this position.
	 *
	 * @return the height
	 */
	public int getHeight() {
		return height;
	}     // getHeight
}       // class SizedPosition
