package unnamed;

public interface NodeVisitor {
    void visit(ExpressionOptions node);
}
