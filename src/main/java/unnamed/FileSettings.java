package unnamed;

import java.io.File;
import java.nio.charset.Charset;

public class FileSettings extends ParserState
{
	protected File backupFile;
	protected File logFile;
	protected Project options;
	protected String title;
	protected Charset charset;
	protected int serial;
	final ActionGroup editorView;
	
	public FileSettings(final ActionGroup this$0) {
		super(this$0);
		this.editorView = this$0;
		this.serial = ActionGroup.serialCounter;
		ActionGroup.serialCounter += 2;
	}
	}
