package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.BorderFactory;
import javax.swing.DesktopManager;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import flgl.gui_util.GBLPanel;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import solsavo.Viewer;
import solsavo.tool.SolsaVoDialog;
import solsavo.viewer.Anchor;
import solsavo.viewer.Colors;
import solsavo.viewer.OnOffBorder;
import solsavo.viewer.SubviewerPosition;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.ViewerTransparency;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Value;

/**
 * Desktop panel holding one ScopeFrame per ValueWatch plus free-floating note popups; the whole
 * layout round-trips through toXML and readXML.
 *
 * Panel keeping watch entries (ValueWatch keys, ComponentState values), a status message shown
 * when none exist, and a dialog for renaming identifiers used by watch expressions.
 */
public class MainPanel extends JPanel {
    /* size recorded for a view when the frame's own size is not kept */
    private static Dimension defaultSize;
    static Map registry;
    
    /**
     * Static, so this flag is shared by every panel rather than kept per instance.
     */
    static boolean initialized = false;
    
    /** The default style, shared by panels until one sets its own. */
    private static GridSpec defaultStyle;
    
    static Color backgroundColor;
    
    private static Comparator firstComparator;
    
    private static Comparator entryComparator;
    
    static Scope.Test[] scopeTests;
    
    static Map cacheMap;
    
    static Map cache;
    
    private ScopeEditDialog buttonEntry = null;
    
    private TextEntryDialog dataModel;
    
    DebuggerViewCallbacks scene;
    
    ValueWatch activeTarget;
    boolean updating;
    boolean loaded;
    
    // Compact mode: no message and status controls.
    boolean compact;
    
    // True when the control panel is shown above the desktop; always set in compact mode.
    boolean closed;
    
    private EditorActions monitor;
    
    private GBLPanel contentPanel;
    
    /** The top panel of this frame. */
    private JPanel topPanel;
    
    private GBLPanel buttonPanel;
    
    private JPanel buttonPanel2;
    
    private JComboBox typeCombo;
    
    boolean changed;
    
    JComboBox choiceBox;
    
    boolean suppressEvents;
    
    /** The close button. */
    private JButton closeButton;
    
    /** The action button. */
    JButton actionButton;
    
    /** The viewer name. */
    String viewerName;
    
    String longDescription;
    
    private JTextField coloredField;
    
    JTextField pathField;
    
    String resolvedTitle;
    
    String fallbackTitle;
    
    ToggleButton checkBox;
    
    JDesktopPane desktop;
    
    /** The outer scroller for this panel. */
    private JScrollPane scrollPane;
    
    JSplitPane splitPane;
    
    /** The bottom panel of this frame. */
    private JPanel bottomPanel;
    
    /**
     * Each panel gets its own map, unlike the static cache maps, which all panels share.
     * Maps each ValueWatch to its ComponentState.
     */
    // Per-expression state mapped by value watch.
    Map entries = new HashMap();
    
    // Scope edit dialogs by value watch.
    private Map buttons = new HashMap();
    
    boolean autoResize = true;
    
    boolean readOnly = false;
    
    /**
     * This copies whatever defaultStyle refers to when the panel is built. Reassigning
     * defaultStyle later leaves existing panels unchanged, and a null default gives null here.
     * Starts as the shared default; toXML writes the scene element only when this no longer equals
     * defaultStyle.
     */
    GridSpec gridSettings = defaultStyle;
    
    ViewerPriorityEntry settings;
    
    private boolean layoutDone = false;
    
    private boolean splitShown;
    
    private double dividerRatio = 0.70;
    
    String title;
    
    /**
     * These listeners receive this during field initialization, before the constructor body runs,
     * so any field assigned in the constructor is still null, false or zero at that moment.
     */
    private PickListener viewerListener =
      new ModelUpdateListener(this);
    
    private ProjectListener registryListener =
      new LaterEventDispatcher(this);
    
    String fallbackTitle2;
    
    private SelectionListener3 listener = new ModelValueListener(this);
    
    /** A listener that is alerted to component resizes. */
    private ComponentListener sizeListener =
      new ComponentBoundsListener(this);
    
    private ElementListener itemListener =
      new SongEventListener(this);
    
    // Open note popups
    List frames = new ArrayList();
    
    /** The status bar. */
    private IconLabel statusBar;
    
    /** The text for the status bar. */
    String statusText;
    
    private boolean statusCleared = false;
    
    private JDialog dialog;
    
    private boolean reopenDialog = false;
    
    // While set, the split view stays hidden even when a subviewer is available.
    private boolean enabledFlag = true;
    
    private boolean sideViewShown;
    
    ScopeResolver idGenerator = new ScopeFactory();
    
    /**
     * Field initializers run in declaration order, so idGenerator must stay declared above this
     * line; otherwise it is still null here and the getCount call throws.
     */
    // Version string written to and checked in saved files
    private String schemaVersion = String.valueOf(idGenerator.getCount());
    
    /**
     * Maps each shown view component to its ComponentState; entries are removed when the view is
     * replaced.
     */
    Map componentFrames = new HashMap();
    
    private ActionListener itemListener2 = new ItemSelectListener(this);
    
    private Point cascadePoint;
    
    boolean printMode;
    
    private static String[] labels;

    public MainPanel(DebuggerViewCallbacks model, boolean compact,
            boolean closed, EditorActions monitor) {
        super(new BorderLayout());

        setViewerManager(model);
        this.compact = compact;
        // Compact mode forces the closed layout, so compact panels never build the scroll pane,
        // drop target or desktop mouse handler.
        this.closed = closed || compact;
        this.settings = new ViewerPriorityEntry(!this.closed, this.compact);
        this.monitor = monitor;
        contentPanel = new GBLPanel();
        contentPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        contentPanel.setSpacing(4);

        if (this.closed) {
            add(contentPanel, (labels[34].length() == 0 ? null : labels[34]));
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

        typeCombo = new ClassComboBox();
        typeCombo.setMaximumRowCount(15);
        typeCombo.setEditable(false);
        typeCombo.addActionListener(new ComboBoxListener(this));
        closeDropdown.add(typeCombo, 11);
        buttonPanel2.add(closeDropdown);

        choiceBox = new ClassComboBox();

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
        buttonPanel = new GBLPanel();
        buttonPanel.setSpacing(4);
        buttonPanel.add(topPanel, 3);
        buttonPanel.finish();

        contentPanel.add(buttonPanel, 1923);
        contentPanel.finish();

        desktop = new TextDesktopPane(this);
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
            add(desktop, (labels[0].length() == 0 ? null : labels[0]));

        } else {
            // The scroll pane is built only when not closed; the later drop target and mouse
            // listener are guarded by the same condition because scrollPane is null otherwise.
            scrollPane = new JScrollPane(desktop);

            add(scrollPane, (labels[0].length() == 0 ? null : labels[0]));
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
                if (c == '\\' && i + 1 < s.length()) {
                    buf.append(c);
                    c = s.charAt(++i);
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
                    if (spec.bounds != null) {
                        spec.bounds.x = pt.x;
                        spec.bounds.y = pt.y;
                    }
                    addFrame(spec.content, point, spec.bounds, false, spec);

                    // scene is null here only when owner was also null, since a mismatch returned
                    // earlier.
                    if (scene == null) {
                        updateTitle(spec.content.getMessage(), false, spec.content);
                    }
                    return;

                } catch (ConfigException ex) {
                    // Fall back to a plain value view.
                }
            }

        }

        // Reached when there is no document, its root tag does not match, or the layout failed to
        // load.
        ValueWatch data = new ValueWatch(this.scene, options, value, name, target, false, false, formattedName, settings, source);

        addFrame(data, point, null, true, null);

