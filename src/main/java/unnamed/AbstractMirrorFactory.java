package unnamed;

import com.sun.jdi.Type;

public abstract class AbstractMirrorFactory extends AbstractTypeNode {
    
    public AbstractMirrorFactory(
                ExpressionEvaluator evaluator,
                Type messageFactory
    )
    {
    super(evaluator, messageFactory);
    this.evaluator = evaluator;
   }
   
    public abstract FloatValueMirror createClassMirror();
    public abstract IntegerLiteralValue createInterfaceMirror();
    public abstract CharMirror createPrimitiveMirror();
    public abstract ShortValueWrapper createMethodMirror();
    public abstract LongValueMirror createFieldMirror();
    public abstract ByteValueMirror createReferenceMirror();
    public abstract DoubleValueMirror createArrayMirror();


    final ExpressionEvaluator evaluator;


}
