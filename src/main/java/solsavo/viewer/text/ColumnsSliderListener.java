package solsavo.viewer.text;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ColumnsSliderListener
	implements ChangeListener
{
	ColumnsSliderListener(StringTableView view, JSlider columnsSlider, JLabel columnsLabel)
	{
		this.view = view;
		this.columnsSlider = columnsSlider;
		this.columnsLabel = columnsLabel;
	}

	public void stateChanged(ChangeEvent event)
	{
		int value = this.columnsSlider.getValue();
		int oldColumns = this.view.window.columns;
		if(value != oldColumns)
		{
			ViewState state = new ViewState();
			state.firstRow = this.view.window.firstRow;
			state.firstColumn = this.view.window.firstColumn;
			state.rows = this.view.window.rows;
			state.columns = value;
			this.view.window = state;
			this.columnsLabel.setText(String.valueOf(value) + labelSuffix);
			this.view.getVIData().stateChanged();
			if(oldColumns < value)
			{
				this.view.getVIData().update();
			}
			else
			{
				this.view.configure();
				this.view.getMainPanel().repaint();
				this.view.rowHeader.repaint();
				this.view.columnHeader.repaint();
			}
		}
	}

	final JSlider columnsSlider;
	final JLabel columnsLabel;
	final StringTableView view;

	private static char []toKeyChars(String value) {
       char[] chars = value.toCharArray();
       if(chars.length == 1) {
          chars[0] = (char)(chars[0] ^ '\u001f');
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
                k = '[';
                break;
            case 1:
                k = 'x';
                break;
            case 2:
                k = 'A';
                break;
            case 3:
                k = 'G';
                break;
            default:
                k = '\u001f';
            }
            encoded[i] = (char) (c ^ k);
        }
        return new String(encoded).intern();
    }

	private static String labelSuffix;
	static
	{
		labelSuffix = decodeString(toKeyChars(""));
	}

}
