package unnamed;

class ConfigRefreshListener
    implements ProgressListener
{
    public void onStart()
    {
        Settings x = Settings.getUserInstance();
        boolean flag = false;
        String s = x.getString(87);
        if(!GlyphCache.fontName.equals(s))
        {
            flag = true;
            GlyphCache.fontName = s;
        }
        boolean flag2 = x.getBoolean(19);
        if(GlyphCache.enabled != flag2)
        {
            flag = true;
            GlyphCache.enabled = flag2;
        }
        int k = GlyphCache.updateColors();
        boolean flag3 = (k & 2) != 0;
        if(flag3)
            flag = true;
        if(flag)
        {
            GlyphCache.markAllDisposed();
            GlyphCache.instances.clear();
        }
        if(flag || k != 0)
        {
            for(int l = 0; l < GlyphCache.listeners.size(); l++)
                ((ClipboardAware)GlyphCache.listeners.get(l)).onChanged(flag);

        }
        if(MainFrame.getInstance().applyZoomLevel(false, false) || !flag && k == 0)
            return;
        for(int i1 = 0; i1 < GlyphCache.listeners.size(); i1++)
            ((ClipboardAware)GlyphCache.listeners.get(i1)).onRefresh();

    }

    public void onMessage(int i, String s, String s1)
    {
    }

    public void onStop()
    {
    }
}
