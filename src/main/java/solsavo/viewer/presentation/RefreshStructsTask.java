package solsavo.viewer.presentation;

import java.util.List;

class RefreshStructsTask implements Runnable {
    final List structs;
    final List fieldData;
    final GenericLinkedView view;
    
    RefreshStructsTask(GenericLinkedView view, List structs, List fieldData) {
        this.view = view;
        this.structs = structs;
        this.fieldData = fieldData;
    }
    
    public void run() {
        if (view.button == null) {
            view.createModifyButton();
        }
        
        view.showOptions(structs, fieldData);
    }
}
