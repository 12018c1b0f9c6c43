package unnamed;

/** Marks the package-private constructors that stand in for private ones. */
final class ValueHolderAccess {
    private ValueHolderAccess() {
    }
}
