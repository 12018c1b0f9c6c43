package unnamed;

class NameResolver extends AbstractResolver {
    NameResolver(String name) {
        super(name);
    }

    @Override
    public String resolveBasic(boolean skip, ToolDescriptor descriptor, ToolPathExpander expander) {
        if (skip) {
            return null;
        }
        return expander.prefix;
    }
}
