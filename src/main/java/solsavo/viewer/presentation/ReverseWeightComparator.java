package solsavo.viewer.presentation;

import java.util.Comparator;

class ReverseWeightComparator implements Comparator {
  public int compareWeights(WeightedField a, WeightedField b) {
    return a.weight < b.weight ? 1 :
      a.weight > b.weight ? -1 : 0;
  }

  public int compare(Object a, Object b) {
    return compareWeights((WeightedField)a, (WeightedField)b);
  }
}
