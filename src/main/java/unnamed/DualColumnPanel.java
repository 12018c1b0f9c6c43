package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionListener;

public class DualColumnPanel extends JPanel {

    JTextField inputField = new BorderlessPanel(this, "");
    private int columnWidth = 200;
    private int gap;
    private UndoableTextField backgroundPainter = new UndoableTextField();
    private SelectableTree selectionModel = new SelectableTree(true, false);
    DebuggerViewCallbacks dataModel;
    List rows = new ArrayList();
    transient TreeSelectionListener selectionListener = new TreeSelectionSyncListener(this);
    private static String[] labels;

    static {
        labels = new String[]{decodeChars(prepareChars("")), decodeChars(prepareChars(""))};
    }

    public DualColumnPanel() {
        ForwardingAdapter forwarder = new ForwardingAdapter(this);
        addMouseListener(forwarder);

        JLabel labelComponent = new JLabel(labels[1]);
        labelComponent.setOpaque(true);
        add(labelComponent);
        JLabel labelComponent2 = new JLabel(labels[0]);
        labelComponent2.setOpaque(true);
        add(labelComponent2);

        EntryRow row = new EntryRow(this);
        this.rows.add(row);
    }

    final void handleClick(int x, int y) {
        SelectableTree tree = null;
        Iterator rowIterator = this.rows.iterator();

        while (true) {
            if (rowIterator.hasNext()) {
                EntryRow entryRow = (EntryRow) rowIterator.next();
                if (entryRow.tree.getSelectionCount() <= 0) {
                    continue;
                }
                tree = entryRow.tree;
            }

            TreeView.showMenu(tree, this.dataModel, this, x, y);
            return;
        }
    }

    @Override
    public void doLayout() {
        Component[] children = this.getComponents();
        int totalHeight = 0;
        if(children.length > 0) {
            Component last = children[children.length - 1];
            totalHeight = last.getY() + last.getHeight();
        }

        Insets insets = this.getInsets();
        int availableWidth = this.getWidth() - insets.left - insets.right;
        int yOffset = insets.top;
        for(int i = 0; i < children.length; i += 2) {
            JComponent labelComp = (JComponent) children[i];
            JComponent valueComp = (JComponent) children[i + 1];

            // Calculate the natural preferred dimensions
            Dimension labelPreferred = labelComp.getPreferredSize();
            Dimension valuePreferred = valueComp.getPreferredSize();
            int rowHeight = Math.max(labelPreferred.height, valuePreferred.height);

            // Set label (column 0) size and position
            int labelWidth = columnWidth;  // Default 200px
            Dimension size = new Dimension(labelWidth, labelPreferred.height);
            labelComp.setSize(size);
            labelComp.setLocation(insets.left, yOffset);

            // Set value (column 1) size and position - fills remaining width
            size.width = availableWidth - gap - labelWidth;
            size.height = valuePreferred.height;
            valueComp.setSize(size);
            valueComp.setLocation(insets.left + labelWidth + gap, yOffset);

            yOffset += rowHeight + gap;
        }

        int afterHeight = 0;
        if(children.length > 0) {
            Component last = children[children.length - 1];
            afterHeight = last.getY() + last.getHeight();
        }

        if(totalHeight != afterHeight) {
            int minHeight = Math.max(totalHeight, afterHeight);
            repaint(0, minHeight, availableWidth, gap);
        }
    }

