package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Font configuration and glyph analysis. Manages font selection, character width measurement, glyph sheet generation,
 * marker and cursor images and the theme colors. Instances are shared per font size and reference counted.
 */
public final class ColorPalette {
    // === Constants ===
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_FOUR = 4;

    public static final byte STATE_0 = 0;

    public static final byte STATE_1 = 1;

    public static final byte STATE_2 = 2;

    public static final byte STATE_3 = 3;

    public static final byte STATE_4 = 4;

    public static final byte STATE_5 = 5;

    public static final byte STATE_6 = 6;

    public static final byte STATE_7 = 7;

    private static final byte STATE_8 = 8;

    // === Static fields ===
    private static String[] cursorNames;

    private static int fontCount;

    private static Color fillColor;

    private static Color highlightColor;

    static Map instances;

    static String fontName;

    static boolean enabled;

    private static char[] hexDigits;

    private static char[][] hexCache;

    private static boolean[] hexMask;

    static List listeners = new ArrayList();

    private static Color[] colorTable;

    private static Color[] themeColors;

    private static boolean darkTheme;

    private static int[] sizeTable;

    private static int[] indexMapA;

    private static int[] indexMapB;

    private static char[][] expansionTable;

    // === Instance fields ===
    private Font[] fonts;

    private int lineHeight;

    private int maxAscent;

    private FontMetrics[] metricsArray;

    private int[] ascentTable;

    private int[] descentTable;

    private int[] heightTable;

    private int cellWidth;

    private boolean hasMissingGlyph;

    private int[][] advanceWidths;

    private byte[][] glyphFlags;

    private Image sheetImage;

    private Image markerImage;

    private Image knownImage;

    private Image badImage;

    private Image unknownImage;

    private Cursor errorCursor;

    private Cursor errorCursorAlt;

    private Cursor okCursor;

    private Cursor okCursorAlt;

    private Cursor arrowCursor;

    private int pixelSize;

    private int pixelHeight;

    private String familyName;

    private int refCount;

    private boolean disposed;

    private GeneralPath outline = new GeneralPath();

    private int scale = 1;

    private int okCursorCells;

    private int errorCursorCells;

    static {
        cursorNames = new String[] { fromXorChars(toXorChars("")),
                                     fromXorChars(toXorChars("")),
                                     fromXorChars(toXorChars("")), };
        fontCount = 4;
        fillColor = new Color(0, 204, 204);
        highlightColor = new Color(183, 255, 255);
        instances = new HashMap();
        fontName = Settings.getUserInstance().getString(87);
        enabled = Settings.getUserInstance().getBoolean(19);
        hexDigits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        hexCache = new char[65536][];
        hexMask = new boolean[256];
        for (int i = 0; i < hexDigits.length; i++) {
            hexMask[hexDigits[i]] = true;
        }
        for (int i = 0; i < 128; i++) {
            hexCache[i] = new char[6];
            hexCache[i][0] = ' ';
            hexCache[i][1] = hexDigits[i >> 12];
            hexCache[i][2] = hexDigits[i >> 8 & 0xF];
            hexCache[i][3] = hexDigits[i >> 4 & 0xF];
            hexCache[i][4] = hexDigits[i & 0xF];
            hexCache[i][5] = ' ';
        }
        Settings.getUserInstance().addListener(new ConfigRefreshListener());
        expansionTable = new char[][] {};
        indexMapA = new int[]{
            /* 0 */   40,/* 1 */  44,/* 2 */   45,/* 3 */  46,/* 4 */   47,/* 5 */  48,
            /* 6 */  49,/* 7 */   50,/* 8 */   53,/* 9 */   54,/* 10 */  55,/* 11 */ 56,
            /* 12 */ 58,/* 13 */   41,/*14 */  42,/*15 */  43,/*16 */  59,/*17 */ 60,/*18 */  57,
        };
        indexMapB = new int[]{
            /* 0 */  64,/* 1 */   68,/* 2 */   69,/* 3 */  70,/* 4 */   71,/* 5 */  72,
            /* 6 */  73,/* 7 */   74,/* 8 */   64,/* 9 */   75,/* 10 */  76,/* 11 */ 77,
            /* 12 */ 79,/* 13 */   65,/*14 */  66,/*15 */  67,/*16 */  80,/*17 */ 81,/*18 */  78,
        };
        colorTable = new Color[19];
        sizeTable = new int[19];
        themeColors = new Color[8];
        updateColors();
    }

    private ColorPalette(int sizeInPoints) {
        init(sizeInPoints);
    }

