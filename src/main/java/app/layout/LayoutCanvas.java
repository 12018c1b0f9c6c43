package app.layout;

import flgl.gui_util.ChangeBorder;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * This class provides a viewable canvas for a Layout.
 */

@SuppressWarnings("serial")
public class LayoutCanvas extends JPanel implements LayoutView {

  ChangeBorder border = new ChangeBorder(2);
  int paintPhase;
  private Layout layout;

  public LayoutCanvas(int width, int height) {
    initialize();
    setPreferredSize(new Dimension(width, height));
		setAutoscrolls(true);
  }

	public LayoutCanvas() {
		initialize();
	}

	/**
	 * Initializes the ui.
	 */
  private void initialize() {
  	border.setColor(getBackground());
    setBorder(border);
    addFocusListener(new CanvasFocusListener(this));
  }

	/**
	 * Sets the current layout.
	 */
  public void setLayout(Layout u) {
		layout = u;
    layout.setGlobalScale();
  }

	@Override
	public void paintComponent(Graphics g) {
    if (layout != null)
    	layout.paintLayout(this, (Graphics2D) g, false);
    if (paintPhase > 0) {
				int t = border.getThickness();
				paintPhase++;
      if (paintPhase == 2)
					repaint(0, 0, t, getHeight());
      else if (paintPhase == 3)
					repaint(0, getHeight() - t, getWidth(), t);
      else if (paintPhase == 4)
					repaint(getWidth() - t, 0, t, getHeight());
      else
				paintPhase = 0;
    }
  }

  public Component getDrawingComponent() {
    return this;
  }

	/**
	 * This is called when the look and feel changes.
	 */
	@Override
	public void updateUI() {
		super.updateUI();
		if (layout != null) {
			layout.setGlobalScale();
		}
	}


}