    @Override
    protected void paintComponent(final Graphics graphics) {
        super.paintComponent(graphics);
        Component[] components = getComponents();
        Insets insets = getInsets();
        int availableWidth = getWidth() - insets.left - insets.right;
        Color backgroundColor = backgroundPainter.getBackground();
        graphics.setColor(backgroundColor);
        int currentY;
        for(currentY = 0; currentY < components.length; currentY += 2) {
            JComponent labelComp = (JComponent) components[currentY];
            int labelY = labelComp.getLocation().y + labelComp.getSize().height;
            JComponent valueComp = (JComponent) components[currentY + 1];
            int valueY = valueComp.getLocation().y + valueComp.getSize().height;
            if(labelY < valueY) {
                graphics.fillRect(insets.left, labelY, columnWidth, valueY - labelY);
            }
        }

        Color center = getBackground();
        graphics.setColor(center);
        center = ColorUtils.chooseBlend(center, center, Color.black, Color.white);
        graphics.setColor(center);
        for(currentY = 0; currentY < components.length; currentY += 2) {
            JComponent labelComp = (JComponent) components[currentY];
            int labelY = labelComp.getLocation().y + labelComp.getSize().height;
            JComponent valueComp = (JComponent) components[currentY + 1];
            int valueY = valueComp.getLocation().y + valueComp.getSize().height;
            int maxY = Math.max(labelY, valueY);
            graphics.fillRect(insets.left, maxY, availableWidth, gap);
            if(currentY == components.length - 2) {
                // Divider between column 0 (label) and column 1 (value)
                graphics.fillRect(insets.left + columnWidth, insets.top, gap, maxY - insets.top);
            }
        }
    }

    @Override
    public Dimension getMinimumSize() {
        return this.getPreferredSize();
    }

    @Override
    public Dimension getPreferredSize() {
        Component[] children = this.getComponents();
        if(children.length == 0) {
            return new Dimension(0, 0);
        } else {
            int maxRowWidth = 0;
            int totalHeight = 0;

            for(int i = 0; i < children.length; i += 2) {
                JComponent labelComp = (JComponent) children[i];
                JComponent valueComp = (JComponent) children[i + 1];

                Dimension labelPreferred = labelComp.getPreferredSize();
                Dimension valuePreferred = valueComp.getPreferredSize();

                // Row width = column width + value at natural width + gap
                int rowWidth = columnWidth + valuePreferred.width + gap;
                if(rowWidth > maxRowWidth) {
                    maxRowWidth = rowWidth;
                }

                // Row height = max height of label and value
                totalHeight += Math.max(labelPreferred.height, valuePreferred.height) + gap;
            }

            Insets insets = this.getInsets();
            return new Dimension(maxRowWidth + insets.left + insets.right,
                                 totalHeight + insets.top + insets.bottom);
        }
    }

    @Override
    public Color getBackground() {
        if(this.selectionModel == null) {
            return super.getBackground();
        } else {
            SelectableTree tree = this.selectionModel;
            return tree.getBackground();
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();
        if(this.backgroundPainter != null) {
            this.backgroundPainter.updateUI();
        }

        if(this.selectionModel != null) {
            this.selectionModel.updateUI();
        }

        if(this.inputField != null) {
            this.inputField.updateUI();
        }

        Font font = this.getFont();
        this.gap = Math.max(1, (font.getSize() + 10) / 20);
    }

    public void setDataModel(DebuggerViewCallbacks dataModel) {
        this.dataModel = dataModel;
        EntryRow row;
        // a copy: update takes out an emptied row
        for(Iterator rowIterator = new ArrayList(this.rows).iterator(); rowIterator.hasNext(); ) {
            row = (EntryRow) rowIterator.next();
            row.tree.setCallbacks(this.dataModel);
            if(this.dataModel != null) {
                row.update(true);
            } else {
                row.tree.setRootNode(new ObjectTreeNode(null, null, true, false));
            }
        }
    }

    private static char[] prepareChars(final String string) {
        char[] array = string.toCharArray();
        if(array.length == 1) {
            array[0] ^= '\u001f';
        }

        return array;
    }

    private static String decodeChars(final char[] charArray) {
        for(int i = 0; charArray.length > i; ++i) {
            charArray[i] = (char)(charArray[i] ^ switch(i % 5) {
                case 0 -> 16;
                case 1 -> 21;
                case 2 -> 65;
                case 3 -> 121;
                default -> 31;
            });
        }

        return new String(charArray).intern();
    }
}
