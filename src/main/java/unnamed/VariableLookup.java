package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A declaration of local variables in an evaluated block. Running it gives each variable the value
 * of its initializer, converted to the declared type; a variable without one starts as null.
 */
public class VariableLookup extends AbstractFrameProvider {
	/** The declared variables, each a WatchedValue with its name, type and initializer. */
	final List variables;

	public VariableLookup(ExpressionEvaluator evaluator, List variables, Point2 position) {
		super(evaluator, position);
		this.variables = variables;
	}

	@Override
	public ResolvedType resolve() throws RemoteThrowable {
		if (evaluator.localValues == null)
			evaluator.localValues = new HashMap();
		for (Iterator i = variables.iterator(); i.hasNext();) {
			WatchedValue variable = (WatchedValue) i.next();
			TypedValueSource value = null;
			if (variable.value != null) {
				value = ExpressionEvaluator.evaluateInitializer(evaluator, variable.type, variable.value);
			}
			evaluator.localValues.put(variable.name, value == null ? null : value.getValue());
		}
		return null;
	}

	static List getVariables(VariableLookup declaration) {
		return declaration.variables;
	}
}
