package flgl.graph;

public class ParseError extends Exception {
    public ParseError(String msg) { super(msg); }
}
