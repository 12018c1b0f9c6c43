package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameListener;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.NoScroll;
import solsavo.viewer.ViewerTransparency;
import solsavo.viewer.jgrdi.Scope;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class ScopeFrame extends ManagedFrame {
    JPanel panel;
    JLabel titleLabel;
    LaunchArrowPanel titleBar;
    private ValueWatch model;
    ComponentState host;
    boolean locked;
    boolean pending;
    JPopupMenu popupMenu;
    private MaskedMenuItem showItem;
    private MaskedMenuItem firstItem;
    private MaskedMenuItem secondItem;
    MaskedMenuItem viewerItem;
    AutoMnemonicMenu viewerMenu;
    ButtonGroup scopeGroup;
    private AutoMnemonicMenu testMenu;
    Point anchorPoint;
    LabelHorzPosition horzPosition;
    LabelVertPosition vertPosition;
    private boolean autoPosition = true;
    boolean pendingSelect;
    boolean changing;
    Color background = Color.white;
    private boolean zoomed;
    boolean onClose;
    boolean objectKind;
    private String title = ValueWatch.blankText;
    private InternalFrameListener frameListener = new FrameSelectionListener(this);
    final MainPanel mainPanel;
    private static final String[] strings3;

    public ScopeFrame(MainPanel mainPanel, ValueWatch model,
            ComponentState host) {
        super(mainPanel);
        this.mainPanel = mainPanel;

        JRootPane rootPane1 = new LayoutGuardRootPane(this, mainPanel);
        setRootPane(rootPane1);
        getRootPane().setBackground(Color.white);
        getGlassPane().setVisible(true);
        getGlassPane().addMouseListener(new ScopeFrameMouseAdapter(this));
        ((JComponent) getContentPane()).setOpaque(false);
        setResizable(true);
        this.model = model;
        this.host = host;
        addInternalFrameListener(frameListener);
        showItem = new MaskedMenuItem(strings3[7]);
        showItem.setVisible(this.model.hasExpression());
        firstItem = new MaskedMenuItem(strings3[6]);
        secondItem = new MaskedMenuItem(strings3[3]);
        viewerItem = new MaskedMenuItem(strings3[4]);
        viewerItem.setEnabled(false);
        viewerMenu = new AutoMnemonicMenu(65535, strings3[5], '\u0000', null, false, null, null);
        JMenuItem[] testItems = new JMenuItem[MainPanel.scopeTests.length];
        Scope.Test currentTest = this.model.getScopeTest();
        if (currentTest == null) currentTest = Scope.Test.getDefault();
        for (int i = 0; i < MainPanel.scopeTests.length; ++i) {
            Scope.Test test = MainPanel.scopeTests[i];
            testItems[i] = new ShortcutRadioMenuItem(test.getLabel(), test == currentTest);
            testItems[i].setActionCommand(test.getLabel());
        }
        scopeGroup = new ButtonGroup();
        for (int i = 0; i < testItems.length; ++i)
            scopeGroup.add(testItems[i]);
        testMenu = new AutoMnemonicMenu(65535, strings3[2], '\u0000', null, false, testItems, new GroupSelectionListener(this, mainPanel));
        popupMenu = new TargetPopupMenu(new Object[] { viewerMenu, showItem, firstItem, secondItem, viewerItem, getPinItem(), testMenu, strings3[8] }, new CommandActionListener(this, mainPanel));
        this.setFirstItemEnabled(mainPanel.scene != null);
    }

    public void buildPanel() {
        if (this.panel != null) return;
        panel = new LabelLayoutPanel(this);
        panel.setToolTipText("");
        panel.setBackground(Color.white);
        titleLabel = new JLabel();
        titleLabel.setForeground(Color.lightGray);
        titleLabel.setOpaque(false);
        panel.add(titleLabel, strings3[1]);
        titleBar = new LaunchArrowPanel(this);
        titleBar.setOpaque(false);
        panel.add(titleBar, strings3[0]);
        ((CustomInternalFrameUI) this.getUI()).installMouseHandlers(panel);
    }

    @Override
    public boolean contains(int x, int y) {
        if (this.isSelected()) return super.contains(x, y);
        // an unselected frame only takes points over the viewer and its headers
        JScrollPane scrollPane1 = host.scrollPane;
        JComponent component = (JComponent) scrollPane1.getViewport().getView();
        Point point = SwingUtilities.convertPoint(this, x, y, component);
        if (component.contains(point.x, point.y)) return true;
        scrollPane1 = host.scrollPane;
        JViewport viewport = scrollPane1.getRowHeader();
        if (viewport != null && (component = (JComponent) viewport.getView()) != null) {
            point = SwingUtilities.convertPoint(this, x, y, component);
            if (component.contains(point.x, point.y)) return true;
        }
        scrollPane1 = host.scrollPane;
        viewport = scrollPane1.getColumnHeader();
        if (viewport != null && (component = (JComponent) viewport.getView()) != null) {
            point = SwingUtilities.convertPoint(this, x, y, component);
            if (component.contains(point.x, point.y)) return true;
        }
        return false;
    }

    public ValueWatch getModel() {
        return this.model;
    }

    ComponentState getComponentState() {
        return this.host;
    }

    /** Whether the value is an object, which the title bar's launch arrow shows. */
    void setObjectKind(boolean isObject) {
        this.objectKind = isObject;
        if (this.titleBar != null) this.titleBar.revalidate();
    }

    /** Shows whether the value can be opened or invoked, through the title bar's launch arrow. */
    void setIndicator(boolean on) {
        if (this.titleBar != null) this.titleBar.repaint();
    }

    @Override
    public void onClose() {
        host.visible = false;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        this.buildPanel();
        if (this.panel != null) SwingUtilities.invokeLater(new OuterRunner(this));
        if (this.popupMenu != null) SwingUtilities.updateComponentTreeUI(this.popupMenu);
    }

    public void setZoomed(boolean zoomed) {
        this.zoomed = zoomed;
    }

    public void setLocked(boolean bl) {
        this.locked = bl;
    }

    @Override
    public void setSelected(boolean bl) throws PropertyVetoException {
        if ((this.locked || MainPanel.initialized) && bl) return;
        if (bl == this.isSelected()) return;
        if (bl) this.highlighted = false;
        if (!bl) {
            this.getGlassPane().setVisible(true);
        } else {
            SwingUtilities.invokeLater(new GlassPaneHider(this));
        }
        this.applyScrollPolicy(bl, false);
        super.setSelected(bl);
        this.onOpen();
    }

    public boolean isWideMode() {
        return this.mainPanel.compact;
    }

    @Override
    public boolean canMaximize() {
        // Asked by the frame's UI while the superclass constructor runs, before mainPanel is set.
        return this.mainPanel != null && this.mainPanel.closed;
    }

    void applyScrollPolicy(boolean bl, boolean bl2) {
        ComponentState componentState = this.model == null ? null : (ComponentState) this.mainPanel.entries.get(this.model);
        JScrollPane scrollPane1 = componentState == null ? null : componentState.scrollPane;
        if (scrollPane1 == null) return;
        if (bl2) {
            boolean bl4 = this.mainPanel.compact || this.mainPanel.closed;
            scrollPane1.setHorizontalScrollBarPolicy(bl4 ? 30 : 32);
            scrollPane1.setVerticalScrollBarPolicy(bl4 ? 20 : 22);
        }
        if (!this.mainPanel.compact && !this.mainPanel.closed) {
            boolean bl3 = componentState.viewer != null && componentState.viewer instanceof NoScroll;
            scrollPane1.setHorizontalScrollBarPolicy(bl3 ? 31 : 32);
            scrollPane1.setVerticalScrollBarPolicy(bl3 ? 21 : 22);
            boolean bl5 = !bl3 && bl;
            componentState.border.setVisible(bl5);
            componentState.horizontalScroller.setVisibleSafely(bl5);
            componentState.verticalScroller.setVisibleSafely(bl5);
            return;
        }
    }

    @Override
    public void onAction(ActionEvent actionEvent) {
        Component component = (Component) actionEvent.getSource();
        Dimension dimension = component.getSize();
        this.popupMenu.show(component, 0, dimension.height);
    }

    @Override
    public void onOpen() {
        if (this.panel == null) return;
        this.panel.revalidate();
        Point point;
        Point origin;
        Rectangle rectangle = null;
        int left;
        int top;
        Dimension preferredSize = this.panel.getPreferredSize();
        LabelHorzPosition labelHorzPosition;
        LabelVertPosition labelVertPosition;
        if (!this.isSelected() && (host.viewer != null || host.fallbackView != null)) {
            JComponent component = host.viewer != null ? host.viewer : host.fallbackView;
            point = SwingUtilities.convertPoint(component, 0, 0, this.mainPanel.desktop);
            rectangle = host.scrollPane.getVisibleRect();
            rectangle = SwingUtilities.convertRectangle(host.scrollPane, rectangle, this.mainPanel.desktop);
            Insets insets = host.scrollPane.getInsets();
            rectangle.x += insets.left;
            rectangle.width -= insets.left + insets.right;
            rectangle.y += insets.top;
            rectangle.height -= insets.top + insets.bottom;
            rectangle.width -= host.scrollPane.getVerticalScrollBar().getWidth();
            rectangle.height -= host.scrollPane.getHorizontalScrollBar().getHeight();
            Rectangle rectangle2 = host.scrollPane.getVisibleRect();
            rectangle2 = SwingUtilities.convertRectangle(host.scrollPane, rectangle2, this.mainPanel.desktop);
            origin = new Point(rectangle2.x, rectangle2.y);
        } else {
            origin = point = host.frame.getLocation();
        }
        Point anchor = null;
        Item pinnedLabel = host.currentView;
        if (!this.isSelected()) {
            if (pinnedLabel != null && host.viewer != null) {
                anchor = pinnedLabel.getPoint(this.isPinned());
            } else if (this.anchorPoint != null) {
                anchor = this.anchorPoint;
            }
            this.anchorPoint = anchor;
        }
        if (pinnedLabel != null) {
            this.autoPosition = pinnedLabel.getPoint(this.isPinned()) != null;
        }
        if (anchor != null) {
            if (pinnedLabel != null) {
                this.horzPosition = labelHorzPosition = pinnedLabel.getHorzPosition(this.isPinned());
                this.vertPosition = labelVertPosition = pinnedLabel.getVertPosition(this.isPinned());
            } else {
                labelHorzPosition = this.horzPosition;
                labelVertPosition = this.vertPosition;
            }
            // the anchor is clamped to the visible part of the viewer
            left = Math.max(rectangle.x, point.x + anchor.x);
            left = Math.min(left, rectangle.x + rectangle.width);
            if (labelHorzPosition == LabelHorzPosition.LEFT) {
                left -= preferredSize.width;
                if (!this.autoPosition) left -= preferredSize.height / 4;
            } else if (labelHorzPosition == LabelHorzPosition.CENTER) {
                left -= preferredSize.width / 2;
            }
            top = Math.max(rectangle.y, point.y + anchor.y);
            top = Math.min(top, rectangle.y + rectangle.height);
            if (labelVertPosition == LabelVertPosition.BOTTOM) {
                top -= preferredSize.height;
            } else if (labelVertPosition == LabelVertPosition.CENTER) {
                top -= preferredSize.height * 5 / 12;
            }
        } else {
            this.horzPosition = null;
            this.vertPosition = null;
            left = Math.max(origin.x, point.x);
            top = origin.y - preferredSize.height;
        }
        rectangle = new Rectangle(left, top, preferredSize.width, preferredSize.height);
        Rectangle rectangle3 = this.panel.getBounds();
        if (rectangle.equals(rectangle3)) return;
        this.panel.setBounds(rectangle);
        this.panel.revalidate();
        this.panel.repaint();
        this.mainPanel.desktop.repaint(rectangle3);
    }

    @Override
    public JPanel createPanel() {
        return this.panel;
    }

    @Override
    public Insets getPadding() {
        JComponent component = host.scrollPane.getViewport();
        Point point = SwingUtilities.convertPoint(component, 0, 0, host.frame);
        int pad = component.getWidth();
        int pad2 = component.getHeight();
        Point point2 = SwingUtilities.convertPoint(component, pad, pad2, host.frame);
        return new Insets(point.y, point.x, host.frame.getHeight() - point2.y, host.frame.getWidth() - point2.x);
    }

    public void setFirstItemEnabled(boolean bl) {
        this.firstItem.setEnabled(bl);
    }

    @Override
    public void setPinned(boolean bl) {
        if (this.isPinned() == bl) return;
        if (host.viewer instanceof ViewerTransparency) {
            ((ViewerTransparency) host.viewer).setViewerTransparent(bl);
        }
        super.setPinned(bl);
        this.onOpen();
    }

    @Override
    public BoundsInfo createInfo() {
        Document document = null;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element element = document.createElement(strings3[22]);
            document.appendChild(element);
            Element element2 = null;
            HashMap<Scope, Integer> hashMap = new HashMap<Scope, Integer>();
            if (!this.model.hasNoExpression()) {
                String string;
                Scope scope = this.model.getScope();
                if (scope != null) {
                    hashMap.put(scope, 0);
                    element2 = document.createElement(strings3[23]);
                    scope.toXML(document, element2);
                    string = "0";
                    element2.setAttribute(strings3[21], string);
                    element.appendChild(element2);
                }
            }
            element = document.createElement(strings3[20]);
            document.getDocumentElement().appendChild(element);
            this.writeXml(document, element, hashMap);
        } catch (ParserConfigurationException parserConfigurationException) {
            // the snapshot is then made from a null document
        }
        return this.model.createSnapshot(document);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public void onSelectionChanged(boolean bl) {
        this.getFrameUi().setTitleIcon(DialogButtons.createToolbarIcon(bl ? strings3[18] : strings3[19]));
    }

    public void writeXml(Document document, Element element, Map map) {
        if (this.isPinned()) XmlUtil.appendTextElement(document, element, strings3[14], strings3[12]);
        Element element2 = document.createElement(strings3[15]);
        boolean bl = host.visible;
        XmlUtil.appendTextElement(document, element2, strings3[11], bl ? strings3[12] : strings3[10]);
        JScrollPane scrollPane1 = host.scrollPane;
        Dimension dimension = scrollPane1.getSize();
        JViewport viewport = scrollPane1.getViewport();
        Point point = SwingUtilities.convertPoint(viewport, 0, 0, this);
        Point point2 = this.getLocation();
        XmlUtil.appendTextElement(document, element2, "", String.valueOf(point2.x += point.x));
        XmlUtil.appendTextElement(document, element2, "", String.valueOf(point2.y += point.y));
        XmlUtil.appendTextElement(document, element2, "", String.valueOf(dimension.width));
        XmlUtil.appendTextElement(document, element2, "", String.valueOf(dimension.height));
        element.appendChild(element2);
        if (this.anchorPoint != null || this.horzPosition != null || this.vertPosition != null || !this.autoPosition) {
            element2 = document.createElement(strings3[17]);
            if (this.anchorPoint != null) {
                XmlUtil.appendTextElement(document, element2, "", String.valueOf(this.anchorPoint.x));
                XmlUtil.appendTextElement(document, element2, "", String.valueOf(this.anchorPoint.y));
            }
            if (this.horzPosition != null) {
                XmlUtil.appendTextElement(document, element2, "", this.horzPosition.name());
            }
            if (this.vertPosition != null) {
                XmlUtil.appendTextElement(document, element2, "", this.vertPosition.name());
            }
            if (!this.autoPosition) {
                XmlUtil.appendTextElement(document, element2, strings3[13], strings3[10]);
            }
            element.appendChild(element2);
        }
        Element element3 = document.createElement(strings3[5]);
        this.model.saveToXml(document, element3, map);
        element.appendChild(element3);
        String string2 = this.scopeGroup.getSelection().getActionCommand();
        Scope.Test test = (Scope.Test) MainPanel.cache.get(string2);
        if (!test.isDefault()) XmlUtil.appendTextElement(document, element, strings3[16], test.getXMLLabel());
        // the type chosen for the value, when not its declared type
        if (host.selectedEntry != null && !host.selectedEntry.isValid()) {
            XmlUtil.appendTextElement(document, element, strings3[9], host.selectedEntry.getName());
        }
    }

    public void setSecondItemEnabled(boolean bl) {
        this.secondItem.setEnabled(bl);
    }

    @Override
    public void setCaption(String string) {
        super.setCaption(string);
        this.title = string;
        if (this.mainPanel.printMode) {
            this.updateTitle();
        }
    }

    public void updateTitle() {
        int n;
        String string = MainPanel.stripBacktickQuoted(this.model.getName());
        if (this.mainPanel.printMode && !this.title.equals(ValueWatch.blankText)) {
            String string2;
            n = this.title.lastIndexOf(46);
            string2 = n < 0 ? this.title : this.title.substring(n + 1);
            if (string2.length() > 20) string2 = string2.substring(0, 16) + strings3[24];
            string = string2 + " " + string;
        }
        if (string.length() > 35) {
            string = string.substring(0, 31) + strings3[24];
        }
        this.titleLabel.setText(string);
        if (this.panel != null) {
            this.panel.validate();
            this.panel.repaint();
            this.onOpen();
        }
    }

    private static char[] toXorChars(String string) {
        char[] cArray = string.toCharArray();
        if (cArray.length == 1) {
            char[] cArray2 = cArray;
            cArray2[0] = (char) (cArray2[0] ^ 25);
        }
        return cArray;
    }

    // decodes an entry of the string table
    private static String fromXorChars(char[] cArray) {
        char[] cArray2 = cArray;
        int n = cArray2.length;
        int n2 = 0;
        while (n2 < n) {
            char[] cArray3 = cArray2;
            int n3 = n2;
            char by = cArray3[n3];
            switch (n2 % 5) {
                case 0: {
                    by = (char) (by ^ 5);
                    break;
                }
                case 1: {
                    by = (char) (by ^ 81);
                    break;
                }
                case 2: {
                    by = (char) (by ^ 5);
                    break;
                }
                case 3: {
                    by = (char) (by ^ 102);
                    break;
                }
                default: {
                    by = (char) (by ^ 25);
                }
            }
            cArray3[n3] = by;
            ++n2;
        }
        return new String(cArray2).intern();
    }

    static {
        strings3 = new String[]{ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars("")), ScopeFrame.fromXorChars(ScopeFrame.toXorChars(""))};
    }
}
