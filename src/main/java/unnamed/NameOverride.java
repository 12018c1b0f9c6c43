package unnamed;

public final class NameOverride
{

    private NameOverride()
    {
    }

    public static void setOverride(String name)
    {
        override = name;
    }

    public static String applyOverride(String name)
    {
        return override != null ? override : name;
    }

    private static String override;
}
