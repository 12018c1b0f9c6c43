package unnamed;

import java.awt.Component;
import java.io.File;
import java.util.EnumSet;

class RerunListener implements Acceptor {
	final EnumSet runFlags;
	final Project project;
	final DocumentFrame frame;
	final File preferredFile;
	final Component ref;
	final Activatable highlightItem;
	final String argsIn;
	final int flags;

	RerunListener(final EnumSet runFlags, final Project project, final DocumentFrame frame,
			final File preferredFile, final Component ref, final Activatable highlightItem,
			final String argsIn, final int flags) {
		this.runFlags = runFlags;
		this.project = project;
		this.frame = frame;
		this.preferredFile = preferredFile;
		this.ref = ref;
		this.highlightItem = highlightItem;
		this.argsIn = argsIn;
		this.flags = flags;
	}

	@Override
	public void accept(ExecResult f) {
		final EnumSet runFlags = this.runFlags.clone();
		runFlags.add(DebugOption.RERUN);
		ApplicationLauncher.launch(project, frame, preferredFile, ref, highlightItem, runFlags, argsIn, flags);
	}
}
