package unnamed;

public interface ChangeHandler {
    public void onEvent(TreeNodeModel node);
}
