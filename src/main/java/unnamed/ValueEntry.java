package unnamed;

class ValueEntry extends Option {
    public ValueEntry(String label, double value, char key, int y, int x) {
        super('d', label, key, y, x, value);
    }
}
