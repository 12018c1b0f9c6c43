package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JWindow;

/**
 * The start-up window: an image, with a text drawn into a rectangle of it, shown centred on the
 * screen. buffer holds the finished picture, which ImagePanel paints.
 */
class SplashWindow extends JWindow {

    /** The image with its texts drawn in; null when there is no image. */
    Image buffer;

    /**
     * imgText is drawn into imgTextRect, rtlText line by line right-aligned below it, and
     * flavorImgText into flavorImgTextRect; a null text or rectangle is left out.
     */
    SplashWindow(Frame owner, URL imageLoc, String imgText, String[] rtlText, Rectangle imgTextRect,
            String flavorImgText, Rectangle flavorImgTextRect) {
        super(owner);
        BufferedImage image = null;
        if (imageLoc != null) {
            try {
                image = ImageIO.read(imageLoc);
            } catch (IOException e) {
                image = null;
            }
        }
        if (image != null) {
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.BLACK);
            FontMetrics metrics = g.getFontMetrics();
            if (imgText != null && imgTextRect != null) {
                int y = imgTextRect.y + metrics.getAscent();
                g.drawString(imgText, imgTextRect.x, y);
                for (int i = 0; rtlText != null && i < rtlText.length; i++) {
                    y += metrics.getHeight();
                    g.drawString(rtlText[i], imgTextRect.x + imgTextRect.width - metrics.stringWidth(rtlText[i]), y);
                }
            }
            if (flavorImgText != null && flavorImgTextRect != null) {
                g.drawString(flavorImgText, flavorImgTextRect.x, flavorImgTextRect.y + metrics.getAscent());
            }
            g.dispose();
            buffer = image;
        }
        setContentPane(new ImagePanel(this, false));
        Dimension size = image == null ? new Dimension(400, 240) : new Dimension(image.getWidth(), image.getHeight());
        setSize(size);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
    }
}
