package unnamed;

import javax.swing.JSlider;

class ValueSlider
	extends    JSlider
	implements EditableValue {
	public ValueSlider(int min, int max, int value) {
		super(min, max, value);
	}

	public void setValue2(Object value) {
		setValue(((Integer)value).intValue());
	}

	public Object getValue3() {
		return (Integer.valueOf(getValue()));
	}

	public void setEditable(boolean value) {
		setEnabled(value);
	}

}
