package unnamed;

import java.util.List;

/*
 * Class to hold items and their indices.
 */
public class IndexedItems 
{
    public IndexedItems(int anIndex, List theItems) 
    {
        super();
        index = anIndex;
        items = theItems;
    }
    private int index;
    private List items;
    
    /**
     * @return Returns the index.
     */
    public int getIndex() 
    {
        return this.index;
    }
    
    /**
     * @return Returns the items.
     */
    public List getItems() 
    {
        return this.items;
    }
}