    // === Static methods ===
    public static void invalidateAll() {
        markAllDisposed();
        instances.clear();
        for (int i = 0; i < listeners.size(); i++) {
            ((ClipboardAware)listeners.get(i)).notifyChanged(true);
        }
        for (int i = 0; i < listeners.size(); i++) {
            ((ClipboardAware)listeners.get(i)).notifyChanged();
        }
    }

    public static void addListener(ClipboardAware listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }

    public static void removeListener(ClipboardAware listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }

    public static ColorPalette acquire(int sizeInPoints) {
        ColorPalette instance = (ColorPalette)instances.get(sizeInPoints);
        if (instance != null) {
            instance.refCount++;
            return instance;
        }
        instance = new ColorPalette(sizeInPoints);
        instances.put(sizeInPoints, instance);
        instance.refCount = 1;
        return instance;
    }

    public static int getFontCount() {
        return fontCount;
    }

    private static int computeHalfPadding(int inputSize) {
        return inputSize / 2 + 2;
    }

    private static int computeQuarterPadding(int inputSize) {
        return inputSize / 4 * 3 + 3;
    }

    static int updateColors() {
        int colorChanged = 0;
        Settings settings = Settings.getUserInstance();
        for (int i = 0; i < colorTable.length; i++) {
            int newColor = settings.getInt(indexMapA[i]) | 0xFF000000;
            if (colorTable[i] == null || colorTable[i].getRGB() != newColor) {
                colorTable[i] = new Color(newColor);
                colorChanged |= 0x1;
            }
        }
        for (int i = 0; i < sizeTable.length; i++) {
            int newSize = settings.getInt(indexMapB[i]);
            if (sizeTable[i] != newSize) {
                sizeTable[i] = newSize;
                colorChanged |= 0x1;
            }
        }
        int normalBgColor = settings.getInt(51) | 0xFF000000;
        if (themeColors[0] == null || themeColors[0].getRGB() != normalBgColor) {
            themeColors[0] = new Color(normalBgColor);
            colorChanged |= 0x2;
        }
        int nullBgColor = settings.getInt(52) | 0xFF000000;
        if (themeColors[1] == null || themeColors[1].getRGB() != nullBgColor) {
            themeColors[1] = new Color(nullBgColor);
            colorChanged |= 0x2;
        }
        int bgModeOverride = settings.getInt(61);
        darkTheme = bgModeOverride == 2;
        if (bgModeOverride == 0) {
            int r = themeColors[0].getRed();
            int g = themeColors[0].getGreen();
            int b = themeColors[0].getBlue();
            float[] hsb = Color.RGBtoHSB(r, g, b, null);
            if (hsb[2] < 0.5F) {
                hsb[2] += 0.14F;
            } else {
                hsb[2] -= 0.14F;
            }
            bgModeOverride = Color.getHSBColor(hsb[0], hsb[1], hsb[2]).getRGB();
        }
        if (themeColors[5] == null || themeColors[5].getRGB() != bgModeOverride) {
            themeColors[5] = new Color(bgModeOverride);
            colorChanged |= 0x2;
        }
        int selectionModeOverride = settings.getInt(62);
        if (selectionModeOverride == 1) {
            selectionModeOverride = themeColors[0].getRGB();
        } else if (selectionModeOverride == 0) {
            selectionModeOverride = themeColors[0].getRGB();
            if ((selectionModeOverride & 0xFF) < 128) {
                selectionModeOverride += 40;
            } else {
                selectionModeOverride -= 40;
            }
        }
        if (themeColors[6] == null || themeColors[6].getRGB() != selectionModeOverride) {
            themeColors[6] = new Color(selectionModeOverride);
            colorChanged |= 0x2;
        }
        themeColors[2] = Color.black;
        themeColors[3] = Color.white;
        int glyphColor = settings.getInt(53) | 0xFF000000;
        if (themeColors[7] == null || themeColors[7].getRGB() != glyphColor) {
            themeColors[7] = new Color(glyphColor);
            colorChanged |= 0x2;
        }
        int barrowBgR = themeColors[0].getRed();
        int barrowBgG = themeColors[0].getGreen();
        int barrowBgB = themeColors[0].getBlue();
        float[] barrowHSB = Color.RGBtoHSB(barrowBgR, barrowBgG, barrowBgB, null);
        if (barrowHSB[2] < 0.5F) {
            barrowHSB[2] += 0.1F;
        } else {
            barrowHSB[2] -= 0.1F;
        }
        themeColors[4] = Color.getHSBColor(barrowHSB[0], barrowHSB[1], barrowHSB[2]);
        return colorChanged;
    }

    public static Color getGlyphColor(int index) {
        return colorTable[index];
    }

    public static int getSizeEntry(int index) {
        return sizeTable[index];
    }

    public static Color getThemeColor(int index) {
        return themeColors[index];
    }

    public static boolean isDarkTheme() {
        return darkTheme;
    }

