package unnamed;

/**
 * An entry of a menu of links (recent files and the like): the name it shows and the value it
 * stands for.
 */
public class MenuLink {
	private final String name;
	private final String value;

	public MenuLink(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
