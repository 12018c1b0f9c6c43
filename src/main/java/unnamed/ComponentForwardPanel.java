package unnamed;

import java.awt.Component;

import javax.swing.JPanel;

class ComponentForwardPanel extends JPanel
    implements ComponentCallback
{

    final ComboCardPanel comboCardPanel;

    public ComponentForwardPanel(ComboCardPanel combocardpanel)
    {
        super(false);
        comboCardPanel = combocardpanel;
    }

    public void showComponent(Component component)
    {
        comboCardPanel.showCard(component);
    }
}
