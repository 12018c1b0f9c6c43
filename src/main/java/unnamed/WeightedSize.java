package unnamed;

/**
 * Pairs a size with a weight factor.
 */
class WeightedSize
{
   private int size;
   private double weight;

   public WeightedSize(int size, double weight)
   {
      this.size = size;
      this.weight = weight;
   }
}
