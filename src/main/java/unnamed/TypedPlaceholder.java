package unnamed;

import com.sun.jdi.Type;
import com.sun.jdi.Value;

/**
 * Represents a placeholder node associated with a variable name.
 */
final class TypedPlaceholder extends AbstractNamedNode
{
   final ExpressionEvaluator evaluator;
   private static String message = xorDecode(toXorChars(""));

   private TypedPlaceholder(ExpressionEvaluator blame, Type type, String spec, Point2 pos)
   {
      super(blame, spec, pos);
      evaluator = blame;
      setType(type);
   }

   @Override
   public boolean isEditable()
   {
      return false;
   }

   @Override
   public ValueHandler resolveEntry(boolean lockRequired) throws RemoteThrowable
   {
      VariableSetter apply = new VariableSetter(evaluator, label);

      if (lockRequired)
      {
         // A variable handed in with the evaluation is read from the evaluator, a watch from the debugger.
         if (evaluator.localValues != null && evaluator.localValues.containsKey(label))
            apply.handler = ExpressionEvaluator.access$3000(evaluator, (Value) evaluator.localValues.get(label), getType());
         else if (evaluator.classRegistry.getWatchedValue(label) != null)
            apply.handler = ExpressionEvaluator.access$3000(evaluator, evaluator.classRegistry.getWatchedValue(label).getValue(), getType());
         else
            throw new RemoteThrowable(evaluator, message);
      }
      return apply;
   }

    @Override
    public boolean computeCacheable()
    {
        return false;
    }

   /**
    * Converts a string to a character array, applying a minimal
    * XOR perturbation when the string is shorter than two characters.
    *
    * @param value
    *            the string to convert
    * @return a character array representing the string
    */
   private static char[] toXorChars(String value) {
      char[] chars = value.toCharArray();

      if (chars.length == 1) {
         chars[0] ^= 0x59;
      }

      return chars;
   }

   /**
    * Returns a string reconstructed from an XOR-encoded character array,
    * interned.
    *
    * @param chars
    *            the character array containing the XOR-encoded string
    * @return an interned string
    */
   private static String xorDecode(char[] chars) {
      for (int i = 0, len = chars.length; i < len; ++i) {
         switch (i % 5) {
         case 0:
            chars[i] ^= 0xb;
            break;
         case 1:
            chars[i] ^= 0x1;
            break;
         case 2:
            chars[i] ^= 0x6d;
            break;
         case 3:
            chars[i] ^= 0x56;
            break;
         default:
            chars[i] ^= 0x59;
            break;
         }
      }

      return new String(chars).intern();
   }

   // Lets the evaluator create the node through the private constructor.
   TypedPlaceholder(ExpressionEvaluator blame, Type type, String spec, Point2 pos, FieldSearchImpl marker) {
       this(blame, type, spec, pos);
   }
}
