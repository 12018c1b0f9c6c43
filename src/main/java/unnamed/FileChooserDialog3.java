package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

import solsavo.tool.SolsaVoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FileChooserDialog3
{


    private static ListCellRenderer cellRenderer;
    static int defaultIndex;
    private static String strings[];
    private static final JoinPoint.StaticPart newListModelPoint;
    private static final JoinPoint.StaticPart setCellRendererPoint;
    private static final JoinPoint.StaticPart addPanelPoint;
    private static final JoinPoint.StaticPart setContentPanePoint;
    private static final JoinPoint.StaticPart setTitlePoint;
    private static final JoinPoint.StaticPart packPoint;
    private static final JoinPoint.StaticPart setLocationPoint;
    private static final JoinPoint.StaticPart setVisiblePoint;
    private static final JoinPoint.StaticPart getSelectedValuePoint;
    private static final JoinPoint.StaticPart setSelectionModePoint;
    private static final JoinPoint.StaticPart setVisibleRowCountPoint;
    private static final JoinPoint.StaticPart getModelPoint;
    private static final JoinPoint.StaticPart addElementPoint;
    private static final JoinPoint.StaticPart setSelectedValuePoint;
    private static final JoinPoint.StaticPart setSelectedIndexPoint;
    private static final JoinPoint.StaticPart addMouseListenerPoint;
    private static final JoinPoint.StaticPart newScrollPanePoint;

    static 
    {
        try
        {
            Factory factory = new Factory("eq.java", FileChooserDialog3.class);
            newListModelPoint = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.DefaultListModel----"), 8);
            setCellRendererPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setCellRenderer-javax.swing.JList-javax.swing.ListCellRenderer:-arg0:--void-"), 34);
            addPanelPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 15);
            setContentPanePoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setContentPane-javax.swing.JDialog-java.awt.Container:-arg0:--void-"), 7);
            setTitlePoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setTitle-javax.swing.JDialog-java.lang.String:-arg0:--void-"), 12);
            packPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-pack-javax.swing.JDialog----void-"), 22);
            setLocationPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setLocationRelativeTo-javax.swing.JDialog-java.awt.Component:-arg0:--void-"), 32);
            setVisiblePoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"), 25);
            getSelectedValuePoint = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedValue-javax.swing.JList----java.lang.Object-"), 13);
            setSelectionModePoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelectionMode-javax.swing.JList-int:-arg0:--void-"), 18);
            setVisibleRowCountPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisibleRowCount-javax.swing.JList-int:-arg0:--void-"), 27);
            getModelPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-getModel-javax.swing.JList----javax.swing.ListModel-"), 24);
            addElementPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-addElement-javax.swing.DefaultListModel-java.lang.Object:-arg0:--void-"), 3);
            setSelectedValuePoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelectedValue-javax.swing.JList-java.lang.Object:boolean:-arg0:arg1:--void-"), 21);
            setSelectedIndexPoint = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelectedIndex-javax.swing.JList-int:-arg0:--void-"), 23);
            addMouseListenerPoint = factory.makeSJP("method-call", factory.makeMethodSig("21-addMouseListener-javax.swing.JList-java.awt.event.MouseListener:-arg0:--void-"), 20);
            newScrollPanePoint = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"), 15);
            strings = new String[] {decodeString(toXorChars("")),
                    decodeString(toXorChars("")), decodeString(toXorChars("")),
                    decodeString(toXorChars(""))};
            cellRenderer = new FileCellRenderer();
        }
        catch(Throwable throwable)
        {
          throw sneakyThrow(throwable);
        }
    }

    public static File chooseFile(List files, boolean latestVersion, Component component)
    {
        GBLPanel gblpanel = new GBLPanel();
        String s = latestVersion ? strings[0] : strings[3];
        gblpanel.addLabel(s, 32769);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(newListModelPoint);
        JList jlist = new CustomList(new DefaultListModel());
        if(latestVersion)
            defaultIndex = files.size() - 1;
        else
            defaultIndex = -1;
        ListCellRenderer listcellrenderer = cellRenderer;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setCellRendererPoint);
        jlist.setCellRenderer(listcellrenderer);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setSelectionModePoint);
        jlist.setSelectionMode(0);
        int i = Math.min(files.size(), 10);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setVisibleRowCountPoint);
        jlist.setVisibleRowCount(i);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getModelPoint);
        DefaultListModel defaultlistmodel = (DefaultListModel)jlist.getModel();
        File openFile = null;
        File file;
        File file1;
        for(Iterator iterator = files.iterator(); iterator.hasNext();){
            file = (File)iterator.next();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(addElementPoint);
            defaultlistmodel.addElement(file);
            if(openFile == null && DocumentFrame2.isOpen(file))
                openFile = file;
        }

        if(openFile != null)
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setSelectedValuePoint);
            jlist.setSelectedValue(openFile, true);
        } else
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setSelectedIndexPoint);
            jlist.setSelectedIndex(0);
        }
        JDialog jdialog = SolsaVoDialog.createDialog(component, true);
        DoubleClickCloser closer = new DoubleClickCloser(jdialog);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(addMouseListenerPoint);
        jlist.addMouseListener(closer);
        JList jlist1 = (CustomList)jlist;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(newScrollPanePoint);
        JScrollPane jscrollpane = new JScrollPane(jlist1);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(addPanelPoint);
        gblpanel.add(jscrollpane, 31);
        JDialog jdialog1 = jdialog;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setContentPanePoint);
        jdialog1.setContentPane(gblpanel);
        gblpanel.addButtonPanel(strings[2], strings[2], 515, new DialogCancelAction(jdialog));
        gblpanel.finish();
        String s1 = strings[1];
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setTitlePoint);
        jdialog.setTitle(s1);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(packPoint);
        jdialog.pack();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setLocationPoint);
        JDialog jdialog3 = jdialog;
        jdialog3.setLocationRelativeTo(component);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setVisiblePoint);
        JDialog jdialog2 = jdialog;
        jdialog2.setVisible(true);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getSelectedValuePoint);
        file = (File)jlist.getSelectedValue();
        if(file == null)
        {
            file1 = (File)files.get(0);
        } else
        {
            File file2 = file;
            file1 = file2;
        }
        return file1;
    }

    private static char[] toXorChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 0x26;
        return ac;
    }

    // Reverses the XOR masking of the stored strings.
    private static String decodeString(char ac[])
    {
        for(int i = 0; i < ac.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 20;
                break;

            case 1:
                key = 79;
                break;

            case 2:
                key = 19;
                break;

            case 3:
                key = 6;
                break;

            default:
                key = 38;
                break;
            }
            ac[i] = (char)(ac[i] ^ key);
        }
        return new String(ac).intern();
    }

    private static <closing extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
        throws closing
    {
       throw (closing)throwable;
    }
}
