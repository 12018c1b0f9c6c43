package unnamed;

class MainRefresher implements Runnable {
    MainRefresher(ValueWatch watch) {
        this.watch = watch;
    }
    public void run() {
        watch.notifyRefresh();
    }
    final ValueWatch watch;
}
