package unnamed;

import java.net.URL;

import javax.swing.text.Element;

class ElementUrlHolder {
	private Element element;
	private URL url;
	private URL baseUrl;

	private ElementUrlHolder() {}
}
