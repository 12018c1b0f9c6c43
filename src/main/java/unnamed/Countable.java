package unnamed;

public interface Countable {
    int count();
}
