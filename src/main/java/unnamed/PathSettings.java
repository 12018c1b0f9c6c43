package unnamed;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nativ.RegistryHive;
import nativ.RegistryKeyException;
import nativ.RegistryReader;
import nativ.RegistryValueException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PathSettings {

    static String selectedVersion;
    static String selectedPathKey;

    static FileEntry primaryDir;
    static FileEntry secondaryDir;
    static String extraArgs;
    static List installs;
    static File lastDir;
    static EntryBuffer currentInstall;
    static FileEntry defaultDir;
    private static String[] requiredEntries;
    private static ToggleOptionPanel settingsDialog;
    private static PathAliasRegistry codec;
    private static String[] strings;
    private final static JoinPoint.StaticPart showLocationCall;
    private final static JoinPoint.StaticPart showVisibleCall;

    public static String getSelectedPath() {
        return resolvePath(selectedPathKey);
    }

    public static String resolvePath(String key) {
        if (key.equals(strings[1])) {
            File f = PathSettings.getLatestInstallDir();
            return f == null ? "" : f.getAbsolutePath();
        }
        return key;
    }

    public static File getLatestInstallDir() {
        if (installs == null) PathSettings.scanInstalls();
        return installs.size() > 0 ?
                ((FileSizeEntry) installs.get(installs.size() - 1)).file : null;
    }

    static void scanInstalls() {
        installs = new ArrayList();

        if (!Platform.isWindows()) {
            //the registry is only read on Windows
            return;
        }

        //windows - navigate registry
        String[] versionPaths = new String[]{strings[9], strings[7]};
        for (int j = 0; j < versionPaths.length; j++) {
            for (int i = 0; i < 100; i++) {
                String ret;
                try {
                    ret = RegistryReader.readRegistryChild(RegistryHive.HKEY_LOCAL_MACHINE,
                            versionPaths[j], i);
                } catch (RegistryValueException | RegistryKeyException e) {
                    break;
                }
                try {
                    float version = Float.parseFloat(ret);
                    ret = RegistryReader.readRegistryString(RegistryHive.HKEY_LOCAL_MACHINE,
                            versionPaths[j] + "" + ret, strings[8]);
                    File f = new File(ret);
                    if (f.exists()) {
                        installs.add(new FileSizeEntry(version, f));
                    }
                } catch (RegistryKeyException | NumberFormatException e) {
                }
            }
        }
        Collections.sort(installs);
    }

    public static String getClassPath() {
        refresh();
        if (currentInstall.secondaryParent == null && currentInstall.primaryParent == null) {
            return "";
        }

        File f2 = PathSettings.primaryDir.file != null ?
                PathSettings.primaryDir.file :
                (currentInstall.primaryParent == null ? null : currentInstall.primaryParent.file);

        if (currentInstall.secondaryParent == null)
            return f2.getAbsolutePath();
        File f3 = PathSettings.secondaryDir.file != null ?
                PathSettings.secondaryDir.file : currentInstall.secondaryParent.file;
        if (f2 == null)
            return f3.getAbsolutePath();
        return f3.getAbsolutePath() + File.pathSeparator +
                f2.getAbsolutePath();
    }

    public static String getSecondaryHome() {
        refresh();
        return currentInstall.secondaryParent == null ? strings[15] :
                (PathSettings.secondaryDir.file != null ? PathSettings.secondaryDir.name
                        : currentInstall.secondaryParent.name);
    }

    public static String getPrimaryHome() {
        refresh();
        return currentInstall.primaryParent == null ? strings[16] :
                (PathSettings.primaryDir.file != null ? PathSettings.primaryDir.name
                        : currentInstall.primaryParent.name);
    }

    static void refresh() {
        //rescan only when the selected folder changed
        String p = PathSettings.getSelectedPath();
        if (p == null) return;
        loadDir(p);
    }

    private static void loadDir(String path) {
        File file = new File(path);
        if (!file.equals(PathSettings.lastDir)) {
            currentInstall = PathSettings.scanInstall(file);
            PathSettings.lastDir = file;
        }
    }

    static EntryBuffer scanInstall(File dir) {
        EntryBuffer ret = new EntryBuffer();
        File parentDir = new File(dir, strings[14]);
        if (!parentDir.exists()) {
            return ret;
        }
        File[] files = parentDir.listFiles();
        if (files == null) {
            return ret;
        }
        int max1 = 0;
        int max2 = 0;
        for (int i = 0; i < files.length; i++) {
            String s = files[i].getName();
            if (s.startsWith(strings[12]) && s.endsWith(strings[10])) {
                try {
                    int num = Integer.parseInt(s.substring(7, s.length() - 4));
                    FileEntry entry = new FileEntry(files[i]);
                    ret.secondaryItems.add(entry);
                    if (num > max1) {
                        max1 = num;
                        ret.secondaryParent = entry;
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) { // blank name parts match short names
                }
                continue;
            }
            if (s.startsWith(strings[13]) && s.endsWith(strings[10])) {
                //primary
                try {
                    int num = Integer.parseInt(s.substring(7, s.length() - 4));
                    FileEntry entry = new FileEntry(files[i]);
                    ret.primaryItems.add(entry);
                    if (num > max2) {
                        max2 = num;
                        ret.primaryParent = entry;
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                }

            }
        }
        //if no primary entries were found, fall back to the default entry

        if (ret.primaryItems.size() == 0) {
            File f4 = new File(parentDir, strings[11]);
            if (f4.exists()) {
                FileEntry entry = new FileEntry(f4, strings[15]);
                ret.primaryItems.add(entry);
                ret.primaryParent = entry;
            }
        }
        return ret;
    }

    public static String getSelectedVersion() {
        return selectedVersion;
    }

    static List listInstalledNames(File dir) {
        File home = new File(dir, strings[19]);
        if (!home.exists()) return null;

        File vh = new File(home, strings[18]);
        if (!vh.exists()) return null;

        File files[] = vh.listFiles();
        if (files == null) return null;

        //collect subfolders that contain an entry named after themselves
        List filesList = new ArrayList();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                File ff2 = new File(files[i], files[i].getName() + strings[17]);
                if (ff2.exists()) {
                    filesList.add(files[i].getName());
                }
            }
        }

        return filesList;
    }

    public static String getExtraArgs() {
        return extraArgs;
    }

    public static boolean checkInstallDir(Component parent, File dir) {
        for (int i = 0; i < requiredEntries.length; i++) {
            File ff = new File(dir, requiredEntries[i]);
            if (!ff.exists()) {
                if (!FileSync.makeDirectories(ff)) {
                    MessageDialog.showWarning(parent, strings[5] + ff.getAbsolutePath() + strings[2] +
                            strings[4]);
                    return false;
                }
            } else {
                if (!ff.isDirectory()) {
                    MessageDialog.showWarning(parent, strings[5] + dir.getAbsolutePath() + strings[3] +
                            strings[6]);
                    return false;
                }
            }
        }
        return true;
    }

    public static void showDialog() {
        if (PathSettings.settingsDialog == null)
            PathSettings.settingsDialog = new ToggleOptionPanel();

        // the dialog shows the kept choice: folder, version, the two folders and the arguments
        ToggleOptionPanel.getUsableScreenBoundsOf(PathSettings.settingsDialog);
        ToggleOptionPanel dialog = PathSettings.settingsDialog;
        MainFrame frame = MainFrame.getInstance();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(showLocationCall);
        dialog.setLocationRelativeTo(frame);
        ToggleOptionPanel dialog2 = PathSettings.settingsDialog;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(showVisibleCall);
        dialog2.setVisible(true);
    }

    public static String serialize() {
        if (PathSettings.selectedPathKey.equals(strings[1]) &&
                PathSettings.selectedVersion.equals(strings[1]) &&
                PathSettings.primaryDir.file == null &&
                PathSettings.secondaryDir.file == null &&
                PathSettings.extraArgs.equals(strings[0]))
            return null;
        String[] strs2 = new String[5];
        strs2[0] = codec.compressPath(PathSettings.selectedPathKey);
        strs2[1] = PathSettings.selectedVersion;
        if (primaryDir.file != null) {
            strs2[2] = codec.compressPath(primaryDir.file.getAbsolutePath());
        } else strs2[2] = "";
        if (secondaryDir.file != null) {
            strs2[3] = codec.compressPath(secondaryDir.file.getAbsolutePath());
        } else strs2[3] = "";
        strs2[4] = PathSettings.extraArgs;
        return StringListCodec.join(strs2);
    }

    public static void restore(String saved) {
        String str[] = StringListCodec.split(saved);
        if (str.length != 5) return;
        PathSettings.selectedPathKey = codec.expandPath(str[0]);
        if (PathSettings.selectedPathKey == null)
            PathSettings.selectedPathKey = strings[1];
        PathSettings.selectedVersion = str[1];
        if (PathSettings.selectedVersion == null)
            PathSettings.selectedVersion = strings[1];
        String home = codec.expandPath(str[2]);
        primaryDir = new FileEntry(home == null ? "" : home);
        home = codec.expandPath(str[3]);
        secondaryDir = new FileEntry(home == null ? "" : home);
        PathSettings.extraArgs = str[4];
        if (PathSettings.extraArgs == null) PathSettings.extraArgs = strings[0];
        if (PathSettings.settingsDialog != null)
            PathSettings.settingsDialog.reloadDirectories();
    }

    static {
        try {
            Factory factory = new Factory("", PathSettings.class);
            showLocationCall = factory.makeSJP("",
                    factory.makeMethodSig(""), 32);
            showVisibleCall = factory.makeSJP("", factory.makeMethodSig(""), 41);
        } catch (Throwable throwable) {
            throw PathSettings.rethrowUnchecked(throwable);
        }
        PathSettings.strings = new String[]{
                PathSettings.xorDecode(PathSettings.toXorChars("")),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),};

        PathSettings.selectedPathKey = PathSettings.strings[1];
        PathSettings.selectedVersion = PathSettings.strings[1];
        PathSettings.primaryDir = new FileEntry("");
        PathSettings.secondaryDir = new FileEntry("");
        PathSettings.extraArgs = PathSettings.strings[0];
        PathSettings.defaultDir = new FileEntry((File) null);

        PathSettings.requiredEntries = new String[]{
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),
                (PathSettings.xorDecode(PathSettings.toXorChars(""))),};

        PathSettings.codec = PathAliasRegistry.getInstance();
    }

    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 86;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key(i % 5);
        }
        return new String(chars).intern();
    }

    private static int key(int idx) {
        switch (idx) {
            case 0:
                return 40;
            case 1:
                return 106;
            case 2:
                return 30;
            case 3:
                return 8;
            default:
                return 86;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
