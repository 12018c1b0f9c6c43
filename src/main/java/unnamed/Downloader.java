/*
 * Fetches a platform-specific file from a fixed host over a URL connection and either saves it
 * where the user chooses or stores it in a temporary location and launches it. The main path runs
 * in order: check that the main frame may close, pick the extension and file filter, open the
 * connection, choose the output file, and show a modal progress dialog while a separate thread
 * copies the stream. After the dialog closes, the static cancelled and errorMessage fields decide
 * whether the file is deleted or kept. On success the server is notified; when launching, a
 * platform command or a generated script is then started and the application exits. All message
 * and URL text comes from a positional string table built once in the static initializer.
 */
package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.filechooser.FileFilter;

import solsavo.tool.SolsaVoDialog;

/**
 * Downloads a file for the current platform from the server and, unless only
 * a download was asked for, launches it.
 */
public class Downloader {

    /**
     * Reset at the start of every download call and read only after the progress dialog closes;
     * package-visible, so other classes in the package can set it while the copy runs.
     */
    static boolean cancelled;
    /**
     * Same lifecycle as cancelled: null means no error was recorded during the copy, and any
     * non-null value makes download delete the file and return this text.
     */
    static String errorMessage;
    /**
     * The three filters are created once in the static initializer; only one is used per call,
     * picked by platform, and only for the save chooser.
     */
    private static FileFilter windowsFilter;
    private static FileFilter macFilter;
    private static FileFilter defaultFilter;

    /**
     * Positional table; every use refers to a fixed index, so entries must not be reordered,
     * inserted or removed without updating every index in this class.
     */
    private static String[] strings;
    
