package unnamed;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

/**
 * An array element that can be assigned a value.
 */

class ArrayElementVariable2 extends ValueHandler {
	private ArrayReference			 array;
	private int						 index;
	final ExpressionEvaluator		 evaluator;
	private static String		 mismatchMessage	= decodeString(decodeChars(""));

	public ArrayElementVariable2(ExpressionEvaluator evaluator, ArrayReference array,
			int index) {
		super(evaluator);

		this.evaluator = evaluator;
		this.array = array;
		this.index = index;
	}

	@Override
	public void apply(Value value) throws RemoteThrowable {
		// first, check whether the array is not null, the index in range, and
		// the resulting component of the
		// proper type

		if (array == null) throw new RemoteThrowable(evaluator, evaluator.createInstance());

		if (index < 0 || index >= JdiSafeAccess.safeArrayLength(array))
			throw new RemoteThrowable(evaluator, ExpressionEvaluator.access$3600(evaluator, index));

		Type		 type = ExpressionEvaluator.access$3300(evaluator, (ArrayType)JdiSafeAccess.safeValueType(array), null);
		Type		 valueType = value == null ? null : JdiSafeAccess.safeValueType(value);

		if (!ExpressionEvaluator.access$2400(evaluator, valueType, type, null))
			throw new RemoteThrowable(evaluator, ExpressionEvaluator.access$3700(evaluator, mismatchMessage,
					ExpressionEvaluator.access$100(valueType)));

		ExpressionEvaluator.access$3800(evaluator, array, index, value);
	}
	
	private static char[] decodeChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 55);
		}
		return chars;
	}
	
	// decodes an obfuscated string constant
	private static String decodeString(char[] values) {
		int length = values.length;
		char[] chars = values;

		for (int i = 0; length > i; i++) {
			char value = chars[i];
			int key = 55;

			switch (i % 5) {
			case 0:
				key = 74;
				break;
			case 1:
				key = 71;
				break;
			case 2:
				key = 105;
				break;
			case 3:
				key = 27;
				break;
			}

			chars[i] = (char)(value ^ key);
		}

		return new String(chars).intern();
	}
}
