package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterGraphics;
import java.awt.print.PrinterJob;
import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Printable that checks the page margins against the printer's imageable
 * area before laying out and rendering the requested pages.
 */
class FittingPrinter implements Printable {
	private static final JoinPoint.StaticPart printWidthCall;
	private static final JoinPoint.StaticPart printHeightCall;
	private static final JoinPoint.StaticPart printerJobCall;
	private static final JoinPoint.StaticPart setClipCall;
	private static final JoinPoint.StaticPart getPaperCall;
	private static final JoinPoint.StaticPart paperWidthCall;
	private static final JoinPoint.StaticPart paperHeightCall;
	private static final JoinPoint.StaticPart setImageableAreaCall;
	private static final JoinPoint.StaticPart setPaperCall;
	private static final JoinPoint.StaticPart validatePageCall;
	private static final JoinPoint.StaticPart imageableXCall;
	private static final JoinPoint.StaticPart imageableYCall;
	private static final JoinPoint.StaticPart shortfallWidthCall;
	private static final JoinPoint.StaticPart imageableWidthCall;
	private static final JoinPoint.StaticPart shortfallHeightCall;
	private static final JoinPoint.StaticPart imageableHeightCall;
	private char[] headerChars;
	private char[] footerChars;

	private int pageScaleCount;

	private double pageWidth, pageHeight;
	private double imageHeight, imageWidth;
	private double marginLeft, marginTop, marginRight, marginBottom;

	private double printableScale;
	private int totalPages;
	private boolean hasClip;
	private boolean hasPrinted;
	private boolean sizeChecked;
	private boolean landscape;
	private int pagesAcross;
	private int pagesDown;
	private double zoom;
	private boolean fitToPage;
	private char[] titleChars;

	private char[] subtitleChars;

	private int titleLength;
	private int subtitleLength;
	private boolean warnedShortfall;

	private Font[] fonts;
	private Image pageImage;
	private int pageImageWidth, pageImageHeight;
	private int[] pageXOffsets, pageYOffsets;
	private int pageCursor;
	private boolean rendering;

	private String message;
	private int currentPage;
	private boolean printing;
	private boolean skipFitCheck; // set once a too-small page size was accepted

	private static String[] messages;
	static {
		try {
			Factory fact = new Factory("wu.java", FittingPrinter.class);

			printWidthCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getWidth-java.awt.print.PageFormat----double-"), 6);
			printHeightCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getHeight-java.awt.print.PageFormat----double-"), 65);
			imageableXCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getImageableX-java.awt.print.PageFormat----double-"), 96);
			imageableYCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getImageableY-java.awt.print.PageFormat----double-"), 77);
			shortfallWidthCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getWidth-java.awt.print.PageFormat----double-"), 29);
			imageableWidthCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getImageableWidth-java.awt.print.PageFormat----double-"), 29);
			shortfallHeightCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getHeight-java.awt.print.PageFormat----double-"), 85);
			imageableHeightCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getImageableHeight-java.awt.print.PageFormat----double-"), 85);
			printerJobCall = fact.makeSJP
				("method-call", fact.makeMethodSig("601-getPrinterJob-java.awt.print.PrinterGraphics----java.awt.print.PrinterJob-"), 81);
			setClipCall = fact.makeSJP
				("method-call", fact.makeMethodSig("401-setClip-java.awt.Graphics-int:int:int:int:-arg0:arg1:arg2:arg3:--void-"), 40);
			getPaperCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getPaper-java.awt.print.PageFormat----java.awt.print.Paper-"), 130);
			paperWidthCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getWidth-java.awt.print.Paper----double-"), 56);
			paperHeightCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-getHeight-java.awt.print.Paper----double-"), 56);
			setImageableAreaCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-setImageableArea-java.awt.print.Paper-double:double:double:double:-arg0:arg1:arg2:arg3:--void-"), 56);
			setPaperCall = fact.makeSJP
				("method-call", fact.makeMethodSig("1-setPaper-java.awt.print.PageFormat-java.awt.print.Paper:-arg0:--void-"), 101);
			validatePageCall = fact.makeSJP
				("method-call", fact.makeMethodSig("401-validatePage-java.awt.print.PrinterJob-java.awt.print.PageFormat:-arg0:--java.awt.print.PageFormat-"), 90);
			messages = new String[]{
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
				FittingPrinter.unscrambleChars(FittingPrinter.scrambleChars("")),
			};
		} catch (Throwable thrown) {
			throw FittingPrinter.sneakyThrow(thrown);
		}
	}

