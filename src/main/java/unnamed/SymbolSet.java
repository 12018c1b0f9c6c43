package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SymbolSet implements ListProvider {

    final PrefixIndex prefixIndex;

    private String name;

    private char[] codes;

    private String[] symbols;

    public SymbolSet(PrefixIndex prefixIndex2, String name, char[] characters) {
        this(prefixIndex2, name, new String[]{name}, characters);
    }

    public SymbolSet(PrefixIndex prefixIndex2, String name, String[] characters, char[] codePoints) {
        this.prefixIndex = prefixIndex2;
        this.name = name;
        this.symbols = characters;
        this.codes = codePoints;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public List getItems() {
        List symbols = new ArrayList();
        for (String entry : this.symbols) {
            symbols.add(entry);
        }
        return Collections.unmodifiableList(symbols);
    }

    public List getNames() {
        List names = new ArrayList();
        for (char code : this.codes) {
            names.add(PrefixIndex.access$000(this.prefixIndex, code));
        }
        return Collections.unmodifiableList(names);
    }

    static String getName(SymbolSet set) {
        return set.name;
    }

    static String[] getSymbols(SymbolSet set) {
        return set.symbols;
    }

    static char[] getCodes(SymbolSet set) {
        return set.codes;
    }
}
