package unnamed;

import com.sun.jdi.Type;

import java.util.List;

public final class DimensionArrayValue extends CachedTypeSymbol {
    private List elements;
    private ItemListHolder dimensions;
    private boolean fixedLength;
    final ExpressionEvaluator owner;
    private static String decodedName = xorDecode(toXorChars(""));

    private DimensionArrayValue(ExpressionEvaluator evaluator, Type type, List elements, ItemListHolder sizeExpressions, Point2 point2, boolean fixedLength) {
        super(evaluator, point2);
        this.owner = evaluator;
        this.elements = elements;
        this.dimensions = sizeExpressions;
        setType(type);
        setCancelled(true);
        this.fixedLength = fixedLength;
    }

    @Override // unnamed.CachedTypeSymbol
    public boolean computeCacheable() {
        return false;
    }

    @Override // unnamed.CachedTypeSymbol
    public TypedValueSource computeValue() throws RemoteThrowable {
        if (this.dimensions != null) {
            return ExpressionEvaluator.evaluateInitializer(this.owner, getType(), this.dimensions);
        }
        int[] dimensionLengths = new int[this.elements.size()];
        for (int i = 0; i < this.elements.size(); i++) {
            dimensionLengths[i] = IntegerLiteralValue.rawValue((IntegerLiteralValue) this.owner.unwrapObjectValue(((CachedTypeSymbol) this.elements.get(i)).getValue()));
        }
        for (int dimension = 0; dimension < dimensionLengths.length; dimension++) {
            if (dimensionLengths[dimension] < 0) {
                throw new RemoteThrowable(this.owner, ExpressionEvaluator.access$3700(this.owner, decodedName, null));
            }
        }
        return this.owner.createArray(getType(), dimensionLengths, 0);
    }

    @Override // unnamed.CachedTypeSymbol
    public boolean isHidden() {
        return this.fixedLength;
    }

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '_');
        }
        return chars;
    }

    // Decodes a string obfuscated with a five-value repeating XOR key.
    private static String xorDecode(char[] data) {
        char[] buffer = data;
        for (int i = 0; i < buffer.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 31;
                    break;
                default:
                    key = 95;
                    break;
            }
            buffer[i] = (char) (buffer[i] ^ key);
        }
        return new String(buffer).intern();
    }

    // Lets the evaluator create the node through the private constructor.
    DimensionArrayValue(ExpressionEvaluator evaluator, Type type, List elements, ItemListHolder sizeExpressions, Point2 point2, boolean fixedLength, FieldSearchImpl marker) {
        this(evaluator, type, elements, sizeExpressions, point2, fixedLength);
    }
}
