package unnamed;

/** One part of a dotted name: its text, where it stands, and where the selection it ends stands. */
class PairedSource {

    Point2 primary;

    Point2 secondary;

    String key;

    public PairedSource(String id, Point2 anchor, Point2 size) {
        this.key = id;
        this.primary = anchor;
        if (size != null) {
            this.secondary = size.copy();
        }
    }
}
