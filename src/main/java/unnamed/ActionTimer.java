package unnamed;

import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

public class ActionTimer {
	ActionListener listener;
	private int delay;
	boolean fireOnce;
	private Runnable fireTask = new ActionFirer(this);
	private boolean scheduled;
	private long deadline;

	public ActionTimer(int delay, ActionListener listener) {
		this(delay, listener, false);
	}

	public ActionTimer(int delay, ActionListener listener, boolean fireOnce) {
		this.delay = delay;
		deadline = Long.MAX_VALUE;
		this.listener = listener;
		this.fireOnce = fireOnce;
		TimerService.getInstance().addTask(this);
	}

	public void cancel() {
		TimerService.getInstance().removeTask(this);
	}

	public boolean isScheduled() {
		return scheduled;
	}

	public long getDeadline() {
		return deadline;
	}

	public void schedule() {
		scheduled = true;
		deadline = System.currentTimeMillis() + delay;
		TimerService.getInstance().wakeUp();
	}

	public void setDelay(int delay) {
		this.delay = delay;
		TimerService.getInstance().wakeUp();
	}

	synchronized void fire() {
		scheduled = false;
		SwingUtilities.invokeLater(fireTask);
	}
}
