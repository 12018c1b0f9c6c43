package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.io.File;
import java.lang.ref.SoftReference;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings({ "Duplicates", "WeakerAccess", "ControlFlowStatementWithoutBraces", "SuspiciousNameCombination", "MagicNumber", "UnnecessarilyQualifiedStaticUsage", "ConstantNamingConvention", "StaticVariableMayNotBeInitialized", "StandardVariableNames", "NumericCastThatLosesPrecision", "UnnecessarilyQualifiedInnerClassAccess" })
public final class TreeNodeIcon implements ResizableIcon2 {

    // Interns equal icons so that identical ones share one rendered image.
    private static Map cache;
    private static Color driveColor;
    private static Color floppyColor;
    private static Color umlColor;
    private static Color folderColor;
    private static Color projectColor;
    private static Color overriddenColor;
    private static Color subviewerColor;
    private static Color activeSubviewerColor;
    private static Color canvasColor;
    private static EnumSet noFlags;
    private static AlphaComposite blendComposite;
    private static float[] xCoords;
    private static float[] yCoords;
    private int iconWidth;
    private int iconHeight;
    private int scaledWidth;
    private int scaledHeight;
    private IconKind kind;
    private char[] symbol = new char[1];
    private Color color;
    private EnumSet flags;
    private int scale;
    private Image image;
    private static String fontName;

    private TreeNodeIcon(int height, int width, char sym, IconKind kind, Color color, EnumSet flags) {
        iconWidth = width;
        iconHeight = height;
        scale = SwingWindowUtils.getScaleFactor();
        scaledWidth = iconWidth * scale;
        scaledHeight = iconHeight * scale;
        this.kind = kind;
        this.color = color;
        this.flags = (EnumSet) flags.clone();
        symbol[0] = sym;
    }

    public static TreeNodeIcon forKind(final IconKind kind, final int dim, final int type) {
        return forKindWithFlags(kind, dim, type, TreeNodeIcon.noFlags);
    }

    public static TreeNodeIcon forKindWithFlags(final IconKind kind, final int dim, final int type, final EnumSet flags) {
        char sym = ' ';
        Color clr = Color.white;
        if (kind == IconKind.FOLDER) clr = TreeNodeIcon.folderColor;
        else if (kind == IconKind.DRIVE) clr = TreeNodeIcon.driveColor;
        else if (kind == IconKind.FLOPPY) clr = TreeNodeIcon.floppyColor;
        else if (kind == IconKind.COMPUTER) clr = TreeNodeIcon.driveColor;
        else if (kind == IconKind.FILE) {
            clr = TokenTable.getColor(type);
            sym = TokenTable.getSymbol(type);
        } else if (kind == IconKind.PROJECT) clr = TreeNodeIcon.projectColor;
        else if (kind == IconKind.ACTIVE_PROJECT) clr = TreeNodeIcon.projectColor;
        else if (kind == IconKind.UML) clr = TreeNodeIcon.umlColor;
        else if (kind == IconKind.CANVAS) clr = Color.white;
        return getOrCreate(dim, dim, sym, kind, clr, flags);
    }

    public static TreeNodeIcon forKindWithColor(final IconKind kind, final int dim, final Color clr) {
        return getOrCreate(dim, dim, ' ', kind, clr, TreeNodeIcon.noFlags);
    }

    public static TreeNodeIcon getOrCreate(final int height, final int width, final char sym, final IconKind kind, final Color clr, final EnumSet flags) {
        final TreeNodeIcon tnIcon = new TreeNodeIcon(height, width, sym, kind, clr, flags);
        if (TreeNodeIcon.cache == null) TreeNodeIcon.cache = new WeakHashMap();
        TreeNodeIcon older = null;
        final SoftReference oldRef = (SoftReference) TreeNodeIcon.cache.get(tnIcon);
        if (oldRef != null) older = (TreeNodeIcon) oldRef.get();
        if (older != null) return older;
        final SoftReference newRef = new SoftReference(tnIcon);
        TreeNodeIcon.cache.put(tnIcon, newRef);
        return tnIcon;
    }

    public static TreeNodeIcon forKindColorFlags(final IconKind kind, final int dim, final Color clr, final EnumSet flags) {
        return getOrCreate(dim, dim, ' ', kind, clr, flags);
    }

    public static TreeNodeIcon forFile(final File file, final int dim) {
        if (FileSystemUtil.isFloppyFile(file)) return forKind(IconKind.FLOPPY, dim, 0);
        if (FileSystemUtil.isDriveFile(file)) return forKind(IconKind.DRIVE, dim, 0);
        if (FileSystemUtil.isComputerFile(file)) return forKind(IconKind.COMPUTER, dim, 0);
        final EnumSet flags = TreeNodeIcon.noFlags.clone();
        try {
            if (file.isHidden()) flags.add(AccessFlag2.BLENDED);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        } catch (StringIndexOutOfBoundsException ignored2) {
        }
        if (SafeFiles.isRealDirectory(file)) return forKindWithFlags(IconKind.FOLDER, dim, 0, flags);
        final File parentFile = file.getParentFile();
        if (parentFile == null) return forKindWithFlags(IconKind.FOLDER, dim, 0, flags);
        final List typeList = ResourceIndexCache.getWordList(parentFile.getAbsolutePath(), file.getName());
        return forFileWithTypesFlags(file, typeList, dim, flags);
    }

    public static TreeNodeIcon forFileWithTypes(final File file, final List typeList, final int dim) {
        return forFileWithTypesFlags(file, typeList, dim, TreeNodeIcon.noFlags);
    }

