/*
 * Evaluates an array's length in the debugged VM. The array operand is read again on each
 * evaluation, and its length becomes an int value.
 */
package unnamed;

import com.sun.jdi.ArrayReference;

/** The length of an array value, read as array.length. */
public final class ArrayLengthExpression extends CachedTypeSymbol {
	private CachedTypeSymbol array;

	public ArrayLengthExpression(ExpressionEvaluator evaluator, CachedTypeSymbol array, Point2 position, FieldSearchImpl marker) {
		super(evaluator, position);
		this.array = array;
		// The result type is the target VM's int type, taken from a mirrored int.
		setType(evaluator.vm.mirrorOf(0).type());
	}

	@Override
	public TypedValueSource computeValue() throws RemoteThrowable {
		ArrayReference reference = (ArrayReference) array.getValue().getValue();
		// A null array throws a RemoteThrowable built from an instance the evaluator creates.
		if (reference == null) {
			throw new RemoteThrowable(evaluator, evaluator.createInstance());
		}
		return new IntegerLiteralValue(evaluator, reference.length());
	}

	@Override
	public boolean computeCacheable() {
		return false;
	}
}
