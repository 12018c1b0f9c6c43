package unnamed;

import com.sun.jdi.ClassType;
import com.sun.jdi.Method;
import com.sun.jdi.StringReference;
import com.sun.jdi.Type;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

public final class StringMirrorValue extends AbstractBinaryExpression 
{

    final ExpressionEvaluator evaluator;
    private static String[] decodedNames;
    
    StringMirrorValue(ExpressionEvaluator evaluator, 
                              CachedTypeSymbol left, Point2 leftOffset, 
                              CachedTypeSymbol right, Point2 rightOffset,
                              boolean toBeCollected) 
    {
        super(evaluator, left, right, "", rightOffset, toBeCollected);
        this.evaluator = evaluator;
        Type typeA = left.getType();
        String typeNameA = ExpressionEvaluator.access$600(typeA);
        Type ret = typeNameA.equals(decodedNames[2]) ? typeA: right.getType();
        setType(ret);
    }
    
    static {
      decodedNames = new String[] {
          decodeString(decodeChars("")),
          decodeString(decodeChars("")),
          decodeString(decodeChars(""))
      };
    }
    
    @Override
    public TypedValueSource computeValue() throws RemoteThrowable 
    {
        
        TypedValueSource valueA2 = null; 
        ValueHandler handlerA2 = null;
        String strA = null; 
        String strB = null;
        if (negated) {
          handlerA2 = ((AbstractNamedNode) left).resolveEntry(true);
          valueA2 = handlerA2.handler;
        } else {
          valueA2 = left.getValue();
        }
        strA = valueA2.describe();
        strB = right.getValue().describe();
        VirtualMachine vm = evaluator.vm;
        String stringMirrorValue = strA + strB;
        StringReference jdiValue = vm.mirrorOf(stringMirrorValue);
        TypedValueSource valueAndType = null;
        if (isCacheable()) {
            ClassType concreteClass = (ClassType) getType();
            Method concreteMethod = evaluator.findConcreteMethod(concreteClass, decodedNames[1], decodedNames[0]);
            jdiValue = (StringReference) ExpressionEvaluator.access$400(evaluator, concreteMethod, ExpressionEvaluator.classNames ,jdiValue, false);
        }
        valueAndType = new JdiObjectValue(evaluator, jdiValue, getType());
        Value jdiValue6 = null;
        TypedValueSource ret = null; 
        if (!negated) return valueAndType;
        jdiValue6 = valueAndType.getValue();
        handlerA2.apply(jdiValue6);
        ret = ExpressionEvaluator.access$3000(evaluator, jdiValue6, getType());
        return ret;
    }
    
    private static char[] decodeChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 114);
        }
        return charArray;
    }
    
    private static String decodeString(char[] charArray) {
        for (int i = 0, len = charArray.length; i < len; i ++) {
            charArray[i] = (char) (charArray[i] ^ getPart(i % 5));// xor decrypt
        }
        return new String(charArray).intern();
    }
    private static int getPart(int mod) {
        switch (mod) 
        {
          case 0:
            return 61;
          case 1:
            return 99;
          case 2:
            return 116;
          case 3:
            return 30;
          default:
            return 114;
        }
    }

        // Lets the evaluator create the node through the private constructor.
        StringMirrorValue(ExpressionEvaluator evaluator, CachedTypeSymbol left, Point2 leftOffset, CachedTypeSymbol right, Point2 rightOffset, boolean toBeCollected, FieldSearchImpl marker) {
            this(evaluator, left, leftOffset, right, rightOffset, toBeCollected);
        }
}
