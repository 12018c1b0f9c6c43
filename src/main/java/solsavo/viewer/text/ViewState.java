package solsavo.viewer.text;

final class ViewState
{
	int anchor;
	int extent;
	int offset;
	int columns;

	ViewState()
	{
		columns = 4;
	}

	@Override
	public boolean equals(Object other)
	{
		if(!(other instanceof ViewState))
		{
			return false;
		}
		else
		{
			ViewState state = (ViewState)other;
			return state.anchor == this.anchor && state.extent == this.extent && state.offset == this.offset && state.columns == this.columns;
		}
	}

	@Override
	public int hashCode()
	{
		return this.anchor + this.extent * 3781 + this.offset * 38943 + this.columns * 283981;
	}
}
