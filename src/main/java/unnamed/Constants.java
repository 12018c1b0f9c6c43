package unnamed;

public class Constants {
    public static final int DEFAULT_FLAG = 1;
}
