package unnamed;

import com.sun.jdi.Accessible;
import com.sun.jdi.ReferenceType;

class NestedTypeResolver implements MethodLookup {
    public ReferenceType resolveNestedType(final ReferenceType referenceType, final String str, final ExpressionEvaluator expressionEvaluator_this) {
        return ExpressionEvaluator.access$5900(expressionEvaluator_this, String.valueOf(ExpressionEvaluator.access$5500(expressionEvaluator_this, referenceType, null)) + '$' + str, null);
    }
    
    @Override
    public Accessible findMethod(final ReferenceType referenceType, final String s, final ExpressionEvaluator expressionEvaluator) {
        return this.resolveNestedType(referenceType, s, expressionEvaluator);
    }
}
