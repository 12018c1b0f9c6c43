package unnamed;

public class ParseBuffer {
  public int[] indices;
  public int count;
  public char[] nameChars;
  public char[] valueChars;
  public byte[] data;
}
