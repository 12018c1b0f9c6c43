package unnamed;

public interface ImageLoadListener {

    public abstract void handleAdd(final ToggleEvent event);
    public abstract void handleRemove(final ToggleEvent event);
    public abstract void handleUpdate(final ToggleEvent event);

}
