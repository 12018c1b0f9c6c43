package unnamed;

@SuppressWarnings("unused")
final class ValueHolder2 {
    double amount;
    String label = "";

    private ValueHolder2() {
    }

    ValueHolder2(ItemSelectionListener2 listener) {
        this();
    }
}
