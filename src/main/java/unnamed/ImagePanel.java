package unnamed;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

class ImagePanel extends JPanel {
	final SplashWindow splash;
	ImagePanel(SplashWindow splash, boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		this.splash = splash;
	}
	@Override
	public void paint(Graphics g) {
		if (splash.buffer != null) {
			Image image = splash.buffer;
			g.drawImage(image, 0, 0, null);
		}
	}
}
