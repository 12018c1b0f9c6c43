package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.WindowConstants;

import solsavo.tool.SolsaVoDialog;
import solsavo.viewer.jgrdi.Scope;

/**
 * UI for editing a scope
 */
class ScopeEditDialog
{
  private ValueWatch model;
  private JDialog dialog;
  private JTextField textField;
  private JTextField[] fieldArray;
  JButton okButton;
  
  final MainPanel mainPanel;
  
  /**
   * Creates a new scope editor for a model.
   * @param model The model to edit, null if creating new model.
   */
  public ScopeEditDialog(final MainPanel mainPanel, ValueWatch model)
  {
    this.mainPanel = mainPanel;
    this.model = model;
  }
  
  /**
   * Allows the user to edit the instance's scope. If the instance has
   * not yet been created, allows user to create one.
   * 
   * @param parent Parent component of this new window.
   */
  public void show(Component parent)
  {
    if (dialog != null)
    {
      if (model != null)
      {
        textField.setText(model.getExpression());
        populateFields(model.getScope());
      }
      dialog.setVisible(true);
      return;
    }

    dialog = SolsaVoDialog.createDialog(parent, false);
    dialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    dialog.setTitle((model == null) ? strings[3] : strings[7]);
    
    Container container = dialog.getContentPane();
    
    GBLPanel panel = new GBLPanel();
    
    FileIcon icon = DialogButtons.createToolbarIcon(strings[2]);
    JToggleButton collapseButton = new JToggleButton(icon, false);
    collapseButton.setToolTipText(strings[9]);
    collapseButton.setMargin(new Insets(0, 0, 0, 0));
    panel.add(collapseButton, 33281);

    panel.addLabel(strings[6], 1027);
    
    textField = new DroppableComponent();
    if (model != null)
      textField.setText(model.getExpression());
    
    panel.add(textField, 3);
    panel.addLabel((model == null) ? strings[1] : strings[0], 1035);
    
    GBLPanel fieldPanel = new GBLPanel();
    fieldPanel.setBorder(BorderFactory.createEtchedBorder());
    panel.add(fieldPanel, 3);
    
    if (model == null)
    {
      okButton = fieldPanel.addButton(strings[4], 513,
          new ParentActionListener(this));
      okButton.setEnabled((mainPanel.scene != null));
    }
    
    List list = mainPanel.idGenerator.getNames();
    fieldArray = new UndoableTextField[list.size()];
    for (int i = 0; i < fieldArray.length; i++)
    {
      int common = (model != null) && (i == 0) ? 512 : 0;
      if (fieldArray.length > 1)
        fieldPanel.addLabel((String) list.get(i), 0x4000 | common);
      fieldArray[i] = new UndoableTextField(30);
      fieldPanel.add(fieldArray[i], 0xb | common);
    }

    fieldPanel.finish();
    if (model != null)
      populateFields(model.getScope());
    
    container.add(panel);
    SearchActionListener listener = new SearchActionListener(this, collapseButton);
    panel.addButtonPanel(
        (model == null) ? strings[5] : strings[10],
        strings[8], 515, listener);
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    dialog.setVisible(true);
  }
  
  /**
   * Listens for updates to the scene.
   */
  void subscribe()
  {
    if (mainPanel.scene == null)
      return;
    mainPanel.scene.runLater(new ScopeUpdater(this));
  }
  
  JDialog getDialog()
  {
    return dialog;
  }

  JTextField getTextField()
  {
    return textField;
  }

  JTextField[] getTextFields()
  {
    return fieldArray;
  }

  ValueWatch getModel()
  {
    return model;
  }

  /**
   * Updates fields' text.
   */
  void populateFields(Scope scope)
  {
    if (scope == null)
      for (JTextField field : fieldArray)
        field.setText("");
    else
    {
      /* Scope description */
      List desc = scope.getTextDescription();
      for (int i = 0; i < fieldArray.length; i++)
        fieldArray[i].setText((String) desc.get(i));
    }
  }
  
  /**
   * Passes the expression and its scope on to the main panel.
   * 
   * @param scopeText Expression to evaluate
   * 
   * @param scope Scope of expression
   */
  public void submit(String scopeText, Scope scope)
  {
    mainPanel.loadDocument(mainPanel.scene,
        null,
        null,
        scopeText,
        null,
        scope,
        null,
        mainPanel.getCascadePoint(),
        null);
  }
  
  /**
   * Closes this edit dialog.
   */
  public void close()
  {
    if (dialog != null)
      dialog.dispose();
    dialog = null;
  }

  private static String[] strings;
  static
  {
    strings = (new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))
    });
  } // end static initializer
  
  private static char[] toChars(String in)
  {
    char[] result = in.toCharArray();
    if (result.length == 1)
      result[0] ^= 44;
    return result;
  } // end toChars
  
  private static String decode(char[] in)
  {
    char[] chars = in;
    for (int i = 0, length = chars.length; i < length; i++)
    {
      char[] target = chars;
      int index = i;
      char original = target[index];
      int key;
      switch (i % 5)
      {
        case 0:
           key = 23;
          break;
        case 1:
           key = 63;
          break;
        case 2:
           key = 109;
          break;
        case 3:
           key = 56;
          break;
        default:
           key = 44;
      }
      target[index] = (char) (original ^ key);
    }
    return new String(chars).intern();
  } // end decode
} // end ScopeEditDialog
