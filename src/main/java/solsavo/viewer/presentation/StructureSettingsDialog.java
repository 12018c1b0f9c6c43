package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

import solsavo.tool.SolsaVoDialog;

import unnamed.MainFrame;
import unnamed.UndoComboBox;
import unnamed.ZeroWidthComponent;

class StructureSettingsDialog extends GBLPanel implements ActionListener
{
   private JDialog dialog;
   GenericLinkedView.StructureType structureType;
   private JPanel settingsPanel;
   private JComboBox structureCombo;
   private JComboBox handlerCombo;
   CheckBoxListPane fieldsPanel;
   private boolean updatingHandler;
   private boolean updatingStructure;
   final GenericLinkedView owner;

   private static String[] strings;

   static
   {
      strings = new String[] { decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")) };
   }

   public StructureSettingsDialog(GenericLinkedView paramGenericLinkedView)
   {
      this.owner = paramGenericLinkedView;
      JTabbedPane localJTabbedPane = new JTabbedPane();
      JPanel structureTab = createStructureTab();
      JPanel fieldsTab = createFieldsTab();
      localJTabbedPane.add(strings[2], structureTab);
      localJTabbedPane.add(strings[0], fieldsTab);
      add(localJTabbedPane, 615);
      addButtonPanel(strings[1], null, 515, this);
      TabChangeListener localTabChangeListener = new TabChangeListener(this, localJTabbedPane, fieldsTab, paramGenericLinkedView);
      localJTabbedPane.addChangeListener(localTabChangeListener);
   }

   public void setStructureTypes(List paramList, GenericLinkedView.StructureType paramStructureType, List paramList1)
   {
      this.owner.items = paramList;
      int i = -1;
      for (int j = 0; j < this.owner.items.size(); j++)
      {
         GenericLinkedView.StructureTypeOption localStructureTypeOption = (GenericLinkedView.StructureTypeOption) this.owner.items.get(j);
         if (localStructureTypeOption.structureType.equals(paramStructureType))
            i = j;
         structureCombo.addItem(localStructureTypeOption.structureType.getFullDescription());
      }
      if (i >= 0)
      {
         structureCombo.setSelectedIndex(i);
      }
      else if (paramStructureType != null)
      {
         selectStructureType(paramStructureType, true);
      }
      else
      {
         selectStructureType(new GenericLinkedView.ListStructureType(), true);
      }
      fieldsPanel.setItems(paramList1);
   }

   public void showDialog(Component paramComponent)
   {
      if (dialog == null)
      {
         dialog = SolsaVoDialog.createDialog(paramComponent, false);
         dialog.setContentPane(this);
      }
      dialog.setTitle(strings[11] + this.owner.initData.getExpression());
      dialog.pack();
      dialog.setLocationRelativeTo(paramComponent);
      dialog.setVisible(true);
   }

   private void selectStructureType(GenericLinkedView.StructureType paramStructureType, boolean paramBoolean)
   {
      if (structureType != null)
         this.owner.getHandler(structureType).setStructureType(structureType);
      structureType = paramStructureType;
      settingsPanel.removeAll();
      if (paramBoolean)
      {
         this.updatingHandler = true;
         handlerCombo.setSelectedItem(this.owner.getHandler(structureType));
         this.updatingHandler = false;
      }
      settingsPanel.add(structureType.getSettingsPanel());
      settingsPanel.revalidate();
      settingsPanel.repaint();
   }

   static boolean isUpdatingOptions(StructureSettingsDialog dialog)
   {
      return dialog.updatingStructure;
   }

   static JComboBox getOptionCombo(StructureSettingsDialog dialog)
   {
      return dialog.structureCombo;
   }

   static boolean isUpdatingStructure(StructureSettingsDialog dialog)
   {
      return dialog.updatingHandler;
   }

   static JComboBox getStructureCombo(StructureSettingsDialog dialog)
   {
      return dialog.handlerCombo;
   }

   static JPanel getSettingsContainer(StructureSettingsDialog dialog)
   {
      return dialog.settingsPanel;
   }

   static GenericLinkedView.StructureType getSettingsHost(StructureSettingsDialog dialog)
   {
      return dialog.structureType;
   }

   static void selectStructureType(StructureSettingsDialog dialog, GenericLinkedView.StructureType structureType, boolean selectHandler)
   {
      dialog.selectStructureType(structureType, selectHandler);
   }

   private JPanel createStructureTab()
   {
      GBLPanel localGBLPanel = new GBLPanel();
      this.structureCombo = new ZeroWidthComponent();
      localGBLPanel.addLabel(strings[2], 34305);
      localGBLPanel.add(this.structureCombo, 3);
      this.handlerCombo = new UndoComboBox();
      this.handlerCombo.addItem(this.owner.fieldFinder);
      this.handlerCombo.addItem(this.owner.binaryTreeHandler);
      this.handlerCombo.addItem(this.owner.hashTableHandler);
      this.handlerCombo.addItem(this.owner.arrayHandler);
      GBLPanel localGBLPanel1 = new GBLPanel();
      JScrollPane scrollPane = new JScrollPane(localGBLPanel1);
      Border border = BorderFactory.createBevelBorder(1);
      scrollPane.setBorder(border);
      localGBLPanel1.addLabel(strings[3], 33536);
      localGBLPanel1.add(this.handlerCombo, 33289);
      this.settingsPanel = new JPanel(false);
      this.settingsPanel.setLayout(new BorderLayout());
      localGBLPanel1.add(this.settingsPanel, 4127);
      localGBLPanel.add(scrollPane, 31);
      this.handlerCombo.addItemListener(new StructureTypeItemListener(this));
      this.structureCombo.addActionListener(new StructureTypeComboListener(this));
      return localGBLPanel;
   }

   private JPanel createFieldsTab()
   {
      GBLPanel localGBLPanel = new GBLPanel();
      localGBLPanel.addLabel(strings[4], 34305);
      fieldsPanel = new CheckBoxListPane();
      localGBLPanel.add(fieldsPanel, 31);
      return localGBLPanel;
   }

   public void actionPerformed(ActionEvent paramActionEvent)
   {
      String str = paramActionEvent.getActionCommand();
      if ((str.equals(strings[5])) || (str.equals(strings[7])))
      {
         this.owner.candidateType = structureType.createFromSettings();
         this.owner.candidateType.displayFields = fieldsPanel.getSelectedExcept(structureType.getCurrentWrapperField());
         boolean candidateChanged = false;

         if ((this.owner.items.size() > 0) && (!((GenericLinkedView.StructureTypeOption) this.owner.items.get(0)).structureType.equals(this.owner.candidateType)))
            candidateChanged = true;

         this.owner.candidateType.userCreated |= candidateChanged;

         boolean userModified=false;

         if ((this.owner.items.size() > 0) && (GenericLinkedView.displayFieldsDiffer(((GenericLinkedView.StructureTypeOption) this.owner.items.get(0)).structureType.displayFields, this.owner.candidateType.displayFields)))
            userModified = true;

         this.owner.candidateType.fieldsMod |= userModified;

         if(str.equals(strings[5]))
            this.dialog.setVisible(false);


         this.owner.initData.update();
         this.owner.initData.stateChanged();
      }
      else if (str.equals(strings[9]))
      {
         if (this.owner.items.size() > 0)
         {
            this.updatingStructure = true;
            structureCombo.setSelectedIndex(0);
            this.updatingStructure = false;
            selectStructureType(((GenericLinkedView.StructureTypeOption) this.owner.items.get(0)).structureType, true);
         }
         else
         {
            selectStructureType(new GenericLinkedView.ListStructureType(), true);
         }
      }
      else if (str.equals(strings[10]))
      {
         this.dialog.setVisible(false);
      }
      else if (str.equals(strings[6]))
         MainFrame.showHelp(strings[8], this);
   }

   // First step of string decoding: a single-character string gets its one character flipped.
   private static char[] toChars(String paramString)
   {
      char[] chars = paramString.toCharArray();
      if (chars.length == 1)
      {
         chars[0] ^= 0x4c;
      }
      return chars;
   }

   // Second step of string decoding: XOR with a repeating five-character key.
   private static String decode(char[] paramChars)
   {
      for (int i = 0; i < paramChars.length; i++)
      {
         int key;
         switch (i % 5)
         {
         case 0:
            key = 69;
            break;
         case 1:
            key = 12;
            break;
         case 2:
            key = 123;
            break;
         case 3:
            key = 117;
            break;
         default:
            key = 76;
            break;
         }
         paramChars[i] = (char) (paramChars[i] ^ key);
      }
      return new String(paramChars).intern();
   }
}
