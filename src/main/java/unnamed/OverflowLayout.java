package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.plaf.UIResource;

class OverflowLayout implements LayoutManager2, PropertyChangeListener, UIResource {
    private LayoutManager layout;
    private boolean initialized;
    final IconToolBar toolBar;
    private static String watchedProperty = decode(unpack(""));

    public OverflowLayout(IconToolBar toolBar, int orientation) {
        this.toolBar = toolBar;
        this.applyOrientation(orientation);
    }

    public void addLayoutComponent(String name, Component component) {
    }

    public void addLayoutComponent(Component component, Object constraints) {
    }

    public void removeLayoutComponent(Component component) {
    }

    public Dimension preferredLayoutSize(Container container) {
        boolean enabled = this.toolBar.overflowButton.isEnabled();
        if (enabled) {
            SwingWindowUtils.setEnabledAndVisible(this.toolBar.overflowButton, false);
        }

        Dimension size = this.layout.preferredLayoutSize(container);
        if (enabled) {
            SwingWindowUtils.setEnabledAndVisible(this.toolBar.overflowButton, true);
        }

        return size;
    }

    public Dimension minimumLayoutSize(Container container) {
        boolean enabled = this.toolBar.overflowButton.isEnabled();
        if (enabled) {
            SwingWindowUtils.setEnabledAndVisible(this.toolBar.overflowButton, false);
        }

        Dimension size = this.layout.minimumLayoutSize(container);
        if (enabled) {
            SwingWindowUtils.setEnabledAndVisible(this.toolBar.overflowButton, true);
        }

        return size;
    }

    public Dimension maximumLayoutSize(Container container) {
        return this.initialized ? ((LayoutManager2) this.layout).maximumLayoutSize(container) : new Dimension(32767, 32767);
    }

    public void layoutContainer(Container container) {
        Dimension minimum = this.minimumLayoutSize(container);
        Dimension size = container.getSize();
        int gap = Math.max(1, 4);
        boolean horizontal = this.toolBar.getOrientation() == 0;
        boolean alongLine = horizontal == this.toolBar.getComponentOrientation().isHorizontal();
        boolean rightToLeft = alongLine && !this.toolBar.getComponentOrientation().isLeftToRight();
        SwingWindowUtils.setEnabledAndVisible(this.toolBar.overflowButton, alongLine ? minimum.width > size.width : minimum.height > size.height);
        this.layout.layoutContainer(container);
        if (this.toolBar.overflowButton.isEnabled()) {
            Dimension buttonSize = this.toolBar.overflowButton.getSize();
            Rectangle buttonBounds = this.toolBar.overflowButton.getBounds();
            int inset;
            if (alongLine) {
                if (rightToLeft) {
                    inset = container.getInsets().left;
                } else {
                    inset = container.getInsets().right;
                }
            } else {
                inset = container.getInsets().bottom;
            }

            // pin the overflow button to the trailing edge of the bar
            if (alongLine) {
                if (rightToLeft) {
                    buttonBounds.x = inset;
                } else {
                    buttonBounds.x = size.width - buttonSize.width - inset;
                }
            } else {
                buttonBounds.y = size.height - buttonSize.height - inset;
            }

            this.toolBar.overflowButton.setBounds(buttonBounds);
            Component[] components = this.toolBar.getComponents();

            for (int index = 0; index < components.length; ++index) {
                Component component = components[index];
                if (component != this.toolBar.overflowButton) {
                    Rectangle bounds = component.getBounds();
                    // move components that would overlap the overflow button out of sight
                    if (alongLine && !rightToLeft && bounds.x + bounds.width + gap > buttonBounds.x
                            || alongLine && rightToLeft && bounds.x < buttonBounds.x + buttonBounds.width + gap
                            || !alongLine && bounds.y + bounds.height + gap > buttonBounds.y) {
                        if (alongLine) {
                            if (rightToLeft) {
                                bounds.x = -bounds.width - 1;
                            } else {
                                bounds.x = size.width + 1;
                            }
                        } else {
                            bounds.y = size.height + 1;
                        }

                        component.setBounds(bounds);
                    }
                }
            }
        }

    }

