package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.DropTarget;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MainPanel extends JPanel {

    private static Dimension defaultSize;
    static Map registry;
    private static String[] labels;

    DebuggerViewCallbacks scene;

    private TextEntryDialog dataModel;

    // True when the control panel is shown above the desktop; always set in compact mode.
    boolean closed;

    // Compact mode: no message and status controls.
    boolean compact;

    boolean autoResize = true;

    GridSpec gridSettings = defaultStyle;

    String fallbackTitle2;

    ViewerPriorityEntry settings2;

    private SelectionListener3 listener = new ModelValueListener(this);

    private EditorActions monitor;

    private GBLPanel contentPanel;

    private JPanel topPanel;

    private GBLPanel topPanelHolder;

    private JComboBox choiceBox;

    private JTextField coloredField;

    JComboBox typeCombo;

    private JButton closeButton;

    private JPanel buttonPanel2;

    private JScrollPane scrollPane;

    JButton actionButton;

    JTextField pathField;

    ToggleIconButton checkBox;

    JDesktopPane desktop;

    private JPanel bottomPanel;

    private IconLabel statusBar;

    JSplitPane splitPane;

    public MainPanel(DebuggerViewCallbacks model, boolean compact,
            boolean closed, EditorActions monitor) {
        super(new BorderLayout());

        setViewerManager(model);
        this.compact = compact;
        // Compact mode forces the closed layout, so compact panels never build the scroll pane,
        // drop target or desktop mouse handler.
        this.closed = closed || compact;
        this.settings2 = new ViewerPriorityEntry(!this.closed, this.compact);
        this.monitor = monitor;
        contentPanel = new GBLPanel();
        contentPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        contentPanel.setSpacing(4);

        if (this.closed) {
            add(contentPanel, labels[34]);
        }

        if (!this.compact) {
            pathField = new JTextField();
            pathField.setEditable(false);

            checkBox = new TooltipRenderer(this,
                    TreeNodeIcon.forKind(IconKind.SHORT_MESSAGES, 10, 0),
                    TreeNodeIcon.forKind(IconKind.VERBOSE_MESSAGES, 10, 0), pathField);
            checkBox.setToolTipText("a");
            checkBox.addActionListener(new CheckBoxListener3(this));

            GBLPanel checkPanel = new GBLPanel();
            contentPanel.add(checkPanel, 1539);

            // The status label exists only in the closed, non-compact layout; elsewhere statusBar
            // stays null.
            if (this.closed) {
                this.statusBar = new IconLabel(
                        TreeNodeIcon.forKind(IconKind.OBJECT, 10, 0),
                        pathField);
                updateStatus(true);
                statusBar.setToolTipText(labels[37]);

                new DragCursorHandler(statusBar, new ComponentPointResolver(this));

                checkPanel.add(statusBar, 1152);

            }
            checkPanel.add(checkBox, 1408);

            checkPanel.add(pathField, 1418);
            checkPanel.finish();
        }

        buttonPanel2 = new JPanel(new GridLayout(1, 2, 0, 0), false);
        contentPanel.add(buttonPanel2, 899);

        GBLPanel closeDropdown = new GBLPanel();
        closeDropdown.setSpacing(4);

        closeDropdown.add(new MinSizeLabel(labels[35]), 33024);

        typeCombo = new ViewerComboBox();
        typeCombo.setMaximumRowCount(15);
        typeCombo.setEditable(false);
        typeCombo.addActionListener(new ComboBoxListener(this));
        closeDropdown.add(typeCombo, 11);
        buttonPanel2.add(closeDropdown);

        choiceBox = new ViewerComboBox();

        FileIcon icon = DialogButtons.createToolbarIcon(labels[32]);
        closeButton = new JButton(icon);
        closeButton.setMargin(new Insets(0, 0, 0, 0));
        closeButton.addActionListener(new CommandListener(this));

        GBLPanel closePanel = new GBLPanel();
        closePanel.setSpacing(4);

        closePanel.add(new MinSizeLabel(labels[31]), 33024);
        closePanel.add(choiceBox, 10);

        closePanel.add(closeButton, 256);

        icon = DialogButtons.createToolbarIcon(labels[36]);
        actionButton = new JButton(icon);
        actionButton.setEnabled(false);
        actionButton.setToolTipText(labels[33]);
        actionButton.setMargin(new Insets(0, 0, 0, 0));
        closePanel.add(actionButton, 1);
        actionButton.addActionListener(new EditorActionListener(this));

        buttonPanel2.add(closePanel);

        topPanel = new JPanel(new BorderLayout());
        topPanelHolder = new GBLPanel();
        topPanelHolder.setSpacing(4);
        topPanelHolder.add(topPanel, 3);
        topPanelHolder.finish();

        contentPanel.add(topPanelHolder, 1923);
        contentPanel.finish();

        desktop = new ViewerDesktop(this);
        desktop.setBackground(Color.white);
        desktop.setBorder(BorderFactory.createLineBorder(Color.black));

        bottomPanel = new JPanel(new BorderLayout());
        // A zero minimum size lets the split pane divider collapse the bottom panel completely.
        bottomPanel.setMinimumSize(new Dimension(0, 0));

        splitPane = new BorderlessSplitPane(this, 0);
        splitPane.setBorder(null);
        splitPane.setOneTouchExpandable(true);
        splitPane.setBottomComponent(bottomPanel);

        if (this.closed) {
            add(desktop, labels[0]);

        } else {
            // The scroll pane is built only when not closed; the later drop target and mouse
            // listener are guarded by the same condition because scrollPane is null otherwise.
            scrollPane = new JScrollPane(desktop);

            add(scrollPane, labels[0]);
        }

        if (!this.closed) {
            new DropTarget(desktop, new TransferDropListener(new SplitPaneTarget(this)));
        }

        choiceBox.addItemListener(new ItemSelectionListener(this));

        coloredField = new ContrastTextField(" ", Color.blue, Color.green);
        coloredField.setBorder(null);
        coloredField.setEditable(false);
        coloredField.setVisible(false);

        if (!this.closed) {
            scrollPane.addMouseListener(new DesktopMouseHandler(this));
        }

        // The listener is registered before the current value is read, so a broadcast made after
        // the read still reaches this panel.
        ValueBroadcaster.addListener(listener);
        fallbackTitle2 = ValueBroadcaster.getValue();

        // Queued on the event thread, so the refresh runs only after the constructor has returned.
        SwingUtilities.invokeLater(new RefreshTask(this));
    }

    /**
     * Removes backtick-quoted sections, and one space following each, that are
     * outside double-quoted strings.
     */
    public static String stripBacktickQuoted(String s) {
        // Returns the argument itself when it is null or holds no backtick, so callers may get the
        // same instance back.
        if (s == null || s.indexOf('`') < 0) {
            return s;
        }
        StringBuilder buf = new StringBuilder();
        boolean inStr = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inStr) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inStr = false;
                }
            } else if (c == '`') {
                // Skips to the closing backtick; an unterminated backtick drops everything after
                // it. For "a `x` b" the scan stops on the second backtick and the space after it
                // is skipped below, giving "a b".
                for (i++; i < s.length() && s.charAt(i) != '`'; i++) { }
                if (i + 1 < s.length() && s.charAt(i + 1) == ' ') {
                    i++;
                }
                continue;
            } else if (c == '"') {
                inStr = true;
            }
            buf.append(c);
        }
        return buf.toString();
    }

    final void reset() {
        // Intentionally empty.
    }

    /** Adds a view of the given value, laid out from the document when it describes one. */
    public void loadDocument(DebuggerViewCallbacks owner, ExpressionOptions options,
            Value value, String name, String id,
            Scope target, String source, Point point, Document doc) {
        // Only the current scene may add views; any other owner gets a warning and nothing is
        // added.
        if (scene != owner) {
            MessageDialog.showWarning(this, labels[19]);
            return;
        }
        String generatedName = null;
        String formattedName;
        // generatedName stays null when the caller supplies a name, so the layout spec only sees a
        // generated name.
        if (name == null) {
            formattedName = scene.formatAssignment(options, value);
            generatedName = formattedName;
        } else {
            formattedName = name;
        }

        if (doc != null) {
            Element root = doc.getDocumentElement();
            if (root.getTagName().equals(labels[20])) {
                try {
                    Element frameNode = XmlUtil.getChild(root, labels[1], false);
                    Map topToTarget = new HashMap();
                    // The top-level frame index 0 maps to the target scope.
                    topToTarget.put(0, target);

                    LabelSpec spec = new LabelSpec(this, frameNode,
                                                   topToTarget,
                                                   options,
                                                   value,
                                                   generatedName);

                    // pt is the same object as point, so any change snapPoint makes also shows in
                    // the point passed to addFrame.
                    Point pt = point;

                    if (autoResize) {
                        gridSettings.snapPoint(pt, 0, 0);
                    }

                    // The snapped position is copied into the spec only when the document gave
                    // one.
                    if (spec.spec != null) {
                        spec.spec.x = pt.x;
                        spec.spec.y = pt.y;
                    }
                    addFrame(spec.data, point, spec.spec, false, spec);

                    // scene is null here only when owner was also null, since a mismatch returned
                    // earlier.
                    if (scene == null) {
                        updateTitle(spec.data.getMessage(), false, spec.data);
                    }
                    return;

                } catch (ConfigException ex) {
                    // Fall back to a plain value view.
                }
            }

        }

        // Reached when there is no document, its root tag does not match, or the layout failed to
        // load.
        ValueWatch data = new ValueWatch(this.scene, options, value, name, target, false, false, formattedName, settings2, source);

        addFrame(data, point, null, true, null);

        if (scene == null) {
            updateTitle(data.getMessage(), false, data);
        }
    }

}