    public static TreeNodeIcon forFileWithTypesFlags(final File file, final List typeList, final int dim, final EnumSet flags) {
        if (SafeFiles.isRealDirectory(file)) return forKindWithFlags(IconKind.FOLDER, dim, 0, flags);
        if (Project.isProjectFile(file)) return forKindWithFlags(IconKind.PROJECT, dim, 0, flags);
        if (file.getName().endsWith(FileNames.getFileExtension())) return forKindWithFlags(IconKind.CANVAS, dim, 0, flags);
        int type = 7;
        if (typeList != null && typeList.size() == 1) {
            type = (Integer) typeList.get(0);
        } else if (typeList != null && typeList.size() > 1) {
            type = 8;
        }
        return forKindWithFlags(IconKind.FILE, dim, type, flags);
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setDimensions(final int width, final int height) {
        iconWidth = width;
        iconHeight = height;
        final int oldWidth = scaledWidth;
        final int oldHeight = scaledHeight;
        scaledWidth = scale * iconWidth;
        scaledHeight = scale * iconHeight;
        if (scaledWidth != oldWidth || scaledHeight != oldHeight) image = null;
    }

    public void updateSizeColor(final int width, final int height, final Color clr) {
        iconWidth = width;
        iconHeight = height;
        scale = SwingWindowUtils.getScaleFactor();
        scaledWidth = iconWidth * scale;
        scaledHeight = iconHeight * scale;
        color = clr;
        image = null;
    }

    public void updateColorSymbol(final Color clr, final char sym) {
        color = clr;
        symbol[0] = sym;
        image = null;
    }

    public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
        if (iconWidth <= 0 || iconHeight <= 0) return;
        final int newScale = SwingWindowUtils.getScaleFactor();
        if (scale != newScale) {
            scale = newScale;
            scaledWidth = iconWidth * scale;
            scaledHeight = iconHeight * scale;
            image = null;
        }
        if (image == null) {
            image = GraphicsFactory.createTranslucentImage(scaledWidth, scaledHeight);
            renderImage();
        }
        Composite oldComp = null;
        final boolean blend = flags.contains(AccessFlag2.BLENDED);
        final Graphics2D g2 = (Graphics2D) g;
        if (blend) {
            oldComp = g2.getComposite();
            final AlphaComposite comp = TreeNodeIcon.blendComposite;
            g2.setComposite(comp);
        }
        final Image image = this.image;
        final int n = x;
        final int n2 = y;
        final int n3 = x + iconWidth;
        final int n4 = y + iconHeight;
        final int scaledWidth = this.scaledWidth;
        final int scaledHeight = this.scaledHeight;
        g.drawImage(image, n, n2, n3, n4, 0, 0, scaledWidth, scaledHeight, null);
        if (oldComp != null) {
            g2.setComposite(oldComp);
        }
    }

    private void renderImage() {
        final int x = 0;
        final int y = 0;
        final Graphics2D g = (Graphics2D) image.getGraphics();
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        final Color oldColor = new Color(0, 0, 0, 0);
        g.setColor(oldColor);
        g.fillRect(0, 0, scaledWidth, scaledHeight);
        final int cap = 1;
        final int join = 1;
        final float width = 1.0f;
        final BasicStroke ntStroke = new BasicStroke(width, cap, join);
        g.setStroke(ntStroke);
        final Color oldColor2 = color;
        g.setColor(oldColor2);
        if (kind == IconKind.FOLDER) paintFolder(g, x, y);
        else if (kind == IconKind.DRIVE) paintDrive(g, x, y);
        else if (kind == IconKind.FLOPPY) paintFloppy(g, x, y);
        else if (kind == IconKind.COMPUTER) paintComputer(g, x, y);
        else if (kind == IconKind.THREAD_GROUP || kind == IconKind.OBJECT) paintFile(g, x, y);
        else if (kind == IconKind.METHOD) paintMethod(g, x, y);
        else if (kind == IconKind.PRIMITIVE) paintPrimitive(g, x, y);
        else if (kind == IconKind.THREAD) paintThread(g, x, y);
        else if (kind == IconKind.FILE || kind == IconKind.PROJECT || kind == IconKind.ACTIVE_PROJECT || kind == IconKind.CANVAS) paintProject(g, x, y);
        else if (kind == IconKind.UML) paintUml(g, x, y);
        else if (kind == IconKind.TAB_PANE_NORMAL || kind == IconKind.TAB_PANE_FULL_HEIGHT || kind == IconKind.SHORT_MESSAGES || kind == IconKind.VERBOSE_MESSAGES || kind == IconKind.OPEN_MAX || kind == IconKind.NOT_ALWAYS_ON_TOP || kind == IconKind.ESCAPE || kind == IconKind.ENTER || kind == IconKind.ALWAYS_ON_TOP || kind == IconKind.HIDE_SUBVIEWER || kind == IconKind.SHOW_SUBVIEWER || kind == IconKind.HIDE_SUBVIEWER_ACTIVE || kind == IconKind.SHOW_SUBVIEWER_ACTIVE) paintWindowFrame(g, x, y);
        else if (kind == IconKind.DONT_OPEN_MAX) paintDontOpenMax(g, x, y);
        else if (kind == IconKind.MINIMIZE || kind == IconKind.RESTORE || kind == IconKind.CLOSE) paintWindowButton(g, x, y);
        else if (kind == IconKind.DRAG_OBJ) paintDragObject(g, x, y);
        if (kind == IconKind.PRIMITIVE || kind == IconKind.OBJECT || kind == IconKind.METHOD) {
            if (flags.contains(AccessFlag2.MASKED) || flags.contains(AccessFlag2.INACCESSIBLE)) paintMaskedOverlay(g, x, y);
            if (flags.contains(AccessFlag2.MODIFICATION_WATCHED) || flags.contains(AccessFlag2.ACCESS_WATCHED)) paintWatchMarkers(g, x, y);
        }
        if (symbol[0] != ' ') {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            final String name = TreeNodeIcon.fontName;
            final int style = 1;
            final int size = (int) (0.65 * scaledHeight);
            final Font font = new Font(name, style, size);
            g.setFont(font);
            final Font lastFont = g.getFont();
            final FontRenderContext frc = g.getFontRenderContext();
            final String str = new String(symbol, 0, 1);
            final GlyphVector gv = lastFont.createGlyphVector(frc, str);
            final FontRenderContext frc2 = g.getFontRenderContext();
            final Rectangle bounds = gv.getPixelBounds(frc2, 0.0f, 0.0f);
            final int availSpace = scaledHeight - 2 - 1;
            final int glyphHeight = (availSpace - (int) bounds.getHeight() + 1) / 2;
            int glyphY = scaledHeight - 1;
            glyphY -= (int) bounds.getMaxY();
            glyphY -= Math.min((scaledHeight + 2 + 1) / 6, glyphHeight);
            final int glyphX = (int) ((scaledWidth - bounds.getWidth()) / 2.0 - bounds.getMinX() - 0.5);
            final Color fontColor = Color.black;
            g.setColor(fontColor);
            g.drawGlyphVector(gv, x + glyphX, y + glyphY);
        }
        g.dispose();
    }

