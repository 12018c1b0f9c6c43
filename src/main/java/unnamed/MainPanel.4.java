package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import solsavo.viewer.SubviewerPosition;
import solsavo.viewer.ViewerInfo;
import solsavo.viewer.jgrdi.Scope;

public class MainPanel extends JPanel {
   private static Dimension defaultSize;
   private static MainPanel.GridSpec defaultStyle;
   static Color backgroundColor;
   private static Comparator entryComparator;
   static Scope.Test[] scopeTests;
   static Map cacheMap;
   static Map cache;
   private DisplayOptions displayOptions;
   ValueWatch activeTarget;
   boolean compact;
   boolean closed;
   private EditorActions monitor;
   private JPanel topPanel;
   private GBLPanel buttonPanel;
   private JComboBox typeCombo;
   boolean changed;
   JComboBox choiceBox;
   boolean suppressEvents;
   private JButton closeButton;
   JButton actionButton;
   String viewerName;
   String longDescription;
   JTextField pathField;
   String resolvedTitle;
   String fallbackTitle;
   MainPanel.ToggleButton checkBox;
   javax.swing.JDesktopPane desktop;
   private javax.swing.JScrollPane scrollPane;
   javax.swing.JSplitPane splitPane;
   private javax.swing.JPanel bottomPanel;
   Map entries = new HashMap();
   private boolean splitShown;
   private double dividerRatio = 0.7D;
   String title;
   String secondaryTitle;
   List frames = new ArrayList();
   private JDialog dialog;
   private boolean reopenDialog;
   // While set, the split view stays hidden even when a subviewer is available.
   private boolean enabledFlag = true;
   private boolean sideViewShown;
   private ActionListener viewerMenuListener = new MainPanel.ItemSelectListener(this);
   private static String[] labels;

   private void removeFrame(TooltipPopup popup) {
      if(popup.refresher != null) {
         popup.refresher.cancel();
      }

      this.frames.remove(popup);
      this.desktop.getDesktopManager().closeFrame(popup.frame);
      this.desktop.remove(popup.frame);
      this.refreshMonitor();
      this.desktop.repaint();
   }

   private void updateSelection(ValueWatch target) {
      this.activeTarget = target;
      if(this.pathField != null) {
         this.fallbackTitle = this.activeTarget == null?"":this.activeTarget.getDisplayName();
         this.resolvedTitle = stripBacktickQuoted(this.fallbackTitle);
         if(this.resolvedTitle.equals(this.fallbackTitle)) {
            this.resolvedTitle = null;
         }

         SwingWindowUtils.setEnabledAndVisible(this.checkBox, this.resolvedTitle != null);
         if(!this.checkBox.isSelected() && this.resolvedTitle != null) {
            this.pathField.setText(this.resolvedTitle);
         } else {
            this.pathField.setText(this.fallbackTitle);
         }

         this.updateTitle();
      }

      if(this.activeTarget != null) {
         this.refreshItemCombo();
         this.updateViewerChoices((MainPanel.ComponentState)this.entries.get(this.activeTarget), true);
         this.attachView(this.activeTarget, false);
         this.actionButton.setEnabled(this.activeTarget.isObjectFlag());
         this.setLabel(this.activeTarget.getDescription(), this.activeTarget);
      }

      this.refreshTopComponent();
      this.refreshSplitLayout();
      this.updateStatusPanel();
   }

   final void refreshTopComponent() {
      this.topPanel.removeAll();
      JComponent component = null;
      if(this.activeTarget != null) {
         Item view = this.activeTarget.getActiveView();
         component = view == null?null:view.getViewer().getControlComponent();
         if(component != null) {
            this.topPanel.add(component, labels[0]);
         }

         this.buttonPanel.setVisible(component != null);
         if(this.dialog != null) {
            this.dialog.pack();
         }

         if(this.reopenDialog) {
            this.dialog.setVisible(true);
            this.reopenDialog = false;
         }
      } else if(this.dialog != null && this.dialog.isVisible()) {
         this.dialog.setVisible(false);
         this.reopenDialog = true;
      }

      if(component != null) {
         component.revalidate();
         component.repaint();
      }

   }

