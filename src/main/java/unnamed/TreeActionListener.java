package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TreeActionListener implements ActionListener {
  final MainWindow window;

  static private String[] commands;

  public void actionPerformed(ActionEvent event) {
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    String action = event.getActionCommand();

    if (action.equals(commands[4])) {
      MainWindow.access$6200(window, (TreePath[]) window.dockPanelA.getSelection());
    } else if (action.equals(commands[2])) {
      MainWindow.access$5500(window, (TreePath[]) window.dockPanelA.getSelection(),
          false);
    } else if (action.equals(commands[5])) {
      MainWindow.access$6400(window, (TreePath[]) window.dockPanelA.getSelection(), true);
    } else if (action.equals(commands[3])) {
      MainWindow.access$6400(window, (TreePath[]) window.dockPanelA.getSelection(),
          false);
    } else if (action.equals(commands[1])) {
      MainWindow.access$6500(window, (TreePath[]) window.dockPanelA.getSelection(), true);
    } else if (action.equals(commands[0])) {
      MainWindow.access$6500(window, (TreePath[]) window.dockPanelA.getSelection(),
          false);
    }
  }

  static {
    try {
      Factory factory = new Factory("", Class.forName(""));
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

  TreeActionListener(MainWindow window) {
    this.window = window;
  }

  // Inner utilities/////////////////////////////////////////////////////////
  private final static JoinPoint.StaticPart ajc$tjp_0;

  private static char[] toXorChars(String s) {
    char[] cs = s.toCharArray();
    if (cs.length < 2) {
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
