package unnamed;

import solsavo.tool.ActionContext;

/**
 * Provides two action contexts.
 *
 */
public interface ActionContextProvider {
    ActionContext getPrimary();
    ActionContext getSecondary();
}
