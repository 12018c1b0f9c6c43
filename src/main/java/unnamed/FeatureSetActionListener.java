package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;

class FeatureSetActionListener implements ActionListener
{
	@Override
	public void actionPerformed(ActionEvent e)
	{
		EnumSet<DebugOption> options = EnumSet.of(DebugOption.DEBUG, DebugOption.CANVAS);
		
		if (window.selectedProject == null)
		{
			// No project
			return;
		}
		else if (window.selectedProject.hasClassesOption())
		{
			options.add(DebugOption.J2ME);
		}
		
		ApplicationLauncher.launch(
			window.selectedProject, null, null, window,
			window.buildButton, options, null,
			544);
	}
	
	
	final MainFrame window;
	
	
	FeatureSetActionListener(MainFrame window)
	{
		this.window = window;
	}
}
