package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Panel with a button bar and a text pane. Text is collected
 * line by line, and old lines are trimmed once the line count
 * grows too large.
 */
public class ConsolePanel extends JPanel implements ViewActions {
    // Scrolls to the end after appending and lets the view start
    // follow newly appended lines
    public static final int FLAG_FLUSH = 1;
    
    // Set on the last complete line of a chunk; ends the position
    // keeping started by FLAG_FLUSH
    public static final int FLAG_NO_NEWLINE = 2;

    DropRejectingTextPane textView;
    private JButton enableButton;
    private ActionMenuItem enableItem;

    boolean enabled;  // last state passed to setControlsEnabled()
    private int maxLines = 1000;
    private int trimThreshold = 100;
    private int viewStart;

    private OutputListener2 outputListener;
    private String title;
    private StringBuilder lineBuffer = new StringBuilder();
    private boolean flushPending;
    private boolean crPending;
    private boolean keepPosition;
    private boolean matches;
    
    public ConsolePanel(int maxLines, int trimThreshold, String title) {
        this.title = title;
        this.maxLines = maxLines;
        this.trimThreshold = trimThreshold;
        buildUi();
    }
    
    public ConsolePanel(String title) {
        this.title = title;
        buildUi();
    }
    
    private void buildUi() {
        setLayout(new BorderLayout());
        
        ToolbarActionListener actionListener =
                new ToolbarActionListener(this);
        GBLPanel gbl = new GBLPanel();
        
        enableButton = gbl.addButton(
                lookupStrings[15],
                515,
                actionListener);
        enableButton.setDefaultCapable(false);
        enableButton.setEnabled(false);
        
        JButton clearButton = gbl.addButton(
                lookupStrings[19],
                3,
                actionListener);
        clearButton.setDefaultCapable(false);
                                    
        JButton saveButton = gbl.addButton(
                lookupStrings[11],
                4115,
                actionListener);
        saveButton.setDefaultCapable(false);
        
        gbl.finish();
        add(gbl, (lookupStrings[3].length() == 0 ? null : lookupStrings[3]));
        
        textView = new DropRejectingTextPane() {
            // the run's first message keeps its place, on the row it moves to (full or short messages, a new width)
            @Override
            void rewrap() {
                int line = viewStart < getLineCount() ? lines[viewStart].sourceLine : -1;
                super.rewrap();
                viewStart = line < 0 ? getLineCount() : rowOf(line);
            }
        };
        add(textView, (lookupStrings[16].length() == 0 ? null : lookupStrings[16]));
        
        Settings.getUserInstance().addListener(new ProjectWindowListener(this));
        
        String key = lookupStrings[11];
        int mask = SwingWindowUtils.menuShortcutKeyMask;
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_C, mask);
        registerKeyboardAction(actionListener, key, stroke,
                               JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        key = lookupStrings[21];
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0);
        registerKeyboardAction(actionListener, key, stroke,
                               JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        key = lookupStrings[9];
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0);
        registerKeyboardAction(actionListener, key, stroke,
                               JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        key = lookupStrings[10];
        mask = SwingWindowUtils.menuShortcutKeyMask;
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F4, mask);
        registerKeyboardAction(actionListener, key, stroke,
                               JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        key = lookupStrings[12];
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
        registerKeyboardAction(actionListener, key, stroke,
                               JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        key = lookupStrings[7];
        mask = InputEvent.SHIFT_MASK;
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F9, mask);
        registerKeyboardAction(actionListener, key, stroke,
                               JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        key = lookupStrings[15];
        mask = SwingWindowUtils.menuShortcutKeyMask;
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_Q, mask);
        registerKeyboardAction(actionListener, key, stroke,
                               JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        key = lookupStrings[13];
        mask = SwingWindowUtils.menuShortcutKeyMask;
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_P, mask);
        registerKeyboardAction(actionListener, key, stroke,
                               JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        AppMenu bookmarkMenu = new AppMenu(lookupStrings[5]);
        if (Platform.isWindows())
            bookmarkMenu.addItem(lookupStrings[20], actionListener);
        bookmarkMenu.addItem(lookupStrings[6], actionListener);
        
        enableItem = new ActionMenuItem(65535, lookupStrings[15], '\0', null,
                KeyEvent.VK_Q, SwingWindowUtils.menuShortcutKeyMask, null);
        
        textView.setPopupMenu(new BasePopup(new Object[] {
                "",
                lookupStrings[19],
                lookupStrings[2],
                null,
                lookupStrings[18],
                lookupStrings[17],
                new AppMenu(65535, lookupStrings[21], '\0', null, false,
                        lookupStrings[14], actionListener),
                null,
                new AppMenu(65535, lookupStrings[1], '\0', null, false,
                        lookupStrings[8], actionListener),
                bookmarkMenu,
                null,
                new AppMenu(65535, lookupStrings[4], '\0', null, false,
                        lookupStrings[0], actionListener),
                null,
                enableItem
                }, actionListener));
        setControlsEnabled(false);
    }
    
    @Override
    public void requestFocus() {
        textView.focusTextArea();
    }
    
    public void loadFile(File textFile,
                         String encoding,
                         Project project,
                         File sourceFile,
                         OutputListener2 listener) {
        textView.load(textFile, encoding, project, sourceFile);
        this.outputListener = listener;
    }
    
    private void appendChunk(String chunk, Charset charset, int flags) {
        
        // Trim old lines if needed
        trimOldLines();
        
        // Append new block
        textView.appendLine(chunk, flags, charset);
        
        // First row of the appended line (an empty pane's first line goes into its only row)
        int firstRow = textView.firstRowOf(textView.getLineCount() - 1);
        
        // Follow the end if requested
        boolean requestFlush = (flags & FLAG_FLUSH) != 0;
        if (requestFlush) {
            keepPosition = true;
        }
        if (requestFlush || !keepPosition) {
            viewStart = firstRow;
        }
        
        // Maybe clear the keeper flag
        boolean requestClear = (flags & FLAG_NO_NEWLINE) != 0;
        if (requestClear) {
            keepPosition = false;
        }
        
        // Notify the listener of the appended line
        if (outputListener != null) {
            outputListener.lineAppended(chunk);
        }
    }
    
    public void finishLine() {
        textView.endAppend();
    }
    
    private  void trimOldLines() {
        int excess = textView.getLineCount();
        int logDrop = 0;
        
        if (excess > trimThreshold - 1) {
            logDrop = textView.lastRowOf(excess - trimThreshold / 2) + 1;
            
            // Don't drop more lines than lie above the view start
            if (viewStart >= 0 && logDrop > viewStart)
                logDrop = viewStart;
        }
        
        if (excess > maxLines - 1) {
            // whole lines only: through the last row of a wrapped line the cut falls in
            logDrop = textView.lastRowOf(excess - maxLines / 2) + 1;
        }
        
        if (logDrop > 0) {
            textView.removeLines(logDrop - 1);
        }
        viewStart -= logDrop;
        if (viewStart < 0)
            viewStart = 0;
    }
    
    /*
     * Splits the text at line breaks (LF, CR or CRLF) and appends each
     * complete line; an unfinished rest stays in the line buffer until
     * the next call.
     */
    public void appendText(String str,
                           Charset charset,
                           int flags) {
        int segStart = 0;
        boolean appendLine = false;
        
        if (crPending && str.length() > 0 && str.charAt(0) == '\n') {
            segStart++;
        }
        // only the chunk right after a trailing CR can start with its LF
        crPending = crPending && str.length() == 0;
        
        int breakFlags;
        
        if ((flags & FLAG_FLUSH) != 0) {
            flushPending = true;
        }
        
        while (true) {
            int nlIndex = str.indexOf('\n', segStart);
            int crIndex = str.indexOf('\r', segStart);
            
            if (nlIndex < 0 || crIndex >= 0 && crIndex < nlIndex)
                nlIndex = crIndex;
                
            if (nlIndex < 0)
                break;
            
            appendLine = true;
            lineBuffer.append(str.substring(segStart, nlIndex));
            segStart = nlIndex + 1;
            crPending = false;
            
            if (str.charAt(nlIndex) == '\r') {
                if (str.length() > segStart) {
                    if (str.charAt(segStart) == '\n')
                        segStart++;
                } else {
                    // A trailing CR may be followed by an LF
                    // at the start of the next chunk
                    crPending = true;
                }
            }
            
            breakFlags = flushPending ? FLAG_FLUSH : 0;
            if ((flags & FLAG_NO_NEWLINE) != 0) {
                if (str.indexOf('\n', segStart) == -1)
                    breakFlags += FLAG_NO_NEWLINE;
            }
            
            appendChunk(lineBuffer.toString(), charset, breakFlags);
            flushPending = false;
            lineBuffer.setLength(0);
        }
        
        if (appendLine) {
            finishLine();
            if ((flags & FLAG_FLUSH) != 0)
                textView.scrollToEnd();
        }
        
        lineBuffer.append(str.substring(segStart, str.length()));
    }
    
    public void appendChars(char[] chars,
                            int offset, int length,
                            Charset charset,
                            int flags) {
        int segStart = offset;
        boolean appendLine = false;
        
        if (crPending && length > 0 && chars[segStart] == '\n') {
            segStart++;
        }
        // only the chunk right after a trailing CR can start with its LF
        crPending = crPending && length == 0;
        
        if ((flags & FLAG_FLUSH) != 0) {
            flushPending = true;
        }
        
        // the lines of a read are painted once, after the last of them
        textView.beginUpdate();
        try {
            while (true) {
                int breakIndex = -1;
            
                for (int i = segStart; i < offset + length; i++) {
                    if (chars[i] < ' ' &&
                        (chars[i] == '\n' || chars[i] == '\r')) {
                        breakIndex = i;
                        break;
                    }
                }
                if (breakIndex < 0)
                    break;
            
                appendLine = true;
                lineBuffer.append(chars, segStart, breakIndex - segStart);
                segStart = breakIndex + 1;
                crPending = false;
            
                if (chars[breakIndex] == '\r') {
                    if (offset + length > segStart) {
                        if (chars[segStart] == '\n')
                            segStart++;
                    } else {
                        // A trailing CR may be followed by an LF
                        // at the start of the next chunk
                        crPending = true;
                    }
                }
            
                int breakFlags = flushPending ? FLAG_FLUSH : 0;
                if ((flags & FLAG_NO_NEWLINE) != 0) {
                    boolean lastByte = true;
                    for (int i = segStart; i < offset + length; i++) {
                        if (chars[i] == '\n')
                            lastByte = false;
                    }
                    if (lastByte)
                        breakFlags += FLAG_NO_NEWLINE;
                }
            
                appendChunk(lineBuffer.toString(), charset, breakFlags);
                flushPending = false;
                lineBuffer.setLength(0);
            }
        } finally {
            textView.endUpdate();
        }
        
        if (appendLine) {
            finishLine();
            if ((flags & FLAG_FLUSH) != 0)
                textView.scrollToEnd();
        }
        
        lineBuffer.append(chars, segStart, offset + length - segStart);
    }

    public void onFirst() {
        viewStart = 0;
        textView.clear();
    }
    
    public void highlightMatches(final String regExp) {
        int endLine = textView.getLineCount();
        int startLine = -1;
        List<Integer> ranges = new ArrayList<Integer>();
        
        for (int i = this.viewStart; i <= endLine; i++) {
            boolean match = false;
            
            if (i < endLine) {
                String line = textView.getLine(i);
                try {
                    match = line.matches(regExp);
                } catch (StackOverflowError t) {
                    // Treated as no match
                }
            }
            if (match) {
                if (startLine == -1)
                    startLine = i;
            } else {
                if (startLine != -1) {
                    if (i - 1 >= startLine) {
                        ranges.add(startLine);
                        ranges.add(i - 1);
                    }
                    startLine = -1;
                }
            }
        }
        
        textView.highlightRanges(ranges);
        matches = ranges.size() > 0;
    }

    /** Whether the last highlightMatches found lines. */
    public boolean hasMatches() {
        return matches;
    }

    public void clearMatches() {
        textView.highlightRanges(new ArrayList<Integer>());
        matches = false;
    }

    /** Shows the messages in full or short. */
    public void showDetails(boolean on) {
        textView.setDetail(on);
    }
    
    public void jumpToNext() {
        int lines = textView.getLineCount();
        
        for (int i = this.viewStart; i < lines; i++) {
            if (textView.hasBookmark(i)) {
                LineEntry bookmark = textView.getBookmark(i);
                if (bookmark != null) {
                    ComponentRevealer.reveal(this);
                    bookmark.activate(false);
                    return;
                }
            }
        }
        
        textView.scrollToBottom();
    }
    
    public boolean jumpToPrevious() {
        int lines = textView.getLineCount();
        if (lines == 0)
            return false;
        
        LineEntry bookmark = textView.getBookmark(lines - 1);
        if (bookmark != null) {
            ComponentRevealer.reveal(this);
            bookmark.activate(false);
            return true;
        } else {
            textView.scrollToBottom();
        }
        
        return false;
    }
    
    public void scrollToBottom() {
        textView.scrollToBottom();
    }
    
    public void setControlsEnabled(boolean enable) {
        this.enabled = enable;
        enableButton.setEnabled(this.enabled);
        enableItem.setEnabled(this.enabled);
    }

    public void onSecond() {
        textView.onSecond();
    }
    
    public void onThird() {
        textView.beforeThird();
        textView.onThird();
    }

    public ActionGroup getGroup() {
        return textView;
    }
    
    public String getTitle() {
        return title;
    }

    public void setReadOnly(boolean readOnly) {
        textView.setEditable(!readOnly);
    }

private static String[] lookupStrings;

private static char[] decodeChars(String encodedStr) {
    char[] encodedChars = encodedStr.toCharArray();

    if (encodedChars.length == 1)
        encodedChars[0] ^= 8;

    return encodedChars;
}

private static String decodeString(char[] chars) {
    int length = chars.length;
    for (int i = 0; length > i; i++) {
        char c = chars[i];
        int key;
        switch (i % 5) {
        case 0:
            key = 45;
            break;
        case 1:
            key = 42;
            break;
        case 2:
            key = 58;
            break;
        case 3:
            key = 114;
            break;
        default:
            key = 8;
            break;
        }
        chars[i] = (char) (c ^ key);
    }

    return new String(chars).intern();
}

static {
    lookupStrings = (new String[] {
        /*  0 */decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
        /*  8 */decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
        /* 13 */decodeString(decodeChars("")),
            decodeString(decodeChars("")), 
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
        /* 20 */decodeString(decodeChars("")),
            decodeString(decodeChars(""))
        
    });
}
}
