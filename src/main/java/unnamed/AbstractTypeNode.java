package unnamed;

import com.sun.jdi.ClassType;
import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * Value source that can be converted to an object by invoking a method
 * of a class derived from its type.
 */
public abstract class AbstractTypeNode extends TypedValueSource
{
   final ExpressionEvaluator evaluator;
   private static String[] names = { 
	   xorDecode(toXorChars("")), 
	   xorDecode(toXorChars(""))
   };

   public AbstractTypeNode(ExpressionEvaluator sourceContext, Type type)
   {
      super(sourceContext, type);
      evaluator = sourceContext;
   }

   public JdiObjectValue createObjectValue() throws RemoteThrowable
   {
      String sourceClass = ExpressionEvaluator.boxedType(getType());
      ReferenceType targetClass = evaluator.requireType(sourceClass);
      List<Value> arguments = new ArrayList<Value>();

      arguments.add(getValue());

      Method method = evaluator.findConcreteMethod((ClassType) targetClass, names[0], "" + getSuffix() + names[1]);
      Value result = ExpressionEvaluator.access$400(evaluator, method, arguments, null, false);

      return new JdiObjectValue(evaluator, (ObjectReference) result, targetClass);
   }

   /**
    * Returns the signature fragment used to look up the conversion method.
    * 
    * @return the signature fragment
    */
   public abstract String getSuffix();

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
         chars[0] ^= 0x60;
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
            chars[i] ^= 0x5c;
            break;
         case 1:
            chars[i] ^= 0x6c;
            break;
         case 2:
            chars[i] ^= 0x72;
            break;
         case 3:
            chars[i] ^= 0x65;
            break;
         default:
            chars[i] ^= 0x60;
            break;
         }
      }

      return new String(chars).intern();
   }
}
