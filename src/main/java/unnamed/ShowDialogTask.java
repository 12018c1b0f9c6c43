package unnamed;

class ShowDialogTask implements Runnable {
    final ExpressionValueNode valueNode;
    final String description;
    final BreakpointManager manager;

    ShowDialogTask(BreakpointManager bm, ExpressionValueNode node, String string) {
        this.manager = bm;
        this.valueNode = node;
        this.description = string;
    }

    public void run() {
        DocumentFrame2 dialog = new DocumentFrame2(this.manager, this.valueNode.model, null, null, this.description, null, null);
        dialog.registerWindow(true);
    }
}
