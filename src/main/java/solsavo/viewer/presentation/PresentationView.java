package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import solsavo.Viewer;
import solsavo.tool.SolsaVoDialog;
import solsavo.viewer.Anchor;
import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.Sizes;
import solsavo.viewer.ViewerDefaultSize;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerTransparency;
import solsavo.viewer.gui.SubViewer;
import solsavo.viewer.gui.ViewIcons;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.XmlUtil;
import unnamed.UndoableTextField;
import unnamed.OrientedToolBar;
import unnamed.ConfigException;
import unnamed.SwingWindowUtils;
import unnamed.MessageDialog;
import unnamed.NumberLabel;
import unnamed.UndoableTextArea;

/**
 * Base class for Viewers with sub-views.
 */
public abstract class PresentationView implements Viewer {
    /** Flag for adding animate toggle button. */
    public static final int ANIMATE = 1;
    /** Flag for adding round toggle button. */
    public static final int ROUND = 2;
    /** Flag for adding vertical toggle button. */
    public static final int VERTICAL = 4;
    /** Flag that, together with VERTICAL, adds a rotate button instead of the vertical toggle. */
    public static final int REVERSIBLE = 8;
    /** Flag for counterclockwise rotation. */
    public static final int CCW = 16;

    private static Map<String, Settings> settingsCache = new HashMap<>();

    private static String[] strings = new String[]{
            decodeString(prepareChars("")),  // 0
            decodeString(prepareChars("")), // 1
            decodeString(prepareChars("")),       // 2
            decodeString(prepareChars("")), // 3
            decodeString(prepareChars("")),  // 4
            decodeString(prepareChars("")),  // 5
            decodeString(prepareChars("")),   // 6
            decodeString(prepareChars("")),             // 7
            decodeString(prepareChars("")),             // 8
            decodeString(prepareChars("")),           // 9
            decodeString(prepareChars("")),           // 10
            decodeString(prepareChars("")),           // 11
            decodeString(prepareChars("")),                // 12
            decodeString(prepareChars("")),     // 13
            decodeString(prepareChars("")),             // 14
            decodeString(prepareChars("")),    // 15
            decodeString(prepareChars("")),              // 16
            decodeString(prepareChars("")),             // 17
            decodeString(prepareChars("")),              // 18
            decodeString(prepareChars("")),                // 19
            decodeString(prepareChars("")),              // 20
            decodeString(prepareChars("")),               // 21
            decodeString(prepareChars("")),              // 22
            decodeString(prepareChars("")),        // 23
            decodeString(prepareChars("")),                   // 24
            decodeString(prepareChars("")),               // 25
            decodeString(prepareChars("")),            // 26
            decodeString(prepareChars("")),          // 27
            decodeString(prepareChars("")),          // 28
            decodeString(prepareChars("")),               // 29
            decodeString(prepareChars("")),         // 30
            decodeString(prepareChars("")),            // 31
            decodeString(prepareChars("")),             // 32
            decodeString(prepareChars("")),           // 33
            decodeString(prepareChars("")),          // 34
            decodeString(prepareChars("")),              // 35
            decodeString(prepareChars("")),              // 36
            decodeString(prepareChars("")),                   // 37
            decodeString(prepareChars("")),      // 38
            decodeString(prepareChars("")),           // 39
            decodeString(prepareChars("")),              // 40
    };

    private static String[] iconNames = new String[]{
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
    };

    private static String[] rotateLabels = new String[]{
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
    };

    static Anchor[] anchors = new Anchor[]{
            Anchor.TOP_LEFT,
            Anchor.TOP_LEFT,
            Anchor.TOP_RIGHT,
            Anchor.BOTTOM_LEFT,
    };

    protected static class Settings implements Cloneable {

        /** Preferred: show vertical. */
        public boolean showVertical;
        /** Preferred: show reversed. */
        public boolean showReversed;
        /** Preferred: show embedded. */
        public boolean showEmbedded;
        /** Preferred: show simple. */
        public boolean showSimple;
        /** Preferred: show round. */
        public boolean showRound;

        /** Preferred element width. */
        public int elementChars = 40;

        /** Persistent size scaling. */
        public int fscale = 40;

        public boolean animate = true;
        public int animateDelay = 1000;

