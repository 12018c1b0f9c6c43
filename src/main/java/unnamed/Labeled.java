package unnamed;

interface Labeled {
    String getLabel();
}
