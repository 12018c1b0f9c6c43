package unnamed;

class ValueUpdateTask implements Runnable {

    final String value;
    final TextConsumerAdapter adapter;

    ValueUpdateTask(TextConsumerAdapter adapter, String value) {
        this.adapter = adapter;
        this.value = value;
    }

    public void run() {
        adapter.debugPanel.showMessageDialog(value, adapter.ref);
    }
}
