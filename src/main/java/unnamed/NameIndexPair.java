package unnamed;

class NameIndexPair
{

    private String name;
    private int index;

    public NameIndexPair(String n, int i)
    {
        super();
        this.name = n;
        this.index = i;
    }

}
