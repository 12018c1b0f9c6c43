package unnamed;

import java.util.Comparator;

class EntryComparator implements Comparator
{
        public int compare(final Object o, final Object o2) {
                return this.compareEntries((NodeReference)o, (NodeReference)o2);
        }
        

        public int compareEntries(final NodeReference nodeReference, final NodeReference nodeReference2) {
                final int b = NodeReference._access$1800(nodeReference).compareWith(NodeReference._access$1800(nodeReference2));
                if (b != 0) {
                    return b;
                }
                if (NodeReference._access$2600(nodeReference) != NodeReference._access$2600(nodeReference2)) {
                    return (NodeReference._access$2600(nodeReference) > NodeReference._access$2600(nodeReference2)) ? -1 : 1;
                }
                if (NodeReference._access$2700(nodeReference) == null) {
                    if (NodeReference._access$2700(nodeReference2) != null) {
                        return -1;
                    }
                }
                else {
                    if (NodeReference._access$2700(nodeReference2) == null) {
                        return 1;
                    }
                    final int compareTo = NodeReference._access$2700(nodeReference).compareTo(NodeReference._access$2700(nodeReference2));
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                return GraphLayoutPanel.defaultComparator.compare(nodeReference, nodeReference2);
        }

}
