package unnamed;

import java.util.ArrayList;
import java.util.List;

final class TimerService {

    private static TimerService instance;

    private static String threadSuffix = decodeString(toXorChars(""));

    private List tasks;

    static {
        instance = new TimerService();
    }

    private TimerService() {
        startThread();
    }

    public static TimerService getInstance() {
        return instance;
    }

    private synchronized void startThread() {
        String threadName = NameOverride.applyOverride("");
        Runnable runnable = new SchedulerLoop(this);
        Thread t = new Thread(runnable, threadName + threadSuffix);
        t.setDaemon(true);
        t.setPriority(Thread.NORM_PRIORITY);
        t.start();
    }

    public synchronized void addTask(ActionTimer timer) {
        if (tasks == null) {
            tasks = new ArrayList();
        }
        tasks.add(timer);
        wakeUp();
    }

    public synchronized void removeTask(ActionTimer timer) {
        if (tasks == null) {
            return;
        }
        tasks.remove(timer);
    }

    final synchronized long getNextWakeTime() {
        long nextWakeTime = Long.MAX_VALUE;
        if (tasks != null) {
            for (int i = 0; i < tasks.size(); i++) {
                ActionTimer t = (ActionTimer) tasks.get(i);
                if (t.isScheduled()) {
                    long delta = t.getDeadline() - System.currentTimeMillis();
                    if (delta <= 0) {
                        t.fire();
                    } else {
                        if (t.getDeadline() < nextWakeTime) {
                            nextWakeTime = t.getDeadline();
                        }
                    }
                }
            }
        }
        return nextWakeTime;
    }

    public synchronized void wakeUp() {
        this.notify();
    }

    private static char[] toXorChars(String s) {
        char[] chAry = s.toCharArray();
        if (chAry.length == 1) {
            chAry[0] = (char) (chAry[0] ^ 0x2f);
        }
        return chAry;
    }

    private static String decodeString(char[] sAry) {
        for (int i = 0, len = sAry.length; i < len; i++) {
            //now have to alter the raw characters
            switch (i % 5) {
                case 0:
                    sAry[i] ^= 0x2d;
                    break;
                case 1:
                    sAry[i] ^= 0x3f;
                    break;
                case 2:
                    sAry[i] ^= 0x7b;
                    break;
                case 3:
                    sAry[i] ^= 0x39;
                    break;
                default:
                    sAry[i] ^= 0x2f;
                    break;
                }
        };
        return new String(sAry).intern();
    }
}
