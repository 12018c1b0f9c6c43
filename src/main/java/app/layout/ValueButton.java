package app.layout;

import javax.swing.JButton;

class ValueButton extends JButton {
	public double value;

	public ValueButton(String lab, double val) {
		super(lab);
		value = val;
	}

}
