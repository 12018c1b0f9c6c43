package nativ;

/** The root keys of the Windows registry, by the names that registry paths use. */
public enum RegistryHive {
    HKEY_CLASSES_ROOT(0x80000000),
    HKEY_CURRENT_USER(0x80000001),
    HKEY_LOCAL_MACHINE(0x80000002),
    HKEY_USERS(0x80000003),
    HKEY_CURRENT_CONFIG(0x80000005);

    private final int value;

    private RegistryHive(int value) {
        this.value = value;
    }

    /** Returns the handle value the native code takes for this root key. */
    public int getValue() {
        return value;
    }
}
