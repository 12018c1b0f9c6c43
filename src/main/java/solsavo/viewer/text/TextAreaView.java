package solsavo.viewer.text;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import solsavo.viewer.ViewerException;
import solsavo.viewer.ViewerPriorityData;
import solsavo.viewer.ViewerRoot;
import solsavo.viewer.ViewerUpdateData;
import solsavo.viewer.ViewerValueData;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Value;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ThreadChecker;

public abstract class TextAreaView extends ViewerRoot {
  public TextAreaView(boolean wrapLines) {
    super(wrapLines);
    this.wrapLines = wrapLines;
  }
  
  public TextAreaView() {
    super(true);
    this.wrapLines = true;
  }
  
  public void destroy() {}
  
  public abstract String getViewName();
  
  public abstract int getPriority(ViewerPriorityData priorityData);
  
  @Override
  public void updateState(ViewerValueData valueData, ViewerUpdateData updateData, DebugContext context) throws ViewerException {
    this.displayText = getDisplayText(valueData.getValue(), context);
  }
  
  @Override
  public void updateGui() {
    JTextArea area = this.textArea;
    String text = this.displayText;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    area.setText(text);
    JTextArea area1 = this.textArea;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
    area1.setCaretPosition(0);
  }
  
  public abstract String getDisplayText(Value value, DebugContext context) throws ViewerException;
  
  @Override
  public void buildGui(JPanel panel) {
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
    BorderLayout layout = new BorderLayout();
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
    panel.setLayout(layout);
    this.textArea = new TextAreaBorderPanel(this);
    if (this.wrapLines) {
      JTextArea area = this.textArea;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
      area.setLineWrap(true);
      JTextArea area1 = this.textArea;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
      area1.setWrapStyleWord(true);
      JTextArea area2 = this.textArea;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
      area2.setColumns(20);
    } 
    JTextArea area = this.textArea;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
    area.setEditable(false);
    JTextArea area1 = this.textArea;
    String constraint = layoutConstraint;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
    panel.add(area1, constraint.length() == 0 ? null : constraint);
  }
  
  private JTextArea textArea;
  
  private String displayText;
  
  private boolean wrapLines;
  
  private static String layoutConstraint;
  
  // Join point descriptors for the thread-check advice.
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;
  private static final JoinPoint.StaticPart ajc$tjp_3;
  private static final JoinPoint.StaticPart ajc$tjp_4;
  private static final JoinPoint.StaticPart ajc$tjp_5;
  private static final JoinPoint.StaticPart ajc$tjp_6;
  private static final JoinPoint.StaticPart ajc$tjp_7;
  private static final JoinPoint.StaticPart ajc$tjp_8;
  
  static {
    try {
      Factory factory = new Factory("TextAreaView.java", Class.forName("solsavo.viewer.text.TextAreaView"));
      ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-setText-javax.swing.JTextArea-java.lang.String:-arg0:--void-"), 12);
      ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setCaretPosition-javax.swing.JTextArea-int:-arg0:--void-"), 17);
      ajc$tjp_2 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.BorderLayout----"), 10);
      ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"), 10);
      ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLineWrap-javax.swing.JTextArea-boolean:-arg0:--void-"), 13);
      ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-setWrapStyleWord-javax.swing.JTextArea-boolean:-arg0:--void-"), 5);
      ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1-setColumns-javax.swing.JTextArea-int:-arg0:--void-"), 1);
      ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEditable-javax.swing.JTextArea-boolean:-arg0:--void-"), 7);
      ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"), 16);
      layoutConstraint = fromXorChars(toXorChars(""));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  private static char[] toXorChars(String text) {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
      chars[0] = (char)(chars[0] ^ 0x30); 
    return chars;
  }
  
  private static String fromXorChars(char[] chars) {
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 28;
          break;
        case 1:
          key = 96;
          break;
        case 2:
          key = 90;
          break;
        case 3:
          key = 30;
          break;
        default:
          key = 48;
          break;
      } 
      chars[i] = (char)(chars[i] ^ key);
    } 
    return (new String(chars)).intern();
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
