package unnamed;

public class FloatConstant extends ValueHolder3 {
 
    private float value4;

    public FloatConstant(float value)
    {
        super(4);
        this.value4 = value;
    }

    public float getValue5() {
        return value4;
    }
}