    private void paintFolder(final Graphics2D g, final int x, final int y) {
        int wd = scaledWidth / 3;
        int lipWidth = scaledWidth * 6 / 7;
        if (lipWidth > scaledWidth - 4) lipWidth = scaledWidth - 4;
        if (lipWidth < 0) lipWidth = 0;
        final int sx = (scaledWidth - lipWidth) / 2;
        final int wd2 = scaledWidth - sx - sx;
        int ht = wd2 * 2 / 3;
        if (ht > scaledHeight - 4) ht = scaledHeight - 4;
        final int lipHeight = (ht + 2) / 4;
        final int sy1 = (scaledHeight - ht - lipHeight) / 2;
        final int sy2 = scaledHeight - sy1 - sy1 - lipHeight;
        final Paint paint = ColorUtils.createGradient(color, x + sx, y + sy1, wd2, sy2);
        g.setPaint(paint);
        g.fillRect(x + sx + 1, y + sy1 + lipHeight, wd2, sy2);
        g.fillRect(x + sx + wd2 - wd, y + sy1, wd, lipHeight);
        final Color oldColor = Color.black;
        g.setColor(oldColor);
        g.drawRect(x + sx + 1, y + sy1 + lipHeight, wd2, sy2);
        g.drawRect(x + sx + wd2 - wd, y + sy1, wd, lipHeight);
    }

    private void paintDrive(final Graphics2D g, final int x, final int y) {
        int wpp2 = scaledWidth / 5;
        if (wpp2 < 2) wpp2 = 2;
        final int sx = (scaledWidth - (scaledWidth - wpp2)) / 2;
        final int wd2 = scaledWidth - sx - sx;
        int hpp2 = scaledHeight / 5;
        if (hpp2 < 2) hpp2 = 2;
        final int lipHeight = (scaledHeight - hpp2 + 1) / 2;
        final int sy1 = (scaledHeight - (scaledHeight - hpp2)) / 2;
        final int sy2 = (scaledHeight - hpp2 - lipHeight) / 2;
        final int wd3 = (wd2 + 1) / 2;
        final int ht = (lipHeight + 1) / 2 * 2;
        final Ellipse2D e = new Ellipse2D.Double(0.0, 0.0, wd3 * 2, ht);
        final AffineTransform oldTransform = g.getTransform();
        g.translate(x + sx, y + sy1 + (scaledHeight - hpp2) - lipHeight);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // three stacked discs, drawn from the bottom up
        for (int i = 0; i < 3; ++i) {
            final Paint paint = ColorUtils.createGradient(color, 0, 0, wd2, scaledHeight - hpp2);
            g.setPaint(paint);
            g.fill(e);
            final Color oldColor = Color.black;
            g.setColor(oldColor);
            g.draw(e);
            g.translate(0, -sy2);
        }
        g.setTransform(oldTransform);
    }

    private void paintFloppy(final Graphics2D g, final int x, final int y) {
        int wpp2 = scaledWidth / 5;
        if (wpp2 < 2) wpp2 = 2;
        final int sx = (scaledWidth - (scaledWidth - wpp2)) / 2;
        final int wd2 = scaledWidth - sx - sx;
        int hpp2 = scaledHeight / 5;
        if (hpp2 < 2) hpp2 = 2;
        final int sy1 = (scaledHeight - (scaledHeight - hpp2)) / 2;
        final int sy2 = scaledHeight - sy1 - sy1;
        final Paint paint = ColorUtils.createGradient(color, x + sx, y + sy1, wd2, sy2);
        g.setPaint(paint);
        g.fillRect(x + sx, y + sy1, wd2, sy2);
        final Color oldColor = Color.black;
        g.setColor(oldColor);
        g.drawRect(x + sx, y + sy1, wd2, sy2);
        final int smallWidth = (wd2 + 2) / 4;
        final int smallHeight = (sy2 + 1) / 3;
        final int bigWidth = wd2 - smallWidth - smallWidth;
        g.drawRect(x + sx + smallWidth, y + sy1 + sy2 - smallHeight, bigWidth, smallHeight);
        final int oneW = (wd2 + 9) / 10;
        final int oneH = (sy2 + 9) / 10;
        final Paint paint2 = ColorUtils.createGradient(TreeNodeIcon.driveColor, x + sx + oneW, y + sy1, wd2 - oneW - oneW, sy2 - smallHeight - oneH);
        g.setPaint(paint2);
        g.fillRect(x + sx + oneW, y + sy1, wd2 - oneW - oneW, sy2 - smallHeight - oneH);
        final Color oldColor2 = Color.black;
        g.setColor(oldColor2);
        g.drawRect(x + sx + oneW, y + sy1, wd2 - oneW - oneW, sy2 - smallHeight - oneH);
    }

    private void paintComputer(final Graphics2D g, final int x, final int y) {
        int wpp2 = scaledWidth / 5;
        if (wpp2 < 2) wpp2 = 2;
        final int sx = (scaledWidth - (scaledWidth - wpp2)) / 2;
        final int wd2 = scaledWidth - sx - sx;
        int hpp2 = scaledHeight / 5;
        if (hpp2 < 2) hpp2 = 2;
        final int sy1 = (scaledHeight - (scaledHeight - hpp2)) / 2;
        final int sy2 = scaledHeight - sy1 - sy1;
        final int bottomHeight = (sy2 + 1) / 3;
        final int oneW = (wd2 + 3) / 6;
        final int insetW = (wd2 + 9) / 10;
        final int oneH = (sy2 + 9) / 10;
        final int sy3 = sy2 - bottomHeight;
        g.fillRect(x + sx, y + sy1 + sy3, wd2, bottomHeight);
        g.fillRect(x + sx + oneW, y + sy1, wd2 - oneW - oneW, sy3);
        final Color oldColor = Color.black;
        g.setColor(oldColor);
        g.drawRect(x + sx, y + sy1 + sy3, wd2, bottomHeight);
        if (bottomHeight > 6) {
            final int lightWidth = (wd2 + 2) * 3 / 7;
            final int lightHeight = (bottomHeight + 2) * 2 / 5;
            g.drawRect(x + sx + wd2 - lightWidth - insetW - insetW, y + sy1 + sy3 + oneH, lightWidth, lightHeight);
        }
        g.drawRect(x + sx + oneW, y + sy1, wd2 - oneW - oneW, sy3);
        g.drawRect(x + sx + oneW + insetW, y + sy1 + oneH, wd2 - oneW - oneW - insetW - insetW, sy3 - oneH - oneH);
        g.fillRect(x + sx + oneW + insetW, y + sy1 + oneH, wd2 - oneW - oneW - insetW - insetW, sy3 - oneH - oneH);
    }

