package unnamed;

class ProcessExitWaiter implements Runnable {

    final int[] exitVal;

    final Process p;

    final boolean[] interrupted;

    ProcessExitWaiter(int[] exitVal, Process process, boolean[] interrupted) {
        this.exitVal = exitVal;
        this.p = process;
        this.interrupted = interrupted;
    }

    public void run() {
        try {
            exitVal[0] = p.waitFor();
        } catch (InterruptedException x) {
            this.interrupted[0] = true;
        }
    }
}
