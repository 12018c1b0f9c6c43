package unnamed;

public class SortableName implements Comparable {

    private String name;
    private String version;
    private String location;

    public SortableName(String classNode, String recordList, String spongeObject) {
        this.name = classNode;
        this.version = recordList;
        this.location = spongeObject;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public int compareWith(SortableName sortableObject) {
        int nameCompare = this.name.compareToIgnoreCase(sortableObject.name);
        if (nameCompare != 0) {
            return nameCompare;
        }
        nameCompare = this.name.compareTo(sortableObject.name);
        if (nameCompare != 0) {
            return nameCompare;
        }
        return this.version.compareTo(sortableObject.version);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SortableName)) {
            return false;
        }
        SortableName sortableObject = (SortableName) other;
        if (!this.name.equals(sortableObject.name)) {
            return false;
        }
        return this.version.equals(sortableObject.version);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 898233 + this.version.hashCode();
    }

    public String getVersion() {
        return this.version;
    }

    public String getLocation() {
        return this.location;
    }

    public int compareTo(Object object) {
        return this.compareWith((SortableName) object);
    }

}
