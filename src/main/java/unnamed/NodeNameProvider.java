package unnamed;

class NodeNameProvider extends AbstractResolver {
	NodeNameProvider(final String token) {
		super(token);
	}

	@Override
	public String resolveBasic(final boolean obfuscate, final ToolDescriptor tool,
			final ToolPathExpander vpx) {
		return obfuscate ? null : vpx.root;
	}
}