    private void paintFile(final Graphics2D g, final int x, final int y) {
        final boolean redBorder = flags.contains(AccessFlag2.RED_BORDER);
        int wpp2 = scaledWidth / 5;
        if (wpp2 < 2) wpp2 = 2;
        final int sx = (scaledWidth - (scaledWidth - wpp2)) / 2;
        final int wd2 = scaledWidth - sx - sx;
        int hpp2 = scaledHeight / 5;
        if (hpp2 < 2) hpp2 = 2;
        final int sy1 = (scaledHeight - (scaledHeight - hpp2)) / 2;
        final int sy2 = scaledHeight - sy1 - sy1;
        if (redBorder) {
            final Color oldColor = Color.red;
            g.setColor(oldColor);
        } else {
            final Paint paint = ColorUtils.createGradient(color, x + sx, y + sy1, wd2, sy2);
            g.setPaint(paint);
        }
        g.fillRect(x + sx, y + sy1, wd2, sy2);
        if (redBorder) {
            final Paint paint2 = ColorUtils.createGradient(color, x + sx, y + sy1, wd2, sy2);
            g.setPaint(paint2);
            final int fillPadding = wd2 / 20 + 2;
            g.fillRect(x + sx + fillPadding, y + sy1 + fillPadding, wd2 - fillPadding * 2, sy2 - fillPadding * 2);
            g.drawRect(x + sx + fillPadding, y + sy1 + fillPadding, wd2 - fillPadding * 2, sy2 - fillPadding * 2);
        }
        final Color oldColor2 = Color.black;
        g.setColor(oldColor2);
        g.drawRect(x + sx, y + sy1, wd2, sy2);
    }

    private void paintMethod(final Graphics2D g, final int x, final int y) {
        final boolean redBorder = flags.contains(AccessFlag2.RED_BORDER);
        int wpp2 = scaledWidth / 5;
        if (wpp2 < 2) wpp2 = 2;
        final int sx = (scaledWidth - (scaledWidth - wpp2)) / 2;
        final int wd2 = scaledWidth - sx - sx;
        int hpp2 = scaledHeight / 5;
        if (hpp2 < 2) hpp2 = 2;
        final int sy1 = (scaledHeight - (scaledHeight - hpp2)) / 2;
        final int sy2 = scaledHeight - sy1 - sy1;
        final int top = (sy2 + 1) / 3;
        if (flags.contains(AccessFlag2.OVERRIDDEN)) {
            final Color oldColor = TreeNodeIcon.overriddenColor;
            g.setColor(oldColor);
            g.fillRect(x + sx, y + sy1, wd2, top);
        }
        if (redBorder) {
            final Color oldColor2 = Color.red;
            g.setColor(oldColor2);
        } else {
            final Paint paint = ColorUtils.createGradient(color, x + sx, y + sy1 + top, wd2, sy2 - top);
            g.setPaint(paint);
        }
        g.fillRect(x + sx, y + sy1 + top, wd2, sy2 - top);
        if (redBorder) {
            final Paint paint2 = ColorUtils.createGradient(color, x + sx, y + sy1 + top, wd2, sy2 - top);
            g.setPaint(paint2);
            final int fillPadding = wd2 / 20 + 2;
            g.fillRect(x + sx + fillPadding, y + sy1 + top + fillPadding, wd2 - fillPadding * 2, sy2 - top - fillPadding * 2);
            g.drawRect(x + sx + fillPadding, y + sy1 + top + fillPadding, wd2 - fillPadding * 2, sy2 - top - fillPadding * 2);
        }
        final Color oldColor3 = Color.black;
        g.setColor(oldColor3);
        g.drawRect(x + sx, y + sy1 + top, wd2, sy2 - top);
        g.drawRect(x + sx, y + sy1, wd2, sy2);
    }

    private void paintDragObject(final Graphics2D g, final int x, final int y) {
        int wpp2 = scaledWidth / 5;
        if (wpp2 < 2) wpp2 = 2;
        final int sx = (scaledWidth - (scaledWidth - wpp2)) / 2;
        final int wd2 = scaledWidth - sx - sx;
        int hpp2 = scaledHeight / 5;
        if (hpp2 < 2) hpp2 = 2;
        final int sy1 = (scaledHeight - (scaledHeight - hpp2)) / 2;
        final int sy2 = scaledHeight - sy1 - sy1;
        final int top = (sy2 + 1) / 3;
        final Color oldColor2 = Color.white;
        g.setColor(oldColor2);
        g.fillRect(x + sx, y + sy1, wd2, sy2);
        final Color oldColor3 = Color.blue;
        g.setColor(oldColor3);
        g.fillRect(x + sx, y + sy1, wd2, top);
        g.drawRect(x + sx, y + sy1, wd2, sy2);
    }

    private void paintPrimitive(final Graphics2D g, final int x, final int y) {
        final boolean redBorder = flags.contains(AccessFlag2.RED_BORDER);
        int wpp2 = scaledWidth / 5;
        if (wpp2 < 2) wpp2 = 2;
        final int sx = (scaledWidth - (scaledWidth - wpp2)) / 2;
        final int wd2 = scaledWidth - sx - sx;
        int hpp2 = scaledHeight / 5;
        if (hpp2 < 2) hpp2 = 2;
        final int sy1 = (scaledHeight - (scaledHeight - hpp2)) / 2;
        final int sy2 = scaledHeight - sy1 - sy1;
        TreeNodeIcon.xCoords[0] = TreeNodeIcon.xCoords[1] = TreeNodeIcon.xCoords[3] = x + sx + 0.5f;
        TreeNodeIcon.xCoords[2] = x + sx + wd2 + 0.5f;
        TreeNodeIcon.yCoords[0] = TreeNodeIcon.yCoords[3] = y + sy1 + 0.5f;
        TreeNodeIcon.yCoords[1] = TreeNodeIcon.yCoords[2] = y + sy1 + sy2 + 0.5f;
        final Paint paint = ColorUtils.createGradient(this.color, x + sx, y + sy1, wd2, sy2);
        g.setPaint(paint);
        final GeneralPath path = new GeneralPath();
        path.moveTo(TreeNodeIcon.xCoords[0], TreeNodeIcon.yCoords[0]);
        for (int i = 1; i < 3; ++i) {
            path.lineTo(TreeNodeIcon.xCoords[i], TreeNodeIcon.yCoords[i]);
        }
        if (redBorder) {
            final Color oldColor = Color.red;
            g.setColor(oldColor);
        }
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.fill(path);
        final Color oldColor2 = Color.black;
        g.setColor(oldColor2);
        path.lineTo(TreeNodeIcon.xCoords[3], TreeNodeIcon.yCoords[3]);
        g.draw(path);
        if (redBorder) {
            final Color oldColor3 = color;
            g.setColor(oldColor3);
            final int fillPadding = wd2 / 20 + 2;
            TreeNodeIcon.xCoords[0] += fillPadding;
            TreeNodeIcon.xCoords[1] += fillPadding;
            TreeNodeIcon.xCoords[3] += fillPadding;
            TreeNodeIcon.xCoords[2] -= (float) (fillPadding * 2 + 1);
            TreeNodeIcon.yCoords[0] += (float) (fillPadding * 2 + 1);
            TreeNodeIcon.yCoords[1] -= (float) fillPadding;
            TreeNodeIcon.yCoords[2] -= (float) fillPadding;
            TreeNodeIcon.yCoords[3] += (float) (fillPadding * 2 + 1);
            path.reset();
            path.moveTo(TreeNodeIcon.xCoords[0], TreeNodeIcon.yCoords[0]);
            for (int j = 1; j < 4; ++j) {
                path.lineTo(TreeNodeIcon.xCoords[j], TreeNodeIcon.yCoords[j]);
            }
            g.fill(path);
            path.lineTo(TreeNodeIcon.xCoords[3], TreeNodeIcon.yCoords[3]);
            g.draw(path);
            final Color oldColor4 = Color.black;
            g.setColor(oldColor4);
        }
    }

