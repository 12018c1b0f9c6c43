package unnamed;

import com.sun.jdi.Value;

public class DoubleValueMirror extends CharHandler {
    private double value;
    final ExpressionEvaluator evaluator;
    private static String textKey;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public Value getValue() {
        double mirrorTarget = this.value;
        com.sun.jdi.VirtualMachine targetMachine = this.evaluator.vm;
        return targetMachine.mirrorOf(mirrorTarget);
    }

    @Override
    public DoubleValueMirror createArrayMirror() {
        return this;
    }

    @Override
    public FloatValueMirror createClassMirror() {
        return new FloatValueMirror(this.evaluator, (float)this.value);
    }

    @Override
    public LongValueMirror createFieldMirror() {
        return new LongValueMirror(this.evaluator, (long)this.value);
    }

    @Override
    public IntegerLiteralValue createInterfaceMirror() {
        return new IntegerLiteralValue(this.evaluator, (int)this.value);
    }

    @Override
    public ShortValueWrapper createMethodMirror() {
        return new ShortValueWrapper(this.evaluator, (short)this.value);
    }

    @Override
    public CharMirror createPrimitiveMirror() {
        return new CharMirror(this.evaluator, (char)this.value);
    }

    @Override
    public ByteValueMirror createReferenceMirror() {
        return new ByteValueMirror(this.evaluator, (byte)this.value);
    }

    public DoubleValueMirror(ExpressionEvaluator evaluator, double value) {
        super(evaluator, evaluator.getPrimitiveType(textKey));
        this.evaluator = evaluator;
        this.value = value;
    }

    @Override
    public void handleChar(char character) {
        if (character == '-') {
            this.value = -this.value;
        }
    }

    @Override
    public String describe() {
        return Double.valueOf(this.value).toString();
    }

    static double access$10200(DoubleValueMirror doubleValueMirror) {
        return doubleValueMirror.value;
    }

    @Override
    public String getSuffix() {
        return "";
    }

    // First step of decoding the obfuscated type key.
    private static char[] toKeyChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length == 1) {
            char[] target = chars;
            char c = chars[0];
            target[0] = (char)(c ^ 99);
        }
        return chars;
    }

    static {
        textKey = DoubleValueMirror.decodeKey(DoubleValueMirror.toKeyChars(""));
    }

    // XORs each character with a repeating five-value mask.
    private static String decodeKey(char[] chars) {
        int length = chars.length;
        char[] result = chars;
        int index = 0;
        while (length > index) {
            char[] current = result;
            int position = index;
            char c = current[position];
            int maskIndex = index % 5;
            char mask = switch (maskIndex) {
                case 0 -> 66;
                case 1 -> 48;
                case 2 -> 1;
                case 3 -> 93;
                default -> 'c';
            };
            result = current;
            result[position] = (char)(c ^ mask);
            ++index;
            length = length;
        }
        return new String(result).intern();
    }
}
