package unnamed;

public class LabelledItem extends ValueHolder3 {

    private String label;

    public LabelledItem(String s) {
        super(1);
        label = s;
    }

    public String getLabel() {
        return label;
    }
}
