package unnamed;

import java.util.List;

public interface ItemsProvider
{
    public abstract List getItems();
}