    /**
     * Downloads a file for the current platform from the server.
     *
     * @param path         the path to the file on the server
     * @param downloadOnly true to not launch the download
     * @return an error message, or null
     */
    public static String download(String path, boolean downloadOnly) {

        // Both flags are static and shared, so they must be cleared before each run or a previous
        // cancel or error would leak into this one.
        cancelled = false;
        errorMessage = null;

        // check whether the main frame can close
        if (!downloadOnly) {
            // Only checked when the download will be launched, because launching ends with exiting
            // the application.
            String checkResult = MainFrame.getInstance().checkCanClose();
            if (checkResult != null) {
                // An empty result ends the call quietly with no message; any other non-null result
                // is reported after a prefix.
                if (checkResult.equals("")) {
                    return null;
                }
                return strings[53] + checkResult;
            }
        }
        // choose the extension and filter for this platform
        String host = strings[15];
        String extension;
        FileFilter filter;
        // Windows is tested first, then Mac; every other platform falls through to the default
        // extension and filter.
        if (Platform.isWindows()) {
            extension = strings[57];
            filter = windowsFilter;
        }
        else if (Platform.isMac()) {
            extension = strings[20];
            filter = macFilter;
        }
        else {
            extension = strings[7];
            filter = defaultFilter;
        }

        // connect to URL and get the contentLength (Content-Length in header)
        URL url;
        // Used only in error messages; the URL actually opened is built separately from a
        // protocol, the host and path plus extension.
        String urlString = strings[17] + host + path + extension;
        try {
            url = new URL(strings[47], host, path + extension);
        }
        catch (MalformedURLException e) {
            return strings[11] + urlString + strings[22] + e.getMessage();
        }
        URLConnection urlc;
        try {
            urlc = url.openConnection();
        }
        catch (IOException e) {
            return FileUtils.urlErrorMessage(e, url);
        }

        // The connect limit is 10 s; the read limit of 20 s applies to each blocking read, not the
        // whole transfer.
        urlc.setConnectTimeout(10 * 1000);  // 10 seconds
        urlc.setReadTimeout(20 * 1000);  // 20 seconds
        urlc.setDoInput(true);
        // Caching is off so every call fetches the current file from the server.
        urlc.setUseCaches(false);
        // URLConnection reports -1 when the length is unknown; the progress bar handles that case
        // below.
        int contentLength = urlc.getContentLength();
        InputStream ins;
        try {
            // The request is actually sent here, so network failures surface at this step and are
            // reported with urlString.
            ins = urlc.getInputStream();
        }
        catch (IOException e) {
            return strings[24] + urlString + strings[22] + e.getMessage();
        }

        // get fileName from path
        int lastSlashIndex = path.lastIndexOf('/');
        // Keeps the part after the last slash, e.g. "a/b/setup" gives "setup"; a path with no
        // slash is used whole.
        String fileName = lastSlashIndex >= 0 ? path.substring(lastSlashIndex + 1) : path;

        // choose the file to write to
        // also create tempDirectory (on Mac)
        File outputFile;
        // Stays null except on Mac when launching; the Mac launch step later relies on it being
        // set.
        File tempDirectory = null;
        // From here, every early return closes ins, because the input stream is already open.
        if (!downloadOnly) {
            try {
                if (!Platform.isMac()) {
                    // Off Mac the file gets a generated unique name with fileName as prefix and
                    // the extension as suffix.
                    outputFile = File.createTempFile(fileName + "", extension);
                }
                else {
                    tempDirectory = FileUtils.createTempDirectory(strings[44]);
                    // A null directory means creation failed; the stream is closed and a fixed
                    // message returned.
                    if (tempDirectory == null) {
                        FileUtils.closeQuietly(ins);
                        return strings[52];
                    }
                    // On Mac the file keeps the exact name fileName plus extension, because the
                    // launch script later derives stems from that name.
                    outputFile = new File(tempDirectory, fileName + extension);
                }
            }
            catch (IOException e) {
                FileUtils.closeQuietly(ins);
                return strings[40] + e.getMessage();
            }
        }
        else {
            // open the CustomFileChooser for the user to select a file to write to
            CustomFileChooser fileChooser = new CustomFileChooser(ChooserMode.SAVE, MainFrame.getInstance(), strings[3]);
            fileChooser.addChoosableFileFilter(filter);
            fileChooser.buildCustomPanel();
            fileChooser.setFileFilter(filter);
            // Proposes fileName plus extension in the chooser's current directory as the default
            // save target.
            File initialSelection = new File(fileChooser.getCurrentDirectory(), fileName + extension);
            fileChooser.setSelectedFile(initialSelection);
            JDialog dialog = fileChooser.getDialog();
            dialog.pack();
            JDialog dialog2 = fileChooser.getDialog();
            // Modal, so the later setVisible blocks until the chooser dialog is closed.
            dialog2.setModal(true);
            JDialog dialog3 = fileChooser.getDialog();
            dialog3.setAlwaysOnTop(true);
            JDialog dialog4 = fileChooser.getDialog();
            MainFrame mainFrame = MainFrame.getInstance();
            dialog4.setLocationRelativeTo(mainFrame);

            // the listener stores the chosen file in the holder
            final File[] writeFileHolder = new File[1];
            ActionListener actionListener = new SaveApproveListener(writeFileHolder, fileChooser);
            fileChooser.addActionListener(actionListener);
            JDialog dialog5 = fileChooser.getDialog();
            dialog5.setVisible(true);

            // the file the user chose
            outputFile = writeFileHolder[0];
            // A null choice is treated as a user cancel: the stream is closed and no error is
            // returned.
            if (outputFile == null) {
                FileUtils.closeQuietly(ins);
                return null;
            }
        }

        // create output stream
        FileOutputStream outs;
        try {
            // Creates the file or truncates an existing one; failure is turned into a message
            // naming the file.
            outs = new FileOutputStream(outputFile);
        }
        catch (FileNotFoundException e) {
            FileUtils.closeQuietly(ins);
            return FileUtils.fileErrorMessage(e, outputFile, strings[13]);
        }

        // puts up a GBLPanel download dialog which shows the progress
        JProgressBar progressBar = new JProgressBar(0, contentLength != -1 ? contentLength : 4000000);
        progressBar.setStringPainted(true);
        if (contentLength == -1) {
            progressBar.setIndeterminate(true);
        }
        // The dialog is modal, so the setVisible call below blocks this thread until the dialog is
        // closed.
        SolsaVoDialog dialog = new SolsaVoDialog(MainFrame.getInstance(), true);
        dialog.setTitle(strings[32]);
        GBLPanel panel = new GBLPanel();
        panel.addLabel(strings[34], 33281);
        panel.add(progressBar, 3);
        panel.addButtonPanel(strings[10], null, 515, new FlagSettingListener());
        panel.finish();
        dialog.setContentPane(panel);
        dialog.pack();
        MainFrame mainFrame2 = MainFrame.getInstance();
        dialog.setLocationRelativeTo(mainFrame2);

        // start a new Thread which downloads the file
        Thread downloader = new Thread(new DownloadTask(ins, url, outs, outputFile, progressBar, dialog));
        // The copy runs on its own thread, because the calling thread is blocked in the modal
        // dialog while the transfer proceeds.
        downloader.start();
        dialog.setVisible(true);

        // close the streams
        FileUtils.closeQuietly(ins);
        FileUtils.closeQuietly(outs);

        // if cancelled, delete the file and report only if that fails
        if (cancelled) {
            // A message is returned only when delete fails and the file still exists; otherwise a
            // cancel returns null.
            return !outputFile.delete() && outputFile.exists() ? strings[14] + outputFile.getAbsolutePath() + strings[27] +
                    strings[19] : null;
        }

        // on error, delete the file and add a note if that fails
        if (errorMessage != null) {
            // True if the delete worked or the file is already gone, so a missing file counts as
            // deleted.
            boolean fileDeleted = outputFile.delete() || !outputFile.exists();
            return errorMessage + (fileDeleted ? "" :
                    strings[51] + outputFile.getAbsolutePath() + strings[27] + strings[19]);
        }

        // tell the server about the download
        notifyServer(fileName + extension);

        // launch the downloaded file
        if (!downloadOnly) {
            if (Platform.isWindows()) {
                try {
                    String cmd = strings[33];
                    String option = strings[46];
                    // The output path and the application root directory are joined into a single
                    // argument, passed to exec after the command and option.
                    String addedFiles = strings[59] + outputFile.getAbsolutePath() + strings[4] + AppDirectories.getRootDir().getAbsolutePath() + strings[59];
                    Runtime.getRuntime().exec(new String[]{cmd, option, addedFiles});
                }
                catch (IOException e) {
                    // try to delete the downloaded file
                    boolean fileDeleted = outputFile.delete() || !outputFile.exists();
                    // Reports the launch failure and appends a note only if the downloaded file
                    // could not be removed.
                    return strings[50] + outputFile.getAbsolutePath() + strings[22] + e.getMessage() +
                            (fileDeleted ? "" : strings[49]);
                }
            }
            else if (Platform.isMac()) {
                // write a script into the temporary directory
                File scriptFile;
                try {
                    // Created inside the same temporary directory as the archive; tempDirectory is
                    // never null here, since creating it failed earlier returned at the null
                    // check.
                    scriptFile = File.createTempFile(strings[44], strings[8], tempDirectory);
                }
                catch (IOException e) {
                    return strings[41] + tempDirectory.getAbsolutePath() + strings[22] + e.getMessage();
                }
                String archName = outputFile.getName();
                // Drops a suffix of fixed length from the archive name; for a 20-character name
                // and a 4-character suffix, stem is the first 16 characters, and shortStem then
                // drops a second fixed-length suffix from stem.
                String stem = archName.substring(0, archName.length() - strings[26].length());
                String shortStem = stem.substring(0, stem.length() - strings[37].length());
                // The script text is assembled from table entries plus the temp directory path,
                // archive name, stem, shortStem, the script's own name and the directory's name.
                char[] scriptChars = (strings[0] + tempDirectory.getAbsolutePath() + strings[56] +
                        strings[9] + strings[36] + archName + strings[35] + strings[5] + stem +
                        strings[35] + strings[28] + shortStem + strings[56] + strings[1] +
                        strings[16] + strings[55] + strings[30] + strings[23] + strings[38] + strings[45] +
                        strings[43] + strings[29] + stem + strings[56] + strings[54] + shortStem + strings[56] +
                        strings[29] + scriptFile.getName() + strings[56] + strings[39] +
                        strings[6] + tempDirectory.getName() + strings[56] + strings[31]).toCharArray();
                // If the script cannot be written, the launch stops and the error names the script
                // path.
                if (!FileUtils.saveChars(scriptFile, Charset.defaultCharset(), false, scriptChars, scriptChars.length, false, false, null)) {
                    return strings[2] + scriptFile.getAbsolutePath() + strings[25];
                }
                try {
                    // Runs a command on the script path, bounded by the 2000L timeout argument; it
                    // must finish before the script itself is executed below.
                    ProcessRunner.execWithTimeout(new String[]{
                                                          strings[58],
                                                          strings[12],
                                                          scriptFile.getAbsolutePath()},
                            2000L,
                            0,
                            null);

                }
                catch (IOException e) {
                    return strings[48] + scriptFile.getAbsolutePath() + strings[22] + e.getMessage();
                }
                catch (InterruptedException e) {
                    // An interrupted wait gets its own message instead of an exception text.
                    return strings[48] + scriptFile.getAbsolutePath() + strings[18] + strings[42];
                }

                // run the script
                try {
                    String cmd = scriptFile.getAbsolutePath();
                    // The script path itself is the command, so this depends on the previous step
                    // having completed.
                    Runtime.getRuntime().exec(new String[]{cmd});
                }
                catch (IOException e) {
                    return strings[21] + scriptFile.getAbsolutePath() + strings[22] + e.getMessage();
                }
            }
        }
        // Exit is reached only after a launch was started without error; every failure has already
        // returned.
        if (!downloadOnly) {
            MainFrame.getInstance().exitApplication();
        }
        return null;
    }

