package solsavo.viewer.presentation;

class NamedItem implements Comparable {
    public String name;
    public boolean selected;
    
    public NamedItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
    
    public int compareByName(NamedItem other) {
        return name.compareTo(other.name);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NamedItem)) {
            return false;
        }
        
        NamedItem other = (NamedItem)obj;
        
        return name.equals(other.name);
    }
    
    @Override
    public int hashCode() {
        return name.hashCode();
    }
    
    public int compareTo(Object other) {
        return compareByName((NamedItem)other);
    }
}
