package unnamed;

class ModelValueListener implements SelectionListener3 {

  final MainPanel forwardTarget;

  ModelValueListener(MainPanel forwardTarget) {
    this.forwardTarget = forwardTarget;
  }

  public void onSelection(StringEvent event) {
    forwardTarget.fallbackTitle2 = event.getText();
    forwardTarget.updateStatusPanel();
  }

}
