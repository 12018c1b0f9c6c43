package unnamed;

public class NamedPoint {

    String name;
    double x;
    double y;

    public NamedPoint(String name, double x, double y) {

        this.name = name;
        this.x = x;
        this.y = y;

    }

    static String nameOf(NamedPoint point) {
        return point.name;
    }

    static double yOf(NamedPoint point) {
        return point.y;
    }

    static double xOf(NamedPoint point) {
        return point.x;
    }

}
