package unnamed;

/**
 * An entry of a viewer's type combo box: its toString is the text shown, and one entry of a list
 * is the default choice.
 */
public interface ComboOption
{
	boolean isDefault();
}
