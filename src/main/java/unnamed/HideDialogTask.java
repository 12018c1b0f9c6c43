package unnamed;

import solsavo.tool.SolsaVoDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HideDialogTask implements Runnable {
	final DownloadTask task;
	
	private static final JoinPoint.StaticPart joinPointSetVisible;
	
	static {
		try {
			Factory factory = new Factory("", HideDialogTask.class);
			joinPointSetVisible = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-solsavo.tool.SolsaVoDialog-boolean:-arg0:--void-"),0);
		}
		catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	HideDialogTask(DownloadTask task) {
		this.task = task;
	}

	public void run() {
      SolsaVoDialog dialog = task.dialog;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(joinPointSetVisible);
		dialog.setVisible(false);
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
