package unnamed;

class DecrementCommand implements AddAttempt
{
	final BreakpointManager factory;

	DecrementCommand(BreakpointManager actionfactory)
	{
		factory = actionfactory;
	}

	public boolean attempt()
	{
		factory.holdCount--;
		return true;
	}
}
