package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

import solsavo.tool.SolsaVoDialog;

/**
 * Dialog for choosing a constructor or method and entering its arguments
 * before invoking it.
 */
public class InvocationPickerDialog
{
   private static Comparator fourthOrder;

   private static Comparator secondOrder;

   private static Comparator thirdOrder;

   private static Comparator defaultOrder;

   static int defaultSortIndex;

   private static ComparatorEntry defaultGroup;

   private static ComparatorEntry[] sortGroups;

   static boolean showSignatures;

   JDialog dialog;

   JComboBox accessCombo;

   private JCheckBox hideCheck;

   private JCheckBox showOverridesCheck;

   private JCheckBox fieldsCheck;

   private JComboBox scopeCombo;

   JComboBox groupCombo;

   private JComboBox filterCombo;

   JList memberList;

   private List members;

   private JButton generateButton;

   private JButton okButton;

   private GBLPanel parameterPanel;

   private JTextField nameField;

   private JCheckBox extraCheck;

   private JCheckBox inheritedCheck;

   private JCheckBox debugCheck;

   private PasteComboBox[] argCombos;

   private TextComboBox[] valueFields;

   private JToggleButton detailsToggle;

   private FileChooserBridge invoker;

   private Object target;

   private String defaultArg;

   private String memberName;

   private InvokeType kind;

   String sourcePath;

   boolean updating;

   private boolean adjusting;

   private StringListener selectionListener = new ResultForwarder(this);

   private ActionListener actionListener = new OptionsActionListener(this);

   private static String[] sortGroupTitle;

   static
   {
      sortGroupTitle = new String[] {
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")), decode(toChars("")),
         decode(toChars("")),
         decode(toChars(""))
      };

      fourthOrder = new ItemComparator3();
      secondOrder = new BrowseRequestComparator();
      thirdOrder = new ItemComparator2();
      defaultOrder = new ItemComparator();
      defaultSortIndex = -1;
      defaultGroup = new ComparatorEntry(decode(toChars("")), defaultOrder);
      sortGroups = new ComparatorEntry[] { defaultGroup,
         new ComparatorEntry(decode(toChars("")), secondOrder),
         new ComparatorEntry(decode(toChars("")), thirdOrder),
         new ComparatorEntry(decode(toChars("")), fourthOrder) };
   }

   public InvocationPickerDialog(Component component,
      List members, InvokeType invokeType,
      FileChooserBridge invoker, Object object, String s,
      String defaultName, ContextLabel[] leasedInstances, int i0,
      ContextLabel[] channels, int currentChannel,
      DebugPanel closerRegistry)
   {
      kind = invokeType;
      this.members = members;
      this.invoker = invoker;
      target = object;
      defaultArg = s;
      memberName = defaultName;

      dialog = SolsaVoDialog.createDialog(component, false);

      createAndShowGUI(leasedInstances, i0, channels, currentChannel,
         closerRegistry);

      dialog.pack();
      dialog.setLocationRelativeTo(component);
      dialog.setVisible(true);
   }

   private static String resolveSourcePath(BrowseRequest request)
   {
      String source = request.getDocAnchor();

      if (source == null)
         return null;

      String className = request.getDeclaringClassName();

      if (className.equals(""))
         return null;

      if (className.startsWith(sortGroupTitle[2])
            || className.startsWith(sortGroupTitle[1]))
      {
         return MainFrame.getInstance().getSelectedName() + "/" +
            className.replace('.', '/') + sortGroupTitle[0] + source;
      }

      Project project = MainFrame.getInstance().getModeTarget();
      if (project == null)
         project = ExecutionController.getRemoteSession();
      return MainFrame.findResourceUrl(project, true, className, source);
   }