    public static char[] getHexCell(int cellIndex) {
        if (hexCache[cellIndex] == null) {
            hexCache[cellIndex] = new char[6];
            hexCache[cellIndex][0] = ' ';
            hexCache[cellIndex][1] = hexDigits[cellIndex >> 12];
            hexCache[cellIndex][2] = hexDigits[cellIndex >> 8 & 0xF];
            hexCache[cellIndex][3] = hexDigits[cellIndex >> 4 & 0xF];
            hexCache[cellIndex][4] = hexDigits[cellIndex & 0xF];
            hexCache[cellIndex][5] = ' ';
            return hexCache[cellIndex];
        } else {
            return hexCache[cellIndex];
        }
    }

    public static int expandChars(char[] input, char[] output) {
        int limit = 0;
        for (char c : input) {
            if (c >= expansionTable.length) {
                output[limit++] = c;
            } else {
                for (char e : expansionTable[c]) {
                    output[limit++] = e;
                }
            }
        }
        return limit;
    }

    public static CharPair buildExpandedText(char[] sortedPositions, char[] sortedValues, int totalLength) {
        CharPair result = new CharPair();
        // first pass counts the expanded length, second pass fills the arrays
        for (int phase = 0; phase < 2; phase++) {
            int writePos = 0;
            for (int i = 0; i < totalLength; i++) {
                if ((sortedValues[i] & 0x200) != 0 && sortedPositions[i] < expansionTable.length) {
                    char[] expanded = expansionTable[sortedPositions[i]];
                    for (int j = 0; j < expanded.length; j++) {
                        if (phase == 1) {
                            result.first[writePos] = expanded[j];
                            result.second[writePos] = sortedValues[i];
                        }
                        writePos++;
                    }
                } else {
                    if (phase == 1) {
                        result.first[writePos] = sortedPositions[i];
                        result.second[writePos] = sortedValues[i];
                    }
                    writePos++;
                }
            }
            if (phase == 0) {
                result.first = new char[writePos];
                result.second = new char[writePos];
                result.length = writePos;
            }
        }
        return result;
    }

    static void markAllDisposed() {
        Iterator<ColorPalette> it = instances.values().iterator();
        while (it.hasNext()) {
            ColorPalette instance = it.next();
            if (instance != null) {
                instance.disposed = true;
            }
        }
    }

    // === Methods ===
    public int getOkCursorCells() {
        return okCursorCells;
    }

    public int getErrorCursorCells() {
        return errorCursorCells;
    }

    private void init(int sizeInPoints) {
        pixelSize = sizeInPoints;
        scale = SwingWindowUtils.getScaleFactor();
        int polledSize = sizeInPoints * scale;
        fonts = new Font[fontCount];
        familyName = fontName;
        for (int i = 0; i < fontCount; i++) {
            fonts[i] = new Font(fontName, ((i & 0x2) != 0 ? Font.BOLD : Font.PLAIN) | ((i & 0x1) != 0 ? Font.ITALIC : 0), polledSize);
        }
        pixelHeight = polledSize;
        metricsArray = new FontMetrics[fontCount];
        ascentTable = new int[fontCount];
        descentTable = new int[fontCount];
        heightTable = new int[fontCount];
        advanceWidths = new int[fontCount][];
        glyphFlags = new byte[fontCount][];
        for (int i = 0; i < fontCount; i++) {
            advanceWidths[i] = new int[65536];
            glyphFlags[i] = new byte[65536];
        }
        for (int i = 0; i < fontCount; i++) {
            loadMetrics(i);
        }
        lineHeight = heightTable[0];
        maxAscent = ascentTable[0];
        int maxDescent = descentTable[0];
        for (int i = 1; i < fontCount; i++) {
            if (heightTable[i] > lineHeight) {
                lineHeight = heightTable[i];
            }
            if (ascentTable[i] > maxAscent) {
                maxAscent = ascentTable[i];
            }
            if (descentTable[i] > maxDescent) {
                maxDescent = descentTable[i];
            }
        }
        if (lineHeight < maxAscent + maxDescent) {
            lineHeight = maxAscent + maxDescent;
        }
        if (lineHeight < 1) {
            lineHeight = 1;
        }
        lineHeight = (lineHeight + (scale - 1)) / scale * scale;
        sheetImage = GraphicsFactory.createImage(cellWidth * 32, lineHeight * 24);
        Color color1 = getThemeColor(1);
        Color color2 = getThemeColor(0);
        Color color3;
        Color color4;
        if (darkTheme) {
            color3 = color2;
            color4 = color1;
        } else {
            color3 = color1;
            color4 = getThemeColor(5);
        }
        Color color5 = color1;
        Color color6 = getThemeColor(6);
        PatternRenderer.renderPattern(sheetImage, cellWidth, lineHeight, 1.0, 6, new Color[] { color1, color3, color5 }, new Color[] { color2, color4, color6 });
        createOkCursors();
        createErrorCursors();
        createArrowCursor();
        buildArrowPath();
    }

