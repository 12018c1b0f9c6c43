package unnamed;

public interface MatchStep
{


	public abstract int match(Settings settings, char[] left, char[] right, int i, int j, int flags, int leftOffset, ErrorSink errorSink);
}
