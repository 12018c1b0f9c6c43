package unnamed;

public class ValueHolder3
{
    private int value;

    public ValueHolder3(int i)
    {
        value = i;
    }

    public int getValue()
    {
        return value;
    }

    static int _access$200(ValueHolder3 valueholder3)
    {
        return valueholder3.value;
    }
}
