package unnamed;

public class ByteValueNode extends ByteValueBase {

    public ByteValueNode(byte value, Direction d, ParseOptions options) {
        super(value, value, d, options);
    }
}
