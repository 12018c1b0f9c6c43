package unnamed;

import com.sun.jdi.LocalVariable;
import com.sun.jdi.StackFrame;
import com.sun.jdi.Value;

import java.util.Collections;
import java.util.Map;

/** A local variable of the frame the evaluation runs in; it can be read and assigned. */
final class LocalVariableExpression extends AbstractNamedNode {
	private LocalVariable variable;

	LocalVariableExpression(ExpressionEvaluator evaluator, LocalVariable variable, String name, Point2 position,
			FieldSearchImpl marker) {
		super(evaluator, name, position);
		this.variable = variable;
		setType(evaluator.localVariableType(variable));
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public ValueHandler resolveEntry(boolean read) throws RemoteThrowable {
		LocalVariableSetter entry = new LocalVariableSetter(evaluator, variable);
		if (read) {
			// read as the program reads frames, forgiving a program that has just ended
			StackFrame frame = evaluator.frameInfo.getFrame();
			Map values = JdiSafeAccess.safeGetFrameValues(frame, Collections.singletonList(variable));
			entry.handler = ExpressionEvaluator.access$3000(evaluator, values == null ? null : (Value) values.get(variable), getType());
		}
		return entry;
	}

	@Override
	public boolean computeCacheable() {
		return false;
	}
}
