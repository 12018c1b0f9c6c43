package unnamed;

class CallbackBinding extends AbstractResolver {
	private ToolType toolType;

	public CallbackBinding(String name, ToolType toolType) {
		super(name);

		this.toolType = toolType;
	}

	@Override
	public String resolveBasic(boolean x, ToolDescriptor builder,
			ToolPathExpander sourceName) {
		ToolDescriptor._access$402(builder, toolType);

		return null;
	}
}