   private void createAndShowGUI(ContextLabel[] leasedInstances,
      int leasedDefaultIndex,
      ContextLabel[] channels, int currentChannel,
      DebugPanel closerRegistry)
   {
      DialogCloser2 closer = new DialogCloser2(this);
      closerRegistry.addTask(closer);

      dialog.addWindowListener(new WindowCloseListener2(this, closerRegistry,
            closer));

      Collections.sort(members);

      boolean showInherited = false;
      for (int i = 0; i < members.size(); ++i)
      {
         if (((BrowseRequest)members.get(i)).isSynthetic())
         {
            showInherited = true;
            break;
         }
      }

      dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

      if (kind == InvokeType.CONSTRUCTOR)
         dialog
               .setTitle(sortGroupTitle[7] + memberName);
      else
         dialog.setTitle(sortGroupTitle[10] + memberName);

      final Container contentPane = dialog.getContentPane();

      GBLPanel topPanel = new GBLPanel();
      GBLPanel titlePanel = new GBLPanel();
      detailsToggle = new JToggleButton(DialogButtons.createToolbarIcon(
            sortGroupTitle[17]), false);
      detailsToggle.setToolTipText(sortGroupTitle[21]);
      detailsToggle.setMargin(new Insets(0, 0, 0, 0));
      titlePanel.add(detailsToggle, 33280);

      JTextField memberLabel = new JTextField();
      memberLabel.setEditable(false);
      memberLabel.setText(memberName);
      titlePanel.add(memberLabel, 523);

      topPanel.add(titlePanel, 1411);

      titlePanel.finish();

      accessCombo = new ClassComboBox();
      accessCombo.setMaximumRowCount(15);
      accessCombo.setEditable(false);
      accessCombo.addActionListener(new CommandListener3(this));
      for (int i = 0; i < channels.length; ++i)
         accessCombo.addItem(channels[i]);
      accessCombo.setSelectedIndex(currentChannel);

      if (kind != InvokeType.CONSTRUCTOR)
      {
         GBLPanel panel = new GBLPanel();
         MinSizeLabel label = new MinSizeLabel(sortGroupTitle[15]);
         panel.add(label, 33024);
         panel.add(accessCombo, 11);
         topPanel.add(panel, 1411);
      }

      if (kind != InvokeType.CONSTRUCTOR)
      {
         inheritedCheck = new JCheckBox(sortGroupTitle[19]);
         inheritedCheck.setSelected(false);

         debugCheck = new JCheckBox(sortGroupTitle[5]);
         debugCheck.addActionListener(actionListener);

         extraCheck = new JCheckBox(sortGroupTitle[14]);
      }

      if (kind != InvokeType.CONSTRUCTOR)
      {
         GBLPanel panel = new GBLPanel();
         panel.addLabel(sortGroupTitle[6], 0);
         scopeCombo = new ClassComboBox();
         scopeCombo.setMaximumRowCount(15);
         for (int i = 0; i < leasedInstances.length; ++i)
            scopeCombo.addItem(leasedInstances[i]);
         scopeCombo.setSelectedIndex(leasedDefaultIndex);
         scopeCombo.addItemListener(new SelectionListener4(this));
         panel.add(scopeCombo, 154);
         panel.finish();

         topPanel.add(panel, 1411);
      }

      boolean showToggles = showInherited || kind != InvokeType.CONSTRUCTOR;
      GBLPanel togglePanel = null;

      if (showToggles)
      {
         togglePanel = new GBLPanel();
         togglePanel.addLabel(sortGroupTitle[12], 0);
      }

      if (kind != InvokeType.CONSTRUCTOR)
      {
         filterCombo = new ClassComboBox();
         filterCombo.setMaximumRowCount(15);
         togglePanel.add(filterCombo, 11);
      }
      else if (showInherited)
      {
         fieldsCheck = new JCheckBox(sortGroupTitle[18]);
         fieldsCheck.addActionListener(actionListener);
         togglePanel.add(fieldsCheck, 32777);
      }

      if (showToggles)
      {
         togglePanel.finish();
         topPanel.add(togglePanel, 1411);
      }

      if (kind != InvokeType.CONSTRUCTOR)
      {
         GBLPanel sortPanel = new GBLPanel();

         hideCheck = new JCheckBox(sortGroupTitle[9]);
         hideCheck.addActionListener(actionListener);
         sortPanel.add(hideCheck, 256);

         showOverridesCheck = new JCheckBox(sortGroupTitle[16]);
         showOverridesCheck.setSelected(true);
         showOverridesCheck.addActionListener(actionListener);
         sortPanel.add(showOverridesCheck, 0);

         sortPanel.addLabel(sortGroupTitle[11], 0);

         groupCombo = new ClassComboBox();

         for (int i = 0; i < sortGroups.length; ++i)
            groupCombo.addItem(sortGroups[i]);

         if (defaultSortIndex >= 0)
            groupCombo.setSelectedIndex(defaultSortIndex);
         else
            groupCombo.setSelectedItem(defaultGroup);

         groupCombo.addItemListener(new ComboChangeListener(this));

         sortPanel.add(groupCombo, 154);
         sortPanel.finish();

         topPanel.add(sortPanel, 1411);
      }

      if (kind == InvokeType.CONSTRUCTOR)
      {
         topPanel.addLabel(sortGroupTitle[8], 1027);
         nameField = new UndoableTextField();
         nameField.setText(this.invoker.lookup(
               defaultArg, null));
         topPanel.add(nameField, 3);
      }

      memberList = new CustomList(new DefaultListModel());
      memberList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      memberList.addListSelectionListener(new SelectionHandler3(this));
      memberList.setCellRenderer(new MemberRenderer(this));
      SizedScrollPane memberScroller = new SizedScrollPane(this, memberList);
      topPanel.add(memberScroller, 1055);

      parameterPanel = new GBLPanel();
      topPanel.add(parameterPanel, 387);

      contentPane.add(topPanel);

      String primaryText = kind == InvokeType.CONSTRUCTOR ? sortGroupTitle[4]
            : sortGroupTitle[20];

      GBLPanel.ButtonPanel buttons = topPanel.addButtonPanel(
            primaryText + sortGroupTitle[13], primaryText,
            515, actionListener);

      generateButton = buttons.getButton(sortGroupTitle[3]);
      okButton = buttons.getButton(primaryText);

      if (kind != InvokeType.CONSTRUCTOR)
      {
         Set signatures = new HashSet();
         List uniqueMembers = new ArrayList();

         // One filter entry per declaring class.
         for (int i = 0; i < members.size(); ++i)
         {
            BrowseRequest name = (BrowseRequest)members.get(i);
            String name3 = name.getDeclaringClassName();
            if (!signatures.contains(name3))
            {
               signatures.add(name3);
               uniqueMembers.add(name);
            }
         }

         Collections.sort(uniqueMembers, defaultOrder);

         filterCombo.addItem(new FilterEntry(null,
               FilterMode.SHOW_DEFAULT));
         filterCombo.addItem(new FilterEntry(null, FilterMode.SHOW_ALL));
         filterCombo.addItem(new FilterEntry(null, FilterMode.SHOW_VISIBLE));

         for (int i = 0; i < uniqueMembers.size(); ++i)
            filterCombo.addItem(new FilterEntry(((BrowseRequest)uniqueMembers
                  .get(i)).getDeclaringClassName(), FilterMode.SHOW_DECLARED_IN));

         filterCombo.addActionListener(actionListener);
      }

      updateOptionStates();

      refreshList();

      if (kind == InvokeType.CONSTRUCTOR
            && memberList.getModel().getSize() == 1)
         memberList.setSelectedIndex(0);
   }

