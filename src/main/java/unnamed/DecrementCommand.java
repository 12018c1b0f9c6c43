package unnamed;

class DecrementCommand implements Action2
{
	final ActionFactory factory;

	DecrementCommand(ActionFactory actionfactory)
	{
		factory = actionfactory;
	}

	public boolean attempt()
	{
		factory.holdCount--;
		return true;
	}
}
