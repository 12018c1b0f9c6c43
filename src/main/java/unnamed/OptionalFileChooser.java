package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.util.EnumSet;

import javax.swing.JCheckBox;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OptionalFileChooser extends CustomFileChooser {
   private static String strings[];
   private JCheckBox checkBoxOne;
   private JCheckBox checkBoxTwo;

   public OptionalFileChooser(ChooserMode type, Component parent) {
      this(type, parent, false);
   }

   public OptionalFileChooser(ChooserMode type, Component parent,
         boolean disableChecks) {
      super(type, parent, strings[3], EnumSet.noneOf(ChooserFlag.class));
      if (type == ChooserMode.NEW && !disableChecks) {
         GBLPanel panel = getPanel();
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
         checkBoxOne = new JCheckBox(strings[2]);
         JCheckBox tipBox = checkBoxOne;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
         tipBox.setToolTipText(strings[4]);
         JCheckBox selectBox = checkBoxOne;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
         selectBox.setSelected(true);
         JCheckBox addedBox = checkBoxOne;
         GBLPanel targetPanel = panel;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
         targetPanel.add(addedBox, 32793);
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
         checkBoxTwo = new JCheckBox(strings[1]);
         JCheckBox secondTipBox = checkBoxTwo;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
         secondTipBox.setToolTipText(strings[5]);
         JCheckBox secondAddedBox = checkBoxTwo;
         GBLPanel secondTargetPanel = panel;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
         secondTargetPanel.add(secondAddedBox, 32793);
      }

      String ext = Project.getDefaultName();
      if (type == ChooserMode.SAVE || type == ChooserMode.NEW)
         setDefaultFilter('.' + ext);

      ExtensionFileFilter filter = new ExtensionFileFilter(ext, strings[0]
            + ext + ')');
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
      addChoosableFileFilter(filter);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
      setFileFilter(filter);
   }

   public boolean isCheckBoxOneSelected() {
      JCheckBox box = checkBoxOne;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
      return box.isSelected();
   }

   public boolean isCheckBoxTwoSelected() {
      JCheckBox box = checkBoxTwo;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
      return box.isSelected();
   }

   // Reverses the XOR obfuscation of string constants using a repeating five-character key.
   private static String decryptString(char[] data) {
      for (int i = 0; i < data.length; i++) {
         char c = data[i];
         char key;
         switch (i % 5) {
         case 0:
            key = '\033';
            break;
         case 1:
            key = 'e';
            break;
         case 2:
            key = 'D';
            break;
         case 3:
            key = '=';
            break;
         default:
            key = 'R';
         }

         data[i] = (char)(c ^ key);
      }

      return (new String(data)).intern();
   }

   private static char[] toXorChars(String raw) {
      char[] ar = raw.toCharArray();
      if (ar.length == 1)
         ar[0] ^= 'R';

      return ar;
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final JoinPoint.StaticPart ajc$tjp_0;

   private static final JoinPoint.StaticPart ajc$tjp_1;

   private static final JoinPoint.StaticPart ajc$tjp_2;

   private static final JoinPoint.StaticPart ajc$tjp_3;

   private static final JoinPoint.StaticPart ajc$tjp_4;

   private static final JoinPoint.StaticPart ajc$tjp_5;

   private static final JoinPoint.StaticPart ajc$tjp_6;

   private static final JoinPoint.StaticPart ajc$tjp_7;

   private static final JoinPoint.StaticPart ajc$tjp_8;

   private static final JoinPoint.StaticPart ajc$tjp_9;

   private static final JoinPoint.StaticPart ajc$tjp_10;

   static {
      try {
         Factory ajc$factory = new Factory("", OptionalFileChooser.class);
         ajc$tjp_0 = ajc$factory.makeSJP("constructor-call", ajc$factory
               .makeConstructorSig("1", "javax.swing.JCheckBox",
                     "java.lang.String:", "arg0:", ""), 13);
         ajc$tjp_1 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "setToolTipText",
                     "javax.swing.JCheckBox", "java.lang.String:", "arg0:",
                     "", "void"), 2);
         ajc$tjp_2 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "setSelected", "javax.swing.JCheckBox",
                     "boolean:", "arg0:", "", "void"), 5);
         ajc$tjp_3 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "add", "flgl.gui_util.GBLPanel",
                     "java.awt.Component:int:", "arg0:arg1:", "",
                     "java.awt.Component"), 12);
         ajc$tjp_4 = ajc$factory.makeSJP("constructor-call", ajc$factory
               .makeConstructorSig("1", "javax.swing.JCheckBox",
                     "java.lang.String:", "arg0:", ""), 1);
         ajc$tjp_5 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "setToolTipText",
                     "javax.swing.JCheckBox", "java.lang.String:", "arg0:",
                     "", "void"), 17);
         ajc$tjp_6 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "add", "flgl.gui_util.GBLPanel",
                     "java.awt.Component:int:", "arg0:arg1:", "",
                     "java.awt.Component"), 3);
         ajc$tjp_7 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "addChoosableFileFilter",
                     "zvb", "javax.swing.filechooser.FileFilter:",
                     "arg0:", "", "void"), 16);
         ajc$tjp_8 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "setFileFilter", "zvb",
                     "javax.swing.filechooser.FileFilter:", "arg0:", "",
                     "void"), 10);
         ajc$tjp_9 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "isSelected", "javax.swing.JCheckBox", "", "",
                     "", "boolean"), 8);
         ajc$tjp_10 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1", "isSelected", "javax.swing.JCheckBox", "", "",
                     "", "boolean"), 0);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }

      strings = (new String[] {
              decryptString(toXorChars("")),
              decryptString(toXorChars("")),
              decryptString(toXorChars("")),
              decryptString(toXorChars("")),
              decryptString(toXorChars("")),
              decryptString(toXorChars(""))
      });
   }
}
