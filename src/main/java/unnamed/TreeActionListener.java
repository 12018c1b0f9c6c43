package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TreeActionListener implements ActionListener {
  final MainFrame window;

  static private String[] commands;

  public void actionPerformed(ActionEvent event) {
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    String action = event.getActionCommand();

    if (action.equals(commands[4])) {
      window.openTreePaths((TreePath[]) window.dockPanelA.getTarget());
    } else if (action.equals(commands[2])) {
      window.removeSelectedItems((TreePath[]) window.dockPanelA.getTarget(),
          false);
    } else if (action.equals(commands[5])) {
      window.addSelectedItems((TreePath[]) window.dockPanelA.getTarget(), true);
    } else if (action.equals(commands[3])) {
      window.addSelectedItems((TreePath[]) window.dockPanelA.getTarget(),
          false);
    } else if (action.equals(commands[1])) {
      window.applyFileSelection((TreePath[]) window.dockPanelA.getTarget(), true);
    } else if (action.equals(commands[0])) {
      window.applyFileSelection((TreePath[]) window.dockPanelA.getTarget(),
          false);
    }
  }

  static {
    try {
      Factory factory = new Factory("", TreeActionListener.class);
      ajc$tjp_0 = factory.makeSJP(
          "",
          factory.makeMethodSig(""), 13);
      commands =
          new String[] {
              decode(toXorChars("")),
              decode(toXorChars("")),
              decode(toXorChars("")),
              decode(toXorChars("")),
              decode(toXorChars("")),
              decode(toXorChars(""))
          };
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  TreeActionListener(MainFrame window) {
    this.window = window;
  }

  // Inner utilities/////////////////////////////////////////////////////////
  private final static JoinPoint.StaticPart ajc$tjp_0;

  private static char[] toXorChars(String s) {
    char[] cs = s.toCharArray();
    if (cs.length == 1) {
      cs[0] = (char) (cs[0] ^ 0x75);
    }
    return cs;
  }

  private static String decode(char[] es) {
    {
      for (int i = 0, es_length = es.length; i < (es_length = es_length); i++) {
        es[i] =
        (char) (es[i] ^ (i % 5 == 0 ? 0xC : i % 5 == 1 ? 0x45
            : i % 5 == 2 ? 0x52 : i % 5 == 3 ? 0x31 : 0x75));
      }
      return new String(es).intern();
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
      throws T {
    throw (T) t;
  }
}
