package unnamed;

import com.sun.jdi.ReferenceType;

public class ReferenceRegistration extends AbstractFrameProvider {

	private String name;

	private ReferenceType type;

	private boolean removeFlag;

	final ExpressionEvaluator outer;

	public ReferenceRegistration(ExpressionEvaluator outer, String name, ReferenceType type,
			boolean removeFlag) {
		super(outer);
		this.outer = outer;
		this.name = name;
		this.type = type;
		this.removeFlag = removeFlag;
	}

	@Override
	public ResolvedType resolve() throws RemoteThrowable {
		if (name != null) {
			if (removeFlag) {
				outer.registry.entries.remove(name);
			}
			else {
				outer.registry.entries.put(name, type);
			}
		}
		return null;
	}
}
