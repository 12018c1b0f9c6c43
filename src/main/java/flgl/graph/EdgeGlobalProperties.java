/*
 * Holds a bit mask of allowed edge actions, starting at Edge.ALL; actions are set whole, added by
 * OR, or removed by masking.
 */
package flgl.graph;

/**
 * EdgeGlobalProperties provides a simple implementation of the Edge.GlobalProperties
 * interface.
 */
public class EdgeGlobalProperties implements Edge.GlobalProperties {
    private int allowedActions = Edge.ALL;

    public int getAllowedActions() {
	return allowedActions;
    }
    public void setAllowedActions(int actions) {
	allowedActions = actions;
    }
    public void allowActions(int actions) {
	allowedActions = allowedActions | actions;
    }
    public void disallowActions(int actions) {
	// Edge.ALL minus actions clears exactly those bits only when every bit of actions is also in
	// Edge.ALL.
	allowedActions = allowedActions & (Edge.ALL - actions);
    }
}
