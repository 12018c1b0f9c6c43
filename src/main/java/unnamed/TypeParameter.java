package unnamed;

/**
 * Entry of two names and an optional detail.
 */
public class TypeParameter implements DisplayEntry
{
   private String first;
   private String second;
   private String third;

   public TypeParameter(String first, String second, String third)
   {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public String getName()
   {
      return first;
   }

   public String getBound()
   {
      return second;
   }

   @Override
   public String toString()
   {
      return first + ':' + second;
   }

   public String getDisplayText()
   {
      return first + (third == null ? "" : ' ' + third);
   }
}