   final boolean isExcluded(BrowseRequest request)
   {
      if (scopeCombo == null)
         return false;

      ContextLabel location = (ContextLabel)scopeCombo.getSelectedItem();

      if (location == null)
         location = (ContextLabel)scopeCombo.getItemAt(0);

      return !request.isAccessibleAt(location.key());
   }

   final void updateOptionStates()
   {
      if (filterCombo == null)
         return;

      FilterEntry selection = (FilterEntry)filterCombo.getSelectedItem();
      if (selection == null)
         return;

      FilterMode mode = selection.mode;

      if (mode == FilterMode.SHOW_ALL)
      {
         hideCheck.setEnabled(false);
         showOverridesCheck.setEnabled(false);
         if (fieldsCheck != null)
            fieldsCheck.setEnabled(false);
      }
      else
      {
         if (selection.isSelf)
            hideCheck.setEnabled(false);
         else
            hideCheck.setEnabled(true);
         showOverridesCheck.setEnabled(true);
         if (fieldsCheck != null)
            fieldsCheck.setEnabled(true);
      }
   }

   final void accept()
   {
      BrowseRequest request = (BrowseRequest)memberList.getSelectedValue();
      if (request == null || argCombos == null)
         return;

      String constructorName = null;
      if (nameField != null)
         constructorName = nameField.getText();

      String[] v = null;
      if (valueFields != null)
      {
         v = new String[valueFields.length];

         boolean allBlank = true;
         for (int i = 0; i < valueFields.length; ++i)
         {
            String value = valueFields[i].getEditorText();
            if (value == null)
               value = "";
            if (!value.equals(""))
               allBlank = false;
            v[i] = value;
         }

         if (allBlank)
            v = null;
      }

      String[] arguments = new String[argCombos.length];
      for (int i = 0; i < argCombos.length; ++i)
      {
         String value = argCombos[i].getEditorText();
         if (value == null)
            value = "";

         arguments[i] = value;
      }

      boolean arrayFlag = false;
      if (extraCheck != null)
         arrayFlag = extraCheck.isSelected();

      boolean override = false;
      if (kind != InvokeType.CONSTRUCTOR)
         override = inheritedCheck.isSelected();

      if (request.isEntryPoint() && invoker.isReady())
      {
         boolean debugSelected = debugCheck.isSelected();
         if (!debugSelected)
         {
            if (MainFrame.getInstance().getProject2() != null)
            {
               ActivePanel mode = MainFrame.getInstance().getMode();
               if (mode != ActivePanel.NONE)
               {
                  boolean workbenchMode = (MainFrame.getInstance().getMode()
                        == ActivePanel.WORKBENCH);
                  int chainResult = MessageDialog.showConfirm(
                     dialog, sortGroupTitle[41]
                        + (workbenchMode ? sortGroupTitle[45] : sortGroupTitle[47])
                        + sortGroupTitle[39],
                     workbenchMode ? sortGroupTitle[48] : sortGroupTitle[44],
                     (workbenchMode ? sortGroupTitle[37] : sortGroupTitle[38])
                        + sortGroupTitle[42],
                     workbenchMode ? sortGroupTitle[36] : sortGroupTitle[43])
                     .getResult();

                  if (chainResult == 2 || chainResult == 65535)
                     return;

                  if (chainResult == 0)
                  {
                     PendingSession pending = DocumentFrame.getPendingSession();
                     ExecutionController.getRemote().stopAndGetOutput();
                     if (ExecutionController.getRemote().isRunning())
                     {
                        MessageDialog.showWarning(dialog, sortGroupTitle[49]
                           + (workbenchMode ? sortGroupTitle[46] : sortGroupTitle[40]));
                        return;
                     }

                     OptionEntry optionEntry = new OptionEntry(
                        request.getDeclaringClassName(), arguments, override,
                        dialog);
                     MainFrame.getInstance().addPendingAction(optionEntry);
                     DocumentFrame.openSession(dialog, pending, false);
                     return;
                  }
               }
            }
         }
      }

      adjusting = true;
      updateButtons();
      invoker.showDialog(request, v, arguments,
         target, arrayFlag, override, constructorName, memberName,
         selectionListener, dialog);
   }

