package unnamed;

import javax.swing.JList;

class SelectIndexTask2 implements Runnable {

    final GraphLayoutPanel panel;
    private int index;

    public SelectIndexTask2(GraphLayoutPanel layoutPanel, int indexParam) {
        this.panel = layoutPanel;
        this.index = indexParam;
    }

    public void run() {
        JList jList = this.panel.nodeList;
        int index2 = this.index;
        jList.setSelectedIndex(index2);
    }

}
