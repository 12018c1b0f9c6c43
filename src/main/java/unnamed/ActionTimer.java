package unnamed;

import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

public class ActionTimer {
	ActionListener listener;
	private int delay;
	boolean repeats;
	private Runnable fireTask = new ActionFirer(this);
	private boolean scheduled;
	private long deadline;

	public ActionTimer(int delay, ActionListener listener) {
		this(delay, listener, false);
	}

	public ActionTimer(int delay, ActionListener listener, boolean repeats) {
		this.delay = delay;
		deadline = Long.MAX_VALUE;
		this.listener = listener;
		this.repeats = repeats;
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
