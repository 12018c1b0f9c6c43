package unnamed;

import java.net.URL;

import javax.swing.text.Element;

class ElementUrlHolder {
	/** The frame element, the page it showed before and the page it shows. */
	Element first;
	URL second;
	URL third;

	ElementUrlHolder() {}

	public boolean equals(Object o) {
		if (!(o instanceof ElementUrlHolder)) {
			return false;
		}
		ElementUrlHolder other = (ElementUrlHolder) o;
		return first == other.first && String.valueOf(second).equals(String.valueOf(other.second))
				&& String.valueOf(third).equals(String.valueOf(other.third));
	}

	public int hashCode() {
		return String.valueOf(third).hashCode();
	}
}
