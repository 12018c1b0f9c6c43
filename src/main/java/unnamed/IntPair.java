package unnamed;

/**
 * A name-and-type constant of a class file: the constant pool indices of the name and of the
 * descriptor.
 */
class IntPair extends ValueHolder3 {
    private int first;
    private int second;

    public IntPair(int first, int second) {
        super(ClassFileParser.TAG_NAME_AND_TYPE);
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
