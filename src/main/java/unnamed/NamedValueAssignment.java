package unnamed;

class NamedValueAssignment
    extends AbstractResolver
{
    private String value;

    public NamedValueAssignment(String s, String s1)
    {
        super(s);
        value = s1;
    }

    @Override
    public String resolveBasic(boolean flag, ToolDescriptor tooldescriptor, ToolPathExpander toolpathexpander)
    {
        ToolDescriptor._access$2102(tooldescriptor, value);
        return null;
    }
}
