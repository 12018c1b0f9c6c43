package unnamed;

public interface ArrayCallback
{
	public void accept( NamePair[] fields );
}
