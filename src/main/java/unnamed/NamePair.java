package unnamed;

public class NamePair implements Comparable {
    String name;
    String value;

    public NamePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public String getDisplayValue() {
        return this.value;
    }

    public int compareWith(final NamePair namePair) {
        int result = this.name.compareToIgnoreCase(namePair.name);
        if (result != 0) {
            return result;
        }
        result = this.name.compareTo(namePair.name);
        if (result != 0) {
            return result;
        }
        return this.value.compareTo(namePair.value);
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof NamePair)) {
            return false;
        }
        final NamePair namePair = (NamePair)obj;
        return this.name.equals(namePair.name) && this.value.equals(namePair.value);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 8731 + this.value.hashCode();
    }

    public int compareTo(final Object obj) {
        return this.compareWith((NamePair)obj);
    }
}
