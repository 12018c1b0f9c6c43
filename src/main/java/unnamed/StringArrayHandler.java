package unnamed;

public interface StringArrayHandler {

    void handle(String[] strings);

}
