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
				outer.typeRegistry.getTypeTable().remove(name);
			}
			else {
				outer.typeRegistry.getTypeTable().put(name, type);
			}
		}
		return null;
	}
}
