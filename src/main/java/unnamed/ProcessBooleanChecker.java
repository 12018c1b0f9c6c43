package unnamed;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class ProcessBooleanChecker {
    private static String[] encodedStrings = new String[]{
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor("")),
            xorDecode(toCharsXor(""))};

    private ProcessBooleanChecker() {
    }

    public static boolean[] evaluateFlags(Component parent, List classpathValues, Settings prefs, Project project, List code, boolean monitor) {
        boolean[] flags = new boolean[code.size()];
        prefs.selectIndex(3);
        if (!prefs.isDefaultLanguage()) {
            return flags;
        }
        File cacheDir = new File(AppDirectories.getCacheDir(), encodedStrings[3]);
        StringBuilder sb = new StringBuilder();
        for (int ii = 0; ii < code.size(); ++ii) {
            if (ii > 0) {
                sb.append('\n');
            }
            sb.append((String) code.get(ii));
        }
        File origin = null;
        try {
            origin = File.createTempFile(encodedStrings[2], encodedStrings[7]);
            origin.deleteOnExit();
            boolean success = FileUtils.saveText(origin, CharsetHelper.getCharsetE(), false, sb.toString(), false, true, parent);
            if (!success) {
                FileUtils.deleteOrWarn(origin, encodedStrings[4]);
                return flags;
            }
        } catch (IOException e) {
            return flags;
        }
        File destination = null;
        try {
            destination = File.createTempFile(encodedStrings[14], encodedStrings[7]);
            destination.deleteOnExit();
        } catch (IOException e) {
            FileUtils.deleteOrWarn(origin, encodedStrings[0]);
            return flags;
        }
        String action = encodedStrings[13];
        String actionArgs = "" + origin + encodedStrings[11] + destination + "";
        String dir = "";
        String selectedFile = encodedStrings[12];
        String main = null;
        String filePrefix = "";
        String nm = prefs.getLocalString(55);
        if ((nm == null || nm.length() == 0) && classpathValues.size() >= 1) {
            selectedFile = (String) classpathValues.get(0);
        }
        String jvmOpts = prefs.getLocalString(50);
        String appOpts = prefs.getLocalString(51);
        StringBuilder customCode = new StringBuilder();
        customCode.append(prefs.getLocalString(54));
        customCode.append(encodedStrings[6]);
        customCode.append(AppDirectories.getCacheDir().getAbsolutePath());
        customCode.append(File.pathSeparator);
        for (int ii = 0; ii < classpathValues.size(); ++ii) {
            customCode.append((String) classpathValues.get(ii));
            customCode.append(File.pathSeparator);
        }
        customCode.append("\n");
        customCode.append(encodedStrings[9]);
        String loc = prefs.getLocalizedString(89);
        String enc = prefs.getLocalizedString(90);
        boolean compile = ExecutionController.getRemote().startExecution(action, encodedStrings[8], encodedStrings[10], null, loc, enc, actionArgs, dir, cacheDir.getAbsolutePath(), "", parent, selectedFile, "", nm == null ? null : SourcePaths.readFile(nm, DocumentFrame.charsetOf(new File(nm))), filePrefix, "", main, jvmOpts, appOpts, customCode.toString(), 213, null, null, 23, null, null, Charset.defaultCharset(), project, null);
        if (!compile) {
            MainFrame.getInstance().clearPendingActions();
        }

        FileUtils.deleteOrWarn(origin, encodedStrings[1]);
        FileBytes fm = FileUtils.readText(destination, CharsetHelper.getCharsetD());
        FileUtils.deleteOrWarn(destination, encodedStrings[5]);
        if (fm.getLength() == 0) {
            return flags;
        } else {
            char[] chars = fm.getContent();
            int csize = fm.getLength();

            // Each '1' in the output marks the matching entry as true.
            for (int ii = 0; ii < flags.length && ii < csize; ++ii) {

                char c = chars[ii];
                flags[ii] = c == '1';

            }

            return flags;
        }
    }

    private static char[] toCharsXor(String test) {
        char[] result = test.toCharArray();
        if (result.length == 1)
            result[0] ^= 72;
        return result;
    }

    private static String xorDecode(char[] ch) {
        for (int ii = 0, len = ch.length; ii < len; ++ii) {
            ch[ii] ^= ii % 5 == 0 ? (char) 70 : (ii % 5 == 1 ? (char) 124 : (ii % 5 == 2 ? (char) 59 : (ii % 5 == 3 ? (char) 36 : (char) 72)));
        }
        return new String(ch).intern();
    }
}
