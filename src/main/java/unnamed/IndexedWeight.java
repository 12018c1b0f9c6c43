package unnamed;

class IndexedWeight
{
    public int index;
    public double weight;
    
    public IndexedWeight(int index, double weight)
    {
        this.index = index;
        this.weight = weight;
    }
}
