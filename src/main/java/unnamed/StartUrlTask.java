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
        owner.mainPane.searchAndLoad(startUrl, null, false);
    }
}
