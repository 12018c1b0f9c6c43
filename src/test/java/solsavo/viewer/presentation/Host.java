package solsavo.viewer.presentation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import solsavo.viewer.Anchor;
import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.LabelVertPosition;
import solsavo.viewer.SubviewerPosition;
import solsavo.viewer.ViewerCreateData;
import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerInitData;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Scope;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

/**
 * What the debugger's viewer host hands a viewer, recorded for the tests: the init data a viewer is
 * built with, and the value and update data of each update.
 */
final class Host implements ViewerInitData {
    final String expression;
    JComponent mainPanel;
    JComponent controls;
    int updates;
    int stateChanges;
    /** Run on update(), as the host runs the viewer's update again. */
    Runnable onUpdate;

    Host(String expression) {
        this.expression = expression;
    }

    /** Creates the viewer as the viewer loader does, through its ViewerCreateData constructor. */
    static GenericLinkedView createViewer(Value value, DebugContext context) {
        ViewerCreateData data = (ViewerCreateData) Proxy.newProxyInstance(ViewerCreateData.class.getClassLoader(),
                new Class<?>[] {ViewerCreateData.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getValue": return value;
                        case "getDebugContext": return context;
                        case "isSubViewer": return false;
                        default: return null;
                    }
                });
        return new GenericLinkedView(data);
    }

    static ViewerValueData valueData(Value value, DebugContext context) {
        return new ViewerValueData() {
            public Value getValue() {
                return value;
            }

            public Type getDeclaredType() {
                return value.getType(context);
            }

            public Type getEffectiveDeclaredType() {
                return value.getType(context);
            }
        };
    }

    /** An update as the host sends it when the program stopped. */
    static final class Update implements ViewerUpdateData {
        final int type;
        final boolean reset;
        int delay = -1;
        int steps = -1;

        Update(int type, boolean reset) {
            this.type = type;
            this.reset = reset;
        }

        public int getUpdateType() {
            return type;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setInitialDelay(int delay) {
        }

        public void setFinalDelay(int delay) {
        }

        public void setAnimationSteps(int steps) {
            this.steps = steps;
        }

        public void setAnimationKey(Object key) {
        }

        public boolean isReset() {
            return reset;
        }

        public boolean isDebug() {
            return false;
        }

        public void killAnimations() {
        }
    }

    /** Runs what the viewer left for the event dispatch thread. */
    static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** @return the components of the given type below the container, in tree order */
    static <T> List<T> find(Container container, Class<T> kind) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (kind.isInstance(c)) {
                found.add(kind.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, kind));
            }
        }
        return found;
    }

    public String getExpression() {
        return expression;
    }

    public boolean getNeedParen() {
        return false;
    }

    public String getName() {
        return expression;
    }

    public Scope getScope() {
        return null;
    }

    public void update() {
        updates++;
        if (onUpdate != null) {
            onUpdate.run();
        }
    }

    public boolean getAutoUpdate() {
        return true;
    }

    public void setAutoUpdate(boolean autoUpdate) {
    }

    public void showValue(Value value, String title, Scope scope) {
    }

    public void setMainPanel(JComponent panel, int pos) {
        mainPanel = panel;
    }

    public void setPanels(JComponent topPanel, JComponent middlePanel, JComponent bottomPanel, int pos) {
    }

    public void setLabelPos(Point pos, LabelHorzPosition labelProxHorzPos, LabelVertPosition labelProxVertPos,
                            Point labelAnchorPos, LabelHorzPosition labelAnchorHorzPos,
                            LabelVertPosition labelAnchorVertPos) {
    }

    public void setAnchor(Anchor anchor, boolean draggable) {
    }

    public void setSubviewPanel(JComponent panel, SubviewerPosition hpos) {
    }

    public void setControls(JComponent panel) {
        controls = panel;
    }

    public void stateChanged() {
        stateChanges++;
    }

    /** Updates the viewer with the value as the host does after a stop. */
    static void update(solsavo.Viewer viewer, Value value, DebugContext context, Update update)
            throws ViewerException {
        viewer.update(valueData(value, context), update, context);
    }
}
