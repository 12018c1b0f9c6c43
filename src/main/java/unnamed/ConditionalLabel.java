package unnamed;

class ConditionalLabel extends AbstractResolver
{

    ConditionalLabel(String name)
    {
        super(name);
    }

    @Override
    public String resolveBasic(boolean b, ToolDescriptor tool,
        ToolPathExpander expander)
    {
        return b ? null : ToolPathExpander.buildExtPath();
    }
}
