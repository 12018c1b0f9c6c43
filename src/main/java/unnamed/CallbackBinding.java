package unnamed;

class CallbackBinding extends AbstractResolver {
	private ConnectType toolType;

	public CallbackBinding(String name, ConnectType toolType) {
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
