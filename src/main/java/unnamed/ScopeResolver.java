package unnamed;

import java.util.List;

import solsavo.viewer.jgrdi.Scope;

import org.w3c.dom.Element;

/**
 * Resolves {@link Scope} instances.
 */
public interface ScopeResolver {
	
	/**
	 * Returns a {@link Scope} instance for the specified list of keys.
	 */
	Scope resolveScope(List keys) throws UpdateException;
	

	/**
	 * Returns a {@link Scope} instance for the specified configuration
	 * XML node.
	 */
	Scope parseScope(Element node) throws ConfigException;
	

	/**
	 * Returns whether this instance supports scopes with the specified name.
	 */
	boolean isSupported(String scopeName);
	

	/**
	 * Returns the scope name for the given resource.
	 * 
	 * @param resource Resource to look up.
	 */
	String lookupName(String resource);
	
	
	/**
	 * Formats the key into a readable form.
	 * 
	 * @param key The key to process.
	 */
	String formatName(String key);
	

	/**
	 * Returns the list of names.
	 */
	List getNames();


	/**
	 * Returns the count.
	 */
	int getCount();
	
}
