package unnamed;

public interface SelectionListener3 {
    public void onSelection(StringEvent stringEvent);
}
