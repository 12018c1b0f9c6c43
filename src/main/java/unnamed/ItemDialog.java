package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import solsavo.tool.SolsaVoDialog;

class ItemDialog
{
	private SolsaVoDialog dialog;

	private List applications;

	private List applets;

	private List midlets;

	private JComboBox typeCombo;

	private JList itemList;

	private ContextHolder result;

	private static String[] strings;

	static
	{
		strings = new String[] {
		/* 0 */xorString(xorChars("")),
		/* 1 */xorString(xorChars("")),
		/* 2 */xorString(xorChars("")),
		/* 3 */xorString(xorChars("")),
		/* 4 */xorString(xorChars("")),
		/* 5 */xorString(xorChars("")),
		/* 6 */xorString(xorChars("")),
		/* 7 */xorString(xorChars("")),
		/* 8 */xorString(xorChars("")),
		/* 9 */xorString(xorChars("")), };
	}

	public ItemDialog(Component owner, List applications, List applets, List midlets, String defaultValue,
			boolean appletDefault)
	{
		LaunchType type;

		String name;

		NodeWrapper selectedWrapper;

		dialog = SolsaVoDialog.createDialog(owner, true);
		dialog.setDoublePack(true);

		String typeName;

		if (appletDefault)
		{
			typeName = strings[9];
		} else
		{
			typeName = strings[7];
		}
		dialog.setTitle(strings[2] + typeName + strings[4]);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		GBLPanel panel = new GBLPanel();
		dialog.getContentPane().add(panel);

		this.applications = applications;
		this.applets = applets;
		this.midlets = midlets;

		type = null;
		name = null;
		selectedWrapper = null;
		if (defaultValue != null)
		{
			String[] parts = defaultValue.split(":");
			if (parts.length == 2)
			{
				try
				{
					type = Enum.valueOf(LaunchType.class, parts[0]);
				} catch (IllegalArgumentException iae)
				{
					// noop
				}
				name = parts[1];
			}
		}

		typeCombo = new JComboBox();

		if (this.applications.size() > 0)
		{
			NodeWrapper nw = new NodeWrapper(this.applications, LaunchType.APPLICATION);
			typeCombo.addItem(nw);
			if (type == LaunchType.APPLICATION)
			{
				selectedWrapper = nw;
			}
		}
		if (this.applets.size() > 0)
		{
			NodeWrapper nw = new NodeWrapper(this.applets, LaunchType.APPLET);
			typeCombo.addItem(nw);
			if (type == LaunchType.APPLET)
			{
				selectedWrapper = nw;
			}
		}
		if (this.midlets.size() > 0)
		{
			NodeWrapper nw = new NodeWrapper(this.midlets, LaunchType.MIDLET);
			typeCombo.addItem(nw);
			if (type == LaunchType.MIDLET)
			{
				selectedWrapper = nw;
			}
		}

		// Only show if multiple items
		if (typeCombo.getModel().getSize() > 1)
		{
			panel.addLabel(typeName + strings[6], 768);
			panel.add(typeCombo, 33289);
			typeCombo.addActionListener(new ActionButtonListener(this));
			if (selectedWrapper != null)
			{
				typeCombo.setSelectedItem(selectedWrapper);
			}
		}

		String label = typeName + strings[5];
		panel.addLabel(label, 0x8401 | (typeCombo.getModel().getSize() > 1 ? 0 : 512));

		itemList = new CustomList(new DefaultListModel());

		populateList(name);

		panel.add(new JScrollPane(itemList), 31);

		panel.addButtonPanel(strings[3], strings[8], 515, new ActionForwarder(this));

		panel.finish();
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
	}

	public ContextHolder show()
	{
		dialog.setVisible(true);
		return result;
	}

	void populateList(String defaultValue)
	{
		DefaultListModel model;

		NodeWrapper wrapper;

		int selectedIndex;

		if (itemList == null)
		{
			return;
		}
		model = (DefaultListModel) itemList.getModel();
		wrapper = (NodeWrapper) typeCombo.getSelectedItem();
		model.clear();
		model.setSize(NodeWrapper.getChildren(wrapper).size());

		selectedIndex = -1;
		for (int i = 0; i < NodeWrapper.getChildren(wrapper).size(); ++i)
		{
			FileEntry2 entry;

			entry = (FileEntry2) NodeWrapper.getChildren(wrapper).get(i);
			model.set(i, entry);
			if (selectedIndex < 0)
			{
				if (defaultValue != null && FileEntry2.getDisplayName(entry).equals(defaultValue))
				{
					selectedIndex = i;
				}
			}
		}
		if (selectedIndex >= 0)
		{
			itemList.setSelectedIndex(selectedIndex);
		}
	}

	public void handleAction(ActionEvent e)
	{
		String action;

		action = e.getActionCommand();

		if (action.equals(strings[0]))
		{
			dialog.dispose();
		} else
		{
			NodeWrapper nodeWrapper;

			FileEntry2 selectedElement;

			nodeWrapper = (NodeWrapper) typeCombo.getSelectedItem();

			selectedElement = (FileEntry2) itemList.getSelectedValue();
			if (selectedElement == null)
			{
				if (itemList.getModel().getSize() == 1)
				{
					selectedElement = (FileEntry2) itemList.getModel().getElementAt(0);
				}
			}
			if (selectedElement == null)
			{
				MessageDialog.showWarning(dialog, strings[1]);
			} else
			{
				result = new ContextHolder();
				ContextHolder.setTreeNode(result, NodeWrapper.getNode(nodeWrapper));
				ContextHolder.setHandler(result, selectedElement);
				ContextHolder.setTitle(result, ContextHolder.getTreeNode(result).name() + ":" + FileEntry2.getDisplayName(selectedElement));
				dialog.dispose();
			}
		}
	}

	private static char[] xorChars(String in)
	{
		char[] chars = in.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 79;
		}
		return chars;
	}

	private static String xorString(char[] e)
	{
		for (int i = 0, length = e.length; i < length; i++)
		{
			e[i] ^= (i % 5) == 0 ? 87 : (i % 5) == 1 ? 34 : (i % 5) == 2 ? 119 : (i % 5) == 3 ? 19 : 79;
		}
		return new String(e).intern();
	}
}
