package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Shows the picture of a ResourceSource, scaled to the pane. The listeners added with
 * addImageListener are kept for the picture's links; a picture read without link data has none.
 */
class ImagePane extends JPanel {
    private Image image;
    private final List listeners = new ArrayList();

    ImagePane(ResourceSource source) {
        if (source.getUrl() != null) {
            try {
                image = ImageIO.read(source.getUrl());
            } catch (IOException e) {
                image = null;
            }
        }
        if (image != null) {
            setPreferredSize(new Dimension(image.getWidth(null), image.getHeight(null)));
        }
    }

    void addImageListener(ResultListener listener) {
        listeners.add(listener);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image != null) {
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        }
    }
}
