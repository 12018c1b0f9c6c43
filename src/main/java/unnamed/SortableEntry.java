/*
 * Orders entries by rank, then by name, so rank 1 "b" comes before rank 2 "a". equals and hashCode
 * use the same two fields, so entries that are equal compare as zero. The index takes no part in
 * ordering or equality.
 */
package unnamed;

class SortableEntry implements Comparable {

  private String name;
  private int rank;
  private int index;

  public SortableEntry(String name, int rank, int index) {
    this.name = name;
    this.rank = rank;
    this.index = index;
  }

  public int compareWith(SortableEntry obj) {
    // Ranks are compared rather than subtracted, so extreme values cannot overflow.
    if (rank != obj.rank) return rank < obj.rank ? -1 : 1;
    return name.compareTo(obj.name);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof SortableEntry)) return false;
    SortableEntry key = (SortableEntry) obj;
    return rank == key.rank && name.equals(key.name);
  }

  @Override
  public int hashCode() {
    return rank * 908231 + name.hashCode();
  }

  public int compareTo(Object key) {
    return compareWith((SortableEntry) key);
  }

  static int getOffset(SortableEntry key) {
    return key.rank;
  }

  static int getSize(SortableEntry key) {
    return key.index;
  }

  static String getName(SortableEntry key) {
    return key.name;
  }
}
