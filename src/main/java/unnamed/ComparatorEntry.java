package unnamed;

import java.util.Comparator;

class ComparatorEntry
{
  private String text;

  Comparator comparator;

  public ComparatorEntry(String text, Comparator comparator)
  {
    this.text = text;
    this.comparator = comparator;
  }

  @Override
  public String toString()
  {
    return this.text;
  }
}