    private void paintThread(final Graphics2D g, final int x, final int y) {
        final int wpp = (scaledWidth * 3 + 2) / 5;
        final int sx = (scaledWidth - wpp) / 2;
        final int wd2 = scaledWidth - sx - sx;
        final int ht = scaledHeight % 2 == 0 ? scaledHeight - 1 : scaledHeight;
        final Paint paint = ColorUtils.createGradient(color, x + sx, y, wd2, ht);
        g.setPaint(paint);
        g.fillRect(x + sx, y, wd2 + 1, ht);
        final Color oldColor2 = Color.black;
        g.setColor(oldColor2);
        g.drawRect(x + sx, y, wd2, ht - 1);
        final int bandHeight = ht / 7;
        g.fillRect(x, y, scaledWidth + 1, bandHeight + 1);
        g.fillRect(x, y + ht - bandHeight - 1, scaledWidth + 1, bandHeight + 1);
        for (int lineY = bandHeight + 2 * scale; lineY < ht - bandHeight - scale; lineY += 2 * scale) {
            g.drawLine(x + sx, y + lineY, x + sx + wd2, y + lineY);
        }
    }

    private void paintProject(final Graphics2D g, final int x, final int y) {
        int hpp2 = scaledWidth * 11 / 16;
        final int wpp2 = scaledWidth - hpp2;
        final int sx = wpp2 / 2;
        final int wd2 = scaledWidth - sx - sx;
        final int wd3 = wd2 / 3;
        hpp2 = scaledHeight;
        final Paint paint = ColorUtils.createGradient(color, x + sx, y, wd2, hpp2);
        g.setPaint(paint);
        TreeNodeIcon.xCoords[2] = TreeNodeIcon.xCoords[1] = x + sx + wd2 - 0.5f;
        TreeNodeIcon.xCoords[0] = TreeNodeIcon.xCoords[6] = (TreeNodeIcon.xCoords[5] = x + sx + wd3 - 0.5f);
        TreeNodeIcon.xCoords[4] = (TreeNodeIcon.xCoords[3] = (TreeNodeIcon.xCoords[7] = x + sx - 0.5f));
        TreeNodeIcon.yCoords[1] = (TreeNodeIcon.yCoords[0] = (TreeNodeIcon.yCoords[5] = y + 0.5f));
        TreeNodeIcon.yCoords[3] = (TreeNodeIcon.yCoords[2] = y + scaledHeight - 1.5f);
        TreeNodeIcon.yCoords[4] = (TreeNodeIcon.yCoords[6] = (TreeNodeIcon.yCoords[7] = y + 0.5f + wd3));
        final GeneralPath path = new GeneralPath();
        path.moveTo(TreeNodeIcon.xCoords[0], TreeNodeIcon.yCoords[0]);
        for (int i = 1; i < 5; ++i) {
            path.lineTo(TreeNodeIcon.xCoords[i], TreeNodeIcon.yCoords[i]);
        }
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.fill(path);
        // outline the folded corner as well
        for (int i = 5; i < 8; ++i) {
            path.lineTo(TreeNodeIcon.xCoords[i], TreeNodeIcon.yCoords[i]);
        }
        final Color oldColor = Color.black;
        g.setColor(oldColor);
        g.draw(path);
        if (kind == IconKind.ACTIVE_PROJECT) {
            final int sms = (wd2 + 1) / 4;
            final int sms2 = wd2 - sms - sms - 1;
            final int sy = y + scaledHeight - sms - sms2 - 1;
            g.fillRect(x + sx + sms, sy, sms2, sms2);
        } else if (kind == IconKind.CANVAS) {
            final int sms = (wd2 + 1) / 2;
            final int sms2 = sms * 2 / 3;
            final int sms3 = (wd2 - sms) / 2;
            TreeNodeIcon.xCoords[0] = x + sx + sms3 + 0.5f;
            TreeNodeIcon.xCoords[1] = TreeNodeIcon.xCoords[0] + sms;
            TreeNodeIcon.xCoords[2] = TreeNodeIcon.xCoords[0];
            TreeNodeIcon.xCoords[3] = TreeNodeIcon.xCoords[0];
            final int sms4 = y + wd3;
            final int sms5 = (scaledHeight - 1 - wd3) / 2;
            TreeNodeIcon.yCoords[3] = (TreeNodeIcon.yCoords[0] = sms4 + sms5 - 0.5f + sms2);
            TreeNodeIcon.yCoords[1] = sms4 + sms5 - 0.5f;
            TreeNodeIcon.yCoords[2] = sms4 + sms5 - 0.5f - sms2;
            final Paint paint2 = ColorUtils.createGradient(TreeNodeIcon.canvasColor, (int) TreeNodeIcon.xCoords[0], (int) TreeNodeIcon.yCoords[2], sms, sms2 * 2);
            g.setPaint(paint2);
            final GeneralPath path2 = new GeneralPath();
            path2.moveTo(TreeNodeIcon.xCoords[0], TreeNodeIcon.yCoords[0]);
            for (int k = 1; k < 3; ++k) {
                path2.lineTo(TreeNodeIcon.xCoords[k], TreeNodeIcon.yCoords[k]);
            }
            g.fill(path2);
            path2.lineTo(TreeNodeIcon.xCoords[3], TreeNodeIcon.yCoords[3]);
            final Color oldColor2 = Color.black;
            g.setColor(oldColor2);
            g.draw(path2);
        }
    }

