package unnamed;

public interface ShortMetrics {
    boolean accepts(short s);

    double dimensionOf(short s);

    double leadingOf(short s);
}
