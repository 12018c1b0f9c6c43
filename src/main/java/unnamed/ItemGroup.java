package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup
{

    public ItemGroup()
    {
        fixedItems = new ArrayList();
        extraItems = new ArrayList();
    }

    public List getFixedItems()
    {
        return fixedItems;
    }

    public List getExtraItems()
    {
        return extraItems;
    }

    public List getAllItems()
    {
        List all = new ArrayList(fixedItems);
        all.addAll(extraItems);
        return all;
    }

    public String getLabel()
    {
        return label;
    }

    public boolean isClosed()
    {
        return closed;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public String getHint()
    {
        return hint;
    }

    static String _access$002(ItemGroup group, String label)
    {
        group.label = label;
        return label;
    }

    static List _access$200(ItemGroup group)
    {
        return group.fixedItems;
    }

    static List _access$300(ItemGroup group)
    {
        return group.extraItems;
    }

    static boolean _access$402(ItemGroup group, boolean hidden)
    {
        group.hidden = hidden;
        return hidden;
    }

    static boolean _access$502(ItemGroup group, boolean closed)
    {
        group.closed = closed;
        return closed;
    }

    static String _access$602(ItemGroup group, String hint)
    {
        group.hint = hint;
        return hint;
    }

    private String label;
    private boolean closed;
    private boolean hidden;
    private String hint;
    private List fixedItems;
    private List extraItems;
}
