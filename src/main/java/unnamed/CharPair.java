package unnamed;

public class CharPair {
    public char[] first;
    public char[] second;
    public int length;

}
