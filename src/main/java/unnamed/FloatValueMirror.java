package unnamed;

import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

public class FloatValueMirror extends CharHandler {

    private float value;
    final ExpressionEvaluator evaluator;
    private static String description;
    
    public FloatValueMirror(ExpressionEvaluator evaluator, final float value) 
    {
      super(evaluator, evaluator.getPrimitiveType(description));
      this.evaluator = evaluator;
      this.value = value;
    }
    
    static {
      description = decodeString(decodeChars(""));
    }
    
    @Override
    public String toString() {
        return String.valueOf(value);
    }
    
    @Override
    public Value getValue() {
        final VirtualMachine vm = evaluator.vm;
        float value = this.value;
        return vm.mirrorOf(value);
    }

    @Override
    public DoubleValueMirror createArrayMirror() {
        return new DoubleValueMirror(evaluator, this.value);
    }
    
    @Override
    public FloatValueMirror createClassMirror() {
        return this;
    }
    
    @Override
    public LongValueMirror createFieldMirror() {
        return new LongValueMirror(evaluator, (long)this.value);
    }

    @Override
    public IntegerLiteralValue createInterfaceMirror() {
        return new IntegerLiteralValue(evaluator, (int)this.value);
    }
    
    @Override
    public ShortValueWrapper createMethodMirror() {
        return new ShortValueWrapper(evaluator, (short)this.value);
    }
    
    @Override
    public CharMirror createPrimitiveMirror() {
        return new CharMirror(evaluator, (char)this.value);
    }
    
    @Override
    public ByteValueMirror createReferenceMirror() {
        return new ByteValueMirror(evaluator, (byte)this.value);
    }
    
    @Override
    public void handleChar(char ch) 
    {
        if (ch == '-') {
          this.value = -value;
        }
    }

    @Override
    public String describe() {
        return Float.valueOf(this.value).toString();
    }
    
    @Override
    public String getSuffix() {
        return "";
    }

    static float _access$10300(FloatValueMirror mirror) {
        return mirror.value;
    }
    
    private static char[] decodeChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 28);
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
            return 66;
          case 1:
            return 20;
          case 2:
            return 110;
          case 3:
            return 33;
          default:
            return 28;
        }
    }
    
    
}
