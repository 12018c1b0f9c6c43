package unnamed;

import java.awt.Graphics;
import java.awt.Point;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GridSpec {
    private int offsetX;
    private int offsetY;
    private int spacingX;
    private int spacingY;
    @SuppressWarnings("all")
    private static String[] keys;
    private static final JoinPoint.StaticPart drawColumn;
    private static final JoinPoint.StaticPart drawRow;

    @SuppressWarnings("all")
    public GridSpec(int offsetX, int spacingX, int offsetY, int spacingY) {
        this.offsetX = offsetX;
        this.spacingX = spacingX;
        this.offsetY = offsetY;
        this.spacingY = spacingY;
    }

    @SuppressWarnings("all")
    public GridSpec(Element element, int axis) throws ConfigException {
        int limit = axis - 1;
        offsetX = XmlUtil.getChildInteger(element, keys[2], true);
        offsetX = Math.min(Math.max(-limit, offsetX), limit);
        spacingX = XmlUtil.getChildInteger(element, keys[0], true);
        spacingX = Math.min(Math.max(2, spacingX), axis);
        offsetY = XmlUtil.getChildInteger(element, keys[1], true);
        offsetY = Math.min(Math.max(-limit, offsetY), limit);
        spacingY = XmlUtil.getChildInteger(element, keys[3], true);
        spacingY = Math.min(Math.max(2, spacingY), axis);
    }

    @SuppressWarnings("all")
    public int getOffsetX() {
        return offsetX;
    }

    @SuppressWarnings("all")
    public int getSpacingX() {
        return spacingX;
    }

    @SuppressWarnings("all")
    public int getOffsetY() {
        return offsetY;
    }

    @SuppressWarnings("all")
    public int getSpacingY() {
        return spacingY;
    }

    @SuppressWarnings("all")
    public void snapPoint(Point point, int originX, int originY) {
        int halfStepX = (getSpacingX() + 1) / 2;
        int halfStepY = (getSpacingY() + 1) / 2;
        int alignX = getOffsetX() + originX;
        int alignY = getOffsetY() + originY;
        point.x = point.x - halfStepX + spacingX
                - ((point.x - halfStepX - alignX) % spacingX + spacingX) % spacingX;
        point.y = point.y - halfStepY + spacingY
                - ((point.y - halfStepY - alignY) % spacingY + spacingY) % spacingY;
    }

    @SuppressWarnings("all")
    public void drawGrid(Graphics g, int width, int height) {
        int startX = 0 + offsetX;
        for (int i = startX; i < width; i += spacingX) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(drawColumn);
            g.drawLine(i, 0, i, height);
        }
        for (int j = 0 + offsetY; j < height; j += spacingY) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(drawRow);
            g.drawLine(0, j, width, j);
        }
    }

    public void saveTo(Document document, Element element) {
        XmlUtil.appendTextElement(document, element, keys[2], String.valueOf(offsetX));
        XmlUtil.appendTextElement(document, element, keys[0], String.valueOf(spacingX));
        XmlUtil.appendTextElement(document, element, keys[1], String.valueOf(offsetY));
        XmlUtil.appendTextElement(document, element, keys[3], String.valueOf(spacingY));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GridSpec)) {
            return false;
        }
        GridSpec spec = (GridSpec) obj;
        return spacingX == spec.spacingX && spacingY == spec.spacingY
                && offsetX == spec.offsetX && offsetY == spec.offsetY;
    }

    @Override
    public int hashCode() {
        return spacingX * 1317 + spacingY + offsetX * 25571 + offsetY * 1298303;
    }

    private static char[] decodeChars(String encoded) {
        char[] arr = encoded.toCharArray();
        if (arr.length == 1) {
            arr[0] ^= 103;
        }
        return arr;
    }

    @SuppressWarnings("unused")
    private static String decodeString(char[] arr) {
        int len = arr.length;
        char[] result = arr;
        for (int i = 0; i < len; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 117;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 103;
                    break;
            }
            result[i] ^= key;
        }
        return new String(result).intern();
    }

    static {
        keys = new String[]{
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars(""))
        };
    }

    static {
        try {
            Factory factory = new Factory("", GridSpec.class);
            drawColumn = factory.makeSJP("method-call",
                    factory.makeMethodSig("401-drawLine-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 10);
            drawRow = factory.makeSJP("method-call",
                    factory.makeMethodSig("401-drawLine-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 22);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
