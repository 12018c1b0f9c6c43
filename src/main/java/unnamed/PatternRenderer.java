package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Draws the glyph sheet that special characters are copied from: for each colour pair a block of
 * 8 rows of 32 cells, the cell of code c at column c & 0x1f and row c >> 5, each holding the
 * character c on the pair's background.
 */
final class PatternRenderer {

    private PatternRenderer() {
    }

    /**
     * @param sheet the image to draw into, at least 32 cells wide and 8 rows high per colour pair
     * @param cellWidth the width of a cell in the image's pixels
     * @param lineHeight the height of a cell in the image's pixels
     * @param scale the image's pixels per pixel of the text it stands beside
     * @param minSize the smallest font size, in unscaled pixels, the characters are drawn at
     * @param foregrounds the text colour of each block
     * @param backgrounds the background colour of each block
     */
    static void renderPattern(Image sheet, int cellWidth, int lineHeight, double scale, int minSize,
            Color[] foregrounds, Color[] backgrounds) {
        Graphics2D g = (Graphics2D) sheet.getGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            int size = Math.max((int) Math.round(minSize * scale), lineHeight * 3 / 4);
            Font font = new Font(Font.SANS_SERIF, Font.PLAIN, size);
            FontMetrics metrics = g.getFontMetrics(font);
            while (size > 1 && (metrics.getAscent() + metrics.getDescent() > lineHeight
                    || metrics.charWidth('W') > cellWidth)) {
                font = font.deriveFont((float) --size);
                metrics = g.getFontMetrics(font);
            }
            g.setFont(font);
            int baseline = (lineHeight - metrics.getAscent() - metrics.getDescent()) / 2 + metrics.getAscent();
            for (int block = 0; block < foregrounds.length; block++) {
                int top = block * 8 * lineHeight;
                g.setColor(backgrounds[block]);
                g.fillRect(0, top, cellWidth * 32, lineHeight * 8);
                g.setColor(foregrounds[block]);
                for (int code = 0; code < 256; code++) {
                    if (Character.isISOControl(code) || !font.canDisplay(code)) {
                        continue;
                    }
                    String text = String.valueOf((char) code);
                    int x = (code & 0x1f) * cellWidth + (cellWidth - metrics.stringWidth(text)) / 2;
                    int y = top + (code >> 5) * lineHeight + baseline;
                    g.drawString(text, x, y);
                }
            }
        } finally {
            g.dispose();
        }
    }
}
