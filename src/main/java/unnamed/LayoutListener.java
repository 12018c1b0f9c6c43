package unnamed;

public interface LayoutListener
{
	public abstract void setDepth(int i);

	public abstract void setBounds(int i, int j, int k, int l);

	public abstract void setPosition(int i, int j);
}
