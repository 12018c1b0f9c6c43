package unnamed;

import java.util.Comparator;

/** Handles sorting of BrowseRequest items. */
class ItemComparator2 implements Comparator
{
   /** Sorts by sort key, then by natural order. */
   public int compareItems(BrowseRequest first, 
                           BrowseRequest second)
   {
      int rtn = first.getSortKey().compareTo(second.getSortKey());
      return rtn != 0 ? rtn : first.compareTo(second);
   }
   
   /** Compare two objects per Comparator API.  Objects must be instances 
    *  of BrowseRequest.  Otherwise, a ClassCastException will be thrown. 
    *  @param obj1 The first object to compare.
    *  @param obj2 the second object to compare. */
   public int compare(Object obj1, Object obj2)
   // could throw ClassCastException
   {
      return compareItems((BrowseRequest)obj1, (BrowseRequest)obj2);
   }

}
