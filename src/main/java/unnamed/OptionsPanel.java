package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

@SuppressWarnings("serial")
class OptionsPanel extends AbstractOptionsDialog
{

/******************************************************************************
 *                            Instance variables                              *
 ******************************************************************************/

/**
 *  Hub component shared by the rows added to the panels.
 */
private ItemComboBox hubPanel;

/**
 *  Outer options panel containing the tabbed pane.
 */
private JTabbedPane tabs;

/**
 *  Display tab for this dialog.
 */
private JPanel displayPanel;

/**
 *  Optional "extra" tab for this dialog.
 */
private JPanel extraPanel;

/**
 *  The <code>ParentFontComponent</code>s used to show the regular, bold,
 *  italic, and bold-italic forms of the selected font name.
 *  When the user changes the font name, the font family of
 *  <code>fontLabels</code> is altered.
 */
private ParentFontComponent[] fontLabels = new ParentFontComponent[4];

/**
 *  Listener for changes in the font name combo box.
 */
private transient ItemListener itemListener = new CheckBoxListener(this);

/**
 *  True while values are being reset, so the font is not applied.
 */
private boolean updating;

/**
 *  Parent `settings' dialog.
 */
final Settings owner;

/**
 *  Miscellaneous strings.
 */
private static String[] strings;


/******************************************************************************
 *                                  Methods                                   *
 ******************************************************************************/

static {
  strings = new String[]
  {
    decode (toChars ("")), decode (toChars ("")),
    decode (toChars ("")), decode (toChars ("")),
    decode (toChars ("")), decode (toChars ("")),
    decode (toChars ("")), decode (toChars ("")), decode (toChars ("")),
    decode (toChars ("")), decode (toChars ("")), decode (toChars ("")),
    decode (toChars ("")),
    decode (toChars ("")),
    decode (toChars ("")), decode (toChars ("")), decode (toChars ("")),
    decode (toChars (""))
  };
}


/******************************************************************************
 *  Constructor
 *
 *  @param  prefs  Settings dialog which owns this one.
 *  @param  frame  Frame passed on to the superclass.
 ******************************************************************************/

public OptionsPanel (
  Settings prefs,
  JFrame frame)
{
  super (prefs, frame);
  this.owner = prefs;
  GBLPanel panel = new GBLPanel();

//  Create the row of check boxes and labels.

  JPanel temp = new JPanel (false);
  ValueCheckBox cbox = new ValueCheckBox (true);
  temp.add (cbox);
  temp.add (new JLabel (strings[9]));
  cbox = new ValueCheckBox (false);
  temp.add (cbox);
  temp.add (new JLabel (strings[12]));
  panel.add (temp, 33433);

//  Add the labelled hub component to the dialog.

  panel.addLabel (strings[10], 32784);
  hubPanel = new ItemComboBox (Settings.paperSizes);
  panel.add (hubPanel, 32921);

//  Create the tabbed pane. This will contain the "menu" tab, the "display"
//  tab, and, when editable or in preferences mode, the "extra" tab.

  tabs = new JTabbedPane();
  tabs.addTab (strings[17], createMenuPanel());

  if (prefs.isEditable() || prefs.isPreferencesMode()) {
    displayPanel = createFontPanel();
    tabs.addTab (strings[14], displayPanel);
  } else if (prefs.titleOverridden) {
    displayPanel = createFontPanel();
    tabs.addTab (strings[8], displayPanel);
  } else {
    displayPanel = createFontPanel();
    tabs.addTab (strings[16], displayPanel);
  }

  if (prefs.isEditable() || prefs.isPreferencesMode()) {
    this.extraPanel = this.createExtraPanel();
    this.tabs.addTab (strings[7], this.extraPanel);
  }

  panel.add (tabs, 1127);

//  Place in this dialog box, add the buttons to the bottom, and finish.

  this.getContentPane().add (panel, (strings[11].length() == 0 ? null : strings[11]));
  panel.addButtonPanel (strings[13], strings[15], 515, this);
  panel.finish();
  this.validate();
}


/******************************************************************************
 *  Selects the "extra" tab.
 ******************************************************************************/

public void
selectExtraTab()
{
  tabs.setSelectedComponent (extraPanel);
}


/******************************************************************************
 *  Selects the "display" tab.
 ******************************************************************************/

public void
selectDisplayTab()
{
  tabs.setSelectedComponent (displayPanel);
}


/******************************************************************************
 *  Applies the font name selected in cell 86 to all the
 *  `ParentFontComponent's, keeping each label's size and style.
 *  Does nothing while values are being reset.
 ******************************************************************************/

public void
applyFont()
{
  if (updating)  return;

  if (cells[86] == null)
    return;

  JComponent c = cells[86].getEditorComponent();
  String name = (String) ((EditableValue) c).getValue3();

//  Apply the name to each style's label.

  for (int i = 0; i < 4; i++)
  {
    final ParentFontComponent pfc = fontLabels[i];
    Font font = fontLabels[i].getFont();
    int size = font.getSize();
    int style = ((i & 0x01) != 0) ? Font.BOLD : 0;
    style |= ((i & 0x02) != 0) ? Font.ITALIC : 0;

    font = new Font (name, style, size);
    pfc.setFont (font);
    pfc.repaint();
  }

//  Finally, make sure the changes propagate up the chain...

  fontLabels[0].getParent().getParent().getParent().validate();
}


/******************************************************************************
 *  On applying overrides, do the usual thing and apply the font.
 ******************************************************************************/

@Override
public void
applyOverrides()
{
  super.applyOverrides();
  this.applyFont();
}


/******************************************************************************
 *  Creates the panel containing the menu bar and its rows.
 ******************************************************************************/

public JPanel
createMenuPanel()
{
  GBLPanel panel = new GBLPanel();

//  Create the menu bar with a darker line border.

  JMenuBar bar = new JMenuBar();
  Color gray = this.getBackground(); 
  Color darker = gray.darker();
  Border line = BorderFactory.createLineBorder (darker);
  bar.setBorder (line);

  int mask = 0xffff;
  JMenuItem[] items =
  {
    new MaskedMenuItem (mask, strings[1], 'L', null, 0, 0, null),
    new MaskedMenuItem (mask, strings[2], 'A', null, 0, 0, null),
  };
  AutoMnemonicMenu menu = new AutoMnemonicMenu (
    mask, strings[0], 'S', null, false, items, new PaperSizeActionListener (this)
  );
  bar.add (menu);

//  Place the menu bar, keeping it at least its preferred size.

  Dimension shrink = bar.getPreferredSize();
  bar.setMinimumSize (shrink);
  panel.add (bar, 33289);

//  Add the rows 21 to 25.

  addRowRange (panel, 21, 25, false, hubPanel);
  JPanel temp = new JPanel (false);
  panel.add (temp, 1055);
  panel.finish();
  return panel;
}


/******************************************************************************
 *  Creates the panel containing the font field components and the labels
 *  showing the selected font in each style.
 *
 *  @return  Font panel.
 ******************************************************************************/

public JPanel
createFontPanel()
{
  GBLPanel panel = new GBLPanel();
  addRowRange (panel, 10, 17, true, null);
  addRowRange (panel, 25, 30, false, hubPanel);
  int[] rows = {30, 39};
  addRowList (panel, rows, false, hubPanel);
  rows = new int[] {31};
  addRowList (panel, rows, false, hubPanel);
  GBLPanel temp = new GBLPanel();

  for (int i = 85; i < 87; i++)
  {
    int mask = (i == 86) ? 1024 : 0;
    temp.addLabel (Settings.options[i].label, 0x4000 | mask);
    initFieldCell (i);
    JComponent component = cells[i].getEditorComponent();
    temp.add (component, 0x418a | mask);
    temp.add (cells[i], 0x81 | mask);
  }

  GBLPanel panel2 = new GBLPanel();
  panel2.addLabel (strings[5], 1536);

  for (int i = 0; i < 4; i++)
  {
    int bit = (i == 3) ? 1 : 0;
    int style = bit | 8 | 2 | 0x400 | 0x80 | 0x200;
    fontLabels[i] = (ParentFontComponent) panel2.add (new ParentFontComponent
      (buttonLabels[i]), style);
  }

  panel2.finish();
  temp.add (panel2, 387);
  AutoCompleteComboBox combo = (AutoCompleteComboBox) cells[86].getEditorComponent();
  combo.addItemListener (itemListener);
  temp.finish();
  panel.add (temp, 1923);
  JPanel filler = new JPanel (false);
  panel.add (filler, 1439);
  panel.finish();
  return panel;
}


/******************************************************************************
 *  Creates the "extra" panel of this dialog, made of three groups of rows,
 *  the last two with their own labels.
 ******************************************************************************/

public JPanel
createExtraPanel()
{
  GBLPanel panel = new GBLPanel();

  int[] rows = {32, 33, 20};
  addRowList (panel, rows, true, hubPanel);

  panel.addLabel (strings[3], 33801);
  addRowRange (panel, 34, 36, false, hubPanel);
  panel.addLabel (strings[4], 33801);
  addRowRange (panel, 83, 85, false, hubPanel);
  JPanel temp = new JPanel (false);
  panel.add (temp, 1439);
  panel.finish();
  return panel;
}


/******************************************************************************
 *  Resets the values with font updates suppressed, then applies the font
 *  once.
 *
 *  @param  flag  Flag passed on to the superclass.
 ******************************************************************************/

@Override
public void
resetValues (
  boolean flag)
{
  updating = true;
  super.resetValues (flag);
  updating = false;
  applyFont();
}


/******************************************************************************
 *  Asks the owning settings dialog to select tab 2.
 ******************************************************************************/

@Override
public void
applyChanges()
{
  owner.refreshValues (2);
}


/******************************************************************************
 *  Shows the help topic for this dialog.
 ******************************************************************************/

@Override
public void
onAccept()
{
  MainFrame.getInstance();
  MainFrame.showHelp (strings[6], this);
}


/******************************************************************************
 *  First step of decoding a string: converts it to characters, masking a
 *  single-character string.
 ******************************************************************************/

private static char[]
toChars (
  String s)
{
  char[] cs = s.toCharArray();
  if (cs.length == 1) {
    cs[0] ^= 0x4b;
  }
  return cs;
}


/******************************************************************************
 *  Second step of decoding a string: XORs each character with a repeating
 *  five-value key.
 ******************************************************************************/

private static String
decode (
  char[] cs)
{
  for (int i = 0; i < cs.length; i++)
  {
    int key;
    switch (i % 5) {
      case 0:
        key = 127;
        break;
      case 1:
        key = 75;
        break;
      case 2:
        key = 121;
        break;
      case 3:
        key = 27;
        break;
      default:
        key = 75;
        break;
    }
    cs[i] = (char) (cs[i] ^ key);
  }
  return new String (cs).intern();
}


}
