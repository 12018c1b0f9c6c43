/*
 * Tests the shared menu and toolbar builders. Item specs, given as "text~key~" strings, as one
 * joined string or as ready-made items, become menu items with accelerators, mnemonics and the
 * shared listener. Mode masks then hide and disable the items and toolbar buttons that share no
 * bit with the mask. Each test checks its clicks through the action commands collected in fired.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

/** Menus and toolbars built by the shared menu and toolbar classes. */
class MenuToolbarTest {

	/**
	 * JUnit makes a new instance for each test method, so this list holds only the current test's
	 * commands and starts empty.
	 */
	private final List<String> fired = new ArrayList<String>();
	/**
	 * The assertions compare these commands with the items' texts, so each item's command equals
	 * its label.
	 */
	private final ActionListener listener = e -> fired.add(e.getActionCommand());

	@Test
	void menuFromItemSpecsGetsKeysMnemonicsAndFiresCommands() {
		// Per the assertions below, "^O" becomes the menu shortcut mask with O, a bare digit
		// becomes that function key (9 to F9, 1 to F1), and null becomes a separator.
		AutoMnemonicMenu menu = new AutoMnemonicMenu(0xffff, "File", 'F', null, false,
				new Object[] { "Open~^O~", "Options~9~", null, "Help~1~" }, listener);

		// The separator counts among the items, so three texts and one null give 4.
		assertEquals(4, menu.getItemCount());
		JMenuItem open = menu.getItem(0);
		JMenuItem options = menu.getItem(1);
		assertTrue(menu.getMenuComponent(2) instanceof JSeparator);
		JMenuItem help = menu.getItem(3);
		assertEquals("Open", open.getText());
		assertEquals(KeyStroke.getKeyStroke('O', SwingWindowUtils.menuShortcutKeyMask), open.getAccelerator());
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), help.getAccelerator());
		assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0), options.getAccelerator());
		assertEquals('F', menu.getMnemonic());
		// upper case letters first, each mnemonic once
		assertEquals('O', open.getMnemonic());
		assertEquals('H', help.getMnemonic());
		// Only "not zero and not O" is checked: Open already holds O, and which letter Options
		// gets is left open.
		assertNotEquals(0, options.getMnemonic());
		assertNotEquals('O', options.getMnemonic());

		options.doClick();
		help.doClick();
		assertEquals(List.of("Options", "Help"), fired);
	}

	/** A menu whose items are listed in one string, as the single-object constructor takes them. */
	@Test
	void itemsListedInOneStringKeepTheirNamesAfterAKeyedItem() {
		// "-" between empty key fields stands for the separator, and "Close~~" is an item with no
		// key.
		AutoMnemonicMenu menu = new AutoMnemonicMenu(0xffff, "Edit", 'E', null, false, "Open~^O~Close~~-~~Help~1~", listener);

		assertEquals(4, menu.getItemCount());
		assertEquals("Open", menu.getItem(0).getText());
		assertEquals("Close", menu.getItem(1).getText());
		assertTrue(menu.getMenuComponent(2) instanceof JSeparator);
		assertEquals("Help", menu.getItem(3).getText());

		menu.getItem(1).doClick();
		assertEquals(List.of("Close"), fired);
	}

	@Test
	void secondPassTakesLowerCaseLettersWhenCapitalsAreUsedUp() {
		AutoMnemonicMenu menu = new AutoMnemonicMenu("Edit");
		AutoMnemonicMenu.populate(menu, new Object[] { "Copy~~", "cut~~" }, listener, true);
		assertEquals('C', menu.getItem(0).getMnemonic());
		// 'C' is taken (in either case), so the second item gets its next letter
		assertEquals('U', Character.toUpperCase((char) menu.getItem(1).getMnemonic()));
	}

	@Test
	void maskHidesAndDisablesItemsOfOtherModes() {
		ActionMenuItem always = new ActionMenuItem("Always");
		// This item carries mask 2, while the unnumbered item stays visible under both masks
		// applied below.
		ActionMenuItem debugOnly = new ActionMenuItem(2, "Debug only");
		AutoMnemonicMenu menu = new AutoMnemonicMenu(0xffff, "Run", 'R', null, false,
				new Object[] { always, debugOnly }, listener);

		// ready-made items fire commands and get mnemonics as well
		assertEquals('A', always.getMnemonic());
		assertEquals('D', debugOnly.getMnemonic());
		always.doClick();
		assertEquals(List.of("Always"), fired);

		// Mask 1 shares no bit with 2, so the debug item is both hidden and disabled, not merely
		// greyed.
		AutoMnemonicMenu.applyMaskToMenu(menu, 1);
		assertTrue(always.isVisible());
		assertFalse(debugOnly.isVisible());
		assertFalse(debugOnly.isEnabled());

		// Applying a matching mask afterwards must undo both effects.
		AutoMnemonicMenu.applyMaskToMenu(menu, 2);
		assertTrue(debugOnly.isVisible());
		assertTrue(debugOnly.isEnabled());
	}

	@Test
	void toolbarButtonsFireAndShowOnlyForTheirMode() {
		IconToolBar toolBar = new IconToolBar(null, null);
		ToolbarButton compile = new ToolbarButton("Compile", null, null, false, 0, 1);
		ToolbarButton step = new ToolbarButton("Step", null, null, false, 4, 2);
		toolBar.addButtons(new AbstractButton[] { compile, null, step }, listener);

		compile.doClick();
		assertEquals(List.of("Compile"), fired);

		toolBar.refreshChildrenByMask(1);
		assertTrue(compile.isVisible());
		assertFalse(step.isVisible());
		toolBar.refreshChildrenByMask(2);
		assertTrue(step.isVisible());
		assertTrue(step.isEnabled());

		// a button whose flag shares a bit with its index comes back shown but disabled
		IconToolBar.applyFlag(step, 4);
		// Passing through mask 1 and back to 2 re-applies the button's state with the flag just
		// set.
		toolBar.refreshChildrenByMask(1);
		toolBar.refreshChildrenByMask(2);
		assertTrue(step.isVisible());
		assertFalse(step.isEnabled());
	}
}