        public Settings getCopy() {
            try {
                return (Settings) clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

    }

    private Settings settings;
    private Settings defaultSettings;

    private boolean objectValues = true;

    private JPanel mainPanel;
    private JPanel guiPanel;
    private GBLPanel errorPanel;
    private GBLPanel sizeLimitPanel;
    /** Number of sub-viewers. */
    int viewCount;
    /** The sub-viewers. */
    SubViewer[] subViewers;
    /** Split pane holding the components of two sub-viewers. */
    JSplitPane splitPane;

    /** Shows the error message. */
    JTextArea errorArea;
    private JTextArea sizeLimitArea;

    private int flags;
    private List extraButtons;
    /** If set, the size limit notice label is shown instead of the size limit panel. */
    boolean sizeLimitActive;
    private boolean updateRequested;

    // Toggle buttons
    JToggleButton verticalToggle;
    private AbstractButton rotateButton;
    int anchorIndex;
    boolean counterClockwise;
    JToggleButton embeddedToggle;
    JToggleButton simpleToggle;
    JToggleButton roundToggle;
    JToggleButton animateToggle;


    private JLabel sizeLabel;
    /** Notice label shown below the GUI when the size limit is exceeded. */
    private JLabel sizeLimitLabel;
    /** Toolbar with the animation controls. */
    JToolBar animateBar;

    private String errorText;
    String sizeLimitText;
    boolean unusedFlag;
    ViewerInitData initData;
    /** Set by the four-argument constructor; selects the type of the main panel. */
    private boolean extended;
    boolean extraFlag1;
    boolean extraFlag2;

    JSlider fscaleSlider;
    JSlider elementSlider;

    private boolean viewerTransparent;

    /**
     * @param flags possible: ANIMATE, ROUND, VERTICAL, REVERSIBLE, CCW
     * @param viewCount number of sub-viewers, at most two
     */
    public PresentationView(int flags, int viewCount) {
        this.flags = flags;
        counterClockwise = (flags & CCW) != 0;
        this.viewCount = viewCount;
        if (this.viewCount > 2)
            throw new Error(strings[18]);
        subViewers = new SubViewer[this.viewCount];
    }

    /**
     * @param flags possible: ANIMATE, ROUND, VERTICAL, REVERSIBLE, CCW
     * @param viewCount number of sub-viewers, at most two
     * @param extraFlag1 first extra flag for subclasses
     * @param extraFlag2 second extra flag for subclasses
     */
    public PresentationView(int flags, int viewCount, boolean extraFlag1, boolean extraFlag2) {
        this(flags, viewCount);
        extended = true;
        this.extraFlag1 = extraFlag1;
        this.extraFlag2 = extraFlag2;
    }

    public void build(ViewerInitData initData, Element viewerData) {
        this.initData = initData;

        // Create the sub-viewers:
        for (int i = 0; i < viewCount; i++) {
            subViewers[i] = SubViewer.createSubViewer(this, initData);
        }
        if (viewerData != null) {
            settings = createSettings();
            captureSettings(settings);
            loadSettings(viewerData);
        } else {
            settings = getGlobalSettings().getCopy();
            anchorIndex = (getSettings().showVertical ? 1 : 0) + (getSettings().showReversed ? 2 : 0);
            initData.setAnchor(anchors[anchorIndex], false);
        }
    }

    /**
     * Builds the controls and the main GUI.
     */
    private void buildUi() {
        buildControls();
        buildMainGui();
    }

    private void buildControls() {
        Box controls = new Box(BoxLayout.Y_AXIS);
        JToolBar toolBar = createToolBar();
        controls.add(toolBar);
        if ((flags & ANIMATE) != 0) {
            JToolBar animateTollBar = createAnimateBar();
            controls.add(animateTollBar);
        }
        initData.setControls(controls);
    }

    private void buildMainGui() {
        guiPanel = createGui();
        guiPanel.setDoubleBuffered(true);

        if (extended) {
            mainPanel = new ScrollableMainRoot(this);
        } else {
            mainPanel = new PresentationViewRoot(this);
        }
        mainPanel.setOpaque(false);
        mainPanel.setLayout(new BorderLayout());
        // Added after the label: under blank constraints both take the centre, which the last one added gets.
        sizeLimitLabel = new JLabel("");
        sizeLimitLabel.setVisible(false);
        mainPanel.add(sizeLimitLabel, (strings[3].length() == 0 ? null : strings[3]));
        mainPanel.add(guiPanel, (strings[1].length() == 0 ? null : strings[1]));

        if (viewCount > 1) {
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            splitPane.setDividerLocation(1.0);
            splitPane.setResizeWeight(0.5);
            splitPane.setOneTouchExpandable(true);
            splitPane.setLeftComponent(subViewers[0].getComponent());
            splitPane.setRightComponent(subViewers[1].getComponent());
        }

        errorPanel = new ScrollablePanel(null);
        errorPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        errorArea = new JTextArea(1, 25);
        errorArea.setEditable(false);
        errorArea.setLineWrap(true);
        errorArea.setWrapStyleWord(true);
        TextAreaScrollPane sPane = new TextAreaScrollPane(this, errorArea);
        errorPanel.add(sPane, 1439);
        errorPanel.addButtonPanel(strings[0], null, 515, new ErrorResetListener(this));
        errorPanel.finish();

        sizeLimitPanel = new GBLPanel();
        sizeLimitPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        sizeLimitArea = new UndoableTextArea();
        sizeLimitArea.setEditable(false);
        sizeLimitArea.setLineWrap(true);
        sizeLimitArea.setWrapStyleWord(true);
        sizeLimitPanel.add(new JScrollPane(sizeLimitArea),
                543);
        sizeLimitPanel.addButtonPanel(strings[2], null,
                515,
                new SizeLimitActionListener(this));
        sizeLimitPanel.finish();

        initData.setMainPanel(mainPanel, 0);
    }

    /**
     * Creates the main GUI panel.
     */
    public abstract JPanel createGui();

    protected void addToolBarButton(AbstractButton button) {
        if (extraButtons == null) extraButtons = new ArrayList();
        extraButtons.add(0, button);
    }

    private JToolBar createToolBar() {
        JToolBar toolBar = new OrientedToolBar();
        toolBar.setMargin(new Insets(0, 0, 0, 0));
        toolBar.setFloatable(false);

        if (((flags & VERTICAL) != 0) && (flags & REVERSIBLE) != 0) {
            int newAnchorIndex = (anchorIndex + (counterClockwise ? 3 : 1)) % 4;
            rotateButton = new SmallButton(strings[5] + rotateLabels[newAnchorIndex] + "\"",
                    iconNames[newAnchorIndex]);
            rotateButton.addActionListener(new OrientationCycleListener(this));
            toolBar.add(rotateButton);
            updateRotateButton();
        } else if ((flags & VERTICAL) != 0) {
            verticalToggle = new SmallToggle(strings[29], strings[28],
                    strings[33], strings[36]);
            verticalToggle.setSelected(getSettings().showVertical);
            verticalToggle.addActionListener(new VerticalToggleListener(this));
            toolBar.add(verticalToggle);
        }

        embeddedToggle = new SmallToggle(strings[25], strings[20],
                strings[37], strings[21]);
        embeddedToggle.setVisible(objectValues);
        embeddedToggle.setSelected(getSettings().showEmbedded);
        embeddedToggle.addActionListener(new EmbeddedToggleListener(this));
        toolBar.add(embeddedToggle);

        simpleToggle = new SmallToggle(strings[24], strings[26],
                strings[39], strings[35]);
        if (noSimpleForPrimitives())
            simpleToggle.setVisible(objectValues);
        simpleToggle.setSelected(getSettings().showSimple);
        simpleToggle.addActionListener(new SimpleToggleListener(this));
        toolBar.add(simpleToggle);

        if ((flags & ROUND) != 0) {
            roundToggle = new SmallToggle(strings[30], strings[34],
                    strings[40], strings[23]);
            roundToggle.setSelected(getSettings().showRound);
            roundToggle.addActionListener(new ShowRoundToggleListener(this));
            toolBar.add(roundToggle);
        }

        embeddedToggle.setEnabled(!isRoundActive());
        simpleToggle.setEnabled(!isRoundActive());

        if ((flags & ANIMATE) != 0) {
            animateToggle = new SmallToggle(strings[22], strings[31],
                    strings[32], strings[27]);
            animateToggle.setSelected(getSettings().animate);
            animateToggle.addActionListener(new AnimateToggleListener(this));
            toolBar.add(animateToggle);
        }

        if (extraButtons != null) {
            Iterator iterator = extraButtons.iterator();
            while (iterator.hasNext()) {
                toolBar.add((AbstractButton) iterator.next());
            }
        }
        toolBar.addSeparator();

        JPanel widthPanel = new JPanel(false);
        widthPanel.setLayout(new BorderLayout());
        widthPanel.setBorder(BorderFactory.createEtchedBorder());
        elementSlider =
                new JSlider(10, 250, getSettings().elementChars);
        elementSlider.setMajorTickSpacing(30);
        elementSlider.setPaintTicks(false);
        widthPanel.add(new JLabel(strings[12]), (strings[38].length() == 0 ? null : strings[38]));
        widthPanel.add(elementSlider, (strings[1].length() == 0 ? null : strings[1]));
        NumberLabel charsLabel = new NumberLabel();
        charsLabel.setValue(getSettings().elementChars / 10.0);
        widthPanel.add(charsLabel, (strings[19].length() == 0 ? null : strings[19]));
        toolBar.add(widthPanel);
        elementSlider.addChangeListener(new WidthSliderListener(this, charsLabel));

        toolBar.addSeparator();

        JPanel fscalePanel = new JPanel(false);
        fscalePanel.setLayout(new BorderLayout());
        fscalePanel.setBorder(BorderFactory.createEtchedBorder());
        fscaleSlider =
                new JSlider(-20, 80, getSettings().fscale);
        fscaleSlider.setMajorTickSpacing(10);
        fscaleSlider.setPaintTicks(false);
        fscalePanel.add(new JLabel(strings[7]), (strings[38].length() == 0 ? null : strings[38]));
        fscalePanel.add(fscaleSlider, (strings[1].length() == 0 ? null : strings[1]));
        NumberLabel fscaleLabel = new NumberLabel();
        fscalePanel.add(fscaleLabel, (strings[19].length() == 0 ? null : strings[19]));
        toolBar.add(fscalePanel);
        fscaleLabel.setValue(Math.pow(2, (getSettings().fscale - 40) / 20.0));
        fscaleSlider.addChangeListener(new ScaleSliderListener(this, fscaleLabel));

        toolBar.addSeparator();

        sizeLabel = new JLabel();
        toolBar.add(sizeLabel);
        return toolBar;
    }

    private JToolBar createAnimateBar() {
        animateBar = new OrientedToolBar();
        animateBar.setVisible(getSettings().animate);
        animateBar.setMargin(new Insets(0, 0, 0, 0));
        animateBar.setFloatable(false);

        animateBar.add(new JLabel(strings[16]));

        MeasureLabel label = new MeasureLabel(this,
                String.valueOf(getSettings().animateDelay / 100.0 / 10.0) + strings[14]);
        final JSlider slider =
                new JSlider(0, 80, getSettings().animateDelay / 50);
        slider.setMajorTickSpacing(20);
        slider.setPaintTicks(false);
        slider.setToolTipText(strings[15]);
        slider.addChangeListener(new AnimateSliderListener(this, slider, label));
        animateBar.add(slider);
        animateBar.add(label);

        return animateBar;
    }


    protected Settings getGlobalSettings() {
        String key = getGlobalSettingsKey();
        Settings preferred = settingsCache.get(key);
        if (preferred == null) {
            preferred = createSettings();
            captureSettings(preferred);
            settingsCache.put(key, preferred);
        }
        return preferred;
    }

    protected Settings getSettings() {
        return settings;
    }

    protected Settings getDefaultSettings() {
        if (defaultSettings != null) return defaultSettings;
        defaultSettings = createSettings();
        captureSettings(defaultSettings);
        return defaultSettings;
    }

    protected Settings createSettings() {
        return new Settings();
    }

    private void captureSettings(Settings settings) {
        settings.showVertical = isVertical();
        settings.showReversed = isReversed();
        settings.showEmbedded = isEmbedded();
        settings.showSimple = isSimple();
        settings.showRound = isRound();
        settings.elementChars = getElementWidth();
        if (settings.elementChars < 10)
            settings.elementChars = 10;
        if (settings.elementChars > 250)
            settings.elementChars = 250;
    }

    public String getGlobalSettingsKey() {
        return getClass().getName();
    }

    public boolean isVertical() {
        return false;
    }

    public boolean isReversed() {
        return false;
    }

    public boolean isEmbedded() {
        return false;
    }

    public boolean isSimple() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    /** Default element width setting. */
    public int getElementWidth() {
        return 40;
    }

    /**
     * Called from the root panel's {@code updateUI}.
     */
    public abstract void configure();

    public void setError(String errorText) {
        this.errorText = errorText;
    }

    public void sizeLimitExceeded(String text) {
        this.sizeLimitText = text;
    }

    /** {@inheritDoc} */
    public void updateGui() {
        updateRequested = true;
        if (mainPanel == null)
            buildUi();
        errorArea.setText(errorText == null ? "" : errorText);
        String sizeText = sizeLimitActive ? null : sizeLimitText;
        sizeLimitArea.setText(sizeText == null ? "" : sizeText);
        if (errorText != null) {
            initData.setMainPanel(errorPanel, 1);
        } else if (sizeText != null) {
            initData.setMainPanel(sizeLimitPanel, 2);
        } else {
            initData.setMainPanel(mainPanel, 0);
        }
        updateErrorLabel();
    }

    /**
     * Shows or hides the size limit notice label.
     */
    private void updateErrorLabel() {
        if (sizeLimitText != null && sizeLimitActive) {
            sizeLimitLabel.setText(strings[17]);
            sizeLimitLabel.setVisible(true);
        } else {
            sizeLimitLabel.setVisible(false);
        }
    }

    private void onInit() {

    }

    private void onCleanup() {

    }

    public boolean valuesAreObjects() {
        return objectValues;
    }

    /** This value is the persistent visualization setting. */
    public boolean showVertical() {
        return getSettings().showVertical;
    }

    public boolean showReversed() {
        return getSettings().showReversed;
    }

    public boolean showEmbedded() {
        return getSettings().showEmbedded || isRoundActive() || !objectValues;
    }

    public boolean showSimple() {
        return getSettings().showSimple || isRoundActive();
    }

    public boolean showRound() {
        return isRoundActive();
    }

    private boolean isRoundActive() {
        return getSettings().showRound && roundToggle != null;
    }

    /** {@inheritDoc} */
    public boolean setValuesAreObjects(boolean valuesAreObjects) {
        if (objectValues == valuesAreObjects)
            return false;
        objectValues = valuesAreObjects;
        embeddedToggle.setVisible(objectValues);
        if (noSimpleForPrimitives())
            simpleToggle.setVisible(objectValues);
        return true;
    }

    public boolean animate() {
        return getSettings().animate;
    }

    public int getAnimateDelay() {
        return getSettings().animateDelay;
    }

    public int getElementChars() {
        return getSettings().elementChars;
    }


    // ################################

    public boolean noSimpleForPrimitives() {
        return false;
    }

    public void setSizeLabelText(String sizesText) {
        sizeLabel.setText(sizesText);
    }

    public void setSelectionViewValue(int index, Value value, DebugContext context, String type, String name, boolean isError) {
        subViewers[index].setValue(value, context, type, name, isError);
        SwingUtilities.invokeLater(new SubviewUpdateTask(this, value));
    }

    protected Font scaleFont(Font font) {
        float fsize = font.getSize() * (float) Math.pow(2, (getSettings().fscale - 40) / 20.0);
        return font.deriveFont(fsize);
    }

    public void changeSizeLimit() {
        throw new RuntimeException(strings[4]);
    }

    public int getNewSizeLimit(String message, int maxSizeLimit, int sizeLimit) {
        Window parent = SwingWindowUtils.getVisibleRootWindow(guiPanel);
        SizeLimitDialog sizeLimitDialog;
        if (parent instanceof JFrame)
            sizeLimitDialog = new SizeLimitDialog((JFrame) parent, message, maxSizeLimit, sizeLimit);
        else
            sizeLimitDialog = new SizeLimitDialog((JDialog) parent, message, maxSizeLimit, sizeLimit);
        sizeLimitDialog.setLocationRelativeTo(guiPanel);
        sizeLimitDialog.setVisible(true);
        return sizeLimitDialog.result;
    }

    public void setLabelLocation(Point mainLabelLocation, LabelHorzPosition horzLabelPos, LabelVertPosition vertLabelPos,
                                 Point indexLabel1Location, LabelHorzPosition horzIndex1LabelPos, LabelVertPosition vertIndex1LabelPos) {
        initData.setLabelPos(mainLabelLocation, horzLabelPos, vertLabelPos,
                indexLabel1Location, horzIndex1LabelPos, vertIndex1LabelPos);
    }

    // ################### XML saving ###################

    /** @return true if some data has been written */
    public boolean toXML(Document document, Element viewerData) {
        Settings settings = getSettings();
        Settings defaults = getDefaultSettings();
        if (settings.fscale != defaults.fscale
                || settings.elementChars != defaults.elementChars
                || settings.showVertical != defaults.showVertical
                || settings.showReversed != defaults.showReversed
                || settings.showEmbedded != defaults.showEmbedded
                || settings.showSimple != defaults.showSimple
                || settings.showRound != defaults.showRound
                || settings.animate != defaults.animate) {

            if (settings.fscale != defaults.fscale)
                XmlUtil.appendTextElement(document, viewerData, strings[7], String.valueOf(settings.fscale));
            if (settings.elementChars != defaults.elementChars)
                XmlUtil.appendTextElement(document, viewerData, strings[12], String.valueOf(settings.elementChars));

            if (settings.showVertical != defaults.showVertical)
                XmlUtil.appendTextElement(document, viewerData, strings[13], String.valueOf(settings.showVertical));
            if (settings.showReversed != defaults.showReversed)
                XmlUtil.appendTextElement(document, viewerData, strings[11], String.valueOf(settings.showReversed));
            if (settings.showEmbedded != defaults.showEmbedded)
                XmlUtil.appendTextElement(document, viewerData, strings[10], String.valueOf(settings.showEmbedded));
            if (settings.showSimple != defaults.showSimple)
                XmlUtil.appendTextElement(document, viewerData, strings[9], String.valueOf(settings.showSimple));
            if (settings.showRound != defaults.showRound)
                XmlUtil.appendTextElement(document, viewerData, strings[6], String.valueOf(settings.showRound));

            if (settings.animate != defaults.animate)
                XmlUtil.appendTextElement(document, viewerData, strings[8], String.valueOf(settings.animate));
            return true;
        }
        return false;
    }

    protected void loadSettings(Element viewerData) {
        Settings settings = getSettings();
        try {
            Integer value = XmlUtil.getChildInteger(viewerData, strings[7], false);
            if (value != null) settings.fscale = value.intValue();
            value = XmlUtil.getChildInteger(viewerData, strings[12], false);
            if (value != null) settings.elementChars = value.intValue();

            Boolean boo = XmlUtil.getChildBoolean(viewerData, strings[13], false);
            if (boo != null) settings.showVertical = boo.booleanValue();
            boo = XmlUtil.getChildBoolean(viewerData, strings[11], false);
            if (boo != null) settings.showReversed = boo.booleanValue();
            boo = XmlUtil.getChildBoolean(viewerData, strings[10], false);
            if (boo != null) settings.showEmbedded = boo.booleanValue();
            boo = XmlUtil.getChildBoolean(viewerData, strings[9], false);
            if (boo != null) settings.showSimple = boo.booleanValue();
            boo = XmlUtil.getChildBoolean(viewerData, strings[6], false);
            if (boo != null) settings.showRound = boo.booleanValue();
            boo = XmlUtil.getChildBoolean(viewerData, strings[8], false);
            if (boo != null) settings.animate = boo.booleanValue();
        } catch (ConfigException e) {
        }
        anchorIndex = (settings.showVertical ? 1 : 0) + (settings.showReversed ? 2 : 0);
        initData.setAnchor(anchors[anchorIndex], false);
    }

    /** Must be executed in the event dispatch thread because it is involved in the UI. */
    final void updateRotateButton() {
        int newAnchorIndex = (anchorIndex + (counterClockwise ? 3 : 1)) % 4;
        rotateButton.setIcon(ViewIcons.getIcon(iconNames[newAnchorIndex]));
        rotateButton.setToolTipText(strings[5] + rotateLabels[newAnchorIndex] + "\"");
    }

    public boolean isViewerTransparent() {
        return viewerTransparent;
    }

    public int getScrollableUnitIncrement(Rectangle visibleRectangle, int orientation, int direction) {
        return 1;
    }

    // Reverses the XOR encoding of the string tables.
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) (chars[0] ^ 10);
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public class MainRoot extends JPanel implements ViewerDefaultSize, ViewerTransparency {

        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            if (viewerTransparent) return;
            Font guiFont = getFont();
            FontMetrics metrics = getFontMetrics(guiFont);
            int thin = Sizes.getVeryThinEdge(metrics.getHeight());
            g.setColor(Color.black);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (getWidth() <= 2 * thin)
                return;
            g.setColor(Color.white);
            g.fillRect(thin, thin,
                    getWidth() - 2 * thin, getHeight() - 2 * thin);
        }