   void onResult(String result)
   {
      adjusting = false;
      updateButtons();

      if (result == null)
      {
         if (detailsToggle.isSelected())
         {
            if (nameField != null)
               nameField.setText(this.invoker.lookup(
                     defaultArg, nameField.getText()));
         }
         else
            dialog.dispose();
      }
      else
         MessageDialog.showWarning(dialog, result);
   }

   final void refreshList()
   {
      if (memberList == null)
         return;

      String className = null;
      FilterMode mode = FilterMode.SHOW_DEFAULT;
      boolean self = false;
      if (filterCombo != null)
      {
         FilterEntry selectedFilter = (FilterEntry)filterCombo.getSelectedItem();
         if (selectedFilter != null)
         {
            mode = selectedFilter.mode;
            if (mode == FilterMode.SHOW_DECLARED_IN)
               self = selectedFilter.isSelf;
            className = selectedFilter.name;
         }
      }

      int accessLevel = ((ContextLabel)accessCombo
            .getSelectedItem()).key();

      DefaultListModel model = (DefaultListModel)memberList.getModel();
      model.removeAllElements();

      Set retained = new HashSet();

      Map absolutes = null;
      if (mode == FilterMode.SHOW_DEFAULT)
         absolutes = new HashMap();

      int hiddenOverrides = 0, hiddenInherited = 0, hiddenSelf = 0;

      Map lowestAccess = null;
      if (mode == FilterMode.SHOW_DEFAULT)
         lowestAccess = new HashMap();

      boolean hideSelf = false;
      if (mode != FilterMode.SHOW_ALL && hideCheck != null)
         hideSelf = !hideCheck.isSelected();

      for (int i = 0; i < members.size(); ++i)
      {
         BrowseRequest method = (BrowseRequest)members.get(i);

         if (mode != FilterMode.SHOW_ALL &&
               showOverridesCheck != null)
            if (!showOverridesCheck.isSelected())
               if (isExcluded(method))
               {
                  ++hiddenOverrides;
                  continue;
               }

         boolean inherited;
         if (mode == FilterMode.SHOW_ALL ||
               (fieldsCheck != null && fieldsCheck.isSelected()))
            inherited = false;
         else
            inherited = method.isSynthetic();
         if (inherited)
         {
            ++hiddenInherited;
            continue;
         }

         if (method.getDeclaringClassName().equals(sortGroupTitle[9]))
         {
            if (absolutes != null)
               absolutes.put(method.getSignature(), method);

            if (mode != FilterMode.SHOW_ALL && !self &&
                  hideCheck != null)
            {
               if (!hideCheck.isSelected())
               {
                  ++hiddenSelf;
                  continue;
               }
            }
         }

         if (mode == FilterMode.SHOW_VISIBLE
               && !method.isAvailable(accessLevel))
            continue;
         if (mode == FilterMode.SHOW_DECLARED_IN && className != null
               && !method.getDeclaringClassName().equals(className))
            continue;

         if (mode == FilterMode.SHOW_DEFAULT)
         {
            String name = method.getSignature();

            // Keep only one member per signature, preferring an accessible one.
            BrowseRequest previous = (BrowseRequest)lowestAccess.get(name);
            if (previous != null)
            {
               if (method.isAvailable(accessLevel)
                     && !previous.isAvailable(accessLevel))
                  retained.remove(previous);
               else
                  continue;
            }

            lowestAccess.put(name, method);
         }

         retained.add(method);
      }

      if (hideSelf && !self && mode == FilterMode.SHOW_DEFAULT)
      {
         Iterator copy = (new HashSet(retained)).iterator();
         while (copy.hasNext())
         {
            BrowseRequest request = (BrowseRequest)copy.next();
            if (request.isAvailable(accessLevel))
               continue;

            BrowseRequest alternate = (BrowseRequest)absolutes.get(request
                  .getSignature());
            if (alternate != null)
            {
               if (alternate.isAvailable(accessLevel))
               {
                  retained.remove(request);
                  retained.add(alternate);
                  hiddenSelf--;
               }
            }
         }
      }

      List viewer = new ArrayList(retained);

      boolean applyDefaultOrdering = true;
      if (groupCombo != null)
      {
         ComparatorEntry key = (ComparatorEntry)groupCombo
               .getSelectedItem();
         if (key.comparator != null)
         {
            applyDefaultOrdering = false;
            Collections.sort(viewer, key.comparator);
         }
      }

      if (applyDefaultOrdering)
         Collections.sort(viewer, defaultOrder);

      model.setSize(viewer.size());
      for (int i = 0; i < viewer.size(); ++i)
         model.set(i, viewer.get(i));

      updateMemberDetails(null);

      if (model.isEmpty())
      {
         String message = sortGroupTitle[27];

         if (hiddenOverrides > 0)
            message += sortGroupTitle[35];
         if (hiddenInherited > 0)
            message += sortGroupTitle[28];
         if (hiddenSelf > 0)
            message += sortGroupTitle[32];
         if (mode == FilterMode.SHOW_VISIBLE)
            message += sortGroupTitle[33];

         if (kind == InvokeType.CONSTRUCTOR)
            message += sortGroupTitle[34];
         else if (kind == InvokeType.STATIC_METHOD)
            message += sortGroupTitle[29];
         else
            message += sortGroupTitle[26];

         if (mode == FilterMode.SHOW_DECLARED_IN)
            message += sortGroupTitle[30] + className;

         message += sortGroupTitle[31];

         model.addElement(message);
      }
   }

