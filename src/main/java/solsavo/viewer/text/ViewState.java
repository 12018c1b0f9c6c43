package solsavo.viewer.text;

final class ViewState
{
	int firstRow;
	int firstColumn;
	int rows;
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
			return state.firstRow == this.firstRow && state.firstColumn == this.firstColumn && state.rows == this.rows && state.columns == this.columns;
		}
	}

	@Override
	public int hashCode()
	{
		return this.firstRow + this.firstColumn * 3781 + this.rows * 38943 + this.columns * 283981;
	}
}