    private void loadMetrics(int fontIndex) {
        Font font = fonts[fontIndex];
        FontMetrics metrics = GraphicsFactory.getFontMetrics(font, false);
        metricsArray[fontIndex] = metrics;
        ascentTable[fontIndex] = metrics.getMaxAscent();
        descentTable[fontIndex] = metrics.getMaxDescent();
        heightTable[fontIndex] = metrics.getHeight();
        if (heightTable[fontIndex] == 0) {
            ascentTable[fontIndex] = 5;
            heightTable[fontIndex] = 5;
            descentTable[fontIndex] = 0;
        }
        if (fontIndex == 0) {
            cellWidth = metrics.charWidth((int) 't');
            cellWidth = cellWidth / scale * scale;
            if (heightTable[fontIndex] * 2 < cellWidth * 3 || heightTable[fontIndex] * 2 > cellWidth * 5) {
                cellWidth = heightTable[fontIndex] / 2;
            }
            if (cellWidth < 1) {
                cellWidth = 1;
            }
        }
        for (int c = 0; c < 128; c++) {
            if (fonts[fontIndex].canDisplay(c)) {
                advanceWidths[fontIndex][c] = (int)(metrics.charWidth(c) + 0.9999);
            }
        }
        if (advanceWidths[fontIndex][32] == 0) {
            advanceWidths[fontIndex][32] = metrics.charWidth((int) 'i');
            if (advanceWidths[fontIndex][32] == 0) {
                advanceWidths[fontIndex][32] = cellWidth;
            }
        } else {
            if (advanceWidths[fontIndex][87] == advanceWidths[fontIndex][105] && advanceWidths[fontIndex][32] != advanceWidths[fontIndex][105]) {
                advanceWidths[fontIndex][32] = advanceWidths[fontIndex][105];
            }
        }
        hasMissingGlyph = false;
        for (int i = 0; i < 16; i++) {
            char hexChar = hexDigits[i];
            if (advanceWidths[fontIndex][hexChar] == 0 || !fonts[fontIndex].canDisplay(hexChar)) {
                hasMissingGlyph = true;
                if (advanceWidths[fontIndex][hexChar] == 0) {
                    advanceWidths[fontIndex][hexChar] = cellWidth;
                }
            }
        }
        for (int c = 0; c < 128; c++) {
            if (c == 9 || hexMask[c]) {
                continue;
            }
            if (!fonts[fontIndex].canDisplay(c) || advanceWidths[fontIndex][c] == 0) {
                if (hasMissingGlyph) {
                    if (advanceWidths[fontIndex][c] == 0) {
                        advanceWidths[fontIndex][c] = cellWidth;
                    }
                } else {
                    glyphFlags[fontIndex][c] = 1;
                    char[] hex = getHexCell(c);
                    advanceWidths[fontIndex][c] = advanceWidths[fontIndex][hex[0]];
                    for (int i = 1; i < 6; i++) {
                        advanceWidths[fontIndex][c] += advanceWidths[fontIndex][hex[i]];
                    }
                }
            }
        }
        glyphFlags[fontIndex][9] = 2;
        advanceWidths[fontIndex][9] = 0;
        // characters above 127 are measured on first use
        for (int c = 128; c < 65536; c++) {
            glyphFlags[fontIndex][c] = 4;
        }
    }

    private void measureGlyph(int style, int value) {
        glyphFlags[style][value] = 0;
        boolean compressed = fonts[style].canDisplay(value);
        if (compressed) {
            advanceWidths[style][value] = (int)(metricsArray[style].charWidth(value) + 0.9999);
        }
        if (!compressed || advanceWidths[style][value] == 0) {
            if (hasMissingGlyph) {
                if (advanceWidths[style][value] == 0) {
                    advanceWidths[style][value] = cellWidth;
                }
            } else {
                glyphFlags[style][value] = MODE_ONE;
                advanceWidths[style][value] = advanceWidths[style][getHexCell(value)[0]];
                for (int i = 1; i < 6; i++) {
                    advanceWidths[style][value] += advanceWidths[style][getHexCell(value)[i]];
                }
            }
        }
    }

    public void drawText(Graphics g, int modeFlags, int x, int y, CharStyle baseMode) {
        if ((modeFlags & 0xff) >= expansionTable.length) {
            drawGlyph(g, modeFlags, x, y, baseMode);
            return;
        }
        char[] expanded = expansionTable[modeFlags & 0xff];
        int drawX = x;
        for (char e : expanded) {
            drawGlyph(g, e & 0xff, drawX, y, baseMode);
            drawX += cellWidth;
        }
    }

