package unnamed;

public interface Acceptor {
    void accept(ExecResult result);
}
