package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FileChooserActionListener implements ActionListener {
    final UrlChooserDialog owner;

    public void actionPerformed(ActionEvent e1) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        if (!e1.getActionCommand().equals(strings[1])) {

            return;
        }

        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        File file = owner.fileChooser.getSelectedFile();
        if (file == null) {

            return;
        }

        URL url = null;
        try {
            url = file.toURI().toURL();
        } catch (MalformedURLException e) {
            MessageDialog.showWarning(owner.fileChooser, strings[0] + e.getMessage());
            return;
        } catch (IllegalArgumentException e) {
            MessageDialog.showWarning(owner.fileChooser, strings[0] + e.getMessage());
            return;
        }

        owner.urlField.setEditorText(url.toString());

        owner.fileChooser.setDialogVisible(false);
    }

    private static char[] encodeString(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 1;
        }
        return c;
    }

    private static String[] strings;

    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;

    static {
        try {
            Factory factory = new Factory("c3.java", FileChooserActionListener.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 12);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedFile-svb----java.io.File-"), 10);
            String s[] = {
                /*1*/"",
                /*2*/""
            };
            strings = s;
            for (int l = 0; l < s.length; l++) {
                strings[l] = decodeString(encodeString(strings[l]));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    //strings are stored XOR-obfuscated and decoded once at class load
    private static String decodeString(char[] c) {
        int i = c.length;
        for (int j = 0; j < i; j++) {
            int mask;
            switch (j % 5) {
                case 0:
                    mask = 85;
                    break;
                case 1:
                    mask = 18;
                    break;
                case 2:
                    mask = 93;
                    break;
                case 3:
                    mask = 122;
                    break;
                default:
                    mask = 1;
                    break;
            }
            c[j] ^= mask;
        }
        String s = new String(c);
        return s.intern();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    FileChooserActionListener(UrlChooserDialog filechooserdialog) {
        owner = filechooserdialog;
    }
}
