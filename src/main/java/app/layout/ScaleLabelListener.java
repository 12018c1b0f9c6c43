package app.layout;

import flgl.util.ExpFmt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScaleLabelListener implements ActionListener {
	static private String labelPrefix = ScaleLabelListener
			.decodeString(ScaleLabelListener.toXorChars(""));

	final ScaleControlPanel panel;

	ScaleLabelListener(ScaleControlPanel scp) {
		panel = scp;
	}

	public void actionPerformed(ActionEvent ev) {
		if (!(ev.getSource() instanceof ValueButton))
			return;
		double m = ((ValueButton) ev.getSource()).value;
		// negative: divide, below 1000: multiply, otherwise: set to m - 1000
		if (m < 0.0) {
			panel.value /= -m;
			if (panel.scaleElement != null)
				panel.scaleElement.setScale(panel.getValue(), panel);
		} else if (m < 1000.) {
			panel.value *= m;
			if (panel.scaleElement != null)
				panel.scaleElement.setScale(panel.getValue(), panel);
		} else {
			panel.value = m - 1000.;
			if (panel.scaleElement != null)
				panel.scaleElement.setScale(panel.getValue(), panel);
		}
		panel.label.setText(labelPrefix + ExpFmt.format(panel.value, 6));
	}

	private static char[] toXorChars(String str) {
		char[] out = str.toCharArray();

		if (out.length == 1)
			out[0] ^= 0x65;
		return out;
	}

	// XORs each char with a repeating five-value key
	private static String decodeString(char[] val) {
		char[] e;
		int m;
		e = val;
		m = val.length;
		for (int i = 0; i < m; i++)
			e[i] ^= switch (i % 5) {
			case 0 -> 0x36;
			case 1 -> 0x5b;
			case 2 -> 0x77;
			case 3 -> 0x5c;
			default -> 0x65;
			};
		return new String(e).intern();
	}

}
