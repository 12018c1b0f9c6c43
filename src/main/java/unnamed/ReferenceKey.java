package unnamed;

import com.sun.jdi.ReferenceType;

import java.util.List;

class ReferenceKey {
    private List values;
    private ReferenceType referenceType;
    private ReferenceType enclosingType;

    public ReferenceKey(List values, ReferenceType referenceType, ReferenceType enclosingType) {
        this.values = values;
        this.referenceType = referenceType;
        this.enclosingType = enclosingType;
    }

    @Override
    public int hashCode() {
        return (values == null ? 0 : values.hashCode()) +
                (referenceType == null ? 0 : referenceType.hashCode() * 10031) +
                (enclosingType == null ? 0 : enclosingType.hashCode() * 7892);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ReferenceKey)) {
            return false;
        }
        ReferenceKey o = (ReferenceKey) other;
        if (enclosingType == null ^ o.enclosingType == null) {
            return false;
        }
        if (referenceType == null ^ o.referenceType == null) {
            return false;
        }
        if (values == null ^ o.values == null) {
            return false;
        }
        return (enclosingType == null || JdiSafeAccess.safeEquals(o.enclosingType, enclosingType)) &&
               (referenceType == null || JdiSafeAccess.safeEquals(o.referenceType, referenceType)) &&
               (values == null || o.values.equals(values));
    }
}
