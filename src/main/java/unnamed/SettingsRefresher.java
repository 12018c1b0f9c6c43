package unnamed;

class SettingsRefresher implements ProgressListener
{
	final MainWindow mainWindow;

	SettingsRefresher(MainWindow mainWindow)
	{
		this.mainWindow = mainWindow;
	}

	public void onStart()
	{
		Preferences2 prefs = Preferences2.getUserInstance();

		String theme = prefs.getString(91);
		if(!theme.equals(mainWindow.themeName) && mainWindow.actionManager != null)
			mainWindow.actionManager.setTheme(prefs.getStringWithDefault(
			                                            91, false));
		mainWindow.themeName = theme;


		double curScale = ColorBlender.getScale();
		int newScale = prefs.getInt(63);
		if(newScale != (int)curScale)
		{
			ColorBlender.setScale(newScale);
			ColorPalette.invalidateAll();
			SwingWindowUtils.repaintAllFrames();
		}
	}

	public void onStop()
	{
	}

	public void onMessage(int value, String name, String content)
	{
	}
}
