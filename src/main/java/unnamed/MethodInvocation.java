package unnamed;

import com.sun.jdi.Method;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A call of a method, or of a constructor, in the target VM. The arguments are converted to the
 * parameter types (varargs packed into an array) when the call runs.
 */
public final class MethodInvocation extends CachedTypeSymbol {
	private Method method;
	private ReferenceType declaringType;
	private List arguments;
	private CachedTypeSymbol receiver;
	private boolean nonVirtual;

	public MethodInvocation(ExpressionEvaluator evaluator, Method method, ReferenceType declaringType, List arguments,
			CachedTypeSymbol receiver, boolean nonVirtual, Point2 position) {
		super(evaluator, position);
		this.method = method;
		this.declaringType = declaringType;
		this.arguments = arguments;
		this.receiver = receiver;
		this.nonVirtual = nonVirtual;
		// A constructor gives an object of its class; the enclosing instance of an inner class
		// was put in front of the arguments already.
		if (method.isConstructor()) {
			setType(declaringType);
		} else {
			setType(ExpressionEvaluator.returnTypeOf(evaluator, method));
		}
	}

	@Override
	public TypedValueSource computeValue() throws RemoteThrowable {
		ObjectReference object = null;
		// A null receiver fails in invokeMethod, once the arguments have run, as javac's call fails.
		if (receiver != null && !method.isConstructor()) {
			object = (ObjectReference) receiver.getValue().getValue();
		}
		List values = new ArrayList(arguments.size());
		for (Iterator i = arguments.iterator(); i.hasNext();) {
			values.add(((CachedTypeSymbol) i.next()).getValue());
		}
		List coerced = ExpressionEvaluator.coerceArguments(evaluator, method, values);
		Value result = ExpressionEvaluator.access$400(evaluator, method, coerced, object, nonVirtual);
		Type type = getType();
		return ExpressionEvaluator.access$3000(evaluator, result, type);
	}

	@Override
	public boolean computeCacheable() {
		return false;
	}
}
