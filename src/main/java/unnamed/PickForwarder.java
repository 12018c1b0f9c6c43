package unnamed;

import javax.swing.SwingUtilities;

/**  forwards picks to the event dispatch thread */
class PickForwarder implements PickListener {
   final MainFrame owner;
PickForwarder(MainFrame o) {owner = o;}

public void onPick(ExpandableRow pick) {
	SwingUtilities.invokeLater(new ReloadTask3(this,pick));
}
}
