package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import app.layout.ScrolledLayoutCanvas;
import java.awt.Component;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * The panel holding the layout canvas.
 */
public class GraphLayoutPanel extends BasePanel implements  ActionListener,  DropTargetListener, LayoutDoubleClickObserver, LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener  {
    private static final int flagBit01 = 0x00000001;

    private static final int flagBit02 = 0x00000002;

    private static final int FLAG_BIT_27 = 0x08000000;

    private static final int DEFAULT_FLAG_MASK = 0x10000000;

    private static String[]           s_default;

    static ComboCardPanel           viewModel;

    Project         document;

    private ScrolledLayoutCanvas    canvas;

    private MaskedMenuItem2         antialiasItem, exportAction;

    private AutoMnemonicMenu        helpMenu;

    private int                     helpMenuCount;

    private JSplitPane              canvasSplit;

    JSplitPane              bottomSplit;

    private JPanel                  contentPanel;

    private JTabbedPane             tabs;

    private JPanel                  detailPanel;

    private JScrollPane             edgeScroll;

    private IconToolBar			    controller;

    private JPanel                  statusPanel;

    private ToggleButton    alwaysOnTopBox;

    private ToggleButton    alwaysOnTopRadio;

    private MaskedMenuItem2         alwaysOnTopCheck;

    private ActionListener          menuListener;

    private boolean                 autoLayout;

