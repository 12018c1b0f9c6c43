package app.layout;

import flgl.algorithm.GraphUpdate;
import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Printable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Layout {

    public interface PopupObserver {
        void flglNodePopup(Node node, Component component, int x, int y);

        void flglEdgePopup(Edge edge, Component component, int x, int y);

        void flglBackgroundPopup(Component component, int x, int y);
    }
    private static final int DRAG_NONE = 0;
    private static final int DRAG_NODE = 1;
    private static final int DRAG_EDGE = 2;
    private static final int DRAG_BEND = 3;
    private static final int DRAG_BOX = 4;
    private static final int DRAG_VIEW = 5;
    /**
     * Hover codes reuse the numbers of the drag codes, so a hover state must never be compared
     * with a drag state.
     */
    private static final int HOVER_NONE = 0;
    private static final int HOVER_NODE = 1;
    private static final int HOVER_EDGE = 2;
    private static final int HOVER_BEND = 3;
    private static final int HOVER_LABEL = 4;
    /**
     * Horizontal and vertical alignment share one scale: LEFT and TOP are both 0, RIGHT and BOTTOM
     * are both 2, and CENTER is 1 on either axis.
     */
    public static final int LEFT = 0;
    public static final int TOP = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 2;
    private static DecimalFormat numberFormat;
    public static final int MB_LEFT = 0;
    public static final int MB_MIDDLE = 1;
    public static final int MB_RIGHT = 2;
    /**
     * Modifier flags are separate bits, so Shift and Ctrl together give 3.
     */
    public static final int MOD_SHIFT = 1;
    public static final int MOD_CTRL = 2;
    public static final int ACTION_NONE = 0;
    public static final int ACTION_CREATE_NODE = 1;
    public static final int ACTION_CREATE_EDGE = 2;
    /**
     * ACTION_ values are bit flags meant to be OR-ed together; this one is ACTION_CREATE_NODE |
     * ACTION_CREATE_EDGE (1 | 2 = 3).
     */
    public static final int ACTION_CREATE_ANY = 3;
    public static final int ACTION_CREATE_BEND = 4;
    public static final int ACTION_SELECT_NODE = 8;
    public static final int ACTION_SELECT_EDGE = 16;
    public static final int ACTION_SELECT_NODES = 32;
    public static final int ACTION_SELECT_EDGES = 64;
    /**
     * Equals all four plain select flags: 8 + 16 + 32 + 64 = 120.
     */
    public static final int ACTION_SELECT_ANY = 120;
    public static final int ACTION_SELECT_ANOTHER_NODE = 128;
    public static final int ACTION_SELECT_ANOTHER_EDGE = 256;
    public static final int ACTION_SELECT_TOGGLE_NODES = 512;
    public static final int ACTION_SELECT_TOGGLE_EDGES = 1024;
    /**
     * Equals the four "another" and "toggle" flags: 128 + 256 + 512 + 1024 = 1920. Changing one of
     * those values means changing this sum too.
     */
    public static final int ACTION_SELECT_TOGGLE = 1920;
    private static Object sharedObject;
    /**
     * These are static, so every Layout instance shares the same objects.
     */
    private static Line2D.Double tempLine;
    private static Rectangle2D.Double tempRect;
    private static Rectangle2D.Double tempBounds;
    /**
     * Equals PARENTS | CHILDREN (1 | 2).
     */
    public static final int BOTH = 3;
    public static final int PARENTS = 1;
    public static final int CHILDREN = 2;
    /**
     * Field initializers run in the order they are written, so each helper built with this sees
     * only the fields above it. DefaultLayoutFactory, for example, is created while observers is
     * still null.
     */
    private LayoutFactory layoutFactory = new DefaultLayoutFactory(this);
    private List observers = new ArrayList<>();
    private CCPU ccpu;
    double boundsMinX;
    double boundsMinY;
    double boundsMaxX;
    double boundsMaxY;
    double originX;
    double originY;
    Graph graph;
    private Object attachment;
    Node hoverNode;
    Node dragNode;
    double dragDistance;
    private double dragOffsetX;
    private double dragOffsetY;
    Edge hoverEdge;
    /**
     * Starts at -1, which is not a valid index in any list.
     */
    int hoverBendIndex = -1;
    private int dragState = 0;
    private boolean dragging;
    Font font;
    int alignment = 0;
    Edge newEdge;
    private int pressX;
    private int pressY;
    private int dragX;
    private int dragY;
    double scrollX;
    double scrollY;
    private double dragStartX;
    private double dragStartY;
    private double dragStartScale;
    double nodeDistance = 30.0;
    double levelDistance = 40.0;
    private List nodeList = new ArrayList<>();
    private List edgeList = new ArrayList<>();
    private List bendList = new ArrayList<>();
    int actions;
    private GraphUpdate graphUpdate = new LayoutGraphUpdate(this);
    private PrintData printData;
    private Printable printable;
    List views = new ArrayList<>();
    int activeViewIndex;
    private MouseListener mouseListener = new LayoutMouseListener(this);
    private PopupObserver popupObserver;
    Cursor cursor;
    Component component;
    boolean antialias;
    boolean highQuality;
    private MouseMotionListener mouseMotionListener = new LayoutMouseMotionListener(this);
    private int lastMouseX;
    private int lastMouseY;
    private Viewport currentViewport;
    private boolean boxSelecting;
    private KeyListener keyListener = new LayoutKeyListener(this);
    private boolean editable;
    private Set highlightedNodes = new HashSet<>();
    private Set highlightedEdges = new HashSet<>();
    double zoom = 1.0;
    private static String[] stringTable;
}
