package unnamed;

import java.awt.Component;

class LayoutEntry {
	public boolean visible;
	public StringListener model;
	public Component component;

	public LayoutEntry(boolean visible, String[] params, StringListener model, Component comp) {
		super();
		this.visible = visible;
		this.model = model;
		this.component = comp;
	}
	
	
}
