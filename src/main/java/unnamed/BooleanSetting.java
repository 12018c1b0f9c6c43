package unnamed;

import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BooleanSetting extends AbstractTypeNode {
    private boolean value;
    final ExpressionEvaluator evaluator;
    private static String text;
    private static final JoinPoint.StaticPart mirrorOfPoint;

    static {
        try {
            Factory factory = new Factory("", BooleanSetting.class);
            mirrorOfPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig(
                            "601-mirrorOf-com.sun.jdi.VirtualMachine-boolean:-arg0:--com.sun.jdi.BooleanValue-"),
                    6);
            text = xorString(xorChars(""));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public BooleanSetting(ExpressionEvaluator evaluator, boolean value) {
        super(evaluator, evaluator.getPrimitiveType(text));
        this.evaluator = evaluator;
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public Value getValue() {
        VirtualMachine machine = this.evaluator.vm;
        boolean value = this.value;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(mirrorOfPoint);
        return machine.mirrorOf(value);
    }

    public void toggle() {
        this.value = !this.value;
    }

    @Override
    public String describe() {
        return Boolean.valueOf(this.value).toString();
    }

    @Override
    public String getSuffix() {
        return "";
    }

    static boolean isValue(BooleanSetting setting) {
        return setting.value;
    }

    // Decodes an obfuscated string constant (first step).
    private static char[] xorChars(String data) {
        char[] chars = data.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 97;
        }
        return chars;
    }

    // Decodes an obfuscated string constant (second step).
    private static String xorString(char[] data) {
        int length = data.length;
        char[] chars = data;
        for (int i = 0; (length = length) > i; ++i) {
            int index = i;
            char c = chars[index];
            char obfuscationKey;
            switch (i % 5) {
                case 0: {
                    obfuscationKey = 18;
                    break;
                }
                case 1: {
                    obfuscationKey = 36;
                    break;
                }
                case 2: {
                    obfuscationKey = 46;
                    break;
                }
                case 3: {
                    obfuscationKey = 105;
                    break;
                }
                default: {
                    obfuscationKey = 97;
                }
            }
            int key = obfuscationKey;
            chars[index] = (char)(c ^ key);
        }
        return new String(chars).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
