package unnamed;

/**
 * A text field of the {@link ConfigDialog2} form: its label, and the export kinds
 * (bit flags) the field is written to.
 */
class FieldSpec
{

    String labelString;
    int flags;

    public FieldSpec(String n, int i)
    {
        super();
        this.labelString = n;
        this.flags = i;
    }

}
