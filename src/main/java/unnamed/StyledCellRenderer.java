/*
 * Reconfigures this one component for each requested cell from the cell value and the shared
 * list's look, then hands it back for painting.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer that takes its colors, orientation and font
 * from a shared list so table cells look like list entries.
 */
public class StyledCellRenderer
  extends DefaultListCellRenderer
  implements TableCellRenderer {

    public StyledCellRenderer() {
        // The empty one-pixel border is built only when none exists yet, so later renderers reuse
        // it.
        if (noFocusBorder == null)
          noFocusBorder = new EmptyBorder(1, 1, 1, 1);
        setOpaque(true);
        setBorder(noFocusBorder);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int col) {
      setComponentOrientation(RendererDefaults.backgroundList.getComponentOrientation());
      if (isSelected) {
        setBackground(RendererDefaults.backgroundList.getSelectionBackground());
        setForeground(RendererDefaults.backgroundList.getSelectionForeground());
      } else {
        setBackground(RendererDefaults.backgroundList.getBackground());
        setForeground(RendererDefaults.backgroundList.getForeground());
      }

      setIcon(null);
      // Every value must implement Stateful or be null; a null value gives empty text and a
      // disabled look.
      Stateful element = (Stateful)value;
      // Labels are indexed from the second column, so column 1 reads label 0 and column 2 reads
      // label 1.
      String label = element == null ? null : element.getLabel(col-1);
      setText(label == null ? "" : label);
      boolean active = element == null ? false : element.isActive();
      setEnabled(table.isEnabled() && active);
      setFont(RendererDefaults.backgroundList.getFont());
      // Only the focused cell gets the default border; the others fall back to the empty border.
      setBorder(hasFocus ? RendererDefaults.defaultBorder() : noFocusBorder);

      return this;
    }
}
