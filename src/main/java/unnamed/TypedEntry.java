package unnamed;

import solsavo.viewer.jgrdi.Type;

public interface TypedEntry
{


	public abstract boolean isValid();


	public abstract Type getType();


	public abstract String getName();
}
