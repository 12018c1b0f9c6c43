package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.MouseInputListener;

public class OwnerPanel extends JPanel implements ComponentHandle {
    private static Comparator defaultOrder = new ComponentXComparator();
    private static Comparator alternateOrder = new ComponentLevelComparator();
    private static final int UNIT = 1;

    static MaskedMenuItem firstButton = new MaskedMenuItem(unscramble(scramble("")));
    static MaskedMenuItem secondButton = new MaskedMenuItem(unscramble(scramble("")));
    static MaskedMenuItem thirdButton = new MaskedMenuItem(unscramble(scramble("")));
    static ActionListener sharedListener = new ButtonActionListener2();

    private transient MouseInputListener dragHandler = new ComponentDragHandler(this);
    private ActionListener popupAction = new WindowStateMenuListener(this);
    private MaskedMenuItem2 enabledItem = new MaskedMenuItem2(labelStrings[3], false);
    MaskedMenuItem labelItem = new MaskedMenuItem(labelStrings[1]);
    TargetPopupMenu toggleButton = new CollapsibleItem(this, new Object[]{
        "",
        firstButton,
        secondButton,
        thirdButton,
        labelStrings[0],
        enabledItem,
        labelItem,
    }, popupAction);

    transient MouseListener eventDispatcher = new WindowStateHandler(this);

    private ActionListener menuAction = new MenuCheckListener(this);
    JMenuItem toggleMenuItem = new MaskedMenuItem(this.expanded ? labelStrings[4] : labelStrings[2]);
    private JCheckBoxMenuItem enabledMenuItem = new MaskedMenuItem2(labelStrings[5], this.enabled);
    JPopupMenu contextMenu = new VisibilityAwarePopup(this, new JMenuItem[]{enabledMenuItem, toggleMenuItem}, menuAction);

    private ActionTimer expandTimer;
    private ActionListener expandTask;
    private ActionTimer collapseTimer;
    private ActionListener collapseTask;
    boolean expanded;
    boolean enabled;
    boolean suspended;
    boolean expandScheduled;
    boolean collapseScheduled;
    JComponent overlayComponent;
    private List listeners;
    int spacing;
    boolean dirty;

