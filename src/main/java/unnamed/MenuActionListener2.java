package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuActionListener2 implements ActionListener {
    final GraphLayoutPanel this$0;
    private static String[] strings;
    private static final JoinPoint.StaticPart getSourcePoint;
    private static final JoinPoint.StaticPart getParentPoint;
    private static final JoinPoint.StaticPart getCommandPoint;

    static {
        try {
            Factory factory = new Factory("qf.java", MenuActionListener2.class);
            getSourcePoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"), 38);
            getParentPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getParent-javax.swing.JComponent----java.awt.Container-"), 38);
            getCommandPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 43);
            strings = new String[]{xorString(xorChars("")), xorString(xorChars("")),
                    xorString(xorChars("")),
                    xorString(xorChars("")), xorString(xorChars("")),
                    xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
                    xorString(xorChars("")),
                    xorString(xorChars("")),
                    xorString(xorChars(""))};
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    MenuActionListener2(GraphLayoutPanel panel) {
        this.this$0 = panel;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getSourcePoint);
        JComponent sourceComponent = (JComponent) actionEvent.getSource();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getParentPoint);
        GraphFileDialogRequest header = (GraphFileDialogRequest) sourceComponent.getParent();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getCommandPoint);
        String command = actionEvent.getActionCommand();
        if (command.equals(strings[1])) {
            if (!this.this$0.layout.isSelected(header.node)) {
                this.this$0.layout.setSelectedNode(header.node);
            } else {
                this.this$0.layout.setNodeSelected(header.node, true);
            }
            this.this$0.layout.paintLayout(null, null);
            this.this$0.refreshDetails(1);
            return;
        }
        if (command.equals(strings[8])) {
            if (header.file == null) {
                return;
            }
            List nodes = new ArrayList<>();
            nodes.add(header.file);
            for (int i = 0; i < this.this$0.listeners.size(); i++) {
                ((ModelUpdater) this.this$0.listeners.get(i)).showItems(nodes, this.this$0.ownerFrame);
            }
            this.this$0.fireStateChanged(false);
            return;
        }
        if (command.equals(strings[3])) {
            if (header.label == null) {
                return;
            }
            this.this$0.checkSourceFiles(false, header.label);
            return;
        }
        if (command.equals(strings[0])) {
            if (header.path == null) {
                return;
            }
            File file = new File(header.path);
            if (!file.exists()) {
                this.this$0.showMessage(strings[7] + file.getAbsolutePath() + strings[9]);
                return;
            }
            List files = new ArrayList<>();
            files.add(file);
            this.this$0.fireNodesRemoved(files);
            return;
        }
        if (command.equals(strings[2])) {
            if (header.path != null && header.label != null) {
                File file = new File(header.path);
                if (!file.exists()) {
                    this.this$0.showMessage(strings[7] + file.getAbsolutePath() + strings[9]);
                    return;
                }
                DocumentFrame.openSourceFile(header.path, this.this$0.ownerFrame,
                        header.editable, null, this.this$0.document, this.this$0.cursorTool,
                        header.label, null);
                return;
            }
            return;
        }
        if (command.equals(strings[10])) {
            if (header.resourceUrl != null) {
                UrlWindowOpener.openAddress(header.resourceUrl, true, this.this$0.ownerFrame);
                return;
            }
            if (header.label == null) {
                return;
            }
            UrlWindowOpener.openAddress(
                    MainFrame.getInstance().getSelectedName() + "" + header.label.replace('.', '/')
                            + strings[6], true, this.this$0.ownerFrame);
            return;
        }
        if (command.equals(strings[5])) {
            if (header.path == null) {
                return;
            }
            DocumentFrame.openWithCommand(header.path, strings[5], 10, header.component,
                    this.this$0.exportTarget, null, this.this$0.document, true);
            return;
        }
        if (command.equals(strings[4])) {
            this.this$0.document.startBuild(this.this$0.ownerFrame, this.this$0.exportTarget, null);
            return;
        }
        this.this$0.performActionInternal(command, header.label, header.component, 0);
    }

    // Decodes an obfuscated string constant (first step).
    private static char[] xorChars(String data) {
        char[] valueArray = data.toCharArray();
        if (valueArray.length == 1) {
            valueArray[0] ^= '\u0068';
        }
        return valueArray;
    }

    // Decodes an obfuscated string constant (second step).
    private static String xorString(char[] data) {
        int length = data.length;
        char[] valueArray = data;
        for (int i = 0; (length = length) > i; i++) {
            char[] chars = valueArray;
            int index = i;
            char c = chars[index];
            int position = i;
            char obfuscationKey;
            switch (position % 5) {
                case 0: {
                    obfuscationKey = '\u0001';
                    break;
                }
                case 1: {
                    obfuscationKey = 'y';
                    break;
                }
                case 2: {
                    obfuscationKey = 'R';
                    break;
                }
                case 3: {
                    obfuscationKey = '\u0006';
                    break;
                }
                default: {
                    obfuscationKey = 'h';
                }
            }
            int key = obfuscationKey;
            chars[index] = (char)(c ^ key);
        }
        return new String(valueArray).intern();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
