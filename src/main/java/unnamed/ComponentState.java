package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import solsavo.viewer.OnOffBorder;

class ComponentState {
    private JComponent topComponent;
    private JComponent bottomComponent;
    private boolean visible;
    private boolean busy;
    private boolean selectable;
    private boolean expanded;
    private String status;
    private String title;
    private boolean dirty;
    private boolean hidden;
    private String currentKey;
    private ScopeFrame model;
    private Item listener;
    private ScrollableScrollBar leftTree;
    private ScrollableScrollBar rightTree;
    private JScrollPane scrollPane;
    private Map cache;
    private List items;
    private List history;
    private TypedEntry selectedNode;
    private OnOffBorder border;

    private ComponentState() {
        this.cache = new HashMap();
    }

    // Static field accessors used by other classes of the package.
    static boolean _access$200(ComponentState state) {
        return state.visible;
    }

    static ScopeFrame _access$2700(ComponentState state) {
        return state.model;
    }

    static boolean _access$3500(ComponentState state) {
        return state.dirty;
    }

    static TypedEntry _access$3700(ComponentState state) {
        return state.selectedNode;
    }

    static boolean _access$3800(ComponentState state) {
        return state.expanded;
    }

    static boolean _access$4400(ComponentState state) {
        return state.selectable;
    }

    static boolean _access$4402(ComponentState state, boolean selectable) {
        state.selectable = selectable;
        return selectable;
    }

    static String _access$5800(ComponentState state) {
        return state.title;
    }

    static JScrollPane _access$6000(ComponentState state) {
        return state.scrollPane;
    }

    static JComponent _access$6200(ComponentState state) {
        return state.topComponent;
    }

    static OnOffBorder _access$6300(ComponentState state) {
        return state.border;
    }

    static ScrollableScrollBar _access$6400(ComponentState state) {
        return state.rightTree;
    }

    static ScrollableScrollBar _access$6500(ComponentState state) {
        return state.leftTree;
    }

    static JComponent _access$6600(ComponentState state) {
        return state.bottomComponent;
    }

    static Item _access$6800(ComponentState state) {
        return state.listener;
    }

    static List _access$8002(ComponentState state, List items) {
        state.items = items;
        return items;
    }

    static Item _access$6802(ComponentState state, Item listener) {
        state.listener = listener;
        return listener;
    }

    static List _access$8202(ComponentState state, List history) {
        state.history = history;
        return history;
    }

    static TypedEntry _access$3702(ComponentState state, TypedEntry selectedNode) {
        state.selectedNode = selectedNode;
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
        state.model = model;
        return model;
    }

    static OnOffBorder _access$6302(ComponentState state, OnOffBorder border) {
        state.border = border;
        return border;
    }

    static JComponent _access$6602(ComponentState state, JComponent bottomComponent) {
        state.bottomComponent = bottomComponent;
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
        state.rightTree = rightTree;
        return rightTree;
    }

    static ScrollableScrollBar _access$6502(ComponentState state, ScrollableScrollBar leftTree) {
        state.leftTree = leftTree;
        return leftTree;
    }

    static String _access$11800(ComponentState state) {
        return state.currentKey;
    }

    static boolean _access$11900(ComponentState state) {
        return state.hidden;
    }

    static List _access$8000(ComponentState state) {
        return state.items;
    }

    static List _access$8200(ComponentState state) {
        return state.history;
    }

    static String _access$12200(ComponentState state) {
        return state.status;
    }

    static Map _access$12300(ComponentState state) {
        return state.cache;
    }

    static JComponent _access$6202(ComponentState state, JComponent topComponent) {
        state.topComponent = topComponent;
        return topComponent;
    }

    static String _access$12202(ComponentState state, String status) {
        state.status = status;
        return status;
    }

    static boolean _access$10400(ComponentState state) {
        return state.busy;
    }

    static String _access$11802(ComponentState state, String currentKey) {
        state.currentKey = currentKey;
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