    public void setMenuItems(final NamePair[] strips) {
        final AutoMnemonicMenu menu = helpMenu;

        final int n = menu.getMenuComponentCount();

        // replace the entries from helpMenuCount on, keeping the last one
        for (int i = helpMenuCount; i < n - 1; ++i)
            helpMenu.remove(helpMenuCount);

        for (int i = 0; i < strips.length; ++i) {
            final JMenuItem item = new MaskedMenuItem(strips[i].getName(), strips[i].getValue());
            item
                    .addActionListener(menuListener);
            // New items go in before the kept last entry, in array order. An empty array just
            // clears the replaceable range.
            helpMenu.insert(item, helpMenuCount + i);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        MainFrame.getInstance().closeCurrentTab();
        placeTab(edgeScroll, s_default[113], s_default[114]);
        viewModel.showCard(detailPanel);
        updateHeaders();
    }

    private void attachTab(final JComponent comp,
                           final ComboCardPanel panel, final String name, final String other) {
        if (tabs.indexOfComponent(comp) >= 0) {
            tabs.remove(comp);

            final JTabbedPane opts = MainFrame.getInstance().getTabs();

            if (opts.indexOfComponent(panel) < 0) {
                final Component host = opts
                        .getSelectedComponent();

                // indexOfTab returns -1 when no tab has that title, so a missing title also
                // inserts at position 0.
                final int index = other == null ? 0 : opts.indexOfTab(other) + 1;

                opts.insertTab(name, null, panel, null, index);

                // Restores the tab that was selected before the insert, so moving a tab never
                // changes what the user sees.
                if (host != null)
                    opts.setSelectedComponent(host);
            }

            // The card is added on every move, but the panel's tab is inserted only once.
            panel.addCard(comp);
        }
    }

    private void placeTab(final JComponent comp, final String name, final String other) {
        if (tabs.indexOfComponent(comp) >= 0) {
            tabs.remove(comp);
            final JTabbedPane opts = MainFrame.getInstance().getTabs();
            final Component host = opts
                    .getSelectedComponent();

            final int index = other == null ? 0 : opts.indexOfTab(other) + 1;

            opts.insertTab(name, null, comp, null, index);

            if (host != null)
                opts.setSelectedComponent(host);
        }
    }

    @Override
    protected void onHide() {
        super.onHide();
        MainFrame.getInstance().addTab();

        // autoLayout is true only while setBottomVisible(false) runs super.hideBottom(), so a hide
        // during that call leaves edgeScroll alone; setBottomVisible moves it back itself
        // afterwards.
        if (!autoLayout)
            showTab(edgeScroll, s_default[113], s_default[231]);
    }

    private void showTab(final Component comp, final String name, final String other) {
        if (tabs.indexOfComponent(comp) < 0) {
            final JTabbedPane opts = MainFrame.getInstance().getTabs();

            final Component host = opts
                    .getSelectedComponent();

            // Another tab is selected before the visible tab is removed; the component is selected
            // again once it sits in the local tabs.
            if (host == comp)
                opts.setSelectedIndex(0);

            opts.remove(comp);

            final int index = other == null ? 0 : tabs.indexOfTab(other) + 1;

            tabs.insertTab(name, null, comp, null, index);

            if (host == comp)
                tabs.setSelectedComponent(host);
            else if (host != null)
                opts.setSelectedComponent(host);
        }
    }

    private void showDockedTab(final Component comp,
                               final ComboCardPanel panel, final String name, final String other) {
        if (tabs.indexOfComponent(comp) < 0) {
            panel.removeCard(comp);

            final JTabbedPane opts = MainFrame.getInstance().getTabs();

            final Component host = opts
                    .getSelectedComponent();

            // The shared card panel keeps its tab until its last card has been taken out.
            if (panel.isEmpty()) {
                if (host == panel)
                    opts.setSelectedIndex(0);

                opts.remove(panel);
            }

            final int index = other == null ? 0 : tabs.indexOfTab(other) + 1;

            tabs.insertTab(name, null, comp, null, index);

            if (host == panel)
                tabs.setSelectedComponent(comp);
            else if (host != null)
                opts.setSelectedComponent(host);
        }
    }

    @Override
    public void applyState(final boolean state) {
        super.applyState(state);
        SwingWindowUtils.setEnabledAndVisible(alwaysOnTopBox, state);
    }

    @Override
    public void showSplitLayout() {
        if (canvasWindow != null)
            return;

        // The canvas is taken out of bottomSplit before it becomes canvasSplit's bottom component.
        // super.showSplitLayout() runs only after the controls are adjusted.
        bottomSplit.setRightComponent(null);

        canvasSplit.setBottomComponent(canvas);

        if (alwaysOnTopRadio != null)
            alwaysOnTopRadio.setVisible(false);

        if (alwaysOnTopCheck != null)
            SwingWindowUtils.setEnabledAndVisible(alwaysOnTopCheck, false);

        if (alwaysOnTopBox != null)
            alwaysOnTopBox.setSelected(true);

        super.showSplitLayout();
    }

    @Override
    public void refreshPanels() {
        refreshToolbar();
        refreshTools();
    }

    private void refreshToolbar() {
        final int n = stepDepth();

        // The toolbar stays in contentPanel unless there is a canvas window and stepDepth() is
        // exactly 1.
        if (canvasWindow == null || n != 1) {
            // The ancestor check keeps the toolbar from being added twice. Its UI and orientation
            // are reset before each re-add.
            if (!contentPanel.isAncestorOf(controller)) {
                controller.updateUI();
                controller.setOrientation(SwingConstants.HORIZONTAL);
                contentPanel.add(controller, s_default[112]);
            }
        } else
            contentPanel.remove(controller);

        revalidateContent();
        controller.setVisible(isToolbarShown());
    }

    @Override
    public void refreshStatus() {
        statusPanel.setVisible(isStatusShown());
    }

    @Override
    public void hideBottom() {
        setBottomVisible(false);
    }

    public void setBottomVisible(final boolean full) {
        // With full false, this also resets the always-on-top controls. autoLayout is cleared
        // again before the tabs are moved.
        if (full || watchRequests == null) {
            canvasSplit.setBottomComponent(bottomSplit);
            bottomSplit.setRightComponent(canvas);

            if (!full) {
                autoLayout = true;

                if (alwaysOnTopRadio != null)
                    alwaysOnTopRadio.setVisible(true);

                if (alwaysOnTopCheck != null)
                    SwingWindowUtils.setEnabledAndVisible(alwaysOnTopCheck, true);

                super.hideBottom();

                if (alwaysOnTopRadio != null)
                    alwaysOnTopRadio.setSelected(watchRequests.isAlwaysOnTop());

                if (alwaysOnTopCheck != null)
                    alwaysOnTopCheck
                            .setSelected(watchRequests.isAlwaysOnTop());

                if (alwaysOnTopBox != null)
                    alwaysOnTopBox.setSelected(false);

                autoLayout = false;
            }

            final JTabbedPane opts = MainFrame.getInstance().getTabs();

            final Component host = opts
                    .getSelectedComponent();

            showDockedTab(detailPanel, createCardPanel(), s_default[231],
                    null);

            showTab(edgeScroll, s_default[113], s_default[231]);

            if (tabs.indexOfComponent(host) >= 0)
                tabs.setSelectedComponent(host);

            // This gives a quarter of the bottom split's width to the left side and the rest to
            // the canvas.
            bottomSplit.setDividerLocation(0.25);
        }
    }

    public void setRulerMode(final int angle) {
        // Only an angle of 1 checks the item; any other value unchecks it.
        antialiasItem.setState(angle == 1);
    }

    public void setPinned(final boolean anchored) {
        exportAction.setState(anchored);
    }

    public Project getModel() {
        return document;
    }
}
