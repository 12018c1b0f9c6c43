package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class SelectFileListener implements ActionListener
{
	final DocumentFrame2 frame;
	private static String selectCommand = unmaskString(maskChars(""));
	
	SelectFileListener (DocumentFrame2 frame)
	{
		this.frame = frame;
	}
	
	public void actionPerformed (ActionEvent e)
	{
		if (e.getActionCommand().equals (selectCommand))
		{
			CustomFileChooser dialog = DocumentFrame2.sharedOpenDialog;
			File selectedFile = dialog.getSelectedFile();

			DocumentFrame2 frame2 =
				DocumentFrame2.open (
					frame.editorPanel.getViewerManager(),
					selectedFile,
					false,
					DocumentFrame2.sharedOpenDialog,
					null
					);

			if (frame2 != null)
			{
				DocumentFrame2.sharedOpenDialog.setDialogVisible (false);
			}
		}
	}

	private static char[] maskChars(String key)
	{
		char[] keyChars = key.toCharArray();
		
		if (keyChars.length == 1)
		{
			keyChars[0] = (char)(((int) keyChars[0]) ^ 109);
		}

		return keyChars;
	}

	private static String unmaskString(char[] instructions)
	{
		char[] container = instructions;
		for (int transformationIndex = 0, currentIndex = 0; currentIndex < container.length; ++currentIndex)
		{
			char transformSquasher = container[currentIndex];

			// Switch over i mod 5 transformations:
			switch(currentIndex % 5)
			{
			case 0:
				transformationIndex = 127;
				break;
			case 1:
				transformationIndex = 93;
				break;
			case 2:
				transformationIndex = 12;
				break;
			case 3:
				transformationIndex = 124;
				break;
			default:
				transformationIndex = 109;
			}
			
			transformSquasher = (char)(((int)transformSquasher) ^ transformationIndex);
			
			container[currentIndex] = transformSquasher;
		}
		
		return new String(container).intern();
	}
}