        if (scene == null) {
            updateTitle(data.getMessage(), false, data);
        }
    }

    /**
     * Adds a frame for a watch. With bounds, they fix where the viewport sits and how big it is;
     * otherwise offset, which may be null, places the frame and its size is derived. A null spec
     * gives a visible, unzoomed frame.
     */
    public void addFrame(ValueWatch watch, Point offset, Rectangle bounds,
            boolean selected, LabelSpec spec) {
        boolean showOverview = spec != null ? spec.visible : true;
        boolean showMostRecent = spec != null ? spec.enabled : false;
        ComponentState state = new ComponentState();
        state.visible = showOverview;
        state.status = true;
        // Create the new frame:
        ScopeFrame component = new ScopeFrame(this, watch, state);
        if (spec != null) {
            component.anchorPoint = spec.location;
            component.locked = spec.locked;
            component.vertPosition = spec.vertPosition;
            component.horzPosition = spec.horzPosition;
        }

        // Kept hidden while its bounds and scroll pane are set up; shown only once it is
        // registered in entries.
        component.setVisible(false);

        JPopupMenu item = component.popupMenu;
        boolean enabled = watch.getScope() != null;
        // The popup menu is usable only when the watch has a scope.
        item.setEnabled(enabled);
        if (!selected && !closed) {
            component.pending = true;
        }
        // Must be set before configureScrollPane, which adds the scroll pane to this frame's
        // content pane.
        state.frame = component;

        configureScrollPane(state, component);
        component.setZoomed(showMostRecent);

        desktop.add(component);

        JScrollPane itemInfo = state.scrollPane;
        JViewport c = itemInfo.getViewport();
        // Offset of the viewport's origin inside the frame, taken before any resizing; both
        // placement branches subtract it.
        Point topLeft = SwingUtilities.convertPoint(c, 0, 0, component);
        if (bounds != null) {
            component.pendingSelect = true;
            component.setBounds(bounds);
            component.revalidate();
            Dimension size = state.scrollPane.getSize();
            Rectangle frameBounds = component.getBounds();
            // The frame is grown by its own decoration so the scroll pane gets the saved size, and
            // shifted so the viewport's origin lands on the saved point. Example: with bounds
            // 200x150 at (100,100), the pane laid out at 180x120 and the viewport origin at
            // (4,26), the frame ends at (96,74) and 220x180.
            int x = frameBounds.x - topLeft.x;
            int y = frameBounds.y - topLeft.y;
            int widget = 2 * frameBounds.width - size.width;
            int height = 2 * frameBounds.height - size.height;
            component.setBounds(x, y, widget, height);
        } else {
            if (offset != null) {
                if (autoResize) {
                    // snapPoint adjusts offset in place.
                    gridSettings.snapPoint(offset, 0, 0);
                }
                if (scene == null) {
                    component.setLocation(offset);
                } else {
                    int x = offset.x - topLeft.x;
                    int y = offset.y - topLeft.y;
                    component.setLocation(x, y);
                }
            }
            if (scene == null) {
                component.pack();
                // Packs first, then makes the frame square using its packed width.
                int adjust = component.getWidth();
                component.setSize(adjust, adjust);
                component.validate();
                itemInfo = state.scrollPane;
                JViewport viewport = itemInfo.getViewport();
                Dimension size = viewport.getExtentSize();

                Rectangle frameBounds = component.getBounds();
                int x = frameBounds.x - topLeft.x;
                int y = frameBounds.y - topLeft.y;

                Point position = new Point(x, y);
                // Clamped so the frame never starts left of or above the desktop's origin.
                if (position.x < 0 || position.y < 0) {
                    if (position.x < 0) {
                        position.x = 0;
                    }
                    if (position.y < 0) {
                        position.y = 0;
                    }
                }

                // Same growth as the bounds case, but measured against the viewport's visible
                // extent rather than the pane size.
                component.setBounds(position.x, position.y, 2 * frameBounds.width
                        - size.width, 2 * frameBounds.height - size.height);
            }
        }
        if (!closed) {
            component.updateTitle();
            JPanel i = component.panel;
            desktop.add(i);
        }
        entries.put(watch, state);
        watch.addListener(itemListener);
        if (closed) {
            // A veto on maximizing leaves the frame at its computed bounds.
            updateSelection(watch);
            try {
                component.setMaximum(true);
            } catch (PropertyVetoException e) {
                // Don't worry about it.
            }
        }
        component.applyScrollPolicy(false, true);

        component.setVisible(true);
        component.pending = false;
        setValueKind(watch.isObject(), watch.isNull(), watch);
        setIndicator(watch.isObjectFlag(), watch);
        refreshMonitor();
        // The status text is refreshed only when this is the first entry.
        int size = entries.size();
        if (size == 1) {
            updateStatusText();
        }
        if (closed) {
            // Selection runs on a later event, after the frame has been shown.
            SwingUtilities.invokeLater(new SelectFrameTask(this, component));
        }
    }

    final TooltipPopup createNote(Point location, String text, boolean restore,
            boolean scroll) {
        TooltipPopup item = new TooltipPopup(this, location, restore, text,
                scroll);
        refreshMonitor();
        return item;
    }

    public void showNavigator() {
        if (dataModel == null) {
            dataModel = new TextEntryDialog(this, null);
        }
        dataModel.addComponent(this);
    }

    public void showOutline() {
        if (buttonEntry == null) {
            buttonEntry = new ScopeEditDialog(this, null);
        }
        buttonEntry.show(this);
    }

    void showDetailFor(ValueWatch watch) {
        // One dialog per watch, reused; removeFrameFor closes it and drops it from buttons.
        ScopeEditDialog nodeButton = (ScopeEditDialog) buttons.get(watch);
        if (nodeButton == null) {
            nodeButton = new ScopeEditDialog(this, watch);
            buttons.put(watch, nodeButton);
        }
        nodeButton.show(this);
    }

    private void configureScrollPane(ComponentState state, ScopeFrame frame) {
        OnOffBorder border = new OnOffBorder();
        state.border = border;

        final javax.swing.JPanel component = new ThinBorderPanel(this);
        state.fallbackView = component;

        component.setOpaque(false);
        JScrollPane pane = new ViewerScrollPane(this, state);

        // 0 is passed for the bar installed as horizontal, 1 for the vertical one.
        ScrollableScrollBar top = new ScrollableScrollBar(0, pane);
        ScrollableScrollBar left = new ScrollableScrollBar(1, pane);

        pane.setHorizontalScrollBar(top);
        pane.setVerticalScrollBar(left);

        pane.setOpaque(false);
        JViewport port = new ClipIndicatorViewport(frame);
        Color color = Color.white;
        port.setBackground(color);
        pane.setViewport(port);
        pane.setViewportView(component);
        state.scrollPaneReady = true;
        state.scrollPane = pane;
        state.horizontalScroller = top;
        state.verticalScroller = left;
        // Relies on state.frame already being set; if it were null this would throw.
        ScopeFrame parent = state.frame;
        Container c = parent.getContentPane();
        String constraint = labels[0].length() == 0 ? null : labels[0];
        c.add(pane, constraint);
    }

    private void updateTitle() {
        if (dialog == null) {
            return;
        }
        String formatted;
        // The resolved title wins over the fallback; with neither, a fixed text is used.
        if (resolvedTitle != null) {
            String bareTitle = labels[38];
            JDialog win = dialog;
            formatted = bareTitle + resolvedTitle;
            win.setTitle(formatted);
        } else if (fallbackTitle != null) {
            String bareTitle = labels[38];
            formatted = bareTitle + fallbackTitle;
            JDialog win = dialog;
            win.setTitle(formatted);
        } else {
            JDialog win = dialog;
            String formatted1 = labels[39];
            win.setTitle(formatted1);
        }
    }

    /**
     * Rejects, in order, a non-Document node, a wrong root tag, a wrong default namespace and a
     * wrong version before reading anything else.
     */
    public void readXML(Node root, int scopeLevel) throws ConfigException {
        if (!(root instanceof Document)) {
            throw new ConfigException(labels[22]);
        }
        Document document = (Document) root;
        Element top = document.getDocumentElement();
        if (!top.getTagName().equals(labels[9])) {
            throw new ConfigException(labels[23]);
        }
        if (!XmlUtil.getNamespace().equals(top.lookupNamespaceURI(null))) {
            throw new ConfigException(labels[25]
                    + top.lookupNamespaceURI(null) + labels[24]
                    + XmlUtil.getLocation(top) + ".");
        }
        String version = XmlUtil.getChildText(top, labels[4], true);
        // The version must match exactly; any other version is rejected, not converted.
        if (!schemaVersion.equals(version)) {
            throw new ConfigException(labels[21] + version
                    + ".");
        }
        Boolean numeric = XmlUtil.getChildBoolean(top,
                labels[11], false);
        // A missing element counts as false.
        setShowTests(numeric == null ? false : numeric.booleanValue());
        Element grid = XmlUtil.getChild(top, labels[12], false);
        if (grid != null) {
            autoResize = XmlUtil.getChildBoolean(grid, labels[17], true);
            readOnly = XmlUtil.getChildBoolean(grid, labels[13], true);
            Element sceneEl = XmlUtil.getChild(grid, labels[16], false);
            // When absent, gridSettings keeps its current value rather than reverting to
            // defaultStyle.
            if (sceneEl != null) {
                gridSettings = new GridSpec(sceneEl, scopeLevel);
            }
        }
        Map scopes = new HashMap();
        java.util.List scopeElems = XmlUtil.getChildren(top, labels[10]);
        Iterator iterator = scopeElems.iterator();
        while (iterator.hasNext()) {
            Element el = (Element) iterator.next();
            String idStr = el.getAttribute(labels[7]);
            int id;
            try {
                id = Integer.parseInt(idStr);
            } catch (NumberFormatException exception) {
                throw new ConfigException(labels[26]
                        + XmlUtil.getLocation(top) + ".");
            }
            Scope scope = idGenerator.parseScope(el);
            // A later element with the same id replaces the earlier scope.
            scopes.put(id, scope);
        }
        java.util.List itemElems = XmlUtil.getChildren(top, labels[1]);
        java.util.List specs = new ArrayList();
        Iterator iter = itemElems.iterator();
        while (iter.hasNext()) {
            Element el = (Element) iter.next();
            specs.add(new LabelSpec(this, el, scopes, null, null, null));
        }
        java.util.List frames = XmlUtil.getChildren(top, labels[5]);
        java.util.List notes = new ArrayList();
        iter = frames.iterator();
        while (iter.hasNext()) {
            Element el = (Element) iter.next();
            Element loc = XmlUtil.getChild(el, labels[2], true);
            Point location = new Point();
            location.x = XmlUtil.getChildInteger(loc, "X", true);
            location.y = XmlUtil.getChildInteger(loc, "Y", true);
            String label = XmlUtil.getChildText(el, labels[14], true);
            Boolean exceptionsBool = XmlUtil.getChildBoolean(el,
                    labels[3], false);
            // Pinned is taken from the element's presence alone, whatever its text; toXML writes
            // it only for pinned notes.
            notes.add(new ItemInfo(location, label, exceptionsBool != null));
        }
        // All checks and parsing above run before clearAll, so a ConfigException raised by them
        // leaves the current frames in place.
        clearAll();
        iterator = specs.iterator();
        while (iterator.hasNext()) {
            LabelSpec spec = (LabelSpec) iterator.next();
            // No offset and not selected, so the saved bounds alone decide placement.
            addFrame(spec.content, null, spec.bounds, false, spec);
            if (scene == null) {
                updateTitle(spec.content.getMessage(), false, spec.content);
            }
        }
        iterator = notes.iterator();
        while (iterator.hasNext()) {
            ItemInfo i = (ItemInfo) iterator.next();
            createNote(ItemInfo.getLocation(i), ItemInfo.getLabel(i), ItemInfo.isVisible(i), false);
        }
    }

    public Element toXML(Document doc) {
        Element top = doc.createElement(labels[9]);
        String namespace = XmlUtil.getNamespace();
        top.setAttribute(labels[8], namespace);
        XmlUtil.appendTextElement(doc, top, labels[4], schemaVersion);
        String printMode = this.printMode ? labels[15] :
                labels[6];
        XmlUtil.appendTextElement(doc, top, labels[11], printMode);
        Element grid = doc.createElement(labels[12]);
        String autoResizeValue = autoResize ? labels[15] :
                labels[6];
        XmlUtil.appendTextElement(doc, grid, labels[17], autoResizeValue);
        String snapToGridValue = readOnly ? labels[15] :
                labels[6];
        XmlUtil.appendTextElement(doc, grid, labels[13], snapToGridValue);
        if (!gridSettings.equals(defaultStyle)) {
            Element sceneEl = doc.createElement(labels[16]);
            gridSettings.saveTo(doc, sceneEl);
            grid.appendChild(sceneEl);
        }
        top.appendChild(grid);
        // Create map of already-identified scopes.
        Map scopes = new HashMap();
        // Ids are numbered from 0 in the order entries yields its watches, so a scope shared by
        // several watches is written once and frames refer to it by id through writeXml. HashMap
        // order is not stable, so ids can differ between saves.
        int scopeCount = 0;
        Iterator iterator = entries.keySet().iterator();
        while (iterator.hasNext()) {
            ValueWatch watch = (ValueWatch) iterator.next();
            // Watches with no expression or no scope get no scope element.
            if (watch.hasNoExpression()) {
                continue;
            }
            Scope scope = watch.getScope();
            if (scope == null) {
                continue;
            }
            if (!scopes.containsKey(scope)) {
                scopes.put(scope, scopeCount++);
            }
        }
        if (scopes.size() > 0) {
            Iterator iter = scopes.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Scope scope = (Scope) entry.getKey();
                Integer id = (Integer) entry.getValue();
                Element el = doc.createElement(labels[10]);
                scope.toXML(doc, el);
                el.setAttribute(labels[7], id.toString());
                top.appendChild(el);
            }
        }
        // Only watches with an expression get a frame element; the rest are left out of the saved
        // file.
        Map map = new HashMap();
        Iterator iterator2 = entries.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator2.next();
            ValueWatch k = (ValueWatch) entry.getKey();
            if (k.hasNoExpression() == false) {
                map.put(entry.getKey(), entry.getValue());
            }
        }

        Iterator iterator4 = map.entrySet().iterator();
        while (iterator4.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator4.next();
            ComponentState state = (ComponentState) entry.getValue();
            ScopeFrame frame = state.frame;
            Element el = doc.createElement(labels[1]);
            frame.writeXml(doc, el, scopes);
            top.appendChild(el);
        }
        Iterator iter = frames.iterator();
        while (iter.hasNext()) {
            TooltipPopup item = (TooltipPopup) iter.next();
            Element el = doc.createElement(labels[5]);
            XmlUtil.appendTextElement(doc, el, labels[14], item.text);
            Element loc = doc.createElement(labels[2]);
            ManagedFrame frame = item.frame;
            Point location = frame.getLocation();
            XmlUtil.appendTextElement(doc, loc, "X", String
                    .valueOf(location.x));
            XmlUtil.appendTextElement(doc, loc, "Y", String
                    .valueOf(location.y));
            el.appendChild(loc);
            if (item.frame.isPinned()) {
                String param = labels[15];
                XmlUtil.appendTextElement(doc, el, labels[3], param);
            }
            top.appendChild(el);
        }

        return top;
    }

    public void clearAll() {
        // Iterates a copy because removeFrameFor removes each key from entries; walking the live
        // key set would throw ConcurrentModificationException.
        ValueWatch[] exp = (ValueWatch[]) entries.keySet()
                .toArray(new ValueWatch[0]);
        for (int i = 0; i < exp.length; i++) {
            ValueWatch watch = exp[i];
            removeFrameFor(watch);
        }
        // Notes are also walked through a copy.
        TooltipPopup[] lst = (TooltipPopup[]) frames
                .toArray(new TooltipPopup[0]);
        for (int i = 0; i < lst.length; i++) {
            TooltipPopup item = lst[i];
            removeFrame(item);
        }
        desktop.repaint();
    }

    /**
     * The watch must be in entries; otherwise state is null and the next line throws.
     */
    void removeFrameFor(ValueWatch watch) {
        ComponentState state = (ComponentState) entries.get(watch);
        componentFrames.remove(state.viewer);
        watch.removeListener(itemListener);
        entries.remove(watch);
        closeDialogOf(watch);
        buttons.remove(watch);
        watch.dispose();
        if (state.frame.panel != null) {
            JPanel p = state.frame.panel;
            desktop.remove(p);
        }
        // Closed through the desktop manager, then removed from the desktop.
        DesktopManager manager = desktop.getDesktopManager();
        ScopeFrame frame = state.frame;
        manager.closeFrame(frame);
        frame = state.frame;
        desktop.remove(frame);
        refreshMonitor();
        desktop.repaint();
    }

   void removeFrame(TooltipPopup popup) {
      if(popup.handler != null) {
         popup.handler.hide();
      }

      this.frames.remove(popup);
      this.desktop.getDesktopManager().closeFrame(popup.frame);
      this.desktop.remove(popup.frame);
      this.refreshMonitor();
      this.desktop.repaint();
   }

   void updateSelection(ValueWatch target) {
      this.activeTarget = target;
      if(this.pathField != null) {
         this.fallbackTitle = this.activeTarget == null?"":this.activeTarget.getName();
         this.resolvedTitle = stripBacktickQuoted(this.fallbackTitle);
         if(this.resolvedTitle.equals(this.fallbackTitle)) {
            this.resolvedTitle = null;
         }

         SwingWindowUtils.setEnabledAndVisible(this.checkBox, this.resolvedTitle != null);
         if(!this.checkBox.isSelected() && this.resolvedTitle != null) {
            this.pathField.setText(this.resolvedTitle);
         } else {
            this.pathField.setText(this.fallbackTitle);
         }

         this.updateTitle();
      }

      if(this.activeTarget != null) {
         this.refreshItemCombo();
         this.updateViewerChoices((ComponentState)this.entries.get(this.activeTarget), true);
         this.attachView(this.activeTarget, false);
         this.actionButton.setEnabled(this.activeTarget.isObjectFlag());
         this.setLabel(this.activeTarget.getDescription(), this.activeTarget);
      }

      this.refreshTopComponent();
      this.refreshSplitLayout();
      this.updateStatusPanel();
   }

   final void refreshTopComponent() {
      this.topPanel.removeAll();
      JComponent component = null;
      if(this.activeTarget != null) {
         Item view = this.activeTarget.getActiveView();
         component = view == null?null:view.getData().getControls();
         if(component != null) {
            this.topPanel.add(component, (labels[0].length() == 0 ? null : labels[0]));
         }

         this.buttonPanel.setVisible(component != null);
         if(this.dialog != null) {
            this.dialog.pack();
         }

         if(this.reopenDialog) {
            this.dialog.setVisible(true);
            this.reopenDialog = false;
         }
      } else if(this.dialog != null && this.dialog.isVisible()) {
         this.dialog.setVisible(false);
         this.reopenDialog = true;
      }

      if(component != null) {
         component.revalidate();
         component.repaint();
      }

   }

   @Override
   public void updateUI() {
      super.updateUI();
      // Out of the tree while no subviewer shows, so the look and feel's walk misses it.
      if(this.splitPane != null && !this.splitShown) {
         SwingUtilities.updateComponentTreeUI(this.splitPane);
      }
      // the frame panel, out of the tree until its dialog first shows
      if(this.contentPanel != null && this.dialog == null && !this.closed) {
         SwingUtilities.updateComponentTreeUI(this.contentPanel);
      }
   }

   final void refreshSplitLayout() {
      boolean hasSubview = false;
      if(this.activeTarget != null) {
         hasSubview = true;
         Item view = this.activeTarget.getActiveView();
         JComponent subviewComponent = view == null?null:view.getData().getSubviewPanel();
         this.bottomPanel.removeAll();
         if(subviewComponent != null) {
            this.bottomPanel.add(subviewComponent, (labels[0].length() == 0 ? null : labels[0]));
            SubviewerPosition position = view.getData().getSubviewPosition();
            this.splitPane.setOrientation(position == SubviewerPosition.LEFT || position == SubviewerPosition.RIGHT?JSplitPane.HORIZONTAL_SPLIT:JSplitPane.VERTICAL_SPLIT);
         } else {
            hasSubview = false;
         }
      }

      if(this.sideViewShown != hasSubview) {
         if(this.monitor != null) {
            this.monitor.setEnabledState(hasSubview);
         }

         this.sideViewShown = hasSubview;
      }

      hasSubview = hasSubview && !this.enabledFlag;
      if(this.splitShown != hasSubview) {
         this.splitShown = hasSubview;
         if(!this.splitShown) {
            // Remember the divider position as a fraction of the usable size.
            int dividerLocation = this.splitPane.getDividerLocation();
            double ratio = this.splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT ? (double)dividerLocation / (double)(this.splitPane.getHeight() - this.splitPane.getDividerSize()) : (double)dividerLocation / (double)(this.splitPane.getWidth() - this.splitPane.getDividerSize());
            if(ratio < 0.0D) {
               ratio = 0.0D;
            }

            if(ratio > 1.0D) {
               ratio = 1.0D;
            }

            this.dividerRatio = ratio;
            this.remove(this.splitPane);
            this.splitPane.setTopComponent(null);
            if(this.closed) {
               this.add(this.desktop, (labels[0].length() == 0 ? null : labels[0]));
            } else {
               this.add(this.scrollPane, (labels[0].length() == 0 ? null : labels[0]));
            }
         } else {
            if(this.closed) {
               this.remove(this.desktop);
               this.splitPane.setTopComponent(this.desktop);
            } else {
               this.remove(this.scrollPane);
               this.splitPane.setTopComponent(this.scrollPane);
            }

            this.add(this.splitPane, (labels[0].length() == 0 ? null : labels[0]));
         }

         this.validate();
         if(this.splitShown) {
            int location;
            if(this.splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
               location = (int)((double)(this.splitPane.getHeight() - this.splitPane.getDividerSize()) * this.dividerRatio);
            } else {
               location = (int)((double)(this.splitPane.getWidth() - this.splitPane.getDividerSize()) * this.dividerRatio);
            }

            location = Math.max(location, this.splitPane.getMinimumDividerLocation());
            location = Math.min(location, this.splitPane.getMaximumDividerLocation());
            this.splitPane.setDividerLocation(location);
            this.splitPane.validate();
            javax.swing.JInternalFrame selectedFrame = this.desktop.getSelectedFrame();
            if(selectedFrame != null) {
               this.desktop.scrollRectToVisible(selectedFrame.getBounds());
            }
         }
      }

   }

   public void refresh() {
      this.updateStatusPanel();
   }

   final void updateStatusPanel() {
      if(this.monitor != null) {
         ComponentState state = this.activeTarget == null?null:(ComponentState)this.entries.get(this.activeTarget);
         String statusText = state == null?null:state.label;
         String message = state == null?null:state.title;
         boolean highlighted = state == null?false:state.dynamic;
         if(message == null && this.monitor.isReady()) {
            message = this.title;
            if(message == null && this.fallbackTitle2 != null && statusText == null) {
               message = labels[40] + this.fallbackTitle2;
            }
         }

         this.monitor.applyEntry(statusText, message, highlighted);
      }

   }

   final void refreshItemCombo() {
      ComponentState state = (ComponentState)this.entries.get(this.activeTarget);
      this.suppressEvents = true;
      if(state.typedEntries != null) {
         this.typeCombo.removeAllItems();

         for(TypedEntry entry : (List<TypedEntry>)state.typedEntries) {
            this.typeCombo.addItem(entry);
         }
      }

      this.typeCombo.setSelectedItem(state.selectedEntry);
      this.suppressEvents = false;
   }

   void updateViewerChoices(ComponentState state, boolean rebuild) {
      this.changed = true;
      Item current = state.currentView;
      state.frame.viewerItem.setEnabled(current != null);
      String marker = labels[55];
      if(!rebuild || state.views == null) {
         if(state.views != null) {
            for(int index = 0; index < state.frame.viewerMenu.getItemCount(); ++index) {
               ObjectMenuItem menuItem = (ObjectMenuItem)state.frame.viewerMenu.getItem(index);
               Item itemView = (Item)menuItem.getValue();
               String text = menuItem.getText();
               if(itemView == current) {
                  if(!text.endsWith(marker)) {
                     menuItem.setText(text + marker);
                  }
               } else if(text.endsWith(marker)) {
                  menuItem.setText(text.substring(0, text.length() - marker.length()));
               }
            }
         }
      } else {
         this.choiceBox.removeAllItems();
         state.frame.viewerMenu.removeAll();

         for(Item view : (List<Item>)state.views) {
            this.choiceBox.addItem(view);
            state.frame.viewerMenu.addItem(new ObjectMenuItem(view.toString() + (view == current?marker:""), '\u0000', (String)null, view), this.itemListener2);
         }
      }

      this.viewerName = current == null?null:current.getViewName();
      ViewerInfo info = current == null?null:current.getInfo();
      String shortDescription = current == null?null:info.getShortDescription();
      if(shortDescription != null) {
         this.closeButton.setToolTipText(labels[56] + shortDescription);
      } else {
         this.closeButton.setToolTipText((String)null);
      }

      this.longDescription = current == null?null:info.getLongDescription();
      this.closeButton.setEnabled(this.longDescription != null);
      this.choiceBox.setSelectedItem(current);
      this.changed = false;
   }

	/* resizes the frame to its preferred size, limited to a part of the screen */
	boolean fitFrame(ScopeFrame raw, Anchor anchor) {

		// Returns false without resizing when the panel is closed or the clamped size equals the
		// current size; returns true after a resize.
		if (closed) {
			return false;
		}

		Dimension screenSize;

		screenSize = raw.getToolkit().getScreenSize();
		// The size is kept between 20x10 and a third of the screen width by half its height. On a
		// 1920x1080 screen a preferred 800x5 becomes 640x10.
		int maxWidth = screenSize.width / 3;
		int maxHeight = screenSize.height / 2;
		Dimension size = raw.getPreferredSize();
		size.width = Math.max(20, Math.min(maxWidth, size.width));
		size.height = Math.max(10, Math.min(maxHeight, size.height));

		Dimension center = raw.getSize();
		if (center.equals(size)) {
			return false;
		}

		// The changing flag is raised only while the new bounds are applied and onOpen runs, and
		// is cleared once they finish.
		raw.changing = true;
		anchor.setBounds(raw, raw.getLocation(), center, size);
		raw.revalidate();
		raw.repaint();
		raw.onOpen();
		raw.changing = false;
		return true;
	}

	void updateTitle(String title, boolean dynamic, ValueWatch object) {

		ComponentState state;

		state = (ComponentState) entries.get(object);
		if (state == null) {
			return;
		}

		ScopeFrame raw = state.frame;
		JLabel componentName = raw.titleLabel;
		String result = state.title = title;
		state.dynamic = dynamic;

		// A null title gives the default header colour and a black label; any other title gives a
		// white header and a light gray label.
		if (result == null) {
			raw.background = Colors.getBgCol();
			if (componentName != null) {
				componentName.setForeground(Color.black);
			}
			if (raw.panel != null) {
				raw.panel.repaint();
			}
		} else {
			raw.background = Color.white;
			if (componentName != null) {
				componentName.setForeground(Color.lightGray);
			}
			if (raw.panel != null) {
				raw.panel.repaint();
			}
		}
		// The status panel is refreshed only for the active target.
		if (object == activeTarget) {
			updateStatusPanel();
		}
	}

	public void setLabel(String label, ValueWatch object) {
		ComponentState state = (ComponentState) entries.get(object);
		if (state == null) {
			return;
		}
		state.label = stripBacktickQuoted(label);
		if (object == activeTarget) {
			updateStatusPanel();
		}
	}

	public void setValueKind(boolean isObject, boolean expandable, ValueWatch value) {
		ComponentState state = (ComponentState) entries.get(value);
		if (state == null) {
			return;
		}
		state.isObject = isObject;
		state.expandable = expandable;
		if (state.frame != null) {
			state.frame.onOpen();
			state.frame.panel.validate();
			state.frame.panel.repaint();
			state.frame.setObjectKind(isObject);
		}
		updateStatus(isObject);
	}

	public void setIndicator(boolean on, ValueWatch value) {
		ComponentState state = (ComponentState) entries.get(value);
		if (state == null) {
			return;
		}
		if (state.frame != null) {
			state.frame.setIndicator(on);
		}
	}

	private void updateStatus(boolean value) {
		if (statusBar == null) {
			return;
		}
		if (value) {
			statusBar.updateIcon(TreeNodeIcon.forKindColorFlags(
					IconKind.OBJECT, 10,
					KindColors.colorOf(ApplicabilityKind.NOT_APPLICABLE),
					EnumSet.noneOf(AccessFlag2.class)));
		} else {
			statusBar.updateIcon(TreeNodeIcon.forKindColorFlags(
					IconKind.PRIMITIVE, 10,
					KindColors
							.colorOf(ApplicabilityKind.NOT_APPLICABLE),
					EnumSet.noneOf(AccessFlag2.class)));
		}
	}

	public void dispose() {
		// Every watch is detached before the map is cleared, and the value listener is removed
		// last.
		for (Iterator i = entries.keySet().iterator(); i.hasNext();) {
			detach((ValueWatch) i.next());
		}
		entries.clear();
		// the listeners setViewerManager put on the manager go with the panel
		if (scene != null) {
			scene.removeTracker(viewerListener);
			scene.removeWatch(registryListener);
		}
		ValueBroadcaster.removeListener(listener);
	}

	void attachView(ValueWatch value, boolean resize) {
		ComponentState state = value == null ? null
				: (ComponentState) entries.get(value);
		if (state == null) {
			return;
		}
		Item frame = value == null ? null : value.getActiveView();
		JComponent raw = frame == null ? null
				: frame.getData().getMainPanel();
		JComponent rowHeader = frame == null ? null
				: frame.getData().getSecondaryPanel();
		JComponent colHeader = frame == null ? null
				: frame.getData().getTertiaryPanel();
		int subSelect = frame == null ? 0
				: frame.getData().getPanelSlot();
		ScopeFrame component = value == null ? null : state.frame;
		JComponent current = value == null ? null : state.viewer;
		String id = value == null ? null : state.deliveredHint;

		// Work is done only when the displayed component has changed; for the same component this
		// only revalidates, and only when resize is set.
		if (raw != current) {

			if (current != null) {
				current.removeComponentListener(sizeListener);
				componentFrames.remove(current);
				if (!closed) {
					// The outgoing view's size is stored under its old hint, so going back to the
					// same viewer and view index restores it. defaultSize is stored instead when
					// the frame's size is not kept or there is no frame.
					Dimension size = state.onClose
							|| component == null ? defaultSize
									: component.getSize();
					state.requestedSizes.put(id, size);
				}
			}
			state.viewer = raw;
			// With no view the placeholder is shown, both headers are cleared, and the method
			// returns before any size listener is added.
			if (raw == null) {
				state.empty = true;
				JScrollPane scroller = state.scrollPane;
				JComponent anchor = state.fallbackView;
				scroller.setViewportView(anchor);
				state.scrollPane.setRowHeader(null);
				state.scrollPane.setColumnHeader(null);
				if (component != null) {
					component.onOpen();
					component.applyScrollPolicy(component.isSelected(), false);
				}
				return;
			}
			state.empty = false;
			state.scrollPane.setViewportView(raw);
			JScrollPane scroller = state.scrollPane;

			scroller.setRowHeaderView(rowHeader);
			if (rowHeader != null) {
				state.scrollPane.getRowHeader().setOpaque(false);
			}
			state.scrollPane.setColumnHeaderView(colHeader);
			if (colHeader != null) {
				state.scrollPane.getColumnHeader().setOpaque(false);
			}
			Viewer viewer = frame.getViewer();
			// The hint is the viewer class name followed by the view index, for example a class
			// name plus 2 gives that name ending in "2".
			state.deliveredHint = viewer == null ? null
					: viewer.getClass().getName() + subSelect;
			Dimension size = (Dimension) state.requestedSizes
					.get(state.deliveredHint);
			if (size != null) {
				// A stored negative width means the size is not kept for this viewer; such a size
				// is never applied below.
				state.onClose = size.width < 0;
			} else if (!component.onClose) {
				state.onClose = true;
			}

			if (size != null && size.width >= 0) {

				component.setSize(size);
			}

			// A pending show is done once, after the view is in place, and the flag is cleared
			// first so it does not repeat.
			if (state.visible) {
				state.visible = false;
				component.changing = true;

				component.setVisible(true);
				component.changing = false;
			}

			componentFrames.put(raw, state);
			component.onClose = false;
			if (current == null && component != null) {

				component.validate();
			}
			if (component != null) {
				component.onOpen();
				component.applyScrollPolicy(component.isSelected(), false);
				if (component.isPinned()
						&& raw instanceof ViewerTransparency) {
					((ViewerTransparency) raw)
							.setViewerTransparent(true);
				}
			}
			// The size listener is removed from the old view above and added to the new one here,
			// so only the current view carries it.
			raw.addComponentListener(sizeListener);
		} else if (resize && component != null) {

			component.getRootPane().revalidate();
		}
	}

	private List getSelected() {
		List selected = new ArrayList();
		for (Iterator i = entries.entrySet().iterator(); i
				.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			ComponentState state = (ComponentState) entry.getValue();
			ScopeFrame frame = state.frame;
			// Frames that are marked count as selected too.
			if (frame != null && (frame.isSelected()
					|| frame.isHighlighted())) {
				selected.add(entry.getKey());
			}
		}
		return selected;
	}

	final void showDialog() {

		if (closed) {
			return;
		}

		// The dialog is created once, but packed again on every show.
		if (dialog == null) {
			dialog = SolsaVoDialog.createDialog(this, false);
			dialog.getContentPane().add(contentPanel);
			updateTitle();
		}

		dialog.pack();

		/* place the dialog just above the selected frame, if there is one */
		JInternalFrame selectedFrame = desktop.getSelectedFrame();
		if (selectedFrame != null) {
			Point point = selectedFrame.getLocationOnScreen();
			Dimension dp = selectedFrame.getSize();
			Dimension dd = dialog.getSize();
			// Centres the dialog horizontally over the selected frame, with its bottom edge on the
			// frame's top. A frame at (100, 300) that is 400 wide and a 200x80 dialog give (200,
			// 220).
			dialog.setLocation(point.x + (dp.width - dd.width) / 2,
					point.y - dd.height);
		} else {
			dialog.setLocationRelativeTo(this);
		}

		dialog.setVisible(true);
	}

	void setButtonsEnabled(boolean state) {
		for (Iterator i = buttons.values().iterator(); i
				.hasNext();) {
			ScopeEditDialog entry = (ScopeEditDialog) i.next();
			if (entry.okButton != null) {
				entry.okButton.setEnabled(state);
			}
		}
		if (buttonEntry != null) {
			buttonEntry.okButton.setEnabled(state);
		}
	}

	final void runTest(String label, ValueWatch entry2) {
		Scope.Test test = (Scope.Test) cache.get(label);
		entry2.setScopeTest(test);
		entry2.scheduleRefresh();
		refreshMonitor();
	}

	/** Closes the expression dialog open for the watch's frame, if any. */
	private void closeDialogOf(ValueWatch watch) {
		ScopeEditDialog diag = (ScopeEditDialog) buttons.get(watch);
		if (diag != null) {
			diag.close();
		}
	}

	private void detach(ValueWatch value) {
		closeDialogOf(value);
		if (!value.hasExpression()) {
			value.getHost().selectTab(value.getName());
		}
		value.refreshViews();
	}

	public void setAllFrames(boolean state) {

		for (Iterator i = entries.values().iterator(); i
				.hasNext();) {
			ComponentState entry = (ComponentState) i.next();
			entry.frame.setLocked(state);
		}
	}

	final void refreshMonitor() {
		if (monitor != null) {
			monitor.close();
		}
	}

	public boolean isAutoResize() {
		return autoResize;
	}

	public void setAutoResize(boolean flag) {
		autoResize = flag;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean flag) {
		readOnly = flag;
	}

	public GridSpec getType() {
		return gridSettings;
	}

	public void setType(GridSpec type) {
		gridSettings = type;
	}

	/**
	 * @return the viewer manager in use, null if none.
	 */
	public DebuggerViewCallbacks getViewerManager() {
		return scene;
	}

	public void setViewerManager(DebuggerViewCallbacks appViewer) {
		// Listeners are removed from any previous manager; the title is cleared only when changing
		// from a manager to none.
		if (scene != null) {
			scene.removeTracker(viewerListener);
			scene.removeWatch(registryListener);
			if (appViewer == null) {
				title = null;
				updateStatusPanel();
			}
		}
		scene = appViewer;
		if (scene == null) {
			if (dialog != null) {
				dialog.setVisible(false);
			}
			// The entries are copied to an array first, so the loop does not run over the map
			// while removeFrameFor is called.
			Map.Entry entries[] = (Map.Entry[]) this.entries
					.entrySet()
					.toArray(new Map.Entry[0]);
			for (int i = 0; i < entries.length; i++) {
				ValueWatch value = (ValueWatch) entries[i]
						.getKey();
				ComponentState entry = (ComponentState) entries[i]
						.getValue();
				// Watches without an expression lose their frame; the others stay but lose their
				// host.
				if (value.hasNoExpression()) {
					removeFrameFor(value);
				} else {
					value.setHost((DebuggerViewCallbacks) null);
					if (entry.frame != null) {
						entry.frame.setFirstItemEnabled(false);
					}
				}
			}
			if (closed && !compact) {
				monitor.reset();
			}
		} else {
			Map.Entry entries[] = (Map.Entry[]) this.entries
					.entrySet()
					.toArray(new Map.Entry[0]);
			for (int i = 0; i < entries.length; i++) {
				ComponentState entry = (ComponentState) entries[i]
						.getValue();
				if (!entry.onClose && entry.frame != null) {
					entry.frame.onClose = true;
				}
				((ValueWatch) entries[i].getKey())
						.setHost(appViewer);
				if (entry.frame != null) {
					entry.frame.setFirstItemEnabled(true);
				}
			}
			appViewer.addTracker(viewerListener);
			appViewer.addWatch(registryListener);
		}
		updateStatusText();
		if (desktop != null) {
			desktop.repaint();
		}
		// Buttons are enabled or disabled later on the event thread, after this update.
		SwingUtilities.invokeLater(new EnableScopeButtonsTask(
				this, appViewer != null));
	}


 public void setAutoScroll(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        refreshSplitLayout();
    }
	
    public void closeDialog() {
        // Nulling the field lets repeated calls do nothing.
        if (dialog != null) {
            dialog.dispose();
            dialog = null;
        }
    }
    
    final void updateStatusText() {
        String newStatus = null;

        // Status text shows only while no entries exist. Once a shown message is cleared,
        // statusCleared stays true and no message is shown again.
        if (!statusCleared && !closed && entries.size() == 0) {
            if (scene == null)
                newStatus = labels[30];
            else if (scene.isLocked()) {
                if (scene.isRunning())
                    newStatus = labels[27];
                else
                    newStatus = labels[29];
            } else
                newStatus = labels[28];
        }

        // Repaint only when the text actually changes.
        if (statusText == null && newStatus == null)
            return;
        if (statusText != null && statusText.equals(newStatus))
            return;

        if (statusText != null && newStatus == null) {
            statusCleared = true;
        }

        statusText = newStatus;

        if (desktop != null) {
            desktop.repaint();
        }

    }

    /**
     * The first call returns (0,0). Later calls step down-right by one font height, or by 10
     * pixels when no Graphics is available, and wrap each axis past two thirds of the visible
     * size. Example: height 16, visible width 300: x runs 0, 16, ..., 192, then 208 > 200 resets
     * to 0.
     */
    public Point getCascadePoint() {
        if (cascadePoint == null)
            cascadePoint = new Point(0,0);
        else {
            Graphics cg = getGraphics();
            if (cg == null)
                cascadePoint.translate(10, 10);
            else {
                FontMetrics fm = cg.getFontMetrics();
                int delta = fm.getHeight();
                cg.dispose();
                cascadePoint.translate(delta, delta); 
            }
            Rectangle rect = getVisibleRect();
            if (cascadePoint.x > rect.width * 2/3)
                cascadePoint.x = 0;
            if (cascadePoint.y > rect.height * 2/3)
                cascadePoint.y = 0;
            // After wrapping, the point is kept no further up or left than the visible area's
            // origin.
            cascadePoint.x = Math.max(cascadePoint.x, rect.x);
            cascadePoint.y = Math.max(cascadePoint.y, rect.y);
        }
            
        // A copy, so a snap of the new frame's point to the grid leaves the cascade's own point.
        return new Point(cascadePoint);
    }

    /**
     * Lays out the desktop in place of its own layout: a maximized frame, as the closed layout
     * shows it, is kept at the desktop's full size; other frames keep their bounds.
     */
    final void hook() {
        JInternalFrame[] all = desktop.getAllFrames();
        for (int i = 0; i < all.length; i++) {
            if (all[i].isMaximum()) {
                all[i].setBounds(0, 0, desktop.getWidth(), desktop.getHeight());
                all[i].validate();
            }
        }
    }

    public void showRenameDialog() {
        Set nms = new HashSet();
        // These identity maps snapshot each watch's compiled pieces, scope and expression when the
        // dialog opens; the rename handler works from this snapshot.
        Map toRank = new IdentityHashMap();
        Map scopes = new IdentityHashMap();
        Map names = new IdentityHashMap();
        
        Iterator it = entries.keySet().iterator();

        while (it.hasNext()) {
            ValueWatch vw = (ValueWatch)it.next();
            if (vw.hasNoExpression())
                continue; 
            List lst = ExpressionCompiler.compile(null, vw.getExpression(), labels[49]);
            for (Iterator it2 = lst.iterator(); it2.hasNext(); )
                nms.add(((Rankable)it2.next()).getName());
            toRank.put(vw, lst);
            scopes.put(vw, vw.getScope());
            names.put(vw, vw.getExpression());
        }
        
        List scps = new ArrayList();
        Set scopeSet = new HashSet();
        Map dups = new IdentityHashMap();

        it = entries.keySet().iterator();
        while (it.hasNext()) {
            ValueWatch vw = (ValueWatch)it.next();
            if (vw.hasNoExpression())
                continue; 
            Scope sc = vw.getScope();
            if (sc == null)
                continue;
            if (dups.containsKey(sc))
                continue;
            scps.add(sc);
            scopeSet.add(sc);
        }
        
        Set ms = new HashSet();
        
        it = scopeSet.iterator();
        while (it.hasNext())
            ((Scope)it.next()).getTypesAndMethods(nms, ms);
        
        List nameList = new ArrayList();
        it = nms.iterator();
        while (it.hasNext()) {
            String nm = (String)it.next();
            // Names the ScopeResolver supports are left out of the rename table.
            if (!idGenerator.isSupported(nm)) 
                nameList.add(nm);
        }
        
        List mids = new ArrayList(ms);
        
        Collections.sort(nameList);
        Collections.sort(mids, firstComparator);
            
        final SolsaVoDialog d = SolsaVoDialog.createDialog(this, false);
        d.setDoublePack(true);
        final String title = monitor == null ? labels[44]
         : labels[50] + monitor.getLabelText();
        d.setTitle(title);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        Container c = d.getContentPane();
        final GBLPanel gbl = new GBLPanel();

        ReadOnlyTextArea rota = new ReadOnlyTextArea(labels[48]);
        gbl.add(rota, 539);
                    
        final GBLPanel tbl = new GBLPanel();
                  
        JScrollPane sp = new JScrollPane(tbl);
        gbl.add(sp, 615);
        
        tbl.addLabel(labels[46], 0);
        tbl.addLabel(labels[43], 1);
        tbl.addLabel(labels[47], 33793);
        
        // tt and ttm are index-aligned with nameList and mids; the handler depends on that
        // pairing.
        final JTextField tt[] = new JTextField[nameList.size()];
        for (int i = 0; i < nameList.size(); i++) {
            final String nm = (String)nameList.get(i);
            JTextField cf = new UndoableTextField(20);
            cf.setText(nm);
            cf.setEditable(false);
            tbl.add(cf, 2
                | (i == nameList.size() - 1 ? 0 : 1024));
            tt[i] = new UndoableTextField(20);
            tt[i].setText(nm);
            tbl.add(tt[i], 3
                | (i == nameList.size() - 1 ? 0 : 1024));
        }
        
        final JTextField ttm[] = new JTextField[mids.size()];
        String owner = null;

        for (int i = 0; i < mids.size(); i++) {
            Scope.MethodData md = (Scope.MethodData)mids.get(i);
            String own = md.getDeclaringType();
            if (own == null)
                own = "";
            // A header is added for each run of equal declaring types, so grouping depends on the
            // sort above. A null declaring type is treated as "" and gets the generic label.
            if (!own.equals(owner)) {
                owner = own;
                String lb = own.equals("") ? labels[51] : labels[52] + own;
                tbl.addLabel(lb, 34305);
            }

            JTextField descField = new UndoableTextField(20);
            descField.setText(md.getDescription());
            descField.setEditable(false);
            tbl.add(descField, 2
                | (i == mids.size() - 1 ? 0 : 1024));
            ttm[i] = new UndoableTextField(20);
            ttm[i].setText(md.getDescription());
            tbl.add(ttm[i], 3
                | (i == mids.size() - 1 ? 0 : 1024));
        }
        tbl.addSpacer(97);
         
        final GBLPanel tbl2 = new GBLPanel();
        
        JScrollPane sp2 = new JScrollPane(tbl2);
        gbl.add(sp2, 615);
        
        tbl2.addLabel(labels[42], 33793);
        tbl2.addLabel(labels[41], 0);
        
        List tt2 = idGenerator.getNames();

        for (int i = 0; i < tt2.size(); i++)
            tbl2.addLabel(labels[45] + tt2.get(i),
            i == tt2.size() - 1 ? 1 : 0);
        
        List wt = new ArrayList();
        it = entries.keySet().iterator();
        while (it.hasNext()) {
            ValueWatch vw = (ValueWatch)it.next();
            if (!vw.hasNoExpression())
                wt.add(vw);
        }
        
        // Column 0 holds the watch expression; columns 1 to tt2.size() hold the scope's text
        // description.
        final UndoableTextField wtf[][]
            = new UndoableTextField[wt.size()][tt2.size() + 1];
        
        for (int i = 0; i < wt.size(); i++) {
            ValueWatch vw = (ValueWatch)wt.get(i);
            int sty = i == wt.size() - 1 ? 0 : 1024;
            UndoableTextField exprField = new UndoableTextField(10);
            exprField.setText(vw.getExpression());
            exprField.setEditable(false);
            tbl2.add(exprField, 2 | sty);
            wtf[i][0] = exprField;
            Scope scope = vw.getScope();
            List l = scope == null ? null : scope.getTextDescription();
            for (int j = 0; j < tt2.size(); j++) {
                UndoableTextField cf = new UndoableTextField(10);
                // Assumes getTextDescription returns at least tt2.size() entries.
                cf.setText(l == null ? "" : (String)l.get(j));
                cf.setEditable(false);
                tbl2.add(cf, 2 | sty
                    | (j == tt2.size() - 1 ? 1 : 0));
                wtf[i][j + 1] = cf;
            }
        } 
        
        tbl2.addSpacer(97);
                       
        RenameActionListener handler = new RenameActionListener(this, d, nameList, tt,
            mids, ttm, wt, scopes, names, toRank, wtf);
            
        c.add(gbl);
        gbl.addButtonPanel(labels[53],
            labels[54],
            515,
            handler);

        d.pack();
            
        d.setLocationRelativeTo(this);
        d.setVisible(true);
    }

    final void applyRenames(Map m, Map st, List wt,
        Map scopes, Map names, Map toRank,
        UndoableTextField[][] wtf) {

        // This local shadows the field of the same name; the field is not touched here.
        boolean changed = false;

        for (int i = 0; i < wt.size(); i++) {
            ValueWatch vw = (ValueWatch)wt.get(i);
            Scope sc = (Scope)scopes.get(vw);
            if (sc == null)
                continue;
            Scope sc2 = null;
            if (sc != null) {
                if (m != null)
                    try {
                        sc2 = sc.update(m, st);
                    } catch (Scope.UpdateException ex) {
                        // A failed scope update ends the whole call with an InternalError, so
                        // watches earlier in the list stay updated.
                        throw new InternalError(labels[18]
                            + ex.getMessage());
                    }
                else
                    sc2 = sc;
            }
            String nm2 = null;
            List rtr = (List)toRank.get(vw);
            if (rtr != null && m != null) {
                Collections.sort(rtr, entryComparator);
                int prev = Integer.MAX_VALUE;
                Iterator it = rtr.iterator();
                // Substitute each renamed identifier into the watch expression text.
                while (it.hasNext()) {
                    Rankable r = (Rankable)it.next();
                    String tp = (String)m.get(r.getName());
                    if (tp == null)
                        continue;
                    if (nm2 == null) {
                        nm2 = (String)names.get(vw);
                        // With no saved expression text, substitution stops and only the scope can
                        // be updated.
                        if (nm2 == null)
                            break;
                    } else {
                        if (r.getEnd() >= prev) {
                            nm2 = null;
                            break;
                        }
                    }
                        
                    // Ranges that no longer fit inside the current text are skipped instead of
                    // throwing.
                    if (!(r.getStart() < nm2.length()
                        && r.getEnd() < nm2.length()))
                        continue;
                    // Offsets are inclusive at both ends, since the tail resumes at getEnd()+1.
                    // Example: in "a+bb", renaming bb (start 2, end 3) to "c" gives "a+" + "c" +
                    // "" = "a+c". Each replacement shifts later offsets, so the sort order above
                    // decides whether later ranges still line up.
                    nm2 = nm2.substring(0, r.getStart()) + tp
                    + nm2.substring(r.getEnd()+1, nm2.length());
                }
            }
            // A null rename map restores the expression captured when the dialog opened and keeps
            // the scope unchanged.
            if (m == null)
                nm2 = (String)names.get(vw);
            if (nm2 != null) {
                vw.setExpression(nm2, sc2 == null ? sc : sc2);
                wtf[i][0].setText(nm2);
                changed = true;
            } else if (sc2 != null) {
                vw.setScope(sc2);
                changed = true;
            }
            if (sc2 != null) {
                List l2 = sc2.getTextDescription();
                for (int j = 0; j < l2.size(); j++)
                    wtf[i][j + 1].setText((String)l2.get(j));
            }
        }
        if (changed)
            refreshMonitor();
    }

    public void setShowTests(boolean f) {
        // Unchanged setting returns early, so views are retitled only on a real change.
        if (printMode == f)
            return;
        printMode = f;
        Iterator it = entries.values().iterator();
        while (it.hasNext())
            ((ComponentState)it.next()).frame.updateTitle();
        if (monitor != null)
            monitor.refresh();
        refreshMonitor();
    }

    public boolean isShowTests() {
        return printMode;
    }

    // First step of decoding an entry of the encoded string table.
    private static char[] toXorChars(String s){
    	char a[] = s.toCharArray();
    	// A single-character entry gets only this XOR.
    	if (a.length == 1) 
    		a[0] ^= 14;
    	return a;  
    }
    
    // Second step of decoding: XOR with a repeating five-value key.
    private static String xorToString(char []a){ 
    	for (int i = 0; i < a.length;i++){  
    		a[i] ^= (i % 5) == 0 ? 'K': 
    			(i % 5) == 1 ? (char )20: (i %5)  ==2 ? 'P' : (i%5) == 3 ? 'q' : (char)14;
    	};
    	return new String(a).intern();
    }

    static {
        defaultSize = new Dimension(-1, -1);
        defaultStyle = new GridSpec(0, 10, 0, 10);
        backgroundColor = Color.lightGray;
        firstComparator = new MethodDataComparator();
        entryComparator = new ReverseValueComparator();
        scopeTests = Scope.Test.values();
        cache = new HashMap();
        cacheMap = new HashMap();
        for (int i = 0; i < scopeTests.length; i++) {
            cache.put(scopeTests[i].getLabel(), scopeTests[i]);
            cacheMap.put(scopeTests[i].getXMLLabel(), scopeTests[i]);
        }
    }

    static {
        labels = new String[] {
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars("")),
            xorToString(toXorChars(""))
        };
    }
}
