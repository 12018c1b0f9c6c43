/*
 * Swing panel that stacks one tree per item top to bottom at each tree's preferred size and paints
 * a separator strip, gap pixels thick, below every tree. addNodes, expandNodes and removeNodes all
 * key trees in treesByName by each item's formatFor(null, null) name, so the same item must yield
 * the same name in every call. setModel should run before addNodes, because each new tree is
 * handed the current model as its callbacks. Mouse events go to a DragAdapter, and selectAt opens
 * a menu for whichever tree holds a selection.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionListener;

public class VerticalListPanel extends JPanel {
    private int gap;
    /**
     * Never added to the panel; it only supplies the background colour and is refreshed in
     * updateUI.
     */
    private SelectableTree tree = new SelectableTree(true, false);
    private DebuggerViewCallbacks model;
    /**
     * Maps an item's formatted name to the tree built for it; filled by addNodes and emptied by
     * removeNodes.
     */
    Map treesByName = new HashMap();
    private transient TreeSelectionListener selectionListener = new SelectionSyncListener2(this);

    public VerticalListPanel() {
        DragAdapter selectMouseAdapter = new DragAdapter(this);
        addMouseListener(selectMouseAdapter);
    }

    /**
     * Iterates in HashMap order, so when several trees have selections the chosen one is
     * unspecified; if none is selected, null is passed on to showMenu.
     */
    final void selectAt(int x, int y) {
        SelectableTree selectedTree = null;
        Iterator iterator = treesByName.values().iterator();

        while(iterator.hasNext()) {
            SelectableTree tree = (SelectableTree)iterator.next();
            if (tree.getSelectionCount() > 0) {
                selectedTree = tree;
                break;
            }
        }

        TreeView.showMenu(selectedTree, model, this, x, y);
    }

    /**
     * The bottom edge is measured before and after positioning so that a change in content height
     * can trigger a repaint.
     */
    public void doLayout() {
        Component last = null;
        int oldBottom = 0;
        Component[] comps = getComponents();
        if (comps.length > 0) {
            last = comps[comps.length - 1];
            oldBottom = last.getY() + last.getHeight();
        }

        Insets insets = getInsets();
        int innerWidth = getWidth() - insets.left - insets.right;
        int y = insets.top;

        int pos;
        Dimension size;
        // Trees are sized to their preferred size rather than stretched to the panel width, and
        // each is followed by a gap.
        for(int i = 0; i < comps.length; ++i) {
            JComponent comp = (JComponent)comps[i];
            size = comp.getPreferredSize();
            pos = insets.left;
            comp.setSize(size);
            comp.setLocation(pos, y);
            y += size.height + gap;
        }

        last = null;
        int newBottom = 0;
        if (comps.length > 0) {
            last = comps[comps.length - 1];
            newBottom = last.getY() + last.getHeight();
        }

        // the bottom edge moved: repaint the separator strip there
        if (oldBottom != newBottom) {
            // Example: with oldBottom 100, newBottom 80 and gap 1, the strip at y 100 with height
            // 1 is repainted; it starts at x 0, not at insets.left.
            pos = Math.max(oldBottom, newBottom);
            int stripHeight = gap;
            repaint(0, pos, innerWidth, stripHeight);
        }

    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Color backdropColor = getBackground();
        Color c = ColorUtils.chooseBlend(backdropColor, backdropColor, Color.black, Color.white);
        g.setColor(c);
        Insets insets = getInsets();
        int innerWidth = getWidth() - insets.left - insets.right;
        Component[] comps = this.getComponents();

        for(int i = 0; i < comps.length; ++i) {
            JComponent comp = (JComponent)comps[i];
            int y = comp.getLocation().y;
            int height = comp.getSize().height;
            // The strip sits directly under each tree, including the last, which matches
            // getPreferredSize reserving one gap per tree.
            int separatorY = y + height;
            int separatorX = insets.left;
            int separatorHeight = gap;
            g.fillRect(separatorX, separatorY, innerWidth, separatorHeight);
        }

    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public Dimension getPreferredSize() {
        Component[] comps = this.getComponents();
        if (comps.length == 0) {
            int emptyHeight = 0;
            int emptyWidth = 0;
            return new Dimension(emptyWidth, emptyHeight);
        } else {
            int maxWidth = 0;
            int totalHeight = 0;

            for(int i = 0; i < comps.length; ++i) {
                JComponent comp = (JComponent)comps[i];
                Dimension compSize = comp.getPreferredSize();
                if (compSize.width > maxWidth) {
                    maxWidth = compSize.width;
                }

                // Example: trees 40 and 60 high with gap 1 and zero insets give a preferred height
                // of 102.
                totalHeight += compSize.height + this.gap;
            }

            Insets insets = this.getInsets();
            maxWidth += insets.left + insets.right;
            int preferredHeight = totalHeight + insets.top + insets.bottom;
            int preferredWidth = maxWidth;
            return new Dimension(preferredWidth, preferredHeight);
        }
    }

    public Color getBackground() {
        // JPanel's constructor calls updateUI before field initializers run, so tree is still null
        // at that point and the panel's own background is used.
        return this.tree == null ? super.getBackground() : this.tree.getBackground();
    }

    public void updateUI() {
        super.updateUI();
        // Same construction-time null case as in getBackground.
        if (this.tree != null) {
            this.tree.updateUI();
        }

        Font font = this.getFont();
        // separator thickness grows with the font size
        this.gap = Math.max(1, (font.getSize() + 10) / 20);
    }

    public void setModel(DebuggerViewCallbacks model) {
        this.model = model;
        if (this.model != null) {
            model.addRecorder(new SwingEventRelay(this));
        }

    }

    final void addNodes(ValueListHolder holder) {
        List items = holder.getItems();
        SelectableTree lastTree = null;

        SelectableTree newTree;
        // add(newTree) sits in the loop update, so it runs after each body has configured and
        // registered the tree.
        for(Iterator iterator = items.iterator(); iterator.hasNext(); this.add(newTree)) {
            ExpressionOptions item = (ExpressionOptions)iterator.next();
            String name = item.formatFor((String)null, (ExpressionOptions)null);
            newTree = new SelectableTree(true, false);
            newTree.setCallbacks(this.model);
            newTree.setRootNode(new ObjectTreeNode(item, (ObjectTreeNode)null, true, false));
            newTree.editRoot();
            // All trees share one listener instance.
            newTree.addTreeSelectionListener(this.selectionListener);
            this.treesByName.put(name, newTree);
            lastTree = newTree;
        }

        if (lastTree != null) {
            // validate runs first so the last tree has real bounds before scrolling.
            this.validate();
            Rectangle bounds = lastTree.getBounds();
            // Narrowing the rectangle keeps the scroll driven mainly by the new tree's vertical
            // position.
            bounds.width = 10;
            this.scrollRectToVisible(bounds);
            this.repaint();
            ComponentRevealer.reveal(this);
        }

    }

    final void expandNodes(ValueListHolder holder) {
        List items = holder.getItems();
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            ExpressionOptions item = (ExpressionOptions)iterator.next();
            String name = item.formatFor((String)null, (ExpressionOptions)null);
            SelectableTree tree = (SelectableTree)this.treesByName.get(name);
            // Each item's name must already be in treesByName from addNodes; get returns null for
            // an unknown name.
            tree.editRoot();
        }

    }

    final void removeNodes(ValueListHolder holder) {
        List items = holder.getItems();
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            ExpressionOptions item = (ExpressionOptions)iterator.next();
            String name = item.formatFor((String)null, (ExpressionOptions)null);
            // Names with no tree are skipped.
            SelectableTree tree = (SelectableTree)this.treesByName.remove(name);
            if (tree != null) {
                this.remove(tree);
            }
        }

        // Layout and repaint are done only when the list had items.
        if (items.size() > 0) {
            this.validate();
            this.repaint();
        }

    }
}
