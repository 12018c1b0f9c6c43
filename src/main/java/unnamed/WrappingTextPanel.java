package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.font.TextMeasurer;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A JPanel that displays text with word wrapping
 */
public class WrappingTextPanel extends JPanel {
    private JLabel label = new JLabel();
    private String text;
    /**
     * Construct a WrappingTextPanel containing the passed text
     */
    /** The text the panel shows. */
    static String getText (WrappingTextPanel panel) {
        return panel.text;
    }

    public WrappingTextPanel (String text) {
        super (false);
        this.text = text;
        setFont (label.getFont());
        setBackground (label.getBackground());
        setForeground (label.getForeground());
    }

    @Override
    public Dimension getPreferredSize() {
        return layoutText (false, null);
    }

    @Override
    public void paintComponent (Graphics g) {
        g.setFont (getFont());
        layoutText (true, (Graphics2D) g);
    }

    private Dimension layoutText (boolean draw, Graphics2D g) {
        boolean antiAlias = false;
        boolean fracs = false;
        FontRenderContext frc = new FontRenderContext (null, fracs, antiAlias);
        float y = 0;
        float maxX = 0;
        float wid = getSize().width;
        if (wid == 0) {
            wid = computeWidth();
        }
        boolean done = false;
        int start = 0;
        while (!done) {
            int end = text.indexOf ('\n', start);
            if (end < 0) {
                end = text.length();
                done = true;
            }
            String raw = end > start ? text.substring (start, end) : " ";
            start = end + 1;
            String para = raw;
            //Treat spaces inside quoted strings as non-breaking when looking for line breaks
            if (para.indexOf ('"') >= 0) {
                char[] chars = new char [para.length()];
                boolean quote = false;
                for (int i=0; i < para.length(); i++) {
                    char key = para.charAt (i);
                    if (key == '"') {
                        quote = !quote;
                    } else if (quote && key == ' ') {
                        key = '_';
                    }
                    chars[i] = key;
                }
                para = new String (chars);
            }
            AttributedString styledText = new AttributedString (raw);
            styledText.addAttribute (TextAttribute.FONT, getFont());
            AttributedCharacterIterator paragraph = styledText.getIterator();
            TextMeasurer measurer = new TextMeasurer (paragraph, frc);
            int limit = paragraph.getEndIndex();
            for (int lineStart = 0; lineStart < limit; ) {
                int lineBreakIndex = measurer.getLineBreakIndex (lineStart, wid);

                if (lineBreakIndex == lineStart) {
                    lineBreakIndex += 1;
                }
                int next = lineBreakIndex;
                if (lineBreakIndex < limit) {
                    for (int i = lineBreakIndex; i > lineStart; --i) {
                        if (Character.isWhitespace(para.charAt (i))) {
                            next = lineBreakIndex = i;
                            ++next;
                            break;
                        }
                    }
                }
                TextLayout layout = measurer.getLayout (lineStart, lineBreakIndex);
                lineStart = next;
                y += layout.getAscent();
                float h = layout.getAdvance();
                if (draw) {
                    layout.draw(g, 0, y);
                } else {
                    if (h > maxX) {
                        maxX = h;
                    }
                }
                y += layout.getDescent() + layout.getLeading();
            }
        }
        if (draw) {
            return null;
        }
        int w = (int) Math.ceil (maxX);
        int h = (int) Math.ceil (y);
        return new Dimension (w, h);
    }

    private int computeWidth() {
        boolean small = true;
        if (text.length () < 240) {
            int pos = 0;
            int ct = 0;
            while (ct < 2) {
                int pt = text.indexOf ('\n', pos);
                if (pt < 0) {
                    small = text.length () - pos <= 120;
                    break;
                }
                if (pt - pos > 120) {
                    small = false;
                    break;
                }
                pos = pt+1;
                ct++;
            }
        } else {
            small = false;
        }
        Font font = getFont();
        FontMetrics fm = getFontMetrics(font);
        int result = fm.charWidth ('m') * (small ? 120 : 50);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screen = toolkit.getScreenSize();
        double part = small ? 0.6 : 0.4;
        if (screen.width * part < result) {
            result = (int) (screen.width * part);
        }
        if (result < 200) {
            result = 200;
        }
        return result;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        if (label == null) {
            return;
        }
        label.updateUI();
        setFont (label.getFont());
        setBackground (label.getBackground());
        setForeground (label.getForeground());
    }

    @Override
    public boolean isFocusable() {
        return false;
    }
}
