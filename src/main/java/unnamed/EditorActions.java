package unnamed;

public interface EditorActions {
    public void reset();

    public void applyEntry(String name, String value, boolean flag);

    public void close();

    public void setEnabledState(boolean enabled);

    public boolean isReady();

    public String getLabelText();

    public void refresh();
}
