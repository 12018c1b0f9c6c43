package unnamed;

import java.util.Comparator;

class EntryComparator implements Comparator
{
        public int compare(final Object o, final Object o2) {
                return this.compareEntries((NodeReference)o, (NodeReference)o2);
        }
        

        public int compareEntries(final NodeReference nodeReference, final NodeReference nodeReference2) {
                final int b = NodeReference.getEntry(nodeReference).compareWith(NodeReference.getEntry(nodeReference2));
                if (b != 0) {
                    return b;
                }
                if (NodeReference.getChildCount(nodeReference) != NodeReference.getChildCount(nodeReference2)) {
                    return (NodeReference.getChildCount(nodeReference) > NodeReference.getChildCount(nodeReference2)) ? -1 : 1;
                }
                if (NodeReference.getLabel(nodeReference) == null) {
                    if (NodeReference.getLabel(nodeReference2) != null) {
                        return -1;
                    }
                }
                else {
                    if (NodeReference.getLabel(nodeReference2) == null) {
                        return 1;
                    }
                    final int compareTo = NodeReference.getLabel(nodeReference).compareTo(NodeReference.getLabel(nodeReference2));
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                return GraphLayoutPanel.defaultComparator.compare(nodeReference, nodeReference2);
        }

}
