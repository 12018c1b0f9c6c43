package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

/** Dialog to edit the name/value entries of an item list. */
class EntryEditDialog2 extends SolsaVoDialog
                              implements ActionListener
{
   /** Field for entry name. */
   private JTextField nameField;
   
   /** Field for entry value (path or URL). */
   private JTextField valueField;
   
   /** The data item being edited.  null if creating new entry. */
   private NamePair entry;
   
   /** Box for the flag stored in front of URL values. */
   private JCheckBox flagBox;
   
   /** The parent dialog. */
   final ItemListDialog itemList;
   
   /** Construct new dialog to edit NamePair data items. 
    *  @param parent The parent dialog. */
   public EntryEditDialog2(ItemListDialog parent)
   {
      super(parent, true);
      itemList = parent;
         
      GBLPanel p = new GBLPanel();
      getContentPane().add(p);
      
      p.addLabel(parent.entryManager.prefix + strings[17], 34305);
      nameField = new UndoableTextField(30);
      p.add(nameField, 3);
      
      String label = parent.entryManager.resolver == SourceType.URL ? strings[5]
                                                      : strings[12];
      p.addLabel(label, 34305);
      valueField = new UndoableTextField();
      p.add(valueField, 290);
      p.addButton(strings[2], 129, this);
      
      // The checkbox is only shown if the source type is URL:
      label = strings[16];
      flagBox = new JCheckBox(label);
      if (parent.entryManager.resolver == SourceType.URL)
         p.add(flagBox, 32769);
      
      p.addButtonPanel(strings[18], 
                       strings[7], 515,
                       this);
      
      p.finish();
   }
   
   /** Load an entry into dialog. If entry is null, the fields are cleared. 
    *  @param entry Item to edit. */
   public void loadEntry(NamePair entry)
   {
      String text = strings[1] + itemList.entryManager.name;
      setTitle(text);
      
      this.entry = entry;
      nameField.setText(entry == null ? "" : entry.getName());
      String value = "";
      int flag = 1;
      if (entry != null)
      {
         int i = 0;
         value = entry.value;
         // Leading digits of the stored value hold the flag.
         for (int len = value.length(); i < len; i++)
         {
            char ch = value.charAt(i);
            if (ch < '0' || ch > '9')
               break;   
         }
         
         if (i > 0 && itemList.entryManager.resolver == SourceType.URL)
         {
            flag = value.charAt(i - 1) - '0';
            value = value.substring(i);
         }
      }
      valueField.setText(value);
      flagBox.setSelected((flag & 1) != 0);
      pack();
   }
   
   /** Load values into the dialog. 
    *  @param name Name for new entry.
    *  @param value Value for new entry. */
   public void setValues(String name, String value)
   {
      String text = strings[0] + itemList.entryManager.name;
      setTitle(text);
      entry = null;
      
      nameField.setText(name);
      valueField.setText(value);
      flagBox.setSelected(true);
      pack();
   }
   
   /** Handles events for dialog. 
    *  @param event The button event. */
   public void actionPerformed(ActionEvent event)
   {
      String cmd = event.getActionCommand();
      if (cmd.equals(strings[7]))
      {
         String name = nameField.getText();
         if (name.length() == 0)
         {
            MessageDialog.showWarning(this, 
                                      itemList.entryManager.prefix + strings[4]);
            return;
         }
         String value = valueField.getText();
         if (value.length() == 0)
         {
            String label = itemList.entryManager.resolver == SourceType.URL 
                           ? strings[5]
                           : strings[12];
            MessageDialog.showWarning(this, label + strings[6]);
            return;
         }
         
         if (itemList.entryManager.resolver == SourceType.URL)
         {
            URL url = null;
             try
             {
                 url = new URL(value);
             }
             catch (MalformedURLException e)
             {
                 MessageDialog.showWarning(this, strings[10] + e.getMessage());
                 return;
             }
            value = url.toString();
         }
         
         if (itemList.entryManager.resolver == SourceType.DIRECTORY)
         {
            File f = new File(value);
            if (!SafeFiles.isRealDirectory(f))
            {
               if (!f.exists())
                  MessageDialog.showWarning(this, 
                                            "\"" + value + strings[13]);
               else
                  MessageDialog.showWarning(this, "\"" + value + strings[8]);
               return;
            }
         }
         
         for (int i = 0, n = itemList.listModel.getSize(); i < n; i++)
         {
            NamePair np = (NamePair) itemList.listModel.get(i);
            if (np != entry && np.getName().equals(name))
            {
               String msg = strings[3] + name + strings[11] + strings[9];
               MessageDialog.showWarning(this, msg);
               return;
            }
         }
         
         if (itemList.entryManager.resolver == SourceType.URL)
         {
            int flag = 2;
            if (flagBox.isSelected())
               flag = 1;
            value = String.valueOf(flag) + value;
         }
         
         if (entry == null)
         {
            NamePair newItem = new NamePair(name, value);
            itemList.listModel.addElement(newItem);
         }
         else
         {
            entry.name = name;
            entry.value = value;
            int idx = itemList.listModel.indexOf(entry);
            if (idx >= 0)
               itemList.listModel.set(idx, entry);
         }
         
         
         if (!itemList.isVisible())
            itemList.saveChanges();
         
         setVisible(false);
      }
      else if (cmd.equals(strings[14]))
         setVisible(false);
      else if (cmd.equals(strings[2]))
      {
         File file = itemList.entryManager.host.selectFile(this,
                                      itemList.entryManager.helpText,
                                      itemList.entryManager.resolver);
         if (file != null)
            setPathFromFile(file);
      }
   }
   
   /** Set the value field from the user's selection of a single file in 
    *  a file chooser.
    *  @param file The selected file. */
   private void setPathFromFile(File file)
   {
      if (itemList.entryManager.resolver == SourceType.URL)
      {
         URL url = null;
         try
         {
            url = file.toURI().toURL();
         }
         catch (MalformedURLException e)
         {
            MessageDialog.showWarning(this, strings[15] + e.getMessage());
            return;
         }
         catch (IllegalArgumentException e)
         {
            MessageDialog.showWarning(this, strings[15] + e.getMessage());
            return;
         }
         valueField.setText(url.toString());
      }
      else
         valueField.setText(file.getAbsolutePath());
   }
   
   /** Converts a string to chars, adjusting the first char of short ones. */
   private static char[] prepare(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length == 1)
         chars[0] ^= 0x70;
      return chars;
   }
   
   /** Decodes chars with a repeating five-value XOR key. */
   private static String decode(char[] chars)
   {
      for (int i = 0; i < chars.length; i++)
      {
         int key;
         switch (i % 5)
         {
            case 0:
               key = 87;
               break;
            case 1:
               key = 110;
               break;
            case 2:
               key = 125;
               break;
            case 3:
               key = 103;
               break;
            default:
               key = 112;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }
   
   /** Texts used by the dialog. */
   private static String[] strings;
   
   static
   {
      strings = new String[] {decode(prepare("")), decode(prepare("")),
                              decode(prepare("")), decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")), decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")),
                              decode(prepare("")), decode(prepare(""))};
   }
}
