package unnamed;

/**
 * The label of {@link AutoSizeLabel} under the name headings and title bars use for it.
 */
class SliderLabelPanel extends AutoSizeLabel {

	SliderLabelPanel(String text) {
		super(text);
	}
}
