package unnamed;

public abstract class ProjectListenerAdapter
    implements ProjectListener
{

    public void onOpen(TaggedNode readerwrapper)
    {
    }

    public void onClose(TaggedNode readerwrapper)
    {
    }

    public void onChange(TaggedNode readerwrapper)
    {
    }

    public void onSelect(TaggedNode readerwrapper)
    {
    }

    public void onRemove(TaggedNode readerwrapper)
    {
    }
}
