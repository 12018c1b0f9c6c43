/*
 * A separator that adds only a public, mutable title string.
 */
package unnamed;

import javax.swing.JSeparator;

class TitledSeparator extends JSeparator {
	public String title;

	public TitledSeparator(String title) {
		this.title = title;
	}
}