   final void updateMemberDetails(BrowseRequest request)
   {
      if (request == null
            && parameterPanel.getComponentCount() == 0)
      {
         updateButtons();
         return;
      }

      int initialHeight = parameterPanel.getHeight();

      parameterPanel.removeAll();

      if (request != null)
      {
         parameterPanel.addLabel(request.getDisplayName() + sortGroupTitle[23]
               + request.getDeclaringClassName(), 1027);

         int c = request.getTypeParamCount();
         boolean hasValues = false;
         if (c > 0)
         {
            parameterPanel.addLabel(sortGroupTitle[25], 515);
            hasValues = true;
            valueFields = new TextComboBox[c];
            for (int i = 0; i < c; ++i)
            {
               parameterPanel.addLabel(request.getTypeParam(i).getDisplayText(),
                     3075);
               valueFields[i] = new TextComboBox();
               valueFields[i].setEditable(true);
               parameterPanel.add(valueFields[i], 2051);
            }
         }
         else
            valueFields = null;

         if (kind != InvokeType.CONSTRUCTOR)
            parameterPanel.addLabel(sortGroupTitle[22]
                  + request.getReturnType(), 3 | (hasValues ? 0 : 512));

         c = request.getParameterCount();
         if (c > 0)
            parameterPanel.addLabel(sortGroupTitle[24],
                  3 | (hasValues ? 0 : 512));
         argCombos = new PasteComboBox[c];
         for (int i = 0; i < c; ++i)
         {
            parameterPanel.addLabel(request.getParameter(i).getDisplayText(),
                  3075);
            argCombos[i] = new PasteComboBox();
            argCombos[i].setEditable(true);
            parameterPanel.add(argCombos[i], 2051);
         }

         refreshRequestArgumentOptions(request);

         sourcePath = resolveSourcePath(request);
      }
      else
      {
         sourcePath = null;
         argCombos = null;
      }

      if (request != null && kind != InvokeType.CONSTRUCTOR)
         parameterPanel.add(inheritedCheck, 1025);

      if (extraCheck != null)
      {
         extraCheck.setSelected(false);
         if (request != null && request.canInvokeNonVirtual())
            parameterPanel.add(extraCheck, 1025);
      }

      if (request != null && request.isEntryPoint()
            && MainFrame.getInstance().getMode() != ActivePanel.NONE)
      {
         parameterPanel.add(debugCheck, 1025);
         debugCheck.setSelected(showSignatures);
      }

      updateButtons();

      updating = true;

      // Grow or shrink the dialog by the change in the parameter panel's height.
      int newHeight = parameterPanel.getPreferredSize().height;
      if (initialHeight != newHeight)
      {
         dialog.setSize(dialog.getWidth(), dialog.getHeight()
               + newHeight - initialHeight);
         dialog.validate();
      }
      else
         parameterPanel.validate();

      updating = false;
   }

