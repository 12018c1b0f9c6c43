package unnamed;

import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

public class ShortValueWrapper extends AbstractMirrorFactory {

	private short value;
	final ExpressionEvaluator evaluator;

	private static String typeName = xorDecode(toXorChars(""));

	public ShortValueWrapper(ExpressionEvaluator evaluator, short value) {
		super(evaluator, evaluator.getPrimitiveType(typeName));
		this.evaluator = evaluator;
		this.value = value;
	}

	@Override
	public String toString() { return String.valueOf(this.value); }

	@Override
	public Value getValue() {
		VirtualMachine vm = evaluator.vm;
		short value = this.value;
		return vm.mirrorOf(value);
	}

	@Override
	public CharMirror createPrimitiveMirror() { return new CharMirror(this.evaluator, (char) this.value); }
	@Override
	public ByteValueMirror createReferenceMirror() { return new ByteValueMirror(this.evaluator, (byte) this.value); }
	@Override
	public LongValueMirror createFieldMirror() { return new LongValueMirror(this.evaluator, this.value); }
	@Override
	public IntegerLiteralValue createInterfaceMirror() { return new IntegerLiteralValue(this.evaluator, this.value); }
	@Override
	public FloatValueMirror createClassMirror() { return new FloatValueMirror(this.evaluator, this.value); }
	@Override
	public DoubleValueMirror createArrayMirror() { return new DoubleValueMirror(this.evaluator, this.value); }
	@Override
	public ShortValueWrapper createMethodMirror() { return this; }
	@Override
	public String describe() { return Integer.valueOf(this.value).toString(); }

	@Override
	public String getSuffix() { return ""; }

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= '\027';
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			char key = 0;
			switch (i % 5) {
				case 0: key = (char) 71; break;
				case 1: key = (char) 83; break;
				case 2: key = (char) 67; break;
				case 3: key = (char) 1; break;
				default: key = (char) 23;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}
}