        public void addNotify() {
            super.addNotify();
            if (updateRequested)
                updateGui();
        }

        public void updateUI() {
            super.updateUI();
            configure();
            // The panels that stand in for this one are out of the tree meanwhile.
            if (errorPanel != null) {
                SwingUtilities.updateComponentTreeUI(errorPanel);
                SwingUtilities.updateComponentTreeUI(sizeLimitPanel);
            }
        }

        /** {@inheritDoc} */
        public Dimension getViewerSize() {
            Dimension preferredSize = getPreferredSize();

            // To combine the size of intrinsic prefs and the Viewer's prefs:
            Dimension viewerPrefSize;
            if (guiPanel instanceof ViewerDefaultSize
                    && (viewerPrefSize = ((ViewerDefaultSize) guiPanel).getViewerSize()) != null) {
                preferredSize = new Dimension(viewerPrefSize);
                if (sizeLimitLabel.isVisible()) {
                    Dimension size = sizeLimitLabel.getPreferredSize();
                    preferredSize.height += size.height;
                }
            }
            return preferredSize;
        }

        public Dimension getPreferredSize() {
            return super.getPreferredSize();
        }

        public void setViewerTransparent(boolean viewerTransparent) {
            PresentationView.this.viewerTransparent = viewerTransparent;
        }
    }