    /**
     * Notifies the server that a file was downloaded
     *
     * @param baseName the file name
     */
    private static void notifyServer(String baseName) {

        // Notification is best effort: no server info, a bad URL or any I/O failure makes it
        // return silently, without affecting the download result.
        ServerInfo serverInfo = ServerInfoCache.getServerInfo();
        if (serverInfo == null) {
            return;
        }

        URL url;
        try {
            url = new URL(strings[17] + serverInfo.getHost() + serverInfo.getPath() + strings[60] + baseName);
        }
        catch (MalformedURLException e) {
            return;
        }
        URLConnection urlc;
        try {
            urlc = url.openConnection();
        }
        catch (IOException e) {
            return;
        }
        urlc.setConnectTimeout(10 * 1000);  // 10 seconds
        urlc.setDoInput(true);
        urlc.setUseCaches(false);
        InputStream ins;
        try {
            ins = urlc.getInputStream();
        }
        catch (IOException e) {
            return;
        }
        // The response body is read in 100-byte chunks and discarded until end of stream, so the
        // request is fully completed before the stream is closed.
        byte[] buffer = new byte[100];
        try {
            while (ins.read(buffer, 0, buffer.length) >= 0) {
                // don't do anything with it
            }
        }
        catch (IOException e) {
            FileUtils.closeQuietly(ins);
            return;
        }
        FileUtils.closeQuietly(ins);
    }

    /**
     * Converts an encoded string to chars, adjusting a single-char string.
     */
    private static char[] toChars(String s) {
        // Strings of any other length pass through unchanged; a single character gets an extra XOR
        // with 0x1e before decode applies its key.
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x1e;
        }
        return chars;
    }

    /**
     * Decodes chars with a repeating five-value XOR key.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            char c = chars[i];
            int key;
            // The key repeats every five characters by position: for i = 7, 7 % 5 = 2 selects key
            // 43, and every index of 5 or more reuses one of the five keys.
            switch (i % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 30;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        // XOR works in place on the array; intern returns the canonical shared instance for equal
        // text.
        return new String(chars).intern();
    }

    static {
        // Runs once when the class loads, so the table and filters exist before download is
        // called; the array position of each entry is its index in strings.
        strings = new String[]{decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars(""))};
        // Each filter gets two decoded arguments; Windows, Mac and default each have their own
        // pair.
        windowsFilter = new ExtensionFileFilter(decode(toChars("")), decode(toChars("")));
        macFilter = new ExtensionFileFilter(decode(toChars("")),
                decode(toChars("")));
        defaultFilter = new ExtensionFileFilter(decode(toChars("")), decode(toChars("")));
    }
}
