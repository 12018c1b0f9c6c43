package unnamed;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.tree.TreePath;

import solsavo.viewer.jgrdi.Scope;

public final class MenuFactory {
  private static boolean compactMode;

  private static final ActionListener actionListener;

  private static String[] menuLabels;

  private MenuFactory() {
  }

  public static BasePopup buildMenu(DebuggerViewCallbacks callbacks, TreeView tree, TreePath path, ExpressionOptions options, boolean globalOnly, Scope scope, Component component) {
    List items = new ArrayList();
    EnumSet activeFlags = null;
    EnumSet supportedFlags = null;
    if (options != null) {
      activeFlags = options.getActiveFlags();
      supportedFlags = options.getSupportedFlags();
    }
    boolean workbench = supportedFlags == null || supportedFlags.contains(WatchFlag.IS_WORKBENCH);
    if (!globalOnly && options != null && activeFlags.contains(NodeFlag.VALUE_VIEW)) {
      addArrayItems(items, activeFlags);
      if (!compactMode) {
        addWatchItems(items, activeFlags, supportedFlags);
      }

      addCreateItems(items, activeFlags, compactMode);
      addNamedItems(items, activeFlags);
      if (compactMode && activeFlags.contains(NodeFlag.CATEGORY_WATCHABLE)) {
        ArrayList watchItems = new ArrayList();
        addWatchItems(watchItems, activeFlags, supportedFlags);
        items.add(new AppMenu(65535, menuLabels[0], '\u0000', null, false, watchItems.toArray(), actionListener));
      } else {
        items.add(null);
      }

      addStringItems(items, activeFlags);
      items.add(null);
    } else if (!globalOnly && options != null && activeFlags.contains(NodeFlag.TYPE_VIEW)) {
      addCreateItems(items, activeFlags, compactMode);
      items.add(null);
    }

    addGlobalItems(items);
    if (workbench || compactMode) {
      items.add(null);
    }

    if (workbench) {
      ActionMenuItem removeItem = new ActionMenuItem(menuLabels[3]);
      items.add(removeItem);
      boolean unavailable = options == null || callbacks == null;
      if (unavailable) {
        removeItem.setEnabled(false);
      }

      if (!compactMode) {
        ActionMenuItem clearItem = new ActionMenuItem(menuLabels[2]);
        items.add(clearItem);
        if (callbacks == null) {
          clearItem.setEnabled(false);
        }
      }
    }

    if (compactMode) {
      items.add(new ActionMenuItem(menuLabels[1]));
    }

    MenuContext ctx = new MenuContext(callbacks, tree, path, options, scope, component);
    BasePopup popup = new BasePopup(items.toArray(), actionListener);
    popup.setTarget(ctx);
    return popup;
  }

  private static void addArrayItems(List items, EnumSet flags) {
    if (!flags.contains(NodeFlag.CATEGORY_ARRAY)) {
      return;
    }
    boolean scrollable = flags.contains(NodeFlag.SCROLL_ARRAY);
    ActionMenuItem firstItem = new ActionMenuItem(menuLabels[4]);
    items.add(firstItem);
    if (!scrollable) {
      firstItem.setEnabled(false);
    }

    ActionMenuItem secondItem = new ActionMenuItem(menuLabels[5]);
    items.add(secondItem);
    if (!scrollable) {
      secondItem.setEnabled(false);
    }

    items.add(null);
  }

  private static void addCreateItems(List items, EnumSet flags, boolean compact) {
    ActionMenuItem editItem = null;
    if (flags.contains(NodeFlag.VALUE_VIEW)) {
      editItem = new ActionMenuItem(menuLabels[17]);
      if (!compact) {
        items.add(editItem);
      }
    }

    boolean enabled;
    if (flags.contains(NodeFlag.CATEGORY_CREATE_INVOKE)) {
      enabled = flags.contains(NodeFlag.INVOKE);
      ActionMenuItem invokeItem = new ActionMenuItem(menuLabels[13]);
      items.add(invokeItem);
      if (!enabled) {
        invokeItem.setEnabled(false);
      }

      if (compact && editItem != null) {
        items.add(editItem);
      }

      enabled = flags.contains(NodeFlag.CREATE);
      ActionMenuItem createItem = new ActionMenuItem(menuLabels[9]);
      items.add(createItem);
      if (!enabled) {
        createItem.setEnabled(false);
      }

      if (compact) {
        items.add(null);
      }
    }

    enabled = flags.contains(NodeFlag.CREATE_ARRAY);
    ActionMenuItem createArrayItem = new ActionMenuItem(menuLabels[6]);
    items.add(createArrayItem);
    if (!enabled) {
      createArrayItem.setEnabled(false);
    }

    if (flags.contains(NodeFlag.CHANGE_VALUE)) {
      items.add(new ActionMenuItem(menuLabels[11]));
    }

  }

