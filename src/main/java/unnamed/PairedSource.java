package unnamed;

class PairedSource {

    private Point2 anchor;

    private Point2 size;

    private String id;

    public PairedSource(String id, Point2 anchor, Point2 size) {
        this.id = id;
        this.anchor = anchor;
        if (size != null) {
            this.size = size.copy();
        }
    }
}
