package unnamed;

class SelectionSyncListener implements EventHandler {
    private final MainFrame mainFrame;
    private final MaskedMenuItem2 menuItem;

    SelectionSyncListener(MainFrame mainFrame, MaskedMenuItem2 menuItem) {
        this.mainFrame = mainFrame;
        this.menuItem = menuItem;
    }

    @Override
    public void handle(ToggleEvent2 event) {
        if (this.menuItem.isSelected() == event.getFlag()) {
            return;
        }
        this.menuItem.setSelected(event.getFlag());
    }
}
