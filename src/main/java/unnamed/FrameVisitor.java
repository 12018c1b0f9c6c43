package unnamed;

public interface FrameVisitor {
    void visit(DebugEvent event, DebuggerViewCallbacks callbacks);
}
