package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

class IconTextButton extends JButton {
  private ToolItem spec;
  private boolean updatingIcon;
  private boolean painting;
  private boolean selected;
  final OwnerPanel ownerPanel;

  public IconTextButton(OwnerPanel ownerPanel, ToolItem spec) {
    super(spec.getLabel());
    this.ownerPanel = ownerPanel;

    ToggleButtonModel model = new ToggleButtonModel(this, ownerPanel);
    setModel(model);

    this.spec = spec;
    Insets insets = new Insets(2, 2, 2, 2);
    setMargin(insets);
    setDefaultCapable(false);

    refreshIcon(true);

    ActionListener listener = OwnerPanel.sharedListener;
    addActionListener(listener);

    MouseListener mouseListener = ownerPanel.eventDispatcher;
    addMouseListener(mouseListener);

    setToolTipText("");
    setRequestFocusEnabled(false);
  }

  public String getText() {
    if (spec == null) {
      return super.getText();
    }
    return spec.getLabel();
  }

  public String getToolTipText(MouseEvent event) {
    return spec.getTooltip();
  }

  @Override
  public void paintComponent(Graphics graphics) {
    painting = true;
    super.paintComponent(graphics);

    if (spec.isVisible()) {
      LabelLayoutHelper.drawButtonLine(graphics, this);
    }

    painting = false;
  }

  @Override
  public void updateUI() {
    super.updateUI();
    refreshIcon(false);
  }

  public void setFont(Font f) {
    if (updatingIcon) {
      return;
    }

    super.setFont(f);
    refreshIcon(false);
  }

  private void refreshIcon(boolean força) {
    Icon currentIcon = getIcon();

    if (!força && currentIcon == null) {
      return;
    }

    Font font = getFont();
    FontMetrics metrics = getFontMetrics(font);
    int fontHeight = metrics.getHeight();

    if (currentIcon != null) {
      if (currentIcon.getIconWidth() == fontHeight && currentIcon.getIconHeight() == fontHeight) {
        return;
      }
    }

    updatingIcon = true;
    Icon newIcon = spec.createIcon(fontHeight, fontHeight, currentIcon);
    setIcon(newIcon);
    updatingIcon = false;

    revalidate();
  }

  /** Whether the button is painting itself. */
  static boolean isPainting(IconTextButton button) {
    return button.painting;
  }

  /** Whether the button is held selected. */
  static boolean _access$100(IconTextButton button) {
    return button.selected;
  }

  static ToolItem getSpec(IconTextButton button) {
    return button.spec;
  }

  public void setForcedSelected(boolean b) {
    selected = b;
  }

  public boolean isSelected() {
    if (selected) {
      return true;
    }
    return super.isSelected();
  }
}
