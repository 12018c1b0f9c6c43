package unnamed;

/**
 * Callbacks of a view, together with its action group and title.
 */
public
interface ViewActions
{
	void onFirst();

	void onSecond();

	void onThird();

	/**
	 * Returns the action group associated with this view.
	 *
	 * @return the ActionGroup to which this view belongs
	 */
	ActionGroup getGroup();

	String getTitle();
}