    public static class SizeLimitDialog extends SolsaVoDialog {
        private JTextField inputField;
        private int result = -1;
        private int minimum;
        private int maximum;

        private static String[] dialogStrings = new String[]{
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
                decodeDialogString(prepareDialogChars("")),
        };

        public SizeLimitDialog(JFrame parent, String message, int maxSizeLimit, int sizeLimit) {
            super(parent, true);
            init(message, maxSizeLimit, sizeLimit);
        }

        private SizeLimitDialog(JDialog parent, String message, int maxSizeLimit, int sizeLimit) {
            super(parent, true);
            init(message, maxSizeLimit, sizeLimit);
        }

        private void init(String message, int maxSizeLimit, int sizeLimit) {
            maximum = maxSizeLimit;
            minimum = sizeLimit;
            setTitle(dialogStrings[1]);
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

            GBLPanel gbl = new GBLPanel();
            getContentPane().add(gbl);
            gbl.addLabel(message, 34305);
            gbl.addLabel(dialogStrings[2], 34305);
            inputField = new UndoableTextField();
            gbl.add(inputField, 3);
            gbl.addButtonPanel(dialogStrings[3], dialogStrings[0],
                    515,
                    new SizeLimitDialogListener(this));
            gbl.finish();

            pack();
        }

        void buttonPressed(ActionEvent actionEvent) {
            String action = actionEvent.getActionCommand();

            if (action.equals(dialogStrings[0])) {
                String input = inputField.getText();
                int value;
                try {
                    value = Integer.parseInt(input);
                } catch (NumberFormatException numberFormatException) {
                    MessageDialog.showWarning(this, dialogStrings[7] + input + dialogStrings[9]);
                    return;
                }

                // Check size
                if (value < minimum) {
                    MessageDialog.showWarning(this, dialogStrings[8] + minimum + ".");
                    return;
                }

                if (value > maximum) {
                    if (MessageDialog.confirmWithText(this, dialogStrings[5], dialogStrings[4]))
                        return;
                }
                result = value;
                dispose();
            } else if (action.equals(dialogStrings[6])) {
                result = -1;
                dispose();
            }
        }

        private static char[] prepareDialogChars(String s) {
            char[] chars = s.toCharArray();
            if (chars.length == 1)
                chars[0] = (char) (chars[0] ^ 59);
            return chars;
        }

        private static String decodeDialogString(char[] chars) {
            for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 29;
                        break;
                    case 1:
                        key = 101;
                        break;
                    case 2:
                        key = 124;
                        break;
                    case 3:
                        key = 36;
                        break;
                    default:
                        key = 59;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            return new String(chars).intern();
        }
    }
}