    private void drawGlyph(Graphics g, int charCode, int x, int y, CharStyle baseMode) {
        int sx1 = (charCode & 0x1f) * cellWidth;
        int sy1 = (charCode >> 5) * lineHeight + baseMode.ordinal() * 8 * lineHeight;
        g.drawImage(sheetImage, x, y, x + cellWidth, y + lineHeight, sx1, sy1, sx1 + cellWidth, sy1 + lineHeight, null);
    }

    public void drawMarker(Graphics g, int x, int y) {
        g.drawImage(markerImage, x, y, null);
    }

    public void drawFilledOutline(Graphics g, int dx, int dy) {
        Graphics2D g2 = (Graphics2D)g;
        g2.translate(dx, dy);
        g2.setColor(fillColor);
        g2.fill(outline);
        g2.setColor(Color.black);
        g2.draw(outline);
        g2.translate(-dx, -dy);
    }

    public void drawHighlightOutline(Graphics g, int dx, int dy) {
        Graphics2D g2 = (Graphics2D)g;
        g2.translate(dx, dy);
        g2.setColor(highlightColor);
        g2.fill(outline);
        g2.setColor(Color.black);
        g2.draw(outline);
        g2.translate(-dx, -dy);
    }

    public void drawStatusIcon(Graphics g, int x, int y, ValidityState state) {
        if (state == ValidityState.KNOWN) {
            g.drawImage(knownImage, x, y, null);
        } else if (state == ValidityState.BAD) {
            g.drawImage(badImage, x, y, null);
        } else if (state == ValidityState.UNKNOWN) {
            g.drawImage(unknownImage, x, y, null);
        }
    }

    public Cursor getErrorCursor() {
        return errorCursor;
    }

    public Cursor getErrorCursorAlt() {
        return errorCursorAlt;
    }

    public Cursor getOkCursor() {
        return okCursor;
    }

    public Cursor getOkCursorAlt() {
        return okCursorAlt;
    }

    public Cursor getArrowCursor() {
        return arrowCursor;
    }

