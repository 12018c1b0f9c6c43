package unnamed;

import com.sun.jdi.ThreadReference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class EventPump implements Runnable {
	
	EventPump(BreakpointManager m) {
		manager = m;
	}
	
	public void run() {
		manager.suspendVm();
		List threads = manager.getAllThreads();
		boolean allWithInvokes = true;
		for (Iterator i = threads.iterator(); i.hasNext(); ) {
			ThreadReference thread = (ThreadReference)i.next();
			if (JdiSafeAccess.safeSuspendCount(thread) < 2) {
				allWithInvokes = false;
				break;
			}
		}
		
		if (allWithInvokes) {
			manager.resumeVm();
		} else {
			manager.enableThreadEvents();
			manager.enableClassPrepare();
			manager.resumeVm();
			manager.refreshStackCache(true);
		}
		
		int waitTime = 100;
		while (!manager.stopRequested) {
			try {
				synchronized (manager.eventLock) {
					manager.eventLock.wait(waitTime);
				}
			} catch (InterruptedException e) { }
			
			
			AddAttempt task;
			
			List failed = null;
			while (!manager.stopRequested) {
				synchronized (manager.pendingTasks) {
					if (! manager.deferredTasks.isEmpty()) {
						task = (AddAttempt)manager.deferredTasks.remove();
					} else {
						if (manager.ignoreEvents || manager.pendingTasks.isEmpty()) {
							break;
						}
						task = (AddAttempt)manager.pendingTasks.remove();
					}
				}
				
				if (manager.stopRequested) {
					break;
				}
				
				if (manager.classPrepareRequested) {
					boolean ok = false;
					boolean ignore = manager.ignoreEvents &&
							!task.toString().equals(marker);
					if (ignore || task.attempt()) {
						ok = true;
					}
					if (!ok) {
						// Failed tasks are queued again after this pass.
						if (failed == null) {
							failed = new ArrayList();
						}
						failed.add(task);
					}
				} else {
					manager.pendingActions.add(task);
				}
			}
			
			if (failed != null) {
				synchronized (manager.pendingTasks) {
					manager.pendingTasks.addAll(failed);
				}
			}
			
			waitTime = manager.computeWaitTime();
			if (waitTime > 100) {
				waitTime = 100;
			} else if (waitTime < 10) {
				waitTime = 10;
			}
			
			if (manager.disconnectPending) {
				manager.disconnect();
			}
		}
	}
	
	private static String decode(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; i++) {
			int val = 32;
			switch (i % 5) {
				case 0:
					val = 48;
					break;
				case 1:
					val = 61;
					break;
				case 2:
					val = 55;
					break;
				case 3:
					val = 14;
					break;
				default:
					val = 108;
					break;
			}
			chars[i] = (char) ((int) chars[i] ^ val);
		}
		return new String(chars).intern();
	}
	
	private static char[] xorChars(String s) {
		char[] arr = s.toCharArray();
		if (arr.length == 1) {
			arr[0] = (char) (arr[0] ^ 0x6c);
		}
		return arr;
	}
	
	final BreakpointManager manager;
	private static String marker = decode(xorChars(""));
}
