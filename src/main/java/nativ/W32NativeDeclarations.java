package nativ;

/** Prototypes for native Windows code */
public final class W32NativeDeclarations {
    private W32NativeDeclarations() {}

    public static native void setupX();

    public static native void dumpX();

    public static native void setIconX(Object hwnd, String iconPath);

    public static native void deleteFilesX(String files, Object hwnd);

    public static native String getRegStringValueX(int hive, String path,
            String name);

    public static native String getRegChildX(int hive, String path, int idx);

}
