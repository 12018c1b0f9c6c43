package unnamed;

import java.io.File;

class FileTreeListener
    implements FileEventListener {
    	
    FileTreeListener(
    		MainFrame harness)	{
    	this.frame = harness;
    }


    public void onFileOpened(File file) {
	    ResourceIndexCache.invalidateDirectory(file);
    	frame.commandBus.onFileModified(file);
    }
    
    
    public void onFileDeleted(File file) {
    	frame.commandBus.onFileModified(file);
    }
    

    public void onFileClosed(File file) {
    	frame.commandBus.onFileModified(file);
    }
    
    final MainFrame frame;

}
