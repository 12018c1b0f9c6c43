package unnamed;

class DefaultResolver extends AbstractResolver
{
    DefaultResolver(String s)
    {
        super(s);
    }

    @Override
    public String resolveBasic(boolean flag, ToolDescriptor tooldescriptor, ToolPathExpander toolpathexpander)
    {
        return flag ? null : ToolPathExpander.buildClasspath();
    }
}
