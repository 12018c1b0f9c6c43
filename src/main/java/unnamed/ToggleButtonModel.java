package unnamed;

import javax.swing.DefaultButtonModel;

class ToggleButtonModel extends DefaultButtonModel {

	final IconTextButton button;
	final OwnerPanel panel;

	ToggleButtonModel(IconTextButton button, OwnerPanel panel) {
		this.button = button;
		this.panel = panel;
	}

	@Override
	public boolean isPressed() {
		boolean primary = IconTextButton.isPainting(button) && IconTextButton._access$100(button);
		if(primary) {
			return true;
		}
		return super.isPressed();
	}

	@Override
	public boolean isArmed() {
		boolean primary = IconTextButton.isPainting(button) && IconTextButton._access$100(button);
		if(primary) {
			return !super.isArmed();
		}
		return super.isArmed();
	}

}
