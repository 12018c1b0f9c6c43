package unnamed;

import com.sun.jdi.Type;

public final class TypeLabelResolver
        extends AbstractTypeBinding {


    @Override
    public Type computeType(
                Type messageFactory,
                Type resolver)
            {
        // Called from the super constructor, before this class's own field is set.
        return super.evaluator.getPrimitiveType(typeLabel);
    }


    private TypeLabelResolver(
             ExpressionEvaluator evaluator,
             CachedTypeSymbol proxy,
             CachedTypeSymbol frame,
             String label,
             Point2 size) {
        super(evaluator, proxy, null, frame, label, size, false);
        this.evaluator = evaluator;
    }


    final ExpressionEvaluator evaluator;


    private static String typeLabel = fromXorChars(toXorChars(""));


    // Decodes the obfuscated string constant.
    private static char[] toXorChars(
                String s) {
    char[] chars = s.toCharArray();
    if (chars.length == 1) {
        chars[0] ^= 0x4d;
    }
    return chars;
}


        private static String fromXorChars(
                char[] chars) {
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 50;
                        break;
                    case 1:
                        key = 72;
                        break;
                    case 2:
                        key = 119;
                        break;
                    case 3:
                        key = 50;
                        break;
                    default:
                        key = 77;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            return new String(chars).intern();
        }
  

    // Lets the evaluator create the node through the private constructor.
    TypeLabelResolver(ExpressionEvaluator evaluator, CachedTypeSymbol proxy, CachedTypeSymbol frame, String label, Point2 size, FieldSearchImpl marker) {
        this(evaluator, proxy, frame, label, size);
    }
}
