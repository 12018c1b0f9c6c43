package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemActionListener implements ActionListener
{
	final BasePanel panel;
	
	private static String[] commands = {decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            ))};
	
	ItemActionListener (BasePanel panel)
	{
		this.panel = panel;
	}

	public void actionPerformed (ActionEvent event)
	{
		String command = event.getActionCommand ();
		
		if (command.equals (commands[1]))
		{
			panel.createWindow ();
		}
		else if (command.equals (commands[0]))
		{
			panel.createInternal ();
		}
	}


    // Applies the single-character XOR step of the string table decoding
    private static char[] xorChars( final String s) {
        final char[] xorWith = {0x1c};
        final char[] myStr = s.toCharArray();
        if (myStr.length == 1) {
            myStr[0] ^= xorWith[0];
        }
        return myStr;
    }

    // XORs each character with a repeating five-value key
    private static String decryptString( char[] s ) {
        char[] key = {95, 96, 1, 96, 28};
        int length = s.length;
        int i = 0;
        while ( length > i ) {
            s[i] ^= key[i % key.length];
            i++;
        }
        return new String( s ).intern();
    }
}
