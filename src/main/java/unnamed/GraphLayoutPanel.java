package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import app.layout.ScaleControlPanel;
import app.layout.ScrolledLayoutCanvas;
import flgl.graph.EdgeGlobalProperties;
import flgl.graph.GMLGraphFactory;
import flgl.graph.Node;
import flgl.graph.NodeGlobalProperties;
import flgl.util.DPoint;
import java.awt.TexturePaint;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionListener;

/**
 * Graph layout panel that implements the action, drop-target, double-click, selection, popup and
 * component-action listener interfaces, so it can be registered as the handler for all of these
 * event sources.
 */
public class GraphLayoutPanel extends BasePanel implements ActionListener, DropTargetListener, LayoutDoubleClickObserver, LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener {

    private static final int flagBit01 = 0x01;
    private static final int flagBit02 = 0x02;
    private static final int DEFAULT_GAP = 0x04;
    private static final int flagBit08 = 0x08;
    private static final int flagBit10 = 0x10;
    private static final int flagBit20 = 0x20;
    private static final int flagBit40 = 0x40;
    private static final int flagBit80 = 0x80;
    /**
     * Works out to 0xFB. Bit 0x04 (DEFAULT_GAP) is not included, so masking with BYTE_MASK clears
     * that bit along with everything above the low byte.
     */
    private static final int BYTE_MASK = flagBit80 | flagBit40 | flagBit20 | flagBit10 | flagBit08 | flagBit02 | flagBit01;

    private static final int FLAG_WINDOW_SHORT = 0x10000;
    private static final int FLAG_BIT_17 = 0x20000;
    private static final int FLAG_LAYOUT_WIDE = 0x40000;
    private static final int FLAG_LAYOUT_TALL = 0x80000;
    /**
     * Combines bits 16 through 19, giving 0xF0000.
     */
    private static final int flagMaskHigh = FLAG_LAYOUT_TALL | FLAG_LAYOUT_WIDE | FLAG_BIT_17 | FLAG_WINDOW_SHORT;
    private static final int flagBit1000000 = 0x1000000;
    private static final int flagBit2000000 = 0x2000000;
    private static final int flagBit4000000 = 0x4000000;
    private static final int FLAG_BIT_27 = 0x8000000;
    /**
     * A single bit, 0x10000000, not a multi-bit mask.
     */
    private static final int DEFAULT_FLAG_MASK = 0x10000000;
    private static final int FLAG_BIT_29 = 0x20000000;

    /**
     * Same bit as flagBit80, so the two cannot be told apart within one int.
     */
    private static final int FLAG_TOOL_COMPACT = 0x80;
    private static final int flagBit40000000 = 0x40000000;
    /**
     * This is the int sign bit, so the constant is negative (Integer.MIN_VALUE). A flags value
     * with it set compares below zero, and >> copies it rightward where >>> does not.
     */
    private static final int FLAG_BIT_31 = 0x80000000;
    private static final int flagBit100000 = 0x100000;
    private static final int modeNone = 0x1;
    private static final int modeSingle = 0x2;
    private static final int modeQuad = 0x4;
    private static final int modeOctal = 0x8;
    private static final int modeHex10 = 0x10;
    private static final int modeHex20 = 0x20;
    private static final int modeHex40 = 0x40;
    private static final int modeHex80 = 0x80;
    /**
     * Consecutive values, not distinct bits. OR-ing stateActive and stateDone gives 3, which is
     * none of them, so these are compared rather than combined.
     */
    private static final int stateIdle = 0;
    private static final int stateActive = 1;
    private static final int stateDone = 2;
    private static final int dragOne = 0x1;
    private static final int dragTwo = 0x2;
    private static final int dragFour = 0x4;
    private static final int dragEight = 0x8;
    private static final int dragSixteen = 0x10;
    private static final int dragThirtyTwo = 0x20;
    private static final int dragSixtyFour = 0x40;
    private static final int dragOneTwentyEight = 0x80;
    private static final int dragTwoFiftySix = 0x100;
    private static final int dragFiveTwelve = 0x200;
    /**
     * Consecutive values like the state constants, so only one zoom direction can be held at a
     * time.
     */
    private static final int zoomNone = 0;
    private static final int zoomIn = 1;
    private static final int zoomOut = 2;
    private static final int snapOne = 1;
    private static final int snapTwo = 2;
    private static final int snapFour = 4;

