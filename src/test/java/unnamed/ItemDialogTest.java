package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The dialog that asks which of a program's main classes, applets or MIDlets to run. */
class ItemDialogTest {

	private static FileEntry2 entry(String name) {
		return new FileEntry2(new File(name + ".java"), name, new File(name + ".class"));
	}

	/** The type remembered from the last run is chosen in the type box, and the list shows its entries. */
	@Test
	void rememberedTypeListsItsEntries() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		List applets = Arrays.asList(entry("First"), entry("Second"));
		Object[] shown = new Object[2];
		SwingUtilities.invokeAndWait(() -> {
			ItemDialog dialog = new ItemDialog(frame, Arrays.asList(entry("App")), applets, new ArrayList(),
					"APPLET:Second", false);
			try {
				Field field = ItemDialog.class.getDeclaredField("itemList");
				field.setAccessible(true);
				JList list = (JList) field.get(dialog);
				shown[0] = Arrays.asList(((DefaultListModel) list.getModel()).toArray());
				shown[1] = list.getSelectedValue();
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals(applets, shown[0], "the list shows the remembered type's entries");
		assertEquals(applets.get(1), shown[1], "the remembered entry is selected");
	}
}