   final void onSelectionChanged()
   {
      BrowseRequest m = (BrowseRequest)memberList
            .getSelectedValue();
      if (m != null)
         refreshRequestArgumentOptions(m);
   }

   private void refreshRequestArgumentOptions(
      BrowseRequest request)
   {
      int c = request.getParameterCount();
      for (int i = 0; i < c; ++i)
      {
         List list = this.invoker.listEntries(request, i);

         String previous = argCombos[i].getEditorText();

         argCombos[i].removeAllItems();

         for (int j = 0; j < list.size(); ++j)
            argCombos[i].addItem(list.get(j));

         argCombos[i].setSelectedItem(previous);
      }

      c = request.getTypeParamCount();
      if (c > 0)
      {
         String method = request.getDeclaringClassName();
         for (int i = 0; i < c; ++i)
         {
            List list = this.invoker.listNames(method, i);
            String previous = valueFields[i].getEditorText();
            valueFields[i].removeAllItems();
            for (int j = 0; j < list.size(); ++j)
               valueFields[i].addItem(list.get(j));
            valueFields[i].setSelectedItem(previous);
         }
      }
   }

   private void updateButtons()
   {
      // No buttons are built while their labels (hidden strings) are blank.
      if (okButton == null) return;
      Object selected
            = memberList.getSelectedValue();
      okButton.setEnabled(!adjusting && selected != null);

      generateButton.setEnabled(sourcePath != null);
   }

   private static char[] toChars(String s)
   {
      char[] cs = s.toCharArray();
      if (cs.length == 1)
         cs[0] ^= 0x54;
      return cs;
   }

   /**
    * Decodes an encoded string constant.
    */
   private static String decode(char[] cs)
   {
      for (int i = 0; i < cs.length; i++)
      {
         int key;
         switch (i % 5)
         {
            case 0:
               key = 39;
               break;
            case 1:
               key = 33;
               break;
            case 2:
               key = 15;
               break;
            case 3:
               key = 32;
               break;
            default:
               key = 84;
               break;
         }
         cs[i] = (char)(cs[i] ^ key);
      }
      return new String(cs).intern();
   }
}
