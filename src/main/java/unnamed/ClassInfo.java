package unnamed;

import java.util.EnumSet;

/** A type a source file declares: its name and modifiers (the items of an {@link ItemGroup}). */
public class ClassInfo {
    private final String name;
    private final EnumSet<AccessFlag> flags;

    public ClassInfo(String name, EnumSet<AccessFlag> flags) {
        this.name = name;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public EnumSet<AccessFlag> getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        return name;
    }
}
