package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterGraphics;
import java.awt.print.PrinterJob;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.swing.DebugGraphics;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Printing a document from the program's start: the print command prints the selected pane through
 * the JDK's PrinterJob with the program's FittingPrinter to the printer picked in the print dialog,
 * and the program keeps that printer for its settings. It needs a print service: Debian's CUPS with
 * its PDF printer as the default (packages cups, printer-driver-cups-pdf and cups-bsd), which writes
 * each job as a PDF into ~/PDF. Where no print service runs, the test is skipped.
 */
class PrintTest {

    @Test
    void theSelectedPaneIsPrintedOnThePrinterPickedInThePrintDialog() throws Exception {
        PrintService printer = PrintServiceLookup.lookupDefaultPrintService();
        assumeTrue(printer != null && PrinterJob.lookupPrintServices().length > 0, "no print service runs here");
        MainFrame frame = StartSetup.mainFrame();
        File pdfs = new File(System.getProperty("user.home"), "PDF");
        List<String> before = names(pdfs);
        SwingUtilities.invokeAndWait(() -> MainFrame.printToConsoleFlush("a printed line\n", null, 0));

        SwingUtilities.invokeLater(() -> frame.printPanel(frame.getSelectedPanel(), FileSink.PRINT_JAVA));
        JButton[] print = new JButton[1];
        try {
            CompileRunTest.waitFor(() -> (print[0] = printButton()) != null, "the print dialog is not shown");
            SwingUtilities.invokeAndWait(print[0]::doClick);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.getClass().getName().startsWith("sun.print.") && w.isVisible()) {
                        w.dispose();
                    }
                }
            });
        }
        File[] printed = new File[1];
        CompileRunTest.waitFor(() -> (printed[0] = newFile(pdfs, before)) != null && printed[0].length() > 0,
                "nothing was printed");
        printed[0].delete();
        assertTrue(FileOperations.saveSettings().contains(printer.getName()), "the printer is not kept");
    }

    /** The printer's page is laid out as high as it is: a tall page takes fewer pages than a wide one. */
    @Test
    void thePrintersPageIsLaidOutWithItsOwnHeight() throws Exception {
        int[] pages = new int[2];
        for (int orientation = 0; orientation < 2; orientation++) {
            FittingPrinter printer = printer();
            PageFormat page = new PageFormat();
            page.setOrientation(orientation == 0 ? PageFormat.PORTRAIT : PageFormat.LANDSCAPE);
            Graphics g = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB).getGraphics();
            while (printer.print(g, page, pages[orientation]) == 0) {
                pages[orientation]++;
            }
        }
        assertTrue(pages[0] < pages[1], pages[0] + " portrait pages, " + pages[1] + " landscape");
    }

    /** A page range from page 4 on draws page 4 as a print from page 1 does (each page on its own graphics). */
    @Test
    void aPageRangeDrawsItsFirstPageAsAWholePrintDoes() throws Exception {
        AffineTransform[] drawn = new AffineTransform[2];
        for (int from = 0; from < 2; from++) {
            FittingPrinter printer = printer();
            for (int page = from == 0 ? 0 : 3; page <= 3; page++) {
                Graphics2D g = (Graphics2D) new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB).getGraphics();
                printer.print(g, new PageFormat(), page);
                drawn[from] = g.getTransform();
            }
        }
        assertEquals(drawn[0], drawn[1]);
    }

    /** A page range past the last page (300 lines make 6 pages) prints nothing: its first page is no page. */
    @Test
    void aPageRangePastTheLastPageHasNoPage() throws Exception {
        Graphics g = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB).getGraphics();
        assertEquals(Printable.NO_SUCH_PAGE, printer().print(g, new PageFormat(), 8));
    }

    /**
     * A margin narrower than the printer's unprintable border is reported with both widths as they are
     * shown, rounded, and where they round alike with the margin's alone (35.6 against 36.2 shows 36, not
     * 36 against 36). The message's words are blank in this build, so the left side's line reads "\n36".
     */
    @Test
    void aMarginJustShortOfThePrintersBorderIsNotReportedAgainstTheSameWidth() throws Exception {
        StartSetup.run();
        Settings settings = new Settings(4);
        settings.setDouble(25, 35.6 / 72); // the left margin, in inches
        FittingPrinter printer = printer(settings);
        PrinterJob job = new PrinterJob() {
            public PageFormat validatePage(PageFormat page) { // a printer with a 36.2 left border
                PageFormat valid = (PageFormat) page.clone();
                Paper paper = valid.getPaper();
                paper.setImageableArea(36.2, 0, paper.getWidth() - 36.2, paper.getHeight());
                valid.setPaper(paper);
                return valid;
            }
            public void setPrintable(Printable p) { }
            public void setPrintable(Printable p, PageFormat f) { }
            public void setPageable(Pageable p) { }
            public boolean printDialog() { return false; }
            public PageFormat pageDialog(PageFormat f) { return f; }
            public PageFormat defaultPage(PageFormat f) { return f; }
            public void print() { }
            public void setCopies(int copies) { }
            public int getCopies() { return 1; }
            public String getUserName() { return ""; }
            public void setJobName(String name) { }
            public String getJobName() { return ""; }
            public void cancel() { }
            public boolean isCancelled() { return false; }
        };
        class PrinterPage extends DebugGraphics implements PrinterGraphics {
            PrinterPage() {
                super(new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB).getGraphics());
            }
            public PrinterJob getPrinterJob() {
                return job;
            }
        }
        String[] shown = new String[1];
        StartSetup.callClosing(() -> printer.print(new PrinterPage(), new PageFormat(), 0),
                w -> (shown[0] = WrappingTextPanel.getText(((MessageDialog) w).messageLabel)) != null);
        assertEquals("\n36", shown[0]);
    }

    /** With two columns under a page number, the second column starts as low as the first, below the number. */
    @Test
    void theSecondColumnStartsBelowThePageNumberAsTheFirstDoes() throws Exception {
        StartSetup.run();
        Settings settings = new Settings(4);
        settings.setInt(39, 2);
        settings.setBoolean(11, true);
        BufferedImage page = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(java.awt.Color.white);
        g.fillRect(0, 0, 900, 900);
        assertEquals(0, printer(settings).print(g, new PageFormat(), 0));
        // the short lines of the first column end well left of the page's middle, where the second begins
        List<Integer> first = inkBands(page, 0, 306);
        List<Integer> second = inkBands(page, 306, 612);
        assertEquals(first.get(1), second.get(0), "first column's bands " + first + ", second's " + second);
    }

    /** The top rows of the runs of rows with ink between the x bounds. */
    private static List<Integer> inkBands(BufferedImage image, int from, int to) {
        List<Integer> bands = new java.util.ArrayList<>();
        boolean inked = false;
        for (int y = 0; y < image.getHeight(); y++) {
            boolean ink = false;
            for (int x = from; x < to && !ink; x++) {
                ink = (image.getRGB(x, y) & 0xffffff) != 0xffffff;
            }
            if (ink && !inked) {
                bands.add(y);
            }
            inked = ink;
        }
        return bands;
    }

    /** The program's printer for 300 short lines, as its print command makes it. */
    private static FittingPrinter printer() throws Exception {
        StartSetup.run();
        return printer(new Settings(4));
    }

    /** The program's printer for 300 short lines with the settings, as its print command makes it. */
    private static FittingPrinter printer(Settings settings) throws Exception {
        Method create = FileOperations.class.getDeclaredMethod("createState", char[].class, char[].class, int.class,
                Settings.class, String.class, FileSink.class);
        create.setAccessible(true);
        char[] text = "line\n".repeat(300).toCharArray();
        return (FittingPrinter) create.invoke(null, text, new char[text.length], text.length, settings, "t",
                FileSink.PRINT_JAVA);
    }

    /** The approve button of the JDK's print dialog, once it shows. */
    private static JButton printButton() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.getClass().getName().startsWith("sun.print.") && w.isShowing()) {
                return ((JDialog) w).getRootPane().getDefaultButton();
            }
        }
        return null;
    }

    private static File newFile(File dir, List<String> before) {
        for (String name : names(dir)) {
            if (!before.contains(name)) {
                return new File(dir, name);
            }
        }
        return null;
    }

    private static List<String> names(File dir) {
        String[] names = dir.list();
        return names == null ? List.of() : Arrays.asList(names);
    }
}
