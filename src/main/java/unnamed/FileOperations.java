package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.EnumSet;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

public final class FileOperations
{
    private static FileFilter textFilter;
    private static FileFilter rtfFilter;
    private static PrinterJob printerJob;
    private static PrintRequestAttributeSet printAttributes;
    private static PrinterSetting javaPrinterSetting;
    private static PrinterSetting systemPrinterSetting;
    private static String[] strings;

    private FileOperations()
    {
    }

    // Lays out one page, drawing it or emitting PostScript for it; returns 1 when there is nothing left or layout failed.
    static int layoutPage(final FittingPrinter fittingPrinter, final Graphics source, final PageFormat pageFormat, final StringBuilder sb, final int pageNumber, final Component parentComponent, final boolean b) throws IOException {
        int startExtent;
        int startExtent2;
        if (pageNumber == 0) {
            startExtent = (startExtent2 = 0);
            FittingPrinter.setPageScaleCount(fittingPrinter, 20);
            FittingPrinter.setPageXOffsets(fittingPrinter, new int[FittingPrinter.getPageScaleCount(fittingPrinter)]);
            FittingPrinter.setPageYOffsets(fittingPrinter, new int[FittingPrinter.getPageScaleCount(fittingPrinter)]);
        }
        else {
            startExtent = FittingPrinter.getPageXOffsets(fittingPrinter)[pageNumber - 1] + 1;
            startExtent2 = FittingPrinter.getPageYOffsets(fittingPrinter)[pageNumber - 1];
            if (startExtent == 0 || startExtent >= FittingPrinter.getTotalPages(fittingPrinter)) {
                return 1;
            }
            if (pageNumber >= FittingPrinter.getPageScaleCount(fittingPrinter)) {
                final int access$500 = FittingPrinter.getPageScaleCount(fittingPrinter);
                final int[] array = new int[access$500 * 2];
                final int[] array2 = new int[access$500 * 2];
                System.arraycopy(FittingPrinter.getPageXOffsets(fittingPrinter), 0, array, 0, access$500);
                System.arraycopy(FittingPrinter.getPageYOffsets(fittingPrinter), 0, array2, 0, access$500);
                FittingPrinter.setPageXOffsets(fittingPrinter, array);
                FittingPrinter.setPageYOffsets(fittingPrinter, array2);
                FittingPrinter.setPageScaleCount(fittingPrinter, access$500 * 2);
            }
        }
        Graphics2D g2d = null;
        if (source != null) {
            g2d = (Graphics2D)source;
            g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
            g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        }
        else if (b) {
            sb.append(FileOperations.strings[9] + (pageNumber + 1) + " " + (pageNumber + 1) + "\n");
            sb.append(FileOperations.strings[2]);
            sb.append(FileOperations.strings[20] + FittingPrinter.getPageHeight(fittingPrinter) * 72.0 + FileOperations.strings[19]);
        }
        if (g2d != null) {
            g2d.scale(72.0 / FittingPrinter.getImageWidth(fittingPrinter), 72.0 / FittingPrinter.getImageHeight(fittingPrinter));
        }
        else if (b) {
            sb.append("" + 72.0 / FittingPrinter.getImageWidth(fittingPrinter) + " " + 72.0 / FittingPrinter.getImageHeight(fittingPrinter) + FileOperations.strings[10]);
        }
        int n = (int)(FittingPrinter.getPageHeight(fittingPrinter) * FittingPrinter.getImageHeight(fittingPrinter));
        int n2 = (int)(FittingPrinter.getPageWidth(fittingPrinter) * FittingPrinter.getImageWidth(fittingPrinter));
        if (FittingPrinter.isLandscape(fittingPrinter)) {
            final int n3 = n;
            n = n2;
            n2 = n3;
            if (g2d != null) {
                g2d.rotate(-1.5707963267948966);
                g2d.translate(-n2, 0);
            }
            else if (b) {
                sb.append(FileOperations.strings[11]);
                sb.append("" + -n2 + FileOperations.strings[6]);
            }
        }
        FontMetrics setFont = selectFont(fittingPrinter, g2d, sb, 0, b);
        int n4;
        int lineH;
        int max;
        int charW;
        int charW2;
        if (g2d != null) {
            setFont = g2d.getFontMetrics();
            final int maxAscent = setFont.getMaxAscent();
            final int height = setFont.getHeight();
            final int lineH2 = (int)(height * FittingPrinter.getZoom(fittingPrinter));
            lineH = lineH2;
            charW = (charW2 = setFont.charWidth('W'));
            max = maxAscent + (lineH2 - height) / 2;
            n4 = charW2;
        }
        else {
            final int height = FittingPrinter.getPagesDown(fittingPrinter);
            n4 = (int)Math.ceil(0.6 * FittingPrinter.getPagesAcross(fittingPrinter));
            lineH = (int)(height * FittingPrinter.getZoom(fittingPrinter));
            charW = (charW2 = n4);
            max = (int)(height * 0.73) + (lineH - height) / 2;
        }
        if (g2d != null) {
            if (FittingPrinter.hasClip(fittingPrinter)) {
                if (FittingPrinter.access$1800(fittingPrinter) == null || FittingPrinter.getPageImageWidth(fittingPrinter) != charW2 || FittingPrinter.getPageImageHeight(fittingPrinter) != lineH) {
                    FittingPrinter.setPageImage(fittingPrinter, g2d.getDeviceConfiguration().createCompatibleImage(charW2 * 32, lineH * 8));
                    PatternRenderer.renderPattern(FittingPrinter.access$1800(fittingPrinter), charW2, lineH, FittingPrinter.getImageHeight(fittingPrinter) / FittingPrinter.getImageWidth(fittingPrinter), 6, new Color[] { ColorPalette.getThemeColor(1) }, new Color[] { Color.white });
                }
            }
            FittingPrinter.setPageImageWidth(fittingPrinter, charW2);
            FittingPrinter.setPageImageHeight(fittingPrinter, lineH);
        }
        int n5 = (int)FittingPrinter.getMarginLeft(fittingPrinter);
        int n6 = (int)FittingPrinter.getMarginTop(fittingPrinter);
        boolean b2 = false;
        if (FittingPrinter.hasPrinted(fittingPrinter) && pageNumber % 2 != 0 == FittingPrinter.isSizeChecked(fittingPrinter)) {
            n5 = (int)FittingPrinter.getMarginTop(fittingPrinter);
            n6 = (int)FittingPrinter.getMarginLeft(fittingPrinter);
            b2 = true;
        }
        final double n7 = (n2 - n6 - n5 - FittingPrinter.getPrintableScale(fittingPrinter) * (FittingPrinter.getPageCursor(fittingPrinter) - 1)) / FittingPrinter.getPageCursor(fittingPrinter);
        if (n7 < n4 * 4) {
            if (FittingPrinter.getPageCursor(fittingPrinter) > 1) {
                FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[15]);
            }
            else {
                FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[5]);
            }
            if (FittingPrinter.getImageWidth(fittingPrinter) < 9.0) {
                FittingPrinter.access$2784(fittingPrinter, FileOperations.strings[21]);
            }
            return 1;
        }
        setColor(g2d, sb, Color.black, b);
        final int n8 = (int)FittingPrinter.getMarginRight(fittingPrinter);
        int n9 = n5;
        int n10 = n2 - n6;
        if (FittingPrinter.isFitToPage(fittingPrinter)) {
            final String string = FileOperations.strings[14] + (pageNumber + 1);
            final int stringWidth = stringWidth(setFont, n4, string);
            if (b2) {
                drawString(g2d, sb, string, n2 - n6 - stringWidth, n8 + max, b);
                n10 -= stringWidth + charW * 3;
            }
            else {
                drawString(g2d, sb, string, n5, n8 + max, b);
                n9 += stringWidth + charW * 3;
            }
        }
        if (FittingPrinter.getTitleChars(fittingPrinter) != null) {
            final int charsWidth = charsWidth(setFont, n4, FittingPrinter.getTitleChars(fittingPrinter), 0, FittingPrinter.getTitleLength(fittingPrinter));
            int n11 = FittingPrinter.getTitleLength(fittingPrinter);
            if (n9 + charsWidth > n10) {
                n11 = fitCharsForward(setFont, n4, FittingPrinter.getTitleChars(fittingPrinter), 0, FittingPrinter.getTitleLength(fittingPrinter), n10 - n9 - stringWidth(setFont, n4, FileOperations.strings[7]));
            }
            if (n11 > 0) {
                drawChars(g2d, sb, FittingPrinter.getTitleChars(fittingPrinter), 0, n11, n9, n8 + max, b);
                if (n11 < FittingPrinter.getTitleLength(fittingPrinter)) {
                    drawString(g2d, sb, FileOperations.strings[7], n9 + charsWidth(setFont, n4, FittingPrinter.getTitleChars(fittingPrinter), 0, n11), n8 + max, b);
                }
            }
        }
        if (FittingPrinter.getSubtitleChars(fittingPrinter) != null) {
            if (FittingPrinter.getTitleChars(fittingPrinter) != null) {
                n9 = n5;
                n10 = n2 - n6;
            }
            final int n12 = n8 + max + ((FittingPrinter.getTitleChars(fittingPrinter) != null) ? lineH : 0);
            final int charsWidth2 = charsWidth(setFont, n4, FittingPrinter.getSubtitleChars(fittingPrinter), 0, FittingPrinter.getSubtitleLength(fittingPrinter));
            int n13 = 0;
            if (n9 + charsWidth2 > n10) {
                n13 = fitCharsBackward(setFont, n4, FittingPrinter.getSubtitleChars(fittingPrinter), 0, FittingPrinter.getSubtitleLength(fittingPrinter), n10 - n9 - stringWidth(setFont, n4, FileOperations.strings[7]));
            }
            if (n13 < FittingPrinter.getSubtitleLength(fittingPrinter)) {
                int stringWidth2 = n9;
                if (n13 > 0) {
                    drawString(g2d, sb, FileOperations.strings[7], n9, n12, b);
                    stringWidth2 += stringWidth(setFont, n4, FileOperations.strings[7]);
                }
                drawChars(g2d, sb, FittingPrinter.getSubtitleChars(fittingPrinter), n13, FittingPrinter.getSubtitleLength(fittingPrinter) - n13, stringWidth2, n12, b);
            }
        }
        final int bodyTop = n8 + ((FittingPrinter.isFitToPage(fittingPrinter) || FittingPrinter.getTitleChars(fittingPrinter) != null || FittingPrinter.getSubtitleChars(fittingPrinter) != null) ? (lineH * 3) : 0) + ((FittingPrinter.getTitleChars(fittingPrinter) != null && FittingPrinter.getSubtitleChars(fittingPrinter) != null) ? lineH : 0);
        int n14 = bodyTop;
        int n15 = n5;
        int n16 = n15;
        Color color = null;
        int n17 = -1;
        int n18 = 0;
        int n19 = n5 + (int)n7;
        final int n20 = n - (int)FittingPrinter.getMarginBottom(fittingPrinter);
        if (n14 + lineH * 2 > n20) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[17]);
            if (FittingPrinter.getImageHeight(fittingPrinter) < 9.0) {
                FittingPrinter.access$2784(fittingPrinter, FileOperations.strings[3]);
            }
            return 1;
        }
        int n21 = startExtent;
        while (n21 < FittingPrinter.getTotalPages(fittingPrinter)) {
            char c = FittingPrinter.getHeaderChars(fittingPrinter)[n21];
            final char c2 = FittingPrinter.getFooterChars(fittingPrinter)[n21];
            if (FittingPrinter.isWarnedShortfall(fittingPrinter) && c == '\f' && (c2 & '\u0200') == 0x0) {
                break;
            }
            boolean b3 = false;
            if (c != '\n') {
                final int n22 = n21;
                final int n23 = c2 & '\u001f';
                final boolean b4 = (c2 & '\u0200') != 0x0;
                Object o = null;
                int n24 = 0;
                Color themeColor;
                if (b4) {
                    themeColor = ColorPalette.getThemeColor(1);
                    n24 = 4;
                }
                else {
                    themeColor = ColorPalette.getGlyphColor(n23);
                    n24 = ColorPalette.getSizeEntry(n23);
                }
                ++n21;
                while (n21 < FittingPrinter.getTotalPages(fittingPrinter)) {
                    final char c3 = FittingPrinter.getFooterChars(fittingPrinter)[n21];
                    if (((FittingPrinter.getFooterChars(fittingPrinter)[n21] & '\u0200') != 0x0) != b4) {
                        break;
                    }
                    if (b4) {
                        ++n21;
                    }
                    else {
                        if (FittingPrinter.getHeaderChars(fittingPrinter)[n21] == '\n' || (FittingPrinter.isWarnedShortfall(fittingPrinter) && FittingPrinter.getHeaderChars(fittingPrinter)[n21] == '\f')) {
                            break;
                        }
                        final int n25 = c3 & '\u001f';
                        if (n25 == n23) {
                            ++n21;
                        }
                        else {
                            if (FittingPrinter.isRendering(fittingPrinter)) {
                                final Color glyphColor = ColorPalette.getGlyphColor(n25);
                                if (themeColor != glyphColor && !glyphColor.equals(themeColor)) {
                                    break;
                                }
                            }
                            if (ColorPalette.getSizeEntry(n25) != n24) {
                                break;
                            }
                            ++n21;
                        }
                    }
                }
                if (n24 != n17 && !b4) {
                    setFont = selectFont(fittingPrinter, g2d, sb, n24, b);
                    n17 = n24;
                }
                final FontMetrics fontMetrics = b4 ? null : setFont;
                if (n16 + charsWidth(fontMetrics, n4, FittingPrinter.getHeaderChars(fittingPrinter), n22, n21 - n22) > n19) {
                    n21 = fitCharsForward(fontMetrics, n4, FittingPrinter.getHeaderChars(fittingPrinter), n22, n21, n19 - n16);
                    b3 = true;
                    if (g2d == null && FittingPrinter.isPrinting(fittingPrinter) && b) {
                        FittingPrinter.setPrinting(fittingPrinter, false);
                        if (DialogUtil.confirmWithText(parentComponent, FileOperations.strings[18] + (n19 - n15) / n4 + FileOperations.strings[22] + FileOperations.strings[12], FileOperations.strings[8])) {
                            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[4]);
                            return 1;
                        }
                    }
                }
                if (n21 > n22) {
                    if (FittingPrinter.isRendering(fittingPrinter) && color != themeColor && !themeColor.equals(color)) {
                        setColor(g2d, sb, themeColor, b);
                        color = themeColor;
                    }
                    if (b4) {
                        if (g2d != null) {
                            for (int i = n22; i < n21; ++i) {
                                final int n26 = FittingPrinter.getHeaderChars(fittingPrinter)[i] & '\u00ff';
                                final int n27 = (n26 & 0x1F) * charW2;
                                final int n28 = (n26 >> 5) * lineH;
                                final FittingPrinter fittingPrinter2 = fittingPrinter;
                                g2d.drawImage(FittingPrinter.access$1800(fittingPrinter2), n16, n14, n16 + charW2, n14 + lineH, n27, n28, n27 + charW2, n28 + lineH, null);
                                n16 += charW2;
                            }
                        }
                        else {
                            if (b) {
                                sb.append(n16 + " " + -n14 + " " + PdfSyntax.escapeBytes(FittingPrinter.getHeaderChars(fittingPrinter), n22, n21 - n22) + FileOperations.strings[13]);
                            }
                            n16 += (n21 - n22) * n4;
                        }
                    }
                    else {
                        drawChars(g2d, sb, FittingPrinter.getHeaderChars(fittingPrinter), n22, n21 - n22, n16, n14 + max, b);
                        n16 += charsWidth(setFont, n4, FittingPrinter.getHeaderChars(fittingPrinter), n22, n21 - n22);
                    }
                }
                if (!b3) {
                    continue;
                }
                --n21;
                c = '\n';
            }
            if (c == '\n') {
                n14 += lineH;
                if (n14 + lineH > n20) {
                    ++n18;
                    if (n18 >= FittingPrinter.getPageCursor(fittingPrinter)) {
                        break;
                    }
                    n14 = bodyTop;
                    n15 = (int)(n5 + n18 * (n7 + FittingPrinter.getPrintableScale(fittingPrinter)));
                    n19 = n15 + (int)n7;
                }
                n16 = n15;
            }
            ++n21;
        }
        FittingPrinter.getPageXOffsets(fittingPrinter)[pageNumber] = n21;
        FittingPrinter.getPageYOffsets(fittingPrinter)[pageNumber] = startExtent2;
        if (g2d == null && b) {
            sb.append(FileOperations.strings[16]);
        }
        return 0;
    }

    private static void drawChars(final Graphics graphics, final StringBuilder sb, final char[] array, final int n, final int n2, final int n3, final int n4, final boolean b) throws IOException {
        if (!b) {
            return;
        }
        if (graphics != null) {
            graphics.drawChars(array, n, n2, n3, n4);
        }
        else {
            sb.append("" + n3 + " " + -n4 + FileOperations.strings[43]);
            sb.append(PdfSyntax.escapeBytes(array, n, n2) + FileOperations.strings[42]);
        }
    }

    private static void drawString(final Graphics graphics, final StringBuilder sb, final String s, final int n, final int n2, final boolean b) throws IOException {
        if (!b) {
            return;
        }
        if (graphics != null) {
            graphics.drawString(s, n, n2);
        }
        else {
            sb.append("" + n + " " + -n2 + FileOperations.strings[43]);
            sb.append(PdfSyntax.toPdfString(s) + FileOperations.strings[42]);
        }
    }

    private static void setColor(final Graphics graphics, final StringBuilder sb, final Color color, final boolean b) throws IOException {
        if (graphics != null) {
            graphics.setColor(color);
        }
        else if (b) {
            sb.append(PdfSyntax.formatRgb(color) + "\n");
        }
    }

    private static int stringWidth(final FontMetrics fontMetrics, final int n, final String s) {
        return (fontMetrics != null) ? fontMetrics.stringWidth(s) : (s.length() * n);
    }

    private static int charsWidth(final FontMetrics fontMetrics, final int n, final char[] array, final int n2, final int n3) {
        return (fontMetrics != null) ? fontMetrics.charsWidth(array, n2, n3) : (n3 * n);
    }

    private static int fitCharsForward(final FontMetrics fontMetrics, final int n, final char[] array, final int n2, final int n3, final int n4) {
        return (fontMetrics != null) ? findFitEnd(array, n2, n3, fontMetrics, n4) : Math.min(n3 - 1, n2 + n4 / n);
    }

    private static int fitCharsBackward(final FontMetrics fontMetrics, final int n, final char[] array, final int n2, final int n3, final int n4) {
        return (fontMetrics != null) ? findFitStart(array, n2, n3, fontMetrics, n4) : Math.max(n2, n3 - n4 / n);
    }

    private static FontMetrics selectFont(final FittingPrinter fittingPrinter, final Graphics graphics, final StringBuilder sb, final int n, final boolean b) throws IOException {
        if (graphics != null) {
            graphics.setFont(FittingPrinter.getFonts(fittingPrinter)[n]);
            return graphics.getFontMetrics();
        }
        if (b) {
            sb.append(FileOperations.strings[33] + n + "\n");
        }
        return null;
    }

    private static int findFitEnd(final char[] array, final int n, final int n2, final FontMetrics fontMetrics, final int n3) {
        int i;
        for (i = n + 1; i < n2; ++i) {
            if (fontMetrics.charsWidth(array, n, i - n) > n3) {
                break;
            }
        }
        return i - 1;
    }

    private static int findFitStart(final char[] array, final int n, final int n2, final FontMetrics fontMetrics, final int n3) {
        int i;
        for (i = n2 - 1; i >= n; --i) {
            if (fontMetrics.charsWidth(array, i, n2 - i) > n3) {
                break;
            }
        }
        return i + 1;
    }

    private static String print(final char[] array, final char[] array2, final int n, final Settings settings, final String s, final FileSink fileSink, final File file, final Writer out, final Component parentComponent, final PrintRequestAttributeSet set) {
        final FittingPrinter fittingPrinter = createState(array, array2, n, settings, s, fileSink);
        if (set != null) {
            final Attribute value;
            if ((value = set.get(Media.class)) instanceof MediaSizeName) {
                final MediaSize mediaSize = MediaSize.getMediaSizeForName((MediaSizeName)value);
                if (mediaSize != null) {
                    final float n2 = mediaSize.getX(25400);
                    final float n3 = mediaSize.getY(25400);
                    if (n2 > 0.0 && n3 > 0.0) {
                        FittingPrinter.setPageWidth(fittingPrinter, n2);
                        FittingPrinter.setPageHeight(fittingPrinter, n3);
                    }
                }
            }
        }
        if (FittingPrinter.getMessage(fittingPrinter) != null && fileSink != FileSink.PRINT_RTF) {
            return FittingPrinter.getMessage(fittingPrinter);
        }
        if (fileSink == FileSink.PRINT_JAVA) {
            BusyCursor.showWaitCursor();
            if (FileOperations.printerJob == null) {
                FileOperations.printerJob = PrinterJob.getPrinterJob();
            }
            try {
                FileOperations.printerJob.setPrintable(fittingPrinter, FileOperations.printerJob.defaultPage());
                if (FileOperations.javaPrinterSetting != null) {
                    FileOperations.javaPrinterSetting.applyPrinter(FileOperations.printerJob);
                }
                if (showPrintDialog(FileOperations.printerJob, parentComponent)) {
                    FileOperations.printerJob.print();
                }
            }
            catch (PrinterException ex) {
                FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[40] + ex.getMessage());
            }
            final PrintService printService = FileOperations.printerJob.getPrintService();
            if (printService != null) {
                FileOperations.javaPrinterSetting = new PrinterSetting(printService);
            }
            BusyCursor.hideWaitCursor();
        }
        else if (fileSink == FileSink.PRINT_WIN) {
            File file2 = null;
            if (!s.startsWith("") || !s.endsWith("")) {
                file2 = new File(s);
            }
            final String buildTitle = FileUtils.buildTitle(s, file2, "", null);
            final String printViaWindows = printViaWindows(fittingPrinter, settings, buildTitle);
            if (printViaWindows != null) {
                DialogUtil.showWarning(parentComponent, printViaWindows);
            }
        }
        else if (fileSink == FileSink.PRINT_PS_FILE || fileSink == FileSink.PRINT_POSTSCRIPT || fileSink == FileSink.PRINT_RTF) {
            if (fileSink == FileSink.PRINT_POSTSCRIPT || fileSink == FileSink.PRINT_PS_FILE) {
                final Charset charsetL = CharsetHelper.getCharsetL();
                try {
                    CharsetHelper.encode(FittingPrinter.getHeaderChars(fittingPrinter), 0, FittingPrinter.getTotalPages(fittingPrinter), charsetL);
                }
                catch (CodedException ex2) {
                    final int index = ex2.getCode();
                    String s2 = "";
                    if (index >= 0) {
                        s2 = FileOperations.strings[37] + TextUtils2.describePosition(FittingPrinter.getHeaderChars(fittingPrinter), FittingPrinter.getTotalPages(fittingPrinter), index) + "";
                    }
                    return FileOperations.strings[39] + ex2.getMessage() + s2 + FileOperations.strings[38];
                }
            }
            if (fileSink == FileSink.PRINT_RTF) {
                FittingPrinter.setMessage(fittingPrinter, null);
                final String string = settings.getString(86);
                final double double1 = settings.getDouble(31);
                final String writeText = FileUtils.writeText(file, CharsetHelper.getCharsetE(), false, new String(RtfWriter.toRtf(FittingPrinter.getHeaderChars(fittingPrinter), FittingPrinter.getFooterChars(fittingPrinter), FittingPrinter.getTotalPages(fittingPrinter), string, (int)Math.ceil(double1), FittingPrinter.isRendering(fittingPrinter), FittingPrinter.isWarnedShortfall(fittingPrinter))));
                FileEventDispatcher.fireClosed(file);
                return writeText;
            }
            try {
                final String postScript = buildPostScript(fittingPrinter, parentComponent);
                if (fileSink == FileSink.PRINT_PS_FILE) {
                    // a layout cancelled or failed writes no file
                    final String layoutError = FittingPrinter.getMessage(fittingPrinter);
                    if (layoutError != null) {
                        return layoutError;
                    }
                    final String writeText = FileUtils.writeText(file, CharsetHelper.getCharsetL(), false, postScript);
                    FileEventDispatcher.fireClosed(file);
                    return writeText;
                }
                out.write(postScript);
            }
            catch (IOException e) {
                FittingPrinter.setMessage(fittingPrinter, FileUtils.fileReadErrorMessage(e, file, FileOperations.strings[41]));
            }
            if (out != null) {
                FileUtils.closeQuietly(out);
            }
        }
        return FittingPrinter.getMessage(fittingPrinter);
    }

    private static FittingPrinter createState(final char[] array, final char[] array2, final int n, final Settings settings, final String s, final FileSink fileSink) {
        final FittingPrinter fittingPrinter = new FittingPrinter();
        FittingPrinter.setPageImageWidth(fittingPrinter, -1);
        FittingPrinter.setPageImageHeight(fittingPrinter, -1);
        FittingPrinter.setCurrentPage(fittingPrinter, -1);
        FittingPrinter.setPageWidth(fittingPrinter, settings.getDouble(21));
        FittingPrinter.setPageHeight(fittingPrinter, settings.getDouble(22));
        if (FittingPrinter.getPageWidth(fittingPrinter) <= 0.0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[44]);
        }
        else if (FittingPrinter.getPageHeight(fittingPrinter) <= 0.0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[47]);
        }
        FittingPrinter.setHeaderChars(fittingPrinter, array);
        FittingPrinter.setFooterChars(fittingPrinter, array2);
        FittingPrinter.setTotalPages(fittingPrinter, n);
        if (fileSink == FileSink.PRINT_JAVA || fileSink == FileSink.PRINT_PS_FILE || fileSink == FileSink.PRINT_POSTSCRIPT) {
            FittingPrinter.setImageHeight(fittingPrinter, settings.getDouble(24));
            FittingPrinter.setImageWidth(fittingPrinter, settings.getDouble(23));
        }
        else {
            FittingPrinter.setImageHeight(fittingPrinter, 1.0);
            FittingPrinter.setImageWidth(fittingPrinter, 1.0);
        }
        FittingPrinter.setZoom(fittingPrinter, settings.getDouble(30));
        FittingPrinter.setRendering(fittingPrinter, settings.getBoolean(10));
        FittingPrinter.setWarnedShortfall(fittingPrinter, settings.getBoolean(13));
        FittingPrinter.setPageCursor(fittingPrinter, settings.getInt(39));
        FittingPrinter.setHasPrinted(fittingPrinter, settings.getBoolean(15));
        FittingPrinter.setSizeChecked(fittingPrinter, settings.getBoolean(16));
        FittingPrinter.setFitToPage(fittingPrinter, settings.getBoolean(11));
        FittingPrinter.setLandscape(fittingPrinter, settings.getBoolean(14));
        if (FittingPrinter.getImageWidth(fittingPrinter) < 1.0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[45]);
            FittingPrinter.setImageWidth(fittingPrinter, 300.0);
        }
        if (FittingPrinter.getImageHeight(fittingPrinter) < 1.0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[48]);
            FittingPrinter.setImageHeight(fittingPrinter, 300.0);
        }
        if (FittingPrinter.isLandscape(fittingPrinter)) {
            final double access$1100 = FittingPrinter.getImageHeight(fittingPrinter);
            FittingPrinter.setImageHeight(fittingPrinter, FittingPrinter.getImageWidth(fittingPrinter));
            FittingPrinter.setImageWidth(fittingPrinter, access$1100);
        }
        final double double1 = settings.getDouble(31);
        final double double2 = settings.getDouble(25);
        final double double3 = settings.getDouble(26);
        final double double4 = settings.getDouble(27);
        final double double5 = settings.getDouble(28);
        final double double6 = settings.getDouble(29);
        String string = settings.getString(85);
        if (string.length() == 0) {
            string = null;
        }
        String string2 = null;
        if (settings.getBoolean(12)) {
            string2 = FileOperations.strings[46] + s;
        }
        FittingPrinter.setMarginLeft(fittingPrinter, double2 * FittingPrinter.getImageWidth(fittingPrinter));
        FittingPrinter.setMarginTop(fittingPrinter, double3 * FittingPrinter.getImageWidth(fittingPrinter));
        FittingPrinter.setMarginRight(fittingPrinter, double4 * FittingPrinter.getImageHeight(fittingPrinter));
        FittingPrinter.setMarginBottom(fittingPrinter, double5 * FittingPrinter.getImageHeight(fittingPrinter));
        FittingPrinter.setPrintableScale(fittingPrinter, double6 * FittingPrinter.getImageWidth(fittingPrinter));
        if (fileSink == FileSink.PRINT_JAVA || fileSink == FileSink.PRINT_PS_FILE || fileSink == FileSink.PRINT_POSTSCRIPT) {
            FittingPrinter.setPagesDown(fittingPrinter, (int)(double1 / 72.0 * FittingPrinter.getImageHeight(fittingPrinter)));
            FittingPrinter.setPagesAcross(fittingPrinter, (int)(double1 / 72.0 * FittingPrinter.getImageWidth(fittingPrinter)));
        }
        else {
            FittingPrinter.setPagesDown(fittingPrinter, (int)double1);
            FittingPrinter.setPagesAcross(fittingPrinter, (int)double1);
        }
        final String string3 = settings.getString(86);
        if (fileSink == FileSink.PRINT_JAVA) {
            FittingPrinter.setFonts(fittingPrinter, new Font[4]);
            FittingPrinter.getFonts(fittingPrinter)[0] = new Font(string3, 0, FittingPrinter.getPagesDown(fittingPrinter));
            if (FittingPrinter.getPagesAcross(fittingPrinter) != FittingPrinter.getPagesDown(fittingPrinter)) {
                FittingPrinter.getFonts(fittingPrinter)[0] = FittingPrinter.getFonts(fittingPrinter)[0].deriveFont(0, new AffineTransform(FittingPrinter.getPagesAcross(fittingPrinter) / (double)FittingPrinter.getPagesDown(fittingPrinter), 0.0, 0.0, 1.0, 0.0, 0.0));
            }
            FittingPrinter.getFonts(fittingPrinter)[1] = FittingPrinter.getFonts(fittingPrinter)[0].deriveFont(2);
            FittingPrinter.getFonts(fittingPrinter)[2] = FittingPrinter.getFonts(fittingPrinter)[0].deriveFont(1);
            FittingPrinter.getFonts(fittingPrinter)[3] = FittingPrinter.getFonts(fittingPrinter)[0].deriveFont(3);
        }
        FittingPrinter.setTitleLength(fittingPrinter, 0);
        if (string != null) {
            FittingPrinter.setTitleChars(fittingPrinter, string.toCharArray());
            FittingPrinter.setTitleLength(fittingPrinter, FittingPrinter.getTitleChars(fittingPrinter).length);
        }
        FittingPrinter.setSubtitleLength(fittingPrinter, 0);
        if (string2 != null) {
            FittingPrinter.setSubtitleChars(fittingPrinter, string2.toCharArray());
            FittingPrinter.setSubtitleLength(fittingPrinter, FittingPrinter.getSubtitleChars(fittingPrinter).length);
        }
        validateState(fittingPrinter);
        return fittingPrinter;
    }

    private static void validateState(final FittingPrinter fittingPrinter) {
        if (FittingPrinter.getMessage(fittingPrinter) != null) {
            return;
        }
        if (FittingPrinter.getMarginLeft(fittingPrinter) < 0.0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[31]);
        }
        else if (FittingPrinter.getMarginTop(fittingPrinter) < 0.0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[28]);
        }
        else if (FittingPrinter.getMarginRight(fittingPrinter) < 0.0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[32]);
        }
        else if (FittingPrinter.getMarginBottom(fittingPrinter) < 0.0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[27]);
        }
        else if (FittingPrinter.getPrintableScale(fittingPrinter) < 0.0 && FittingPrinter.getPageCursor(fittingPrinter) > 1) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[30]);
        }
        else if (FittingPrinter.getPagesAcross(fittingPrinter) < 0 || FittingPrinter.getPagesDown(fittingPrinter) < 0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[29]);
        }
        else if (FittingPrinter.getPagesAcross(fittingPrinter) == 0 || FittingPrinter.getPagesDown(fittingPrinter) == 0) {
            FittingPrinter.setMessage(fittingPrinter, FileOperations.strings[26]);
            if (FittingPrinter.getImageHeight(fittingPrinter) < 9.0 || FittingPrinter.getImageWidth(fittingPrinter) < 9.0) {
                FittingPrinter.access$2784(fittingPrinter, FileOperations.strings[25]);
            }
        }
    }

    private static boolean showPrintDialog(final PrinterJob printerJob, final Component component) {
        try {
            return printerJob.printDialog();
        }
        catch (NullPointerException ex) {
            final String message = ex.getMessage();
            if (message != null && message.startsWith(FileOperations.strings[34])) {
                showPrinterError(component);
                return false;
            }
            throw ex;
        }
    }

    private static String buildPostScript(final FittingPrinter fittingPrinter, final Component component) throws IOException {
        final StringBuilder sb = new StringBuilder();
        sb.append(FileOperations.strings[85]);
        sb.append(FileOperations.strings[93] + (int)Math.ceil(FittingPrinter.getPageWidth(fittingPrinter) * 72.0) + " " + (int)Math.ceil(FittingPrinter.getPageHeight(fittingPrinter) * 72.0) + "\n");
        sb.append(FileOperations.strings[58]);
        sb.append(FileOperations.strings[90]);
        sb.append(FileOperations.strings[88]);
        sb.append(FileOperations.strings[76]);
        sb.append(FileOperations.strings[55]);
        final String readUrlText = FileUtils.readUrlText(UriResolver.resolve(AppDirectories.getDataUri(), "").toURL(), CharsetHelper.getCharsetL());
        if (readUrlText == null) {
            throw new IOException(FileOperations.strings[94]);
        }
        sb.append(readUrlText);
        sb.append(FileOperations.strings[96]);
        sb.append(FileOperations.strings[87]);
        sb.append(FileOperations.strings[80]);
        sb.append(FileOperations.strings[95]);
        sb.append(FileOperations.strings[59]);
        sb.append(FileOperations.strings[66]);
        sb.append(FileOperations.strings[62]);
        sb.append(FileOperations.strings[56]);
        sb.append(FileOperations.strings[67] + FittingPrinter.getPagesDown(fittingPrinter) + FileOperations.strings[86]);
        sb.append(FileOperations.strings[87]);
        sb.append(FileOperations.strings[57]);
        sb.append(FileOperations.strings[78]);
        sb.append(FileOperations.strings[81]);
        sb.append(FileOperations.strings[59]);
        sb.append(FileOperations.strings[101]);
        sb.append(FileOperations.strings[98]);
        sb.append(FileOperations.strings[74]);
        sb.append(FileOperations.strings[92]);
        sb.append(FileOperations.strings[54]);
        sb.append(FileOperations.strings[70] + Math.ceil(0.6 * FittingPrinter.getPagesAcross(fittingPrinter)) + FileOperations.strings[84]);
        sb.append(FileOperations.strings[71]);
        sb.append("" + 72.0 / FittingPrinter.getImageWidth(fittingPrinter) + " " + 72.0 / FittingPrinter.getImageHeight(fittingPrinter) + FileOperations.strings[10]);
        final int n = (int)(FittingPrinter.getPagesDown(fittingPrinter) * FittingPrinter.getZoom(fittingPrinter));
        sb.append(FileOperations.strings[65] + n + (FittingPrinter.isLandscape(fittingPrinter) ? FileOperations.strings[63] : FileOperations.strings[77]) + FileOperations.strings[99]);
        sb.append(FileOperations.strings[61]);
        sb.append(FileOperations.strings[82] + FittingPrinter.getPagesDown(fittingPrinter) / 2 + FileOperations.strings[83]);
        sb.append(FileOperations.strings[97]);
        sb.append(FileOperations.strings[89] + FittingPrinter.getPagesDown(fittingPrinter) / 2 + FileOperations.strings[79]);
        sb.append(FileOperations.strings[72]);
        sb.append(FileOperations.strings[75]);
        sb.append(FileOperations.strings[68]);
        sb.append(FileOperations.strings[73]);
        sb.append(FileOperations.strings[100]);
        sb.append(FileOperations.strings[102]);
        sb.append(FileOperations.strings[60]);
        int n2 = (FittingPrinter.getMessage(fittingPrinter) == null) ? 1 : 0;
        FittingPrinter.setPrinting(fittingPrinter, true);
        int i = 0;
        while (n2 != 0) {
            n2 = ((layoutPage(fittingPrinter, null, null, sb, i, component, true) != 1) ? 1 : 0);
            ++i;
        }
        sb.append(FileOperations.strings[91]);
        sb.append(FileOperations.strings[64] + (i - 1) + "\n");
        sb.append(FileOperations.strings[69]);
        return sb.toString();
    }

    private static String printViaWindows(final FittingPrinter fittingPrinter, final Settings settings, final String s) {
        File file = null;
        int i = 0;
        try {
            (file = File.createTempFile(FileOperations.strings[118], FileOperations.strings[108])).deleteOnExit();
        }
        catch (IOException ex) {
            return FileOperations.strings[106] + ex.getMessage();
        }
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = FileUtils.openOutputStream(file);
        }
        catch (IOException ex2) {
            FileUtils.deleteOrWarn(file, FileOperations.strings[115]);
            return FileUtils.fileErrorMessage(ex2, file, FileOperations.strings[41]);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(s.length());
        sb.append("\n");
        sb.append(s);
        sb.append("\n");
        sb.append(512);
        sb.append("\n");
        sb.append(31);
        sb.append("\n");
        sb.append(FittingPrinter.getTotalPages(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.getTitleLength(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.getSubtitleLength(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.getPageWidth(fittingPrinter));
        sb.append(" ");
        sb.append(FittingPrinter.getPageHeight(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.isWarnedShortfall(fittingPrinter) ? FileOperations.strings[119] : FileOperations.strings[105]);
        sb.append(FittingPrinter.isLandscape(fittingPrinter) ? FileOperations.strings[119] : FileOperations.strings[105]);
        sb.append(FittingPrinter.getZoom(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.isRendering(fittingPrinter) ? FileOperations.strings[119] : FileOperations.strings[105]);
        sb.append(FittingPrinter.getPageCursor(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.hasPrinted(fittingPrinter) ? FileOperations.strings[119] : FileOperations.strings[105]);
        sb.append(FittingPrinter.isSizeChecked(fittingPrinter) ? FileOperations.strings[119] : FileOperations.strings[105]);
        sb.append(FittingPrinter.isFitToPage(fittingPrinter) ? FileOperations.strings[119] : FileOperations.strings[105]);
        sb.append(FittingPrinter.getPagesDown(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.getMarginLeft(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.getMarginTop(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.getMarginRight(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.getMarginBottom(fittingPrinter));
        sb.append("\n");
        sb.append(FittingPrinter.getPrintableScale(fittingPrinter));
        sb.append("\n");
        sb.append(ColorPalette.getThemeColor(1).getRGB());
        sb.append("\n");
        sb.append(19);
        sb.append("\n");
        while (i < 19) {
            sb.append(ColorPalette.getGlyphColor(i).getRGB());
            sb.append("\n");
            ++i;
        }
        i = 0;
        while (i < 19) {
            sb.append(ColorPalette.getSizeEntry(i));
            sb.append("\n");
            ++i;
        }
        final String string = settings.getString(86);
        sb.append(string.length());
        sb.append(string);
        sb.append("\n");
        try {
            fileOutputStream.write(sb.toString().getBytes(FileOperations.strings[117]));
            int j = 0;
            while (j < FittingPrinter.getTotalPages(fittingPrinter)) {
                fileOutputStream.write((byte)(FittingPrinter.getHeaderChars(fittingPrinter)[j] & '\u00ff'));
                fileOutputStream.write((byte)(FittingPrinter.getHeaderChars(fittingPrinter)[j] >> 8));
                ++j;
            }
            int k = 0;
            while (k < FittingPrinter.getTotalPages(fittingPrinter)) {
                fileOutputStream.write((byte)(FittingPrinter.getFooterChars(fittingPrinter)[k] & '\u00ff'));
                fileOutputStream.write((byte)(FittingPrinter.getFooterChars(fittingPrinter)[k] >> 8));
                ++k;
            }
            int l = 0;
            while (l < FittingPrinter.getTitleLength(fittingPrinter)) {
                fileOutputStream.write((byte)(FittingPrinter.getTitleChars(fittingPrinter)[l] & '\u00ff'));
                fileOutputStream.write((byte)(FittingPrinter.getTitleChars(fittingPrinter)[l] >> 8));
                ++l;
            }
            int n = 0;
            while (n < FittingPrinter.getSubtitleLength(fittingPrinter)) {
                fileOutputStream.write((byte)(FittingPrinter.getSubtitleChars(fittingPrinter)[n] & '\u00ff'));
                fileOutputStream.write((byte)(FittingPrinter.getSubtitleChars(fittingPrinter)[n] >> 8));
                ++n;
            }
        }
        catch (IOException ex3) {
            FileUtils.closeQuietly(fileOutputStream);
            FileUtils.deleteOrWarn(file, FileOperations.strings[109]);
            return FileUtils.fileReadErrorMessage(ex3, file, FileOperations.strings[41]);
        }
        FileUtils.closeQuietly(fileOutputStream);
        final String f2 = FileOperations.strings[104];
        final File file2 = new File(AppDirectories.getCacheDir(), f2);
        if (!file2.exists()) {
            FileUtils.deleteOrWarn(file, FileOperations.strings[113]);
            return FileOperations.strings[112] + file2.getAbsolutePath() + FileOperations.strings[111];
        }
        final String[] array = { file2.getAbsolutePath(), null };
        try {
            array[1] = file.getCanonicalPath();
        }
        catch (Exception ex4) {}
        final String string2 = array[0] + " " + array[1];
        MainFrame.printToConsole("\n", null, 0, false);
        MainFrame.printToConsole(FileOperations.strings[114] + string2 + "\n", null, 1, false);
        try {
            Runtime.getRuntime().exec(array);
        }
        catch (IOException ex5) {
            FileUtils.deleteOrWarn(file, FileOperations.strings[110]);
            MainFrame.printToConsole(FileOperations.strings[116], null, 2, false);
            return FileOperations.strings[107] + string2 + FileOperations.strings[103] + ex5.getMessage();
        }
        MainFrame.printToConsole(FileOperations.strings[116], null, 2, false);
        return null;
    }

    public static CustomFileChooser createSaveDialog(final JFrame parentFrame, final File selectedFile, final Settings settings, final DocumentProvider documentProvider, final String s, final FileSink fileSink) {
        final CustomFileChooser customFileChooser = new CustomFileChooser(ChooserMode.SAVE, parentFrame, (fileSink == FileSink.PRINT_RTF) ? FileOperations.strings[121] : FileOperations.strings[120], EnumSet.noneOf(ChooserFlag.class));
        final FileFilter fileFilter = (fileSink == FileSink.PRINT_RTF) ? FileOperations.rtfFilter : FileOperations.textFilter;
        customFileChooser.addChoosableFileFilter(fileFilter);
        customFileChooser.buildCustomPanel();
        customFileChooser.setFileFilter(fileFilter);
        customFileChooser.setCurrentDirectory(selectedFile);
        customFileChooser.addActionListener(new SaveAction2(new ProxyContext(documentProvider, settings, s, fileSink)));
        return customFileChooser;
    }

    public static boolean exportFile(final FileSink fileSink, final File file, final Component parentComponent, final boolean b, final Settings settings, final DocumentProvider documentProvider, final String s) {
        if (b && file.exists() && !DialogUtil.confirmFileAction(parentComponent, file)) {
            return false;
        }
        BusyCursor.showWaitCursor();
        final CharArrayKey printableText = documentProvider.getPrintableText(parentComponent);
        final String print = print(printableText.first, printableText.second, printableText.length, settings, s, fileSink, file, null, parentComponent, null);
        BusyCursor.hideWaitCursor();
        if (print != null) {
            if (!print.equals(FileOperations.strings[4])) {
                DialogUtil.showWarning(parentComponent, print);
            }
            return false;
        }
        return true;
    }

    public static void printDirect(final Component component, final Settings settings, final DocumentProvider documentProvider, final String s) {
        final DocFlavor.BYTE_ARRAY postscript = DocFlavor.BYTE_ARRAY.POSTSCRIPT;
        final PrintService[] lookupPrintServices = PrintServiceLookup.lookupPrintServices(postscript, null);
        if (lookupPrintServices.length == 0) {
            DialogUtil.showWarning(component, FileOperations.strings[52]);
            return;
        }
        PrintService lookupDefaultPrintService = null;
        if (FileOperations.systemPrinterSetting != null && PrinterSetting.getPrinterName(FileOperations.systemPrinterSetting) != null) {
            for (int length = lookupPrintServices.length, i = 0; i < length; ++i) {
                final PrintService printService = lookupPrintServices[i];
                if (PrinterSetting.getPrinterName(FileOperations.systemPrinterSetting).equals(printService.getName())) {
                    lookupDefaultPrintService = printService;
                    break;
                }
            }
        }
        if (lookupDefaultPrintService == null) {
            final PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
            if (defaultService != null) {
                for (int length2 = lookupPrintServices.length, j = 0; j < length2; ++j) {
                    final PrintService printService2 = lookupPrintServices[j];
                    if (printService2.equals(defaultService)) {
                        lookupDefaultPrintService = printService2;
                        break;
                    }
                }
            }
        }
        PrintService printDialog;
        try {
            if (FileOperations.printAttributes == null) {
                FileOperations.printAttributes = new HashPrintRequestAttributeSet();
            }
            printDialog = ServiceUI.printDialog(component.getGraphicsConfiguration(), 50, 50, lookupPrintServices, lookupDefaultPrintService, postscript, FileOperations.printAttributes);
            if (printDialog != null) {
                FileOperations.systemPrinterSetting = new PrinterSetting(printDialog);
            }
        }
        catch (NullPointerException ex) {
            final String message = ex.getMessage();
            if (message != null && message.startsWith(FileOperations.strings[34])) {
                showPrinterError(component);
                return;
            }
            throw ex;
        }
        catch (ArrayIndexOutOfBoundsException ex2) {
            final StackTraceElement[] stackTrace = ex2.getStackTrace();
            if (stackTrace.length > 0 && stackTrace[0].getMethodName().equals(FileOperations.strings[50])) {
                showDocumentError(component);
                return;
            }
            throw ex2;
        }
        if (printDialog == null) {
            return;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OutputStreamWriter outputStreamWriter;
        try {
            outputStreamWriter = new OutputStreamWriter(byteArrayOutputStream, FileOperations.strings[53]);
        }
        catch (UnsupportedEncodingException ex3) {
            DialogUtil.showWarning(component, FileOperations.strings[51]);
            return;
        }
        BusyCursor.showWaitCursor();
        final CharArrayKey printableText = documentProvider.getPrintableText(component);
        final String print = print(printableText.first, printableText.second, printableText.length, settings, s, FileSink.PRINT_POSTSCRIPT, null, outputStreamWriter, component, FileOperations.printAttributes);
        if (print != null) {
            if (!print.equals(FileOperations.strings[4])) {
                DialogUtil.showWarning(component, print);
            }
            BusyCursor.hideWaitCursor();
            return;
        }
        final DocPrintJob printJob = printDialog.createPrintJob();
        try {
            printJob.print(new SimpleDoc(byteArrayOutputStream.toByteArray(), postscript, null), FileOperations.printAttributes);
            BusyCursor.hideWaitCursor();
        }
        catch (PrintException ex4) {
            BusyCursor.hideWaitCursor();
            DialogUtil.showWarning(component, FileOperations.strings[49] + ex4.getMessage());
        }
    }

    private static void showPrinterError(final Component component) {
        DialogUtil.showWarning(component, FileOperations.strings[35]);
    }

    private static void showDocumentError(final Component component) {
        DialogUtil.showWarning(component, FileOperations.strings[36]);
    }

    public static void loadSettings(final String s) {
        final String[] split = StringListCodec.decode(s, 0, s.length()).split("\n");
        for (int i = 0; i < split.length - 1; ++i) {
            final String s2 = split[i];
            final String s3 = split[i + 1];
            if (s2.equals(FileOperations.strings[23])) {
                FileOperations.javaPrinterSetting = new PrinterSetting(s3);
            }
            else {
                if (!s2.equals(FileOperations.strings[24])) {
                    continue;
                }
                FileOperations.systemPrinterSetting = new PrinterSetting(s3);
            }
        }
    }

    public static String saveSettings() {
        final StringBuilder sb = new StringBuilder();
        if (FileOperations.javaPrinterSetting != null) {
            sb.append(FileOperations.strings[1]);
            sb.append(FileOperations.javaPrinterSetting.serialize());
            sb.append('\n');
        }
        if (FileOperations.systemPrinterSetting != null) {
            sb.append(FileOperations.strings[0]);
            sb.append(FileOperations.systemPrinterSetting.serialize());
            sb.append('\n');
        }
        return StringListCodec.encode(sb.toString(), true);
    }

    static int access$400(final FittingPrinter fittingPrinter, final Graphics source, final PageFormat pageFormat, final StringBuilder sb, final int pageNumber, final Component parentComponent, final boolean b) throws IOException {
        return layoutPage(fittingPrinter, source, pageFormat, sb, pageNumber, parentComponent, b);
    }

    // First step of decoding a string table entry.
    private static char[] toXorChars(final String s) {
        final char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x26;
        }
        return chars;
    }

    // Second step of decoding a string table entry: XOR with a repeating five-value key.
    private static String decodeString(final char[] chars) {
        for (int i = 0; i < chars.length; ++i) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 32;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        FileOperations.strings = new String[] {
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")) };
        FileOperations.textFilter = new ExtensionFileFilter(decodeString(toXorChars("")), decodeString(toXorChars("")));
        FileOperations.rtfFilter = new ExtensionFileFilter(decodeString(toXorChars("")), decodeString(toXorChars("")));
    }
}
