package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.zip.ZipEntry;

/**
 * Compares zip entries according to the dialog's sort order.
 */
class ZipEntryComparator implements Comparator
{
   public int compareEntries(ZipEntry z1, ZipEntry z2)
   {
      if (dialog.sortOrder == SortMode.SORT_TIME)
      {
         long date1 = z1.getTime();
         long date2 = z2.getTime();
         if (date1 < date2)
            return -1;
         else if (date1 > date2)
            return 1;
      }
      else if (dialog.sortOrder == SortMode.SORT_SIZE)
      {
         long size1 = z1.getSize();
         long size2 = z2.getSize();
         if (size1 < size2)
            return -1;
         else if (size1 > size2)
            return 1;
      }
      else if (dialog.sortOrder == SortMode.SORT_NAME)
      {
         int compare = new File(z1.getName()).getName().compareTo
            (new File(z2.getName()).getName());
         if (compare != 0)
            return compare;
      }

      // at this point compare by full path
      return new File(z1.getName()).compareTo(new File(z2.getName()));
   }

   public int compare(Object o1, Object o2)
   {
      return compareEntries((ZipEntry) o1, (ZipEntry) o2);
   }

   ZipEntryComparator(ZipViewerDialog dialog)
   {
      this.dialog = dialog;
   }

   final ZipViewerDialog dialog;
}
