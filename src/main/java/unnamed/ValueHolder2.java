package unnamed;

@SuppressWarnings("unused")
final class ValueHolder2 {
    private double amount;
    private String label = "";

    private ValueHolder2() {
    }

    ValueHolder2(ItemSelectionListener2 listener) {
        this();
    }
}
