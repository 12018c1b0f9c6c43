package unnamed;

class PathLabelResolver extends AbstractResolver {

	PathLabelResolver(String label) {
		super(label);
	}

	@Override
	public String resolveBasic(boolean intendedUse, ToolDescriptor desc, ToolPathExpander altInputs) {
		if (intendedUse) {
			return null;
		}
		return altInputs.suffix;
	}

}