   final void refreshSplitLayout() {
      boolean hasSubview = false;
      if(this.activeTarget != null) {
         hasSubview = true;
         Item view = this.activeTarget.getActiveView();
         JComponent subviewComponent = view == null?null:view.getViewer().getSubviewerComponent();
         this.bottomPanel.removeAll();
         if(subviewComponent != null) {
            this.bottomPanel.add(subviewComponent, labels[0]);
            SubviewerPosition position = view.getViewer().getSubviewerPosition();
            this.splitPane.setOrientation(position == SubviewerPosition.LEFT || position == SubviewerPosition.RIGHT?JSplitPane.HORIZONTAL_SPLIT:JSplitPane.VERTICAL_SPLIT);
         } else {
            hasSubview = false;
         }
      }

      if(this.sideViewShown != hasSubview) {
         if(this.monitor != null) {
            this.monitor.setSideViewAvailable(hasSubview);
         }

         this.sideViewShown = hasSubview;
      }

      hasSubview = hasSubview && !this.enabledFlag;
      if(this.splitShown != hasSubview) {
         this.splitShown = hasSubview;
         if(!this.splitShown) {
            // Remember the divider position as a fraction of the usable size.
            int dividerLocation = this.splitPane.getDividerLocation();
            double ratio = this.splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT ? (double)dividerLocation / (double)(this.splitPane.getHeight() - this.splitPane.getDividerSize()) : (double)dividerLocation / (double)(this.splitPane.getWidth() - this.splitPane.getDividerSize());
            if(ratio < 0.0D) {
               ratio = 0.0D;
            }

            if(ratio > 1.0D) {
               ratio = 1.0D;
            }

            this.dividerRatio = ratio;
            this.remove(this.splitPane);
            this.splitPane.setTopComponent(null);
            if(this.closed) {
               this.add(this.desktop, labels[0]);
            } else {
               this.add(this.scrollPane, labels[0]);
            }
         } else {
            if(this.closed) {
               this.remove(this.desktop);
               this.splitPane.setTopComponent(this.desktop);
            } else {
               this.remove(this.scrollPane);
               this.splitPane.setTopComponent(this.scrollPane);
            }

            this.add(this.splitPane, labels[0]);
         }

         this.validate();
         if(this.splitShown) {
            int location;
            if(this.splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT) {
               location = (int)((double)(this.splitPane.getHeight() - this.splitPane.getDividerSize()) * this.dividerRatio);
            } else {
               location = (int)((double)(this.splitPane.getWidth() - this.splitPane.getDividerSize()) * this.dividerRatio);
            }

            location = Math.max(location, this.splitPane.getMinimumDividerLocation());
            location = Math.min(location, this.splitPane.getMaximumDividerLocation());
            this.splitPane.setDividerLocation(location);
            this.splitPane.validate();
            javax.swing.JInternalFrame selectedFrame = this.desktop.getSelectedFrame();
            if(selectedFrame != null) {
               this.desktop.scrollRectToVisible(selectedFrame.getBounds());
            }
         }
      }

   }

   public void refresh() {
      this.updateStatusPanel();
   }

   final void updateStatusPanel() {
      if(this.monitor != null) {
         MainPanel.ComponentState state = this.activeTarget == null?null:(MainPanel.ComponentState)this.entries.get(this.activeTarget);
         String statusText = state == null?null:state.statusText;
         String message = state == null?null:state.message;
         boolean highlighted = state == null?false:state.highlighted;
         if(message == null && this.monitor.isReady()) {
            message = this.title;
            if(message == null && this.secondaryTitle != null && statusText == null) {
               message = labels[40] + this.secondaryTitle;
            }
         }

         this.monitor.applyEntry(statusText, message, highlighted);
      }

   }

   final void refreshItemCombo() {
      MainPanel.ComponentState state = (MainPanel.ComponentState)this.entries.get(this.activeTarget);
      this.suppressEvents = true;
      if(state.typedEntries != null) {
         this.choiceBox.removeAllItems();

         for(MainPanel.TypedEntry entry : (List<MainPanel.TypedEntry>)state.typedEntries) {
            this.choiceBox.addItem(entry);
         }
      }

      this.choiceBox.setSelectedItem(state.selectedEntry);
      this.suppressEvents = false;
   }

   private void updateViewerChoices(MainPanel.ComponentState state, boolean rebuild) {
      this.changed = true;
      Item current = state.currentView;
      state.scopeFrame.viewerItem.setEnabled(current != null);
      String marker = labels[55];
      if(!rebuild || state.views == null) {
         if(state.views != null) {
            for(int index = 0; index < state.scopeFrame.viewerMenu.getItemCount(); ++index) {
               ObjectMenuItem menuItem = (ObjectMenuItem)state.scopeFrame.viewerMenu.getItem(index);
               Item itemView = (Item)menuItem.getValue();
               String text = menuItem.getText();
               if(itemView == current) {
                  if(!text.endsWith(marker)) {
                     menuItem.setText(text + marker);
                  }
               } else if(text.endsWith(marker)) {
                  menuItem.setText(text.substring(0, text.length() - marker.length()));
               }
            }
         }
      } else {
         this.typeCombo.removeAllItems();
         state.scopeFrame.viewerMenu.removeAll();

         for(Item view : (List<Item>)state.views) {
            this.typeCombo.addItem(view);
            state.scopeFrame.viewerMenu.addItem(new ObjectMenuItem(view.toString() + (view == current?marker:""), '\u0000', (String)null, view), this.viewerMenuListener);
         }
      }

      this.viewerName = current == null?null:current.getViewerName();
      ViewerInfo info = current == null?null:current.getViewerInfo();
      String shortDescription = current == null?null:info.getShortDescription();
      if(shortDescription != null) {
         this.closeButton.setToolTipText(labels[56] + shortDescription);
      } else {
         this.closeButton.setToolTipText((String)null);
      }

      this.longDescription = current == null?null:info.getLongDescription();
      this.closeButton.setEnabled(this.longDescription != null);
      this.typeCombo.setSelectedItem(current);
      this.changed = false;
   }
}
