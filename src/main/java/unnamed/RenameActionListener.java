package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;
import solsavo.viewer.jgrdi.Scope;

/**
 * Listens for commands in the rename dialog and applies the renaming operations.
 */
class RenameActionListener implements ActionListener
{
	final MainPanel mainPanel;
	final SolsaVoDialog dialog;
	final List/*<String>*/ typeList;
	final JTextField[] newClassFields;
	final List/*<MethodData>*/ methodList;
	final JTextField[] newMethodFields;
	final List byNameModels;
	final Map modelToOriginalScope;
	final Map modelToOriginalExpression;
	final Map modelToTypeInfo;
	final UndoableTextField[][] viewerFields; 

	RenameActionListener(
					MainPanel mainPanel1,
					SolsaVoDialog dialog1,
					List typeList1,
					JTextField[] newClassFields1,
					List methodList1,
					JTextField[] newMethodFields1,
					List byNameModels1,
					Map modelToOriginalScope1,
					Map modelToOriginalExpression1,
					Map modelToTypeInfo1,
					UndoableTextField[][] viewerFields1)
	{
		this.mainPanel = mainPanel1;
		this.dialog = dialog1;
		this.typeList = typeList1;
		this.newClassFields = newClassFields1;
		this.methodList = methodList1;
		this.newMethodFields = newMethodFields1;
		this.byNameModels = byNameModels1;
		this.modelToOriginalScope = modelToOriginalScope1;
		this.modelToOriginalExpression = modelToOriginalExpression1;
		this.modelToTypeInfo = modelToTypeInfo1;
		this.viewerFields = viewerFields1;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		String cmd = e.getActionCommand();
		if (cmd.equals(strings[8]))
		{
			dialog.setVisible(false);
		}
		else if (cmd.equals(strings[0]))
		{
			// Restore the original names.
			for (int i = 0; i < typeList.size(); i++)
			{
				newClassFields[i].setText((String) typeList.get(i));
			}
			for (int i = 0; i < methodList.size(); i++)
			{
				Scope.MethodData data = (Scope.MethodData) methodList.get(i);
				newMethodFields[i].setText(data.getDescription());
			}
			mainPanel.applyRenames(
				null, null, 
				byNameModels, 
				modelToOriginalScope, 
				modelToOriginalExpression, 
				modelToTypeInfo,
				viewerFields);
		}
		else if (cmd.equals(strings[9]) || cmd.equals(strings[7]))
		{
			// Gather the class and method renames.
			Map/*<String,String>*/ classRenames = new HashMap/*<String,String>*/();
			for (int i = 0; i < typeList.size(); i++)
			{
				String oldName = (String) typeList.get(i);
				String newName = newClassFields[i].getText().trim();
				String otherOldName = mainPanel.idGenerator.lookupName(newName);
				if (otherOldName != null)
				{
					// The new class name is rejected; report it and stop.
					MessageDialog.showWarning(mainPanel, strings[3] + oldName +
						strings[1] + newName +
						strings[6] + otherOldName);
					return;
				}
				if (!newName.equals(oldName))
				{
					classRenames.put(oldName, newName);
				}
			}
			Map/*<MethodData,String>*/ methodRenames = new HashMap/*<MethodData,String>*/();
			for (int i = 0; i < methodList.size(); i++)
			{
				Scope.MethodData data = (Scope.MethodData) methodList.get(i);
				String oldDecl = data.getDescription();
				String newName = newMethodFields[i].getText().trim();
				String otherOldName = mainPanel.idGenerator.formatName(newName);
				if (otherOldName != null)
				{
					// The new method name is rejected; report it and stop.
					MessageDialog.showWarning(mainPanel, strings[4] + data.getDescription() +
						strings[2] + data.getDeclaringType() +
						strings[5] + newName +
						strings[10] + otherOldName);
					return;
				}
				if (!newName.equals(oldDecl))
				{
					methodRenames.put(data, newName);
				}
			}
			// Apply renames.
			mainPanel.applyRenames(
				classRenames, methodRenames, 
				byNameModels, 
				modelToOriginalScope, 
				modelToOriginalExpression, 
				modelToTypeInfo,
				viewerFields);
			// Hide the dialog only for this command.
			if (cmd.equals(strings[9]))
			{
				dialog.setVisible(false);
			}
		}
	}

	// String initialization
	private static String[] strings;

	static
	{
		strings = new String[] {
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode(""))
		};
	}

	private static char[] encode(String s)
	{
		char[] c = s.toCharArray();
		if (c.length == 1)
		{
			c[0] = (char) (c[0] ^ 'G');
		}
		return c;
	}

	// Undoes the cyclic XOR applied to the string table.
	private static String decode(char[] c)
	{
		for (int i = 0, n = c.length; i < n; i++)
		{
			switch (i % 5)
			{
			case 0:
		c[i] = (char) (c[i] ^ '\u0018');
		break;
			case 1:
		c[i] = (char) (c[i] ^ 'J');
		break;
			case 2:
		c[i] = (char) (c[i] ^ '\f');
		break;
			case 3:
		c[i] = (char) (c[i] ^ 'r');
		break;
			default:
		c[i] = (char) (c[i] ^ 'G');
		break;
			}
		}
		return new String(c).intern();
	}

}