  private static void addNamedItems(List items, EnumSet flags) {
    boolean named = flags.contains(NodeFlag.NAMED);
    ActionMenuItem namedItem = new ActionMenuItem(menuLabels[18]);
    items.add(namedItem);
    if (!named) {
      namedItem.setEnabled(false);
    }

    items.add(new ActionMenuItem(menuLabels[16]));
  }

  private static void addStringItems(List items, EnumSet flags) {
    boolean named = flags.contains(NodeFlag.NAMED);
    ActionMenuItem copyNameItem = new ActionMenuItem(menuLabels[22]);
    items.add(copyNameItem);
    if (!named) {
      copyNameItem.setEnabled(false);
    }

    boolean hasString = flags.contains(NodeFlag.VALUE_STRING);
    ActionMenuItem copyValueItem = new ActionMenuItem(menuLabels[19]);
    items.add(copyValueItem);
    if (!hasString) {
      copyValueItem.setEnabled(false);
    }

  }

  private static void addGlobalItems(List items) {
    items.add(new ActionMenuItem(menuLabels[20]));
    items.add(new ActionMenuItem(menuLabels[12]));
    items.add(new ActionMenuItem(menuLabels[15]));
  }

  private static void addWatchItems(List items, EnumSet flags, EnumSet watchFlags) {
    if (!flags.contains(NodeFlag.CATEGORY_WATCHABLE)) {
      return;
    }
    boolean enabled = flags.contains(NodeFlag.WATCH_MODIFICATION);
    EnumSet watched = watchFlags;
    WatchFlag flag = WatchFlag.MODIFICATION_WATCHED;
    CheckMenuItem item = new CheckMenuItem(menuLabels[26], watched.contains(flag));
    items.add(item);
    if (!enabled) {
      item.setEnabled(false);
    }

    enabled = flags.contains(NodeFlag.WATCH_ACCESS);
    watched = watchFlags;
    flag = WatchFlag.ACCESS_WATCHED;
    item = new CheckMenuItem(menuLabels[25], watched.contains(flag));
    items.add(item);
    if (!enabled) {
      item.setEnabled(false);
    }

    enabled = flags.contains(NodeFlag.WATCH_ALL_MODIFICATION);
    watched = watchFlags;
    flag = WatchFlag.MODIFICATION_WATCHED_ALL;
    item = new CheckMenuItem(menuLabels[23], watched.contains(flag));
    items.add(item);
    if (!enabled) {
      item.setEnabled(false);
    }

    enabled = flags.contains(NodeFlag.WATCH_ALL_ACCESS);
    watched = watchFlags;
    flag = WatchFlag.ACCESS_WATCHED_ALL;
    item = new CheckMenuItem(menuLabels[24], watched.contains(flag));
    items.add(item);
    if (!enabled) {
      item.setEnabled(false);
    }

    items.add(null);
  }

