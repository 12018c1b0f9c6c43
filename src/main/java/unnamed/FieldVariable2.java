package unnamed;

import com.sun.jdi.Field;
import com.sun.jdi.Value;

final class FieldVariable2 extends AbstractNamedNode {

    final ExpressionEvaluator evaluator;
    private CachedTypeSymbol parent;
    private Field field;

    private FieldVariable2(ExpressionEvaluator expressionEvaluator, CachedTypeSymbol variableSymbol, Field fieldDecl, String typeName, Point2 selectedPoint) {
        super(expressionEvaluator, typeName, selectedPoint);
        this.evaluator = expressionEvaluator;
        this.parent = variableSymbol;
        this.field = fieldDecl;
        this.setType(expressionEvaluator.fieldType(this.field));
    }

    // Lets other classes in the package create instances through the private constructor.
    FieldVariable2(ExpressionEvaluator expressionEvaluator, CachedTypeSymbol variableSymbol, Field fieldDecl, String typeName, Point2 selectedPoint, FieldSearchImpl tag) {
        this(expressionEvaluator, variableSymbol, fieldDecl, typeName, selectedPoint);
    }

    @Override
    public boolean isEditable() {
        return this.field.isFinal();
    }

    @Override
    public ValueHandler resolveEntry(boolean callHelper) throws RemoteThrowable {
        JdiObjectValue objectValue = (JdiObjectValue) this.parent.getValue();
        FieldValueSetter2 fieldValueSetter = new FieldValueSetter2(this.evaluator, objectValue, this.field);
        if (callHelper) {
            if (JdiObjectValue.getReference(objectValue) == null) {
                throw new RemoteThrowable(this.evaluator, this.evaluator.createInstance());
            }
            Value value = ExpressionEvaluator.access$2900(this.evaluator, JdiObjectValue.getReference(objectValue), this.field, null);
            fieldValueSetter.handler = ExpressionEvaluator.access$3000(this.evaluator, value, this.getType());
        }
        return fieldValueSetter;
    }

    @Override
    public boolean computeCacheable() {
        return false;
    }

}
