package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

import solsavo.tool.SolsaVoDialog;

public class FileSelectionDialog extends SolsaVoDialog
  {
    private DefaultListModel itemModel;

    JList itemList;

    JCheckBox rememberCheckBox;

    JButton confirmButton;

    File sourceFile;
    private Charset sourceCharset;

    Project selectedItem;

    boolean confirmed;

    public FileSelectionDialog(Frame frame, File file, Charset charset)
      {
        super(frame);

        initialize(file, charset);
      }

    public FileSelectionDialog(Dialog dialog, File file, Charset charset)
      {
        super(dialog);

        initialize(file, charset);
      }

    private void initialize(File file, Charset charset)
      {
        sourceFile = file;
        sourceCharset = charset;

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setModal(true);
        setAlwaysOnTop(true);
        setTitle(strings[8]);

        GBLPanel panel = new GBLPanel();
        getContentPane().add(panel);

        // the numeric arguments below are GBLPanel layout flags
        ReadOnlyTextArea pathLabel = new ReadOnlyTextArea(strings[7] + sourceFile.getAbsolutePath() + strings[4] + strings[1] + strings[2] + strings[5]);
        panel.add(pathLabel,
                  523);

        panel.addButtonPanel(strings[3],
                             null,
                             523,
                             buttonListener);

        panel.addLabel(strings[9],
                       523);

        // project list
        itemModel = new DefaultListModel();
        itemList = new CustomList(itemModel);

        getUsableScreenBounds();
        itemList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        itemList.addListSelectionListener(new SelectionEnabler(this));
        ListScrollPanel scrollPanel = new ListScrollPanel(itemList);
        panel.add(scrollPanel,
                  31);
        rememberCheckBox = new JCheckBox(strings[0], true);
        panel.add(rememberCheckBox,
                  9);
        confirmButton = panel.addButtonPanel(strings[10],
                                             null,
                                             523,
                                             buttonListener).getButton(strings[6]);
        confirmButton.setEnabled(false);
      }

    private ActionListener buttonListener = new ChooserActionListener(this);

    final void getUsableScreenBounds()
      {
        itemModel.clear();
        List<Project> list = Project.getProjectsCopy();
        for (int i=0; i<list.size(); ++i)
          {
            itemModel.addElement(list.get(i));
          }
        if (list.size()==0)
          {
            itemModel.addElement(strings[11]);
          }
      }

    public Project getSelectedItem()
      {
        return selectedItem;
      }

    public boolean isConfirmed()
      {
        return confirmed;
      }

    final void openFileChooser()
      {
        OptionalFileChooser chooser = new OptionalFileChooser(ChooserMode.OPEN,
                                                              this);

        chooser.buildCustomPanel();

        if (sourceFile!=null)
          {
            chooser.setCurrentDirectory(sourceFile);
          }
        else
          {
            chooser.setCurrentDirectory(SelectedFileHolder.getFile());
          }

        chooser.addActionListener(new FileChooserApproveListener(this,
                                                                 chooser));
        chooser.getDialog().setModal(true);
        chooser.getDialog().setAlwaysOnTop(true);

        chooser.setDialogVisible(true);

        chooser.getDialog().dispose();
      }

    final void chooseProjectFile()
      {
        File dir;
        String packageName = SourcePaths.readPackageName(sourceFile, sourceCharset);

        boolean hadSuffix = false;
        if (packageName!=null)
          {
            if (packageName.endsWith(File.separator+strings[12]))
              {
                packageName = packageName.substring(0, packageName.length()-4);
                hadSuffix = true;
              }
            dir = new File(packageName);
          }
        else
          {
            dir = SelectedFileHolder.getFile();
          }

        String name = sourceFile.getName();
        int sp = name.lastIndexOf('.');
        if (sp>0)
          {
            name = name.substring(0, sp);
          }

        FileWizardDialog dialog = new FileWizardDialog(this,
          dir,
          false,
          hadSuffix,
          false,
          name);
        dialog.setModal(true);
        dialog.setAlwaysOnTop(true);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        dialog.dispose();
        getUsableScreenBounds();
        File result = dialog.getResultFile();
        if (result!=null)
          {
            Project project = Project.findByFile(result);
            if (project!=null)
              {
                itemList.setSelectedValue(project, true);
                selectedItem = project;
                confirmed = rememberCheckBox.isSelected();

                dispose();
              }
          }
      }

    // static initializer /////////////////////////////////////////////////////////////////////////

    private static String[] strings = null;
    static
      {
        strings = new String[]
          {
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString("")),
            decodeString(encodeString(""))
          };
      }

    private static char[] encodeString(String str)
      {
        char[] tmp = str.toCharArray();
        if (tmp.length == 1)
          {
            tmp[0] = (char)(tmp[0]^4);
          }
        return tmp;
      }

    // decodes a string of the table with a repeating five-value XOR key
    private static String decodeString(char[] tmp)
      {
        for (int i=0, sz=tmp.length; i<sz; ++i)
          {
            char key1;
            switch (i % 5)
              {
                case 0:
                  key1 = 0x1A;
                  break;
                case 1:
                  key1 = 0x2A;
                  break;
                case 2:
                  key1 = 0x09;
                  break;
                case 3:
                  key1 = 0x16;
                  break;
                default:
                  key1 = 0x04;
                  break;
              }
            tmp[i] = (char)(key1^tmp[i]);
          }
        return new String(tmp).intern();
      }
  }
