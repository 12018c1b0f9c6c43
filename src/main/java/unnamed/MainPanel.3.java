package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.DesktopManager;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import solsavo.viewer.OnOffBorder;
import solsavo.viewer.jgrdi.Scope;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Desktop panel holding one ScopeFrame per ValueWatch plus free-floating note popups; the whole
 * layout round-trips through toXML and readXML.
 */
public class MainPanel extends JPanel {
    private static Dimension defaultSize;
    static boolean initialized;
    private static GridSpec defaultStyle;
    static Color backgroundColor;
    private static Comparator firstComparator;
    static Scope.Test[] scopeTests;

    static Map cache;

    private ScopeEditDialog buttonEntry;
    private TextEntryDialog dataModel;

    DebuggerViewCallbacks scene;
    ValueWatch currentWatch;
    boolean updating;
    boolean closed;
    private GBLPanel controlPanel;
    private GBLPanel statusPanel;
    boolean loaded;
    private JButton actionButton;
    String resolvedTitle;
    String fallbackTitle;
    JDesktopPane desktop;

    // Per-expression state mapped by value watch.
    Map entries = new HashMap<>();

    // Scope edit dialogs by value watch.
    private Map buttons = new HashMap<>();

    boolean autoResize = true;
    boolean readOnly;
    /**
     * Starts as the shared default; toXML writes the scene element only when this no longer equals
     * defaultStyle.
     */
    GridSpec gridSettings = MainPanel.defaultStyle;

    private ElementListener itemListener = new FrameUpdateListener(this);

    // Open note popups
    List frames = new ArrayList<>();

    private JDialog dialog;
    ScopeReader idGenerator = new DefaultScopeReader();

    // Version string written to and checked in saved files
    private String schemaVersion = VersionText.format(idGenerator.getVersion());

    Map componentFrames = new HashMap<>();
    boolean printMode;

    private static String[] labels;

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
            component.autoPosition = spec.location;
            component.locked = spec.locked;
            component.vertPosition = spec.vertPosition;
            component.firstItemEnabled = spec.firstItemEnabled;
        }

        // Kept hidden while its bounds and scroll pane are set up; shown only once it is
        // registered in entries.
        component.setVisible(false);

        FrameMenu item = component.popupMenu;
        boolean enabled = watch.getScope() != null;
        // The popup menu is usable only when the watch has a scope.
        item.setEnabled(enabled);
        if (!selected && !closed) {
            component.pending = true;
        }
        // Must be set before configureScrollPane, which adds the scroll pane to this frame's
        // content pane.
        state.topComponent = component;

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
        setFrameFlags(watch.isObject(), watch.isNull(), watch);
        setFrameEnabled(watch.isObjectFlag(), watch);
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

    private void showDetailFor(ValueWatch watch) {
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
        state.bottomComponent = component;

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
        state.leftTree = top;
        state.rightTree = left;
        // Relies on state.topComponent already being set; if it were null this would throw.
        ScopeFrame parent = state.topComponent;
        Container c = parent.getContentPane();
        String constraint = labels[0];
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
                setFrameFlags(spec.content.getMessage(), false, spec.content);
            }
        }
        iterator = notes.iterator();
        while (iterator.hasNext()) {
            ItemInfo i = (ItemInfo) iterator.next();
            createNote(i.location, i.label, i.visible, false);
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
            ScopeFrame frame = state.topComponent;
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
            BasicFrame frame = item.frame;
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
    private void removeFrameFor(ValueWatch watch) {
        ComponentState state = (ComponentState) entries.get(watch);
        componentFrames.remove(state.currentKey);
        watch.removeListener(itemListener);
        entries.remove(watch);
        ScopeEditDialog diag = (ScopeEditDialog) buttons.get(watch);
        if (diag != null) {
            diag.close();
        }
        buttons.remove(watch);
        watch.dispose();
        if (state.topComponent.panel != null) {
            JPanel p = state.topComponent.panel;
            desktop.remove(p);
        }
        // Closed through the desktop manager, then removed from the desktop.
        DesktopManager manager = desktop.getDesktopManager();
        ScopeFrame frame = state.topComponent;
        manager.closeFrame(frame);
        frame = state.topComponent;
        desktop.remove(frame);
        refreshMonitor();
        desktop.repaint();
    }
}
