package unnamed;

class SortKey implements Comparable {

  private String name;
  private int rank;
  private int index;

  public SortKey(String name, int rank, int index) {
    this.name = name;
    this.rank = rank;
    this.index = index;
  }

  public int compareWith(SortKey obj) {
    if (rank != obj.rank) return rank < obj.rank ? -1 : 1;
    return name.compareTo(obj.name);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof SortKey)) return false;
    SortKey key = (SortKey) obj;
    return rank == key.rank && name.equals(key.name);
  }

  @Override
  public int hashCode() {
    return rank * 908231 + name.hashCode();
  }

  public int compareTo(Object key) {
    return compareWith((SortKey) key);
  }

  static int _access$500(SortKey key) {
    return key.rank;
  }

  static int _access$600(SortKey key) {
    return key.index;
  }

  static String _access$700(SortKey key) {
    return key.name;
  }
}
