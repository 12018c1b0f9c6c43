package unnamed;

import java.io.File;

public class FileCleanupTask implements Acceptor {

	private File file;
	private String name;
	private Acceptor callback;
	
	public FileCleanupTask( File file, String name, Acceptor callback ) {
		this.file = file;
		this.name = name;
		this.callback = callback;
	}

	public void accept( ExecResult result ) {

		// do cleanup
		if (file != null) FileUtils.deleteOrWarn( file, name );
		
		if (callback != null) callback.accept( result );
	}
	
}
