package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.WindowConstants;

import solsavo.tool.SolsaVoDialog;

public class ParamDialog
 {
	JDialog dialog;
	private JTextField valueField;
	private JTextField countField;
	private ExecutionHost paramStore;
	private Object target;
	private JToggleButton toggle;
	private String paramName;
	private TextComboBox[] combos;

	private StringListener callback = new StringListenerAdapter(this);

	private ActionListener buttonListener = new ButtonListener3(this);

	// Encoded UI texts, unmasked when the class loads.
	private static String[] texts;

	static
	{
		texts = new String[] {decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")), decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")),
				decode(prepare("")), decode(prepare("")), decode(prepare("")),
				decode(prepare(""))};
	}

	public ParamDialog(Component parent, ExecutionHost param, Object target, String paramName, DisplayEntry[] orderings, DebugPanel execController)
	{
		paramStore = param;
		this.target = target;
		this.paramName = paramName;
		dialog = SolsaVoDialog.createDialog(parent, false);
		DialogCloseAction closeAction = new DialogCloseAction(this);
		execController.addTask(closeAction);
		WindowListener windowListener = new WindowCloseListener(this, execController, closeAction);
		dialog.addWindowListener(windowListener);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setTitle(texts[3] + paramName);

		final Container contentPane = dialog.getContentPane();

		GBLPanel gblPanel = new GBLPanel();
		toggle = new JToggleButton(DialogButtons.createToolbarIcon(texts[7]), false);
		toggle.setToolTipText(texts[8]);
		toggle.setMargin(new Insets(0, 0, 0, 0));
		gblPanel.add(toggle, 33281);
		gblPanel.addLabel(texts[6], 1027);
		valueField = new UndoableTextField();
		valueField.setText(paramStore.lookup(paramName, null));
		gblPanel.add(valueField, 3);
		gblPanel.addLabel(texts[10], 0);
		countField = new UndoableTextField();
		gblPanel.add(countField, 11);

		if (orderings != null && orderings.length > 0)
		{
			gblPanel.addLabel(texts[5], 515);
			combos = new TextComboBox[orderings.length];

			for (int k = 0; k < orderings.length; k++)
			{
				gblPanel.addLabel(orderings[k].getDisplayText(), 3075);
				combos[k] = new TextComboBox();
				combos[k].setEditable(true);
				gblPanel.add(combos[k], 2051);
				List items = paramStore.listNames(this.paramName, k);
				String selected = combos[k].getEditorText();
				combos[k].removeAllItems();

				for (int i = 0; i < items.size(); i++)
				{
					combos[k].addItem(items.get(i));
				}

				combos[k].setSelectedItem(selected);
			}
		}

		contentPane.add(gblPanel);
		gblPanel.addButtonPanel(texts[4], texts[9], 515, buttonListener);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
	}

	final void submit()
	{
		String countStr = countField.getText();

		if (countStr.length() == 0)
		{
			MessageDialog.showWarning(dialog, texts[2]);
			return;
		}

		int count;

		try
		{
			count = Integer.parseInt(countStr);
		}
			catch (NumberFormatException e)
		{
			MessageDialog.showWarning(dialog, texts[1]);
			return;
		}

		if (count < 0)
		{
			MessageDialog.showWarning(dialog, texts[0]);
			return;
		}

		String value = null;

		if (valueField != null)
		{
			value = valueField.getText();
		}

		String[] choices = null;

		if (combos != null)
		{
			choices = new String[combos.length];

			boolean all = true;

			for (int k = 0; k < combos.length; k++)
			{
				String filterName = combos[k].getEditorText();

				if (filterName == null)
				{
					filterName = "";
				}

				choices[k] = filterName;

				if (!filterName.equals(""))
				{
					all = false;
				}
			}

			// all entries empty: pass no choices
			if (all)
			{
				choices = null;
			}
		}

		paramStore.show(target, count, value, choices, callback, dialog);
	}

	final void onResult(String errorMsg)
	{
		if (errorMsg == null)
		{
			if (toggle.isSelected())
			{
				if (valueField != null)
				{
					valueField.setText(paramStore.lookup(paramName, valueField.getText()));
				}
			}

			else
			{
				dialog.dispose();
			}
		}

		else
		{
			MessageDialog.showWarning(dialog, errorMsg);
		}
	}

	private static char[] prepare(String s)
	{
		char[] chars = s.toCharArray();

		if (chars.length == 1)
		{
			chars[0] ^= 0x36;
		}

		return chars;
	}

	// Unmasks an encoded text with a repeating five-value XOR key.
	private static String decode(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int key;

			switch (i % 5)
			{
				case 0:
					key = 92;
					break;
				case 1:
					key = 16;
					break;
				case 2:
					key = 115;
					break;
				case 3:
					key = 49;
					break;
				default:
					key = 54;
					break;
			}

			chars[i] = (char)(chars[i] ^ key);
		}

		return new String(chars).intern();
	}
 }
