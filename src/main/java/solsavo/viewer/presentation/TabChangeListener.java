package solsavo.viewer.presentation;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener
        implements ChangeListener {
    TabChangeListener(StructureSettingsDialog dialog, JTabbedPane mainTabs, JPanel panel, GenericLinkedView view) {
        this.dialog = dialog;
        this.mainTabs = mainTabs;
        this.panel = panel;
        this.view = view;
    }

    public void stateChanged(ChangeEvent ce) {
        if (this.mainTabs.getSelectedComponent() != this.panel) {
            return;
        }
        List fieldList = new ArrayList();
        fieldList.add(dialog.structureType.getCurrentWrapperField());
        fieldList.add(dialog.structureType.getSelectedField());

        dialog.fieldsPanel.filterVisible(fieldList);
    }

    final JTabbedPane mainTabs;
    final JPanel panel;
    final GenericLinkedView view;
    final StructureSettingsDialog dialog;
}
