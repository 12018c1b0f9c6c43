package unnamed;

class BoolOption extends ExtendedToken {
    public BoolOption(String label, boolean initialValue, char toString, int mode) {
        super('B', label, toString, 0, mode, new BitValue(initialValue));
    }
}
