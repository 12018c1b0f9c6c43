package unnamed;

import solsavo.tool.ActionContext;

/** Gives the tool menus of the main frame the frame's current context. */
class MainFrameActionContext implements ActionContextProvider {
    final MainFrame frame;

    MainFrameActionContext(MainFrame frame) {
        this.frame = frame;
    }

    public ActionContext getPrimary() {
        return frame.createCurrentContext();
    }

    public ActionContext getSecondary() {
        return frame.createCurrentContext();
    }
}
