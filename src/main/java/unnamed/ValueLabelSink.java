package unnamed;

public interface ValueLabelSink
{
    void setSource(ItemComboBox source);


     String setupUndo();

    void setLabel(String label);
}
