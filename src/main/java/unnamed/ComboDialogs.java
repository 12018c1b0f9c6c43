package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.JDialog;

import solsavo.tool.SolsaVoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ComboDialogs
{

    private static String strings[];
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

    static
    {
        try
        {
            Factory factory = new Factory("fy.java", ComboDialogs.class);
            ajc$tjp_0 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setDefaultCloseOperation-solsavo.tool.SolsaVoDialog-int:-arg0:--void-"), 36);
            ajc$tjp_1 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setTitle-solsavo.tool.SolsaVoDialog-java.lang.String:-arg0:--void-"), 6);
            ajc$tjp_10 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setLocationRelativeTo-solsavo.tool.SolsaVoDialog-java.awt.Component:-arg0:--void-"),
                    19);
            ajc$tjp_11 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setVisible-solsavo.tool.SolsaVoDialog-boolean:-arg0:--void-"), 13);
            ajc$tjp_12 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setEnabled-javax.swing.JDialog-boolean:-arg0:--void-"), 15);
            ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
                    18);
            ajc$tjp_2 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setTitle-solsavo.tool.SolsaVoDialog-java.lang.String:-arg0:--void-"), 5);
            ajc$tjp_3 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getContentPane-solsavo.tool.SolsaVoDialog----java.awt.Container-"), 7);
            ajc$tjp_4 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
                    27);
            ajc$tjp_5 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"),
                    20);
            ajc$tjp_6 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-addItem-eub-java.lang.Object:-arg0:--void-"), 25);
            ajc$tjp_7 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-setSelectedItem-eub-java.lang.Object:-arg0:--void-"), 28);
            ajc$tjp_8 = factory.makeSJP("method-call",
                    factory.makeMethodSig("21-addWindowListener-solsavo.tool.SolsaVoDialog-java.awt.event.WindowListener:-arg0:--void-"),
                    21);
            ajc$tjp_9 = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-pack-solsavo.tool.SolsaVoDialog----void-"), 3);
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    private ComboDialogs()
    {
    }

    public static void showComboDialog(final DebuggerViewCallbacks debugmodel, ExpressionOptions expressionoptions, Component component, String s, String s1, String s2)
    {
        SolsaVoDialog jgraspdialog = SolsaVoDialog.createDialog(component, false);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        jgraspdialog.setDefaultCloseOperation(2);
        if(s == null)
        {
            s = (new StringBuilder()).append(strings[5]).append(s1).toString();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
            jgraspdialog.setTitle(s);
        } else
        {
            String s3 = (new StringBuilder()).append(strings[8]).append(s).toString();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
            jgraspdialog.setTitle(s3);
        }
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
        Container container = jgraspdialog.getContentPane();
        GBLPanel gblpanel = new GBLPanel();
        String s3 = (new StringBuilder()).append(strings[7]).append(s1).append(strings[6]).toString();
        if(s2 != null)
            s3 = (new StringBuilder()).append(s3).append(strings[4]).append(s2).append(strings[3]).toString();
        gblpanel.addLabel(s3, 1547);
        PasteComboBox pastecombobox = new PasteComboBox();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
        gblpanel.add(pastecombobox, 3);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        container.add(gblpanel);
        gblpanel.addButtonPanel(strings[2], strings[0], 515, new CommandListener2(debugmodel, expressionoptions, jgraspdialog, pastecombobox));
        for(String s4 : (List<String>)debugmodel.getStack().listByName(s1))
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
            pastecombobox.addItem(s4);
        }
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
        pastecombobox.setSelectedItem("");
        DialogHolder dialogholder = new DialogHolder(jgraspdialog);
        debugmodel.addWatch(dialogholder);
        WindowCloseHandler windowclosehandler = new WindowCloseHandler(debugmodel, dialogholder);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
        jgraspdialog.addWindowListener(windowclosehandler);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
        jgraspdialog.pack();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
        jgraspdialog.setLocationRelativeTo(component);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
        jgraspdialog.setVisible(true);
    }

    static void handleButton(String s, DebuggerViewCallbacks debugmodel, ExpressionOptions expressionoptions, JDialog jdialog, PasteComboBox pastecombobox)
    {
        if(s.equals(strings[0]))
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
            jdialog.setEnabled(false);
            debugmodel.evaluate(expressionoptions, pastecombobox.getEditorText(), new MessageDialogHandler(jdialog));
        } else
        if(s.equals(strings[1]))
        {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
            jdialog.dispose();
            return;
        }
    }

    private static char[] toKeyChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 122;
        return ac;
    }

    // XORs each character with a key chosen by its position
    private static String decode(char ac[])
    {
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            int key;
            switch(i % 5)
            {
            case 0:
                key = 2;
                break;

            case 1:
                key = 3;
                break;

            case 2:
                key = 107;
                break;

            case 3:
                key = 70;
                break;

            default:
                key = 122;
                break;
            }
            ac[i] = (char)(c ^ key);
        }
        return (new String(ac)).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static 
    {
        String as1[] = new String[9];
        as1[0] = decode(toKeyChars(""));
        as1[1] = decode(toKeyChars(""));
        as1[2] = decode(toKeyChars(""));
        as1[3] = decode(toKeyChars(""));
        as1[4] = decode(toKeyChars(""));
        as1[5] = decode(toKeyChars(""));
        as1[6] = decode(toKeyChars(""));
        as1[7] = decode(toKeyChars(""));
        as1[8] = decode(toKeyChars(""));
        strings = as1;
    }
}
