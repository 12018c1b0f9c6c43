package unnamed;

class ConfigRefreshListener
    implements ProgressListener
{
    public void onStart()
    {
        Settings x = Settings.getUserInstance();
        boolean flag = false;
        String s = x.getString(87);
        if(!ColorPalette.fontName.equals(s))
        {
            flag = true;
            ColorPalette.fontName = s;
        }
        boolean flag2 = x.getBoolean(19);
        if(ColorPalette.enabled != flag2)
        {
            flag = true;
            ColorPalette.enabled = flag2;
        }
        int k = ColorPalette.updateColors();
        boolean flag3 = (k & 2) != 0;
        if(flag3)
            flag = true;
        if(flag)
        {
            ColorPalette.markAllDisposed();
            ColorPalette.instances.clear();
        }
        if(flag || k != 0)
        {
            for(int l = 0; l < ColorPalette.listeners.size(); l++)
                ((ClipboardAware)ColorPalette.listeners.get(l)).notifyChanged(flag);

        }
        if(MainFrame.getInstance().applyZoomLevel(false, false) || !flag && k == 0)
            return;
        for(int i1 = 0; i1 < ColorPalette.listeners.size(); i1++)
            ((ClipboardAware)ColorPalette.listeners.get(i1)).notifyChanged();

    }

    public void onMessage(int i, String s, String s1)
    {
    }

    public void onStop()
    {
    }
}
