package unnamed;

import java.net.URL;

class StartUrlTask implements Runnable
{
    final URL startUrl;
    final HelpFrame owner;

    StartUrlTask(HelpFrame helpframe, URL url)
    {
        owner = helpframe;
        startUrl = url;
    }

    public void run()
    {
        // a page asked for since the window was built is not covered by the start page
        if (owner.mainPane.getPage() != null) return;
        owner.mainPane.searchAndLoad(startUrl, null, false);
    }
}
