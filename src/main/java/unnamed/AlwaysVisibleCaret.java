/*
 * Text caret that keeps its selection highlight shown whatever visibility is requested.
 */
package unnamed;

import javax.swing.plaf.basic.BasicTextUI;

	class AlwaysVisibleCaret extends BasicTextUI.BasicCaret {
		final HelpFrame helpFrame;
		AlwaysVisibleCaret( HelpFrame helpFrame )
		{
			this.helpFrame = helpFrame;
		}
		public void setSelectionVisible( boolean setIt )
		{
			// The argument is ignored, so focus loss never hides the selection.
			super.setSelectionVisible( true );
		}
	}
