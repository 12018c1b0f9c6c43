package solsavo.viewer.text;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Listener for goto fields
 *
 */
final class GotoFieldListener
    implements ActionListener
{
    final JTextField gotoField;
	final StringTableView view;


    GotoFieldListener(final StringTableView view, final JTextField gotoField)
    {
        this.view = view;
        this.gotoField = gotoField;
    }

    public void actionPerformed(final ActionEvent e)
    {
        final String text = gotoField.getText();
        final StringTokenizer tokenizer = new StringTokenizer(text, delimiters);

        int column = 0;
        try
        {
            column = Integer.parseInt(tokenizer.nextToken());
        }
        catch (final NumberFormatException cause)
        {
        }
        catch (final NoSuchElementException cause)
        {
        }

        int row = 0;
        try
        {
            row = Integer.parseInt(tokenizer.nextToken());
        }
        catch (final NumberFormatException cause)
        {
        }
        catch (final NoSuchElementException cause)
        {
        }

        final JPanel mainPanel = view.getMainPanel();

        final Rectangle rectangle = new Rectangle(column * view.columnWidth, row * view.rowHeight, view.columnWidth, view.rowHeight);
        mainPanel.scrollRectToVisible(rectangle);
    }

    private static char []toKeyChars(String value) {
       char[] chars = value.toCharArray();
       if(chars.length == 1) {
          chars[0] = (char)(chars[0] ^ 6);
       }

       return chars;
    }

	private static String decodeString(char[] encoded)
    {
        for (int i = 0, n; (n = encoded.length) > i; i++)
        {
            final char c = encoded[i];
            final char k;
            switch (i % 5)
            {
            case 0:
                k = 'b';
                break;
            case 1:
                k = 'a';
                break;
            case 2:
                k = 's';
                break;
            case 3:
                k = '!';
                break;
            default:
                k = '\u0006';
            }
            encoded[i] = (char) (c ^ k);
        }
        return new String(encoded).intern();
    }

	private static String delimiters;
	static
	{
		delimiters = decodeString(toKeyChars(""));
	}

}