    private void paintUml(final Graphics2D g, final int x, final int y) {
        int wpp2 = scaledWidth;
        wpp2 = (wpp2 + 1) / 3;
        int hpp2 = wpp2 * 3;
        hpp2 = (hpp2 + 2) / 5;
        final int sy = (scaledHeight - hpp2 - hpp2) / 3;
        final int sy2 = scaledHeight - hpp2 - hpp2 - sy - sy;
        final int sx = (scaledWidth - wpp2 - wpp2) / 3;
        final int sx2 = scaledWidth - wpp2 - wpp2 - sx - sx;
        g.fillRect((scaledWidth - wpp2) / 2, sy, wpp2, hpp2);
        g.fillRect(sx, sy + hpp2 + sy2, wpp2, hpp2);
        g.fillRect(sx + wpp2 + sx2, sy + hpp2 + sy2, wpp2, hpp2);
        final Color oldColor2 = Color.black;
        g.setColor(oldColor2);
        g.drawRect((scaledWidth - wpp2) / 2, sy, wpp2, hpp2);
        g.drawRect(sx, sy + hpp2 + sy2, wpp2, hpp2);
        g.drawRect(sx + wpp2 + sx2, sy + hpp2 + sy2, wpp2, hpp2);
        final int ym = sy + hpp2 + sy2 / 2;
        final int xm = scaledWidth / 2;
        final int xm2 = scaledWidth / 2;
        g.drawLine(xm, sy + hpp2, xm2, ym);
        final int xs = sx + wpp2 / 2;
        final int xs2 = sx + wpp2 + sx2 + wpp2 - wpp2 / 2;
        g.drawLine(xs, ym, xs2, ym);
        g.drawLine(xs, ym, xs, sy + hpp2 + sy2);
        g.drawLine(xs2, ym, xs2, sy + hpp2 + sy2);
    }

    private void paintWindowFrame(final Graphics2D g, final int x, final int y) {
        if (kind == IconKind.HIDE_SUBVIEWER_ACTIVE || kind == IconKind.SHOW_SUBVIEWER_ACTIVE) {
            final Color oldColor = TreeNodeIcon.activeSubviewerColor;
            g.setColor(oldColor);
        }
        g.fillRect(x, y, scaledWidth - 1, scaledHeight - 1);
        final Color oldColor2 = Color.black;
        g.setColor(oldColor2);
        g.drawRect(x, y, scaledWidth - 1, scaledHeight - 1);
        final int tabWidth = scaledWidth / 3;
        final int tabHeight = scaledHeight / 3;
        if (kind == IconKind.TAB_PANE_NORMAL) {
            g.drawRect(x, y, tabWidth, scaledHeight - tabHeight - 1);
            g.drawRect(x, y + scaledHeight - tabHeight - 1, scaledWidth - 1, tabHeight);
        } else if (kind == IconKind.TAB_PANE_FULL_HEIGHT) {
            g.drawRect(x, y, tabWidth, scaledHeight - 1);
            g.drawRect(x + tabWidth, y + scaledHeight - tabHeight - 1, scaledWidth - tabWidth - 1, tabHeight);
        } else if (kind == IconKind.SHORT_MESSAGES || kind == IconKind.VERBOSE_MESSAGES) {
            int len;
            if (kind == IconKind.SHORT_MESSAGES) len = (scaledWidth - 4 * scale) / 2;
            else len = scaledWidth - 5 * scale;
            final Color oldColor3 = Color.blue;
            g.setColor(oldColor3);
            if (scaledHeight - 1 > 5 && len > 0) {
                int numLines;
                if (kind == IconKind.SHORT_MESSAGES) numLines = (scaledHeight + 1) / 2;
                else numLines = scaledHeight - 2 * scale;
                for (int lineY = 2 * scale; lineY < numLines; lineY += 2 * scale) {
                    g.drawLine(x + 2 * scale, y + lineY, x + 2 * scale + len, y + lineY);
                }
            }
        } else if (kind == IconKind.OPEN_MAX || kind == IconKind.ESCAPE || kind == IconKind.ENTER) {
            final int height = scaledHeight / 4;
            final Color oldColor4 = Color.blue;
            g.setColor(oldColor4);
            g.fillRect(x, y, scaledWidth - 1, height);
            final Color oldColor5 = Color.black;
            g.setColor(oldColor5);
            g.drawRect(x, y, scaledWidth - 1, height);
            if (kind != IconKind.OPEN_MAX) paintArrow(g, kind == IconKind.ENTER);
        } else if (kind == IconKind.NOT_ALWAYS_ON_TOP) {
            final int horizontalMargin = scaledWidth / 4;
            final int verticalMargin = scaledHeight / 4;
            final Color oldColor6 = Color.blue;
            g.setColor(oldColor6);
            g.fillRect(x + horizontalMargin, y + verticalMargin, scaledWidth - horizontalMargin - horizontalMargin - 1, scaledHeight - verticalMargin - verticalMargin - 1);
            final Color oldColor7 = Color.black;
            g.setColor(oldColor7);
            g.drawRect(x + horizontalMargin, y + verticalMargin, scaledWidth - horizontalMargin - horizontalMargin - 1, scaledHeight - verticalMargin - verticalMargin - 1);
        } else if (kind == IconKind.HIDE_SUBVIEWER || kind == IconKind.SHOW_SUBVIEWER || kind == IconKind.HIDE_SUBVIEWER_ACTIVE || kind == IconKind.SHOW_SUBVIEWER_ACTIVE) {
            g.drawRect(x, y + scaledHeight / 2, scaledWidth - 1, scaledHeight - 1);
            paintTriangle(g, kind == IconKind.SHOW_SUBVIEWER || kind == IconKind.SHOW_SUBVIEWER_ACTIVE);
        }
    }

    private void paintDontOpenMax(final Graphics2D g, final int x, final int y) {
        final int height = scaledHeight / 4;
        final int height2 = scaledHeight - 1 - height;
        final int width = scaledWidth / 4;
        final int width2 = scaledWidth - 1 - width;
        // two overlapping windows, the second offset down and to the right
        for (int i = 0; i < 2; ++i) {
            final int dx = i * width;
            final int dy = i * height;
            final Color oldColor = color;
            g.setColor(oldColor);
            g.fillRect(x + dx, y + dy, width2, height2);
            final Color oldColor2 = Color.black;
            g.setColor(oldColor2);
            g.drawRect(x + dx, y + dy, width2, height2);
            final Color oldColor3 = Color.blue;
            g.setColor(oldColor3);
            g.fillRect(x + dx, y + dy, width2, height);
            final Color oldColor4 = Color.black;
            g.setColor(oldColor4);
            g.drawRect(x + dx, y + dy, width2, height);
        }
    }

