package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dialog;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

public class RecordEditDialog
	extends
		SolsaVoDialog
{
	private Dialog owner;

	private JTextField keyField;

	private JTextField valueField;

	private JTextField detailField;

	boolean confirmed;

	private ActionListener okListener = new DismissActionListener(this);

	public RecordEditDialog(Dialog owner)
	{
		super(owner, true);
		this.owner = owner;
		GBLPanel gbl = new GBLPanel();
		getContentPane().add(gbl);

		/* dialog contents, top to bottom */

		gbl.addLabel(strings[5], 16896);
		keyField = new UndoableTextField(30);
		gbl.add(keyField, 523);

		gbl.addLabel(strings[4], 16896);
		valueField = new UndoableTextField(30);
		gbl.add(valueField, 523);

		gbl.addLabel(strings[2], 16896);
		detailField = new UndoableTextField(30);
		gbl.add(detailField, 523);

		gbl.addButtonPanel(strings[6], strings[3], 515, okListener);

		gbl.finish();
	}

	public void populate(ClassEntry entry)
	{
		setTitle(entry == null ? strings[0] : strings[1]);
		keyField.setEnabled(entry == null);
		keyField.setText(entry == null ? "" : entry.getFullName());
		valueField.setText(entry == null ? "" : entry.getSimpleName());
		detailField.setText(entry == null ? "" : entry.getDisplayName());
		pack();
	}

	/**
	 * Return the {@code ClassEntry} that should replace {@code entry}.
	 * Return null if the user cancelled.
	 */
	public ClassEntry editEntry(ClassEntry entry)
	{
		confirmed = false;
		populate(entry);
		setLocationRelativeTo(owner);
		setVisible(true);

		if(!confirmed)
			return null;

		String key    = keyField.getText();
		String value  = valueField.getText();
		String detail = detailField.getText();
		ClassEntry edited = new ClassEntry(
			key, 
			value, 
			detail, 
			entry == null ? true : entry.isNested());
		edited.setActive(entry == null || entry.isActive());
		return edited;
	}

	private static String[] strings;

	static 
	{
		strings = new String[]
		{
			/* 0*/ xorString(xorChars("")),
			/* 1*/ xorString(xorChars("")),
			/* 2*/ xorString(xorChars("")),
			/* 3*/ xorString(xorChars("")),
			/* 4*/ xorString(xorChars("")),
			/* 5*/ xorString(xorChars("")),
			/* 6*/ xorString(xorChars("")),
		};
	}

	// first step of decoding the obfuscated string table
	private static char[] xorChars(String s)
	{
		char[] cs = s.toCharArray();
		if(cs.length == 1)
			cs[0] = (char)(cs[0] ^ 87);
		return cs;
	}

	// second step: xor each char with a key that cycles every five chars
	private static String xorString(char[] cs)
	{
		for(int i = 0, len = cs.length; i < len; ++i)
			cs[i] = (char)(cs[i] ^ (new int[]{56, 112, 42, 67, 87})[i % 5]);
		return new String(cs).intern();
	}
}
