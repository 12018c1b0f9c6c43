package unnamed;

/**
 * A text field of the {@link ConfigDialog2} form: its label, and the export kinds
 * (bit flags) the field is written to.
 */
class FieldSpec
{
	final String labelString;
	final int flags;

	FieldSpec(String labelString, int flags)
	{
		this.labelString = labelString;
		this.flags = flags;
	}
}
