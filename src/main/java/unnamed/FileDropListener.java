package unnamed;

import java.awt.Component;
import java.io.File;

public interface FileDropListener
{

    public abstract void onFileDrop(File file);

    public abstract void onFilesDropLocated(File files[], Component component, int i, int j);

    public abstract void onFilesDrop(File files[]);

    public abstract void onFileRemoved(File file);
}
