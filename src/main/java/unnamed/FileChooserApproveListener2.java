package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FileChooserApproveListener2 implements ActionListener {
    private static final JoinPoint.StaticPart getActionCommandCall;
    private static final JoinPoint.StaticPart getSelectedFileCall;
    private static String decoded;

    FileChooserApproveListener2(MainFrame window) {
        this.window = window;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getActionCommandCall);
        if (e.getActionCommand().equals(decoded)) {
            FileChooser fc = window.openChooser;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getSelectedFileCall);
            File f = fc.getSelectedFile();
            // shortcuts are resolved as the other open listeners do (only Windows has them)
            f = ShortcutResolver.resolveShortcutFile(f);
            Charset encoding = window.openChooser.getSelectedCharset(null);
            int flags = 1 | 2;
            if (f != null) {
                Object b = DocumentFrame.openFileRangeWithCharset(f.getAbsolutePath(), -1, flags,
                    window.openChooser.getDialog(), 0, 0, -1, -1, 0L, encoding);
                if (b != null && !window.openChooser.isStayUp()) {
                    window.openChooser.setDialogVisible(false);
                    window.openChooser.setSelectedFile(null);
                }
            }
        }
    }

    static {
        try {
            Factory factory = new Factory("ds.java", FileChooserApproveListener2.class);
            getActionCommandCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 5);
            getSelectedFileCall = factory.makeSJP("method-call",
                factory.makeMethodSig("1-getSelectedFile-tvb----java.io.File-"), 6);
            decoded = xorDecode(toXorChars(""));
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '9');
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        int length = chars.length;
        char[] buf = chars;
        for (int index = 0; index < length; index++) {
            char value = buf[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 127;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 57;
            }
            char decodedChar = (char) (value ^ (char) key);
            buf[index] = decodedChar;
        }
        return new String(buf).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }

    final MainFrame window;
}
