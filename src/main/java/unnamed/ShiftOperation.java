package unnamed;

import com.sun.jdi.Value;

public class ShiftOperation extends AbstractBinaryExpression {
	final ExpressionEvaluator evaluator;
	private static String[] operators = { decodeString(decodeChars("")), decodeString(decodeChars("")) };

	public ShiftOperation(ExpressionEvaluator evaluator, CachedTypeSymbol left, Point2 folding, CachedTypeSymbol right,
			String name, Point2 position, boolean store) {
		super(evaluator, left, right, name, position, store);

		this.evaluator = evaluator;

		if (store) {
			this.setType(left.getType());
		} else {
			this.setType(ExpressionEvaluator.access$4200(evaluator, left.getType()));
		}
	}

	@Override
	public TypedValueSource computeValue() throws RemoteThrowable {
		ValueHandler variable = null;
		TypedValueSource leftValue;

		if (this.negated) {
			variable = ((AbstractNamedNode) this.left).resolveEntry(true);
			leftValue = variable.handler;
		} else {
			leftValue = this.left.getValue();
		}

		CharHandler leftLiteral = ExpressionEvaluator.access$3400(evaluator, leftValue);
		int rightVal = IntegerLiteralValue.rawValue(ExpressionEvaluator.access$3400(evaluator, this.right.getValue()).createInterfaceMirror());
		CharHandler shifted;

		if (leftLiteral instanceof IntegerLiteralValue) {
			int leftVal = IntegerLiteralValue.rawValue((IntegerLiteralValue) leftLiteral);

			if (this.name.equals(operators[0])) {
				shifted = new IntegerLiteralValue(this.evaluator, leftVal << rightVal);
			} else if (this.name.equals(operators[1])) {
				shifted = new IntegerLiteralValue(this.evaluator, leftVal >> rightVal);
			} else {
				shifted = new IntegerLiteralValue(this.evaluator, leftVal >>> rightVal);
			}
		} else {
			long leftLong = LongValueMirror.getLongValue((LongValueMirror) leftLiteral);

			if (this.name.equals(operators[0])) {
				shifted = new LongValueMirror(this.evaluator, leftLong << rightVal);
			} else if (this.name.equals(operators[1])) {
				shifted = new LongValueMirror(this.evaluator, leftLong >> rightVal);
			} else {
				shifted = new LongValueMirror(this.evaluator, leftLong >>> rightVal);
			}
		}

		if (!this.negated) {
			return shifted;
		} else {
			Value result = this.evaluator.coerceValue(shifted, this.getType()).getValue();

			variable.apply(result);

			return ExpressionEvaluator.access$3000(evaluator, result, this.getType());
		}
	}

	private static char[] decodeChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 7);
		}
		return chars;
	}

	// decodes an obfuscated string constant
	private static String decodeString(char[] values) {
		int length = values.length;
		char[] chars = values;

		for (int i = 0; length > i; i++) {
			char value = chars[i];
			int key = 7;

			switch (i % 5) {
			case 0:
				key = 108;
				break;
			case 1:
				key = 62;
				break;
			case 2:
				key = 69;
				break;
			case 3:
				key = 14;
				break;
			}

			chars[i] = (char) (value ^ key);
		}

		return new String(chars).intern();
	}
}
