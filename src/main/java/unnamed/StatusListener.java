package unnamed;

public interface StatusListener {
    void onStatus(ConfigDialog2 status);
}
