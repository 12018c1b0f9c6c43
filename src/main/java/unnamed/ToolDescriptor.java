package unnamed;

public final class ToolDescriptor {

    private String name;
    private String description;
    String result;
    String veto;
    private ConnectType type;
    private EchoMode owner;
    private int flags;
    int extraFlags;

    ToolDescriptor() {
    }

    // Lets other classes in the package create instances through the private constructor.
    ToolDescriptor(DescriptorAccessTag tag) {
        this();
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ConnectType getType() {
        return type;
    }

    public EchoMode getOwner() {
        return owner;
    }

    public boolean isStatic() {
        return (flags & 0x1) != 0;
    }

    public boolean isFinal() {
        return (flags & 0x2) != 0;
    }

    public boolean isAbstract() {
        return (flags & 0x4) != 0;
    }

    public boolean isSynchronized() {
        return (flags & 0x8) != 0;
    }

    public boolean hasExtraFlag(int flag) {
        return (extraFlags & flag) != 0;
    }

    static int _access$076(ToolDescriptor descriptor, int flag) {
        return descriptor.flags |= flag;
    }

    static String _access$302(ToolDescriptor descriptor, String description) {
        descriptor.description = description;
        return description;
    }

    static ConnectType _access$402(ToolDescriptor descriptor, ConnectType type) {
        descriptor.type = type;
        return type;
    }

    static EchoMode _access$502(ToolDescriptor descriptor, EchoMode owner) {
        descriptor.owner = owner;
        return owner;
    }

    static int _access$676(ToolDescriptor descriptor, int flag) {
        return descriptor.extraFlags |= flag;
    }

    static String _access$2102(ToolDescriptor descriptor, String name) {
        descriptor.name = name;
        return name;
    }

    static String _access$300(ToolDescriptor descriptor) {
        return descriptor.description;
    }
}
