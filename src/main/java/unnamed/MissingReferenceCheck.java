package unnamed;

public final class MissingReferenceCheck
        extends AbstractFrameProvider {
    
    @Override
    public ResolvedType resolve() 
        throws RemoteThrowable
   {
        TypedValueSource validByte = ExpressionEvaluator.access$1600(evaluator, sourceRef.getValue());
        if (BooleanSetting.isValue((BooleanSetting)validByte)) return null;
        if (targetRef == null) throw new RemoteThrowable(evaluator, messages[1]);
        else throw new RemoteThrowable(evaluator, messages[0] + targetRef.getValue().describe());

    }


    private MissingReferenceCheck(ExpressionEvaluator evaluator,
     CachedTypeSymbol source,
     CachedTypeSymbol target) {
        super(evaluator);
        this.evaluator = evaluator;
        this.sourceRef = source;
        this.targetRef = target;
    }


    private CachedTypeSymbol sourceRef;
    private CachedTypeSymbol targetRef;
    final ExpressionEvaluator evaluator;


    private static String[] messages = {fromXorChars(toXorChars("")),
                                        fromXorChars(toXorChars(""))};


    // Decodes the obfuscated string constants.
    private static char[] toXorChars(
                String s) {
            char[] chars = s.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 0x66;
            }
            return chars;
        }


        private static String fromXorChars(
                char[] chars) {
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 105;
                        break;
                    case 1:
                        key = 40;
                        break;
                    case 2:
                        key = 6;
                        break;
                    case 3:
                        key = 108;
                        break;
                    default:
                        key = 102;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            return new String(chars).intern();
        }

    // Lets the evaluator create the node through the private constructor.
    MissingReferenceCheck(ExpressionEvaluator evaluator, CachedTypeSymbol source, CachedTypeSymbol target, FieldSearchImpl marker) {
        this(evaluator, source, target);
    }
}
