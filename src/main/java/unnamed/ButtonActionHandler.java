package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ButtonActionHandler implements ActionListener
	{
	final FileChooserPanel2 panel;

	ButtonActionHandler(FileChooserPanel2 panel)
		{
		this.panel = panel;
		}

	public void actionPerformed(ActionEvent e)
		{
		if (e.getSource() == panel.pathComboBox)
			{
			if (panel.updatingMenu || panel.populatingRoots)
				{
				return;
				}

			String command = e.getActionCommand();
			if (!command.equals(strings[2]))
				{
				return;
				}

			if (panel.suppressPathEvents)
				{
				return;
				}

			if (panel.pathComboBox.getSelectedIndex() >= 0)
				{
				panel.selectRoot(((JComboBox) e.getSource()).getSelectedIndex());
				return;
				}

			Object item = panel.pathComboBox.getSelectedItem();
			if (item == null || !(item instanceof String))
				{
				return;
				}

			File file = new File((String) item);
			panel.changeDirectory(file, true, false, false, true);
			return;
			}

		String command = e.getActionCommand();
		if (e.getSource() instanceof JMenuItem && !command.startsWith(strings[1]))
			{
			File file = new File(command);
			panel.changeDirectory(file, true, false, false, true);
			}
		else if (command.equals(strings[5]))
			{
			if (panel.selectedFile == null)
				{
				return;
				}

			File dir = panel.fileSystem.getParent(panel.selectedFile);
			if (dir == null)
				{
				dir = panel.currentDirectory.getParentFile();
				}
			if (dir != null)
				{
				panel.changeDirectory(dir, false, false, true, true);
				}
			}
		else if (command.equals(strings[7]))
			{
			panel.fileSystem.refresh();
			panel.refreshListing();
			}
		else if (command.equals(strings[6]))
			{
			panel.createNewFolder();
			}
		else if (command.equals(strings[8]))
			{
			panel.goBack();
			}
		else if (command.equals(strings[4]))
			{
			panel.goForward();
			}
		else if (command.equals(strings[0]))
			{
			panel.bookmarkStore.showAt(panel);
			}
		else if (command.equals(strings[3]))
			{
			if (panel.selectedFile == null)
				{
				return;
				}
			panel.bookmarkStore.show(panel, panel.selectedFile.getName(), panel.selectedFile.getAbsolutePath());
			}
		}

	private static String[] strings;
	private static final JoinPoint.StaticPart sourceCheck, actionCommandCheck, selectedIndexCheck, sourceCast,
	        selectedIndexCast, selectedItemCheck, actionCommandBranch, sourceMenuCheck;
	static
		{
		try
			{
			Factory factory = new Factory("", ButtonActionHandler.class);
			sourceCheck = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 10);
			actionCommandCheck = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 21);
			selectedIndexCheck = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-getSelectedIndex-javax.swing.JComboBox----int-"), 15);
			sourceCast = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 33);
			selectedIndexCast = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-getSelectedIndex-javax.swing.JComboBox----int-"), 33);
			selectedItemCheck = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-getSelectedItem-javax.swing.JComboBox----java.lang.Object-"), 46);
			actionCommandBranch = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 28);
			sourceMenuCheck = factory.makeSJP("method-call", factory.makeMethodSig(
			        "1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 22);
			strings = new String[] { xorString(xorChars("")), xorString(xorChars("")),
			        xorString(xorChars("")),
			        xorString(xorChars("")), xorString(xorChars("")),
			        xorString(xorChars("")), xorString(xorChars("")),
			        xorString(xorChars("")), xorString(xorChars("")) };
			} catch (Throwable e)
			{
			throw sneakyThrow(e);
			}
		}

	// first decoding step for the string table: single-character entries get an extra XOR
	private static char[] xorChars(String text)
		{
		char[] chars = text.toCharArray();
		if (chars.length == 1)
			{
			chars[0] = (char) (chars[0] ^ 'Q');
			}
		return chars;
		}

	// second decoding step: XOR with a repeating five-character key
	private static String xorString(char[] chars)
		{
		int length = chars.length;
		for (int index = 0; index < length; index++)
			{
			char xorKey;
			switch (index % 5)
				{
				case 0:
					xorKey = '\r';
					break;
				case 1:
					xorKey = ')';
					break;
				case 2:
					xorKey = 'V';
					break;
				case 3:
					xorKey = '1';
					break;
				default:
					xorKey = 'Q';
				}
			chars[index] = (char) (chars[index] ^ xorKey);
			}
		return new String(chars).intern();
		}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T
		{
		throw (T) exception;
		}
	}
