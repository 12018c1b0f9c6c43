package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import solsavo.viewer.jgrdi.Scope;

public class MainPanel extends JPanel {
    private static Dimension defaultSize;
    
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
    
    boolean compact;
    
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
    
    IconToggleButton checkBox;
    
    JDesktopPane desktop;
    
    /** The outer scroller for this panel. */
    private JScrollPane scrollPane;
    
    JSplitPane splitPane;
    
    /** The bottom panel of this frame. */
    private JPanel bottomPanel;
    
    /**
     * Each panel gets its own map, unlike the static cache maps, which all panels share.
     */
    Map entries = new HashMap();
    
    private Map buttons = new HashMap();
    
    boolean autoResize = true;
    
    boolean readOnly = false;
    
    /**
     * This copies whatever defaultStyle refers to when the panel is built. Reassigning
     * defaultStyle later leaves existing panels unchanged, and a null default gives null here.
     */
    GridSpec gridSettings = defaultStyle;
    
    ViewerPriorityEntry settings;
    
    private boolean layoutDone = false;
    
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
    
    List frames = new ArrayList();
    
    /** The status bar. */
    private IconLabel statusBar;
    
    /** The text for the status bar. */
    String statusText;
    
    private boolean statusCleared = false;
    
    private JDialog dialog;
    
    private boolean reopenDialog = false;
    
    private boolean enabledFlag = true;
    
    private boolean sideViewShown;
    
    ScopeResolver idGenerator = new ScopeFactory();
    
    /**
     * Field initializers run in declaration order, so idGenerator must stay declared above this
     * line; otherwise it is still null here and the getCount call throws.
     */
    private String schemaVersion = BootstrapUtil.build(idGenerator.getCount());
    
    Map componentFrames = new HashMap();
    
    private ActionListener itemListener2 = new ItemSelectListener(this);
    
    private Point cascadePoint;
    
    boolean printMode;
    
    private static String[] labels;
}
