package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * Shows a dialog when an error occurs, lets the user add details to the
 * report and uploads the report to a server. If the upload fails, the user
 * may copy the report to the clipboard.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    private static String appName;
    private static String appVersion;
    private static ErrorInfoProvider reporter;
    private static long expiryTime;

    public static void install(ErrorInfoProvider errorInfoProvider, String appName, String appVersion, long expiryTimeMillis) {
        reporter = errorInfoProvider; 
        ErrorReporter.appName = appName;
        ErrorReporter.appVersion = appVersion;
        ErrorReporter.expiryTime = expiryTimeMillis;
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger());
    }

    public static void reportFor(Component parentComponent) {
        reportErrorFor(null, parentComponent);
    }

    public static void reportError(Throwable t) {
        reportErrorFor(t, null);
    }

    public static void reportCaught(Throwable t) {
        reportErrorFor(t, null);
    }

    public static void reportErrorFor(Throwable exception, Component parentComponent) {
        reportErrorWithMessage(exception, parentComponent, null);
    }

    /**
     * Reports an error on the event dispatch thread. It can also be called
     * with null to let the user report a problem without an exception.
     *
     * @param exception       Either an exception object or null
     * @param parentComponent The parent component for any dialog boxes.
     * @param optMsg          An optional message to be added to the report.
     */
    public static void reportErrorWithMessage(Throwable exception, Component parentComponent, String optMsg) {
        if (SwingUtilities.isEventDispatchThread()) {
            reportErrorNow(exception, parentComponent, optMsg);
        } else {
            SwingUtilities.invokeLater(new ReportRunnable(exception, parentComponent, optMsg));
        }
    }

    public static void reportErrorNow(Throwable exception, Component parentComponent, String optMsg) {

        Component parentComp = null;
        if (parentComponent != null) {
            parentComp = parentComponent;
        }

        if (parentComp == null) {
            try {
                parentComp = reporter.getParentComponent();
            } catch (Throwable t) {
            }
        }

        if (exception != null && !shouldReport(exception, parentComp)) {
            return;
        }
        String title = exception == null ? appName + strings[48] : appName + strings[47];
        showDialog(parentComp, title, exception, optMsg);
    }

    /** Return false if this send process should not proceed any further. */
    private static boolean shouldReport(Throwable exception, Component parentComponent) {
        
        exception.printStackTrace(System.err);
        if (exception.getClass().getName().equals(strings[75])) {
            // This exception class is never reported.
            return false;
        }
        
        // Out of memory: only inform the user, no report is sent.
        if (exception instanceof OutOfMemoryError) {
            String memoryErrorMsg = null;
            try {
                memoryErrorMsg = reporter.getOutOfMemoryInfo();
            } catch (Throwable t) {
            }
            if (memoryErrorMsg == null) {
                memoryErrorMsg = strings[68] + appName + strings[66] + strings[77];
            }
            showClipboardError(memoryErrorMsg, parentComponent);
            reported = true;
            return false;
        }

        if (reported) {
            // This means, a previous exception has been seen already, so no action.
            return false;
        }

        ReportAction action = ReportAction.SEND;
        try {
            action = reporter.classify(exception);
        } catch (Throwable t) {
        }
        if (action == ReportAction.DO_NOTHING) {
            return false;
        }
        reported = true;

        if (action == ReportAction.SEND && System.currentTimeMillis() > expiryTime) {
            action = ReportAction.REPORT_EXPIRED;
        }
        if (action == ReportAction.REPORT_KNOWN) {

            // A known error.
            String msg = null;
            try {
                msg = reporter.getKnownInfo();
            } catch (Throwable t) {
            }
            if (msg == null) {
                msg = appName + strings[67] + appName + strings[66] + strings[77];
            }
            showClipboardError(msg, parentComponent);
            return false;
        }
        if (action == ReportAction.REPORT_KNOWN_HARMLESS) {

            // A known, harmless error.
            String msg = null;
            try {
                msg = reporter.getKnownHarmlessInfo();
            } catch (Throwable t) {
            }
            if (msg == null) {
                msg = appName + strings[67] + strings[70] + strings[65] + appName + strings[66] + strings[72] + strings[74];
            }
            showClipboardError(msg, parentComponent);
            return false;
        }
        if (action == ReportAction.REPORT_UNKNOWN) {

            // An unknown error.
            String msg = null;
            try {
                msg = reporter.getUnknownInfo();
            } catch (Throwable t) {
            }
            if (msg == null) {
                msg = appName + strings[71] + appName + strings[66] + strings[77];
            }
            showClipboardError(msg, parentComponent);
            return false;
        }
        if (action == ReportAction.REPORT_EXPIRED) {

            // The program version has expired.
            String msg = null;
            try {
                msg = reporter.getExpiredInfo();
            } catch (Throwable t) {
            }
            if (msg == null) {
                msg = appName + strings[71] + strings[76] + strings[69] + strings[73] + appName + strings[66] + strings[77];
            }
            showClipboardError(msg, parentComponent);
            return false;
        }
        return true;
    }

    private static boolean reported;

    private static void showDialog(Component parentComponent, String title, Throwable exception, String optMsg) {
        JDialog dlg = createDialog(parentComponent);
        dlg.setModal(false);
        dlg.setAlwaysOnTop(true);
        dlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dlg.setTitle(title);
        Container dlgPane = dlg.getContentPane();
        GridBagLayout gridBag = new GridBagLayout();
        dlgPane.setLayout(gridBag);
        GridBagConstraints c = new GridBagConstraints();
        Insets insets = c.insets;
        c.weightx = 0.001;
        c.weighty = 0.001;
        insets.left = GAP;
        insets.right = GAP;
        insets.top = GAP;
        insets.bottom = GAP;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;

        if (exception != null) {
            ReadOnlyTextArea text = new ReadOnlyTextArea(strings[5]
                    + appName + strings[2] + appName + strings[7] + strings[8]
                    + strings[16] + appName + strings[17] + strings[18] + appName + strings[1]
                    + strings[12] + strings[0] + strings[15]);
            dlgPane.add(text);
            gridBag.setConstraints(text, c);
        } else {
            ReadOnlyTextArea text = new ReadOnlyTextArea(strings[14]
                    + appName + strings[6]);
            dlgPane.add(text);
            gridBag.setConstraints(text, c);
        }

        // Add the instructions.
        insets.top = GAP;
        insets.bottom = 0;
        JLabel instructionsLabel = new JLabel(strings[13]);
        dlgPane.add(instructionsLabel);
        gridBag.setConstraints(instructionsLabel, c);

        // Add the e-mail address field.
        insets.top = 0;
        insets.bottom = GAP;
        JTextField emailField = new UndoableTextField();
        c.weighty = 0.005;
        dlgPane.add(emailField);
        gridBag.setConstraints(emailField, c);
        c.weighty = 0.001;

        // Add a label saying what the text area is.
        insets.bottom = 0;
        JLabel areaLabel = exception != null ? new JLabel(strings[4]) : new JLabel(
                strings[3]);
        dlgPane.add(areaLabel);
        gridBag.setConstraints(areaLabel, c);

        // Add the main details text area.
        insets.top = 0;
        insets.bottom = 0;
        JLabel detailsLabel = new JLabel(strings[10]);
        dlgPane.add(detailsLabel);
        gridBag.setConstraints(detailsLabel, c);

        JTextArea detailsArea = new UndoableTextArea(10, 40);
        detailsArea.setLineWrap(true);
        detailsArea.setWrapStyleWord(true);
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;
        JScrollPane detailsScroller = new JScrollPane(detailsArea);
        gridBag.setConstraints(detailsScroller, c);
        dlgPane.add(detailsScroller);
        c.weighty = 0.001;

        ErrorDialogListener l = new ErrorDialogListener(exception, optMsg, parentComponent, dlg, emailField, detailsArea);

        // Add the send button.
        insets.top = 3 * GAP;
        insets.bottom = GAP;
        JButton sendButton = new JButton(strings[11]);
        sendButton.addActionListener(l);
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = 1;
        c.anchor = GridBagConstraints.WEST;
        dlgPane.add(sendButton);
        gridBag.setConstraints(sendButton, c);

        // Set the send button to be the default button when someone presses
        // enter.
        dlg.getRootPane().setDefaultButton(sendButton);

        // Add the close button.
        JButton closeButton = new JButton(strings[9]);
        closeButton.addActionListener(l);
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.EAST;
        dlgPane.add(closeButton);
        gridBag.setConstraints(closeButton, c);
        dlg.pack();
        dlg.pack();

        dlg.setLocationRelativeTo(parentComponent);
        dlg.setVisible(true);
    }

    private final static int GAP = 8;

    /**
     * Called by the listener of the dialog's buttons.
     */
    static void sendReport(Throwable exception, String optMsg, Component parentComponent, String email, String details) {

        if (exception == null && email.length() == 0 && details.length() == 0) {
            // Nothing to report.
            return;
        }
        String deleteInfo = strings[60] + email + strings[50] + details;

        // Build the report.
        StringBuilder msgBuf = new StringBuilder();
        if (optMsg != null) {
            msgBuf.append(optMsg + "\n"); //$NON-NLS-1$
        }
        if (exception != null) {
            msgBuf.append(exception.getMessage());
        } else {
            msgBuf.append(strings[59]);
        }
        msgBuf.append('\n');
        if (exception != null) {
            msgBuf.append(stackTraceOf(exception));
            Throwable cause = exception.getCause();
            if (cause != null) {
                msgBuf.append(strings[64]);
                msgBuf.append(cause.getMessage());
                msgBuf.append(stackTraceOf(cause));
            }
        }
        appendEnvironment(msgBuf);
        String extraInfo = null;
        try {
            extraInfo = reporter.getExtraInfo();
        } catch (Throwable t) {
        }
        if (extraInfo != null) {
            msgBuf.append(extraInfo);
        }

        msgBuf.append("\n" + deleteInfo + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
        byte[] reportBytes;
        try {
            reportBytes = escape(msgBuf.toString()).getBytes(strings[46]);
        } catch (UnsupportedEncodingException uee) {
            reportBytes = new byte[0];
        }

        String serverMessage = uploadReport(reportBytes, reportBytes.length);

        if (serverMessage != null && serverMessage.length() > 0) {
            MessageDialog.showTitledNotice(parentComponent, appName + strings[57], serverMessage);
        }
        if (serverMessage == null) {
            String copiedText1 = strings[58] + (exception != null ? strings[55] : strings[62]);
            String text1 = copiedText1 
                    + strings[61] + strings[54]
                    + strings[56] + reporter.getReporterName() + strings[51];
            if (MessageDialog
                    .showConfirm(parentComponent, text1, appName + strings[52],
                    strings[53], strings[63]).getResult() == 0)
                copyToClipboard(msgBuf.toString(), parentComponent);
        }
    }

    private static JDialog createDialog(Component parentComponent) {
        
        JDialog jdlg = null;
        Frame f = null;
        if (parentComponent != null) {
            // Try and get the parent frame or dialog of the specified component
            Component parent = parentComponent;
            while (parent != null && !(parent instanceof Window))
                parent = parent.getParent();
            if (parent != null && parent instanceof Frame)
                f = (Frame) parent;
            else if (parent != null && parent instanceof Dialog)
                return new FixedMinSizeDialog((Dialog) parent);
        }
        return new ZeroMinSizeDialog(f);
    }

    private static void appendEnvironment(StringBuilder sb) {
        sb.append(strings[23])
                .append(appName)
                .append(strings[34])
                .append(
                        DateFormat.getDateTimeInstance(DateFormat.LONG,
                                DateFormat.LONG, Locale.US)
                                .format(new Date(System
                                        .currentTimeMillis())))
                .append(strings[28]).append(appVersion).append(strings[35])
                .append(
                        UIManager.getLookAndFeel().getClass().getName());
        Runtime rt = Runtime.getRuntime();
        sb.append(strings[37])
                .append(rt.freeMemory())
                .append(strings[31])
                .append(SystemProperties.get(strings[27]))
                .append(strings[29])
                .append(SystemProperties.get(strings[39]))
                .append(strings[26])
                .append(SystemProperties.get(strings[19]))
                .append(strings[40])
                .append(SystemProperties.get(strings[33]))
                .append(strings[25])
                .append(SystemProperties.get(strings[30]))
                .append(strings[24])
                .append(SystemProperties.get(strings[41]))
                .append(strings[20])
                .append(SystemProperties.get(strings[38]))
                .append(strings[36])
                .append(new StringBuilder()
                .append(Toolkit.getDefaultToolkit().getScreenResolution())
                .append(strings[22]).toString())
                .append('\n');
        String country = SystemProperties.get(strings[21]);
        if (country != null) {
            sb.append(strings[32]).append(country).append('\n');
        }
    }

    private static String uploadReport(byte[] reportBytes, int count) {
        
        String host = reporter.getHost(); 
        String path = reporter.getPath(); 
        if (host == null || path == null) {
            return null;
        }
        OutputStream os = null;
        InputStream is = null;
        InputStreamReader r = null;
        try {
            URL servlet = new URL(strings[43], host, path);
            URLConnection con = servlet.openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(10000);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);
            con.setRequestProperty(strings[44], strings[42]);
            con.setRequestProperty(strings[44], Long.toString(count));
            os = con.getOutputStream();
            os.write(reportBytes, 0, count);
            is = con.getInputStream();
            r = new InputStreamReader(is, Charset.forName(strings[46]));
            StringBuilder sb = new StringBuilder();
            char[] rspBuf = new char[100];
            int rspLen;
            while ((rspLen = r.read(rspBuf, 0, rspBuf.length)) >= 0) {
                if (rspLen > 0) {
                    sb.append(new String(rspBuf, 0, rspLen));
                }
            }
            // Response found. Strip off \r\n or \n at the end.
            int len = sb.length();
            if (len > 0 && sb.charAt(len - 1) == '\n') {
                sb.setLength(--len);
                if (len > 0 && sb.charAt(len - 1) == '\r') {
                    sb.setLength(--len);
                }
            }
            String rspString = sb.toString();
            if (rspString.endsWith(strings[45])) {
                // Return the response without its two-character suffix.
                return rspString.substring(0, rspString.length() - 2);
            }
            return null;
        } catch (MalformedURLException mue) {
        } catch (IOException x) {
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException ioe) {
            }
            try {
                if (r != null) {
                    r.close();
                } else if (is != null) {
                    is.close();
                }
            } catch (IOException ioe) {
            }
        }
        return null;
    }

    /** Copies the specified string to the system clipboard. */
    private static void copyToClipboard(String text, Component parentComponent) {
        StringSelection stringSel = new StringSelection(text);
        try {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                    stringSel, stringSel);
        } catch (IllegalStateException ise) {
            try {
                Thread.currentThread().sleep(200);
            } catch (InterruptedException ie) {
            }
            // Retry
            try {
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                        stringSel, stringSel);
            } catch (IllegalStateException ise2) {
                showClipboardError(strings[80], parentComponent);
            }
        }
    }

    /**
     * Shows an error message dialog with the specified message.
     */
    private static void showClipboardError(String msg, Component parentComponent) {
        MessageDialog.showError(parentComponent, appName + strings[49], msg);
    }

    /**
     * Escapes backslashes and all characters outside printable ASCII, except
     * \r, \n and \t, which are kept literally.
     */
    private static String escape(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '\\') {
                sb.append(strings[78]);
            } else if ((c < 32 || c >= 128) && c != '\r' && c != '\n'
                    && c != '\t') {
                sb.append(strings[79]);
                String cs = Integer.toHexString(c);
                int cz = 4 - cs.length();
                for (int j = 0; j < cz; j++)
                    sb.append('0');
                sb.append(cs);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String stackTraceOf(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        String st = sw.toString();
        int len = st.length();
        if (len < 4000) {
            return st;
        } else {
            return st.substring(0, 1800) + strings[81] + st.substring(len - 1800, len);
        }
    }

    // Encoded strings, decoded when the class is initialized.
    private static String[] strings = new String[]{
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
        decode(toChars("")), decode(toChars(""))
    };

    private static char[] toChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 39;
        }
        return chars;
    }

    private static String decode(char[] arr) {
        for (int i = 0, len = arr.length; i < len; i++) {
            char key;
            switch (i % 5) {
                case 0: {
                    key = 125;
                    break;
                }
                case 1: {
                    key = 117;
                    break;
                }
                case 2: {
                    key = 5;
                    break;
                }
                case 3: {
                    key = 92;
                    break;
                }
                default: {
                    key = 39;
                    break;
                }
            }
            arr[i] ^= key;
        }
        return new String(arr).intern();
    }

}
