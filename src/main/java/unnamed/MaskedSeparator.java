package unnamed;

import javax.swing.JSeparator;

public class MaskedSeparator extends JSeparator implements SpacingAccessor {
	private int mask;
	private boolean hidden;

	public MaskedSeparator(int mask) {
		super();
		this.mask = mask;
	}

	public void setSpacing(int mask) {
		this.mask = mask;
	}

	public int getSpacing() {
		return mask;
	}

	// hidden when the given bits share none with the mask
	public void setOffset(int offset) {
		hidden = (offset & mask) == 0;
	}

	@Override
	public boolean isVisible() {
		return !hidden && super.isVisible();
	}

	@Override
	public boolean isEnabled() {
		return !hidden && super.isEnabled();
	}
}