    public void rebuildOverflowMenu() {
        if (this.toolBar.popupMenu != null) {
            this.toolBar.popupMenu.removeAll();
        }

        boolean horizontal = this.toolBar.getOrientation() == 0;
        boolean alongLine = horizontal == this.toolBar.getComponentOrientation().isHorizontal();
        boolean rightToLeft = alongLine && !this.toolBar.getComponentOrientation().isLeftToRight();
        Component[] components = this.toolBar.getComponents();
        Rectangle barBounds = this.toolBar.getBounds();

        for (int index = 0; index < components.length; ++index) {
            Component component = components[index];
            if (component != this.toolBar.overflowButton) {
                Rectangle bounds = component.getBounds();
                // only components pushed outside the bar go into the menu
                if ((!alongLine || rightToLeft || bounds.x >= barBounds.width) && (!alongLine || !rightToLeft || bounds.x <= 0) && (alongLine || bounds.y >= barBounds.height)) {
                    if (this.toolBar.popupMenu == null) {
                        this.toolBar.popupMenu = new JPopupMenu();
                    }

                    JMenuItem item = null;
                    if (component.isVisible()) {
                        if (component instanceof JToggleButton) {
                            JToggleButton button = (JToggleButton) component;
                            item = new JCheckBoxMenuItem();
                            item.setSelected(button.isSelected());
                            item.setEnabled(button.isEnabled());
                            item.setIcon(button.getIcon());
                            item.setText(button.getText());
                            item.setActionCommand(button.getActionCommand());
                            item.setToolTipText(button.getToolTipText());
                            item.addActionListener(new ToggleClickListener(this, button));
                        } else if (component instanceof JButton) {
                            JButton button = (JButton) component;
                            item = new JMenuItem();
                            item.setEnabled(button.isEnabled());
                            item.setIcon(button.getIcon());
                            item.setText(button.getText());
                            item.setActionCommand(button.getActionCommand());
                            item.setToolTipText(button.getToolTipText());
                            item.addActionListener(new ButtonClicker(this, button));
                        } else if (component instanceof JSeparator) {
                            if (this.toolBar.popupMenu.getComponentCount() > 0 && index != components.length - 2) {
                                this.toolBar.popupMenu.addSeparator();
                            }
                        }
                    }

                    if (item != null) {
                        this.toolBar.popupMenu.add(item);
                    }
                }
            }
        }

        if (this.toolBar.popupMenu != null) {
            this.toolBar.popupMenu.validate();
        }

    }

    public float getLayoutAlignmentX(Container container) {
        return this.initialized ? ((LayoutManager2) this.layout).getLayoutAlignmentX(container) : Component.CENTER_ALIGNMENT;
    }

    public float getLayoutAlignmentY(Container container) {
        return this.initialized ? ((LayoutManager2) this.layout).getLayoutAlignmentY(container) : Component.CENTER_ALIGNMENT;
    }

    public void invalidateLayout(Container container) {
        if (this.initialized) {
            ((LayoutManager2) this.layout).invalidateLayout(container);
        }

    }

    public void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName().equals(watchedProperty)) {
            this.applyOrientation((Integer) event.getNewValue());
            this.toolBar.overflowButton.setIcon(this.toolBar.getOrientation() == 0 ? this.toolBar.horizontalIcon : this.toolBar.verticalIcon);
        }

    }

    private void applyOrientation(int orientation) {
        if (orientation == 1) {
            this.layout = new BoxLayout(this.toolBar, 3);
        } else {
            this.layout = new BoxLayout(this.toolBar, 2);
        }

        this.initialized = true;
    }

    private static char[] unpack(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 75;
        }

        return chars;
    }

    // XORs the characters with a repeating five-character key
    private static String decode(char[] chars) {
        for (int index = 0; index < chars.length; ++index) {
            char key;
            switch (index % 5) {
                case 0:
                    key = '@';
                    break;
                case 1:
                    key = '\u0017';
                    break;
                case 2:
                    key = 'Y';
                    break;
                case 3:
                    key = 'N';
                    break;
                default:
                    key = 'K';
            }

            chars[index] = (char) (chars[index] ^ key);
        }

        return (new String(chars)).intern();
    }
}
