package unnamed;

import java.awt.event.ActionListener;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JSeparator;

import solsavo.Tool;
import solsavo.tool.ActionContext;
import solsavo.tool.Conditions;
import solsavo.tool.Highlightable;
import solsavo.tool.ToolAction;

public class ToolMenu {

    private static String menuTitle;

    static {
        menuTitle = decodeString(decodeChars(""));
    }

    ActionContextProvider context;
    Tool tool;
    private AutoMnemonicMenu menu;
    private List toolbarButtons;
    private List projectButtons;
    Map componentActions;
    Map actionComponents;
    private ToolAction compileAction;
    private ToolAction runAction;
    private ToolAction debugAction;
    private ActionListener menuItemListener = new ToolActionListener(this);
    private ActionListener menuListener = new ApplyActionListener(this);
    private ActionListener toolbarListener = new ToolActionListener2(this);

    public ToolMenu(Tool tool2, ActionContextProvider contextProvider) {
        this.tool = tool2;
        this.context = contextProvider;
        this.menu = new AutoMnemonicMenu(tool2.getMenuName());
        this.componentActions = new HashMap();
        this.actionComponents = new HashMap();
        JComponent menuItem;
        for (ToolAction action : tool2.getToolActions()) {
            String label = action.getMenuName();
            if (label == null) {
                menuItem = new JSeparator();
            } else {
                menuItem = new MaskedMenuItem(label);
            }
            this.menu.addItem(menuItem, this.menuItemListener, false);
            this.componentActions.put(menuItem, action);
            if (action.hasFlag(ToolAction.Flag.COMPILE)) {
                this.compileAction = action;
                continue;
            }
            if (action.hasFlag(ToolAction.Flag.RUN)) {
                this.runAction = action;
                continue;
            }
            if (!action.hasFlag(ToolAction.Flag.DEBUG)) continue;
            this.debugAction = action;
        }
        MaskedMenuItem menuItem2 = new MaskedMenuItem(menuTitle);
        this.menu.addItem(menuItem2, this.menuListener);
        this.toolbarButtons = new ArrayList();
        this.projectButtons = new ArrayList();
        // Actions that supply a toolbar icon also get a toolbar button.
        for (ToolAction action : this.tool.getToolActions()) {
            URL iconUrl = action.getToolbarIconURL();
            if (iconUrl == null) continue;
            URI iconUri;
            try {
                iconUri = iconUrl.toURI();
            }
            catch (URISyntaxException ex) {
                continue;
            }
            FlatToolButton toolbarButton = new FlatToolButton(action.getToolbarLabel(), action.getToolbarHint(), ImageCache.loadScaledImage(iconUri, 20, 20));
            this.componentActions.put(toolbarButton, action);
            ActionListener actionListener = this.toolbarListener;
            toolbarButton.addActionListener(actionListener);
            if (action.hasFlag(ToolAction.Flag.PROJECT)) {
                this.projectButtons.add(toolbarButton);
            } else {
                this.toolbarButtons.add(toolbarButton);
            }
            this.actionComponents.put(action, toolbarButton);
        }
    }

    public JMenu getMenu() {
        return this.menu;
    }

    public List getToolbarButtons() {
        return this.toolbarButtons;
    }

    public List getProjectButtons() {
        return this.projectButtons;
    }

    public void updateVisibility(Conditions conditions) {
        this.tool.applyConditions(conditions);
        boolean showMenu = false;
        for (Map.Entry entry : (Set<Map.Entry>) this.componentActions.entrySet()) {
            JComponent component = (JComponent) entry.getKey();
            if (component instanceof FlatToolButton) {
                boolean showToolbar = ((ToolAction) entry.getValue()).showToolbarItem();
                component.setVisible(showToolbar);
                continue;
            }
            boolean showMenu2 = ((ToolAction) entry.getValue()).showMenuItem();
            component.setVisible(showMenu2);
            showMenu |= showMenu2;
        }
        AutoMnemonicMenu menu2 = this.menu;
        menu2.setVisible(showMenu);
    }

    public ToolAction getCompileAction() {
        return this.compileAction;
    }

    public ToolAction getRunAction() {
        return this.runAction;
    }

    public ToolAction getDebugAction() {
        return this.debugAction;
    }

    public String getMenuName() {
        return this.tool.getMenuName();
    }

    public void executeCompile() {
        if (this.compileAction == null) {
            return;
        }
        ActionContext actionContext = this.context.getPrimary();
        this.compileAction.execute(actionContext, (Highlightable) this.actionComponents.get(this.compileAction));
    }

    public void executeRun() {
        if (this.runAction == null) {
            return;
        }
        ActionContext actionContext = this.context.getPrimary();
        this.runAction.execute(actionContext, (Highlightable) this.actionComponents.get(this.runAction));
    }

    public void executeDebug() {
        if (this.debugAction == null) {
            return;
        }
        ActionContext actionContext = this.context.getPrimary();
        this.debugAction.execute(actionContext, (Highlightable) this.actionComponents.get(this.debugAction));
    }

    // First step of decoding an obfuscated string constant.
    private static char[] decodeChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x44;
        }
        return chars;
    }

    // Second step: XORs each char with a five-value key and interns the result.
    private static String decodeString(char[] data) {
        int length = data.length;
        char[] resultChars = data;
        for (int i = 0; length > i; i++) {
            resultChars[i] ^= (char) (i % 5 == 0 ? 0x53 : i % 5 == 1 ? 0x28 : (i % 5 == 2 ? 0x79 : (i % 5 == 3 ? 0x52 : 0x44)));
        }
        return new String(resultChars).intern();
    }
}
