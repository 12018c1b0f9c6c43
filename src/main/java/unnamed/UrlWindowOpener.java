package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

public final class UrlWindowOpener
{
	private static HelpFrame window = null;
	
	private static String strings[] = {decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            )), decryptString ( xorChars(""
            ))};
	
	private UrlWindowOpener ()
	{
	}
	
	public static void openFile (File file, boolean reload, Component parent)
	{
		if (!file.exists ())
		{
			MessageDialog.showWarning (parent, strings[7]);
			
			return;
		}

		try
		{
			URL url = file.toURI ().toURL ();
			
			openUrl (url, reload, parent);
		}
		catch (MalformedURLException malformedURLException)
		{
			MessageDialog.showWarning (parent, strings[0] + malformedURLException.getMessage ());
		}catch (IllegalArgumentException illegalArgumentException)
		{
			MessageDialog.showWarning (parent, strings[0] + illegalArgumentException.getMessage ());
		}
	}
	
	public static void openAddress (String address, boolean reload, 
			Component parent)
	{
		try
		{
			URL url = new URL (address);
			
			openUrl (url, reload, parent);
		}
		catch (MalformedURLException malformedURLException)
		{
			MessageDialog.showWarning (parent, strings[0] + malformedURLException.getMessage ());
		}
	}
	
	public static void openAddressWithBrowserOption (String address, 
			boolean reload, Component parent, boolean useBrowser)
	{
		try
		{
			URL url = new URL (address);
			
			openUrlWithBrowserOption (url, reload, parent, useBrowser);
		}
		catch (MalformedURLException malformedURLException)
		{
			MessageDialog.showWarning (parent, strings[0] + malformedURLException.getMessage ());
		}
	}
	
	public static void openUrl (URL address, boolean reload, 
			Component parent)
	{
		MainFrame mainFrame = MainFrame.getInstance ();
		
		boolean useBrowser = mainFrame.getUseDefault ();
		
		openUrlWithBrowserOption (address, reload, parent, useBrowser);
	}
	
	public static void openUrlWithBrowserOption (URL url, boolean reload, 
			Component parent, boolean useBrowser)
	{
		if (useBrowser)
		{
			try
			{
				BrowserLauncher.openUrl (url.toString ());
				
				return;
			}
			catch (IOException iOException)
			{
				// Falls back to the built-in window below
				MessageDialog.showWarning (parent, 
						strings[6] + 
						iOException.getMessage ());
			}
		}
		
		if (window != null) 
		{
			if (reload) 
			{
				window.reloadPage (url);
			} 
			else
			{
				window.loadPage (url);	
			}
		}
		
		if (window == null)
		{
			try
			{
				window = new HelpFrame (null, url, strings[5], 
						strings[3]);
				IconLoader.setFrameIcons (window, strings[4]);
				window.setDefaultCloseOperation (JFrame.HIDE_ON_CLOSE);
				window.setTitle (strings[1]);
			}
			catch (MalformedURLException malformedURLException)
			{
				MessageDialog.showWarning (parent, 
						strings[2] +
						malformedURLException.getMessage ());
				
				return;
			}
		}
		
		window.setState (Frame.NORMAL);
		
		window.setVisible (true);
	}
	
	public static void hideWindow ()
	{
		if (window != null)
		{
			window.setVisible (false);
		}
	}

    // Applies the single-character XOR step of the string table decoding
    private static char[] xorChars( final String s) {
        final char[] xorWith = {0x67};
        final char[] myStr = s.toCharArray();
        if (myStr.length == 1) {
            myStr[0] ^= xorWith[0];
        }
        return myStr;
    }

    // XORs each character with a repeating five-value key
    private static String decryptString( char[] s ) {
        char[] key = {118, 20, 38, 41, 103};
        int length = s.length;
        int i = 0;
        while ( length > i ) {
            s[i] ^= key[i % key.length];
            i++;
        }
        return new String( s ).intern();
    }
}
