package unnamed;

import javax.swing.SwingUtilities;

class UiUpdater2 implements ProjectListener2 {
    
    final GraphLayoutPanel panel;
    
    UiUpdater2(GraphLayoutPanel panel) 
    {this.panel = panel;}
    
    public void updateUI() {
        if (GraphLayoutPanel.actionRegistry != null)
          SwingUtilities.updateComponentTreeUI(GraphLayoutPanel.actionRegistry);
        if (panel.keyBindings != null)
          SwingUtilities.updateComponentTreeUI(panel.keyBindings);
        if (panel.secondaryComponent != null)
          SwingUtilities.updateComponentTreeUI(panel.secondaryComponent);
        if (panel.backgroundMenu != null)
          SwingUtilities.updateComponentTreeUI(panel.backgroundMenu);
        if (panel.bottomPanel != null)
          SwingUtilities.updateComponentTreeUI(panel.bottomSplit);
    }

}
