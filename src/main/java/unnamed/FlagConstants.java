package unnamed;

public class FlagConstants {
	public static final int FLAG_65536 = 1 << 16;
	public static final int FLAG_32768 = 1 << 15;
}
