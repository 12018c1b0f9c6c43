package unnamed;

import flgl.graph.Node;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class ToolbarActionListener2 implements ActionListener {
    final GraphLayoutPanel owner;
    private static String[] strings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '(');
        }
        return chars;
    }

    // Decodes a string obfuscated with a five-value repeating XOR key.
    private static String xorDecode(char[] data) {
        char[] buffer = data;
        for (int i = 0; i < buffer.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 113;
                    break;
                case 1:
                    key = 67;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 40;
                    break;
            }
            buffer[i] = (char) (buffer[i] ^ key);
        }
        return new String(buffer).intern();
    }

    ToolbarActionListener2(GraphLayoutPanel owner) {
        this.owner = owner;
    }

    @Override
    // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(strings[5])) {
            MainFrame.getInstance().handleAction(strings[5], new Project[]{this.owner.document}, (Activatable) null);
        } else if (command.equals(strings[10])) {
            MainFrame.getInstance().handleAction(strings[2], new Project[]{this.owner.document}, (Activatable) null);
        } else if (command.equals(strings[11])) {
            this.owner.document.showOutputDialog();
        } else if (command.equals(strings[8])) {
            this.owner.openWorkingFolder();
        } else if (command.equals(strings[4])) {
            MainFrame.getInstance().handleAction(strings[9], new Project[]{this.owner.document}, this.owner.cursorTool);
        } else if (command.equals(strings[6])) {
            File mainSourceFile = null;
            Node selected = this.owner.layout.getSelectedNode();
            if (selected != null && (selected instanceof GmlShapeNode)) {
                mainSourceFile = ((GmlShapeNode) selected).shapeData.inputEdge;
                if (mainSourceFile == null) {
                    mainSourceFile = ((GmlShapeNode) selected).shapeData.outputEdge;
                }
            }
            if (mainSourceFile == null) {
                mainSourceFile = this.owner.document.getProjectFile();
            }
            if (mainSourceFile != null) {
                MainFrame.getInstance().selectFile(mainSourceFile);
            }
        } else if (command.equals(strings[1])) {
            this.owner.showCompareDialog(strings[1], strings[3]);
        } else if (command.equals(strings[0])) {
            this.owner.showCompareDialog(strings[7], strings[0]);
        } else {
            this.owner.actionPerformed(e);
        }
    }
}
