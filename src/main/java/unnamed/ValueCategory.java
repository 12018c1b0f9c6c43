/*
 * Sorts values into two kinds: primitive values and objects.
 */
package unnamed;

public enum ValueCategory {
	PRIMITIVE, OBJECT
}
