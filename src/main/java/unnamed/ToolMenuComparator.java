package unnamed;

import java.util.Comparator;

import solsavo.Tool;

/**
 * Sorts tools by their menu name, then by their hash code if
 * the names are equal.
 * 
 *
 */
class ToolMenuComparator implements Comparator {
    public int compareTools(Tool o1, Tool o2) {
        int result = o1.getMenuName().compareTo(o2.getMenuName());
        
        if (result != 0) {
            return result;
        }
        else {
            return Integer.valueOf(o1.hashCode()).compareTo(Integer.valueOf(o2.hashCode()));
        }
    }
    
    public int compare(Object o1, Object o2) {
        return compareTools((Tool)o1, (Tool)o2);
    }
}
