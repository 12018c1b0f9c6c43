package unnamed;

import javax.swing.SwingUtilities;

class StringsForwarder implements StringArrayHandler {
     final MainFrame owner;
StringsForwarder(MainFrame o) {owner = o;}

public void handle(String[] strings) {
	SwingUtilities.invokeLater(new LinesTask(this, strings));
}
}
