package unnamed;

import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

public final class CastExpression extends CachedTypeSymbol {

    private CachedTypeSymbol wrapped;
    final ExpressionEvaluator owner;

    CastExpression(ExpressionEvaluator evaluator, ReferenceType type,
            CachedTypeSymbol symbol, Point2 position) {
        super(evaluator, position);
        owner = evaluator;
        wrapped = symbol;
        setType(type);
        setCancelled(true);
    }

    @Override
    public boolean computeCacheable() {
        return wrapped.isCacheable() && ExpressionEvaluator.qualifiedTypeName(getType()).equals(decodedStrings[0]);
    }

    @Override
    public TypedValueSource computeValue() throws RemoteThrowable {
        TypedValueSource valueSource = wrapped.getValue();
        if (valueSource instanceof AbstractTypeNode) {
            valueSource = ((AbstractTypeNode) valueSource).createObjectValue();
        }
        Value value = valueSource.getValue();
        Type type = value == null ? null : JdiSafeAccess.safeValueType(value);
        if (!owner.isConvertible(getType(), type, false, null)) {
            throw new RemoteThrowable(owner, ExpressionEvaluator.access$3700(owner, decodedStrings[1],
                    ExpressionEvaluator.rawTypeName(type) + decodedStrings[2] + ExpressionEvaluator.rawTypeName(getType())));
        } else {
            TypedValueSource.setType(valueSource, getType());
            return valueSource;
        }
    }

    // Applies the per-position XOR key to recover a string constant.
    private static char[] encodeDetails(String raw) {
        char text[] = raw.toCharArray();
        if (text.length == 1) {
            text[0] ^= 0x21;
        }
        return text;
    }

    private static String decodeChars(char text[]) {
        for (int index = 0, length = text.length; index < length; index++) {
            char t = text[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 53;
                    break;

                case 1:
                    key = 80;
                    break;

                case 2:
                    key = 50;
                    break;

                case 3:
                    key = 73;
                    break;

                default:
                    key = 33;
                    break;
            }
            text[index] = (char) (t ^ key);
        }
        return new String(text).intern();
    }

    private static String decodedStrings[];

    static {
        decodedStrings = new String[]{decodeChars(encodeDetails("")), decodeChars(encodeDetails("")), decodeChars(encodeDetails(""))};


    }
}
