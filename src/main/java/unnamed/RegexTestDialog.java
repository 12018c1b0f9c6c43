package unnamed;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import solsavo.tool.SolsaVoDialog;

/**
 * Test java's regex engine
 */
public final class RegexTestDialog extends SolsaVoDialog {
  private JTextArea patternArea;
  private JTextArea textArea;
  JTextArea resultArea;

  private static String[] messages ={decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars("")),
                                     decodeString(decodeChars(""))};

  /**
   * Formats the groups of a match.
   */
  private static String formatGroups(MatchResult result) {
    StringBuilder builder = new StringBuilder();
    int numGroups = result.groupCount();
    if (numGroups == 0) {
      builder.append(messages[0]);
    }
    for (int i = 1; i < numGroups + 1; i++) {
      builder.append(messages[1]
                     + i
                     + messages[3]
                     + result.group(i)
                     + messages[2]);
    }
    return builder.toString();
  }

  /**
   * An error message or the result string.
   */
  String runMatch(boolean fullMatch) {
    Pattern pattern;
    Matcher matcher;
    StringBuilder resultString = new StringBuilder();

    try {
      pattern = Pattern.compile(patternArea.getText());
    } catch (PatternSyntaxException e) {
      return messages[7] +
        e.getMessage();
    }

    // read the input
    String text = textArea.getText();
    if (text.length() == 0) {
      resultString.append(messages[5]);
    } else {
      if (fullMatch) {
        try {
          matcher = pattern.matcher(text);
          if (matcher.matches()) {
            resultString.append(formatGroups(matcher.toMatchResult()));
          } else {
            resultString.append(messages[4]);
          }
        } catch (StackOverflowError e) {
          resultString.append(messages[6]);
        }
      } else {
        try {
          matcher = pattern.matcher(text);
          int matchNumber = 0;
          while (matcher.find()) {
            resultString.append(messages[8]
                                + (matchNumber + 1) + "\n");
            resultString.append(formatGroups(matcher.toMatchResult()) + "\n");
            matchNumber++;
          }
          if (matchNumber == 0) {
            resultString.append(messages[4]);
          }
        } catch (StackOverflowError e) {
          resultString.append(messages[6]);
        }
      }
    }
    return resultString.toString();
  }

  private static char[] decodeChars(String str) {
    char[] chars = str.toCharArray();

    if (chars.length == 1) {
      chars[0] ^= '\u0017';
    }

    for (int i=0, len=chars.length; i<len; i++) {
      chars[i] ^= switch (i%5) {
        case 0 -> '^';
        case 1 -> 'T';
        case 2 -> 'U';
        case 3 -> ',';
        default -> '\u0017';
      };
    }
    return chars;
  }

  private static String decodeString(char[] chars) {
    StringBuilder builder=new StringBuilder();
    builder.append(chars);

    return builder.toString().intern();
  }

  public RegexTestDialog(JFrame parent) {
    super(parent);
    // Set up the title
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    String prefix = NameOverride.applyOverride(null);
    if (prefix == null) {
      setTitle(messages[16]);
    } else {
      setTitle(prefix + messages[10]);
    }

    // Create widgets
    patternArea = new UndoableTextArea(4, 40);
    textArea = new UndoableTextArea(4, 40);
    resultArea = new UndoableTextArea(4, 40);
    resultArea.setEditable(false);
    final String[] labels = {messages[13],
                             messages[12],
                             messages[15]};
    final JTextArea[] areas = {patternArea, textArea, resultArea};

    // Create a grid bag layout
    Container container = getContentPane();
    GridBagLayout gridBagLayout = new GridBagLayout();
    container.setLayout(gridBagLayout);
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1;

    // Put the top label into place
    JLabel topLabel = new JLabel(
      messages[17]);

    gridBagLayout.setConstraints(topLabel, gridBagConstraints);
    container.add(topLabel);

    for (int i = 0 ; i < labels.length ; i++) {
      gridBagConstraints.weighty = .0001;
      gridBagConstraints.insets.bottom = 0;
      // Set the constraints for the label and add it.
      JLabel label = new JLabel(labels[i]);
      gridBagLayout.setConstraints(label, gridBagConstraints);
      container.add(label);

      gridBagConstraints.insets.bottom = 5;
      gridBagConstraints.insets.top = 0;
      gridBagConstraints.weighty = 1;

      JScrollPane scroller = new JScrollPane(areas[i]);

      Border blackLine = LineBorder.createBlackLineBorder();
      scroller.setBorder(blackLine);

      gridBagLayout.setConstraints(scroller, gridBagConstraints);
      container.add(scroller);
      gridBagConstraints.insets.top = 5;
    }

    // Add the buttons
    final String buttonContents[] = {messages[11],
                                     messages[9],
                                     messages[14]};
    gridBagConstraints.weighty = .0001;
    gridBagConstraints.weightx = .0001;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.fill = GridBagConstraints.NONE;
    JButton defaultButton = null;
    for (int b = 0; b < buttonContents.length; b++) {
      if (b == buttonContents.length - 1) {
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
      }
      JButton thisButton = new JButton(buttonContents[b]);
      if (b == 0) {
        defaultButton = thisButton;
      }

      gridBagLayout.setConstraints(thisButton, gridBagConstraints);
      container.add(thisButton);

      thisButton.addActionListener(new TextAreaActionListener(this));
    }
    getRootPane().setDefaultButton(defaultButton);

    pack();
    setLocationRelativeTo(parent);
  }

  /** Listener for the dialog's buttons */
  private static class TextAreaActionListener implements ActionListener {

    RegexTestDialog tester;

    TextAreaActionListener(RegexTestDialog thisTester) {
      tester = thisTester;
    }

    public void actionPerformed(ActionEvent event) {
      String which = event.getActionCommand();
      if (which.equals(messages[14])) {
        tester.dispose();
      } else {
        tester.resultArea.setText(tester.runMatch(which.equals(messages[11])));
      }
    }
  }
}
