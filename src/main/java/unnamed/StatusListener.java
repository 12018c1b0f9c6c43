package unnamed;

public interface StatusListener {
    void runFilter(ConfigDialog2 status);
}
