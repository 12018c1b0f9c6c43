package unnamed;

public final class StateConstants
{
    public static final int STATE_INITIAL = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
}
