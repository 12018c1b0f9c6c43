package unnamed;

public interface StringIndexLookup {

    int lookupIndex(String s);
}
