package unnamed;

/**
 * ContextPair holds a {@link VariableLookup} and an
 * {@link AbstractFrameProvider}.
 */
public
class ContextPair
{
	private VariableLookup firstStore;
	private AbstractFrameProvider secondStore;

	/**
	 * Constructs a new pair with the specified values.
	 *
	 * @param firstStore  the variable lookup
	 * @param secondStore the frame provider
	 */
	public ContextPair(VariableLookup firstStore, AbstractFrameProvider secondStore)
	{
		this.firstStore = firstStore;
		this.secondStore = secondStore;
	}

	static VariableLookup getFirstStore(ContextPair pair)
	{
		return pair.firstStore;
	}

	static AbstractFrameProvider getSecondStore(ContextPair pair)
	{
		return pair.secondStore;
	}
}