    private void paintWindowButton(final Graphics2D g, final int x, final int y) {
        final int wpp2 = Math.min(scaledWidth, scaledHeight) / 7;
        int wd8 = wpp2;
        if (wd8 < 1) wd8 = 1;
        int wd9 = Math.min(scaledWidth, scaledHeight) / 12;
        if (wd9 < 1) wd9 = 1;
        int wpp3 = scaledWidth / 5;
        if (wpp3 < 2) wpp3 = 2;
        final int sx = (scaledWidth - (scaledWidth - wpp3)) / 2;
        final int wd10 = scaledWidth - sx - sx;
        final int innerWidth = scaledWidth - sx - sx - 1;
        int hpp3 = scaledHeight / 5;
        if (hpp3 < 2) hpp3 = 2;
        final int sy1 = (scaledHeight - (scaledHeight - hpp3)) / 2;
        final int innerHeight = scaledHeight - sy1 - sy1 - 1;
        final Color oldColor = Color.black;
        g.setColor(oldColor);
        if (kind == IconKind.CLOSE) {
            final Stroke oldStroke = g.getStroke();
            final Stroke stroke = new BasicStroke(wd8);
            g.setStroke(stroke);
            g.drawLine(x + sx + wd8, y + sy1 + wd8, x + sx + innerWidth - wd8, y + sy1 + innerHeight - wd8);
            g.drawLine(x + sx + wd8, y + sy1 + innerHeight - wd8, x + sx + innerWidth - wd8, y + sy1 + wd8);
            g.setStroke(oldStroke);
        } else if (kind == IconKind.MINIMIZE) {
            g.fillRect(x + sx, y + sy1 + innerHeight - wd8, innerWidth / 2, wd8);
        } else if (kind == IconKind.RESTORE) {
            final int ht1 = (innerHeight + 1) * 2 / 3;
            final int wd11 = (innerWidth + 1) * 3 / 4;
            // front window in the lower left corner
            g.fillRect(x + sx, y + sy1 + innerHeight - ht1, wd11, wd8);
            g.fillRect(x + sx, y + sy1 + innerHeight - wd9, wd11, wd9);
            g.fillRect(x + sx, y + sy1 + innerHeight - ht1, wd9, ht1);
            g.fillRect(x + sx + wd11 - wd9, y + sy1 + innerHeight - ht1, wd9, ht1);
            // visible parts of the back window in the upper right corner
            g.fillRect(x + sx + innerWidth - wd11, y + sy1, wd11, wd8);
            g.fillRect(x + sx + wd11, y + sy1 + ht1 - wd9, innerWidth - wd11, wd9);
            g.fillRect(x + sx + innerWidth - wd11, y + sy1, wd9, innerHeight - ht1);
            g.fillRect(x + sx + innerWidth - wd9, y + sy1, wd9, ht1);
        }
    }

    private void paintMaskedOverlay(final Graphics2D g, final int x, final int y) {
        int hpp3 = scaledHeight / 5;
        if (hpp3 < 2) hpp3 = 2;
        final int ht = scaledHeight - hpp3;
        final int sy = (scaledHeight - ht) / 2;
        final int barThickness = (scaledHeight - sy - sy) / 3;
        final int barY = (scaledHeight - barThickness) / 2;
        final int barHeight = scaledHeight - barY - barY;
        final boolean fill = barHeight > 2;
        int cellCount = 0;
        if (flags.contains(AccessFlag2.INACCESSIBLE)) ++cellCount;
        if (flags.contains(AccessFlag2.MASKED)) ++cellCount;
        final int totalWidth = (scaledWidth - 1) / 2 * 2;
        int modWidth = totalWidth / cellCount;
        final int xOff = (scaledWidth - totalWidth) / 2;
        int currentX = x + xOff;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        if (flags.contains(AccessFlag2.INACCESSIBLE)) {
            final Color oldColor2 = Color.red;
            g.setColor(oldColor2);
            g.fillRect(currentX, y + barY, modWidth, barHeight);
            currentX += modWidth;
            --cellCount;
            if (cellCount > 0) modWidth = (totalWidth - modWidth) / cellCount;
        }
        if (flags.contains(AccessFlag2.MASKED)) {
            final Color oldColor3 = Color.gray;
            g.setColor(oldColor3);
            g.fillRect(currentX, y + barY, modWidth, barHeight);
        }
        if (fill) {
            final Color glyphColor = Color.black;
            g.setColor(glyphColor);
        }
        g.drawRect(x + xOff, y + barY, totalWidth, barHeight);
    }

    private void paintWatchMarkers(final Graphics2D g, final int x, final int y) {
        final int wpp3 = (scaledWidth + 2) / 3;
        final int hpp3 = (scaledHeight + 2) / 3;
        final int xOffset = (scaledWidth - wpp3) / 2;
        final int yOffset = (scaledHeight - hpp3) / 2;
        final int xWidth = scaledWidth - xOffset - xOffset;
        final int yHeight = scaledHeight - yOffset - yOffset;
        TreeNodeIcon.xCoords[4] = (TreeNodeIcon.xCoords[1] = (TreeNodeIcon.xCoords[0] = x + xOffset + 0.5f));
        TreeNodeIcon.yCoords[0] = (TreeNodeIcon.yCoords[4] = (TreeNodeIcon.yCoords[3] = y + yOffset + 0.5f));
        TreeNodeIcon.xCoords[2] = (TreeNodeIcon.xCoords[3] = x + xOffset + xWidth + 0.5f);
        TreeNodeIcon.yCoords[2] = (TreeNodeIcon.yCoords[1] = y + yOffset + yHeight + 0.5f);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (flags.contains(AccessFlag2.MODIFICATION_WATCHED)) {
            final GeneralPath path = new GeneralPath();
            path.moveTo(TreeNodeIcon.xCoords[0], TreeNodeIcon.yCoords[0]);
            for (int i = 1; i < 3; ++i) {
                path.lineTo(TreeNodeIcon.xCoords[i], TreeNodeIcon.yCoords[i]);
            }
            g.fill(path);
            path.lineTo(TreeNodeIcon.xCoords[0], TreeNodeIcon.yCoords[0]);
            g.draw(path);
        }
        if (flags.contains(AccessFlag2.ACCESS_WATCHED)) {
            final GeneralPath path = new GeneralPath();
            path.moveTo(TreeNodeIcon.xCoords[2], TreeNodeIcon.yCoords[2]);
            for (int i = 3; i < 5; ++i) {
                path.lineTo(TreeNodeIcon.xCoords[i], TreeNodeIcon.yCoords[i]);
            }
            g.fill(path);
            path.lineTo(TreeNodeIcon.xCoords[2], TreeNodeIcon.yCoords[2]);
            g.draw(path);
        }
    }

