package solsavo.viewer.text;

import javax.swing.JComponent;

import solsavo.viewer.SubviewerPosition;

/**
 * Installs the subviewer panel at the bottom position.
 *
 */
final class SubviewPanelTask
	implements Runnable
{
	SubviewPanelTask(StringTableViewWSV wsv, JComponent svp) {
		this.view = wsv;
		this.svp = svp;
	}

	public void run() {
		this.view.getVIData().setSubviewPanel(this.svp, SubviewerPosition.BOTTOM);
	}

	final StringTableViewWSV view;
	final JComponent svp;
}
