package unnamed;

import java.util.List;

public interface ListProvider {

    public abstract List getItems();

    public abstract List getNames();
}
