package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooserActionListener implements ActionListener
{
	final FileSelectionDialog dialog;
	
	private static String[] commands = {decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            ))};
	
	ChooserActionListener (FileSelectionDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed (ActionEvent event)
	{
		String command = event.getActionCommand ();
		
		if (command.equals (commands[1]))
		{
			dialog.dispose ();
		}
		else if (command.equals (commands[3]))
		{
			Object selectedItem = dialog.itemList.getSelectedValue ();
			
			if (selectedItem != null)
			{
				dialog.selectedItem = (Project) selectedItem;
				
				dialog.confirmed = dialog.rememberCheckBox.isSelected ();
				
				dialog.dispose ();
			}
		}
		else if (command.equals (commands[2]))
		{
			dialog.openFileChooser ();
		}
		else if (command.equals(commands[0])) 
		{
			dialog.chooseProjectFile ();
		}
	}


    // Applies the single-character XOR step of the string table decoding
    private static char[] xorChars( final String s) {
        final char[] xorWith = {4};
        final char[] myStr = s.toCharArray();
        if (myStr.length == 1) {
            myStr[0] ^= xorWith[0];
        }
        return myStr;
    }

    // XORs each character with a repeating five-value key
    private static String decryptString( char[] s ) {
        char[] key = {82, 71, 13, 24, 4};
        int length = s.length;
        int i = 0;
        while ( length > i ) {
            s[i] ^= key[i % key.length];
            i++;
        }
        return new String( s ).intern();
    }
}
