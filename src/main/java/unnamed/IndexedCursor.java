package unnamed;

public interface IndexedCursor
{
	public abstract int getIndex();

	public abstract void setIndex(int i);

	public abstract int getLimit();
}
