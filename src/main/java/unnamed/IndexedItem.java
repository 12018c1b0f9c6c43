package unnamed;

class IndexedItem extends ValueHolder3
{
    private int level;

    public IndexedItem(int index, int level)
    {
        super(index);
        this.level = level;
    }

    static int getLevel(IndexedItem item)
    {
        return item.level;
    }
}
