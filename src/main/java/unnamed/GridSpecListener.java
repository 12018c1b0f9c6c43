package unnamed;

public interface GridSpecListener {

    public void onEvent(GridSpec e);

}
