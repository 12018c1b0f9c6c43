package unnamed;

public class SetToggleAction extends AbstractFrameProvider {

	private String name;
	private boolean removeMode;
	final ExpressionEvaluator evaluator;

	public SetToggleAction(ExpressionEvaluator e, String name, boolean delete) {
		super(e);
		evaluator = e;
		this.name = name;
		removeMode = delete;
	}

	@Override
	public ResolvedType resolve() throws RemoteThrowable {
		if (name != null) {
			if (removeMode) {
				KeyedRegistry.entriesOf(evaluator.registry).remove(name);
			} else {
				KeyedRegistry.entriesOf(evaluator.registry).add(name);
			}
		}
		return null;
	}

}
