package unnamed;

public class RawClassData
{

    public RawClassData(byte bytes[], int length)
    {
        this.bytes = bytes;
        this.length = length;
    }

    public RawClassData(String name)
    {
        this.name = name;
    }

    public byte[] getBytes()
    {
        return bytes;
    }

    public int getLength()
    {
        return length;
    }

    public String getName()
    {
        return name;
    }

    private byte bytes[];
    private int length;
    private String name;
}