    private static String[] labelStrings = new String[]{ unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")) };

    public OwnerPanel() {
        super(false);
        Border border = BorderFactory.createBevelBorder(0);
        setBorder(border);
        PopupMenuHandler popupHandler = new PopupMenuHandler(this);
        addMouseListener(popupHandler);
    }

    @Override
    public Component add(Component component) {
        MouseInputListener dragHandler = this.dragHandler;
        component.addMouseListener(dragHandler);
        MouseInputListener dragHandler1 = this.dragHandler;
        component.addMouseMotionListener(dragHandler1);
        return super.add(component);
    }

    @Override
    public void doLayout() {
        layoutComponents(defaultOrder);
    }

    public void applyAlternateOrder() {
        layoutComponents(alternateOrder);
    }

    // Lays the children out in a single row, shrinking them evenly when the row is too narrow.
    private void layoutComponents(Comparator comparator) {
        Component[] components = getComponents();
        if (components.length == 0) {
            return;
        }
        Arrays.sort(components, comparator);
        Font font = getFont();
        int fontWidth = font.getSize() * 8;
        int widest = 0;
        for (Component component : components) {
            Dimension preferredSize = component.getPreferredSize();
            if (preferredSize.width > widest) {
                widest = preferredSize.width;
            }
        }
        int max = Math.max(fontWidth, widest);
        Insets insets = getInsets();
        int available = getWidth() - insets.left - insets.right;
        int remainder = 0;
        if (max * components.length > available) {
            max = available / components.length;
            remainder = available - max * components.length;
        }
        int left = insets.left;
        for (Component component : components) {
            Dimension preferredSize = component.getPreferredSize();
            preferredSize.width = max;
            if (remainder > 0) {
                preferredSize.width++;
                remainder--;
            }
            if (isCompact()) {
                preferredSize.height = 0;
            }
            component.setSize(preferredSize);
            if (component != overlayComponent) {
                int top = insets.top;
                component.setLocation(left, top);
            }
            left += preferredSize.width;
        }
    }

    public int getIndex() {
        if (enabled) {
            Insets insets = getInsets();
            return insets.top + insets.bottom + 1;
        }
        return getPreferredSize().height;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isEnabledState() {
        return enabled;
    }

    public Component getComponent() {
        return this;
    }

    @Override
    public Dimension getPreferredSize() {
        Insets insets = getInsets();
        if (isCompact()) {
            int height = insets.top + insets.bottom + 1;
            int width = 0;
            return new Dimension(width, height);
        }
        Component[] components = getComponents();
        int height = 1;
        for (int index = 0; index < components.length; index++) {
            JComponent component = (JComponent) components[index];
            Dimension preferredSize = component.getPreferredSize();
            if (preferredSize.height > height) {
                height = preferredSize.height;
            }
        }
        int totalHeight = height + insets.top + insets.bottom;
        int width = 0;
        return new Dimension(width, totalHeight);
    }

    // Collapsed only while no menu is open, nothing is being dragged and the panel is not shown.
    private boolean isCompact() {
        return !toggleButton.isVisible() && !contextMenu.isVisible() && overlayComponent == null ? enabled && !suspended : false;
    }

    @Override
    public Dimension getMinimumSize() {
        int height = 0;
        int width = 0;
        return new Dimension(width, height);
    }

    // The overlay component is reported at index 0, swapping places with the real first child.
    @Override
    public Component getComponent(int index) {
        Component component = super.getComponent(index);
        if (component == overlayComponent) {
            return super.getComponent(0);
        }
        if (index == 0 && overlayComponent != null) {
            return overlayComponent;
        }
        return component;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        doLayout();
        if (toggleButton != null) {
            TargetPopupMenu target = toggleButton;
            SwingUtilities.updateComponentTreeUI(target);
        }
        if (contextMenu != null) {
            JPopupMenu menu = contextMenu;
            SwingUtilities.updateComponentTreeUI(menu);
        }
    }

    public void addItem(ToolItem item) {
        IconTextButton button = new IconTextButton(this, item);
        add(button);
        button.setLocation(Integer.MAX_VALUE, 0);
        revalidate();
        repaint();
    }

    public void removeItem(ToolItem item) {
        IconTextButton button = findItem(item);
        if (button != null) {
            remove(button);
            revalidate();
            repaint();
        }
    }

    public void refreshItem(ToolItem item) {
        IconTextButton button = findItem(item);
        if (button != null) {
            button.repaint();
        }
        revalidate();
    }

    private IconTextButton findItem(ToolItem item) {
        Component[] components = getComponents();
        for (int index = 0; index < components.length; index++) {
            if (components[index] instanceof IconTextButton && IconTextButton.getSpec((IconTextButton) components[index]) == item) {
                return (IconTextButton) components[index];
            }
        }
        return null;
    }

    final void scheduleExpand() {
        if (!enabled) {
            return;
        }
        if (collapseScheduled) {
            collapseScheduled = false;
        }
        if (suspended) {
            return;
        }
        if (expandTimer == null) {
            expandTask = new RevalidateListener(this);
            expandTimer = new ActionTimer(500, expandTask);
        }
        expandScheduled = true;
        expandTimer.schedule();
    }

    final void scheduleCollapse() {
        if (!enabled) {
            return;
        }
        if (expandScheduled) {
            expandScheduled = false;
        }
        if (!suspended) {
            return;
        }
        if (collapseTimer == null) {
            collapseTask = new RevalidateRepaintAction(this);
            collapseTimer = new ActionTimer(500, collapseTask);
        }
        collapseScheduled = true;
        collapseTimer.schedule();
    }

    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
        if (enabledItem != null) {
            MaskedMenuItem2 enabledItem = this.enabledItem;
            boolean enabledValue = this.enabled;
            enabledItem.setState(enabledValue);
        }
        if (enabledMenuItem != null) {
            JCheckBoxMenuItem enabledMenuItem = this.enabledMenuItem;
            boolean enabledValue = this.enabled;
            enabledMenuItem.setState(enabledValue);
        }
        if (listeners != null) {
            for (int index = 0; index < listeners.size(); index++) {
                ((BooleanCallback) listeners.get(index)).accept(this.enabled);
            }
        }
        revalidate();
        repaint();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (labelItem != null) {
            MaskedMenuItem labelItem = this.labelItem;
            String text = this.expanded ? labelStrings[6] : labelStrings[1];
            labelItem.setText(text);
        }
        if (toggleMenuItem != null) {
            JMenuItem toggleMenuItem = this.toggleMenuItem;
            String text = this.expanded ? labelStrings[4] : labelStrings[2];
            toggleMenuItem.setText(text);
        }
        revalidate();
        repaint();
    }

    public void sortItems() {
        Component[] components = getComponents();
        if (components.length == 0) {
            return;
        }
        Arrays.sort(components, defaultOrder);
        int order = 0;
        for (int index = 0; index < components.length; index++) {
            if (components[index] instanceof IconTextButton) {
                IconTextButton.getSpec((IconTextButton) components[index]).setCount(order++);
            }
        }
    }

    public void addListener(BooleanCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    public void removeListener(BooleanCallback listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    private static char[] scramble(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x4f;
        }
        return chars;
    }

    // XORs each character with a repeating five-value key.
    private static String unscramble(char[] chars) {
        int length = chars.length;
        char[] result = chars;
        for (int i = 0; (length = length) > i; i++) {
            char[] current = result;
            int index = i;
            char ch = current[index];
            int key;
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 12;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 79;
                    break;
            }
            current[index] = (char) (ch ^ key);
        }
        return new String(result).intern();
    }
}
