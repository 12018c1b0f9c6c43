package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import solsavo.viewer.OnOffBorder;

class ComponentState {
    JComponent viewer;
    JComponent fallbackView;
    boolean visible;
    boolean status;
    boolean busy;
    boolean expanded;
    boolean dynamic;
    boolean isObject;
    boolean expandable;
    boolean onClose;
    boolean empty;
    boolean scrollPaneReady;
    String label;
    String title;
    boolean dirty;
    boolean hidden;
    String deliveredHint;
    ScopeFrame frame;
    Item currentView;
    ScrollableScrollBar horizontalScroller;
    ScrollableScrollBar verticalScroller;
    JScrollPane scrollPane;
    Map requestedSizes;
    List views;
    List typedEntries;
    TypedEntry selectedEntry;
    OnOffBorder border;

    ComponentState() {
        this.requestedSizes = new HashMap();
    }

    // Static field accessors used by other classes of the package.
    static boolean isVisible(ComponentState state) {
        return state.visible;
    }

    static ScopeFrame getFrame(ComponentState state) {
        return state.frame;
    }

    static boolean isDirty(ComponentState state) {
        return state.dirty;
    }

    static TypedEntry getSelectedEntry(ComponentState state) {
        return state.selectedEntry;
    }

    static boolean isExpanded(ComponentState state) {
        return state.expanded;
    }

    static boolean isOnClose(ComponentState state) {
        return state.onClose;
    }

    static boolean _access$4402(ComponentState state, boolean selectable) {
        state.onClose = selectable;
        return selectable;
    }

    static String getTitle(ComponentState state) {
        return state.title;
    }

    static JScrollPane getScrollPane(ComponentState state) {
        return state.scrollPane;
    }

    static JComponent getViewer(ComponentState state) {
        return state.viewer;
    }

    static OnOffBorder getBorder(ComponentState state) {
        return state.border;
    }

    static ScrollableScrollBar getVerticalScroller(ComponentState state) {
        return state.verticalScroller;
    }

    static ScrollableScrollBar getHorizontalScroller(ComponentState state) {
        return state.horizontalScroller;
    }

    static JComponent getFallbackView(ComponentState state) {
        return state.fallbackView;
    }

    static Item getCurrentView(ComponentState state) {
        return state.currentView;
    }

    static List _access$8002(ComponentState state, List items) {
        state.views = items;
        return items;
    }

    static Item _access$6802(ComponentState state, Item listener) {
        state.currentView = listener;
        return listener;
    }

    static List _access$8202(ComponentState state, List history) {
        state.typedEntries = history;
        return history;
    }

    static TypedEntry _access$3702(ComponentState state, TypedEntry selectedNode) {
        state.selectedEntry = selectedNode;
        return selectedNode;
    }

    ComponentState(MethodDataComparator comparator) {
        this();
    }

    static boolean _access$10402(ComponentState state, boolean busy) {
        state.busy = busy;
        return busy;
    }

    static ScopeFrame _access$2702(ComponentState state, ScopeFrame model) {
        state.frame = model;
        return model;
    }

    static OnOffBorder _access$6302(ComponentState state, OnOffBorder border) {
        state.border = border;
        return border;
    }

    static JComponent _access$6602(ComponentState state, JComponent bottomComponent) {
        state.fallbackView = bottomComponent;
        return bottomComponent;
    }

    static boolean _access$202(ComponentState state, boolean visible) {
        state.visible = visible;
        return visible;
    }

    static JScrollPane _access$6002(ComponentState state, JScrollPane scrollPane) {
        state.scrollPane = scrollPane;
        return scrollPane;
    }

    static ScrollableScrollBar _access$6402(ComponentState state, ScrollableScrollBar rightTree) {
        state.verticalScroller = rightTree;
        return rightTree;
    }

    static ScrollableScrollBar _access$6502(ComponentState state, ScrollableScrollBar leftTree) {
        state.horizontalScroller = leftTree;
        return leftTree;
    }

    static String getDeliveredHint(ComponentState state) {
        return state.deliveredHint;
    }

    static boolean isHidden(ComponentState state) {
        return state.hidden;
    }

    static List getViews(ComponentState state) {
        return state.views;
    }

    static List getTypedEntries(ComponentState state) {
        return state.typedEntries;
    }

    static String getLabel(ComponentState state) {
        return state.label;
    }

    static Map getRequestedSizes(ComponentState state) {
        return state.requestedSizes;
    }

    static JComponent _access$6202(ComponentState state, JComponent topComponent) {
        state.viewer = topComponent;
        return topComponent;
    }

    static String _access$12202(ComponentState state, String status) {
        state.label = status;
        return status;
    }

    static boolean isBusy(ComponentState state) {
        return state.busy;
    }

    static String _access$11802(ComponentState state, String currentKey) {
        state.deliveredHint = currentKey;
        return currentKey;
    }

    static boolean _access$11902(ComponentState state, boolean hidden) {
        state.hidden = hidden;
        return hidden;
    }

    static String _access$5802(ComponentState state, String title) {
        state.title = title;
        return title;
    }

    static boolean _access$3802(ComponentState state, boolean expanded) {
        state.expanded = expanded;
        return expanded;
    }

    static boolean _access$3502(ComponentState state, boolean dirty) {
        state.dirty = dirty;
        return dirty;
    }
}