    /**
     * Every static field from here down is shared by all panel instances, so a value stored by one
     * panel is seen by all of them.
     */
    private static Catalog catalog;
    /**
     * Counts across all instances, because it is static.
     */
    static int instanceCount;
    /**
     * Negative sentinels that can never collide with a real index, since real indexes start at 0.
     */
    private static final int noneIndex = -1;
    private static final int invalidIndexA = -2;
    private static final int invalidIndexB = -3;
    private static final int hitOne = 1;
    private static final int keyOne = 1;
    private static final int keyTwo = 2;
    private static final int keyFour = 4;
    private static final int keyEight = 8;
    private static final int keySixteen = 16;
    private static final int keyThirtyTwo = 32;

    private static final int keySixtyFour = 64;
    private static final int keyOneTwentyEight = 128;
    /**
     * Equal to keyOneTwentyEight, so both names test the same bit.
     */
    private static final int keyOneTwentyEightAlt = 128;
    private static final int keyTwoFiftySix = 256;
    private static final int keyFiveTwelve = 512;
    private static final int keyOneK = 1024;
    private static final int keyTwoK = 2048;
    private static final int keyFourK = 4096;
    private static final int FLAG_EXPORT_TYPES = 8192;
    private static final int keySixteenK = 16384;
    /**
     * Together with longFlagE and longFlagF below, these cover 0x10000 through 0x200000 as long
     * values. That is the same positions as the int flags from FLAG_WINDOW_SHORT to flagBit100000,
     * plus 0x200000.
     */
    private static final long longFlagA = 0x40000L;
    private static final long longFlagB = 0x80000L;
    private static final long longFlagC = 0x100000L;
    private static final long longFlagD = 0x200000L;
    private static final long longFlagE = 0x10000L;
    private static final long longFlagF = 0x20000L;
    private static final int typeZero = 0;
    private static final int typeOne = 1;
    private static final int typeTwo = 2;
    static String[] labels;
    static int[] codes;
    static TexturePaint crossPaint;
    static TexturePaint hatchPaintB;
    static TexturePaint gridPaint;
    static TexturePaint hatchPaintD;

    private static final int pieceZero = 0;
    private static final int pieceOne = 1;
    private static final int pieceTwo = 2;
    private static final int pieceThree = 3;
    private static final int pieceFour = 4;
    private static final int pieceFive = 5;

    static NamedColor[] itemRenderers;

    private static final int slotZero = 0;
    private static final int slotOne = 1;
    private static final int slotTwo = 2;
    private static final int slotThree = 3;

    static LegendEntry[] edgeStyles;

    private static final int edgeSixteen = 16;
    private static final int edgeThirtyTwo = 32;
    private static final int edgeSixtyFour = 64;
    private static final int edgeOneTwentyEight = 128;
    /**
     * One rectangle and one line object serve every instance. Code that fills them in and reads
     * them back relies on no other use of them in between.
     */
    static Rectangle2D.Double clipBounds;
    static Line2D.Double scratchLine;

    private static final int hitOneB = 1;

    private static final int hitTwo = 2;
    private static final int hitOneAlt = 1;

    static Border defaultBorder;
    static TargetPopupMenu actionRegistry;
    private static final int hitOneB2 = 1;

    static ComboCardPanel viewModel;

    /**
     * Public export bits are powers of two and may be OR-ed together. For example, exportPng |
     * exportPdf is 0x0A, and & with each constant picks it back out.
     */
    public static final int exportNone = 0x1;
    public static final int exportPng = 0x2;
    public static final int exportSvg = 0x4;
    public static final int exportPdf = 0x8;
    public static final int exportPrint = 0x10;
    private static JPanel contentPanel2;
    private static JLabel headerLabel;
    private static JLabel footerLabel;

