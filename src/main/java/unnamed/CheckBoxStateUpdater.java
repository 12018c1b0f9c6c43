package unnamed;

class CheckBoxStateUpdater implements Updater {

  final MaskedMenuItem2 autoStepCheckBox;
  final MaskedMenuItem2 autoResumeCheckBox;
  final MaskedMenuItem2 smallStepsCheckBox;
  final MaskedMenuItem2 suspendNewCheckBox;
  final DebugPanel debugPanel;

  CheckBoxStateUpdater(
      DebugPanel debugPanel,
      MaskedMenuItem2 autoStepCheckBox,
      MaskedMenuItem2 autoResumeCheckBox, MaskedMenuItem2 smallStepsCheckBox,
      MaskedMenuItem2 suspendNewCheckBox) {
    this.debugPanel = debugPanel;
    this.autoStepCheckBox = autoStepCheckBox;
    this.autoResumeCheckBox = autoResumeCheckBox;
    this.smallStepsCheckBox = smallStepsCheckBox;
    this.suspendNewCheckBox = suspendNewCheckBox;
  }

  @Override
    public void update() {
        autoStepCheckBox.setSelected(debugPanel.filterSelected);
        autoResumeCheckBox.setSelected(debugPanel.filterSearch);
        smallStepsCheckBox.setSelected(debugPanel.showAll);
        suspendNewCheckBox.setSelected(debugPanel.hideSystem);
        smallStepsCheckBox.setVisible(debugPanel.session == null
                || debugPanel.session.isLoading());
    }

}
