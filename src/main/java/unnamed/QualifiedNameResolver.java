package unnamed;

class QualifiedNameResolver extends AbstractResolver {
	QualifiedNameResolver(String name) {
		super(name);
	}

	@Override
	public String resolveBasic(boolean skip, ToolDescriptor tool,
			ToolPathExpander expander) {
		return skip ? null
				: ToolPathExpander.getRegistryPath();
	}
}