    static Comparator defaultComparator;
    private static Comparator edgeComparator;
    private static Comparator nodeComparator;

    GraphDocument document;
    private int viewFlags;
    private boolean dirty;
    int flags;

    int gridSize;
    File classRoot;
    private String secondaryKey;
    private String defaultPath;
    Layout layout;
    private JLabel coordLabel;
    private JLabel colorLabel;
    private ScrolledLayoutCanvas canvas;
    private ScaleControlPanel scalePanel;
    private MaskedMenuItem helpItem;
    private MaskedMenuItem2 alignAction;
    private MaskedMenuItem2 snapItem;
    private MaskedMenuItem2 autoSaveItem;
    private MaskedMenuItem2 edgeItem;
    private MaskedMenuItem2 toolbarItem;
    private MaskedMenuItem2 hintItem;
    private MaskedMenuItem2 antialiasItem;
    private MaskedMenuItem2 exportAction;
    private MaskedMenuItem2 debugItem;
    private JToolBar toolBar;
    private JTextField searchField;
    private AutoMnemonicMenu helpMenu;
    private int helpMenuCount;
    private MaskedMenuItem2[] alignActions;
    private MaskedMenuItem2[] distributeActions;
    private MaskedMenuItem2[] bottomToggles;
    private MaskedMenuItem2[] primaryToggles;
    private MaskedMenuItem2[] layoutActions;
    private JCheckBox[] optionBoxes;
    private JCheckBox extraBox;
    private JSplitPane canvasSplit;
    JSplitPane bottomSplit;
    private JPanel contentPanel;

    JList nodeList;
    JList nodeList2;
    JLabel detailLabel;
    private JTabbedPane tabs;

    private JPanel detailPanel;
    private JScrollPane edgeScroll;
    private IconToolBar controller;
    private JPanel statusPanel;
    private ToggleButton alwaysOnTopBox;
    private ToggleButton alwaysOnTopRadio;
    private MaskedMenuItem2 alwaysOnTopCheck;

    Node selectedNode;
    private ActionListener menuListener;
    private ArrayCallback changeListener;
    private ProjectListener2 clipboard;
    FlatToolButton cursorTool;
    FlatToolButton exportTarget;
    private FlatToolButton printTarget;
    private FlatToolButton editTool;
    private FlatToolButton connectTool;
    private FlatToolButton debugTarget;
    private FlatToolButton canvasTarget;
    private DropTarget dropTarget;
    private ListSelectionListener selectionListener;
    private ActionListener actionHandler;
    private ActionListener doubleClickHandler;
    private MaskedMenuItem copyItem;
    private MaskedMenuItem menuItemB;
    private MaskedMenuItem cutItem;
    private MaskedMenuItem hideAction;
    private MaskedMenuItem exitItem;

    NodeGlobalProperties nodeProperties;
    EdgeGlobalProperties edgeDefaults;
    private boolean autoLayoutEnabled;
    private int frameWidth;
    private int frameHeight;
    private DPoint anchorPoint;
    private NodeReference hoverState;
    private NodeReference dragState;
    private NodeReference outgoingItem;
    private NodeReference blankAction;
    private NodeReference closeAction;

    private boolean[] flagState;
    private int[] counters;
    int visibleMask;

    Map attributeMap;
    private Object lastSelection;
    private GMLGraphFactory graphFactory;
    List listeners;

    private JDialog dialog;

    private String[] menuLabels;

    JComboBox layoutChooser;
    EdgeActionHandler edgeActionHandler;

    TargetPopupMenu popupMenu;
    ContextMenuHandler contextMenuHandler;
    private MaskedMenuItem firstPopupItem;
    private MaskedMenuItem secondPopupItem;
    private MaskedMenuItem thirdPopupItem;
    private MaskedMenuItem fourthPopupItem;
    private MaskedMenuItem fifthPopupItem;
    private boolean autoLayout;
    private AutoMnemonicMenu layoutMenu;

    private List listeners2;
    private ActionContextProvider lastSelection2;
    private int menuBaseCount;
    private static String[] strings;

}
