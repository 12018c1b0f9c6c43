package unnamed;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class Main {
    private Main() {
    }

    static File startupLock;
    static File secondaryLock;
    private static boolean reported;
    private static String[] strings;

    public static void start(DeferredShow starter, JFrame frame) {
        UiFontScaler.applyFontScale(1.0f);
        NameOverride.setOverride(strings[105]);
        installProxyHook();
        installEventListener();
        JavaVersion version = JavaVersion.getCurrent();
        if (!CliOptions.getVerbose()) {
            preloadFont();
        }
        ErrorInfoProvider errorInfo = createErrorInfo(version);
        Calendar instance = Calendar.getInstance();
        instance.clear();
        instance.set(2014, 11, 1);
        ErrorReporter.install(errorInfo, strings[105], Labels.getText(), instance.getTime().getTime());
        try {
            warnOnLargeDirectory(version, frame);
            if (SystemProperties.get(strings[106]).indexOf(strings[108]) < 0) {
                String property = SystemProperties.get(strings[110]);
                File file = new File(property);
                if (file.getName().equalsIgnoreCase(strings[111])) {
                    file = file.getParentFile();
                }
                if (file != null) {
                    File file1 = new File(file, strings[101]);
                    File file2 = new File(file1, strings[108]);
                    if (file2.exists()) {
                        ClassPathUtil.addFileToClassPath(file2);
                    }
                }
            }
            String outputPath = CliOptions.getOutputPath();
            if (outputPath == null) {
                String property = SystemProperties.get(strings[110]);
                File file = new File(property);
                if (file.getName().equalsIgnoreCase(strings[111])) {
                    file = file.getParentFile();
                }
                if (file != null) {
                    File file1 = new File(file, strings[100]);
                    if (file1.exists()) {
                        outputPath = file1.getAbsolutePath();
                    }
                }
            }
            ToolPathExpander.setBasePath(outputPath);
            String logPath = CliOptions.getLogPath();
            if (logPath != null) {
                AppDirectories.setOverrideDir(new File(logPath));
            }
            File dataDir = AppDirectories.getDataDir();
            FileBytes stateFile = FileUtils.readText(new File(dataDir, strings[102]), CharsetHelper.getCharsetD());
            if (stateFile.getError() != null && stateFile.isFatal()) {
                MessageDialog.showInformation(frame, stateFile.getError() + strings[112]);
            } else if (stateFile.getLength() > 0) {
                handleStartupOutput(stateFile.getBytes(), stateFile.getLength(), frame);
            }
            FileBytes consentInfo = FileUtils.readText(new File(dataDir, strings[104]), CharsetHelper.getCharsetD());
            char[] flagChars = consentInfo.getBytes();
            if (flagChars != null) {
                boolean locked = consentInfo.getLength() <= 0 || flagChars[0] != 'N' && flagChars[0] != 'n';
                UsageTracker.lock(locked);
            }
            String homeDirText = null;
            File workDir = Environment.getWorkDir();
            if (workDir != null) {
                FileBytes homeFileBytes = FileUtils.readText(new File(workDir, strings[107]), Charset.defaultCharset());
                if (homeFileBytes.getLength() > 0) {
                    homeDirText = new String(homeFileBytes.getBytes(), 0, homeFileBytes.getLength());
                    if (homeDirText.startsWith(strings[103])) {
                        homeDirText = SystemProperties.get(strings[13]) + homeDirText.substring(4);
                    }
                }
            }
            if (homeDirText == null) {
                homeDirText = CliOptions.getInputPath();
            }
            String homeDirError = Environment.prepareHomeDir(homeDirText);
            if (homeDirError != null && homeDirText != null) {
                MessageDialog.showInformation(frame, homeDirError + strings[109]);
                homeDirError = Environment.prepareHomeDir((String) null);
            }
            if (homeDirError != null) {
                MessageDialog.showWarning(frame, homeDirError);
                System.exit(1);
            }
            String configPath = CliOptions.getConfigPath();
            if (configPath != null) {
                FileChooserPanel2.setStartupDirectory(configPath);
            }
            File homeDir = Environment.getHomeDir();
            if (homeDir == null) {
                showLockError(frame, null);
            } else if (!new File(homeDir, strings[89]).isDirectory()) { // a blank lock name names the home folder: no lock
                startupLock = new File(homeDir, strings[89]);
                boolean created = true;
                try {
                    created = startupLock.createNewFile();
                } catch (IOException e) {
                    showLockError(frame, e);
                }
                if (!created) {
                    if (showLockPrompt(frame, false, homeDir)) {
                        startupLock.deleteOnExit();
                    }
                } else {
                    startupLock.deleteOnExit();
                }
            }
            MainCleanupThread cleanup = new MainCleanupThread();
            Runtime.getRuntime().addShutdownHook(cleanup);
            SwingUtilities.invokeLater(new StarterLaunchTask(starter, frame));
        } catch (Throwable e) {
            ErrorReporter.reportCaught(e);
        }
    }

    private static void handleStartupOutput(char[] chars, int length, JFrame frame) {
        String text = new String(chars, 0, length).trim();
        int newline = text.indexOf(10);
        if (newline >= 0) {
            FileChooserPanel2.setStartupDirectory(text.substring(newline + 1));
            text = text.substring(0, newline);
        }
        if (text.length() > 0 && Environment.setHomeDir(text, frame) && Environment.isReady()) {
            File dir = Environment.getWorkDir();
            if (dir != null) {
                secondaryLock = new File(dir, strings[89]);
                boolean created = true;
                try {
                    created = secondaryLock.createNewFile();
                } catch (IOException e) {
                }
                if (!created) {
                    if (showLockPrompt(frame, true, dir)) {
                        secondaryLock.deleteOnExit();
                    }
                } else {
                    secondaryLock.deleteOnExit();
                }
            }
        }
    }

    private static ErrorInfoProvider createErrorInfo(JavaVersion version) {
        int major = version.getMajor();
        int minor = version.getMinor();
        int micro = version.getMicro();
        int update = version.getUpdate();
        return new CrashReporter(major, minor, micro, update);
    }

    static ReportAction classifyStack(Throwable throwable, String message) {
        int matched = 0;
        int markerIndex;
        int newlineIndex;
        // Look for the marker text on the same line as an underscore
        for (int underscoreIndex = message.indexOf(95); underscoreIndex >= 0; underscoreIndex = message.indexOf(95, Math.max(markerIndex, newlineIndex))) {
            markerIndex = message.indexOf(strings[116], underscoreIndex);
            if (markerIndex < 0) {
                break;
            }
            newlineIndex = message.indexOf(10, underscoreIndex);
            if (markerIndex >= 0 && (newlineIndex < 0 || newlineIndex > markerIndex)) {
                matched = 1;
                break;
            }
        }
        if (matched == 0 && throwable instanceof AbstractMethodError) {
            int classNameIndex = message.indexOf(ValueWatch.class.getName());
            if (classNameIndex >= 0 && classNameIndex < 100) {
                matched = 1;
            }
        }
        if (matched != 0) {
            if (reported) {
                return ReportAction.DO_NOTHING;
            }
            reported = true;
            String text = message;
            int length = text.length();
            if (length >= 2000) {
                text = text.substring(0, 1000) + strings[117] + text.substring(length - 1000, length);
            }
            MessageDialog.showWarning(null, strings[115] + text);
            return ReportAction.DO_NOTHING;
        }
        return null;
    }

    static ReportAction classifyVersionedMessage(String message, int major, int minor, int micro, int update) {
        if (message.indexOf(strings[38]) >= 0) {
            return ReportAction.DO_NOTHING;
        }
        if (message.indexOf(strings[42]) >= 0) {
            return ReportAction.DO_NOTHING;
        }
        if (message.indexOf(strings[51]) >= 0 && message.indexOf(strings[51]) < 80 && Platform.isUnixLike()) {
            MessageDialog.showWarning(null, strings[54]);
            return ReportAction.DO_NOTHING;
        } else if (message.indexOf(strings[48]) >= 0 && message.indexOf(strings[41]) >= 0) {
            MessageDialog.showWarning(null, strings[49]);
            return ReportAction.DO_NOTHING;
        } else if (message.indexOf(strings[46]) >= 0 && message.indexOf(strings[46]) < 150) {
            MessageDialog.showWarning(null, strings[52]);
            return ReportAction.DO_NOTHING;
        } else if (message.indexOf(strings[50]) >= 0 && message.indexOf(strings[50]) < 150 && message.indexOf(strings[47]) >= 0 && message.indexOf(strings[53]) >= 0) {
            MessageDialog.showWarning(null, strings[39]);
            return ReportAction.DO_NOTHING;
        } else if (message.indexOf(strings[50]) >= 0 && message.indexOf(strings[50]) < 150 && message.indexOf(strings[44]) >= 0 && message.indexOf(strings[44]) < 150) {
            MessageDialog.showWarning(null, strings[45]);
            return ReportAction.DO_NOTHING;
        } else if (message.indexOf(strings[37]) >= 0) {
            return ReportAction.DO_NOTHING;
        } else {
            if (major == 1 && minor == 6 && micro == 0 && update >= 19 && update < 21 && message.indexOf(strings[43]) >= 0 && message.indexOf(strings[40]) >= 0) {
                if (message.indexOf(strings[35]) >= 0 || message.indexOf(strings[34]) >= 0) {
                    MessageDialog.showWarning(null, strings[36]);
                    return ReportAction.DO_NOTHING;
                }
            }
            return null;
        }
    }

    static ReportAction classifyRuntimeText(String message) {
        if (message.indexOf(strings[97]) < 0) {
            return null;
        }
        if (message.indexOf(strings[99]) < 0) {
            return null;
        }
        MessageDialog.showWarning(null, strings[98]);
        return ReportAction.DO_NOTHING;
    }

    static ReportAction classifyPropertyText(String message) {
        if (message.indexOf(strings[113]) < 0) {
            return null;
        }
        if (!SystemProperties.get(strings[12]).startsWith(strings[6])) {
            return null;
        }
        MessageDialog.showWarning(null, strings[114]);
        return ReportAction.DO_NOTHING;
    }

    static ReportAction classifyVersionedCrash(String message, int major, int minor, int micro, int compareResult) {
        if (message.indexOf(strings[22]) >= 0) {
            return ReportAction.DO_NOTHING;
        } else if (major == 1 && minor == 5 && message.indexOf(strings[21]) >= 0 && message.indexOf(strings[27]) >= 0) {
            MessageDialog.showWarning(null, strings[25]);
            return ReportAction.DO_NOTHING;
        } else if (major == 1 && minor == 5 && message.indexOf(strings[23]) >= 0 && message.indexOf(strings[31]) >= 0) {
            return ReportAction.DO_NOTHING;
        } else if (message.indexOf(strings[28]) >= 0 && message.indexOf(strings[29]) >= 0) {
            return ReportAction.REPORT_KNOWN;
        } else if (message.indexOf(strings[24]) >= 0) {
            MessageDialog.showWarning(null, strings[26]);
            return ReportAction.DO_NOTHING;
        } else {
            if (major == 1 && minor == 6 && micro == 0 && compareResult > 12 && message.indexOf(strings[33]) >= 0 && message.indexOf(strings[33]) < 80 && message.indexOf(strings[32]) >= 0 && message.indexOf(strings[30]) >= 0) {
                return ReportAction.DO_NOTHING;
            }
            return null;
        }
    }

    static ReportAction classifyTokenPair(String message, int major, int minor) {
        if (message.indexOf(strings[119]) >= 0 && message.indexOf(strings[120]) >= 0) {
            MessageDialog.showWarning(null, strings[118]);
            return ReportAction.DO_NOTHING;
        }
        return null;
    }

    static void showFirstNotice() {
        MessageDialog.showWarning(null, strings[88]);
    }

    static void showVersionInfo() {
        String text = strings[1];
        ServerInfo info = ServerInfoCache.getServerInfo();
        if (info != null) {
            text = info.getHost();
        }
        if (text == null) {
            text = strings[0];
        }
        MessageDialog.showWarning(null, strings[2] + text + strings[3]);
    }

    static void showSecondaryNotice() {
        MessageDialog.showWarning(null, strings[122]);
    }

    private static void warnOnLargeDirectory(JavaVersion version, JFrame frame) {
        if (!SystemProperties.get(strings[12]).startsWith(strings[6]) || version.compareWith(new JavaVersion(strings[7])) < 0 || version.compareWith(new JavaVersion(strings[14])) > 0) {
            return;
        }
        String property = SystemProperties.get(strings[13]);
        File file = new File(new File(property), strings[15]);
        String[] names = file.list();
        long total = 0L;
        for (int index = 0; names != null && index < names.length; index++) {
            if (names[index].toLowerCase().endsWith(strings[16])) {
                total += new File(file, names[index]).length();
                if (total > 500000L) {
                    break;
                }
            }
        }
        if (total > 500000L) {
            MessageDialog.showInformation(frame, strings[10] + version.getVersion() + strings[5] + strings[11] + strings[8] + strings[17] + strings[9] + strings[4]);
        }
    }

    private static boolean installProxyHook() {
        try {
            Class managerClass = Class.forName(strings[86]);
            Object manager = managerClass.getMethod(strings[84]).invoke(null);
            Class listenerType = Class.forName(strings[83]);
            Method registerMethod = managerClass.getMethod(strings[82], listenerType);
            Method enabledMethod = Class.forName(strings[85]).getMethod(strings[87], boolean.class);
            ModalInvocationHandler handler = new ModalInvocationHandler(enabledMethod);
            Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class[]{listenerType}, handler);
            registerMethod.invoke(manager, listener);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static void installEventListener() {
        if (!Platform.isMac()) {
            return;
        }
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint0);
        Toolkit defaultToolkit = Toolkit.getDefaultToolkit();
        ViewportPropertyCleaner listener = new ViewportPropertyCleaner();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint1);
        defaultToolkit.addAWTEventListener(listener, 2L);
    }

    private static void showLockError(JFrame frame, IOException e) {
        String message;
        if (e == null) {
            message = strings[90];
        } else {
            message = e.getMessage();
        }
        int result = MessageDialog.showConfirm(frame, strings[95] + message + strings[94] + strings[96] + strings[91] + strings[93], strings[55], strings[92], strings[70]).getResult();
        if (result == 1) {
            System.exit(1);
        }
    }

    private static boolean showLockPrompt(Frame frame, boolean locked, File dir) {
        int choice;
        if (locked) {
            choice = MessageDialog.showConfirm(frame, strings[64] + dir.getAbsolutePath() + strings[71] + strings[80] + strings[68] + strings[65] + strings[59] + strings[60] + strings[57] + strings[62] + strings[73] + strings[74] + strings[81] + strings[58], strings[55], strings[56], strings[78]).getResult();
        } else {
            choice = MessageDialog.showConfirm(frame, strings[77] + dir.getAbsolutePath() + strings[71] + strings[61] + strings[76] + strings[72] + strings[79] + strings[69] + strings[67] + strings[75] + strings[66] + strings[74] + strings[81] + strings[58], strings[55], strings[63], strings[70]).getResult();
        }
        if (choice == 3) {
            System.exit(0);
        }
        if (choice == 2) {
            Environment.reset(locked);
        }
        if (choice == 1) {
            MainFrame.markInitialized();
        }
        return choice == 0 || choice == 1;
    }

    private static void preloadFont() {
        boolean[] done = new boolean[1];
        new FontWarmupThread(done).start();
        String fontName = strings[121];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPoint2);
        new Font(fontName, 0, 12);
        done[0] = true;
    }

    static void printEnvironmentInfo() {
        System.err.println(strings[18]);
        if (!Platform.isWindows() && !Platform.isMac()) {
            System.err.println(strings[19]);
        } else {
            System.err.println(strings[20]);
        }
    }

    static {
        try {
            Factory factory = new Factory("", Main.class);
            joinPoint0 = factory.makeSJP("", factory.makeMethodSig(""), 29);
            joinPoint1 = factory.makeSJP("", factory.makeMethodSig(""), 29);
            joinPoint2 = factory.makeSJP("", factory.makeConstructorSig(""), 247);
            strings = new String[]{
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars("")),
                    decodeString(toChars("")), decodeString(toChars("")), decodeString(toChars(""))};
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    private static char[] toChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= 111;
        }
        return cs;
    }

    // XOR-decodes an encoded string constant with a repeating five-value key
    private static String decodeString(char[] input) {
        int length = input.length;
        char[] buffer = input;
        for (int i = 0; (length = length) > i; ++i) {
            char[] target = buffer;
            int index = i;
            char current = target[index];
            int key = switch (i % 5) {
                case 0 -> 58;
                case 1 -> 32;
                case 2 -> 67;
                case 3 -> 49;
                default -> 111;
            };
            target[index] = (char) (current ^ key);
        }
        return new String(buffer).intern();
    }

    private static final JoinPoint.StaticPart joinPoint0;
    private static final JoinPoint.StaticPart joinPoint1;
    private static final JoinPoint.StaticPart joinPoint2;

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
