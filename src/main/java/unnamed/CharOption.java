package unnamed;

class CharOption extends Option {
    public CharOption(String o, boolean d, char c, int k) { 
        super('b', o, c, 0, k, new BitValue(d)); 
    }
}
