package unnamed;

import java.awt.Font;
import java.net.URL;

import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScaledHtmlDocument extends HTMLDocument
{
        private static String[] strings;
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        
        static {
            try {
                Factory factory = new Factory("t1b.java", ScaledHtmlDocument.class);
                ajc$tjp_0 = factory.makeSJP("constructor-call",
                        factory.makeConstructorSig("1--java.awt.Font-java.lang.String:int:int:-arg0:arg1:arg2:--"), 3);
                ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSize-java.awt.Font----int-"), 0);
                ajc$tjp_2 = factory.makeSJP("method-call",
                        factory.makeMethodSig("1-deriveFont-java.awt.Font-float:-arg0:--java.awt.Font-"), 0);
                strings = new String[] { decryptString(toXorChars("")), decryptString(toXorChars("")) };
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }
        
        public ScaledHtmlDocument(final StyleSheet styleSheet) {
                super(styleSheet);
                this.setPreservesUnknownTags(false);
        }
        
        @Override
        public Font getFont(final AttributeSet set) {
                Font font = null;
                try {
                    font = super.getFont(set);
                }
                catch (NullPointerException ex) {
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
                    font = new Font(ScaledHtmlDocument.strings[0], 0, 12);
                }
                final float zoomScale = MainFrame.getInstance().getZoomScale();
                if (zoomScale == 1.0f) {
                    return font;
                }
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ScaledHtmlDocument.ajc$tjp_1);
                final float n = font.getSize() * zoomScale;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ScaledHtmlDocument.ajc$tjp_2);
                return font.deriveFont(n);
        }
        
        @Override
        public HTMLEditorKit.ParserCallback getReader(final int n) {
                final Object property = this.getProperty(ScaledHtmlDocument.strings[1]);
                if (property instanceof URL) {
                    this.setBase((URL)property);
                }
                return new SuppressingReader(this, n);
        }
        
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    private static char[] toXorChars(final String s) {
        final char[] charArray = s.toCharArray();
        if (charArray.length == 1) {
            final int n = 0;
            charArray[n] ^= '%';
        }
        return charArray;
    }
    
    // Decodes the stored text by XOR with a repeating five-character key.
    private static String decryptString(final char[] array) {
        int i = 0;
        char[] array2 = array;
        for (int length = array2.length; length > i; ++i) {
            array2[i] ^= "E=m\u0001%".charAt(i % 5);
        }
        return new String(array2).intern();
    }
}
