package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import solsavo.tool.SolsaVoDialog;

public class FileNameDialog extends SolsaVoDialog {

	private static String buttonLabel;
	static {
		buttonLabel = decodeXor(toXorChars(""));
	}
	public FileNameDialog(JFrame frame, List presentation, String file) {
		super(frame);

		addWindowListener(new DisposeOnCloseListener(this));
		setTitle(file);

		GBLPanel labelsPanel = new GBLPanel();
		boolean first = true;

		// entries come in pairs of label and value
		for (int i = 0; i < presentation.size() - 1; i += 2) {
			labelsPanel.addLabel((String) presentation.get(i), 0x8000 | (first ? 512 : 0));
			labelsPanel.addLabel(
				(String) presentation.get(i + 1),
				0x8000 | 1 | 0x80 | (first ? 512 : 0));

			first = false;
		}

		GBLPanel mainPanel = new GBLPanel();
		mainPanel.add(
			new JScrollPane(labelsPanel),
			543);

		getContentPane().add(mainPanel);

		mainPanel.addButtonPanel(
			buttonLabel,
			buttonLabel,
			515,
			new DisposeActionListener(this));

		labelsPanel.finish();

		pack();
		Dimension d = getSize();
		Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();

		if (d.width > dScreen.width / 2) {
			d.width = dScreen.width / 2;
			setSize(d);
		}

		setLocationRelativeTo(frame);
	}
	
	private static char[] toXorChars(String s) {
		char[] ret = s.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= 0x6c;
		}
		return ret;
	}

	private static String decodeXor(char[] ret) {
		for (int i = 0, length = ret.length; i < length; i ++) {
			char c = ret[i];
			c ^= goober(i % 5);
			ret[i] = c;
		}
		return new String(ret).intern();
	}

	private static int goober(int id) {
		switch (id) {
			case 0 :
				return 0x5A;
			case 1 :
				return 0x54;
			case 2 :
				return 0x63;
			case 3 :
				return 0x1;
		}
		return 0x6C;
	}

}