  static void handleAction(ActionEvent event, MenuContext ctx) {
    String command = event.getActionCommand();
    if (command.equals(menuLabels[4])) {
      MenuContext.getContext(ctx).scrollPathToVisible(MenuContext.getPath(ctx));
    } else if (command.equals(menuLabels[5])) {
      moveUp(ctx);
    } else if (command.equals(menuLabels[17])) {
      editValue(ctx);
    } else if (command.startsWith(menuLabels[0])) {
      boolean prefixMatch = command.startsWith(menuLabels[8]);
      boolean suffixMatch = command.endsWith(menuLabels[14]);
      JCheckBoxMenuItem source = (JCheckBoxMenuItem)event.getSource();
      boolean selected = source.isSelected();
      MenuContext.getOwner(ctx).applyFlags(MenuContext.getSource(ctx), selected, prefixMatch, suffixMatch);
    } else if (command.equals(menuLabels[22])) {
      String text = TreeView.describePath(MenuContext.getPath(ctx));
      if (text != null) {
        String copied = text;
        StringSelection selection = new StringSelection(copied);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        ClipboardHelper.setContentsWithRetry(toolkit.getSystemClipboard(), selection, selection, true, MenuContext.getContext(ctx));
      }
    } else if (command.equals(menuLabels[19])) {
      String text = MenuContext.getSource(ctx).getLabel();
      if (text != null) {
        String copied = text;
        StringSelection selection = new StringSelection(copied);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        ClipboardHelper.setContentsWithRetry(toolkit.getSystemClipboard(), selection, selection, true, MenuContext.getContext(ctx));
      }
    } else if (command.equals(menuLabels[3])) {
      MenuContext.getOwner(ctx).removeExpression(MenuContext.getSource(ctx));
    } else if (command.equals(menuLabels[2]) || command.equals(menuLabels[1])) {
      if (MenuContext.getOwner(ctx) == null) {
        return;
      }

      MenuContext.getOwner(ctx).clearAll();
    } else if (command.equals(menuLabels[11])) {
      showDetails(ctx);
    } else if (command.equals(menuLabels[13])) {
      MenuContext.getOwner(ctx).invokeWith(MenuContext.getContext(ctx), MenuContext.getSource(ctx), TreeView.describePath(MenuContext.getPath(ctx)));
    } else if (command.equals(menuLabels[9])) {
      MenuContext.getOwner(ctx).createWith(MenuContext.getContext(ctx), MenuContext.getSource(ctx), TreeView.describePath(MenuContext.getPath(ctx)));
    } else if (command.equals(menuLabels[6])) {
      MenuContext.getOwner(ctx).createArrayWith(MenuContext.getContext(ctx), MenuContext.getSource(ctx), TreeView.describePath(MenuContext.getPath(ctx)));
    } else if (command.equals(menuLabels[16])) {
      DocumentFrame2 window = new DocumentFrame2(MenuContext.getOwner(ctx), MenuContext.getSource(ctx), null, null, null, null, null);
      window.registerWindow(true);
    } else if (command.equals(menuLabels[18])) {
      String text = TreeView.describePath(MenuContext.getPath(ctx));
      DocumentFrame2 window = new DocumentFrame2(MenuContext.getOwner(ctx), MenuContext.getSource(ctx), null, text, null, MenuContext.getScope(ctx), null);
      window.registerWindow(true);
    } else if (command.equals(menuLabels[20])) {
      MainFrame mainWindow = MainFrame.getInstance();
      mainWindow.getStatusModel().showDialog(menuLabels[7], menuLabels[9], MenuContext.getComponent(ctx));
    } else if (command.equals(menuLabels[12])) {
      MainFrame mainWindow = MainFrame.getInstance();
      mainWindow.getStatusModel().showDialog(menuLabels[10], menuLabels[6], MenuContext.getComponent(ctx));
    } else if (command.equals(menuLabels[15])) {
      MainFrame mainWindow = MainFrame.getInstance();
      mainWindow.getStatusModel().showDialog(menuLabels[21], menuLabels[13], MenuContext.getComponent(ctx));
    }

  }

  private static void moveUp(MenuContext ctx) {
    int depth = MenuContext.getSource(ctx).getDepth();
    int index = NumberInputDialog.showNumberDialog(MenuContext.getContext(ctx), depth - 1);
    if (index < 0) {
      return;
    } else {
      if (index >= 0) {
        TreeView tree = MenuContext.getContext(ctx);
        TreePath path = MenuContext.getPath(ctx);
        if (!tree.isExpanded(path)) {
          tree = MenuContext.getContext(ctx);
          path = MenuContext.getPath(ctx);
          tree.expandPath(path);
        }
      }

      if (index >= depth) {
        index = depth - 1;
      }

      MenuContext.getSource(ctx).setLevel(index);
      MenuContext.getContext(ctx).handleEdit(MenuContext.getPath(ctx));
    }
  }

  private static void editValue(MenuContext ctx) {
    String value = InputDialog.prompt(MenuContext.getContext(ctx), MenuContext.getOwner(ctx).getDisplayText(MenuContext.getSource(ctx)), MenuContext.getOwner(ctx));
    if (value != null) {
      MenuContext.getOwner(ctx).renameExpression(value, MenuContext.getSource(ctx));
    }

  }

  private static void showDetails(MenuContext ctx) {
    String text = TreeView.describePath(MenuContext.getPath(ctx));
    String title = MenuContext.getSource(ctx).getTitle();
    String details = MenuContext.getSource(ctx).getDetails();
    ComboDialogs.showComboDialog(MenuContext.getOwner(ctx), MenuContext.getSource(ctx), MenuContext.getContext(ctx), text, title, details);
  }

  public static void setCompactMode(boolean compact) {
    compactMode = compact;
  }

  // Reverses the XOR scrambling applied to the label table.
  private static String decodeLabel(char[] chars) {
    int length = chars.length;
    char[] buffer = chars;

    for(int i = 0; length > i; ++i) {
      char c = buffer[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 38;
          break;
        case 1:
          key = 80;
          break;
        case 2:
          key = 71;
          break;
        case 3:
          key = 48;
          break;
        default:
          key = 1;
          break;
      }
      buffer[i] = (char)(c ^ key);
    }

    return (new String(buffer)).intern();
  }

  private static char[] splitChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1) {
      chars[0] = (char)(chars[0] ^ '\u0001');
    }

    return chars;
  }

  static {
    menuLabels = new String[]{decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars("")), decodeLabel(splitChars(""))};
    actionListener = new PopupMenuActionListener();
  }
}