    private GeneralPath createOutlinePath(final int width, final int height) {
        final float[] xs = new float[8];
        final float[] ys = new float[8];
        final int wpp = (width + 1) / 3;
        final int wpp2 = (width - wpp * 3) / 2;
        final int hpp = (height + 1) / 3;
        final int hpp2 = (height - hpp * 3) / 2;
        xs[0] = (xs[1] = wpp2 + 0.5f);
        xs[7] = xs[0] + wpp;
        xs[2] = xs[7];
        xs[6] = xs[2] + wpp;
        xs[3] = xs[6];
        xs[5] = xs[3] + wpp;
        xs[4] = xs[5];
        ys[6] = (ys[7] = hpp2 + 0.5f);
        ys[5] = ys[7] + hpp;
        ys[0] = ys[5];
        ys[4] = ys[0] + hpp;
        ys[1] = ys[4];
        ys[3] = ys[1] + hpp;
        ys[2] = ys[3];
        final GeneralPath path = new GeneralPath();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < 8; ++i) {
            path.lineTo(xs[i], ys[i]);
        }
        path.lineTo(xs[0], ys[0]);
        return path;
    }

    @Override
    public int hashCode() {
        final Color color = this.color;
        return color.hashCode() + flags.hashCode() + symbol[0] * 256 + iconWidth * 1024 + iconHeight * 65536 + kind.hashCode() * 137;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof TreeNodeIcon)) return false;
        final TreeNodeIcon icon = (TreeNodeIcon) obj;
        if (kind != icon.kind || iconWidth != icon.iconWidth || iconHeight != icon.iconHeight || symbol[0] != icon.symbol[0]) return false;
        if (!color.equals(icon.color) || !flags.equals(icon.flags)) return false;
        return true;
    }

    private void paintArrow(final Graphics2D g, final boolean isRight) {
        final int smallDim = Math.min(scaledHeight, scaledWidth);
        final int triangleEdge = (smallDim + 2) / 4;
        final float[] xs = new float[7];
        final float[] ys = new float[7];
        if (isRight) {
            xs[0] = scaledWidth - 1 - 0.5f;
            xs[4] = xs[0] - triangleEdge - triangleEdge;
        } else {
            xs[4] = scaledWidth - 1 - 0.5f;
            xs[0] = xs[4] - triangleEdge - triangleEdge;
        }
        xs[1] = xs[0];
        xs[6] = xs[0] + triangleEdge * (isRight ? -1 : 1);
        xs[2] = xs[6];
        xs[5] = (xs[3] = xs[2]);
        final int middleEdge = triangleEdge * 2 / 3;
        ys[3] = scaledHeight - 1 - 0.5f;
        ys[4] = ys[3] - triangleEdge;
        ys[5] = ys[4] - triangleEdge;
        ys[6] = ys[4] - triangleEdge + middleEdge;
        ys[0] = ys[6];
        ys[2] = ys[4] + triangleEdge - middleEdge;
        ys[1] = ys[2];
        final GeneralPath path = new GeneralPath();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < 7; ++i) {
            path.lineTo(xs[i], ys[i]);
        }
        final Color oldColor = TreeNodeIcon.subviewerColor;
        g.setColor(oldColor);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.fill(path);
        path.lineTo(xs[0], ys[0]);
        final Color oldColor2 = Color.black;
        g.setColor(oldColor2);
        g.draw(path);
    }

    private void paintTriangle(final Graphics2D g, final boolean isDown) {
        final int size = (scaledHeight + 2) / 4;
        if (size < 1) return;
        final int mid = scaledHeight / 2;
        final float[] xs = new float[3];
        final float[] ys = new float[3];
        if (isDown) ys[0] = mid + 1 + 0.5f;
        else ys[0] = mid - 0.5f;
        ys[1] = ys[0] + size * (isDown ? 1 : -1);
        ys[2] = ys[1];
        xs[0] = scaledWidth / 2 + 0.5f;
        xs[1] = xs[0] + size;
        xs[2] = xs[0] - size;
        final GeneralPath path = new GeneralPath();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < 3; ++i) {
            path.lineTo(xs[i], ys[i]);
        }
        final Color oldColor = TreeNodeIcon.subviewerColor;
        g.setColor(oldColor);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.fill(path);
        path.lineTo(xs[0], ys[0]);
        final Color oldColor2 = Color.black;
        g.setColor(oldColor2);
        g.draw(path);
    }

    // Decodes an obfuscated string literal with a repeating five-value XOR key.
    private static String decodeString(final char[] data) {
        final char[] destBuf = data;
        for (int len = destBuf.length, start = 0; start < len; ++start) {
            final int key;
            switch (start % 5) {
                case 0:
                    key = 97;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 126;
                    break;
            }
            destBuf[start] = (char) (destBuf[start] ^ key);
        }
        return new String(destBuf).intern();
    }

    private static char[] toCharBuffer(final String str) {
        final char[] result = str.toCharArray();
        if (result.length == 1) result[0] ^= '\u007e';
        return result;
    }

    static {
        TreeNodeIcon.fontName = decodeString(toCharBuffer(""));
        TreeNodeIcon.driveColor = new Color(230, 230, 230);
        TreeNodeIcon.floppyColor = new Color(130, 130, 130);
        TreeNodeIcon.umlColor = new Color(160, 255, 160);
        TreeNodeIcon.folderColor = new Color(225, 225, 110);
        TreeNodeIcon.projectColor = new Color(235, 110, 235);
        TreeNodeIcon.overriddenColor = new Color(230, 230, 230);
        TreeNodeIcon.subviewerColor = new Color(200, 200, 255);
        TreeNodeIcon.activeSubviewerColor = new Color(100, 255, 100);
        TreeNodeIcon.canvasColor = new Color(200, 35, 35);
        TreeNodeIcon.noFlags = EnumSet.noneOf(AccessFlag2.class);
        TreeNodeIcon.blendComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f);
        TreeNodeIcon.xCoords = new float[8];
        TreeNodeIcon.yCoords = new float[8];
    }
}
