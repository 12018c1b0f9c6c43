package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The file browser's file commands from the program's start. */
class FileCommandsTest {
    @TempDir
    Path tmp;

    @Test
    void thePropertiesCommandShowsAFilesPathAndSize() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = Files.writeString(tmp.resolve("five.txt"), "12345").toFile();
        SwingUtilities.invokeLater(() -> frame.showFileProperties(new File[] { file }));
        FileNameDialog[] dialog = new FileNameDialog[1];
        CompileRunTest.waitFor(() -> (dialog[0] = shown()) != null, "the properties are not shown");
        try {
            StringBuilder text = new StringBuilder();
            SwingUtilities.invokeAndWait(() -> labels(dialog[0].getContentPane(), text));
            assertTrue(text.indexOf("|" + file.getAbsolutePath() + "|") >= 0, text.toString());
            assertTrue(text.indexOf("|5|") >= 0, "the size is not shown: " + text);
        } finally {
            SwingUtilities.invokeAndWait(dialog[0]::dispose);
        }
    }

    /** The open chooser, as the main frame builds it, hands back the file chosen, also under a language filter. */
    @Test
    void theOpenChooserHandsBackTheFileChosen() throws Exception {
        StartSetup.mainFrame();
        File file = Files.writeString(tmp.resolve("Makefile"), "all:\n").toFile();
        Object[] chosen = new Object[4];
        SwingUtilities.invokeAndWait(() -> {
            FileChooser open = new FileChooser(ChooserMode.OPEN, null, null, null, null,
                    EnumSet.of(ChooserOption.CHARSET_CHOICE), EnumSet.noneOf(ChooserFlag.class));
            open.setupPanel();
            open.setFileType(0);
            open.setSelectedFile(file);
            chosen[0] = open.getSelectedFile();
            chosen[1] = open.getFileFilter();
            // the charset of the combo box, once its radio button is chosen, is the one the file is read in
            chosen[2] = open.getSelectedCharset(null);
            open.radio.doClick();
            open.combo.setSelectedItem("UTF-16");
            chosen[3] = open.getSelectedCharset(null);
        });
        assertEquals(file, chosen[0]);
        assertSame(FileTypeFilter.of(0), chosen[1], "the language filter of the type is selected");
        assertNull(chosen[2], "the default charset is kept until the radio button is chosen");
        assertEquals(StandardCharsets.UTF_16, chosen[3]);
    }

    /** An export of the selected pane with the default charset kept, as its chooser starts, is written. */
    @Test
    void anExportWithTheDefaultCharsetKeptIsWritten() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File out = tmp.resolve("out.txt").toFile();
        FileChooser before = frame.saveChooser;
        try {
            SwingUtilities.invokeAndWait(() -> {
                MainFrame.printToConsoleFlush("exported line\n", null, 0);
                frame.saveChooser = new FileChooser(ChooserMode.SAVE, frame, MainFrame.cachedStrings,
                        MainFrame.cachedStrings[0], null,
                        EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS, ChooserOption.CHARSET_CHOICE),
                        EnumSet.noneOf(ChooserFlag.class));
                frame.saveChooser.setSelectedFile(out);
                new OpenFileActionListener(frame).actionPerformed(new ActionEvent(frame.saveChooser, 0, ""));
            });
        } finally {
            frame.saveChooser = before;
        }
        assertTrue(out.isFile(), "the export is not written");
        String text = new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("exported line"), text);
    }

    /** Print to an RTF file from one bottom pane, then from another: the second file holds the second pane's text. */
    @Test
    void aPaneSavedToRtfAfterAnotherPaneWritesItsOwnText() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        printToFile(frame, "fileEditor", "firstpane\n", FileSink.PRINT_RTF, "dialogB", tmp.resolve("first.rtf").toFile());
        String text = printToFile(frame, "logTab", "secondpane\n", FileSink.PRINT_RTF, "dialogB", tmp.resolve("second.rtf").toFile());
        assertTrue(text.contains("secondpane") && !text.contains("firstpane"), text);
    }

    /** A pane's line that starts at the 40th character of its text is set apart from the line before in an RTF file: the delimiter after the line end was dropped there, so the two lines ran together. */
    @Test
    void aLineStartingAtTheFortiethCharacterIsSetApartInRtf() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        String text = printToFile(frame, "fileEditor", "a".repeat(38) + "\nz\n", FileSink.PRINT_RTF, "dialogB", tmp.resolve("z.rtf").toFile());
        assertTrue(text.contains(" z"), text);
    }

    /** Print to an RTF file a second time opens its chooser in the folder the first print was saved in (the chooser built anew for the pane started in the home folder). */
    @Test
    void aSecondPrintToRtfStartsInTheFolderOfTheFirst() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        printToFile(frame, "logTab", "firstpane\n", FileSink.PRINT_RTF, "dialogB", tmp.resolve("first.rtf").toFile());
        java.lang.reflect.Field pane = MainFrame.class.getDeclaredField("logTab");
        java.lang.reflect.Field chooserOf = MainFrame.class.getDeclaredField("dialogB");
        pane.setAccessible(true);
        chooserOf.setAccessible(true);
        File[] folder = new File[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                frame.printPanel((ConsolePanel) pane.get(frame), FileSink.PRINT_RTF);
                CustomFileChooser chooser = (CustomFileChooser) chooserOf.get(frame);
                folder[0] = chooser.getCurrentDirectory();
                chooser.setDialogVisible(false);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(tmp.toFile().getCanonicalFile(), folder[0].getCanonicalFile());
    }

    /** A pane's text printed to a PostScript file keeps a tab's indent, as a stack trace's lines have it: the page drew the tab as nothing. */
    @Test
    void aPanePrintedToPostScriptKeepsItsTabsIndent() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        String text = printToFile(frame, "logTab", "x\tat Y\n", FileSink.PRINT_PS_FILE, "dialogA", tmp.resolve("trace.ps").toFile());
        assertTrue(java.util.regex.Pattern.compile("\\(x +at Y\\)").matcher(text).find(), text);
    }

    /** Print to a PostScript file cancelled at the question on lines too long for the page writes no file: the pages laid out before the cancel were written as if printed. */
    @Test
    void aPrintToPostScriptCancelledAtTheLongLinesQuestionWritesNoFile() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        Thread cancel = StartSetup.answerMessages();
        try {
            assertNull(printToFile(frame, "fileEditor", "x".repeat(300) + "\n", FileSink.PRINT_PS_FILE, "dialogA", tmp.resolve("long.ps").toFile()));
        } finally {
            cancel.interrupt();
        }
    }

    /** Prints the text in the main frame's bottom pane of the field to the file, through the print command of the mode and its chooser's approval; returns the file's text (null when none is written). */
    private static String printToFile(MainFrame frame, String pane, String text, FileSink mode, String chooserField, File out) throws Exception {
        java.lang.reflect.Field paneField = MainFrame.class.getDeclaredField(pane);
        java.lang.reflect.Field chooserOf = MainFrame.class.getDeclaredField(chooserField);
        paneField.setAccessible(true);
        chooserOf.setAccessible(true);
        SwingUtilities.invokeAndWait(() -> {
            try {
                ConsolePanel panel = (ConsolePanel) paneField.get(frame);
                panel.onFirst();
                panel.appendText(text, null, ConsolePanel.FLAG_FLUSH);
                frame.printPanel(panel, mode);
                CustomFileChooser chooser = (CustomFileChooser) chooserOf.get(frame);
                chooser.setSelectedFile(out);
                for (java.awt.event.ActionListener l : chooser.getActionListeners()) {
                    l.actionPerformed(new ActionEvent(chooser, 0, ""));
                }
                chooser.setDialogVisible(false);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return out.exists() ? new String(Files.readAllBytes(out.toPath()), StandardCharsets.ISO_8859_1) : null;
    }

    /** The chooser of the files to check, built as the main frame builds it, has no subject, so its title names none. */
    @Test
    void aChooserWithoutSubjectHasNoNullInItsTitle() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        String[] title = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            FileChooser check = new FileChooser(ChooserMode.TEST, frame, null, null, null,
                    EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS, ChooserOption.CHARSET_CHOICE),
                    EnumSet.noneOf(ChooserFlag.class));
            title[0] = check.getDialog().getTitle();
            check.getDialog().dispose();
        });
        assertFalse(title[0].contains("null"), "the title names a missing subject: " + title[0]);
    }

    /** The chooser of the folders whose files are compiled one by one takes each file once though a link leads back up: it took it again at every level (with two such links, without end). */
    @Test
    void theFilesOfAFolderWithALinkBackUpAreTakenOnce() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File file = Files.writeString(tmp.resolve("A.java"), "class A {}").toFile();
        Files.createSymbolicLink(Files.createDirectories(tmp.resolve("sub")).resolve("loop"), Path.of(".."));
        java.util.List taken = new java.util.ArrayList();
        SwingUtilities.invokeAndWait(() -> {
            DirectoryChooser chooser = new DirectoryChooser(frame);
            chooser.collectFiles(taken, new File[] { tmp.toFile() }, true);
            chooser.getDialog().dispose();
        });
        assertEquals(java.util.List.of(file), taken);
    }

    /** A pattern typed in a chooser's filter field matches a file's extension in another case, also under Turkish case rules (where I lowers to a dotless i). */
    @Test
    void theChoosersFilterPatternMatchesAnExtensionInCapitalsUnderATurkishLocale() throws Exception {
        File file = Files.writeString(tmp.resolve("SETUP.INI"), "").toFile();
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertTrue(new ExtensionFileFilter2("*.ini", true).accept(file), "SETUP.INI is hidden by *.ini");
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A file saved or deleted in the folder the file browser shows is shown or dropped there. */
    @Test
    void theFileBrowserFollowsAFileSavedOrDeletedInItsFolder() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File a = Files.writeString(tmp.resolve("A.txt"), "").toFile();
        File shown = frame.commandBus.selectedFile;
        SwingUtilities.invokeAndWait(() -> frame.commandBus.navigateTo(tmp.toFile()));
        try {
            CompileRunTest.waitFor(() -> listed(frame).contains(a), "the folder is not shown");
            File b = tmp.resolve("B.txt").toFile();
            SwingUtilities.invokeAndWait(() -> {
                DocumentFrame document = DocumentFrame.openNew(false, null);
                assertTrue(document.saveTo(b, StandardCharsets.UTF_8));
                document.closeDocument(false);
            });
            CompileRunTest.waitFor(() -> listed(frame).contains(b), "a saved file is not shown");
            Files.delete(a.toPath());
            SwingUtilities.invokeAndWait(() -> FileEventDispatcher.fireClosed(a));
            CompileRunTest.waitFor(() -> !listed(frame).contains(a), "a deleted file stays");
        } finally {
            // the browser goes back to its folder: the temporary one is deleted after the test, and
            // the program warns about a shown folder's missing files at each paint
            if (shown != null) {
                SwingUtilities.invokeAndWait(() -> frame.commandBus.navigateTo(shown));
            }
        }
    }

    /** Deleting several hidden files together asks once about all of them, by their number. */
    @Test
    void deletingSeveralHiddenFilesAsksAboutAllOfThem() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File first = Files.writeString(tmp.resolve(".first"), "").toFile();
        File second = Files.writeString(tmp.resolve(".second"), "").toFile();
        String[] shown = new String[1];
        // the messages' words are blank: the question holds the number of hidden files; closing it keeps them
        StartSetup.callClosing(() -> {
            frame.handleFiles(new File[] { first, second });
            return null;
        }, w -> (shown[0] = WrappingTextPanel.getText(((MessageDialog) w).messageLabel)) != null);
        assertEquals("2", shown[0], "the question about the two hidden files");
        assertTrue(first.exists() && second.exists());
    }

    /** The browser's listing (read on the event thread, where waitFor tests). */
    private static java.util.List<File> listed(MainFrame frame) {
        java.util.List<File> files = new java.util.ArrayList<>();
        javax.swing.ListModel model = frame.commandBus.fileList.getModel();
        for (int i = 0; i < model.getSize(); i++) {
            files.add(((FileEntry3) model.getElementAt(i)).getFile());
        }
        return files;
    }

    private static FileNameDialog shown() {
        for (Window w : Window.getWindows()) {
            if (w instanceof FileNameDialog && w.isVisible()) {
                return (FileNameDialog) w;
            }
        }
        return null;
    }

    private static void labels(Component c, StringBuilder text) {
        if (c instanceof JLabel) {
            text.append('|').append(((JLabel) c).getText()).append('|');
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                labels(child, text);
            }
        }
    }
}