	FittingPrinter() {
	}

	/**
	 * Describes how far one side falls short of the printer's imageable
	 * area, or returns an empty string when it does not.
	 */
	private static String describeShortfall(double actual, double required, String areaName) {
		if (actual >= required) {
			return "";
		}
		if ((int)(actual + 0.5) < (int)(required + 0.5)) {
			return "\n" + areaName + FittingPrinter.messages[11] + FittingPrinter.formatInches(actual) + FittingPrinter.messages[12] + FittingPrinter.formatInches(required) + ".";
		}
		return "\n" + areaName + FittingPrinter.messages[11] + FittingPrinter.formatInches(actual) + FittingPrinter.messages[10];
	}

	private static String formatInches(double value) {
		int rounded = (int)(value + 0.5);
		if (rounded == 1) {
			return FittingPrinter.messages[13];
		}
		return rounded + FittingPrinter.messages[14];
	}

	@Override
	public int print(Graphics g, PageFormat f, int page) {
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.printWidthCall);
		pageWidth = f.getWidth() / 72.0;
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.printHeightCall);
		pageHeight = f.getHeight() / 72.0;

		// Check once that the margins fit the printer's imageable area.
		if ((!skipFitCheck) && (g instanceof PrinterGraphics)) {
			PrinterGraphics printerGraphics = (PrinterGraphics)g;
			ThreadChecker.aspectOf().
						ajc$before$ThreadChecker$1$56d43edd
						(FittingPrinter.printerJobCall);
			PrinterJob pj = printerGraphics.getPrinterJob();
			if (!this.checkPageFits(f, pj)) {
				message = FittingPrinter.messages[0];
				return 1;
			}
		}

		// Clip to the page size plus half an inch.
		int pageWidth72 = (int)((pageWidth + 0.5) * 72);
		int pageHeight72 = (int)((pageHeight + 0.5) * 72);
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.setClipCall);
		g.setClip(0, 0, pageWidth72, pageHeight72);

		// Lay out the pages not yet reached, then the requested one.
		try {
			while (currentPage < page - 1) {
				// on a copy: the layout scales and turns the graphics it is given
				Graphics scratch = g.create();
				try {
					if (FileOperations.layoutPage(this, scratch, f, null, ++currentPage, null, false) != 0) {
						return 1;
					}
				} finally {
					scratch.dispose();
				}
			}
			if (page > currentPage) {
				currentPage = page;
			}
			int result = FileOperations.layoutPage(this, g, f, null, page, null, true);
			return result;
		} catch (IOException ex) {
			return 1;
		}
	}

	// Compares the margins with the printer's unprintable borders and asks
	// the user when they do not fit; false means printing is cancelled.
	private boolean checkPageFits(PageFormat f, PrinterJob pj) {
		PageFormat test = (PageFormat)f.clone();
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.getPaperCall);
		Paper p = test.getPaper();
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.paperWidthCall);
		double width = p.getWidth();
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.paperHeightCall);
		double height = p.getHeight();
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.setImageableAreaCall);
		p.setImageableArea(0.0, 0.0, width, height);
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.setPaperCall);
		test.setPaper(p);

		double stageLeft, stageTop, stageRight, stageBottom;
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.validatePageCall);
		PageFormat pf = pj.validatePage(test);

		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.imageableXCall);
		stageLeft = pf.getImageableX();
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.imageableYCall);
		stageTop = pf.getImageableY();
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.shortfallWidthCall);
		stageRight = pf.getWidth() - stageLeft;
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.imageableWidthCall);
		stageRight -= pf.getImageableWidth();
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.shortfallHeightCall);
		stageBottom = pf.getHeight() - stageTop;
		ThreadChecker.aspectOf().
					ajc$before$ThreadChecker$1$56d43edd
					(FittingPrinter.imageableHeightCall);
		stageBottom -= pf.getImageableHeight();

		if (landscape) {
			// rotate back to portrait
			double t = stageLeft;
			stageLeft = stageBottom;
			stageBottom = stageRight;
			stageRight = stageTop;
			stageTop = t;
		}

		double pageLeft = marginLeft / imageWidth * 72;
		double pageTop = marginRight / imageHeight * 72;
		double pageRight = marginTop / imageWidth * 72;
		double pageBottom = marginBottom / imageHeight * 72;
		if ((pageLeft < stageLeft) || (pageTop < stageTop) || (pageRight < stageRight) || (pageBottom < stageBottom)) {
			StringBuilder sb = new StringBuilder();
			sb.append(FittingPrinter.messages[4]);
			sb.append(FittingPrinter.messages[8]);
			sb.append(FittingPrinter.messages[1]);
			sb.append(FittingPrinter.describeShortfall(pageLeft, stageLeft, FittingPrinter.messages[2]));
			sb.append(FittingPrinter.describeShortfall(pageRight, stageRight, FittingPrinter.messages[5]));
			sb.append(FittingPrinter.describeShortfall(pageTop, stageTop, FittingPrinter.messages[6]));
			sb.append(FittingPrinter.describeShortfall(pageBottom, stageBottom, FittingPrinter.messages[7]));
			sb.append(FittingPrinter.messages[9]);

			boolean cancel = MessageDialog.confirmWithText(null, sb.toString(), FittingPrinter.messages[3]);
			if (cancel) {
				return false;
			} else {
				skipFitCheck = true;
			}
		}
		return true;
	}

	// Access from FileOperations, which lays out and renders the pages.

	static int getPageScaleCount(FittingPrinter printer) {
		return printer.pageScaleCount;
	}

	static int setPageScaleCount(FittingPrinter printer, int value) {
		return printer.pageScaleCount = value;
	}

	static int[] getPageXOffsets(FittingPrinter printer) {
		return printer.pageXOffsets;
	}

	static int[] setPageXOffsets(FittingPrinter printer, int[] value) {
		return printer.pageXOffsets = value;
	}

	static int[] getPageYOffsets(FittingPrinter printer) {
		return printer.pageYOffsets;
	}

	static int[] setPageYOffsets(FittingPrinter printer, int[] value) {
		return printer.pageYOffsets = value;
	}

	static int getTotalPages(FittingPrinter printer) {
		return printer.totalPages;
	}

	static int setTotalPages(FittingPrinter printer, int value) {
		return printer.totalPages = value;
	}

	static double getPageHeight(FittingPrinter printer) {
		return printer.pageHeight;
	}

	static double setPageHeight(FittingPrinter printer, double value) {
		return printer.pageHeight = value;
	}

	static double getImageWidth(FittingPrinter printer) {
		return printer.imageWidth;
	}

	static double setImageWidth(FittingPrinter printer, double value) {
		return printer.imageWidth = value;
	}

	static double getImageHeight(FittingPrinter printer) {
		return printer.imageHeight;
	}

	static double setImageHeight(FittingPrinter printer, double value) {
		return printer.imageHeight = value;
	}

	static double getPageWidth(FittingPrinter printer) {
		return printer.pageWidth;
	}

	static double setPageWidth(FittingPrinter printer, double value) {
		return printer.pageWidth = value;
	}

	static boolean isLandscape(FittingPrinter printer) {
		return printer.landscape;
	}

	static boolean setLandscape(FittingPrinter printer, boolean value) {
		return printer.landscape = value;
	}

	static double getZoom(FittingPrinter printer) {
		return printer.zoom;
	}

	static double setZoom(FittingPrinter printer, double value) {
		return printer.zoom = value;
	}

	static int getPagesDown(FittingPrinter printer) {
		return printer.pagesDown;
	}

	static int setPagesDown(FittingPrinter printer, int value) {
		return printer.pagesDown = value;
	}

	static int getPagesAcross(FittingPrinter printer) {
		return printer.pagesAcross;
	}

	static int setPagesAcross(FittingPrinter printer, int value) {
		return printer.pagesAcross = value;
	}

	static boolean hasClip(FittingPrinter printer) {
		return printer.hasClip;
	}

	static BufferedImage access$1800(FittingPrinter printer) {
		return (BufferedImage) printer.pageImage;
	}

	static Image setPageImage(FittingPrinter printer, Image value) {
		return printer.pageImage = value;
	}

	static int getPageImageWidth(FittingPrinter printer) {
		return printer.pageImageWidth;
	}

	static int setPageImageWidth(FittingPrinter printer, int value) {
		return printer.pageImageWidth = value;
	}

	static int getPageImageHeight(FittingPrinter printer) {
		return printer.pageImageHeight;
	}

	static int setPageImageHeight(FittingPrinter printer, int value) {
		return printer.pageImageHeight = value;
	}

	static double getMarginLeft(FittingPrinter printer) {
		return printer.marginLeft;
	}

	static double setMarginLeft(FittingPrinter printer, double value) {
		return printer.marginLeft = value;
	}

	static double getMarginTop(FittingPrinter printer) {
		return printer.marginTop;
	}

	static double setMarginTop(FittingPrinter printer, double value) {
		return printer.marginTop = value;
	}

	static boolean hasPrinted(FittingPrinter printer) {
		return printer.hasPrinted;
	}

	static boolean setHasPrinted(FittingPrinter printer, boolean value) {
		return printer.hasPrinted = value;
	}

	static boolean isSizeChecked(FittingPrinter printer) {
		return printer.sizeChecked;
	}

	static boolean setSizeChecked(FittingPrinter printer, boolean value) {
		return printer.sizeChecked = value;
	}

	static double getPrintableScale(FittingPrinter printer) {
		return printer.printableScale;
	}

	static double setPrintableScale(FittingPrinter printer, double value) {
		return printer.printableScale = value;
	}

	static int getPageCursor(FittingPrinter printer) {
		return printer.pageCursor;
	}

	static int setPageCursor(FittingPrinter printer, int value) {
		return printer.pageCursor = value;
	}

	static String getMessage(FittingPrinter printer) {
		return printer.message;
	}

	static String setMessage(FittingPrinter printer, String value) {
		return printer.message = value;
	}

	static String access$2784(FittingPrinter printer, String value) {
		return printer.message += value;
	}

	static double getMarginRight(FittingPrinter printer) {
		return printer.marginRight;
	}

	static double setMarginRight(FittingPrinter printer, double value) {
		return printer.marginRight = value;
	}

	static boolean isFitToPage(FittingPrinter printer) {
		return printer.fitToPage;
	}

	static boolean setFitToPage(FittingPrinter printer, boolean value) {
		return printer.fitToPage = value;
	}

	static char[] getTitleChars(FittingPrinter printer) {
		return printer.titleChars;
	}

	static char[] setTitleChars(FittingPrinter printer, char[] value) {
		return printer.titleChars = value;
	}

	static int getTitleLength(FittingPrinter printer) {
		return printer.titleLength;
	}

	static int setTitleLength(FittingPrinter printer, int value) {
		return printer.titleLength = value;
	}

	static char[] getSubtitleChars(FittingPrinter printer) {
		return printer.subtitleChars;
	}

	static char[] setSubtitleChars(FittingPrinter printer, char[] value) {
		return printer.subtitleChars = value;
	}

	static int getSubtitleLength(FittingPrinter printer) {
		return printer.subtitleLength;
	}

	static int setSubtitleLength(FittingPrinter printer, int value) {
		return printer.subtitleLength = value;
	}

	static double getMarginBottom(FittingPrinter printer) {
		return printer.marginBottom;
	}

	static double setMarginBottom(FittingPrinter printer, double value) {
		return printer.marginBottom = value;
	}

	static char[] getHeaderChars(FittingPrinter printer) {
		return printer.headerChars;
	}

	static char[] setHeaderChars(FittingPrinter printer, char[] value) {
		return printer.headerChars = value;
	}

	static char[] getFooterChars(FittingPrinter printer) {
		return printer.footerChars;
	}

	static char[] setFooterChars(FittingPrinter printer, char[] value) {
		return printer.footerChars = value;
	}

	static boolean isWarnedShortfall(FittingPrinter printer) {
		return printer.warnedShortfall;
	}

	static boolean setWarnedShortfall(FittingPrinter printer, boolean value) {
		return printer.warnedShortfall = value;
	}

	static boolean isRendering(FittingPrinter printer) {
		return printer.rendering;
	}

	static boolean setRendering(FittingPrinter printer, boolean value) {
		return printer.rendering = value;
	}

	static boolean isPrinting(FittingPrinter printer) {
		return printer.printing;
	}

	static boolean setPrinting(FittingPrinter printer, boolean value) {
		return printer.printing = value;
	}

	static Font[] getFonts(FittingPrinter printer) {
		return printer.fonts;
	}

	static Font[] setFonts(FittingPrinter printer, Font[] value) {
		return printer.fonts = value;
	}

	static int setCurrentPage(FittingPrinter printer, int value) {
		return printer.currentPage = value;
	}

	// Decoding of the string table.
	private static char[] scrambleChars(String value) {
		char[] code = value.toCharArray();
		if (code.length == 1) {
			code[0] = (char) (code[0] ^ 0x1f);
		}
		return code;
	}

	private static String unscrambleChars(char[] code) {
		for (int i = 0, j = code.length; i < j; ++i) {
			char ch;
			switch (i % 5) {
				case 0: ch = 0x0c; break;
				case 1: ch = 0x5f; break;
				case 2: ch = 0x42; break;
				case 3: ch = 0x41; break;
				default: ch = 0x1f;
			}
			code[i] ^= ch;
		}
		return new String(code).intern();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
