package unnamed;

import com.sun.jdi.Type;
import com.sun.jdi.Value;

/**
 * Binary expression node that combines two operands into a single value
 * using an operator.
 */
public abstract class AbstractTypeBinding extends AbstractBinaryExpression
{
   final ExpressionEvaluator evaluator;

   protected AbstractTypeBinding(ExpressionEvaluator expressionScope, CachedTypeSymbol left,
      Point2 leftBounds, CachedTypeSymbol right, String operator, Point2 bounds, boolean assignment)
   {
      super(expressionScope, left, right, operator, bounds, assignment);
      evaluator = expressionScope;

      // Compound assignments keep the left operand's type
      if (assignment)
         setType(left.getType());
      else
         setType(computeType(left.getType(), right.getType()));
   }

   /**
    * Computes the resulting type for this operation.
    *
    * @param left left operand type
    * @param right right operand type
    * @return operation return type
    */
   public abstract Type computeType(Type left, Type right);

   @Override
    public TypedValueSource computeValue() throws RemoteThrowable
   {
      ValueHandler handler;
      TypedValueSource leftOperand;

      if (negated)
      {
         handler = ((AbstractNamedNode) left).resolveEntry(true);
         leftOperand = handler.handler;
      }
      else
      {
         handler = null;
         leftOperand = left.getValue();
      }

      leftOperand = ExpressionEvaluator.access$1600(evaluator, leftOperand);
      TypedValueSource rightOperand = ExpressionEvaluator.access$1600(evaluator, right.getValue());

      leftOperand = ExpressionEvaluator.access$4300(evaluator, leftOperand, rightOperand, name);

      if (!negated)
         return leftOperand;

      Value result = evaluator.coerceValue(leftOperand, getType()).getValue();

      // Forward computed result to entry
      handler.apply(result);

      return ExpressionEvaluator.access$3000(evaluator, result, getType());

   }
}
