package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The settings from the program's start: the preferences dialog, the levels a setting passes
 * through (global, user, a file's) and the choice of the JDK folder. The dialogs' buttons carry
 * hidden (blank) commands, so Apply is what their handler calls: commit.
 */
class SettingsTest {

	/** Runs on the event thread, answering any message it shows; returns whether one showed. */
	static boolean onEdt(Runnable r) throws Exception {
		StartSetup.closeMessagesUntilQuiet(300);
		AtomicBoolean message = new AtomicBoolean();
		AtomicReference<Throwable> error = new AtomicReference<>();
		StartSetup.callClosing(() -> {
			try {
				r.run();
			} catch (Throwable t) {
				error.set(t);
			}
			return null;
		}, w -> {
			message.set(true);
			return true;
		});
		assertNull(error.get());
		return message.get();
	}

	/** Opens the settings dialog of the level on a page, as the menu does. */
	static SettingsDialog open(Settings level, MainFrame frame) throws Exception {
		AtomicReference<SettingsDialog> dialog = new AtomicReference<>();
		onEdt(() -> {
			level.openSettings(frame, ModelLanguage.COLORS);
			for (Window w : Window.getWindows()) {
				if (w instanceof SettingsDialog && w.isVisible() && ((SettingsDialog) w).preferences == level) {
					dialog.set((SettingsDialog) w);
				}
			}
		});
		return dialog.get();
	}

	/** Unticks the cell's "as the level above" box, enters the value and applies. */
	static void apply(SettingsDialog dialog, int option, Object value) throws Exception {
		onEdt(() -> {
			dialog.cells[option].setSelected(false);
			((EditableValue) dialog.cells[option].getEditorComponent()).setValue2(value);
			assertTrue(dialog.isModified());
			dialog.commit();
		});
	}

	@Test
	void aChangedPreferenceIsAppliedAndReadBackAtTheNextStart() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		Settings user = Settings.getUserInstance();
		apply(open(user, frame), 36, 21);
		assertEquals(21, user.getInt(36));
		apply(open(user, frame), 88, "x,y");
		// The start reads the user level back from the text the program saves.
		Settings next = new Settings(2);
		next.setParent(Settings.getDefaultInstance());
		assertTrue(next.loadFromString(user.serialize().toString()));
		assertEquals(21, next.getInt(36));
		assertEquals("x,y", next.getString(88), "a text setting too");
		// a file of an older version has the path list under its old key; the newer key wins over it
		assertTrue(next.loadFromString("A\ns#j0old\n"));
		assertEquals("old", next.getString(90));
		assertTrue(next.loadFromString("A\ns#k0new\ns#j0old\n"));
		assertEquals("new", next.getString(90));
		// A size is read within its range.
		apply(open(user, frame), 36, 500);
		assertEquals(100, user.getInt(36));
		// the level above's size again, for the later tests
		SettingsDialog dialog = open(user, frame);
		onEdt(() -> {
			dialog.cells[36].setSelected(true);
			dialog.cells[88].setSelected(true);
			dialog.commit();
		});
		assertEquals(Settings.getDefaultInstance().getInt(36), user.getInt(36));
	}

	@Test
	void theRunPaneTakesAnAppliedConsoleFontSize() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		Settings user = Settings.getUserInstance();
		int size = user.getInt(37) + 6;
		apply(open(user, frame), 37, size);
		try {
			int expected = (int) (size * user.getInt(82) / 10.0 * DocumentProvider.SCALE + 0.5);
			onEdt(() -> assertEquals(expected, frame.statusPanel.controller.fontScheme.getSize()));
		} finally {
			SettingsDialog dialog = open(user, frame);
			onEdt(() -> {
				dialog.cells[37].setSelected(true);
				dialog.commit();
			});
		}
	}

	@Test
	void aGlobalSettingIsUsedByTheLevelsBelowUntilOneSetsItsOwn() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		Settings global = Settings.getDefaultInstance();
		Settings user = Settings.getUserInstance();
		File file = Files.createTempFile("levels", ".txt").toFile();
		file.deleteOnExit();
		Settings fileLevel = DocumentFrame.loadParseResult(file, frame, true).backend;
		Settings projectLevel = new Project(true).getOptions();
		SettingsDialog globalDialog = open(global, frame);
		apply(globalDialog, 44, 0x123456);
		assertEquals(0x123456, user.getInt(44));
		assertEquals(0x123456, fileLevel.getInt(44));
		apply(open(user, frame), 44, 0x654321);
		assertEquals(0x654321, fileLevel.getInt(44));
		assertEquals(0x654321, projectLevel.getInt(44));
		assertEquals(0x123456, global.getInt(44));
		// the global level's font page, as the main frame's menu opens it
		onEdt(() -> global.openSettings(frame, ModelLanguage.FONT));
		assertSame(globalDialog.simplePage, globalDialog.tabs.getSelectedComponent());
	}

	/** The file types are looked up in the user settings' extension lists: the user's language page edits them. */
	@Test
	void anExtensionEnteredInTheUserSettingsOpensItsFilesInThatLanguage() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		int java = (Integer) TokenTable.lookupWords("A.java").get(0);
		File file = Files.createTempFile("extension", ".xyz").toFile();
		file.deleteOnExit();
		SettingsDialog dialog = open(Settings.getUserInstance(), frame);
		assertNotNull(dialog.gridCells[java][49], "the user settings have no extension list");
		try {
			onEdt(() -> {
				dialog.gridCells[java][49].setSelected(false);
				((EditableValue) dialog.gridCells[java][49].getEditorComponent()).setValue2("java xyz");
				dialog.commit();
			});
			AtomicReference<Integer> language = new AtomicReference<>();
			onEdt(() -> language.set(DocumentFrame.loadParseResult(file, frame, true).backend.getSelectedIndex()));
			assertEquals(java, language.get());
		} finally {
			onEdt(() -> {
				dialog.gridCells[java][49].setSelected(true);
				dialog.commit();
			});
		}
	}

	@Test
	void anEditedPathRecordKeepsItsTick() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		SettingsDialog dialog = open(Settings.getUserInstance(), frame);
		onEdt(() -> {
			int option = firstPathList();
			FileListPanel list = (FileListPanel) dialog.cells[option].getEditorComponent();
			list.model.addRow(new NulSeparatedString("xlib/one", true, null));
			int row = list.model.getRowCount() - 1;
			list.model.setValueAt(Boolean.TRUE, row, 0);
			// the record's edit, as the list's edit button opens it
			EntryEditDialog edit = new EntryEditDialog(list, dialog);
			edit.setEntry((NulSeparatedString) list.model.getRowItem(row), row);
			edit.pathField.setText("lib/two");
			edit.actionPerformed(new ActionEvent(edit, ActionEvent.ACTION_PERFORMED, ""));
			assertEquals(Boolean.TRUE, list.model.getValueAt(row, 0));
			assertEquals("lib/two", ((NulSeparatedString) list.model.getRowItem(row)).getLabel(0));
			list.model.removeRow(row);
		});
	}

	/** A path list given a new value saves no line of its old one: a line naming a folder not set here came back. */
	@Test
	void aPathListGivenANewValueSavesNoLineOfTheOldOne() throws Exception {
		StartSetup.mainFrame();
		int slot = java.util.Arrays.asList(Settings.getPaths()).indexOf(null);
		assertTrue(slot >= 0, "every search folder is set");
		AtomicReference<Object> value = new AtomicReference<>();
		onEdt(() -> {
			FileListPanel list = new FileListPanel(true, true, true);
			list.setValue2("\t" + slot);
			list.setValue2("");
			value.set(list.getValue3());
		});
		assertEquals("", value.get());
	}

	/** A path record dragged below the last one goes to the end of the list: it was put at the top. */
	@Test
	void aPathRecordDroppedBelowTheLastOneGoesToTheEnd() throws Exception {
		StartSetup.mainFrame();
		AtomicReference<Object> last = new AtomicReference<>();
		onEdt(() -> {
			FileListPanel list = new FileListPanel(true, true, true);
			list.setValue2("");
			list.model.addRow(new NulSeparatedString("xlib/one", true, null));
			list.model.addRow(new NulSeparatedString("xlib/two", true, null));
			list.table.setSize(200, list.table.getRowHeight() * 4);
			new RowSelectionHandler(list.table).setPoint(0, new java.awt.Point(100, list.table.getRowHeight() * 3));
			last.set(((NulSeparatedString) list.model.getRowItem(1)).getLabel(0));
		});
		assertEquals("lib/one", last.get());
	}

	/** The page window shows the paper's width, kept in inches, in its first unit, inches. */
	@Test
	void thePageWindowShowsThePaperWidthInItsUnit() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		Settings user = Settings.getUserInstance();
		AtomicReference<String> shown = new AtomicReference<>();
		onEdt(() -> {
			user.openOptions(frame, ModelLanguage.NONE);
			for (Window w : Window.getWindows()) {
				if (w instanceof OptionsPanel && w.isVisible() && ((OptionsPanel) w).preferences == user) {
					shown.set(((JTextField) ((OptionsPanel) w).cells[21].getEditorComponent()).getText());
				}
			}
		});
		assertEquals(String.valueOf(user.getDouble(21)), shown.get());
	}

	/** A path list ticked to follow the level above is greyed, like the other cells' editors. */
	@Test
	void aPathListThatFollowsTheLevelAboveCannotBeEdited() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		SettingsDialog dialog = open(Settings.getUserInstance(), frame);
		onEdt(() -> {
			int option = firstPathList();
			FileListPanel list = (FileListPanel) dialog.cells[option].getEditorComponent();
			boolean ticked = dialog.cells[option].isSelected();
			dialog.cells[option].setSelected(false);
			assertTrue(list.table.isEnabled(), "an own list is editable");
			dialog.cells[option].setSelected(true);
			assertFalse(list.table.isEnabled(), "the list of the level above can be edited");
			dialog.cells[option].setSelected(ticked);
		});
	}

	@Test
	void theJdkDialogShowsTheScannedInstallsAndAChosenFolderIsMade() throws Exception {
		StartSetup.mainFrame();
		String kept = PathSettings.extraArgs;
		PathSettings.extraArgs = "7";
		onEdt(PathSettings::showDialog);
		PathSettings.extraArgs = kept;
		Window shown = null;
		for (Window w : Window.getWindows()) {
			shown = w instanceof ToggleOptionPanel && w.isVisible() ? w : shown;
		}
		assertNotNull(shown);
		// it shows the kept choice
		assertNotNull(CompileRunTest.first(shown, c -> c instanceof JTextField && "7".equals(((JTextField) c).getText())));
		// No registry here: the scan finds no install, so the latest one resolves to none.
		assertTrue(PathSettings.installs.isEmpty());
		assertEquals("", PathSettings.getSelectedPath());
		File dir = new File(Files.createTempDirectory("jdk").toFile(), "home");
		AtomicBoolean ok = new AtomicBoolean();
		assertFalse(onEdt(() -> ok.set(PathSettings.checkInstallDir(null, dir))));
		assertTrue(ok.get() && dir.isDirectory());
	}

	@Test
	void anInstallFolderThatIsAFileIsRefusedWithAWarning() throws Exception {
		StartSetup.mainFrame();
		File file = Files.createTempFile("jdk", ".txt").toFile();
		file.deleteOnExit();
		AtomicBoolean ok = new AtomicBoolean(true);
		assertTrue(onEdt(() -> ok.set(PathSettings.checkInstallDir(null, file))));
		assertFalse(ok.get());
	}

	@Test
	void aValueThatOnlyBeginsSomeItemsSelectsTheFirstOfThem() throws Exception {
		// a non-editable settings combo (as the font and encoding cells) shown a value it lacks
		AtomicReference<Object> shown = new AtomicReference<>();
		AtomicReference<Object> value = new AtomicReference<>();
		onEdt(() -> {
			AutoCompleteComboBox box = new AutoCompleteComboBox();
			box.addItem("UTF-16");
			box.addItem("UTF-16BE");
			box.addItem("UTF-16LE");
			box.setValue2("UTF-1");
			shown.set(box.getSelectedItem());
			value.set(box.getValue3());
		});
		assertEquals("UTF-16", shown.get());
		assertEquals("UTF-1", value.get(), "the value is kept as given");
	}

	/** The first option whose cell is a path list (type 9). */
	private static int firstPathList() {
		int option = 0;
		while (Settings.options[option] == null || Settings.options[option].type != 9) {
			option++;
		}
		return option;
	}
}
