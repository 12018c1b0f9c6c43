package unnamed;

class SettingsRefresher implements ProgressListener
{
	final MainFrame mainWindow;

	SettingsRefresher(MainFrame mainWindow)
	{
		this.mainWindow = mainWindow;
	}

	public void onStart()
	{
		Settings prefs = Settings.getUserInstance();

		String theme = prefs.getString(91);
		if(!theme.equals(mainWindow.themeName) && mainWindow.actionManager != null)
			mainWindow.actionManager.setSourceList(prefs.getList(
			                                            91, false));
		mainWindow.themeName = theme;
		DocumentFrame.relayoutAll();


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
