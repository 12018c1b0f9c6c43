package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class ToolbarActionListener3
implements ActionListener {
	final GraphLayoutPanel panel;
	ToolbarActionListener3(GraphLayoutPanel owner) {
		this.panel = owner;
	}
	public void actionPerformed(ActionEvent e) {
	    EdgeActionHandler button = (EdgeActionHandler)((JComponent)e.getSource()).getParent();
	    String command = e.getActionCommand();
	    if (command.equals(labels[2])){
	        panel.layout.setEdgeSelected(button.getEdge(), true);
	        panel.layout.paintLayout(null, null);
	        panel.refreshDetails(1);
	    }
	    else if (command.equals(labels[3])){
	        Project document = panel.document;
	        MainFrame mainFrame = MainFrame.getInstance();
	        mainFrame.handleAction(
	            labels[1],
	            new Project[]{document},
	            panel.cursorTool);
	    }
	    else if (command.equals(labels[0])){
	        panel.document.startBuild(
	            panel.ownerFrame,
	            panel.exportTarget,
	            null);
	    }
	}

        private static String[] labels;

	   static {
	        labels = new String[] {
	            fromXorChars(toXorChars("")),
	            fromXorChars(toXorChars("")),
	            fromXorChars(toXorChars("")),
	            fromXorChars(toXorChars(""))
	        };
	    }

    // Decodes the obfuscated string constants.
    private static char[] toXorChars(
                String s) {
            char[] chars = s.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 0x33;
            }
            return chars;
        }


        private static String fromXorChars(
                char[] chars) {
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 30;
                        break;
                    case 1:
                        key = 107;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 1;
                        break;
                    default:
                        key = 51;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            return new String(chars).intern();
        }

}
