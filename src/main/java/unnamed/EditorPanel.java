package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import solsavo.tool.OutputListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class EditorPanel extends JPanel implements ViewActions, ProgressListener {
   public static final int FLAG_ONE = 1;
   public static final int FLAG_TWO = 2;
   protected PanelController controller;
   private String title;
   private boolean wrapLines;
   private static String[] strings;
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
   private static final JoinPoint.StaticPart ajc$tjp_11;
   private static final JoinPoint.StaticPart ajc$tjp_12;
   private static final JoinPoint.StaticPart ajc$tjp_13;
   private static final JoinPoint.StaticPart ajc$tjp_14;
   private static final JoinPoint.StaticPart ajc$tjp_15;
   private static final JoinPoint.StaticPart ajc$tjp_16;
   private static final JoinPoint.StaticPart ajc$tjp_17;
   private static final JoinPoint.StaticPart ajc$tjp_18;
   private static final JoinPoint.StaticPart ajc$tjp_19;
   private static final JoinPoint.StaticPart ajc$tjp_20;
   private static final JoinPoint.StaticPart ajc$tjp_21;
   private static final JoinPoint.StaticPart ajc$tjp_22;
   private static final JoinPoint.StaticPart ajc$tjp_23;
   private static final JoinPoint.StaticPart ajc$tjp_24;
   private static final JoinPoint.StaticPart ajc$tjp_25;
   private static final JoinPoint.StaticPart ajc$tjp_26;
   private static final JoinPoint.StaticPart ajc$tjp_27;
   private static final JoinPoint.StaticPart ajc$tjp_28;
   private static final JoinPoint.StaticPart ajc$tjp_29;
   private static final JoinPoint.StaticPart ajc$tjp_30;
   private static final JoinPoint.StaticPart ajc$tjp_31;
   private static final JoinPoint.StaticPart ajc$tjp_32;
   private static final JoinPoint.StaticPart ajc$tjp_33;
   
   public void setup(String s, boolean first, boolean second, boolean third) {
      this.title = s;
      ActionForwarder6 actionForwarder = new ActionForwarder6(this);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      BorderLayout layout = new BorderLayout();
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
      setLayout(layout);
      JPanel topPanel = createTopPanel();
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
      add(topPanel, (strings[19].length() == 0 ? null : strings[19]));
      this.controller = new PanelController(first, second, third);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
      add(this.controller, (strings[21].length() == 0 ? null : strings[21]));
      Settings.getUserInstance().addListener(this);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
      KeyStroke ctrlCKey = KeyStroke.getKeyStroke(67, SwingWindowUtils.menuShortcutKeyMask);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
      registerKeyboardAction(actionForwarder, strings[4], ctrlCKey, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
      KeyStroke ctrlXKey = KeyStroke.getKeyStroke(88, SwingWindowUtils.menuShortcutKeyMask);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
      registerKeyboardAction(actionForwarder, strings[7], ctrlXKey, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
      KeyStroke ctrlVKey = KeyStroke.getKeyStroke(86, SwingWindowUtils.menuShortcutKeyMask);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
      registerKeyboardAction(actionForwarder, strings[13], ctrlVKey, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
      KeyStroke f3Key = KeyStroke.getKeyStroke(114, 0);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
      registerKeyboardAction(actionForwarder, strings[11], f3Key, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
      KeyStroke f4Key = KeyStroke.getKeyStroke(115, 0);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
      registerKeyboardAction(actionForwarder, strings[22], f4Key, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
      KeyStroke ctrlF4Key = KeyStroke.getKeyStroke(115, SwingWindowUtils.menuShortcutKeyMask);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
      registerKeyboardAction(actionForwarder, strings[14], ctrlF4Key, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
      KeyStroke ctrlPKey = KeyStroke.getKeyStroke(80, SwingWindowUtils.menuShortcutKeyMask);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
      registerKeyboardAction(actionForwarder, strings[9], ctrlPKey, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
      KeyStroke f9Key = KeyStroke.getKeyStroke(120, 0);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
      registerKeyboardAction(actionForwarder, strings[6], f9Key, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
      KeyStroke shiftF9Key = KeyStroke.getKeyStroke(120, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_21);
      registerKeyboardAction(actionForwarder, strings[2], shiftF9Key, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_22);
      KeyStroke ctrlEKey = KeyStroke.getKeyStroke(69, SwingWindowUtils.menuShortcutKeyMask);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_23);
      registerKeyboardAction(actionForwarder, strings[0], ctrlEKey, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_24);
      KeyStroke ctrlIKey = KeyStroke.getKeyStroke(73, SwingWindowUtils.menuShortcutKeyMask);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_25);
      registerKeyboardAction(actionForwarder, strings[23], ctrlIKey, 1);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_26);
      KeyStroke ctrlAKey = KeyStroke.getKeyStroke(65, SwingWindowUtils.menuShortcutKeyMask);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_27);
      registerKeyboardAction(actionForwarder, strings[18], ctrlAKey, 1);
      JComponent textComponent = this.controller.getTextComponent();
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_28);
      KeyStroke ctrlZKey = KeyStroke.getKeyStroke(90, 2);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_29);
      textComponent.registerKeyboardAction(actionForwarder, strings[25], ctrlZKey, 0);
      AutoMnemonicMenu fileMenu = new AutoMnemonicMenu(strings[26]);
      if (Platform.isWindows()) {
         fileMenu.addItem(strings[12], actionForwarder);
      }

      fileMenu.addItem(strings[24], actionForwarder);
      Object[] menuItems = new Object[]{"", strings[17], strings[15], null, strings[3], actionForwarder};
      TargetPopupMenu popMenu = new TargetPopupMenu(menuItems, actionForwarder);
      List<JMenuItem> extraItems = this.getExtraItems();
      if (extraItems != null && extraItems.size() > 0) {
         for (JMenuItem element : extraItems) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_30);
            popMenu.add(element);
         }
      }

      Object[] items = new Object[]{strings[8], new AutoMnemonicMenu(65535, strings[11], '\u0000', null, false, strings[10], actionForwarder), null, new AutoMnemonicMenu(65535, strings[20], '\u0000', null, false, strings[1], actionForwarder), fileMenu, null, new AutoMnemonicMenu(65535, strings[5], '\u0000', null, false, strings[16], actionForwarder)};
      AutoMnemonicMenu.populate(popMenu, items, actionForwarder);
      List<JMenuItem> trailingItems = this.getTrailingItems();
      if (trailingItems != null && trailingItems.size() > 0) {
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_31);
         popMenu.addSeparator();
         for (JMenuItem element : trailingItems) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_32);
            popMenu.add(element);
         }
      }

      this.controller.setPopupMenu(popMenu);
   }

   protected boolean handleAction(ActionEvent e) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_33);
      String cmd = e.getActionCommand();
      if (cmd.equals(strings[4])) {
         this.clear();
      } else if (cmd.equals(strings[18])) {
         this.controller.selectAll();
      } else if (cmd.equals(strings[27])) {
         // '\u0004' is the end-of-transmission character
         this.controller.sendInput(null, '\u0004', false);
      } else if (cmd.equals(strings[7])) {
         this.controller.cut();
      } else if (cmd.equals(strings[13])) {
         this.controller.paste();
      } else if (cmd.equals(strings[11])) {
         this.controller.find(false, true);
      } else if (cmd.equals(strings[22])) {
         this.controller.findNext(false);
      } else if (cmd.equals(strings[14])) {
         this.controller.findPrevious();
      } else if (cmd.equals(strings[17])) {
         this.flush();
      } else if (cmd.equals(strings[15])) {
         MainFrame.getInstance().showExportDialog();
      } else if (cmd.equals(strings[32])) {
         this.reset();
      } else if (cmd.equals(strings[28])) {
         MainFrame.getInstance().printPanel(this, FileSink.PRINT_PS_FILE);
      } else if (cmd.equals(strings[30])) {
         MainFrame.getInstance().printPanel(this, FileSink.PRINT_POSTSCRIPT);
      } else if (cmd.equals(strings[33])) {
         MainFrame.getInstance().printPanel(this, FileSink.PRINT_RTF);
      } else if (!cmd.startsWith(strings[29]) && !cmd.equals(strings[9])) {
         if (cmd.equals(strings[31])) {
            MainFrame.getInstance().printPanel(this, FileSink.PRINT_JAVA);
         } else if (cmd.equals(strings[6])) {
            this.controller.jumpToMark(false);
         } else {
            if (!cmd.equals(strings[2])) {
               return false;
            }

            this.controller.jumpToMark(true);
         }
      } else {
         MainFrame.getInstance().printPanel(this, FileSink.PRINT_NATIVE);
      }

      return true;
   }

   public void refresh() {
      this.controller.refresh();
   }

   public void setWrapLines(boolean b) {
      this.wrapLines = b;
   }

   public void setReadOnly(boolean b) {
      this.controller.setReadOnly(b);
   }

   public void setEditable(boolean b) {
      this.controller.setEditable(b);
   }

   public void setLimit(int n) {
   }

   public void appendText(String s) {
      this.controller.appendText(s);
   }

   public void insertText(String s, int flags) {
      char[] chars = s.toCharArray();
      if (this.controller.insertChars(chars, chars.length, flags | (this.wrapLines ? 4 : 0))) {
         ComponentRevealer.reveal(this);
         this.wrapLines = false;
      }

   }

   public void insertChars(char[] chars, int length, int flags) {
      if (this.controller.insertChars(chars, length, flags | (this.wrapLines ? 4 : 0))) {
         ComponentRevealer.reveal(this);
         this.wrapLines = false;
      }

   }

   public void flush() {
      this.controller.flush();
   }

   public void setOutput(OutputStream out) {
      this.controller.setOutput(out);
   }

   public void clear() {
      this.controller.copy();
   }

   public void reset() {
      this.controller.selectAll();
      this.controller.copy();
   }

   @Override
   public void requestFocus() {
      this.controller.focusText();
   }

   public void startRun(File file, String s, Project project, File file2, OutputListener listener) {
      this.controller.openFile(file, s, project, file2, listener);
   }

   public void addHighlight(MatchFormatter mf) {
      this.controller.addHighlight(mf);
   }

   public void removeHighlight(MatchFormatter mf) {
      this.controller.removeHighlight(mf);
   }

   public void highlightMatches(String regex) {
      int size = this.controller.getLineCount();
      int firstLine = this.controller.getFirstLine();
      int last = -1;
      // Collects start/end line pairs of runs of consecutive matching lines
      List<Integer> linesToFormat = new ArrayList<>();

      for(int i = firstLine; i <= size; ++i) {
         boolean match = false;
         if (i < size) {
            String line = this.controller.getLine(i);

            try {
               match = line.matches(regex);
            } catch (StackOverflowError ignored) {
               // a pattern too deep for the matcher counts as no match
            }
         }

         if (match) {
            if (last == -1) {
               last = i;
            }
         } else if (last != -1) {
            if (i - 1 >= last) {
               linesToFormat.add(last);
               linesToFormat.add(i - 1);
            }

            last = -1;
         }
      }

      this.controller.formatLines(linesToFormat);
   }

   public PanelController getController() {
      return this.controller;
   }

   public String getTitle() {
      return this.title;
   }

   public abstract JPanel createTopPanel();

   public void focusFirst() {
      int size = this.controller.getLineCount();

      for(int i = this.controller.getFirstLine(); i < size; ++i) {
         LineEntry fixture = this.controller.getLineEntry(i);
         if (fixture != null) {
            ComponentRevealer.reveal(this);
            fixture.activate(false);
            return;
         }
      }

   }

   public boolean focusLast() {
      int size = this.controller.getLineCount();
      LineEntry fixture = this.controller.getLineEntry(size - 1);
      if (fixture != null) {
         ComponentRevealer.reveal(this);
         fixture.activate(false);
         return true;
      } else {
         return false;
      }
   }

   public void onStart() {
      this.controller.start();
      this.controller.startInput();
      this.controller.startOutput();
   }

   public void onStop() {
   }

   public void onMessage(int level, String message, String id) {
   }

   public void setInputEnabled(boolean enabled) {
      this.controller.setLocked(!enabled);
   }

   public List getExtraItems() {
      return null;
   }

   public List getTrailingItems() {
      return null;
   }

   public void setNodeFactory(NodeFactory factory) {
      this.controller.setNodeFactory(factory);
   }

   public void setFlag(int flag, boolean on) {
      this.controller.setFlag(flag, on);
   }

   public ActionGroup getGroup() {
      return this.getController();
   }

   /** Empties the pane. */
   public void onFirst() {
      this.controller.setText(new char[0], 0);
   }

   public void onSecond() {
      this.controller.copy();
   }

   public void onThird() {
      this.controller.selectAll();
   }

   // First step of decoding an entry of the string table
   private static char[] toXorChars(String s) {
      char[] chars = s.toCharArray();
      if (chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 5);
      }

      return chars;
   }

   // Second step: XORs each char with a five-value repeating key
   private static String decodeString(char[] chars) {
      int index = 0;
      int length = chars.length;

      for(char[] buffer = chars; length > index; ++index) {
         char ch = buffer[index];
         byte key;
         switch(index % 5) {
         case 0:
            key = 36;
            break;
         case 1:
            key = 43;
            break;
         case 2:
            key = 39;
            break;
         case 3:
            key = 76;
            break;
         default:
            key = 5;
         }

         ch = (char)(ch ^ key);
         buffer[index] = ch;
      }

      return (new String(chars)).intern();
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      try {
         Factory factory = new Factory("", EditorPanel.class);
         ajc$tjp_0 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.BorderLayout----"), 3);
         ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLayout-kyb-java.awt.LayoutManager:-arg0:--void-"), 3);
         ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 152);
         ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 152);
         ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 35);
         ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 35);
         ajc$tjp_14 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 154);
         ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 154);
         ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 147);
         ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 147);
         ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 70);
         ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 70);
         ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-kyb-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 117);
         ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 96);
         ajc$tjp_21 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 96);
         ajc$tjp_22 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 2);
         ajc$tjp_23 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 2);
         ajc$tjp_24 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 161);
         ajc$tjp_25 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 161);
         ajc$tjp_26 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 74);
         ajc$tjp_27 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 74);
         ajc$tjp_28 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 99);
         ajc$tjp_29 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-javax.swing.JComponent-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 99);
         ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-kyb-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 38);
         ajc$tjp_30 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-wyb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"), 100);
         ajc$tjp_31 = factory.makeSJP("method-call", factory.makeMethodSig("1-addSeparator-wyb----void-"), 151);
         ajc$tjp_32 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-wyb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"), 66);
         ajc$tjp_33 = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 142);
         ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 115);
         ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 115);
         ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 159);
         ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 159);
         ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("9-getKeyStroke-javax.swing.KeyStroke-int:int:-arg0:arg1:--javax.swing.KeyStroke-"), 28);
         ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-registerKeyboardAction-kyb-java.awt.event.ActionListener:java.lang.String:javax.swing.KeyStroke:int:-arg0:arg1:arg2:arg3:--void-"), 28);
         String[] tempStrings = new String[34];
         tempStrings[0] = decodeString(toXorChars(""));
         tempStrings[1] = decodeString(toXorChars(""));
         tempStrings[2] = decodeString(toXorChars(""));
         tempStrings[3] = decodeString(toXorChars(""));
         tempStrings[4] = decodeString(toXorChars(""));
         tempStrings[5] = decodeString(toXorChars(""));
         tempStrings[6] = decodeString(toXorChars(""));
         tempStrings[7] = decodeString(toXorChars(""));
         tempStrings[8] = decodeString(toXorChars(""));
         tempStrings[9] = decodeString(toXorChars(""));
         tempStrings[10] = decodeString(toXorChars(""));
         tempStrings[11] = decodeString(toXorChars(""));
         tempStrings[12] = decodeString(toXorChars(""));
         tempStrings[13] = decodeString(toXorChars(""));
         tempStrings[14] = decodeString(toXorChars(""));
         tempStrings[15] = decodeString(toXorChars(""));
         tempStrings[16] = decodeString(toXorChars(""));
         tempStrings[17] = decodeString(toXorChars(""));
         tempStrings[18] = decodeString(toXorChars(""));
         tempStrings[19] = decodeString(toXorChars(""));
         tempStrings[20] = decodeString(toXorChars(""));
         tempStrings[21] = decodeString(toXorChars(""));
         tempStrings[22] = decodeString(toXorChars(""));
         tempStrings[23] = decodeString(toXorChars(""));
         tempStrings[24] = decodeString(toXorChars(""));
         tempStrings[25] = decodeString(toXorChars(""));
         tempStrings[26] = decodeString(toXorChars(""));
         tempStrings[27] = decodeString(toXorChars(""));
         tempStrings[28] = decodeString(toXorChars(""));
         tempStrings[29] = decodeString(toXorChars(""));
         tempStrings[30] = decodeString(toXorChars(""));
         tempStrings[31] = decodeString(toXorChars(""));
         tempStrings[32] = decodeString(toXorChars(""));
         tempStrings[33] = decodeString(toXorChars(""));
         strings = tempStrings;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
