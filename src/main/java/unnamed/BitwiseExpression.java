package unnamed;

import com.sun.jdi.Value;

public final class BitwiseExpression extends AbstractBinaryExpression
{
    final ExpressionEvaluator evaluator;
    private static String operators = decryptString(toXorChars(""));
    
    private BitwiseExpression(final ExpressionEvaluator expressionEvaluator_this, final CachedTypeSymbol cachedTypeSymbol, final Point2 point2, final CachedTypeSymbol cachedTypeSymbol2, final String s, final Point2 point3, final boolean b) {
            super(expressionEvaluator_this, cachedTypeSymbol, cachedTypeSymbol2, s, point3, b);
            this.evaluator = expressionEvaluator_this;
            if (b) {
                this.setType(cachedTypeSymbol.getType());
            }
            else {
                this.setType(expressionEvaluator_this.getPrimitiveType(BitwiseExpression.operators));
            }
    }


        @Override
        public TypedValueSource computeValue() throws RemoteThrowable {
                ValueHandler entry;
                TypedValueSource valueSource;
                if (this.negated) {
                    entry = ((AbstractNamedNode)this.left).resolveEntry(true);
                    valueSource = entry.handler;
                }
                else {
                        entry = null;
                        valueSource = this.left.getValue();
                }
                final BooleanSetting booleanSetting = (BooleanSetting) ExpressionEvaluator.access$1600(this.evaluator, valueSource);
                final BooleanSetting booleanSetting2 = (BooleanSetting) ExpressionEvaluator.access$1600(this.evaluator, this.right.getValue());
                BooleanSetting booleanSetting3;
                if (this.name.equals("")) {
                        booleanSetting3 = new BooleanSetting(this.evaluator, BooleanSetting.isValue(booleanSetting) & BooleanSetting.isValue(booleanSetting2));
                }
                else if (this.name.equals("")) {
                        booleanSetting3 = new BooleanSetting(this.evaluator, BooleanSetting.isValue(booleanSetting) ^ BooleanSetting.isValue(booleanSetting2));
                }
                else {
                        booleanSetting3 = new BooleanSetting(this.evaluator, BooleanSetting.isValue(booleanSetting) | BooleanSetting.isValue(booleanSetting2));
                }
                if (!this.negated) {
                    return booleanSetting3;
                }
                final Value value2 = this.evaluator.coerceValue(booleanSetting3, this.getType()).getValue();
                entry.apply(value2);
                return ExpressionEvaluator.access$3000(this.evaluator, value2, this.getType());
        }
        

        BitwiseExpression(final ExpressionEvaluator expressionEvaluator, final CachedTypeSymbol cachedTypeSymbol, final Point2 point2, final CachedTypeSymbol cachedTypeSymbol2, final String s, final Point2 point3, final boolean b, final FieldSearchImpl fieldSearchImpl) {
                this(expressionEvaluator, cachedTypeSymbol, point2, cachedTypeSymbol2, s, point3, b);
        }
        
    private static char[] toXorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            final int n = 0;
            charArray[n] ^= '{';
        }
        return charArray;
    }
    
    // Decodes the stored text by XOR with a repeating five-character key.
    private static String decryptString(final char[] array) {
        int i = 0;
        char[] array2 = array;
        for (int length = array2.length; length > i; ++i) {
            array2[i] ^= "\\a\u001eg{".charAt(i % 5);
        }
        return new String(array2).intern();
    }

}
