package unnamed;

/** Text field that notifies the owner's cell panel at its index
 * when its value changes
 */
public class IndexedValueEditor extends LockableTextField {
    private int index;
    final SettingsDialog owner;
    
    public IndexedValueEditor(SettingsDialog owner, int cols,boolean ch,int ind) {
        super(cols,ch);
        this.owner=owner;
        this.index=ind;
    }
    @Override
    public void setValue2(Object val) {
        String oldOne=getText();
        super.setValue2(val);
        
        if(!oldOne.equals(val)) {
            owner.cellPanels[this.index].loadSelection();
        }
    }
}
