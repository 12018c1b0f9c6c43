package solsavo.viewer.presentation;

import java.util.Comparator;

/** Used for sorting matching type guesses strongest confidence first. */

class ConfidenceComparator implements Comparator{
	
	public int compareConfidence(GenericLinkedView.StructureTypeOption o1, GenericLinkedView.StructureTypeOption o2){
		if (o1.confidence == o2.confidence) return 0;
		return (o1.confidence > o2.confidence)? -1 : 1;
	}
	
	public int compare(Object o1, Object o2){return compareConfidence((GenericLinkedView.StructureTypeOption)o1, (GenericLinkedView.StructureTypeOption)o2);}
	
}
