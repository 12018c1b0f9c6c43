package unnamed;

import com.sun.jdi.Field;
import com.sun.jdi.PrimitiveType;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

final class FieldAccessStep extends AbstractNamedNode {
	private CachedTypeSymbol parentStep;
	private ReferenceType referenceType;
	private Field field;
	final ExpressionEvaluator evaluator;

	private FieldAccessStep(
			ExpressionEvaluator evaluator, CachedTypeSymbol parentValue,
			ReferenceType referenceType, Field field,
			String name, Point2 renderInfo) {
		super(evaluator, name, renderInfo);
		this.evaluator = evaluator;
		this.parentStep = parentValue;
		this.referenceType = referenceType;
		this.field = field;
		setType(evaluator.fieldType(this.field));
	}

	@Override
	public boolean isEditable() {
		return field.isFinal();
	}

	@Override
	public ValueHandler resolveEntry(boolean read)
			throws RemoteThrowable {
		if (parentStep != null)
			parentStep.getValue();
		FieldValueSetter setter = new FieldValueSetter(evaluator, referenceType, field);
		if (read) {
			Value value = evaluator.getStaticFieldValue(this.referenceType, this.field, null);
			setter.handler = evaluator.wrapValue(value, getType());
		}
		return setter;
	}

	@Override
	public boolean computeCacheable() {
		if (!field.isFinal())
			return false;
		Type fieldType = evaluator.fieldType(this.field);
		if (fieldType instanceof PrimitiveType)
			return true;
		if (ExpressionEvaluator.
				rawTypeName(fieldType).
				equals(expectedName))
			return true;
		return false;
	}

	private static String expectedName = decodeString(toXorChars(""));

	private static char[] toXorChars(String arg) {
		char[] chars = arg.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 0x52);
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 86;
					break;
				case 1:
					key = 109;
					break;
				case 2:
					key = 88;
					break;
				case 3:
					key = 116;
					break;
				default:
					key = 82;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	// Lets the evaluator create the node through the private constructor.
	FieldAccessStep(ExpressionEvaluator evaluator, CachedTypeSymbol parentValue, ReferenceType referenceType, Field field, String name, Point2 renderInfo, FieldSearchImpl marker) {
	    this(evaluator, parentValue, referenceType, field, name, renderInfo);
	}
}
