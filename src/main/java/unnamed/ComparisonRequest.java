package unnamed;

import com.sun.jdi.Type;

public final class ComparisonRequest extends AbstractBinaryExpression {

	final ExpressionEvaluator evaluator;

	private static String[] names = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	private ComparisonRequest(ExpressionEvaluator evaluator, CachedTypeSymbol left, CachedTypeSymbol right, String opCode, Point2 coords) {
		super(evaluator, left, right, opCode, coords, false);
		this.evaluator = evaluator;
		Type resultType = evaluator.getPrimitiveType(names[0]);
		super.setType(resultType);
	}

	@Override
	public TypedValueSource computeValue() throws RemoteThrowable {
		BooleanSetting leftValue = (BooleanSetting) ExpressionEvaluator.access$1600(evaluator, left.getValue());
		if (name.equals(names[2])) {
			if (!BooleanSetting.isValue(leftValue))
				return new BooleanSetting(evaluator, false);
		}
		else if (name.equals(names[1])) {
			if (BooleanSetting.isValue(leftValue))
				return new BooleanSetting(evaluator, true);
		}
		BooleanSetting rightValue = (BooleanSetting) ExpressionEvaluator.access$1600(evaluator, right.getValue());
		return new BooleanSetting(evaluator, BooleanSetting.isValue(rightValue));
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= ')';
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			char key = 0;
			switch (i % 5) {
				case 0: key = (char) 45; break;
				case 1: key = (char) 12; break;
				case 2: key = (char) 77; break;
				case 3: key = (char) 100; break;
				default: key = (char) 41;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}

	// Lets the evaluator create the node through the private constructor.
	ComparisonRequest(ExpressionEvaluator evaluator, CachedTypeSymbol left, CachedTypeSymbol right, String opCode, Point2 coords, FieldSearchImpl marker) {
	    this(evaluator, left, right, opCode, coords);
	}
}
