package unnamed;

public class IndexedLabel {

    private String name;

    private int index;

    public IndexedLabel(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }
}