    private void createOkCursors() {
        okCursorCells = (computeHalfPadding(lineHeight) + scale - 1) / scale;
        int requiredWidth = okCursorCells * scale;
        markerImage = GraphicsFactory.createImage(requiredWidth, lineHeight);
        drawShadedIcon(markerImage, Color.green, lineHeight, requiredWidth, true);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getBestCursorSize(lineHeight / scale, lineHeight / scale);
        if (dim.height <= 0 || dim.width <= 0) {
            return;
        }
        Image defaultCursorImage = new java.awt.image.BufferedImage(dim.width, dim.height, java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g = (Graphics2D)defaultCursorImage.getGraphics();
        g.setColor(new Color(0.0f, 0.0f, 0.0f, 0.0f));
        g.fillRect(0, 0, dim.width, dim.height);
        int cursorSize = Math.min(dim.width, dim.height);
        int cur_maxWidth = Math.min(cursorSize, lineHeight / scale);
        drawShadedIcon(defaultCursorImage, Color.green, cur_maxWidth, cur_maxWidth, false);
        drawArrowShape(defaultCursorImage, cur_maxWidth, cursorSize);
        Point p = new Point(cur_maxWidth / 2, cur_maxWidth / 2);
        okCursor = toolkit.createCustomCursor(defaultCursorImage, p, cursorNames[0]);
        g.dispose();
        defaultCursorImage = new java.awt.image.BufferedImage(dim.width, dim.height, java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
        g = (Graphics2D)defaultCursorImage.getGraphics();
        g.setColor(new Color(0.0f, 0.0f, 0.0f, 0.0f));
        g.fillRect(0, 0, dim.width, dim.height);
        drawShadedIcon(defaultCursorImage, Color.white, cur_maxWidth, cur_maxWidth, false);
        drawArrowShape(defaultCursorImage, cur_maxWidth, cursorSize);
        p = new Point(cur_maxWidth / 2, cur_maxWidth / 2);
        okCursorAlt = toolkit.createCustomCursor(defaultCursorImage, p, cursorNames[1]);
        g.dispose();
    }

    private void createArrowCursor() {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getBestCursorSize(lineHeight / scale, lineHeight / scale);
        if (dim.height <= 0 || dim.width <= 0) {
            return;
        }
        Image defaultCursorImage = new java.awt.image.BufferedImage(dim.width, dim.height, java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g = (Graphics2D)defaultCursorImage.getGraphics();
        g.setColor(new Color(0.0f, 0.0f, 0.0f, 0.0f));
        g.fillRect(0, 0, dim.width, dim.height);
        int maxwidth = Math.min(dim.width, dim.height);
        maxwidth = lineHeight / scale < maxwidth ? lineHeight / scale : maxwidth;
        int discount = maxwidth / 2 < 1 ? 1 : maxwidth / 2;
        float[] x = new float[7];
        float[] y = new float[7];
        x[0] = .5f;
        x[1] = .5f;
        x[6] = (discount) + .5f;
        x[2] = x[6];
        x[5] = x[2];
        x[3] = x[5];
        x[4] = (discount + discount) + .5f;
        y[5] = .5f;
        y[6] = .5f + (discount * 2) / 3;
        y[0] = y[6];
        y[4] = (discount) + .5f;
        y[2] = (discount + discount) + .5f - (discount * 2) / 3;
        y[1] = y[2];
        y[3] = (discount + discount) + .5f;
        GeneralPath p = new GeneralPath();
        p.moveTo(x[0], y[0]);
        for (int i = 1; i < 7; i++) {
            p.lineTo(x[i], y[i]);
        }
        g.setColor(Color.black);
        g.fill(p);
        p.lineTo(x[0], y[0]);
        g.setColor(Color.white);
        g.draw(p);
        Point cursorHotSpot = new Point(discount + discount - 1, discount);
        arrowCursor = toolkit.createCustomCursor(defaultCursorImage, cursorHotSpot, cursorNames[2]);
        g.dispose();
    }

    private void drawArrowShape(Image image, int width, int height) {
        float[] x = new float[7];
        float[] y = new float[7];
        int arrowDiscount = (width + 5) / 9;
        int halfSize = width / 2;
        int length = Math.min(height, width + 2) - 1 - halfSize;
        if ((length - arrowDiscount) % 2 != 0) {
            length--;
        }
        int step = (length - arrowDiscount) / 2;
        x[0] = halfSize;
        y[0] = halfSize;
        x[1] = halfSize;
        y[1] = halfSize + length;
        x[2] = halfSize + step;
        y[2] = halfSize + length - step;
        x[3] = width - 1 - arrowDiscount;
        y[3] = width - 1;
        x[4] = width - 1;
        y[4] = width - 1 - arrowDiscount;
        x[5] = halfSize + length - step;
        y[5] = halfSize + step;
        x[6] = halfSize + length;
        y[6] = halfSize;
        Graphics2D g2 = (Graphics2D)image.getGraphics();
        g2.setColor(Color.white);
        GeneralPath p = new GeneralPath();
        p.moveTo(x[0], y[0]);
        for (int i = 1; i < x.length; i++) {
            p.lineTo(x[i], y[i]);
        }
        g2.fill(p);
        p.lineTo(x[0], y[0]);
        g2.setColor(Color.black);
        g2.draw(p);
        g2.dispose();
    }

    private void buildArrowPath() {
        float[] x = new float[7];
        float[] y = new float[7];
        int discount = lineHeight / 2;
        x[1] = .4f;
        x[0] = x[1];
        x[6] = discount + 0.4f;
        x[2] = x[6];
        x[5] = x[2];
        x[3] = x[5];
        x[4] = discount + discount + .6f;
        y[5] = .4f;
        y[6] = .6f + (discount * 2) / 3;
        y[0] = y[6];
        y[4] = discount + 0.5f;
        y[2] = discount + discount + .4f - (discount * 2) / 3;
        y[1] = y[2];
        y[3] = discount + discount + .6f;
        outline.reset();
        outline.moveTo(x[0], y[0]);
        for (int i = 1; i < 7; i++) {
            outline.lineTo(x[i], y[i]);
        }
        outline.closePath();
    }

    private void drawShadedIcon(Image image, Color color, int width, int height, boolean original) {
        if (image == null) {
            return;
        }
        BufferedImage originalImage;
        if (image instanceof BufferedImage) {
            originalImage = (BufferedImage)image;
        } else {
            originalImage = new java.awt.image.BufferedImage(height, width, java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
        }
        Graphics2D g = (Graphics2D)originalImage.getGraphics();
        if (original) {
            Color tableColor = getThemeColor(4);
            g.setColor(tableColor);
            g.fillRect(0, 0, height, width);
        }
        int r = width / 2;
        int y = (height - r) / 2;
        Paint paint = ColorUtils.createGradient(color, y, 1, r, width - 2);
        g.setPaint(paint);
        for (int j = 0; j < width - 2; j++) {
            int start_o = 0;
            int end_o = r;
            if (j >= width - 2 - r) {
                end_o -= j - (width - 2 - r);
            }
            for (int i = start_o; i < end_o; i++) {
                if (j == 0 || j == width - 3 || i == start_o || i == end_o - 1) {
                    originalImage.setRGB(i + y, j + 1, 0xff000000);
                } else {
                    g.fillRect(i + y, j + 1, 1, 1);
                }
            }
        }
        g.dispose();
        if (originalImage != image) {
            Graphics target = image.getGraphics();
            target.drawImage(originalImage, 0, 0, null);
            target.dispose();
        }
    }

    public int getSize() {
        return pixelSize;
    }

    private void createErrorCursors() {
        errorCursorCells = (computeQuarterPadding(lineHeight) + scale - 1) / scale;
        int requiredWidth = errorCursorCells * scale;
        knownImage = GraphicsFactory.createImage(requiredWidth, lineHeight);
        badImage = GraphicsFactory.createImage(requiredWidth, lineHeight);
        unknownImage = GraphicsFactory.createImage(requiredWidth, lineHeight);
        drawPlusIcon(knownImage, Color.red, lineHeight, requiredWidth, true);
        drawPlusIcon(badImage, Color.red, lineHeight, requiredWidth, true);
        drawPlusIcon(unknownImage, Color.red, lineHeight, requiredWidth, true);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getBestCursorSize(lineHeight / scale, lineHeight / scale);
        if (dim.height > 0 && dim.width > 0) {
            Image defaultCursorImage = new java.awt.image.BufferedImage(dim.width, dim.height, java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
            Graphics2D g = (Graphics2D)defaultCursorImage.getGraphics();
            g.setColor(new Color(0.0f, 0.0f, 0.0f, 0.0f));
            g.fillRect(0, 0, dim.width, dim.height);
            int cursorSize = Math.min(dim.width, dim.height);
            int cur_maxWidth = Math.min(cursorSize, lineHeight / scale);
            drawPlusIcon(defaultCursorImage, Color.red, cur_maxWidth, cur_maxWidth, false);
            drawArrowShape(defaultCursorImage, cur_maxWidth, cursorSize);
            Point p = new Point(cur_maxWidth / 2, cur_maxWidth / 2);
            errorCursor = toolkit.createCustomCursor(defaultCursorImage, p, cursorNames[0]);
            g.dispose();
            defaultCursorImage = new java.awt.image.BufferedImage(dim.width, dim.height, java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
            g = (Graphics2D)defaultCursorImage.getGraphics();
            g.setColor(new Color(0.0f, 0.0f, 0.0f, 0.0f));
            g.fillRect(0, 0, dim.width, dim.height);
            drawPlusIcon(defaultCursorImage, Color.white, cur_maxWidth, cur_maxWidth, false);
            drawArrowShape(defaultCursorImage, cur_maxWidth, cursorSize);
            p = new Point(cur_maxWidth / 2, cur_maxWidth / 2);
            errorCursorAlt = toolkit.createCustomCursor(defaultCursorImage, p, cursorNames[1]);
            g.dispose();
        }
        // cross strokes drawn onto the "bad" and "unknown" icons
        float[] x = new float[8];
        float[] y = new float[8];
        int discount = lineHeight / 4;
        int discount_w = (requiredWidth - discount * 3) / 2;
        int discount_h = (lineHeight - discount * 3) / 2;
        int realw = (discount - 1) / 2;
        realw = realw < 1 ? 1 : realw;
        x[5] = discount_w + 0.4f;
        x[0] = x[5];
        x[1] = x[0] + realw + 0.2f;
        x[3] = discount_w + discount + discount + discount + 0.6f;
        x[2] = x[3];
        x[4] = x[3] - realw - 0.2f;
        y[1] = discount_h + 0.4f;
        y[0] = y[1];
        y[4] = discount_h + discount + discount + discount + 0.6f;
        y[3] = y[4];
        y[2] = y[3] - realw - 0.2f;
        y[5] = y[0] + realw + 0.2f;
        Graphics2D badGraphics = (Graphics2D)badImage.getGraphics();
        GeneralPath p2 = new GeneralPath();
        p2.moveTo(x[0], y[0]);
        for (int i = 1; i < 6; i++) {
            p2.lineTo(x[i], y[i]);
        }
        badGraphics.setColor(Color.black);
        badGraphics.fill(p2);
        p2.lineTo(x[0], y[0]);
        badGraphics.draw(p2);
        x[5] = x[2];
        x[0] = x[2];
        x[1] = x[0] - realw - 0.2f;
        x[3] = discount_w + 0.4f;
        x[2] = x[3];
        x[4] = x[3] + realw + 0.2f;
        p2.reset();
        p2.moveTo(x[0], y[0]);
        for (int i = 1; i < 6; i++) {
            p2.lineTo(x[i], y[i]);
        }
        Graphics2D unknownGraphics = (Graphics2D)unknownImage.getGraphics();
        unknownGraphics.setColor(Color.black);
        badGraphics.fill(p2);
        unknownGraphics.fill(p2);
        p2.lineTo(x[0], y[0]);
        badGraphics.draw(p2);
        unknownGraphics.draw(p2);
        badGraphics.dispose();
        unknownGraphics.dispose();
    }

    private void drawPlusIcon(Image image, Color color, int width, int height, boolean original) {
        if (image == null) {
            return;
        }
        BufferedImage originalImage;
        if (image instanceof BufferedImage) {
            originalImage = (BufferedImage)image;
        } else {
            originalImage = new java.awt.image.BufferedImage(height, width, java.awt.image.BufferedImage.TYPE_4BYTE_ABGR);
        }
        int r = width / 4;
        int r2 = (r * 3) + 1;
        int y = (height - r2) / 2;
        int x = (width - r2) / 2;
        Graphics2D g = (Graphics2D)originalImage.getGraphics();
        if (original) {
            Color tableColor = getThemeColor(4);
            g.setColor(tableColor);
            g.fillRect(0, 0, height, width);
        }
        Paint paint = ColorUtils.createGradient(color, y, x, r2, r2);
        g.setPaint(paint);
        for (int j = 0; j < r2; j++) {
            int start_o = 0;
            int end_o = r2;
            if (j < r) {
                start_o += r - j;
                end_o -= r - j;
            } else if (j >= r2 - r) {
                start_o += (j - r2) + r + 1;
                end_o -= (j - r2) + r + 1;
            }
            for (int i = start_o; i < end_o; i++) {
                if (j == 0 || j == r2 - 1 || i == start_o || i == end_o - 1) {
                    originalImage.setRGB(i + y, j + x, 0xff000000);
                } else {
                    g.fillRect(i + y, j + x, 1, 1);
                }
            }
        }
        g.dispose();
        if (originalImage != image) {
            Graphics target = image.getGraphics();
            target.drawImage(originalImage, 0, 0, null);
            target.dispose();
        }
    }

    public int getCharAdvance(int displayMode, char typeCode, int fontStyle) {
        int charWidth = getRawCharWidth(displayMode, typeCode, fontStyle);
        return charWidth / scale;
    }

    public int getRawCharWidth(int displayMode, char index, int style) {
        if (displayMode == STATE_0) {
            if (glyphFlags[style][index] == ColorPalette.STATE_4) {
                measureGlyph(style, index);
            }
            return advanceWidths[style][index];
        } else {
            return index < expansionTable.length ? cellWidth * expansionTable[index].length : cellWidth;
        }
    }

    public void release() {
        if (disposed) {
            return;
        }
        if (--refCount == 0) {
            disposed = true;
            instances.remove(pixelSize);
        }
    }

    public Font getFont(int baseMode) {
        return fonts[baseMode];
    }

    public int getLineHeight(int baseMode) {
        return heightTable[baseMode];
    }

    public int getGlyphWidth(int index, int style) {
        if (glyphFlags[style][index] == ColorPalette.STATE_4) {
            measureGlyph(style, index);
        }
        return advanceWidths[style][index] / scale;
    }

    public int getGlyphFlags(int index, int baseMode) {
        if (glyphFlags[baseMode][index] == ColorPalette.STATE_4) {
            measureGlyph(baseMode, index);
        }
        return glyphFlags[baseMode][index];
    }

    public int getCellWidth() {
        return cellWidth / scale;
    }

    public int getAscent(int mask) {
        return ascentTable[mask] / scale;
    }

    public int getDescent(int mask) {
        return descentTable[mask] / scale;
    }

    public int getCellHeight() {
        return lineHeight;
    }

    public int getBaseline() {
        return maxAscent / scale;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRawCellWidth() {
        return cellWidth;
    }

    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof ColorPalette)) {
            return false;
        }
        ColorPalette that = (ColorPalette)object;
        return disposed == that.disposed && pixelHeight == that.pixelHeight && familyName.equals(that.familyName);
    }

    @Override
    public int hashCode() {
        return familyName.hashCode() + pixelHeight * 987 + (disposed ? 11293402 : 0);
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x69;
        }
        return chars;
    }

    private static String fromXorChars(char[] chars) {
        for (int i = 0, mask; i < chars.length; i++) {
            switch (i % 5) {
                case 0:
                    mask = 0x51;
                    break;
                case 1:
                    mask = 0x2d;
                    break;
                case 2:
                    mask = 0x44;
                    break;
                case 3:
                    mask = 0x6d;
                    break;
                default:
                    mask = 0x69;
                    break;
            }
            chars[i] ^= mask;
        }
        return new String(chars).intern();
    }
}
