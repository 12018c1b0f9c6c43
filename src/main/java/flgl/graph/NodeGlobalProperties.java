package flgl.graph;

/**
 * NodeGlobalProperties provides a simple implementation of the Node.GlobalProperties
 * interface.
 */
public class NodeGlobalProperties implements Node.GlobalProperties {
    private boolean defaultLabel;
    private boolean antialiasedText = true;
    private int allowedActions = 31;

    public boolean useDefaultLabel() { return defaultLabel; }

    public boolean useAntialiasedText() { return antialiasedText; }
    public void setAntialiasedText(boolean antialiased) { antialiasedText = antialiased; }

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
	allowedActions = allowedActions & (31 - actions);
    }
}
