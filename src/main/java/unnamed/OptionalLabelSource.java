package unnamed;

class OptionalLabelSource extends AbstractResolver {
    OptionalLabelSource(String text) {
        super(text);
    }

    @Override
    public String resolveBasic(boolean advanced, ToolDescriptor descriptor, ToolPathExpander expander) {
        return advanced ? null : PathSettings.getExtraArgs();
    }
}
